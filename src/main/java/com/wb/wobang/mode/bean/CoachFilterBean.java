/*
 * Groups three lists of filter options: fit-people entries, time entries and category entries,
 * where each category carries its own list of id and name sub-entries, making a two-level tree.
 * Every getter turns a stored null into an empty value, an empty string for text and a new
 * ArrayList for lists, so code walking down to CateArrBean never meets null from these getters.
 * The list returned for a missing field is new on each call, so edits to it are not kept; setters
 * store lists and strings as given.
 */
package com.wb.wobang.mode.bean;

import java.util.ArrayList;
import java.util.List;

public class CoachFilterBean {
    private List<CliveCourseFitPeopleBean> clive_course_fit_people;
    private List<CliveCourseTimeBean> clive_course_time;
    private List<CliveCourseCateBean> clive_course_cate;

    public List<CliveCourseFitPeopleBean> getClive_course_fit_people() {
        return clive_course_fit_people == null ? new ArrayList<>() : clive_course_fit_people;
    }

    public void setClive_course_fit_people(List<CliveCourseFitPeopleBean> clive_course_fit_people) {
        this.clive_course_fit_people = clive_course_fit_people;
    }

    public List<CliveCourseTimeBean> getClive_course_time() {
        return clive_course_time == null ? new ArrayList<>() : clive_course_time;
    }

    public void setClive_course_time(List<CliveCourseTimeBean> clive_course_time) {
        this.clive_course_time = clive_course_time;
    }

    public List<CliveCourseCateBean> getClive_course_cate() {
        return clive_course_cate == null ? new ArrayList<>() : clive_course_cate;
    }

    public void setClive_course_cate(List<CliveCourseCateBean> clive_course_cate) {
        this.clive_course_cate = clive_course_cate;
    }

    /**
     * CliveCourseFitPeopleBean and CliveCourseTimeBean have the same id and name shape but are
     * separate types, so a list of one cannot be passed where a list of the other is expected.
     */
    public static class CliveCourseFitPeopleBean {
        private String id;
        private String name;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class CliveCourseTimeBean {
        private String id;
        private String name;

        public String getId() {
            return id == null ? "" : id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name == null ? "" : name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public static class CliveCourseCateBean {

        private String cate_id;
        private String cate_name;
        private List<CateArrBean> cate_arr;

        public String getCate_id() {
            return cate_id == null ? "" : cate_id;
        }

        public void setCate_id(String cate_id) {
            this.cate_id = cate_id;
        }

        public String getCate_name() {
            return cate_name == null ? "" : cate_name;
        }

        public void setCate_name(String cate_name) {
            this.cate_name = cate_name;
        }

        /**
         * A category with no sub-entries yields an empty list here, so a loop over it runs zero
         * times rather than throwing.
         */
        public List<CateArrBean> getCate_arr() {
            return cate_arr == null ? new ArrayList<>() : cate_arr;
        }

        public void setCate_arr(List<CateArrBean> cate_arr) {
            this.cate_arr = cate_arr;
        }

        /**
         * Leaf of the tree: the id and name of one entry under a category; ids are Strings, so
         * comparing them needs equals, not ==.
         */
        public static class CateArrBean {
            private String id;
            private String name;

            public String getId() {
                return id == null ? "" : id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getName() {
                return name == null ? "" : name;
            }

            public void setName(String name) {
                this.name = name;
            }
        }
    }
}
