/*
 * Builds the home screen's tab strip and category pager and wires its search icon to
 * SearchClickListener.
 */
package app.ui2;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.listener.PageSelectListener;
import top.caldevex.jumao.R;

/**
 * 首页封装
 */
public class HomeFragment extends Fragment {
    public ImageView searchIcon;
    public TabLayout tabLayout;
    public ViewPager viewPager;
    public CategoryPagerAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home,container,false);

        searchIcon = view.findViewById(R.id.iv_main_search);
        viewPager = view.findViewById(R.id.viewPager);
        adapter = new CategoryPagerAdapter(mFragmentManager);//创建适配器
        viewPager.setAdapter(adapter);
        tabLayout = view.findViewById(R.id.tabLayout);
        // setupWithViewPager takes its tabs from the adapter already set on viewPager and keeps
        // tab and page selection in step, so the adapter must be set first.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.setTabIndicatorFullWidth(false);

        //标题栏切换
        PageSelectListener tabListener = new HomeTabListener(this);
        // Stores a HomeTabListener for this fragment in the static field C.o. That listener moves
        // viewPager to whatever position it is given.
        a.b.h.a.C.o = tabListener;

        searchIcon.setOnClickListener(new SearchClickListener(this));


        return view;
    }

    public static ViewPager getViewPager(HomeFragment home) {
        return home.viewPager;
    }


}
