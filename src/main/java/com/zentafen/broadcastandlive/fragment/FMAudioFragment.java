/*
 * Runs an audio player screen with two modes, live broadcast and live replay, taking all program
 * data and player state from the BroadcastModel singleton and its FMAudioTagBean. When the page is
 * selected, pageSelect registers listeners on BroadcastModel and PlayConstant. It then either
 * requests the data for the remembered mode or starts playback of that mode at once. When new data
 * arrives, the update listener calls play() and setCurrentPlayUI(). setCurrentPlayUI swaps the
 * layout between the live controls and the replay progress bar according to the model state.
 * Button clicks forward actions to the model or to host callbacks held by PlayConstant and send
 * reports, and onDestroy clears every listener this fragment registered.
 */
package com.zentafen.broadcastandlive.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zentafen.broadcastandlive.Activity.MediaListActivity;
import com.zentafen.broadcastandlive.FastBlur;
import com.zentafen.broadcastandlive.PlayConstant;
import com.zentafen.broadcastandlive.R;
import com.zentafen.broadcastandlive.bean.AnchorBean;
import com.zentafen.broadcastandlive.bean.AnchorProgramListBean;
import com.zentafen.broadcastandlive.bean.DailyTaskItemBean;
import com.zentafen.broadcastandlive.bean.FMAudioTagBean;
import com.zentafen.broadcastandlive.bean.ReplayListBean;
import com.zentafen.broadcastandlive.bean.ShareInfo;
import com.zentafen.broadcastandlive.customview.CoinPop;
import com.zentafen.broadcastandlive.mediautils.DateUtil;
import com.zentafen.broadcastandlive.mediautils.GlideRoundTransform;
import com.zentafen.broadcastandlive.model.BroadcastModel;
import com.zentafen.broadcastandlive.utils.ReportUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * mRootView, mActivity, mTimeStart, mTimeEnd, mTagId and the report helpers (shareReport,
 * playClickReport, seekReport and the rest) are not declared here, so they come from
 * BaseAudioFragment.
 */
public class FMAudioFragment extends BaseAudioFragment {
    private FrameLayout ll_content;
    private ImageView iv_blur_bg;
    private View ivListPlay, iv_pre, iv_next, iv_replay_list, iv_share, iv_share_1;
    private ImageView iv_cover, iv_favorite, iv_play, iv_replay_play, iv_replay_favorite;
    private TextView tv_program_name, tv_play_time, tv_duration, tv_material_name, tv_coin_num;
    private AppCompatSeekBar play_progress;
    private RelativeLayout rl_buffer, rl_replay, rl_my_coin;
    private LinearLayout ll_progress_bar, ll_live;

    /**
     * Divisor applied to both sides of the cover before blurring in setBlurBg, so a 500x500 bitmap
     * is shrunk to 100x100 and the blur runs on far fewer pixels.
     */
    private int scaleRatio = 5;
    /**
     * Radius passed to FastBlur.doBlur for the background built in setBlurBg.
     */
    private int blurRadius = 10;

    /**
     * Stays true until the first pageSelect call, which is the only call that seeds isLastFMLive
     * from the model state.
     */
    private boolean fristPageSelcet = true;
    /**
     * Static, so its value is shared by every instance and outlives a recreated fragment. It
     * chooses Live (true) or LiveReplay (false) in pageSelect and play(), and other classes can
     * set it through changeIsLastFMLive.
     */
    private static boolean isLastFMLive = true;
    /**
     * Set only after initView has bound the views. Until then, player callbacks return early
     * instead of touching null views.
     */
    private boolean isInited = false;

    @Override
    public void init() {
        // Views and click handlers must exist before setCurrentPlayUI runs below, because that
        // method writes to them directly.
        initView();
        isInited = true;
        FMAudioTagBean fmAudioTagBean = BroadcastModel.getInstance().getFMAudioTagBean();
        // Only the live-data flag is checked here. Replay data that is already loaded is drawn
        // later, by show() or by the player callbacks.
        if (fmAudioTagBean.isRequestLiveDataSuccess()) {
            setCurrentPlayUI();
        }
    }

    @Override
    public void show() {
        // Redraws from whatever state the model holds now, and also records that state in
        // isLastFMLive.
        setViewByData();
    }

