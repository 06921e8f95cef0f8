/*
 * Builds the "me" screen: menu cards and rows each wired to a listener holding this fragment, the
 * QQ group name, group key and share text from the first ConfigurationBean row, and a horizontal
 * list of stored HistoryBean rows. onCreateView creates the views, layout manager and adapter.
 * onStart then reloads the history into that adapter and passes the last index to the layout
 * manager, so it relies on onCreateView having run. The inner LoginPopup and RegisterPopup bind
 * their buttons when j() runs, and each keeps a dialog slot for its listeners.
 */
package app.ui2;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bmob.v3.BmobUser;

import java.util.ArrayList;
import java.util.List;

import org.litepal.Operator;

import top.caldevex.jumao.Bean.ConfigurationBean;
import top.caldevex.jumao.Bean.HistoryBean;
import top.caldevex.jumao.MyApplication;
import top.caldevex.jumao.R;

import app.adapter.MeHistoryAdapter;

//我的
public class MeFragment extends Fragment {
    private LinearLayout watchHistoryLayout;  //我的界面Layout
    private LinearLayout playHistoryLayout;
    private LinearLayout settingsLayout;
    private LinearLayout aboutLayout;
    private LinearLayout disclaimerLayout;
    private LinearLayout qqGroupLayout;
    private LinearLayout shareLayout;

    private CardView settingsCard;  //各个按钮卡片
    private CardView clearCacheCard;
    private CardView accountCard;

    private TextView qqGroupText;
    private TextView userNameText;

    private RecyclerView historyRecycler;
    private MeHistoryAdapter historyAdapter;
    private LinearLayoutManager layoutManager;

