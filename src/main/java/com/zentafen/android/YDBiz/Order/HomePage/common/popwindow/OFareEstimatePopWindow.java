/*
 * Full-screen popup that explains a fare estimate for one car type. It shows the car's name,
 * description and image, the estimated price, distance and duration, a list of cost items with
 * nested segment rows, and an optional fee note. show(...) opens the window, builds the
 * pricing-rules link, fills the data and fades the content in; initData dismisses instead when the
 * car type, fare result or matching fare entry is missing. The cancel view fades the content out
 * and dismisses at the end of the fade. Tapping the car image or the charging-rules view opens an
 * in-app web page through the message bus.
 */
package com.zentafen.android.YDBiz.Order.HomePage.common.popwindow;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.growingio.android.sdk.agent.VdsAgent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.CarModle;
import com.zentafen.android.BaseData.Model.PriceAllModel.CarType;
import com.zentafen.android.R;
import com.zentafen.android.business.ordercar.price.CarTypeXhdpiEntity;
import com.zentafen.android.apilib.entity.estimate.entity.CarfareResult;
import com.zentafen.android.apilib.entity.estimate.entity.CarfareResultEntity;
import com.zentafen.android.business.computecost.StandardCostEntity;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.Utils.DistanceUtil;
import com.zentafen.android.commonutils.Utils.EnvConfigHolder;
import com.zentafen.android.commonutils.Utils.StringUtils;
import com.zentafen.android.messagebus.configs.h5.CommonWebViewActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;

import java.util.ArrayList;
import java.util.List;

