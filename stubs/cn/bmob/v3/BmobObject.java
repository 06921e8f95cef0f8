// Stand-in for the Bmob SDK's BmobObject: a row of the table named like the class; save creates it (/8/create),
// delete removes it (/8/delete); fields holding BmobObjects are sent as pointers.
package cn.bmob.v3;

import android.content.Context;

import cn.bmob.v3.listener.DeleteListener;
import cn.bmob.v3.listener.SaveListener;
import cn.bmob.v3.listener.XListener;
import cn.bmob.v3.requestmanager.ApiRequest;
import cn.bmob.v3.requestmanager.BmobHttpManager;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class BmobObject {
    private String objectId;
    private String createdAt;
    private String updatedAt;

    public String getObjectId() {
        return objectId;
    }

    public void setObjectId(String objectId) {
        this.objectId = objectId;
    }

    static String table(Class<?> cls) {
        return BmobUser.class.isAssignableFrom(cls) ? "_User" : cls.getSimpleName();
    }

    static Object json(Object value) throws JSONException {
        return value instanceof BmobObject ? new JSONObject().put("__type", "Pointer")
                .put("className", table(value.getClass())).put("objectId", ((BmobObject) value).objectId) : value;
    }

    JSONObject fields() {
        try {
            JSONObject data = new JSONObject(new GsonBuilder().create().toJson(this));
            for (Field f : getClass().getFields()) if (f.get(this) instanceof BmobObject) data.put(f.getName(), json(f.get(this)));
            return data;
        } catch (JSONException | IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    static void send(Context context, String path, JSONObject data, String table, String objectId, XListener listener) {
        Map<String, Object> map = new HashMap<>();
        try {
            map.put("params", new JSONObject().put("data", data).put("c", table).putOpt("objectId", objectId));
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        BmobHttpManager.getInstance(context).addRequest(new ApiRequest(context, 1, "api", path, map), listener);
    }

    public void save(Context context, SaveListener listener) {
        send(context, "/8/create", fields(), table(getClass()), null, new XListener() {
            @Override
            public void onSuccess(JsonElement reply) {
                objectId = reply.getAsJsonObject().get("objectId").getAsString();
                listener.onSuccess();
            }

            @Override
            public void onFailure(int code, String message) {
                listener.onFailure(code, message);
            }
        });
    }

    public void delete(Context context, DeleteListener listener) {
        send(context, "/8/delete", new JSONObject(), table(getClass()), objectId, new XListener() {
            @Override
            public void onSuccess(JsonElement reply) {
                listener.onSuccess();
            }

            @Override
            public void onFailure(int code, String message) {
                listener.onFailure(code, message);
            }
        });
    }
}
