package cn.bmob.v3.requestmanager;

import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.InternalListener;
import cn.bmob.v3.listener.XListener;

import com.google.gson.JsonElement;

/**
 * Passes the "secretKey" string to the listener. A failed request, or a missing or unreadable key,
 * arrives as a BmobException instead.
 */
public final class BmobHttpManager$1 extends XListener
{
	public final InternalListener val$listener;

	public BmobHttpManager$1(BmobHttpManager paramBmobHttpManager, InternalListener paramInternalListener)
	{
		super();
		this.val$listener = paramInternalListener;
	}

	@Override
	public final void onSuccess(JsonElement paramElement)
	{
		try
		{
			// A missing key throws here and is caught below, so it never escapes the callback.
			String str = paramElement.getAsJsonObject().get("secretKey").getAsString();
			this.val$listener.internalDone(str, null);
		}
		catch (Exception localException)
		{
			this.val$listener.internalDone(null, new BmobException(localException));
		}
	}

	@Override
	public final void onFailure(int paramInt, String paramString)
	{
		this.val$listener.internalDone(null, new BmobException(paramInt, paramString));
	}
}
