/*
 * Hosts the airport pickup and drop-off booking flow as two SlideFragment pages in a
 * NoScrollViewPager, selected through a two-sided switch. The two pages reference each other
 * through their counterpart fields. A LinkHelper, built from the city in the launching intent's
 * order, decides the text and action of the right-hand title button. setRightButton and
 * switchTitle can take that button over temporarily. Back presses pass through a chain: the
 * current page's pending back, the page's own back step, a static login-redirect flag, the pickup
 * page's sub-page, and finally finish. When the application enables it, a network monitor is shown
 * on lost connectivity, and its listener is registered on EventBus2 until onDestroy.
 */
package com.zentafen.android.business.ordercar.flight;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.zentafen.android.BaseActivity2;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.analytics.event.Tracker;
import com.zentafen.android.business.model.BusinessCommitOrderEntity;
import com.zentafen.android.business.ordercar.UserDecideActivity;
import com.zentafen.android.common.CommonWebViewActivity;
import com.zentafen.android.common.EventBus2;
import com.zentafen.android.common.NetStateMonitor;
import com.zentafen.android.common.netstate.NetStateListener;
import com.zentafen.android.utils.CommonUtils;
import com.zentafen.android.utils.LinkHelper;
import com.zentafen.android.utils.NetworkUtils;
import com.zentafen.android.view.NoScrollViewPager;
import com.zentafen.android.view.SwitchButtonView;

import java.util.ArrayList;

public class OrderCarPlaneActivity extends BaseActivity2 {

    /**
     * The title-bar back and right buttons; the right one's label, color, visibility and listener
     * change depending on link info and on callers of setRightButton.
     */
    protected ImageView backButton;
    protected TextView rightButton;
    LinkHelper linkHelper;

    private TextView titleView;
    SwitchButtonView switchButton;

    /**
     * Index 0 always holds the pickup page and index 1 the drop-off page; currentIndex points into
     * this list.
     */
    private ArrayList<SlideFragment> pages = new ArrayList<>();
    NoScrollViewPager pager;
    int currentIndex = 0;

