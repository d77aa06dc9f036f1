/*
 * Builds the trip-end page shown after payment from an OrderInfo: the amount due, the fee list,
 * activity slots, a red-packet share block, a dispute notice and the comment section. The
 * constructor runs createView, initView, initData and initClick in that order, because each step
 * needs the views produced by the one before it. initData also starts a request for the
 * password-free payment status, and its callback decides whether that prompt is shown. onFinish
 * cancels that request and tears down the comment view.
 */
package com.zentafen.android.YDBiz.Order.OrderEnd.viewutils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.ConfigModel.ConfigSingleAttribute;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.BaseData.YDRealManage.AssetsDataManager;
import com.zentafen.android.Comment.View.CommentForEndTripView;
import com.zentafen.android.R;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.payment.NonSecrectPayEntity;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.apilib.service.order.OrderServiceImpl;
import com.zentafen.android.apilib.service.payment.PaymentServiceImpl;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.Utils.MathUtils;
import com.zentafen.android.config.Eganalytics.Eganalytics;
import com.zentafen.android.my.my.MyMianMiActivity;

import java.util.List;

public class NewPayMentAfterView extends WithCommentEndView implements View.OnClickListener {


    /**
     * Request tag. It is static and shared by every instance, so cancelling by it affects pending
     * requests of all these views.
     */
    private static final String TAG = NewPayMentAfterView.class.getName();
    private TextView tipstV;
    private TextView tv_should_pay;
    private LinearLayout detailLy;
    private EndTripListItemView endTripListItemView;
    private ActivityPositionListView activityPositionListView;
    private LinearLayout mianmiLy;
    private TextView mianmi_title;
    private TextView mianmi_content;
    private ImageView mianmi_notice_img;
    private ImageView mianmi_icon_iv;
    /**
     * Decides the prompt's visibility inside showMainmiLy(...), so it must be set before that
     * method is called.
     */
    private boolean showMainmiLy;
    /**
     * Last password-free result, passed to the settings page when the prompt is tapped.
     */
    private NonSecrectPayEntity nonSecrectPayEntity;
    private LinearLayout share_ll;
    private ImageView share_icon_iv;
    private TextView share_title_tv;
    private TextView share_content;
    private TextView share_tv;
    private TextView endtrip_order_doubt_notice;


