/*
 * Reports whether the device has a connected active network, using ConnectivityManager from the
 * application instance. Having no active network counts as unavailable.
 */
package com.pelmenia.app.api;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.pelmenia.app.GuanaiApp;

public class NetworkUtils {

	/**
	 * 网络是否可用
	 */
	public static boolean isNetworkAvailable() {
		NetworkInfo info = ((ConnectivityManager) GuanaiApp.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		return null != info && info.isConnected();
	}
}
