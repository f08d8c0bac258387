/*
 * Buy-button handler for PhysicalCardIntoduceAcitivity: records the "click_bodycard_tobuy" event
 * with Umeng's MobclickAgent, then opens PhysicalSpecialActivity through CommonUtils.startActivity
 * with no extra data.
 */
package com.pelmenia.app.module.physicalcard;

import android.view.View;

import com.pelmenia.app.module.physicalspecial.PhysicalSpecialActivity;
import com.pelmenia.app.util.CommonUtils;
import com.umeng.analytics.MobclickAgent;

class IntroBuyClickListener
    implements android.view.View.OnClickListener
{

    final PhysicalCardIntoduceAcitivity activity;

    IntroBuyClickListener(PhysicalCardIntoduceAcitivity physicalcardintoduceacitivity)
    {
        activity = physicalcardintoduceacitivity;
    }

    public void onClick(View view)
    {
        MobclickAgent.onEvent(activity, "click_bodycard_tobuy");
        CommonUtils.startActivity(activity, PhysicalSpecialActivity.class, null);
    }
}
