/*
 * Shows the user's membership level page: a level card, a paged grid of level rights with a dot
 * indicator, a start date, and a flying-car graphic whose height reflects total mileage. onCreate
 * reads the signed-in user's mileage and start time, binds the views, draws any level info cached
 * in config, measures the screen and starts the rise animation. On the first resume it also asks
 * the server for level info through a callback. refreshViews rebuilds the pages and dots from
 * levelInfo. Clicks lead to back, share, the rules page, or a right's detail page in a web view.
 */
package com.zentafen.android.my;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.graphics.drawable.Animatable;
import android.os.Bundle;
import androidx.viewpager.widget.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zentafen.android.BaseActivity2;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.adapter.PageViewAdapter;
import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.common.CommonWebViewActivity;
import com.zentafen.android.login.VerificationLoginActivity;
import com.zentafen.android.model.LevelRights;
import com.zentafen.android.model.UserLevelInfo;
import com.zentafen.android.my.share.ShareData;
import com.zentafen.android.net.api.Http;
import com.zentafen.android.my.view.FlameView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.json.JSONException;

public class UserLevelExplainActivity extends BaseActivity2 implements ViewPager.OnPageChangeListener, View.OnClickListener {

    private ImageView levelBgImage;
    TextView chinaNameView;
    TextView enNameView;
    TextView growthValueView;
    TextView growthGradeTipsView;
    ImageView cardImage;
    View shareView;
    ViewPager viewPager;

    /**
     * Shows the start date with a small label beneath it; hidden when no create time is known.
     */
    TextView sailDateView;

    ImageView flyCarImage;
    TextView kmView;
    TextView mileageView;
    FlameView flameView;

    /**
     * One indicator per rights page, rebuilt by initDots; currentDot indexes the focused one.
     */
    private ImageView[] dotViews;
    private int currentDot;

    PageViewAdapter pagerAdapter;

    UserLevelInfo levelInfo;

    final String logTag = "UserLevelExplainActivity";

    /**
     * Page views shown by the pager; fillLevelInfo clears and refills this list, and refreshViews
     * hands it back to the adapter.
     */
    ArrayList<View> pageViews = new ArrayList<View>();

    /**
     * Number of rights pages, four rights per page; selectDot uses it as its upper bound.
     */
    int pageCount = 1;
    /**
     * Makes the network fetch run only on the first onResume of this instance, not each time the
     * user comes back.
     */
    boolean firstResume = true;
    /**
     * Set to false once a cached level record parses to a non-null object.
     */
    boolean levelInfoMissing = true;
    ObjectAnimator flyCarAnimator;
    ObjectAnimator kmViewAnimator;
    ObjectAnimator mileageAnimator;
    ValueAnimator kmAnimator;
    Point screenSize;

