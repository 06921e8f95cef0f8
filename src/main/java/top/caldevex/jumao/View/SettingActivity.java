/*
 * Shows a settings screen that fills a label with a cache-size string on open and gives the
 * clear-cache row a click listener.
 */
package top.caldevex.jumao.View;

import a.b.h.a.C;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui2.ClearCacheClickListener;

import top.caldevex.jumao.R;

public class SettingActivity extends AppCompatActivity {
    public RelativeLayout clearCacheLayout;
    public TextView cacheSizeText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        C.a(this, true);
        this.clearCacheLayout = (RelativeLayout) findViewById(R.id.rl_clear);
        this.cacheSizeText = (TextView) findViewById(R.id.tv_cache);
        // If filling the size text throws, the stack trace is printed and onCreate goes on, so the
        // clear-cache listener is still attached.
        try {
            this.cacheSizeText.setText(C.a((Context) this));
        } catch (Exception e) {
            e.printStackTrace();
        }
        this.clearCacheLayout.setOnClickListener(new ClearCacheClickListener(this));
    }
}
