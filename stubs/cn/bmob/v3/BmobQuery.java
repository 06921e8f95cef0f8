// Stand-in for the Bmob SDK's BmobQuery: equality conditions (pointers for BmobObjects) and order, found
// through /8/find into rows of the listener's type.
package cn.bmob.v3;

import android.content.Context;

import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.requestmanager.ApiRequest;
import cn.bmob.v3.requestmanager.BmobHttpManager;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BmobQuery<T> {
    private final JSONObject where = new JSONObject();
    private String order;

    public void addWhereEqualTo(String key, Object value) {
        try {
            where.put(key, BmobObject.json(value));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public void order(String order) {
        this.order = order;
    }

    public void findObjects(Context context, FindListener<T> listener) {
        Type type = ((ParameterizedType) listener.getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        Map<String, Object> map = new HashMap<>();
        try {
            JSONObject data = new JSONObject().put("where", where).putOpt("order", order);
            map.put("params", new JSONObject().put("data", data).put("c", BmobObject.table((Class<?>) type)));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        BmobHttpManager manager = BmobHttpManager.getInstance(context);
        manager.setPendingTask(new ApiRequest(context, 1, "api", "/8/find", map));
        manager.queryRemote(type, listener, false);
    }
}
