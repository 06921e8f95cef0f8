/*
 * Lists the current Bmob user's Collection records in a grid with three spans. onCreate builds the
 * RecyclerView and passes the collections list to the adapter. Each onStart empties that list,
 * shows a loading dialog and queries records whose author is the current user, newest update
 * first. Results go to CollectionQueryListener. The static getters expose the list, adapter,
 * dialog and view to other classes.
 */
package top.caldevex.jumao.View;

import a.b.h.a.C;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import app.adapter.CollectionAdapter;
import app.ui2.CollectionItemListener;
import app.ui2.CollectionQueryListener;

import cn.bmob.v3.BmobQuery;
import cn.bmob.v3.BmobUser;

import e.i.b.b.l;
import e.i.b.b.q;
import e.i.b.c.e_2;

import java.util.ArrayList;
import java.util.List;

import top.caldevex.jumao.Colletion.Collection;
import top.caldevex.jumao.MyApplication;
import top.caldevex.jumao.R;
import top.caldevex.jumao.Util.MyGridLayoutManager;

/**
 * 收藏页面
 */
public class CollectionActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public MyGridLayoutManager layoutManager;
    public CollectionAdapter adapter;
    /**
     * Null until the first onStart assigns it.
     */
    public l loadingDialog;
    /**
     * Created once and only cleared, never replaced, so the instance given to the adapter stays
     * the one this field holds.
     */
    public List<Collection> collections = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection);
        C.a(CollectionActivity.this, true);

        //删除全部文本
        TextView deleteall = findViewById(R.id.tv_deleteall);
        //安卓V7扩展包的控件，可实现ListView、GridView
        recyclerView = findViewById(R.id.rv_collection);
        //布局管理器
        layoutManager = new MyGridLayoutManager(MyApplication.getInstance(), 3);
        // The span count of 3 sets how many cells share each row.
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CollectionAdapter(R.layout.grid_collection_item, collections);
        recyclerView.setAdapter(adapter);

        /**
         * 点击事件
         */
        adapter.k=new CollectionItemListener(this);

    }

    @Override
    public void onStart() {
        //清空集合
        collections.clear();
        //加载中
        q showStyle = new q();
        showStyle.a = e_2.Center;//加载时的对话框位置
        l loading = new e.i.b.d.e_2(this).a("加载中...");
        loading.a = showStyle;
        // Kept in the field so getLoadingDialog can return it later.
        loadingDialog = loading.m();
        //获取当前用户
        BmobUser user = BmobUser.getCurrentUser(CollectionActivity.this, BmobUser.class);
        //查询表记录
        BmobQuery<Collection> query = new BmobQuery<Collection>();
        //第一个参数是要查询的表中的列名，第二个参数是要查询的值
        query.addWhereEqualTo("author", user);
        //按修改时间降序排列
        query.order("-updatedAt");
        //查询回调
        query.findObjects(this, new CollectionQueryListener(this));
        // Runs every time the activity becomes visible, so the list is reloaded on each return to
        // this screen.
        super.onStart();
    }

    /**
     * The static accessors take the activity as an argument and return its fields as they stand.
     */
    public static List<Collection> getCollections(CollectionActivity activity) {
        return activity.collections;
    }

    public static CollectionAdapter getAdapter(CollectionActivity activity) {
        return activity.adapter;
    }

    public static l getLoadingDialog(CollectionActivity activity) {
        return activity.loadingDialog;
    }

    public static RecyclerView getRecyclerView(CollectionActivity activity) {
        return activity.recyclerView;
    }
}
