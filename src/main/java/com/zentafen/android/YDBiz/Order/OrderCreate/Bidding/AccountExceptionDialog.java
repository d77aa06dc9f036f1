/*
 * Shows a full-width dialog with a message and up to three buttons, both taken from a
 * CreateOrderResult. onCreate inflates the layout, sets up the window and listeners, then runs
 * initView and initData to fill it. A button click goes through onClick to jumpSpecifyActivity.
 * That method either opens the credit screen, opens a web page with the button's url, or only
 * closes the dialog. It sets isAutoDimiss before navigating so onDismiss can log event value "3"
 * only for closes that did not navigate. The back key is swallowed, so the user closes the dialog
 * by touching outside or by pressing a button.
 */
package com.zentafen.android.YDBiz.Order.OrderCreate.Bidding;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.R;
import com.zentafen.android.apilib.entity.order.CreateOrderAccountButton;
import com.zentafen.android.apilib.entity.order.CreateOrderResult;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.h5.View.CommonWebViewActivity;
import com.zentafen.android.my.credit.CreditMainActivity;
import com.zentafen.android.my.utils.ExtraName;

import java.util.List;

/**
 * 账户异常提示
 */
public class AccountExceptionDialog extends Dialog implements
        DialogInterface.OnDismissListener, DialogInterface.OnKeyListener,
        View.OnClickListener {

    private Activity mActivity;
    private View contentView;
    private Button btn;
    private Button btn2;
    private Button btn3;
    private CreateOrderResult createOrderResult;

    /**
     * Slots filled from btns by initData: one entry fills btnsBean; two fill btnsBean and
     * btnsBean3, leaving the middle slot empty; three fill all three. Any other count leaves all
     * three null.
     */
    List<CreateOrderAccountButton> btns;
    CreateOrderAccountButton btnsBean;
    CreateOrderAccountButton btnsBean2;
    CreateOrderAccountButton btnsBean3;
    private TextView tv_account_exception_content;
    private RelativeLayout rl_root;

    public AccountExceptionDialog(Activity context,
                                  CreateOrderResult createOrderResult) {
        super(context, R.style.Theme_Transparent);
        this.mActivity = context;
        this.createOrderResult = createOrderResult;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        contentView = LayoutInflater
                .from(mActivity)
                .inflate(R.layout.dialog_account_exception, null);
        // requestWindowFeature has to run before setContentView, because Android rejects feature
        // requests once content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        Display d = this.getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = this.getWindow().getAttributes();
        // Setting the window width to the display width makes the dialog span the whole screen.
        p.width = d.getWidth();
        this.getWindow().setAttributes(p);
        this.setContentView(contentView);
        this.setCanceledOnTouchOutside(true);
        this.setOnDismissListener(this);
        this.setOnKeyListener(this);
        // initView has to come first, because initData writes into the views it looks up.
        initView(contentView);
        initData();

    }

    private void initData() {
        if (createOrderResult != null) {
            String content = createOrderResult.content;
            if (!TextUtils.isEmpty(content)) {
                tv_account_exception_content.setText(content);
            }
            btns = createOrderResult.btns;
            if (btns != null) {
                // For example, a list of two buttons sets btnsBean and btnsBean3, so btn2 is
                // hidden later and the two visible buttons are the first and last.
                if (btns.size() > 0) {
                    if (btns.size() == 1) {
                        btnsBean = btns.get(0);
                    } else if (btns.size() == 2) {
                        btnsBean = btns.get(0);
                        btnsBean3 = btns.get(1);
                    } else if (btns.size() == 3) {
                        btnsBean = btns.get(0);
                        btnsBean2 = btns.get(1);
                        btnsBean3 = btns.get(2);
                    }
                }
            }
            // The root height is fixed by button count: 1 gives 323dp, 2 gives 372.5dp and 3 gives
            // 412dp. A null list, an empty list or more than three buttons uses WRAP_CONTENT.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rl_root
                    .getLayoutParams();
            if (btns != null && btns.size() == 1) {
                layoutParams.height = UIUtils.dip2px(mActivity, 323);
            } else if (btns != null && btns.size() == 2) {
                layoutParams.height = UIUtils.dip2px(mActivity, 372.5f);
            } else if (btns != null && btns.size() == 3) {
                layoutParams.height = UIUtils.dip2px(mActivity, 412);
            } else {
                layoutParams.height = RelativeLayout.LayoutParams.WRAP_CONTENT;
            }

            rl_root.setLayoutParams(layoutParams);


            // Each button is shown with its title only when its slot is filled; otherwise it is
            // GONE, so a hidden button never calls jumpSpecifyActivity with a null slot.
            if (btnsBean != null) {
                btn.setText(btnsBean.title);
                btn.setVisibility(View.VISIBLE);
            } else {
                btn.setVisibility(View.GONE);
            }
            if (btnsBean2 != null) {
                btn2.setText(btnsBean2.title);
                btn2.setVisibility(View.VISIBLE);
            } else {
                btn2.setVisibility(View.GONE);
            }
            if (btnsBean3 != null) {
                btn3.setText(btnsBean3.title);
                btn3.setVisibility(View.VISIBLE);
            } else {
                btn3.setVisibility(View.GONE);
            }

        }
    }

    private void initView(View contentView) {
        rl_root = (RelativeLayout) contentView.findViewById(R.id.rl_root);
        tv_account_exception_content = (TextView) contentView.findViewById(R.id.tv_account_exception_content);
        btn = (Button) contentView.findViewById(R.id.btn);
        btn2 = (Button) contentView.findViewById(R.id.btn2);
        btn3 = (Button) contentView.findViewById(R.id.btn3);
        btn.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // isAutoDimiss stays false for an outside touch, a "close" button and a button with an
        // empty url, so each of these logs value "3".
        if (!isAutoDimiss) {
            // 未经按钮跳转而关闭弹框时的统计
            MobclickAgent.onEvent(mActivity, "determine_balance_ball", "3");
        }
    }

    @Override
    public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
        // Returning true consumes both the down and up events of Back, so Back never closes the
        // dialog; other keys get default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.btn:
                // Each button passes its own slot, and that slot is non-null whenever the button
                // is visible.
                jumpSpecifyActivity(btnsBean);
                break;
            case R.id.btn2:
                jumpSpecifyActivity(btnsBean2);
                break;
            case R.id.btn3:
                jumpSpecifyActivity(btnsBean3);
                break;
            default:
                break;
        }
    }

    private boolean isAutoDimiss;

    /**
     * The url picks the action: "bindCard" opens CreditMainActivity, "close" only dismisses, and
     * any other non-empty url opens CommonWebViewActivity with that url. An empty url skips
     * straight to the final dismiss.
     */
    protected void jumpSpecifyActivity(CreateOrderAccountButton btnsBean) {
        String url = btnsBean.url;
        if (!TextUtils.isEmpty(url)) {
            if ("bindCard".equals(url)) {
                // The flag is set before dismiss so that onDismiss, which runs after dismissal,
                // skips the "3" event and only value "2" is logged.
                isAutoDimiss = true;
                MobclickAgent.onEvent(mActivity, "determine_balance_ball", "2");
                Intent intent = new Intent();
                intent.putExtra(ExtraName.IDENTIFY, 1);
                intent.putExtra("from", "BookPageFragment");
                intent.setClass(mActivity, CreditMainActivity.class);
                mActivity.startActivity(intent);
            } else if ("close".equals(url)) {
                dismiss();
                // Returning here stops the shared dismiss below from running a second time.
                return;
            } else {
                isAutoDimiss = true;
                MobclickAgent.onEvent(mActivity, "determine_balance_ball", "1");
                Intent i = new Intent();
                i.putExtra("url", url);
                i.putExtra("isfromexcpt", true);
                i.setClass(mActivity, CommonWebViewActivity.class);
                mActivity.startActivity(i);
            }
        }
        dismiss();
    }

}
