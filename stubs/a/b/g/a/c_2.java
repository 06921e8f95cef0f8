// Stand-in for the support library's BackStackRecord: ops (1 add, 3 remove, 4 hide, 5 show, 7 attach), run by its manager.
package a.b.g.a;

import java.util.ArrayList;

public class c_2 extends B {
    public boolean i;
    public v a_4;
    final ArrayList<a_2> ops = new ArrayList<>();

    c_2(v manager) {
        a_4 = manager;
    }

    public static final class a_2 {
        final int cmd;
        final i fragment;

        public a_2(int cmd, i fragment) {
            this.cmd = cmd;
            this.fragment = fragment;
        }
    }

    public void a(a_2 op) {
        ops.add(op);
    }

    public void a(int containerViewId, i fragment, String tag, int opcmd) {
        fragment.containerId = containerViewId;
        fragment.tag = tag;
        a(new a_2(opcmd, fragment));
    }

    @Override
    public B a(i fragment) {
        a(new a_2(7, fragment));
        return this;
    }

    public void a(boolean allowStateLoss) {
        a_4.run(this);
    }

    public boolean a(ArrayList<c_2> records, ArrayList<Boolean> isPop) {
        records.add(this);
        isPop.add(false);
        return true;
    }
}
