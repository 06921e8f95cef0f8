/*
 * Bmob cloud record linking a BmobUser to one video entry's id, name, picture and remarks; saving
 * and querying come from the BmobObject base class, and plain getters and setters read and write
 * the public fields.
 */
package top.caldevex.jumao.Colletion;

import cn.bmob.v3.BmobObject;
import cn.bmob.v3.BmobUser;

public class Collection extends BmobObject {
    /**
     * The user this record belongs to, stored as a reference to a BmobUser object.
     */
    public BmobUser author;
    /**
     * Integer rather than int, so an unset id stays null instead of 0.
     */
    public Integer vod_id;
    public String vod_name;
    public String vod_pic;
    public String vod_remarks;

    public BmobUser getAuthor() {
        return author;
    }

    public Integer getVod_id() {
        return vod_id;
    }

    public String getVod_name() {
        return vod_name;
    }

    public String getVod_pic() {
        return vod_pic;
    }

    public String getVod_remarks() {
        return vod_remarks;
    }

    public void setAuthor(BmobUser author) {
        this.author = author;
    }

    public void setVod_id(Integer vod_id) {
        this.vod_id = vod_id;
    }

    public void setVod_name(String vod_name) {
        this.vod_name = vod_name;
    }

    public void setVod_pic(String vod_pic) {
        this.vod_pic = vod_pic;
    }

    public void setVod_remarks(String vod_remarks) {
        this.vod_remarks = vod_remarks;
    }
}
