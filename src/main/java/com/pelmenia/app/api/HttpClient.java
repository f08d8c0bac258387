package com.pelmenia.app.api;

import android.content.Context;
import android.text.TextUtils;

import b.a.a.a.b.h;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.DateUtils;
import com.pelmenia.app.util.LogUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;
import com.loopj.android.http.t;

import java.io.File;
import java.io.InputStream;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

/**
 * Http 客户端，Http客户库基于AsyncHttpClient实现
 *
 */
public class HttpClient {

	/**
	 * Both clients are created lazily and shared by the whole app.
	 */
	private static  AsyncHttpClient client;
	
	private static h syncClient ;

	/**
	 * UTF-8 is used for text form parts so that non-ASCII values arrive intact.
	 */
	private static b.a.a.a.g.e_2 charset = b.a.a.a.g.e_2.a(b.a.a.a.g.e_2.j.a(), "UTF-8");
	
	/**
	 * A null argument is ignored and the current client is kept. The 40000 ms timeout, the
	 * executor and the deviceId value apply to every later request.
	 */
	public static void setClient(AsyncHttpClient newClient){
		if(newClient == null){
			return;
		}
		client = newClient;
		client.a(40000);// set timeout as 40 seconds
		client.a(t.b());
		client.a(GuanaiApp.getInstance().getExecutor());
		client.a("deviceId", CommonUtils.getDeviceId2());
		// This must run after client is assigned, because setSyncClient writes to client.
		setSyncClient(getSyncClient());
	}

	
	/**
	 * PersistentCookieStore keeps cookies across launches. The dataVersion cookie carries
	 * versionCode, and path "/" makes it go to every path on the API host.
	 */
	public static h getSyncClient() {
		if(syncClient == null){
			syncClient = new PersistentCookieStore(GuanaiApp.getInstance());
			// 设置版本号Cookie
			b.a.a.a.i.d.c_2 cookie = new b.a.a.a.i.d.c_2("dataVersion", "" + GuanaiApp.getInstance().getPackageInfo2().versionCode);
			cookie.e("/");
			cookie.d("mobile.healthapp.example");
			syncClient.a(cookie);
		}
		return syncClient;
	}

	/**
	 * Builds and configures a default client on first use.
	 */
	public static AsyncHttpClient getClient() {
		if (client == null) {
			setClient(new AsyncHttpClient());
		}
		return client;
	}

	/**
	 * 添加Cookie
	 * @param name Cookie名称
	 * @param value  Cookie值
	 */
	public static void addCookie(String name,String value){
		b.a.a.a.i.d.c_2 cookie = new b.a.a.a.i.d.c_2(name, value);
		cookie.e("/");
		cookie.d("mobile.healthapp.example");
		// Expires 60 units after now, in whatever unit DateUtils.addTime adds.
		cookie.b(DateUtils.addTime(Calendar.getInstance().getTime(), 60));
		getSyncClient().a(cookie);
	}
	
	public static void setSyncClient(h httpClient) {
		client.a(httpClient);
	}

	public static void post(String url, RequestParams params, AsyncHttpResponseHandler handler) {
		post(null,url, params, handler);
	}

	public static void post(Context context,String url, RequestParams params, AsyncHttpResponseHandler handler) {
		if(LogUtils.isDebug()){
			// Logs the request only in debug builds; the URL is resolved the same way for logging
			// and for sending.
			LogUtils.logInfo((context == null ? "POST:":context.getClass().getName()+", POST: ") + HttpClient.resolveUrl(url) + " & " +params);
		}
		getClient().a(context,HttpClient.resolveUrl(url), params, handler);
	}

	public static void post(Context context,String url, b.a.a.a.e_2[] headers, RequestParams params, AsyncHttpResponseHandler handler) {
		if(LogUtils.isDebug()){
			LogUtils.logInfo((context == null ? "POST:" : context.getClass().getName()+", POST: ") + HttpClient.resolveUrl(url) +" &Headers:"+ (headers == null || headers.length == 0 ? "nil" : headers[0]) + " &Param: " +params);
		}
		// The body is always form-encoded, even when extra headers such as the BodyParams
		// signature are passed.
		getClient().a(context,HttpClient.resolveUrl(url),headers, params,"application/x-www-form-urlencoded", handler);
	}
	
	public static void post(String url ,b.a.a.a.e_2[] headers, RequestParams params, AsyncHttpResponseHandler handler) {
		post(null,url, headers, params, handler);
	}

	/**
	 * Empty URLs and absolute http/https URLs pass through unchanged. Anything else gets the base
	 * host prepended, so it should start with "/".
	 */
	public static String resolveUrl(String url) {
		if(TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")){
			return url;
		}else{
			return prependBaseUrl(url);
		}
	}

	/**
	 * Blocking multipart POST, so it must not be called on the main thread. A List value adds one
	 * part per element. Returns the body on 200, shows the account-conflict dialog on 401, and
	 * returns null for any other status or exception.
	 */
	public static String postForm(String url, Map<String, Object> params) {
		try {
			b.a.a.a.b.c.j request = new b.a.a.a.b.c.j(HttpClient.resolveUrl(url));
			
			b.a.a.a.g.a.j entity = b.a.a.a.g.a.j.a();
			for (String key : params.keySet()) {
				Object val = params.get(key);
			
				if(val instanceof List){
					List<Object> list = (List<Object>) val;
					for(Object obj : list){
						addParam(entity, key, obj);
					}
				}else{
					addParam(entity, key, val);
				}
			}
			
			request.a(entity.c());

			b.a.a.a.s response = getClient().a().a(request, getClient().b());
			int statusCode = response.a().b();
			if(200 == statusCode){
				return b.a.a.a.o.f.a(response.b(), "UTF-8");
			}else if(401 == statusCode){
				CommonUtils.showAccountConflictDialog();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * Only String, Long, Integer, File and InputStream values are sent. Other types, and null, are
	 * dropped without notice.
	 */
	private static void addParam(b.a.a.a.g.a.j entity, String key, Object val) {
		if(val instanceof String || val instanceof Long || val instanceof Integer){
			entity.a(key,val.toString(),charset);
		}else if(val instanceof File){
			entity.a(key, (File)val);
		}else if(val instanceof InputStream){
			entity.a(key, (InputStream)val);
		}
	}

	public static final String prependBaseUrl(String url) {
		return "https://mobile.healthapp.example" + url;
	}
}
