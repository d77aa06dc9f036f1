/*
 * Drives the home screen's top bar: an avatar button with a red dot, a city picker, a gift icon,
 * and a horizontally scrolling row of business tabs with a popup listing all businesses.
 * AHomeTitlePresenter holds the data and calls back through IHomeTitleView to add tab views, set
 * the city name, toggle red dots and lay out the tabs. This fragment turns taps into presenter
 * calls, child fragments or activity launches. The host must be MainActivity; the presenter is
 * built in onCreate, given data in onActivityCreated, and released in onDestroy and onDetach.
 * MenuAction reads the menu views through the four getters at the end to build the popup's
 * animators.
 */
package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew;

import android.animation.Animator;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.transition.Transition;
import android.transition.TransitionInflater;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.growingio.android.sdk.agent.VdsAgent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.R;
import com.zentafen.android.BaseData.Model.CityOSModel.CityOrderShortData;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.BaseData.Model.UserModel.HomeNotificationEntity;
import com.zentafen.android.YDBiz.Order.DataSubpage.city.SelectCityZCActivity;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.presenter.AHomeTitlePresenter;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view.AllBusinessMenuPop;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view.HomeMenuHorizontalScrollView;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view.IHomeTitleView;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view.IMenuAction;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view.IMenuAnimationView;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view.MenuAction;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view.OnItemClickListener;
import com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view.RedPointImageView;
import com.zentafen.android.YDBiz.Order.HomePage.JourneyCenter.HomeNotificationFragment;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.YDBiz.Order.HomePage.MarketCenter.DiscoveryMainActivity;
import com.zentafen.android.commonutils.CommonView.YDBitmapDisplayerCircleImageview;
import com.zentafen.android.commonutils.UiUtils.NoDoubleClickListener;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.config.Eganalytics.Eganalytics;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;
import com.zentafen.android.messagebus.configs.my.VerificationLoginActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.my.more.VideoListActivity;
import com.zentafen.android.my.my.guider.GuideViewShared;
import com.zentafen.android.my.utils.UserCenter;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

/**
 * @Description: 商圈banner fragment
 */
public class HomeTitleFragment extends Fragment implements IHomeTitleView, View.OnClickListener, IMenuAnimationView {
    final String TAG = HomeTitleFragment.class.getSimpleName();
    MainActivity mainActivity;
    public AHomeTitlePresenter mAHomeTitlePresenter;

    RelativeLayout title_layout;
    ImageView toMyIv;
    RelativeLayout toMyLayout;
    ImageView redPoint;
    /**
     * Holds one TextView per business tab. Child positions are used as list positions in
     * getNewTitleView, selectTitle, smoothBusinessBar and the all-business popup, so child order
     * must match the presenter's CityOrderShortData list.
     */
    public LinearLayout ll_title_menu;
    HomeMenuHorizontalScrollView hsv_title_layout;
    //normal scrollview left side blur view
    View menu_blur_left_view;

    TextView city_name;
    View city_layout;
    ImageView togiftIv;
    //展示全部业务的入口
    RedPointImageView allMenuOpenBtn;

    //展示全部业务下拉布局的出现返回
    private ImageView allMenuClose;
    private TextView allMenuTitle;

    private RelativeLayout order_type_menu_layout;
    private View commonMenuLayout;

    /**
     * Built lazily on the first tap of the open-all button and then reused; each later tap
     * refreshes its data before showing it.
     */
    private AllBusinessMenuPop allMenuPop;

    //展示全部下拉列表的动画事件
    private IMenuAction menuAction;

    /**
     * Falls back to the map singleton's current city only while the presenter does not exist yet,
     * that is before onCreate; after that the presenter's region is returned even if the two
     * differ.
     */
    public String getCurrentShowCityShort() {
        if (null != mAHomeTitlePresenter)
            return mAHomeTitlePresenter.getmYCRegion().enShort;
        return MapCurrentInfo.getInstance().getCurrentShowCity().getPoi().getEnShort();
    }

