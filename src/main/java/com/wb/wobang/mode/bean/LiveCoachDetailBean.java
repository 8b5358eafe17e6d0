/*
 * Holds one coach-and-course detail record in three parts: a CoursesBean, a CoachsBean and a list
 * of image strings, each reached through a plain getter and setter. Every String getter in the
 * nested classes turns a null field into "", and every list getter turns a null list into a fresh
 * empty ArrayList, so callers can read those text and list fields without a null check. The two
 * nested-object getters on the outer class have no such guard, so a record whose courses or coachs
 * were never set returns null.
 */
package com.wb.wobang.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class LiveCoachDetailBean {

    /**
     * Stays null until setCourses is called; nothing here creates a default instance.
     */
    private CoursesBean courses;
    private CoachsBean coachs;
    private List<String> imgs;

    /**
     * Returns the stored reference or null, so check it before calling the nested getters that
     * handle null.
     */
    public CoursesBean getCourses() {
        return courses;
    }

    public void setCourses(CoursesBean courses) {
        this.courses = courses;
    }

    /**
     * Same rule as getCourses: null when unset, with no empty placeholder.
     */
    public CoachsBean getCoachs() {
        return coachs;
    }

    public void setCoachs(CoachsBean coachs) {
        this.coachs = coachs;
    }

    /**
     * When imgs is null this builds a new empty list on each call and does not store it, so items
     * added to that list are lost and the next call returns another empty list; when imgs is set,
     * the stored list itself is returned, so changes to it show up in this bean.
     */
    public List<String> getImgs() {
        return  imgs==null?new ArrayList<>():imgs;
    }

    /**
     * Keeps the given reference as is, including null, which getImgs later hides as an empty list.
     */
    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }
    /**
     * Coach fields; every String getter maps null to "", and the two int fields read 0 when unset.
     */
    public static class CoachsBean {

        private String coach_id;
        private String head_img;
        private String coach_name;
        private String work_date;
        private String birthday;
        private String profile;
        /**
         * age and work_life are plain ints held apart from birthday and work_date; nothing here
         * derives one from the other, so updating birthday leaves age unchanged.
         */
        private int age;
        private int work_life;
        private String specialties;

        /**
         * Example of the shared pattern: with coach_id never set this returns "", and after
         * setCoach_id("7") it returns "7".
         */
        public String getCoach_id() {
            return  coach_id==null?"":coach_id;
        }

        public void setCoach_id(String coach_id) {
            this.coach_id = coach_id;
        }

        public String getHead_img() {
            return  head_img==null?"":head_img;
        }

        public void setHead_img(String head_img) {
            this.head_img = head_img;
        }

        public String getCoach_name() {
            return  coach_name==null?"":coach_name;
        }

        public void setCoach_name(String coach_name) {
            this.coach_name = coach_name;
        }

        public String getWork_date() {
            return  work_date==null?"":work_date;
        }

        public void setWork_date(String work_date) {
            this.work_date = work_date;
        }

        public String getBirthday() {
            return  birthday==null?"":birthday;
        }

        public void setBirthday(String birthday) {
            this.birthday = birthday;
        }

        public String getProfile() {
            return  profile==null?"":profile;
        }

        public void setProfile(String profile) {
            this.profile = profile;
        }
        /**
         * Returns 0 both for an unset age and for a stored 0, so the two cannot be told apart
         * here.
         */
        public int getAge() {
            return age;
        }

        public void setAge(int age) {
            this.age = age;
        }
        public int getWork_life() {
            return work_life;
        }

        public void setWork_life(int work_life) {
            this.work_life = work_life;
        }

        public String getSpecialties() {
            return  specialties==null?"":specialties;
        }

        public void setSpecialties(String specialties) {
            this.specialties = specialties;
        }
    }

    /**
     * Course fields, all kept as Strings apart from the attention-item list; the same
     * null-to-empty rule applies to every getter.
     */
    public static class CoursesBean {

        private String clive_course_id;
        private String clive_course_name;
        /**
         * This coach_id is separate from CoachsBean.coach_id; nothing in this class checks that
         * the two match.
         */
        private String coach_id;
        private String clive_course_fit_people;
        private String clive_course_time;
        private String clive_cos_cate_id;
        /**
         * Price and rate are Strings, so a caller that parses them as numbers gets "" when unset,
         * which Double.parseDouble rejects with a NumberFormatException.
         */
        private String clive_course_price;
        private String clive_course_favorable_rate;
        private String clive_course_desc;
        private String clive_course_create_time;
        private String clive_course_update_time;
        private String clive_course_status;
        private List<CliveCourseAttentionItemBean> clive_course_attention_item;

        public String getClive_course_id() {
            return  clive_course_id==null?"":clive_course_id;
        }

        public void setClive_course_id(String clive_course_id) {
            this.clive_course_id = clive_course_id;
        }

        public String getClive_course_name() {
            return  clive_course_name==null?"":clive_course_name;
        }

        public void setClive_course_name(String clive_course_name) {
            this.clive_course_name = clive_course_name;
        }

        public String getCoach_id() {
            return  coach_id==null?"":coach_id;
        }

        public void setCoach_id(String coach_id) {
            this.coach_id = coach_id;
        }

        public String getClive_course_fit_people() {
            return  clive_course_fit_people==null?"":clive_course_fit_people;
        }

        public void setClive_course_fit_people(String clive_course_fit_people) {
            this.clive_course_fit_people = clive_course_fit_people;
        }

        public String getClive_course_time() {
            return  clive_course_time==null?"":clive_course_time;
        }

        public void setClive_course_time(String clive_course_time) {
            this.clive_course_time = clive_course_time;
        }

        public String getClive_cos_cate_id() {
            return  clive_cos_cate_id==null?"":clive_cos_cate_id;
        }

        public void setClive_cos_cate_id(String clive_cos_cate_id) {
            this.clive_cos_cate_id = clive_cos_cate_id;
        }

        public String getClive_course_price() {
            return  clive_course_price==null?"":clive_course_price;
        }

        public void setClive_course_price(String clive_course_price) {
            this.clive_course_price = clive_course_price;
        }

        public String getClive_course_favorable_rate() {
            return  clive_course_favorable_rate==null?"":clive_course_favorable_rate;
        }

        public void setClive_course_favorable_rate(String clive_course_favorable_rate) {
            this.clive_course_favorable_rate = clive_course_favorable_rate;
        }

        public String getClive_course_desc() {
            return  clive_course_desc==null?"":clive_course_desc;
        }

        public void setClive_course_desc(String clive_course_desc) {
            this.clive_course_desc = clive_course_desc;
        }

        public String getClive_course_create_time() {
            return  clive_course_create_time==null?"":clive_course_create_time;
        }

        public void setClive_course_create_time(String clive_course_create_time) {
            this.clive_course_create_time = clive_course_create_time;
        }

        public String getClive_course_update_time() {
            return  clive_course_update_time==null?"":clive_course_update_time;
        }

        public void setClive_course_update_time(String clive_course_update_time) {
            this.clive_course_update_time = clive_course_update_time;
        }

        public String getClive_course_status() {
            return  clive_course_status==null?"":clive_course_status;
        }

        public void setClive_course_status(String clive_course_status) {
            this.clive_course_status = clive_course_status;
        }

        /**
         * Same as getImgs: a null list yields a new empty ArrayList that is not stored, and a set
         * list is returned by reference.
         */
        public  List<CliveCourseAttentionItemBean> getClive_course_attention_item() {
            return  clive_course_attention_item==null?new  ArrayList<>(): clive_course_attention_item;
        }

        public void setClive_course_attention_item(List<CliveCourseAttentionItemBean> clive_course_attention_item) {
            this.clive_course_attention_item = clive_course_attention_item;
        }

        /**
         * Wraps a single attention_content string; a list of these sits in CoursesBean, and its
         * getter returns "" for a null content.
         */
        public static class CliveCourseAttentionItemBean {

            private String attention_content;

            public String getAttention_content() {
                return  attention_content==null?"":attention_content;
            }

            public void setAttention_content(String attention_content) {
                this.attention_content = attention_content;
            }
        }
    }
}
