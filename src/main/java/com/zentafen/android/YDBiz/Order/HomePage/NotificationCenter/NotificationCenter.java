/*
 * Lists account push messages as a map of per-account message lists and refreshes the list when
 * the push table changes. On create it binds a presenter, registers the activity's main-thread
 * handler as the database observer, and deletes expired messages. Each onResume reloads the data
 * for the logged-in user. A database change arrives as ONDATABASEUPDATED, reloads through the same
 * presenter, and then updates or creates the adapter. The observer is unregistered in onDestroy.
 * Outside the online environment, a test button injects a sample notice message.
 */
package com.zentafen.android.YDBiz.Order.HomePage.NotificationCenter;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.Model.MessageModel.AccountMessageEntity;
import com.zentafen.android.Mc.YdMcProcessImpl;
import com.zentafen.android.Mc.YdMcServiceImpl;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.HomePage.NotificationCenter.adapter.PushMessageMainPageAdapter;
import com.zentafen.android.YDBiz.Order.HomePage.NotificationCenter.presenter.AccountPushPresenterInterface;
import com.zentafen.android.YDBiz.Order.HomePage.NotificationCenter.presenter.impl.AccountPushPresenter;
import com.zentafen.android.commonutils.BaseClass.Activity.YDTitleActivity;
import com.zentafen.android.commonutils.UiUtils.NoDoubleClickListener;
import com.zentafen.android.commonutils.Utils.EnvConfigHolder;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.config.Eganalytics.Eganalytics;
import com.zentafen.android.my.utils.UserCenter;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class NotificationCenter extends YDTitleActivity implements View.OnClickListener {

    /**
     * Message code sent by AccountPushMessageManager.onDataBaseChanged; the handler's switch
     * matches on it.
     */
    public static final int ONDATABASEUPDATED = 66;
    private RecyclerView ryc_push_mainpage;
    private AccountPushPresenterInterface anInterface;
    private LinearLayout ll_no_push_message;
    private PushMessageMainPageAdapter adapter = null;
    /**
     * Set only in loadData when a user is logged in; until then, database updates reload without a
     * user id.
     */
    private String user_id;
    private Button btn;

    /**
     * Created during construction on the main thread, so its messages run there and may touch
     * views.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case ONDATABASEUPDATED:
                    // loadPushData must run before getData, which returns the freshly loaded map.
                    if (user_id == null || user_id.equals("")) {
                        anInterface.loadPushData();
                    } else {
                        anInterface.loadPushData(user_id);
                    }
                    HashMap<String, List<AccountMessageEntity>> listHashMap = anInterface.getData();
                    // An empty result leaves the screen as it was, unlike loadData, which switches
                    // to the empty view.
                    if (listHashMap == null || listHashMap.size() == 0) {
                        return;
                    }
                    if (adapter != null) {
                        adapter.setData(listHashMap);
                        adapter.notifyDataSetChanged();
                        return;
                    }
                    // First data for this screen, so the empty view is swapped for the list.
                    ll_no_push_message.setVisibility(View.GONE);
                    ryc_push_mainpage.setVisibility(View.VISIBLE);
                    adapter = new PushMessageMainPageAdapter(NotificationCenter.this, listHashMap);
                    ryc_push_mainpage.setAdapter(adapter);
                    break;
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        bindPresenter();
        setContentView(R.layout.activity_pushmessages_all);
        initView();
        initData();
        setAction();
    }
    private void bindPresenter() {
        // Registered before setContentView. Change messages are queued on the main thread and run
        // only after onCreate returns, when the views exist.
        anInterface = new AccountPushPresenter();
        anInterface.regObserver(handler);
    }
    @Override
    public void initView() {
        mImgLeft.setImageResource(R.drawable.icon_back_black);
        mImgLeft.setVisibility(View.VISIBLE);
        mImgLeft.setOnClickListener(new NoDoubleClickListener(this));
        mBtnTitleMiddle.setVisibility(View.VISIBLE);
        mBtnTitleMiddle.setText("全部消息");
        mBtnTitleRight.setVisibility(View.GONE);
        btn = findViewById(R.id.bt_test_for_push);
        // The test button is shown and wired only outside the online environment.
        if (EnvConfigHolder.isOnlineEnv()) {
            btn.setVisibility(View.GONE);
        } else {
            btn.setVisibility(View.VISIBLE);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    insertEntity();
                }
            });
        }
        ll_no_push_message = (LinearLayout) findViewById(R.id.ll_no_push_message);
        ryc_push_mainpage = (RecyclerView) findViewById(R.id.ryc_push_mainpage);
        ryc_push_mainpage.setLayoutManager(new LinearLayoutManager(this));
    }
    /**
     * 模拟插入数据
     */
    private void insertEntity() {
        Logger.d("wong", "click-----》");
        YdMcProcessImpl mcProcess = new YdMcProcessImpl();

        // Fixed sample payload that goes through the regular notice handling to simulate an
        // incoming message.
        String discription = "{\"class\":4,\"summary\":\"您有一条新消息\",\"content\":{\"show_type\":\"alert\",\"expired_time\":1513760086,\"open_content\":\"Mycoupon\"}}";
        JSONObject mc_json = null;
        try {
            // If parsing fails, mc_json stays null and is still passed on.
            mc_json = new JSONObject(discription);

        } catch (Exception e) {
            e.printStackTrace();
            Logger.d("wong", e.toString());
        }
        YdMcServiceImpl mcService = new YdMcServiceImpl();
        mcProcess.handleNoticeMessage(mc_json, mcService);
    }
    @Override
    public void initData() {
        // Expired messages are removed before the first load in onResume.
        anInterface.deleteExpiredData();
    }
    private void setAction()  {
    }
    void loadData(){
        // When logged out nothing is loaded and the views keep their layout state.
        if (UserCenter.getInstance().isLogin()){
            user_id = UserCenter.getInstance().getUserId();
            anInterface.loadPushData(user_id);
            HashMap<String, List<AccountMessageEntity>> listHashMap = anInterface.getData();
            if (listHashMap == null || listHashMap.size()==0){
                ryc_push_mainpage.setVisibility(View.GONE);
                ll_no_push_message.setVisibility(View.VISIBLE);
                return;
            }
            ll_no_push_message.setVisibility(View.GONE);
            ryc_push_mainpage.setVisibility(View.VISIBLE);
            // The adapter is built once and afterwards refreshed in place.
            if (adapter == null){
                adapter = new PushMessageMainPageAdapter(this, listHashMap);
                ryc_push_mainpage.setAdapter(adapter);
            }else {
                adapter.setData( anInterface.getData());
                adapter.notifyDataSetChanged();

            }
        }
    }
    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        if (v.getId() == mImgLeft.getId()) {
            if (mContext != null) {
                // Both exits, this arrow and the back key, send the same return event.
                Eganalytics.getStatisticalData(mContext, "return", "AllNotice", "my_AllNotice_return_click", "my", "click");
            }
            finish();
        }
    }
    @Override
    protected void onFinish() {

    }
    @Override
    protected void onResume() {
        super.onResume();

        // Page tracking starts here and ends in onPause under the same page name.
        MobclickAgent.onPageStart("message_list");
        MobclickAgent.onResume(this);
        // Reloads on every return to this screen, so messages stored meanwhile are shown.
        loadData();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in bindPresenter so the database observer stops firing for
        // this screen.
        anInterface.unRegObserver();
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("message_list");
        MobclickAgent.onPause(this);
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        if (mContext != null) {
            Eganalytics.getStatisticalData(mContext, "return", "AllNotice", "my_AllNotice_return_click", "my", "click");
        }
        finish();
    }
}
