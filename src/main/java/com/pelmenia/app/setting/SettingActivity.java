/*
 * Settings screen with rows for feedback, the user agreement, an update check and code entry, plus
 * a logout button shown only when logged in. The BaseActivity hooks set the layout and read the
 * installed version, look up the views, show the version name and ask the server for the latest
 * version. Every row's click is then routed through onClick by view id. versionCode and updateHint
 * are package-visible because VersionCheckCallback compares against the first and shows or hides
 * the second.
 */
package com.pelmenia.app.setting;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.R;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.module.IntentNavigator;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.pelmenia.base.pelmenia.base.dialog.ConfirmDialog;
import com.umeng.analytics.MobclickAgent;
import com.umeng.update.UmengUpdateAgent;

public class SettingActivity extends BaseActivity implements View.OnClickListener {

    private RelativeLayout suggestLayout;
    private RelativeLayout protocolLayout;
    private RelativeLayout updateLayout;
    private RelativeLayout extensionLayout;
    private TextView logoutView;
    private TextView versionView;
    TextView updateHint;
    private HeaderLayout headerLayout;
    /**
     * Starts empty so loadData can tell when no version name was read.
     */
    private String versionName = "";
    /**
     * Installed version code, 0 until readVersionInfo succeeds.
     */
    int versionCode;

    @Override
    public void initArguments() {
        setContentView(R.layout.activity_setting);
        readVersionInfo();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and page end must use the same label, here and in onPause.
        MobclickAgent.onPageStart("设置");//友盟统计 统计页面
        MobclickAgent.onEvent(this, "page_mine_settings");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("设置");//--友盟统计 统计页面
        MobclickAgent.onPause(this);
    }

    public void initListeners() {
        suggestLayout = (RelativeLayout) findViewById(R.id.setting_suggest_rl);
        protocolLayout = (RelativeLayout) findViewById(R.id.user_protocol_rl);
        updateLayout = (RelativeLayout) findViewById(R.id.version_update_rl);
        logoutView = (TextView) findViewById(R.id.logout_tv);
        // The logout button's visibility is set only here, when views are looked up, and is not
        // refreshed on resume.
        if (GuanaiApp.getInstance().isLoggedIn()) {
            logoutView.setVisibility(View.VISIBLE);
        } else {
            logoutView.setVisibility(View.GONE);
        }
        versionView = (TextView) findViewById(R.id.version_code);
        headerLayout = (HeaderLayout) findViewById(R.id.header_title);
        updateHint = (TextView) findViewById(R.id.update_textview);
        extensionLayout = (RelativeLayout) findViewById(R.id.extension_rl);
    }

    public void loadData() {
        if (!TextUtils.isEmpty(versionName)) {
            versionView.setText(versionName);
        }
        //检查版本更新
        GuanaiApi.checkAppUpdate(new VersionCheckCallback(this));
    }

    public void initViewData() {
        suggestLayout.setOnClickListener(this);
        protocolLayout.setOnClickListener(this);
        updateLayout.setOnClickListener(this);
        logoutView.setOnClickListener(this);
        // Every row uses this activity as its click listener, and onClick tells them apart by id.
        extensionLayout.setOnClickListener(this);
        headerLayout.setOnLeftImageViewClickListener(new SettingBackListener(this));
    }

    public void initViews() {
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.setting_suggest_rl:
                // Feedback and code entry both require login; a logged-out user is sent to the
                // login screen instead.
                if (GuanaiApp.getInstance().isLoggedIn()) {
                    CommonUtils.startActivity(this, SuggestActivity.class, null);
                } else {
                    IntentNavigator.startLoginDefault(this);
                }
                break;
            case R.id.user_protocol_rl:
                CommonUtils.startActivity(this, UserProtocolActivity.class, null);
                break;
            case R.id.version_update_rl:
                // UmengUpdateListener receives the update dialog's button status; the exit rule is
                // in that class.
                UmengUpdateAgent.forceUpdate(context);
                UmengUpdateAgent.setDialogListener(new UmengUpdateListener(this));
                break;
            case R.id.extension_rl:
                if (GuanaiApp.getInstance().isLoggedIn()) {
                    CommonUtils.startActivity(this, ExtensionActivity.class, null);
                } else {
                    IntentNavigator.startLoginDefault(this);
                }
                break;
            case R.id.logout_tv:
                // 确认提示并退出
                ConfirmDialog dialog = new ConfirmDialog(SettingActivity.this);
                dialog.setTitle("退出提示");
                dialog.setMessage("确定退出健行家吗");
                // Touching outside closes the dialog without running either button handler.
                dialog.setCanceledOnTouchOutside(true);
                // Cancel only dismisses; confirm logs out and finishes this activity.
                dialog.setButtons("取消", new CancelDialogListener(this, dialog), "确认", new LogoutDialogListener(this, dialog));
                dialog.show();
                break;
            default:
                break;
        }

    }

    /**
     * 读取当前的版本名和版本号
     */
    public void readVersionInfo() {
        try {
            // Flags 0 request no extra package details.
            PackageInfo packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionName = packageInfo.versionName;
            versionCode = packageInfo.versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace(System.err);
        }

    }

}
