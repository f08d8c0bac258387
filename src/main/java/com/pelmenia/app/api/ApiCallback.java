/*
 * Base response handler for the async HTTP client. It turns the response body into the subclass's
 * type argument with Gson and passes it to the abstract onSuccess(int, T). A 401 failure goes
 * through the account-conflict dialog, and other failures are only logged. After either outcome,
 * onFinish closes the shared loading dialog.
 */
package com.pelmenia.app.api;

import android.util.Log;

import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LoadingDialog;
import com.pelmenia.app.util.LogUtils;
import com.loopj.android.http.AsyncHttpResponseHandler;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 回调处理抽象类
 */
public abstract class ApiCallback<T> extends AsyncHttpResponseHandler {

	public abstract void onSuccess(int statusCode, T entity);

	@Override
	public void onFailure(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody,Throwable error) {
		if (401 == statusCode){ // 账号异常
			CommonUtils.showAccountConflictDialog();
		}else {
			Log.e("JsonResponseCallback","onFailure: ", error);
		}
	}

	@Override
	public void onSuccess(int statusCode, cz.msebera.android.httpclient.Header[] headers, byte[] responseBody) {
		try {
			if (responseBody != null && responseBody.length != 0) {
				// The concrete subclass must extend ApiCallback<Foo> directly. Otherwise this cast
				// or index fails, the catch below logs it, and onSuccess(int, T) is never called.
				Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
				String json = new String(responseBody);
				if(LogUtils.isDebug()){
					LogUtils.debug(json);
				}
				// A Gson error gives a null entity, not an exception, so subclasses must handle
				// null even when the body was not empty.
				onSuccess(statusCode, (T)CommonUtils.fromJson2(json,type));
			} else {
				onSuccess(statusCode , null);
			}
		} catch (Exception e) {
			Log.e("JsonResponseCallback","onFailure: ", e);
		} 
	}

	@Override
	public void onFinish() {
		super.onFinish();
		LoadingDialog.dismiss();
	}
	
	
	
}
