/*
 * Stores three feature values from the switch configuration response in static AppConfig fields.
 * The keys are kSpecialInspection, kFreeArea and kMedicalCard.
 */
package com.pelmenia.app.ui;

import com.pelmenia.app.AppConfig;
import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.conf.SysConf;

class SpecialConfigCallback extends ApiCallback<SysConf> {
    final WelcomeActivity activity;

    SpecialConfigCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(int resultCode, SysConf
            sysConfigSpecial) {
        applySpecialConfigs(resultCode, sysConfigSpecial);
    }

    /**
     * A null response or list changes nothing. Keys outside the three are skipped, a repeated key
     * leaves its last value, and values are stored as returned without parsing.
     */
    public void applySpecialConfigs(int resultCode, SysConf sysConf) {
        String key;

        if (sysConf != null && sysConf.getConfList() != null) {
            for (int index = 0; index < sysConf.getConfList().size(); index++) {
                key = sysConf.getConfList().get(index).getKey();
                // Each entry needs a non-null key, since equals is called on it.
                if (key.equals("kSpecialInspection")) {
                    AppConfig.specialCheckGroupSwitch = sysConf.getConfList().get(index).getValue();
                } else if (key.equals("kFreeArea")) {
                    AppConfig.freeArea = sysConf.getConfList().get(index).getValue();
                } else if (key.equals("kMedicalCard")) {
                    AppConfig.medicalCard = sysConf.getConfList().get(index).getValue();
                }
            }
        }
    }
}
