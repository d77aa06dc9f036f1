/*
 * Shows a two-part header panel for an order in service: a trip status block (title, description
 * and an optional time line) above an ad banner that Universal Image Loader fetches. The panel
 * inflates its layout into itself, and every call that changes either part then calls
 * refreshViewVisibility, which hides the whole panel when neither part is visible. The banner is
 * shown only after an image has loaded. An empty URL, a failed or cancelled load, or a tap on the
 * close icon all hide it, and each of these notifies OnBannerClosedListener. A tap on the banner
 * goes to the listener and also sends an analytics event that carries the last stored URL.
 */
package com.zentafen.android.YDBiz.Order.OrderService.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zentafen.android.R;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.config.Eganalytics.Eganalytics;

import java.util.HashMap;

public class TravelTopStatusPanel extends LinearLayout implements View.OnClickListener {
    private LinearLayout lay_travel_status;
    private TextView tv_travel_status_title;
    private TextView tv_travel_status_delta_time_title;
    private TextView tv_travel_status_desc;

    private FrameLayout lay_ad_banner;
    private ImageView img_ad_banner;
    private ImageView img_ad_banner_close;

    private OnBannerClosedListener onBannerClosedListener;
    /**
     * Last non-empty URL passed to setBannerData, sent as ad_url when the banner is clicked; it is
     * null until the first such call and is not cleared when the banner hides.
     */
    private String imgUrl;

    /**
     * Shared by every banner load: images are cached in memory and on disk, RGB_565 uses 2 bytes
     * per pixel instead of 4 and has no alpha, the corners are rounded with an 8 px radius, and
     * resetViewBeforeLoading(false) keeps the old image on screen while a new one loads.
     */
    private DisplayImageOptions imgBanneroptions = new DisplayImageOptions.Builder()
            .resetViewBeforeLoading(false)
            .cacheOnDisk(true)
            .cacheInMemory(true)
            .imageScaleType(ImageScaleType.EXACTLY)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .considerExifParams(true)
            .displayer(new RoundedBitmapDisplayer(8))
            .build();


    /**
     * May stay null; every call on the listener checks for null first.
     */
    public void setOnBannerClosedListener(OnBannerClosedListener onBannerClosedListener) {
        this.onBannerClosedListener = onBannerClosedListener;
    }

    public TravelTopStatusPanel(Context context) {
        this(context, null);
    }

    public TravelTopStatusPanel(Context context, AttributeSet attrs) {
        // Both shorter constructors go through the three-argument one, so init runs once per
        // instance whichever constructor the inflater picks.
        this(context, attrs, -1);
    }

