package app.ui2;

public class VarietyUrlLoadTask implements Runnable {
    public final MovieListFragment fragment;
    public final String url;

    public VarietyUrlLoadTask(MovieListFragment fragment, String url) {
        this.fragment = fragment;
        this.url = url;
    }

    @Override
    public void run() {
        try {
            f.G httpClient = new f.G();
            f.J request = new f.J.a_2().a(url).b().a();
            f.m call = httpClient.a(request);
            f.M response = ((f.I) call).a();
            if(response.m()) {
                String jsonString = response.g.o();
                // Message 0 carries the reply; RefreshHandler parses it on the main thread.
                fragment.handler.obtainMessage(0, jsonString).sendToTarget();
            } else {
                response.close();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
