package app.ui2;

public class VarietyLoadTask implements Runnable {
    public final VarietyFragment fragment;
    public final String url;

    public VarietyLoadTask(VarietyFragment varietyFragment, String str) {
        this.fragment = varietyFragment;
        this.url = str;
    }

    @Override
    public void run() {
        f.m call;
        f.I newCall;
        f.M response;
        try {
            f.G client = new f.G();
            f.J.a_2 builder = new f.J.a_2();
            builder.a(this.url);
            builder.b();
            call = client.a(builder.a());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        newCall = (f.I) call;
        try {
            response = newCall.a();
            // Failures are printed and dropped; nothing is parsed unless response.m() holds.
            if (response.m()) {
                String info = response.g.o();
                // Message 0 carries the reply; VarietyHandler updates the page counters, appends to
                // dataList on the main thread and refreshes the adapter.
                this.fragment.handler.obtainMessage(0, info).sendToTarget();
                return;
            }
            response.close();
            return;
        } catch (Exception e2) {
            e2.printStackTrace();
            return;
        }
    }
}
