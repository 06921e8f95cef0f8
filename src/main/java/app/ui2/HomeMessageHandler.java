/*
 * Main-thread handler that drives the home page's loading chain. Message 0 starts the banner with
 * the lists getHeaderView filled. Replies arrive as 1, 4, 2, 3 while currentTab moves from 1 to 4.
 * Each reply case refreshes the finished section's adapter, points currentTab and detailUrl at the
 * next section, and attaches that section's footer to the finished adapter; building the footer
 * starts the next load.
 */
package app.ui2;

import android.os.Handler;
import android.os.Message;
import android.view.View;

public class HomeMessageHandler extends Handler {
    public final HomeFragment2 home;

    public HomeMessageHandler(HomeFragment2 home) {
        this.home = home;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Messages 1 to 4 carry a section's reply; its items are added here, on the main thread,
        // where the adapters read them. A failed or unparsable reply adds none.
        if (msg.what > 0) {
            try {
                HomeFragment2.loadItems(home, (String) msg.obj);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        switch (msg.what) {
            // Only reached after getHeaderView has filled the image and title lists.
            case 0:
                HomeFragment2.getBanner(home).setImages(HomeFragment2.getImageUrls(home));
                HomeFragment2.getBanner(home).setBannerTitles(HomeFragment2.getBannerTitles(home));
                HomeFragment2.getBanner(home).start();
                break;
            case 1:
                HomeFragment2.getMainAdapter(home).a_4.a();
                // loadItems has already run with the old tab, so changing currentTab only now
                // routes the next reply to the next list; the URL must also be set before the
                // footer call below starts the fetch.
                HomeFragment2.setCurrentTab(home, 2);
                HomeFragment2.setDetailUrl(home, "http://" + HomeFragment2.getServer5(home) + "/api.php/provide/vod/?ac=detail&ids=" + HomeFragment2.getRmdyId(home));
                HomeFragment2.getMainAdapter(home).a(HomeFragment2.getRmdyFooter(home));
                break;
            case 2:
                HomeFragment2.getZxjjAdapter(home).a_4.a();
                HomeFragment2.setCurrentTab(home, 4);
                HomeFragment2.setDetailUrl(home, "http://" + HomeFragment2.getServer5(home) + "/api.php/provide/vod/?ac=detail&ids=" + HomeFragment2.getDmtjId(home));
                HomeFragment2.getZxjjAdapter(home).a(HomeFragment2.getDmtjFooter(home));
                break;
            case 3:
                // Last section of the chain, so no further footer or load follows.
                HomeFragment2.getDmtjAdapter(home).a_4.a();
                break;
            case 4:
                HomeFragment2.getRmdyAdapter(home).a_4.a();
                HomeFragment2.setCurrentTab(home, 3);
                HomeFragment2.setDetailUrl(home, "http://" + HomeFragment2.getServer5(home) + "/api.php/provide/vod/?ac=detail&ids=" + HomeFragment2.getZxjjId(home));
                HomeFragment2.getRmdyAdapter(home).a(HomeFragment2.getZxjjFooter(home));
                break;
        }
    }
}
