// Stand-in for the support library's Fragment: onCreateView, onStart/onResume/onPause, its view and its manager.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public boolean mCalled;
    public View mView;
    public FragmentManagerImpl mFragmentManager;
    boolean added;
    boolean hidden;
    int containerId;
    String tag;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onStart() {
        mCalled = true;
    }

    public void onResume() {
        mCalled = true;
    }

    public void onPause() {
        mCalled = true;
    }

    public Activity getActivity() {
        return mFragmentManager == null ? null : mFragmentManager.mHost;
    }

    public Context getContext() {
        return getActivity();
    }

    public void startActivity(Intent intent) {
        getActivity().startActivity(intent);
    }

    /**
     * Ignores its argument, while the support library records menu visibility; setUserVisibleHint
     * below likewise drops the hint that the library keeps.
     */
    public void setMenuVisibility(boolean menuVisible) {
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
    }

    public boolean isAdded() {
        return added;
    }
}
