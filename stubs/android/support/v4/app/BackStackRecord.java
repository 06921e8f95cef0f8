// Stand-in for the support library's BackStackRecord: ops (1 add, 3 remove, 4 hide, 5 show, 7 attach), run by its manager.
package android.support.v4.app;

import java.util.ArrayList;

public class BackStackRecord extends FragmentTransaction {
    static final int OP_ADD = 1;
    static final int OP_REMOVE = 3;
    static final int OP_HIDE = 4;
    static final int OP_SHOW = 5;
    static final int OP_ATTACH = 7;

    public boolean mCommitted;
    public FragmentManagerImpl mManager;
    final ArrayList<Op> ops = new ArrayList<>();

    BackStackRecord(FragmentManagerImpl manager) {
        mManager = manager;
    }

    public static final class Op {
        final int cmd;
        final Fragment fragment;

        public Op(int cmd, Fragment fragment) {
            this.cmd = cmd;
            this.fragment = fragment;
        }
    }

    public void addOp(Op op) {
        ops.add(op);
    }

    public void doAddOp(int containerViewId, Fragment fragment, String tag, int opcmd) {
        fragment.containerId = containerViewId;
        fragment.tag = tag;
        addOp(new Op(opcmd, fragment));
    }

    @Override
    public FragmentTransaction attach(Fragment fragment) {
        addOp(new Op(OP_ATTACH, fragment));
        return this;
    }

    public void commitInternal(boolean allowStateLoss) {
        // Runs the ops at once and ignores allowStateLoss; the support library queues the commit
        // to run later and returns a back stack index.
        mManager.run(this);
    }

    public boolean generateOps(ArrayList<BackStackRecord> records, ArrayList<Boolean> isPop) {
        records.add(this);
        isPop.add(false);
        return true;
    }
}
