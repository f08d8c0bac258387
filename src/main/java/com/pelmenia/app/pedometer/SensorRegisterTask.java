/*
 * Runnable that StepService.onCreate runs on a new thread to call startStepSensor.
 */
package com.pelmenia.app.pedometer;

class SensorRegisterTask implements Runnable {

    final StepService service;

    SensorRegisterTask(StepService service) {
        this.service = service;
    }

    public void run() {
        service.startStepSensor();
    }
}
