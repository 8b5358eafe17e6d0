/*
 * Holds order entries: a count and a list of ListBean records, each made of eighteen string
 * fields. Every string getter in ListBean swaps a null field for an empty string, and the outer
 * getList swaps a null list for a new empty ArrayList, so a caller can iterate and read fields
 * without null checks. Values are stored exactly as given; no parsing of prices, times or flags
 * takes place here.
 */
package com.wb.wobang.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class MyOrdersBean {

    /**
     * Stored separately from list and not checked against it, so it may differ from
     * getList().size().
     */
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    /**
     * Any int, negative included, is accepted unchanged.
     */
    public void setCount(int count) {
        this.count = count;
    }

    /**
     * When no list was set, a fresh empty ArrayList is returned on each call and is not stored, so
     * items added to that returned list are lost; call setList to keep a list.
     */
    public List<ListBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Accepts null, which getList then hides behind an empty list.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One order entry; every field is a String, so numeric-looking values such as price or times
     * stay as text and must be parsed by the caller.
     */
    public static class ListBean {

        private String clive_order_id;
        private String clive_course_id;
        private String clive_order_is_finish_class;
        private String userid;
        private String coach_id;
        /**
         * Price is kept as text; getClive_order_price returns "" rather than a number when unset,
         * and parsing "" with Double.parseDouble throws NumberFormatException.
         */
        private String clive_order_price;
        private String clive_user_is_call_coach;
        private String clive_order_class_time;
        /**
         * Status and the is_ flags below are free strings; this class defines no allowed values
         * and reads an unset one as "".
         */
        private String clive_order_status;
        private String clive_order_is_comment;
        private String clive_order_is_break;
        private String user_nickname;
        private String coach_name;
        private String clive_course_name;
        private String list_img;
        private String clive_course_time;
        /**
         * Held as text like the other fields; no countdown or arithmetic is done on it here.
         */
        private String surplus_time;
        private String username;

        /**
         * Every getter in this class follows the same pattern: a null field reads as "", never
         * null, so an empty string cannot be told apart from a field that was never set.
         */
        public String getClive_order_id() {
            return clive_order_id == null ? "" : clive_order_id;
        }

        public void setClive_order_id(String clive_order_id) {
            this.clive_order_id = clive_order_id;
        }

        public String getClive_course_id() {
            return clive_course_id == null ? "" : clive_course_id;
        }

        public void setClive_course_id(String clive_course_id) {
            this.clive_course_id = clive_course_id;
        }

        public String getClive_order_is_finish_class() {
            return clive_order_is_finish_class == null ? "" : clive_order_is_finish_class;
        }

        public void setClive_order_is_finish_class(String clive_order_is_finish_class) {
            this.clive_order_is_finish_class = clive_order_is_finish_class;
        }

        public String getUserid() {
            return userid == null ? "" : userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getCoach_id() {
            return coach_id == null ? "" : coach_id;
        }

        public void setCoach_id(String coach_id) {
            this.coach_id = coach_id;
        }

        public String getClive_order_price() {
            return clive_order_price == null ? "" : clive_order_price;
        }

        public void setClive_order_price(String clive_order_price) {
            this.clive_order_price = clive_order_price;
        }

        public String getClive_user_is_call_coach() {
            return clive_user_is_call_coach == null ? "" : clive_user_is_call_coach;
        }

        public void setClive_user_is_call_coach(String clive_user_is_call_coach) {
            this.clive_user_is_call_coach = clive_user_is_call_coach;
        }

        public String getClive_order_class_time() {
            return clive_order_class_time == null ? "" : clive_order_class_time;
        }

        public void setClive_order_class_time(String clive_order_class_time) {
            this.clive_order_class_time = clive_order_class_time;
        }

        public String getClive_order_status() {
            return clive_order_status == null ? "" : clive_order_status;
        }

        public void setClive_order_status(String clive_order_status) {
            this.clive_order_status = clive_order_status;
        }

        public String getClive_order_is_comment() {
            return clive_order_is_comment == null ? "" : clive_order_is_comment;
        }

        public void setClive_order_is_comment(String clive_order_is_comment) {
            this.clive_order_is_comment = clive_order_is_comment;
        }

        public String getClive_order_is_break() {
            return clive_order_is_break == null ? "" : clive_order_is_break;
        }

        public void setClive_order_is_break(String clive_order_is_break) {
            this.clive_order_is_break = clive_order_is_break;
        }

        public String getUser_nickname() {
            return user_nickname == null ? "" : user_nickname;
        }

        public void setUser_nickname(String user_nickname) {
            this.user_nickname = user_nickname;
        }

        public String getCoach_name() {
            return coach_name == null ? "" : coach_name;
        }

        public void setCoach_name(String coach_name) {
            this.coach_name = coach_name;
        }

        public String getClive_course_name() {
            return clive_course_name == null ? "" : clive_course_name;
        }

        public void setClive_course_name(String clive_course_name) {
            this.clive_course_name = clive_course_name;
        }

        public String getList_img() {
            return list_img == null ? "" : list_img;
        }

        public void setList_img(String list_img) {
            this.list_img = list_img;
        }

        public String getClive_course_time() {
            return clive_course_time == null ? "" : clive_course_time;
        }

        public void setClive_course_time(String clive_course_time) {
            this.clive_course_time = clive_course_time;
        }

        public String getSurplus_time() {
            return surplus_time == null ? "" : surplus_time;
        }

        public void setSurplus_time(String surplus_time) {
            this.surplus_time = surplus_time;
        }

        public String getUsername() {
            return username == null ? "" : username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
