/*
 * Shows the player screen for one anchor and keeps playback state in public static fields, so
 * AnchorListWebViewFragment and later instances see the same player, anchor and play flag.
 * onCreate parses the "anchorInfo" JSON extra into mAnchorBean, then fills the header from the
 * static anchorBean and wires the buttons. The pause button toggles the shared MediaPlayerUtils,
 * close asks whether to stop or keep playing in the background, and the more-anchors button hands
 * off to a static listener. startPlay sets up looping through playMediaList via MpListUtils.
 * onResume syncs the pause button immediately and again at 2000 and 3500 ms, and onPause cancels
 * the pending syncs.
 */
package com.zentafen.broadcastandlive.Activity;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.broadcastandlive.R;
import com.zentafen.broadcastandlive.bean.AnchorBean;
import com.zentafen.broadcastandlive.bean.MediaListBean;
import com.zentafen.broadcastandlive.mediautils.DialogUtils;
import com.zentafen.broadcastandlive.mediautils.GlideCircleTransform;
import com.zentafen.broadcastandlive.mediautils.MediaPlayerUtils;
import com.zentafen.broadcastandlive.mediautils.MpListUtils;

import java.util.List;

public class LiveActivity extends AppCompatActivity {

    private ImageView ivAnchorAvator, ivPause, ivClose, ivMoreAnchorRight, ivGift, ivCall, ivShare, ivMore;
    private TextView tvTitle, tvAnchorName, tvTalk;
    private AnchorBean mAnchorBean;
    private Handler handler;
    public static int mDuration;
    public static AnchorBean anchorBean;
    public static int playIndex;
    public static MediaListBean currentMediaList;
    public static MpListUtils mpListUtils;
    public static MediaListBean nextMediaList;
    /**
     * Read by the web fragment to decide whether to show its floating panel; choosing stop in the
     * close dialog sets it to false.
     */
    public static boolean isPlay;
    public static MediaPlayerUtils mediaPlayer;
    public static String mAnchorInfoStr;
    /**
     * -1 means no anchor is stored; the fragment's panel tap checks for it before reopening this
     * screen.
     */
    public static int mAnchorId = -1;
    public static List<MediaListBean.AudioListBean> playMediaList;
    public static int duration;
    /**
     * A single static slot: setting it replaces any earlier listener.
     */
    public static OnOpenAnchorListActivityListener onOpenAnchorListActivityListener;

    static {
        // The static initializer runs once when the class loads, so mpListUtils exists before any
        // instance, and playIndex starts at 0.
        mpListUtils = MpListUtils.getInstance();
        playIndex = 0;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        initData();
        initView();
    }

    private void initData() {
        String anchorInfoStr = getIntent().getStringExtra("anchorInfo");
        Log.i("LiveActivity", anchorInfoStr);
        Gson gson = new Gson();
        mAnchorBean = gson.fromJson(anchorInfoStr, AnchorBean.class);
        mAnchorBean.setAvatar("https://inews.gtimg.com/newsapp_bt/0/11489758078/1000");
        handler = new Handler();
        // Defaults to false when the extra is absent, which shows a short toast; the fragment
        // passes true.
        boolean isHasMedia = getIntent().getBooleanExtra("isHasMedia", false);
        if (!isHasMedia) {
            VdsAgent.showToast(Toast.makeText(getApplicationContext(), "该主播暂无播放清单", Toast.LENGTH_SHORT));
        }
    }


