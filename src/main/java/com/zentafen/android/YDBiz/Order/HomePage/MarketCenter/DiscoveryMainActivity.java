/*
 * Shows a full-screen, untitled dialog holding a paged banner of market entries, with a close
 * button and a link to the discovery page. onCreateView styles the dialog, reads the list,
 * auto-roll flag and discovery entity from the arguments, finds views, wires clicks and then binds
 * the adapter, in that order, because view setup and binding read the parsed arguments. Rolling
 * starts on resume and stops on pause only when auto-roll survived the two-entry check. Every
 * dismissal posts a toDiscover event with no payload on RxBus.
 */
package com.zentafen.android.YDBiz.Order.HomePage.MarketCenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.DialogFragment;

import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.R;
import com.zentafen.android.apilib.entity.market.DiscoveryEntity;
import com.zentafen.android.apilib.entity.market.MarketPageEntity;
import com.zentafen.android.commonutils.CommonView.YCLoopCircleIndicator;
import com.zentafen.android.commonutils.CommonView.YCLoopViewPager;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.config.Eganalytics.Eganalytics;
import com.zentafen.android.messagebus.configs.h5.CommonWebViewActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;

import java.util.ArrayList;

/**
 * 发现页中心区域:广告banner
 */

public class DiscoveryMainActivity extends DialogFragment {


    private int currentIndex = 0;
    private YCLoopViewPager rollViewPager;

    private YCLoopCircleIndicator ci;
    private int maxSize;
    private ArrayList<MarketPageEntity> mMarketPageEntityList;
    private DiscoveryEntity mDiscoveryEntity;

    private boolean isAutoRoll;
    private ImageView main_discovery_close;
    private LinearLayout discovery_more_ll;
    private RelativeLayout root_ly;
    /**
     * These are the argument keys read by initDatas. The list and the entity must be stored as
     * Serializable values, and a missing auto-roll key reads as false.
     */
    public static final String EXTRA_MARKET_PAGE_ENTITY_LIST = "mMarketPageEntityList";
    public static final String EXTRA_DISCOVERY_ENTITY = "mDiscoveryEntity";
    public static final String EXTRA_IS_AUTO_ROLL = "isAutoRoll";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This runs before inflating because window features such as no-title must be requested
        // before the dialog's content is set.
        setStyles();
        View view = inflater.inflate(R.layout.discovery_main, container);
        initDatas();
        initViews(view);
        initListeners();
        bindData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The size is reapplied on each resume so the dialog window fills the screen.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        root_ly.setBackgroundResource(R.color.cor_66000000);
        if (isAutoRoll) {
            rollViewPager.setResume(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isAutoRoll) {
            rollViewPager.setResume(false);
        }
    }

    private void initDatas() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The serialized list is cast without a check. A list with fewer than two entries
            // forces auto-roll off, while a null list leaves the flag as it was passed.
            mMarketPageEntityList = (ArrayList<MarketPageEntity>) bundle.getSerializable(EXTRA_MARKET_PAGE_ENTITY_LIST);
            mDiscoveryEntity = (DiscoveryEntity) bundle.getSerializable(EXTRA_DISCOVERY_ENTITY);
            isAutoRoll = bundle.getBoolean(EXTRA_IS_AUTO_ROLL);
            if (mMarketPageEntityList != null && mMarketPageEntityList.size() < 2) {
                isAutoRoll = false;
            }
        }
    }

    private void setStyles() {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Touches outside the banner do not cancel the dialog.
        getDialog().setCanceledOnTouchOutside(false);
        getDialog().getWindow().setBackgroundDrawableResource(R.color.cor_00000000);
    }

    public void initViews(View view) {
        rollViewPager = (YCLoopViewPager) view.findViewById(R.id.rollViewPager);
        // Swiping is disabled for a null list or one with fewer than two entries, matching the
        // auto-roll rule.
        rollViewPager.setNoScroll(mMarketPageEntityList == null || mMarketPageEntityList.size() < 2);
        ci = (YCLoopCircleIndicator) view.findViewById(R.id.indicator);
        main_discovery_close = (ImageView) view.findViewById(R.id.main_discovery_close);
        discovery_more_ll = (LinearLayout) view.findViewById(R.id.discovery_more_ll);
        root_ly = (RelativeLayout) view.findViewById(R.id.root_ly);
    }


    public void initListeners() {
        main_discovery_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                // Allowing state loss lets the close go through even after the host has saved its
                // state, where a plain dismiss would throw.
                dismissAllowingStateLoss();
                if (getActivity() != null) {
                    Eganalytics.getStatisticalData(getActivity(), "x", "HomeActivity", "home_HomeActivity_x_click", "home", "click");
                }
            }
        });

        discovery_more_ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                MobclickAgent.onEvent(getActivity(), "hp_discover");
                if (getActivity() != null) {
                    Eganalytics.getStatisticalData(getActivity(), "MoreActivity", "HomeActivity", "home_HomeActivity_MoreActivity_click", "home", "click");
                }
                // This opens the discovery URL as an in-app web page with single-top and clear-top
                // flags. Nothing opens when there is no discovery entity.
                if (mDiscoveryEntity != null) {
                    LeMessage outMsg = new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new CommonWebViewActivityConfig(getActivity()).create("", mDiscoveryEntity.getDiscovery_url(), Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP, false));
                    LeMessageManager.getInstance().dispatchMessage(getActivity(), outMsg);
                }
            }
        });
    }


    private void bindData() {

        if (mMarketPageEntityList != null) {
            // maxSize holds the last index; for example, 3 entries give 2. It stays 0 when the
            // list is null.
            maxSize = mMarketPageEntityList.size() - 1;
        }
        // The adapter may receive a null list. The pager starts on the first page, and the
        // indicator is attached only after the adapter is set.
        ImageViewAdapter imageViewAdapter = new ImageViewAdapter(this, mMarketPageEntityList);
        rollViewPager.setAdapter(imageViewAdapter);
        rollViewPager.setAutoLoop(isAutoRoll);
        rollViewPager.setCurrentItem(0);
        ci.setViewPager(rollViewPager);

    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // This fires on every dismissal path, including the adapter's, so a listener may see this
        // null-payload event alongside one the adapter sends.
        RxBus.getInstance().send(new DiscoveryEvent.RespEvent(null, "toDiscover"));
    }
}
