/*
 * Lets the user find a flight by number and date and hands the chosen flight back through
 * QueryFlightActivity's closing animation. After the first window focus, show() either fills in a
 * passed-in number and searches for it or loads the search history. Typing, list taps and the date
 * popup then call the presenter, and the presenter answers through the handle* callbacks.
 * Visibility of the time layout switches the shared ListView between number suggestions and the
 * stop list. Three boolean flags each swallow one later callback, so the order of setText, focus
 * changes and presenter replies matters.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.flight.View;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Factory.YCProductFactory;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.AirPort.MeetPlaneYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.FlightInfoModle;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.DataSubpage.flight.Presenter.IQueryFlightPresenter;
import com.zentafen.android.YDBiz.Order.DataSubpage.flight.Presenter.ImpQueryFlightPresenter;
import com.zentafen.android.YDBiz.Order.utils.BookCarDateTime;
import com.zentafen.android.commonutils.BaseClass.Activity.YCActivity;
import com.zentafen.android.commonutils.CommonView.Wheelview.OnDateSetListener;
import com.zentafen.android.commonutils.CommonView.Wheelview.dialog.YMDDatePopuWindow;
import com.zentafen.android.commonutils.CommonView.YDDialog;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;
import com.zentafen.android.commonutils.Utils.DateUtil;
import com.zentafen.android.commonutils.Utils.Logger;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Acts as the IQueryFlightView for ImpQueryFlightPresenter, which it creates in initData; every
 * query goes out through that presenter and every result comes back through a handle* method
 * below.
 */
