/*
 * Abstract activity for an address search screen. It wires the keyword field, the city selector
 * and up to four common-address rows to an OASearchAddressPresenter, and implements the
 * OISelectAddressView callbacks the presenter uses to show results, loading and empty states.
 * Typing a non-empty keyword hides the common-address strip and asks the presenter to search
 * within the city shown in the city label; clearing the field can trigger initLoad instead. A city
 * chosen elsewhere arrives over RxBus as a SelectCityBean and, when its origin matches
 * fromActType, updates both the label and the presenter's city. Entry and exit are animated, and
 * the exit finishes the activity and posts the presenter's selected item on RxBus; subclasses
 * supply the city accessors, origin type and analytics page tag.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.Model.OrderModles.SelectCityBean;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress.Model.AddressCityEntity;
import com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress.Model.AddressRxBusEvent;
import com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress.Model.SearchAddressTransmit;
import com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress.Presenter.OASearchAddressPresenter;
import com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress.Presenter.OSelectAddressAdapter;
import com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress.View.OISelectAddressView;
import com.zentafen.android.business.ordercar.SearchAddressEntity;
import com.zentafen.android.apilib.service.YDNetworkUtils;
import com.zentafen.android.commonutils.BaseClass.Activity.ABaseActivity;
import com.zentafen.android.view.ClearEditText;
import com.zentafen.android.commonutils.CommonView.EditTextWatcher;
import com.zentafen.android.commonutils.CommonView.ItemDivider;
import com.zentafen.android.commonutils.UiUtils.ScreenInfoUtils;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.UiUtils.YDToastUtils;
import com.zentafen.android.commonutils.Utils.LeakUtil;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.messagebus.configs.my.address.FavouriteAddressActivityConfig;
import com.zentafen.android.messagebus.lib.manager.LeMessageManager;
import com.zentafen.android.messagebus.lib.message.LeMessage;
import com.zentafen.android.messagebus.lib.config.LeMessageIds;
import com.zentafen.android.my.utils.UserCenter;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

public abstract class OASearchAddressActivity extends ABaseActivity implements OISelectAddressView, View.OnClickListener {

    /**
     * title img
     */
    protected ImageView mImgLeft;
    /**
     * title btntext
     */
    protected Button mBtnTitleMiddle;
    /**
     * title
     */
    protected Button mBtnTitleRight;
    /**
     * 分割线
     */
    protected View mTitleSplit;

    /**
     * Keyword input; the text watcher installed in setSearchEditInputAction turns every change
     * into a search, a reset or nothing, depending on isNeedChangeCityText and isInitLoad.
     */
    protected ClearEditText mClearEditText;

    protected SearchAddressTransmit mSearchAddressTransmit;

    protected TextView changeCityTv;

    protected RelativeLayout searching_rl;

    protected LinearLayout search_res_list_ll;

    private HorizontalScrollView commont_address_sv;
    protected ImageView commont_address_home_iv;
    protected TextView commont_address_home_tv;
    protected TextView tv_home_address;
    protected ImageView commont_address_company_iv;
    protected TextView commont_address_company_tv;
    protected TextView tv_company_address;
    protected ImageView commont_address_3_iv;
    protected TextView commont_address_3_tv;
    protected TextView tv_3_address;
    protected ImageView commont_address_4_iv;
    protected TextView commont_address_4_tv;
    protected TextView tv_4_address;

    protected RecyclerView mSearchResRecyclerView;

    protected LinearLayout rootView;

    protected LinearLayout searchLL;

    protected FrameLayout contentFL;
    protected LinearLayout changeCityLL;

    protected RelativeLayout commont_home_rl;
    protected RelativeLayout commont_company_rl;
    protected RelativeLayout commont_3_rl;
    protected RelativeLayout commont_4_rl;
    protected RelativeLayout rl_manager;

    /**
     * Each flag is true only while the entry or exit animator set is running; both the title back
     * button and the hardware back key check them, so a second exit cannot start mid-animation.
     */
    protected boolean isStartAnimating = false;
    protected boolean isEndAnimating = false;

    /**
     * While false, the keyword watcher ignores text changes entirely; onEventHandleRxBus clears it
     * only around the city label and presenter update and sets it back before clearing the field.
     */
    protected boolean isNeedChangeCityText = true;
    /**
     * When false, the next change to an empty keyword skips presenter.initLoad; the watcher sets
     * it back to true after every empty-text change, so the skip happens once.
     */
    protected boolean isInitLoad = true;

    /**
     * Dereferenced without a null check in initData, the keyword watcher and the city click, so it
     * must be assigned before initData runs; other callers guard against null.
     */
    protected OASearchAddressPresenter mSearchAddressPresenter;

    /**
     * Read from the intent with a default of true and handed to the presenter together with the
     * transmit data.
     */
    protected boolean hasJudgeOpenService;
    /**
     * Set by onActivityResult for request code 233 and cleared by the next onResume, so that
     * onResume does not repeat a reload that onActivityResult already decided on.
     */
    private boolean fromOnActivityResult = false;

    @Override
    public void setContentView() {
        setContentView(R.layout.activity_search_address);
    }

    @Override
    public void initView() {
        mImgLeft = (ImageView) findViewById(R.id.image_left);
        // The back icon's left margin is 12dp, converted to pixels for the current screen density.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mImgLeft.getLayoutParams();
        layoutParams.leftMargin = UIUtils.dip2px(this, 12);
        mImgLeft.setVisibility(View.VISIBLE);
        mImgLeft.setImageResource(R.drawable.icon_back_black);

        mBtnTitleMiddle = (Button) findViewById(R.id.button_middle);
        mBtnTitleRight = (Button) findViewById(R.id.button_right);
        mTitleSplit = findViewById(R.id.title_split);
        mTitleSplit.setVisibility(View.GONE);
        rootView = (LinearLayout)findViewById(R.id.rootViewLL);
        // The whole screen starts fully transparent; inAnimation fades rootView from 0 to 1, so
        // without this the content would flash before the animation.
        rootView.setAlpha(0);
        changeCityLL = (LinearLayout)findViewById(R.id.changeCityLL);
        searchLL = (LinearLayout)findViewById(R.id.searchLL);
        contentFL = (FrameLayout)findViewById(R.id.bootomFL);
        mClearEditText = (ClearEditText) findViewById(R.id.keyWordInputCET);
        changeCityTv = (TextView) findViewById(R.id.tv_change_city);
        searching_rl = (RelativeLayout) findViewById(R.id.searching_rl);
        search_res_list_ll = (LinearLayout) findViewById(R.id.search_res_list_ll);
        mSearchResRecyclerView = (RecyclerView) findViewById(R.id.search_address_res_recycler_view);
        /*--常用地址相关-Start--*/
        commont_address_sv = (HorizontalScrollView) findViewById(R.id.commont_address_sv);
        commont_home_rl = (RelativeLayout) findViewById(R.id.commont_home_rl);
        commont_address_home_iv = (ImageView) findViewById(R.id.commont_address_home_iv);
        commont_address_home_tv = (TextView) findViewById(R.id.commont_address_home_tv);
        tv_home_address = (TextView) findViewById(R.id.tv_home_address);

        commont_company_rl = (RelativeLayout) findViewById(R.id.commont_company_rl);
        commont_address_company_iv = (ImageView) findViewById(R.id.commont_address_company_iv);
        commont_address_company_tv = (TextView) findViewById(R.id.commont_address_company_tv);
        tv_company_address = (TextView) findViewById(R.id.tv_company_address);

        commont_3_rl = (RelativeLayout) findViewById(R.id.commont_3_rl);
        commont_address_3_iv = (ImageView) findViewById(R.id.commont_address_3_iv);
        commont_address_3_tv = (TextView) findViewById(R.id.commont_address_3_tv);
        tv_3_address = (TextView) findViewById(R.id.tv_3_address);

        commont_4_rl = (RelativeLayout) findViewById(R.id.commont_4_rl);
        commont_address_4_iv = (ImageView) findViewById(R.id.commont_address_4_iv);
        commont_address_4_tv = (TextView) findViewById(R.id.commont_address_4_tv);
        tv_4_address = (TextView) findViewById(R.id.tv_4_address);
        rl_manager = (RelativeLayout) findViewById(R.id.rl_manager);

        // Over-scroll glow and fading edges are disabled on the horizontal common-address strip.
        commont_address_sv.setOverScrollMode(View.OVER_SCROLL_NEVER);
        commont_address_sv.setHorizontalFadingEdgeEnabled(false);
        /*--常用地址相关-END--*/
        llLoading = (LinearLayout) findViewById(R.id.ll_not_data);
        ivBgIcon = (ImageView) findViewById(R.id.iv_bg_icon);
        tvFirstContent = (TextView) findViewById(R.id.tv_first_content);
        tvTwoContent = (TextView) findViewById(R.id.tv_two_content);

        // The empty-state block gets its icon and both texts once here; showNoResultView and
        // hideNoResultView only toggle its visibility afterwards.
        ivBgIcon.setImageResource(R.drawable.icon_search_content_is_null);
        ivBgIcon.setVisibility(View.VISIBLE);
        tvFirstContent.setText(R.string.txt_not_find_search_address_first_content);
        tvFirstContent.setVisibility(View.VISIBLE);
        tvTwoContent.setText(R.string.txt_not_find_search_address_content);
        tvTwoContent.setVisibility(View.VISIBLE);

        // Start state: keyboard hidden and result list, loading and empty views all gone; the
        // keyboard is shown again only when inAnimation ends.
        YDCommonUtils.hideInputMethod(this);
        hideSearchResultList();
        hideSearchLoading();
        hideNoResultView();
        // Must run after every findViewById above, because the animation targets rootView,
        // searchLL and contentFL.
        inAnimation();
    }

    @Override
    public void initData() {
        setTitleText();
        // The transmit object and the service flag come from intent extras; a missing transmit
        // extra leaves the field null and that null is passed on to the presenter.
        mSearchAddressTransmit = (SearchAddressTransmit) getIntent().getSerializableExtra("to_select_address_transmitkey");
        hasJudgeOpenService = getIntent().getBooleanExtra("has_judge_open_service", true);
        // The presenter gets the transmit data before initSuggestionAndPoiSearch and initCityText
        // run, so those calls see this input.
        mSearchAddressPresenter.setTransmitData(mSearchAddressTransmit, hasJudgeOpenService);
        setHasSelectCityView();
        mSearchAddressPresenter.initSuggestionAndPoiSearch();
        mSearchAddressPresenter.initCityText();
    }

    @Override
    public void setAction() {
        mImgLeft.setOnClickListener(this);
        // The four common-address rows also get this activity as click listener, but onClick has
        // no case for their ids; they react only after a setCommonAddress*View call installs a
        // non-null listener.
        changeCityLL.setOnClickListener(this);
        /*--常用地址相关-Start--*/
        commont_home_rl.setOnClickListener(this);
        commont_company_rl.setOnClickListener(this);
        commont_3_rl.setOnClickListener(this);
        commont_4_rl.setOnClickListener(this);
        rl_manager.setOnClickListener(this);
        /*--常用地址相关-End--*/
        setSearchEditInputAction();
    }

    /**
     * Subclasses override this to fill the title; the base version only hides the right title
     * button.
     */
    protected void setTitleText() {
        mBtnTitleRight.setVisibility(View.GONE);
    }

    /**
     * Holds the single RxBus subscription; it is created lazily and set back to null on
     * unregister.
     */
    private CompositeSubscription mSubscription;

    /**
     * Called from every onStart; the hasSubscriptions check keeps repeated calls from subscribing
     * twice. Events are observed on the main thread, so onEventHandleRxBus may touch views
     * directly.
     */
    public void registerRxBus() {
        if (mSubscription == null) {
            mSubscription = new CompositeSubscription();
        }
        if (!mSubscription.hasSubscriptions()) {
            mSubscription.add(RxBus.getInstance()
                    .toObserverable()
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<Object>() {
                        @Override
                        public void call(Object obj) {
                            onEventHandleRxBus(obj);
                        }
                    }, new Action1<Throwable>() {
                        @Override
                        public void call(Throwable throwable) {

                        }
                    })
            );
        }
    }

    /**
     * Only SelectCityBean events matter, and only when cityEntity yields a detail and the bean's
     * origin equals fromActType. Example: a bean whose getFromAct equals fromActType sets the
     * label and the presenter's AddressCityEntity, then clears the keyword with isInitLoad false,
     * so the watcher's empty branch hides the loading and empty views and skips initLoad once.
     */
    public void onEventHandleRxBus(Object event) {
        if (event instanceof SelectCityBean) {
            SelectCityBean item = (SelectCityBean)event;
            Object detail = cityEntity(item);
            if (item != null && item.getFromAct() == fromActType() && detail != null) {
                isNeedChangeCityText = false;
                setCityText(cityName(detail));
                if (mSearchAddressPresenter != null) {
                    mSearchAddressPresenter.setAddressCityEntity(new AddressCityEntity(cityName(detail), cityShort(detail), cityLatLng(detail)));
                }
                isNeedChangeCityText = true;
                isInitLoad = false;
                // Clearing the keyword reaches the watcher's empty branch; because isInitLoad was
                // just set to false, that pass does not call initLoad and sets the flag back to
                // true.
                mClearEditText.setText("");
            }
        }
    }

    /**
     * A CompositeSubscription cannot be reused after unsubscribe, so the field is nulled and the
     * next registerRxBus builds a fresh one.
     */
    public void unRegisterRxBus() {
        if (mSubscription != null && mSubscription.hasSubscriptions()) {
            mSubscription.unsubscribe();
        }
        mSubscription = null;
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Registration happens on every start but unregistration only in onDestroy, so the
        // subscription stays live while the activity is stopped.
        registerRxBus();
    }

    private void setSearchEditInputAction() {
        // The watcher's arguments include the pattern "[\n]", which matches a newline character;
        // the callback below drives the search UI.
        mClearEditText.addTextChangedListener(new EditTextWatcher(mClearEditText, -1, "[\n]", new EditTextWatcher.EditTextWatcherCallBack() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (isNeedChangeCityText) {
                    // Example: typing "a" hides the common strip and the result list, shows the
                    // loading view and searches "a" in the city currently shown in changeCityTv.
                    if (s.length() > 0) {
                        hideCommonAddressView();
                        hideSearchResultList();
                        showSearchLoading();
                        mSearchAddressPresenter.searchByCityVague(s.toString(), getCityText());

                    } else {
                        // Empty keyword: loading and empty views are hidden, and the presenter
                        // reloads its initial content unless isInitLoad was cleared beforehand.
                        hideNoResultView();
                        hideSearchLoading();
                        if (isInitLoad) {
                            mSearchAddressPresenter.initLoad();
                        }
                        isInitLoad = true;
                    }
                } else {
                    // Changes made while isNeedChangeCityText is false trigger no search and no
                    // reload; the flag stays false until its setter turns it back on.
                    isNeedChangeCityText = false;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        }));

        // Only the IME "done" action is handled. An analytics event named for start or end search
        // is logged depending on the presenter's hasStartAddress, and the keyboard is hidden in
        // either case.
        mClearEditText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (mSearchAddressPresenter != null) {
                        if (mSearchAddressPresenter.hasStartAddress()) {
                            MobclickAgent.onEvent(OASearchAddressActivity.this, "start_search");
                        } else {
                            MobclickAgent.onEvent(OASearchAddressActivity.this, "end_search");
                        }
                    }
                    YDCommonUtils.hideInputMethod(OASearchAddressActivity.this);
                    // The text is trimmed first, so input of only spaces, e.g. "   ", counts as
                    // empty and shows the toast; returning false then leaves the action
                    // unconsumed.
                    if (TextUtils.isEmpty(VdsAgent.trackEditTextSilent(mClearEditText).toString().trim())) {
                        YDToastUtils.showToast(getApplicationContext(), "请输入有效字符");
                    } else {
                        handled = true;
                    }
                }
                return handled;
            }
        });

        // Losing focus always hides the soft keyboard; gaining focus does nothing here.
        mClearEditText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    YDCommonUtils.hideInputMethod(OASearchAddressActivity.this);
                }
            }
        });
    }

    /**
     * The three accessors below receive the detail object returned by cityEntity and provide the
     * coordinates, short name and display name stored in AddressCityEntity.
     */
    protected abstract YCLatLng cityLatLng(Object detail);

    protected abstract String cityShort(Object detail);

    protected abstract String cityName(Object detail);

    /**
     * Returning null makes onEventHandleRxBus ignore the city event.
     */
    protected abstract Object cityEntity(SelectCityBean item);

    /**
     * Compared with SelectCityBean.getFromAct; a city event is applied only when the two are
     * equal.
     */
    protected abstract int fromActType();

    @Override
    public void onClick(View v) {
        // The analytics hook runs for every click before dispatch by view id.
        VdsAgent.onClick(this, v);
        switch (v.getId()){
            case R.id.image_left:{
                // Back is ignored while the entry or exit animation runs, so outAnimation cannot
                // be started twice.
                if (isEndAnimating || isStartAnimating) {
                    break;
                }
                onFinishActivity();
                break;
            }
            case R.id.changeCityLL: {
                // The city-change analytics event name depends on whether the presenter reports a
                // start address; the presenter then opens city selection.
                if (mSearchAddressPresenter.hasStartAddress()) {
                    MobclickAgent.onEvent(this, "start_changecity");
                } else {
                    MobclickAgent.onEvent(this, "end_changecity");
                }
                mSearchAddressPresenter.jumpToCitySelect();
                break;
            }
            case R.id.rl_manager:
                // 常用地址管理
                LeMessageManager.getInstance().dispatchMessage(OASearchAddressActivity.this, new LeMessage(LeMessageIds.MSG_ACTION_GO_ACTIVITY, new FavouriteAddressActivityConfig(this).create(true)));
                break;
        }
    }

    private LinearLayout llLoading;
    private ImageView ivBgIcon;
    private TextView tvFirstContent;
    private TextView tvTwoContent;

    @Override
    public void initRecyclerView(OSelectAddressAdapter adapter) {
        mSearchResRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSearchResRecyclerView.setAdapter(adapter);
        ItemDivider itemDivider = new ItemDivider(this, R.drawable.divider_search_address_res_list_item);
        itemDivider.setPadLeft(UIUtils.dip2px(this,44));
        mSearchResRecyclerView.addItemDecoration(itemDivider);
    }

    @Override
    public boolean hasInput() {
        // Returns true when the keyword field is empty, including when it holds no characters at
        // all.
        return TextUtils.isEmpty(VdsAgent.trackEditTextSilent(mClearEditText).toString());
    }

    @Override
    public void showSearchResultList(boolean hasCommonAddress) {
        // The common-address strip follows the caller's flag, and any empty-state view is hidden
        // because results are now showing.
        search_res_list_ll.setVisibility(View.VISIBLE);
        if (hasCommonAddress) {
            commont_address_sv.setVisibility(View.VISIBLE);
        } else {
            commont_address_sv.setVisibility(View.GONE);
        }
        hideNoResultView();
    }

    @Override
    public void hideSearchResultList() {
        search_res_list_ll.setVisibility(View.GONE);
    }

    @Override
    public void showRecyclerFooterView(OSelectAddressAdapter adapter) {
        // A null adapter is ignored; otherwise the adapter shows its footer in the result
        // RecyclerView.
        if (adapter != null) {
            adapter.showFooterView(mSearchResRecyclerView);
        }
    }

    @Override
    public void showSearchLoading() {
        searching_rl.setVisibility(View.VISIBLE);
        // Loading and the empty state are mutually exclusive, so the empty state is hidden
        // whenever loading shows.
        hideNoResultView();
    }

    @Override
    public void hideSearchLoading() {
        searching_rl.setVisibility(View.GONE);
    }

    @Override
    public void showCommonAddressView() {
        // The strip is shown only to a logged-in user; otherwise it is hidden even if rows were
        // filled.
        if (UserCenter.getInstance().isLogin()) {
            commont_address_sv.setVisibility(View.VISIBLE);
        } else {
            commont_address_sv.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideCommonAddressView() {
        commont_address_sv.setVisibility(View.GONE);
    }

    @Override
    public void setCommonAddressHomeView(boolean isHaveItem, boolean isAddView, String type, SearchAddressEntity entity, View.OnClickListener listener) {
        if (isHaveItem) {
            Resources res = getResources();
            if (isAddView) {
                commont_address_home_tv.setText(res.getString(R.string.add_txt));
                commont_address_home_iv.setImageResource(R.drawable.icon_addr_add);
                tv_home_address.setText(res.getString(R.string.common_addr_add));
            } else {
                commont_home_rl.setVisibility(View.VISIBLE);
                commont_address_home_tv.setText(type);
                // The icon is chosen by comparing type with "家" and "公司"; any other type,
                // including null, gets the common icon.
                if ("家".equals(type)) {
                    commont_address_home_iv.setImageResource(R.drawable.icon_addr_home);
                } else if ("公司".equals(type)) {
                    commont_address_home_iv.setImageResource(R.drawable.icon_addr_company);
                } else {
                    commont_address_home_iv.setImageResource(R.drawable.icon_addr_common);
                }
                // Text precedence is address, then address detail, then a fallback tip string;
                // entity must be non-null here because it is dereferenced without a check.
                if (!TextUtils.isEmpty(entity.getAddress())) {
                    tv_home_address.setText(entity.getAddress());
                } else if (!TextUtils.isEmpty(entity.getAddressDetail())) {
                    tv_home_address.setText(entity.getAddressDetail());
                } else {
                    tv_home_address.setText(getResources().getString(R.string.common_addr_home_tip));
                }
            }
            if (listener != null) {
                // The listener is replaced only when non-null, so passing null keeps the previous
                // one (initially this activity).
                commont_home_rl.setOnClickListener(listener);
            }
        } else {
            commont_home_rl.setVisibility(View.GONE);
        }
    }

    @Override
    public void setCommonAddressCompanyView(boolean isHaveItem, boolean isAddView, String type, SearchAddressEntity entity, View.OnClickListener listener) {
        if (isHaveItem) {
            // Unlike the home row, this row is made visible in both the add and the item branch.
            commont_company_rl.setVisibility(View.VISIBLE);
            Resources res = getResources();
            if (isAddView) {
                commont_address_company_tv.setText(res.getString(R.string.add_txt));
                commont_address_company_iv.setImageResource(R.drawable.icon_addr_add);
                tv_company_address.setText(res.getString(R.string.common_addr_add));
            } else {
                commont_address_company_tv.setText(type);
                if ("家".equals(type)) {
                    commont_address_company_iv.setImageResource(R.drawable.icon_addr_home);
                } else if ("公司".equals(type)) {
                    commont_address_company_iv.setImageResource(R.drawable.icon_addr_company);
                } else {
                    commont_address_company_iv.setImageResource(R.drawable.icon_addr_common);
                }
                if (!TextUtils.isEmpty(entity.getAddress())) {
                    tv_company_address.setText(entity.getAddress());
                } else if (!TextUtils.isEmpty(entity.getAddressDetail())) {
                    tv_company_address.setText(entity.getAddressDetail());
                } else {
                    // An entity with neither address nor detail shows the company-specific
                    // fallback tip.
                    tv_company_address.setText(res.getString(R.string.common_addr_company_tip));
                }
            }
            if (listener != null) {
                commont_company_rl.setOnClickListener(listener);
            }
        } else {
            commont_company_rl.setVisibility(View.GONE);
        }
    }

    @Override
    public void setCommonAddress3View(boolean isHaveItem, boolean isAddView, String type, SearchAddressEntity entity, View.OnClickListener listener) {
        if (isHaveItem) {
            commont_3_rl.setVisibility(View.VISIBLE);
            Resources res = getResources();
            if (isAddView) {
                commont_address_3_tv.setText(res.getString(R.string.add_txt));
                commont_address_3_iv.setImageResource(R.drawable.icon_addr_add);
                tv_3_address.setText(res.getString(R.string.common_addr_add));
            } else {
                commont_address_3_tv.setText(type);
                // Rows 3 and 4 always use the common icon whatever type says, and fall back to an
                // empty string instead of a tip.
                commont_address_3_iv.setImageResource(R.drawable.icon_addr_common);
                if (!TextUtils.isEmpty(entity.getAddress())) {
                    tv_3_address.setText(entity.getAddress());
                } else if (!TextUtils.isEmpty(entity.getAddressDetail())) {
                    tv_3_address.setText(entity.getAddressDetail());
                } else {
                    tv_3_address.setText("");
                }
            }
            if (listener != null) {
                commont_3_rl.setOnClickListener(listener);
            }
        } else {
            commont_3_rl.setVisibility(View.GONE);
        }
    }

    @Override
    public void setCommonAddress4View(boolean isHaveItem, boolean isAddView, String type, SearchAddressEntity entity, View.OnClickListener listener) {
        if (isHaveItem) {
            commont_4_rl.setVisibility(View.VISIBLE);
            Resources res = getResources();
            if (isAddView) {
                commont_address_4_tv.setText(res.getString(R.string.add_txt));
                commont_address_4_iv.setImageResource(R.drawable.icon_addr_add);
                tv_4_address.setText(res.getString(R.string.common_addr_add));
            } else {
                commont_address_4_tv.setText(type);
                // Same rules as row 3: visible in both branches, common icon, and an empty string
                // when the entity has no address or detail.
                commont_address_4_iv.setImageResource(R.drawable.icon_addr_common);
                if (!TextUtils.isEmpty(entity.getAddress())) {
                    tv_4_address.setText(entity.getAddress());
                } else if (!TextUtils.isEmpty(entity.getAddressDetail())) {
                    tv_4_address.setText(entity.getAddressDetail());
                } else {
                    tv_4_address.setText("");
                }
            }
            if (listener != null) {
                commont_4_rl.setOnClickListener(listener);
            }
        } else {
            commont_4_rl.setVisibility(View.GONE);
        }
    }

    @Override
    public void setCityText(String cityText) {
        changeCityTv.setText(cityText);
    }

    @Override
    public String getCityText() {
        // The label text doubles as the city passed to searchByCityVague, so whatever is shown
        // here is what searches use.
        return changeCityTv.getText().toString();
    }

    @Override
    public void showCitySelectText() {
        changeCityLL.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideCitySelectText() {
        changeCityLL.setVisibility(View.GONE);
    }

    @Override
    public void showNoResultView(String noResultMessage) {
        // Only makes the empty-state block visible; its icon and texts are the ones set in
        // initView.
        llLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoResultView() {
        llLoading.setVisibility(View.GONE);
    }

    @Override
    public void onFinishActivity() {
        // The keyboard is hidden before the exit animation starts; the activity itself finishes
        // only when outAnimation ends.
        YDCommonUtils.hideInputMethod(this);
        outAnimation();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is not passed to the superclass; when no animation runs it goes through
        // onFinishActivity so the exit animation plays, and while animating it is ignored.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isEndAnimating && !isStartAnimating) {
                onFinishActivity();
            }
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void inAnimation(){
        // Three animators play together for 400 ms: rootView fades 0 to 1, searchLL slides up from
        // the address_height dimension to 0 while fading in, and contentFL slides from 350 px down
        // to 0.
        PropertyValuesHolder pvAlpha = PropertyValuesHolder.ofFloat("alpha", 0f, 1f);
        ObjectAnimator objectAnimatorAlbum = ObjectAnimator.ofPropertyValuesHolder(rootView, pvAlpha);
        PropertyValuesHolder pvSearch = PropertyValuesHolder.ofFloat("translationY", getResources().getDimensionPixelSize(R.dimen.address_height), 0);
        ObjectAnimator objectAnimatorSearch = ObjectAnimator.ofPropertyValuesHolder(searchLL, pvSearch, pvAlpha);
        ObjectAnimator objectAnimatorContent = ObjectAnimator.ofFloat(contentFL, "translationY", 350, 0);
        AnimatorSet animSet = new AnimatorSet();
        animSet.setDuration(400);
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                // An AddressRxBusEvent with code 1 and no payload goes out when the animation
                // starts; searchLL is made visible at alpha 0 so its fade starts from transparent.
                RxBus.getInstance().send(new AddressRxBusEvent(1, null));
                searchLL.setVisibility(View.VISIBLE);
                searchLL.setAlpha(0);
                contentFL.setVisibility(View.VISIBLE);
                isStartAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isStartAnimating = false;
                // The keyboard appears only after the entry motion ends, and isStartAnimating is
                // cleared first so back works again.
                ScreenInfoUtils.showKeyboard(mClearEditText);
            }
        });
        animSet.play(objectAnimatorAlbum).with(objectAnimatorSearch).with(objectAnimatorContent);
        animSet.start();
    }

    @Override
    public void outAnimation(){
        // Mirror of inAnimation over 400 ms: fades out and slides searchLL down by address_height
        // and contentFL down by 350 px.
        PropertyValuesHolder pvAlpha = PropertyValuesHolder.ofFloat("alpha", 1f, 0f);
        ObjectAnimator objectAnimatorAlbum = ObjectAnimator.ofPropertyValuesHolder(rootView, pvAlpha);
        PropertyValuesHolder pvSearch = PropertyValuesHolder.ofFloat("translationY", 0, getResources().getDimensionPixelSize(R.dimen.address_height));
        ObjectAnimator objectAnimatorSearch = ObjectAnimator.ofPropertyValuesHolder(searchLL, pvSearch, pvAlpha);
        ObjectAnimator objectAnimatorContent = ObjectAnimator.ofFloat(contentFL, "translationY", 0, 350);
        AnimatorSet animSet = new AnimatorSet();
        animSet.setDuration(400);
        animSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                isEndAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                searchLL.setVisibility(View.GONE);
                isEndAnimating = false;
                // The activity finishes with the system transition suppressed by
                // overridePendingTransition(0, 0), then an AddressRxBusEvent with code 2 carries
                // the presenter's selected result to subscribers.
                finish();
                overridePendingTransition(0, 0);
                RxBus.getInstance().send(new AddressRxBusEvent(2, mSearchAddressPresenter.getItemSelectedRes()));
            }
        });
        animSet.play(objectAnimatorAlbum).with(objectAnimatorSearch).with(objectAnimatorContent);
        animSet.start();
    }


    @Override
    protected void onDestroy() {
        // The input-method leak helper runs before super.onDestroy; afterwards pending requests
        // tagged with the presenter's simple class name are cancelled and the presenter is
        // released.
        LeakUtil.fixInputMethodManagerLeak(this);
        super.onDestroy();
        YDNetworkUtils.getInstance().cancelRequestWithTag(OASearchAddressPresenter.class.getSimpleName());
        if (mSearchAddressPresenter != null) {
            mSearchAddressPresenter.onDestoryPresenter();
        }
        // The RxBus subscription is dropped last, after the presenter is destroyed.
        unRegisterRxBus();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request code 233 with RESULT_OK reloads the presenter. The flag is set for any result
        // code, so the onResume that follows skips its own reload; e.g. a cancelled result causes
        // no reload at all.
        if (requestCode == 233) {
            if (resultCode == Activity.RESULT_OK) {
                if (mSearchAddressPresenter != null) {
                    mSearchAddressPresenter.initLoad();
                }
            }
            fromOnActivityResult = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on resume only when the keyword is empty and the resume does not follow a
        // request-code 233 result; a non-empty keyword keeps the current search results.
        if (mSearchAddressPresenter != null
                && TextUtils.isEmpty(VdsAgent.trackEditTextSilent(mClearEditText))
                && !fromOnActivityResult) {
            mSearchAddressPresenter.initLoad();
        }
        fromOnActivityResult = false;

        // The analytics page name is pageTag plus "_page", started here and ended in onPause with
        // the same name.
        MobclickAgent.onPageStart(pageTag() + "_page");
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(pageTag() + "_page");
        MobclickAgent.onPause(this);
        if (commont_address_sv != null) {
            // The common-address strip is scrolled back to its start whenever the screen pauses.
            commont_address_sv.scrollTo(0, 0);
        }
    }
    /**
     * Subclasses give the analytics page prefix used by onResume and onPause.
     */
    protected abstract String pageTag();

    @Override
    public void gotoListTop() {
        // The cast expects the LinearLayoutManager set in initRecyclerView;
        // scrollToPositionWithOffset(0, 0) puts item 0 flush with the top edge.
        if (mSearchResRecyclerView != null && mSearchResRecyclerView.getLayoutManager() != null) {
            try {
                ((LinearLayoutManager) mSearchResRecyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
            } catch (NullPointerException e) {
                e.printStackTrace();
            }
        }
    }
}