public class OFareEstimatePopWindow extends BasePopWindow implements
        View.OnClickListener {
    View layout_view;
    ImageView iv_car_type_image;
    TextView tv_car_type_name;
    TextView tv_car_names;
    LinearLayout ll_estimate_tip_layout;
    TextView tv_estimate_price;
    TextView tv_estimate_km;
    private TextView tv_price_prediction_value_left;
    private TextView tv_price_prediction_value_right;

    View tv_charging_shows;

    TextView tv_balance_info;
    View ll_balance_layout;
    View lv_cancel;
    ScrollView tv_estimate_lv;
    /**
     * The car icon drawable replaces an empty URI or a failed load, and images are cached in
     * memory and on disk.
     */
    DisplayImageOptions options;
    /**
     * Duration in milliseconds for both the fade-in and the fade-out.
     */
    private static final int ANIMATION_TIME = 300;
    /**
     * Animator lists and sets are kept in fields so startHideAnimation can end whatever is still
     * running before it starts a new fade.
     */
    private ArrayList<Animator> startAnimators;
    private ArrayList<Animator> stopAnimators;
    private AnimatorSet startAnimatorSet;
    private AnimatorSet stopAnimatorSet;

    /**
     * Pricing-rules link built in show() as url + "_" + car type id, e.g. "u" and id 3 give "u_3";
     * it keeps its previous value when no car type is given.
     */
    String valuation_instructions_url;
    public OFareEstimatePopWindow(Activity activity) {
        // Set first because initView inflates the layout from mActivity and isActivityFinishing
        // reads it.
        mActivity = activity;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        options = new DisplayImageOptions.Builder().showImageForEmptyUri(R.drawable.driver_info_car_icon_right)
                .showImageOnFail(R.drawable.driver_info_car_icon_right)
                .cacheInMemory(true).imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .cacheOnDisc(true).build();
        initView();
        // Touches outside the window do not close it; the cancel view closes it through the
        // fade-out.
        setOutsideTouchable(false);
        // 设置弹出窗体可点击
        setFocusable(true);
        this.setBackgroundDrawable(new BitmapDrawable());
    }

    public void initView() {
        LayoutInflater inflater = LayoutInflater.from(mActivity);
        layout_view =
                inflater.inflate(
                        R.layout.activity_fare_estimate, null
                );
        setContentView(layout_view);


        iv_car_type_image = (ImageView) layout_view.findViewById(R.id.iv_car_type_image);
        tv_car_type_name = (TextView) layout_view.findViewById(R.id.tv_car_type_name);
        tv_car_names = (TextView) layout_view.findViewById(R.id.tv_car_names);
        ll_estimate_tip_layout = (LinearLayout) layout_view.findViewById(R.id.ll_estimate_tip_layout);
        tv_estimate_price = (TextView) layout_view.findViewById(R.id.tv_estimate_price);
        tv_estimate_km = (TextView) layout_view.findViewById(R.id.tv_estimate_km);


        tv_charging_shows = layout_view.findViewById(R.id.tv_charging_shows);
        tv_balance_info = (TextView) layout_view.findViewById(R.id.tv_balance_info);
        ll_balance_layout = layout_view.findViewById(R.id.ll_balance_layout);
        tv_charging_shows.setOnClickListener(this);

        tv_price_prediction_value_left =(TextView)layout_view.findViewById(R.id.tv_price_prediction_value_left);
        tv_price_prediction_value_right =(TextView)layout_view.findViewById(R.id.tv_price_prediction_value_right);

        lv_cancel = layout_view.findViewById(R.id.lv_cancel);
        tv_estimate_lv = (ScrollView) layout_view.findViewById(R.id.tv_estimate_lv);
        lv_cancel.setOnClickListener(this);

    }

    /**
     * Does nothing when the activity is finishing. The window is shown before initData runs, so
     * missing data makes it appear and then dismiss at once.
     */
    public void show(CarfareResult carfareResult, CarModle mCarModle, String url) {
        if (!isActivityFinishing()) {
            if (!((Object) this instanceof Dialog)) {
                show();
            }else{
                VdsAgent.showDialog((Dialog) (Object) this);
            }
            if (mCarModle != null && mCarModle.getmROCartype() != null) {
                valuation_instructions_url = url+"_"+mCarModle.getmROCartype().getCar_type_id();
            }
            initData(carfareResult, mCarModle);
            startShowAnimation();
        }
    }

    /**
     * Builds a fresh list and set on each call and fades the whole content from transparent to
     * opaque over ANIMATION_TIME.
     */
    public void startShowAnimation() {
        startAnimators = new ArrayList<>();
        ObjectAnimator showAnimator = ObjectAnimator.ofFloat(layout_view, "alpha", 0.0f, 1f);
        showAnimator.setDuration(ANIMATION_TIME);

        startAnimators.add(showAnimator);

        startAnimatorSet = new AnimatorSet();
        startAnimatorSet.playTogether(startAnimators);
        startAnimatorSet.start();
    }

    private void stopShowAnimation() {
        if (startAnimatorSet != null) {
            // end() jumps the animation straight to its final value instead of leaving it part
            // way.
            startAnimatorSet.end();
            startAnimatorSet = null;
        }
        if (startAnimators != null) {
            startAnimators.clear();
        }

    }

    /**
     * Ends any running hide and show first, so the new fade does not fight an earlier one. Ending
     * an earlier hide set fires its end listener, which dismisses the window at once. The new fade
     * runs from half opacity to zero and dismisses when it finishes.
     */
    public void startHideAnimation() {
        stopHideAnimation();
        stopShowAnimation();
        stopAnimatorSet = new AnimatorSet();
        // The list is created once and reused; stopHideAnimation has just cleared it, so it holds
        // only the new animator.
        if (stopAnimators == null) {
            stopAnimators = new ArrayList<>();
        }
        ObjectAnimator hideAnimator = ObjectAnimator.ofFloat(layout_view, "alpha", 0.5f, 0f);
        hideAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        hideAnimator.setDuration(ANIMATION_TIME);


        stopAnimators.add(hideAnimator);

        stopAnimatorSet.playTogether(stopAnimators);
        stopAnimatorSet.start();
    }

    private void stopHideAnimation() {
        if (stopAnimatorSet != null) {
            stopAnimatorSet.end();
            stopAnimatorSet = null;
        }
        if (stopAnimators != null) {
            stopAnimators.clear();
        }
    }


    /**
     * Looks up the fare entry for the selected car type id; a null car model, car type, fare
     * result or entry dismisses the window and leaves the views unchanged.
     */
    public void initData(CarfareResult carfareResult, CarModle mCarModle) {
        if (mCarModle == null || mCarModle.getmROCartype() == null || carfareResult == null) {
            dismiss();
            return;
        }
        CarfareResultEntity entity = carfareResult.getCurrCarfareResultByCarTypeId(mCarModle.getmROCartype().getCar_type_id());
        if (entity == null) {
            dismiss();
            return;
        }
        // Scrolls back to the top so a reused window does not open where the last one was left.
        tv_estimate_lv.scrollTo(0, 0);
        String tag = "";
        String desc = "";
        // tag holds the link opened when the image is tapped and desc the image address from the
        // fare entry; both stay empty when the entry has no image data.
        if (entity.getCar_type_xhdpi() != null) {
            tag = entity.getCar_type_xhdpi().getUrl();
            desc = entity.getCar_type_xhdpi().getImage();
        }

        CarType mRoCarType = mCarModle.getmROCartype();
        if (mRoCarType != null) {
            tv_car_type_name.setText(mRoCarType.getName());
            if (!TextUtils.isEmpty(mRoCarType.getDesc())) {
                tv_car_names.setText(mRoCarType.getDesc());
                tv_car_names.setVisibility(View.VISIBLE);
            } else {
                tv_car_names.setVisibility(View.GONE);
            }

            // Falls back to the car type's own image when the fare entry gives none.
            if (TextUtils.isEmpty(desc)) {
                desc = mRoCarType.getImg_xhdpi();
            }
        }
        ImageLoader.getInstance().displayImage(desc, iv_car_type_image, options);
        // setOnClickListener makes the view clickable, so the setClickable calls below must come
        // after it to take effect.
        iv_car_type_image.setOnClickListener(this);
        // The link is stored under the view's own id as key, which matches v.getTag(v.getId()) in
        // onClick; with no link the image is not clickable.
        if (!TextUtils.isEmpty(tag)) {
            iv_car_type_image.setClickable(true);
            iv_car_type_image.setTag(R.id.iv_car_type_image, tag);
        } else {
            iv_car_type_image.setClickable(false);
        }
        // A duration of zero or less hides the left prediction label and uses the unit2 text
        // instead of unit.
        if (carfareResult.getTime_length()<=0) {
            tv_price_prediction_value_left.setVisibility(View.GONE);
            tv_price_prediction_value_right.setText(R.string.unit2);
        } else {
            tv_price_prediction_value_left.setVisibility(View.VISIBLE);
            tv_price_prediction_value_right.setText(R.string.unit);
        }

        tv_estimate_price.setText(entity.getAfter_rebate_price());
        // time_length is divided by 60 before getTime, so 5400 becomes 90 and reads "1小时30分钟".
        tv_estimate_km.setText("约" + DistanceUtil.getDistance(carfareResult.getDistance(), 1) + "," + getTime(((long) carfareResult.getTime_length())/60));

        List<StandardCostEntity> StandardCosts = entity.getEstimated_cost();

        // Rebuilds the cost rows from scratch on every call, then sets the list's bottom margin to
        // 0 dp.
        addPriceInfoItem(ll_estimate_tip_layout, StandardCosts);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_estimate_tip_layout.getLayoutParams();
        layoutParams.bottomMargin = UIUtils.dip2px(mActivity, 0);
        ll_estimate_tip_layout.setLayoutParams(layoutParams);

        // The fee note block shows only when fee_desc has text.
        if (StringUtils.isEmpty(carfareResult.getFee_desc())) {
            ll_balance_layout.setVisibility(View.GONE);
        } else {
            tv_balance_info.setText(carfareResult.getFee_desc());
            ll_balance_layout.setVisibility(View.VISIBLE);
        }

    }


    /**
     * Below 60 gives minutes only, e.g. 45 gives "45分钟"; otherwise whole hours plus the remainder,
     * e.g. 125 gives "2小时5分钟".
     */
    private String getTime(long seconds) {
        if (seconds < 60) {
            return String.valueOf(seconds) + "分钟";
        } else {
            return String.valueOf((int) seconds / 60) + "小时" + String.valueOf(seconds % 60) + "分钟";
        }
    }

    /**
     * The cancel view starts the fade-out and returns; the car image and the charging-rules view
     * each open a web page with their own title and link.
     */
    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.getId() == R.id.lv_cancel) {
            startHideAnimation();
            return;
        }
        String address = "";
        String title = "";
        switch (v.getId()) {
            case R.id.iv_car_type_image:
                address = (String) v.getTag(v.getId());
                title = "详情";
                break;
            case R.id.tv_charging_shows:
                address = valuation_instructions_url;
                title = "详细计价说明";
                break;
        }
        // Outside the online environment the target link is first shown in a long toast.
        if (!EnvConfigHolder.isOnlineEnv()){
            Toast toast= Toast.makeText(mActivity,address,Toast.LENGTH_LONG);
            if (!(toast instanceof Toast)) {
                toast.show();
            }else{
                VdsAgent.showToast(toast);
            }
        }
        // Hands a go-to-activity message that carries the web page config for title and address to
        // LeMessageManager.
        LeMessageManager.getInstance().dispatchMessage(
                mActivity,
                new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY,
                        new CommonWebViewActivityConfig(mActivity)
                                .create(title, address)));
    }


    /**
     * Clears and hides parent first, so a null or empty list leaves it hidden and empty, and a
     * list whose entries are all null leaves it visible but empty. Each non-null entry becomes one
     * row with name, description and value.
     */
    public void addPriceInfoItem(LinearLayout parent, List<StandardCostEntity> lists) {

        if (parent == null) {
            return;
        }
        parent.removeAllViews();
        parent.setVisibility(View.GONE);
        Context context = parent.getContext();
        if (context == null) {
            return;
        }
        if (lists != null && lists.size() > 0) {
            parent.setVisibility(View.VISIBLE);
            for (int i = 0; i < lists.size(); i++) {
                if (lists.get(i) == null) {
                    continue;
                }
                View v = LayoutInflater.from(context).inflate(R.layout.computcost_listview_item, null);
                // Each row gets a 4 dp top gap.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, UIUtils.dip2px(mActivity, 4), 0, 0);

                parent.addView(v, layoutParams);
                TextView pricename = (TextView) v.findViewById(R.id.tv_computecostitem_name);
                pricename.setText(lists.get(i).getName());
                TextView pricesubname = (TextView) v.findViewById(R.id.tv_computecostitem_desc);
                pricesubname.setText(lists.get(i).getDesc());
                TextView pricevalue = (TextView) v.findViewById(R.id.tv_computecostitem_value);
                pricevalue.setText(lists.get(i).getValue());
                LinearLayout layout = (LinearLayout) v.findViewById(R.id.tv_computecostitem_content_layout);
                // The item's segment data becomes nested second-level rows inside this row.
                addSegmentsDataItems(layout, lists.get(i).getSegment_data());

            }
        }
    }


    /**
     * Same clear, hide and refill steps as addPriceInfoItem for one cost item's segments, with
     * rows spaced 2 dp apart and no further nesting.
     */
    private void addSegmentsDataItems(LinearLayout parent, List<StandardCostEntity> lists) {
        if (parent == null) {
            return;
        }
        parent.removeAllViews();
        parent.setVisibility(View.GONE);
        Context context = parent.getContext();
        if (context == null) {
            return;
        }
        if (lists != null && lists.size() > 0) {
            parent.setVisibility(View.VISIBLE);
            for (int i = 0; i < lists.size(); i++) {
                if (lists.get(i) == null) {
                    continue;
                }
                View v = LayoutInflater.from(context).inflate(R.layout.computcost_listview_second_item, null);
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0, UIUtils.dip2px(mActivity, 2), 0, 0);
                parent.addView(v, layoutParams);
                TextView pricename = (TextView) v.findViewById(R.id.tv_computecost_secitem_name);
                pricename.setText(lists.get(i).getName());
                TextView pricesubname = (TextView) v.findViewById(R.id.tv_computecost_secitem_desc);
                pricesubname.setText(lists.get(i).getDesc());
                TextView pricevalue = (TextView) v.findViewById(R.id.tv_computecost_secitem_value);
                pricevalue.setText(lists.get(i).getValue());
            }
        }
    }
}
