/*
 * Renders one tile in the points-mall row. The tile shows either a product with its rounded image,
 * shortened name and price, or, when index equals listSize, the trailing "more" tile.
 * HomeBottomActivityPointsMallView inflates these tiles and calls setData with the list size and
 * the tile's position, which also sets the tile's width and margins. Children are bound in
 * onFinishInflate, so setData must follow inflation.
 */
package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zentafen.android.R;
import com.zentafen.android.apilib.entity.order.HomeBottomActivitiesEntity;
import com.zentafen.android.commonutils.UiUtils.BitmapUtils.BitmapUtils;
import com.zentafen.android.commonutils.UiUtils.UIUtils;

public class HomeBottomActivityPointsMallItemView extends FrameLayout {

    /**
     * Product count from which the parent appends the extra "more" tile; also decides here which
     * tile gets the right margin.
     */
    public static final int SHOW_MORE_ITEM_COUNT = 3;

    private LinearLayout lay_home_bottom_activity_points_mall_info;
    private ImageView img_home_bottom_activity_points_mall_item;
    private TextView tv_home_bottom_activity_points_mall_coupon;
    private TextView tv_home_bottom_activity_points_mall_conversion_price;
    private LinearLayout lay_home_bottom_activity_points_mall_more;
    public HomeBottomActivityPointsMallItemView(Context context) {
        super(context);
    }

    public HomeBottomActivityPointsMallItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeBottomActivityPointsMallItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * A null product leaves the tile unchanged.
     */
    public void setData(HomeBottomActivitiesEntity.ProductsBean productsBean, int listSize, int index) {

        if (productsBean == null) {
            return;
        }

        // A name or price longer than 10 characters shows its first 10 characters plus "..." (a
        // 12-character name becomes 10 characters and "..."); null or shorter text is set as is.
        tv_home_bottom_activity_points_mall_coupon.setText(!TextUtils.isEmpty(productsBean.getName()) && productsBean.getName().length() > 10 ? productsBean.getName().substring(0, 10) + "..." : productsBean.getName());
        tv_home_bottom_activity_points_mall_conversion_price.setText(!TextUtils.isEmpty(productsBean.getFormat_price()) && productsBean.getFormat_price().length() > 10 ? productsBean.getFormat_price().substring(0, 10) + "..." : productsBean.getFormat_price());

        // index == listSize marks the "more" tile, which hides the product info and shows the more
        // layout; every other index does the reverse.
        lay_home_bottom_activity_points_mall_info.setVisibility(index != listSize ? VISIBLE : GONE);
        lay_home_bottom_activity_points_mall_more.setVisibility(index == listSize ? VISIBLE : GONE);

        if (img_home_bottom_activity_points_mall_item != null) {
            String roundedImageLink = !TextUtils.isEmpty(productsBean.getImg()) ? productsBean.getImg() : "drawable://" + R.drawable.icon_bg_home_bottom_activity_default;
            BitmapUtils.setRoundedImage(roundedImageLink,
                    UIUtils.dip2px(getContext(), 4), 3,
                    R.drawable.icon_bg_home_bottom_activity_default,
                    img_home_bottom_activity_points_mall_item, new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {

                        }

                        // On failure the default picture and background replace whatever the view
                        // held.
                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            img_home_bottom_activity_points_mall_item.setImageResource(R.drawable.icon_bg_home_bottom_activity_default);
                            img_home_bottom_activity_points_mall_item.setBackgroundResource(R.drawable.bg_home_bottom_activity_points_mail_default);
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {

                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {

                        }
                    });
        }
        // Tile 0 keeps the layout params it got from inflation. Later tiles are 126dp wide with an
        // 11dp left gap, and the last one in the row also gets a 16dp right margin.
        if (index != 0) {
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(UIUtils.dip2px(getContext(), 126), LayoutParams.MATCH_PARENT);
            layoutParams.setMargins(UIUtils.dip2px(getContext(), 11), 0, isNeedSetRightMargin(listSize, index) ? UIUtils.dip2px(getContext(), 16) : 0, 0);
            setLayoutParams(layoutParams);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        initViews();
    }

    private void initViews() {

        lay_home_bottom_activity_points_mall_info = (LinearLayout) findViewById(R.id.lay_home_bottom_activity_points_mall_info);
        img_home_bottom_activity_points_mall_item = (ImageView) findViewById(R.id.img_home_bottom_activity_points_mall_item);
        tv_home_bottom_activity_points_mall_coupon = (TextView) findViewById(R.id.tv_home_bottom_activity_points_mall_coupon);
        tv_home_bottom_activity_points_mall_conversion_price = (TextView) findViewById(R.id.tv_home_bottom_activity_points_mall_conversion_price);
        lay_home_bottom_activity_points_mall_more = (LinearLayout) findViewById(R.id.lay_home_bottom_activity_points_mall_more);
    }

    /**
     * True for the tile that ends the row. With listSize 5, the "more" tile at index 5 qualifies;
     * with listSize 2 there is no "more" tile, so index 1 qualifies.
     */
    private boolean isNeedSetRightMargin(int listSize, int index) {

        return (listSize >= SHOW_MORE_ITEM_COUNT && index == listSize) ||
                (listSize < SHOW_MORE_ITEM_COUNT && index == (listSize - 1));
    }
}
