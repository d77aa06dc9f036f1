/*
 * Builds one pager page per market entry for the discovery banner and wires the page's taps to
 * navigation. Show type 1 displays a rounded, clickable ad image; show type 2 loads a card image
 * behind a placeholder and shows a title, a description and a service button. Service and close
 * taps dismiss the hosting dialog fragment and post a toDiscover event on RxBus, which carries a
 * built product when an order flow is requested and available. Web pages behind the service button
 * open only for a logged-in user; otherwise the login screen opens.
 */
package com.zentafen.android.YDBiz.Order.HomePage.MarketCenter;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.viewpager.widget.ViewPager;

import com.growingio.android.sdk.agent.VdsAgent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Factory.YCProductFactory;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.apilib.entity.market.DiscoveryContentEntity;
import com.zentafen.android.apilib.entity.market.MarketPageEntity;
import com.zentafen.android.commonutils.BaseClass.Adapter.YdBasePagerAdapter;
import com.zentafen.android.commonutils.UiUtils.ControlSwitchActivity;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.config.Eganalytics.Eganalytics;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;
import com.zentafen.android.messagebus.configs.h5.CommonWebViewActivityConfig;
import com.zentafen.android.messagebus.configs.my.VerificationLoginActivityConfig;
import com.zentafen.android.messagebus.lib.config.LeIntentConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.protocols.YDUserCenterProtocol;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 推广页走马灯的imageview adapter
 */

public class ImageViewAdapter extends YdBasePagerAdapter<MarketPageEntity> {

    // 带圆角的options
    final DisplayImageOptions options = new DisplayImageOptions.Builder()
            .resetViewBeforeLoading(false).cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
            .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
            .imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
            .displayer(new RoundedBitmapDisplayer(15)).build();

    // 带默认图片的options
    final DisplayImageOptions options2 = new DisplayImageOptions.Builder()
            .resetViewBeforeLoading(false).cacheOnDisk(true) // 设置下载的图片是否缓存在SD卡中
            .showImageForEmptyUri(R.drawable.discovery_loading)
            .cacheInMemory(true) // 设置下载的图片是否缓存在内存中
            .imageScaleType(ImageScaleType.EXACTLY).bitmapConfig(Bitmap.Config.RGB_565).considerExifParams(true) // 是否考虑JPEG图像EXIF参数（旋转，翻转）
            .build();

    /**
     * This is the dialog that hosts the pager; handleFinish dismisses it when a page is tapped.
     */
    private DialogFragment fragment;

    /**
     * The fragment's activity becomes the base adapter's context, so the fragment must already be
     * attached when the adapter is built, or the activity is null.
     */
    public ImageViewAdapter(DialogFragment fragment, ArrayList<MarketPageEntity> list) {
        super(fragment.getActivity(), list);
        this.fragment = fragment;
    }

