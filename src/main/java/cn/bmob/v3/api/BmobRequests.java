/*
 * Wraps server calls for SMS codes and their state, table schemas, server time, login and password
 * changes, email verification and push, each as one request handed to BmobHttpManager.addRequest.
 * Every method fills the static params object, puts it in a map under "params", stores an
 * ApiRequest in rApi, gets the manager for the context into requestCommand and queues the request
 * with an XListener adapter. The adapter turns the JsonElement reply into the caller's listener
 * type, either by reading single members such as smsId or sessionToken or by rebuilding schemas
 * through parseFields. The three static fields are shared by all instances and reassigned on every
 * call, so they reflect only the latest request. logIn, logInBySMSCode and otherLogin also write
 * the reply and its session token to PreferenceStore before calling back.
 */
package cn.bmob.v3.api;

import android.content.Context;

import cn.bmob.v3.datatype.BmobSmsState;
import cn.bmob.v3.datatype.BmobTableSchema;
import cn.bmob.v3.exception.BmobException;
import cn.bmob.v3.listener.EmailVerifyListener;
import cn.bmob.v3.listener.GetAllTableSchemaListener;
import cn.bmob.v3.listener.GetTableSchemaListener;
import cn.bmob.v3.listener.LogInListener;
import cn.bmob.v3.listener.OtherLoginListener;
import cn.bmob.v3.listener.PushListener;
import cn.bmob.v3.listener.QuerySMSStateListener;
import cn.bmob.v3.listener.RequestSMSCodeListener;
import cn.bmob.v3.listener.ResetPasswordByCodeListener;
import cn.bmob.v3.listener.ResetPasswordByEmailListener;
import cn.bmob.v3.listener.UpdateListener;
import cn.bmob.v3.listener.VerifySMSCodeListener;
import cn.bmob.v3.listener.XListener;
import cn.bmob.v3.requestmanager.ApiRequest;
import cn.bmob.v3.requestmanager.BmobHttpManager;
import cn.bmob.v3.util.PreferenceStore;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each request method builds a JSON body with the call's fields under "data", sometimes adds a
 * class name under "c", wraps the body under "params" and sends it through BmobHttpManager to a
 * "/8/..." path. Results come back only through the listener, never as a return value.
 */
public final class BmobRequests {

	/**
	 * Last ApiRequest built by any method of any instance. Each call replaces it before queuing,
	 * and no callback reads it back.
	 */
	public static ApiRequest rApi;

	/**
	 * Body of the most recent request. Each method assigns a fresh JSONObject instead of clearing
	 * the old one, so a map already handed to an earlier ApiRequest keeps its own body when a
	 * later call reassigns this field.
	 */
	public static JSONObject params;

	/**
	 * Set from BmobHttpManager.getInstance(context) on every call, so it reflects the context of
	 * the latest request.
	 */
	public static BmobHttpManager requestCommand;

	public BmobRequests() {
		super();
	}
	
	/**
	 * Converts a schema's fields object, whose values are attribute objects, into nested maps. For
	 * example, {"age":{"type":"Number"}} becomes a map with key age pointing to a map that holds
	 * type -> Number. Inner values are copied as org.json returns them, so a nested object stays a
	 * JSONObject. Key order is lost because both levels are HashMaps.
	 */
	public static Map<String, Map<String, Object>> parseFields(JSONObject obj){
		Map<String,Map<String,Object>> fields = new HashMap<String,Map<String,Object>>();
		try{
			// A null obj throws here, and the catch turns it into an empty map.
			for (Iterator<String> iter = obj.keys(); iter.hasNext();) {
			    String key = iter.next();
			    // A field whose value is not a JSON object makes getJSONObject throw. The empty
			    // catch then ends the loop, and the method returns the fields collected so far.
			    // The result can therefore be partial, but it is never null.
			    JSONObject value = obj.getJSONObject(key);
			    Map<String,Object> map = new HashMap<String,Object>();
				if(value != null){
					for (Iterator<String> i = value.keys(); i.hasNext();) {
						String k = i.next();
						map.put(k, value.get(k));
					}
			    	fields.put(key, map);
				}
			}
		}catch(Exception e){
		}
		return fields;
	}

