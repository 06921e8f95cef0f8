/*
 * Runs a keyword search against a configured server and keeps a short history of past keywords.
 * onCreate reads the server from the first stored ConfigurationBean and binds two grids: results
 * in three columns and history in four. A tap on the search button clears old results, builds a
 * request URL and hands it to the app's downloader through SearchLoadTask. The response text is
 * expected back in parseResults, and the keyword is stored in the history table. The public static
 * methods let other objects read and change this activity's fields and call its steps.
 */
package top.caldevex.jumao.View;

import a.b.h.a.C;

import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.Gson;

import app.adapter.VodAdapter;
import app.adapter.SearchHistoryAdapter;
import app.ui2.SearchClearClickListener;
import app.ui2.SearchLoadTask;
import app.ui2.SearchEmptyViewRunnable;
import app.ui2.SearchHistoryClickListener;
import app.ui2.SearchEditorActionListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.litepal.Operator;

import top.caldevex.jumao.Bean.ConfigurationBean;
import top.caldevex.jumao.Bean.JuMaoBean;
import top.caldevex.jumao.Bean.SearchHistoryBean;
import top.caldevex.jumao.MyApplication;
import top.caldevex.jumao.R;
import top.caldevex.jumao.Util.MyGridLayoutManager;

public class SearchActivity extends AppCompatActivity implements View.OnClickListener {
    public ImageView searchButton;
    public EditText searchEdit;
    public ImageView searchClearIcon;
    public RecyclerView searchRecycler;
    public MyGridLayoutManager searchLayoutManager;
    public VodAdapter searchAdapter;
    public RecyclerView historyRecycler;
    public MyGridLayoutManager historyLayoutManager;
    public SearchHistoryAdapter historyAdapter;
    public List<JuMaoBean.ListBean> resultList = new ArrayList();
    public List<SearchHistoryBean> historyList = new ArrayList<>();
    public String keyword;
    public String server;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        C.a(this, true);
        // Takes row 0 of the ConfigurationBean table, so an empty table throws here before any
        // view is bound.
        this.server = ((ConfigurationBean) Operator.findAll(ConfigurationBean.class, new long[0]).get(0)).getServer();
        this.searchClearIcon = (ImageView) findViewById(R.id.iv_scqb);
        this.searchEdit = (EditText) findViewById(R.id.et_search);
        this.searchButton = (ImageView) findViewById(R.id.iv_search);
        this.searchButton.setOnClickListener(this);
        this.searchRecycler = (RecyclerView) findViewById(R.id.rv_search);
        this.searchLayoutManager = new MyGridLayoutManager(this, 3);
        this.searchRecycler.setLayoutManager(this.searchLayoutManager);
        this.searchEdit.setOnEditorActionListener(new SearchEditorActionListener(this));
        this.searchClearIcon.setOnClickListener(new SearchClearClickListener(this));
        this.searchAdapter = new VodAdapter(R.layout.grid_item, this.resultList);
        this.searchRecycler.setAdapter(this.searchAdapter);
        this.historyRecycler = (RecyclerView) findViewById(R.id.rv_ssls);
        this.historyLayoutManager = new MyGridLayoutManager(this, 4);
        this.historyRecycler.setLayoutManager(this.historyLayoutManager);
        this.historyList.addAll(Operator.findAll(SearchHistoryBean.class, new long[0]));
        // The rows are loaded into historyList in stored order and then reversed, so the entry
        // saved last is shown first.
        Collections.reverse(this.historyList);
        this.historyAdapter = new SearchHistoryAdapter(R.layout.search_history_item, this.historyList);
        this.historyRecycler.setAdapter(this.historyAdapter);
        SearchHistoryAdapter searchHistoryAdapter = this.historyAdapter;
        // The click listener for history items gets this activity so that it can use the static
        // helpers below.
        searchHistoryAdapter.i = new SearchHistoryClickListener(this);
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        if (v.getId() == R.id.iv_search) {
            if (this.searchEdit.getText().length() > 0) {
                // The keyword is copied before the edit box is cleared; searchData and
                // recordSearch both read this field rather than the box.
                this.keyword = this.searchEdit.getText().toString();
                VodAdapter vodAdapter = this.searchAdapter;
                vodAdapter.b(R.layout.loading_view, (ViewGroup) this.searchRecycler.getParent());
                this.searchEdit.setText("");
                // Old results are dropped before the request so that new matches are not appended
                // to the last search.
                this.resultList.clear();
                searchData();
                recordSearch(this.keyword);
                return;
            }
            C.c(MyApplication.getInstance(), "搜索内容为空");
        }
    }

    public final void searchData() {
        d.a.a.b_2 downloader = MyApplication.getInstance().getDownloader();
        downloader.a().a = "搜索数据";
        downloader.a().c = new d.a.a.c.b_2();
        StringBuilder str = new StringBuilder("http://");
        str.append(this.server);
        str.append("/api.php/provide/vod/?ac=detail&wd=");
        str.append(Uri.encode(this.keyword));
        downloader.execute(new SearchLoadTask(this, str.toString()));
    }

    public final void parseResults(String result) {
        // Every ListBean in the parsed list is appended to resultList, which is the same list the
        // results adapter was built with.
        for (JuMaoBean.ListBean rb : new Gson().fromJson(result, JuMaoBean.class).getList()) {
            this.resultList.add(rb);
        }
        if (this.resultList.size() == 0) {
            // The empty view is posted with runOnUiThread so that it runs on the main thread even
            // when parsing runs elsewhere.
            runOnUiThread(new SearchEmptyViewRunnable(this));
        }
    }

    public final void recordSearch(String key) {
        boolean is_repeat = false;
        // A keyword that is already stored is skipped, so each text appears in the history at most
        // once.
        if (Operator.select("text").where("text = ?", key).find(SearchHistoryBean.class).size() > 0) {
            is_repeat = true;
        }
        if (!is_repeat) {
            // Keep at most eight entries: drop the oldest one before saving a new keyword
            if (Operator.findAll(SearchHistoryBean.class, new long[0]).size() >= 8) {
                // Index 7 of the newest-first historyList is the eighth entry, which is the oldest
                // one when the table holds exactly eight rows.
                Operator.delete(SearchHistoryBean.class, this.historyList.get(7).getId());
            }
            refreshHistory();
        }
    }

    public final void refreshHistory() {
        Operator.getDatabase();
        SearchHistoryBean searchHistoryBean = new SearchHistoryBean();
        // The row is saved from the keyword field and not from the key argument, so callers must
        // set keyword first, as onClick does.
        searchHistoryBean.setText(this.keyword);
        searchHistoryBean.save();
        this.historyList.clear();
        this.historyAdapter.a((Collection) Operator.findAll(SearchHistoryBean.class, new long[0]));
        // Reversing historyList after the reload relies on the adapter holding this same list, as
        // it was passed in onCreate, which keeps the newest-first order.
        Collections.reverse(this.historyList);
    }

    public static String setKeyword(SearchActivity activity, String keyword) {
        activity.keyword = keyword;
        // Returns the value it stored, so a caller can set the keyword and use it in one
        // expression.
        return keyword;
    }

    public static List getHistoryList(SearchActivity activity) {
        return activity.historyList;
    }

    public static EditText getSearchEdit(SearchActivity activity) {
        return activity.searchEdit;
    }

    public static void doRecordSearch(SearchActivity activity, String key) {
        activity.recordSearch(key);
    }

    public static String getKeyword(SearchActivity activity) {
        return activity.keyword;
    }

    public static void doParseResults(SearchActivity activity, String result) {
        activity.parseResults(result);
    }

    public static RecyclerView getSearchRecycler(SearchActivity activity) {
        return activity.searchRecycler;
    }

    public static VodAdapter getSearchAdapter(SearchActivity activity) {
        return activity.searchAdapter;
    }

    public static List getResultList(SearchActivity activity) {
        return activity.resultList;
    }

    public static void doSearchData(SearchActivity activity) {
        activity.searchData();
    }

    public static SearchHistoryAdapter getHistoryAdapter(SearchActivity activity) {
        return activity.historyAdapter;
    }
}