    @Override
    protected View fetchView(MarketPageEntity marketPageEntity) {
        // Each call inflates a fresh view without attaching it to a parent.
        final View convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_marketcenter_img, null, false);
        final ImageView marketCenterIv = (ImageView) convertView.findViewById(R.id.img);
        final ImageView marketCenterIv2 = (ImageView) convertView.findViewById(R.id.img2);
        final ImageView loadingIv = (ImageView) convertView.findViewById(R.id.img_loading);
        TextView carTypeText = (TextView) convertView.findViewById(R.id.cartype);
        TextView carTypeDescText = (TextView) convertView.findViewById(R.id.cartype_desc);
        LinearLayout serviceTypeType = (LinearLayout) convertView.findViewById(R.id.service_type);
        LinearLayout serviceCancelType = (LinearLayout) convertView.findViewById(R.id.service_cancel);
        TextView serviceTypeText = (TextView) convertView.findViewById(R.id.service_type_text);
        RelativeLayout showType2 = (RelativeLayout) convertView.findViewById(R.id.show_type_2);
        ImageView showType1 = (ImageView) convertView.findViewById(R.id.show_type_1);
        // Any show type other than 1 or 2 takes neither branch, so both layouts keep their
        // inflated visibility and no image is requested.
        if (marketPageEntity.getShow_type() == 1) {//类型1：可点击的广告图；类型2：带服务按钮的图文卡片
            showType1.setVisibility(View.VISIBLE);
            showType2.setVisibility(View.GONE);
            loadingIv.setVisibility(View.VISIBLE);
            // This loads straight into showType1 with the rounded-corner options, caching in
            // memory and on disk.
            ImageLoader.getInstance().displayImage(marketPageEntity.getImages(), showType1, options);
        } else if (marketPageEntity.getShow_type() == 2) {
            showType1.setVisibility(View.GONE);
            showType2.setVisibility(View.VISIBLE);
            loadingIv.setVisibility(View.GONE);
            // loadImage does not bind to a view, so the listener decides which of the two image
            // views is visible.
            ImageLoader.getInstance().loadImage(marketPageEntity.getImages(), options2, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {
                    // Start and failure both hide img and show the placeholder drawable in img2.
                    marketCenterIv.setVisibility(View.GONE);
                    marketCenterIv2.setVisibility(View.VISIBLE);
                    marketCenterIv2.setImageDrawable(mContext.getResources().getDrawable(R.drawable.discovery_loading));
                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {
                    marketCenterIv.setVisibility(View.GONE);
                    marketCenterIv2.setVisibility(View.VISIBLE);
                    marketCenterIv2.setImageDrawable(mContext.getResources().getDrawable(R.drawable.discovery_loading));
                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                    // A load that completes for an empty URL still shows the placeholder;
                    // otherwise the bitmap goes into img and img2 is hidden.
                    if (marketPageEntity.getImages().isEmpty()) {
                        marketCenterIv.setVisibility(View.GONE);
                        marketCenterIv2.setVisibility(View.VISIBLE);
                        marketCenterIv2.setImageDrawable(mContext.getResources().getDrawable(R.drawable.discovery_loading));
                    } else {
                        marketCenterIv2.setVisibility(View.GONE);
                        marketCenterIv.setVisibility(View.VISIBLE);
                        marketCenterIv.setImageBitmap(bitmap);
                    }
                }

                @Override
                public void onLoadingCancelled(String s, View view) {

                }
            });

        }

