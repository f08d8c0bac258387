/*
 * Switches PhysicalCardLogInActivity between its two login modes when a radio button changes: it
 * records the mode in loginType and reconfigures both input fields, their hints, icons and input
 * type.
 */
package com.pelmenia.app.module.physicalcard;

import android.widget.RadioGroup;

import com.pelmenia.app.R;

class LogInTypeCheckedListener
    implements android.widget.RadioGroup.OnCheckedChangeListener
{

    final PhysicalCardLogInActivity activity;

    LogInTypeCheckedListener(PhysicalCardLogInActivity physicalcardloginactivity)
    {
        activity = physicalcardloginactivity;
    }

    public void onCheckedChanged(RadioGroup radiogroup, int i)
    {
        // Both inputs are emptied on every switch, so text typed for one mode never carries over
        // to the other; any other button id changes nothing.
        switch (i)
        {
            case R.id.rb_login_physical_card:
                activity.loginType = 0;
                activity.cardNumberInput.setText("");
                activity.passwordInput.setText("");
                activity.cardNumberInput.setHint("\u8bf7\u8f93\u5165\u5361\u7247\u53f7\u7801");
                activity.cardNumberLogo.setImageResource(R.drawable.app_login_ic_card);
                activity.passwordInput.setHint("\u8bf7\u8f93\u5165\u5361\u7247\u5bc6\u7801");
                // 129 is text input with the password variation (1 plus 128), so the second field
                // is masked in card mode.
                activity.passwordInput.setInputType(129);
                activity.passwordLogo.setImageResource(R.drawable.app_login_ic_password);
                break;
            case R.id.rb_login_identity_card:
                activity.cardNumberInput.setText("");
                activity.passwordInput.setText("");
                activity.loginType = 1;
                activity.cardNumberInput.setHint("\u8bf7\u8f93\u5165\u8eab\u4efd\u8bc1\u53f7\u6216\u62a4\u7167\u53f7");
                activity.cardNumberLogo.setImageResource(R.drawable.app_login_ic_id);
                activity.passwordInput.setHint("\u8bf7\u8f93\u5165\u771f\u5b9e\u59d3\u540d");
                // Input type 1 is plain text, so the second field shows its contents in identity
                // mode, matching the name icon.
                activity.passwordInput.setInputType(1);
                activity.passwordLogo.setImageResource(R.drawable.app_login_ic_name);
                break;
            default:
                break;
        }
    }
}
