/*
 * LitePal model pairing an int key with a long progress; nothing here makes keys unique, so
 * keeping them unique is up to callers.
 */
package top.caldevex.jumao.Bean;

import org.litepal.crud.LitePalSupport;

public class ProgressBean extends LitePalSupport {
    public long progress;
    public int key;
    public long getProgress(){
        return this.progress;
    }

    public int getKey() {
        return key;
    }

    public void setKey(int key) {
        this.key = key;
    }

    public void setProgress(long progress) {
        this.progress = progress;
    }
}
