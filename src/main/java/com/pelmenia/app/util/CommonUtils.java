/*
 * Static helpers used across the app, built around a few pieces of shared state. The layout
 * helpers all refill one DisplayMetrics field from the activity's display and size views from its
 * pixel width. showToast reuses one AppToast, and Gson and the two-decimal formatter are single
 * instances. getDeviceId, md5 and toHex together produce the persisted hashed device id that
 * HttpClient sends as a header, and showAccountConflictDialog is what HttpClient and ApiCallback
 * call on a 401. No locking guards any of this state.
 */
package com.pelmenia.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.pelmenia.app.AppConfig;
import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.R;
import com.pelmenia.app.api.HttpClient;
import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.app.util.io.FileUtils;
import com.pelmenia.base.ActivityManager;
import com.pelmenia.base.pelmenia.base.dialog.ConfirmDialog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Type;
import java.security.MessageDigest;
import java.text.DecimalFormat;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;
import java.util.Timer;
import java.util.UUID;

public class CommonUtils {

	/**
	 * Shared by formatNumber. It gives at most two decimals and drops trailing zeros: 3.456 gives
	 * "3.46" and 2.0 gives "2".
	 */
	private static DecimalFormat decimalFormat = new DecimalFormat("##.##");
	public  static int sequence = 1;
	/**
	 * Overwritten by every layout helper below, so a value read from it reflects the last activity
	 * measured.
	 */
	static DisplayMetrics displayMetrics = new DisplayMetrics();
	public static AppToast toast;
	public static DisplayImageOptions displayOptions;
	/** Set to 2 once the user has closed the special inspection tip. */
	public static int tipStatus;
	public static Timer toastTimer;

	public static String formatDate(Date date, String pattern){
		// A new formatter on each call, using the default locale. An invalid pattern throws
		// IllegalArgumentException.
		SimpleDateFormat sdf = new SimpleDateFormat(pattern);
		return sdf.format(date);
	}

