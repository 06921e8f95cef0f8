/*
 * When the current Bmob user is null, shows MeFragment's RegisterPopup. Otherwise it passes a
 * message with the logged-in user name to C.c.
 */
package app.ui2;

import android.view.View;

import cn.bmob.v3.BmobUser;

import top.caldevex.jumao.MyApplication;

//点击注册按钮监听器
public class RegisterClickListener implements View.OnClickListener {
    public final MeFragment fragment;

    public RegisterClickListener(MeFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onClick(View v) {
        BmobUser bmobUser = BmobUser.getCurrentUser(fragment.getActivity());
        if(bmobUser != null){
            // 允许用户使用应用
            a.b.h.a.C.c(MyApplication.getInstance(),"您当前已登录: "+  bmobUser.getUsername());
        }else{
            //缓存用户对象为空时，注册用户
            fragment.getActivity();
            // The options object, with a set to Center, is attached to the popup as its a field
            // before m is called on it.
            e.i.b.b.q options = new e.i.b.b.q();
            // RegisterPopup is an inner class of MeFragment, so it needs the fragment instance.
            e.i.b.b.l dialog = fragment.new RegisterPopup(fragment.getActivity());
            options.a = e.i.b.c.e_2.Center;
            dialog.a = options;
            dialog.m();
        }
    }


}
