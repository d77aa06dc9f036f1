/*
 * Runs an animated address-search screen for choosing an address in a city. It reads an
 * AddressTransmit from its intent, passes every field to SelectAddressPresenter, and exposes
 * SelectAddressView setters through which the presenter can set the title, hint, city label, list
 * adapter and no-result state. Typing, the search key, a city change arriving over EventBus and a
 * return from the favourites screen each trigger presenter refreshes. Back and the back arrow
 * leave through close, which calls outAnimation, and the activity finishes when that slide-out
 * ends. isLocked blocks both while either animation runs.
 */
package com.zentafen.android.Biz.FunctionBiz.Order.SelectAddress.View;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.Biz.FunctionBiz.Base.View.BaseAddressActivity;
import com.zentafen.android.Biz.FunctionBiz.Order.SelectAddress.Model.AddressTransmit;
import com.zentafen.android.Biz.FunctionBiz.Order.SelectAddress.Presenter.SelectAddressPresenter;
import com.zentafen.android.R;
import com.zentafen.android.business.address.FavouriteAddressActivity;
import com.zentafen.android.business.selectcity.CitySelectEvent;
import com.zentafen.android.business.selectcity.SelectCityZCActivity;
import com.zentafen.android.common.InputFilterWatcher;
import com.zentafen.android.utils.LoadingDialogUtil;
import com.zentafen.android.view.ClearEditText;

import de.greenrobot.event.EventBus;

public class OOrderCarSelectAddressActivity extends BaseAddressActivity implements View.OnClickListener,SelectAddressView{
    SelectAddressPresenter presenter;

    private LinearLayout rootLayout;
    private LinearLayout changeCityLayout;
    boolean isFirstLoad = true;
    TextView changeCityView;

    private ImageView leftIcon;
    private Button middleButton;
    private Button rightButton;

    private ClearEditText searchInput;

    LinearLayout searchLayout;
    FrameLayout bottomLayout;
    ListView addressList;

    AddressTransmit transmit;

    /**
     * 是否锁定后退键
     */
    boolean isLocked = false;
    /**
     * 是否有对话框显示在屏幕上
     */
    boolean isDialogShowing = false;

    private LinearLayout noResultLayout;


