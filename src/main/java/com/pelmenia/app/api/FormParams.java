/*
 * Fluent wrapper that fills a loopj RequestParams. build returns the same live instance, so later
 * put calls still change it.
 */
package com.pelmenia.app.api;

import com.loopj.android.http.RequestParams;

public class FormParams {

	private  RequestParams params = new  RequestParams();
	
	public static FormParams create(){
		return new FormParams();
	}

	public FormParams put(String key, Object value){
		params.put(key, value);
		return this;
	}
	
	public  RequestParams build(){
		return params;
	}
	
	
}
