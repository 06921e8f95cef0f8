/*
 * Lists the playback history rows stored locally in HistoryBean. onCreate loads every row into a
 * HistoryAdapter, adds an empty-state layout when there are none, and wires the clear-all button.
 * onResume queries the rows again each time the page returns.
 */
package top.caldevex.jumao.View;

import a.b.h.a.C;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import app.adapter.HistoryAdapter;
import app.ui2.ClearHistoryClickListener;

import java.util.ArrayList;
import java.util.List;

import org.litepal.Operator;

import top.caldevex.jumao.Bean.HistoryBean;
import top.caldevex.jumao.R;

/**
 * 最近播放活动
 */
public class HistoryActivity extends AppCompatActivity {
    public RecyclerView historyRecycler;
    public LinearLayoutManager historyLayoutManager;
    public HistoryAdapter historyAdapter;
    public TextView deleteAllView;
    /**
     * Replaced in onCreate by the query result; onResume gives the adapter a new query result
     * instead of updating this list.
     */
    public List<HistoryBean> historyItems = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_history);
        C.a(this, true);
        deleteAllView = (TextView) findViewById(R.id.tv_deleteall); //清空历史记录
        historyRecycler = (RecyclerView) findViewById(R.id.rv_history); //历史播放列表
        // 加载样式管理器
        historyLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        historyLayoutManager.b(true);
        historyLayoutManager.a(true);
        historyRecycler.setLayoutManager(historyLayoutManager);

        // 读取本地播放记录
        historyItems = Operator.findAll(HistoryBean.class);

        historyAdapter = new HistoryAdapter(R.layout.history_item, historyItems);
        historyRecycler.setAdapter(historyAdapter);

        // 没有播放记录时显示空视图
        if (historyItems.size() == 0) {
            // This check runs only on creation, against the rows read just above.
            historyAdapter.b(R.layout.history_view, (ViewGroup) historyRecycler.getParent());
        }

        // 删除按钮
        deleteAllView.setOnClickListener(new ClearHistoryClickListener(this));
    }

    /**
     * 返回页面时刷新播放记录
     */
    @Override
    public void onResume() {
        // Rows are read again before super.onResume, so the adapter gets records saved while this
        // page was hidden.
        historyAdapter.a(Operator.findAll(HistoryBean.class));

        super.onResume();
    }

    /**
     * Static accessors that give code holding this activity access to its adapter and list.
     */
    public static HistoryAdapter getHistoryAdapter(HistoryActivity activity) {
        return activity.historyAdapter;
    }

    public static RecyclerView getHistoryRecycler(HistoryActivity activity) {
        return activity.historyRecycler;
    }
}
