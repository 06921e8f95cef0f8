/*
 * Sends the SDK's JSON API requests through one Volley RequestQueue and holds them back until a
 * two-step initialization has finished. addRequest queues each request and checks the static
 * initState: at 0 it calls requestSecret, at 2 it waits, and at 1 it sends the queue. After
 * /8/secret succeeds, requestInit posts /8/init, InitReplyListener stores the endpoints and clock
 * offset, and InitResultListener sets state 1 and flushes. A failure at either step fails every
 * queued request and resets the state to 0. queryRemote and queryCache turn replies or cached text
 * into results for Get, Find or SQL query listeners.
 */
package cn.bmob.v3.requestmanager;

import a.b.h.a.C;

import android.content.Context;
import android.text.TextUtils;

import cn.bmob.v3.datatype.BmobQueryResult;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.AbsBaseListener;
import cn.bmob.v3.listener.FindListener;
import cn.bmob.v3.listener.GetListener;
import cn.bmob.v3.listener.InternalListener;
import cn.bmob.v3.listener.SQLQueryListener;
import cn.bmob.v3.listener.XListener;
import cn.bmob.v3.util.BmobConfig;
import cn.bmob.v3.util.PrefsStore;

import com.squareup.okhttp.OkHttpClient;

import com.android.volley.Network;
import com.android.volley.NetworkResponse;
import com.android.volley.NoConnectionError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonIOException;
import com.google.gson.JsonNull;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.MalformedJsonException;

