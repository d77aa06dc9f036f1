package com.zentafen.android.login;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.zentafen.android.R;

/**
 * Updates the code screen of the account-protection login from the timers and the voice-code
 * answers: 2 a countdown tick, 3 the SMS wait is over, 4 a voice code can be sent, 5 the resend
 * wait is not over, 6 a request failed.
 */
class LoginProtectSecondHandler extends Handler {

    private final LoginProtectActivitySecond activity;

    LoginProtectSecondHandler(LoginProtectActivitySecond activity) {
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        if (activity.isFinishing() || activity.timeHint == null) {
            return;
        }
        switch (msg.what) {
            case 2:
                activity.timeHint.setHint("接收短信大约需要" + Math.max(activity.secondsLeft, 0) + "s");
                break;
            case 3:
                activity.timeHint.setVisibility(View.GONE);
                activity.divider.setVisibility(View.VISIBLE);
                activity.noCodeText.setVisibility(View.VISIBLE);
                break;
            case 4:
                activity.showVoiceDialog();
                break;
            case 5:
                activity.showMessage("请" + activity.resendCountdown + "秒后再获取语音验证码");
                break;
            case 6:
                activity.showMessage(activity.getString(R.string.net_error));
                break;
        }
    }
}
