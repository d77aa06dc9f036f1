/*
 * Builds a row of six image cards once this view's XML children are inflated. onFinishInflate
 * looks up the scroll view and its content layout, then calls addComboItems. addComboItems
 * inflates each card and starts an image load through ImageUtils, with a listener that swaps in
 * default drawables on failure. It then sizes and spaces every card after the first before
 * inserting it. Nothing rebuilds the cards later.
 */
package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zentafen.android.R;
import com.zentafen.android.commonutils.Utils.UiUtils.DimenUtils;
import com.zentafen.android.commonutils.Utils.image.ImageUtils;

public class HomeBottomActivityYidaoComboView extends LinearLayout {

    private HomeMenuHorizontalScrollView serviceList;
    private LinearLayout contentLayout;

    private DisplayImageOptions imageOptions = new DisplayImageOptions.Builder()
            .resetViewBeforeLoading(false)
            .cacheOnDisk(true)
            .cacheInMemory(true)
            .imageScaleType(ImageScaleType.EXACTLY)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .considerExifParams(true)
            .displayer(new RoundedBitmapDisplayer(8))
            .build();

    public HomeBottomActivityYidaoComboView(Context context) {
        this(context, null);
    }

    public HomeBottomActivityYidaoComboView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    public HomeBottomActivityYidaoComboView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onFinishInflate() {
        // The super call comes first; the lookups below need the children from this view's XML. A
        // layout lacking either id leaves its field null, and addComboItems would then fail on
        // contentLayout.
        super.onFinishInflate();
        serviceList = (HomeMenuHorizontalScrollView) findViewById(R.id.lay_home_bottom_activity_yidao_combo_list);
        contentLayout = (LinearLayout) findViewById(R.id.lay_home_bottom_activity_yidao_combo_list_content);
        addComboItems();
    }

    private void addComboItems() {
        for (int i = 0; i < 6; i++) {

            // Inflating with a null parent leaves the card without layout params, so the first
            // card gets the defaults that addView generates for contentLayout.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.item_home_bottom_activity_yidao_combo, null);
            final ImageView imageView = (ImageView) view.findViewById(R.id.img_home_bottom_activity_item);
            final String url;
            String temp = "http://5b0988e595225.cdn.sohucs.com/c_fill,w_190,h_100,g_faces,q_70/images/20180327/50ee4e45522e4a72bf61c5f62b1f28b2.jpeg";
            if (!TextUtils.isEmpty(temp)){
                url = temp;
            }else {
                url = "drawable://2130837969";
            }
            // The 4dp value is converted to pixels for the current screen density before it is
            // passed on.
            ImageUtils.showCustomDisplayCornerImage(url, DimenUtils.dpToPx(getContext(), 4), 3,
                    R.drawable.icon_bg_home_bottom_activity_default, imageView, new ImageLoadingListener() {
                        // Only failure is handled; start, completion and cancellation leave the
                        // view as the loader sets it.
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                            // show the default image and background when loading fails
                            imageView.setImageResource(R.drawable.icon_bg_home_bottom_activity_default);
                            imageView.setBackgroundResource(R.drawable.bg_home_bottom_activity_points_mail_default);
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                        }
                    });
            // Cards after the first get a fixed 126dp width and an 11dp left gap, and only the
            // last one, at i == 5, also gets a 16dp right margin. For example, i = 3 yields
            // margins of 11dp, 0, 0, 0 and i = 5 yields 11dp, 0, 16dp, 0.
            if (i != 0) {
                LinearLayout.LayoutParams params = new LayoutParams(DimenUtils.dpToPx(getContext(), 126), LayoutParams.WRAP_CONTENT);
                params.setMargins(DimenUtils.dpToPx(getContext(),11), 0,
                        i == 5 ? DimenUtils.dpToPx(getContext(), 16) : 0, 0);
                view.setLayoutParams(params);
            }
            // Inserting at index i keeps the cards in loop order and places them ahead of any
            // children contentLayout already had from XML.
            contentLayout.addView(view, i);
        }
    }

}