	public static void startActivity(Activity activity, Class<?> cls,String flag){
		Intent intent = new Intent(activity, cls);
		// A non-null flag is parsed as the request code, so a non-numeric flag throws
		// NumberFormatException before anything starts.
		if(flag == null)
			activity.startActivity(intent);
		else
			activity.startActivityForResult(intent, Integer.parseInt(flag));
		// The slide transition is applied after the start call, which is the order
		// overridePendingTransition needs.
		activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);  

	}

	public static void startIntent(Activity activity, Intent intent, String requestCode){

		// A null activity or intent does nothing, with no transition and no error.
		if(activity!=null&&intent!=null) {
			if (requestCode == null)
				activity.startActivity(intent);
			else
				activity.startActivityForResult(intent, Integer.parseInt(requestCode));
			activity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}

	}


	public static String getDeviceId() {
		// The stored value is already the MD5 hash, so once saved it is returned as is on later
		// calls.
		String deviceId = PreferenceUtil.getString("Guanai_Device_Id", (String) null);
		// Fallback order is the telephony id, then the .device_id file, then a new random UUID
		// without dashes, which is written to that file. The result is hashed once and saved.
		if(!isNotEmpty(deviceId)){
			//获取设备唯一标示
			String id = null;
			try {
				id =((TelephonyManager) GuanaiApp.getInstance().getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
			} catch (Exception e) {
				if(LogUtils.isDebug()){
					LogUtils.info("HealthApp" , "获取设备唯一标识出错：TelephonyManager.getDeviceId（）");
				}
			}
			
			// isEmpty also treats the text "null" as empty, so a telephony id of "null" falls
			// through to the file.
			if(isEmpty(id)){
				File deviceIdFile = FileUtils.getFile(AppConfig.apiBase, ".device_id");
				if(deviceIdFile.exists()){
					try {
						id = FileUtils.readString(new FileInputStream(deviceIdFile));
					} catch (FileNotFoundException e) {
						if(LogUtils.isDebug()){
							LogUtils.info("HealthApp" , "获取设备唯一标识出错："+deviceIdFile.getAbsolutePath());
						}
					}
				}
				if(isEmpty(id)){
					id = UUID.randomUUID().toString().replace("-", "");
					try {
						FileUtils.writeString(deviceIdFile, id);
					} catch (IOException e) {
						if(LogUtils.isDebug()){
							LogUtils.info("HealthApp" , "获取设备唯一标识出错："+deviceIdFile.getAbsolutePath());
						}
					}
				}
			}
			// id is non-empty here on every path above, so the hash is 32 uppercase hex
			// characters.
			deviceId =  md5(id);
			PreferenceUtil.putString("Guanai_Device_Id", deviceId);
		}
		return deviceId;
	}
	
	public static boolean isEmpty(String string){
		// True for null, "", whitespace-only text, and the word "null" in any case, e.g. "  " or
		// "NULL".
		return TextUtils.isEmpty(string) || string.trim().length() == 0 || string.equalsIgnoreCase("null") ;
	}
	
	public static boolean isNotEmpty(String string){
		return !isEmpty(string);
	}

	public static boolean hasItems(Collection<?> c){
		return c != null && c.size() >0;
	}
	
	private static final char[] hexDigits = { '0', '1', '2', '3', '4', '5', '6',
		'7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F' };
	/**
	 * Writes two uppercase hex characters per byte, high nibble first. Masking before the shift
	 * avoids sign extension, so byte -1 (0xFF) gives "FF".
	 */
	private static String toHex(byte[] b) {
			StringBuilder sb = new StringBuilder(b.length * 2);
		for (int i = 0; i < b.length; i++) {
		sb.append(hexDigits[(b[i] & 0xf0) >>> 4]);
		sb.append(hexDigits[b[i] & 0x0f]);
		}
		return sb.toString();
	}
	/**
	 * Returns null only if MD5 is unavailable. A null value throws NullPointerException. getBytes
	 * uses the platform default charset.
	 */
	public static  String md5(String value) {
		MessageDigest messageDigest;
		try {
			messageDigest = MessageDigest.getInstance("MD5");
		} catch (Exception e) {
			if(LogUtils.isDebug()){
				LogUtils.logError("HealthApp" , "MD5获取出错");
			}return null;
		}
		messageDigest.update(value.getBytes());
		return toHex(messageDigest.digest());
	}
	
	public static void showToast(Context context,String msg) {
		// An existing toast is replaced unless AppToast.state is 2; in that case the old toast is
		// kept and only gets the new message. Before Ice Cream Sandwich the old toast is cancelled
		// first.
		if(toast != null){
			if(Build.VERSION.SDK_INT < Build.VERSION_CODES.ICE_CREAM_SANDWICH){
				toast.cancel();
			}
			if(AppToast.state != 2){
				toast = AppToast.make(context, msg);
			}
		}else{
			toast = AppToast.make(context, msg);
		}
		// The message is set again after show, so a reused toast also shows the new text.
		toast.show();
		toast.setMessage(msg);
	}

	public static String formatDistance(float distance) {
		String unit = "m";
		// Only values above 1000 switch units, so 1000 stays "1000.0m" while 1500 becomes "1.5km".
		// The ".0" pattern always keeps exactly one decimal, e.g. 850 gives "850.0m".
		if(distance > 1000){
			distance = distance/1000;
			unit = "km";
		}
		DecimalFormat decimalFormat= new DecimalFormat(".0"); //保留1位小数
		return decimalFormat.format(distance) + unit;
	}

	public static  DisplayImageOptions buildImageOptions(int drawableId) {
		// Also stored in the static displayOptions, replacing any earlier options with these new
		// placeholders.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(drawableId)	//设置图片下载期间显示的图片
				.showImageForEmptyUri(drawableId)//设置图片URI为空或是错误的时候显示的图片
				.showImageOnFail(drawableId)	//设置图片加载/解码过程中错误时候显示的图片
				.cacheInMemory(true)			//设置下载的图片是否缓存在内存中
				.cacheOnDisk(true)		//设置下载的图片是否缓存在SD卡中
				.build();

		return displayOptions;
	}

    public static Date parseDateTime(String str){
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");//设置日期格式
        // The ParsePosition form returns null on a mismatch instead of throwing. Text after the
        // seconds field is ignored.
        return df.parse(str,new ParsePosition(0));
    }
    
    public static String formatNumber(Object num){
    	String result = "0";
    	try {
    		if(num instanceof String){
    			// Empty text, per isEmpty, gives "0". Unparseable text or a non-numeric object
    			// also ends as "0", because the exception is swallowed. For example, "3.456" gives
    			// "3.46".
    			if(isEmpty((String) num)){
    				return "0";
    			}
    			num = Double.valueOf((String) num);
    		}
    		result =  decimalFormat.format(num);
		} catch (Exception e) {
			
		}
    	return result;
    }

	public static boolean isSameText(String text, String text2) {
		// null and "" count as the same text. Otherwise the match is exact and case-sensitive.
		if(TextUtils.isEmpty(text)){
			return TextUtils.isEmpty(text2);
		}else{
			return text.equals(text2);
		}
	}
	
	public static void playAnimation(Context context, View view, int animId){
		Animation anim = AnimationUtils.loadAnimation(context, animId);  
		view.startAnimation(anim);
		// The listener is attached after startAnimation.
		anim.setAnimationListener(new SimpleAnimationListener());
	}


	private static Gson gson;

	/**
	 * Built once without special settings and shared by all JSON helpers.
	 */
	private static Gson getGson() {
		if (gson == null) {
			gson = new GsonBuilder().create();
		}
		return gson;
	}
    
	public static <T> T  fromJson3(String json, Class<T> type) {
		return fromJson2(json, type);
	}

	/**
	 * Parse errors are logged in debug builds and give null, so callers cannot tell bad JSON from
	 * a JSON null.
	 */
	public static <T> T fromJson2(String json, Type type) {
		T result = null;
		try{
			result = getGson().fromJson(json, type);
		}catch(Exception e){
			if(LogUtils.isDebug()){
				LogUtils.info(""+e.getMessage());
			}
		}
		return result;
	}

	public static String toJson(Object src) {
		return getGson().toJson(src);
	}
	

	 public static String buildBaseUrl(String baseUrl) {
			// Every "@" in the AppConfig template becomes "s", so a "%@" placeholder acts as "%s"
			// and is filled with baseUrl. The same holds for the two builders below.
			return String.format(AppConfig.productDetailUrl.replace("@", "s"), baseUrl);
		}
		  
	public static String buildApiUrl(String baseUrl) {
			return String.format(AppConfig.productPackageUrl.replace("@", "s"), baseUrl);
		}
	public static String buildImageUrl(String baseUrl) {
			return String.format(AppConfig.storeUrl.replace("@", "s"), baseUrl);
		}

    /**
     * Logs the user out before showing the dialog on ActivityManager's current activity. Callers
     * on a worker thread post it to the main looper first, as HttpClient.postForm does.
     */
    public static void showAccountConflictDialog() {
		//将所有信息清除干净重新加载
		GuanaiApp.logout();
		final ConfirmDialog dialog = new ConfirmDialog(ActivityManager.getInstance().getCurrentActivity());
		dialog.setTitle("账号异常提醒");
		dialog.setMessage("您的账号已在其他设备上登录，需要重新登录");
		dialog.setPositiveButton("确认", new ConfirmClickListener(dialog));
		dialog.show();
		
	}

    public static LinearLayout.LayoutParams fullWidthParams(Activity activity, double i){
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        // The height is the width times i, truncated. A 1080px-wide screen with i = 0.5 gives 1080
        // x 540.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width,(int) (width*i));
		return lp;
    }

    public static RelativeLayout.LayoutParams fullWidthRelativeParams(Activity activity, double i){
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        int width = displayMetrics.widthPixels;
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(width,(int) (width*i));
		return lp;
    }

    public static LinearLayout.LayoutParams thirdWidthParams(Activity activity, double i){
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Takes 60dp off the screen width and splits the rest in three. At 1080px with 60dp =
        // 180px, this gives 300px, and i = 1 makes it 300 x 300.
        int width = (displayMetrics.widthPixels - DensityUtils.dpToPx(60, displayMetrics.density))/3;
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width,(int) (width*i));
		return lp;
    }

	public static AbsListView.LayoutParams thirdWidthGridParams(Activity activity, double i){
		activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// Same width rule as thirdWidthParams, but returns list-item params for a grid or list
		// adapter.
		int width = (displayMetrics.widthPixels - DensityUtils.dpToPx(60, displayMetrics.density))/3;
		AbsListView.LayoutParams lp = new AbsListView.LayoutParams(width,(int) (width*i));
		return lp;
	}

	public static LinearLayout.LayoutParams minusMarginParams(Activity activity, double i){
		activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// The full width minus 20dp; the height again follows i.
		int width = displayMetrics.widthPixels - DensityUtils.dpToPx(20, displayMetrics.density);
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width,(int) (width*i));
		return lp;
	}

	public static LinearLayout.LayoutParams dividedWidthParams(Activity activity, double i, int divideNum){
		activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		// Removes 20dp plus 10dp per gap between items, then divides. For divideNum 3 that is
		// 40dp; at 40dp = 120px on a 1080px screen, each item is 320px. divideNum must be
		// positive, or the division throws.
		int width = (displayMetrics.widthPixels - DensityUtils.dpToPx((divideNum - 1) * 10 + 20, displayMetrics.density))/divideNum;
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width,(int) (width*i));
		return lp;
	}

	public static LinearLayout.LayoutParams fullWidthLinearParams(Activity activity, double i, int param){
		activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int width = displayMetrics.widthPixels;
		LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width,(int) (width*i));
		return lp;
	}

    public static FrameLayout.LayoutParams dialogParams(Activity activity){
        activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        // Height is screen height / 2.2 and width is 80% of screen width, so 1920 x 1080 gives 872
        // tall and 864 wide.
        int height = (int) (displayMetrics.heightPixels / 2.2);
        int width =(int) (displayMetrics.widthPixels * 0.8);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(width,height);
        return lp;
    }

	public static void startActivityIfLoggedIn(Activity activity, Class<?> cls){
        if(!GuanaiApp.getInstance().isLoggedIn()){
            IntentNavigator.startLoginDefault(activity);
        }else{
            CommonUtils.startActivity(activity,cls,null);
        }
    }

	public static int getDrawableId(Context context, String name){

		// Returns 0 for null or remote URLs. getIdentifier also returns 0 when no drawable has
		// that name.
		if(name == null || name.startsWith("http://") || name.startsWith("https://"))
			return 0;
		String packageName = context.getPackageName();
		int resId = context.getResources().getIdentifier(name, "drawable", packageName);
		return resId;
	}

	public static boolean isOneOrNull(String bsHealthInd) {
		// null counts as "1"; any other value, including "", does not.
		return bsHealthInd == null || bsHealthInd.equals("1");
	}

	public static String stripCitySuffix(String city) {
		// Keeps the text before the first "市". A null city throws NullPointerException.
		if(city.indexOf("市") >= 0){

			city = city.split("市")[0];
		}

		return city;
	}

	public static String[] split(String s, String delim) {
		// delim is a regular expression, so use "\\." to split on dots; a bare "." matches every
		// character.
		return s.split(delim);
	}

	public static String unescapeNewlines(String s) {
		if(!TextUtils.isEmpty(s)){
			// Replaces the two characters backslash and n with a real newline. null or "" gives
			// "".
			return s.replace("\\n", "\n");
		}
		return "";
	}

	public static void strikeThrough(TextView tv){
		// setFlags replaces all paint flags, so underline or earlier flags are dropped and
		// anti-aliasing is turned back on after. underline below works the same way.
		tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
		tv.getPaint().setAntiAlias(true);//抗锯齿
	}

	public static void underline(TextView tv){
		tv.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
		tv.getPaint().setAntiAlias(true);//抗锯齿
	}

	public static void fitListViewHeight(ListView lv){
		ListAdapter listAdapter = lv.getAdapter();
		if(listAdapter != null){
			int totalHeight = 0;
			for(int i = 0; i < listAdapter.getCount(); i++){
				// Each row is built without a recycled view and measured with spec 0, which is
				// UNSPECIFIED, so every row reports its natural height.
				View tmp = listAdapter.getView(i, null, lv);
				tmp.measure(0, 0);
				totalHeight += tmp.getMeasuredHeight();
			}
			ViewGroup.LayoutParams params = lv.getLayoutParams();
			// Row heights plus one divider between each pair of rows.
			params.height = totalHeight + lv.getDividerHeight() * (listAdapter.getCount() - 1);

			lv.setLayoutParams(params);
		}
	}

	/** "1" is true, anything else false. */
	public static boolean toBoolean(String flag) {
		return "1".equals(flag);
	}

	/** The text, or "" for null. */
	public static String toStr(String text) {
		return text == null ? "" : text;
	}

	public static boolean isNumeric(String text) {
		try {
			// Double.parseDouble also accepts "NaN", "1e3", surrounding spaces and a trailing d or
			// f. null throws and so gives false.
			Double.parseDouble(text);
			return true;
		} catch (Exception e) {
			return false;
		}
	}

	public static boolean isValidUrl(String url) {
		return url != null && (url.startsWith("http://") || url.startsWith("https://"));
	}

	public static void clearStrikeThrough(TextView tv){
		// Clears only the strike-through bit and leaves the other paint flags as they were.
		tv.getPaint().setFlags(tv.getPaint().getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
	}

	/** Tells the user that the item is now followed. */
	public static void addFavorite(Activity activity, String text) {
		showToast(activity, text);
	}

	public static String getBranchHistoryUrl(String id) {
		// id is inserted as is, so "42" gives apiBase() + "/html/branch/history/42.html". The two
		// methods below build their URLs the same way.
		return HttpClient.prependBaseUrl("/html/branch/history/" + id + ".html");
	}

	public static String getPhysicalExamItemUrl(String id) {
		return HttpClient.prependBaseUrl("/html/physical/item/" + id + ".html");
	}

	public static String getMedicalPointItemUrl(String id) {
		return HttpClient.prependBaseUrl("/html/medical/point/" + id + ".html");
	}
}
