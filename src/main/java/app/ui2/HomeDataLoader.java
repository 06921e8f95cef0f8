package app.ui2;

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
            f.G client = new f.G();
            f.J.a_2 builder = new f.J.a_2();
            builder.a(HomeFragment2.getDetailUrl(home));
            builder.b();
            f.I call = (f.I) client.a(builder.a());
            f.M response = call.a();
            if (response.m()) {
                json = response.g.o();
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
