// Stand-in for the support library's FragmentManagerImpl: runs transactions at once, puts fragment views in their containers.
package a.b.g.a;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import java.util.ArrayList;

public class v extends o {
    public Activity q;
    public boolean x;
    public boolean f;
    public ArrayList<c_2> A;
    public ArrayList<Boolean> B;
    private final ArrayList<i> added = new ArrayList<>();
    private int state;

    public v(Activity host) {
        q = host;
    }

    @Override
    public B a() {
        return new c_2(this);
    }

    @Override
    public i a(String tag) {
        for (i fragment : added) {
            if (tag.equals(fragment.tag)) {
                return fragment;
            }
        }
        return null;
    }

    public void c(boolean normal) {
        if (A == null) {
            A = new ArrayList<>();
            B = new ArrayList<>();
        }
    }

    public void c(ArrayList<c_2> records, ArrayList<Boolean> isPop) {
        for (c_2 record : records) {
            run(record);
        }
    }

    public void g() {
        A.clear();
        B.clear();
        f = false;
    }

    public void o() {
    }

    public void e() {
    }

    void run(c_2 record) {
        for (c_2.a_2 op : record.ops) {
            i fragment = op.fragment;
            if (op.cmd == 1 || op.cmd == 7) {
                if (!fragment.added) {
                    add(fragment);
                }
            } else if (op.cmd == 3) {
                if (fragment.added) {
                    remove(fragment);
                }
            } else if (op.cmd == 4 || op.cmd == 5) {
                fragment.hidden = op.cmd == 4;
                if (fragment.K != null) {
                    fragment.K.setVisibility(fragment.hidden ? View.GONE : View.VISIBLE);
                }
            }
        }
    }

    private void add(i fragment) {
        fragment.t = this;
        fragment.added = true;
        added.add(fragment);
        ViewGroup container = q.findViewById(fragment.containerId);
        fragment.K = fragment.a(LayoutInflater.from(q), container, null);
        if (fragment.K != null) {
            if (fragment.hidden) {
                fragment.K.setVisibility(View.GONE);
            }
            container.addView(fragment.K);
        }
        if (state >= 1) {
            fragment.x();
        }
        if (state >= 2) {
            fragment.y();
        }
    }

    private void remove(i fragment) {
        if (state >= 2) {
            fragment.z();
        }
        added.remove(fragment);
        fragment.added = false;
        if (fragment.K != null && fragment.K.getParent() != null) {
            ((ViewGroup) fragment.K.getParent()).removeView(fragment.K);
        }
        fragment.K = null;
    }

    /** Moves the added fragments to 0 created, 1 started (x) or 2 resumed (y); leaving resumed calls z. */
    public void moveTo(int newState) {
        for (i fragment : new ArrayList<>(added)) {
            if (state < 1 && newState >= 1) {
                fragment.x();
            }
            if (state < 2 && newState == 2) {
                fragment.y();
            }
            if (state == 2 && newState < 2) {
                fragment.z();
            }
        }
        state = newState;
    }
}
