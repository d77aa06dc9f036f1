/*
 * Runs a flight-lookup screen where the user types a flight number and picks a date, and the
 * chosen flight is handed to an exit animation. Typing and focus events go through same-package
 * listener classes built with this activity, which call search and applyFlightNumber. These ask
 * the presenter for history, matching numbers or flights, and the QueryFlightView callbacks below
 * fill the list or show the no-found tip or an error dialog. Transitions are delegated to
 * QueryFlightHelper, whose static animating flag gates both the enter and exit animations. Back,
 * the back arrow and the no-found button all end in selectFlight(null).
 */
package com.zentafen.android.Biz.FunctionBiz.Order.QueryFlight.View;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTrace;
import com.zentafen.android.BaseActivity;
import com.zentafen.android.R;
import com.zentafen.android.Biz.FunctionBiz.Order.QueryFlight.Presenter.QueryFlightPresenter;
import com.zentafen.android.Biz.FunctionBiz.Order.QueryFlight.Presenter.QueryFlightPresenterImpl;
import com.zentafen.android.business.BookCarDateTime;
import com.zentafen.android.business.model.FlightInfoData;
import com.zentafen.android.business.ordercar.flight.FlightHistoryAdapter;
import com.zentafen.android.business.ordercar.flight.FlightListAdapter;
import com.zentafen.android.utils.DensityUtils;
import com.zentafen.android.utils.LogUtils;
import com.zentafen.android.view.DialogUtils;
import com.zentafen.android.view.wheelview.popup.DateTimePopupWindow;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class QueryFlightActivity extends BaseActivity implements View.OnClickListener, QueryFlightView {
    /**
     * These views and the flags below are package-private, so same-package classes that receive
     * this activity, such as the listeners and callbacks, can read and write them.
     */
    View flightNumberLayout;
    View timeLayout;
    TextView timeSelectText;
    EditText flightNumberInput;
    ListView flightList;
    TextView noFoundTipView;
    Button noFoundOkButton;
    TextView footerView;
    private TextView headerView;

    FlightHistoryAdapter historyAdapter;
    FlightListAdapter flightAdapter;
    QueryFlightPresenter presenter;

    private View rootView;
    /**
     * Set false by applyFlightNumber once a number is chosen; nothing in this class sets it back
     * to true.
     */
    boolean selectionDone = true;
    /**
     * Set true by every search call that runs; this class never clears it.
     */
    boolean querying = false;
    List<String> historyList;
    private List<String> flightNumbers;

    /**
     * Set by search when a keyword is given. The next showFlightNumbers consumes it and plays the
     * list reveal instead of only making the list visible.
     */
    private boolean queryBringInNumber = false;
    String searchText;
    /**
     * While this is null, showTimePicker opens on the current time.
     */
    BookCarDateTime selectedDateTime = null;
    int selectedPosition = 0;
    /**
     * Lets onWindowFocusChanged post the show runnable for the first focus gain only.
     */
    private boolean firstFocus = true;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.query_flight_float_layout);
        // initData runs first, so the presenter, the lists and the history adapter exist before
        // any view or listener is wired up.
        initData();
        initView();
    }

    @Override
    protected void initData() {
        presenter = new QueryFlightPresenterImpl(this);
        historyList = new ArrayList<String>();
        flightNumbers = new ArrayList<String>();
        historyAdapter = new FlightHistoryAdapter(this);
    }

    @Override
    protected void initView() {
        titleText.setText("选择航班");
        leftButton.setBackgroundResource(R.drawable.icon_back_raiseprice);
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setOnClickListener(this);

        rootView = findViewById(R.id.query_root_view);
        // Root and title bar start fully transparent, so the screen stays invisible until their
        // alpha is raised.
        rootView.setAlpha(0);

        titleBar.setAlpha(0);

        flightNumberLayout = findViewById(R.id.query_flight_flightnumber_layout);
        timeLayout = findViewById(R.id.query_flight_time_layout);
        timeSelectText = (TextView) findViewById(R.id.query_flight_timeselect);
        flightNumberInput = (EditText) findViewById(R.id.query_flight_flightnumber_input);
        // layoutListener is a field initializer, and those run at construction before onCreate, so
        // it is already set here.
        flightNumberInput.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);

        flightList = (ListView) findViewById(R.id.query_flight_list);
        noFoundOkButton = (Button) findViewById(R.id.query_flight_no_found_ok);
        noFoundTipView = (TextView) findViewById(R.id.query_flight_no_found_tip);

        LayoutInflater layoutInflate = LayoutInflater.from(this);
        // Inflated with the list as parent but not attached, so it gets list layout params and is
        // added only through addHeaderView. It is kept in a field so setHeaderVisible can remove
        // it and add it again.
        headerView = (TextView) layoutInflate.inflate(R.layout.query_flight_float_list_header,
                flightList, false);

        headerView.setOnClickListener(null);
        flightList.addHeaderView(headerView);
        footerView = (TextView) layoutInflate.inflate(R.layout.query_flight_float_list_footer, flightList, false);
        footerView.setOnClickListener(null);
        flightList.addFooterView(footerView);
        bindListeners();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // 执行动画
        if (hasFocus && firstFocus) {
            firstFocus = false;
            rootView.post(new QueryFlightShowRunnable(this));
        }

    }

    /**
     * 绑定控件事件
     */
    private void bindListeners() {
        flightNumberInput.setOnFocusChangeListener(new QueryFlightFocusListener(this));
        flightNumberInput.addTextChangedListener(new QueryFlightTextWatcher(this));
        flightNumberInput.setOnEditorActionListener(new QueryFlightEditorActionListener(this));

        timeLayout.setOnClickListener(this);

        // 航班选择列表的监听
        flightList.setOnItemClickListener(new QueryFlightItemClickListener(this));
    }




    /**
     * 确定航班号
     */
    final void applyFlightNumber(String flightNumber) {
        // Cancels pending presenter work first, then resets position and selection state, fills
        // the input, drops focus and clears the suggestions before asking for a date.
        presenter.cancel();
        selectedPosition = 0;
        searchText = flightNumber;
        selectionDone = false;
        // setText notifies the QueryFlightTextWatcher attached in bindListeners just as typing
        // would.
        flightNumberInput.setText(searchText);
        flightNumberInput.clearFocus();

        historyAdapter.clearData();
        LogUtils.debug("pop", "diving line visible");

        showTimePicker();


        QueryFlightHelper.showTimeLayout(timeLayout, flightNumberLayout);
    }

    @Override
    public void onClick(View v) {
        NBSEventTrace.onClickEvent(v);
        switch (v.getId()) {
            // Back arrow and no-found OK both leave with a null flight. The OK button only gets
            // this listener in showNoFound.
            case R.id.button_left:
            case R.id.query_flight_no_found_ok:
                selectFlight(null);
                break;
            case R.id.query_flight_time_layout:
                // Reopening the date picker hides the no-found tip and its button first.
                noFoundTipView.setVisibility(View.GONE);
                noFoundOkButton.setVisibility(View.GONE);
                showTimePicker();
                break;
            default:
                break;
        }
    }

    public void showTimePicker() {
        if (!isActivityFinishing()) {
            boolean isZentafen = true;

            DateTimePopupWindow timePopWindow = new DateTimePopupWindow(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, this,
                    new QueryFlightTimePickCallback(this), isZentafen);

            // The first date passed is always the current time. The second is the last picked
            // date, or the current time again while selectedDateTime is null.
            timePopWindow.initDates(new BookCarDateTime().initNow().toDate(),
                    selectedDateTime == null ? new BookCarDateTime().initNow().toDate()
                            : selectedDateTime.toDate());
            timePopWindow.showAtLocation(getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,
                    0, 0);
            timePopWindow.update();
        }
    }

    ViewTreeObserver.OnGlobalLayoutListener layoutListener = new QueryFlightLayoutListener(this);


    public void search(String keyword) {
        if (isActivityFinishing()) {
            return;
        }
        querying = true;
        // With an empty keyword, the history adapter is shown with the current historyList and a
        // history query starts. Otherwise the keyword goes into the input with the cursor at its
        // end, and numbers are requested with 10 as the item count.
        if (TextUtils.isEmpty(keyword)) {
            //加载历史记录
            historyAdapter.setData(historyList, true);
            flightList.setAdapter(historyAdapter);

            //搜索历史记录
            queryHistory();
        } else {
            searchText = keyword;
            flightNumberInput.setText(searchText);
            flightNumberInput.setSelection(searchText.length());
            queryBringInNumber = true;

            //搜索航班号
            queryByInput(keyword, 10);
        }

        // The enter animation runs only when no helper animation is active, so a search during one
        // does not restart it.
        if (!QueryFlightHelper.animating) {
            QueryFlightHelper.playEnterAnimation(rootView, titleBar, flightNumberInput, flightNumberLayout);
        }
    }

    private boolean isActivityFinishing() {
        return isFinishing();
    }

    /**
     * 搜索历史
     */
    private void queryHistory() {
        if (isActivityFinishing()) {
            return;
        }
        presenter.queryHistory();
    }

    private void queryByInput(final String input,
                              final int items) {
        if (isActivityFinishing()) {
            return;
        }
        presenter.queryFlightNumbers(input, items);
    }

    final void queryFlight(String flightNumber, String flightTime) {
        if (isActivityFinishing()) {
            return;
        }
        presenter.queryFlight(this, flightNumber, flightTime);
    }

    final void showErrorDialog(String errorMessage) {
        if (isActivityFinishing()) {
            return;
        }
        DialogUtils.showAlert(this,
                errorMessage, getString(R.string.query_flight_no_found_ok),
                new QueryFlightErrorDialogCallback(this), false);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, selectFlight(null) starts the exit animation with no
        // flight, unless one is already running.
        selectFlight(null);
    }

    /**
     * The header is re-added on show when it is missing and removed on no-found. The footer only becomes
     * invisible, so it keeps its space.
     */
    private void setHeaderVisible(boolean visible) {
        if (visible) {
            if (flightList.getHeaderViewsCount() == 0) {
                flightList.addHeaderView(headerView);
            }
            footerView.setVisibility(View.VISIBLE);
        } else {
            flightList.removeHeaderView(headerView);
            footerView.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 显示搜索结果
     * @param flightInfoDatas
     */
    private void showFlightResults(List<FlightInfoData> flightInfoDatas) {
        // Hides the no-found views, creates the flight adapter once on first use, and swaps it
        // into the list in place of the history adapter.
        noFoundOkButton.setVisibility(View.GONE);
        noFoundTipView.setVisibility(View.GONE);
        if (flightAdapter == null) {
            flightAdapter = new FlightListAdapter(this);
        }
        setHeaderVisible(true);
        flightList.setAdapter(flightAdapter);
        flightAdapter.setData(flightInfoDatas);
        // The footer names arrival cities that are not supported. setHeaderVisible just made it
        // visible, and the branches below either size it or hide it with GONE, unlike the
        // INVISIBLE used for no-found.
        String unOpenCities = joinUnsupportedCities(flightInfoDatas);
        if (!TextUtils.isEmpty(unOpenCities)) {
            String noOpenCitysTip = String.format(getString(R.string.query_flight_no_open_citys_tip), unOpenCities);
            footerView.setText(noOpenCitysTip);
            int lineCount = footerView.getLineCount();

            // Height is 40dp plus 10dp for each line past the first: 3 lines give 40 + 10*2 =
            // 60dp, converted to pixels. If getLineCount() returns 0, the current height is kept.
            if (lineCount - 1 >= 0) {
                footerView.setHeight(DensityUtils.dip2px(this, 40) + DensityUtils.dip2px(this, 10) * (lineCount - 1));
            }
            footerView.setVisibility(View.VISIBLE);
        } else {
            footerView.setVisibility(View.GONE);
        }

        QueryFlightHelper.showList(flightList);
    }

    private String joinUnsupportedCities(List<FlightInfoData> flightInfoDatas) {
        // Null or empty input yields an empty string, and the caller then hides the footer.
        if (flightInfoDatas != null && flightInfoDatas.size() > 0) {
            Set<String> citySet = new HashSet<String>();
            StringBuffer stringBuffer = new StringBuffer();
            for (FlightInfoData flightInfoData : flightInfoDatas) {
                // Collects each distinct arrival city of unsupported flights in first-seen order,
                // each followed by the 、 separator; the set skips repeats. Unsupported arrivals A,
                // B, A give "A、B、" before trimming.
                if (flightInfoData != null
                        && !flightInfoData.isIs_support()
                        && !citySet.contains(flightInfoData.getFlight_arr())) {
                    citySet.add(flightInfoData.getFlight_arr());
                    stringBuffer.append(flightInfoData.getFlight_arr()).append("、");
                }
            }

            String result = stringBuffer.toString();
            // Drops the trailing separator, turning "A、B、" into "A、B". The buffer and the string
            // have the same length, so either works as the bound.
            if (!TextUtils.isEmpty(result) && result.endsWith("、")) {
                result = result.substring(0, stringBuffer.length() - 1);
            }

            return result;
        }

        return "";
    }

    private void showNoFound() {
        // Removes the header, leaves the footer invisible but still taking space, empties any
        // flight results, and wires the OK button that leaves via selectFlight(null).
        setHeaderVisible(false);
        noFoundTipView.setVisibility(View.VISIBLE);
        if (flightAdapter != null) {
            flightAdapter.clearData();
        }
        noFoundOkButton.setVisibility(View.VISIBLE);
        noFoundOkButton.setOnClickListener(this);
    }

    @Override
    public void showHistory(List<String> listHistory) {
        // Refills historyList in place instead of replacing it, then notifies historyAdapter.
        historyList.clear();
        this.historyList.addAll(listHistory);
        historyAdapter.notifyDataSetChanged();
        LogUtils.debug("pop", "history has data set");

        QueryFlightHelper.showList(flightList);
    }

    @Override
    public void showFlightNumbers(List<String> flightNumbers) {
        // The history adapter is reused for number suggestions; false is passed here where search
        // passes true for history.
        historyAdapter.setData(flightNumbers, false);

        LogUtils.debug("pop", "number has data set isQueryBringInNumber:" + queryBringInNumber + "  list visible:" + flightList.getVisibility() + " list size:" + this.flightNumbers);

        if (queryBringInNumber) {
            queryBringInNumber = false;
            QueryFlightHelper.showList(flightList);
        } else {
            if (flightList.getVisibility() == View.GONE) {
                flightList.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void showFlights(List<FlightInfoData> flightInfoDatas) {
        // A single flight is chosen at once and several are listed. An empty list changes nothing
        // here.
        if (flightInfoDatas.size() == 1) {
            selectFlight(flightInfoDatas.get(0));
        } else if (flightInfoDatas.size() > 1) {
            showFlightResults(flightInfoDatas);
        }
    }

    @Override
    public void onCityNotOpen(String errorMsg) {
        // The message from the presenter is formatted into the not-open template string.
        showErrorDialog(String.format(getString(R.string.query_flight_no_open), errorMsg));
    }

    @Override
    public void onCityTimeLate() {
        showErrorDialog(getString(R.string.query_flight_city_time_late));
    }

    @Override
    public void onQueryError(String errorMsg) {
        showErrorDialog(errorMsg);
    }

    @Override
    public void onNoFlightFound() {
        showNoFound();
    }

    public void selectFlight(FlightInfoData data) {
        // Does nothing while QueryFlightHelper.animating is set, so a second call during an
        // animation is dropped. data is null on back and on no-found.
        if (!QueryFlightHelper.animating) {
            QueryFlightHelper.playExitAnimation(this, rootView, titleBar, flightNumberInput,
                    flightList, timeLayout, flightNumberLayout, data);
        }
    }
}
