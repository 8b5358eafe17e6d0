/*
 * Holds the state of one room and its current session as flat String fields plus an int flag, each
 * with a getter and setter. Most String getters return "" for a null field, but getLike_nums
 * returns "0" instead and getClive_rscene_end_time returns the field unchanged, so the empty value
 * a caller sees depends on which getter it uses.
 */
package com.wb.wobang.mode.bean;

public class LiveDetailBean {
    /**
     * Fields are declared among the accessors rather than at the top; Java lets method bodies use
     * a field declared later in the class, so this order has no effect.
     */
    private String clive_room_id;

    public String getClive_room_id() {
        return clive_room_id==null?"":clive_room_id;
    }

    public void setClive_room_id(String clive_room_id) {
        this.clive_room_id = clive_room_id;
    }

    public String getCoach_id() {
        return coach_id==null?"":coach_id;
    }

    public void setCoach_id(String coach_id) {
        this.coach_id = coach_id;
    }

    private String coach_id;
    private String clive_room_name;

    public String getClive_room_name() {
        return clive_room_name==null?"":clive_room_name;
    }

    public void setClive_room_name(String clive_room_name) {
        this.clive_room_name = clive_room_name;
    }
    public String getClive_room_play_url() {
        return clive_room_play_url==null?"":clive_room_play_url;
    }

    public void setClive_room_play_url(String clive_room_play_url) {
        this.clive_room_play_url = clive_room_play_url;
    }

    private String clive_room_play_url;

    //    教练头像,
    public String getHead_img() {
        return head_img==null?"":head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    private String head_img;

    public String getClive_room_status() {
        return clive_room_status==null?"":clive_room_status;
    }

    public void setClive_room_status(String clive_room_status) {
        this.clive_room_status = clive_room_status;
    }

    //    直播间是否正在开播,
    private String clive_room_status;

    //        课堂id
    public String getClive_rscene_id() {
        return clive_rscene_id==null?"":clive_rscene_id;
    }

    public void setClive_rscene_id(String clive_rscene_id) {
        this.clive_rscene_id = clive_rscene_id;
    }

    //        课堂id,
    private String clive_rscene_id;

    public String getClive_rscene_status() {
        return clive_rscene_status==null?"":clive_rscene_status;
    }

    public void setClive_rscene_status(String clive_rscene_status) {
        this.clive_rscene_status = clive_rscene_status;
    }

//我是否点赞
private int is_like;

    /**
     * Stored as a String, even though getLike_nums treats absence as the text "0".
     */
    private String like_nums;

    //    课程状态,
    private String clive_rscene_status;

    public String getClive_rscene_record_url() {
        return clive_rscene_record_url==null?"":clive_rscene_record_url;
    }

    public void setClive_rscene_record_url(String clive_rscene_record_url) {
        this.clive_rscene_record_url = clive_rscene_record_url;
    }

    //    课程录像回放链接,
    private String clive_rscene_record_url;

    public String getClive_rscene_open_time() {
        return clive_rscene_open_time==null?"":clive_rscene_open_time;
    }

    public void setClive_rscene_open_time(String clive_rscene_open_time) {
        this.clive_rscene_open_time = clive_rscene_open_time;
    }
    //课堂开课时间,
    private String clive_rscene_open_time;
    //课堂停课停课时间,
    public String getClive_rscene_end_time() {
        // Unlike the other String getters here, this one passes null through, so a caller must
        // check it before calling methods on the result.
        return clive_rscene_end_time;
    }

    public void setClive_rscene_end_time(String clive_rscene_end_time) {
        this.clive_rscene_end_time = clive_rscene_end_time;
    }

    private String clive_rscene_end_time;
    //    直播间观看人数
    public String getClive_rscene_in_people_num() {
        // Kept as a String; an unset value reads as "", which Integer.parseInt rejects, so parse
        // with a fallback.
        return clive_rscene_in_people_num==null?"":clive_rscene_in_people_num;
    }

    public void setClive_rscene_in_people_num(String clive_rscene_in_people_num) {
        this.clive_rscene_in_people_num = clive_rscene_in_people_num;
    }

    private String clive_rscene_in_people_num;

    public String getLike_nums() {
        // Falls back to "0" rather than "", so an unset count shows as 0 and still parses with
        // Integer.parseInt.
        return like_nums==null?"0":like_nums;
    }

    public void setLike_nums(String like_nums) {
        this.like_nums = like_nums;
    }

    /**
     * A plain int that is 0 when never set; nothing here limits the values setIs_like accepts.
     */
    public int getIs_like() {
        return is_like;
    }

    public void setIs_like(int is_like) {
        this.is_like = is_like;
    }

}
