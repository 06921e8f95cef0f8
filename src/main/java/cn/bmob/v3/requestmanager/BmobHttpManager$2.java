package cn.bmob.v3.requestmanager;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.InternalListener;
import cn.bmob.v3.listener.XListener;
import cn.bmob.v3.util.BmobConfig;
import cn.bmob.v3.util.PrefsStore;

import com.google.gson.JsonElement;

import org.json.JSONObject;

  /**
   * Handles the /8/init response: stores the service endpoints, the upyun version and the local
   * clock offset, then returns isUp.
   */
  public final class BmobHttpManager$2 extends XListener
  {
    public BmobHttpManager manager;
    public final InternalListener val$listener;

    public BmobHttpManager$2(BmobHttpManager paramBmobHttpManager, InternalListener paramInternalListener)
    {
      super();
      this.manager = paramBmobHttpManager;
      this.val$listener = paramInternalListener;
    }

    @Override
    public final void onFailure(int paramInt, String paramString)
    {
      this.val$listener.internalDone(new BmobException(paramInt, paramString));
    }

    @Override
    public final void onSuccess(JsonElement paramElement)
    {
      try
      {
        String str1 = paramElement.toString();
        JSONObject localJSONObject = new JSONObject(str1);
        // getString, getLong and getBoolean throw when a key is absent. So api, file, push, io,
        // other, timestamp and isUp are required, while upyunVer defaults to 0.
        String str2 = localJSONObject.getString("api");
        String str3 = localJSONObject.getString("file");
        String str4 = localJSONObject.getString("push");
        String str5 = localJSONObject.getString("io");
        // Read only to require its presence; the value is discarded.
        localJSONObject.getString("other");
        long l = localJSONObject.getLong("timestamp");
        int i = localJSONObject.has("upyunVer") ? localJSONObject.getInt("upyunVer") : 0;
        boolean bool = localJSONObject.getBoolean("isUp");
        BmobConfig.saveValue(0, l);
        PrefsStore localPrefsStore = new PrefsStore(BmobHttpManager.getContext(this.manager));
        String[] arrayOfString2 = new String[5];
        arrayOfString2[0] = "api";
        arrayOfString2[1] = "file";
        arrayOfString2[2] = "io";
        arrayOfString2[3] = "push";
        arrayOfString2[4] = "upyunVer";
        String[] arrayOfString1 = arrayOfString2;
        // Old keys are cleared before writing. upyunVer is cleared but not rewritten and lives
        // only in upyunVersion.
        localPrefsStore.clearKeys(arrayOfString1);
        localPrefsStore.put("api", str2);
        localPrefsStore.put("file", str3);
        localPrefsStore.put("push", str4);
        localPrefsStore.put("io", str5);
        BmobHttpManager.upyunVersion = i;
        // Offset between local time and server time, in seconds
        long l1 = System.currentTimeMillis() / 1000L;
        BmobConfig.saveValue(1, l1);
        // A positive offset means the local clock is ahead, e.g. local 1000 and server 940 give
        // 60.
        BmobConfig.timeOffset = (int)(l1 - l);
        BmobConfig.saveValue(3, (long)BmobConfig.timeOffset);
        this.val$listener.internalDone(Boolean.valueOf(bool), null);
        return;
      }
      catch (Exception localException)
      {
        this.val$listener.internalDone(null, new BmobException(localException));
      }
    }
  }
