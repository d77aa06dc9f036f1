/*
 * Shows a full-screen pager of market pages passed in through the launching intent, one inflated
 * page per entry, with an indicator tracking the current page. Each page loads its image through
 * the shared Universal Image Loader instance and wires click listeners that receive the page
 * position or entity. A touch release that reaches the activity itself, or the back key, finishes
 * it without a transition animation and posts a "toDiscover" event with a null payload on
 * EventBus2.
 */
package com.zentafen.android;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zentafen.android.Biz.FunctionBiz.MainPage.Model.DiscoveryEntity;
import com.zentafen.android.Biz.FunctionBiz.MainPage.Model.MarketPageEntity;
import com.zentafen.android.Biz.FunctionBiz.MainPage.View.YCMainPageActivity;
import com.zentafen.android.common.ActivityStack;
import com.zentafen.android.common.EventBus2;
import com.zentafen.android.login.VerificationLoginActivity;
import com.zentafen.android.commonutils.CommonView.CirclePageIndicator;

import java.util.ArrayList;

public class DiscoveryMainActivity extends BaseActivity2 {

    private ViewPager viewPager;
    private CirclePageIndicator indicator;
    /**
     * Index of the final page, set once in initViews as the list size minus one, so an empty list
     * gives -1.
     */
    int lastPageIndex;
    int currentPage = 0;
    /**
     * Page entries deserialized from the intent extra; the adapter's count and each page's content
     * are read from it by position.
     */
    ArrayList<MarketPageEntity> marketPages;
    DiscoveryEntity discoveryEntity;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.discovery_main);
        initViews();


    }

    private void initViews() {
        // The page list extra must be present, since a null list makes the size call below throw;
        // the unchecked cast relies on the sender having stored an ArrayList of MarketPageEntity
        // under this key.
        marketPages = (ArrayList<MarketPageEntity>) getIntent().getSerializableExtra("mMarketPageEntityList");
        discoveryEntity = (DiscoveryEntity) getIntent().getSerializableExtra("mDiscoveryEntity");
        viewPager = (ViewPager) findViewById(R.id.viewPager);
        indicator = (CirclePageIndicator) findViewById(R.id.indicator);
        findViewById(R.id.discovery_more_ll).setOnClickListener(new MoreClickListener(this));
        lastPageIndex = marketPages.size() - 1;
        indicator.setOnPageChangeListener(new PageChangeListener(this));
        // The adapter is set before the pager is handed to the indicator, so the pager already has
        // its pages when the indicator is attached.
        viewPager.setAdapter(new MarketPagerAdapter(this));
        indicator.setViewPager(viewPager);
    }

    // Starts the intent, or the login screen first if the user is not logged in
    private void startActivityWithLogin(Intent intent) {
        // A null intent does nothing. Without a logged-in user, the main page activity is finished
        // through ActivityStack and the login screen opens in its place, and the passed intent is
        // not started.
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (!ZentafenApplication.getInstance().getUserInfo().getUserLogin()) {
                ActivityStack.getInstance().finishActivity(YCMainPageActivity.class);
                Intent intent2 = new Intent(activity, VerificationLoginActivity.class);
                intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                activity.startActivity(intent2);
            } else {
                activity.startActivity(intent);
            }
        }

    }

    /**
     * Builds one page per market entry; the object returned for each position is the inflated view
     * itself, which isViewFromObject matches by identity and destroyItem removes from the pager.
     */
    class MarketPagerAdapter extends PagerAdapter {
        
        Context context;


        public MarketPagerAdapter(Context context) {
            this.context = context;
        }


        @Override
        public int getCount() {
            return marketPages.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {

            // Rounded-corner options with radius 15 for the direct display into the show-type-1
            // image; both option sets cache in memory and on disk and decode as RGB_565 at the
            // exact view size.
            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .resetViewBeforeLoading(false)
                    .cacheOnDisk(true)
                    .cacheInMemory(true)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .considerExifParams(true)
                    .displayer(new RoundedBitmapDisplayer(15))
                    .build();

            // Options without rounding but with a loading drawable for an empty URI, used for the
            // listener-driven load that receives both img views and the position.
            final DisplayImageOptions options1 = new DisplayImageOptions.Builder()
                    .resetViewBeforeLoading(false)
                    .cacheOnDisk(true)
                    .showImageForEmptyUri(R.drawable.discovery_loading)
                    .cacheInMemory(true)
                    .imageScaleType(ImageScaleType.EXACTLY)
                    .bitmapConfig(Bitmap.Config.RGB_565)
                    .considerExifParams(true)
                    .build();
            // Inflated with attachToRoot false because the view is added to the container
            // explicitly before returning.
            View view = LayoutInflater.from(context).inflate(R.layout.layout_marketcenter_img, container, false);
            final ImageView img = (ImageView) view.findViewById(R.id.img);
            final ImageView img2 = (ImageView) view.findViewById(R.id.img2);

            TextView cartypeView = (TextView) view.findViewById(R.id.cartype);
            TextView cartype_descView = (TextView) view.findViewById(R.id.cartype_desc);

            LinearLayout serviceview = (LinearLayout) view.findViewById(R.id.service_type);
            LinearLayout service_cancel = (LinearLayout) view.findViewById(R.id.service_cancel);

            TextView service_type_text = (TextView) view.findViewById(R.id.service_type_text);
            TextView service_cancel_text = (TextView) view.findViewById(R.id.service_cancel_text);

            RelativeLayout show_type_2_ll = (RelativeLayout) view.findViewById(R.id.show_type_2);
            ImageView show_type_1_img = (ImageView) view.findViewById(R.id.show_type_1);

            // Show type 1 shows the single image and hides the second layout, type 2 does the
            // reverse; any other value leaves both at their layout defaults.
            if (marketPages.get(position).getShow_type() == 1) {
                show_type_1_img.setVisibility(View.VISIBLE);
                show_type_2_ll.setVisibility(View.GONE);
            } else if (marketPages.get(position).getShow_type() == 2) {
                show_type_1_img.setVisibility(View.GONE);
                show_type_2_ll.setVisibility(View.VISIBLE);

            }
            // The same image URL is displayed straight into the show-type-1 image and also loaded
            // separately for the img and img2 pair, so it is requested twice per page.
            ImageLoader.getInstance().displayImage(marketPages.get(position).getImages(), show_type_1_img, options);
            ImageLoader.getInstance().loadImage(marketPages.get(position).getImages(), options1, new ImageLoadListener(this, img, img2, position));
            img.setOnClickListener(new ImageClickListener(this, position));
            show_type_1_img.setOnClickListener(new TypeImageClickListener(this, position));
            cartypeView.setText(marketPages.get(position).getTitle());
            cartype_descView.setText(marketPages.get(position).getDesc());
            service_type_text.setText(marketPages.get(position).getButton_name());
            // The close button is shown only when the flag equals 1; every other value hides it.
            if (marketPages.get(position).getShow_close_button()==1){
                service_cancel.setVisibility(View.VISIBLE);
            }else{
                service_cancel.setVisibility(View.GONE);
            }
            MarketPageEntity entity = marketPages.get(position);
            serviceview.setOnClickListener(new ServiceClickListener(this, entity));
            service_cancel.setOnClickListener(new CancelClickListener(this));
            ((ViewPager) container).addView(view, 0);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }


    }

    /**
     * overridePendingTransition(0, 0) comes after finish so the exit uses no transition animation.
     */
    final void closeWithoutAnimation() {
        finish();
        overridePendingTransition(0, 0);
    }


    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only touch releases not consumed by a child view reach here; each one closes the screen
        // and posts the "toDiscover" event, then the default handling still runs.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            closeWithoutAnimation();
            EventBus2.getInstance().post((Object) null, "toDiscover");
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onBackPressed() {
        // Default back handling runs first, then closeWithoutAnimation suppresses the transition
        // and the same event is posted as for an outside touch release.
        super.onBackPressed();
        closeWithoutAnimation();
        EventBus2.getInstance().post((Object) null, "toDiscover");

    }

}
