/*
 * Shows a bound credit card's bank logo and masked number, and lets the user unbind it. onCreate
 * takes the bank code and a card-number prefix from the Intent and finds the code's position in
 * the "bankOrder" config array. That same position picks the logo from bankImage, and later the
 * bank name from CommonUtil.getBankList. Tapping unbind opens a confirmation dialog. Confirming
 * sends a delete request through CommonDeleteService, and the answer comes back to
 * onCommonDeleteSuccess. There, code 200 leads to HomeActivity and code 450 shows a failure
 * message.
 */
package com.zentafen.android.ui.selectcar;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.R;
import com.zentafen.android.net.service.CommonDeleteService;
import com.zentafen.android.ui.BaseActivity;
import com.zentafen.android.ui.HomeActivity;
import com.zentafen.android.utils.CommonUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CreditCardVerified extends BaseActivity implements View.OnClickListener,
        CommonDeleteService.CommonDeleteCallback {

    public static final String TAG = CreditCardVerified.class.getSimpleName();
    private String bank_code = "";
    private String bank_no = "";
    /**
     * Entry i must be the logo of the i-th code in "bankOrder", because onCreate uses the matched
     * array index directly. For example, a code found at position 2 shows bankImage[2]. Every
     * position of "bankOrder" that can match needs an entry here.
     */
    private int[] bankImage = {
            R.drawable.ic_bank_cmbchinacredit,
            R.drawable.ic_bank_boccredit,
            R.drawable.ic_bank_ccbcredit,
            R.drawable.ic_bank_icbccredit,
            R.drawable.ic_bank_abccredit,
            R.drawable.ic_bank_cmbccredit,
            R.drawable.ic_bank_reiticcredit,
            R.drawable.ic_bank_gdbcredit,
            R.drawable.ic_bank_boshcredit,
            R.drawable.ic_bank_pabcredit,
            R.drawable.ic_bank_bccbcredit
    };//各个银行对应的图片
    private Button btnUnbind;
    private ImageView imgBankName;
    private TextView tvBankNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The custom-title feature must be requested before setContentView, and the title layout
        // can only be set after it.
        requestWindowFeature(Window.FEATURE_CUSTOM_TITLE);
        setContentView(R.layout.credit_verified);
        getWindow().setFeatureInt(Window.FEATURE_CUSTOM_TITLE, R.layout.title);
        initTitle();

        Intent intent = getIntent();
        // The keys "bankCode" and "bank_no" must match the extras put by whatever activity starts
        // this screen.
        bank_code = intent.getStringExtra("bankCode");
        bank_no = intent.getStringExtra("bank_no");
        btnUnbind = (Button) findViewById(R.id.btn_unbind);
        btnUnbind.setOnClickListener(this);
        imgBankName = (ImageView) findViewById(R.id.img_bank_name);
        try {
            // 获取银行order
            JSONArray jsonArray = new JSONArray(CommonUtil
                    .readConfig("bankOrder"));
            int len = jsonArray.length();
            for (int i = 0; i < len; i++) {
                // Only the first match is used. If nothing matches, no logo is set, and a
                // JSONException from a bad config is only logged, so the screen still opens.
                if (bank_code.equals(jsonArray.getString(i))) {
                    imgBankName.setBackgroundResource(bankImage[i]);
                    break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        tvBankNo = (TextView) findViewById(R.id.tv_card_no);
        // String.valueOf turns a missing extra into the text "null" instead of throwing. A prefix
        // of "6225" displays as "6225****".
        tvBankNo.setText(new StringBuilder(String.valueOf(bank_no)).append("****").toString());

    }

    /**
     * The request goes out with an empty parameter map. This activity is passed in as the
     * service's callback, so the outcome arrives in onCommonDeleteSuccess or onCommonDeleteFail.
     */
    private void unbindCreditCard() {
        Map<String, Object> params = new HashMap<String, Object>();
        CommonDeleteService service = new CommonDeleteService(this, this);
        service.setRequestParams(
                "http://open.carservice.example/user/card", params);
        service.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The analytics session is paired: paused here and resumed in onResume.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void initView() {
        mBtnBack.setVisibility(View.VISIBLE);
        mBtnBack.setBackgroundResource(R.drawable.xml_btn_back);
        mBtnBack.setOnClickListener(this);
        mTvTitle.setText("验证信用卡");
    }

    @Override
    public void onClick(View v) {
        // The unbind button and the title-bar back button both send their taps to this one
        // handler.
        switch (v.getId()) {
            case R.id.btn_unbind:
                try {
                    // 获取银行编码索引
                    JSONObject jsonObj = new JSONObject(CommonUtil
                            .readConfig("bankIndex"));
                    // 获取银行order
                    JSONArray jsonArray = new JSONArray(CommonUtil
                            .readConfig("bankOrder"));
                    // The name list is indexed in step with "bankOrder", so the index of bank_code
                    // there also picks its display name.
                    List<String> bankList = CommonUtil.getBankList(jsonObj,
                            jsonArray);
                    String bankName = "";
                    int len = jsonArray.length();
                    for (int i = 0; i < len; i++) {
                        // get returns an Object, so only string entries equal to bank_code match.
                        // With no match, bankName stays empty and the confirmation still appears.
                        if (bank_code.equals(jsonArray.get(i))) {
                            bankName = bankList.get(i);
                            break;
                        }
                    }
                    showUnbindDialog(getResources().getString(R.string.text_unbind_credit_card, bankName));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                break;
            case R.id.nav_back:
                finish();
                break;
        }
    }

    @Override
    public void onCommonDeleteSuccess(JSONObject obj) {
        try {
            // Only codes 200 and 450 produce a dialog; any other code does nothing. A missing
            // "code" field throws JSONException, which is only logged.
            int code = obj.getInt("code");
            if (code == 200) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(this);
                dialog.setTitle("提示");
                dialog.setMessage("解绑成功");
                dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Bundle bundle = new Bundle();
                        // The bundle is handed to BaseActivity's startActivity helper. finish()
                        // then removes this screen, so Back does not return to the card that was
                        // just unbound.
                        bundle.putString("account", "account");
                        startActivity(HomeActivity.class, bundle);
                        finish();
                    }
                });
                dialog.show();
            } else if (code == 450) {//解绑信息有误
                showMessageDialog(getResources().getString(R.string.text_fail_unbin_credit_card));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCommonDeleteFail(String message) {

    }

    //解绑进行提示
    private void showUnbindDialog(String content) {
        // Confirming starts the unbind request before the dialog closes. Cancel only closes the
        // dialog, and no request is sent.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("提示");
        dialog.setMessage(content);
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                unbindCreditCard();
                dialog.dismiss();
            }
        });
        dialog.setNegativeButton("取消",new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    //解绑失败进行提示
    private void showMessageDialog(String content) {
        // A single-button notice used for the 450 failure reply. It only dismisses itself and
        // leaves the screen as it was.
        AlertDialog.Builder dialog = new AlertDialog.Builder(this);
        dialog.setTitle("提示");
        dialog.setMessage(content);
        dialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }
}
