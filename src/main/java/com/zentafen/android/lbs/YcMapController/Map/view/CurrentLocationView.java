/*
 * Shows the current-location marker, made of an avatar image and a direction arrow that are both
 * found as child views once inflation finishes. bindHeadIcon loads the avatar through Universal
 * Image Loader with disk and memory caching and a circular displayer, and falls back to a built-in
 * icon. When a load completes, it tells an optional RefreshLocationView so its owner can redraw.
 * retationLocation turns the arrow. Both methods need the view to have been inflated from a layout
 * that holds the two image ids, because the fields are only filled in onFinishInflate.
 */
package com.zentafen.android.lbs.YcMapController.Map.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zentafen.android.commonutils.CommonView.YDBitmapDisplayerCircleImageview;
import com.zentafen.android.lbs.R;

public class CurrentLocationView extends FrameLayout {
    /**
     * Filled by id lookup in initViews; stays null if the view is built in code rather than
     * inflated.
     */
    private ImageView img_current_location;

    public CurrentLocationView(Context context) {
        super(context);
    }

    public CurrentLocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CurrentLocationView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private ImageView img_location_direction_arrow;
    /**
     * Optional listener set by the owner; it is only invoked after the avatar finishes loading.
     */
    private RefreshLocationView refreshLocationView;

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        initViews();
    }

    public void setRefreshLocationView(RefreshLocationView refreshLocationView) {
        this.refreshLocationView = refreshLocationView;
    }

    /**
     * Negative angles are clamped to 0, and every angle is offset by 45 before the arrow is
     * rotated, e.g. -10 gives 45 and 90 gives 135.
     */
    public void retationLocation(float degree) {
        if (degree < 0) {
            degree = 0;
        }
        degree += 45;
        img_location_direction_arrow.setRotation(degree);
    }

    private void initViews() {
        img_current_location = (ImageView) findViewById(R.id.img_current_location);
        img_location_direction_arrow = (ImageView) findViewById(R.id.img_location_direction_arrow);
    }

    public void bindHeadIcon(String head) {
        // The same drawable serves as the fallback for an empty URL and as the image loader's
        // failure image.
        Drawable loadFailDrawable = getContext().getResources().getDrawable(R.drawable.icon_my_location);
        if (TextUtils.isEmpty(head)) {
            img_current_location.setImageDrawable(loadFailDrawable);
            return;
        }
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .showImageOnFail(loadFailDrawable)
                .displayer(new YDBitmapDisplayerCircleImageview())
                .build();
        // Only completion triggers the refresh; started, failed and cancelled loads are ignored,
        // so a failed load shows the fallback without any refresh call.
        ImageLoader.getInstance().displayImage(head, img_current_location, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String s, View view) {

            }

            @Override
            public void onLoadingFailed(String s, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                if (refreshLocationView != null) {
                    refreshLocationView.onRefreshView();
                }
            }

            @Override
            public void onLoadingCancelled(String s, View view) {

            }
        });
    }

    public interface RefreshLocationView {
        void onRefreshView();
    }


}
