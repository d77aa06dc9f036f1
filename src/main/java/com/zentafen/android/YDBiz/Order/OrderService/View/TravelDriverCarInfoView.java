/*
 * Compound view for the driver card. It inflates its layout, offers one refresh method per field,
 * and forwards taps on the head, call and message buttons to a single listener. Each refresh
 * method touches only its own view, so callers can update fields on their own and in any order.
 * The tag views are only ever made visible here and never hidden again.
 */
package com.zentafen.android.YDBiz.Order.OrderService.View;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.R;

/**
 * Driver and car card of the trip: head, tags, name, car, plate, the unread badge, and the call
 * and message buttons.
 */
public class TravelDriverCarInfoView extends LinearLayout implements View.OnClickListener {

    public interface OnTravelDriverCarInfoViewListener {
        void onDriverPhotoClick();

        void onPhoneCallClick();

        void onSendMsgClick();
    }

    private ImageView iv_driver_head;
    private ImageView iv_driver_tag;
    private TextView tv_platform_tag;
    private TextView tv_driver_name;
    private TextView tv_driver_car_name;
    private TextView tv_driver_car_plate_number;
    private TextView tv_unread_count;
    /**
     * May be null; onClick then ignores taps.
     */
    private OnTravelDriverCarInfoViewListener onTravelDriverCarInfoViewListener;

    /**
     * Shows the default head while loading, for an empty URL and on failure. It caches in memory
     * and on disk, decodes as RGB_565 at two bytes per pixel, and draws with a 360px corner
     * radius, so heads up to 720px across come out round.
     */
    private DisplayImageOptions headOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.default_driver_head)
            .showImageForEmptyUri(R.drawable.default_driver_head)
            .showImageOnFail(R.drawable.default_driver_head)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .imageScaleType(ImageScaleType.EXACTLY)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .displayer(new RoundedBitmapDisplayer(360))
            .build();

    public TravelDriverCarInfoView(Context context) {
        this(context, null);
    }

    public TravelDriverCarInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With attachToRoot true the card's views go under this layout, so the lookups below work.
        LayoutInflater.from(context).inflate(R.layout.layout_travel_driver_car_info, this, true);
        iv_driver_head = (ImageView) findViewById(R.id.iv_travel_driver_head);
        iv_driver_tag = (ImageView) findViewById(R.id.iv_travel_driver_tag);
        tv_platform_tag = (TextView) findViewById(R.id.tv_travel_platform_tag);
        tv_driver_name = (TextView) findViewById(R.id.tv_travel_driver_name);
        tv_driver_car_name = (TextView) findViewById(R.id.tv_travel_driver_car_name);
        tv_driver_car_plate_number = (TextView) findViewById(R.id.tv_travel_driver_car_plate_number);
        tv_unread_count = (TextView) findViewById(R.id.tv_travel_unread_count);
        // Only these three views get this class as click listener; taps on the rest of the card
        // are not forwarded.
        iv_driver_head.setOnClickListener(this);
        findViewById(R.id.img_travel_phone_call).setOnClickListener(this);
        findViewById(R.id.img_travel_send_msg).setOnClickListener(this);
    }

    public void setOnTravelDriverCarInfoViewListener(OnTravelDriverCarInfoViewListener onTravelDriverCarInfoViewListener) {
        this.onTravelDriverCarInfoViewListener = onTravelDriverCarInfoViewListener;
    }

    public void setOrderDetailModle(OrderInfo orderDetailModle) {
        // Only the driver name comes from the order; car, plate, head and tags need their own
        // refresh calls. A null order changes nothing.
        if (orderDetailModle != null) {
            tv_driver_name.setText(orderDetailModle.getDriverName());
        }
    }

    public void refreshDriverHead(String url) {
        // Uses headOptions, so a bad or empty URL still leaves the default head in place.
        ImageLoader.getInstance().displayImage(url, iv_driver_head, headOptions);
    }

    public void refreshDriverTag(String url) {
        // The tag is made visible before loading and stays visible even if the image fails.
        iv_driver_tag.setVisibility(VISIBLE);
        ImageLoader.getInstance().displayImage(url, iv_driver_tag);
    }

    public void refreshPlatformTag(String platform) {
        tv_platform_tag.setVisibility(VISIBLE);
        tv_platform_tag.setText(platform);
    }

    public void refreshDriverCarName(String carName) {
        tv_driver_car_name.setText(carName);
        // An empty or null car name hides the view.
        tv_driver_car_name.setVisibility(TextUtils.isEmpty(carName) ? GONE : VISIBLE);
    }

    public void refreshDriverCarPlateNumber(String plateNumber) {
        tv_driver_car_plate_number.setText(plateNumber);
    }

    /**
     * Counts above 99 read "99+"; 0 hides the badge.
     */
    public void refreshUnReadMessageView(int unReadCount) {
        // Negative counts hide the badge too, since only counts above 0 show it; 100 shows "99+"
        // and 7 shows "7".
        tv_unread_count.setVisibility(unReadCount > 0 ? VISIBLE : GONE);
        tv_unread_count.setText(unReadCount > 99 ? "99+" : String.valueOf(unReadCount));
    }

    @Override
    public void onClick(View v) {
        // The tap goes to VdsAgent first, so it is reported even without a listener.
        VdsAgent.onClick(this, v);
        if (onTravelDriverCarInfoViewListener == null) {
            return;
        }
        int id = v.getId();
        if (id == R.id.iv_travel_driver_head) {
            onTravelDriverCarInfoViewListener.onDriverPhotoClick();
        } else if (id == R.id.img_travel_phone_call) {
            onTravelDriverCarInfoViewListener.onPhoneCallClick();
        } else if (id == R.id.img_travel_send_msg) {
            onTravelDriverCarInfoViewListener.onSendMsgClick();
        }
    }
}
