/*
 * Shows the member-level card at the bottom of the home page. setData stores a
 * HomeBottomActivityMemebersEntity and fills in the title, validity, monthly progress and order
 * count. It also loads the grade background and rebuilds a horizontal row of level-right tiles
 * from getLevel_right. Child views are looked up once in onFinishInflate, so the view must come
 * from a layout with those ids and setData must run after inflation. Tapping the card or any tile
 * dispatches MSG_ACTION_GO_ACTIVITY through LeMessageManager to open the same level page in a web
 * view, with the address chosen from EnvConfigHolder flags.
 */
package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zentafen.android.R;
import com.zentafen.android.apilib.entity.order.HomeBottomActivitiesEntity;
import com.zentafen.android.apilib.entity.order.HomeBottomActivityMemebersEntity;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.Utils.EnvConfigHolder;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.messagebus.configs.h5.CommonWebViewActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;

import java.util.List;

public class HomeBottomActivityMembersView extends LinearLayout implements View.OnClickListener {
    TextView tv_membershipTitle;
    TextView tv_membershipTitleBig;
    TextView tv_membershipExpires;
    TextView tv_membershipMore;
    LinearLayout linear;
    ProgressBar pb_membershipPb;
    ImageView iv_bg_membership;
    //点击区域
    LinearLayout ll_membership_container;
    ImageView iv_membershipback;
    TextView tv_membershipFinished;
    /**
     * Built by initImageLoader on every non-null setData and reused for the level-right logos, so
     * it stays null until the first such call.
     */
    private DisplayImageOptions options;
    private HomeBottomActivityMemebersEntity homeBottomActivityMemebersEntity;
    /**
     * Kept from whichever constructor ran; used to inflate tiles and to dispatch messages.
     */
    private Context context;
    /**
     * Holds the entity's getLevel_right reference from setUserInfo; initViewPager reads its size
     * but fetches each item through the entity again.
     */
    private List<HomeBottomActivitiesEntity.LevelRightBean> leveL_rightlist;



    /**
     * The one- and two-argument constructors chain down with attrs null and defStyleAttr -1, then
     * store context again after the chained call returns.
     */
    public HomeBottomActivityMembersView(Context context) {
        this(context, null);
        this.context = context;
    }

