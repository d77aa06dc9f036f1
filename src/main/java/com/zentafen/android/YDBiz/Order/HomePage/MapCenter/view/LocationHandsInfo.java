/*
 * Draws the map-centre overlay: a pin image plus an info container that shows either the car-info
 * layout or a shared status-message layout, depending on VIEW_STATUS. buildHandsInfoView swaps the
 * container's child only when the status changes, then sets the loading and car-info visibilities
 * for that status. updatePinAnim runs the pin's frame animations for map-drag phases. It uses
 * delayed Handler tasks and the isStop, isResolve and isFinish flags to chain the start, finish
 * and resolve animations, and it hides or reveals the container with short property animations.
 * The drag phases are expected in the order MOVE_START, MOVE_FINISH, NORMAL.
 */
package com.zentafen.android.YDBiz.Order.HomePage.MapCenter.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.commonutils.UiUtils.AnimationUtil;
import com.zentafen.android.commonutils.Utils.Logger;

import java.util.ArrayList;

public class LocationHandsInfo extends RelativeLayout {

    /**
     * Lives inside noNetwork and is shared by every non-NORMAL status; each status rewrites its
     * text before the view is attached.
     */
    private TextView location_map_status_text;


    private Context mContext;

    public enum VIEW_STATUS {
        /**
         * 默认状态 有车显示car一
         */
        NORMAL,
        /**
         * 无法定位
         */
        NO_LOCATION,
        /**
         * 地址无法解析，或者推荐失败，可用作与推荐上车点
         */
        NO_RESOLVE,
        /**
         * 该城市没有服务
         */
        NO_SERVICE,
        /**
         * 该地区暂无车可派
         */
        NO_CAR,
        /**
         * 地址无法解析
         */
        NO_PRASE_ERROR,
        /**
         * 附近车辆少
         */
        FEW_CAR

    }


    /**
     * Starts as NORMAL, so the NORMAL build at the end of initViews skips the switch. The car-info
     * layout is attached directly in initViews instead.
     */
    VIEW_STATUS status = VIEW_STATUS.NORMAL;


    RelativeLayout container;
    /**
     * One inflated layout reused for every error or notice status; only its text changes.
     */
    private View noNetwork;

    private View normal_view;
    TextView tvTime;
    View tv_line;
    TextView tv_onclick_zentafen;
    ImageView pd_loading_left;
    TextView tvLoadingRight;
    LinearLayout lOrderCar;

    ImageView pin;
    private AnimationDrawable animationDrawable;
    /**
     * Together with the two flags below, this coordinates the delayed tasks in updatePinAnim.
     * isStop marks a NORMAL request, isResolve marks that the resolve animation has started, and
     * isFinish tells a pending MOVE_START task not to swap the pin image.
     */
    private boolean isStop = false;
    private boolean isResolve = false;
    private boolean isFinish = false;

    public LocationHandsInfo(Context context) {
        super(context);
        initViews(context);
    }

    public LocationHandsInfo(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LocationHandsInfo(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    /**
     * Does nothing when either the view or the container is null; the child is added centred at
     * its own size.
     */
    private void addContainerView(View view) {
        if (view != null && container != null) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER;
            container.addView(view, params);
        }
    }

    private void initViews(Context context) {
        mContext = context;
        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.layout_location_point_window, this, true);
        setGravity(Gravity.CENTER_HORIZONTAL);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(params);

        container = (RelativeLayout) findViewById(R.id.hands_info_container);

        // Inflated with no parent so it can be removed from and re-added to the container as the
        // status changes.
        normal_view = LayoutInflater.from(mContext).inflate(R.layout.layout_location_item_normal, null);
        addContainerView(normal_view);

        // These lookups go through this layout's tree. They find views inside normal_view only
        // because it was attached to the container just above, so that attach must come first.
        tvTime = (TextView) findViewById(R.id.tv_hand_info_time);

        tv_line = findViewById(R.id.tv_line);
        tv_onclick_zentafen = (TextView) findViewById(R.id.tv_onclick_zentafen);
        pd_loading_left = (ImageView) findViewById(R.id.pd_loading_left);
        tvLoadingRight = (TextView) findViewById(R.id.tv_loading_right);
        lOrderCar = (LinearLayout) findViewById(R.id.l_hand_info_order_car);
        pin = (ImageView) findViewById(R.id.img_point);

        // Not attached here, so its text view has to be found through noNetwork itself.
        noNetwork = LayoutInflater.from(mContext).inflate(R.layout.layout_location_item_nonetwork, null);

        location_map_status_text = (TextView) noNetwork.findViewById(R.id.location_map_status_text);
        // Because the status is already NORMAL, only the visibility part runs. With loading true
        // the spinner and loading text show, while the order-car row and the time stay hidden.
        buildHandsInfoView(VIEW_STATUS.NORMAL, true);

    }


