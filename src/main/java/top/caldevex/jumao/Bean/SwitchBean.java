/*
 * LitePal row holding the configuration flag for which MainActivity last showed its announcement.
 */
package top.caldevex.jumao.Bean;

import org.litepal.crud.LitePalSupport;

public class SwitchBean extends LitePalSupport {
    public int flag;

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