    /**
     * Shared by both image loads below: cache results in memory and on disk.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory()
            .cacheOnDisc()
            .build();


    public NewPayMentAfterView(Context context, OrderInfo mBaseOrderEntity) {
        // The superclass fields are assigned again here so that createView, which runs next, sees
        // the context.
        super(context, mBaseOrderEntity);
        mContext = context;
        mBorBOrderEntity = mBaseOrderEntity;
        createView();
        initView();
        initData(mBaseOrderEntity);
        initClick();
    }

    private void initView() {
        tipstV = (TextView) mView.findViewById(R.id.tipstV);
        tv_should_pay = (TextView) mView.findViewById(R.id.tv_should_pay);
        detailLy = (LinearLayout) mView.findViewById(R.id.endtrip_order_detail_ly);
        endTripListItemView = (EndTripListItemView) mView.findViewById(R.id.endtrip_order_content_list);
        activityPositionListView = (ActivityPositionListView) mView.findViewById(R.id.activity_position_data_ly);
        mianmiLy = (LinearLayout) mView.findViewById(R.id.mianmi_ly);
        // Hidden until the password-free request decides otherwise.
        mianmiLy.setVisibility(View.GONE);
        mianmi_title = (TextView) mView.findViewById(R.id.mianmi_title_tv);
        mianmi_content = (TextView) mView.findViewById(R.id.mianmi_content);
        mianmi_notice_img = (ImageView) mView.findViewById(R.id.mianmi_title_img);
        mianmi_icon_iv = (ImageView) mView.findViewById(R.id.mianmi_icon_iv);
        share_ll = (LinearLayout) mView.findViewById(R.id.share_ll);
        share_icon_iv = (ImageView) mView.findViewById(R.id.share_icon_iv);
        share_title_tv = (TextView) mView.findViewById(R.id.share_title_tv);
        share_content = (TextView) mView.findViewById(R.id.share_content);
        share_tv = (TextView) mView.findViewById(R.id.share_tv);
        endtrip_order_doubt_notice=(TextView) mView.findViewById(R.id.endtrip_order_doubt_notice);
        comment_ly = (CommentForEndTripView) mView.findViewById(R.id.comment_ly);
        // The cast assumes the context passed to the constructor is an Activity.
        comment_ly.setActivity((Activity) mContext);
    }

    private void initData(OrderInfo mBaseOrderEntity) {
        //删除该订单的缓存
        EndTripMianmiShareUtils.getInstance().delete(mBaseOrderEntity.serviceOrderId);
        getNonSecrectPayList();
        // Corporate orders replace the tip text; otherwise the text from the layout stays.
        if (mBaseOrderEntity.corporateId> 0)
            tipstV.setText("企业账户结算");
        redTextView(tv_should_pay,
                MathUtils.digitConversion(mBaseOrderEntity.getFloatAmount()),
                mContext.getResources().getString(R.string.pay_util));
        endTripListItemView.setData(mBaseOrderEntity.main_fee_data);

        // The whole share block depends on the button text: with no button text, the block is
        // hidden and the title, icon and subtitle are skipped.
        if(!TextUtils.isEmpty(mBaseOrderEntity.getRedpackets_new_sharebtn())){
            if(!TextUtils.isEmpty(mBaseOrderEntity.getRedpackets_new_title())){
                share_title_tv.setVisibility(View.VISIBLE);
                share_title_tv.setText(mBaseOrderEntity.getRedpackets_new_title());
            }else {
                share_title_tv.setVisibility(View.GONE);
            }
            share_ll.setVisibility(View.VISIBLE);
            share_tv.setText(mBaseOrderEntity.getRedpackets_new_sharebtn());

            // A non-empty icon URL is loaded with the red-packet drawable shown while loading, on
            // failure and on cancel; an empty URL hides the icon.
            if(!mBaseOrderEntity.getRedpackets_new_icon().equals("")){
                share_icon_iv.setVisibility(View.VISIBLE);
                ImageLoader.getInstance().loadImage(mBaseOrderEntity.getRedpackets_new_icon(), options, new ImageLoadingListener() {
                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        share_icon_iv.setImageResource(R.drawable.red_packe_icon);
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        share_icon_iv.setImageResource(R.drawable.red_packe_icon);
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        share_icon_iv.setImageBitmap(loadedImage);
                    }

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        share_icon_iv.setImageResource(R.drawable.red_packe_icon);
                    }
                });
            }else {
                share_icon_iv.setVisibility(View.GONE);
            }

            // An empty subtitle hides its view rather than showing blank space.
            if(!mBaseOrderEntity.getRedpackets_new_subtitle().equals("")){
                share_content.setVisibility(View.VISIBLE);
                share_content.setText(mBaseOrderEntity.getRedpackets_new_subtitle());
            }else {
                share_content.setVisibility(View.GONE);
            }


        }else {
            share_ll.setVisibility(View.GONE);
        }
        activityPositionListView.setData(mBaseOrderEntity.getActivityPositionDatas());
        //疑单申诉
        ConfigSingleAttribute mConfigSingleAttribute= AssetsDataManager.getInstance().queryConfigSingleAttribute();
        // The dispute notice shows the configured text; it is hidden when no config is stored or
        // its text is empty.
        if(mConfigSingleAttribute!=null&& !TextUtils.isEmpty(mConfigSingleAttribute.getAbnormal_order_desc())){
            endtrip_order_doubt_notice.setText(mConfigSingleAttribute.getAbnormal_order_desc());
        }else {
            endtrip_order_doubt_notice.setVisibility(View.GONE);
        }
        comment_ly.bindPresenter(mBaseOrderEntity);
        comment_ly.show();
    }


    private void initClick() {
        detailLy.setOnClickListener(this);
        mianmiLy.setOnClickListener(this);
        share_tv.setOnClickListener(this);
    }


    @Override
    public void createView() {
        // Inflated with no parent, so layout params from the root tag are not applied until the
        // view is added to a container.
        mView = LayoutInflater.from(mContext).inflate(R.layout.payment_after_view_new, null);
    }


    @Override
    public View getView() {
        return mView;
    }

    @Override
    public void onClick(View view) {
        // Reports the click to the analytics agent before dispatching on the view id.
        VdsAgent.onClick(this,view);
        int id = view.getId();
        if (id == R.id.endtrip_order_detail_ly) {
            MobclickAgent.onEvent(mContext, "trip_end_costdetail");
            if(mContext != null){
                Eganalytics.getStatisticalData(mContext, "FeeQuery",
                        "RouteFinish","RouteFinish_RouteFinish_FeeQuery_click",
                        "RouteFinish","click");
            }
            showCostDetails();
        } else if (id == R.id.mianmi_ly) {
            if(mContext != null){
                Eganalytics.getStatisticalData(mContext, "OpenNoPaaswordPay",
                        "RouteFinish","RouteFinish_RouteFinish_OpenNoPaaswordPay_click",
                        "RouteFinish","click");
            }
            // The tap does nothing until the request callback has stored a result.
            if (nonSecrectPayEntity != null)
                MyMianMiActivity.openMianMiPage(mContext, nonSecrectPayEntity);
        } else if (id == R.id.share_tv) {
            // Shows the share pop-up anchored on this page's root and reports the share to the
            // server with the value 1.
            new RedPacketsPop((Activity) mContext, mBorBOrderEntity).show(mView);
            OrderServiceImpl.getInstance().shareRedPacktes(mBorBOrderEntity.serviceOrderId, "" + 1, "", null);
        }
    }

    /**
     * 免密接口请求
     */
    public void getNonSecrectPayList() {
        // The callback sets showMainmiLy before calling showMainmiLy(...), because that method
        // reads the field for visibility. On a 200 reply with a non-empty pay list, any entry with
        // status 2 hides the prompt. Only when no entry has status 2 is the prompt shown with the
        // reply's title, description and images. For example, statuses [1, 2] hide it and [1, 1]
        // show it. An empty list, a missing result, another code or an error all hide it.
        PaymentServiceImpl.getInstance().getNonsecretPayNew(new RequestCallBack<NonSecrectPayEntity>(TAG) {
            @Override
            public void onNext(BaseResult<NonSecrectPayEntity> responseEntity) {
                super.onNext(responseEntity);
                nonSecrectPayEntity = responseEntity.getResult();
                if (responseEntity != null && responseEntity.getRetCode() == 200) {
                    // This local shadows the field of the same name; the field was already set
                    // from the same result above.
                    NonSecrectPayEntity nonSecrectPayEntity = responseEntity.getResult();
                    if (nonSecrectPayEntity != null) {
                        List<NonSecrectPayEntity.PayListBean> payListBeens = nonSecrectPayEntity.getPay_list();
                        if (payListBeens != null && payListBeens.size() > 0) {
                            for (int i = 0; i < payListBeens.size(); i++) {
                                if (payListBeens.get(i).getNspay_status() == 2) {
                                    showMainmiLy = false;
                                    showMainmiLy("", "", "", "");
                                    return;
                                }
                            }
                            showMainmiLy = true;
                            showMainmiLy(nonSecrectPayEntity.getPrompt_title(), nonSecrectPayEntity.getPrompt_desc(), nonSecrectPayEntity.getPrompt_icon(), nonSecrectPayEntity.getPrompt_img());
                            return;
                        }
                    }
                }
                showMainmiLy = false;
                showMainmiLy("", "", "", "");
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                showMainmiLy = false;
                showMainmiLy("", "", "", "");
            }
        });
    }

