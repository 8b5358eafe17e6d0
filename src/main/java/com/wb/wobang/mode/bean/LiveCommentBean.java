package com.wb.wobang.mode.bean;

/**
 * A typed text entry: type is an int that is 0 when absent, and getContent never returns null.
 */
public class LiveCommentBean {

    private int type;
    private String content;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
