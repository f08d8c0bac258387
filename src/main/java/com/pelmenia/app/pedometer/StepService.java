/*
 * Background service that keeps the pedometer running. onCreate registers ScreenStateReceiver for
 * screen on and off, and starts a thread that attaches StepCounterListener to the accelerometer.
 * Each screen change then saves the step delta through StepSaveTask, which reads and writes
 * stepCount here. onDestroy unregisters both and starts the service again.
 */
package com.pelmenia.app.pedometer;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.IBinder;

import com.pelmenia.app.model.step.Step;
import com.pelmenia.app.util.PreferenceUtil;

public class StepService extends Service {
    private SensorManager registerSensor;
    private StepCounterListener sensorListener;
    private String userId;
    private Step step;
    /**
     * The value of StepCounterListener.stepTotal at the last save. StepSaveTask diffs against it
     * and then overwrites it. A restarted service starts from the total, which outlives it.
     */
    int stepCount = StepCounterListener.stepTotal;

    private BroadcastReceiver screenReceiver = new ScreenStateReceiver(this);

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public void onCreate() {
        super.onCreate();
        //监听亮屏、熄屏广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_SCREEN_ON);
        intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
        registerReceiver(screenReceiver, intentFilter);
        userId = PreferenceUtil.getString("user_id", "1234567");
        // Registration runs on its own thread, so sensorListener may still be null for a while
        // after onCreate returns.
        new Thread(new SensorRegisterTask(this)).start();
    }

    final void startStepSensor() {
        sensorListener = new StepCounterListener(this);
        registerSensor = (SensorManager) (getSystemService(SENSOR_SERVICE));
        Sensor sensor = registerSensor.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        // SENSOR_DELAY_FASTEST asks for the highest event rate the device offers.
        registerSensor.registerListener(sensorListener, sensor,
                SensorManager.SENSOR_DELAY_FASTEST);
    }

    public int onStartCommand(Intent intent, int flags, int startId) {
        // The result comes from the base Service implementation.
        return super.onStartCommand(intent, START_STICKY, startId);
    }

    public void onDestroy() {
        super.onDestroy();
        // This is null when the registration thread has not run yet, and then there is nothing to
        // unregister.
        if (sensorListener != null) {
            registerSensor.unregisterListener(sensorListener);
        }
        stepCount = 0;
        step = null;
        unregisterReceiver(screenReceiver);
        // 重新启动service
        Intent localIntent = new Intent(this, StepService.class);
        startService(localIntent);
    }
}
