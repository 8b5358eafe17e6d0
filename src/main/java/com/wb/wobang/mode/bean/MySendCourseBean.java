/*
 * Holds a count and a list of course entries, each ListBean made of nine string fields. getList
 * and every string getter replace null with an empty list or an empty string, so a caller can loop
 * over entries and show fields without null checks.
 */
package com.wb.wobang.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class MySendCourseBean {

    /**
     * Not tied to list; it is whatever was set, and defaults to 0.
     */
    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * An unset list yields a new empty ArrayList each time, not stored in this object, so adding
     * to it does not change what later calls return.
     */
    public List<ListBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    /**
     * Null is allowed here and is masked by getList.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One course entry; price, time and category values stay as strings.
     */
    public static class ListBean {

        private String clive_course_id;
        private String clive_course_name;
        private String coach_id;
        private String clive_course_fit_people;
        private String clive_course_time;
        private String clive_cos_cate_id;
        /**
         * An unset price reads as "", which is not a number, so a caller parsing it has to check
         * for empty first.
         */
        private String clive_course_price;
        private String clive_cos_cate_main_item;
        private String item_name;

        /**
         * Every getter below follows the same rule: null becomes "", so unset and empty fields
         * look the same to callers.
         */
        public String getClive_course_id() {
            return clive_course_id == null ? "" : clive_course_id;
        }

        public void setClive_course_id(String clive_course_id) {
            this.clive_course_id = clive_course_id;
        }

        public String getClive_course_name() {
            return clive_course_name == null ? "" : clive_course_name;
        }

        public void setClive_course_name(String clive_course_name) {
            this.clive_course_name = clive_course_name;
        }

        public String getCoach_id() {
            return coach_id == null ? "" : coach_id;
        }

        public void setCoach_id(String coach_id) {
            this.coach_id = coach_id;
        }

        public String getClive_course_fit_people() {
            return clive_course_fit_people == null ? "" : clive_course_fit_people;
        }

        public void setClive_course_fit_people(String clive_course_fit_people) {
            this.clive_course_fit_people = clive_course_fit_people;
        }

        public String getClive_course_time() {
            return clive_course_time == null ? "" : clive_course_time;
        }

        public void setClive_course_time(String clive_course_time) {
            this.clive_course_time = clive_course_time;
        }

        public String getClive_cos_cate_id() {
            return clive_cos_cate_id == null ? "" : clive_cos_cate_id;
        }

        public void setClive_cos_cate_id(String clive_cos_cate_id) {
            this.clive_cos_cate_id = clive_cos_cate_id;
        }

        public String getClive_course_price() {
            return clive_course_price == null ? "" : clive_course_price;
        }

        public void setClive_course_price(String clive_course_price) {
            this.clive_course_price = clive_course_price;
        }

        public String getClive_cos_cate_main_item() {
            return clive_cos_cate_main_item == null ? "" : clive_cos_cate_main_item;
        }

        public void setClive_cos_cate_main_item(String clive_cos_cate_main_item) {
            this.clive_cos_cate_main_item = clive_cos_cate_main_item;
        }

        public String getItem_name() {
            return item_name == null ? "" : item_name;
        }

        public void setItem_name(String item_name) {
            this.item_name = item_name;
        }
    }
}
