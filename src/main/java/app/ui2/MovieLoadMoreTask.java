package app.ui2;

import top.caldevex.jumao.Bean.JuMaoBean;

public class MovieLoadMoreTask implements Runnable {
    public final DramaFragment fragment;

    public MovieLoadMoreTask(DramaFragment dramaFragment) {
        this.fragment = dramaFragment;
    }

    @Override
    public void run() {
        f.m call;
        f.I newCall;
        f.M response;
        try {
            f.G client = new f.G();
            f.J.a_2 builder = new f.J.a_2();
            StringBuilder append = new StringBuilder().append("http://");
            // Uses whatever currentPage holds when the task runs, so 2 gives a request ending
            // "t=13&pg=2".
            builder.a(append.append(DramaFragment.getServer2(this.fragment)).append("/api.php/provide/vod/?ac=detail&t=13&pg=").append(DramaFragment.getCurrentPage(this.fragment)).toString());
            builder.b();
            call = client.a(builder.a());
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        newCall = (f.I) call;
        try {
            response = newCall.a();
            if (response.m()) {
                String info = response.g.o();
                // Results are staged through getPendingItems; message 1 has the fragment's handler
                // show them.
                for (JuMaoBean.ListBean add : new e.h.b.p().a(info, JuMaoBean.class).getList()) {
                    DramaFragment.getPendingItems(this.fragment).add(add);
                }
                return;
            }
            response.close();
            return;
        } catch (Exception e2) {
            e2.printStackTrace();
            return;
        } finally {
            this.fragment.handler.sendEmptyMessage(1);
        }
    }
}
