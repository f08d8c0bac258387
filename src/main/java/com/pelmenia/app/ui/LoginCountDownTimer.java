/*
 * Countdown that drives the login screen's verification-code button. While it runs, each tick
 * shows the remaining seconds, turns the button grey and makes it unclickable. When it finishes,
 * it restores the hollow background and black text and makes the button clickable again.
 */
package com.pelmenia.app.ui;

import android.os.CountDownTimer;

import com.pelmenia.app.R;

/**
 *短信验证码倒计时显示
 * 
 */
class LoginCountDownTimer extends CountDownTimer {
	final LoginActivity activity;

	LoginCountDownTimer(LoginActivity activity,long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}

	@Override
	public void onTick(long millisUntilFinished) {
		// Integer division drops the remainder, so 4999 ms left is shown as 4 seconds.
		activity.checkCodeText.setText("重新获取(" + millisUntilFinished / 1000 + ")");
		
		activity.checkCodeText.setBackgroundResource(R.drawable.shape_round_rectangle_gray);
		activity.checkCodeText.setTextColor(activity.getResources().getColor(R.color.text_color_gray_1));
		activity.checkCodeText.setClickable(false);
	}

	@Override
	public void onFinish() {
		
		activity.checkCodeText.setText("获取验证码");
				
		activity.checkCodeText.setBackgroundResource(R.drawable.shape_round_rectangle_gray_hollow);
		activity.checkCodeText.setTextColor(activity.getResources().getColor(R.color.text_color_black_1));
		activity.checkCodeText.setClickable(true);
	}

}
