package app.ui2;

/**
 * Fetches the JSON at the fragment's current detailUrl, adds the items to the list for currentTab,
 * and tells the handler which section finished.
 */
public class HomeDataLoader implements Runnable {
    public final HomeFragment2 home;

    public HomeDataLoader(HomeFragment2 home) {
        this.home = home;
    }

    @Override
    public void run() {
        try {
            f.G client = new f.G();
            f.J.a_2 builder = new f.J.a_2();
            builder.a(HomeFragment2.getDetailUrl(home));
            builder.b();
            f.I call = (f.I) client.a(builder.a());
            f.M response = call.a();
            if (response.m()) {
                String json = response.g.o();
                HomeFragment2.loadItems(home, json);
                // Tabs 1, 2, 3 and 4 send messages 1, 4, 2 and 3. HomeMessageHandler relies on
                // this mapping to chain the next section's load.
                if (HomeFragment2.getCurrentTab(home) == 1) {
                    home.handler.sendEmptyMessage(1);
                } else if (HomeFragment2.getCurrentTab(home) == 2) {
                    home.handler.sendEmptyMessage(4);
                } else if (HomeFragment2.getCurrentTab(home) == 3) {
                    home.handler.sendEmptyMessage(2);
                } else if (HomeFragment2.getCurrentTab(home) == 4) {
                    home.handler.sendEmptyMessage(3);
                }
            }
        } catch (Exception e) {
            // Failures are only printed, so no message is sent and the chain stops.
            e.printStackTrace();
        }
    }
}
