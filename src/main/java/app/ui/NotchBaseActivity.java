/*
 * Wraps each layout a subclass sets inside activity_base, inflating it into a content frame that
 * sits next to a separate notch frame.
 */
package app.ui;


import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import top.caldevex.jumao.R;

public class NotchBaseActivity extends AppCompatActivity {
    public FrameLayout notchContainer;
    public FrameLayout contentContainer;

    @Override
    public void setContentView(int layoutResID) {
        // Only the resource-id overload is replaced. Calling setContentView with a View skips the
        // wrapper and leaves both frame fields null.
        getDelegate().setContentView(R.layout.activity_base);
        this.notchContainer = (FrameLayout) findViewById(R.id.notch_container);
        this.notchContainer.setTag("notch_container");
        this.contentContainer = (FrameLayout) findViewById(R.id.content_container);
        LayoutInflater.from(this).inflate(layoutResID, this.contentContainer, true);
    }
}
