/*
 * Switches ScalingCardLoginActivity between card login and identity-document login when its radio
 * group changes. It rewrites the activity fields that hold the login mode: cardType, both inputs'
 * hints and texts, the second input's type, the two icons and the hint text.
 */
package com.pelmenia.app.module;

import android.text.InputType;
import android.widget.RadioGroup;

import com.pelmenia.app.R;

class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {

    final ScalingCardLoginActivity activity;

    RadioCheckListener(ScalingCardLoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Ids other than the two buttons match no case and change nothing.
        switch (checkedId) {
            case R.id.rb_login_physical_card: {
                // 实体卡
                activity.cardType = 0;
                // Both inputs are cleared on every switch, so text typed for one mode is not left
                // in the other.
                activity.cardNumberInput.setText("");
                activity.passwordInput.setText("");
                activity.cardNumberInput.setHint("请输入卡片号码");
                activity.cardNumberLogo.setImageResource(R.drawable.app_login_ic_card);
                activity.passwordInput.setHint("请输入卡片密码");
                activity.passwordInput.setInputType(
                        InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                activity.passwordLogo.setImageResource(R.drawable.app_login_ic_password);
                activity.loginHint.setText(activity.getString(R.string.hint_login_by_card));
                break;
            }

            case R.id.rb_login_identity_card: {
                // 身份证
                activity.cardNumberInput.setText("");
                activity.passwordInput.setText("");
                // cardType 1; the second field becomes plain text because it now takes a real name
                // rather than a password.
                activity.cardType = 1;
                activity.cardNumberInput.setHint("请输入身份证号或护照号");
                activity.cardNumberLogo.setImageResource(R.drawable.app_login_ic_id);
                activity.passwordInput.setHint("请输入真实姓名");
                activity.passwordInput.setInputType(InputType.TYPE_CLASS_TEXT);
                activity.passwordLogo.setImageResource(R.drawable.app_login_ic_name);
                activity.loginHint.setText(activity.getString(R.string.hint_login_by_id));
                break;
            }
        }
    }

}
