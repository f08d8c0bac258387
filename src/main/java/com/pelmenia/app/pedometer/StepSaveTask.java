/*
 * Adds the steps counted since the last save to today's row in the step table, creating the row if
 * none exists.
 */
package com.pelmenia.app.pedometer;

import com.pelmenia.app.database.StepDao;
import com.pelmenia.app.model.step.Step;
import com.pelmenia.app.util.CommonUtils;

import java.util.Calendar;

class StepSaveTask implements Runnable {

    final ScreenStateReceiver receiver;

    StepSaveTask(ScreenStateReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        // This date string is the key for both lookup and insert.
        String today = CommonUtils.formatDate(Calendar.getInstance().getTime(), "yyyy-MM-dd");//获取当前日期
        // 本次新增的步数，并记下已保存的总步数
        int newSteps = Math.abs(StepCounterListener.stepTotal - receiver.service.stepCount);
        receiver.service.stepCount = StepCounterListener.stepTotal;
        Step step = StepDao.findStep(today);
        if (step == null) {// 数据库中没有数据
            step = new Step();
            step.setDate(today);
            step.setNumber(newSteps);
            StepDao.saveStep(step);
        } else {// 已经有数据了
            int dbStep = step.getNumber();// 取出数据库中的步数
            dbStep = dbStep + newSteps;
            step.setNumber(dbStep);// 更新步数
            // 把日期和数据保存进数据库
            StepDao.updateStep(step);
        }
    }
}