    /**
     * 更新默认显示的车辆信息，NO_SERVER，NO_CAR，FEW_CAR
     *
     * @param minutes 附近司机到达的时间
     * @param carNum  附近司机辆数
     */
    private void updateInfo(String minutes, String carNum) {

        // Only the minutes value is written, with a minute suffix: "3" becomes "3分钟". Statuses
        // outside these four leave the text untouched.
        if (VIEW_STATUS.NORMAL == status ||
                VIEW_STATUS.NO_SERVICE == status ||
                VIEW_STATUS.NO_CAR == status ||
                VIEW_STATUS.FEW_CAR == status) {

            tvTime.setText(minutes + "分钟");
        }
    }

    public void showLocationNoResolve(){
        buildHandsInfoView(VIEW_STATUS.NO_RESOLVE,false);
    }

    public void showLocationPraseFailed(){
        buildHandsInfoView(VIEW_STATUS.NO_PRASE_ERROR,false);
    }

    public void showLocationNoService(){
        buildHandsInfoView(VIEW_STATUS.NO_SERVICE,false);
    }

    public void showLocationNoInfo(){
        buildHandsInfoView(VIEW_STATUS.NO_LOCATION,false);
    }


    /**
     * 构建地图中心信息
     *
     * @param infoStatus
     */
    public void buildHandsInfoView(VIEW_STATUS infoStatus, boolean isloading, String... strings) {
        // Without the container nothing changes, not even the stored status.
        if (container == null)
            return;

        // Compared by ordinal. Repeating the current status keeps the attached child and only
        // reapplies the visibility settings and text below.
        if (infoStatus.ordinal() != status.ordinal()) {
            // Clears the current child before attaching either normal_view or noNetwork, so
            // exactly one of them is shown after any change in status.
            container.removeAllViews();
            switch (infoStatus) {
                case NO_RESOLVE:
                    location_map_status_text.setText("无法获取位置信息");
                    addContainerView(noNetwork);
                    break;
                case NO_PRASE_ERROR:
                    location_map_status_text.setText("无法获取位置信息");
                    addContainerView(noNetwork);

                    break;
                case NO_LOCATION:
                    location_map_status_text.setText("无法获取定位");
                    addContainerView(noNetwork);

                    break;
                case NORMAL:

                    addContainerView(normal_view);
                    break;
                case NO_SERVICE:
                    location_map_status_text.setText("当前城市未开通服务");

                    addContainerView(noNetwork);
                    break;
                case NO_CAR:
                    location_map_status_text.setText("该地区暂无车可派");
                    addContainerView(noNetwork);

                    break;
                case FEW_CAR:
                    location_map_status_text.setText("附近车辆少，等待时间较长");
                    addContainerView(noNetwork);

                    break;
                default:
                    Logger.d("MAP_CENTER", "no match view status");
                    break;
            }
        } else {
            Logger.d("MAP_CENTER", "no add view need to be");

        }


        // Stored even when unchanged, so getStatus always reports the last request.
        status = infoStatus;

        if (status.ordinal()  == VIEW_STATUS.NORMAL.ordinal()) {
            tv_line.setVisibility(View.VISIBLE);

            // Loading shows the spinning indicator and loading text and hides the order row and
            // time. The loaded state does the reverse and stops the rotation.
            if (isloading) {
                lOrderCar.setVisibility(View.GONE);
                tvLoadingRight.setVisibility(View.VISIBLE);
                pd_loading_left.setVisibility(View.VISIBLE);
                pd_loading_left.startAnimation(AnimationUtil.getRotateAnimation());
                tvTime.setVisibility(View.GONE);
            } else {
                lOrderCar.setVisibility(View.VISIBLE);
                tvLoadingRight.setVisibility(View.GONE);
                pd_loading_left.clearAnimation();
                pd_loading_left.setVisibility(View.GONE);
                tvTime.setVisibility(View.VISIBLE);

                // The extras are used only when exactly two are passed, as minutes then car count.
                // ("4", "12") sets the time to "4分钟"; any other count keeps the previous text.
                if (strings != null && strings.length == 2) {
                    updateInfo(strings[0], strings[1]);
                }
            }
        } else if (status == VIEW_STATUS.NO_SERVICE || status == VIEW_STATUS.NO_CAR || status == VIEW_STATUS.FEW_CAR) {
            lOrderCar.setVisibility(View.VISIBLE);
            tvLoadingRight.setVisibility(View.GONE);
            pd_loading_left.clearAnimation();
            pd_loading_left.setVisibility(View.GONE);
            tvTime.setVisibility(View.GONE);
            tv_line.setVisibility(View.GONE);
            if (strings != null && strings.length == 2) {
                updateInfo(strings[0], strings[1]);
            }

        }


    }

