/*
 * Drives one page of the audio player for a single entry of the shared BroadcastModel tag list,
 * selected by index. When the page is selected it pauses playback, registers its data and player
 * listeners on the shared model, and then either plays that tag at once or requests its album data
 * and plays when the matching update callback arrives. Player callbacks keep the play icon, seek
 * bar and time labels in step, and the isInited flag makes them do nothing until initView has
 * bound the views. setCurrentPlayUI shows the current audio's cover, a background blurred on a
 * worker thread, its title and the next title, while coin and daily-task listeners update the coin
 * count and a reward popup.
 */
package com.zentafen.broadcastandlive.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSeekBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.FutureTarget;
import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.broadcastandlive.Activity.XimalayaAudioListActivity;
import com.zentafen.broadcastandlive.FastBlur;
import com.zentafen.broadcastandlive.PlayConstant;
import com.zentafen.broadcastandlive.R;
import com.zentafen.broadcastandlive.bean.AlbumListBean;
import com.zentafen.broadcastandlive.bean.CurrentAudioBean;
import com.zentafen.broadcastandlive.bean.DailyTaskItemBean;
import com.zentafen.broadcastandlive.bean.XimalayaPointAudioTagBean;
import com.zentafen.broadcastandlive.customview.CoinPop;
import com.zentafen.broadcastandlive.mediautils.DateUtil;
import com.zentafen.broadcastandlive.mediautils.GlideRoundTransform;
import com.zentafen.broadcastandlive.model.BroadcastModel;
import com.zentafen.broadcastandlive.utils.ReportUtils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @class FMAudioFragment2
 * @desc 喜马拉雅电台
 */
public class FMAudioFragment2 extends BaseAudioFragment {

    private ImageView iv_blur_bg;
    private ImageView iv_cover;
    private View iv_pre;
    private TextView tv_program_name;
    private ImageView iv_replay_play;
    private View iv_next;
    private View iv_replay_list;
    private AppCompatSeekBar play_progress;
    private RelativeLayout rl_replay;
    private TextView tv_play_time;
    private TextView tv_duration;
    private LinearLayout ll_progress_bar;

    private RelativeLayout rl_my_coin;
    private TextView tv_coin_num;
    private TextView tv_material_name;

    /**
     * Divisor applied to each side of the 500x500 bitmap before blurring, so the blur runs on a
     * 100x100 thumbnail.
     */
    private int scaleRatio = 5;
    /**
     * Blur radius passed to FastBlur, measured in pixels of the scaled-down thumbnail rather than
     * the full image.
     */
    private int blurRadius = 10;

    private String TAG = "FMAudioFragment2";

    private int albumIndex = 0;
    private int audioIndex = 0;
    private CurrentAudioBean.AlbumType albumType = CurrentAudioBean.AlbumType.PROGRAM_LIST;

    /**
     * Position of this page's entry in BroadcastModel's tag list; every lookup through getIndex
     * uses it, so it must be set before any of the callbacks run.
     */
    private int index = 0;
    /**
     * Set only after initView has run; the player callbacks check it so they do not touch views
     * that are still null.
     */
    private boolean isInited = false;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    @Override
    public void init() {
        initView();
        isInited = true;
        int tagIndex = getIndex();
        // Fills the UI here only when the default album data has already arrived; otherwise the
        // update callback or a player callback fills it later.
        if (BroadcastModel.getInstance().getXimalayaTagList().get(tagIndex).isRequestDefaultDataSuccess())
            setCurrentPlayUI();
    }

    @Override
    public void show() {
        setViewByData();
    }

