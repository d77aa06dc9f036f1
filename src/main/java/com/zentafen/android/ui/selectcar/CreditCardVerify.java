/*
 * Lets the user choose a card-issuing bank and moves on to CreditCardInfo with that bank's code.
 * The choices come from the "bankIndex" and "bankOrder" config values. Picking one writes its name
 * into tvBankName and its "bankOrder" code into bank_code, and the verify button forwards both the
 * code and the order data from the Intent. The tips text holds two clickable terms names that open
 * agreement pages in CommonProblemActivity. A bottom popup offers call and cancel buttons, and
 * their taps come back through the activity's own onClick.
 */
package com.zentafen.android.ui.selectcar;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.ContextThemeWrapper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.R;
import com.zentafen.android.ui.BaseActivity;
import com.zentafen.android.ui.account.CommonProblemActivity;
import com.zentafen.android.utils.CommonUtil;
import com.zentafen.android.utils.Logger;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreditCardVerify extends BaseActivity implements View.OnClickListener {

    public static final String TAG = CreditCardVerify.class.getSimpleName();
    private String bank_code = "";//银行码
    private String comming = "";//用于判断从哪个页面跳转过来
    private RelativeLayout relaLayoutBank;
    private Button btnVerify;
    private TextView tvBankName;
    private TextView tvTips;
    /**
     * Read from the Intent with a default of 0 and passed on unchanged to CreditCardInfo.
     */
    private long order_id;
    private int view_source = 0;
    private TextView btnCall;
    /**
     * Created by createPopupWindowForCall. The only cases that use it are the call and cancel
     * taps, which come from buttons inside that popup, so it has already been set by then.
     */
    private PopupWindow popupWindow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.credit_card_verify);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
        initTitle();

        Intent intent = getIntent();
        // comming is null when the extra is absent, and it is forwarded as it is.
        comming = intent.getStringExtra("comming");
        order_id = intent.getLongExtra("order_id", 0);
        view_source = intent.getIntExtra("key_iscreatorder", 0);

        relaLayoutBank = (RelativeLayout) findViewById(R.id.relaLayout_bank);
        relaLayoutBank.setOnClickListener(this);
        btnVerify = (Button) findViewById(R.id.btn_verify);
        btnVerify.setOnClickListener(this);
        btnCall = (TextView) findViewById(R.id.btn_call);
        btnCall.setOnClickListener(this);
        tvBankName = (TextView) findViewById(R.id.tv_bank_name);
        tvTips = (TextView) findViewById(R.id.tv_tips);

        String strInfo = getString(R.string.text_card_introduce);
        tvTips.setText(getClickableSpan(strInfo));
        // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan, so the two
        // terms would not react.
        tvTips.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void initView() {
        mBtnBack.setBackgroundDrawable(getResources().getDrawable(
                R.drawable.xml_btn_back));
        mBtnBack.setOnClickListener(this);
        mTvTitle.setText("信用卡信息");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.relaLayout_bank:
                showBankDialog(this, tvBankName);
                break;
            case R.id.btn_verify:
                // The check uses the displayed name, not bank_code. In the shown code the name is
                // written only by the bank dialog, which sets bank_code in the same step.
                if ("".equals(tvBankName.getText().toString().trim())) {
                    showDialog("请选择银行");
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putString("bankCode", getBank_code());
                    bundle.putString("comming", comming);
                    bundle.putLong("order_id", order_id);
                    startActivity(CreditCardInfo.class, bundle);
                }
                break;
            case R.id.btn_call:
                createPopupWindowForCall();
                break;
            case R.id.cancel:
                // Both popup buttons close the popup after acting; call first dials the service
                // line through CommonUtil.call.
                popupWindow.dismiss();
                break;
            case R.id.call:
                CommonUtil.call(this, "400-0000-000");
                popupWindow.dismiss();
                break;
            case R.id.nav_back:
                finish();
                break;
        }
    }

    /**
     * 设置服务条款的点击事件
     */
    private SpannableString getClickableSpan(String str) {
        //设置文本的点击事件
        View.OnClickListener listener_one = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle2 = new Bundle();
                //用车服务协议
                bundle2.putString("url",
                        "http://www.carservice.example/i/app/service_four_license.php");
                bundle2.putString("title", "用车服务协议");
                startActivity(CommonProblemActivity.class, bundle2);
            }
        };
        View.OnClickListener listener_two = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle1 = new Bundle();
                //用户信用支付协议
                bundle1.putString("url",
                        "http://www.carservice.example/i/app/credit_license.php");
                bundle1.putString("title", "用户信用支付协议");
                startActivity(CommonProblemActivity.class, bundle1);
            }
        };

        SpannableString spanableInfo = new SpannableString(str);

        // The intro string must contain both terms names, because indexOf returns -1 for a missing
        // one and setSpan would then get a negative start. Example: a term of length 6 found at
        // index 10 is spanned over [10, 16).
        int start_one = str.indexOf(getString(R.string.text_terms_name_one));
        int end_one = start_one + getString(R.string.text_terms_name_one).length();
        // With EXCLUSIVE_EXCLUSIVE, text inserted at either edge of the term is not added to the
        // span. The red ForegroundColorSpan covers exactly the same range as the clickable span.
        spanableInfo.setSpan(new Clickable(listener_one), start_one, end_one,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(Color.RED), start_one, end_one,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        int start_two = str.indexOf(getString(R.string.text_terms_name_two));
        int end_two = start_two + getString(R.string.text_terms_name_two).length();
        spanableInfo.setSpan(new Clickable(listener_two), start_two, end_two,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spanableInfo.setSpan(new ForegroundColorSpan(Color.RED), start_two, end_two,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        return spanableInfo;
    }

    /**
     * Wraps a View.OnClickListener as a ClickableSpan. Its onClick(View) satisfies both types, so
     * a tap on the span goes straight to the wrapped listener with the TextView as argument.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener onClickListener) {
            mListener = onClickListener;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }
    }

    /**
     * 显示支持的银行
     */
    public void showBankDialog(Context context, final TextView text) {
        // The list shown, banks, and jsonArray share one order, so the tapped position `which`
        // picks both. Tapping the third item shows banks[2] and stores the code at bankOrder[2]. A
        // config parse failure is only logged, and then no dialog opens.
        try {
            // 获取银行编码索引
            JSONObject obj = new JSONObject(CommonUtil.readConfig("bankIndex"));
            // 获取银行order
            final JSONArray jsonArray = new JSONArray(CommonUtil
                    .readConfig("bankOrder"));
            Logger.d(TAG, "===== : " + jsonArray.toString());
            List<String> bankList = CommonUtil.getBankList(obj, jsonArray);
            final String[] banks = bankList.toArray(new String[bankList.size()]);
            // The context is used only to apply the custom dialog theme.
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    new ContextThemeWrapper(context,
                            R.style.AlertDialogCustom));
            builder.setTitle("选择银行");
            builder.setItems(banks, new DialogInterface.OnClickListener() {
                String bankcode;

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    try {
                        // The name is shown before the code is read. If getString throws, the new
                        // name stays visible while bank_code keeps its previous value.
                        text.setText(banks[which]);
                        bankcode = jsonArray.getString(which);
                        setBank_code(bankcode);
                        dialog.dismiss();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

            builder.show();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    public String getBank_code() {
        return bank_code;
    }

    public void setBank_code(String bank_code) {
        this.bank_code = bank_code;
    }

    /**
     * Builds a new popup each time it is called and replaces popupWindow. The call and cancel
     * buttons use this activity as their listener.
     */
    private void createPopupWindowForCall() {
        View popupView = getLayoutInflater().inflate(R.layout.popupview_call,
                null);
        popupView.findViewById(R.id.call).setOnClickListener(this);
        popupView.findViewById(R.id.cancel).setOnClickListener(this);
        View showView = getLayoutInflater().inflate(R.layout.account_main, null);
        // true makes the popup focusable, so it takes key input such as Back.
        popupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setAnimationStyle(R.anim.account_edit_info);
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.update();
        // The popup is placed at the bottom with zero offsets, and MATCH_PARENT gives it the full
        // screen width.
        popupWindow.showAtLocation(showView, Gravity.BOTTOM, 0, 0);
    }
}
