/*
 * Persists step counts whenever the screen turns on or off: StepService registers this receiver
 * for those two broadcasts, and each one hands a StepSaveTask to the app's executor.
 */
package com.pelmenia.app.pedometer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.pelmenia.app.GuanaiApp;

/**
 * 接收到亮屏、熄屏广播后，保存步数数据
 **/
class ScreenStateReceiver extends BroadcastReceiver {

    final StepService service;

    ScreenStateReceiver(StepService service) {
        this.service = service;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        //把保存数据的操作放在线程中
        GuanaiApp.getInstance().getExecutor().execute(new StepSaveTask(this));
    }
}
