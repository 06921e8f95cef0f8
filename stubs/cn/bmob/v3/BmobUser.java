// Stand-in for the Bmob SDK's BmobUser: the _User row; signUp (/8/signup) and login store the reply as the
// current user with its session token, logOut removes them.
package cn.bmob.v3;

import android.content.Context;

import cn.bmob.v3.api.BmobRequests;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.LogInListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.XListener;
import cn.bmob.v3.util.PreferenceStore;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

public class BmobUser extends BmobObject {
    private String username;
    private String password;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void login(Context context, SaveListener listener) {
        new BmobRequests().logIn(context, username, password, BmobUser.class, new LogInListener<BmobUser>() {
            @Override
            public void done(BmobUser user, BmobException e) {
                if (e == null) listener.onSuccess();
                else listener.onFailure(e.getErrorCode(), e.getMessage());
            }
        });
    }

    public void signUp(Context context, SaveListener listener) {
        send(context, "/8/signup", fields(), "_User", null, new XListener() {
            @Override
            public void onSuccess(JsonElement reply) {
                new PreferenceStore(context).putString("user", reply.toString());
                new PreferenceStore(context).putString("sessionToken", reply.getAsJsonObject().get("sessionToken").getAsString());
                setObjectId(reply.getAsJsonObject().get("objectId").getAsString());
                listener.onSuccess();
            }

            @Override
            public void onFailure(int code, String message) {
                listener.onFailure(code, message);
            }
        });
    }

    public static BmobUser getCurrentUser(Context context) {
        return getCurrentUser(context, BmobUser.class);
    }

    public static <T> T getCurrentUser(Context context, Class<T> cls) {
        String user = new PreferenceStore(context).get("user");
        return user == null ? null : new GsonBuilder().create().fromJson(user, cls);
    }

    public static void logOut(Context context) {
        new PreferenceStore(context).clearKeys("user", "sessionToken");
    }
}
