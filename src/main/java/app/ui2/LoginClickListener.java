package app.ui2;

import android.view.View;

import cn.bmob.v3.BmobUser;

import top.caldevex.jumao.MyApplication;

//点击登陆按钮监听器
public class LoginClickListener implements View.OnClickListener {
    public final MeFragment fragment;

    public LoginClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        //登录账号

        BmobUser bmobUser = BmobUser.getCurrentUser(fragment.getActivity());
        // A cached user means only a message is shown and no dialog opens.
        if(bmobUser != null){
            // 允许用户使用应用
            a.b.h.a.C.c(MyApplication.getInstance(),"您当前已登录: "+  bmobUser.getUsername());
        }else{
            //缓存用户对象为空时，登录用户
            fragment.getActivity();
            e.i.b.b.q options = new e.i.b.b.q();
            // LoginPopup is an inner class of MeFragment, so it needs the fragment instance to be
            // created.
            e.i.b.b.l dialog = fragment.new LoginPopup(fragment.getActivity());
            options.a = e.i.b.c.e_2.Center;
            // The options are attached before dialog.m() is called.
            dialog.a = options;
            dialog.m();
        }

    }


}
