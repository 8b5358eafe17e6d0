package com.wb.wobang.mode.bean;

/**
 * An id/name option with an isOpt flag that starts false and changes only through setOpt; the
 * string getters return an empty string when a field is missing.
 */
public class CoachSortBean {

    private String id;
    private String name;
    private boolean isOpt;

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

    public boolean isOpt() {
        return isOpt;
    }

    public void setOpt(boolean opt) {
        isOpt = opt;
    }
}
