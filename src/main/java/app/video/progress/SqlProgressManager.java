/*
 * Stores video playback positions with LitePal, keyed by the String.hashCode() of the video URL
 * written as text. getSavedProgress returns the progress of the first matching ProgressBean, or 0
 * when none matches. saveProgress inserts or updates the row with that key.
 */
package app.video.progress;

import android.text.TextUtils;

import com.dueeeke.videoplayer.player.ProgressManager;

import java.util.List;

import org.litepal.Operator;

import top.caldevex.jumao.Bean.ProgressBean;

public class SqlProgressManager extends ProgressManager {

    @Override
    public long getSavedProgress(String url) {
        long progress = 0L;
        // A null or empty URL skips the query, and 0 is returned.
        if (!TextUtils.isEmpty(url)) {
            // The key is the hash in decimal text and can be negative, such as a leading minus
            // sign; saveProgress uses the same conversion, so lookups match.
            List results = Operator.select("progress", new String[0]).where("key = ?", new String[]{url.hashCode() + ""}).find(ProgressBean.class);
            Boolean found = false;
            if (Operator.select("progress", new String[0]).where("key = ?", new String[]{url.hashCode() + ""}).find(ProgressBean.class).size() > 0) {
                found = true;
            }

            // With no matching row, found stays false and the result stays 0.
            if (found) {
                progress = ((ProgressBean) results.get(0)).getProgress();
            }
        }

        return progress;
    }

    @Override
    public void saveProgress(String url, long progress) {
        if (!TextUtils.isEmpty(url)) {
            Operator.getDatabase();
            ProgressBean bean = new ProgressBean();
            bean.setKey(url.hashCode());
            bean.setProgress(progress);
            // LitePal's saveOrUpdate updates the rows matching key=? with this bean, or inserts
            // the bean when none match.
            bean.saveOrUpdate("key=?", url.hashCode() + "");
        }
    }
}
