/*
 * Drives a hold-to-record screen: the voice button's touch listener tracks press time and finger
 * movement and posts state messages to messageHandler. A release after 3 to 30 seconds opens
 * VideoPlayActivity with the stored file name, a shorter hold shows a toast, and sliding farther
 * than the button's size cancels. A countdown runnable posts a counting or time-up message once
 * per second while isRecording stays true. A long-press callback is scheduled 600 ms after each
 * press.
 */
package com.zentafen.android;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.utils.LocalStore;

public class RecordeActivity extends BaseActivity {
    Button voiceTouchButton;
    ImageView voiceAniImage1;
    ImageView voiceAniImage2;
    ImageView recordStateImage;
    TextView introText;
    TextView moveCancelText;
    AnimationDrawable voiceAnimation;
    Context context;
    RecordeActivity.CountdownTask countdownTask;
    Thread countdownThread;
    /**
     * Set false on each release; the countdown loop runs only while it is true and reads it from
     * its own thread.
     */
    boolean isRecording = false;
    /**
     * Message codes 100 to 108 for messageHandler; each is sent only as an empty message.
     */
    private final int MSG_TIME_UP = 101;
    private final int MSG_START = 100;
    private final int MSG_COUNTING = 102;
    private final int MSG_MOVE_BACK = 103;
    private final int MSG_STOP_RECORD = 104;
    private final int MSG_MOVE_OUT = 105;
    private final int MSG_RELEASE = 106;
    private final int MSG_PRESS = 107;
    private final int MSG_CANCEL = 108;
    /**
     * Stopped and cleared on release when non-null; if stop throws, a toast is shown and the
     * reference stays set.
     */
    LocalStore videoPlayer = null;
    String fileName = null;
    Handler messageHandler = new RecordeMessageHandler(this);

    /**
     * Counts down whole seconds on a background thread, sending one message per loop pass.
     */
    class CountdownTask implements Runnable {

        int initialSeconds;
        int remainingSeconds;

        public CountdownTask(int seconds) {
            this.remainingSeconds = seconds;
            initialSeconds = seconds;
        }

        @Override
        public void run() {
            while (RecordeActivity.this.isRecording) {
                // Example with 2 seconds: counting, counting, then time-up every second after
                // that, because the count keeps falling below zero until isRecording turns false.
                if (remainingSeconds <= 0) {
                    // over
                    messageHandler.sendEmptyMessage(MSG_TIME_UP);

                } else {
                    // counting
                    messageHandler.sendEmptyMessage(MSG_COUNTING);

                }
                // An interrupt is only logged and the loop continues, so only isRecording ends it.
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                remainingSeconds--;
            }
        }
    }


    //touch the voice button logic
    class VoiceTouchListener implements View.OnTouchListener {
        float startY;
        float currentY;
        float startX;
        float currentX;
        boolean touchValid = true;
        Context context = RecordeActivity.this.context;
        /**
         * Set when the finger has travelled farther than the button's own size from the press
         * point; on release it takes priority over the timing checks.
         */
        boolean isMovedOut = false;
        long pressStartTime;
        long releaseTime;
        long stopTime;
        long lastEventTime;
        /**
         * Thirty seconds; the release check below uses the literal 30000 ms for the same limit.
         */
        final int maxRecordSeconds = 3 * 10;
        final int longPressDelayMs = 600;//how long a press must last to count as a long press