    @Override
    public void pageSelect() {
        // Stops whatever the shared model was playing before this page requests or plays its own
        // tag.
        BroadcastModel.getInstance().pause();
        int tagIndex = getIndex();
        Log.i(TAG, "pageSelect tagIndex=" + tagIndex);
        // The model is a singleton shared by all pages, so this page registers its own listeners
        // each time it is selected.
        BroadcastModel.getInstance().setOnBroadcastUpdateDataListener(onBroadcastUpdateDataListener);
        setPlayerCallback();
        XimalayaPointAudioTagBean xximalayaPointAudioTagBean = BroadcastModel.getInstance().getXimalayaTagList().get(tagIndex);
        // Recommend mode and default mode track their load state separately; play starts at once
        // when the data for the active mode is already loaded, and otherwise a request is sent and
        // onUpdateXimalaya*Album plays it later.
        if (xximalayaPointAudioTagBean.isCurrentIsRecommend()) {
            if (xximalayaPointAudioTagBean.isRequestRecommendDataSuccess()) {
                play();
            } else {
                BroadcastModel.getInstance().requestXimalayaRecommendsAlbum(tagIndex);
            }
        } else {
            if (xximalayaPointAudioTagBean.isRequestDefaultDataSuccess()) {
                play();
            } else {
                BroadcastModel.getInstance().requestXimalayaAlbum(tagIndex);
            }
        }
    }

    private void setViewByData() {
        // Reads the model's current tag entry instead of getIndex, so it reflects whichever tag
        // the model treats as current.
        XimalayaPointAudioTagBean xximalayaPointAudioTagBean = BroadcastModel.getInstance().getCurrentXimalayaPointAudioTagBean();
        if (xximalayaPointAudioTagBean.isCurrentIsRecommend()) {
            if (xximalayaPointAudioTagBean.isRequestRecommendDataSuccess())
                setCurrentPlayUI();
        } else {
            if (xximalayaPointAudioTagBean.isRequestDefaultDataSuccess())
                setCurrentPlayUI();
        }
    }

    private void play() {
        int tagIndex = getIndex();
        Log.i(TAG, "play tagIndex=" + tagIndex);
        // Plays this page's tag through the XimalayaPoint state, using the same index that selects
        // the tag entry.
        BroadcastModel.getInstance().playByState(BroadcastModel.State.XimalayaPoint, tagIndex);
    }

    /**
     * Only the two Ximalaya callbacks do anything; the live and replay callbacks are left empty on
     * this page.
     */
    private BroadcastModel.OnBroadcastUpdateDataListener onBroadcastUpdateDataListener = new BroadcastModel.OnBroadcastUpdateDataListener() {
        @Override
        public void onPostSeverLiveReplayProgrem() {

        }

        @Override
        public void onUpdateLiveProgram() {

        }

        @Override
        public void onUpdateLiveReplayProgrem() {

        }

        @Override
        public void onClearAllReplaySuccess() {

        }

        @Override
        public void onUpdateXimalayaAlbum(int tagId) {
            int tagIndex = getIndex();
            Log.i(TAG, "onUpdateXimalayaAlbum=" + tagId + " tagIndex=" + tagIndex);
            // The shared listener can report any tag, so play and UI refresh happen only when the
            // reported tag_id equals this page's tag. For example, an update for another page's
            // tag is logged and then ignored.
            if (tagId == BroadcastModel.getInstance().getXimalayaTagList().get(tagIndex).tag_id) {
                play();
                setCurrentPlayUI();
            }
        }

        @Override
        public void onUpdateXimalayaRecommendsAlbum(int tagId) {
            int tagIndex = getIndex();
            Log.i(TAG, "onUpdateXimalayaRecommendsAlbum=" + tagId);
            if (tagId == BroadcastModel.getInstance().getXimalayaTagList().get(tagIndex).tag_id) {
                play();
                setCurrentPlayUI();
            }
        }
    };