    public TravelTopStatusPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
       // attachToRoot is true, so the inflated views become children of this panel; initViews must
       // run after this because findViewById searches those children.
       LayoutInflater.from(getContext()).inflate(R.layout.travel_top_status_layout, this, true);
       initViews();
       initListeners();
    }

    private void initViews() {
        lay_travel_status = (LinearLayout)findViewById(R.id.lay_travel_status);
        tv_travel_status_title = (TextView) findViewById(R.id.tv_travel_status_title);
        tv_travel_status_delta_time_title = (TextView) findViewById(R.id.tv_travel_status_delta_time_title);
        tv_travel_status_desc = (TextView) findViewById(R.id.tv_travel_status_desc);
        lay_ad_banner = (FrameLayout)findViewById(R.id.lay_ad_banner);
        img_ad_banner = (ImageView)findViewById(R.id.img_ad_banner);
        img_ad_banner_close = (ImageView)findViewById(R.id.img_ad_banner_close);

    }

    private void initListeners() {
        // Both banner views share this panel's onClick, which tells them apart by view id.
        img_ad_banner_close.setOnClickListener(this);
        img_ad_banner.setOnClickListener(this);
    }

    /**
     * Hides the time line when delta_time is empty, but still sets its text, which is the string
     * resource filled in by String.format and then parsed as HTML so that markup in the result is
     * rendered.
     */
    public void refreshTravelStatusDeltaTimetitleViewStatus(String delta_time) {
        if (tv_travel_status_delta_time_title == null) return;
        tv_travel_status_delta_time_title.setVisibility(TextUtils.isEmpty(delta_time) ? View.GONE : View.VISIBLE);
        String text = getResources().getString(R.string.txt_travel_status_delta_time_title);
        tv_travel_status_delta_time_title.setText(Html.fromHtml(String.format(text, delta_time)));
    }
    /**
     * Logs only the lengths of the two strings (0 for null), not their text.
     */
    public void setTravelStatus(String statusTitle, String statusDesc,String delta_time) {
        Logger.e("cexo","statusTitle:"+(statusTitle == null ? 0 : statusTitle.length()) + ";statusDesc:"+(statusDesc == null ? 0 : statusDesc.length()));
        // With both strings empty the status block is hidden and the time line is left unchanged;
        // the panel stays visible only if the banner is showing.
        if (TextUtils.isEmpty(statusTitle) && TextUtils.isEmpty(statusDesc)) {
            lay_travel_status.setVisibility(View.GONE);
            refreshViewVisibility();
        } else {
            lay_travel_status.setVisibility(View.VISIBLE);
            // Title and description hide separately, e.g. title "A" with an empty description
            // shows the block and title but hides the description.
            tv_travel_status_title.setVisibility(TextUtils.isEmpty(statusTitle) ? View.GONE : View.VISIBLE);
            tv_travel_status_title.setText(statusTitle);
            tv_travel_status_desc.setVisibility(TextUtils.isEmpty(statusDesc) ? View.GONE : View.VISIBLE);
            tv_travel_status_desc.setText(statusDesc);
            // The banner gets a 2 dp top gap only while the title is visible, and 0 otherwise;
            // dip2px converts it to pixels for the screen density.
            lay_ad_banner.setPadding(0, UIUtils.dip2px(getContext(), tv_travel_status_title.getVisibility() == VISIBLE ? 2.0F : 0.0F), 0, 0);
            refreshViewVisibility();
            refreshTravelStatusDeltaTimetitleViewStatus(delta_time);
        }
    }

    //设置Banner
    public void setBannerData(String adUrl) {
        // An empty URL skips loading and goes straight to hideBanner, which also fires
        // onBannerClosed.
        if(TextUtils.isEmpty(adUrl))
        {
            hideBanner();
        }
        else
        {
            // The URL is stored before the load result is known; the banner keeps its current
            // visibility until a callback below changes it.
            this.imgUrl = adUrl;
            ImageLoader.getInstance().displayImage(adUrl, img_ad_banner, imgBanneroptions, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    hideBanner();
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // A completed load with a null bitmap leaves the banner as it was.
                    if (loadedImage != null) {
                        showBanner();
                    }
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    // A cancelled load is treated like a failure and hides the banner.
                    hideBanner();
                }

            });
        }
    }

    /**
     * Runs for every hide cause (empty URL, load failure, cancel, close tap), so onBannerClosed
     * does not mean the user closed the banner.
     */
    public void hideBanner() {
        lay_ad_banner.setVisibility(GONE);
        refreshViewVisibility();
        if (onBannerClosedListener != null) {
            onBannerClosedListener.onBannerClosed();
        }
    }

    /**
     * Unlike hideBanner, showing the banner notifies nobody.
     */
    private void showBanner() {
        lay_ad_banner.setVisibility(VISIBLE);
        refreshViewVisibility();

    }

    private void refreshViewVisibility() {
        // The panel is VISIBLE if either part is VISIBLE; with both GONE the panel turns GONE and
        // takes no layout space.
        setVisibility((lay_travel_status.getVisibility() == VISIBLE || lay_ad_banner.getVisibility() == VISIBLE) ? VISIBLE : GONE);
    }
    @Override
    public void onClick(View view) {
        // Passes the click to the GrowingIO SDK before it is handled here.
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.img_ad_banner_close:
                hideBanner();
                break;
            case R.id.img_ad_banner:
                // The listener is told about the click before the analytics event is sent; the
                // banner stays visible.
                if (onBannerClosedListener != null) {
                    onBannerClosedListener.onBannerClicked();
                }

                // Event parameters; ad_url is whatever setBannerData stored last.
                HashMap<String, String> bannnerStatistical = new HashMap<>();
                bannnerStatistical.put("button_name", "Ad");
                bannnerStatistical.put("current_page", "serving");
                bannnerStatistical.put("module", "serving");
                bannnerStatistical.put("action", "click");
                bannnerStatistical.put("ad_url", imgUrl);

                Eganalytics.getListStatisticalData(getContext(), bannnerStatistical, "serving_rednotification_click");
                break;
        }
    }

    /**
     * onBannerClicked fires for taps on the banner image; onBannerClosed fires on every hideBanner
     * call.
     */
    public interface OnBannerClosedListener {
        void onBannerClicked();
        void onBannerClosed();
    }
}