        @Override
        public boolean onTouch(View view, MotionEvent event) {
            NBSEventTrace.onTouchEvent(view, event);

            // getAction is not masked, so secondary-pointer events fall to the default branch.
            switch (event.getAction()) {

                case MotionEvent.ACTION_DOWN:
                    messageHandler.sendEmptyMessage(MSG_PRESS);
                    touchValid = true;
                    isMovedOut = false;
                    startY = event.getY();
                    startX = event.getX();
                    pressStartTime = System.currentTimeMillis();

                    // A new Handler on the touching thread runs LongPressCallback with this
                    // listener after longPressDelayMs; a release does not remove it.
                    new Handler(new LongPressCallback(this)).sendEmptyMessageDelayed(0, longPressDelayMs);

                    break;

                case MotionEvent.ACTION_UP:

                    messageHandler.sendEmptyMessage(MSG_RELEASE);
                    // Recording ends on every release before any outcome is decided, which also
                    // stops the countdown loop at its next check.
                    isRecording = false;
                    if (videoPlayer != null) {
                        try {
                            messageHandler.sendEmptyMessage(MSG_STOP_RECORD);
                            videoPlayer.stop();
                            stopTime = System.currentTimeMillis();
                            videoPlayer = null;
                        } catch (Exception e) {
                            Toast.makeText(context, "播放视频停止失败，请检查自己的设备是否工作正常", Toast.LENGTH_SHORT).show();
                        }
                    }
                    releaseTime = System.currentTimeMillis();
                    if (isMovedOut) {
                        Toast.makeText(RecordeActivity.this.context, "move cancel", Toast.LENGTH_SHORT)
                                .show();
                    } else {
                        // Hold time decides the outcome: up to 600 ms clears touchValid, under
                        // 3000 ms shows a toast, 3000 to 30000 ms opens playback. For example,
                        // press at 0 and release at 4500 starts VideoPlayActivity, while a 31000
                        // ms hold does nothing.
                        if ((releaseTime - pressStartTime) > this.longPressDelayMs) {
                            // release is valid
                            if ((releaseTime - pressStartTime) < 3000) {
                                //less than 3 seconds
                                Toast.makeText(RecordeActivity.this.context,
                                        "录音小于3", Toast.LENGTH_SHORT).show();
                            } else {
                                if ((releaseTime - pressStartTime) <= 30000) {
                                    // fileName is passed as the extra even while it is still null.
                                    Intent intent = new Intent(RecordeActivity.this.context, VideoPlayActivity.class);
                                    intent.putExtra("fileName", fileName);
                                    RecordeActivity.this.startActivity(intent);
                                }
                            }
                        } else {
                            touchValid = false;
                            // released too quickly
                        }
                    }
                    break;

                case MotionEvent.ACTION_MOVE:
                    currentY = event.getY();
                    currentX = event.getX();
                    // The offset is measured from the press point, not the button edges: with a
                    // 100 px tall button, pressing at y 50 and moving to y -60 gives 110 > 100 and
                    // counts as moved out.
                    if (Math.abs(startY - currentY) > view.getHeight() || Math.abs(startX -
                            currentX) > view.getWidth()) {
                        // moved out of the button
                        isMovedOut = true;
                        messageHandler.sendEmptyMessage(MSG_MOVE_OUT);

                    } else {
                        // MSG_MOVE_BACK is sent only on the out-to-in transition, not on every
                        // move inside.
                        if (isMovedOut) {
                            messageHandler.sendEmptyMessage(MSG_MOVE_BACK);
                        }
                        isMovedOut = false;

                    }
                    break;
                default:
                    break;
            }

            // Consuming every event keeps the whole gesture coming to this listener.
            return true;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.recorde_activity);
        context = this;
        initViews();
    }


    @Override
    protected void initViews() {
        voiceTouchButton = (Button) findViewById(R.id.btn_recorde_voice_touch);
        recordStateImage = (ImageView) findViewById(R.id.iv_recorder_voice_state);
        introText = (TextView) findViewById(R.id.tv_recorde_introduction);
        moveCancelText = (TextView) findViewById(R.id.tv_recorde_move_cancel);
        voiceAniImage1 = (ImageView) findViewById(R.id.iv_recorder_voice_state_ani_01);
        voiceAniImage2 = (ImageView) findViewById(R.id.iv_recorder_voice_state_ani_02);

        voiceTouchButton.setOnTouchListener(new VoiceTouchListener());

    }

    @Override
    protected void initData() {
    }

    /**
     * Scales the view from 1x to 5x around its centre while the fade-out resource plays, both over
     * 1000 ms and once; AnimationSet(true) gives them one shared interpolator.
     */
    private void startPulseAnimation(ImageView view) {
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 5.0f, 1.0f, 5.0f,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setRepeatCount(0);
        scaleAnimation.setRepeatMode(Animation.RESTART);

        Animation alphaAnimation = AnimationUtils.loadAnimation(context, com.zentafen.android.R
                .anim.recorde_fade_out);
        alphaAnimation.setDuration(1000);
        alphaAnimation.setRepeatCount(0);
        alphaAnimation.setRepeatMode(Animation.RESTART);

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(scaleAnimation);
        animationSet.addAnimation(alphaAnimation);
        view.startAnimation(animationSet);
    }
}
