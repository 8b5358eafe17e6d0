package com.wb.wobang.mode.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner reply: a count plus banner entries, each holding one picture string.
 */
public class LivePlazaListBannerBean {

    private int count;
    private List<ListBean> list;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public List<ListBean> getList() {
        // A missing list yields a fresh empty list, so callers can iterate without a null check;
        // adding to that list stores nothing in the bean.
        return list == null ? new ArrayList<>() : list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String banner_pic;

        public String getBanner_pic() {
            return banner_pic == null ? "" : banner_pic;
        }

        public void setBanner_pic(String banner_pic) {
            this.banner_pic = banner_pic;
        }
    }
}
