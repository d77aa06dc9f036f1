/*
 * Base presenter for the phone-change flow that owns one verification-code countdown and reports
 * each tick and the end to subclass hooks. isTimer records whether a countdown is currently
 * running.
 */
package com.zentafen.android.my.modifyPhone.presenter.BasePresenter;

import android.os.CountDownTimer;

public abstract class ModifyPhoneBasePresenter {
    private CountDownTimer mVerifyCodeTimer;
    private boolean isTimer = false;

    /**
     * 倒计时 工具方法
     * @param countDownTime 倒计时秒数，不大于0时使用60秒
     */
    public void startCountDown(long countDownTime){
        // A non-positive value falls back to 60 seconds, so startCountDown(0) runs for 60000 ms
        // with a tick every 1000 ms.
        if(countDownTime <= 0){
            countDownTime = 60;
        }
        // Only one timer exists at a time, so a running one is cancelled before it is replaced.
        if(mVerifyCodeTimer != null){
            mVerifyCodeTimer.cancel();
        }
            mVerifyCodeTimer = new CountDownTimer(countDownTime*1000, 1000) {
                public void onTick(long millisUntilFinished) {
                    onTimerTick(millisUntilFinished);
                }

                public void onFinish() {
                    isTimer = false;
                    onCountDownFinish();
                }
            };
        isTimer = true;
        mVerifyCodeTimer.start();
    }

    /**
     * 取消计时器
     */
    public void cancelVerifyCodeJob(){
        if(mVerifyCodeTimer != null && isTimer ){
            // Calling onFinish directly clears isTimer and fires onCountDownFinish at once, which
            // cancel alone would not do.
            mVerifyCodeTimer.onFinish();
            mVerifyCodeTimer.cancel();
        }
    }

    /**
     * 倒计时完成
     */
    public abstract void onCountDownFinish();

    /**
     * 倒计时跳动
     * @param millisUntilFinished
     */
    public abstract void onTimerTick(long millisUntilFinished);

    public abstract void onDestroy();

    public abstract void getValidCode(String phoneNo,String countryCode,String smsCheckId);
}
