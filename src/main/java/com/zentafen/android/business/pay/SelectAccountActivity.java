/*
 * Shows a full-screen, slide-up list of payment accounts to choose from. The list starts with one
 * personal entry, id 0 and checked when the incoming account_id is 0, and corporate accounts are
 * requested only when the user info's has_corporate is "1". Refreshing the list is triggered by
 * posting loadAccountsWhat to handler, and each row's click goes to AccountClickListener with that
 * row's entity. A row gets the checked drawable when both account_id and account_dep_id match the
 * entity.
 */
package com.zentafen.android.business.pay;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSAsyncTaskInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity2;
import com.zentafen.android.R;
import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.business.model.BusinessMyEntity;
import com.zentafen.android.business.model.CorporateEntity;
import com.zentafen.android.net.http.HttpRequestTask2;
import com.zentafen.android.utils.CommonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectAccountActivity extends BaseActivity2 implements View.OnClickListener {
    private RelativeLayout backgroundLayout;
    private LinearLayout contentLayout;
    private ListView listView;
    private AnimatorSet showAnimator, hideAnimator;
    private ArrayList<Animator> showAnimators, hideAnimators;

    String planeTrainCode = null;
    AccountAdapter adapter;
    List<CorporateEntity> accountList = new ArrayList<CorporateEntity>();
    /**
     * The current selection from the extras, 0 when absent; getView compares each row against both
     * values.
     */
    private long accountId = 0, accountDepId = 0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before setContentView, so this step stays above it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.select_account);
        // Views and the adapter must exist before initData posts the refresh and before the
        // animation targets them.
        initViews();
        initData();
        startShowAnimator();
    }

    protected void initViews() {
        contentLayout = (LinearLayout) findViewById(R.id.ll_text_showlayout);
        backgroundLayout = (RelativeLayout) findViewById(R.id.select_account_bg_ly);
        listView = (ListView) findViewById(R.id.select_account_listview);
        listView.setAdapter(adapter = new AccountAdapter());
    }

    protected void initData() {
        final Intent intent = getIntent();
        if(intent != null){
            accountId = intent.getLongExtra("account_id", 0);
            accountDepId = intent.getLongExtra("account_dep_id",0);
            planeTrainCode = intent.getStringExtra("plane_train_code");

        }
        // Without user info the list stays empty and no corporate request is sent.
        BusinessMyEntity userInfo = BusinessMyEntity.getUserInfo();
        if(userInfo != null){
            CorporateEntity entity = new CorporateEntity();
            entity.name = CommonUtils.isEmpty(userInfo.name) ? getString(R.string.select_pay_account_tip1) :
                    getString(R.string.select_pay_account_tip2) + userInfo.name;
            entity.id = 0;
            entity.canCheck = true;
            // isChecked is set here, but getView picks the check mark by comparing accountId and
            // accountDepId instead.
            entity.isChecked = accountId == 0;
            accountList.add(entity);
            // Posted before the corporate request, so the personal entry shows without waiting for
            // the network.
            handler.sendEmptyMessage(loadAccountsWhat);

            if("1".equals(userInfo.has_corporate)){
                // The "product_type_id" extra goes to CorporateAccountCallback along with this
                // activity.
                loadCorporateAccounts(intent.getStringExtra("product_type_id"));
            }
        }
    }

    private void stopHideAnimator() {
        if (null != hideAnimator) {
            // end() jumps the animations to their final values instead of leaving them partway.
            hideAnimator.end();
            hideAnimator = null;
        }
        if (null != hideAnimators) {
            hideAnimators.clear();
        }
    }


    /**
     * Any running show or hide animation is stopped first so two sets never overlap. Three 500 ms
     * animations run together: the background fades from 0 to 0.9, the content fades from 0.5 to 1
     * and slides up from 300 px below to its place. ShowAnimatorListener is attached to the
     * background fade only.
     */
    private void startShowAnimator() {
        stopShowAnimator();
        stopHideAnimator();
        showAnimator = new AnimatorSet();
        showAnimators = new ArrayList<Animator>();
        // bg alpha
        ObjectAnimator bgAnim = ObjectAnimator.ofFloat(backgroundLayout, "alpha",
                0, 0.9f);
        bgAnim.setDuration(500);
        bgAnim.addListener(new ShowAnimatorListener(this));
        // layout alpha
        ObjectAnimator layoutAnim = ObjectAnimator.ofFloat(contentLayout, "alpha",
                0.5f, 1f);
        layoutAnim.setDuration(500);
        // layout translationy
        ObjectAnimator layoutTyAnim = ObjectAnimator.ofFloat(contentLayout,
                "translationY", 300, 0);
        layoutTyAnim.setDuration(500);
        showAnimators.add(bgAnim);
        showAnimators.add(layoutAnim);
        showAnimators.add(layoutTyAnim);
        showAnimator.playTogether(showAnimators);
        showAnimator.start();
    }

    private void stopShowAnimator() {
        if (null != showAnimator) {
            showAnimator.end();
            showAnimator = null;
        }
        if (null != showAnimators) {
            showAnimators.clear();
        }
    }

    private void loadCorporateAccounts(String productType){
        HttpRequestTask2 request = new HttpRequestTask2(new CorporateAccountCallback(this,productType));
        // A "get" with an empty parameter map; CorporateAccountCallback handles the reply.
        request.setRequestParams(ApiUrls.CORPORATE_ACCOUNTS, new HashMap<String, String>());
        String[] method = {"get"};
        if (!(request instanceof AsyncTask)) {
            request.execute(method);
        } else {
            NBSAsyncTaskInstrumentation.execute((AsyncTask) request, method);
        }
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        v.getId();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    class AccountAdapter extends BaseAdapter {
        private AccountAdapter() {}

        @Override
        public int getCount() {
            return (null != accountList) ? accountList.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return (null != accountList) ? accountList.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            // The row id is just its position in accountList.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (null == convertView) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(SelectAccountActivity.this).inflate(R.layout.select_account_item, null);
                holder.labelLayout = (RelativeLayout) convertView.findViewById(R.id.select_account_item_label);
                holder.checkView = convertView.findViewById(R.id.select_account_item_check);
                holder.nameText = (TextView) convertView.findViewById(R.id.select_account_item_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            CorporateEntity entity = accountList.get(position);
            holder.nameText.setText(entity.name);
            // Both the account id and the department id must match for the checked drawable;
            // otherwise the unchecked one is used.
            holder.checkView.setBackgroundResource(
                    (accountId == entity.id && accountDepId == entity.deptId) ? R.drawable.duigou_white :R.drawable.duigou_white_2);
            // A new listener is made on each bind, so a recycled row always reports the entity it
            // now shows.
            holder.labelLayout.setOnClickListener(new AccountClickListener(this,entity));
            return convertView;
        }

        private class ViewHolder {
            RelativeLayout labelLayout;
            View checkView;
            TextView nameText;
        }
    }

    /**
     * The message code posted in initData; handler is created during construction, so it exists
     * before onCreate posts to it.
     */
    private final int loadAccountsWhat = 1001;

    Handler handler = new AccountHandler(this);
}