public class QueryFlightActivity extends YCActivity implements View.OnClickListener, IQueryFlightView {
    //输入框
    private EditText queryFlightNumberInput;
    //航班时间选择
    private TextView queryFlightTime;
    //提供商浮层
    private LinearLayout lay_flight_float_provider;
    /**
     * Text of the provider overlay, set from the channel message of the first flight returned by
     * handleFlightInfo.
     */
    private TextView tv_flight_float_provider;
    private ImageView img_flight_float_provider;
    //航班列表
    private ListView queryFlightList;
    //航班列表头部
    private TextView queryFlightListHeader;
    //航班列表脚部
    private TextView queryFlightListFooter;
    //输入航班号根布局
    private View queryFlightNumberInputLayout;
    /**
     * Its visibility is the screen's mode switch: VISIBLE means the list shows stops from
     * flightCityAdapter, GONE means it shows flight-number suggestions and keyboard-height
     * tracking is on.
     */
    private View queryFlightTimeLayout;
    private Button queryFlightNoFoundBtn;
    private TextView queryFlightNoFoundText;
    /**
     * Refilled in place by handleFlightHistory rather than replaced; this same list object is
     * handed to flightNumberAdapter whenever history is shown.
     */
    private List<String> flightListHistory;
    private List<String> flightListQuery;
    private QueryFlightListAdapter flightNumberAdapter;
    private QueryFlightStopListAdapter flightCityAdapter;
    /**
     * When false, the next onTextChanged is ignored and the flag is reset to true, so a text
     * change made by the code itself does not start a keyword search.
     */
    private boolean isRealTextChanged = true;
    /**
     * Set by show(); the next focus gain on the input skips its keyword search, because show() has
     * already started one or loaded history.
     */
    private boolean isJustShow = false;
    /**
     * Set when show() receives a number; the first handleFlightNumber afterwards plays the list
     * animation instead of just making the list visible.
     */
    private boolean isQueryBringInNumber = false;
    private IQueryFlightPresenter flightPresenter;
    /**
     * Stays null until the user picks a date; after that it is the date preselected when the popup
     * reopens.
     */
    private BookCarDateTime dateTime = null;
    /**
     * Intent extra key holding an optional flight number, read once in onWindowFocusChanged.
     */
    public static final String QUERY_FLIGHT_RESULT = "flight_number";
    //根布局
    private View queryRootView;
    /**
     * Last measured keyboard height in pixels, compared in layoutListener; goTimeSelect sets it
     * back to 0.
     */
    private int keyBoardHeight = 0;
    /**
     * Number whose details are requested once a date is chosen.
     */
    private String flightNumber;
    /**
     * Ensures show() runs only for the first window focus, not each time focus returns.
     */
    private boolean isWinodwFirstFocus = true;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.query_flight_float_layout);
        // Data must exist before the views, because the listeners bound in initView use the
        // presenter and both adapters.
        initData();
        initView();
    }

    protected void initData() {
        flightPresenter = new ImpQueryFlightPresenter(this);
        flightListHistory = new ArrayList<String>();
        flightListQuery = new ArrayList<String>();
        flightNumberAdapter = new QueryFlightListAdapter(this);
        flightCityAdapter = new QueryFlightStopListAdapter(this);
    }

    protected void initView() {
        mBtnTitleMiddle.setText("选择航班");
        mBtnTitleLeft.setBackgroundResource(R.drawable.icon_back_raiseprice);
        mBtnTitleLeft.setVisibility(View.VISIBLE);
        mBtnTitleLeft.setOnClickListener(this);
        queryRootView = findViewById(R.id.query_root_view);
        // Root and title start fully transparent; both are passed to
        // QueryFlightAnimationUtil.startAnimation when show() runs.
        queryRootView.setAlpha(0);
        mTitleView.setAlpha(0);
        queryFlightNumberInputLayout = findViewById(R.id.query_flight_flightnumber_layout);
        queryFlightTimeLayout = findViewById(R.id.query_flight_time_layout);
        queryFlightTime = (TextView) findViewById(R.id.query_flight_timeselect);
        queryFlightNumberInput = (EditText) findViewById(R.id.query_flight_flightnumber_input);
        // Watches layout changes to measure the soft keyboard; see layoutListener.
        queryFlightNumberInput.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
        queryFlightList = (ListView) findViewById(R.id.query_flight_list);
        queryFlightNoFoundBtn = (Button) findViewById(R.id.query_flight_no_found_ok);
        queryFlightNoFoundText = (TextView) findViewById(R.id.query_flight_no_found_tip);
        lay_flight_float_provider = (LinearLayout) findViewById(R.id.lay_flight_float_provider);
        // Called before the overlay's image and text are looked up, which is harmless because
        // hideProviderView only needs the layout.
        hideProviderView();
        img_flight_float_provider = (ImageView) findViewById(R.id.img_flight_float_provider);
        tv_flight_float_provider = (TextView) findViewById(R.id.tv_flight_float_provider);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Inflated against the list for its layout params but not attached; header and footer are
        // added here, before any adapter is set.
        queryFlightListHeader = (TextView) inflater.inflate(R.layout.query_flight_float_list_header, queryFlightList, false);
        // Passing a null listener still marks the view clickable, so it takes its own taps.
        queryFlightListHeader.setOnClickListener(null);
        queryFlightList.addHeaderView(queryFlightListHeader);
        queryFlightListFooter = (TextView) inflater.inflate(R.layout.query_flight_float_list_footer, queryFlightList, false);
        queryFlightListFooter.setOnClickListener(null);
        queryFlightList.addFooterView(queryFlightListFooter);
        bindEvent();
    }


    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && isWinodwFirstFocus) {
            isWinodwFirstFocus = false;
            // Posted so that show() runs after the current layout pass, when the views have been
            // measured for the entry animation.
            queryRootView.post(new Runnable() {
                @Override
                public void run() {
                    // The extra may be absent; show() then treats the number as empty and loads
                    // history.
                    show(getIntent().getStringExtra(QUERY_FLIGHT_RESULT));
                }
            });
        }
    }

    private void bindEvent() {
        queryFlightNumberInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Hiding the time layout returns the screen to number mode and lets
                    // layoutListener start resizing the footer for the keyboard.
                    queryFlightTimeLayout.setVisibility(View.GONE);
                    queryFlightNumberInputLayout.setBackgroundColor(Color.WHITE);
                    Logger.i("pop", "diving line gone");
                    YDCommonUtils.openInputMethod(QueryFlightActivity.this, queryFlightNumberInput);
                    queryFlightNoFoundText.setVisibility(View.GONE);
                    queryFlightNoFoundBtn.setVisibility(View.GONE);
                    // Number mode has no header, and its footer stays INVISIBLE so it keeps its
                    // space.
                    resetHeadFooterView(false);
                    if (flightCityAdapter != null) {
                        flightCityAdapter.clearData();
                    }
                    // Resets the adapter only when the stop adapter was showing.
                    if (queryFlightList.getAdapter() != flightNumberAdapter) {
                        queryFlightList.setAdapter(flightNumberAdapter);
                    }
                    if (!isJustShow) {
                        String input = VdsAgent.trackEditTextSilent(queryFlightNumberInput).toString();
                        if (!TextUtils.isEmpty(input)) {
                            queryFlightList4Keyword(input.trim(), 10);
                        }
                    } else {
                        isJustShow = false;
                    }
                    String value = VdsAgent.trackEditTextSilent(queryFlightNumberInput).toString();
                    if (!TextUtils.isEmpty(value)) {
                        // Puts the caret after the existing text so typing appends to it.
                        queryFlightNumberInput.setSelection(value.length());
                    }
                } else {
                    YDCommonUtils.hideInputMethod(QueryFlightActivity.this);
                }
            }
        });
        queryFlightNumberInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                Logger.i("pop", "input number change");
                if (isRealTextChanged) {
                    String input = s.toString();
                    if (TextUtils.isEmpty(input)) {
                        // Clearing the text abandons any keyword search: the presenter's request
                        // id is raised and the history list is shown instead.
                        flightPresenter.increaseRequestId();
                        flightNumberAdapter.setData(flightListHistory, true);
                        queryFlightList.setAdapter(flightNumberAdapter);
                    } else {
                        String number = input.trim();
                        // Only a trimmed length of 1 to 6 triggers a search: "CA1234" (6)
                        // searches, "CA12345" (7) does not. Input made only of spaces trims to ""
                        // and does nothing.
                        if (number.length() > 0 && number.length() < 7) {
                            queryFlightList4Keyword(number.trim(), 10);
                        }
                    }
                } else {
                    isRealTextChanged = true;
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        queryFlightNumberInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Set for every action id, before the id is checked, so the next text change after
                // any editor action is ignored whether or not goTimeSelect runs.
                isRealTextChanged = false;
                if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_NULL) {
                    String input = VdsAgent.trackEditTextSilent(queryFlightNumberInput).toString();
                    if (!TextUtils.isEmpty(input)) {
                        goTimeSelect(input);
                    }
                    // Returning false leaves the action unconsumed, so the keyboard's default
                    // handling still runs.
                    return false;
                } else {
                    return false;
                }
            }
        });
        queryFlightTimeLayout.setOnClickListener(this);
        queryFlightList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                VdsAgent.onItemClick(this, parent, view, position, id);
                // Time layout visible means the list shows stop entries; otherwise it shows
                // flight-number suggestions.
                if (queryFlightTimeLayout.getVisibility() == View.VISIBLE) {
                    // Converts the list position to an adapter index. The check rejects the header
                    // (index -1) and the footer (index equal to the count).
                    int realPosition = position - queryFlightList.getHeaderViewsCount();
                    if (realPosition >= flightCityAdapter.getCount() || realPosition < 0) {
                        return;
                    }
                    FlightInfoModle city = flightCityAdapter.getItem(realPosition);
                    // A meet-plane product with id 7 is built only to ask YCProductFactory whether
                    // that service is open in the arrival city.
                    YCProduct product = new MeetPlaneYCProduct.MeetPlaneYCProductBuilder()
                            .buildProductID(7)
                            .create();
                    if (city.is_support() && YCProductFactory.hasOpenService(product, city.getFlight_arr_city())) {
                        // The scheduled time is in seconds and is multiplied by 1000 to compare
                        // with currentTimeMillis; for example 1500 becomes 1,500,000 ms. A past
                        // time shows the "too late" dialog instead of returning the flight.
                        if (Long.parseLong(city.getFlight_sta())*1000L < System.currentTimeMillis()) {
                            alertDialog(getString(R.string.query_flight_city_time_late));
                        } else {
                            backSelectResult(city);
                        }
                    } else {
                        alertDialog(String.format(getString(R.string.query_flight_no_open), city.getFlight_arr()));
                    }
                } else {
                    if (flightNumberAdapter != null && flightNumberAdapter.getCount() > 0) {
                        // Subtracts the header count so the index matches the adapter whether or
                        // not the header is attached.
                        String flightNumber = flightNumberAdapter.getItem(position - queryFlightList.getHeaderViewsCount());
                        if (!TextUtils.isEmpty(flightNumber)) {
                            goTimeSelect(flightNumber);
                        }
                    }
                }
            }
        });
    }

    private void goTimeSelect(String flightNumber) {
        // Steps run in this order: abandon pending keyword searches, reset keyboard tracking,
        // store the number, block the watcher, set the text, drop focus, empty the suggestions,
        // open the date popup, animate the time row in.
        flightPresenter.increaseRequestId();
        keyBoardHeight = 0;
        this.flightNumber = flightNumber;
        // Must come before setText, or the watcher would start a keyword search for the text just
        // set.
        isRealTextChanged = false;
        queryFlightNumberInput.setText(flightNumber);
        // Losing focus runs the focus listener's else branch, which hides the keyboard.
        queryFlightNumberInput.clearFocus();
        flightNumberAdapter.clearData();
        Logger.i("pop", "diving line visible");
        selectTimeQuery();//点击选择时间，准备查询
        QueryFlightAnimationUtil.timeAnimation(queryFlightTimeLayout, queryFlightNumberInputLayout);
    }


    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        int id = v.getId();
        // The back button and the "not found" confirm button both close the screen with no flight.
        if (id == R.id.button_left || id == R.id.query_flight_no_found_ok) {
            backSelectResult(null);
        } else if (id == R.id.query_flight_time_layout) {
            // Tapping the time row clears any "not found" state and reopens the date picker for
            // the stored number.
            queryFlightNoFoundText.setVisibility(View.GONE);
            queryFlightNoFoundBtn.setVisibility(View.GONE);
            selectTimeQuery();
        }
    }

    public void selectTimeQuery() {
        // Returns at once if the activity is finishing, so no popup is attached to a closing
        // window.
        if (isActivityFinishing()) return;
        YMDDatePopuWindow m = new YMDDatePopuWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                this, new OnDateSetListener() {
            @Override
            public void onDateSet(Date date) {
                dateTime = new BookCarDateTime();
                dateTime.parseDate(date);
                // After a date is picked, the date is shown, the list is hidden and the info query
                // is sent. The query date joins year, month and day with "-" by plain
                // concatenation, so no padding is added here.
                queryFlightTime.setText(DateUtil.convertOrderBillDateNew2(dateTime.toDate().getTime()));
                queryFlightTime.setTextColor(getResources().getColor(R.color.cor_222222));
                queryFlightList.setVisibility(View.GONE);
                resetHeadFooterView(false);
                queryFlightNumberInfo(flightNumber, dateTime.getYear() + "-" + dateTime.getMonth() + "-" + dateTime.getDay());
            }
        }, true);
        // The popup's minimum is the current moment; the initial value is the last chosen date, or
        // now if none.
        BookCarDateTime minDate = new BookCarDateTime().initNow();
        BookCarDateTime curDate = dateTime == null ? new BookCarDateTime().initNow() : dateTime;
        m.setDate(minDate.toDate(), curDate.toDate());
        View parent = getWindow().getDecorView();
        // Routes PopupWindow instances through VdsAgent so the analytics SDK sees the popup; other
        // types are shown directly.
        if (!(m instanceof PopupWindow)) {
            m.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        } else {
            VdsAgent.showAtLocation((PopupWindow) m, parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }


    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the screen loses the foreground.
        YDCommonUtils.hideInputMethod(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private boolean isActivityFinishing() {
        return isFinishing();
    }

    /**
     * Entry point, run once after first focus. An empty number shows the cached history list and
     * asks the presenter to refresh it; a given number is put into the input and searched.
     */
    public void show(String flightNumber) {
        if (!isActivityFinishing()) {
            isJustShow = true;
            if (TextUtils.isEmpty(flightNumber)) {
                // The adapter gets the history list before it is fetched; handleFlightHistory
                // fills it later.
                flightNumberAdapter.setData(flightListHistory, true);
                queryFlightList.setAdapter(flightNumberAdapter);
                initFlightListHistory();
            } else {
                this.flightNumber = flightNumber;
                queryFlightNumberInput.setText(this.flightNumber);
                queryFlightNumberInput.setSelection(this.flightNumber.length());
                isQueryBringInNumber = true;
                queryFlightList4Keyword(flightNumber, 10);
            }
            // isAnimating is static, so a running animation of any screen using
            // QueryFlightAnimationUtil blocks this one.
            if (!QueryFlightAnimationUtil.isAnimating) {
                QueryFlightAnimationUtil.startAnimation(queryRootView, mTitleView, queryFlightNumberInput, queryFlightNumberInputLayout);
            }
        }
    }

    private void initFlightListHistory() {
        if (isActivityFinishing()) return;
        flightPresenter.queryFlightHistory();
    }

    private void queryFlightList4Keyword(String keyword, int size) {
        if (isActivityFinishing()) return;
        flightPresenter.queryFlightNumberByKeyword(keyword, size);
    }

    private void queryFlightNumberInfo(String flightNumber, String time) {
        if (isActivityFinishing()) return;
        flightPresenter.queryFlightInfo(this,flightNumber, time);
    }

    /**
     * Every dialog shown through here has a single button that closes the screen with no flight.
     */
    private void alertDialog(String msg) {
        if (isActivityFinishing()) return;
        YDDialog.show(QueryFlightActivity.this, msg, getString(R.string.query_flight_no_found_ok), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                backSelectResult(null);
            }
        }, false);
    }

    @Override
    public void onBackPressed() {
        // Runs the default back handling, then the closing animation with a null result, then
        // hides the provider overlay.
        super.onBackPressed();
        backSelectResult(null);
        hideProviderView();
    }

    /**
     * Stop mode needs the header and a visible footer; number mode removes the header and keeps
     * footer space.
     */
    private void resetHeadFooterView(boolean isCity) {
        if (isCity) {
            // Re-adds the header only when none is attached, so repeated calls never add it twice.
            if (queryFlightList.getHeaderViewsCount() == 0) {
                queryFlightList.addHeaderView(queryFlightListHeader);
            }
            queryFlightListFooter.setVisibility(View.VISIBLE);
        } else {
            queryFlightList.removeHeaderView(queryFlightListHeader);
            queryFlightListFooter.setVisibility(View.INVISIBLE);
        }
    }

    private void showStopList(List<FlightInfoModle> flightCityList) {
        queryFlightNoFoundBtn.setVisibility(View.GONE);
        queryFlightNoFoundText.setVisibility(View.GONE);
        resetHeadFooterView(true);
        // The adapter is set before its data, and the header has already been re-added by
        // resetHeadFooterView(true).
        queryFlightList.setAdapter(flightCityAdapter);
        flightCityAdapter.setData(flightCityList);
        String noOpenCitys = getNoOpenStops(flightCityList);
        if (!TextUtils.isEmpty(noOpenCitys)) {
            String tipStr = String.format(getString(R.string.query_flight_no_open_citys_tip), noOpenCitys);
            queryFlightListFooter.setText(tipStr);
            // The footer grows 10dp for each line past the first: 3 lines gives 40 + 10 × 2 =
            // 60dp. Before layout getLineCount returns 0, so lines is -1 and the height is left as
            // it was.
            int lines = queryFlightListFooter.getLineCount() - 1;
            if (lines >= 0) {
                queryFlightListFooter.setHeight(UIUtils.dip2px(QueryFlightActivity.this, 40)
                        + UIUtils.dip2px(QueryFlightActivity.this, 10) * lines);
            }
            queryFlightListFooter.setVisibility(View.VISIBLE);
        } else {
            queryFlightListFooter.setVisibility(View.GONE);
        }
        QueryFlightAnimationUtil.listAnimation(queryFlightList);
    }

    /**
     * Collects the arrival names of unsupported stops, each name once in first-seen order, joined
     * with "、"; for example unsupported arrivals A, B, A give "A、B". A null or empty list, null
     * entries and supported stops add nothing.
     */
    private String getNoOpenStops(List<FlightInfoModle> flightCityList) {
        String noOpenCitys = "";
        if (flightCityList != null && flightCityList.size() > 0) {
            Set<String> openSet = new HashSet<String>();
            StringBuffer temp = new StringBuffer();
            for (FlightInfoModle city : flightCityList) {
                if (city != null && !city.is_support() && !openSet.contains(city.getFlight_arr())) {
                    openSet.add(city.getFlight_arr());
                    temp.append(city.getFlight_arr());
                    temp.append("、");
                }
            }
            noOpenCitys = temp.toString();
            if (!TextUtils.isEmpty(noOpenCitys) && noOpenCitys.endsWith("、")) {
                // temp and noOpenCitys have the same length, so this removes just the trailing
                // separator.
                noOpenCitys = noOpenCitys.substring(0, temp.length() - 1);
            }
        }
        return noOpenCitys;
    }

    /**
     * Shows the "not found" text and button, empties the stop list and wires the button to
     * onClick, which closes the screen.
     */
    private void showNoFoundTip() {
        resetHeadFooterView(false);
        queryFlightNoFoundText.setVisibility(View.VISIBLE);
        if (flightCityAdapter != null) {
            flightCityAdapter.clearData();
        }
        queryFlightNoFoundBtn.setVisibility(View.VISIBLE);
        queryFlightNoFoundBtn.setOnClickListener(this);
    }

    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            // Only acts in number mode; while the time row is shown the footer keeps the height
            // set by showStopList.
            if (queryFlightTimeLayout.getVisibility() != View.GONE) {
                return;
            }
            //当键盘弹出和收起时，view的布局就会改变！
            Rect r = new Rect();
            //获取当前界面可视部分
            getWindow().getDecorView().getWindowVisibleDisplayFrame(r);
            //获取屏幕的高度
            int screenHeight = getWindow().getDecorView().getRootView().getHeight();
            //此处就是用来获取键盘的高度的， 在键盘没有弹出的时候 此高度为0 键盘弹出的时候为一个正数
            int newKeyBoardHeight = screenHeight - r.bottom;
            Logger.i("pop", "Size: " + newKeyBoardHeight);
            if (newKeyBoardHeight != keyBoardHeight) {
                // A shrinking keyboard resets the footer to 10dp. A growing one sets it to 10dp
                // plus the keyboard's pixel height, so the last suggestions can scroll above the
                // keyboard.
                if (newKeyBoardHeight < keyBoardHeight) {
                    queryFlightListFooter.setHeight(UIUtils.dip2px(QueryFlightActivity.this, 10));
                    Logger.i("pop", "footer height: " + UIUtils.dip2px(QueryFlightActivity.this, 10));
                } else {
                    queryFlightListFooter.setHeight(UIUtils.dip2px(QueryFlightActivity.this, 10) + newKeyBoardHeight);
                }
                keyBoardHeight = newKeyBoardHeight;
            }
        }
    };

    /**
     * -------------------------
     * handle  data
     * ------------------------
     */

    private void refreshProviderViewStatus(FlightInfoModle flightModle) {
        // The overlay is shown only when the flight has a channel with a non-empty message; any
        // missing piece hides it.
        if (flightModle == null || flightModle.getChannel() == null || TextUtils.isEmpty(flightModle.getChannel().getMsg())) {
            hideProviderView();
        } else {
            showProviderView(flightModle.getChannel().getMsg(), flightModle.getChannel().getIcon());
        }
    }

    private void showProviderView(String title, String iconUrl) {
        if (lay_flight_float_provider == null) return;
        if (tv_flight_float_provider != null) {
            tv_flight_float_provider.setText(title);
        }
        if (img_flight_float_provider != null) {
            // Loads the channel icon URL into the overlay through the shared ImageLoader instance.
            ImageLoader.getInstance().displayImage(iconUrl, img_flight_float_provider);
        }
        lay_flight_float_provider.setVisibility(View.VISIBLE);
    }

    private void hideProviderView() {
        if (lay_flight_float_provider == null) return;
        lay_flight_float_provider.setVisibility(View.GONE);
    }

    @Override
    public void handleFlightHistory(List<String> historys) {
        // Copies into the existing list so the adapter given this list in show() sees the new
        // entries after notifyDataSetChanged.
        flightListHistory.clear();
        flightListHistory.addAll(historys);
        flightNumberAdapter.notifyDataSetChanged();
        Logger.i("pop", "history has data set");
        QueryFlightAnimationUtil.listAnimation(queryFlightList);
    }

    @Override
    public void handleFlightNumber(List<String> keyFlights) {
        // Replaces the suggestions with the keyword results; this method never changes which
        // adapter is set on the list.
        flightNumberAdapter.setData(keyFlights, false);
        Logger.i("pop", "number has data set isQueryBringInNumber:" + isQueryBringInNumber + "  list visible:"
                + queryFlightList.getVisibility() + " list size:" + flightListQuery);
        // Animates the list only for the search started by show(); later results just make a
        // hidden list visible again.
        if (isQueryBringInNumber) {
            isQueryBringInNumber = false;
            QueryFlightAnimationUtil.listAnimation(queryFlightList);
        } else if (queryFlightList.getVisibility() == View.GONE) {
            queryFlightList.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void handleFlightInfo(List<FlightInfoModle> flightInfoModles) {
        // One match returns that flight at once; several show the stop list for the user to choose
        // from; an empty list changes no view except the provider check below.
        if (flightInfoModles.size() == 1) {
            backSelectResult(flightInfoModles.get(0));
        } else if (flightInfoModles.size() > 1) {
            showStopList(flightInfoModles);
        }
        if (flightInfoModles != null && flightInfoModles.size() > 0) {
            // The provider overlay always reflects the first flight, even when a stop list is
            // shown.
            refreshProviderViewStatus(flightInfoModles.get(0));
        }
    }

    @Override
    public void handleNoSupportFlight(String flightNo) {
        alertDialog(String.format(getString(R.string.query_flight_no_open), flightNo));
    }

    @Override
    public void handleFlightTimeLate() {
        alertDialog(getString(R.string.query_flight_city_time_late));
    }

    @Override
    public void handleQueryFlightInfoFailed(String msg) {
        alertDialog(msg);
    }

    @Override
    public void handleQueryFlightInfoNoFount() {
        // Unlike the failure callbacks, this keeps the screen open with a tip and a button instead
        // of a dialog.
        showNoFoundTip();
    }

    @Override
    public void backSelectResult(FlightInfoModle modle) {
        // The chosen flight, or null, is handed to endAnimation together with the animated views;
        // a call made while an animation is running is dropped.
        if (!QueryFlightAnimationUtil.isAnimating) {
            QueryFlightAnimationUtil.endAnimation(this, queryRootView, mTitleView, queryFlightNumberInput, queryFlightList,
                    queryFlightTimeLayout, queryFlightNumberInputLayout, modle);
        }
    }
}
