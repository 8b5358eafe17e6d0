/*
 * Holds a title, content text and a link as strings; each getter returns an empty string in place
 * of null, so all three can be read without a null check.
 */
package com.wb.wobang.mode.bean;

public class ShareBean {

    private String title;
    private String content;
    private String link;

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLink() {
        return link == null ? "" : link;
    }

    public void setLink(String link) {
        this.link = link;
    }
}
