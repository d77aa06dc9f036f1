/*
 * Plays an intro video behind three rotating slogan pages, with a clickable area that opens the
 * home page. bindPresenter creates the presenter that the lifecycle callbacks use: onPause saves
 * the video position, onResume seeks back to it and restarts, and onDestroy stops playback. The
 * slogans go through TextViewAdapter into an auto-advancing RollViewPager, with a
 * CirclePageIndicator bound to it.
 */
package com.zentafen.android.YDBiz.Welcome;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Welcome.Presenter.SlidePresenter;
import com.zentafen.android.YDBiz.Welcome.View.CustomVideoView;
import com.zentafen.android.YDBiz.Welcome.View.ISlideView;
import com.zentafen.android.YDBiz.Welcome.View.RollViewPager;
import com.zentafen.android.commonutils.BaseClass.Activity.ABaseActivity;
import com.zentafen.android.commonutils.CommonView.CirclePageIndicator;

import java.util.ArrayList;

/**
 *Slide界面
 */
public class SlideActivity extends ABaseActivity implements ISlideView {
    private CustomVideoView customVideoView;
    private RelativeLayout mRelativeLayout;
    /**
     * Set in bindPresenter; onPause, onResume, onDestroy and the click handler all go through it,
     * so it must exist before any of them run.
     */
    private SlidePresenter mSlidePresenter;
    private RollViewPager vp;
    private int currentIndex = 0;//当前滚动条index

    private CirclePageIndicator ci;
    /**
     * Number of slogan pages, used by the page listener to reject out-of-range positions.
     */
    private int maxSize;

    @Override
    public void bindPresenter(Bundle savedInstanceState) {
        mSlidePresenter = new SlidePresenter();
    }

    @Override
    public void setContentView() {
        setContentView(R.layout.slidevideo);
    }

    @Override
    public void initView() {
        customVideoView = (CustomVideoView) findViewById(R.id.slidevideo_cv);
        mRelativeLayout = (RelativeLayout) findViewById(R.id.click_button);
        vp = (RollViewPager) findViewById(R.id.viewPager);
        ci = (CirclePageIndicator) findViewById(R.id.indicator);

        ArrayList<String> textLists = new ArrayList<>();
        textLists.add("把体验，变成体贴");
        textLists.add("更简约，而不简单");
        textLists.add("重人性，更懂个性");
        TextViewAdapter textAdapter = new TextViewAdapter(textLists);
        maxSize = textLists.size();
        vp.setAdapter(textAdapter);
        // init sets the same adapter again, installs the pager's own page listener and starts
        // auto-rolling because isRoll is true.
        vp.init(true, textAdapter);
        // Passing false jumps to the first slogan without a scroll animation.
        vp.setCurrentItem(0, false);
        ci.setViewPager(vp);

        ci.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) {

            }

            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Positions outside 0..maxSize-1 are ignored; with three slogans only 0, 1 and 2
                // are recorded.
                if (position < 0 || position > (maxSize - 1))
                    return;

                if (currentIndex == position)
                    return;

                currentIndex = position;

            }

        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void setAction() {
        mRelativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // MainActivity is started before the video is stopped, and this activity is not
                // finished here.
                gotoHomePage();
                stopPlay();
                MobclickAgent.onEvent(SlideActivity.this, "slidemovie-enter");
            }
        });
    }

    @Override
    public void stopPlay() {
        mSlidePresenter.stopPlay(customVideoView);
    }

    @Override
    public void gotoHomePage() {
        mSlidePresenter.gotoHomePage(SlideActivity.this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("slidemovie");
        MobclickAgent.onPause(this);
        // Saves the current playback position so onResume can continue from it.
        mSlidePresenter.pausePlay(customVideoView);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("slidemovie");
        MobclickAgent.onResume(this);
        // Seeks to the position saved in onPause and starts; on the first resume nothing has been
        // saved yet, so playback starts at 0 ms.
        mSlidePresenter.rePlay(customVideoView);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        stopPlay();
    }

    /**
     * Inflates one slogan view per position; that view is itself the page key, so isViewFromObject
     * compares by identity.
     */
    public class TextViewAdapter extends PagerAdapter {
        private ArrayList<String> slideTexts;

        public TextViewAdapter(ArrayList<String> slideTexts) {
            this.slideTexts = slideTexts;
        }

        @Override
        public int getCount() {
            return slideTexts.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Inflated with a null parent and then added to the container by hand, because
            // instantiateItem must attach the page itself.
            View rootView = LayoutInflater.from(mContext).inflate(R.layout.slide_vp_item, null, false);
            TextView textView = (TextView) rootView.findViewById(R.id.slide_tv);
            textView.setText(slideTexts.get(position));
            container.addView(rootView);
            return rootView;
        }

        /**
         * Removes the view that instantiateItem added; the container is cast to ViewPager.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            ((ViewPager) container).removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

    }
}
