// Stand-in for the Bmob SDK's ApiRequest: one API call; prefix "init" goes to the Bmob base (property jumao.bmob.base),
// other prefixes to the host /8/init stored under that key.
package cn.bmob.v3.requestmanager;

import android.content.Context;

import cn.bmob.v3.util.PrefsStore;

import java.util.Map;

import org.json.JSONObject;

public class ApiRequest {
    public final Context context;
    public final int requestType;
    public final String prefix;
    public final String url;
    public final Map<String, Object> data;
    public final JSONObject params;

    public ApiRequest(Context context, int requestType, String prefix, String url, Map<String, Object> data) {
        this.context = context;
        this.requestType = requestType;
        this.prefix = prefix;
        this.url = url;
        this.data = data;
        params = (JSONObject) data.get("params");
    }

    public String getUrl() {
        return prefix.equals("init") ? url.replace("https://open.bmob.cn", System.getProperty("jumao.bmob.base", "https://open.bmob.cn"))
                : new PrefsStore(context).get(prefix) + url;
    }
}