    private void startPlay() {
        // Both null and empty lists end here with a toast, before the player is touched.
        if (playMediaList == null || playMediaList.size() == 0) {
            VdsAgent.showToast(Toast.makeText(getApplicationContext(), "主播的歌单不见了！！！", Toast.LENGTH_SHORT));
            return;
        }
        mpListUtils = MpListUtils.getInstance();
        mediaPlayer = mpListUtils.getMediaPlayerUtils();
        mediaPlayer.setCompletionListener(new MediaPlayerUtils.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                // Wraps around the playlist: with 3 items, finishing index 2 makes playIndex 3,
                // which is not below 3, so it resets to 0 and the list replays from the start.
                playIndex++;
                if (playIndex < playMediaList.size()) {
                    startPlayMedia();
                } else {
                    playIndex = 0;
                    startPlayMedia();
                }

            }
        });
        // Progress and duration callbacks are accepted but ignored.
        mediaPlayer.setPlayerProgressListener(new MediaPlayerUtils.OnPlayerProgressListener() {
            @Override
            public void onProgress(int position) {
            }

            @Override
            public void onDuration(int duration) {
            }
        });
        startPlayMedia();
    }

    private void startPlayMedia() {
        mpListUtils.start(mediaPlayer);
    }

    private void initView() {
        ivAnchorAvator = (ImageView) findViewById(R.id.iv_anchor);
        tvTitle = (TextView) findViewById(R.id.tv_anchor_title);
        tvAnchorName = (TextView) findViewById(R.id.tv_anchor_name);
        ivPause = (ImageView) findViewById(R.id.iv_pause);
        ivClose = (ImageView) findViewById(R.id.iv_close);
        ivMoreAnchorRight = (ImageView) findViewById(R.id.iv_more_anchor);
        tvTalk = (TextView) findViewById(R.id.tv_talk);
        ivGift = (ImageView) findViewById(R.id.iv_gift);
        ivCall = (ImageView) findViewById(R.id.iv_call);
        ivShare = (ImageView) findViewById(R.id.iv_share);
        ivMore = (ImageView) findViewById(R.id.iv_more);
        // The header is filled from the static anchorBean, not the mAnchorBean parsed in initData;
        // when it is null the layout's defaults remain.
        if (anchorBean != null) {
            Glide.with(this).load(anchorBean.getAvatar()).bitmapTransform(new GlideCircleTransform(getApplicationContext())).into(ivAnchorAvator);
            tvTitle.setText(anchorBean.getSignature());
            tvAnchorName.setText(anchorBean.getUser_nickname());
        }

        ivPause.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Does nothing until a player exists; afterwards the icon shows the opposite
                // action, a play icon after pausing and a pause icon after resuming.
                if (mediaPlayer != null) {
                    if (mediaPlayer.isPlayer()) {
                        mediaPlayer.pause();
                        ivPause.setImageResource(R.drawable.ic_play);
                    } else {
                        mediaPlayer.start();
                        ivPause.setImageResource(R.drawable.ic_pause);
                    }
                }
            }
        });


        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The first listener stops the player, clears isPlay so the fragment hides its
                // panel, and finishes; the second only closes this screen and leaves playback
                // running.
                DialogUtils.showConfirmDialog(LiveActivity.this, "提示", "您确定要停止播放吗", "停止播放", "后台播放", true, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        if (mediaPlayer != null) {
                            mediaPlayer.stop();
                        }
                        isPlay = false;
                        // Both buttons dismiss the dialog through the static DialogUtils.dialog
                        // created by showConfirmDialog.
                        DialogUtils.dialog.dismiss();
                        finish();
                    }
                }, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        VdsAgent.onClick(this, v);
                        finish();
                        DialogUtils.dialog.dismiss();
                    }
                });

            }
        });

        ivMoreAnchorRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // The screen closes only when a listener is registered; otherwise the tap does
                // nothing.
                if (onOpenAnchorListActivityListener != null) {
                    onOpenAnchorListActivityListener.onOpenAnahorList();
                    finish();
                }
            }
        });

        // This button and the ones below it only show a toast and start no other action.
        tvTalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                VdsAgent.showToast(Toast.makeText(getApplicationContext(), "主播暂未开启该功能", Toast.LENGTH_SHORT));
            }
        });

        ivGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                VdsAgent.showToast(Toast.makeText(getApplicationContext(), "主播暂未开启打赏", Toast.LENGTH_SHORT));
            }
        });

        ivCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                VdsAgent.showToast(Toast.makeText(getApplicationContext(), "主播暂未开启连麦", Toast.LENGTH_SHORT));
            }
        });

        ivShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                VdsAgent.showToast(Toast.makeText(getApplicationContext(), "主播暂未开启分享", Toast.LENGTH_SHORT));

            }
        });
        ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                VdsAgent.showToast(Toast.makeText(getApplicationContext(), "主播暂未开启该功能", Toast.LENGTH_SHORT));

            }
        });
    }

    /**
     * Puts a fixed stream address on the shared player and starts it through MpListUtils, skipping
     * the playlist and completion handling set up in startPlay.
     */
    private void playTest() {
        mpListUtils = MpListUtils.getInstance();
        mediaPlayer = mpListUtils.getMediaPlayerUtils();
        mediaPlayer.setData("http://10.0.14.107:8080/test/index.m3u8");
        mpListUtils.start(mediaPlayer);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The pause button stays hidden until a player has been created.
        if(mediaPlayer==null){
            ivPause.setVisibility(View.GONE);
        }else{
            ivPause.setVisibility(View.VISIBLE);
            if (mediaPlayer.isPlayer()) {
                ivPause.setImageResource(R.drawable.ic_pause);
            } else {
                ivPause.setImageResource(R.drawable.ic_play);
            }
        }



        // The same sync runs again after 2000 and 3500 ms, so the icon catches up if playback
        // starts or stops shortly after resuming.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(mediaPlayer==null){
                    ivPause.setVisibility(View.GONE);
                }else{
                    ivPause.setVisibility(View.VISIBLE);
                    if (mediaPlayer.isPlayer()) {
                        ivPause.setImageResource(R.drawable.ic_pause);
                    } else {
                        ivPause.setImageResource(R.drawable.ic_play);
                    }
                }
            }
        },2000);

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(mediaPlayer==null){
                    ivPause.setVisibility(View.GONE);
                }else{
                    ivPause.setVisibility(View.VISIBLE);
                    if (mediaPlayer.isPlayer()) {
                        ivPause.setImageResource(R.drawable.ic_pause);
                    } else {
                        ivPause.setImageResource(R.drawable.ic_play);
                    }
                }
            }
        },3500);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Removes both pending syncs so they do not run while paused; the handler itself is kept
        // for the next onResume.
        handler.removeCallbacksAndMessages(null);
    }


    public interface OnOpenAnchorListActivityListener {
        void onOpenAnahorList();
    }
}
