/*
 * Copies system configuration entries returned at startup into static AppConfig fields, so the
 * rest of the app reads these URLs from AppConfig rather than from the response.
 */
package com.pelmenia.app.ui;

import com.pelmenia.app.AppConfig;
import com.pelmenia.app.api.ApiCallback;
import com.pelmenia.app.model.conf.SysConf;

class ConfigCallback extends ApiCallback<SysConf> {
    final WelcomeActivity activity;

    ConfigCallback(WelcomeActivity activity) {
        this.activity = activity;
    }

    public void onSuccess(int resultCode, SysConf sysConfig) {
        applyBindConfigs(resultCode, sysConfig);
    }

    /**
     * Walks the conf list once and matches each entry's key against a fixed set of names, storing
     * its value in the matching AppConfig field. Unknown keys are ignored, and a null response or
     * list changes nothing. When a key repeats, the last entry wins.
     */
    public void applyBindConfigs(int resultCode, SysConf sysConf) {
        String key;
        if (sysConf != null) {
            if (sysConf.getConfList() != null) {
                // Example: entries [kAboutUs=a, kFoo=b] set only AppConfig.appShowUrl to a and
                // leave every other field untouched.
                for (int index = 0; index < sysConf.getConfList().size(); index++) {
                    key = sysConf.getConfList().get(index).getKey();
                    // equals is called on each entry's key, so every entry needs a non-null key.
                    // The value is stored as returned, null included.
                    if (key.equals("kBindGiftCardUrl")) {
                        AppConfig.bindCardIntroUrl = sysConf.getConfList().get(index).getValue();
                    } else if (key.equals("kCustomerService")) {
                        AppConfig.consultationUrl = sysConf.getConfList().get(index).getValue();
                    } else if (key.equals("kUserAgreeH5Url")) {
                        AppConfig.registerUrl = sysConf.getConfList().get(index).getValue();
                    } else if (key.equals("kGoodsDetailH5Url")) {
                        AppConfig.productDetailUrl = sysConf.getConfList().get(index).getValue();
                    } else if (key.equals("kTestObjectH5Url")) {
                        AppConfig.productPackageUrl = sysConf.getConfList().get(index).getValue();
                    } else if (key.equals("kExamOrgDetailH5Url")) {
                        AppConfig.storeUrl = sysConf.getConfList().get(index).getValue();
                    } else if (key.equals("kBodyCardDescriptionUrl")) {
                        // Field names do not track the keys: kBodyCardDescriptionUrl feeds
                        // packageUrl, while kTestObjectH5Url feeds productPackageUrl. Check this
                        // table before moving a value.
                        AppConfig.packageUrl = sysConf.getConfList().get(index).getValue();
                    } else if (key.equals("kMerchantDetailShareUrl2")) {
                        AppConfig.companyShareUrl = sysConf.getConfList().get(index).getValue();
                    } else if (key.equals("kCheckDetailShareUrl2")) {
                        AppConfig.productShareUrl = sysConf.getConfList().get(index).getValue();
                    } else if (key.equals("kTeethCleaningCard")) {
                        AppConfig.institutionUrl = sysConf.getConfList().get(index).getValue();
                    } else if (key.equals("kCaringUnlimitedCard")) {
                        AppConfig.cardSpecialUrl = sysConf.getConfList().get(index).getValue();
                    } else if (key.equals("kImageTextUrl")) {
                        AppConfig.imageTextUrl = sysConf.getConfList().get(index).getValue();
                    } else if (key.equals("kAboutUs")) {
                        AppConfig.appShowUrl = sysConf.getConfList().get(index).getValue();
                    }
                }
            }
        }
    }
}