    public VIEW_STATUS getStatus() {
        return status;
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();


    }


    /**
     * NORMAL sets isStop. If the resolve animation has already started, it clears the flags at
     * once, reveals the container and leaves the pin on a resting frame. Otherwise isStop stays
     * set for the MOVE_FINISH task to act on. MOVE_START hides the container and plays the
     * one-shot move animation, then switches to a still frame unless a finish or stop came first.
     * MOVE_FINISH plays the stop animation, then either settles (isStop) or starts the resolve
     * animation and sets isResolve. RESOLVE_START only logs, and MOVE_PROCESS has no case.
     */
    public synchronized void updatePinAnim(PIN_ANIMI_STATUS status){
        switch (status) {
            case NORMAL:
                isStop = true;
                Logger.i("lisi", "NORMAL");
                if (isResolve) {
                    isResolve = false;
                    isStop = false;
                    showAndStartAnimation(container);
                    Logger.i("zhangsan", "set normal  001");
                    if (animationDrawable != null && animationDrawable.isRunning()) {
                        // Jumping to the last frame before stopping leaves the pin on the
                        // animation's final image instead of whichever frame was showing.
                        animationDrawable.selectDrawable(animationDrawable.getNumberOfFrames()-1);
                        animationDrawable.stop();
                    } else {
                        pin.setImageResource(R.drawable.move_map_001);
                    }
                }
                break;
            case MOVE_START:
                Logger.i("lisi", "MOVE_START");
                hideAndStartAnimation(container);
                pin.setImageResource(R.drawable.move_map_anim);
                Drawable animationDrawable2 = pin.getDrawable();
                if (animationDrawable2 != null && animationDrawable2 instanceof AnimationDrawable) {
                    AnimationDrawable animationDrawble = (AnimationDrawable) animationDrawable2;
                    this.animationDrawable = ((AnimationDrawable) animationDrawable2);
                    animationDrawble.setOneShot(true);
                    Logger.i("zhangsan", "move_map_anim");
                    animationDrawble.start();
                }
                // The delay is the sum of the frame durations read from the field, which holds the
                // animation just started. Example: frames of 100, 100 and 200 ms give a 400 ms
                // delay.
                int latency2 = 0;
                for (int i = 0; i < this.animationDrawable.getNumberOfFrames(); i++) {
                    latency2 += this.animationDrawable.getDuration(i);
                }
                // 根据动画时间执行下一次动画
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        Logger.i("zhangsan", "start anim has been finished");
                        // A MOVE_FINISH or NORMAL that arrives during the start animation stops
                        // this task from replacing the pin image. isFinish is cleared here, so it
                        // blocks only one pending task.
                        if (isFinish || isStop) {
                            isFinish = false;
                            return;
                        } else {
                            Logger.i("zhangsan", "move_map_004");
                            pin.setImageResource(R.drawable.move_map_004);
                        }

                    }
                }, latency2);

                break;
            case MOVE_FINISH:
                Logger.i("lisi", "MOVE_FINISH");
                pin.setImageResource(R.drawable.stop_move_map_anim);
                Drawable animationDrawable = pin.getDrawable();
                if (animationDrawable != null && animationDrawable instanceof AnimationDrawable) {
                    LocationHandsInfo.this.animationDrawable = ((AnimationDrawable) animationDrawable);
                    // Set before the delayed task below, so a MOVE_START task still pending leaves
                    // the pin to this animation.
                    isFinish = true;
                    Logger.i("lisi", "stop_move_map_anim");
                    LocationHandsInfo.this.animationDrawable.start();
                }
                int latency = 0;

                for (int i = 0; i < this.animationDrawable.getNumberOfFrames(); i++) {
                    latency += this.animationDrawable.getDuration(i);
                }
                Logger.d("lisi", "latency-->" + latency);
                new Handler().postDelayed(new Runnable() {

                    @Override
                    public void run() {
                        // If NORMAL arrived while the stop animation played, the drag ends here:
                        // the container reappears and the pin settles. Otherwise the resolve
                        // animation runs, and isResolve lets the next NORMAL finish the sequence
                        // at once.
                        if (isStop) {
                            Logger.i("lisi", "stop_move_map_anim2");
                            isStop = false;
                            showAndStartAnimation(container);
                            if (LocationHandsInfo.this.animationDrawable != null && LocationHandsInfo.this.animationDrawable.isRunning()) {
                                Logger.i("lisi", "1111");
                                LocationHandsInfo.this.animationDrawable.selectDrawable(LocationHandsInfo.this.animationDrawable.getNumberOfFrames()-1);
                                LocationHandsInfo.this.animationDrawable.stop();
                            } else {
                                Logger.i("lisi", "2222");
                                pin.setImageResource(R.drawable.move_map_001);
                            }
                        } else {
                            pin.setImageResource(R.drawable.resolve_map_anim);
                            Drawable animationDrawable = pin.getDrawable();
                            if (animationDrawable != null && animationDrawable instanceof AnimationDrawable) {
                                Logger.i("lisi", "stop_move_map_anim3");
                                LocationHandsInfo.this.animationDrawable = ((AnimationDrawable) animationDrawable);
                                LocationHandsInfo.this.animationDrawable.start();
                                isResolve = true;
                            }
                        }
                    }
                }, latency);
                break;
            case RESOLVE_START:
                Logger.i("lisi", "RESOLVE_START");
                break;
        }

    }



    /**
     * Drag phases accepted by updatePinAnim; MOVE_PROCESS has no case there, so passing it does
     * nothing.
     */
    public enum PIN_ANIMI_STATUS {
        NORMAL, MOVE_START, MOVE_PROCESS, MOVE_FINISH, RESOLVE_START
    }


    /**
     * 显示信息容器：淡入并向下移动到原位
     * @param view
     */
    private void showAndStartAnimation(final View view) {
        AnimatorSet animatorSet = new AnimatorSet();    //组合动画
        // The keyframes 0, 0, 1 keep the view transparent for the first half and fade it in over
        // the second half.
        ObjectAnimator tranX = ObjectAnimator.ofFloat(view, "alpha", 0,0,1);
        // Starts half the measured height above its place. Integer division applies, so a height
        // of 81 starts at -40.
        ObjectAnimator tranY = ObjectAnimator.ofFloat(view, "translationY",(-view.getMeasuredHeight()/2) , 0);
        animatorSet.setInterpolator(new AccelerateInterpolator());
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // Made visible at start because hideAndStartAnimation leaves it INVISIBLE.
                view.setVisibility(VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
               view.setVisibility(VISIBLE);
            }
        });
        animatorSet.play(tranY).with(tranX);
        animatorSet.setDuration(150);
        animatorSet.setStartDelay(20);
        animatorSet.start();
    }

    /**
     * Reverse of showAndStartAnimation: fades out while moving up by half the measured height over
     * 150 ms. It ends INVISIBLE, so the view keeps its layout space.
     */
    private void hideAndStartAnimation(final View view) {
        ArrayList<Animator> listAnimator = new ArrayList<Animator>();
        AnimatorSet animatorSet = new AnimatorSet();    //组合动画
        ObjectAnimator tranX = ObjectAnimator.ofFloat(view, "alpha", 1, 0);
        ObjectAnimator tranY = ObjectAnimator.ofFloat(view, "translationY", 0,(-view.getMeasuredHeight()/2) );
        tranX.setDuration(150);
        tranY.setDuration(150);

        listAnimator.add(tranX);
        listAnimator.add(tranY);
        animatorSet.setInterpolator(new DecelerateInterpolator());
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
               view.setVisibility(INVISIBLE);
            }

            @Override
            public void onAnimationCancel(Animator animation) {
            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.playTogether(listAnimator);
        animatorSet.start();
    }
}
