/*
 * Shows the user's emergency contacts in a swipe list, loading them through
 * EmergencyContactPresenter. It switches between an empty-state panel, an error panel with a
 * reload button, and the list. Tapping a row opens AddEmergencyContactActivity for that entity,
 * and the add button opens it empty; any return under ADD_REQUESTCODE triggers a fresh load. mList
 * holds the last loaded list and is the same list the adapter displays, and the add button
 * enforces a cap of five entries. While the screen is resumed, an RxBus subscription listens for
 * the adapter's delete event and redraws the panels from the current mList size.
 */
package com.zentafen.android.my.emergencyContactPerson;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.apilib.entity.user.entity.EmergencyContactEntity;
import com.zentafen.android.commonutils.BaseClass.Activity.YDTitleActivity;
import com.zentafen.android.commonutils.CommonView.listview.SwipeXListView;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.my.R;
import com.zentafen.android.my.emergencyContactPerson.adapter.EmergencyContactPersonAdapter;
import com.zentafen.android.my.login.view.LoginToast;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * List of emergency contacts
 */
public class EmergencyContactPersonActivity extends YDTitleActivity implements View.OnClickListener {

	/**
	 * Request code used for both editing and adding; onActivityResult reloads whenever a result
	 * carries it, whatever the result code.
	 */
	private static final int ADD_REQUESTCODE = 19;

