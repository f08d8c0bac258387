/*
 * Holds app-wide settings in static fields: the API base read from DeviceInfo, page and share URL
 * templates, default ids, a password salt and a home-page switch. Fields other than apiBase are
 * mutable and can be reassigned at runtime.
 */
package com.pelmenia.app;

import com.pelmenia.app.util.DeviceInfo;

public class AppConfig {
	/**
	 * Resolved once, when the class is first loaded; later changes in DeviceInfo are not picked
	 * up.
	 */
	public static final String apiBase = DeviceInfo.getApiBase();
	public static boolean debugMode = true;
	public static String consultationUrl = "http://cms.healthcms.example/html/special/consultation.html";
	public static String bindCardIntroUrl = "http://cdn01.samplehealth.example/apps/m.samplehealth.example/html/special/bindCardIntro.html";
	public static String packageUrl = "http://cdn01.samplehealth.example/apps/m.samplehealth.example/html/special/package.html";
	public static String registerUrl = "http://www.samplehealth.example/register.html";
	/**
	 * The URL templates mark each id slot with %@; the caller must fill these slots before use.
	 * companyShareUrl has two slots, and productShareUrl, productDetailUrl, productPackageUrl and
	 * storeUrl have one each.
	 */
	public static String companyShareUrl = "http://mobile.samplehealth.example/v2/company/share?c=%@&s=%@&g=1";
	public static String productShareUrl = "http://mobile.samplehealth.example/product/share?p=%@";
	public static String appName="SampleApp";
	public static String productDetailUrl="http://cms.healthcms.example/html/product/%@.html?typeid=1";
	public static String productPackageUrl="http://cms.healthcms.example/html/product/%@.html?typeid=2";
	public static String storeUrl="http://cms.healthcms.example/html/storemobile/%@.html";
	public static String cardSpecialUrl = "http://www.samplehealth.example/special/m-cx-card";
	public static String institutionUrl="http://cdn01.samplecare.example/apps/m.samplehealth.example/html/institution/jyk.html";
	public static String imageTextUrl = "http://devweb.samplecare.example/mobile/imageText?linkType=%@&linkId=%@";
	public static String appShowUrl = "http://dev01.samplecare.example/apps/m.samplehealth.example/html/home/appShow.html";

	/**
	 * Default ids start as the string "0".
	 */
	public static String defaultIdS = "0";
	public static String defaultIdR = "0";

	public static String defaultIdQ = "0";

	/** Appended to a password before it is hashed. */
	public static String passwordSalt = "";
	/** "1" makes the home page open the grouped special checkup page. */
	public static String specialCheckGroupSwitch = "0";
	/**
	 * These two stay null until something assigns them.
	 */
	public static String freeArea;
	public static String medicalCard;

}