    private void setPlayerCallback() {
        BroadcastModel.getInstance().setOnPlayerStateListener(new BroadcastModel.OnPlayerStateListener() {
            @Override
            public void onPlay() {
                // Player events can arrive before init has bound the views, so each handler
                // returns early until isInited is true.
                if (!isInited)
                    return;
                setCurrentPlayUI();
                if (iv_replay_play != null)
                    iv_replay_play.setImageResource(R.drawable.ic_replay_pause);
                if (PlayConstant.getInstance().onPlayDadaUploadListener != null)
                    PlayConstant.getInstance().onPlayDadaUploadListener.onPlayDadaUpload();
            }

            @Override
            public void onPause() {
                if (!isInited)
                    return;
                if (iv_replay_play != null)
                    iv_replay_play.setImageResource(R.drawable.ic_replay_play);
            }

            @Override
            public void onPrepared() {
                if (!isInited)
                    return;
                if (iv_replay_play != null)
                    iv_replay_play.setEnabled(true);
            }

            @Override
            public void onDuration(int duration) {
                if (!isInited)
                    return;
                XimalayaPointAudioTagBean bean = BroadcastModel.getInstance().getXimalayaTagList().get(getIndex());
                // Duration is shown only after either data set for this tag has loaded, and the
                // seek bar maximum is set to the same value so progress and duration use one
                // scale.
                if (bean.isRequestDefaultDataSuccess() || bean.isRequestRecommendDataSuccess()) {
                    if (tv_duration != null) {
                        tv_duration.setText(DateUtil.long2String(duration));
                        play_progress.setMax(duration);
                    }
                    if (iv_replay_play != null)
                        iv_replay_play.setImageResource(R.drawable.ic_replay_pause);
                }
            }

            @Override
            public void onProgress(int curr, int duration) {
                if (!isInited)
                    return;
                XimalayaPointAudioTagBean bean = BroadcastModel.getInstance().getXimalayaTagList().get(getIndex());
                if (bean.isRequestDefaultDataSuccess() || bean.isRequestRecommendDataSuccess()) {
                    if (play_progress != null) {
                        // Maximum and progress are reset on every tick; setProgress also fires the
                        // seek bar listener, which rewrites the elapsed-time label.
                        play_progress.setMax(duration);
                        tv_duration.setText(DateUtil.long2String(duration));
                        play_progress.setProgress(curr);
                        tv_play_time.setText(DateUtil.long2String(curr));
                    }
                }
            }

            @Override
            public void onCompletion() {

            }
        });
        /**
         * 弹出领取奖励
         */
        PlayConstant.getInstance().setOnLoadDailyTaskSuccessListener(new PlayConstant.OnLoadDailyTaskSuccessListener() {
            @Override
            public void onLoadDailyTaskSuccess(List<DailyTaskItemBean> list) {
                // A successful daily-task load opens the reward popup; showCoinPop ignores the
                // call while a popup is already open.
                FMAudioFragment2.this.showCoinPop(list);
            }
        });

        /**
         * 金币加载成功，更新金币数
         */
        PlayConstant.getInstance().setOnLoadCoinSuccessListener(new PlayConstant.OnLoadCoinSuccessListener() {
            @Override
            public void onLoadCoinSuccess(String num) {
                // An empty count is ignored; otherwise the model stores it so initView can show it
                // again later.
                if (TextUtils.isEmpty(num)) return;
                BroadcastModel.getInstance().setMyCoin(num);
                tv_coin_num.setText(String.format("%s 金币", num));
            }
        });

        /**
         * 刷新领取奖励
         */
        PlayConstant.getInstance().setOnRefreshDailyTaskListener(new PlayConstant.OnRefreshDailyTaskListener() {
            @Override
            public void onRefreshDailyTask(List<DailyTaskItemBean> list) {
                // A refreshed list updates only a popup that is already open, and no new popup is
                // created here.
                if (mCoinPop != null && mCoinPop.isShowing()) {
                    mCoinPop.updateAdapter(list);
                }
            }
        });

        // Asks for the coin count last, once the success listener above is registered to receive
        // the result.
        if(PlayConstant.getInstance().onLoadCoinListener != null){
            PlayConstant.getInstance().onLoadCoinListener.loadCoinCallBack();
        }
    }

