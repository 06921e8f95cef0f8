package app.ui2;

import top.caldevex.jumao.Bean.JuMaoBean;

public class VarietyLoadMoreTask implements Runnable {
    public final VarietyFragment fragment;

    public VarietyLoadMoreTask(VarietyFragment varietyFragment) {
        this.fragment = varietyFragment;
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
            // currentPage is read when the task runs, and loadNextPage raises it first, so a page
            // of 1 becomes a request ending "t=3&pg=2".
            builder.a(append.append(VarietyFragment.getServerAddress(this.fragment)).append("/api.php/provide/vod/?ac=detail&t=3&pg=").append(VarietyFragment.getCurrentPage(this.fragment)).toString());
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
                // Results go to pendingList, which getDataList returns, not to the shown list;
                // message 1 has VarietyHandler show them on the main thread.
                for (JuMaoBean.ListBean add : new e.h.b.p().a(info, JuMaoBean.class).getList()) {
                    VarietyFragment.getDataList(this.fragment).add(add);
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
