/*
 * Builds a request signature from a parameter map and a key; sign keeps no state and is the only
 * entry point.
 */
package com.pelmenia.app.util;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs request parameters: HMAC-SHA256, with the key, of "name=value" pairs joined by "&" in
 * name order, as lower-case hex.
 */
public class SignatureUtils {

	/**
	 * The TreeMap iterates in key order, so {b=2, a=1} becomes "a=1&b=2". Names and values go in
	 * unescaped, and a null value is appended as the text "null".
	 */
	public static String sign(TreeMap<String, String> params, String key) {
		StringBuilder text = new StringBuilder();
		for (Map.Entry<String, String> param : params.entrySet()) {
			if (text.length() > 0) {
				text.append('&');
			}
			text.append(param.getKey()).append('=').append(param.getValue());
		}
		try {
			Mac mac = Mac.getInstance("HmacSHA256");
			mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
			StringBuilder hex = new StringBuilder();
			for (byte b : mac.doFinal(text.toString().getBytes(StandardCharsets.UTF_8))) {
				// Each byte is masked to 0..255 so negative bytes still print as two digits: -1
				// gives "ff" and 10 gives "0a".
				hex.append(String.format("%02x", b & 0xff));
			}
			return hex.toString();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}
}