    @Override
    public void pageSelect() {
        // On the first selection only, the mode is copied from the model: LiveReplay gives replay,
        // and every other state gives live. Later selections keep the flag as show() or
        // changeIsLastFMLive left it.
        if (fristPageSelcet) {
            fristPageSelcet = false;
            BroadcastModel.State state = BroadcastModel.getInstance().getState();
            if (state == BroadcastModel.State.LiveReplay) {
                isLastFMLive = false;
            } else {
                isLastFMLive = true;
            }
        }

        // Listeners are registered on every selection, so this fragment takes the model's
        // callbacks again after another page has replaced them.
        setPlayConstantListener();
        BroadcastModel.getInstance().setOnBroadcastUpdateDataListener(onBroadcastUpdateDataListener);

        FMAudioTagBean fmAudioTagBean = BroadcastModel.getInstance().getFMAudioTagBean();
        // If data for the chosen mode is not loaded yet, a request goes out and the update
        // listener set above handles the reply by calling play(). If the data is already loaded,
        // playback starts right away.
        if (isLastFMLive) {
            if (!fmAudioTagBean.isRequestLiveDataSuccess()) {
                BroadcastModel.getInstance().requestLiveProgrem();
            } else {
                play();
            }
        } else {
            if (!fmAudioTagBean.isRequestLiveReplauDataSuccess()) {
                BroadcastModel.getInstance().requestLiveReplayProgrem();
            } else {
                play();
            }
        }
    }

    /**
     * Unlike pageSelect, this overwrites isLastFMLive from the current state on every call. States
     * other than Live and LiveReplay leave both the flag and the UI unchanged.
     */
    private void setViewByData() {
        BroadcastModel.State state = BroadcastModel.getInstance().getState();
        FMAudioTagBean fmAudioTagBean = BroadcastModel.getInstance().getFMAudioTagBean();
        if (state == BroadcastModel.State.Live) {
            isLastFMLive = true;
            if (fmAudioTagBean.isRequestLiveDataSuccess()) {
                setCurrentPlayUI();
            }
        } else if (state == BroadcastModel.State.LiveReplay) {
            isLastFMLive = false;
            if (fmAudioTagBean.isRequestLiveReplauDataSuccess()) {
                setCurrentPlayUI();
            }
        }
    }

    /**
     * Lets other screens choose the mode used by the next pageSelect or play() call. Because the
     * field is static, the change applies to all instances.
     */
    public static void changeIsLastFMLive(boolean isLastFMLive) {
        FMAudioFragment.isLastFMLive = isLastFMLive;
    }

