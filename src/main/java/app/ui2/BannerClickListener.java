/*
 * Opens a banner slide's link when it is tapped, choosing how from the getLbtz value of the first
 * stored ConfigurationBean row. The tapped index i picks the URL from
 * HomeFragment2.getDjUrls(host), so that list must line up with the slides. "2" opens the URL in
 * ADActivity, "3" hands it to the system as a view intent, and any other value does nothing.
 */
package app.ui2;

import android.content.Intent;
import android.net.Uri;

import com.youth.banner.listener.OnBannerListener;

import org.litepal.Operator;

import top.caldevex.jumao.AD.ADActivity;
import top.caldevex.jumao.Bean.ConfigurationBean;
import top.caldevex.jumao.MyApplication;

//设置Banner总监听器
public class BannerClickListener implements OnBannerListener {
    private final HomeFragment2 host;

    public BannerClickListener(HomeFragment2 homeFragment2) {
        this.host = homeFragment2;
    }

    @Override
    public void OnBannerClick(int i) {
        // The setting is read again on every tap, so a changed value applies to the next click
        // without rebuilding the listener.
        String method = Operator.findAll(ConfigurationBean.class).get(0).getLbtz();
        Intent intent;
        if(method.equals("2")){
            intent = new Intent(MyApplication.getInstance(), ADActivity.class);
            intent.putExtra("url", HomeFragment2.getDjUrls(host).get(i));
        } else if(method.equals("3")){
            intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            Uri content_url = Uri.parse(HomeFragment2.getDjUrls(host).get(i));
            intent.setData(content_url);
        } else {
            return;
        }
        host.startActivity(intent);
    }
}
