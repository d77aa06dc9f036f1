/*
 * Loads a web page into a WebView and overlays a floating "now playing" panel for the audio whose
 * state lives in LiveActivity's static fields. The page calls back through JsInterface:
 * openAnchorDetail passes an anchor id to the registered listener, and showPlayCD sets
 * canOpenPlayCd and, on the UI thread, reveals the panel if something is playing. onResume
 * re-syncs the panel at once and again 2000 ms later through handler, and tapping the panel
 * reopens LiveActivity with the stored anchor JSON. It reads isPlay, mediaPlayer, anchorBean,
 * mAnchorId and mAnchorInfoStr from LiveActivity, and publishes its progress view through a static
 * field.
 */
package com.zentafen.broadcastandlive.Activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.bumptech.glide.Glide;
import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.broadcastandlive.R;
import com.zentafen.broadcastandlive.customview.CircularProgressView;
import com.zentafen.broadcastandlive.mediautils.GlideCircleTransform;

public class AnchorListWebViewFragment extends Fragment {

    private WebView webView;
    protected LinearLayout mediaLayout;
    private OnLoadAnchorInfoLisener onLoadAnchorInfoLisener;
    /**
     * Assigned only by the page's showPlayCD call, so the panel can appear in onResume only after
     * the page has asked for it at least once.
     */
    private boolean canOpenPlayCd;
    /**
     * Static so other code can reach this fragment's progress view; onDestroyView clears it only
     * while it still refers to this fragment's own view.
     */
    public static CircularProgressView webFragcircularProgressView;

    protected ImageView ivWebCd, ivPlay;
    protected TextView tvAudioName;
    /**
     * Created in onCreateView on the main thread, so posted runnables touch views on the UI
     * thread; it is emptied and nulled in onDestroy.
     */
    private Handler handler;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent; the fragment manager attaches the returned view to the
        // container.
        View view = View.inflate(getContext(), R.layout.fragment_anchor_list_webview, null);

        webView = (WebView) view.findViewById(R.id.webview);
        mediaLayout = (LinearLayout) view.findViewById(R.id.rl_media_float);
        webFragcircularProgressView = (CircularProgressView) view.findViewById(R.id.circle_Progress);
        ivWebCd = (ImageView) view.findViewById(R.id.iv_web_cd);
        ivPlay = (ImageView) view.findViewById(R.id.iv_play);
        tvAudioName = (TextView) view.findViewById(R.id.tv_audio_name);

        handler = new Handler();

