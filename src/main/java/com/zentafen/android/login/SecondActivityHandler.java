package com.zentafen.android.login;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.zentafen.android.R;

/**
 * Updates the sign-up code screen from its timers: 2 a countdown tick, 3 the SMS wait is over,
 * 4 the voice code can be asked for, 5 the resend wait is not over, 6 a request failed.
 */
class SecondActivityHandler extends Handler {

    private final RegisterActivitySecondBak activity;

    SecondActivityHandler(RegisterActivitySecondBak activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.isFinishing() || activity.codeTimeText == null) {
            return;
        }
        switch (msg.what) {
            case 2:
                activity.codeTimeText.setText("接收短信大约需要" + Math.max(activity.timeLeft, 0) + "s");
                break;
            case 3:
                activity.codeTimeText.setVisibility(View.GONE);
                activity.noVerifyCodeText.setVisibility(View.VISIBLE);
                break;
            case 4:
                activity.showVoiceCodeDialog();
                break;
            case 5:
                activity.showMessage("请" + activity.retryCountdown + "秒后再获取语音验证码");
                break;
            case 6:
                activity.showMessage(activity.getString(R.string.net_error));
                break;
        }
    }
}
