/*
 * Lets the user edit a company name and a job title and hands both back to the caller. A caller
 * builds the launch Intent with editProfession. onCreate then sets up the title bar, looks up the
 * two fields and fills them from that Intent's extras. A tap on the left image or the right title
 * button writes the current text back into the same Intent and returns it with RESULT_OK.
 */
package com.zentafen.android.my.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.commonutils.BaseClass.Activity.YDTitleActivity;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.my.R;

public class ProfessionEditActivity extends YDTitleActivity implements View.OnClickListener {
    private static final String TAG = ProfessionEditActivity.class.getSimpleName();
    private EditText mEtCompany;
    private EditText mEtJobTitle;

    /**
     * Extra keys shared by the launch Intent and the result Intent, so a caller reads the edited
     * values back with the same keys it used to pass them in.
     */
    public static final String COMPANY = "company";
    public static final String JOBTITLE = "jobTitle";

    public ProfessionEditActivity() {
    }

    /**
     * Start the returned Intent for a result to receive the edited values, since onClick answers
     * only through setResult.
     */
    public static final Intent editProfession(Context context, String company, String jobtitle) {
        Intent intent = new Intent(context, ProfessionEditActivity.class);
        intent.putExtra(COMPANY, company);
        intent.putExtra(JOBTITLE, jobtitle);
        return intent;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profession_edit);
        mContext = this;
        // initView must run before initData, because initData writes into the EditText fields that
        // initView looks up; initUI uses title bar views held by the base class.
        initUI();
        initView();
        initData();
    }

    public void initUI() {
        mBtnTitleMiddle.setText("职业");
        mImgLeft.setImageResource(R.drawable.icon_back_black);
        mImgLeft.setVisibility(View.VISIBLE);
        mImgLeft.setOnClickListener(this);
        mBtnTitleRight.setText("确定");
        mBtnTitleRight.setVisibility(View.VISIBLE);
        mBtnTitleRight.setOnClickListener(this);
        mBtnTitleRight.setTextColor(getResources().getColorStateList(R.color.cor_ee4136));
    }

    @Override
    protected void initView() {
        mEtCompany = (EditText) findViewById(R.id.et_myinfo_company);
        mEtJobTitle = (EditText) findViewById(R.id.et_myinfo_jobTitle);
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        String company = intent.getStringExtra(COMPANY);
        String jobtitle = intent.getStringExtra(JOBTITLE);
        mEtCompany.setText(company);
        mEtJobTitle.setText(jobtitle);

    }


    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        // Both views take the same path, so leaving by the back image also returns the edited text
        // with RESULT_OK.
        if (id == R.id.image_left || id == R.id.button_right) {
            String company = VdsAgent.trackEditTextSilent(mEtCompany).toString();
            String job = VdsAgent.trackEditTextSilent(mEtJobTitle).toString();
            // Reuses the launching Intent, so any other extras the caller put in come back
            // unchanged next to the two overwritten keys.
            Intent intent = getIntent();
            intent.putExtra(COMPANY, company);
            intent.putExtra(JOBTITLE, job);
            setResult(RESULT_OK, intent);
            finish();
            this.overridePendingTransition(R.anim.anim_push_right_out, R.anim.anim_push_right_in);
        }
    }

    @Override
    protected void onPause() {
        // Hides the soft keyboard before the base pause runs, so it does not stay open once this
        // screen goes to the background.
        YDCommonUtils.hideInputMethod(this);
        super.onPause();
    }

    @Override
    protected void onFinish() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
