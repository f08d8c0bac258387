// Stand-in for the Umeng social share SDK (not served): share settings. The stand-in shows no
// toasts, so closing them changes nothing.
package com.umeng.socialize.bean;

public class SocializeConfig {

    public void closeToast() {
    }
}