    private void setPlayConstantListener() {
        // The icon chosen depends on the model's current state, not on program_id. A success in
        // Live updates the live heart, and a success in any other state updates the replay heart.
        BroadcastModel.getInstance().setOnReplayOrCancelSuccessListener(new BroadcastModel.OnReplayOrCancelSuccessListener() {
            @Override
            public void onReplaySingleSuccess(int program_id) {
                if (BroadcastModel.getInstance().getState() == BroadcastModel.State.Live) {
                    iv_favorite.setImageResource(R.drawable.ic_has_favorite);
                } else {
                    iv_replay_favorite.setImageResource(R.drawable.ic_replay_has_favorite);
                }
            }

            @Override
            public void onCancelReplaySingleSuccess(int program_id) {
                if (BroadcastModel.getInstance().getState() == BroadcastModel.State.Live) {
                    iv_favorite.setImageResource(R.drawable.ic_un_favorate_play);
                } else {
                    iv_replay_favorite.setImageResource(R.drawable.ic_replay_un_favorite);
                }
            }
        });

        // The host delivers the daily task list here after the coin area is tapped, and it is
        // shown in a new CoinPop.
        PlayConstant.getInstance().setOnLoadDailyTaskSuccessListener(new PlayConstant.OnLoadDailyTaskSuccessListener() {
            @Override
            public void onLoadDailyTaskSuccess(List<DailyTaskItemBean> dailyTaskList) {
                showCoinPop(dailyTaskList);
            }
        });

        PlayConstant.getInstance().setOnLoadCoinSuccessListener(new PlayConstant.OnLoadCoinSuccessListener() {
            @Override
            public void onLoadCoinSuccess(String totalCoin) {
                // An empty total is ignored, so the label and the cached model value keep their
                // previous coin count.
                if (TextUtils.isEmpty(totalCoin)) {
                    return;
                }

                // The total is cached in the model so that initView can fill the label immediately
                // on the next creation.
                BroadcastModel.getInstance().setMyCoin(totalCoin);
                tv_coin_num.setText(String.format("%s 金币", totalCoin));
            }
        });

        PlayConstant.getInstance().setOnRefreshDailyTaskListener(new PlayConstant.OnRefreshDailyTaskListener() {
            @Override
            public void onRefreshDailyTask(List<DailyTaskItemBean> taskItemBeanList) {
                // Refreshed tasks are applied only while a popup is on screen. Otherwise the list
                // is dropped until the next popup is built.
                if (mCoinPop != null && mCoinPop.isShowing()) {
                    mCoinPop.updateAdapter(taskItemBeanList);
                }
            }
        });

        // The host's coin-loading callback is invoked only after the coin success listener above
        // has been registered.
        if (PlayConstant.getInstance().onLoadCoinListener != null) {
            PlayConstant.getInstance().onLoadCoinListener.loadCoinCallBack();
        }

        // Every callback below returns early while isInited is false, and each one picks which
        // controls to update from the model state at the time of the call.
        BroadcastModel.getInstance().setOnPlayerStateListener(new BroadcastModel.OnPlayerStateListener() {
            @Override
            public void onPrepared() {
                // The play button for the current mode is re-enabled once the player is prepared.
                if (!isInited) {
                    return;
                }
                BroadcastModel.State state = BroadcastModel.getInstance().getState();
                if (state == BroadcastModel.State.Live) {
                    if (iv_play != null) {
                        iv_play.setEnabled(true);
                    }
                } else {
                    if (iv_replay_play!=null){
                        iv_replay_play.setEnabled(true);
                    }
                }
            }

            @Override
            public void onPlay() {
                if (!isInited) {
                    return;
                }
                // The full layout is redrawn first, so the icon written next is not overwritten by
                // setCurrentPlayUI.
                setCurrentPlayUI();
                BroadcastModel.State state = BroadcastModel.getInstance().getState();
                if (state == BroadcastModel.State.Live) {
                    if (iv_play != null) {
                        iv_play.setImageResource(R.drawable.ic_pause_play);
                    }
                } else {
                    if (iv_replay_play!=null){
                        iv_replay_play.setImageResource(R.drawable.ic_replay_pause);
                    }
                }

                // The host is told that playback started. The manual play buttons in initView make
                // the same call.
                if (PlayConstant.getInstance().onPlayDadaUploadListener != null) {
                    PlayConstant.getInstance().onPlayDadaUploadListener.onPlayDadaUpload();
                }
            }

            @Override
            public void onPause() {
                if (!isInited) {
                    return;
                }
                BroadcastModel.State state = BroadcastModel.getInstance().getState();
                if (state == BroadcastModel.State.Live) {
                    if (iv_play != null) {
                        iv_play.setImageResource(R.drawable.ic_play_play);
                    }
                } else {
                    if (iv_replay_play!=null){
                        iv_replay_play.setImageResource(R.drawable.ic_replay_play);
                    }

                }
            }

            @Override
            public void onCompletion() {
            }

            @Override
            public void onDuration(int duration) {
                if (!isInited) {
                    return;
                }
                BroadcastModel.State state = BroadcastModel.getInstance().getState();
                // Only replay has a finite length. The bar maximum and the duration label are set
                // here, and the replay button shows the pause icon.
                if (state == BroadcastModel.State.LiveReplay) {
                    if (tv_duration != null) {
                        tv_duration.setText(DateUtil.long2String(duration));
                        play_progress.setMax(duration);
                        iv_replay_play.setImageResource(R.drawable.ic_replay_pause);
                    }
                }
            }

            @Override
            public void onProgress(int progress, int timeStamp) {
                if (!isInited) {
                    return;
                }
                BroadcastModel.State state = BroadcastModel.getInstance().getState();
                // The maximum is reset from timeStamp on every tick before progress is set. For
                // example, progress 150 with timeStamp 600 puts the thumb a quarter of the way
                // along, and the labels show both values through DateUtil.long2String.
                if (state == BroadcastModel.State.LiveReplay) {
                    if (play_progress != null) {
                        play_progress.setMax(timeStamp);
                        tv_duration.setText(DateUtil.long2String(timeStamp));
                        play_progress.setProgress(progress);
                        tv_play_time.setText(DateUtil.long2String(progress));
                    }
                }
            }
        });
    }

