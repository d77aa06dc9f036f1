/*
 * A screen that hosts a VideoFrament in its content frame under a title bar with a back button. A
 * "videoData" string extra from the launching intent is forwarded unchanged as the fragment's
 * "videoData" argument, but only when it is non-empty. All setup happens in onCreate; the
 * initView, initData and onFinish hooks are empty.
 */
package com.zentafen.android.my.more;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.fragment.app.FragmentTransaction;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.commonutils.BaseClass.Activity.YDTitleActivity;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.my.R;
import com.zentafen.videofragmentlib.VideoFrament;

public class VideoListActivity extends YDTitleActivity {
    private FrameLayout content;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_list);

        mBtnTitleMiddle.setText("精彩视频");
        ((RelativeLayout.LayoutParams)mImgLeft.getLayoutParams()).leftMargin= UIUtils.dip2px(this,12f);
        mImgLeft.setImageResource(R.drawable.icon_back_black);
        mImgLeft.setVisibility(View.VISIBLE);
        mImgLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                finish();
            }
        });
        content = (FrameLayout)findViewById(R.id.content);
        VideoFrament videoFrament=new VideoFrament();
        String videoData = getIntent().getStringExtra("videoData");
        // A missing or empty extra leaves the fragment without any arguments.
        if(!TextUtils.isEmpty(videoData)){
           Bundle bundle=new Bundle();
           bundle.putString("videoData",videoData);
           videoFrament.setArguments(bundle);
        }
        // The fragment is only added on first creation. After recreation the FragmentManager
        // restores the earlier fragment itself, and adding another would stack a second copy; in
        // that case the VideoFrament built above is never attached.
        if (savedInstanceState == null) {
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            fragmentTransaction.add(R.id.content, videoFrament);
            fragmentTransaction.commit();
        }
    }

    @Override
    protected void initView() {


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void onFinish() {

    }
}
