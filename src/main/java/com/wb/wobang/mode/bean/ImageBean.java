/*
 * Holds an image url and a url_sub as Strings; both getters return an empty string instead of a
 * stored null.
 */
package com.wb.wobang.mode.bean;

public class ImageBean {
    private String url;
    private String url_sub;

    public String getUrl() {
        return url == null ? "" : url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getUrl_sub() {
        return url_sub == null ? "" : url_sub;
    }

    public void setUrl_sub(String url_sub) {
        this.url_sub = url_sub;
    }
}
