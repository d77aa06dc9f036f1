/*
 * Voice order form on BaseOrderCarActivity. When orderInfo already holds a complete start point,
 * submit is enabled at once. Otherwise it starts locating under a progress dialog, which the first
 * fix closes. The play button toggles playback of the recorded voiceFile through VoicePlayer, with
 * the hint text's visibility telling idle from playing. The hooks mark the order as voice and ASAP
 * with a fixed one-hour length.
 */
package com.zentafen.android.business.ordercar;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.YCLocationManager;
import com.baidu.map.YCLocationLiener;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.business.model.OrderInfo;
import com.zentafen.android.utils.AppLog;
import com.zentafen.android.utils.ProgressDialogUtils;
import com.zentafen.android.utils.VoicePlayer;

/**
 * 语音下单
 */
public class OrderCarVoiceActivity extends BaseOrderCarActivity implements View.OnClickListener, VoicePlayer.OnPlayListener {

    /**
     * Assigned only when the start point is incomplete; otherwise it stays null, hence the check
     * in onDestroy.
     */
    private YCLocationManager locationManager;

    /**
     * Non-null only while a recording is playing; both stop paths and onPlayFinished reset it to
     * null.
     */
    private VoicePlayer player = null;//录音播放器

    /**
     * Decided once in onCreate; it also stops onResume from overwriting the city of an order that
     * came with its start point.
     */
    boolean isFromMapOrder = false;

    /**
     * Only the first fix matters here: it stops locating and closes the dialog shown in onCreate,
     * and the location itself is not read.
     */
    private YCLocationLiener locationListener = new YCLocationLiener() {

        @Override
        public void onReceiveLocation(BDLocation location) {
            locationManager.stopLocation();
            ProgressDialogUtils.dismiss(OrderCarVoiceActivity.this);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initUI();
        /**
         * 起点信息已完整时直接可下单，否则获取当前位置
         */
        isFromMapOrder = isOrderInfoComplete(orderInfo);
        // For example, with startAddress and coordinates filled but startPoiName empty, the check
        // is false and the device is located instead.
        if (!isFromMapOrder) {
            locationManager = YCLocationManager.getInstance(this);
            locationManager.registerYCLocationListener(locationListener);
            locationManager.startLocation();
            ProgressDialogUtils.show(OrderCarVoiceActivity.this, "");
        } else {
            // Submit is enabled only on this branch; hideViews disabled it in initUI just before.
            submitButton.setClickable(true);
            submitButton.setBackgroundColor(getResources().getColor(R.color.color_ee4136));
            startAddressText.setText(orderInfo.startAddress);
        }
        AppLog.info("voice", "==isFromeMapOrder==" + isFromMapOrder);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads car types and copies the application's city into the order when the city is no
        // longer current.
        if (!isFromMapOrder && !ZentafenApplication.getInstance().isCurrentCity()) {
            carTypeAdapter.reload();
            carTypeAdapter.notifyDataSetChanged();
            orderInfo.cityName = ZentafenApplication.getCityName();
        }
        AppLog.info("voice", "==isFromeMapOrder==" + isFromMapOrder + "==isCurrentCity==" + ZentafenApplication.getInstance().isCurrentCity());
    }

    /**
     * TextUtils.isEmpty is true for null and for "", so any missing field of the four makes the
     * start point incomplete.
     */
    private boolean isOrderInfoComplete(OrderInfo orderInfo) {
        return !TextUtils.isEmpty(orderInfo.startAddress) && !TextUtils.isEmpty(orderInfo.startLatitude)
                && !TextUtils.isEmpty(orderInfo.startLongitude) && !TextUtils.isEmpty(orderInfo.startPoiName);
    }

    private void initUI() {
        setTitle();
        hideViews();
        bindListeners();
    }

    private void setTitle() {
        titleText.setText("语音订车");
    }

    private void hideViews() {
        voiceLayout.setVisibility(View.VISIBLE);
        endAddressLayout.setVisibility(View.GONE);
        selectTimeLayout.setVisibility(View.GONE);
        durationLayout.setVisibility(View.GONE);
        extraOptionLayout.setVisibility(View.GONE);
        // Greyed and unclickable until onCreate finds complete start information.
        submitButton.setBackgroundColor(getResources().getColor(R.color.cor_d7d7d7));
        submitButton.setClickable(false);
    }

    private void bindListeners() {
        playButton.setOnClickListener(this);
        leftButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.iv_recorder_car_play_stop:
                // A visible hint means idle, so a tap with a recording present starts playing;
                // otherwise it stops and shows the hint again.
                if (orderInfo.voiceFile != null && playHintText.getVisibility() == View.VISIBLE) {
                    player = new VoicePlayer(orderInfo.voiceFile.getAbsolutePath());
                    player.setOnPlayListener(this);
                    player.start();
                    playButton.setImageResource(R.drawable.recorde_voice_stop);
                    playHintText.setText(getString(R.string.voice_play_again));
                    playHintText.setVisibility(View.INVISIBLE);
                } else {
                    // player can be null here when there is no voiceFile or playback already
                    // finished.
                    if (player != null) {
                        player.stop();
                    }
                    playButton.setImageResource(R.drawable.recorde_voice_play);
                    playHintText.setVisibility(View.VISIBLE);
                    playHintText.setText(getString(R.string.voice_play_again));
                    player = null;
                }
                break;

            default:
                break;
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (player != null) {
            player.stop();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (locationManager != null) {
            locationManager.stopLocation();
        }
    }

    @Override
    protected void initOrderType() {
        // Unlike the rental forms, activityClass is set in this hook rather than before
        // super.onCreate.
        activityClass = OrderCarVoiceActivity.class;
        isVoiceOrder = true;
        orderInfo.setIsVoice("1");
        orderInfo.setIsAsap("1");
    }

    /**
     * 设置订单时长与时间
     */
    @Override
    protected void initOrderTime() {
        // Fixed one hour (3600 s); a start time of -1 goes with the ASAP flag set in
        // initOrderType.
        orderInfo.timeLength = 3600L;
        orderInfo.startTime = -1L;
    }

    @Override
    public void onPlayFinished(boolean is_playing) {
        playButton.setImageResource(R.drawable.recorde_voice_play);
        playHintText.setVisibility(View.VISIBLE);
        player = null;
    }

    @Override
    protected void initExtra() {

    }
}
