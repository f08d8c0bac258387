/*
 * Shows the user message screen: initArguments sets its layout, initListeners registers it with
 * ActivityManager and finds the header, and initViewData makes the header's left image finish the
 * screen through UserMessageBackListener; no data is loaded.
 */
package com.pelmenia.app.module.userInfo;

import com.pelmenia.app.R;
import com.pelmenia.base.ActivityManager;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;

//用户消息界面
public class UserMessageActivity extends BaseActivity {

    private HeaderLayout headerLayout;      //头部
    
    @Override
    public void initArguments() {
        setContentView(R.layout.activity_user_message);
    }

    @Override
    public void initListeners() {
        ActivityManager.getInstance().addActivity(this);
        headerLayout = (HeaderLayout) findViewById(R.id.header_title);      //头部
    }

    @Override
    public void initViews() {}

    @Override
    public void loadData() {}

    @Override
    public void initViewData() {

        //设置头部
        headerLayout.setOnLeftImageViewClickListener(new UserMessageBackListener(this));
    }
}
