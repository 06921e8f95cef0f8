/*
 * Runs the app the way the start command shows it, repeating startApp's steps by hand so each
 * screen can be printed and saved as it appears. Native graphics mode lets shot() draw real pixels
 * instead of blank bitmaps.
 */
package top.caldevex.jumao;

import android.app.Activity;
import android.app.Dialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start command (see README): the Application is up, then the launcher activity starts and each
 * activity the app starts in turn, until the main screen. Prints each screen and saves target/screens/*.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
    @Test
    public void start() throws Exception {
        Harness.servers();
        Harness.runStartedServices();
        Activity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        Harness.show(activity);
        while (!(activity instanceof MainActivity)) {
            Activity started = null;
            for (int i = 0; i < 200 && started == null; i++) {
                Harness.pass(50);
                started = Harness.next(activity);
            }
            if (started == null) throw new AssertionError("no screen after " + activity.getClass().getSimpleName());
            // Pauses of 1500 ms per screen and 3000 ms on the main screen let images and dialogs
            // load before each picture, and a dialog still showing at the end gets its own
            // picture.
            Harness.pass(1500);
            Harness.show(activity = started);
        }
        Harness.pass(3000);
        Harness.show(activity);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) Harness.show(dialog, "MainActivity-dialog");
    }
}
