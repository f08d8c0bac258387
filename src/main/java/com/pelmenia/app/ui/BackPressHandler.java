/*
 * Implements a press-back-twice-to-exit rule. The first back press shows a hint and arms a flag,
 * and a second press within 2000 ms exits the app. The flag is shared with ResetExitRunnable,
 * which the main-thread handler runs to disarm it when the window passes.
 */
package com.pelmenia.app.ui;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;

import com.pelmenia.app.R;
import com.pelmenia.app.util.CommonUtils;
import com.pelmenia.app.util.PreferenceUtil;
import com.pelmenia.base.ActivityManager;

public class BackPressHandler {

    private Context context;
    boolean exitPending = false;
    private Handler handler;

    public BackPressHandler(Context context) {
        this.context = context;
        this.handler = new Handler(Looper.getMainLooper());
    }

    private Runnable exitResetRunnable = new ResetExitRunnable(this);

    /**
     * Returns true for every back key in both branches, so the caller consumes it. Other keys
     * return false and pass through.
     */
    public boolean handleBackKey(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (exitPending) {
                this.handler.removeCallbacks(this.exitResetRunnable);
                if (CommonUtils.toastTimer != null) {
                    CommonUtils.toastTimer.cancel();
                }
                PreferenceUtil.putString("locationcity", "default");
                ActivityManager.getInstance().exitApp(context);

            } else {
                exitPending = true;
                CommonUtils.showToast(context, context.getString(R.string.exit_hint));
                this.handler.postDelayed(this.exitResetRunnable, 2000L);
            }

            return true;

        }
        return false;
    }
}