        // The card image opens the entry's link as an in-app web page with single-top and
        // clear-top flags. An empty or null link makes the tap do nothing.
        marketCenterIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (TextUtils.isEmpty(marketPageEntity.getLink())) {
                    return;
                }
                MobclickAgent.onEvent(mContext, "hp_gift_pop_click");
                //打开内嵌h5活动页面
                LeMessage outMsg = new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new CommonWebViewActivityConfig(mContext).create("", marketPageEntity.getLink(), Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP, false));
                LeMessageManager.getInstance().dispatchMessage(mContext, outMsg);
            }
        });
        // This uses the same navigation as the card image, but an ad tap reports button name,
        // page, module, action and link to Eganalytics instead of sending the Umeng event.
        showType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                if (TextUtils.isEmpty(marketPageEntity.getLink())) {
                    return;
                }

                if (mContext != null && mContext != null) {
                    HashMap map = new HashMap();
                    map.put("button_name", "Ad");
                    map.put("current_page", "HomeActivity");
                    map.put("module", "home");
                    map.put("action", "click");
                    map.put("ad_url", "" + marketPageEntity.getLink());
                    Eganalytics.getListStatisticalData(mContext, map, "home_HomeActivity_Ad_click");
                }

                //打开内嵌h5活动页面
                LeMessage outMsg = new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new CommonWebViewActivityConfig(mContext).create("", marketPageEntity.getLink(), Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP, false));
                LeMessageManager.getInstance().dispatchMessage(mContext, outMsg);
            }
        });
        // Card text is set for every show type, even when the card layout is hidden.
        carTypeText.setText(marketPageEntity.getTitle());
        carTypeDescText.setText(marketPageEntity.getDesc());
        serviceTypeText.setText(marketPageEntity.getButton_name());
        // The close row shows only when show_close_button equals 1; any other value hides it.
        if (marketPageEntity.getShow_close_button() == 1) {
            serviceCancelType.setVisibility(View.VISIBLE);
        } else {
            serviceCancelType.setVisibility(View.GONE);
        }

        serviceTypeType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // A service tap needs content details; without them, the tap does nothing.
                if (marketPageEntity == null || marketPageEntity.getDiscoveryContentEntity() == null) {
                    return;
                }
                DiscoveryContentEntity discoveryContentEntity = marketPageEntity.getDiscoveryContentEntity();
                // Open types 1 and 3 both start an order flow, type 2 opens a web page, and any
                // other value does nothing.
                switch (marketPageEntity.getOpen_type()) {
                    case 1:
                    case 3:
                        //order打开用产品id去构建product对象
                        if (discoveryContentEntity != null) {
                            // The product is built from the entity's name and switches and from
                            // the content's ids, times and endpoints, using the short code of the
                            // city currently shown.
                            YCProduct product = YCProductFactory.creator(marketPageEntity.getName(), discoveryContentEntity.getProduct_type_id(), discoveryContentEntity.getFixed_product_id(), discoveryContentEntity.getIs_asap(), discoveryContentEntity.getIs_station(), discoveryContentEntity.getCar_type_id(), discoveryContentEntity.getStart_time(), discoveryContentEntity.getTime_control(), discoveryContentEntity.getArea_code(), MapCurrentInfo.getInstance().getCurrentShowCityRegion().enShort, discoveryContentEntity.getFrom_pos(), discoveryContentEntity.getStart_address(), discoveryContentEntity.getStart_lng(), discoveryContentEntity.getStart_lat(), discoveryContentEntity.getTo_pos(), discoveryContentEntity.getEnd_address(), discoveryContentEntity.getEnd_lng(), discoveryContentEntity.getEnd_lat(), marketPageEntity.getFull_menu_switch(), marketPageEntity.getSystem_decision(), discoveryContentEntity.getOrder_max_days());
                            // The same city code decides whether the service runs here. Either way
                            // the dialog closes, but only an available service sends the product;
                            // otherwise a toast shows and the event carries null.
                            if (YCProductFactory.hasOpenService(product, MapCurrentInfo.getInstance().getCurrentShowCityRegion().enShort)) {
                                handleFinish();
                                RxBus.getInstance().send(new DiscoveryEvent.RespEvent(product, "toDiscover"));
                            } else {
                                YDToastUtils.showToast(mContext, "当前城市暂未开通此业务，敬请期待.");
                                handleFinish();
                                RxBus.getInstance().send(new DiscoveryEvent.RespEvent(null, "toDiscover"));
                            }
                        }
                        return;
                    case 2:
                        // An empty URL leaves the dialog open. Otherwise the dialog closes and a
                        // null-payload event is posted before the page is opened.
                        if (TextUtils.isEmpty(discoveryContentEntity.getUrl())) {
                            return;
                        }
                        handleFinish();
                        RxBus.getInstance().send(new DiscoveryEvent.RespEvent(null, "toDiscover"));
                        CommonWebViewActivityConfig activityConfig = new CommonWebViewActivityConfig(mContext);
                        // The entity's name becomes the web page title.
                        activityConfig.create(marketPageEntity.getName(), discoveryContentEntity != null ? discoveryContentEntity.getUrl() : "");
                        openActivity(activityConfig);
                        break;
                    default:
                }

            }
        });

        // The close button dismisses the dialog and posts a null-payload event.
        serviceCancelType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                handleFinish();
                RxBus.getInstance().send(new DiscoveryEvent.RespEvent(null, "toDiscover"));
            }
        });
        return convertView;
    }

    /**
     * This removes the page view from the pager when it is destroyed; because fetchView inflates
     * fresh views, nothing is kept for reuse.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    /**
     * 打开新的Activity
     */
    private void openActivity(LeIntentConfig config) {

        // A null config returns without adding flags or navigating.
        if (config == null) {
            return;
        }

        // The flag is added to the passed config's intent, but the login branch below dispatches a
        // different config.
        config.getIntent().addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Login state comes from the user center protocol returned by dispatching
        // MSG_USERCENTER_INIT; a null protocol counts as logged out.
        YDUserCenterProtocol userCenterProtocol = (YDUserCenterProtocol) LeMessageManager.getInstance().dispatchMessage(new LeMessage(LeMessageIds.MSG_USERCENTER_INIT)).getData();
        if (userCenterProtocol != null && userCenterProtocol.isLogin()) {
            LeMessage outMsg = new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, config);
            LeMessageManager.getInstance().dispatchMessage(mContext, outMsg);
        } else {
            // When logged out, MainActivity is recorded with putLoginToClass and the verification
            // login screen opens; the requested web page is not opened.
            ControlSwitchActivity.getSwitch().putLoginToClass(MainActivity.class);
            LeMessage outMsg = new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new VerificationLoginActivityConfig(mContext).create(Intent.FLAG_ACTIVITY_NEW_TASK));
            LeMessageManager.getInstance().dispatchMessage(mContext, outMsg);
        }

    }

    /**
     * When the fragment is DiscoveryMainActivity, dismissing it also runs its onDismiss, which
     * posts its own null-payload toDiscover event.
     */
    private void handleFinish() {
        fragment.dismiss();
    }
}
