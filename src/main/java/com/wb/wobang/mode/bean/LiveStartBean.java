/*
 * Holds a room id and session id pair as two Strings, each read through a getter that returns ""
 * when the value was never set.
 */
package com.wb.wobang.mode.bean;

public class LiveStartBean {

    private String clive_room_id;
    private String clive_rscene_id;

    public String getClive_room_id() {
        return  clive_room_id==null?"":clive_room_id;
    }

    public void setClive_room_id(String clive_room_id) {
        this.clive_room_id = clive_room_id;
    }

    public String getClive_rscene_id() {
        return  clive_rscene_id==null?"":clive_rscene_id;
    }

    public void setClive_rscene_id(String clive_rscene_id) {
        this.clive_rscene_id = clive_rscene_id;
    }
}
