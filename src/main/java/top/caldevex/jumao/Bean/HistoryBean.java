/*
 * LitePal model for one watch-history entry: the vod_id, name and picture of an item, a sharpnes
 * label, and the int fields pt, bj and progress. Rows are written and read through the
 * LitePalSupport methods this class inherits, such as save().
 */
package top.caldevex.jumao.Bean;

import org.litepal.crud.LitePalSupport;

public class HistoryBean extends LitePalSupport {
    public int id;
    public int pt;
    public int vod_id;
    public int bj;
    public String vod_name;
    public String vod_pic;
    public String sharpnes;
    /**
     * Held as an int, unlike the long progress in ProgressBean, so a value copied across must fit
     * within Integer.MAX_VALUE.
     */
    public int progress;

    public int getBj() {
        return bj;
    }

    public int getId() {
        return id;
    }

    public int getProgress() {
        return progress;
    }

    public int getPt() {
        return pt;
    }

    public String getSharpnes() {
        return sharpnes;
    }

    public int getVod_id() {
        return vod_id;
    }

    public String getVod_name() {
        return vod_name;
    }

    public String getVod_pic() {
        return vod_pic;
    }

    public void setBj(int bj) {
        this.bj = bj;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public void setPt(int pt) {
        this.pt = pt;
    }

    public void setSharpnes(String sharpnes) {
        this.sharpnes = sharpnes;
    }

    public void setVod_id(int vod_id) {
        this.vod_id = vod_id;
    }

    public void setVod_name(String vod_name) {
        this.vod_name = vod_name;
    }

    public void setVod_pic(String vod_pic) {
        this.vod_pic = vod_pic;
    }
}
