// Stand-in for the support library's Fragment: onCreateView a(..), lifecycle x/y/z (start/resume/pause), view K, manager t.
package a.b.g.a;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class i {
    public boolean I;
    public View K;
    public v t;
    boolean added;
    boolean hidden;
    int containerId;
    String tag;

    public View a(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void x() {
        I = true;
    }

    public void y() {
        I = true;
    }

    public void z() {
        I = true;
    }

    public Activity h() {
        return t == null ? null : t.q;
    }

    public Context e() {
        return h();
    }

    public void a(Intent intent) {
        h().startActivity(intent);
    }

    public void d(boolean menuVisible) {
    }

    public void e(boolean isVisibleToUser) {
    }

    public boolean r() {
        return added;
    }
}
