// Stand-in for the support library's AppCompatActivity/FragmentActivity: support fragment manager and the delegate.
package android.support.v7.app;

import android.support.v4.app.FragmentManagerImpl;
import android.app.Activity;

public class AppCompatActivity extends Activity {
    private final FragmentManagerImpl fragments = new FragmentManagerImpl(this);

    public FragmentManagerImpl getSupportFragmentManager() {
        return fragments;
    }

    public AppCompatDelegate getDelegate() {
        // Returns a new delegate object on each call here; AppCompatActivity returns the same one
        // every time.
        return new AppCompatDelegate();
    }

    /** The content-view part of the AppCompat delegate; installs a layout without the overridable setContentView. */
    public class AppCompatDelegate {
        public void setContentView(int layoutResID) {
            AppCompatActivity.super.setContentView(layoutResID);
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
        fragments.mDestroyed = true;
        fragments.mHost = null;
    }
}
