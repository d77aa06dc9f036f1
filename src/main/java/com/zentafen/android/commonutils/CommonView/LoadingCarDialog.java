/*
 * Keeps a single shared loading dialog that static calls show and close. Both calls lock on the
 * class. The constructor builds the view, picks a message and starts two wheel animators that spin
 * without end, plus two background view animations. onStop cancels the wheel animators and onStart
 * restarts any that are not running. closeDialog hands the cancel to a Handler, and the posted
 * task cancels the dialog and resets the shared instance.
 */
package com.zentafen.android.commonutils.CommonView;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.text.TextUtils;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.R;
import com.zentafen.android.commonutils.UiUtils.CommonConfig;

public class LoadingCarDialog extends Dialog {

    /**
     * Read and replaced only inside synchronized blocks; the task posted by clear sets it back to
     * null.
     */
    private static LoadingCarDialog instance;
    /**
     * Created in the constructor, so it is bound to the Looper of the thread that calls
     * showDialog.
     */
    private Handler handler;
    private Context mContext;

    private ImageView rightWheel, leftWheel, city_bg, city_bg2;
    private TextView tv_loading_dialog_message;
    private ObjectAnimator leftAnimator, rightAnimator;

    private LoadingCarDialog(Context context, int theme) {
        super(context, theme);
        handler = new Handler();
        mContext = context;
        initView();
    }

    private void initView() {
        setCanceledOnTouchOutside(false);
        setContentView(R.layout.loading_dialog_car);
        leftWheel = (ImageView) findViewById(R.id.loading_left_wheel_img);
        rightWheel = (ImageView) findViewById(R.id.loading_right_wheel_img);
        city_bg = (ImageView) findViewById(R.id.loading_bg_city);
        city_bg2 = (ImageView) findViewById(R.id.loading_bg_city2);
        tv_loading_dialog_message = (TextView) findViewById(R.id.tv_loading_dialog_message);
        // Falls back to the fixed text when the configured label is empty.
        tv_loading_dialog_message.setText(TextUtils.isEmpty(CommonConfig.getRandomLoadingLabel()) ?
                "小易正在努力，请耐心等待一下" : CommonConfig.getRandomLoadingLabel());
        setWheelAnimation(leftWheel, rightWheel);
        setBgAnimation();
    }

    private void setBgAnimation() {
        Animation bgAnimation = AnimationUtils.loadAnimation(mContext, R.anim.anim_loading_bg1);
        Animation bgAnimation2 = AnimationUtils.loadAnimation(mContext, R.anim.anim_loading_bg2);
        city_bg.startAnimation(bgAnimation);
        city_bg2.startAnimation(bgAnimation2);
    }

    private void setWheelAnimation(ImageView leftWheel, ImageView rightWheel) {
        leftAnimator = ObjectAnimator.ofFloat(leftWheel, "rotation", 0f, 360f);
        rightAnimator = ObjectAnimator.ofFloat(rightWheel, "rotation", 0f, 360f);
        // Each wheel makes one 0 to 360 degree turn per 300 ms, linear and repeating without end,
        // which is a constant 200 turns per minute.
        setAnimationProperty(leftAnimator, 300);
        setAnimationProperty(rightAnimator, 300);
    }

    private void setAnimationProperty(ObjectAnimator animator, long duration) {
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // The animators already start in the constructor; this restarts them after onStop has
        // cancelled them.
        if (!leftAnimator.isStarted()) leftAnimator.start();
        if (!rightAnimator.isStarted()) rightAnimator.start();
    }

    @Override
    protected void onStop() {
        super.onStop();
        leftAnimator.cancel();
        rightAnimator.cancel();
    }


    public static void showDialog(Context context) {
        // Nothing is shown for a null context or for an Activity that is already finishing.
        if (context == null)
            return;
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing() == true)
                return;
        }
        synchronized (LoadingCarDialog.class) {
            //防止重复show
            if (instance == null || !instance.isShowing()) {
                try {
                    instance = new LoadingCarDialog(context, R.style.LoadingDialog);
                    instance.getWindow().setFormat(PixelFormat.TRANSLUCENT);
                    VdsAgent.showDialog(instance);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }


    public static void closeDialog() {
        synchronized (LoadingCarDialog.class) {
            if (instance != null && instance.isShowing()) {
                instance.clear();
            }
        }
    }

    /**
     * The runnable checks the shared instance again because it runs after the lock is released. It
     * clears the instance in finally, so a failed cancel still lets the next showDialog build a
     * new dialog.
     */
    private void clear() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (instance != null && instance.isShowing()) {
                        instance.cancel();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    instance = null;
                }

            }
        }, 0l);
    }


}
