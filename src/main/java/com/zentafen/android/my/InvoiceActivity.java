/*
 * Shows the invoice start screen, with a back arrow, a button that opens the invoice history list
 * and an add button that opens InvoiceEditActivity. The add button sends the current text of the
 * amount view to that screen as its limit. Each time the screen resumes and the user is logged in,
 * user info is reloaded through MyActivity.loadUserInfo, using this activity's handler.
 */
package com.zentafen.android.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;

/**
 * 发票主界面
 */
public class InvoiceActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Its text is sent unchanged to InvoiceEditActivity as the "amount" extra, which drops the
     * first character before parsing, e.g. "￥200" becomes 200.
     */
    TextView amountText;
    private Button addButton;
    // 开票编辑requestCode
    private int requestCode = 0;
    /**
     * Built with this activity and passed to MyActivity.loadUserInfo on each resume while the user
     * is logged in.
     */
    Handler handler = new InvoiceHandler(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.invoice_main);
        initViews();
    }

    protected void initViews() {
        this.titleText.setText("发票");
        this.leftImage.setImageResource(R.drawable.xml_btn_back_arrow_bg);
        this.leftImage.setVisibility(View.VISIBLE);
        this.leftImage.setOnClickListener(this);
        this.rightButton.setText("开票记录");// 发票历史记录
        this.rightButton.setVisibility(View.VISIBLE);
        this.rightButton.setOnClickListener(this);

        this.amountText = (TextView) findViewById(R.id.invoice_txt_amount);

        this.addButton = (Button) findViewById(R.id.invoice_btn_add);
        this.addButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.image_left:
                finish();
                break;
            case R.id.button_right:
                Intent intent = new Intent(this, InvoiceHistoryActivity.class);
                startActivity(intent);
                break;
            case R.id.invoice_btn_add:
                // A null or empty amount stops here with a toast, so the edit screen never opens
                // without a limit to check typed amounts against.
                if (amountText.getText() == null || "".equals(amountText.getText().toString())) {
                    showToast("获取数据失败\t");
                    return;
                }
                intent = new Intent(this, InvoiceEditActivity.class);
                intent.putExtra("amount", amountText.getText().toString());
                startActivityForResult(intent, requestCode);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume runs on first show and again whenever the user comes back, for example from the
        // edit or history screen, so user info is reloaded each time.
        if (ZentafenApplication.getInstance().isLoggedIn()) {
            MyActivity.loadUserInfo(this, handler, "用户数据加载中...");
        }
    }
}
