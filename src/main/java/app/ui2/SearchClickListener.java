package app.ui2;

import android.content.Intent;
import android.view.View;

import top.caldevex.jumao.MyApplication;
import top.caldevex.jumao.View.SearchActivity;

public class SearchClickListener implements View.OnClickListener {
    public final HomeFragment home;

    public SearchClickListener(HomeFragment home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        //进入搜索功能
        Intent searchIntent = new Intent(MyApplication.getInstance(), SearchActivity.class);
        // The intent is built from the application instance but handed to home.startActivity().
        home.startActivity(searchIntent);
    }
}