    boolean swipeEnabled = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // 去除标题栏

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_ordercar_plane_slide_main);

        // Page tracking starts here and is ended in onBackPressed.
        Tracker.getInstance().onPageStart("place_on_order");

        // Order matters: linkHelper and the views must exist before refreshRightButton, and pages
        // must be filled before restoreCurrentPage indexes into them.
        initLinkHelper();
        initViews();
        setupPages(savedInstanceState);
        restoreCurrentPage();

        if (((ZentafenApplication) getApplicationContext())
                .isNetworkMonitorEnabled()) {
            checkNetwork();
            netListener = new NetStateListener(getNetMonitor());
            EventBus2.getInstance().register(netListener,
                    "net_state_change_slow");
        }
        refreshRightButton();

    }

    private void initViews() {
        com.umeng.analytics.MobclickAgent.onEvent(this, "hp_airport");
        backButton = (ImageView) findViewById(R.id.plane_slide_btn_left);
        rightButton = (TextView) findViewById(R.id.plane_slide_btn_right);
        backButton.setOnClickListener(new PlaneBackListener(this));

        titleView = (TextView) findViewById(R.id.middle_text_title);
    }

    @SuppressWarnings("deprecation")
    public void refreshRightButton() {
        // Without link info the button is hidden but still takes up layout space (INVISIBLE), and
        // its text is cleared.
        if (linkHelper == null || linkHelper.getLinkInfo() == null) {
            rightButton.setTextColor(getResources().getColor(R.color.red));
            rightButton.setVisibility(View.INVISIBLE);
            rightButton.setText("");
            return;
        }

        // The link's own text is used when present; otherwise a fixed string resource is shown.
        if (!TextUtils.isEmpty(linkHelper.getLinkInfo().getLink_text())) {
            rightButton.setText(linkHelper.getLinkInfo().getLink_text());
        } else {
            rightButton.setText(R.string.transaction_details);
        }

        rightButton.setTextColor(getResources().getColor(R.color.cor_49a1ec));
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setOnClickListener(new PlaneRightListener(this));
    }

    public String getCityFromIntent() {
        Intent intent = getIntent();
        // Returns an empty string when the intent carries no order or the order is null.
        String city = "";
        if (intent.hasExtra("_order_data_key")) {
            BusinessCommitOrderEntity order = (BusinessCommitOrderEntity) intent
                    .getSerializableExtra("_order_data_key");
            if (order != null) {
                city = order.city;
            }
        }

        return city;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (linkHelper != null) {
            linkHelper.onWindowFocusChanged(hasFocus);
        }
    }

    public LinkHelper getLinkHelper() {
        return linkHelper;
    }

    public void initLinkHelper() {
        linkHelper = new LinkHelper(this, getCityFromIntent(),
                7, false);
    }

    public void switchTitle(boolean enableSwitch, String title) {
        // crossFade fades the first view in and the second out. true brings titleView in, with an
        // optional new text; false brings the switch back and restores the link button.
        if (enableSwitch) {

            if (title != null) {

                this.titleView.setText(title);
            }
            crossFade(titleView, switchButton);
        } else {
            crossFade(switchButton, titleView);
            refreshRightButton();
        }
    }

    /**
     * Shows an OK button with the caller's listener. When disabled, refreshRightButton runs
     * afterwards, so if link info exists the button reappears with the link's label and listener.
     */
    public void setRightButton(boolean enableButton, View.OnClickListener listener) {
        if (rightButton != null) {
            rightButton.setTextColor(getResources().getColor(R.color.red));
            rightButton.setVisibility(enableButton ? View.VISIBLE : View.INVISIBLE);
            rightButton.setText(R.string.app_ok1);
            rightButton.setOnClickListener(listener);

            if (!enableButton) refreshRightButton();
        }
    }

    /**
     * Both alpha animations run together for 300 ms; SwitchAnimListener receives the two views for
     * handling when the animation ends.
     */
    @SuppressWarnings("deprecation")
    private void crossFade(final View view1, final View view2) {

        final ObjectAnimator animator1 = ObjectAnimator.ofFloat(view1, "alpha",
                0f, 1f);
        final ObjectAnimator animator2 = ObjectAnimator.ofFloat(view2, "alpha",
                1f, 0f);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.play(animator1).with(animator2);
        animatorSet.setDuration(300);
        animatorSet.addListener(new SwitchAnimListener(this, view1, view2));
        animatorSet.start();
    }

    private void setupPages(Bundle savedInstanceState) {
        SlideFragment restoredPickup = null;
        SlideFragment restoredDropoff = null;
        // After recreation the FragmentManager already holds the restored fragments, and
        // FragmentPagerAdapter reattaches those by tag. Reusing them keeps pages pointing at the
        // instances actually on screen.
        if (savedInstanceState != null) {
            for (Fragment f : getSupportFragmentManager().getFragments()) {
                if (f instanceof PickupFragment) {
                    restoredPickup = (SlideFragment) f;
                } else if (f instanceof DropoffFragment) {
                    restoredDropoff = (SlideFragment) f;
                }
            }
        }
        pages.add(restoredPickup != null ? restoredPickup : PickupFragment.create());
        pages.add(restoredDropoff != null ? restoredDropoff : DropoffFragment.create());
        // Each page gets a reference to the other, so each can reach its counterpart directly.
        pages.get(0).counterpart = pages.get(1);
        pages.get(1).counterpart = pages.get(0);

        pager = (NoScrollViewPager) findViewById(R.id.plane_slide_page);
        PlanePagerAdapter adapter = new PlanePagerAdapter(
                getSupportFragmentManager(), pages);
        pager.setAdapter(adapter);
        pager.setOnPageChangeListener(new PageChangeListener(this));
        setupSwitch();
    }

    private void setupSwitch() {
        switchButton = (SwitchButtonView) findViewById(R.id.plane_slide_switch_btn);
        switchButton.setLeftTitle("接机");
        switchButton.setRightTitle("送机");
        SwitchClickListener listener = new SwitchClickListener(this);
        switchButton.setSwitchClickListener(listener);
    }

    private void restoreCurrentPage() {
        // The page comes from the intent extra when present, otherwise the current index. The
        // extra must be 0 or 1, since pages.get throws for any other index.
        int newSelection = currentIndex;

        Intent intent = getIntent();
        if (intent != null && intent.hasExtra("_current_frag_key")) {
            newSelection = intent.getIntExtra(
                    "_current_frag_key", currentIndex);
            pages.get(newSelection).initialShown = true;
        }

        ViewTreeObserver vto = getWindow().getDecorView()
                .getViewTreeObserver();
        // The actual page switch is deferred to a global layout listener, so it happens once the
        // window has been laid out.
        vto.addOnGlobalLayoutListener(new LayoutReadyListener(this, newSelection));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent is required so that getIntent inside restoreCurrentPage sees the new intent
        // rather than the one that first launched the activity.
        setIntent(intent);
        restoreCurrentPage();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a request code of 17 with a result code of 17 forwards the returned "data" extra to
        // UserDecideActivity.
        if (requestCode == 17
                && resultCode == 17) {
            Intent intent = new Intent();
            intent.putExtra("data", data.getSerializableExtra("data"));
            intent.setClass(this, UserDecideActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void onBackPressed() {
        Tracker.getInstance().onPageEnd();

        navigateBack();
    }

    final void navigateBack() {
        // Handlers are tried in order and the first one that consumes the press stops the chain.
        // The static login-redirect flag is checked only when neither page handler acts.
        if (!handlePendingBack() && !handlePageBack()) {
            if (CommonWebViewActivity.loginRedirect) {
                // CLEAR_TOP with SINGLE_TOP returns to an existing CommonWebViewActivity instead
                // of stacking a new one. The flag is reset, so the redirect happens only once.
                Intent intent = new Intent(this, CommonWebViewActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                startActivity(intent);
                CommonWebViewActivity.loginRedirect = false;
                finish();
            } else if(!handleBackToPickup()) {
                finish();
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        CommonUtils.hideSoftKeyboard(this);
    }

    private boolean handleBackToPickup() {
        // Only the pickup page (index 0) can have a sub-page closed by back; the soft keyboard is
        // hidden along with it.
        if (currentIndex == 0) {
            PickupFragment pickup = (PickupFragment) pages.get(0);
            if (pickup.hasSubPage()) {
                pickup.closeSubPage();
                CommonUtils.hideSoftKeyboard(this);
                return true;
            }
        }
        return false;
    }

    private boolean handlePageBack() {
        // The size check protects the lookup in case currentIndex is beyond the list.
        if (pages != null && pages.size() > currentIndex) {
            SlideFragment page = pages.get(currentIndex);
            if (page.hasBackPage()) {
                page.goBackPage();
                return true;
            }
        }
        return false;
    }

    private boolean handlePendingBack() {
        if (pages != null && pages.size() > currentIndex) {
            SlideFragment page = pages.get(currentIndex);
            if (page.hasPendingBack()) {
                page.consumePendingBack();
                return true;
            }
        }
        return false;
    }

    private NetStateMonitor netMonitor;
    private NetStateListener netListener;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The monitor and the event-bus listener are released separately; the listener is
        // unregistered under the same event key used in onCreate.
        if (netMonitor != null) {
            netMonitor.release();
        }
        if (netListener != null) {
            EventBus2.getInstance().unregister(netListener,
                    "net_state_change_slow");
        }
    }

    /**
     * Created lazily; once monitoring is enabled it already exists, because constructing the
     * NetStateListener calls this method.
     */
    private NetStateMonitor getNetMonitor() {
        if (netMonitor == null) {
            netMonitor = new NetStateMonitor(this);
        }
        return netMonitor;
    }

    private void checkNetwork() {
        if (!NetworkUtils.isNetworkAvailable(this))
            getNetMonitor().show();
    }

    /**
     * FragmentPagerAdapter calls getItem only when no fragment is already attached for a position,
     * so the shared pages list is used only on a first creation.
     */
    private class PlanePagerAdapter extends androidx.fragment.app.FragmentPagerAdapter {

        private ArrayList<SlideFragment> pages;

        public PlanePagerAdapter(FragmentManager fm, ArrayList<SlideFragment> pages) {
            super(fm);
            this.pages = pages;
        }

        @Override
        public int getCount() {
            return pages == null ? 0 : pages.size();
        }

        @Override
        public Fragment getItem(int position) {
            return getPage(position);
        }

        public SlideFragment getPage(int position) {
            return pages == null ? null : pages.get(position);
        }
    }
}
