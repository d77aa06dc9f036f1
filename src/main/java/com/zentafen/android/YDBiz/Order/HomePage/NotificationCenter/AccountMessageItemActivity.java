/*
 * Shows the messages of one public account in a list and reports back which row opened it. The
 * caller passes the message list and a position as intent extras. When the user leaves by the
 * title's back arrow or the back key, that position is returned under "outposition" with result
 * code BACKDATA.
 */
package com.zentafen.android.YDBiz.Order.HomePage.NotificationCenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.MessageModel.AccountMessageEntity;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.HomePage.NotificationCenter.adapter.PushMessageInnerAdapter;
import com.zentafen.android.commonutils.BaseClass.Activity.YDTitleActivity;
import com.zentafen.android.commonutils.UiUtils.NoDoubleClickListener;

import java.util.List;

public class AccountMessageItemActivity extends YDTitleActivity implements View.OnClickListener {
    /**
     * Result code set on both exit paths so the caller can recognise this screen's result.
     */
    public static final int BACKDATA = 77;
    private List<AccountMessageEntity> list;
    private RecyclerView ryc_push_accountmessageitem;
    /**
     * Row position handed in by the caller, 0 when absent, and echoed back unchanged.
     */
    private int outPosition;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Empty hook; nothing is bound here.
        bindPresenter();
        setContentView(R.layout.activity_accountmessageitemactivity);
        initView();
        initData();
        setAction();
    }

    private void bindPresenter() {

    }


    @Override
    public void initView() {
        mImgLeft.setImageResource(R.drawable.icon_back_black);
        mImgLeft.setVisibility(View.VISIBLE);
        mImgLeft.setOnClickListener(new NoDoubleClickListener(this));
        mBtnTitleMiddle.setVisibility(View.VISIBLE);
        mBtnTitleMiddle.setText("公众号");
        mBtnTitleRight.setVisibility(View.GONE);
        ryc_push_accountmessageitem = findViewById(R.id.ryc_push_accountmessageitem);
        ryc_push_accountmessageitem.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initData() {
        // Unchecked cast: the extra must hold a serializable list of AccountMessageEntity or be
        // absent.
        list = (List<AccountMessageEntity>) getIntent().getSerializableExtra("extradata");
        outPosition = getIntent().getIntExtra("extraposition", 0);
        // With a null or empty list no adapter is set and the title keeps the default text set in
        // initView.
        if (list != null && list.size() > 0) {
            // The whole list is titled by its first message's account name; a null first item
            // falls back to the default text.
            String accoutname = list.get(0) != null ? list.get(0).getAccount_name() : "公众号";
            mBtnTitleMiddle.setText(accoutname);
            PushMessageInnerAdapter adapter = new PushMessageInnerAdapter(this, list);
            ryc_push_accountmessageitem.setAdapter(adapter);
        }

    }
    private void setAction() {
    }
    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        // Gives the same result as the back key, so both exits report the position.
        if (v.getId() == mImgLeft.getId()) {
            Intent intent = new Intent();
            intent.putExtra("outposition", outPosition);
            setResult(BACKDATA, intent);
            finish();
        }
    }

    @Override
    protected void onFinish() {

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // The result is set before finish so it reaches the caller; other keys go straight to
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent();
            intent.putExtra("outposition", outPosition);
            setResult(BACKDATA, intent);
            finish();
        }

        return super.onKeyDown(keyCode, event);
    }
}
