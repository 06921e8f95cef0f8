// Stand-in for the Bmob SDK's Dynamic: a second init step with nothing to do here.
package cn.bmob.v3.util;

import android.content.Context;

public class Dynamic {
    public static void m(Context context) {
    }
}
