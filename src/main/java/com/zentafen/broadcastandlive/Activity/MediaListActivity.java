/*
 * Shows a full-screen pop-up with a two-page ViewPager, page 0 for live programs and page 1 for
 * replays, kept in step with a RadioGroup. Selecting a page asks the BroadcastModel singleton to
 * request that page's data, and the model reports back through onBroadcastUpdateDataListener,
 * which tells YcPagerAdapter to refresh the matching page. The starting page follows the model's
 * state, and the listener is registered at startup and cleared in onDestroy together with the
 * replay listener. Tapping the close text or the empty area finishes the screen.
 */
package com.zentafen.broadcastandlive.Activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.broadcastandlive.R;
import com.zentafen.broadcastandlive.adapter.YcPagerAdapter;
import com.zentafen.broadcastandlive.model.BroadcastModel;

public class MediaListActivity extends AppCompatActivity {

    private LinearLayout rlPop;
    private TextView tvClosePop;
    private View emptyView;
    private ViewPager viewPager;
    private YcPagerAdapter pagerAdapter;
    /**
     * Index of the selected page: 0 is live, 1 is replay.
     */
    private int postion;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_media_list_pop);
        // Makes the window fill the screen, and the next line gives it the pop-up animation style.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
        initView();
    }

    private void initView() {
        rlPop = (LinearLayout) findViewById(R.id.rl_pop);
        tvClosePop = (TextView) findViewById(R.id.tv_close);
        emptyView = findViewById(R.id.empty_view);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        tvClosePop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        emptyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();

            }
        });
        initViewPager();
    }

    private void initViewPager() {
        final RadioGroup rgIndex = (RadioGroup) findViewById(R.id.rg_index);
        pagerAdapter = new YcPagerAdapter(this);
        // Added before setAdapter and setCurrentItem, so moving to page 1 at startup fires
        // onPageSelected and its replay request.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                postion = position;
                BroadcastModel.getInstance().getFMAudioTagBean();
                // The radio button and data request follow the page: page 0 checks the live button
                // and requests live programs, and any other page checks replay and requests
                // replays.
                if (position == 0) {
                    rgIndex.check(R.id.rb_media_list);
                    BroadcastModel.getInstance().requestLiveProgrem();
                } else {
                    rgIndex.check(R.id.rb_replay_list);
                    BroadcastModel.getInstance().requestLiveReplayProgrem();
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setAdapter(pagerAdapter);
        setCurrentItem();
    }

    private void setCurrentItem() {

        // Live state opens on page 0; any other state opens on replays, page 1.
        if (BroadcastModel.getInstance().getState() == BroadcastModel.State.Live) {
            postion = 0;
        } else {
            postion = 1;
        }
        viewPager.setCurrentItem(postion);
        BroadcastModel.getInstance().setOnBroadcastUpdateDataListener(onBroadcastUpdateDataListener);
        // A fresh pager already shows page 0, so selecting it fires no page change; request it here.
        if (postion == 0) {
            ((RadioGroup) findViewById(R.id.rg_index)).check(R.id.rb_media_list);
            BroadcastModel.getInstance().getFMAudioTagBean();
            BroadcastModel.getInstance().requestLiveProgrem();
        }

    }

    /**
     * Only the live and replay updates are handled, each refreshing its page in the adapter; the
     * remaining callbacks do nothing here.
     */
    private BroadcastModel.OnBroadcastUpdateDataListener onBroadcastUpdateDataListener = new BroadcastModel.OnBroadcastUpdateDataListener() {
        @Override
        public void onUpdateLiveProgram() {
            pagerAdapter.reviewLive();
        }

        @Override
        public void onUpdateLiveReplayProgrem() {
            pagerAdapter.reviewLiveReplay();
        }

        @Override
        public void onPostSeverLiveReplayProgrem() {

        }

        @Override
        public void onClearAllReplaySuccess() {

        }

        @Override
        public void onUpdateXimalayaAlbum(int reviewPosition) {

        }

        @Override
        public void onUpdateXimalayaRecommendsAlbum(int position) {

        }
    };

    @Override
    protected void onDestroy() {
        // Both listeners are cleared on the singleton so it stops calling into this finished
        // activity and its adapter.
        BroadcastModel.getInstance().setOnReplayAllSuccessListener(null);
        BroadcastModel.getInstance().setOnBroadcastUpdateDataListener(null);
        super.onDestroy();
    }
}
