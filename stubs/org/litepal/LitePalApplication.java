// Stand-in for LitePal's LitePalApplication: an Application that keeps itself as the static context,
// set when the framework (or Robolectric) attaches it and again in onCreate.
package org.litepal;

import android.app.Application;
import android.content.Context;

public class LitePalApplication extends Application {
    static Context context;

    public static Context getContext() {
        return context;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        context = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }
}
