/*
 * Lets the user type a keyword, pick one passenger from a filtered list, and hand the choice back
 * to the screen that launched it. onCreate finds the views, then attaches the listeners, then
 * creates the adapter, so the adapter exists before the user can type. Each text change either
 * runs the adapter's filter or, when the field is empty, hides the list and clears its data. The
 * cancel button, an outside tap and the back key set RESULT_CODE_CANCLE before closing, while an
 * item tap sets RESULT_CODE_CONFIRM_WITH_DATA together with the chosen entity.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.passenger.View;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.DataSubpage.passenger.Presenter.SearchPassengerAdapter;
import com.zentafen.android.apilib.entity.user.entity.PassengerEntity;
import com.zentafen.android.commonutils.BaseClass.Activity.YCActivity;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;

public class SearchPassengerActivity extends YCActivity {
    public static final int REQUEST_CODE_SEARCH = 0;
    /**
     * These codes are what the caller receives as the result; RESULT_SEARCH_PASSENGER is the extra
     * key that holds the picked entity.
     */
    public static final int RESULT_CODE_CANCLE = 1;
    public static final int RESULT_CODE_CONFIRM_WITH_DATA = 2;
    public static final String RESULT_SEARCH_PASSENGER = "result_search_passenger";
    private ListView mListView;
    private EditText mETSearch;
    private TextView mTVClear;
    private TextView mTVCancle;

    private LinearLayout mLLEmpty;
    private SearchPassengerAdapter mAdapter;

    public static Intent newIntent(Activity activity) {
        return new Intent(activity, SearchPassengerActivity.class);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search_passenger, false);
        initView();
        bindEvent();
        initData();
        // The permission check runs only after setup, so when checkPermission reports
        // READ_CONTACTS as missing, the screen closes before any of the result codes above is set.
        if (!YDCommonUtils.checkPermission(this, android.Manifest.permission.READ_CONTACTS)) {
            finish();
        }
    }

    private void initView() {
        mListView = (ListView) findViewById(R.id.listview);
        mETSearch = (EditText) findViewById(R.id.et_search_address);
        mETSearch.setHint("搜索联系人");
        mTVClear = (TextView) findViewById(R.id.tv_clear);
        mTVCancle = (TextView) findViewById(R.id.tv_cancle);

        iniEmptyView();
    }

    private void iniEmptyView() {
        mLLEmpty = (LinearLayout) findViewById(R.id.ll_empty);
        mLLEmpty.setVisibility(View.GONE);
    }

    private void bindEvent() {

        mETSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Non-empty text shows the list, swaps the cancel button for the clear button and
                // filters on the text. For example, typing "a" filters on "a"; deleting it back to
                // an empty field takes the else branch, which also drops the adapter's data so old
                // matches are not kept.
                if (s.length() > 0) {
                    mListView.setVisibility(View.VISIBLE);
                    mTVCancle.setVisibility(View.GONE);
                    mTVClear.setVisibility(View.VISIBLE);
                    requestSuggestion(s.toString());
                } else {
                    mListView.setVisibility(View.GONE);
                    setEmptyViewGone();
                    mAdapter.clearData();
                    mTVCancle.setVisibility(View.VISIBLE);
                    mTVClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        mTVClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // Setting empty text fires onTextChanged with length 0, so the watcher hides the
                // list and swaps the buttons before clearData runs here.
                mETSearch.setText("");
                mAdapter.clearData();
            }
        });

        mTVCancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                setResult(RESULT_CODE_CANCLE);
                finish();
            }
        });
    }

    /**
     * Records an analytics event, then passes the keyword to the adapter's Filter; the list
     * updates once that filter publishes its results.
     */
    private void requestSuggestion(String keyword) {
        MobclickAgent.onEvent(this, "addressbook_search");
        mAdapter.getFilter().filter(keyword);
    }

    private void setEmptyViewGone() {
        if (mLLEmpty != null) {
            mLLEmpty.setVisibility(View.GONE);
        }
    }

    /**
     * Passed to the adapter in initData. A tap packs the entity under RESULT_SEARCH_PASSENGER and
     * closes with the confirm code.
     */
    SearchPassengerAdapter.ItemClick mItemClick = new SearchPassengerAdapter.ItemClick() {
        @Override
        public void onItemClick(PassengerEntity model) {
            Intent intent = new Intent();
            intent.putExtra(RESULT_SEARCH_PASSENGER, model);
            setResult(RESULT_CODE_CONFIRM_WITH_DATA, intent);
            finish();
        }
    };

    protected void initData() {
        // The empty layout is handed to the adapter, which decides when it becomes visible.
        mAdapter = new SearchPassengerAdapter(LayoutInflater.from(this), mItemClick);
        mAdapter.setEmptyView(mLLEmpty);
        mListView.setAdapter(mAdapter);
    }

    /**
     * Public and taking a View, so it can act as a click handler; it cancels the same way the back
     * key does.
     */
    public void clickOutSide(View view) {
        setResult(RESULT_CODE_CANCLE);
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed here so the cancel code is set before finishing; every other key goes
        // to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_CODE_CANCLE);
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
