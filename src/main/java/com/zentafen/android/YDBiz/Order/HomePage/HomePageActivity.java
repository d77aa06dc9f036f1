/*
 * Home screen that hosts a map fragment, a business card fragment and an on-demand booking
 * fragment, and routes user actions between them. Setup binds the views, attaches new or restored
 * map and business fragments by tag, and registers three content observers that refresh the red
 * point, the notification marquee, business notices and the account notice count. Map status
 * changes come in from MapFragment through onMapStatusChanged, update the shared MapLocationHolder
 * start point and pick the card the business fragment shows, while address and product selections
 * move the map by posting events on the event bus. The bookFragment field is the booking state:
 * showBookCard, dismissBookFragment, the back key and onResume all branch on whether it is null.
 * onDestroy unregisters the observers and releases the presenter.
 */
package com.zentafen.android.YDBiz.Order.HomePage;

import android.annotation.TargetApi;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.database.ContentObserver;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.transition.TransitionInflater;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.networkbench.agent.impl.api.v2.TraceFieldInterface;
import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.DataUris;
import com.zentafen.android.BaseData.Model.MessageModel.NoticeMessage;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.BookCarModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.AddressModle;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.factory.BookCarModleFactory;
import com.zentafen.android.BaseData.Model.UserModel.HomeNotificationEntity;
import com.zentafen.android.BaseData.SqliteDB.AccountMessageTable;
import com.zentafen.android.BaseData.SqliteDB.MessageTable;
import com.zentafen.android.BaseData.cache.OrderCache;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress.AddressSelector;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.factory.BookFragmentFactory;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.BookFragment;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.ImmediateBookFragment;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.ReserveBookFragment;
import com.zentafen.android.YDBiz.Order.HomePage.BookCenter.view.TransferBookFragment;
import com.zentafen.android.YDBiz.Order.HomePage.HomeView.BusinessFragment;
import com.zentafen.android.YDBiz.Order.HomePage.HomeView.CardAnimation;
import com.zentafen.android.YDBiz.Order.HomePage.HomeView.CenterCard;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.MapCenter;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.MapContract;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.MapListener;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.MovePoiFromTypes;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.view.MapFragment;
import com.zentafen.android.YDBiz.Order.HomePage.MapCenter.view.MapStatus;
import com.zentafen.android.YDBiz.Order.HomePage.MarketCenter.DiscoveryFragment;
import com.zentafen.android.YDBiz.Order.HomePage.NotificationCenter.AccountNoticeManager;
import com.zentafen.android.YDBiz.Order.HomePage.marquee.NotificationMarqueeFactory;
import com.zentafen.android.YDBiz.Order.HomePage.marquee.NotificationStore;
import com.zentafen.android.YDBiz.common.convert.AddressConverter;
import com.zentafen.android.commonutils.CommonView.HeadImageDisplayer;
import com.zentafen.android.commonutils.CommonView.NotificationDialog;
import com.zentafen.android.commonutils.CommonView.marqueen.MarqueeFactory;
import com.zentafen.android.commonutils.CommonView.marqueen.MarqueeView;
import com.zentafen.android.commonutils.Utils.AppManager;
import com.zentafen.android.commonutils.Utils.EventBusUtils;
import com.zentafen.android.commonutils.Utils.NetworkUtils;
import com.zentafen.android.commonutils.Utils.UiUtils.ClickUtils;
import com.zentafen.android.commonutils.Utils.UiUtils.ToastUtils;
import com.zentafen.android.utils.LogUtils;
import com.zentafen.android.commonutils.base.activity.BaseActivity;
import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.Entity.YCLatLngPoi;
import com.zentafen.android.lbs.Entity.YCRegion;
import com.zentafen.android.lbs.YcMapUtils.MapLocationHolder;
import com.zentafen.android.messagebus.configs.my.MyActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.my.my.redpoint.RedPointManager;
import com.zentafen.android.my.utils.UserSession;
import com.zentafen.android.vupdate.View.UpdateDialogFragment;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;