	private Button                      mBtnAddPersonPhone;
	private LinearLayout                mLlLoadingBg;
	private ImageView                   mIvMarkedWordsIcon;
	private TextView                    mTvMarkedWords;
	private TextView                    mTvNetError;
	private Button                      mBtnReload;
	private LinearLayout                mLlListView;
	private LinearLayout                mLlLoading;
    private SwipeXListView              mListView;
    private EmergencyContactPresenter   emergencyContactPresenter;
    private EmergencyContactPersonAdapter adapter;
    /**
     * Same list instance that was passed to the adapter, so its size reflects what the adapter
     * shows.
     */
    private List<EmergencyContactEntity> mList;
    /**
     * Holds the RxBus subscription between onResume and onPause; set to null after unsubscribing.
     */
    private CompositeSubscription       mSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency_contact_person);
        initView();
        initData();
    }

    @Override
    protected void onFinish() {

    }

    @Override
    protected void initView() {
        mBtnTitleMiddle.setText(R.string.emergency_contact_person_manage);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) mImgLeft.getLayoutParams();
        params.leftMargin = UIUtils.dip2px(this, 8);
        mImgLeft.setImageResource(R.drawable.icon_back_black);
        mImgLeft.setVisibility(View.VISIBLE);
        mImgLeft.setOnClickListener(this);
        mBtnAddPersonPhone = (Button) findViewById(R.id.btn_add_person_phone);
        mBtnAddPersonPhone.setOnClickListener(this);

        mLlLoadingBg         = (LinearLayout) findViewById(R.id.ll_loading_bg);
        mIvMarkedWordsIcon   = (ImageView)    findViewById(R.id.iv_marked_words_icon);
        mTvMarkedWords       = (TextView)     findViewById(R.id.tv_marked_words);
        mTvNetError          = (TextView)     findViewById(R.id.tv_net_error);
        mBtnReload           = (Button)       findViewById(R.id.btn_reload);
        mBtnReload.setOnClickListener(this);
        mLlListView          = (LinearLayout) findViewById(R.id.ll_list_view);
        mLlLoading           = (LinearLayout) findViewById(R.id.ll_loading);

        mListView = (SwipeXListView) findViewById(R.id.lv_emergency_contact_person);
        mListView.setPullLoadEnable(false);
        mListView.setPullRefreshEnable(false);
    }

    @Override
    protected void initData() {
        emergencyContactPresenter = new EmergencyContactPresenter();
        // Loads the list before the item listener is attached; both run after initView has found
        // the list view.
        getEnergencyContacts();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Subtracts one so the first data row, reported as position 1, maps to mList index
                // 0.
                AddEmergencyContactActivity.startActivityWithResult(EmergencyContactPersonActivity.this, mList.get(position - 1), ADD_REQUESTCODE);
            }
        });
    }

    /**
     * Each success rebuilds the adapter from the new data. Failure switches to the error panel,
     * whose reload button calls this method again.
     */
    private void getEnergencyContacts() {
        emergencyContactPresenter.getEnergencyContacts(this, new EmergencyContactPresenter.ECListRequestCallBack() {
            @Override
            public void onSuccess(List<EmergencyContactEntity> data) {
                mList = data;
                // Three cases by size. 0 shows the empty panel; 5 or more shows the list with the
                // gray button background; 1 to 4 shows the list with the red selector and
                // reattaches the click listener.
                if (data.size() == 0) {
                    markedWordsView();
                } else if (data.size() >= 5) {
                    normalView();
                    adapter = new EmergencyContactPersonAdapter(data, EmergencyContactPersonActivity.this);
                    adapter.setRightWidth(mListView.getRightViewWidth());
                    mListView.setAdapter(adapter);
                    mBtnAddPersonPhone.setBackgroundResource(R.drawable.btn_gray1_round_edge);
                } else {
                    normalView();
                    adapter = new EmergencyContactPersonAdapter(data, EmergencyContactPersonActivity.this);
                    adapter.setRightWidth(mListView.getRightViewWidth());
                    mListView.setAdapter(adapter);
                    mBtnAddPersonPhone.setBackgroundResource(R.drawable.btn_red_gray_bg_selector);
                    mBtnAddPersonPhone.setOnClickListener(EmergencyContactPersonActivity.this);
                }
            }

            @Override
            public void onFailed(String msg) {
                errorView();
            }
        });
    }

    @Override
    public void onBackPressed() {
        finish();
        overridePendingTransition(R.anim.anim_push_right_out, R.anim.anim_push_right_in);
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        if (id == R.id.image_left) {
            finish();
            overridePendingTransition(R.anim.anim_push_right_out, R.anim.anim_push_right_in);
        } else if (id == R.id.btn_add_person_phone) {
            // The cap is enforced here rather than by disabling the button, so with five contacts
            // a tap only shows a toast.
            if (mList.size() >= 5) {
                LoginToast.showToast(this, "您最多可添加5位紧急联系人");
                return;
            }
            AddEmergencyContactActivity.startActivityWithResult(EmergencyContactPersonActivity.this, null, ADD_REQUESTCODE);
        } else if (id == R.id.btn_reload) {
            getEnergencyContacts();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Paired with unRegisterRxBus in onPause, so delete events are handled only while the
        // screen is in the foreground.
        registerRxBus();
    }

    /**
     * Empty state: the hint icon and text are shown with the add button, while the reload button,
     * error text and list are hidden.
     */
    private void markedWordsView() {
        mLlLoadingBg.setVisibility(View.VISIBLE);
        mIvMarkedWordsIcon.setVisibility(View.VISIBLE);
        mIvMarkedWordsIcon.setImageResource(R.drawable.marked_words_icon);
        mTvMarkedWords.setVisibility(View.VISIBLE);
        mBtnReload.setVisibility(View.GONE);
        mTvNetError.setVisibility(View.GONE);
        mBtnAddPersonPhone.setVisibility(View.VISIBLE);
        mLlListView.setVisibility(View.GONE);
        mLlLoading.setVisibility(View.GONE);
    }

    /**
     * Error state: the add button is hidden, so reload is the only action.
     */
    private void errorView() {
        mLlLoadingBg.setVisibility(View.VISIBLE);
        mIvMarkedWordsIcon.setVisibility(View.VISIBLE);
        mIvMarkedWordsIcon.setImageResource(R.drawable.marked_words_net_error_icon);
        mTvNetError.setVisibility(View.VISIBLE);
        mTvMarkedWords.setVisibility(View.GONE);
        mBtnReload.setVisibility(View.VISIBLE);
        mBtnAddPersonPhone.setVisibility(View.GONE);
        mLlListView.setVisibility(View.GONE);
        mLlLoading.setVisibility(View.GONE);
    }

    /**
     * Leaves the icon and text views as the previous state set them, since their container panel
     * is hidden.
     */
    private void normalView() {
        mLlLoadingBg.setVisibility(View.GONE);
        mLlListView.setVisibility(View.VISIBLE);
        mBtnAddPersonPhone.setVisibility(View.VISIBLE);
        mLlLoading.setVisibility(View.GONE);
    }

    /**
     * Also runs when the edit screen is left with back, so the list reloads after every visit.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ADD_REQUESTCODE) {
            getEnergencyContacts();
        }
    }

    /**
     * Creates the container if needed and subscribes only when it holds nothing, so repeated
     * onResume calls do not stack subscriptions.
     */
    private void registerRxBus() {
        if (mSubscription == null) {
            mSubscription = new CompositeSubscription();
        }

        if (!mSubscription.hasSubscriptions()) {
            mSubscription.add(RxBus.getInstance().toObserverable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Object>() {
                        @Override
                        public void call(final Object object) {
                            if (object instanceof EmergencyContactPersonAdapter.DeleterPersonPhone) {
                                refreshView();
                            }
                        }
                    }, new Action1<Throwable>() {
                        // An error ends the stream, so the handler logs the message, drops the
                        // container and subscribes again on a fresh one.
                        @Override
                        public void call(Throwable throwable) {
                            if(throwable!=null)
                                System.out.println(throwable.getMessage());
                            unRegisterRxBus();
                            registerRxBus();
                        }
                    }));
        }
    }

    private void unRegisterRxBus() {
        if (mSubscription != null && mSubscription.hasSubscriptions()) {
            mSubscription.unsubscribe();
        }
        // Nulling forces registerRxBus to build a new CompositeSubscription, because RxJava
        // unsubscribes anything added to one that is already unsubscribed.
        mSubscription = null;
    }

    @Override
    protected void onPause() {
        super.onPause();
        unRegisterRxBus();
    }

    /**
     * Redraws from mList as it stands when the delete event arrives, without reloading. With five
     * or more entries the button gets the gray background, otherwise the red selector, and the
     * list view is reset in both cases.
     */
    private void refreshView(){
        if (mList.size() == 0) {
            markedWordsView();
        } else {
            normalView();
            if (mList.size() >= 5) {
                mBtnAddPersonPhone.setBackgroundResource(R.drawable.btn_gray1_round_edge);
                mListView.reset();
            } else {
                mBtnAddPersonPhone.setBackgroundResource(R.drawable.btn_red_gray_bg_selector);
                mListView.reset();
            }
        }
    }
}