    @Override
    public void initPresenter() {
        presenter = new SelectAddressPresenter(this,this);
    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_search_address);
    }
    @Override
    public void initViews() {
        leftIcon = (ImageView) findViewById(R.id.image_left);
        leftIcon.setVisibility(View.VISIBLE);
        leftIcon.setImageResource(R.drawable.icon_back_black);

        middleButton = (Button) findViewById(R.id.button_middle);
        rightButton = (Button) findViewById(R.id.button_right);

        rootLayout = (LinearLayout) findViewById(R.id.rootViewLL);
        // Root starts transparent and is faded in by inAnimation. That method also moves
        // searchLayout and bottomLayout, so it is called only after they are looked up.
        rootLayout.setAlpha(0f);
        changeCityLayout = (LinearLayout) findViewById(R.id.changeCityLL);
        searchLayout = (LinearLayout) findViewById(R.id.searchLL);
        addressList = (ListView) findViewById(R.id.end_add_listview);
        bottomLayout = (FrameLayout) findViewById(R.id.bootomFL);
        searchInput = (ClearEditText)findViewById(R.id.keyWordInputCET);
        changeCityView = (TextView) findViewById(R.id.tv_change_city);

        noResultLayout = (LinearLayout)findViewById(R.id.ll_no_result);

        //动画效果
        inAnimation(rootLayout);
        // Paired with unregister in onDestroy; until then, city-select events reach
        // onEventMainThread.
        EventBus.getDefault().register(this);

        rightButton.setVisibility(View.VISIBLE);
        rightButton.setText("设置常用地址");
        rightButton.setTextColor(Color.BLACK);
    }

    @Override
    public void initData() {
        // The extra must be present, since every later line reads transmit; hot spots are loaded
        // for the city short name it carries.
        transmit = (AddressTransmit)getIntent().getSerializableExtra("to_select_address_transmitkey");
        // Sets a default title. presenter.setupTitle runs afterwards and may replace it through
        // setTitle.
        middleButton.setText("选择上车地点");
        presenter.init(transmit.isStart(),transmit.getCityNameShort(),transmit.getCityNameEn(),
                transmit.getCityNameHan(),transmit.getmAddressFromWebEntity(),transmit.isGlobal(),
                transmit.getOrderEntity());
        presenter.setupTitle();
        presenter.loadHotSpots(transmit.getCityNameShort());
        presenter.setupHint();
        presenter.setupCityLayout();
        presenter.setupList();
        presenter.setupSearchMode();
        presenter.start();
    }

    @Override
    public void initListeners() {
        leftIcon.setOnClickListener(this);
        changeCityLayout.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        //输入监听
        searchInput.addTextChangedListener(new InputFilterWatcher(searchInput, -1, "[\n]",new InputFilterWatcher.InputWatchCallBack() {
            @Override
            public void onInputCallBack(String txt) {
                // Each text change reports whether the box is empty: empty text refreshes
                // suggestions with true, anything else with false.
                if(TextUtils.isEmpty(txt)){
                    presenter.refreshSuggestions(true);
                }else{
                    presenter.refreshSuggestions(false);
                }
            }
        }));


        searchInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the IME search action is consumed; other actions return false and keep
                // their default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    submitSearch();
                    return true;
                }
                return false;
            }
        });

        searchInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                // The city row hides while the input has focus. It comes back on blur only if the
                // input is empty, so typed text keeps it hidden.
                if (hasFocus) {
                    changeCityLayout.setVisibility(View.GONE);
                } else {
                    String value = searchInput.getText().toString();
                    if (TextUtils.isEmpty(value)) {
                        changeCityLayout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }

    final void submitSearch() {
        // Uses the trimmed keyword. Whitespace-only input gets a toast and no request; otherwise a
        // loading dialog is shown before presenter.search.
        String keyword = searchInput.getText().toString().trim();
        if (TextUtils.isEmpty(keyword)) {
            showToast("请输入有效字符");
            return;
        }
        LoadingDialogUtil.show(this, "");
        presenter.search(keyword);
    }


    @Override
    public void setCityName(String cityName) {
        changeCityView.setText(cityName);
    }

    @Override
    public String getCityName() {
        return changeCityView.getText().toString();
    }

    @Override
    public String getSearchText() {
        return searchInput.getText().toString();
    }

    @Override
    public void setTitle(String title) {
        middleButton.setText(title);
    }

    @Override
    public void setSearchHint(String hint) {
        searchInput.setHint(hint);
    }

    @Override
    public void setChangeCityVisible(boolean isEnter) {
        // True shows the city row; false removes it from the layout.
        changeCityLayout.setVisibility(isEnter?View.VISIBLE:View.GONE);
    }

    public void clearSearchFocus() {
        if (searchInput != null) {
            searchInput.clearFocus();
        }
    }

    @Override
    public void setAdapter(BaseAdapter adapter) {
        addressList.setAdapter(adapter);
    }

    @Override
    public void setSearchMode(boolean isSearchMode) {
        // Search mode hides the favourites button.
        rightButton.setVisibility(isSearchMode?View.GONE:View.VISIBLE);
    }

    public void openCitySelect() {
        Intent intent = SelectCityZCActivity.createIntent(this, presenter.getCityTransmit());
        // 2 is the value onEventMainThread checks in getFrom().
        intent.putExtra("City_from", 2);
        startActivity(intent);
    }

    @Override
    public void showNoResult() {
        noResultLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideNoResult() {
        noResultLayout.setVisibility(View.GONE);
    }

    @Override
    public void close() {
        outAnimation(rootLayout);
    }


    @Override
    public void onClick(View view) {
        NBSEventTrace.onClickEvent(view);
        switch(view.getId()) {
            case R.id.changeCityLL:
                openCitySelect();
                break;
            case R.id.image_left://左上角返回
                // Both isDialogShowing and isLocked must be false, so taps during an animation are
                // dropped.
                if (!isDialogShowing && !isLocked) {
                    close();
                }
                break;
            case R.id.button_right:
                // Request code 233 is matched in onActivityResult.
                Intent intent = new Intent(OOrderCarSelectAddressActivity.this, FavouriteAddressActivity.class);
                intent.putExtra("isSelectEndAdd", true);
                startActivityForResult(intent, 233);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code triggers this, including a cancelled return. Lists reload only while the
        // search box is empty, so visible search results stay untouched.
        if (requestCode == 233) {
            String text = searchInput.getText().toString();
            if(TextUtils.isEmpty(text)){
                presenter.refreshCommonAddresses();
                presenter.refreshHistory();
                presenter.refreshSuggestions(true);
                presenter.loadFavourites();
            }
        }
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key never reaches super, so on back only close, via outAnimation, can end the
        // screen. Other keys get the default handling.
        boolean b = false;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isDialogShowing && !isLocked) {
                close();
            }
        } else {
            b = super.onKeyDown(keyCode, event);
        }
        return b;
    }

    public void inAnimation(View view) {

        // One alpha holder is shared by two animators, fading the root and searchLayout together.
        PropertyValuesHolder alpha = PropertyValuesHolder.ofFloat("alpha", 0, 1);
        ObjectAnimator translateAnimator = ObjectAnimator.ofPropertyValuesHolder(view, alpha);
        // searchLayout rises from address_height pixels below into place, and bottomLayout from
        // 350 pixels below; all three animators run together for 400 ms.
        PropertyValuesHolder valuesHolder = PropertyValuesHolder.ofFloat("translationY", getResources().getDimensionPixelSize(R.dimen.address_height), 0f);
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(searchLayout, valuesHolder,alpha);
        ObjectAnimator objectAnimator2 = ObjectAnimator.ofFloat(bottomLayout, "translationY",350,0);

        //动画集合
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(400);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                isLocked = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isLocked = false;
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.play(translateAnimator).with(objectAnimator).with(objectAnimator2);
        animatorSet.start();
    }

    public void outAnimation(final View view) {
        PropertyValuesHolder alpha1 = PropertyValuesHolder.ofFloat("alpha",1,0);
        ObjectAnimator translateAnimator = ObjectAnimator.ofPropertyValuesHolder(view, alpha1);
        // Mirror of inAnimation: both fade to 0, searchLayout drops by address_height pixels and
        // bottomLayout by 350 pixels, over 400 ms.
        PropertyValuesHolder valuesHolder = PropertyValuesHolder.ofFloat("translationY", 0f, getResources().getDimensionPixelSize(R.dimen.address_height));
        ObjectAnimator objectAnimator = ObjectAnimator.ofPropertyValuesHolder(searchLayout, valuesHolder,alpha1);

        ObjectAnimator objectAnimator3 = ObjectAnimator.ofFloat(bottomLayout, "translationY", 0, 350);

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(400);
        animatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
               isLocked = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                isLocked = false;
                // The activity finishes only when the slide-out ends, and
                // overridePendingTransition(0, 0) removes the system exit transition, so only the
                // custom animation is seen.
                finish();
                overridePendingTransition(0, 0);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animatorSet.play(translateAnimator).with(objectAnimator).with(objectAnimator3);
        animatorSet.start();
    }

    //选择城市event
    public void onEventMainThread(CitySelectEvent result){
        // Handles only events with from equal to 2 and a non-null city, which matches the
        // City_from extra set in openCitySelect.
        if (result != null && result.getFrom() == 2 && result.getCity() != null) {
            isFirstLoad = false;
            // Clearing the text also fires the watcher's empty-text refresh. The label changes
            // before presenter.setCity runs, and hot spots load with the new short name directly.
            searchInput.setText("");
            //关闭搜索结果布局
            hideNoResult();
            //改变城市button name
            setCityName(result.getCity().getName());
            //获取热点数据
            presenter.loadHotSpots(result.getCity().getShortName());
            //刷新常用地址
            presenter.refreshCommonAddresses();
            //刷新历史记录
            presenter.refreshHistory();
            //设置城市名称
            presenter.setCity(result.getCity().getShortName(),result.getCity().getEnName(),result.getCity().getName());
            //刷新联想列表
            presenter.refreshSuggestions(true);
            //获取地址收藏
            presenter.loadFavourites();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the presenter and unregisters from EventBus, pairing the register in initViews.
        presenter.detach();
        EventBus.getDefault().unregister(this);
    }

}
