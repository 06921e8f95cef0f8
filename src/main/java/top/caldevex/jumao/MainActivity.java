/*
 * Main screen that hosts HomeFragment and MeFragment under a bottom navigation bar. onCreate
 * builds the fragment list before wiring navigation, and switchFragment changes the visible entry
 * by index while currentIndex tracks it. It then reads the first ConfigurationBean row to show an
 * announcement once per flag, with the flag tracked in SwitchBean, and an update prompt when a
 * newer version is configured. A back press must be repeated within 2 seconds to exit.
 */
package top.caldevex.jumao;

import a.b.h.a.C;

import android.os.Bundle;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.BackStackRecord;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AlertController;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.KeyEvent;

import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;

import app.ui.DismissCancelListener;
import app.ui.DismissClickListener;
import app.ui.DownloadConfirmListener;
import app.ui.NavItemSelectListener;
import app.main.core.util.helper.AppPermissionHelper;
import app.ui2.HomeFragment;
import app.ui2.MeFragment;

import java.util.ArrayList;
import java.util.List;

import org.litepal.Operator;

import top.caldevex.jumao.Bean.ConfigurationBean;
import top.caldevex.jumao.Bean.SwitchBean;

public class MainActivity extends AppCompatActivity {
    public BottomNavigationView bottomNavigation;
    public List<Fragment> fragments;
    /**
     * Index into fragments of the one on screen; it starts at 0, so the first switchFragment(0)
     * uses HomeFragment as both outgoing and incoming.
     */
    public int currentIndex;
    /**
     * Milliseconds of the last hint-showing back press; 0 at start, so the first press never
     * exits.
     */
    public long lastBackPressTime;

    public void setupBottomNavigation() {
        bottomNavigation = findViewById(R.id.bv_bottomNavigation);
        bottomNavigation.setOnNavigationItemSelectedListener(new NavItemSelectListener(this));
    }

    /**
     * Index 0 is HomeFragment and 1 is MeFragment; any other select makes fragments.get throw.
     */
    public void initFragments() {
        fragments = new ArrayList<>();
        fragments.add(new HomeFragment());
        fragments.add(new MeFragment());
        switchFragment(0);
    }

    public final void switchFragment(int select) {
        FragmentTransaction transaction=getSupportFragmentManager().beginTransaction();
        Fragment to = fragments.get(select);
        Fragment from=fragments.get(currentIndex);
        // Updated before the transaction commits, so the next call treats select as the outgoing
        // fragment.
        currentIndex=select;
        ((BackStackRecord) transaction).addOp(new BackStackRecord.Op(4,from));
        // When isAdded() is false, the target is added to ll_frameLayout in the same transaction, before
        // it is shown.
        if (!to.isAdded()) {
            // Op 3 on the target is placed in its own transaction and committed before the main
            // one adds the target.
            BackStackRecord removeTransaction = (BackStackRecord) getSupportFragmentManager().beginTransaction();
            removeTransaction.addOp(new BackStackRecord.Op(3,to));
            removeTransaction.commitInternal(false);
            ((BackStackRecord) transaction).doAddOp(R.id.ll_frameLayout, to,null, 1);
        }
        ((BackStackRecord) transaction).addOp(new BackStackRecord.Op(5,to));
        ((BackStackRecord) transaction).commitInternal(true);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        C.a(this, true);
        UMConfigure.init(this, "YOUR_UMENG_APPKEY", "gfl", 1, null);
        AppPermissionHelper.INSTANCE.request(this, 102);
        initFragments();
        setupBottomNavigation();
        // get(0) throws IndexOutOfBoundsException when no ConfigurationBean row exists, and each
        // Operator.findAll here queries the table again.
        int flag = Operator.findAll(ConfigurationBean.class).get(0).getFlag();
        String ggmsg = Operator.findAll(ConfigurationBean.class).get(0).getGgmsg();
            // Example: on first launch no SwitchBean row exists, so one is saved and the
            // announcement shows. If the flag later moves from 3 to 4, no row matches 4, so the
            // stored row is rewritten and the announcement shows again.
            if (Operator.findAll(SwitchBean.class).size() == 0) {
                SwitchBean switchBean = new SwitchBean();
                switchBean.setFlag(flag);
                switchBean.save();
                showAnnouncement(ggmsg);
            } else {
                if (Operator.where("flag = ?", flag + "").find(SwitchBean.class).size() == 0) {
                    // Updates the row with id 1 instead of inserting a new one, so the table does
                    // not grow on later flag changes.
                    SwitchBean switchBean = Operator.find(SwitchBean.class, 1);
                    switchBean.setFlag(flag);
                    switchBean.save();
                    showAnnouncement(ggmsg);
                }
            }
        double version=Operator.findAll(ConfigurationBean.class).get(0).getVersion();
        String updatemsg=Operator.findAll(ConfigurationBean.class).get(0).getUpdatemsg();
        String updateurl=Operator.findAll(ConfigurationBean.class).get(0).getUpdateurl();
        // Double.parseDouble throws if C.b(this) does not return a plain number.
        double currentVersion=Double.parseDouble(C.b(this));
        if(version>currentVersion){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            AlertController.AlertParams params = builder.P;
            params.mTitle = "检测到更新";
            params.mMessage = updatemsg;
            params.mPositiveButtonText = "更新";
            params.mPositiveButtonListener = new DownloadConfirmListener(this,updateurl);
            //取消
            params.mNegativeButtonText = "下次提醒";
            params.mNegativeButtonListener = new DismissCancelListener(this);
            // Not cancelable, so neither back nor an outside touch closes it; only its buttons
            // can.
            params.mCancelable = false;
            builder.show();
        }
    }

    public static void selectFragment(MainActivity activity, int select) {
        activity.switchFragment(select);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //点击返回键退出程序
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Example: presses at 10000 and 11500 ms differ by 1500, which is not over 2000, so
            // the app exits; presses 2500 ms apart only repeat the hint and reset the time.
            if ((System.currentTimeMillis() - lastBackPressTime) > 2000) {
                //如果两次按下的时间差小于2秒，则退出程序，否则不退出
                C.c(MyApplication.getInstance(), "再按一次退出");
                lastBackPressTime = System.currentTimeMillis();
            } else {
                finish();
                System.exit(0);
            }
            // Returning true consumes the back key, so default handling does not also close the
            // activity.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public final void showAnnouncement(String ggmsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        AlertController.AlertParams params = builder.P;
        params.mTitle = "公告";
        params.mMessage = ggmsg;
        params.mPositiveButtonText = "确定";
        params.mPositiveButtonListener = new DismissClickListener(this);
        params.mCancelable = false;
        builder.show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Paired with onResume so the analytics SDK can time each visit to this screen.
        MobclickAgent.onPause(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }
}
