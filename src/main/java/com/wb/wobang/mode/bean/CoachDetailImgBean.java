/*
 * Holds one image entry as three Strings, type, img and imgSub, whose getters return an empty
 * string in place of a stored null, while setters store values unchanged.
 */
package com.wb.wobang.mode.bean;

public class CoachDetailImgBean {

    public String getImgSub() {
        return imgSub == null ? "" : imgSub;
    }

    public void setImgSub(String imgSub) {
        this.imgSub = imgSub;
    }

    private String type;
    private String img;
    private String imgSub;

    public String getImg() {
        return img == null ? "" : img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getType() {
        return type == null ? "" : type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
