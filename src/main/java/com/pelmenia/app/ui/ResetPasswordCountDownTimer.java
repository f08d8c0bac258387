/*
 * Countdown for the reset-password screen's verification-code button. While it runs, each tick
 * shows the seconds left in the label and greys out and disables the button. On finish, the label,
 * hollow background and black text are restored and the button becomes clickable again.
 */
package com.pelmenia.app.ui;

import android.os.CountDownTimer;

import com.pelmenia.app.R;

/**
 * check code
 * 
 */
class ResetPasswordCountDownTimer extends CountDownTimer {
	final ResetPasswordActivity activity;
	ResetPasswordCountDownTimer(ResetPasswordActivity activity,long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.activity = activity;
	}
	@Override
	public void onFinish() {
		activity.checkNumberTv.setText("获取验证码");
		activity.checkNumberTv.setBackgroundResource(R.drawable.shape_round_rectangle_gray_hollow);
		activity.checkNumberTv.setTextColor(activity.getResources().getColor(
				R.color.text_color_black_1));
		activity.checkNumberTv.setClickable(true);
	}
	@Override
	public void onTick(long millisUntilFinished) {

		// Integer division drops the remainder, so 1500 ms left is shown as 1 second.
		activity.checkNumberTv.setText("重新获取(" + millisUntilFinished / 1000 + ")");
		activity.checkNumberTv.setBackgroundResource(R.drawable.shape_round_rectangle_gray);
		activity.checkNumberTv.setTextColor(activity.getResources().getColor(
				R.color.text_color_gray_1));
		activity.checkNumberTv.setClickable(false);
		return;
	}
}
