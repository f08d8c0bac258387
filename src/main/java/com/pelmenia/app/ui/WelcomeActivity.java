/*
 * Startup screen. When online it fires four requests, for areas, the update check, system config
 * and switch config, and one second later it hands off through WelcomeHandler. The hand-off does
 * not wait for the replies, so their callbacks may run after the next screen has opened.
 */
package com.pelmenia.app.ui;

import android.os.Handler;

import com.pelmenia.app.R;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.api.NetworkUtils;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.base.BaseActivity;
import com.umeng.analytics.MobclickAgent;

/**
 * 欢迎页面
 */
public class WelcomeActivity extends BaseActivity {
    /**
     * Created along with the activity. Message 0 is the only one it acts on.
     */
    private Handler welcomeHandler = new WelcomeHandler(this);

    @Override
    public void initViews() {

    }

    @Override
    public void initArguments() {
        setContentView(R.layout.activity_welcome);

        if (NetworkUtils.isNetworkAvailable()) {//判断网络是否可用
            GuanaiApi.listLocations(null, "2", new WelcomeAreaCallback(this));
            GuanaiApi.checkAppUpdate(new VersionUpdateCallback(this));
            GuanaiApi.getSysConf(new ConfigCallback(this));
            GuanaiApi.getSysConfSwitch(new SpecialConfigCallback(this));
        } else {
            CommonUtils.showToast(this, "当前无网络连接");
        }
        // Sent whether or not the network was up, so the app moves on after 1000 ms even when
        // offline.
        welcomeHandler.sendEmptyMessageDelayed(0, 1000);

    }

    @Override
    public void initListeners() {

    }

    @Override
    public void loadData() {

    }

    @Override
    public void initViewData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("欢迎页"); //统计页面
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("欢迎页"); //统计页面
        MobclickAgent.onPause(this);
    }

}