        // Both setup steps use the views looked up above, so they must follow the findViewById
        // calls.
        initWebView();
        initMediaFloat();
        return view;
    }

    private void initMediaFloat() {
        mediaLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // mAnchorId of -1 means no anchor is stored; "isHasMedia" set to true stops
                // LiveActivity's initData from showing its toast.
                if (LiveActivity.mAnchorId != -1 && !TextUtils.isEmpty(LiveActivity.mAnchorInfoStr)) {
                    startActivity(new Intent(getContext(), LiveActivity.class).putExtra("anchorInfo", LiveActivity.mAnchorInfoStr).putExtra("isHasMedia", true));
                }
            }
        });
    }

    private void initWebView() {
        WebSettings webSettings = webView.getSettings();
        //支持javascript
        webSettings.setJavaScriptEnabled(true);
        // 设置可以支持缩放
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setSupportZoom(true);
        // 设置出现缩放工具
        webSettings.setBuiltInZoomControls(true);
        //不显示webview缩放按钮
        webSettings.setDisplayZoomControls(false);
        //允许访问文件
        webSettings.setAllowFileAccess(true);
        //设置默认编码
        webSettings.setDefaultTextEncodingName("utf-8");
        //开启dom本地存储
        webView.getSettings().setDomStorageEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        // Applied only on API levels above 21, letting a secure page load insecure sub-resources
        // where the WebView considers that compatible.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        //h5 testing broadcast page
        WebView view = webView;
        String browserUrl = "https://broadcast-h5.example/Broadcast/index.html";
        if (!(view instanceof WebView)) {
            view.loadUrl(browserUrl);
        } else {
            VdsAgent.loadUrl(view, browserUrl);
        }
        // Page script reaches the JsInterface methods under the name "JsInteration".
        webView.addJavascriptInterface(new JsInterface(), "JsInteration");
    }

    class JsInterface {

        @JavascriptInterface
        public void openAnchorDetail(int anchorId) {
            if (onLoadAnchorInfoLisener != null) {
                // Runs on the bridge thread; a null listener means the page's request is dropped.
                onLoadAnchorInfoLisener.onLoadAnchorInfo(anchorId);
            }
        }

        @JavascriptInterface
        public void showPlayCD() {
            // Recorded before the check so a later onResume can still show the panel if playback
            // starts afterwards.
            canOpenPlayCd = true;
            webView.post(new Runnable() {
                @Override
                public void run() {
                    if (LiveActivity.isPlay && LiveActivity.mediaPlayer != null) {
                        // Needs LiveActivity.anchorBean to be non-null, since the panel reads its
                        // avatar and signature.
                        openMediaFloat();
                    }
                }
            });
        }
    }

    /**
     * Sets a default disc image first, then Glide replaces it with the circle-cropped avatar once
     * loaded; the play button is hidden while playing and shown with the play icon while paused.
     */
    private void openMediaFloat() {
        ivWebCd.setImageResource(R.drawable.ic_cd_default);
        Glide.with(getContext()).load(LiveActivity.anchorBean.getAvatar()).
                bitmapTransform(new GlideCircleTransform(getContext())).into(ivWebCd);
        tvAudioName.setText(LiveActivity.anchorBean.getSignature());
        if (LiveActivity.mediaPlayer.isPlayer()) {
            ivPlay.setImageResource(R.drawable.ic_pause);
            ivPlay.setVisibility(View.GONE);
        } else {
            ivPlay.setImageResource(R.drawable.ic_play_float);
            ivPlay.setVisibility(View.VISIBLE);
        }
        mediaLayout.setVisibility(View.VISIBLE);
    }

    /**
     * The host has to register this; without it anchor taps in the page do nothing.
     */
    public void setOnLoadAnchorInfoLisener(OnLoadAnchorInfoLisener onLoadAnchorInfoLisener) {
        this.onLoadAnchorInfoLisener = onLoadAnchorInfoLisener;
    }


    public interface OnLoadAnchorInfoLisener {
        void onLoadAnchorInfo(int anahorId);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both conditions are checked: the panel shows only when playing and the page has
        // requested it, but it hides whenever nothing is playing, whatever the page asked for.
        if (LiveActivity.isPlay && LiveActivity.mediaPlayer != null && canOpenPlayCd) {
            mediaLayout.setVisibility(View.VISIBLE);
            setMediaFloatStatus();
        }
        if (!LiveActivity.isPlay) {
            mediaLayout.setVisibility(View.GONE);
        }
        // The same check repeats 2000 ms later, so a playback state that changes shortly after
        // resuming is still reflected.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (LiveActivity.isPlay && LiveActivity.mediaPlayer != null && canOpenPlayCd) {
                    mediaLayout.setVisibility(View.VISIBLE);
                    setMediaFloatStatus();
                }
                if (!LiveActivity.isPlay) {
                    mediaLayout.setVisibility(View.GONE);
                }
            }
        }, 2000);
    }

    /**
     * Same view updates as openMediaFloat except visibility, which the caller sets first.
     */
    private void setMediaFloatStatus() {
        ivWebCd.setImageResource(R.drawable.ic_cd_default);
        Glide.with(getContext()).load(LiveActivity.anchorBean.getAvatar()).
                bitmapTransform(new GlideCircleTransform(getContext())).into(ivWebCd);
        tvAudioName.setText(LiveActivity.anchorBean.getSignature());
        if (LiveActivity.mediaPlayer.isPlayer()) {
            ivPlay.setImageResource(R.drawable.ic_pause);
            ivPlay.setVisibility(View.GONE);
        } else {
            ivPlay.setVisibility(View.VISIBLE);
            ivPlay.setImageResource(R.drawable.ic_play_float);
        }
    }

    @Override
    public void onDestroyView() {
        // Compares by identity, so a newer fragment that has since replaced the static view is not
        // cleared.
        if (getView() != null && webFragcircularProgressView == getView().findViewById(R.id.circle_Progress)) {
            webFragcircularProgressView = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending 2000 ms check so it cannot run against this destroyed fragment.
        handler.removeCallbacksAndMessages(null);
        handler = null;
    }
}
