// Stand-in for the Bmob SDK's ResetPasswordByCodeListener.
package cn.bmob.v3.listener;

import cn.bmob.v3.exception.BmobException;

public abstract class ResetPasswordByCodeListener {
    public abstract void done(BmobException e);
}