	/**
	 * 查询短信状态
	 * 
	 * @param context
	 * @param smsId
	 *            id
	 * @param listener
	 */
	public void querySMSState(Context context, int smsId,
			final QuerySMSStateListener listener) {
		// A JSONException while building the body is ignored, and params is still sent as far as
		// it was filled.
		try {
			params = new JSONObject();
			JSONObject data = new JSONObject(); // 服务器接收到的值
			data.put("smsId", smsId);
			params.put("data", data);
		} catch (JSONException e) {
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("params", params);
		// smsId is an int, the same type that requestSMS and requestSMSCode pass to their listener
		// on success.
		rApi = new ApiRequest(context, 1, "api", "/8/query_sms",
				map);
		requestCommand = BmobHttpManager.getInstance(context);
		requestCommand.addRequest(rApi, new XListener() {

			@Override
			public void onSuccess(JsonElement response) {
				// Both members are read as strings and passed unchanged to BmobSmsState, in the
				// order sms_state, verify_state.
				String smsstate=response.getAsJsonObject().get("sms_state").getAsString();
				String verify_state=response.getAsJsonObject().get("verify_state").getAsString();
				BmobSmsState state= new BmobSmsState(smsstate,verify_state);
				listener.done(state, null);
			}

			@Override
			public void onFailure(int statuscode, String errormsg) {
				// A server failure reaches the listener as a null result plus a BmobException
				// built from the status code and message. The other done-style callbacks in this
				// class use the same shape.
				listener.done(null,
						new BmobException(statuscode, errormsg));
			}
		});
	}

	/**
	 * 获取所有表结构
	 * 
	 * @param context
	 * @param listener
	 */
	public void getAllTableSchemas(Context context,
			final GetAllTableSchemaListener listener) {
		try {
			params = new JSONObject();
			JSONObject data = new JSONObject(); // 服务器接收到的值
			params.put("data", data);
			// The class-name slot holds an empty string. Otherwise the request matches
			// getTableSchema, which puts a real class name here and uses the same path.
			params.put("c", "");
		} catch (JSONException e) {
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("params", params);
		rApi = new ApiRequest(context, 1, "api", "/8/schemas", map);
		requestCommand = BmobHttpManager.getInstance(context);
		requestCommand.addRequest(rApi, new XListener() {

			@Override
			public void onSuccess(JsonElement response) {
				try {
					// The Gson array is serialized and reparsed with org.json because parseFields
					// takes a JSONObject. An empty results array gives an empty list, which is
					// passed on with a null error.
					String result = response.getAsJsonObject().get("results").toString();
					JSONArray array = new JSONArray(result);
					List<BmobTableSchema> schemas = new ArrayList<BmobTableSchema>();
					if(array != null && array.length()>0){
						for (int i = 0; i < array.length(); i++) {
							JSONObject obj = array.getJSONObject(i);
							// getString and getJSONObject throw when className or fields is
							// missing, and the outer catch reports that. One bad entry therefore
							// fails the whole call rather than being skipped.
							String className = obj
									.getString("className");
							JSONObject fs = obj
									.getJSONObject("fields");
							Map<String, Map<String, Object>> fields = parseFields(fs);
							schemas.add(new BmobTableSchema(className, fields));
						}
					}
					listener.done(schemas, null);
				} catch (Exception e) {
					// Any parsing exception, including a missing results member, becomes a
					// BmobException with the fixed code 9015 and the exception's message instead
					// of a server status code.
					listener.done(
							null,
							new BmobException(9015, e.getLocalizedMessage()));
				}
			}

			@Override
			public void onFailure(int statuscode, String errormsg) {
				listener.done(null,
						new BmobException(statuscode, errormsg));
			}
		});
	}

	/**
	 * 获取服务器端的时间
	 * 
	 * @param context
	 * @param listener
	 */
	public void getTimestamp(Context context, final XListener listener) {
		// Unlike the other requests, no data member is added, so the body is an empty object.
		params = new JSONObject();

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("params", params);
		rApi = new ApiRequest(context, 1, "api", "/8/timestamp",
				map);
		requestCommand = BmobHttpManager.getInstance(context);
		requestCommand.addRequest(rApi, new XListener() {

			@Override
			public void onSuccess(JsonElement response) {
				// Only the S member is forwarded. Gson's get returns null when S is absent, so the
				// listener can receive null.
				listener.onSuccess(response.getAsJsonObject().get("S"));
			}

			@Override
			public void onFailure(int statuscode, String errormsg) {
				listener.onFailure(statuscode, errormsg);
			}
		});
	}

	/**
	 * 获取单张表结构
	 * 
	 * @param context
	 * @param className
	 * @param listener
	 */
	public void getTableSchema(Context context, String className,
							   final GetTableSchemaListener listener) {
		try {
			params = new JSONObject();
			JSONObject data = new JSONObject(); // 服务器接收到的值
			params.put("data", data);
			// The reply for a single class is read as one object with className and fields at the
			// top level, with no results wrapper.
			params.put("c", className);
		} catch (JSONException e) {
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("params", params);
		rApi = new ApiRequest(context, 1, "api", "/8/schemas",
				map);
		requestCommand = BmobHttpManager.getInstance(context);
		requestCommand.addRequest(rApi, new XListener() {

			@Override
			public void onSuccess(JsonElement response) {
				try {
					// Same reparse into org.json as in getAllTableSchemas, so that parseFields can
					// be reused. Failures are likewise reported with code 9015.
					String result = response.getAsJsonObject().toString();
					JSONObject obj = new JSONObject(result);
					String className = obj.getString("className");
					JSONObject fs = obj.getJSONObject("fields");
					Map<String, Map<String, Object>> fields = parseFields(fs);
					BmobTableSchema schema = new BmobTableSchema(className,fields);
					listener.done(schema, null);
				} catch (Exception e) {
					listener.done(null, new BmobException(9015, e.getLocalizedMessage()));
				}

			}

			@Override
			public void onFailure(int statuscode, String errormsg) {
				listener.done(null,
						new BmobException(statuscode, errormsg));
			}
		});
	}

	/**
	 * 验证短信验证码
	 * 
	 * @param context
	 * @param mobilePhoneNumber
	 * @param smsCode
	 * @param listener
	 */
	public void verifySMSCode(Context context, String mobilePhoneNumber,
			String smsCode, final VerifySMSCodeListener listener) {
		try {
			params = new JSONObject();
			JSONObject data = new JSONObject(); // 服务器接收到的值
			data.put("mobilePhoneNumber", mobilePhoneNumber);
			data.put("smsCode", smsCode);
			params.put("data", data);
		} catch (JSONException e) {
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("params", params);
		rApi = new ApiRequest(context, 1, "api",
				"/8/verify_sms_code", map);
		requestCommand = BmobHttpManager.getInstance(context);
		requestCommand.addRequest(rApi, new XListener() {

			@Override
			public void onSuccess(JsonElement response) {
				// The reply body is ignored. done(null) signals success, and only a failure
				// carries a BmobException.
				listener.done(null);
			}

			@Override
			public void onFailure(int statuscode, String errormsg) {
				listener.done(new BmobException(statuscode, errormsg));
			}
		});
	}

	/**
	 * 更新用户登录密码
	 * 
	 * @param context
	 * @param sessiontoken
	 * @param oldpwd
	 * @param newpwd
	 * @param listener
	 */
	public void updatePassword(Context context, String sessiontoken,
			String oldpwd, String newpwd, final UpdateListener listener) {
		try {
			params = new JSONObject();
			JSONObject data = new JSONObject(); // 服务器接收到的值
			data.put("oldPassword", oldpwd);
			data.put("newPassword", newpwd);
			params.put("data", data);
			// The sessiontoken argument is sent as objectId beside data rather than inside it,
			// while c names the _User class.
			params.put("objectId", sessiontoken);
			params.put("c", "_User");
		} catch (JSONException e) {
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("params", params);
		rApi = new ApiRequest(context, 1, "api",
				"/8/update_user_password", map);
		requestCommand = BmobHttpManager.getInstance(context);
		requestCommand.addRequest(rApi, new XListener() {

			@Override
			public void onSuccess(JsonElement response) {
				// UpdateListener receives no reply data. On failure, the status code and message
				// are forwarded unchanged.
				listener.onSuccess();
			}

			@Override
			public void onFailure(int statuscode, String errormsg) {
				listener.onFailure(statuscode, errormsg);
			}
		});
	}

	/**
	 * 验证短信码登录
	 * 
	 * @param context
	 * @param url
	 * @param mobilePhoneNumber
	 * @param smsCode
	 * @param listener
	 */
	public <T> void logInBySMSCode(final Context context, String url,
			String mobilePhoneNumber, String smsCode, final Class<T> clazz, final LogInListener<T> listener) {
		try {
			params = new JSONObject();
			JSONObject data = new JSONObject(); // 服务器接收到的值
			data.put("mobilePhoneNumber", mobilePhoneNumber);
			data.put("smsCode", smsCode);
			params.put("data", data);
			params.put("c", "_User");
		} catch (JSONException e) {
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("params", params);
		// Here the path comes from the caller, whereas logIn fixes it to /8/login. The body has
		// the same shape, carrying the phone number and code instead of a username and password.
		rApi = new ApiRequest(context, 1, "api", url, map);
		requestCommand = BmobHttpManager.getInstance(context);
		requestCommand.addRequest(rApi, new XListener() {

			@Override
			public void onSuccess(JsonElement response) {
				// Both PreferenceStore writes happen before the Gson conversion and listener.done,
				// so code run by the listener can already read the stored user JSON and session
				// token. A reply without sessionToken makes get return null and getAsString throw;
				// by then the user entry is written, and the listener is never called.
				new PreferenceStore(context).putString("user",response.toString());
				new PreferenceStore(context).putString("sessionToken",response.getAsJsonObject().get("sessionToken").getAsString());
				// Gson fills a new clazz instance from the reply by matching member names to field
				// names. Members with no matching field are skipped.
				T t = new GsonBuilder().create().fromJson(response, clazz);
				listener.done(t, null);
			}

			@Override
			public void onFailure(int statuscode, String errormsg) {
				listener.done(null, new BmobException(statuscode, errormsg));
			}
		});
	}

	/**
	 * 登录
	 * 
	 * @param context
	 * @param username
	 * @param password
	 * @param listener
	 */
	public <T> void logIn(final Context context, String username,
			String password,final Class<T> clazz, final LogInListener<T> listener) {
		try {
			params = new JSONObject();
			JSONObject data = new JSONObject(); // 服务器接收到的值
			data.put("username", username);
			data.put("password", password);
			params.put("data", data);
			params.put("c", "_User");
		} catch (JSONException e) {
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("params", params);
		rApi = new ApiRequest(context, 1, "api", "/8/login",
				map);
		requestCommand = BmobHttpManager.getInstance(context);
		requestCommand.addRequest(rApi, new XListener() {

			@Override
			public void onSuccess(JsonElement response) {
				// Same order as logInBySMSCode: the raw reply is stored under user, then its
				// sessionToken, then the reply is converted to clazz.
				new PreferenceStore(context).putString("user",response.toString());
				new PreferenceStore(context).putString("sessionToken",response.getAsJsonObject().get("sessionToken").getAsString());
				T t = new GsonBuilder().create().fromJson(response, clazz);
				listener.done(t, null);
			}

			@Override
			public void onFailure(int statuscode, String errormsg) {
				listener.done(null, new BmobException(statuscode, errormsg));
			}
		});
	}

	/**
	 * 第三方登录
	 * 
	 * @param context
	 * @param authData
	 * @param listener
	 */
	public void otherLogin(final Context context, final JSONObject authData,
			final OtherLoginListener listener) {
		try {
			params = new JSONObject();
			JSONObject data = new JSONObject(); // 服务器接收到的值
			// The caller's authData object is nested unchanged inside data.
			data.put("authData", authData);
			params.put("data", data);
			params.put("c", "_User");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("params", params);

		rApi = new ApiRequest(context, 1, "api",
				"/8/login_or_signup", map);
		requestCommand = BmobHttpManager.getInstance(context);
		requestCommand.addRequest(rApi, new XListener() {

			@Override
			public void onSuccess(JsonElement response) {
				new PreferenceStore(context).putString("user",response.toString());
				new PreferenceStore(context).putString("sessionToken",response.getAsJsonObject().get("sessionToken").getAsString());
				// The listener gets back the authData that was passed in, not the server reply.
				// The reply is only kept in PreferenceStore, under user and sessionToken.
				listener.onSuccess(authData);
			}

			@Override
			public void onFailure(int statuscode, String errormsg) {
				listener.onFailure(statuscode, errormsg);
			}
		});
	}

	/**
	 * 请求发送邮箱验证
	 * 
	 * @param context
	 * @param email
	 * @param listener
	 */
	public void requestEmailVerify(final Context context, String email, final EmailVerifyListener listener){
		try {
			params = new JSONObject();
			JSONObject data = new JSONObject(); // 服务器接收到的值
			data.put("email", email);
			params.put("data", data);
			params.put("c", "_User");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("params", params);

		rApi = new ApiRequest(context, 1, "api",
				"/8/email_verify", map);
		requestCommand = BmobHttpManager.getInstance(context);
		requestCommand.addRequest(rApi, new XListener() {

			@Override
			public void onSuccess(JsonElement response) {
				// No reply data is passed on. The listener learns only of success, or gets the
				// forwarded status code and message.
				listener.onSuccess();
			}

			@Override
			public void onFailure(int statuscode, String errormsg) {
				listener.onFailure(statuscode, errormsg);
			}
		});
	}
	
	/**
	 * 请求发送短信验证
	 * 
	 * @param context
	 * @param mobilePhoneNumber
	 * @param content
	 * @param sendTime
	 * @param listener
	 */
	public void requestSMS(Context context, String mobilePhoneNumber,
			String content, String sendTime, final RequestSMSCodeListener listener) {
		try {
			params = new JSONObject();
			JSONObject data = new JSONObject(); // 服务器接收到的值
			data.put("mobilePhoneNumber", mobilePhoneNumber);
			data.put("content", content);
			// sendTime is sent as the caller gives it, as a string, with no format check here.
			data.put("sendTime", sendTime);
			params.put("data", data);
		} catch (JSONException e) {
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("params", params);
		rApi = new ApiRequest(context, 1, "api", "/8/request_sms",
				map);
		requestCommand = BmobHttpManager.getInstance(context);
		requestCommand.addRequest(rApi, new XListener() {

			@Override
			public void onSuccess(JsonElement response) {
				// The reply's smsId is read as an int. querySMSState takes that same value, and
				// requestSMSCode returns it the same way.
				int smsId= response.getAsJsonObject().get("smsId").getAsInt();
				listener.done(smsId, null);
			}

			@Override
			public void onFailure(int statuscode, String errormsg) {
				listener.done(null, new BmobException(statuscode, errormsg));
			}
		});
	}

	/**
	 * 请求发送短信验证码
	 * 
	 * @param context
	 * @param mobilePhoneNumber
	 * @param template
	 * @param listener
	 */
	public void requestSMSCode(Context context, String mobilePhoneNumber,
			String template, final RequestSMSCodeListener listener) {
		try {
			params = new JSONObject();
			JSONObject data = new JSONObject(); // 服务器接收到的值
			data.put("mobilePhoneNumber", mobilePhoneNumber);
			// Same body shape as requestSMS, except that template replaces content and sendTime.
			data.put("template", template);
			params.put("data", data);
		} catch (JSONException e) {
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("params", params);
		rApi = new ApiRequest(context, 1, "api",
				"/8/request_sms_code", map);
		requestCommand = BmobHttpManager.getInstance(context);
		requestCommand.addRequest(rApi, new XListener() {

			@Override
			public void onSuccess(JsonElement response) {
				int smsId= response.getAsJsonObject().get("smsId").getAsInt();
				listener.done(smsId, null);
			}

			@Override
			public void onFailure(int statuscode, String errormsg) {
				listener.done(null, new BmobException(statuscode, errormsg));
			}
		});
	}

	/**
	 * 请求发送邮箱重置密码
	 * 
	 * @param context
	 * @param email
	 * @param listener
	 */
	public void resetPasswordByEmail(final Context context, String email, final ResetPasswordByEmailListener listener){
		try {
			params = new JSONObject();
			JSONObject data = new JSONObject(); // 服务器接收到的值
			data.put("email", email);
			// Unlike requestEmailVerify, no c member is added, so the body holds only data with
			// the email.
			params.put("data", data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("params", params);

		rApi = new ApiRequest(context, 1, "api",
				"/8/reset", map);
		requestCommand = BmobHttpManager.getInstance(context);
		requestCommand.addRequest(rApi, new XListener() {

			@Override
			public void onSuccess(JsonElement response) {
				listener.onSuccess();
			}

			@Override
			public void onFailure(int statuscode, String errormsg) {
				listener.onFailure(statuscode, errormsg);
			}
		});
	}

	/**
	 * 重置用户登录密码
	 * 
	 * @param context
	 * @param smsCode
	 * @param password
	 * @param listener
	 */
	public void resetPasswordBySMSCode(Context context, String smsCode,
			String password, final ResetPasswordByCodeListener listener) {
		try {
			params = new JSONObject();
			JSONObject data = new JSONObject(); // 服务器接收到的值
			data.put("smsCode", smsCode);
			data.put("password", password);
			params.put("data",data);
			// No phone number is sent: data holds only the SMS code and the new password, and c is
			// set to _User.
			params.put("c", "_User");
		} catch (JSONException e) {
		}

		Map<String, Object> map = new HashMap<String, Object>();
		map.put("params", params);
		rApi = new ApiRequest(context, 1, "api",
				"/8/phone_reset", map);
		requestCommand = BmobHttpManager.getInstance(context);
		requestCommand.addRequest(rApi, new XListener() {

			@Override
			public void onSuccess(JsonElement response) {
				// Success is signalled by done(null) with no reply data.
				listener.done(null);
			}

			@Override
			public void onFailure(int statuscode, String errormsg) {
				listener.done(new BmobException(statuscode, errormsg));
			}
		});
	}

	/**
	 * 请求发送推送消息
	 * 
	 * @param context
	 * @param message
	 * @param listener
	 */
	public void push(final Context context, String message,JSONObject where, final PushListener listener){
		try {
			params = new JSONObject();
			// The message becomes the alert member of an inner object, which ends up nested under
			// data twice. For example, push(ctx, "hi", null, l) sends params
			// {"data":{"data":{"alert":"hi"}}}.
			JSONObject d = new JSONObject(); 
			d.put("alert", message);
			JSONObject data = new JSONObject();
			data.put("data", d);
			// A null where leaves the member out entirely rather than sending a JSON null.
			if(where!=null)
				data.put("where", where);
			params.put("data", data);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("params", params);

		rApi = new ApiRequest(context, 1, "api",
				"/8/push", map);
		requestCommand = BmobHttpManager.getInstance(context);
		requestCommand.addRequest(rApi, new XListener() {

			@Override
			public void onSuccess(JsonElement response) {
				// A null listener is allowed. Both callbacks check for it, and in that case the
				// outcome is not passed on.
				if(listener!=null){
					listener.onSuccess();
				}
			}

			@Override
			public void onFailure(int statuscode, String errormsg) {
				if(listener!=null){
					listener.onFailure(statuscode, errormsg);
				}else{
					String error = "Push Message Error: "+ errormsg;
				}
			}
		});
	}
	
	/**
	 * 请求发送推送消息
	 * 
	 * @param context
	 * @param data
	 * @param listener
	 */
	public void pushData(final Context context, JSONObject data, JSONObject where,
			final PushListener listener) {
		try {
			params = new JSONObject();
			JSONObject obj = new JSONObject();
			// Unlike push, the caller's object is placed as the inner data as is, so it may carry
			// any members, not just alert. For example, {"k":1} with a null where gives
			// {"data":{"data":{"k":1}}}.
			obj.put("data", data);
			if(where!=null)
				obj.put("where", where);
			params.put("data", obj);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("params", params);

		rApi = new ApiRequest(context, 1, "api", "/8/push", map);
		requestCommand = BmobHttpManager.getInstance(context);
		requestCommand.addRequest(rApi, new XListener() {

			@Override
			public void onSuccess(JsonElement response) {
				// A null listener is handled as in push.
				if (listener != null) {
					listener.onSuccess();
				}
			}

			@Override
			public void onFailure(int statuscode, String errormsg) {
				if (listener != null) {
					listener.onFailure(statuscode, errormsg);
				} else {
					String error = "Push Message Error: " + errormsg;
				}
			}
		});
	}
}
