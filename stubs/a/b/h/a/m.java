// Stand-in for the support library's AppCompatActivity/FragmentActivity: fragment manager d(), delegate h().
package a.b.h.a;

import a.b.g.a.v;
import android.app.Activity;

public class m extends Activity {
    private final v fragments = new v(this);

    public v d() {
        return fragments;
    }

    public Delegate h() {
        return new Delegate();
    }

    /** The content-view part of the AppCompat delegate; installs a layout without the overridable setContentView. */
    public class Delegate {
        public void b(int layoutResID) {
            m.super.setContentView(layoutResID);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.moveTo(1);
    }

    @Override
    protected void onResume() {
        super.onResume();
        fragments.moveTo(2);
    }

    @Override
    protected void onPause() {
        super.onPause();
        fragments.moveTo(1);
    }

    @Override
    protected void onStop() {
        super.onStop();
        fragments.moveTo(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragments.x = true;
        fragments.q = null;
    }
}