    private List<HistoryBean> historyList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_me, container, false);
        watchHistoryLayout = (LinearLayout) view.findViewById(R.id.ll_scjl);
        playHistoryLayout = (LinearLayout) view.findViewById(R.id.ll_bfls);
        settingsLayout = (LinearLayout) view.findViewById(R.id.ll_rjsz);
        aboutLayout =  (LinearLayout) view.findViewById(R.id.ll_gyrj);
        disclaimerLayout = (LinearLayout) view.findViewById(R.id.ll_mzsm);
        qqGroupLayout = (LinearLayout) view.findViewById(R.id.ll_qqqun);
        shareLayout = (LinearLayout) view.findViewById(R.id.ll_fxrj);

        settingsCard = (CardView) view.findViewById(R.id.card_rjsz);
        clearCacheCard =  (CardView) view.findViewById(R.id.cv_cl);
        accountCard = (CardView) view.findViewById(R.id.cv_zc);

        qqGroupText = view.findViewById(R.id.tv_qqqun);
        userNameText = view.findViewById(R.id.tv_user);

        // The name label is set only when a Bmob user is signed in; otherwise it keeps the text
        // from the layout.
        BmobUser bu = BmobUser.getCurrentUser(getActivity());
        if (bu != null) {
            userNameText.setText(bu.getUsername());
        }

        // Each card or row gets its own listener instance holding this fragment, e.g. the account
        // card gets LoginClickListener and the clear-cache card gets LogoutClickListener.
        accountCard.setOnClickListener(new LoginClickListener(this));
        settingsCard.setOnClickListener(new RegisterClickListener(this));
        clearCacheCard.setOnClickListener(new LogoutClickListener(this));
        watchHistoryLayout.setOnClickListener(new CollectionClickListener(this));
        playHistoryLayout.setOnClickListener(new HistoryClickListener(this));
        aboutLayout.setOnClickListener(new AboutClickListener(this));
        settingsLayout.setOnClickListener(new SettingClickListener(this));
        disclaimerLayout.setOnClickListener(new DisclaimerClickListener(this));

        // All three settings come from the first ConfigurationBean row, read by three separate
        // findAll calls; an empty table makes get(0) throw.
        String qqName = Operator.findAll(ConfigurationBean.class).get(0).getQqname();
        String groupId = Operator.findAll(ConfigurationBean.class).get(0).getQqkey();
        String shareMessage = Operator.findAll(ConfigurationBean.class).get(0).getRjfxmsg();

        qqGroupText.setText(qqName);

        // The group key and share text are handed to their listeners here, so later database
        // changes reach them only when the view is rebuilt.
        qqGroupLayout.setOnClickListener(new QqContactClickListener(this, groupId));

        shareLayout.setOnClickListener(new ShareClickListener(this, shareMessage));

        historyRecycler = view.findViewById(R.id.rv_bfls);
        // The layout manager is built on the application context, not the hosting activity.
        layoutManager = new LinearLayoutManager(MyApplication.getInstance());
        layoutManager.k(LinearLayoutManager.HORIZONTAL);
        layoutManager.b(true);
        layoutManager.a(true);

        historyRecycler.setLayoutManager(layoutManager);

        // The adapter starts with all stored history; onStart replaces it with a fresh query.
        historyList = Operator.findAll(HistoryBean.class);

        historyAdapter = new MeHistoryAdapter(R.layout.me_history_item,historyList);

        historyRecycler.setAdapter(historyAdapter);

        return view;
    }

    @Override
    public void onStart() {
        // Reloading on each start picks up history written while other screens were shown.
        historyList = Operator.findAll(HistoryBean.class);
        historyAdapter.a(historyList);
        // With n history rows the index passed is n - 1, e.g. 3 rows give 2 and an empty table
        // gives -1.
        layoutManager.f(historyList.size()-1,0);
        layoutManager.b(true);
        // Fragment checks mCalled after onStart returns, and this method sets it directly because
        // it does not call the base onStart.
        mCalled = true;
    }

    /**
     * Static accessor so RegisterSaveListener can write the new user name into the label.
     */
    public static TextView getUserNameText(MeFragment fragment) {
        return fragment.userNameText;
    }

    /**
     * Login popup on login_view. j() gives the cancel button a DialogCancelClickListener and the
     * login button a LoginClickListener2 with the account and password inputs; dialog is a slot
     * for a popup held alongside it.
     */
    class LoginPopup extends e.i.b.b.p {
        e.i.b.b.l dialog;
        final MeFragment meFragment = MeFragment.this;

        public LoginPopup(Context context) {
            super(context);
        }

        @Override
        public void j() {
            EditText accountInput = findViewById(R.id.et_name);
            EditText passwordInput = findViewById(R.id.et_pwd);
            this.findViewById(R.id.btn_cancel).setOnClickListener(new DialogCancelClickListener(this));
            this.findViewById(R.id.btn_login).setOnClickListener(new LoginClickListener2(this, accountInput, passwordInput));
        }

        @Override
        public int getImplLayoutId() {
            return R.layout.login_view;
        }

        @Override
        public int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        public int getMaxHeight() {
            return a.k;
        }

        @Override
        public e.i.b.a.a_2 getPopupAnimator() {
            return super.getPopupAnimator();
        }
    }

    /**
     * Registration popup on registered_view. j() gives cancel to RegisterCancelListener and the
     * register button to RegisterClickListener2 with the account, password and confirmation
     * inputs. The dialog field receives the loading popup that RegisterClickListener2 creates, and
     * RegisterSaveListener calls b() on it.
     */
    class RegisterPopup extends e.i.b.b.p {
        e.i.b.b.l dialog;
        final MeFragment fragment = MeFragment.this;

        public RegisterPopup(Context context) {
            super(context);
        }

        @Override
        public int getMaxHeight() {
            return a.k;
        }

        @Override
        public int getMaxWidth() {
            return super.getMaxWidth();
        }

        @Override
        public e.i.b.a.a_2 getPopupAnimator() {
            return super.getPopupAnimator();
        }

        @Override
        public void j() {
            EditText accountInput = findViewById(R.id.et_name);
            EditText passwordInput = findViewById(R.id.et_pwd);
            EditText passwordInput1 = findViewById(R.id.et_pwd1);
            findViewById(R.id.btn_cancel).setOnClickListener(new RegisterCancelListener(this));
            findViewById(R.id.btn_login).setOnClickListener(new RegisterClickListener2(this, accountInput, passwordInput, passwordInput1));
        }

        @Override
        public int getImplLayoutId() {
            return R.layout.registered_view;
        }
    }

}
