/*
 * Lets a signed-in user bind a gift card by typing its account and password, and links to a web
 * page that explains binding. Views are looked up in initListeners and wired in initViewData, so
 * initViewData relies on initListeners having run first. A tap on the submit text checks that both
 * fields are non-empty. bindCard then sends the user id and the trimmed credentials to the API,
 * and the result goes to BindCardResultCallback.
 */
package com.pelmenia.app.module.physicalcard;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.pelmenia.app.AppConfig;
import com.pelmenia.app.GuanaiApp;
import com.pelmenia.app.R;
import com.pelmenia.app.api.GuanaiApi;
import com.pelmenia.app.module.webview.BannerWebView;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;
import com.umeng.analytics.MobclickAgent;

public class BindCardActivity extends BaseActivity implements View.OnClickListener {

    private TextView registerText;
    private TextView logoutText;
    private EditText accountEdit;
    private EditText passEdit;
    private HeaderLayout headerLayout;

    @Override
    public void initArguments() {
        setContentView(R.layout.bindcard_layout);
    }

    @Override
    public void initViews() {

    }

    @Override
    public void initListeners() {
        headerLayout = (HeaderLayout) findViewById(R.id.header);
        accountEdit = (EditText) findViewById(R.id.account_edite);
        passEdit = (EditText) findViewById(R.id.pass_edite);
        logoutText = (TextView) findViewById(R.id.logout_tv);
        registerText = (TextView) findViewById(R.id.register_tv);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start and page end use the same page name so the analytics library can pair them
        // into one visit; the name in onPause must stay in step with this one.
        MobclickAgent.onPageStart("绑定关爱畅");
        MobclickAgent.onEvent(this, "page_mine_boundpcard");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("绑定关爱畅");
        MobclickAgent.onPause(this);
    }

    @Override
    public void initViewData() {
        // Works on fields assigned in initListeners; if that had not run first, these calls would
        // throw NullPointerException.
        logoutText.setOnClickListener(this);
        registerText.setOnClickListener(this);
        headerLayout.setOnLeftImageViewClickListener(new BindCardFinishListener(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_tv:
                // Opens the shared web view on the card-binding intro address, passed under the
                // "bannerUrl" extra key.
                Intent intent = new Intent(context, BannerWebView.class);
                intent.putExtra("bannerUrl", AppConfig.bindCardIntroUrl);
                startActivity(intent);
                break;
            case R.id.logout_tv:
                //绑定关爱畅
                if (CommonUtils.isNotEmpty(accountEdit.getText().toString()) && CommonUtils.isNotEmpty(passEdit.getText().toString())) {
                    bindCard();
                } else {
                    CommonUtils.showToast(context, "账户或密码不能为空");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 绑定关爱畅
     */
    private void bindCard() {
        GuanaiApi.bindGiftCard(GuanaiApp.getInstance().getUserId2(), accountEdit.getText().toString().trim(), passEdit.getText().toString().trim(), new BindCardResultCallback(this));
    }
}
