/*
 * Holds two account sections side by side, one coach account and one user account, each a nested
 * class of String fields behind getters. The two top-level getters return the sections as stored,
 * so either may be null. The String getters inside both sections replace null with a default, so
 * reads from a present section never yield null.
 */
package com.wb.wobang.mode.bean;

public class UserWallteBean {

    private CoachAccountBean coach_account;
    private UserAccountBean user_account;

    public CoachAccountBean getCoach_account() {
        return coach_account;
    }

    public void setCoach_account(CoachAccountBean coach_account) {
        this.coach_account = coach_account;
    }

    public UserAccountBean getUser_account() {
        return user_account;
    }

    public void setUser_account(UserAccountBean user_account) {
        this.user_account = user_account;
    }

    public static class CoachAccountBean {

        /**
         * All six values are Strings, including the time, the amounts and the day count; nothing
         * in this class converts or compares them.
         */
        private String last_cash_out_time;
        private String coach_balance;
        private String service_rate;
        private String rand_str;
        private String min_cash_out_money;
        private String min_cash_out_day;

        /**
         * The one getter in this class that defaults to "0" instead of "", so a missing balance
         * still parses as zero; the other five yield "" for null.
         */
        public String getCoach_balance() {
            return coach_balance == null ? "0" : coach_balance;
        }

        public void setCoach_balance(String coach_balance) {
            this.coach_balance = coach_balance;
        }

        public String getLast_cash_out_time() {
            return last_cash_out_time == null ? "" : last_cash_out_time;
        }

        public void setLast_cash_out_time(String last_cash_out_time) {
            this.last_cash_out_time = last_cash_out_time;
        }

        public String getService_rate() {
            return service_rate == null ? "" : service_rate;
        }

        public void setService_rate(String service_rate) {
            this.service_rate = service_rate;
        }

        public String getRand_str() {
            return rand_str == null ? "" : rand_str;
        }

        public void setRand_str(String rand_str) {
            this.rand_str = rand_str;
        }

        public String getMin_cash_out_day() {
            return min_cash_out_day == null ? "" : min_cash_out_day;
        }

        public void setMin_cash_out_day(String min_cash_out_day) {
            this.min_cash_out_day = min_cash_out_day;
        }

        public String getMin_cash_out_money() {
            return min_cash_out_money == null ? "" : min_cash_out_money;
        }

        public void setMin_cash_out_money(String min_cash_out_money) {
            this.min_cash_out_money = min_cash_out_money;
        }
    }

    /**
     * Both fields default to "" on null. Unlike UserBean.UserInfoBean.getUser_have_wbc_num, this
     * getter never supplies "0", so a missing count here is empty rather than zero.
     */
    public static class UserAccountBean {

        private String user_balance;
        private String user_have_wbc_num;

        public String getUser_balance() {
            return user_balance == null ? "" : user_balance;
        }

        public void setUser_balance(String user_balance) {
            this.user_balance = user_balance;
        }

        public String getUser_have_wbc_num() {
            return user_have_wbc_num == null ? "" : user_have_wbc_num;
        }

        public void setUser_have_wbc_num(String user_have_wbc_num) {
            this.user_have_wbc_num = user_have_wbc_num;
        }
    }
}
