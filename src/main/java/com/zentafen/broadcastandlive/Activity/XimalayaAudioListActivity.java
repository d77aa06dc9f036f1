/*
 * Full-screen bottom sheet with two ViewPager pages for one audio tag: page 0 is the program list
 * and page 1 the recommended list. The tag id comes from BroadcastModel in onCreate or from the
 * "tag_id" extra in onNewIntent, and each time the views and pager are rebuilt for it. Selecting a
 * page, by swipe or by header tap, restyles the headers and asks BroadcastModel to load that
 * page's data unless it has already loaded. When data arrives, the model calls the listener
 * registered in setCurrentItem, which refreshes only the page stored in position.
 */
package com.zentafen.broadcastandlive.Activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.broadcastandlive.R;
import com.zentafen.broadcastandlive.adapter.AlbumPagerAdapter;
import com.zentafen.broadcastandlive.bean.XimalayaPointAudioTagBean;
import com.zentafen.broadcastandlive.model.BroadcastModel;

public class XimalayaAudioListActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView tvClosePop;
    private View emptyView;
    private ViewPager viewPager;
    private TextView programList;
    private TextView recommendList;
    private View programTag;
    private View recomentedTag;
    /**
     * Index of the page on screen (0 program list, 1 recommended); the update listener uses it to
     * refresh only the visible page.
     */
    private int position;
    private int tag_id;

    @Override
    protected void onNewIntent(Intent intent) {
        VdsAgent.onNewIntent(this, intent);
        super.onNewIntent(intent);
        // A missing extra gives -1; the window setup and view initialisation are repeated so the
        // reused activity shows the new tag.
        tag_id=intent.getIntExtra("tag_id", -1);
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.bottom_media_list_pop_new);
        // On first creation the tag is the one BroadcastModel currently has selected, not an
        // intent extra.
        tag_id = BroadcastModel.getInstance().getCurrentTagId();

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;

        initView();
    }

    private void initView() {
        tvClosePop = (TextView) findViewById(R.id.tv_close);
        emptyView = findViewById(R.id.empty_view);
        viewPager = (ViewPager) findViewById(R.id.view_pager);

        programList=findViewById(R.id.list);
        recommendList=findViewById(R.id.recommend);
        programTag=findViewById(R.id.list_tag);
        recomentedTag=findViewById(R.id.recommend_tag);

        findViewById(R.id.ll_recommend).setOnClickListener(this);
        findViewById(R.id.ll_list).setOnClickListener(this);

        tvClosePop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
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
        RadioGroup rgIndex = (RadioGroup) findViewById(R.id.rg_index);
        pagerAdapter = new AlbumPagerAdapter(XimalayaAudioListActivity.this,tag_id);
        // initView can run again from onNewIntent, so old listeners are removed and only one page
        // listener stays bound to the current tag_id.
        viewPager.clearOnPageChangeListeners();
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int page) {
                // The bean and index are looked up by tag_id at selection time; the request
                // methods take the index, not the tag id.
                XimalayaPointAudioTagBean currentBean =
                        BroadcastModel.getInstance().getXimalayaPointAudioTagBeanByTagId(tag_id);
int index=BroadcastModel.getInstance().getXimalayaPointAudioTagBeanIndexByTagId(tag_id);
                position = page;
                if (page == 0)
                {

                    updateTitle(false);
                    rgIndex.check(R.id.rb_media_list);
                    if(!currentBean.isRequestDefaultDataSuccess())
                        BroadcastModel.getInstance().requestXimalayaAlbum(
                            index);
                }
                else
                    {
                        // Any page other than 0 counts as the recommended list; the request is
                        // skipped once that data has loaded.
                        updateTitle(true);
                        rgIndex.check(R.id.rb_replay_list);
                        if(!currentBean.isRequestRecommendDataSuccess())
                        BroadcastModel.getInstance().requestXimalayaRecommendsAlbum(
                                index);
                    }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        viewPager.setAdapter(pagerAdapter);

        setCurrentItem();


    }
    /**
     * The selected header gets dark text and a visible underline, the other gets grey text and an
     * INVISIBLE underline, which keeps its layout space so the headers do not shift.
     */
    private void updateTitle(boolean isRecommend){
        if(isRecommend){
            programList.setTextColor(Color.parseColor("#888888"));
            recommendList.setTextColor(Color.parseColor("#323232"));
            programTag.setVisibility(View.INVISIBLE);
            recomentedTag.setVisibility(View.VISIBLE);
        }else{
            programList.setTextColor(Color.parseColor("#323232"));
            recommendList.setTextColor(Color.parseColor("#888888"));
            programTag.setVisibility(View.VISIBLE);
            recomentedTag.setVisibility(View.INVISIBLE);

        }


    }
    public void setCurrentItem() {
        // Open the tab last used for this tag and load its data if not loaded yet
        XimalayaPointAudioTagBean currentBean =
                BroadcastModel.getInstance().getXimalayaPointAudioTagBeanByTagId(tag_id);
        int index=BroadcastModel.getInstance().getXimalayaPointAudioTagBeanIndexByTagId(tag_id);
        // Registering here replaces any listener the model held, so this screen receives the album
        // updates; onDestroy clears it again.
        BroadcastModel.getInstance().setOnBroadcastUpdateDataListener(onBroadcastUpdateDataListener);
        if (currentBean.isCurrentIsRecommend()) {
            position = 1;
            // The data request is made here directly and does not rely on onPageSelected firing
            // for the initial page.
            viewPager.setCurrentItem(1);if(!currentBean.isRequestRecommendDataSuccess())
            BroadcastModel.getInstance().requestXimalayaRecommendsAlbum(
                    index);
        } else {
            position = 0;
            viewPager.setCurrentItem(0);if(!currentBean.isRequestDefaultDataSuccess())
            BroadcastModel.getInstance().requestXimalayaAlbum(
                    index);
        }


    }

    /**
     * Only the two album callbacks act; their index argument is ignored and the stored position
     * decides which page, if any, is refreshed, so data for the page not on screen triggers no
     * refresh here.
     */
    private BroadcastModel.OnBroadcastUpdateDataListener onBroadcastUpdateDataListener=new BroadcastModel.OnBroadcastUpdateDataListener() {
        @Override
        public void onUpdateXimalayaAlbum(int ximalayaPointProgramIndex) {
            if(position==0)
                pagerAdapter.refushDefault();
        }
        @Override
        public void onUpdateXimalayaRecommendsAlbum(int ximalayaPointProgramIndex) {
            if(position==1)
                pagerAdapter.refushRecommd();
        }

        @Override
        public void onUpdateLiveProgram() {

        }

        @Override
        public void onUpdateLiveReplayProgrem() {

        }

        @Override
        public void onPostSeverLiveReplayProgrem() {

        }

        @Override
        public void onClearAllReplaySuccess() {

        }
    };
    AlbumPagerAdapter pagerAdapter;


    /**
     * Header taps set the page; a change of page runs onPageSelected, which makes any needed load
     * request, and updateTitle is also called here so the headers update even when that page is
     * already shown.
     */
    @Override
        public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.ll_list) {
                        viewPager.setCurrentItem(0);
                            updateTitle(false);
        }
        if (id == R.id.ll_recommend) {
                    viewPager.setCurrentItem(1);
                            updateTitle(true);
        }
            }
    @Override
    protected void onDestroy() {
        // Clears the model's update listener so it no longer refreshes this activity's pager after
        // the activity is gone.
        BroadcastModel.getInstance().setOnBroadcastUpdateDataListener(null);
        super.onDestroy();
    }


}
