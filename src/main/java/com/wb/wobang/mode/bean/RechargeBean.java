/*
 * Holds two lists, user details and coin options, each read through a getter that returns a new
 * empty ArrayList when the list is null. Both nested types turn null strings into defaults.
 * CoinInfoBean also carries an isOpt boolean, kept apart from its string values, that stays false
 * until setOpt is called, so it can be flipped per entry after the list is filled.
 */
package com.wb.wobang.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class RechargeBean {

    /**
     * Held as a list even for user details; getUser_info returns an empty list rather than null
     * when unset, so calling get(0) without a size check can throw IndexOutOfBoundsException.
     */
    private List<UserInfoBean> user_info;
    private List<CoinInfoBean> coin_info;

    public List<UserInfoBean> getUser_info() {
        return user_info == null ? new ArrayList<>() : user_info;
    }

    public void setUser_info(List<UserInfoBean> user_info) {
        this.user_info = user_info;
    }

    public List<CoinInfoBean> getCoin_info() {
        return coin_info == null ? new ArrayList<>() : coin_info;
    }

    public void setCoin_info(List<CoinInfoBean> coin_info) {
        this.coin_info = coin_info;
    }

    public static class UserInfoBean {

        private String username;
        private String profile_img;
        private String user_coin_num;

        public String getUsername() {
            return username == null ? "" : username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getProfile_img() {
            return profile_img == null ? "" : profile_img;
        }

        public void setProfile_img(String profile_img) {
            this.profile_img = profile_img;
        }

        /**
         * Unlike the other getters, a null coin count reads as "0" rather than "", so parsing it
         * as a number succeeds when the value was never set.
         */
        public String getUser_coin_num() {
            return user_coin_num == null ? "0" : user_coin_num;
        }

        public void setUser_coin_num(String user_coin_num) {
            this.user_coin_num = user_coin_num;
        }
    }

    public static class CoinInfoBean {

        private String clive_coin_id;
        private String clive_coin_wb_coin;
        private String clive_coin_RMB;
        private String clive_coin_create_time;
        private String clive_coin_status;
        /**
         * Only this field is not a string; as a primitive boolean it starts false on every new
         * entry, and its setter is setOpt, not setIsOpt.
         */
        private boolean isOpt;

        public boolean isOpt() {
            return isOpt;
        }

        public void setOpt(boolean opt) {
            isOpt = opt;
        }

        public String getClive_coin_id() {
            return clive_coin_id == null ? "" : clive_coin_id;
        }

        public void setClive_coin_id(String clive_coin_id) {
            this.clive_coin_id = clive_coin_id;
        }

        public String getClive_coin_wb_coin() {
            return clive_coin_wb_coin == null ? "" : clive_coin_wb_coin;
        }

        public void setClive_coin_wb_coin(String clive_coin_wb_coin) {
            this.clive_coin_wb_coin = clive_coin_wb_coin;
        }

        /**
         * Kept as text; an unset value reads as "".
         */
        public String getClive_coin_RMB() {
            return clive_coin_RMB == null ? "" : clive_coin_RMB;
        }

        public void setClive_coin_RMB(String clive_coin_RMB) {
            this.clive_coin_RMB = clive_coin_RMB;
        }

        public String getClive_coin_create_time() {
            return clive_coin_create_time == null ? "" : clive_coin_create_time;
        }

        public void setClive_coin_create_time(String clive_coin_create_time) {
            this.clive_coin_create_time = clive_coin_create_time;
        }

        public String getClive_coin_status() {
            return clive_coin_status == null ? "" : clive_coin_status;
        }

        public void setClive_coin_status(String clive_coin_status) {
            this.clive_coin_status = clive_coin_status;
        }
    }
}