import java.io.IOException;
import java.io.StringReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public final class BmobHttpManager
{
	/**
	 * Guards only the creation of instance in getInstance; the waiting requests are guarded by the
	 * requestQueue list's own monitor.
	 */
	public static Object lock = new Object();
	public static volatile BmobHttpManager instance = null;
	/**
	 * Taken from "upyunVer" in the init reply, and 0 when the reply does not have it.
	 */
	public static int upyunVersion = 0;
    /**
     * The request that queryRemote sends and whose params key the cache; setPendingTask must set
     * it before queryRemote or queryCache runs.
     */
    public ApiRequest pendingTask;

    public BmobHttpManager(Context paramContext)
	{
		// The application context is kept instead of the caller's, so the singleton does not hold
		// on to a short-lived context such as an activity.
		mContext = paramContext.getApplicationContext();
		if (volleyQueue == null)
		{
			// OkHttp is used as the transport only when its class can be loaded; otherwise a null
			// Network is passed.
			if (isOkHttpAvailable())
			{
				OkHttpClient mOkHttpClient = new OkHttpClient();
				OkHttpStack mStack = new OkHttpStack(mOkHttpClient);
				volleyQueue = C.a(mContext, mStack);
			}
			else
			{
				volleyQueue = C.a(mContext, (Network) null);
			}
		}
		volleyQueue = volleyQueue;
		requestQueue.clear();
	}
	
	public Context mContext;
	/**
	 * Requests waiting for initialization to finish; after construction, every read and change is
	 * synchronized on this list.
	 */
	public final List<PendingRequest> requestQueue = new ArrayList();
	public RequestQueue volleyQueue;

	/**
	 * Rebuilds each queued entry as a new ApiRequest from its type, prefix, url and data and sends
	 * it with its own listener, in queue order, then empties the list. addRequest calls this while
	 * it already holds the list's lock, which works because Java monitors are reentrant.
	 */
	private void flushQueue()
	{
		synchronized (requestQueue)
		{
			if (requestQueue.size() > 0)
			{
				for (int i = 0; i < requestQueue.size(); i++)
				{
					PendingRequest pendingRequest = requestQueue.get(i);
					int requestType = pendingRequest.getRequest().requestType;
					String prefix = pendingRequest.getRequest().prefix;
					String url = pendingRequest.getRequest().url;
					Map<String, Object> paramMap = pendingRequest.getRequest().data;
					XListener xListener = pendingRequest.getListener();
					ApiRequest request = new ApiRequest(this.mContext, requestType, prefix, url, paramMap);
					pendingTask = pendingTask;
					sendRequest(request, xListener);
				}
				requestQueue.clear();
			}
		}
	}

	/**
	 * Double-checked locking: instance is volatile, so a thread that sees it non-null also sees a
	 * fully built manager. Only the context from the first call is kept.
	 */
	public static BmobHttpManager getInstance(Context paramContext)
	{
		if (instance == null)
		{
			synchronized (lock)
			{
				if (instance == null)
					instance = new BmobHttpManager(paramContext);
			}
		}
		return instance;
	}

	// 0: not initialized, 2: initialization running, 1: initialized
	public static int initState = 0;

	/**
	 * Posts empty params to /8/init. InitReplyListener stores the returned endpoints and the clock
	 * offset.
	 */
	public static void requestInit(BmobHttpManager paramBmobHttpManager, InternalListener paramInternalListener)
	{
		int requestType = 1;
		String prefix = "init";
		String url = "https://open.bmob.cn/8/init";
		JSONObject localJSONObject = new JSONObject();
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("params", localJSONObject);
		ApiRequest request = new ApiRequest(paramBmobHttpManager.mContext, requestType, prefix, url, paramMap);
		XListener listener = new InitReplyListener(paramBmobHttpManager, paramInternalListener);
		paramBmobHttpManager.sendRequest(request, listener);
	}

	/**
	 * internalStart runs before the request is queued. Each reply then leads to one onSuccess or
	 * onFailure followed by onFinish, unless a parse exception is thrown out of onResponse.
	 */
	private void sendRequest(final ApiRequest paramRequest, final XListener paramResultListener)
	{
		paramResultListener.internalStart();
		Request<JSONObject> localRequest = new BmobJsonRequest(this.mContext, paramRequest, new Response.Listener()
				{
					@Override
					public final void onResponse(Object paramAnonymousObject)
					{
						JSONObject localJSONObject = (JSONObject)paramAnonymousObject;
						JsonElement localElement = null;
						// Batch CDN delete responses are passed on as the raw JSON element
						if (cn.bmob.v3.common.text.StringUtils.getPath(paramRequest.url).equals("/8/delcdnbatch"))
						{
							String str = localJSONObject.toString();
							StringReader localStringReader = new StringReader(str);
							try
							{
								JsonReader reader = new JsonReader(localStringReader);
								JsonElement parsed = JsonParser.parseReader(reader);
								if (!(parsed instanceof JsonNull))
								{
									// A document that is not null must be followed by end of
									// input, so trailing text raises JsonSyntaxException.
									if (reader.peek() != JsonToken.END_DOCUMENT)
										throw new JsonSyntaxException("Did not consume the entire document.");
								}
								localElement = parsed;
							}
							catch (MalformedJsonException localMalformedJson)
							{
								// Reader errors are rethrown as Gson's unchecked exceptions, which
								// leave onResponse without calling onSuccess or onFinish.
								throw new JsonSyntaxException(localMalformedJson);
							}
							catch (IOException localIOException2)
							{
								throw new JsonIOException(localIOException2);
							}
							catch (NumberFormatException localNumberFormatException)
							{
								throw new JsonSyntaxException(localNumberFormatException);
							}
							paramResultListener.onSuccess(localElement);
						}
						else
						{
							// Other paths are read as an ApiResult envelope: a missing result
							// gives code 9002 with the raw JSON, a code other than 200 passes on
							// the server's code and message, and only 200 hands the data element
							// to onSuccess.
							ApiResult localApiResult = (ApiResult)cn.bmob.v3.util.JsonUtils.fromJson(localJSONObject.toString(), ApiResult.class);
							Result localResult = localApiResult.getResult();
							if (localResult == null)
							{
								paramResultListener.onFailure(9002, localJSONObject.toString());
							}
							else if (200 != localResult.getCode())
							{
								paramResultListener.onFailure(localResult.getCode(), localResult.getMessage());
							}
							else
							{
								localElement = localApiResult.getData();
								paramResultListener.onSuccess(localElement);
							}
						}
						paramResultListener.onFinish();
					}
				}, new Response.ErrorListener()
				{
					@Override
					public final void onErrorResponse(VolleyError paramAnonymousError)
					{
						// If the error has an HTTP response, its status code is reported. Without
						// one, the error's class picks the code: 9010 for a timeout, 9016 for no
						// connection, and 9015 for anything else.
						NetworkResponse localResponse = paramAnonymousError.networkResponse;
						if (localResponse != null)
						{
							paramResultListener.onFailure(localResponse.statusCode, paramAnonymousError.getMessage());
						}
						else
						{
							paramAnonymousError.printStackTrace();
							if (TimeoutError.class.isAssignableFrom(paramAnonymousError.getClass()))
								paramResultListener.onFailure(9010, "The network is not normal.(Time out)");
							else if (NoConnectionError.class.isAssignableFrom(paramAnonymousError.getClass()))
								paramResultListener.onFailure(9016, "The network is not available,please check your network!");
							else
								paramResultListener.onFailure(9015, paramAnonymousError.toString());
						}
						paramResultListener.onFinish();
					}
				});
		// Volley can cancel queued requests by tag, and every request sent here carries this same
		// tag.
		localRequest.setTag("BmobVolley");
		this.volleyQueue.add(localRequest);
	}

	/**
	 * State 2 is set before sending, so addRequest calls made meanwhile only queue.
	 * SecretResultListener handles the outcome.
	 */
	public final void requestSecret()
	{
		initState = 2;
		SecretResultListener localInternalListener = new SecretResultListener(this);
		int requestType = 1;
		String prefix = "init";
		String url = "https://open.bmob.cn/8/secret";
		JSONObject localJSONObject = new JSONObject();
		Map<String, Object> paramMap = new HashMap<>();
		paramMap.put("params", localJSONObject);
		ApiRequest request = new ApiRequest(this.mContext, requestType, prefix, url, paramMap);
		// SecretReplyListener takes secretKey out of the reply and passes it, or an error, to
		// SecretResultListener.
		XListener listener = new SecretReplyListener(this, localInternalListener);
		sendRequest(request, listener);
	}

	/**
	 * initState is reset to 0 first, so the next addRequest starts initialization again. Then
	 * every queued listener is posted the error's code and message, and the list is cleared.
	 */
	public final void failPending(BmobException paramBmobException)
	{
		initState = 0;
		synchronized (requestQueue)
		{
			if (requestQueue.size() > 0)
			{
				for (int i = 0; i < requestQueue.size(); i++)
				{
					PendingRequest pendingRequest = requestQueue.get(i);
					pendingRequest.getListener().postOnFailure(paramBmobException.getErrorCode(), paramBmobException.getMessage());
				}
				requestQueue.clear();
			}
		}
	}

	/**
	 * Checking by class name lets the SDK run even when OkHttp is not on the classpath.
	 */
	public static boolean isOkHttpAvailable()
	{
		try
		{
			Class.forName("com.squareup.okhttp.OkHttpClient");
			return true;
		}
		catch (ClassNotFoundException localClassNotFoundException)
		{
		}
		return false;
	}

	public final void setPendingTask(ApiRequest paramRequest)
	{
		this.pendingTask = paramRequest;
	}
	
	public static Context getContext(BmobHttpManager paramBmobHttpManager)
	{
		return paramBmobHttpManager.mContext;
	}
	
	/**
	 * Ignores its argument and sets state 1.
	 */
	public static void markInitialized(int paramInt)
	{
		initState = 1;
	}
	
	public static void flushPending(BmobHttpManager paramBmobHttpManager)
	{
		paramBmobHttpManager.flushQueue();
	}
	
	public final void addRequest(ApiRequest paramRequest, XListener paramXListener)
	{
		// Without an app key the request is not queued, and its listener gets failure 9001 at
		// once.
		if (TextUtils.isEmpty(BmobConfig.getAppKey(this.mContext)))
		{
			paramXListener.postOnFailure(9001, "AppKey is Null, Please initialize BmobSDK.");
		}
		else
		{
			PendingRequest localPendingRequest = new PendingRequest(paramRequest, paramXListener);
			synchronized (this.requestQueue)
			{
				this.requestQueue.add(localPendingRequest);
				// Example: the first request arrives in state 0, falls to default and calls
				// requestSecret, which sets state 2 before sending. A second request then only
				// logs and stays queued until InitResultListener flushes both. Any value other
				// than 1 or 2 also starts initialization.
				switch (initState)
				{
					default:
						requestSecret();
						return;
						case 2:
							BmobConfig.log("正在初始化...");
							break;
							case 1:
								flushQueue();
								return;
				}
			}
		}
	}

	public final <T> void queryRemote(final Type type, final AbsBaseListener paramAbsBaseListener, final boolean cache)
	{
		final BmobHttpManager bmobHttpManager = this;
		// pendingTask is read once here, so the request that is sent and the cache key both come
		// from the same ApiRequest, even if setPendingTask is called again later.
		final ApiRequest request = pendingTask;
		addRequest(request, new XListener()
				{
					@Override
					public final void onSuccess(JsonElement reply)
					{
						// A GetListener gets the whole data element converted to type, and the
						// whole reply is its cache text.
						if ((paramAbsBaseListener instanceof GetListener))
						{
							Gson gson = new GsonBuilder().create();
							if (cache)
								BmobHttpManager.cacheResponse(bmobHttpManager, request, reply.toString());
							Object result = gson.fromJson(reply.toString(), type);
							((GetListener)paramAbsBaseListener).onSuccess(result);
							return;
						}
						Gson gson = new GsonBuilder().create();
						List localObject1 = new ArrayList();
						// Other listeners read the "results" array. Parsing it as List.class gives
						// generic maps, so each element is serialized again and converted to type
						// one by one.
						String results = reply.getAsJsonObject().get("results").toString();
						List localList = gson.fromJson(results, List.class);
						// Only a non-empty results array is written to the cache.
						if ((cache) && (localList.size() > 0))
							BmobHttpManager.cacheResponse(bmobHttpManager, request, results);
						int count = 0;
						for (int i = 0; i < localList.size(); i++)
						{
							localObject1.add(gson.fromJson(gson.toJson(localList.get(i)), type));
						}
						if ((paramAbsBaseListener instanceof FindListener))
						{
							((FindListener)paramAbsBaseListener).onSuccess(localObject1);
							return;
						}
						if ((paramAbsBaseListener instanceof SQLQueryListener))
						{
							// The total uses the reply's "count" when present; otherwise it stays
							// 0.
							if (reply.getAsJsonObject().has("count"))
							{
								count = reply.getAsJsonObject().get("count").getAsInt();
							}
							((SQLQueryListener)paramAbsBaseListener).done(new BmobQueryResult<>(localObject1, count), null);
						}
					}

					@Override
					public final void onFailure(int paramAnonymousInt, String paramAnonymousString)
					{
						// Each listener type gets its own error method; a listener of any other
						// type gets no failure call.
						if ((paramAbsBaseListener instanceof GetListener))
							((GetListener)paramAbsBaseListener).onFailure(paramAnonymousInt, paramAnonymousString);
						else if ((paramAbsBaseListener instanceof FindListener))
							((FindListener)paramAbsBaseListener).onError(paramAnonymousInt, paramAnonymousString);
						else if ((paramAbsBaseListener instanceof SQLQueryListener))
							((SQLQueryListener)paramAbsBaseListener).done(null, new BmobException(paramAnonymousInt, paramAnonymousString));
					}

					@Override
					public final void onFinish()
					{
						paramAbsBaseListener.onFinish();
					}

					@Override
					public final void onStart()
					{
						paramAbsBaseListener.onStart();
					}
				});
	}

	/**
	 * The cache key comes from the params of the request this response belongs to. The text is
	 * stored encoded.
	 */
	public static void cacheResponse(BmobHttpManager paramBmobHttpManager, ApiRequest paramRequest, String paramString)
	{
		Context localContext = paramBmobHttpManager.mContext;
		String str = cn.bmob.v3.util.CacheUtils.getCacheKey(localContext, paramRequest.params);
		cn.bmob.v3.util.CacheUtils.saveCache(localContext, str, cn.bmob.v3.common.text.StringUtils.encode(paramString));
	}

	/**
	 * Looks up the cache by pendingTask's params, passing paramLong to getCache. If nothing comes
	 * back, it reports 9009 and returns false. Otherwise it converts the cached text the same way
	 * queryRemote converts a reply, and an SQL query result from the cache has a count of 0.
	 */
	public final <T> boolean queryCache(Type type, AbsBaseListener paramAbsBaseListener, long paramLong)
	{
		String str = cn.bmob.v3.util.CacheUtils.getCacheKey(this.mContext, this.pendingTask.params);
		Object localObject = cn.bmob.v3.util.CacheUtils.getCache(this.mContext, str, paramLong);
		if (localObject == null)
		{
			if (paramAbsBaseListener != null)
			{
				if ((paramAbsBaseListener instanceof GetListener))
					((GetListener)paramAbsBaseListener).onFailure(9009, "No cache data.");
				else if ((paramAbsBaseListener instanceof FindListener))
					((FindListener)paramAbsBaseListener).onError(9009, "No cache data.");
				else if ((paramAbsBaseListener instanceof SQLQueryListener))
					((SQLQueryListener)paramAbsBaseListener).done(null, new BmobException(9009, "No cache data."));
			}
			return false;
		}
		if (paramAbsBaseListener != null)
		{
			if ((paramAbsBaseListener instanceof GetListener))
			{
				Gson gson = new GsonBuilder().create();
				Object localObject4 = gson.fromJson(localObject.toString(), type);
				((GetListener)paramAbsBaseListener).onSuccess(localObject4);
			}
			else
			{
				List localObject1 = new ArrayList();
				Gson gson = new GsonBuilder().create();
				List localList = gson.fromJson(localObject.toString(), List.class);
				for (int j = 0; j < localList.size(); j++)
				{
					localObject1.add(gson.fromJson(gson.toJson(localList.get(j)), type));
				}
				if ((paramAbsBaseListener instanceof FindListener))
				{
					((FindListener)paramAbsBaseListener).onSuccess(localObject1);
				}
				else if ((paramAbsBaseListener instanceof SQLQueryListener))
				{
					((SQLQueryListener)paramAbsBaseListener).done(new BmobQueryResult<>(localObject1, 0), null);
				}
			}
		}
		return true;
	}

	/**
	 * Any exception while reading "secretKey", such as a missing field or a reply that is not an
	 * object, is turned into a BmobException, so both outcomes reach the inner listener through
	 * internalDone.
	 */
	private static final class SecretReplyListener extends XListener
	{
		public final InternalListener listener;

		public SecretReplyListener(BmobHttpManager manager, InternalListener listener)
		{
			super();
			this.listener = listener;
		}

		@Override
		public final void onSuccess(JsonElement reply)
		{
			try
			{
				String secretKey = reply.getAsJsonObject().get("secretKey").getAsString();
				this.listener.internalDone(secretKey, null);
			}
			catch (Exception localException)
			{
				this.listener.internalDone(null, new BmobException(localException));
			}
		}

		@Override
		public final void onFailure(int code, String message)
		{
			this.listener.internalDone(null, new BmobException(code, message));
		}
	}

	private static final class InitReplyListener extends XListener
	{
		public BmobHttpManager manager;
		public final InternalListener listener;

		public InitReplyListener(BmobHttpManager manager, InternalListener listener)
		{
			super();
			this.manager = manager;
			this.listener = listener;
		}

		@Override
		public final void onFailure(int code, String message)
		{
			this.listener.internalDone(new BmobException(code, message));
		}

		@Override
		public final void onSuccess(JsonElement reply)
		{
			try
			{
				// Every field except "upyunVer" is required: getString, getLong and getBoolean
				// throw if one is missing, and the catch reports a failure before anything is
				// saved.
				JSONObject localJSONObject = new JSONObject(reply.toString());
				String api = localJSONObject.getString("api");
				String file = localJSONObject.getString("file");
				String push = localJSONObject.getString("push");
				String io = localJSONObject.getString("io");
				localJSONObject.getString("other");
				long serverTime = localJSONObject.getLong("timestamp");
				int upyunVer = localJSONObject.has("upyunVer") ? localJSONObject.getInt("upyunVer") : 0;
				boolean isUp = localJSONObject.getBoolean("isUp");
				BmobConfig.saveValue(0, serverTime);
				PrefsStore localPrefsStore = new PrefsStore(BmobHttpManager.getContext(this.manager));
				// These keys are cleared before the new values are written; "upyunVer" is cleared
				// but not written back here, and is kept only in upyunVersion.
				String[] keys = new String[5];
				keys[0] = "api";
				keys[1] = "file";
				keys[2] = "io";
				keys[3] = "push";
				keys[4] = "upyunVer";
				localPrefsStore.clearKeys(keys);
				localPrefsStore.put("api", api);
				localPrefsStore.put("file", file);
				localPrefsStore.put("push", push);
				localPrefsStore.put("io", io);
				BmobHttpManager.upyunVersion = upyunVer;
				// Offset between local time and server time, in seconds
				long localTime = System.currentTimeMillis() / 1000L;
				BmobConfig.saveValue(1, localTime);
				// For example, a local time of 1000 and a server time of 990 give an offset of 10.
				BmobConfig.timeOffset = (int)(localTime - serverTime);
				BmobConfig.saveValue(3, BmobConfig.timeOffset);
				this.listener.internalDone(Boolean.valueOf(isUp), null);
				return;
			}
			catch (Exception localException)
			{
				this.listener.internalDone(null, new BmobException(localException));
			}
		}
	}

	/**
	 * After /8/secret, runs /8/init, or fails the waiting requests. (Written here in place of the
	 * SDK's own piece, which is missing.)
	 */
	private static final class SecretResultListener extends InternalListener
	{
		public final BmobHttpManager manager;

		public SecretResultListener(BmobHttpManager manager)
		{
			this.manager = manager;
		}

		/**
		 * The secret key is not used here; success only moves on to /8/init.
		 */
		@Override
		public final void done(Object secretKey, BmobException e)
		{
			if (e == null) BmobHttpManager.requestInit(manager, new InitResultListener(this));
			else manager.failPending(e);
		}
	}

	private static final class InitResultListener extends InternalListener
	{
		public SecretResultListener outer;

		public InitResultListener(SecretResultListener outer)
		{
			super();
			this.outer = outer;
		}

		@Override
		public final void done(Object isUp, BmobException exception)
		{
			// State 1 is set before the flush, so any later addRequest sends its request at once
			// instead of waiting in the queue.
			if (exception == null)
			{
				BmobHttpManager.initState = 1;
				BmobHttpManager.flushPending(this.outer.manager);
				return;
			}
			// A failure of /8/init fails the queue the same way as a failure of /8/secret.
			this.outer.manager.failPending(exception);
		}
	}
}
