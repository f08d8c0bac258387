/*
 * Switches PhysicalCardLoginFragment between card-number login (loginType 0) and ID login
 * (loginType 1) when the radio group changes. Each switch clears both inputs and restyles them:
 * hints, icons, the hint text and the second field's input type. The fragment later reads
 * loginType to choose its validation messages and which request fields to fill.
 */
package com.pelmenia.app.module.physicalcard;

import android.text.InputType;
import android.widget.RadioGroup;

import com.pelmenia.app.R;

class LoginTypeChangeListener implements RadioGroup.OnCheckedChangeListener {
    
    final PhysicalCardLoginFragment fragment;
    
    LoginTypeChangeListener(final PhysicalCardLoginFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCheckedChanged(final RadioGroup group, final int checkedId) {

        switch (checkedId) {

            //卡号登录
            case R.id.rb_login_physical_card:
                fragment.loginType = 0;
                fragment.cardNumberInput.setText("");
                fragment.passwordInput.setText("");
                fragment.cardNumberInput.setHint("请输入卡片号码");
                fragment.cardNumberLogo.setImageResource(R.drawable.app_login_ic_card);
                fragment.passwordInput.setHint("请输入卡片密码");
                // The second field is masked in card mode because it holds a password; ID mode
                // sets it to plain text because it then holds a real name.
                fragment.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                fragment.passwordLogo.setImageResource(R.drawable.app_login_ic_password);
                fragment.loginHintText.setText(fragment.getString(R.string.hint_login_by_card));
                break;

            //身份证登录
            case R.id.rb_login_identity_card:
                fragment.cardNumberInput.setText("");
                fragment.passwordInput.setText("");
                fragment.loginType = 1;
                fragment.cardNumberInput.setHint("请输入身份证号或护照号");
                fragment.cardNumberLogo.setImageResource(R.drawable.app_login_ic_id);
                fragment.passwordInput.setHint("请输入真实姓名");
                fragment.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT);
                fragment.passwordLogo.setImageResource(R.drawable.app_login_ic_name);
                fragment.loginHintText.setText(fragment.getString(R.string.hint_login_by_id));
                break;
            // Any other checked id leaves loginType and the views unchanged.
            default:
                break;

        }
    }
}
