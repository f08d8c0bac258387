/*
 * Collects name/value pairs in a sorted TreeMap and turns them into a single "signature" header,
 * using SignatureUtils.sign with a fixed key string. A repeated name keeps only its last value.
 */
package com.pelmenia.app.api;

import com.pelmenia.app.util.SignatureUtils;

import java.util.TreeMap;

public class BodyParams {
	
	private TreeMap<String, String> params = new TreeMap<String, String>();
	
	public static  BodyParams create(){
		return new BodyParams();
	}

	public BodyParams put(String name , String value){
		params.put(name, value);
		return this;
	}
	
	public cz.msebera.android.httpclient.Header[] getHeaders(){
		return new cz.msebera.android.httpclient.message.BasicHeader[]{new cz.msebera.android.httpclient.message.BasicHeader("signature", SignatureUtils.sign(params, "Z3VhbmFpaHVpLTM2MA=="))};
	}
}
