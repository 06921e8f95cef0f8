/*
 * LitePal-persisted record of the app's remote configuration, nearly all fields held as text, with
 * an int flag and a double version. Every shown caller reads the first stored row through
 * Operator.findAll(...).get(0), so they expect at least one saved row. MainActivity uses the
 * announcement and update fields, and StartADActivity uses the splash fields.
 */
package top.caldevex.jumao.Bean;

import org.litepal.crud.LitePalSupport;

public class ConfigurationBean extends LitePalSupport {
    public String bfoff;
    public String bfpic;
    public String bftz;
    public String bfurl;
    public String bt;
    public String cnxh;
    public String djurl;
    public String dmtj;
    /**
     * MainActivity compares this with the flag stored in SwitchBean; a value not yet stored there
     * shows the announcement once and is then saved.
     */
    public int flag;
    /**
     * Body text of that announcement dialog.
     */
    public String ggmsg;
    public String kpkg;
    /**
     * Splash delay for StartADActivity, run through Integer.parseInt, so it must be a plain
     * integer string: "3000" waits 3000 ms, while null, "" or "3.5" throw.
     */
    public String kptime;
    /**
     * Image URL loaded into the splash ImageView with Glide.
     */
    public String kptp;
    /**
     * Stored by StartADActivity as adUrl and returned by its getAdUrl.
     */
    public String kptz;
    public String lbtz;
    public String qqkey;
    public String qqname;
    public String rb;
    public String rjfxmsg;
    public String rmdy;
    public String server;
    public String tuurl;
    /**
     * Body of MainActivity's update dialog.
     */
    public String updatemsg;
    /**
     * Handed to DownloadConfirmListener for that dialog's positive button.
     */
    public String updateurl;
    /**
     * Compared numerically with Double.parseDouble(C.b(this)): 1.3 against 1.2 opens the update
     * dialog, but 1.10 against 1.9 does not, since 1.10 is just 1.1 as a double.
     */
    public double version;
    public String yx;
    public String zxjj;
    public String getBfoff() {
        return bfoff;
    }

    public String getBfpic() {
        return bfpic;
    }

    public String getBftz() {
        return bftz;
    }

    public String getBfurl() {
        return bfurl;
    }

    public String getBt() {
        return bt;
    }

    public String getCnxh() {
        return cnxh;
    }

    public String getDjurl() {
        return djurl;
    }

    public String getDmtj() {
        return dmtj;
    }

    public int getFlag() {
        return flag;
    }

    public String getGgmsg() {
        return ggmsg;
    }

    public String getKpkg() {
        return kpkg;
    }

    public String getKptime() {
        return kptime;
    }

    public String getKptp() {
        return kptp;
    }

    public String getKptz() {
        return kptz;
    }

    public String getLbtz() {
        return lbtz;
    }

    public String getQqkey() {
        return qqkey;
    }

    public String getQqname() {
        return qqname;
    }

    public String getRb() {
        return rb;
    }

    public String getRjfxmsg() {
        return rjfxmsg;
    }

    public String getRmdy() {
        return rmdy;
    }

    public String getServer() {
        return server;
    }

    public String getTuurl() {
        return tuurl;
    }

    public String getUpdatemsg() {
        return updatemsg;
    }

    public String getUpdateurl() {
        return updateurl;
    }

    public double getVersion() {
        return version;
    }

    public String getYx() {
        return yx;
    }

    public String getZxjj() {
        return zxjj;
    }

    public void setBfoff(String bfoff) {
        this.bfoff = bfoff;
    }

    public void setBfpic(String bfpic) {
        this.bfpic = bfpic;
    }

    public void setBftz(String bftz) {
        this.bftz = bftz;
    }

    public void setBfurl(String bfurl) {
        this.bfurl = bfurl;
    }

    public void setBt(String bt) {
        this.bt = bt;
    }

    public void setCnxh(String cnxh) {
        this.cnxh = cnxh;
    }

    public void setDjurl(String djurl) {
        this.djurl = djurl;
    }

    public void setDmtj(String dmtj) {
        this.dmtj = dmtj;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setGgmsg(String ggmsg) {
        this.ggmsg = ggmsg;
    }

    public void setKpkg(String kpkg) {
        this.kpkg = kpkg;
    }

    public void setKptime(String kptime) {
        this.kptime = kptime;
    }

    public void setKptp(String kptp) {
        this.kptp = kptp;
    }

    public void setKptz(String kptz) {
        this.kptz = kptz;
    }

    public void setLbtz(String lbtz) {
        this.lbtz = lbtz;
    }

    public void setQqkey(String qqkey) {
        this.qqkey = qqkey;
    }

    public void setQqname(String qqname) {
        this.qqname = qqname;
    }

    public void setRb(String rb) {
        this.rb = rb;
    }

    public void setRjfxmsg(String rjfxmsg) {
        this.rjfxmsg = rjfxmsg;
    }

    public void setRmdy(String rmdy) {
        this.rmdy = rmdy;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setTuurl(String tuurl) {
        this.tuurl = tuurl;
    }

    public void setUpdatemsg(String updatemsg) {
        this.updatemsg = updatemsg;
    }

    public void setUpdateurl(String updateurl) {
        this.updateurl = updateurl;
    }

    public void setVersion(double version) {
        this.version = version;
    }

    public void setYx(String yx) {
        this.yx = yx;
    }

    public void setZxjj(String zxjj) {
        this.zxjj = zxjj;
    }

}
