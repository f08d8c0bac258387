/*
 * Counts steps from accelerometer events. Each event is folded into one value, and turning points
 * in that value are taken as peaks and troughs. The static stepTotal grows when a swing between
 * them exceeds threshold, stays near the previous swing and comes more than 500 ms after the last
 * step. The counters and times are static and shared by every instance, while the signal arrays
 * belong to each instance.
 */
package com.pelmenia.app.pedometer;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class StepCounterListener implements SensorEventListener {
    public static int stepTotal = 0;
    public static float threshold = 10.0F;//初始化阀值
    private static long lastEventTime = 0;//上一次检测的时间
    private static long lastStepTime = 0;//上一次记录步数的时间
    private float averages[] = new float[6];
    private float offsets[] = new float[2];
    private float lastSignals[] = new float[6];
    private float history[][] = new float[2][6];
    private float amplitudes[] = new float[6];
    private int lastPeakDirection;
    private float baseline;

    public StepCounterListener(Context context) {
        lastPeakDirection = -1;
        int fastSensorMillis = 480;
        // With 480 the baseline is 240, which makes offsets[1] about -4.0.
        baseline = fastSensorMillis * 0.5F;
        offsets[0] = -(baseline * 0.05098581F);
        offsets[1] = -(baseline * 0.016666668F);
    }

    public void onSensorChanged(SensorEvent sensorEvent) {
        Sensor sensor = sensorEvent.sensor;
        synchronized (this) {
            if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                float vSum = 0.0F;
                for (int i = 0; i < 3; i++)
                    vSum += baseline + sensorEvent.values[i] * offsets[1];
                float v = vSum / 3.0F;
                float direction = v > averages[0] ? 1.0F : (v < averages[0] ? -1F : 0.0F);
                //与前一点的方向是否一致
                if (direction == -lastSignals[0]) {
                    int extType = direction <= 0.0F ? 1 : 0;   //方向为负为极大值
                    history[extType][0] = averages[0];
                    float peakAmp = Math.abs(history[extType][0] - history[1 - extType][0]);   //峰值
                    if (peakAmp > threshold) {  //第1个条件：峰值大于阀值
                        // The swing must stay within a band around the last one: after a swing of
                        // 30, a swing of 25 passes (25 > 20 and 30 > 8.3). amplitudes[0] starts at
                        // 0, so the first swing over threshold always fails here and resets
                        // lastPeakDirection.
                        boolean isAlternating =
                                //第2个条件：峰值之差在设定范围之内
                                peakAmp > amplitudes[0] * 2.0F / 3.0F
                                        && amplitudes[0] > peakAmp / 3F
                                        //第3个条件：与上次计步时的极值类型比较
                                        && lastPeakDirection != 1 - extType;
                        if (isAlternating) {
                            lastEventTime = System.currentTimeMillis(); //记录本次检测的时间
                            if (lastEventTime - lastStepTime > 500) {   //两次步数之间的间隔最小为500ms
                                stepTotal++;
                                lastPeakDirection = extType;
                                lastStepTime = lastEventTime;
                            }
                        } else
                            lastPeakDirection = -1; //重置极值方向
                    }
                    // Updated at every turning point, including swings below threshold.
                    amplitudes[0] = peakAmp;
                }
                lastSignals[0] = direction;
                averages[0] = v;
            }
        }
    }

    public void onAccuracyChanged(Sensor sensor, int i) {

    }

}
