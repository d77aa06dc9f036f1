/*
 * Turns a press-and-hold on a view into a voice recording. A press schedules a start runnable 300
 * ms later. If the finger is still down then, it creates an .amr file, starts VoiceRecord, shows a
 * full-screen dialog and launches a one-second countdown thread. Dragging outside the view's
 * bounds marks the clip cancelled. Release stops the recorder and either hands the file and its
 * length to SendVoiceFileListener or deletes it. Dialog and recorder changes are driven through
 * the handler's message cases; the countdown thread only posts messages, and after 60 ticks the
 * handler stops the recorder and deletes the file.
 */
package com.zentafen.android.YDBiz.Order.OrderService.Listener;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.utils.VoiceRecord;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.Utils.ContextHolder;
import com.zentafen.android.commonutils.Utils.FileUtils.FileManager;
import com.zentafen.android.commonutils.Utils.Logger;

import java.io.File;

public class ChatRecorderTouchListener implements OnTouchListener {

    /**
     * Time of the last accepted ACTION_DOWN; starting at -1 means the first press always passes
     * the 500 ms repeat check.
     */
    long downtime = -1;

    float downX;
    float downY;
    float moveX;
    float moveY;
    long timeDown;
    long timeUp;

    /**
     * Delay in ms between press and recording start; a release sooner than this counts as a tap
     * and the pending start does nothing.
     */
    final int timeInterrupt = 300;// 延时器时间
    /**
     * Minimum ms between recording start and release for the clip to be sent.
     */
    final int timeShort = 1 * 1000; // 时间过短时长
    Runnable mRunnable;
    /**
     * Cleared on a release under timeInterrupt, so the pending start runnable skips recording when
     * it fires.
     */
    boolean longTouch = true;// 是否是去除的手势
    /**
     * True while the finger is outside the view, or after starting the recorder threw; a true
     * value at release blocks sending.
     */
    boolean recordeCancel = false;
    /**
     * Seconds the countdown thread ticks through before it posts the timeout message.
     */
    final int recordeTimeMax = 60; //录制时长 单位秒
    private String voiceFileName = null;
    /**
     * Volatile because the countdown thread reads it as its loop condition; true from recording
     * start until the press ends.
     */
    private volatile boolean closeUptouch = false;
    private VoiceRecord voiceRecord = null;

    /**
     * Message codes for the handler; each selects one case in handleMessage.
     */
    private final int RecordeTimeOutDelLeft = 101;

    private final int RecordeTimeShort = 100;
    private final int RecordeTimeLeft = 102;
    private final int RecordeAnimationStart = 103;
    private final int RecordeAnimationEnd = 104;
    private final int RecordeMoveCancel = 105;
    private final int RecordeToucheUp = 106;
    private final int RecordeToucheDown = 107;
    private final int RecordeExpand = 108;
    private final int RecordeDefault = 109;

    long recordeBegin;
    long recordeEnd;

    //录制语音弹出框
    private Dialog dialog = null;
    private LinearLayout ll_recorde_voice;
    private ImageView iv_recorder_voice_state;
    private TextView tv_recorde_move_cancel;
    private ImageView iv_recorder_voice_state_ani_01;
    private ImageView iv_recorder_voice_state_ani_02;
    private AnimationDrawable animationDrawable;
    /**
     * Marks the current countdown; a thread from an earlier press sees it has been replaced and
     * leaves its loop.
     */
    private volatile UpdateTouchRunnable updateTouchRunnable;
    private Thread updateThread;
    private boolean eventBoolean;
    private int recodeTime = 0;
    private Context context;
    /**
     * True from a down (or a move arriving without one) until the press ends, so onTouchDown fires
     * once per press.
     */
    boolean mActionDown = false;

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Returns the recording dialog; null before the first recording and after a release.
     */
    public Dialog getDialog() {

        return dialog;


    }

