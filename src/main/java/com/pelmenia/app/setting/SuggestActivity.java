/*
 * Feedback form: the hooks set the layout, look up the header, submit button and text box, then
 * attach SuggestBackListener and SuggestSubmitListener. contentEditText is package-visible because
 * the submit listener reads it.
 */
package com.pelmenia.app.setting;

import android.widget.Button;
import android.widget.EditText;

import com.pelmenia.app.R;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;

/**
 * 意见建议提交Activity
 */
public class SuggestActivity extends BaseActivity {

    private HeaderLayout headerLayout;
    private Button submitButton;

    EditText contentEditText;

    @Override
    public void initArguments() {
        setContentView(R.layout.activity_suggest);
    }

    @Override
    public void initListeners() {
        headerLayout = (HeaderLayout) findViewById(R.id.header_title);
        submitButton = (Button) findViewById(R.id.submit_button);
        contentEditText = (EditText) findViewById(R.id.edit_content);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void initViewData() {
        // Requires the views found in initListeners, so that hook must run first.
        headerLayout.setOnLeftImageViewClickListener(new SuggestBackListener(this));
        submitButton.setOnClickListener(new SuggestSubmitListener(this));
    }

    @Override
    public void initViews() {
    }
}
