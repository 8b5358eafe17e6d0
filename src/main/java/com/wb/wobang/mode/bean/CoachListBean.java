/*
 * Holds a count and a list of ListBean rows, each describing one course with its coach's id, name
 * and head image. count is an int set independently of the list, so it may differ from
 * getList().size(); nothing here keeps the two in step, and a count that was never set reads 0.
 * Getters turn null strings into "" and a null list into a fresh empty ArrayList, while setters
 * store values as given.
 */
package com.wb.wobang.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class CoachListBean {


    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * Returns the stored list itself when one is set, so changes made through it are seen by later
     * calls; when none is set, each call builds a new empty list, and anything added to that list
     * is lost.
     */
    public List<ListBean> getList() {
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        /**
         * Price, rate and time are all kept as Strings; a caller that does arithmetic, such as
         * sorting by clive_course_price, must parse them and must handle the "" returned for a
         * missing value.
         */
        private String clive_course_favorable_rate;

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

        public String getClive_course_time() {
            return clive_course_time == null ? "" : clive_course_time;
        }

        public void setClive_course_time(String clive_course_time) {
            this.clive_course_time = clive_course_time;
        }

        public String getClive_course_price() {
            return clive_course_price == null ? "" : clive_course_price;
        }

        public void setClive_course_price(String clive_course_price) {
            this.clive_course_price = clive_course_price;
        }

        public String getCoach_id() {
            return coach_id == null ? "" : coach_id;
        }

        public void setCoach_id(String coach_id) {
            this.coach_id = coach_id;
        }

        public String getClive_course_favorable_rate() {
            return clive_course_favorable_rate == null ? "" : clive_course_favorable_rate;
        }

        public void setClive_course_favorable_rate(String clive_course_favorable_rate) {
            this.clive_course_favorable_rate = clive_course_favorable_rate;
        }

        public String getCoach_name() {
            return coach_name == null ? "" : coach_name;
        }

        public void setCoach_name(String coach_name) {
            this.coach_name = coach_name;
        }

        public String getHead_img() {
            return head_img == null ? "" : head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getClive_course_fit_people() {
            return clive_course_fit_people == null ? "" : clive_course_fit_people;
        }

        public void setClive_course_fit_people(String clive_course_fit_people) {
            this.clive_course_fit_people = clive_course_fit_people;
        }

        public String getClive_room_img() {
            return clive_room_img == null ? "" : clive_room_img;
        }

        public void setClive_room_img(String clive_room_img) {
            this.clive_room_img = clive_room_img;
        }

        /**
         * These fields are declared after the accessors that use them, which Java allows; only
         * clive_course_favorable_rate is declared at the top of the class.
         */
        private String clive_course_id;
        private String clive_course_name;
        private String clive_course_time;
        private String clive_course_price;

        private String coach_id;
        private String coach_name;
        private String head_img;
        private String clive_course_fit_people;
        private String clive_room_img;

    }
}