@NBSInstrumented
public class HomePageActivity extends BaseActivity
        implements MapListener, HomePageView, TraceFieldInterface {


    private static final String TAG = HomePageActivity.class.getSimpleName();
    /**
     * Assigned in setupPage; the fragment helpers below dereference it, so they only work after
     * setupPage has run.
     */
    private FragmentManager fragmentManager;
    HomePagePresenter presenter;
    @Bind(R.id.image_left)
    ImageView toMyIv;
    @Bind(R.id.image_right)
    ImageView togiftIv;
    @Bind(R.id.title_layout)
    RelativeLayout titleLayout;

    @Bind(R.id.MainPage_Map_FL)
    FrameLayout MainPageMapFL;

    @Bind(R.id.MainPage_Business_FL)
    FrameLayout MainPageBusinessFL;

    @Bind(R.id.rl_main)
    RelativeLayout rlMain;

    @Bind(R.id.marketPush_MarqueeView)
    MarqueeView marketPushMarqueeView;

    @Bind(R.id.redPoint)
    ImageView redPoint;


    /**
     * Null whenever no booking card is open; showBookCard only creates one while it is null and
     * dismissBookFragment sets it back to null.
     */
    Fragment bookFragment;
    BusinessFragment businessFragment;
    private MapFragment mapFragment;
    /**
     * The three observers are created lazily on first registration and unregistered in onDestroy.
     */
    ContentObserver messageObserver;
    ContentObserver accountObserver;
    private ContentObserver businessObserver;

    /**
     * Tags used to find the fragments the FragmentManager restores after recreation, so they must
     * match the tags used when the fragments were first added.
     */
    String mapTag = "MainPageMapTAG";
    String businessTag = "Business_TAG";

    @Override
    public void initPresenter(Bundle savedInstanceState) {
        presenter = new HomePagePresenter(this, this);
    }

    @Override
    public void initLayout() {
        setContentView(R.layout.activity_home_page);
    }

    @Override
    public void initEvents() {

    }

    @Override
    public void setupPage(Bundle savedInstanceState) {
        // Binding has to come first because refreshRedPoint at the end of this method touches the
        // bound redPoint view.
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        initMapFragment(savedInstanceState);
        initBusinessFragment(savedInstanceState);
        registerMessageObserver();
        registerBusinessObserver();
        registerAccountObserver();
        refreshRedPoint();
    }

    @Override
    public void refreshData() {
        presenter.requestUserInfo();
        presenter.requestGiftEntry();
        presenter.requestPromotions();
        presenter.requestNotifications();
        presenter.requestAccountNotices();
        presenter.checkVersionUpdate();
        presenter.requestCityConfig();
    }

    @Override
    public void onLoadFinished() {

    }

    @OnClick(R.id.image_left)
    public void onClickToMy() {
        // isFastClick filters rapid repeat taps so the profile page is not opened twice.
        if (!ClickUtils.isFastClick()) {
            MobclickAgent.onEvent(this, "hp_my");
            // Marking the red point read before refreshRedPoint lets the dot disappear, unless
            // stored point messages still keep it visible.
            RedPointManager.markRead(this);
            refreshRedPoint();
            YCLatLngPoi startPoi = MapLocationHolder.getInstance().getStartPoint().getPoi();
            // The page gets the start poi's short city code, or null when no start poi is known
            // yet.
            String city = startPoi != null ? startPoi.getEnShort() : null;
            LeMessageManager.getInstance().dispatchMessage(this,
                    new LeMessage(1,
                            new MyActivityConfig(this).create(city)));
            // Applied right after dispatching so the opened page enters with the slide-up
            // animation.
            overridePendingTransition(R.anim.anim_up_in, 0);
        }
    }

    @OnClick(R.id.image_right)
    public void onClickDisCover() {
        // Same rapid-tap filter as the profile button.
        if (!ClickUtils.isFastClick()) {
            presenter.openDiscovery();
            MobclickAgent.onEvent(this, "hp_gift_click");
        }
    }

    @Override
    public void showNotifications(final List<HomeNotificationEntity> notices) {
        // A null or empty list hides the marquee; INVISIBLE keeps its space in the layout.
        if (null != notices && notices.size() != 0) {
            marketPushMarqueeView.setVisibility(View.VISIBLE);
            final NotificationMarqueeFactory factory = new NotificationMarqueeFactory(this);
            marketPushMarqueeView.setMarqueeFactory(factory);
            factory.setOnItemClickListener(new MarqueeFactory.OnItemClickListener<View, HomeNotificationEntity>() {
                @Override
                public void onItemClick(MarqueeFactory.ViewHolder<View, HomeNotificationEntity> view) {
                    HomeNotificationEntity home_notice = view.data;
                    // The presenter is told about every click before the list is adjusted locally.
                    presenter.onNotificationClick(home_notice);
                    // An "ad" entry that opens a non-empty URL stays in the list with its unread
                    // count zeroed; any other "ad" entry is left unchanged.
                    if ("ad".equals(home_notice.pushMsgType)) {
                        if ("url".equals(home_notice.getOpenType()) && !TextUtils.isEmpty(home_notice.getOpenContent())) {
                            view.data.unReadNum = 0;
                            factory.setData(notices);
                        }
                    } else {
                        // Non-ad entries are removed from the caller's list itself, and the
                        // factory is reset with the shortened list.
                        notices.remove(home_notice);
                        factory.setData(notices);
                    }
                    MobclickAgent.onEvent(HomePageActivity.this, "hp_rednotification");
                }
            });
            factory.setData(notices);
            // Flipping starts only with two or more entries; a single notice stays still.
            if (notices.size() > 1) {
                marketPushMarqueeView.startFlipping();
            }

        } else {
            marketPushMarqueeView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * On recreation the restored fragment is reused by tag; a new one is made only when none is
     * found.
     */
    public void initBusinessFragment(Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            businessFragment = (BusinessFragment) fragmentManager.findFragmentByTag(businessTag);
        }
        if (businessFragment == null) {
            businessFragment = new BusinessFragment();
        }
        // The isAdded check keeps a reused fragment from being placed into the container a second
        // time.
        if (!businessFragment.isAdded()) {
            fragmentManager.a().a(R.id.MainPage_Business_FL, businessFragment, businessTag).b();
            fragmentManager.b();
        }
    }

    @Override
    public void loadHeadImage() {

        // The remote head image is used only when a user is logged in and has a non-empty head
        // image URL; otherwise the default drawable is shown.
        if (UserSession.getInstance().isLoggedIn()
                && UserSession.getInstance().getUserInfo() != null
                && !TextUtils.isEmpty(UserSession.getInstance().getUserInfo().getHead_image())) {
            // Disk and memory caching avoid downloading the same head image again on each login
            // change.
            DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(true)
                    .displayer(new HeadImageDisplayer()).build();
            ImageLoader.getInstance().displayImage(UserSession.getInstance().getUserInfo().getHead_image(), toMyIv,
                    options, new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {

                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                            //加载头像成功后，重新更新气泡位置
                            if (mapFragment != null) mapFragment.updateBubblePosition();

                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {

                        }
                    });
        } else {
            toMyIv.setImageResource(R.drawable.icon_home_my_default_bg);
            // The default-image path also repositions the bubble, so both branches end with
            // updateBubblePosition.
            if (mapFragment != null) mapFragment.updateBubblePosition();
        }

    }

    @Override
    public void setGiftVisibility(int i) {
        // Takes a View visibility constant such as VISIBLE or GONE.
        togiftIv.setVisibility(i);
    }

    @Override
    public void showDiscoveryFragment(final Bundle args) {
        // Nothing is shown when isNotificationEnabled returns false.
        if (isNotificationEnabled()) {
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    DiscoveryFragment fragment = new DiscoveryFragment();
                    fragment.setArguments(args);
                    // Checked inside the 300 ms delay because the activity may have left the
                    // foreground or started finishing in the meantime.
                    if (isForeground) {
                        // The slide-from-bottom transition needs API 19 or later; older devices
                        // get no enter transition.
                        if (Build.VERSION.SDK_INT >= 19) {
                            fragment.setEnterTransition(TransitionInflater.from(HomePageActivity.this).inflateTransition(R.transition.slide_from_bottom));
                        }
                        if (fragmentManager != null && !isFinishing()) {
                            // Added under the tag "discovery" without a container view id.
                            fragmentManager.a().add(fragment, "discovery").b();
                        }
                    }

                }
            }, 300);
        }
    }

    @Override
    public void loadGiftImage(String giftUrl) {
        // The icon is made visible before its bitmap arrives; if loading fails it keeps whatever
        // drawable it already had.
        setGiftVisibility(View.VISIBLE);
        ImageLoader.getInstance().loadImage(giftUrl, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
                togiftIv.setImageBitmap(loadedImage);
            }
        });
    }

    @Override
    public void onLoginStateChanged(boolean isOnline) {
        // The head image is reloaded on both login and logout, while the startup ad is requested
        // only on login.
        loadHeadImage();
        if (isOnline) {
            presenter.requestStartupAd();
        }
        if (mapFragment != null)
            mapFragment.refreshMapPoint();
        if (businessFragment != null) {
            businessFragment.refreshNotices();
        }

    }

    @Override
    public boolean isHomeShowing() {
        // All three must hold; isShown is true only when the gift icon and every ancestor are
        // visible.
        return businessFragment != null && businessFragment.isHomeCardShowing() && togiftIv.isShown();
    }

    public void handleProductSelected(String cityShort, BookCarModle bookCarModle) {
        // Returns early without a product model or city code.
        if (bookCarModle == null || TextUtils.isEmpty(cityShort)) {
            return;
        }
        // Another city takes the address path: the first product becomes an address and
        // onAddressSelected switches city and moves the map, without opening a book card. Example:
        // current region code A with cityShort B goes there, while cityShort A opens the book card
        // below.
        if (!TextUtils.isEmpty(cityShort) && !cityShort.equals(MapLocationHolder.getInstance().getCurrentRegion().enShort)) {
            if (bookCarModle.getYcProductList() != null && bookCarModle.getYcProductList().size() > 0) {
                onAddressSelected(AddressConverter.toAddress(bookCarModle.getYcProductList().get(0)));
            }
        } else {
            onRegionProductSelected(MapLocationHolder.getInstance().getCurrentRegion(), bookCarModle);
        }

    }

    @Override
    public void setCityShort(String s) {
        if (businessFragment != null) {
            businessFragment.setCityShort(s);
        }
    }

    public boolean isPresenterReady() {
        return presenter.isReady();
    }

    @Override
    public void onPoiSelected(YCLatLngPoi poi) {
        // Only pois inside a service region do anything.
        YCRegion serviceRegion = YCRegion.findServiceRegionByEnShort(poi.getEnShort());
        if (serviceRegion != null) {
            // Same city as the map region just refreshes the points; another city moves the map to
            // that region's coordinates.
            if (MapLocationHolder.getInstance().getMapRegion().enShort.equals(poi.getEnShort())) {
                mapFragment.refreshMapPoint();
            } else {
                moveToLocation(serviceRegion.getLatlng(), MovePoiFromTypes.BY_POI, MapContract.MAP_MODEL.NORMAL);
            }
        }
    }

    public void setStartPoi(YCLatLngPoi poi) {
        // When no service region matches, the business fragment gets an empty city code instead of
        // the poi's code.
        YCRegion regionLocation = YCRegion.findServiceRegionByEnShort(poi.getEnShort());
        presenter.setStartPoi(poi);
        if (regionLocation == null) {
            setCityShort("");
        } else {
            setCityShort(poi.getEnShort());
        }
        // Promotions are requested again after the start point changes.
        presenter.requestPromotions();
    }

    public void onAddressSelected(AddressModle addressModle) {
        // Addresses outside any service region are ignored entirely.
        YCRegion selectedRegion = YCRegion.findServiceRegionByEnShort(addressModle.cityShort);
        if (selectedRegion != null) {
            // The shared start point is set before changeCity and the map move.
            MapLocationHolder.getInstance().getStartPoint().set(AddressConverter.toPoi(addressModle));
            presenter.changeCity(selectedRegion);
            setCityShort(selectedRegion.enShort);
            moveToAddress(addressModle, MovePoiFromTypes.BY_SEARCH_ADDRESS, MapContract.MAP_MODEL.NORMAL);
            presenter.requestPromotions();
        }
    }

    /**
     * Stamped in showBookCard when a booking card is created and read through getBookStartTime;
     * stays 0 until the first booking.
     */
    long bookStartTime = 0L;

    public YCProduct getCurrentProduct() {
        BookCarModle bookCarModle = null;
        // Prefers the model of the currently open book card.
        if (businessFragment != null && businessFragment.getBookCard() != null && businessFragment.getBookCard().getBookCarModle() != null) {
            bookCarModle = businessFragment.getBookCard().getBookCarModle();
        } else {
            // Without an open card, a fresh model is built from the product bar's selection and
            // the current start poi.
            bookCarModle = BookCarModleFactory.create(businessFragment.getProductBar().getSelectedProduct(),
                    AddressConverter.toAddress(MapLocationHolder.getInstance().getStartPoint().getPoi()));
        }
        // Returns the first product of the model, or null when it has none.
        if (bookCarModle != null && bookCarModle.getYcProductList() != null && bookCarModle.getYcProductList().size() > 0) {
            return bookCarModle.getYcProductList().get(0);
        }
        return null;
    }


    /**
     * Starts at 0, so the first back press always shows the reminder toast.
     */
    long lastBackTime = 0l;

    /**
     * 拦截Back键
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if ((keyCode == KeyEvent.KEYCODE_BACK)){
            // With a visible book card, back closes the card and records a cancel event instead of
            // leaving the page.
            if (bookFragment != null && bookFragment.isVisible()) {
                //执行返回动作
                recordCancelEvent(bookFragment);
                dismissBookFragment();
            } else {
                // Exiting needs two presses within 2000 ms. Example: a press at 10000 ms shows the
                // toast and stores 10000; a press at 11500 gives 1500, which is not over 2000, so
                // the app exits.
                if (System.currentTimeMillis() - lastBackTime > 2000) {
                    ToastUtils.show(HomePageActivity.this,"再按一次退出示例出行");
                    lastBackTime = System.currentTimeMillis();
                } else {
                    finish();
                    overridePendingTransition(0, R.anim.translate_bottom_out);
                    AppManager.getInstance().exit();
                    return true;
                }
            }
            // Both back branches consume the event so the default back handling never runs.
            return true;
        }
        // Keys other than back go to the default handling.
        return super.onKeyDown(keyCode,event);
    }

    public long getBookStartTime() {
        return this.bookStartTime;
    }

    /**
     * 记录确认取消按钮的事件
     */
    private void recordCancelEvent(Fragment fragment) {
        HashMap<String, String> params = new HashMap<>();
        // Each supported fragment and product type maps to one label under the "type" key of a
        // "determine_cancel" event; other fragment or product types send no event.
        if (fragment instanceof ImmediateBookFragment) {
            params.clear();
            params.put("type", "马上用车");
            MobclickAgent.onEvent(HomePageActivity.this, "determine_cancel", params);

        } else if (fragment instanceof ReserveBookFragment) {
            // A reserve fragment can stand for three product types, each with its own label.
            BookCarModle.ProductType productStatus = ((ReserveBookFragment) fragment).getBookCarModle().getmType();
            if (productStatus == BookCarModle.ProductType.RMLX) {
                params.clear();
                params.put("type", "特色线路");
                MobclickAgent.onEvent(HomePageActivity.this, "determine_cancel", params);
            } else if (productStatus == BookCarModle.ProductType.YYYC) {
                params.clear();
                params.put("type", "预约用车");
                MobclickAgent.onEvent(HomePageActivity.this, "determine_cancel", params);

            } else if (productStatus == BookCarModle.ProductType.BSYC) {
                params.clear();
                params.put("type", "包时用车");
                MobclickAgent.onEvent(HomePageActivity.this, "determine_cancel", params);
            }
        } else if (fragment instanceof TransferBookFragment) {
            // For the two transfer product types, isPickUp picks between a pick-up label and a
            // drop-off label.
            BookCarModle.ProductType productStatus = ((TransferBookFragment) fragment).getBookCarModle().getmType();
            if (productStatus == BookCarModle.ProductType.JSJ) {
                if (((TransferBookFragment) fragment).isPickUp()) {
                    params.clear();
                    params.put("type", "接机");
                    MobclickAgent.onEvent(HomePageActivity.this, "determine_cancel", params);
                } else {
                    params.clear();
                    params.put("type", "送机");
                    MobclickAgent.onEvent(HomePageActivity.this, "determine_cancel", params);
                }

            } else if (productStatus == BookCarModle.ProductType.JSZ) {
                if (((TransferBookFragment) fragment).isPickUp()) {
                    params.clear();
                    params.put("type", "接站");
                    MobclickAgent.onEvent(HomePageActivity.this, "determine_cancel", params);
                } else {
                    params.clear();
                    params.put("type", "送站");
                    MobclickAgent.onEvent(HomePageActivity.this, "determine_cancel", params);
                }
            }
        }
    }

    public void showBookCard(boolean animate, BookCarModle bookCarModle) {
        // Offline, a network error toast is shown and nothing opens.
        if (!NetworkUtils.isConnected(this)) {
            ToastUtils.show(mContext, R.string.net_error);
            return;
        }
        if (businessFragment != null) {
            // Calls made while a card is already open do nothing, because bookFragment is still
            // set.
            if (bookFragment == null) {
                // The start time is stamped before the factory call, so it changes even when the
                // factory returns no fragment.
                bookStartTime = System.currentTimeMillis();
                bookFragment = BookFragmentFactory.create(bookCarModle);
                if (bookFragment != null) {
                    final FragmentTransaction transaction = fragmentManager.a();
                    transaction.setCustomAnimations(R.anim.book_move_in, R.anim.book_move_out);
                    if (mapFragment != null) {
                        // Map controls are turned off before the home card starts hiding.
                        mapFragment.setControlsEnabled(false);
                    }

                    // The book fragment goes into MainPage_Book_FL only once the home card's hide
                    // animation ends, so both cards are never visible together.
                    businessFragment.hideHomeCard(animate, new CardAnimation.Callback() {
                        @Override
                        public void onAnimationEnd() {
                            transaction.b(R.id.MainPage_Book_FL, bookFragment).b();

                            if (mapFragment != null) {
                                mapFragment.onBookCardShown();
                            }
                        }
                    });
                }
            }
        }
    }

    @Override
    public boolean isBookShowing() {
        // False when no book fragment exists.
        return bookFragment != null ? bookFragment.isVisible() : false;
    }

    public void dismissBookFragment() {

        if (bookFragment != null) {
            // Each book fragment type resets its own layout before it is taken off the screen.
            if (bookFragment instanceof BookFragment) {
                ((BookFragment) bookFragment).restoreLayout();
            }
            if (bookFragment instanceof TransferBookFragment) {
                ((TransferBookFragment) bookFragment).resetLayout();
            }

            // Uses the same animation pair as showBookCard.
            fragmentManager.a().setCustomAnimations(R.anim.book_move_in, R.anim.book_move_out).a(bookFragment).b();
            fragmentManager.b();
            // Cleared right away so showBookCard can create a new card.
            bookFragment = null;
        }
        // After 200 ms the business and map fragments restore their home state; this runs even
        // when no book card was open.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (businessFragment != null) {
                    businessFragment.onBookCardClosed();
                }
                if (mapFragment != null) {
                    mapFragment.onBookCardClosed();
                    mapFragment.refreshMapButtons();
                }
            }
        }, 200);
    }

    @Override
    protected void onWakeUp() {
        // The inherited wake-up hook is followed by a refresh of the map points.
        super.onWakeUp();
        Log.i("lisi", "-----onWakeUp------>>");
        if (mapFragment != null) {
            mapFragment.refreshMapPoint();
        }
    }

    @Override
    protected void onStart() {
        // The monitoring library is notified before the framework's own onStart.
        NBSApplicationStateMonitor.getInstance().activityStarted(this.getClass().getName());
        super.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("hp");
        MobclickAgent.onResume(this);
        OrderCache.getInstance().refresh();
        // The home card comes back only when no booking card is open.
        if (bookFragment == null && businessFragment != null) {
            businessFragment.showHomeCard();
        }
        if (businessFragment != null) {
            businessFragment.refreshNotices();
        }
        presenter.onResume();
        // The permission dialog appears only when isNotificationEnabled returns false.
        if (!isNotificationEnabled()) {
            NotificationDialog.show(this, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    // The first button opens this app's details page in system settings.
                    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    intent.setData(Uri.fromParts("package", getPackageName(), null));
                    startActivity(intent);
                    // Both buttons set fromSettings, so isNotificationEnabled returns true from
                    // then on and the dialog does not return on the next resume.
                    fromSettings = true;
                    NBSEventTraceEngine.onClickEventExit();
                }
            }, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    NBSEventTraceEngine.onClickEventEnter(v, this);
                    fromSettings = true;
                    NBSEventTraceEngine.onClickEventExit();
                }
            }, true);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("hp");
        MobclickAgent.onPause(this);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Each observer is unregistered only if it was created.
        if (messageObserver != null) {
            getContentResolver().unregisterContentObserver(messageObserver);
        }
        if (accountObserver != null) {
            getContentResolver().unregisterContentObserver(accountObserver);
        }
        if (businessObserver != null) {
            getContentResolver().unregisterContentObserver(businessObserver);
        }
        if (presenter != null) {
            presenter.release();
            presenter.cancelRequests();
        }
    }

    public void moveToLocation(YCLatLng location, MovePoiFromTypes movePoiFromTypes, MapContract.MAP_MODEL map_model) {
        // The map is not moved directly; a ReceiverLocationPoint event is posted on the event bus,
        // so the map side must be subscribed to receive it.
        EventBusUtils.getInstance().post(new MapCenter.ReceiverLocationPoint(location, movePoiFromTypes, map_model));
    }

    public void moveToAddress(AddressModle addressModle, MovePoiFromTypes movePoiFromTypes, MapContract.MAP_MODEL map_model) {
        EventBusUtils.getInstance().post(new MapCenter.ReceiverLocationPoint(addressModle, movePoiFromTypes, map_model));
    }

    /**
     * Once true, isNotificationEnabled skips the permission check.
     */
    private boolean fromSettings = false;

    private void initMapFragment(Bundle savedInstanceState) {
        // Restored map fragment is reused by tag; a new one is created only when none is found.
        if (savedInstanceState != null) {
            mapFragment = (MapFragment) fragmentManager.findFragmentByTag(mapTag);
        }
        if (mapFragment == null) {
            mapFragment = new MapFragment();
        }
        if (!mapFragment.isAdded()) {
            fragmentManager.a().a(R.id.MainPage_Map_FL, mapFragment, mapTag).b();
            fragmentManager.b();
        }
        // The listener is set on both new and restored instances.
        mapFragment.setMapListener(this);
    }

    public RelativeLayout getTitleLayout() {
        return titleLayout;
    }

    public LinearLayout getMapCenterView() {
        // Needs mapFragment, so callable only after setupPage.
        return mapFragment.getCenterView();
    }

    @Override
    public void showStartAddressTip(int status) {

        if (businessFragment != null) {
            // Shows the input_start_address text as a status card.
            businessFragment.showStatusCard(this, getResources().getString(R.string.input_start_address), CenterCard.CardType.STATUS);
        }
    }

    /**
     * @param status 地图状态变更浮层变动
     */
    @Override
    public void onMapStatusChanged(MapStatus status) {
        // Ignored when the business fragment is absent or no status arrives.
        if (businessFragment == null || status == null) {
            return;
        }
        YCRegion selectedRegion = YCRegion.findServiceRegionByEnShort(status.poi.getEnShort());
        // The start poi is recomputed only on a city change or when the move came from location.
        if (presenter.isCityChanged(selectedRegion) || status.fromType == MovePoiFromTypes.BY_LOCATION) {
            setStartPoi(status.poi);
        }
        // The shared start point follows every status, whatever card is shown afterwards.
        MapLocationHolder.getInstance().getStartPoint().set(status.poi);
        switch (status.status) {
            // Statuses 16 and 17 build an address from the poi, with latitude and longitude turned
            // into strings, and show a product card for the product bar's selection.
            case 16:
            case 17:
                AddressModle addressModle = null;
                if (status.poi != null) {
                    addressModle = new AddressModle(status.poi.address, status.poi.address_desc, status.poi.getEnShort(),
                            "", status.poi.getLatlng().getLatitude() + "", status.poi.getLatlng().getLongitude() + "",
                            status.poi.address_name, ""
                    );
                }
                businessFragment.showProductCard(this, BookCarModleFactory.create(businessFragment.getProductBar().getSelectedProduct(), addressModle),
                        CenterCard.fromMapStatus(status), status);
                break;
            // Statuses 18 and 19 show a status text; in ROUNLIE mode they also pass the stored
            // start poi to the business fragment as its start address. Other status values only
            // update the start point.
            case 18:
                businessFragment.showStatusCard(this, getResources().getString(R.string.near_no_car_tip), CenterCard.CardType.STATUS);
                if (status.mapModel == MapContract.MAP_MODEL.ROUNLIE) {
                    YCLatLngPoi selectedPoi = MapLocationHolder.getInstance().getStartPoint().getPoi();
                    if (selectedPoi != null) {
                        AddressModle addressModle1 = new AddressModle(selectedPoi.address, selectedPoi.address_desc, selectedPoi.getEnShort(),
                                "", selectedPoi.getLatlng().getLatitude() + "", selectedPoi.getLatlng().getLongitude() + ""
                        );
                        businessFragment.setStartAddress(addressModle1);
                    }
                }
                break;
            case 19:
                businessFragment.showStatusCard(this, getResources().getString(R.string.city_no_servece_tips), CenterCard.CardType.STATUS);
                if (status.mapModel == MapContract.MAP_MODEL.ROUNLIE) {
                    YCLatLngPoi selectedPoi = MapLocationHolder.getInstance().getStartPoint().getPoi();
                    if (selectedPoi != null) {
                        AddressModle addressModle1 = new AddressModle(selectedPoi.address, selectedPoi.address_desc, selectedPoi.getEnShort(),
                                "", selectedPoi.getLatlng().getLatitude() + "", selectedPoi.getLatlng().getLongitude() + ""
                        );
                        businessFragment.setStartAddress(addressModle1);
                    }
                }
                break;

        }
    }

    @Override
    public void showStartAddressLoading() {
        if (businessFragment != null) {
            // Shows the get_start_address_loading text as a status card.
            businessFragment.showStatusCard(this, getResources().getString(R.string.get_start_address_loading), CenterCard.CardType.STATUS);
        }
    }

    @Override
    public void openAddressSelector() {
        // The selector opens with the current region and the product from getCurrentProduct.
        AddressSelector.open(this, true, MapLocationHolder.getInstance().getCurrentRegion(),
                getCurrentProduct(), false, new AddressSelector.Callback() {
                    @Override
                    public void onShow() {

                    }

                    @Override
                    public void onSelectAddressSuccess(AddressModle addressModle, boolean isEdit) {
                        Log.i("lisi", "-----onSelectAddressSucess------>>" + addressModle.toString());
                        // Only edits act: the same city just moves the map, while another city
                        // goes through onAddressSelected to switch city first.
                        if (isEdit) {
                            if (addressModle.cityShort.equals(MapLocationHolder.getInstance().getCurrentRegion().enShort)) {
                                moveToAddress(addressModle, MovePoiFromTypes.BY_SEARCH_ADDRESS, MapContract.MAP_MODEL.NORMAL);
                            } else {
                                onAddressSelected(addressModle);
                            }
                        }
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    public void showRouteOverview(final YCLatLng derver_latlng, final YCLatLng client_latlng) {

        // The route is drawn after 100 ms, and mapFragment is checked inside the runnable.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mapFragment != null) {
                    mapFragment.showRoute(derver_latlng, client_latlng);
                }
            }
        }, 100);

    }

    public void setMapMode(int mode) {
        // Needs mapFragment, so callable only after setupPage.
        mapFragment.setMapMode(mode);
    }

    public void refreshRedPoint() {
        List<NoticeMessage> messages = NoticeMessage.getMessages4Point(getApplicationContext());
        // The dot is visible when stored point messages exist or RedPointManager reports unread
        // items; GONE takes it out of the layout.
        if ((messages != null && messages.size() > 0) || RedPointManager.hasUnread(this)) {
            redPoint.setVisibility(View.VISIBLE);
        } else {
            redPoint.setVisibility(View.GONE);
        }
    }

    private void registerMessageObserver() {
        if (messageObserver == null) {
            // The Handler is created on the thread running setupPage, so onChange runs on that
            // thread's looper.
            messageObserver = new ContentObserver(new Handler()) {
                @Override
                public void onChange(boolean selfChange) {
                    refreshRedPoint();
                    // A message table change refreshes the red point and feeds the stored
                    // notifications back to the presenter.
                    presenter.updateNotifications(NotificationStore.getNotifications(mContext));
                }
            };
        }
        // notifyForDescendants is true, so changes under child URIs of the table also trigger the
        // observer.
        getContentResolver().registerContentObserver(MessageTable.CONTENT_URI, true, messageObserver);
    }

    private void registerBusinessObserver() {
        if (businessObserver == null) {

            businessObserver = new ContentObserver(new Handler()) {
                @Override
                public void onChange(boolean selfChange) {
                    if (businessFragment != null) {
                        businessFragment.refreshNotices();
                    }
                }
            };
        }
        // Business URI changes only reload the business fragment's notices.
        getContentResolver().registerContentObserver(DataUris.BUSINESS_URI, true, businessObserver);
    }

    private void registerAccountObserver() {
        if (accountObserver == null) {
            accountObserver = new ContentObserver(new Handler()) {
                @Override
                public void onChange(boolean selfChange) {
                    LogUtils.debug("wangwu", "account push mainPage on change---->");
                    // The unread count is read for the current user's id and pushed to the
                    // business fragment.
                    int count = AccountNoticeManager.getInstance().getUnreadCount(UserSession.getInstance().getUserId());
                    LogUtils.debug("wangwu", "account push mainPage on count : " + count);

                    if (businessFragment != null) {
                        businessFragment.setAccountNoticeCount(count);
                    }
                }
            };
        }
        getContentResolver().registerContentObserver(AccountMessageTable.CONTENT_URI, true, accountObserver);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls, including the one in isNotificationEnabled, see
        // this intent's extras.
        setIntent(intent);
        String cityShort = intent.getStringExtra("cityShort_key");
        try {
            BookCarModle bookCarModle = (BookCarModle) intent.getSerializableExtra("YCProduct_key");
            if (bookCarModle != null) {
                List<YCProduct> ycProductList = bookCarModle.getYcProductList();
                if (ycProductList != null) {
                    for (int i = 0; i < ycProductList.size(); i++) {
                        // A product with fixed id 0 gets one from the factory based on its data
                        // and the intent's city code.
                        if (ycProductList.get(i).getFixed_product_id() == 0) {
                            ycProductList.get(i).setFixed_product_id(BookCarModleFactory.getFixedProductId(ycProductList.get(i), cityShort));
                        }
                    }
                    bookCarModle.setYcProductList(ycProductList);
                }
                Toast.makeText(this, bookCarModle.getName(), Toast.LENGTH_SHORT).show();
                // The product name is shown in a toast before the selection is handled.
                handleProductSelected(cityShort, bookCarModle);
            }
        } catch (ClassCastException e) {
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

    }

    public void onRegionProductSelected(YCRegion ycRegion, BookCarModle bookCarModle) {
        // Opens an animated book card only when both the region and the model are present.
        if (ycRegion != null && bookCarModle != null) {
            showBookCard(true, bookCarModle);
        }
    }

    public void showUpdateDialog(Context context, String url, String content, boolean isMust) {

        // The dialog reads its URL, text and forced flag from these argument keys.
        Bundle bundle = new Bundle();
        bundle.putString("http_url", url);
        bundle.putString("content", content);
        bundle.putBoolean("isMust", isMust);

        UpdateDialogFragment dialog = new UpdateDialogFragment();
        dialog.setArguments(bundle);

        // Shown only when no fragment tagged "update" exists, so update dialogs never stack.
        if (getSupportFragmentManager().findFragmentByTag("update") == null) {
            dialog.show(getSupportFragmentManager(), "update");
        }
    }

    @Override
    public void refreshBusiness() {
        if (businessFragment != null) {
            businessFragment.refreshBusiness();
        }
    }

    @TargetApi(19)
    public boolean isNotificationEnabled() {
        boolean isOpened = true;
        if (getIntent() != null) {
            String from = getIntent().getStringExtra("from");
            // 仅从SlideActivity进入且未去过设置页时才检查通知权限
            if (from == null || !from.equals("SlideActivity") || fromSettings) {
                return isOpened;
            }
        }
        // Below API 19 the method returns true without checking.
        if (Build.VERSION.SDK_INT >= 19) {
            AppOpsManager mAppOps = (AppOpsManager) getApplication().getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = getApplication().getApplicationInfo();
            String pkg = getApplication().getApplicationContext().getPackageName();
            int uid = appInfo.uid;
            Class appOpsClass = null;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                // Reads the OP_POST_NOTIFICATION constant and calls checkOpNoThrow by reflection;
                // notifications count as enabled only when it returns MODE_ALLOWED.
                Method checkOpNoThrowMethod = appOpsClass.getMethod("checkOpNoThrow",
                        Integer.TYPE, Integer.TYPE, String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField("OP_POST_NOTIFICATION");
                // The field is static, so the object passed to get is ignored.
                int value = (int) opPostNotificationValue.get(Integer.class);
                isOpened = ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);

            } catch (Exception e) {
                e.printStackTrace();
                isOpened = false;
            }
        }
        return isOpened;
    }

	@Override
	public void onPostCreate(Bundle savedInstanceState) {
		// Each of these lifecycle hooks reports to the monitoring library before calling the
		// framework's version.
		NBSEventTraceEngine.onPostCreateEvent(this.getClass().getName());
		super.onPostCreate(savedInstanceState);
	}

	@Override
	public void onPostResume() {
		NBSEventTraceEngine.onPostResumeEvent(this.getClass().getName());
		super.onPostResume();
	}

	@Override
	public void onStop() {
		NBSApplicationStateMonitor.getInstance().activityStopped(this.getClass().getName());
		super.onStop();
	}

}
