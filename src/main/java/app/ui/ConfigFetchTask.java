/*
 * Downloads a plain-text configuration page on a background thread and cuts each setting out of it
 * by its text markers. It then stores the settings as one ConfigurationBean row through LitePal.
 * On success it posts an AdRouteRunnable to the UI thread with the splash-ad switch value; that
 * runnable picks the next screen and finishes the activity. Any failure, including a non-success
 * HTTP status, a missing marker or a bad number, instead reaches the UI-thread fallback at the
 * end. run blocks on the network call, so it must run off Android's main thread.
 */
package app.ui;

import a.b.h.a.C;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.litepal.Operator;

import top.caldevex.jumao.Bean.ConfigurationBean;
import top.caldevex.jumao.MyApplication;
import top.caldevex.jumao.StartActivity;

public class ConfigFetchTask implements Runnable {
    /**
     * Receives both outcomes through runOnUiThread; AdRouteRunnable also reads it back to start
     * and finish activities.
     */
    public final StartActivity activity;

    @Override // java.lang.Runnable
    public void run() {
        try {
            Request.Builder requestBuilder = new Request.Builder();
            // The jumao.config.url system property, when set, replaces the built-in default URL.
            requestBuilder.url(System.getProperty("jumao.config.url", "http://203.0.113.10/init.php"));
            requestBuilder.get();
            // execute blocks until the reply arrives; a connection failure throws into the catch
            // below.
            Response response = new OkHttpClient().newCall(requestBuilder.build()).execute();
            if (response.isSuccessful()) {
                String htmlStr = response.body().string();
                // Each field sits between "name<" and ">name". For a body containing 服务器<abc>服务器,
                // substring spans "服务器<abc" and replace strips the opening marker, leaving "abc".
                // If either marker is missing, indexOf gives -1 and substring throws, which
                // abandons the whole run.
                String server = htmlStr.substring(htmlStr.indexOf("服务器<"), htmlStr.indexOf(">服务器")).replace("服务器<", "");
                String kpkg = htmlStr.substring(htmlStr.indexOf("开屏ad开关<"), htmlStr.indexOf(">开屏ad开关")).replace("开屏ad开关<", "");
                String kptp = htmlStr.substring(htmlStr.indexOf("开屏ad链接<"), htmlStr.indexOf(">开屏ad链接")).replace("开屏ad链接<", "");
                String kptz = htmlStr.substring(htmlStr.indexOf("开屏ad跳转<"), htmlStr.indexOf(">开屏ad跳转")).replace("开屏ad跳转<", "");
                String kptime = htmlStr.substring(htmlStr.indexOf("开屏ad时间<"), htmlStr.indexOf(">开屏ad时间")).replace("开屏ad时间<", "");
                String lbtz = htmlStr.substring(htmlStr.indexOf("轮播图跳转方式<"), htmlStr.indexOf(">轮播图跳转方式")).replace("轮播图跳转方式<", "");
                String tuurl = htmlStr.substring(htmlStr.indexOf("轮播图链接<"), htmlStr.indexOf(">轮播图链接")).replace("轮播图链接<", "");
                String bt = htmlStr.substring(htmlStr.indexOf("轮播图标题<"), htmlStr.indexOf(">轮播图标题")).replace("轮播图标题<", "");
                String djurl = htmlStr.substring(htmlStr.indexOf("跳转url<"), htmlStr.indexOf(">跳转url")).replace("跳转url<", "");
                String bftz = htmlStr.substring(htmlStr.indexOf("播放页跳转方式<"), htmlStr.indexOf(">播放页跳转方式")).replace("播放页跳转方式<", "");
                String bfoff = htmlStr.substring(htmlStr.indexOf("播放页ad开关<"), htmlStr.indexOf(">播放页ad开关")).replace("播放页ad开关<", "");
                String bfpic = htmlStr.substring(htmlStr.indexOf("播放页ad图片<"), htmlStr.indexOf(">播放页ad图片")).replace("播放页ad图片<", "");
                String bfurl = htmlStr.substring(htmlStr.indexOf("播放页adurl<"), htmlStr.indexOf(">播放页adurl")).replace("播放页adurl<", "");
                // The version, update text and update link use bracket pairs instead of named
                // markers, and the first occurrence of each bracket is taken. Those characters
                // must therefore not appear earlier in the body.
                String versionString = htmlStr.substring(htmlStr.indexOf("【"), htmlStr.indexOf("】")).replace("【", "");
                String updatemsg = htmlStr.substring(htmlStr.indexOf("『"), htmlStr.indexOf("』")).replace("『", "");
                String updateurl = htmlStr.substring(htmlStr.indexOf("「"), htmlStr.indexOf("」")).replace("「", "");
                // The version is parsed before the database is touched, so a non-numeric value
                // aborts the run with the stored configuration unchanged.
                double versionNum = Double.parseDouble(versionString);
                String flagStr = htmlStr.substring(htmlStr.indexOf("公告标记<"), htmlStr.indexOf(">公告标记")).replace("公告标记<", "");
                String ggmsg = htmlStr.substring(htmlStr.indexOf("公告内容<"), htmlStr.indexOf(">公告内容")).replace("公告内容<", "");
                String rjfxmsg = htmlStr.substring(htmlStr.indexOf("软件介绍<"), htmlStr.indexOf(">软件介绍")).replace("软件介绍<", "");
                String qqname = htmlStr.substring(htmlStr.indexOf("反馈名字<"), htmlStr.indexOf(">反馈名字")).replace("反馈名字<", "");
                String qqkey = htmlStr.substring(htmlStr.indexOf("反馈KEY<"), htmlStr.indexOf(">反馈KEY")).replace("反馈KEY<", "");
                // indexOf takes the first match, and 热播< also occurs inside 影院热播<. This field is
                // only cut correctly when its own markers come before the 影院热播 field in the body.
                String cnxh = htmlStr.substring(htmlStr.indexOf("热播<"), htmlStr.indexOf(">热播")).replace("热播<", "");
                String rb = htmlStr.substring(htmlStr.indexOf("影院热播<"), htmlStr.indexOf(">影院热播")).replace("影院热播<", "");
                String rmdy = htmlStr.substring(htmlStr.indexOf("热门电影<"), htmlStr.indexOf(">热门电影")).replace("热门电影<", "");
                String zxjj = htmlStr.substring(htmlStr.indexOf("最新剧集<"), htmlStr.indexOf(">最新剧集")).replace("最新剧集<", "");
                String dmtj = htmlStr.substring(htmlStr.indexOf("动漫推荐<"), htmlStr.indexOf(">动漫推荐")).replace("动漫推荐<", "");
                String yx = htmlStr.substring(htmlStr.indexOf("院线电影<"), htmlStr.indexOf(">院线电影")).replace("院线电影<", "");
                // Both branches build and save an identical bean. The only difference is that
                // existing rows are deleted first, so rows from earlier runs never pile up.
                if (Operator.findAll(ConfigurationBean.class, new long[0]).size() == 0) {
                    // getDatabase opens LitePal's database, creating it if needed, before the bean
                    // is saved.
                    Operator.getDatabase();
                    ConfigurationBean configurationBean = new ConfigurationBean();
                    configurationBean.setQqname(qqname);
                    configurationBean.setQqkey(qqkey);
                    configurationBean.setFlag(Integer.parseInt(flagStr));
                    configurationBean.setGgmsg(ggmsg);
                    configurationBean.setRjfxmsg(rjfxmsg);
                    configurationBean.setUpdatemsg(updatemsg);
                    configurationBean.setUpdateurl(updateurl);
                    configurationBean.setVersion(versionNum);
                    configurationBean.setServer(server);
                    configurationBean.setRb(rb);
                    configurationBean.setRmdy(rmdy);
                    configurationBean.setZxjj(zxjj);
                    configurationBean.setDmtj(dmtj);
                    configurationBean.setTuurl(tuurl);
                    configurationBean.setBt(bt);
                    configurationBean.setDjurl(djurl);
                    configurationBean.setCnxh(cnxh);
                    configurationBean.setYx(yx);
                    configurationBean.setBfoff(bfoff);
                    configurationBean.setBfpic(bfpic);
                    configurationBean.setBfurl(bfurl);
                    configurationBean.setBftz(bftz);
                    configurationBean.setLbtz(lbtz);
                    configurationBean.setKpkg(kpkg);
                    configurationBean.setKptp(kptp);
                    configurationBean.setKptz(kptz);
                    configurationBean.setKptime(kptime);
                    configurationBean.save();
                } else {
                    // Deletes every ConfigurationBean row, with no condition, before the
                    // replacement is saved.
                    Operator.deleteAll(ConfigurationBean.class, new String[0]);
                    Operator.getDatabase();
                    ConfigurationBean configurationBean2 = new ConfigurationBean();
                    configurationBean2.setQqname(qqname);
                    configurationBean2.setQqkey(qqkey);
                    configurationBean2.setFlag(Integer.parseInt(flagStr));
                    configurationBean2.setGgmsg(ggmsg);
                    configurationBean2.setRjfxmsg(rjfxmsg);
                    configurationBean2.setUpdatemsg(updatemsg);
                    configurationBean2.setUpdateurl(updateurl);
                    configurationBean2.setVersion(versionNum);
                    configurationBean2.setServer(server);
                    configurationBean2.setRb(rb);
                    configurationBean2.setRmdy(rmdy);
                    configurationBean2.setZxjj(zxjj);
                    configurationBean2.setDmtj(dmtj);
                    configurationBean2.setTuurl(tuurl);
                    configurationBean2.setBt(bt);
                    configurationBean2.setDjurl(djurl);
                    configurationBean2.setCnxh(cnxh);
                    configurationBean2.setYx(yx);
                    configurationBean2.setBfoff(bfoff);
                    configurationBean2.setBfpic(bfpic);
                    configurationBean2.setBfurl(bfurl);
                    configurationBean2.setBftz(bftz);
                    configurationBean2.setLbtz(lbtz);
                    configurationBean2.setKpkg(kpkg);
                    configurationBean2.setKptp(kptp);
                    configurationBean2.setKptz(kptz);
                    configurationBean2.setKptime(kptime);
                    configurationBean2.save();
                }
                // Hands the splash-ad switch value to the UI thread. The return skips the fallback
                // below.
                this.activity.runOnUiThread(new AdRouteRunnable(this, kpkg));
                return;
            }
            // Only a non-success status reaches this close; on the success path string() has
            // already consumed and closed the body.
            response.close();
        } catch (Exception e) {
            // Network errors, missing markers and number-format errors all end here and fall
            // through to the fallback.
            e.printStackTrace();
        }
        // No usable reply: warn and fetch again after 500 ms, as StartActivity does without a network.
        this.activity.runOnUiThread(() -> {
            C.b(MyApplication.getInstance(), "请检查您的网络");
            this.activity.jumpToMainDelayed();
        });
    }

    public ConfigFetchTask(StartActivity target) {
        this.activity = target;
    }
}
