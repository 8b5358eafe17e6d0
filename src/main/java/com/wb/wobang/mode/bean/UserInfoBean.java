/*
 * Carries a user's profile fields in one flat holder. It adds username, password and live_sign
 * beyond what the nested UserBean.UserInfoBean has, but lacks user_balance. Every String getter
 * returns "" for null, and the int fields read 0 when unset, so no getter here returns null.
 */
package com.wb.wobang.mode.bean;

public class UserInfoBean {

    private String user_nickname;
    private String user_head_img;
    private String user_have_wbc_num;
    private int is_reg_coach;
    private String coach_status;
    private int unread_msg_num;
    private String invite_code;
    private String username;
    private String password;
    private int is_super_people;
    private String live_sign;

    public String getLive_sign() {
        return live_sign == null ? "" : live_sign;
    }

    public void setLive_sign(String live_sign) {
        this.live_sign = live_sign;
    }

    public String getUser_nickname() {
        return user_nickname == null ? "" : user_nickname;
    }

    public void setUser_nickname(String user_nickname) {
        this.user_nickname = user_nickname;
    }

    public String getUser_head_img() {
        return user_head_img == null ? "" : user_head_img;
    }

    public void setUser_head_img(String user_head_img) {
        this.user_head_img = user_head_img;
    }

    /**
     * Falls back to "", whereas UserBean.UserInfoBean's getter of the same name falls back to "0".
     * Code that switches between the two classes sees different defaults for a missing value.
     */
    public String getUser_have_wbc_num() {
        return user_have_wbc_num == null ? "" : user_have_wbc_num;
    }

    public void setUser_have_wbc_num(String user_have_wbc_num) {
        this.user_have_wbc_num = user_have_wbc_num;
    }

    public int getIs_reg_coach() {
        return is_reg_coach;
    }

    public void setIs_reg_coach(int is_reg_coach) {
        this.is_reg_coach = is_reg_coach;
    }

    /**
     * Here null becomes "", unlike the nested UserBean.UserInfoBean, whose getter can return null.
     */
    public String getCoach_status() {
        return coach_status == null ? "" : coach_status;
    }

    public void setCoach_status(String coach_status) {
        this.coach_status = coach_status;
    }

    /**
     * Stored as an int, so an unset count is 0 and needs no parsing, unlike the String count in
     * UserBean.CoachInfoBean.
     */
    public int getUnread_msg_num() {
        return unread_msg_num;
    }

    public void setUnread_msg_num(int unread_msg_num) {
        this.unread_msg_num = unread_msg_num;
    }

    public String getInvite_code() {
        return invite_code == null ? "" : invite_code;
    }

    public void setInvite_code(String invite_code) {
        this.invite_code = invite_code;
    }

    public String getUsername() {
        return username == null ? "" : username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password == null ? "" : password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public int getIs_super_people() {
        return is_super_people;
    }

    public void setIs_super_people(int is_super_people) {
        this.is_super_people = is_super_people;
    }
}
