/*
 * Carries one message with sender id, name and avatar, a room, a gift image, a cmd string and a
 * msg body, all as Strings. Each getter returns an empty string in place of null, so code that
 * branches on getCmd().equals(...) cannot throw NullPointerException, and a missing cmd reads as
 * ""; setters store values unchanged.
 */
package com.wb.wobang.mode.bean;

public class ImBean {

    private String userId;
    private String room;
    private String userAvatar;
    private String lroom_gift_img;
    private String userName;
    /**
     * No fixed set of values is defined for cmd here; any string is accepted.
     */
    private String cmd;
    private String msg;

    public String getUserId() {
        return userId == null ? "" : userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getRoom() {
        return room == null ? "" : room;
    }

    public void setRoom(String room) {
        this.room = room;
    }

    public String getUserAvatar() {
        return userAvatar == null ? "" : userAvatar;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public String getLroom_gift_img() {
        return lroom_gift_img == null ? "" : lroom_gift_img;
    }

    public void setLroom_gift_img(String lroom_gift_img) {
        this.lroom_gift_img = lroom_gift_img;
    }

    public String getUserName() {
        return userName == null ? "" : userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getCmd() {
        return cmd == null ? "" : cmd;
    }

    public void setCmd(String cmd) {
        this.cmd = cmd;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
