// Stand-in for Tencent Bugly's crash reporting (a reporting service, not rebuilt). The served SDK
// sends its start-up report to its own server, which this machine's runs and tests must not reach;
// this one keeps only what it was given and reports nothing.
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {

	private static String appId;

	public static void initCrashReport(Context context, String appId, boolean debug) {
		// Unlike Bugly, no crash handler is installed.
		CrashReport.appId = appId;
	}
}
