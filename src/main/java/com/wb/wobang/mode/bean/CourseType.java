/*
 * Describes a main course category with an int id, a name, a parent id, a selected flag and a list
 * of Child sub-categories. The flag and both int fields read false and 0 when never set, and the
 * flag changes only through setSelected. getChild_list returns the stored list directly, which is
 * null when none was set, so callers must check it before looping.
 */
package com.wb.wobang.mode.bean;

import java.util.List;

public class CourseType {

    /**
     * This int shares its name with Child's String field clive_cos_cate_main_item; to test whether
     * a child belongs to this category, convert one side, for example compare String.valueOf(3)
     * with "3", since an int and a String are never equal.
     */
    private int clive_cos_cate_main_item;
    private String item_name;
    /**
     * pid is 0 when never set; this class gives that value no special meaning.
     */
    private int pid;
    private List<Child> child_list;
    private boolean selected;

    public int getClive_cos_cate_main_item() {
        return clive_cos_cate_main_item;
    }

    public void setClive_cos_cate_main_item(int clive_cos_cate_main_item) {
        this.clive_cos_cate_main_item = clive_cos_cate_main_item;
    }

    public String getItem_name() {
        return item_name;
    }

    public void setItem_name(String item_name) {
        this.item_name = item_name;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public List<Child> getChild_list() {
        return child_list;
    }

    public void setChild_list(List<Child> child_list) {
        this.child_list = child_list;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    /**
     * Every Child field is a String, including the four is_ flags, so a flag's value must be
     * compared as text; this class does not turn them into booleans.
     */
    public static class Child {

        private String clive_cos_cate_id;
        private String clive_cos_cate_main_item;
        private String clive_cos_cate_name;
        private String clive_cos_cate_desc;
        private String clive_cos_cate_is_intro;
        private String clive_cos_cate_is_init;
        private String clive_cos_cate_is_middle;
        private String clive_cos_cate_is_senior;

        /**
         * Plain getters: each one returns null for a field that was never set, with no
         * empty-string default.
         */
        public String getClive_cos_cate_id() {
            return clive_cos_cate_id;
        }

        public void setClive_cos_cate_id(String clive_cos_cate_id) {
            this.clive_cos_cate_id = clive_cos_cate_id;
        }

        public String getClive_cos_cate_main_item() {
            return clive_cos_cate_main_item;
        }

        public void setClive_cos_cate_main_item(String clive_cos_cate_main_item) {
            this.clive_cos_cate_main_item = clive_cos_cate_main_item;
        }

        public String getClive_cos_cate_name() {
            return clive_cos_cate_name;
        }

        public void setClive_cos_cate_name(String clive_cos_cate_name) {
            this.clive_cos_cate_name = clive_cos_cate_name;
        }

        public String getClive_cos_cate_desc() {
            return clive_cos_cate_desc;
        }

        public void setClive_cos_cate_desc(String clive_cos_cate_desc) {
            this.clive_cos_cate_desc = clive_cos_cate_desc;
        }

        public String getClive_cos_cate_is_intro() {
            return clive_cos_cate_is_intro;
        }

        public void setClive_cos_cate_is_intro(String clive_cos_cate_is_intro) {
            this.clive_cos_cate_is_intro = clive_cos_cate_is_intro;
        }

        public String getClive_cos_cate_is_init() {
            return clive_cos_cate_is_init;
        }

        public void setClive_cos_cate_is_init(String clive_cos_cate_is_init) {
            this.clive_cos_cate_is_init = clive_cos_cate_is_init;
        }

        public String getClive_cos_cate_is_middle() {
            return clive_cos_cate_is_middle;
        }

        public void setClive_cos_cate_is_middle(String clive_cos_cate_is_middle) {
            this.clive_cos_cate_is_middle = clive_cos_cate_is_middle;
        }

        public String getClive_cos_cate_is_senior() {
            return clive_cos_cate_is_senior;
        }

        public void setClive_cos_cate_is_senior(String clive_cos_cate_is_senior) {
            this.clive_cos_cate_is_senior = clive_cos_cate_is_senior;
        }
    }
}