    /**
     * Built with the no-argument constructor, so it runs on the looper of the thread creating this
     * listener; the countdown thread posts here so view and recorder work stays on that one
     * thread.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case RecordeTimeShort:

                    // Cases that touch the dialog's views return when dialog is null, because
                    // those view fields belong to a dialog that was dismissed or never shown.
                    if (dialog == null) return;

                    toastMsg(ContextHolder.getContext(), "录音过短！");
                    iv_recorder_voice_state.setImageResource(R.drawable.recorde_voice_error);
                    tv_recorde_move_cancel.setVisibility(View.VISIBLE);
                    String string = ContextHolder.getContext().getString(R.string.recorde_voice_move_cancel);
                    tv_recorde_move_cancel.setText(string);
                    break;

                // Posted by the countdown once its seconds reach zero: stops the recorder, deletes
                // the partial file and clears voiceFileName, so the later release finds nothing to
                // send. Further ticks until release find both fields null.
                case RecordeTimeOutDelLeft:
                    if (voiceRecord != null) {
                        try {
                            // This stop-animation message is queued, so it is handled after the
                            // recorder has been stopped here.
                            handler.sendEmptyMessage(RecordeAnimationEnd);
                            voiceRecord.stopRecord();
                            voiceRecord = null;
                        } catch (Exception e) {
                            Toast.makeText(context, "播放视频停止失败，请检查自己的设备是否工作正常", Toast.LENGTH_SHORT).show();
                        }
                    }

                    if (voiceFileName != null) {
                        Logger.eSuper("file", "===" + voiceFileName);
                        File file = new File(voiceFileName);
                        if (file != null)
                            file.delete();
                        Toast.makeText(context, "时间太长，请重新录制", Toast.LENGTH_SHORT).show();
                        voiceFileName = null;
                    }
                    break;
                case RecordeMoveCancel:
                    if (dialog == null) return;

                    iv_recorder_voice_state.setImageResource(R.drawable.recorde_voice_cancle);
                    tv_recorde_move_cancel.setVisibility(View.VISIBLE);
                    string = ContextHolder.getContext().getString(R.string.recorde_voice_up_cancel);
                    tv_recorde_move_cancel.setText(string);
                    break;

                // Restores the normal icon and the slide-to-cancel text.
                case RecordeToucheUp:
                    if (dialog == null) return;

                    iv_recorder_voice_state.setImageResource(R.drawable.recorde_voice_normal);
                    tv_recorde_move_cancel.setVisibility(View.VISIBLE);
                    string = ContextHolder.getContext().getString(R.string.recorde_voice_move_cancel);
                    tv_recorde_move_cancel.setText(string);
                    break;
                // Sets the recorde_state drawable and starts it if it is frame-animated; also
                // posted when a dragged finger returns inside the view, undoing the cancel look.
                case RecordeAnimationStart:
                    if (dialog == null) return;
                    tv_recorde_move_cancel.setVisibility(View.VISIBLE);
                    string = ContextHolder.getContext().getString(R.string.recorde_voice_move_cancel);
                    tv_recorde_move_cancel.setText(string);
                    iv_recorder_voice_state.setImageResource(R.drawable.recorde_state);
                    Drawable drawable = iv_recorder_voice_state.getDrawable();
                    if (drawable != null && drawable instanceof AnimationDrawable) {
                        animationDrawable = (AnimationDrawable) drawable;
                        animationDrawable.start();
                    }
                    break;
                case RecordeAnimationEnd:
                    if (dialog == null) return;
                    drawable = iv_recorder_voice_state.getDrawable();
                    if (drawable != null && drawable instanceof AnimationDrawable) {
                        animationDrawable = (AnimationDrawable) drawable;
                        animationDrawable.stop();
                    }
                    break;
                // Per-second tick from the countdown; changes nothing visible.
                case RecordeTimeLeft:

                    break;

                // Posted 200 ms after recording starts, so the second ring's expansion trails the
                // first ring's.
                case RecordeExpand:
                    if (dialog == null) return;

                    recordeExpandAnimate(iv_recorder_voice_state_ani_02);
                    break;

                // Posted when a press ends with an action other than down, move or up: stops the
                // recorder and deletes the file without sending.
                case RecordeDefault:
                    if (voiceRecord != null) {
                        try {
                            handler.sendEmptyMessage(RecordeAnimationEnd);
                            voiceRecord.stopRecord();
                            voiceRecord = null;
                        } catch (Exception e) {
                        }
                    }
                    if (voiceFileName != null) {
                        Logger.eSuper("file", "===" + voiceFileName);
                        File file = new File(voiceFileName);
                        if (file != null)
                            file.delete();
                        voiceFileName = null;
                    }
                    break;

                default:
                    break;
            }

        }
    };

    @Override
    public boolean onTouch(View v, MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A new down within 500 ms of the last accepted one is swallowed; returning true
                // still consumes it.
                if (System.currentTimeMillis() - downtime < 500) {
                    return true;
                }
                downtime = System.currentTimeMillis();
                mActionDown = true;
                if (mTouchCallback != null) {
                    mTouchCallback.onTouchDown();
                }
                Logger.eSuper("touche", "===ACTION_DOWN====");
                longTouch = true;
                downY = event.getY();
                downX = event.getX();
                timeDown = System.currentTimeMillis();

                // Recording itself begins only after timeInterrupt ms, in the start runnable.
                preDownStartRecorder();

                break;
            case MotionEvent.ACTION_MOVE:
                if (!mActionDown && mTouchCallback != null) {
                    mActionDown = true;
                    mTouchCallback.onTouchDown();
                }
                Logger.eSuper("touche", "===ACTION_MOVE====");
                moveY = event.getY();
                moveX = event.getX();
                // 判断距离是否过移动出去，实现取消效果
                if (Math.abs(downY - moveY) > v.getHeight()
                        || Math.abs(downX - moveX) > v.getWidth()) {
                    // Moving farther than the view's own height vertically or width horizontally
                    // from the down point cancels; on a 120 px tall button, dragging up 130 px
                    // posts RecordeMoveCancel.
                    recordeCancel = true;
                    handler.sendEmptyMessage(RecordeMoveCancel);
                } else {
                    // Re-posts the animation only on the transition back inside, not on every
                    // move.
                    if (recordeCancel)
                        handler.sendEmptyMessage(RecordeAnimationStart);
                    recordeCancel = false;
                }
                break;
            case MotionEvent.ACTION_UP:
                mActionDown = false;
                eventBoolean = true;
                if (dialog != null) {
                    dialog.dismiss();
                }
                dialog = null;
                if (mTouchCallback != null)
                    mTouchCallback.onTouchUp();
                if (ll_recorde_voice != null && ll_recorde_voice.getVisibility() == View.VISIBLE)
                    ll_recorde_voice.setVisibility(View.GONE);
                handler.sendEmptyMessage(RecordeToucheUp);
                handler.sendEmptyMessage(RecordeAnimationEnd);

                // Clearing this makes the countdown thread leave its loop at its next check.
                closeUptouch = false;

                if (voiceRecord != null) {
                    try {
                        handler.sendEmptyMessage(RecordeAnimationEnd);
                        voiceRecord.stopRecord();
                        recordeEnd = System.currentTimeMillis();
                        voiceRecord = null;
                    } catch (Exception e) {
                        voiceRecord = null;
                        Toast.makeText(v.getContext(), "播放视频停止失败，请检查自己的设备是否工作正常", Toast.LENGTH_SHORT).show();
                    }
                }

                timeUp = System.currentTimeMillis();
                // Measured from timeDown, which the start runnable reset to recording start. Down
                // at 0, recording at 300, release at 1500: 1200 ms passes timeShort and is sent as
                // 1 second; release at 1200 gives 900 ms, too short.
                if (timeUp - timeDown < timeInterrupt) {
                    longTouch = false;
                    toastMsg(v.getContext(), "录音过短！");
                } else if (timeUp - timeDown < timeShort) {
                    toastMsg(v.getContext(), "录音过短！");
                } else {
                    // Holds over 60 s are only logged; the file is removed by the check below or
                    // was already deleted by the timeout message.
                    if (timeUp - timeDown > 60 * 1000) {
                        Logger.eSuper("touche", "====大于---30s====");
                    } else {
                        Logger.eSuper("touche", "====属于正常秒数====");
                        if (!recordeCancel && voiceFileName != null) {
                            // Whole seconds, truncated: 2900 ms gives 2.
                            recodeTime = (int) ((timeUp - timeDown) / 1000);
                            if (sendVoiceFileListener != null) {
                                sendVoiceFileListener.sendVoice(new File(voiceFileName), recodeTime);
                                // Clearing the name only after handing off keeps the file from the
                                // deletion below; with no listener the file is deleted.
                                voiceFileName = null;
                            }
                        }
                    }
                }
                // Any file not handed off (too short, cancelled, too long, or no listener) is
                // deleted here.
                if (voiceFileName != null) {
                    new File(voiceFileName).delete();
                    voiceFileName = null;
                }

                recordeCancel = false;
                break;
            // Any other action, such as ACTION_CANCEL, ends the press without sending.
            default:
                mActionDown = false;
                if (mTouchCallback != null)
                    mTouchCallback.onTouchUp();
                eventBoolean = true;
                longTouch = false;
                closeUptouch = false;
                if (dialog != null) {
                    dialog.dismiss();
                    // The recorder stop and file removal are posted only when a dialog exists,
                    // which holds once the start runnable has shown it.
                    handler.sendEmptyMessage(RecordeDefault);
                }
                break;
        }
        return true;
    }

    /**
     * Thin wrapper so every short-clip message uses the shared toast helper.
     */
    public void toastMsg(Context context, String msg) {
        YDToastUtils.showToast(context, msg);
    }

