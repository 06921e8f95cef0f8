package app.ui2;

//动漫电影数据加载
public class AnimeUrlLoadTask implements Runnable {
    public final AnimeFragment fragment;
    public final String url;

    public AnimeUrlLoadTask(AnimeFragment fragment, String url) {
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
            if (response.m()) {
                String jsonString = response.g.o();
                // Message 0 carries the reply; AnimeHandler parses it on the main thread, where the
                // adapter reads items.
                fragment.handler.obtainMessage(0, jsonString).sendToTarget();
            } else {
                response.close();
            }
        } catch (Exception e){
            e.printStackTrace();
        }
    }
}
