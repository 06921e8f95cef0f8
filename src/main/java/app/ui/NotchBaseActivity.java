package app.ui;

import a.b.h.a.m;

import android.view.LayoutInflater;
import android.widget.FrameLayout;

import top.caldevex.jumao.R;

public class NotchBaseActivity extends m {
    public FrameLayout notchContainer;
    public FrameLayout contentContainer;

    @Override
    public void setContentView(int layoutResID) {
        h().b(R.layout.activity_base);
        this.notchContainer = (FrameLayout) findViewById(R.id.notch_container);
        this.notchContainer.setTag("notch_container");
        this.contentContainer = (FrameLayout) findViewById(R.id.content_container);
        LayoutInflater.from(this).inflate(layoutResID, this.contentContainer, true);
    }
}
