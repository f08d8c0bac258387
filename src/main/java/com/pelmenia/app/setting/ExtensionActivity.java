/*
 * Screen for entering a six-character code. The BaseActivity hooks set the layout, look up the
 * views and attach the back and submit listeners. isValidCode is the check ExtensionSubmitListener
 * applies before sending.
 */
package com.pelmenia.app.setting;

import android.widget.EditText;
import android.widget.TextView;

import com.pelmenia.app.R;
import com.pelmenia.base.BaseActivity;
import com.pelmenia.base.HeaderLayout;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ExtensionActivity extends BaseActivity {

    private HeaderLayout headerLayout;
    private TextView sureButton;

    EditText extensionEditText;

    public void initArguments() {
        setContentView(R.layout.activity_extension_layout);
    }

    public void initListeners() {
        headerLayout = (HeaderLayout) findView(R.id.header);
        sureButton = (TextView) findView(R.id.sure);
        extensionEditText = (EditText) findView(R.id.extension_editext);
    }

    public void loadData() {
    }

    /**
     * Uses views found in initListeners, so that hook must run first.
     */
    public void initViewData() {
        headerLayout.setOnLeftImageViewClickListener(new ExtensionBackListener(this));
        sureButton.setOnClickListener(new ExtensionSubmitListener(this));
    }

    public void initViews() {

    }

    final boolean isValidCode(String code) {
        // Exactly six ASCII letters or digits: "ab12CD" matches, while "ab12C", "ab12CD7" and the
        // empty string do not.
        Pattern p = Pattern.compile("^[0-9a-zA-Z]{6}$");
        Matcher m = p.matcher(code);
        return m.matches();
    }
}