    /**
     * 语音录制放大动画
     *
     * @param imageView
     */
    private void recordeExpandAnimate(ImageView imageView) {
        // Scales from 1x to 5x about the view's centre while the fade-out resource plays, both
        // 1000 ms and once; AnimationSet(true) gives them one shared interpolator.
        ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 5.0f, 1.0f,
                5.0f, Animation.RELATIVE_TO_SELF, (float) 0.5,
                Animation.RELATIVE_TO_SELF, (float) 0.5);
        scaleAnimation.setDuration(1000);
        scaleAnimation.setRepeatCount(0);
        scaleAnimation.setRepeatMode(Animation.RESTART);
        Animation fadeOut = AnimationUtils.loadAnimation(context, R.anim.recorde_fade_out);
        fadeOut.setDuration(1000);
        fadeOut.setRepeatCount(0);
        fadeOut.setRepeatMode(Animation.RESTART);
        AnimationSet set = new AnimationSet(true);
        set.addAnimation(scaleAnimation);
        set.addAnimation(fadeOut);
        imageView.startAnimation(set);
    }

    /**
     * Creates an untitled, full-screen, non-cancelable dialog with the voice layout using the
     * context from setContext; exceptions are printed and swallowed.
     */
    private void showVoiceDialog() {
        try {
            dialog = new Dialog(context, R.style.DialogStyle);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialog.setContentView(R.layout.voice_dialog);
            dialog.setCancelable(false);
            initRecordeView(dialog);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Has to run after setContentView, since it looks views up in the dialog's content; hides both
     * ring images and the container, which the start runnable then shows.
     */
    protected void initRecordeView(Dialog dialog) {
        iv_recorder_voice_state = (ImageView) dialog.findViewById(R.id.iv_recorder_voice_state);
        tv_recorde_move_cancel = (TextView) dialog.findViewById(R.id.tv_recorde_move_cancel);
        iv_recorder_voice_state_ani_01 = (ImageView) dialog.findViewById(R.id.iv_recorder_voice_state_ani_01);
        iv_recorder_voice_state_ani_02 = (ImageView) dialog.findViewById(R.id.iv_recorder_voice_state_ani_02);
        iv_recorder_voice_state_ani_01.setVisibility(View.GONE);
        iv_recorder_voice_state_ani_02.setVisibility(View.GONE);
        ll_recorde_voice = (LinearLayout) dialog.findViewById(R.id.ll_recorde_voice);
        ll_recorde_voice.setVisibility(View.GONE);
    }

    /**
     * Builds a fresh start runnable; it records only if longTouch is still true when it fires,
     * meaning no quick release came first.
     */
    public void initRunable() {
        mRunnable = new Runnable() {
            public void run() {
                if (longTouch) {
                    Logger.eSuper("touche", "===longTouch====" + longTouch);
                    // Names the file by the current time in ms with an .amr extension in
                    // chat_voice, its location chosen by whether the SD card is available.
                    voiceFileName = FileManager.getInstance().newFile(ContextHolder.getContext(), YDCommonUtils.sdCardIsAvailable(), "chat_voice",
                            String.format("%s.amr", System.currentTimeMillis())).getAbsolutePath();
                    // Replacing updateTouchRunnable makes any countdown thread from an earlier
                    // press exit its loop.
                    updateTouchRunnable = new UpdateTouchRunnable(recordeTimeMax);
                    updateThread = new Thread(updateTouchRunnable);
                    updateThread.start();
                    closeUptouch = true;

                    // The recorder object is reused across presses, only switching its target
                    // file.
                    if (voiceRecord == null)
                        voiceRecord = new VoiceRecord(voiceFileName);
                    else
                        voiceRecord.setFileName(voiceFileName);

                    eventBoolean = false;
                    if (!eventBoolean) {
                        showVoiceDialog();
                        ll_recorde_voice.setVisibility(View.VISIBLE);
                    }
                    try {

                        // Order of the visuals: first ring expands now, second ring at 200 ms,
                        // state animation at 400 ms.
                        handler.sendEmptyMessageDelayed(RecordeAnimationStart, 400);
                        // Resetting timeDown to the start of recording makes the release check
                        // measure recorded time, not the 300 ms wait.
                        timeDown = System.currentTimeMillis();
                        voiceRecord.startRecord();
                        recordeExpandAnimate(iv_recorder_voice_state_ani_01);
                        handler.sendEmptyMessageDelayed(RecordeExpand, 200);
                        recordeBegin = System.currentTimeMillis();
                        recordeCancel = false;
                    } catch (Exception e) {
                        // Marking the press cancelled when start fails keeps the release from
                        // sending the file.
                        recordeCancel = true;
                        Toast.makeText(ContextHolder.getContext(), "录制视频失败，请检查自己的设备是否工作正常", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };
    }

    /**
     * Cancels any start still pending from an earlier press and schedules a new one after
     * timeInterrupt, so at most one start is pending.
     */
    public void preDownStartRecorder() {
        if (mRunnable == null) {
            initRunable();
        } else {
            handler.removeCallbacks(mRunnable);
            initRunable();
        }
        handler.postDelayed(mRunnable, timeInterrupt);
    }

    /**
     * Receives the recorded file and its length in whole seconds, called from onTouch on release.
     */
    public interface SendVoiceFileListener {
        void sendVoice(File file, int recordTime);
    }

    private SendVoiceFileListener sendVoiceFileListener;

    public void setSendVoiceFileListener(SendVoiceFileListener sendVoiceFileListener) {
        this.sendVoiceFileListener = sendVoiceFileListener;
    }

    /**
     * Countdown: each pass posts a message, sleeps one second, then decrements. With 60, ticks go
     * out at counts 60 down to 1, then the timeout message about 60 s in, repeated each second
     * until the press ends or the runnable is replaced.
     */
    class UpdateTouchRunnable implements Runnable {

        public UpdateTouchRunnable(int recordeTime) {
            this.recordeTime = recordeTime;
            maxtTime = recordeTime;
        }

        int recordeTime;
        int maxtTime;

        @Override
        public void run() {
            // The identity check lets a newer press stop this thread without interrupting it.
            while (closeUptouch && updateTouchRunnable == this) {
                if (recordeTime <= 0) {
                    handler.sendEmptyMessage(RecordeTimeOutDelLeft);
                } else {
                    handler.sendEmptyMessage(RecordeTimeLeft);
                }
                try {
                    Thread.sleep(1 * 1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                recordeTime--;
            }
        }
    }

    /**
     * onTouchDown fires on the first down or move of a press; onTouchUp on release or any other
     * ending action.
     */
    public interface TouchCallback {
        void onTouchUp();

        void onTouchDown();

    }

    public void setTouchCallback(TouchCallback mTouchCallback) {
        this.mTouchCallback = mTouchCallback;
    }

    private TouchCallback mTouchCallback;
}
