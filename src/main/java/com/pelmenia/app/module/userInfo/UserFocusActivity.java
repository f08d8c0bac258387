/*
 * Shows a header-only layout and sets its title in initViewData. initViews must find the header
 * first, because initListeners and initViewData both use it. No data is loaded.
 */
package com.pelmenia.app.module.userInfo;

import com.pelmenia.app.R;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;

/**
 * 我的关注 screen; its header's left button closes it.
 */
public class UserFocusActivity extends BaseActivity {

    private HeaderLayout headerLayout;

    @Override
    public void initArguments() {
        // Set before initViews, which looks up the header in this layout.
        setContentView(R.layout.activity_user_header_only);
    }

    @Override
    public void initViews() {
        headerLayout = (HeaderLayout) findViewById(R.id.header_title);
    }

    @Override
    public void initListeners() {
        headerLayout.setOnLeftImageViewClickListener(new UserFocusBackListener(this));
    }

    @Override
    public void loadData() {}

    @Override
    public void initViewData() {
        headerLayout.setMidText("我的关注");
    }
}
