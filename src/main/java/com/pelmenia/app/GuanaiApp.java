/*
 * Starts app-wide services at launch: map SDK, a location client with its listener, the image
 * loader and crash reporting. It also keeps the signed-in user's fields, rebuilt from the cached
 * "userInfo" entry. login and logout update the session state, the cache and the "access-token"
 * HTTP header, then reload those fields. They go through the static instance, so they depend on
 * onCreate having run.
 */
package com.pelmenia.app;

import android.app.Application;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.SDKInitializer;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.utils.StorageUtils;
import com.pelmenia.app.api.HttpClient;
import com.pelmenia.app.model.home.ButtonInfoList;
import com.pelmenia.app.model.user.User;
import com.pelmenia.app.util.CacheUtils;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.LogUtils;
import com.pelmenia.app.util.PreferenceUtil;
import com.pelmenia.app.util.SessionManager;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class GuanaiApp extends Application {

    /**
     * Set in onCreate; getInstance returns null before that.
     */
    private static GuanaiApp instance;

    private ExecutorService executor;

    public static GuanaiApp getInstance() {
        return instance;
    }

    private boolean loggedIn = false;

    private String userId;
    private String userMobilePhone;
    private String relatedUserId;
    private String nickName;

    private String appTag = "App";

    private List<ButtonInfoList> buttonInfos;

    public LocationClient locationClient = null;
    public LocationListener locationListener = new LocationListener(this);

    @Override
    public void onCreate() {
        super.onCreate();

        // The map SDK is initialized before the LocationClient is created.
        SDKInitializer.initialize(getApplicationContext());
        //声明LocationClient类
        locationClient = new LocationClient(this);
        //注册监听函数
        locationClient.registerLocationListener(locationListener);
        // Options are applied before start so the first request already uses them.
        initLocation();
        locationClient.start();

        // Assigned after the location client starts; static login/logout and getButtonInfoList
        // callers need this set.
        instance = this;
        initImageLoader();
        //读取缓存的用户信息
        loadUserInfo();
        // The anonymous user id that a guest's tags, login and register send: the device's id.
        PreferenceUtil.putString("user_jid", CommonUtils.getDeviceId());
        MobclickAgent.openActivityDurationTrack(false);

        /**
         * 初始化 腾讯 bugly
         * true 为debug模式
         * false为正式模式
         */
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
    }

    /**
     * Rebuilds every user field from the cache. With no cached user, the fields become empty
     * strings rather than null.
     */
    public void loadUserInfo() {
        user = CacheUtils.load("userInfo", User.class);
        if (LogUtils.isDebug()) {
            LogUtils.debug("TAG", "info:" + user);
        }
        if (user != null) {
            loggedIn = true;
            userId = user.getUserId();
            userMobilePhone = user.getUserMobilePhone();
            nickName = user.getNickName();
                relatedUserId = user.getRelatedUserId();
            // A user with an empty nickname and phone "13800000000" is shown as "13800000000".
            if (CommonUtils.isEmpty(nickName)) {
                nickName = userMobilePhone;
            }
        } else {
            loggedIn = false;
            userId = "";
            nickName = "";
            userMobilePhone = "";
            relatedUserId = "";
        }
        if (LogUtils.isDebug()) {
            LogUtils.debug("TAG", "username:" + nickName);
        }
    }

    public String getUserId2() {
        return userId;
    }

    public String getNickName() {
        if (LogUtils.isDebug()) {
            LogUtils.debug("TAG", "username:" + nickName);
        }
        return nickName;
    }

    public String getAppTag() {
        return appTag;
    }

    public void setAppTag(String appTag) {
        this.appTag = appTag;
    }

    public String getUserMobilePhone() {
        return userMobilePhone;
    }

    public String getRelatedUserId() {
        return relatedUserId;
    }

    User user;

    public User getUser2() {
        return user == null ? null : user;
    }

    public boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * 获取首页配置的菜单信息
     *
     * @return
     */
    public List<ButtonInfoList> getButtonInfoList(String cityName) {

        // The city name is used as the cache key, so each city keeps its own menu list.
        buttonInfos = (List<ButtonInfoList>) CacheUtils.load(cityName, new ButtonInfoListType(this).getType());
        return buttonInfos;
    }

    public void initImageLoader() {
        // 缓存目录
        File cacheDir = StorageUtils.getCacheDirectory(this);
        // Disk cache entries expire after 3600000 ms (one hour), and the disk cache is capped at
        // 52428800 bytes (50 × 1024 × 1024). LIFO order loads the most recently requested images
        // first.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(this).diskCache(new com.nostra13.universalimageloader.cache.disc.impl.LimitedAgeDiskCache(cacheDir, 3600000L)).threadPriority(3).denyCacheImageMultipleSizesInMemory().diskCacheFileNameGenerator(new com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator())
                .diskCacheSize(52428800).tasksProcessingOrder(com.nostra13.universalimageloader.core.assist.QueueProcessingType.LIFO).build();

        ImageLoader.getInstance().init(config);//初始化ImageLoader
    }

    public ExecutorService getExecutor() {
        // Created on first call with five threads and reused afterwards.
        if (executor == null) {
            executor = Executors.newFixedThreadPool(5);
        }
        return executor;
    }

    public static void logout() {
        SessionManager.getInstance().setLoginState(0);
        // The cache entry is removed before reloading, so loadUserInfo sees no user and resets the
        // fields to empty.
        CacheUtils.remove("userInfo");
        getInstance().loadUserInfo();

        HttpClient.setHeader("access-token", "");

    }

    public static void login(User user) {
        SessionManager.getInstance().setLoginState(1);
        // Saved before the reload so the fields come from this user, and the token header is set
        // for later requests.
        CacheUtils.save("userInfo", user);
        PreferenceUtil.putString("user_id", user.getUserId());
        getInstance().loadUserInfo();

        HttpClient.setHeader("access-token", user.getAccessToken());
    }

    private void initLocation() {
        LocationClientOption option = new LocationClientOption();
        option.setLocationMode(LocationClientOption.LocationMode.Hight_Accuracy);//设置定位模式为高精度
        option.setCoorType("bd09ll");//设置返回的定位结果坐标系
        // Delay in milliseconds between continuous location requests: 1000000 ms is about 16.7
        // minutes.
        option.setScanSpan(1000000);//设置发起连续定位请求的间隔
        option.setIsNeedAddress(true);//设置是否需要地址信息
        option.setOpenGps(true);//设置是否使用gps
        option.setLocationNotify(true);//设置是否当gps有效时输出GPS结果
        option.setIsNeedLocationDescribe(true);//设置是否需要位置语义化结果
        option.setIsNeedLocationPoiList(true);//设置是否需要POI结果
        option.setIgnoreKillProcess(false);//设置stop时是否忽略杀死定位进程
        option.SetIgnoreCacheException(false);//设置是否忽略缓存异常
        option.setEnableSimulateGps(false);//设置是否需要过滤gps仿真结果
        locationClient.setLocOption(option);
    }

    /**
     * 获取程序的包信息
     *
     * @return
     */
    public PackageInfo getPackageInfo() {
        PackageInfo packageInfo = null;
        try {
            PackageManager packageManager = getPackageManager();
            packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace(System.err);
        }
        // On lookup failure an empty PackageInfo is returned, so callers never receive null.
        return packageInfo != null ? packageInfo : new PackageInfo();
    }
}
