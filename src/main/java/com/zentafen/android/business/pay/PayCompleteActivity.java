/*
 * Shows a paid order, passed in as a serialized BOrderEntity, with the driver's photo, name and
 * car, the amount paid, a favourite toggle and an entry to comments. onCreate reads the order
 * before initViews and bindOrderInfo, which both dereference it. The favourite button sends a post
 * or delete request to one URL depending on the current state. The comment button opens one of two
 * screens with request code 17, and a matching result hides the comment area. Back always opens
 * MainActivity and closes this screen.
 */
package com.zentafen.android.business.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.display.RoundedBitmapDisplayer;
import com.zentafen.android.YDBiz.Order.HomePage.MainActivity;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.business.assess.CommentActivity;
import com.zentafen.android.business.assess.CommentSuccessActivity;
import com.zentafen.android.business.driver.DriverInfoActivity;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.business.model.CarTypeUtils;
import com.zentafen.android.net.http.HttpRequestTask2;

import java.util.HashMap;

public class PayCompleteActivity extends BaseActivity implements View.OnClickListener {


    private ImageView driverHeadView;
    private TextView driverInfoView;
    private TextView favoriteButton;
    private TextView commentButton;
    private LinearLayout commentLayout;
    private TextView tipView;
    private TextView payMoneyView;