    /**
     * Both data-update callbacks start playback of the remembered mode from position 0 and then
     * redraw. The other callbacks do nothing on this screen.
     */
    private BroadcastModel.OnBroadcastUpdateDataListener onBroadcastUpdateDataListener = new BroadcastModel.OnBroadcastUpdateDataListener() {
        @Override
        public void onUpdateLiveProgram() {
            play();
            setCurrentPlayUI();
        }

        @Override
        public void onPostSeverLiveReplayProgrem() {

        }

        @Override
        public void onUpdateLiveReplayProgrem() {
            play();
            setCurrentPlayUI();
        }

        @Override
        public void onClearAllReplaySuccess() {

        }

        @Override
        public void onUpdateXimalayaRecommendsAlbum(int position) {

        }

        @Override
        public void onUpdateXimalayaAlbum(int position) {

        }

    };

    @Override
    public View inflateView(LayoutInflater inflater) {
        // A null parent means the layout root's XML layout params are not resolved against any
        // container.
        return inflater.inflate(R.layout.fragment_fm_audio, null);
    }

    /**
     * Binds every view from mRootView, fills the coin label from the cache, wires all click
     * handlers and starts the avatar background.
     */
    public void initView() {
        ll_content = mRootView.findViewById(R.id.ll_content);
        iv_blur_bg = mRootView.findViewById(R.id.iv_blur_bg);
        ivListPlay = mRootView.findViewById(R.id.iv_list_play);
        iv_cover = mRootView.findViewById(R.id.iv_cover);
        iv_favorite = mRootView.findViewById(R.id.iv_favorite);
        iv_play = mRootView.findViewById(R.id.iv_play);
        tv_program_name = mRootView.findViewById(R.id.tv_program_name);
        iv_replay_play = mRootView.findViewById(R.id.iv_replay_play);
        iv_pre = mRootView.findViewById(R.id.iv_pre);
        iv_next = mRootView.findViewById(R.id.iv_next);
        iv_replay_list = mRootView.findViewById(R.id.iv_replay_list);
        iv_replay_favorite = mRootView.findViewById(R.id.iv_replay_favorite);
        play_progress = mRootView.findViewById(R.id.seek_bar);
        rl_replay = mRootView.findViewById(R.id.rl_replay);
        ll_live = mRootView.findViewById(R.id.ll_live);
        tv_play_time = mRootView.findViewById(R.id.tv_play_time);
        tv_duration = mRootView.findViewById(R.id.tv_duration);
        ll_progress_bar = mRootView.findViewById(R.id.ll_progress_bar);
        iv_share = mRootView.findViewById(R.id.iv_share);
        iv_share_1 = mRootView.findViewById(R.id.iv_share_1);
        rl_buffer = mRootView.findViewById(R.id.buffer);
        rl_my_coin = mRootView.findViewById(R.id.rl_my_coin);
        tv_coin_num = mRootView.findViewById(R.id.tv_coin_num);
        tv_material_name = mRootView.findViewById(R.id.tv_material_name);

        // The cached total fills the label straight away so it does not wait for the next coin
        // load.
        String myCoin = BroadcastModel.getInstance().getMyCoin();
        if (!TextUtils.isEmpty(myCoin)) {
            tv_coin_num.setText(String.format("%s金币", myCoin));
        }

        // Live share: a ShareInfo is built from the current live program, including the anchor
        // name. Nothing is sent when no share listener is set or no live program is current.
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareReport("FMAudioFragment");
                if (PlayConstant.getInstance().getOnShareClickListener() != null) {
                    FMAudioTagBean fmAudioTagBean = BroadcastModel.getInstance().getFMAudioTagBean();
                    if (fmAudioTagBean != null) {
                        AnchorProgramListBean.ListBean currentLiveBean = fmAudioTagBean.getCurrentLiveBean();
                        if (currentLiveBean != null) {
                            ShareInfo shareInfo = new ShareInfo();
                            shareInfo.anchor_id = String.valueOf(currentLiveBean.getAnchor_id());
                            shareInfo.anchor_name = currentLiveBean.getAnchor_name();
                            shareInfo.material_image = currentLiveBean.getMaterial_image();
                            shareInfo.material_name = currentLiveBean.getMaterial_name();
                            PlayConstant.getInstance().getOnShareClickListener().onShareClick(shareInfo);
                        }
                    }
                }
            }
        });

        // Replay share: works like the live share but reads the current replay item and adds its
        // program_id instead of the anchor name.
        iv_share_1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                shareReport("FMAudioFragment");
                if (PlayConstant.getInstance().getOnShareClickListener() != null) {
                    FMAudioTagBean fmAudioTagBean = BroadcastModel.getInstance().getFMAudioTagBean();
                    if (fmAudioTagBean != null) {
                        ReplayListBean.ListBean currentLiveReplayBean = fmAudioTagBean.getCurrentLiveReplayBean();
                        if (currentLiveReplayBean != null) {
                            ShareInfo shareInfo = new ShareInfo();
                            shareInfo.anchor_id = String.valueOf(currentLiveReplayBean.getAnchor_id());
                            shareInfo.material_image = currentLiveReplayBean.getMaterial_image();
                            shareInfo.material_name = currentLiveReplayBean.getMaterial_name();
                            shareInfo.program_id = String.valueOf(currentLiveReplayBean.getProgram_id());
                            PlayConstant.getInstance().getOnShareClickListener().onShareClick(shareInfo);
                        }
                    }
                }
            }
        });

        ivListPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both list buttons open MediaListActivity with request code 99, so the result can
                // be matched to this launch. The custom pop animations replace the default
                // transition.
                startActivityForResult(new Intent(mActivity.getApplicationContext(), MediaListActivity.class), 99);
                mActivity.overridePendingTransition(R.anim.pop_show, R.anim.pop_hide);
            }
        });

        iv_replay_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(mActivity.getApplicationContext(), MediaListActivity.class), 99);
                mActivity.overridePendingTransition(R.anim.pop_show, R.anim.pop_hide);
            }
        });

        // Before any program cover is known, the background is set from the anchor's avatar. This
        // uses radius 0 and the false flag, unlike setBlurBg, which blurs a shrunken copy with
        // blurRadius.
        FMAudioTagBean mFMAudioTagBean = BroadcastModel.getInstance().getFMAudioTagBean();
        AnchorBean anchorBean = mFMAudioTagBean.getAnchorBean();
        if (anchorBean != null) {
            Glide.with(mActivity.getApplicationContext()).load(anchorBean.getAvatar()).asBitmap()
                    .into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            Bitmap newBit = FastBlur.doBlur(resource, 0, false);
                            iv_blur_bg.setImageBitmap(newBit);
                        }
                    });
        }

        // Toggles the favorite state of the current live program, using is_favorite == 1 to mean
        // it is already a favorite. The click does not change the icon itself; the icon changes in
        // the OnReplayOrCancelSuccessListener set in setPlayConstantListener.
        iv_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FMAudioTagBean fmAudioTagBean = BroadcastModel.getInstance().getFMAudioTagBean();
                AnchorProgramListBean.ListBean currentLiveBean = fmAudioTagBean.getCurrentLiveBean();
                // With no current live program, a short toast is shown and nothing else happens.
                if (currentLiveBean == null) {
                    Toast.makeText(mActivity.getApplicationContext(), "电台暂停", Toast.LENGTH_SHORT).show();
                    return;
                }

                if (PlayConstant.getInstance().getOnSingleReplayListener() != null) {
                    int isFavorite = currentLiveBean.getIs_favorite();
                    if (isFavorite == 1) {
                        //取消收藏
                        PlayConstant.getInstance().getOnCancelReplayListener().onCancelReplay(currentLiveBean.getProgram_id());
                        // The report arguments follow a pattern: the third is 1 for live and 2 for
                        // replay, and the fourth is 2 for cancel and 1 for add.
                        singleReplayClickReport("FMAudioFragment", 0, 1, 2, System.currentTimeMillis() / 1000);
                    } else {
                        //收藏
                        PlayConstant.getInstance().getOnSingleReplayListener().onSingleReplay(currentLiveBean.getProgram_id());
                        singleReplayClickReport("FMAudioFragment", 0, 1, 1, System.currentTimeMillis() / 1000);
                    }
                }
            }
        });

        // Replay version of the favorite toggle. Here the report is sent before the host callback,
        // and the click is ignored while no replay item is current.
        iv_replay_favorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                FMAudioTagBean fmAudioTagBean = BroadcastModel.getInstance().getFMAudioTagBean();
                ReplayListBean.ListBean currentLiveReplayBean = fmAudioTagBean.getCurrentLiveReplayBean();
                if (currentLiveReplayBean == null) {
                    return;
                }
                int isFavorite = currentLiveReplayBean.getIs_favorite();
                if (PlayConstant.getInstance().getOnSingleReplayListener() != null) {
                    if (isFavorite == 1) {
                        //取消收藏
                        singleReplayClickReport("FMAudioFragment", 0, 2, 2, System.currentTimeMillis() / 1000);
                        PlayConstant.getInstance().getOnCancelReplayListener().onCancelReplay(currentLiveReplayBean.getProgram_id());
                    } else {
                        //收藏
                        singleReplayClickReport("FMAudioFragment", 0, 2, 1, System.currentTimeMillis() / 1000);
                        PlayConstant.getInstance().getOnSingleReplayListener().onSingleReplay(currentLiveReplayBean.getProgram_id());
                    }
                }

            }
        });

        // Toggles live playback according to the model's isPlaying. The icon is set at once,
        // without waiting for the player callbacks.
        iv_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BroadcastModel.getInstance().isPlaying()) {
                    BroadcastModel.getInstance().pause();
                    iv_play.setImageResource(R.drawable.ic_play_play);
                    // The pause closes a listening session: mTimeEnd is recorded, and the report
                    // carries the span from the mTimeStart stored when play last began (1, 1 means
                    // a live pause).
                    mTimeEnd = System.currentTimeMillis() / 1000;
                    playClickReport(1, 1, mTagId, mTimeStart, mTimeEnd);

                    if (PlayConstant.getInstance().onStopDataUploadListener != null) {
                        PlayConstant.getInstance().onStopDataUploadListener.onStopDataUpload();
                    }
                } else {
                    // Playback cannot start while no live program is current; a toast is shown
                    // instead.
                    if (BroadcastModel.getInstance().getFMAudioTagBean().getCurrentLiveBean() == null) {
                        Toast.makeText(mActivity.getApplicationContext(), "电台暂停", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    BroadcastModel.getInstance().play();
                    iv_play.setImageResource(R.drawable.ic_pause_play);
                    mTimeStart = System.currentTimeMillis() / 1000;
                    // The buffering overlay is hidden as soon as the user starts playback.
                    rl_buffer.setVisibility(View.GONE);

                    if (PlayConstant.getInstance().onPlayDadaUploadListener!=null){
                        PlayConstant.getInstance().onPlayDadaUploadListener.onPlayDadaUpload();
                    }
                }
            }
        });

        // Toggles replay playback. Nothing happens until the replay list has loaded.
        iv_replay_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (BroadcastModel.getInstance().getFMAudioTagBean().getLiveReplayListBean() == null) {
                    return;
                }

                if (BroadcastModel.getInstance().isPlaying()) {
                    mTimeEnd = System.currentTimeMillis() / 1000;
                    // Session report for a replay pause; the second argument is 2 here, where the
                    // live button uses 1.
                    playClickReport(1, 2, mTagId, mTimeStart, mTimeEnd);
                    BroadcastModel.getInstance().pause();
                    iv_replay_play.setImageResource(R.drawable.ic_replay_play);
                    if (PlayConstant.getInstance().onStopDataUploadListener != null) {
                        PlayConstant.getInstance().onStopDataUploadListener.onStopDataUpload();
                    }
                } else {
                    mTimeStart = System.currentTimeMillis() / 1000;
                    BroadcastModel.getInstance().play();
                    iv_replay_play.setImageResource(R.drawable.ic_replay_pause);
                    if (PlayConstant.getInstance().onPlayDadaUploadListener != null) {
                        PlayConstant.getInstance().onPlayDadaUploadListener.onPlayDadaUpload();
                    }
                }
            }
        });

        // Previous and next only ask the model to switch tracks. Only the next action is reported.
        iv_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BroadcastModel.getInstance().playPre();
            }
        });

        iv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BroadcastModel.getInstance().playNext();
                nextClickReport();
            }
        });

        // The program label shows the name of the next item, so tapping it skips to that item,
        // just like the next button.
        tv_program_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BroadcastModel.getInstance().playNext();
                nextClickReport();
            }
        });

        // Asks the host for the daily task list, which comes back through onLoadDailyTaskSuccess
        // and opens the popup. It also reports the tap with the page name and a timestamp in
        // seconds.
        rl_my_coin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PlayConstant.getInstance().onLoadDailyTaskListListener != null) {
                    PlayConstant.getInstance().onLoadDailyTaskListListener.onLoadDailyTask();
                }

                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("page_name", "FMAudioFragment");
                    jsonObject.put("time", System.currentTimeMillis() / 1000);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ReportUtils.report("audio_play_gold_click", jsonObject);
            }
        });
    }

    /**
     * Always starts from position 0, in whichever mode isLastFMLive selects, regardless of the
     * model's current state.
     */
    private void play() {
        BroadcastModel.State state = BroadcastModel.getInstance().getState();
        if (isLastFMLive) {
            BroadcastModel.getInstance().playByState(BroadcastModel.State.Live, 0);
        } else {
            BroadcastModel.getInstance().playByState(BroadcastModel.State.LiveReplay, 0);
        }
    }

    /**
     * Passes the anchor id to the host so the live program list can be refreshed. This needs the
     * tag bean to have a non-null AnchorBean.
     */
    private void refreshProgramListData() {
        if (PlayConstant.getInstance().onRefreshLiveProgramListListener != null) {
            PlayConstant.getInstance().onRefreshLiveProgramListListener.onRefreshLiveProgram(
                    BroadcastModel.getInstance().getFMAudioTagBean().getAnchorBean().getAnchor_id());
        }
    }

    /**
     * Two separate blocks depend on the model state. Live redraws the live controls. LiveReplay
     * redraws only when a current replay item exists; with no current replay item, the screen is
     * left as it was.
     */
    private void setCurrentPlayUI() {
        BroadcastModel.State state = BroadcastModel.getInstance().getState();
        if (state == BroadcastModel.State.Live) {
            iv_favorite.setVisibility(View.VISIBLE);
            iv_replay_favorite.setVisibility(View.GONE);
            ll_live.setVisibility(View.VISIBLE);
            ll_progress_bar.setVisibility(View.GONE);
            rl_replay.setVisibility(View.GONE);

            // When a live program is current, sharing is enabled and the favorite icon, cover,
            // blurred background, titles and play icon are all filled from that program.
            if (BroadcastModel.getInstance().getFMAudioTagBean().getCurrentLiveBean() != null) {
                iv_share.setEnabled(true);
                iv_share_1.setEnabled(true);

                iv_favorite.setImageResource(BroadcastModel.getInstance().getFMAudioTagBean().getCurrentLiveBean().getIs_favorite() == 1
                        ? R.drawable.ic_has_favorite : R.drawable.ic_un_favorate_play);
                // The cover is loaded with rounding argument 3; the replay branch uses 10.
                Glide.with(mActivity.getApplicationContext()).load(BroadcastModel.getInstance().getFMAudioTagBean().
                        getCurrentLiveBean().getMaterial_image()).bitmapTransform(
                        new GlideRoundTransform(mActivity.getApplicationContext(), 3)).
                        into(iv_cover);
                setBlurBg(BroadcastModel.getInstance().getFMAudioTagBean().getCurrentLiveBean().getMaterial_image());
                tv_material_name.setText(BroadcastModel.getInstance().getFMAudioTagBean().getCurrentLiveBean().getMaterial_name());
                // The lower label shows the name of the next live item, not the current one.
                tv_program_name.setText(BroadcastModel.getInstance().getFMAudioTagBean().getNextLiveBeanName());

                if (!BroadcastModel.getInstance().isPlaying()) {
                    iv_play.setImageResource(R.drawable.ic_play_play);
                } else {
                    iv_play.setImageResource(R.drawable.ic_pause_play);
                }
            } else {
                // When no live program is current, the screen switches to a paused look: sharing
                // is disabled, the play icon is shown and the buffer overlay is hidden.
                iv_favorite.setVisibility(View.GONE);
                iv_replay_favorite.setVisibility(View.VISIBLE);
                tv_program_name.setText("电台暂停");
                iv_share.setEnabled(false);
                iv_share_1.setEnabled(false);
                iv_play.setImageResource(R.drawable.ic_play_play);
                rl_buffer.setVisibility(View.GONE);
            }
        }
        // Replay layout: the progress bar and replay controls are shown, and the live row and live
        // heart are hidden.
        if (BroadcastModel.getInstance().getFMAudioTagBean().getCurrentLiveReplayBean() != null && state == BroadcastModel.State.LiveReplay) {
            iv_favorite.setVisibility(View.GONE);
            iv_replay_favorite.setVisibility(View.VISIBLE);
            iv_share.setEnabled(true);
            iv_share_1.setEnabled(true);
            ll_live.setVisibility(View.GONE);
            ll_progress_bar.setVisibility(View.VISIBLE);
            rl_replay.setVisibility(View.VISIBLE);
            iv_replay_favorite.setImageResource(BroadcastModel.getInstance().getFMAudioTagBean().getCurrentLiveReplayBean().getIs_favorite() == 1
                    ? R.drawable.ic_replay_has_favorite : R.drawable.ic_replay_un_favorite);
            Glide.with(mActivity.getApplicationContext()).load(BroadcastModel.getInstance().getFMAudioTagBean().
                    getCurrentLiveReplayBean().getMaterial_image()).bitmapTransform(
                    new GlideRoundTransform(mActivity.getApplicationContext(), 10)).
                    into(iv_cover);
            setBlurBg(BroadcastModel.getInstance().getFMAudioTagBean().getCurrentLiveReplayBean().getMaterial_image());
            tv_material_name.setText(BroadcastModel.getInstance().getFMAudioTagBean().getCurrentLiveReplayBean().getMaterial_name());
            tv_program_name.setText(BroadcastModel.getInstance().getFMAudioTagBean().getNextLiveReplayBeanName());

            // Tells the host to refresh the status of its play list so it matches the newly
            // current replay item.
            if (PlayConstant.getInstance().getOnRefreshPlayListStatusListener()!=null){
                PlayConstant.getInstance().getOnRefreshPlayListStatusListener().onRefreshPlayListStatus();
            }

            // Set on every replay redraw, and each call replaces the previous listener. Dragging
            // pauses the player; releasing seeks to the thumb position and resumes.
            play_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int i, boolean b) {
                    // Runs for both user drags and the setProgress calls in onProgress, so the
                    // time label tracks the thumb in both cases.
                    tv_play_time.setText(DateUtil.long2String(i));
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                    BroadcastModel.getInstance().pause();
                    seekReport("FMAudioFragment");
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                    BroadcastModel.getInstance().seekTo(seekBar.getProgress());
                    BroadcastModel.getInstance().play();
                }
            });

            if (BroadcastModel.getInstance().isPlaying()) {
                iv_replay_play.setImageResource(R.drawable.ic_replay_pause);
            } else {
                iv_replay_play.setImageResource(R.drawable.ic_replay_play);
            }
        }
    }

    // Loads the cover off the UI thread, shrinks it and sets a blurred copy as background
    private void setBlurBg(final String imgPath) {
        // Glide's get() blocks until the image is decoded, so the load runs on a separate thread
        // and only the final bitmap is passed back to the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    bitmap = Glide.with(mActivity.getApplicationContext()).load(imgPath).asBitmap().centerCrop().into(500, 500).get();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // If the load fails, the method returns and the current background stays.
                if (bitmap == null) {
                    return;
                }
                // Integer division by scaleRatio, so 500 / 5 gives 100 pixels per side for the
                // bitmap that is blurred.
                int width = bitmap.getWidth() / scaleRatio;
                int height = bitmap.getHeight() / scaleRatio;
                Bitmap scaleBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
                final Bitmap blurBitmap = FastBlur.doBlur(scaleBitmap, blurRadius, true);

                // Views can only be changed on the UI thread, so the result is posted back through
                // the activity.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        iv_blur_bg.setImageBitmap(blurBitmap);
                    }
                });
            }
        }).start();
    }

    /**
     * The most recent popup. The refresh-task listener reads it, and onDestroy dismisses it.
     */
    private CoinPop mCoinPop = null;

    private void showCoinPop(List<DailyTaskItemBean> dailyTaskItemBeanList) {
        // Returns when the activity is finishing or destroyed, so no popup window is attached to a
        // dying activity.
        if (mActivity.isFinishing() || mActivity.isDestroyed()) {
            return;
        }

        // Each call builds a new popup from the given list and anchors it to the root content
        // view.
        mCoinPop = new CoinPop(mActivity, dailyTaskItemBeanList);
        mCoinPop.show(ll_content);
    }

    private void dismissCoinPop() {
        if (mCoinPop != null) {
            mCoinPop.dismiss();
        }
    }

    /**
     * The popup is closed and every listener this fragment set on the two singletons is cleared,
     * so callbacks stop reaching this fragment's views after it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        dismissCoinPop();
        BroadcastModel.getInstance().setOnReplayOrCancelSuccessListener(null);
        BroadcastModel.getInstance().setOnPlayerStateListener(null);
        BroadcastModel.getInstance().setOnBroadcastUpdateDataListener(null);
        PlayConstant.getInstance().setOnLoadDailyTaskSuccessListener(null);
        PlayConstant.getInstance().setOnLoadCoinSuccessListener(null);
        PlayConstant.getInstance().setOnRefreshDailyTaskListener(null);
    }
}
