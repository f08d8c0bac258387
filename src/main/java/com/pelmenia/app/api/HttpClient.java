/*
 * Static front for one shared AsyncHttpClient, set up with the app's executor, a deviceId header
 * and a persistent cookie store seeded with a dataVersion cookie. The post overloads resolve
 * relative paths against apiBase(), log in debug builds and hand the request to the async client
 * with a handler such as ApiCallback. postForm instead sends a multipart request on the calling
 * thread and returns the body text. setSyncClient writes to client, so a client must be assigned
 * first; getClient does this itself on first use.
 */
package com.pelmenia.app.api;

import android.content.Context;
import android.text.TextUtils;

import cz.msebera.android.httpclient.client.CookieStore;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.DateUtils;
import com.pelmenia.app.util.LogUtils;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.AsyncHttpResponseHandler;
import com.loopj.android.http.PersistentCookieStore;
import com.loopj.android.http.RequestParams;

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
	 * The single shared client. It stays null until getClient or setClient assigns and configures
	 * it.
	 */
	private static  AsyncHttpClient client;
	
	/**
	 * A cookie store, not a client. It is created once and then attached to each client passed to
	 * setClient.
	 */
	private static CookieStore syncClient ;

	/**
	 * text/plain with UTF-8, given to every text part in postForm so that non-ASCII values go out
	 * as UTF-8.
	 */
	private static cz.msebera.android.httpclient.entity.ContentType charset = cz.msebera.android.httpclient.entity.ContentType.create(cz.msebera.android.httpclient.entity.ContentType.TEXT_PLAIN.getMimeType(), "UTF-8");
	
	public static void setClient(AsyncHttpClient newClient){
		// A null argument leaves the current client and its settings unchanged.
		if(newClient == null){
			return;
		}
		client = newClient;
		client.setTimeout(40000);// set timeout as 40 seconds
		client.setSSLSocketFactory(cz.msebera.android.httpclient.conn.ssl.SSLSocketFactory.getSocketFactory());
		client.setThreadPool(GuanaiApp.getInstance().getExecutor());
		client.addHeader("deviceId", CommonUtils.getDeviceId());
		// This must come after client is assigned, because setSyncClient writes to client. The
		// same store is reused, so cookies carry over when the client is replaced.
		setSyncClient(getSyncClient());
	}

	
	public static CookieStore getSyncClient() {
		if(syncClient == null){
			// PersistentCookieStore keeps cookies in the app's shared preferences, so they outlive
			// the process. The dataVersion cookie is added only when the store is first created in
			// this process.
			syncClient = new PersistentCookieStore(GuanaiApp.getInstance());
			// 设置版本号Cookie
			cz.msebera.android.httpclient.impl.cookie.BasicClientCookie cookie = new cz.msebera.android.httpclient.impl.cookie.BasicClientCookie("dataVersion", "" + GuanaiApp.getInstance().getPackageInfo().versionCode);
			cookie.setPath("/");
			// The domain is only the host part of apiBase(), without scheme or port.
			cookie.setDomain(java.net.URI.create(apiBase()).getHost());
			syncClient.addCookie(cookie);
		}
		return syncClient;
	}

	public static AsyncHttpClient getClient() {
		if (client == null) {
			// Each request gets its own context over the shared one, so that requests running at
			// once do not take each other's connection from it ("Connection has been shut down").
			setClient(new AsyncHttpClient() {
				@Override
				protected com.loopj.android.http.AsyncHttpRequest newAsyncHttpRequest(cz.msebera.android.httpclient.impl.client.DefaultHttpClient httpClient, cz.msebera.android.httpclient.protocol.HttpContext httpContext, cz.msebera.android.httpclient.client.methods.HttpUriRequest uriRequest, String contentType, com.loopj.android.http.ResponseHandlerInterface responseHandler, Context context) {
					// A BasicHttpContext built on a parent reads attributes such as the cookie
					// store from the shared context, but keeps its own writes local.
					return super.newAsyncHttpRequest(httpClient, new cz.msebera.android.httpclient.protocol.BasicHttpContext(httpContext), uriRequest, contentType, responseHandler, context);
				}
			});
		}
		return client;
	}

	/**
	 * 添加Cookie
	 * @param name Cookie名称
	 * @param value  Cookie值
	 */
	public static void addCookie(String name,String value){
		cz.msebera.android.httpclient.impl.cookie.BasicClientCookie cookie = new cz.msebera.android.httpclient.impl.cookie.BasicClientCookie(name, value);
		cookie.setPath("/");
		cookie.setDomain(java.net.URI.create(apiBase()).getHost());
		// The expiry is DateUtils.addTime applied to the current time with 60. The path and host
		// are the same as for dataVersion.
		cookie.setExpiryDate(DateUtils.addTime(Calendar.getInstance().getTime(), 60));
		getSyncClient().addCookie(cookie);
	}
	
	/**
	 * Sends the header with every later request, in place of an earlier value of that name.
	 */
	public static void setHeader(String name, String value) {
		getClient().addHeader(name, value);
	}

	/**
	 * Precondition: client is non-null. Calling this before getClient or setClient throws
	 * NullPointerException.
	 */
	public static void setSyncClient(CookieStore httpClient) {
		client.setCookieStore(httpClient);
	}

	public static void post(String url, RequestParams params, AsyncHttpResponseHandler handler) {
		post(null,url, params, handler);
	}

	public static void post(Context context,String url, RequestParams params, AsyncHttpResponseHandler handler) {
		if(LogUtils.isDebug()){
			// A null context only changes the log prefix; the request itself still goes through
			// getClient().
			LogUtils.info((context == null ? "POST:":context.getClass().getName()+", POST: ") + HttpClient.resolveUrl(url) + " & " +params);
		}
		getClient().post(context,HttpClient.resolveUrl(url), params, handler);
	}

	public static void post(Context context,String url, cz.msebera.android.httpclient.Header[] headers, RequestParams params, AsyncHttpResponseHandler handler) {
		if(LogUtils.isDebug()){
			LogUtils.info((context == null ? "POST:" : context.getClass().getName()+", POST: ") + HttpClient.resolveUrl(url) +" &Headers:"+ (headers == null || headers.length == 0 ? "nil" : headers[0]) + " &Param: " +params);
		}
		// The params are sent with an explicit form-urlencoded content type. The debug log above
		// shows only the first header, or "nil" when there are none.
		getClient().post(context,HttpClient.resolveUrl(url),headers, params,"application/x-www-form-urlencoded", handler);
	}
	
	public static void post(String url ,cz.msebera.android.httpclient.Header[] headers, RequestParams params, AsyncHttpResponseHandler handler) {
		post(null,url, headers, params, handler);
	}

	public static String resolveUrl(String url) {
		// Null, empty, or absolute http/https URLs pass through unchanged. Anything else,
		// including a host written without a scheme, gets apiBase() in front.
		if(TextUtils.isEmpty(url) || url.startsWith("http://") || url.startsWith("https://")){
			return url;
		}else{
			// No separator is added. "/user/info" becomes apiBase() + "/user/info", while
			// "user/info" would be joined straight onto the host.
			return prependBaseUrl(url);
		}
	}

	public static String postForm(String url, Map<String, Object> params) {
		try {
			cz.msebera.android.httpclient.client.methods.HttpPost request = new cz.msebera.android.httpclient.client.methods.HttpPost(HttpClient.resolveUrl(url));
			
			cz.msebera.android.httpclient.entity.mime.MultipartEntityBuilder entity = cz.msebera.android.httpclient.entity.mime.MultipartEntityBuilder.create();
			// A List value becomes one part per element under the same key, in list order. Any
			// other value becomes a single part.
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
			
			request.setEntity(entity.build());

			// Blocks the calling thread. It uses the client's shared context directly, and that
			// context holds the cookie store, so cookies from addCookie and dataVersion are sent
			// too.
			cz.msebera.android.httpclient.HttpResponse response = getClient().getHttpClient().execute(request, getClient().getHttpContext());
			int statusCode = response.getStatusLine().getStatusCode();
			// Only status 200 yields a body. Any other status, including other 2xx codes, returns
			// null.
			if(200 == statusCode){
				return cz.msebera.android.httpclient.util.EntityUtils.toString(response.getEntity(), "UTF-8");
			}else if(401 == statusCode){
				// This runs on a worker thread; the dialog is built on the main one.
				new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
					public void run() {
						CommonUtils.showAccountConflictDialog();
					}
				});
			}
			// Releases the connection for non-200 responses. On 200, the read above has already
			// consumed the entity.
			cz.msebera.android.httpclient.util.EntityUtils.consumeQuietly(response.getEntity());
		} catch (Exception e) {
			// Network errors, read failures and a null params map all end here, and the method
			// then returns null.
			e.printStackTrace();
		}
		return null;
	}

	private static void addParam(cz.msebera.android.httpclient.entity.mime.MultipartEntityBuilder entity, String key, Object val) {
		// String, Long and Integer become text parts; File and InputStream become binary parts. A
		// value of any other type, such as Double, Boolean or null, is left out without notice.
		if(val instanceof String || val instanceof Long || val instanceof Integer){
			entity.addTextBody(key,val.toString(),charset);
		}else if(val instanceof File){
			entity.addBinaryBody(key, (File)val);
		}else if(val instanceof InputStream){
			entity.addBinaryBody(key, (InputStream)val);
		}
	}

	public static final String prependBaseUrl(String url) {
		// Plain concatenation, so url should begin with "/".
		return apiBase() + url;
	}

	/**
	 * The API host: the system property pelmenia.api.base when set, else the app's own host.
	 */
	static String apiBase() {
		// The property is read on every call. Changing it later redirects new requests, but
		// cookies already in the store keep the earlier host.
		return System.getProperty("pelmenia.api.base", "https://mobile.healthapp.example");
	}
}