    /**
     * Read in onCreate; onActivityResult marks it commented after a comment is sent.
     */
    BOrderEntity order;
    private boolean commentSubmitted = false;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pay_complete_activity);

        order = (BOrderEntity) getIntent().getSerializableExtra(
                "borderentity_key");
        initViews();

        bindOrderInfo();
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            case R.id.iv_driver_head:
                openDriverInfo();
                break;
            case R.id.tv_store_driver:
                // driverCollected picks the direction: a favourited driver is removed, any other
                // is added. The id becomes a string through + "".
                if (order.driverCollected) {
                    requestFavorite(order.driverId + "", false);
                } else {
                    requestFavorite(order.driverId + "", true);
                }
                break;
            case R.id.tv_comment:
                openComment();
                break;
            case R.id.image_left:
            case R.id.button_left:
                onBackPressed();
                break;
            default:
                break;
        }
    }

    public void openDriverInfo() {
        Intent intent = new Intent(this, DriverInfoActivity.class);
        // The simple names of DriverInfoActivity and CarTypeUtils serve as the extra keys for the
        // driver id and the product type.
        intent.putExtra(DriverInfoActivity.class.getSimpleName(), order.driverId + "");
        intent.putExtra(CarTypeUtils.class.getSimpleName(), order.productTypeId);
        intent.putExtra(DriverInfoActivity.airportCityKey, order.city);
        intent.putExtra(DriverInfoActivity.airportCodeKey, order.area_code);
        startActivity(intent);
    }

    private void openComment() {
        Intent intent = new Intent();
        intent.putExtra("borderentity_key", order);
        // A commented order opens CommentSuccessActivity and any other opens CommentActivity. Both
        // start with request code 17, which onActivityResult checks.
        if (order.isCommented) {
            intent.setClass(this, CommentSuccessActivity.class);
        } else {
            intent.setClass(this, CommentActivity.class);
        }
        startActivityForResult(intent, 17);
        overridePendingTransition(R.anim.push_up_in, R.anim.push_up_out);
    }

    @Override
    protected void initViews() {
        backButton.setBackgroundResource(R.drawable.back_arrow_normal);
        backButton.setVisibility(View.VISIBLE);
        backButton.setOnClickListener(this);

        tipView = (TextView) findViewById(R.id.tv_tip);
        payMoneyView = (TextView) findViewById(R.id.tv_pay_money);
        commentLayout = (LinearLayout) findViewById(R.id.ll_user_comment);
        driverHeadView = (ImageView) findViewById(R.id.iv_driver_head);
        driverInfoView = (TextView) findViewById(R.id.tv_driver_info);
        favoriteButton = (TextView) findViewById(R.id.tv_store_driver);
        commentButton = (TextView) findViewById(R.id.tv_comment);
        favoriteButton.setOnClickListener(this);
        commentButton.setOnClickListener(this);
        driverHeadView.setOnClickListener(this);
    }

    @Override
    protected void bindOrderInfo() {
        // The "driver_pay" extra, false when absent, chooses which title and tip string pair is
        // shown.
        if (getIntent().getBooleanExtra("driver_pay", false)) {
            titleText.setText(R.string.pay_tip9);
            tipView.setText(R.string.pay_tip10);
        } else {
            titleText.setText(R.string.pay_tip4);
            tipView.setText(R.string.pay_tip3);
        }
        ImageLoader.getInstance().displayImage(order.getDriverHead(), driverHeadView, displayOptions);
        // The int cast truncates the amount, so 25.8 shows as "25元".
        payMoneyView.setText((int) order.payAmount + "元");

        driverInfoView.setText(order.driverName + " " + order.carBrand);
        updateFavoriteState();

        // Shown by default; the branches below decide the final visibility.
        commentLayout.setVisibility(View.VISIBLE);

        // With comments open (flag 0), the area is hidden once the order is commented and shown
        // otherwise. Any other flag keeps it shown with a greyed, unclickable button.
        if (order.flag_comment_closed == 0) {
            if (order.isCommented) {
                commentLayout.setVisibility(View.GONE);
                commentButton.setText(R.string.comment_tip7);
            } else {
                commentLayout.setVisibility(View.VISIBLE);
                commentButton.setText(R.string.comment_tip6);
            }
        } else {
            commentLayout.setVisibility(View.VISIBLE);
            commentButton.setText(R.string.comment_tip8);
            commentButton.setTextColor(getResources().getColor(R.color.cor_999999));
            commentButton.setClickable(false);
        }

    }

    /**
     * A blacked driver (is_blacked not 0) gets a text label instead of a heart and cannot be
     * toggled. Otherwise the filled or empty heart follows driverCollected.
     */
    final void updateFavoriteState() {
        if (order.is_blacked == 0) {
            favoriteButton.setText("");
            favoriteButton.setClickable(true);
            if (order.driverCollected) {
                favoriteButton.setBackgroundResource(R.drawable.small_red_heart);
            } else {
                favoriteButton.setBackgroundResource(R.drawable.small_red_heart_empty);
            }
        } else {
            favoriteButton.setBackgroundColor(getResources().getColor(R.color.transparent));
            favoriteButton.setText("已拉黑");
            favoriteButton.setClickable(false);
        }
    }

    /**
     * Built when the instance is created, so it is ready before onCreate. The default head image
     * covers loading, empty URLs and failures. 360 is the rounding radius, and images are cached
     * in memory and on disc.
     */
    DisplayImageOptions displayOptions = new DisplayImageOptions.Builder()
            .showStubImage(R.drawable.default_driver_head)
            .showImageForEmptyUri(R.drawable.default_driver_head)
            .showImageOnFail(R.drawable.default_driver_head).cacheInMemory(true)
            .cacheOnDisc(true).displayer(new RoundedBitmapDisplayer(360))
            .build();

    /**
     * Both directions share one URL and the driver_id parameter; only the method string differs,
     * "post" to add and "delete" to remove. The callback receives isFavorite to tell which one
     * ran.
     */
    private void requestFavorite(String param, boolean isFavorite) {
        HttpRequestTask2 task = new HttpRequestTask2(this,
                new FavoriteResultCallback(this, isFavorite));
        HashMap<String, String> paras = new HashMap<String, String>();
        paras.put("driver_id", param);
        task.setUrlAndParams(ApiUrls.FAVORITE_DRIVER_URL, paras);
        if (isFavorite) {
            NBSAsyncTaskInstrumentation.execute(task, "post");
        } else {
            NBSAsyncTaskInstrumentation.execute(task, "delete");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both request and result code must be 17. The order is then marked commented, so
        // openComment picks CommentSuccessActivity from then on, and the area is hidden.
        if (requestCode == 17 && resultCode == 17) {
            commentSubmitted = true;
            order.isCommented = true;
            commentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.setClass(this, MainActivity.class);
        startActivity(intent);
        finish();
    }

}
