/*
 * Tip screen showing a user's avatar, name and description from the launching intent, above and
 * below two background images scaled to the screen width. initViews binds the views and scales the
 * backgrounds; initData then fills the texts and avatar. The OK button disables itself, sets
 * RESULT_OK and finishes. Back is consumed with no action, so OK is the only exit this class
 * offers.
 */
package com.zentafen.android.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.image.CircleBitmapDisplayer;
import com.zentafen.android.utils.BitmapUtils;

public class BindLetvAccountTipActivity extends BaseActivity implements View.OnClickListener {

    private ImageView userPhoto;
    private TextView userName;
    private TextView userTip;
    private Button okButton;
    private ImageView topBgImage;
    private ImageView bottomBgImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_letv_account_tip);
        initViews();
        initData();
    }

    @Override
    protected void initViews() {
        userPhoto = (ImageView) findViewById(R.id.user_photo);
        userName = (TextView) findViewById(R.id.user_name);
        userTip = (TextView) findViewById(R.id.user_tip);
        okButton = (Button) findViewById(R.id.btn_ok);
        okButton.setOnClickListener(this);
        topBgImage = (ImageView) findViewById(R.id.top_bg);
        bottomBgImage = (ImageView) findViewById(R.id.bottom_bg);

        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        // The full display width in pixels sets both background widths; each height is derived
        // from it below.
        int windowWidth = dm.widthPixels;

        Bitmap bmp = NBSBitmapFactoryInstrumentation.decodeResource(getResources(),
                R.drawable.bind_letv_account_tip_top_bg);
        // The height keeps a 720:216 ratio. On a 1080-pixel-wide screen this gives 1080 * 216 /
        // 720 = 324 pixels, and the 1.0f keeps the division in floating point.
        Bitmap scaledBitmap = BitmapUtils.scaleBitmap(bmp, windowWidth, windowWidth * 216 * 1.0f / 720);
        topBgImage.setImageBitmap(scaledBitmap);

        bmp = NBSBitmapFactoryInstrumentation.decodeResource(getResources(),
                R.drawable.bind_letv_account_tip_bottom_bg);
        // Same scaling with 373: a 1080-pixel width gives 559.5 pixels for the bottom image.
        scaledBitmap = BitmapUtils.scaleBitmap(bmp, windowWidth, windowWidth * 373 * 1.0f / 720);
        bottomBgImage.setImageBitmap(scaledBitmap);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            String url = intent.getStringExtra("avatar_url");
            // The URL is passed even when null or empty. In that case the showImageForEmptyUri
            // option shows the default head icon, drawn as a circle.
            loadAvatar(url, userPhoto);
            String title = intent.getStringExtra("title");
            // Each text replaces the layout's default only when its extra is non-empty.
            if (!TextUtils.isEmpty(title)) {
                titleText.setText(title);
            }
            String name = intent.getStringExtra("name");
            if (!TextUtils.isEmpty(name)) {
                userName.setText(name);
            }
            String desc = intent.getStringExtra("desc");
            if (!TextUtils.isEmpty(desc)) {
                userTip.setText(desc);
            }
        }
    }

    private void loadAvatar(String url, ImageView view) {
        DisplayImageOptions options = new DisplayImageOptions.Builder()
                .showImageOnFail(R.drawable.icon_user_head_login_my)
                .showImageForEmptyUri(R.drawable.icon_user_head_login_my)
                .resetViewBeforeLoading(false)
                .cacheOnDisk(true)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .considerExifParams(true)
                .displayer(new CircleBitmapDisplayer())
                .build();
        ImageLoader.getInstance().displayImage(url, view, options);
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.btn_ok:
                // The button is disabled before finishing, so further taps while the activity
                // closes do nothing.
                okButton.setEnabled(false);
                setResult(RESULT_OK);
                finish();
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is swallowed on purpose, so the caller only ever receives a result through the
            // OK button.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