    @Override
    public View inflateView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.fragment_ximalaya_audio, null);
    }

    public void initView() {
        iv_blur_bg = (ImageView) mRootView.findViewById(R.id.iv_blur_bg);
        iv_cover = (ImageView) mRootView.findViewById(R.id.iv_cover);
        tv_program_name = (TextView) mRootView.findViewById(R.id.tv_program_name);
        iv_replay_play = (ImageView) mRootView.findViewById(R.id.iv_replay_play);
        iv_pre = mRootView.findViewById(R.id.iv_pre);
        iv_next = mRootView.findViewById(R.id.iv_next);
        iv_replay_list = mRootView.findViewById(R.id.iv_replay_list);
        play_progress = (AppCompatSeekBar) mRootView.findViewById(R.id.seek_bar);
        rl_replay = (RelativeLayout) mRootView.findViewById(R.id.rl_replay);
        tv_play_time = (TextView) mRootView.findViewById(R.id.tv_play_time);
        tv_duration = (TextView) mRootView.findViewById(R.id.tv_duration);
        ll_progress_bar = (LinearLayout) mRootView.findViewById(R.id.ll_progress_bar);

        rl_my_coin = (RelativeLayout) mRootView.findViewById(R.id.rl_my_coin);
        tv_coin_num = (TextView) mRootView.findViewById(R.id.tv_coin_num);
        tv_material_name = (TextView) mRootView.findViewById(R.id.tv_material_name);

        // Shows the coin count the model already holds, so the label is filled before a new load
        // finishes.
        String coinNum = BroadcastModel.getInstance().getMyCoin();
        if (!TextUtils.isEmpty(coinNum))
            tv_coin_num.setText(String.format("%s金币", coinNum));

        // Shows the default cover with rounded corners until setCurrentPlayUI loads the current
        // audio's cover.
        Glide.with(mActivity.getApplicationContext())
                .load(R.drawable.ic_default_cover)
                .bitmapTransform(new GlideRoundTransform(mActivity.getApplicationContext(), 10))
                .into(iv_cover);
        // Builds the blurred background from the same default drawable, using the resource-id
        // overload.
        setBlurBg(R.drawable.ic_default_cover);

        tv_material_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                coverClickReport("audio_play_vocal", "FMAudioFragment2");
                // Handles the click only when a listener is registered and the tag has a current
                // audio; it passes the current album's source_album_id.
                if (PlayConstant.getInstance().getOnBroadcastUpdateProgremDataListener() != null && BroadcastModel.getInstance().getCurrentXimalayaPointAudioTagBean().getCurrentBean() != null) {
                    PlayConstant.getInstance().getOnBroadcastUpdateProgremDataListener().onCoverClick(BroadcastModel.getInstance().getCurrentXimalayaPointAudioTagBean().getCurrentAlbum().source_album_id);
                }
            }
        });

        iv_cover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                coverClickReport("audio_play_img_click", "FMAudioFragment2");
                if (PlayConstant.getInstance().getOnBroadcastUpdateProgremDataListener() != null && BroadcastModel.getInstance().getCurrentXimalayaPointAudioTagBean().getCurrentBean() != null) {
                    PlayConstant.getInstance().getOnBroadcastUpdateProgremDataListener().onCoverClick(BroadcastModel.getInstance().getCurrentXimalayaPointAudioTagBean().getCurrentAlbum().source_album_id);
                }
            }
        });

        iv_replay_list.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                Intent intent = new Intent(mActivity.getApplicationContext(), XimalayaAudioListActivity.class);
                // The list screen receives the base class's mTagId under the "tag_id" extra, not
                // this page's index.
                intent.putExtra("tag_id", mTagId);
                startActivity(intent);
                mActivity.overridePendingTransition(R.anim.pop_show, R.anim.pop_hide);
            }
        });

        iv_replay_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                int tagIndex = getIndex();
                // With no current audio there is nothing to play or pause, so the click is
                // ignored.
                if (BroadcastModel.getInstance().getXimalayaTagList().get(tagIndex).getCurrentBean() == null)
                    return;
                if (BroadcastModel.getInstance().getXimalayaTagList().get(tagIndex).isRequestDefaultDataSuccess() || BroadcastModel.getInstance().getXimalayaTagList().get(tagIndex).isRequestRecommendDataSuccess()) {
                    if (!BroadcastModel.getInstance().isPlaying()) {
                        // After the last program has finished, the seek bar is reset to 0 before
                        // playback starts again.
                        if (BroadcastModel.getInstance().isLastProgrem()) {
                            play_progress.setProgress(0);
                        }
                        // Start time of the listening span; the pause branch reports it together
                        // with the end time.
                        mTimeStart = System.currentTimeMillis();
                        BroadcastModel.getInstance().play();
                        iv_replay_play.setImageResource(R.drawable.ic_replay_pause);
                        if (PlayConstant.getInstance().onPlayDadaUploadListener != null)
                            PlayConstant.getInstance().onPlayDadaUploadListener.onPlayDadaUpload();
                    } else {
                        mTimeEnd = System.currentTimeMillis();
                        // Reports the span before pausing, passing 3 when the tag is in recommend
                        // mode and 4 otherwise.
                        playClickReport(1, BroadcastModel.getInstance().getXimalayaTagList().get(tagIndex).isCurrentIsRecommend() ? 3 : 4, mTagId, mTimeStart, mTimeEnd);
                        BroadcastModel.getInstance().pause();
                        iv_replay_play.setImageResource(R.drawable.ic_replay_play);
                        if (PlayConstant.getInstance().onStopDataUploadListener != null)
                            PlayConstant.getInstance().onStopDataUploadListener.onStopDataUpload();
                    }
                }
            }
        });

        iv_pre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                int tagIndex = getIndex();
                // Moves back within this page's tag entry; the player callbacks then refresh the
                // UI.
                BroadcastModel.getInstance().getXimalayaTagList().get(tagIndex).playPre();
            }
        });

        iv_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                int tagIndex = getIndex();
                BroadcastModel.getInstance().getXimalayaTagList().get(tagIndex).playNext();
                nextClickReport();
            }
        });

        tv_program_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                int tagIndex = getIndex();
                // Clicking the next-title label acts like the next button, skipping ahead and
                // reporting the skip.
                BroadcastModel.getInstance().getXimalayaTagList().get(tagIndex).playNext();
                nextClickReport();
            }
        });

        rl_my_coin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Requests the daily-task list; on success onLoadDailyTaskSuccess opens the reward
                // popup.
                if (PlayConstant.getInstance().onLoadDailyTaskListListener != null) {
                    PlayConstant.getInstance().onLoadDailyTaskListListener.onLoadDailyTask();
                }
                JSONObject obj = new JSONObject();
                try {
                    obj.put("page_name", "FMAudioFragment2");
                    // Time is reported in whole seconds, for example 1700000000123 ms becomes
                    // 1700000000.
                    obj.put("time", System.currentTimeMillis() / 1000);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                ReportUtils.report("audio_play_gold_click", obj);
            }
        });

        play_progress.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Runs both for user drags and for setProgress calls from onProgress, so the
                // elapsed label follows either source.
                tv_play_time.setText(DateUtil.long2String(progress));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Playback pauses while the thumb is dragged, so progress ticks do not move the
                // thumb during the drag.
                BroadcastModel.getInstance().pause();
                seekReport("FMAudioFragment2");
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                VdsAgent.onStopTrackingTouch(this, seekBar);
                // 播放进度条点击生效
                int seek = seekBar.getProgress();
                // Seeks to the thumb position, in the units set by setMax from the player
                // duration, and then resumes playback.
                BroadcastModel.getInstance().seekTo(seek);
                BroadcastModel.getInstance().play();
            }
        });
    }

    /**
     * Refreshes the whole player area from the current audio of this page's tag; when there is no
     * current audio, only the play icon is updated.
     */
    private void setCurrentPlayUI() {
        if (iv_replay_play != null) {
            if (BroadcastModel.getInstance().isPlaying()) {
                iv_replay_play.setImageResource(R.drawable.ic_replay_pause);
            } else {
                iv_replay_play.setImageResource(R.drawable.ic_replay_play);
            }
        }
        XimalayaPointAudioTagBean xximalayaPointAudioTagBean = BroadcastModel.getInstance().getXimalayaTagList().get(getIndex());
        AlbumListBean.AudioBean audioBean = xximalayaPointAudioTagBean.getCurrentBean();
        // The progress bar and replay controls are made visible only once a current audio exists.
        if (audioBean != null) {
            ll_progress_bar.setVisibility(View.VISIBLE);
            rl_replay.setVisibility(View.VISIBLE);

            Glide.with(mActivity.getApplicationContext())
                    .load(audioBean.cover_url)
                    .bitmapTransform(new GlideRoundTransform(mActivity.getApplicationContext(), 3))
                    .into(iv_cover);
            setBlurBg(audioBean.cover_url);

            tv_material_name.setText(audioBean.title);
            // The label shows "暂无" at the last program; otherwise it shows the title of the next
            // audio.
            if (xximalayaPointAudioTagBean.isLastProgrem()) {
                tv_program_name.setText("下一首：暂无 ");
            } else {
                tv_program_name.setText("下一首： " + xximalayaPointAudioTagBean.getNextBean().title);
            }
        }
    }

    /**
     * Loading runs on a new thread because future.get() blocks until Glide has decoded the image;
     * only the final setImageBitmap is posted to the UI thread.
     */
    private void setBlurBg(final String imgPath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    // Asks for a 500x500 centre-cropped bitmap so the size fed to the blur stays
                    // fixed whatever the cover size.
                    FutureTarget<Bitmap> future = Glide.with(mActivity.getApplicationContext())
                            .load(imgPath)
                            .asBitmap()
                            .centerCrop()
                            .into(500, 500);
                    bitmap = future.get();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A failed load leaves the bitmap null, and the background then stays as it was.
                if (bitmap == null)
                    return;

                // With scaleRatio 5 a 500x500 bitmap becomes 100x100, which makes the blur cheaper
                // and softer.
                int width = bitmap.getWidth() / scaleRatio;
                int height = bitmap.getHeight() / scaleRatio;
                Bitmap thumb = Bitmap.createScaledBitmap(bitmap, width, height, false);
                final Bitmap blurBitmap = FastBlur.doBlur(thumb, blurRadius, true);
                // View changes must happen on the UI thread, so the blurred bitmap is handed back
                // there.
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
     * Same steps as the String overload, but the image comes from a drawable resource id, used for
     * the default cover.
     */
    private void setBlurBg(final int resource) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    FutureTarget<Bitmap> future = Glide.with(mActivity.getApplicationContext())
                            .load(resource)
                            .asBitmap()
                            .centerCrop()
                            .into(500, 500);
                    bitmap = future.get();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (bitmap == null)
                    return;

                int width = bitmap.getWidth() / scaleRatio;
                int height = bitmap.getHeight() / scaleRatio;
                Bitmap thumb = Bitmap.createScaledBitmap(bitmap, width, height, false);
                final Bitmap blurBitmap = FastBlur.doBlur(thumb, blurRadius, true);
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
     * The popup on screen, if any; the refresh listener updates it and onDestroy dismisses it.
     */
    private CoinPop mCoinPop = null;

    /**
     * 显示金币pop
     */
    private void showCoinPop(List<DailyTaskItemBean> datas) {
        // No popup is shown once the activity is finishing or destroyed, because it needs a live
        // window.
        if (mActivity.isFinishing() || mActivity.isDestroyed()) return;
        // At most one popup at a time; newer task lists reach the open popup through
        // onRefreshDailyTask.
        if (mCoinPop != null && mCoinPop.isShowing()) return;

        mCoinPop = new CoinPop(mActivity, datas);
        // The popup is anchored to the activity's ll_content view, not to this fragment's root
        // view.
        mCoinPop.show(mActivity.findViewById(R.id.ll_content));
    }

    private void dismissCoinPop() {
        if (mCoinPop != null) {
            mCoinPop.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the popup so it does not outlive the fragment.
        dismissCoinPop();
    }
}
