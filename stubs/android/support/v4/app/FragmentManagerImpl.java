// Stand-in for the support library's FragmentManagerImpl: runs transactions at once, puts fragment views in their containers.
package android.support.v4.app;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;

public class FragmentManagerImpl extends FragmentManager {
    public Activity mHost;
    public boolean mDestroyed;
    public boolean mExecutingActions;
    public ArrayList<BackStackRecord> mTmpRecords;
    public ArrayList<Boolean> mTmpIsPop;
    private final ArrayList<Fragment> added = new ArrayList<>();
    private int state;

    public FragmentManagerImpl(Activity host) {
        mHost = host;
    }

    @Override
    public FragmentTransaction beginTransaction() {
        return new BackStackRecord(this);
    }

    @Override
    public Fragment findFragmentByTag(String tag) {
        for (Fragment fragment : added) {
            // A null tag throws here, while the support library returns null for it.
            if (tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    public void ensureExecReady(boolean normal) {
        if (mTmpRecords == null) {
            mTmpRecords = new ArrayList<>();
            mTmpIsPop = new ArrayList<>();
        }
    }

    public void removeRedundantOperationsAndExecute(ArrayList<BackStackRecord> records, ArrayList<Boolean> isPop) {
        for (BackStackRecord record : records) {
            run(record);
        }
    }

    public void cleanupExec() {
        mTmpRecords.clear();
        mTmpIsPop.clear();
        mExecutingActions = false;
    }

    public void doPendingDeferredStart() {
    }

    public void burpActive() {
    }

    void run(BackStackRecord record) {
        for (BackStackRecord.Op op : record.ops) {
            Fragment fragment = op.fragment;
            if (op.cmd == BackStackRecord.OP_ADD || op.cmd == BackStackRecord.OP_ATTACH) {
                if (!fragment.added) {
                    add(fragment);
                }
            } else if (op.cmd == BackStackRecord.OP_REMOVE) {
                if (fragment.added) {
                    remove(fragment);
                }
            } else if (op.cmd == BackStackRecord.OP_HIDE || op.cmd == BackStackRecord.OP_SHOW) {
                fragment.hidden = op.cmd == BackStackRecord.OP_HIDE;
                if (fragment.mView != null) {
                    fragment.mView.setVisibility(fragment.hidden ? View.GONE : View.VISIBLE);
                }
            }
        }
    }

    private void add(Fragment fragment) {
        fragment.mFragmentManager = this;
        fragment.added = true;
        added.add(fragment);
        ViewGroup container = mHost.findViewById(fragment.containerId);
        fragment.mView = fragment.onCreateView(LayoutInflater.from(mHost), container, null);
        if (fragment.mView != null) {
            if (fragment.hidden) {
                fragment.mView.setVisibility(View.GONE);
            }
            container.addView(fragment.mView);
        }
        // A fragment added after its host has started or resumed catches up at once. The support
        // library also calls onAttach, onCreate and onActivityCreated first, which this stub never
        // calls.
        if (state >= 1) {
            fragment.onStart();
        }
        if (state >= 2) {
            fragment.onResume();
        }
    }

    private void remove(Fragment fragment) {
        if (state >= 2) {
            fragment.onPause();
        }
        added.remove(fragment);
        fragment.added = false;
        if (fragment.mView != null && fragment.mView.getParent() != null) {
            ((ViewGroup) fragment.mView.getParent()).removeView(fragment.mView);
        }
        fragment.mView = null;
    }

    /** Moves the added fragments to 0 created, 1 started or 2 resumed; leaving resumed calls onPause. */
    public void moveTo(int newState) {
        for (Fragment fragment : new ArrayList<>(added)) {
            if (state < 1 && newState >= 1) {
                fragment.onStart();
            }
            if (state < 2 && newState == 2) {
                fragment.onResume();
            }
            if (state == 2 && newState < 2) {
                fragment.onPause();
            }
        }
        state = newState;
    }
}