    /**
     * Applies the password-free prompt: visibility comes from the field, texts are set as given,
     * and images load only for non-empty URLs. The hide path passes empty strings, which blanks
     * both texts and hides the icon.
     */
    private void showMainmiLy(String title, String content, String notice_img_url, String icon_url) {
        if (mianmiLy != null)
            mianmiLy.setVisibility(showMainmiLy ? View.VISIBLE : View.GONE);

        if (mianmi_title != null)
            mianmi_title.setText(title);

        if (mianmi_content != null)
            mianmi_content.setText(content);

        // The icon falls back to the bundled drawable while loading and on failure or cancel; an
        // empty URL hides it.
        if (mianmi_icon_iv != null && !TextUtils.isEmpty(icon_url)) {
            ImageLoader.getInstance().displayImage(icon_url, mianmi_icon_iv, options, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    mianmi_icon_iv.setImageResource(R.drawable.mian_mi_icon);
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    mianmi_icon_iv.setImageResource(R.drawable.mian_mi_icon);
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    mianmi_icon_iv.setImageBitmap(loadedImage);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    mianmi_icon_iv.setImageResource(R.drawable.mian_mi_icon);
                }
            });
        } else {
            mianmi_icon_iv.setVisibility(View.GONE);
        }

        // The notice image has no placeholder. On success it is resized to keep the image's shape,
        // and an empty URL leaves it as it was.
        if (mianmi_notice_img != null && !TextUtils.isEmpty(notice_img_url)) {
            ImageLoader.getInstance().displayImage(notice_img_url, mianmi_notice_img, options, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    lsometricScalingHeightByWidth(view, loadedImage);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            });
        }

    }

    public void onFinish() {
        // Cancelling by tag stops the request so its callback no longer updates views on a page
        // that is closing.
        YDNetworkUtils.getInstance().cancelRequestWithTag(TAG);
        if (comment_ly != null) {
            comment_ly.ondestory();
        }
    }

    /**
     * 以固定高度为基准，按原图宽高比等比例计算宽度，保留原图形状
     */
    private void lsometricScalingHeightByWidth(View view, Bitmap
            bitmap) {
        // The image size is derived from the bitmap's aspect ratio. For example, a 120 x 40 bitmap
        // with a 32 px base height gives a width of 32 * 120 / 40 = 96 px. The multiplication runs
        // before the division, so integer truncation loses less.
        if (mContext == null)
            return;
        int baseHeight = UIUtils.dip2px(mContext, 16.0F);
        BitmapDrawable drawable = new BitmapDrawable(bitmap);
        int baseWidth = baseHeight * drawable.getMinimumWidth() / drawable.getMinimumHeight();
        // New LinearLayout params replace any params set in XML, so margins or weight declared
        // there are dropped.
        view.setLayoutParams(new LinearLayout.LayoutParams(baseWidth, baseHeight));
    }

}