    public HomeBottomActivityMembersView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
        this.context = context;
    }

    public HomeBottomActivityMembersView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Binds children by id and makes ll_membership_container the only view routed to onClick;
        // the setOnClickListener call needs that id to exist in the layout.
        tv_membershipTitle = (TextView) findViewById(R.id.tv_membershipTitle);
        tv_membershipTitleBig = (TextView) findViewById(R.id.tv_membershipTitleBig);
        tv_membershipExpires = (TextView) findViewById(R.id.tv_membershipExpires);
        tv_membershipMore = (TextView) findViewById(R.id.tv_membershipMore);
        linear = (LinearLayout) findViewById(R.id.linear);
        pb_membershipPb = (ProgressBar) findViewById(R.id.pb_membershipPb);
        iv_bg_membership = (ImageView) findViewById(R.id.iv_bg_membership);
        iv_membershipback = (ImageView)findViewById(R.id.iv_membershipback);
        tv_membershipFinished = (TextView) findViewById(R.id.tv_membershipFinished);
        ll_membership_container = (LinearLayout) findViewById(R.id.ll_membership_container);
        ll_membership_container.setOnClickListener(this);


    }

    /**
     * Caches in memory and on disk, decodes RGB_565 with exact scaling, and shows the default head
     * icon for failed or empty URIs, then starts loading the grade background.
     */
    private void initImageLoader() {
        options = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.icon_user_head_login_my)
                .showImageForEmptyUri(R.drawable.icon_user_head_login_my)
                .resetViewBeforeLoading(false)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .build();
        ImageLoader.getInstance().displayImage(homeBottomActivityMemebersEntity.getGrade_background_image(), iv_bg_membership, options);
    }
    /**
     * A null entity is only logged, and the card keeps whatever it showed before.
     */
    public void setData(HomeBottomActivityMemebersEntity entity){
        homeBottomActivityMemebersEntity=entity;
        setUserInfo();
    }

    private void setUserInfo() {
        if (homeBottomActivityMemebersEntity == null) {
            Logger.d("members", "null--->");
            return;
        }

            // Must run before initViewPager, which reuses options for the logos.
            initImageLoader();
            leveL_rightlist = homeBottomActivityMemebersEntity.getLevel_right();
            tv_membershipTitle.setText(homeBottomActivityMemebersEntity.getFormat_level_name());
            tv_membershipTitleBig.setText(homeBottomActivityMemebersEntity.getFormat_level_name());
            tv_membershipExpires.setText(homeBottomActivityMemebersEntity.getFormat_level_validity());
            pb_membershipPb.setProgress(homeBottomActivityMemebersEntity.getMonth_complete());
            // The guide text and its arrow are set only when text is present; an empty value
            // leaves the earlier text and arrow visibility as they were.
            if (!TextUtils.isEmpty(homeBottomActivityMemebersEntity.getPromote_guide_language())) {
                tv_membershipMore.setText(homeBottomActivityMemebersEntity.getPromote_guide_language());
                iv_membershipback.setVisibility(VISIBLE);
            }
            tv_membershipFinished.setText(homeBottomActivityMemebersEntity.getFormat_month_order_count());
            initViewPager();
        }


    /**
     * Clears the row first and inflates one item_membershipitem per level right, so repeated
     * setData calls do not stack tiles.
     */
    private void initViewPager() {
        LayoutInflater from = LayoutInflater.from(context);
        Logger.d("members", "level right size--->" + leveL_rightlist.size());
        linear.removeAllViews();
        for (int i = 0; i < leveL_rightlist.size(); i++) {
            final HomeBottomActivitiesEntity.LevelRightBean bean = homeBottomActivityMemebersEntity.getLevel_right().get(i);
            LinearLayout view = (LinearLayout) from.inflate(R.layout.item_membershipitem, null);
            // Every tile opens the same level page as the card, whichever right was tapped.
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    // With online and the cloud flag set, the protocol flag picks http or https
                    // before a fixed path; online without it uses a fixed https page; any other
                    // environment uses the testing page.
                    LeMessageManager.getInstance().dispatchMessage(HomeBottomActivityMembersView.this.context,
                            new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new CommonWebViewActivityConfig(HomeBottomActivityMembersView.this.context).create("", EnvConfigHolder.isOnlineEnv() ? EnvConfigHolder.isTencentCloudEnv() ? (EnvConfigHolder.isTencentCloudEnvNeedHttpProtocal() ? "http" : "https") + "://agent.example/h5/userLevel/index.html" : "https://agent.example/h5/userLevel/index.html" : "https://testing-agent.example/h5/userLevel/index.html", false)));
                }
            });
            ImageView iv_membership_vp = (ImageView) view.findViewById(R.id.iv_membership_vp);
            TextView tv_membership_vp = (TextView) view.findViewById(R.id.tv_membership_vp);
            ImageLoader.getInstance().displayImage(bean.getLogo(), iv_membership_vp, options);
            tv_membership_vp.setText(bean.getName());
            // Rights the member holds use the darker grey, the others the lighter one.
            tv_membership_vp.setTextColor(Color.parseColor(bean.isIs_has() ? "#646464" : "#C8C8C8"));
            // Each tile is 60dp wide and fills the row height. With three rights, tile 0 gets no
            // margins, tiles 1 and 2 get a 24 px left margin, and tile 2 also gets a 10dp right
            // margin; with a single right, tile 0 gets only the 10dp right margin.
            LayoutParams params = new LayoutParams(UIUtils.dip2px(getContext(), 60), LayoutParams.MATCH_PARENT);
            if (i == 0) {
                view.setLayoutParams(params);
            }

            if (i != 0 && i != leveL_rightlist.size()) {

                params.setMargins(24, 0, 0, 0);
                view.setLayoutParams(params);
            }
            if (i == leveL_rightlist.size() - 1) {
                params.rightMargin = UIUtils.dip2px(context, 10);
                view.setLayoutParams(params);
            }
            linear.addView(view);
        }
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Only the container is registered with this listener, so this check matches that one id.
        if (v.getId() == R.id.ll_membership_container) {
            LeMessageManager.getInstance().dispatchMessage(context,
                    new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new CommonWebViewActivityConfig(context).create("", EnvConfigHolder.isOnlineEnv() ? EnvConfigHolder.isTencentCloudEnv() ? (EnvConfigHolder.isTencentCloudEnvNeedHttpProtocal() ? "http" : "https") + "://agent.example/h5/userLevel/index.html" : "https://agent.example/h5/userLevel/index.html" : "https://testing-agent.example/h5/userLevel/index.html", false)));
        }
    }
}