    /**
     * Seconds-since-epoch string from the user record, scaled to milliseconds in fillLevelInfo.
     */
    String totalKm;
    String createTime;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_pageview_mian);

        BusinessMyEntity userInfo = BusinessMyEntity.getUserInfo();
        if (userInfo != null) {
            this.totalKm = userInfo.total_km;
            this.createTime = userInfo.create_time;
        }

        this.initViews();
        readCachedLevelInfo();

        // Must run before animateKmProgress, which scales every y position by screenSize.y.
        WindowManager wm = getWindowManager();
        screenSize = new Point();
        wm.getDefaultDisplay().getSize(screenSize);

        // totalKm may be null when no user record exists, in which case nothing animates.
        animateKmProgress(totalKm);
    }

    public void initViews() {

        findViewById(R.id.back).setOnClickListener(this);
        findViewById(R.id.level_explain).setOnClickListener(this);

        levelBgImage = (ImageView) this.findViewById(R.id.activity_level_bg);
        // Loads the page background through the image loader's drawable scheme so it is decoded
        // and cached like remote images.
        ImageLoader.getInstance().displayImage("drawable://2130837508", levelBgImage);

        shareView = findViewById(R.id.share);
        shareView.setOnClickListener(this);

        chinaNameView = (TextView) findViewById(R.id.chinaName);
        enNameView = (TextView) findViewById(R.id.enName);
        growthValueView = (TextView) findViewById(R.id.growh_value);
        growthGradeTipsView = (TextView) findViewById(R.id.growh_grade_tips);
        cardImage = (ImageView) findViewById(R.id.card_img);

        viewPager = (ViewPager) findViewById(R.id.viewpage);
        // The adapter starts with the still-empty list; refreshViews supplies the filled pages
        // later.
        pagerAdapter = new PageViewAdapter(pageViews);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOnPageChangeListener(this);

        flyCarImage = (ImageView) findViewById(R.id.img_flycar);
        // The flying-car image's drawable must be Animatable, or this cast fails; it runs its
        // frame animation for as long as the page is shown.
        Animatable frameAvatar = (Animatable) flyCarImage.getDrawable();
        frameAvatar.start();

        sailDateView = (TextView) findViewById(R.id.tv_sail_date);
        kmView = (TextView) findViewById(R.id.tv_km);
        mileageView = (TextView) findViewById(R.id.tv_mileage);

        flameView = (FlameView) findViewById(R.id.flame);
    }

    /**
     * Moves the car and the two mileage labels up by an amount that grows with km, while a value
     * animator counts up to km, all within 2 seconds. km must be a decimal integer string, since
     * Integer.valueOf throws otherwise.
     */
    public void animateKmProgress(String km) {
        if (!TextUtils.isEmpty(km)) {
            int kmInt = Integer.valueOf(km);
            // how far the views rise, in units of a 1920px-high screen
            int rise;
            // Each band is linear in km, so the rise is continuous at 500 (265) and at 40000
            // (30000/81 + 690 = 1060, the cap). For example, 5000 km gives (5000 − 500)/22 = 204
            // (integer division) + 265 = 469; 20000 km gives 10000/81 = 123 + 690 = 813.
            if (kmInt > 0 && kmInt < 501) {
                rise = 265;
            } else if (kmInt > 500 && kmInt < 10001) {
                kmInt -= 500;
                rise = kmInt / 22 + 265;
            } else if (kmInt > 10000 && kmInt < 40001) {
                kmInt -= 10000;
                rise = kmInt / 81 + 690;
            } else if (kmInt == 0) {
                kmView.setVisibility(View.GONE);
                mileageView.setVisibility(View.GONE);
                rise = 0;
            } else {
                rise = 1060;
            }

            // Labels start invisible whenever there is movement to show.
            if (rise != 0) {
                kmView.setVisibility(View.INVISIBLE);
                mileageView.setVisibility(View.INVISIBLE);
            }

            // Animates an int up to the full km value; KmValueListener receives each step.
            kmAnimator = ValueAnimator.ofInt(Integer.valueOf(km));
            kmAnimator.addUpdateListener(new KmValueListener(this));

            // Positions are written in 1920-high units and scaled to the real screen: on a 1920px
            // screen with rise 469, the km label moves from y = 1580 to 1111.
            kmViewAnimator = ObjectAnimator.ofFloat(kmView, "y", screenSize.y * 1580 / 1920.0f, (1580 - rise) * screenSize.y / 1920.0f);
            kmViewAnimator.addUpdateListener(new KmTextListener(this));

            mileageAnimator = ObjectAnimator.ofFloat(mileageView, "y", screenSize.y * 1630 / 1920.0f, (1630 - rise) * screenSize.y / 1920.0f);
            flyCarAnimator = ObjectAnimator.ofFloat(flyCarImage, "y", screenSize.y * 1400 / 1920.0f, (1400 - rise) * screenSize.y / 1920.0f);
            flyCarAnimator.addUpdateListener(new FlyCarListener(this));

            AnimatorSet bouncer = new AnimatorSet();

            // All four animators start together, and the set's 2000 ms duration overrides each
            // one's own.
            bouncer.play(flyCarAnimator).with(kmAnimator).with(kmViewAnimator).with(mileageAnimator);

            bouncer.setDuration(2000);
            bouncer.start();
        }
    }

    /**
     * Entry point for other screens: signed-out users go to the login screen instead. CLEAR_TOP
     * with SINGLE_TOP reuses a login screen already on the back stack rather than stacking a new
     * one.
     */
    public static void start2(Activity activity) {
        Intent intent = new Intent();
        if (!ZentafenApplication.getInstance().getConfig().getUserLogin()) {
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.setClass(activity, VerificationLoginActivity.class);
            activity.startActivity(intent);
        } else {

            intent.setClass(activity, UserLevelExplainActivity.class);
            activity.startActivity(intent);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (this.firstResume) {
            // The fetch runs after readCachedLevelInfo has already drawn any cached data, so the
            // page shows something before the server answers.
            loadLevelInfo();
            this.firstResume = false;
        }
    }

    public View createPageView() {
        LayoutInflater inflater = this.getLayoutInflater();
        // Inflated with no parent; the pager adds it to its own container when the page is
        // displayed.
        View pageView = inflater.inflate(R.layout.view_pageview, null);
        return pageView;
    }

    /**
     * Draws the start date, then either clears the level views or fills the card, texts and rights
     * pages from levelInfo. It sets pageCount and pageViews, which refreshViews then passes to the
     * dots and adapter.
     */
    public void fillLevelInfo() {
        if (!TextUtils.isEmpty(createTime)) {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd");
            long createLong = Long.valueOf(createTime);
            // createTime holds seconds; Date takes milliseconds.
            Date date = new Date(createLong * 1000);


            String formatTime = sdf.format(date);
            String sailBegin = formatTime + "\n启航";
            SpannableString spannedString = new SpannableString(sailBegin);
            // The spans rely on fixed lengths: "yyyy.MM.dd" gives 10 characters, then the newline
            // and the two-character label fill 10 to 13. The date is white; the label is 60% size
            // and gray.
            spannedString.setSpan(new ForegroundColorSpan(0xFFFFFFFF), 0, 10, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannedString.setSpan(new RelativeSizeSpan(0.6f), 10, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            spannedString.setSpan(new ForegroundColorSpan(0xFF7C7C7C), 10, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            sailDateView.setText(spannedString);

        } else {
            sailDateView.setVisibility(View.GONE);
        }


        // With no level info, the texts are blanked, sharing is hidden, and the silver card is
        // shown.
        if (this.levelInfo == null) {
            this.pageViews.clear();
            growthValueView.setText("");
            enNameView.setText("");
            growthGradeTipsView.setText("");
            chinaNameView.setText("");
            shareView.setVisibility(View.GONE);
            findViewById(R.id.growh_text_tips).setVisibility(View.INVISIBLE);
            cardImage.setImageResource(R.drawable.card_silver_default_bg);
        } else {

            if (this.levelInfo.getShareInfo() == null) {
                shareView.setVisibility(View.GONE);
            }

            int drawableId = 0;
            // Level ids 2, 3 and 4 pick gold, platinum and diamond placeholders. Any other id uses
            // silver. The chosen image is shown while the URL is empty or fails to load.
            if (this.levelInfo.getLevel_id() == 2) {
                drawableId = R.drawable.card_gold_default_bg;
            } else if (this.levelInfo.getLevel_id() == 3) {
                drawableId = R.drawable.card_platinum_default_bg;
            } else if (this.levelInfo.getLevel_id() == 4) {
                drawableId = R.drawable.card_diamond_default_bg;
            } else {
                drawableId = R.drawable.card_silver_default_bg;
            }

            DisplayImageOptions options = new DisplayImageOptions.Builder()
                    .showImageForEmptyUri(drawableId)
                    .showImageOnFail(drawableId)
                    .cacheInMemory(true)
                    .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                    .cacheOnDisc(true)
                    .build();
            ImageLoader.getInstance().displayImage(this.levelInfo.getLevel_bg_image(), cardImage, options);
            findViewById(R.id.growh_text_tips).setVisibility(View.VISIBLE);
            // Concatenating with "" turns a null name into the text "null" instead of passing null
            // to setText.
            chinaNameView.setText(this.levelInfo.getLevel_name() + "");
            enNameView.setText(this.levelInfo.getLevel_en_name() + "");
            growthValueView.setText(this.levelInfo.getGrowth_points() + "");
            growthGradeTipsView.setText(this.levelInfo.getGrowth_points_desc());

            // Ceiling of rights / 4: 9 rights give 3 pages, and the third page's slots 9 to 11 are
            // hidden by bindPowerItem. Zero rights give zero pages.
            pageCount = this.levelInfo.getMlistInfos().size() % 4 == 0 ? this.levelInfo.getMlistInfos().size() / 4
                    : this.levelInfo.getMlistInfos().size() / 4 + 1;
            this.pageViews.clear();
            for (int i = 0; i < pageCount; i++) {
                View pageView = createPageView();

                // Each page layout holds four slots, and slot k on page i shows right 4·i + k.
                View power0View = pageView.findViewById(R.id.power_0);
                bindPowerItem(power0View, 4 * i + 0, this.levelInfo.getMlistInfos().size());
                View power1View = pageView.findViewById(R.id.power_1);
                bindPowerItem(power1View, 4 * i + 1, this.levelInfo.getMlistInfos().size());
                View power2View = pageView.findViewById(R.id.power_2);
                bindPowerItem(power2View, 4 * i + 2, this.levelInfo.getMlistInfos().size());
                View power3View = pageView.findViewById(R.id.power_3);
                bindPowerItem(power3View, 4 * i + 3, this.levelInfo.getMlistInfos().size());

                this.pageViews.add(pageView);
            }
        }
    }

    /**
     * Fills one rights slot, or hides it when index is past the end of the list or the entry is
     * null. The detail URL is stored under R.id.tip for onClick to read. Any exception is printed
     * and leaves the slot as it was.
     */
    public void bindPowerItem(View powerView, int index, int total) {
        try {
            if (index < total) {
                LevelRights rights = this.levelInfo.getMlistInfos().get(index);
                if (rights == null) {
                    powerView.setVisibility(View.INVISIBLE);
                } else {
                    TextView nameView = (TextView) powerView.findViewById(R.id.power_name);
                    TextView tipsView = (TextView) powerView.findViewById(R.id.power_tip);
                    ImageView imgView = (ImageView) powerView.findViewById(R.id.power_img);

                    // Owned rights use the colored logo and light text; others use the gray logo
                    // and gray text.
                    if (rights.getIs_has()) {
                        ImageLoader.getInstance().displayImage(rights.getLogo(), imgView);
                        nameView.setTextColor(getResources().getColor(R.color.light_level));
                        tipsView.setTextColor(getResources().getColor(R.color.gray_level));
                    } else {
                        ImageLoader.getInstance().displayImage(rights.getGray_logo(), imgView);
                        nameView.setTextColor(getResources().getColor(R.color.gray_level2));
                        tipsView.setTextColor(getResources().getColor(R.color.gray_level2));
                    }
                    nameView.setText(rights.getTitle());
                    tipsView.setText(rights.getSubtitle());
                    powerView.setTag(R.id.tip, rights.getDesc_url());
                    powerView.setOnClickListener(this);
                }
            } else {
                powerView.setVisibility(View.INVISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Rebuilds the indicator row with one dot per page and focuses the first. With size 0 it
     * returns at once, leaving the earlier dots and currentDot as they were.
     */
    private void initDots(int size) {
        if (size == 0) {
            return;
        }

        LinearLayout dotLayout = (LinearLayout) findViewById(R.id.dots);
        dotLayout.removeAllViews();

        dotViews = new ImageView[size];
        for (int i = 0; i < size; i++) {
            dotViews[i] = new ImageView(this);
            dotViews[i].setImageResource(R.drawable.rights_page_indicator_unfocused);
            dotViews[i].setPadding(5, 0, 5, 5);
            dotViews[i].setScaleType(ImageView.ScaleType.FIT_XY);
            dotLayout.addView(dotViews[i]);
        }

        currentDot = 0;
        if (dotViews.length > 0) {
            dotViews[currentDot].setImageResource(R.drawable.rights_page_indicator_focused);
        }
    }

    /**
     * Ignores positions outside 0 to pageCount−1 and repeats of the focused page, so it only swaps
     * images on a real change.
     */
    private void selectDot(int position) {
        if (position < 0 || position > pageCount - 1 || currentDot == position) {
            return;
        }

        dotViews[currentDot].setImageResource(R.drawable.rights_page_indicator_unfocused);
        currentDot = position;
        dotViews[currentDot].setImageResource(R.drawable.rights_page_indicator_focused);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        selectDot(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Requests level info from the server; LevelInfoCallback receives the result and holds a
     * reference to this activity.
     */
    public void loadLevelInfo() {
        if (this.levelInfoMissing) {
        }

        Http.get(this, false, new LevelInfoCallback(this));
    }

    /**
     * Parses the level info JSON kept in config into levelInfo and redraws. If nothing is stored,
     * the views keep their layout defaults. A parse that returns null still redraws, taking the
     * empty-level branch. A JSONException is printed and leaves the views untouched.
     */
    public void readCachedLevelInfo() {
        try {
            if (!(ZentafenApplication.getInstance().getConfig().getUserLevelInfo().equals(""))) {
                this.levelInfo = UserLevelInfo.getUserLevelInfoByJSONObject(NBSJSONObjectInstrumentation.init(ZentafenApplication.getInstance().getConfig().getUserLevelInfo()));
                if (this.levelInfo != null) {
                    this.levelInfoMissing = false;
                }
                refreshViews();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * fillLevelInfo must run first, because it sets pageCount and pageViews, which the dots and
     * adapter then use.
     */
    public void refreshViews() {
        fillLevelInfo();
        initDots(pageCount);
        if (this.pagerAdapter != null) {
            this.pagerAdapter.setPageViews(pageViews);
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.share:
                shareLevel();
                break;
            case R.id.level_explain:
                openRulesPage();
                break;
            case R.id.power_0:
            case R.id.power_1:
            case R.id.power_2:
            case R.id.power_3:
                // The tag was set by bindPowerItem to that right's detail URL. Hidden slots never
                // get this listener.
                String url = (String) v.getTag(R.id.tip);
                Intent intent = new Intent(this, CommonWebViewActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
                break;
        }
    }

    /**
     * Does nothing unless level info with share details is present. Otherwise it opens the share
     * screen with those details and slides it up from the bottom.
     */
    public void shareLevel() {
        if (this.levelInfo != null && this.levelInfo.getShareInfo() != null) {
            Intent it = new Intent();
            ShareData shareData = new ShareData(this.levelInfo.getShareInfo().getShare_title(),
                    this.levelInfo.getShareInfo().getShare_desc(), this.levelInfo.getShareInfo().getShare_icon(),
                    -1, this.levelInfo.getShareInfo().getShare_url());
            it.putExtra("share_data", shareData);
            it.setClass(this, ShareAppActivity.class);
            it.putExtra("source", "share_other");
            startActivity(it);
            this.overridePendingTransition(R.anim.push_up_in, 0);
        }
    }

    /**
     * Opens the fixed level-rules page in the shared web view screen.
     */
    public void openRulesPage() {
        Intent intent = new Intent(this, CommonWebViewActivity.class);
        intent.putExtra("url", "http://www.carservice.example/cms/page/grade-rules.html");
        startActivity(intent);
    }
}
