/*
 * A CountDownTimer that repeats. When each countdown ends it calls the listener, if one is set,
 * and then starts itself again, so the callback fires every millisInFuture milliseconds until
 * cancel is called. Ticks are ignored.
 */
package com.zentafen.eganalyticssdk.utils;

import android.os.CountDownTimer;

public class TimeCount extends CountDownTimer {
    /**
     * Replaces any listener passed to the constructor, and null silences the callbacks.
     */
    public void setOnTimeCountFinish(TimeCountListen TimeCountListen) {
        this.timeCountListen = TimeCountListen;
    }

    private TimeCountListen timeCountListen;

    public TimeCount(TimeCountListen timeCountListen, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        this.timeCountListen = timeCountListen;
    }

    @Override
    public void onFinish() {//计时完毕时触发
        if (timeCountListen != null) {
            timeCountListen.onTimeCountFinish();
        }
        // Restarting after the callback is what makes the timer periodic, and without it the
        // callback fires once.
        this.start();
    }

    @Override
    public void onTick(long millisUntilFinished) {//计时过程显示
    }

    /*
    * 回调数据
    * */
    public interface TimeCountListen {
        void onTimeCountFinish();
    }
}
