/*
 * Holds an end-of-session summary: a User_Info object, several String totals and a list of
 * HarvestGiftInfo entries. The String getters and the list getter replace null with "" or an empty
 * list, while getUser_info returns null when no user info was set.
 */
package com.wb.wobang.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class LiveEndBean {

    /**
     * No default instance; stays null until setUser_info runs.
     */
    private User_Info user_info;
    /**
     * These totals are Strings, so an unset one reads as "" and must be handled before any numeric
     * parse.
     */
    private String see_p_num;
    private String time_len;
    private String like_p_num;
    private String get_wbc_num;
    private String reward_amount;
    private List<HarvestGiftInfo> harvest_gift_info;

    public String getTime_len() {
        return time_len==null?"":time_len;
    }

    public void setTime_len(String time_len) {
        this.time_len = time_len;
    }

    public String getSee_p_num() {
        return see_p_num==null?"":see_p_num;
    }

    public void setSee_p_num(String see_p_num) {
        this.see_p_num = see_p_num;
    }

    public String getLike_p_num() {
        return like_p_num==null?"":like_p_num;
    }

    public void setLike_p_num(String like_p_num) {
        this.like_p_num = like_p_num;
    }

    public String getGet_wbc_num() {
        return get_wbc_num==null?"":get_wbc_num;
    }

    public void setGet_wbc_num(String get_wbc_num) {
        this.get_wbc_num = get_wbc_num;
    }

    public String getReward_amount() {
        return reward_amount==null?"":reward_amount;
    }

    public void setReward_amount(String reward_amount) {
        this.reward_amount = reward_amount;
    }

    /**
     * Returns the stored reference with no null guard; check for null before reading username or
     * profile_img.
     */
    public User_Info getUser_info() {
        return user_info;
    }

    public void setUser_info(User_Info user_info) {
        this.user_info = user_info;
    }

    /**
     * A null field gives a new empty ArrayList that is not stored, so adding to it does not change
     * this bean; a set list is returned by reference.
     */
    public List<HarvestGiftInfo> getHarvest_gift_info() {
        return   harvest_gift_info==null?new ArrayList<>():harvest_gift_info;
    }

    public void setHarvest_gift_info(List<HarvestGiftInfo> harvest_gift_info) {
        this.harvest_gift_info = harvest_gift_info;
    }

    /**
     * User fields, each String getter mapping null to "".
     */
    public static class User_Info {

        private String username;
        private String profile_img;
        private String user_coin_num;

        public String getUsername() {
            return  username==null?"":username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getProfile_img() {
            return  profile_img==null?"":profile_img;
        }

        public void setProfile_img(String profile_img) {
            this.profile_img = profile_img;
        }

        public String getUser_coin_num() {
            return  user_coin_num==null?"":user_coin_num;
        }

        public void setUser_coin_num(String user_coin_num) {
            this.user_coin_num = user_coin_num;
        }
    }

    /**
     * One gift entry; count is a String alongside the gift id, name and image, all read through
     * getters that turn null into "".
     */
    public static class HarvestGiftInfo {

        private String count;
        private String lroom_gift_id;
        private String lroom_gift_name;
        private String lroom_gift_img;

        public String getLroom_gift_id() {
            return  lroom_gift_id==null?"":lroom_gift_id;
        }

        public void setLroom_gift_id(String lroom_gift_id) {
            this.lroom_gift_id = lroom_gift_id;
        }

        public String getLroom_gift_name() {
            return  lroom_gift_name==null?"":lroom_gift_name;
        }

        public void setLroom_gift_name(String lroom_gift_name) {
            this.lroom_gift_name = lroom_gift_name;
        }

        public String getLroom_gift_img() {
            return  lroom_gift_img==null?"":lroom_gift_img;
        }

        public void setLroom_gift_img(String lroom_gift_img) {
            this.lroom_gift_img = lroom_gift_img;
        }

        /**
         * An unset count reads as "", not "0", so summing counts with Integer.parseInt needs a
         * guard for empty text.
         */
        public String getCount() {
            return  count==null?"":count;
        }

        public void setCount(String count) {
            this.count = count;
        }
    }
}
