package app.ui2;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Fetches the JSON at the fragment's current detailUrl and hands it to the handler, which adds the
 * items to the list for currentTab, with the section that finished.
 */
public class HomeDataLoader implements Runnable {
    public final HomeFragment2 home;

    public HomeDataLoader(HomeFragment2 home) {
        this.home = home;
    }

    @Override
    public void run() {
        String json = null;
        try {
            OkHttpClient client = new OkHttpClient();
            Request.Builder builder = new Request.Builder();
            builder.url(HomeFragment2.getDetailUrl(home));
            builder.get();
            Call call = client.newCall(builder.build());
            Response response = call.execute();
            if (response.isSuccessful()) {
                json = response.body().string();
            } else {
                response.close();
            }
        } catch (Exception e) {
            // Failures are only printed; the section gets no items and the chain goes on.
            e.printStackTrace();
        }
        // Tabs 1, 2, 3 and 4 send messages 1, 4, 2 and 3 with the reply. HomeMessageHandler relies
        // on this mapping to chain the next section's load.
        if (HomeFragment2.getCurrentTab(home) == 1) {
            home.handler.obtainMessage(1, json).sendToTarget();
        } else if (HomeFragment2.getCurrentTab(home) == 2) {
            home.handler.obtainMessage(4, json).sendToTarget();
        } else if (HomeFragment2.getCurrentTab(home) == 3) {
            home.handler.obtainMessage(2, json).sendToTarget();
        } else if (HomeFragment2.getCurrentTab(home) == 4) {
            home.handler.obtainMessage(3, json).sendToTarget();
        }
    }
}
