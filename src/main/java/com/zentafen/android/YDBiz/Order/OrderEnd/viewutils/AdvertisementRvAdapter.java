/*
 * Adapter that shows the ad images in the trip-end strip, each one sized from the screen width and
 * given rounded corners. The constructor works out the item size, and each ViewHolder applies it
 * to its image. Binding loads the image through ImageLoader and shows a placeholder while loading,
 * on failure and on cancel. The row's data object is used as a view tag so that a late callback
 * cannot draw onto a recycled row. Tapping an image logs an analytics event and opens the item's
 * redirect url in a web view when one is set.
 */
package com.zentafen.android.YDBiz.Order.OrderEnd.viewutils;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.R;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.config.Eganalytics.Eganalytics;
import com.zentafen.android.h5.View.CommonWebViewActivity;

import java.util.ArrayList;

public class AdvertisementRvAdapter extends RecyclerView.Adapter<AdvertisementRvAdapter.ViewHolder> {

    /**
     * The width and height are filled in by the constructor and read by every ViewHolder.
     */
    private float width = 0;//子项的宽
    private float height = 0;
    /**
     * Width over height. With a 1080 px screen, width is 1080 / 3.2 = 337.5 and height is 337.5 /
     * (4/3) = 253.125, which the holder truncates to 337 by 253.
     */
    private float scale = 4f / 3f;//宽度和高度的比例
    private ArrayList<OrderInfo.ActivityPositionData> data;//传入的数据源，用于展示
    private Context context;
    private LayoutInflater mInflater;

    /**
     * One options object is shared by every load. It uses the same drawable as the manual
     * placeholder set in the listener callbacks.
     */
    DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.icon_im_img)
            .showImageForEmptyUri(R.drawable.icon_im_img)
            .showImageOnFail(R.drawable.icon_im_img)
            .resetViewBeforeLoading(true).cacheOnDisk(true)
            .cacheInMemory(true)
            .imageScaleType(ImageScaleType.EXACTLY)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .considerExifParams(true).build();

    public AdvertisementRvAdapter(
            ArrayList<OrderInfo.ActivityPositionData> data, Context context) {
        mInflater = LayoutInflater.from(context);//初始化
        width = UIUtils.getScreenWidth(context) / 3.2f;
        height = width / scale;
        this.data = data;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {//每一个子项的回掉函数，在这里进行子项布局文件中各控件的赋值以及监听事件
        final OrderInfo.ActivityPositionData activityPositionData = data.get(position);
        if (activityPositionData != null) {
            // The first item gets 14dp of left padding and the others get 10dp. Only the last item
            // gets 14dp of right padding, so the strip has even outer margins. A single-item list
            // gets both.
            holder.rootLy.setPadding(position == 0 ? UIUtils.dip2px(context, 14) : UIUtils.dip2px(context, 10),
                    0, position == data.size() - 1 ? UIUtils.dip2px(context, 14) : 0,
                    0);
            // The tag is compared by reference in each callback. If the holder has been rebound to
            // another item before the load finishes, the stale bitmap is dropped.
            holder.image.setTag(activityPositionData);
            // loadImage does not set the view itself. Every result is applied through setImage, so
            // it gets the rounded drawable.
            ImageLoader.getInstance().loadImage(activityPositionData.image_url, imageOptions, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {
                    if (context != null && holder.image.getTag() == activityPositionData) {
                        setImage(holder.image, BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_im_img));
                    }
                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                    if (context != null && holder.image.getTag() == activityPositionData) {
                        setImage(holder.image, BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_im_img));
                    }
                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    // There is no context check here, but setImage returns when context is null.
                    if (holder.image.getTag() == activityPositionData) {
                        setImage(holder.image, loadedImage);
                    }
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {
                    if (context != null && holder.image.getTag() == activityPositionData) {
                        setImage(holder.image, BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_im_img));
                    }
                }
            });
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tracking hook runs before anything else, including the early return for
                    // a missing url.
                    VdsAgent.onClick(this, view);
                    if (context != null) {
                        Eganalytics.getStatisticalData(context, "MoreActivity", "RouteFinish", "RouteFinish_RouteFinish_MoreActivity_click", "RouteFinish", "click");
                    }
                    // The analytics event has already been sent at this point, so taps on items
                    // without a redirect url are still counted.
                    if (TextUtils.isEmpty(activityPositionData.getRedirect_url())) {
                        return;
                    }
                    Intent intent = new Intent();
                    intent.setClass(context, CommonWebViewActivity.class);
                    intent.putExtra("url", activityPositionData.getRedirect_url());
                    context.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Null data counts as zero items.
        return this.data == null ? 0 : this.data.size();
    }

    @Override
    public AdvertisementRvAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {//创建子项，加载子项布局文件
        // The item is inflated with no parent view. Its size comes from the width and height set
        // in the ViewHolder.
        return new ViewHolder(mInflater.inflate(R.layout.layout_advertsementrv_item, null));
    }


    /**
     * Returns without changing the image when context, bitmap or view is null.
     */
    private void setImage(ImageView imageView, Bitmap bitmap) {//设置圆切角
        if (context == null || bitmap == null || imageView == null) {
            return;
        }
        RoundedBitmapDrawable roundedBitmapDrawable = RoundedBitmapDrawableFactory.create(context.getResources(), bitmap);
        roundedBitmapDrawable.setCircular(true);
        roundedBitmapDrawable.setCornerRadius(UIUtils.dip2px(context, 3));
        imageView.setImageDrawable(roundedBitmapDrawable);
    }


    public class ViewHolder extends RecyclerView.ViewHolder {//布局文件中各控件集合

        ImageView image;
        LinearLayout rootLy;

        public ViewHolder(View itemView) {
            super(itemView);
            image = (ImageView) itemView.findViewById(R.id.adv_item_img);
            rootLy = (LinearLayout) itemView.findViewById(R.id.adv_item_img_ly);
            // These fields belong to the enclosing adapter, which sets them in its constructor
            // before any holder is created.
            image.getLayoutParams().width = (int) width;
            image.getLayoutParams().height = (int) height;
        }
    }
}