    /**
     * Same fallback rule as getCurrentShowCityShort, returning the region's cn value instead of
     * enShort.
     */
    public String getCurrentShowCityCn() {
        if (null != mAHomeTitlePresenter)
            return mAHomeTitlePresenter.getmYCRegion().cn;

        return MapCurrentInfo.getInstance().getCurrentShowCity().getPoi().getRegion().cn;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Casts the host without a check, so attaching this fragment to any other activity throws
        // ClassCastException. The reference is cleared again in onDetach, which is why delayed and
        // optional paths check it for null.
        mainActivity = (MainActivity) getActivity();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before any view exists; loading is deferred to onActivityCreated, after
        // onCreateView has inflated ll_title_menu for the presenter's callbacks.
        mAHomeTitlePresenter = new AHomeTitlePresenter(getContext(), this);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
    }

    /**
     * Full display width in pixels, read once in onCreate; it is the reference width for centring
     * a selected tab and for spreading two to four tabs across the bar.
     */
    private int screenWidth;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home_title_layout, container, false);
        initView(mView);
        return mView;
    }

    /**
     * Binds views from the inflated layout and wires their listeners; it runs on every
     * onCreateView, so a recreated view gets fresh listeners and a new MenuAction.
     */
    public void initView(View mView) {
        menu_blur_left_view = mView.findViewById(R.id.menu_blur_left_view);
        title_layout = (RelativeLayout) mView.findViewById(R.id.title_layout);
        toMyIv = (ImageView) mView.findViewById(R.id.image_left);
        toMyLayout = (RelativeLayout) mView.findViewById(R.id.icon_my_layout);
        redPoint = (ImageView) mView.findViewById(R.id.redPoint);


        //商圈banner的相关控件
        ll_title_menu = (LinearLayout) mView.findViewById(R.id.ll_title_menu);
        hsv_title_layout = (HomeMenuHorizontalScrollView) mView.findViewById(R.id.hsv_title_layout);

        city_name = (TextView) mView.findViewById(R.id.tv_middle);
        city_layout = mView.findViewById(R.id.ll_middle);
        city_layout.setOnClickListener(this);
        togiftIv = (ImageView) mView.findViewById(R.id.image_right);

        //商圈banner右侧更多模块布局相关
        order_type_menu_layout = (RelativeLayout) mView.findViewById(R.id.order_type_menu_layout);
        commonMenuLayout = mView.findViewById(R.id.order_type_menu_common_row_layout);
        allMenuOpenBtn = (RedPointImageView) mView.findViewById(R.id.order_type_menu_all_open_btn);
        allMenuOpenBtn.setOnClickListener(this);
        // Measuring with UNSPECIFIED specs gives the open-all button its natural size before any
        // layout pass, so getNewTitleView can read getMeasuredWidth for the single-tab margin
        // while the bar is still being built.
        int width = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        allMenuOpenBtn.measure(width, height);
        allMenuTitle = (TextView) mView.findViewById(R.id.all_menu_title);
        allMenuClose = (ImageView) mView.findViewById(R.id.all_menu_close);


        // Gift and avatar taps go through NoDoubleClickListener, which forwards to onClick; the
        // city picker is wired directly and relies on the isMultiClick check inside onClick
        // instead.
        togiftIv.setOnClickListener(new NoDoubleClickListener(this));


        toMyLayout.setOnClickListener(new NoDoubleClickListener(this));

        // MenuAction receives this fragment as its IMenuAnimationView and builds the popup's show
        // and dismiss animators from the views returned by the getters at the bottom of the class.
        menuAction = new MenuAction(this);

        // Every scroll change leaves the left blur view GONE, whatever the scroll position.
        hsv_title_layout.setScrollViewChangeListener(new HomeMenuHorizontalScrollView.ScrollViewChangeListener() {
            @Override
            public void onScrollChanged(HomeMenuHorizontalScrollView scrollView, int x, int y, int oldx, int oldy) {
                if (hsv_title_layout.getScrollX() == 0) {
                    menu_blur_left_view.setVisibility(View.GONE);
                } else {
                    menu_blur_left_view.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Loading starts only once the activity exists: the presenter registers its notice
        // observer, then loads tabs for the map's current city region.
        initData();
    }

    @Override
    public TextView getNewTitleView(int size, final int index, String txt) {
        // size is the total tab count and selects one of three spacing modes below; index is this
        // tab's position in both the presenter's list and the bar.
        final TextView tv = new TextView(getContext());
        tv.setSingleLine(true);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        tv.setGravity(Gravity.CENTER);
        tv.setText(txt);
        LinearLayout.LayoutParams layoutParams;


        // More than four tabs scroll horizontally, so each gets 13dp of side padding, with no left
        // padding on the first so the row starts flush.
        if (size > 4) {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            int d15 = UIUtils.dip2px(mainActivity, 13);
            if (index == 0) {
                tv.setPadding(0, 0, d15, 0);
            } else {
                tv.setPadding(d15, 0, d15, 0);
            }
        } else if (size == 1) {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            layoutParams.leftMargin = allMenuOpenBtn.getMeasuredWidth() - UIUtils.dip2px(mainActivity, 15);
            int d15 = UIUtils.dip2px(mainActivity, 24);
            tv.setPadding(d15, 0, d15, 0);
        } else {
            layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            tv.setPadding(0, 0, 0, 0);
        }
        tv.setLayoutParams(layoutParams);
        // A color state list lets setSelected alone switch a tab between its normal and selected
        // colours.
        tv.setTextColor(getResources().getColorStateList(R.color.home_title_txt_color));
        // index must be a valid position in the presenter's list or get throws; the item captured
        // here is the one handed to selectTitle on click.
        final CityOrderShortData cityOrderShortData = mAHomeTitlePresenter.getCityOrderShortDataList().get(index);
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Clicks are ignored until an Integer has been stored on the view under the
                // hsv_title_layout key; selectTitle later unboxes that same tag as the tab index.
                Object tag = view.getTag(R.id.hsv_title_layout);
                if (tag != null) {
                    selectTitle(view, cityOrderShortData);
                }

            }
        });

        // A non-empty introduction is loaded by Glide as an image and becomes the tab's left icon
        // with 8px between icon and text. Loading is asynchronous, so the tab shows text only
        // until the image arrives.
        if (!TextUtils.isEmpty(cityOrderShortData.getIntroduction())) {
            Glide.with(getActivity()).load(cityOrderShortData.getIntroduction()).into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    tv.setCompoundDrawablePadding(8);
                    tv.setCompoundDrawablesWithIntrinsicBounds(glideDrawable, null, null, null);
                }
            });
        }
        return tv;
    }

    public void selectTitle(View view, CityOrderShortData cityOrderShortData) {
        // Open type 5 opens the video list and leaves the selection unchanged; any other type
        // first unselects and unbolds the tab at the presenter's current index before the
        // presenter is told the new one.
        if (cityOrderShortData.getOpen_type() != 5) {
            ((TextView) ll_title_menu.getChildAt(mAHomeTitlePresenter.getCurrindex())).setSelected(false);
            ((TextView) ll_title_menu.getChildAt(mAHomeTitlePresenter.getCurrindex())).getPaint().setFakeBoldText(false);
            try {
                cityOrderShortData.getProduct_id();
                // Tells the activity not to switch city on this tab change; an exception here is
                // only logged and the tab change goes on.
                mainActivity.setNeedSwitchCity(false);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The presenter receives the index stored on the view, not the CityOrderShortData, so
            // the tag and the list order must agree.
            mAHomeTitlePresenter.onClickTitle((int) view.getTag(R.id.hsv_title_layout));
            if (cityOrderShortData.getOpen_type() != 5) {
                view.setSelected(true);
                ((TextView) view).getPaint().setFakeBoldText(true);
                // Scrolls so the tab's centre sits at mid-screen, shifted by 15dp. Example: left
                // 600 and width 120 on a 1080px screen give 600 + 60 - 540 = 120, plus 15dp in
                // pixels.
                int width = view.getLeft() + view.getMeasuredWidth() / 2 - screenWidth / 2 + UIUtils.dip2px(getActivity(), 15);
                hsv_title_layout.smoothScrollTo(width, 0);
            }
        } else {
            goToVideo();
        }
    }

    public int getMainKey() {
        // Returns 0 when there is no presenter, so callers cannot tell that case from a real key
        // of 0.
        if (mAHomeTitlePresenter != null) {
            return mAHomeTitlePresenter.getMainKey();
        }
        return 0;
    }


    @Override
    public void addTitleViewAddIndex(View view, int index) {
        if (ll_title_menu != null) {
            // index must lie between 0 and the current child count, as LinearLayout.addView
            // requires; before the view is inflated the call does nothing.
            ll_title_menu.addView(view, index);
        }
    }

    @Override
    public void removeAllMenuView() {
        if (ll_title_menu != null) {
            ll_title_menu.removeAllViews();
        }
    }


    public void initData() {
        mAHomeTitlePresenter.registerNoticeObserver();
        mAHomeTitlePresenter.initData(MapCurrentInfo.getInstance().getCurrentShowCityRegion());
    }

    /**
     * 根据各个模式显示不同的商圈菜单
     */
    public void refreshMenuDataByBookCarMode(YCProduct productId, boolean isSend) {
        // Reloads the tabs for the current city filtered by the given product and send flag;
        // unlike initData it does not register the notice observer again.
        mAHomeTitlePresenter.initData(MapCurrentInfo.getInstance().getCurrentShowCityRegion(), productId, isSend);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the presenter to redisplay the avatar every time the fragment resumes.
        if (mAHomeTitlePresenter != null) {
            mAHomeTitlePresenter.showUserHeadleftImg();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mAHomeTitlePresenter != null) {
            // Presenter cleanup runs here, while its content observer is released only in
            // onDetach, which comes after onDestroy.
            mAHomeTitlePresenter.onDestroy();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        if (mAHomeTitlePresenter != null) {
            mAHomeTitlePresenter.unregisterContentObserver();
        }
        mainActivity = null;
    }


    //--------------------------------------------------------skip activity-------------------------------------------------------
    @Override
    public void gotoHomeBaseFragment(BaseBusinessFragment baseFragment) {
        if (mainActivity != null) {
            // Does nothing after detach, when mainActivity has been cleared.
            mainActivity.showHomeBaseFragment(baseFragment);
        }
    }

    @Override
    public void setCurrCityNameText(String city_name_str) {
        // A null or empty name shows a fixed default city name instead of blank text.
        city_name.setText(TextUtils.isEmpty(city_name_str) ? "北京" : city_name_str);
    }

    @Override
    public void refreshUIByLoginorLogout(boolean isLogin) {
        if (isLogin) {
            // Pending push marquee messages are cleared only on login; both login and logout
            // recheck the avatar red dot and redraw the avatar.
            mAHomeTitlePresenter.clearPushMarqueeMsgs();
        }
        checkMyHeadRedPoint();
        setUserHeadLeftImg();
    }

    public void checkMyHeadRedPoint() {
        if (mAHomeTitlePresenter != null) {
            mAHomeTitlePresenter.checkMyHeadRedPoint();
        }
    }

    @Override
    public void showMyHeadRedPoint(int show) {
        // show goes straight to setVisibility, so callers must pass View.VISIBLE, INVISIBLE or
        // GONE.
        redPoint.setVisibility(show);
    }

    @Override
    public void setGiftImgVisable(int visable) {
        togiftIv.setVisibility(visable);
    }

    @Override
    public void showGiftImg(String imgUrlLocalPath) {
        // The icon is made visible before the image arrives; if loading fails, whatever bitmap it
        // had before stays in place.
        setGiftImgVisable(View.VISIBLE);
        ImageLoader.getInstance().loadImage(imgUrlLocalPath, new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                super.onLoadingComplete(imageUri, view, loadedImage);
                togiftIv.setImageBitmap(loadedImage);
            }
        });
    }

    @Override
    public boolean hasMainPageView() {
        // isShown is true only when the icon and all its ancestors are visible and attached, so a
        // hidden parent makes this false even if the icon itself is VISIBLE.
        if (togiftIv.isShown()) return true;
        else return false;
    }

    /**
     * One-shot suppression flag: setting it false makes the next showDiscoverFragment call do
     * nothing except reset it to true.
     */
    boolean showDiscoverFragment = true;

    public void setShowDiscoverFragment(boolean showDiscoverFragment) {
        this.showDiscoverFragment = showDiscoverFragment;
    }

    @Override
    public void showDiscoverFragment(final Bundle bundle) {
        if (!showDiscoverFragment) {
            showDiscoverFragment = true;
            return;
        }
        // Nothing is shown when isNotificationEnabled reports false.
        if (!isNotificationEnabled()) return;
        // Runs 300ms later on a Handler bound to the calling thread's looper. By then the fragment
        // may be detached, so the activity is checked again, and nothing is shown unless its
        // isWakeUp flag is set.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mainActivity == null) return;
                if (!mainActivity.isWakeUp) return;
                DiscoveryMainActivity discoveryMainActivity = new DiscoveryMainActivity();
                discoveryMainActivity.setArguments(bundle);
                // The slide-from-bottom enter transition is applied only on API 19 and above;
                // older devices add the fragment without it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                    Transition transition = TransitionInflater.from(mainActivity).inflateTransition(R.transition.slide_from_bottom);
                    discoveryMainActivity.setEnterTransition(transition);
                }
                if (getChildFragmentManager() != null && !mainActivity.isFinishing()) {
                    // Added without a container under the tag discovery, which
                    // hideDiscoveryMainActivity uses to find it. commitAllowingStateLoss avoids an
                    // exception if state was already saved when the delay ends, but the change is
                    // then lost on restore.
                    getChildFragmentManager().beginTransaction().add(discoveryMainActivity, "discovery").commitAllowingStateLoss();
                }

            }
        }, 300);
    }


    public void hideDiscoveryMainActivity() {
        if (getChildFragmentManager() != null && mainActivity != null && !mainActivity.isFinishing()) {
            // Removes the fragment only when it is found and visible; an instance that is added
            // but not visible stays.
            Fragment discoveryMainActivity = getChildFragmentManager().findFragmentByTag("discovery");
            if (discoveryMainActivity != null && discoveryMainActivity.isVisible()) {
                getChildFragmentManager().beginTransaction().remove(discoveryMainActivity).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void setMarketPushCenterView(List<HomeNotificationEntity> qtConfigViewCaches, HomeNotificationEntity splashResult) {
        if (getActivity() == null) return;
        FragmentManager manager = getActivity().getSupportFragmentManager();
        if (manager == null) return;
        // Looks up the notification fragment in the activity's fragment manager, not this
        // fragment's child manager, by the tag HOME_NOTIFY_TAG.
        HomeNotificationFragment fragment = (HomeNotificationFragment) manager.findFragmentByTag("HOME_NOTIFY_TAG");
        fragment.setMarketPushCenterView(qtConfigViewCaches, splashResult);
    }

    @Override
    public void setBusinessBarRedPoint(boolean isShow) {
        if (allMenuOpenBtn != null) {
            allMenuOpenBtn.setShowPoint(isShow);
        }
    }

    @Override
    public void smoothBusinessBar(int i) {
        // Indices at or beyond the child count are ignored.
        if (i < ll_title_menu.getChildCount()) {
            final TextView view = (TextView) ll_title_menu.getChildAt(i);
            // Waits for the tab's next layout so its left edge and measured width are final, then
            // removes itself so the scroll runs once, using the same centring formula as
            // selectTitle. With no layout change there is no scroll.
            view.addOnLayoutChangeListener(new View.OnLayoutChangeListener() {
                @Override
                public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                    view.removeOnLayoutChangeListener(this);
                    if (view != null) {
                        int width = left + view.getMeasuredWidth() / 2 - screenWidth / 2 + UIUtils.dip2px(getActivity(), 15);
                        hsv_title_layout.smoothScrollTo(width, 0);

                    }
                }
            });
        }
    }

    @Override
    public void setLayout(int size) {
        TextView textView;
        TextView textView02;
        // Two tabs share the leftover width in three gaps. Example: a 1080px screen with text
        // widths 100 and 140 gives d = 840 / 3 = 280; the first tab gets 280 minus 15dp on the
        // left and 140 on the right, the second 140 on the left and 280 minus the open-all
        // button's width on the right. Any other size leaves padding as it is.
        if (size == 2) {
            textView = (TextView) ll_title_menu.getChildAt(0);
            textView02 = (TextView) ll_title_menu.getChildAt(1);
            Rect rect1 = new Rect();
            Rect rect2 = new Rect();
            textView.getPaint().getTextBounds(textView.getText().toString(), 0, textView.getText().toString().length(), rect1);
            textView02.getPaint().getTextBounds(textView02.getText().toString(), 0, textView02.getText().toString().length(), rect2);
            int d = (screenWidth - rect1.width() - rect2.width()) / 3;
            textView.setPadding(d - UIUtils.dip2px(mainActivity, 15), 0, d / 2, 0);
            textView02.setPadding(d / 2, 0, d - allMenuOpenBtn.getWidth(), 0);
        } else if (size == 3) {
            textView = (TextView) ll_title_menu.getChildAt(0);
            textView02 = (TextView) ll_title_menu.getChildAt(1);
            TextView textView03 = (TextView) ll_title_menu.getChildAt(2);
            Rect rect1 = new Rect();
            Rect rect2 = new Rect();
            Rect rect3 = new Rect();

            textView.getPaint().getTextBounds(textView.getText().toString(), 0, textView.getText().toString().length(), rect1);
            textView02.getPaint().getTextBounds(textView02.getText().toString(), 0, textView02.getText().toString().length(), rect2);
            textView03.getPaint().getTextBounds(textView03.getText().toString(), 0, textView03.getText().toString().length(), rect3);
            int d = (screenWidth - rect1.width() - rect2.width() - rect3.width()) / 4;
            textView.setPadding(d - UIUtils.dip2px(mainActivity, 15), 0, d / 2, 0);
            textView02.setPadding(d / 2, 0, d / 2, 0);
            textView03.setPadding(d / 2, 0, d - allMenuOpenBtn.getWidth(), 0);

        } else if (size == 4) {
            textView = (TextView) ll_title_menu.getChildAt(0);
            textView02 = (TextView) ll_title_menu.getChildAt(1);
            TextView textView03 = (TextView) ll_title_menu.getChildAt(2);
            TextView textView04 = (TextView) ll_title_menu.getChildAt(3);
            Rect rect1 = new Rect();
            Rect rect2 = new Rect();
            Rect rect3 = new Rect();
            Rect rect4 = new Rect();

            textView.getPaint().getTextBounds(textView.getText().toString(), 0, textView.getText().toString().length(), rect1);
            textView02.getPaint().getTextBounds(textView02.getText().toString(), 0, textView02.getText().toString().length(), rect2);
            textView03.getPaint().getTextBounds(textView03.getText().toString(), 0, textView03.getText().toString().length(), rect3);
            textView04.getPaint().getTextBounds(textView04.getText().toString(), 0, textView04.getText().toString().length(), rect4);

            int d = (screenWidth - rect1.width() - rect2.width() - rect3.width() - rect4.width()) / 5;
            textView.setPadding(d - UIUtils.dip2px(mainActivity, 15), 0, d / 2, 0);
            textView02.setPadding(d / 2, 0, d / 2, 0);
            textView03.setPadding(d / 2, 0, d / 2, 0);
            if (d >= allMenuOpenBtn.getWidth())
                textView04.setPadding(d / 2, 0, d - allMenuOpenBtn.getWidth(), 0);
            else
                textView04.setPadding(d / 2, 0, UIUtils.dip2px(mainActivity, 15), 0);
        }
    }


    @Override
    public void goToVideo() {
        // Launched with the fragment's context; selectTitle reaches it for tabs whose open type is
        // 5.
        startActivity(new Intent(getContext(), VideoListActivity.class));
    }


    //----------------------------------------------click call back -----------------------------------------------

    @Override
    public void setUserHeadLeftImg() {
        //设置图像信息
        if (UserCenter.getInstance().isLogin()
                && UserCenter.getInstance().getUserInfoFromDB() != null
                && !TextUtils.isEmpty(UserCenter.getInstance().getUserInfoFromDB().getHead_image())) {
            // Used only when the user is logged in and the stored profile has a head image: the
            // image is drawn circular with memory and disk caching. The listener callbacks are
            // empty, so a failed load leaves the previous image.
            DisplayImageOptions options = new DisplayImageOptions.Builder().cacheOnDisk(true).cacheInMemory(true).displayer(new YDBitmapDisplayerCircleImageview()).build();
            ImageLoader.getInstance().displayImage(UserCenter.getInstance().getUserInfoFromDB().getHead_image(), toMyIv, options, new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String s, View view) {
                }

                @Override
                public void onLoadingFailed(String s, View view, FailReason failReason) {
                }

                @Override
                public void onLoadingComplete(String s, View view, Bitmap bitmap) {
                }

                @Override
                public void onLoadingCancelled(String s, View view) {
                }
            });
        } else {
            // Without a usable head image the activity redraws its own user icon; skipped after
            // detach.
            if (mainActivity != null)
                mainActivity.updateMapUserIcon();
        }
    }

    @Override
    public void onClick(View v) {
        // Reports the click to the GrowingIO agent before dispatching on the view id.
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            default:
                break;
            // Multi-click guard first, then analytics and clearing the guide red dot; logged-in
            // users get the drawer, others are sent to the login screen through the message bus
            // with a push-in transition.
            case R.id.icon_my_layout:
                if (UIUtils.isMultiClick()) {
                    return;
                }
                MobclickAgent.onEvent(mainActivity, "hp_my");
                if (getActivity() != null) {
                    Eganalytics.getStatisticalData(getActivity(), "my", "Home", "home_home_my_click", "home", "click");
                }
                GuideViewShared.offRedPoint(mainActivity);
                if (UserCenter.getInstance().isLogin()) {
                    mainActivity.openDrawer();
                } else {
                    LeMessageManager.getInstance().dispatchMessage(new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new VerificationLoginActivityConfig(mainActivity)));
                    mainActivity.overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
                }
                break;
            case R.id.image_right:
                if (getActivity() != null) {
                    Eganalytics.getStatisticalData(getActivity(), "GiftBox", "Home", "home_Home_GiftBox_click", "home", "click");
                }
                mAHomeTitlePresenter.openInGiftFragment();
                break;
            // The analytics event is recorded before the multi-click guard, so rapid repeat taps
            // are still counted while only the first opens the city picker.
            case R.id.ll_middle:
                if (getActivity() != null) {
                    Eganalytics.getStatisticalData(getActivity(), "CityChoose", "Home", "home_Home_CityChoose_click", "home", "click");
                }
                if (UIUtils.isMultiClick()) {
                    return;
                }
                selectYDCity();
                MobclickAgent.onEvent(getContext(), "hp_city");
                break;
            // The popup is built on first use; it is shown only when the presenter has at least
            // one tab, but the analytics event fires either way.
            case R.id.order_type_menu_all_open_btn:
                if (allMenuPop == null) initAllBusinessMenuPop();
                if (mAHomeTitlePresenter.getCityOrderShortDataList() != null && mAHomeTitlePresenter.getCityOrderShortDataList().size() > 0) {
                    allMenuPop.update(mAHomeTitlePresenter.getCityOrderShortDataList());
                    allMenuPop.show(order_type_menu_layout);
                }
                MobclickAgent.onEvent(mainActivity, "hp_all_firm");
                break;
        }
    }

    private void initAllBusinessMenuPop() {
        // A popup item tap replays a click on the tab at the same position, so selection goes
        // through the same selectTitle path; positions beyond the current tab count are ignored.
        allMenuPop = new AllBusinessMenuPop(getActivity(), new OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
                if (pos < ll_title_menu.getChildCount()) {
                    MobclickAgent.onEvent(mainActivity, "hp_all_firm_select", "" + ((TextView) ll_title_menu.getChildAt(pos)).getText());
                    ll_title_menu.getChildAt(pos).performClick();
                }
            }
        });
        // Data is set here and again on every open in onClick, so the first open sets it twice.
        allMenuPop.update(mAHomeTitlePresenter.getCityOrderShortDataList());
        //关联动画效果
        allMenuPop.setRelatedAnimationCall(new AllBusinessMenuPop.RelatedAnimationCall() {
            @Override
            public Animator getShowAnimator() {
                return menuAction.getShowMenuAnimator();
            }

            @Override
            public Animator getDismissAnimator() {
                return menuAction.getDismissMenuAnimator();
            }
        });
    }

    public void selectYDCity() {
        Intent intent = new Intent(mainActivity, SelectCityZCActivity.class);
        intent.putExtra("City_from", 7);
        mainActivity.startActivity(intent);
        mainActivity.overridePendingTransition(R.anim.anim_push_in, R.anim.anim_push_out);
    }


    /**
     * 是否打开通知栏
     */
    public boolean isNotificationEnabled() {
        // Returns true at once unless the activity was started with from equal to SlideActivity
        // and has not yet shown its notification, so the real permission check runs only in that
        // case; a null intent also falls through to the check.
        if(mainActivity.getIntent() != null){
            String from = mainActivity.getIntent().getStringExtra("from");
            if (from == null || !from.equals("SlideActivity") || mainActivity.isShowNotifyed) {
                return true;
            }
        }

        // From API 19 the notification op is read through reflection: checkOpNoThrow(op, uid,
        // package) is invoked on AppOpsManager with op taken from the static OP_POST_NOTIFICATION
        // field, and only MODE_ALLOWED counts as enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            AppOpsManager mAppOps = (AppOpsManager) mainActivity.getApplication().getSystemService(Context.APP_OPS_SERVICE);
            ApplicationInfo appInfo = mainActivity.getApplication().getApplicationInfo();
            String pkg = mainActivity.getApplication().getApplicationContext().getPackageName();
            int uid = appInfo.uid;

            Class appOpsClass = null;
            try {
                appOpsClass = Class.forName(AppOpsManager.class.getName());
                Method checkOpNoThrowMethod = appOpsClass.getMethod(CHECK_OP_NO_THROW, Integer.TYPE, Integer.TYPE,
                        String.class);
                Field opPostNotificationValue = appOpsClass.getDeclaredField(OP_POST_NOTIFICATION);

                // The field is static, so the object passed to get is ignored.
                int value = (int) opPostNotificationValue.get(Integer.class);
                return ((int) checkOpNoThrowMethod.invoke(mAppOps, value, uid, pkg) == AppOpsManager.MODE_ALLOWED);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // Any reflection failure, such as the method or field being absent, is logged and
            // treated as disabled.
            return false;
        } else {

            // Before API 19 notifications are taken as enabled.
            return true;
        }
    }

    /**
     * Names of the AppOpsManager method and field that isNotificationEnabled looks up by
     * reflection.
     */
    private static final String CHECK_OP_NO_THROW = "checkOpNoThrow";
    private static final String OP_POST_NOTIFICATION = "OP_POST_NOTIFICATION";


    /**
     * These four getters give MenuAction the views it animates when the all-business menu opens
     * and closes.
     */
    @Override
    public View getCommonMenuLayout() {
        return commonMenuLayout;
    }

    @Override
    public View getAllMenuOpenBtn() {
        return allMenuOpenBtn;
    }

    @Override
    public View getAllMenuTitle() {
        return allMenuTitle;
    }

    @Override
    public View getAllMenuClose() {
        return allMenuClose;
    }
}
