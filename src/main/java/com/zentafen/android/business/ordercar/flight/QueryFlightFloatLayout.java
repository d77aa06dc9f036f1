/*
 * A floating panel for finding a flight. Typed text or a given query is searched as a flight
 * number, and an empty query shows history numbers. Picking a row opens a date picker; confirming
 * a date fetches that flight's details, and an accepted result goes to FloatCallback before the
 * panel dismisses. Every request increments queryCount and keeps its own value, and a response
 * whose value no longer equals queryCount is dropped, so only the newest request changes the
 * screen. The list switches between the history adapter and the flight adapter, and clearInput
 * resets the shared query state on dismiss.
 */
package com.zentafen.android.business.ordercar.flight;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.business.BookCarDateTime;
import com.zentafen.android.business.model.FlightInfoData;
import com.zentafen.android.config.ApiConstants;
import com.zentafen.android.net.service.AsyncServiceRequest;
import com.zentafen.android.net.service.HttpResult;
import com.zentafen.android.net.service.OnAsyncServiceJsonRequestCompleted;
import com.zentafen.android.utils.DensityUtils;
import com.zentafen.android.utils.LogUtils;
import com.zentafen.android.utils.LoadingDialogUtils;
import com.zentafen.android.view.DialogUtils;
import com.zentafen.android.view.wheelview.popup.TimePickerPopupWindow;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.apache.http.NameValuePair;
import org.apache.http.message.BasicNameValuePair;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueryFlightFloatLayout extends LinearLayout implements View.OnClickListener {
	/**
	 * May be null; every call through it checks for null first.
	 */
	FloatCallback floatCallback;
	
	View flightNumberLayout;
	View timeLayout;
	TextView timeSelect;
	EditText flightNumberInput;
	ListView resultList;
	TextView noFoundTip;
	Button noFoundOk;
	
	/**
	 * Filled by history responses and shown through historyAdapter.
	 */
	List<String> historyNumbers;
	List<String> historyCities;
	FlightHistoryAdapter historyAdapter;
	FlightInfoAdapter flightAdapter;
	/**
	 * Holds the trimmed input text or the picked number; the search key and the date picker's
	 * confirm both query with it.
	 */
	String queryText;
	Context context;
	private TextView listHeader;
	TextView listFooter;
	/**
	 * While true, the first edit of the input empties the field before the change applies.
	 */
	boolean firstShow = true;
	boolean dismissed = false;
	boolean shown = false;
	/**
	 * Set when show gets a query. The next history response that gets past the staleness check
	 * then stores its numbers but keeps the list's current adapter, and clears the flag.
	 */
	boolean hasQueryText = false;
	
	BookCarDateTime selectedDateTime = null;
	/**
	 * A request counter shared by all three queries; animateOut resets it to 0.
	 */
	int queryCount = 0;
	int queryIndex = 0;
	
	ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
		
		@Override
		public void onGlobalLayout() {
			LogUtils.print("pop", "call layout listener");
		}
	};
	
	/**
	 * Consumes every touch that reaches the panel itself, so taps on its empty areas do not fall
	 * through to views beneath it.
	 */
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		return true;
	}
	
	public QueryFlightFloatLayout(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		
		this.context = context;
		initViews();
	}
	
	public QueryFlightFloatLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.context = context;
		initViews();
	}
	
	public QueryFlightFloatLayout(Context context) {
		super(context);
		this.context = context;
		initViews();
	}
	
	public void setFloatCallBack(FloatCallback call){
		floatCallback = call;
	}

	private void initViews() {
		// Attached to this layout, so the inflated children are direct children and findViewById
		// on this finds them.
		LayoutInflater.from(context).inflate(R.layout.query_flight_float_layout, this, true);
		this.setBackgroundResource(R.drawable.query_flight_float_bg);
		this.setOrientation(LinearLayout.VERTICAL);
		
		historyNumbers = new ArrayList<String>();
		historyCities = new ArrayList<String>();
		
		historyAdapter = new FlightHistoryAdapter(context);
		
		flightNumberLayout = findViewById(R.id.query_flight_flightnumber_layout);
		timeLayout = findViewById(R.id.query_flight_time_layout);
		timeSelect = (TextView) findViewById(R.id.query_flight_timeselect);
		flightNumberInput = (EditText) findViewById(R.id.query_flight_flightnumber_input);
		flightNumberInput.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
		
		resultList = (ListView) findViewById(R.id.query_flight_list);
		noFoundOk = (Button)findViewById(R.id.query_flight_no_found_ok);
		noFoundTip = (TextView)findViewById(R.id.query_flight_no_found_tip);
		
		LayoutInflater inflater = LayoutInflater.from(context);
		// Inflated against the list without attaching, so list layout params apply. The null click
		// listener still makes the header and footer clickable, so they take their own taps
		// instead of those taps being reported as item clicks.
		listHeader = (TextView) inflater.inflate(R.layout.query_flight_float_list_header, resultList, false);
		listHeader.setOnClickListener(null);
		resultList.addHeaderView(listHeader);
		
		listFooter = (TextView)inflater.inflate(R.layout.query_flight_float_list_footer, resultList, false);
		listFooter.setOnClickListener(null);
		resultList.addFooterView(listFooter);
		
		bindListeners();
	}

	private void bindListeners() {
		flightNumberInput.setOnFocusChangeListener(new OnFocusChangeListener() {
			// Selects all the text both when focus is gained and when it is lost.
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				((EditText)v).selectAll();
			}
		});
		
		flightNumberInput.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
			}
			
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				// firstShow is cleared before setText so that the nested change this causes does
				// not clear the field again.
				if(firstShow){
					firstShow = false;
					flightNumberInput.setText("");
				}
			}
			
			@Override
			public void afterTextChanged(Editable s) {
				queryText = s.toString().trim();
				// Each non-empty trimmed change starts a number search capped at 10 results.
				// Clearing the field starts no search and leaves the list as it is.
				if(!TextUtils.isEmpty(queryText)){
					queryFlightNumber(queryText, 10);
				}
			}
		});
		
		flightNumberInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {  
            		@Override  
            		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {  
                		if (actionId ==  EditorInfo.IME_ACTION_SEARCH) {
		                    // 先隐藏键盘  
		                    ((InputMethodManager) flightNumberInput.getContext().getSystemService(  
		                            Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(  
		                            flightNumberInput.getApplicationWindowToken(),  
		                            InputMethodManager.HIDE_NOT_ALWAYS);  
		                    // Searches the last text the watcher saw, which can repeat a search
		                    // already in flight; the new search supersedes the old one through
		                    // queryCount.
		                    queryFlightNumber(queryText, 10);  
                		}  

                		// Returning false leaves the action to default handling as well.
                		return false;  
            		}  
        	});
		
		timeLayout.setOnClickListener(this);
		resultList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// The row is read from the adapter the list shows: a history number, or a flight
				// of the search results.
				Object item = parent.getItemAtPosition(position);
				String flightNumber = item instanceof FlightInfoData ? ((FlightInfoData) item).getFlight_number() : (String) item;
				selectFlightNumber(flightNumber);
			}
		});
	}
	
	private void selectFlightNumber(String flightNumber){
		// Bumping the counter drops any pending response. The setText below then runs the
		// TextWatcher, which starts a fresh number search for the chosen text.
		queryCount++;
		queryIndex = 0;
		queryText = flightNumber;
		firstShow = false;
		flightNumberInput.setText(queryText);
		flightNumberInput.clearFocus();
		historyAdapter.clearData();
		LogUtils.print("pop", "diving line visible");
		showDatePicker();
		showTimeLayout();
	}
	
	private void showTimeLayout() {
		// Fades the time row in while it slides down from one of its own heights above, over 200
		// ms. Visibility is set at the start because alpha alone does not show a GONE view.
		ObjectAnimator timeLayoutAlpha = ObjectAnimator.ofFloat(timeLayout, "alpha", 0.0f,1.0f);
		timeLayoutAlpha.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator animation) {
				timeLayout.setVisibility(VISIBLE);
			}
			
			@Override
			public void onAnimationRepeat(Animator animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {
				
			}
		});
		ObjectAnimator lineTimeLayoutAnimY = ObjectAnimator.ofFloat(timeLayout, "translationY", -timeLayout.getMeasuredHeight(),0);
		
		AnimatorSet dateTimeAnims = new AnimatorSet();
		dateTimeAnims.play(timeLayoutAlpha).with(lineTimeLayoutAnimY);
		dateTimeAnims.setDuration(200);
		dateTimeAnims.start();
	}

	@Override
	public void onClick(View v) {
		NBSEventTraceEngine.onClickEventEnter(v, this);
		switch(v.getId()){
			case R.id.query_flight_time_layout:
				// Tapping the time row hides the not-found state and reopens the picker for the
				// same number.
				noFoundTip.setVisibility(GONE);
				noFoundOk.setVisibility(GONE);
				showDatePicker();
				break;
			case R.id.query_flight_no_found_ok:
				// The callback hears of the tap before the panel dismisses and clears its input.
				if(floatCallback != null){
					floatCallback.onNoFoundOk();
				}
				dismiss();
				break;
		}
		NBSEventTraceEngine.onClickEventExit();
	}
	
	public void showDatePicker() {
		if(isActivityFinishing()){
			return;
		}
		// A confirmed non-null date is kept so the picker reopens on it. Then the details of
		// queryText's flight on that formatted date are fetched.
		TimePickerPopupWindow mPwTime = new TimePickerPopupWindow(-1, -2, context, new TimePickerPopupWindow.onCancelConfirmTimeListener() {
			@Override
			public void onConfirm(BookCarDateTime date) {
				if(date != null){
					selectedDateTime = date;
					queryFlightCity(queryText, selectedDateTime.format(date));
				}
			}
		}, true);
		// The first time is now; the preset is the last chosen date or, before any choice, also
		// now.
		mPwTime.initTime(new BookCarDateTime().initNow().toDate(), (selectedDateTime == null ? new BookCarDateTime().initNow().toDate() : selectedDateTime.toDate()));
		// Shown at the bottom centre of the Activity's decor view, so context must be an Activity.
		mPwTime.showAtLocation(((Activity)context).getWindow().getDecorView(), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
		mPwTime.update();
	}

	private boolean isActivityFinishing() {
		// Contexts that are not Activities count as not finishing.
		if(context instanceof Activity){
			return ((Activity)context).isFinishing();
		}
		return false;
	}

	public void show(String query) {
		if(isActivityFinishing()){
			return;
		}
		shown = true;
		setVisibility(VISIBLE);
		// With no query, the stored history shows at once and a server refresh follows.
		if(TextUtils.isEmpty(query)){
			historyAdapter.setData(historyNumbers,true);
			resultList.setAdapter(historyAdapter);
			queryHistory();
		}else{
			queryText = query;
			// setText also runs the TextWatcher's search. The direct queryFlightNumber call below
			// increments the counter again, so only its response is shown.
			flightNumberInput.setText(queryText);
			// Puts the cursor at the end of the prefilled text.
			flightNumberInput.setSelection(queryText.length());
			hasQueryText = true;
			queryFlightNumber(query, 10);
		}
		if(!dismissed){
			fadeInLayout();
		}
		if(floatCallback != null){
			floatCallback.onShow();
		}
	}
	
	private void fadeInLayout() {
		// Fades the whole panel in while the input row drops from 200 px above, over 300 ms.
		ObjectAnimator flightNumberLayoutAnim = ObjectAnimator.ofFloat(this, "alpha", 0.0f,1.0f);
		flightNumberLayoutAnim.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator animation) {
				setVisibility(VISIBLE);
			}
			
			@Override
			public void onAnimationRepeat(Animator animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {
				
			}
		});
		ObjectAnimator lineFlightNumberLayoutAnimY = ObjectAnimator.ofFloat(flightNumberLayout, "translationY", -200,0);
		
		AnimatorSet flightNumberLayoutAnims = new AnimatorSet();
		flightNumberLayoutAnims.play(flightNumberLayoutAnim).with(lineFlightNumberLayoutAnimY);
		flightNumberLayoutAnims.setDuration(300);
		flightNumberLayoutAnims.start();
	}
	
	final void animateListIn(){
		resultList.setVisibility(VISIBLE);
		LogUtils.print("pop", "list start Animation");
		// Fades the list in while it rises from 100 px below, over 300 ms.
		ObjectAnimator listAnimAlpha = ObjectAnimator.ofFloat(resultList, "alpha", 0.0f,1.0f);
		ObjectAnimator listAnimY = ObjectAnimator.ofFloat(resultList, "translationY", 100.0f,0.0f);
		
		AnimatorSet listAnims = new AnimatorSet();
		listAnims.play(listAnimAlpha).with(listAnimY);
		listAnims.setDuration(300);
		listAnims.start();
	}

	public boolean isShowing() {
		// Based on visibility, so this stays true during the fade-out until the fade's end sets
		// GONE.
		return getVisibility() == VISIBLE;
	}

	public void dismiss() {
		if(dismissed){
			return;
		}
		// The input is cleared at once, and the callback runs right after the fade starts, before
		// the panel is gone.
		clearInput();
		animateOut();
		if(floatCallback != null){
			floatCallback.onDismiss();
		}
	}

	private void animateOut() {
		ObjectAnimator alphaAnim = ObjectAnimator.ofFloat(this, "alpha", 1.0f,0.0f);
		alphaAnim.setDuration(300);
		alphaAnim.addListener(new Animator.AnimatorListener() {
			
			@Override
			public void onAnimationStart(Animator animation) {
				
			}
			
			@Override
			public void onAnimationRepeat(Animator animation) {
				
			}
			
			@Override
			public void onAnimationEnd(Animator animation) {
				// Only the end of the fade hides the panel and sets the request counter back to 0.
				setVisibility(GONE);
				queryCount = 0;
			}
			
			@Override
			public void onAnimationCancel(Animator animation) {
				
			}
		});
		alphaAnim.start();
		if(timeLayout.getVisibility() == VISIBLE){
			// With the time row showing, both rows move up by their combined height, for example
			// 48 + 40 = 88 px, so neither stays in view.
			int moveY = flightNumberLayout.getMeasuredHeight() + timeLayout.getMeasuredHeight();
			ObjectAnimator lineFlightNumberLayoutAnimY = ObjectAnimator.ofFloat(flightNumberLayout, "translationY", 0,-moveY);
			ObjectAnimator lineTimeLayoutAnimY = ObjectAnimator.ofFloat(timeLayout, "translationY", 0,-moveY);
			
			AnimatorSet flightNumberLayoutAnims = new AnimatorSet();
			flightNumberLayoutAnims.play(lineFlightNumberLayoutAnimY).with(lineTimeLayoutAnimY);
			flightNumberLayoutAnims.setDuration(300);
			flightNumberLayoutAnims.start();
		}else{
			ObjectAnimator lineFlightNumberLayoutAnimY = ObjectAnimator.ofFloat(flightNumberLayout, "translationY", 0,-flightNumberLayout.getMeasuredHeight());
			lineFlightNumberLayoutAnimY.setDuration(300);
			lineFlightNumberLayoutAnimY.start();
		}
	}

	private void clearInput() {
		queryText = "";
		selectedDateTime = null;
		// Emptying the input runs the TextWatcher, but an empty text starts no search.
		flightNumberInput.setText("");
		timeSelect.setText("");
	}

	private void queryHistory() {
		if(isActivityFinishing()){
			return;
		}
		// All three queries follow the same pattern: increment the counter, capture its value, and
		// on response drop it unless it is still the newest.
		queryCount++;
		final int queryIndex = queryCount;
		LogUtils.print("pop", "query history:" + queryIndex);
		AsyncServiceRequest async = new AsyncServiceRequest(context,new OnAsyncServiceJsonRequestCompleted() {
			@Override
			public void onAsyncServiceJsonRequestCompleted(HttpResult result) {
				if(queryCount != queryIndex){
					return;
				}
				LoadingDialogUtils.hideLoading();
				if (result.isError()) {
					showErrorDialog(result.getMessage());
					return;
				}
				try{
					if(result != null && !TextUtils.isEmpty(result.getData())){
						LogUtils.print("pop", "flight number:" + result.getData());
						JSONObject obj = new JSONObject(result.getData());
						// A missing ret_list throws a JSONException, which is only logged, and the
						// list is left unchanged.
						JSONArray array = obj.getJSONArray("ret_list");
						if (array != null && array.length() > 0) {
							for (int i = 0; i < array.length(); i++) {
								String number = array.getString(i);
								historyNumbers.add(number);
							}
							if(hasQueryText){
								hasQueryText = false;
								return;
							}
							historyAdapter.setData(historyNumbers,true);
							resultList.setAdapter(historyAdapter);
						}
					}
				}catch(JSONException e){
					e.printStackTrace();
				}
			}
		});
		async.setRequest(ApiConstants.FLIGHT_HISTORY);
		async.start();
	}

	private void queryFlightNumber(String number,int limit) {
		if(isActivityFinishing()){
			return;
		}
		queryCount++;
		final int queryIndex = queryCount;
		LogUtils.print("pop", "query number:" + queryIndex);
		AsyncServiceRequest async = new AsyncServiceRequest(context,new OnAsyncServiceJsonRequestCompleted() {
			@Override
			public void onAsyncServiceJsonRequestCompleted(HttpResult result) {
				if(queryCount != queryIndex){
					return;
				}
				LoadingDialogUtils.hideLoading();
				if (result.isError()) {
					showErrorDialog(result.getMessage());
					return;
				}
				try{
					if(result != null && !TextUtils.isEmpty(result.getData())){
						LogUtils.print("pop", "flight number:" + result.getData());
						JSONObject obj = new JSONObject(result.getData());
						JSONArray array = obj.getJSONArray("ret");
						// A non-empty ret array shows results, and an empty array or a JSON error
						// shows the not-found state; empty response data changes nothing.
						if (array != null && array.length() > 0) {
							List<FlightInfoData> flights = null;
							flights = FlightInfoData.parserJSONArray(array);
							showResults(flights);
						}else{
							showNoFound();
						}
					}
				}catch(JSONException e){
					e.printStackTrace();
					showNoFound();
				}
			}
		});
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("q", number));
		params.add(new BasicNameValuePair("limit", String.valueOf(limit)));
		// Both coordinate type parameters use the type of the last location shown.
		params.add(new BasicNameValuePair("out_coord_type", ZentafenApplication.lastShowLocation.getCoordinateType().getValue()));
		params.add(new BasicNameValuePair("in_coord_type", ZentafenApplication.lastShowLocation.getCoordinateType().getValue()));
		async.setRequest(ApiConstants.FLIGHT_NUMBER_QUERY, params);
		async.start();
	}
	
	private void queryFlightCity(String number, String date) {
		if(isActivityFinishing()){
			return;
		}
		queryCount++;
		final int queryIndex = queryCount;
		// Only this query shows the loading dialog; each query's handler hides it once its
		// response is accepted.
		LoadingDialogUtils.showLoading(context, "正在查询...");
		LogUtils.print("pop", "query city:" + queryIndex);
		AsyncServiceRequest async = new AsyncServiceRequest(context,new OnAsyncServiceJsonRequestCompleted() {
			@Override
			public void onAsyncServiceJsonRequestCompleted(HttpResult result) {
				if(queryCount != queryIndex){
					return;
				}
				LoadingDialogUtils.hideLoading();
				if (result.isError()) {
					showErrorDialog(result.getMessage());
					return;
				}
				try{
					if(result != null && !TextUtils.isEmpty(result.getData())){
						LogUtils.print("pop", "flight info:" + result.getData());
						FlightInfoData flightInfo = null;
						flightInfo = new FlightInfoData(result.getData());
						// The result is accepted only when is_over and is_support are true and an
						// arrival is given. Anything else, or any exception while parsing, shows
						// the not-found state.
						if(flightInfo != null && flightInfo.isIs_over() && flightInfo.isIs_support() && (!TextUtils.isEmpty(flightInfo.getFlight_arr()))){
							if(floatCallback != null){
								floatCallback.onFlightSelected(flightInfo);
							}
							dismiss();
						}else{
							showNoFound();
						}
					}
				}catch(Exception e){
					e.printStackTrace();
					showNoFound();
				}
			}
		});
		ArrayList<NameValuePair> params = new ArrayList<NameValuePair>();
		params.add(new BasicNameValuePair("flight_number", number));
		params.add(new BasicNameValuePair("dep_date", date));
		params.add(new BasicNameValuePair("in_coord_type", ZentafenApplication.lastShowLocation.getCoordinateType().getValue()));
		params.add(new BasicNameValuePair("out_coord_type", ZentafenApplication.lastShowLocation.getCoordinateType().getValue()));
		async.setRequest(ApiConstants.FLIGHT_INFO_QUERY, params);
		async.start();
	}

	final void showErrorDialog(String message) {
		if(isActivityFinishing()){
			return;
		}
		// The OK label reuses the not-found string, and the button's listener does nothing.
		DialogUtils.showAlert(context, message, context.getString(R.string.query_flight_no_found_ok), new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
			}
		},false);
	}

	private void toggleHeader(boolean show) {
		if(show){
			// Adds the header only when none is present, so repeated results never stack copies. A
			// hidden footer stays INVISIBLE and keeps its space.
			if(resultList.getHeaderViewsCount() == 0){
				resultList.addHeaderView(listHeader);
			}
			listFooter.setVisibility(VISIBLE);
		}else{
			resultList.removeHeaderView(listHeader);
			listFooter.setVisibility(INVISIBLE);
		}
	}

	private void showResults(List<FlightInfoData> datas) {
		noFoundOk.setVisibility(GONE);
		noFoundTip.setVisibility(GONE);
		
		// The flight adapter is created once and reused for every result set.
		if(flightAdapter == null){
			flightAdapter = new FlightInfoAdapter(context);
		}
		toggleHeader(true);
		resultList.setAdapter(flightAdapter);
		flightAdapter.setData(datas);
		
		String noOpenCities = buildNoOpenCitiesText(datas);
		if(!TextUtils.isEmpty(noOpenCities)){
			String tip = String.format(context.getString(R.string.query_flight_no_open_citys_tip), noOpenCities);
			listFooter.setText(tip);
			
			// getLineCount is 0 while the footer has no layout, which gives -1 and leaves its
			// height alone. Otherwise the height is 40 dp plus 10 dp per extra line, so 3 lines
			// give 60 dp.
			int lecnt  = listFooter.getLineCount()-1;
			if(lecnt>=0){
				listFooter.setHeight(DensityUtils.dip2px(context, 40) +
						(lecnt) * DensityUtils.dip2px(context, 10));
			}
			listFooter.setVisibility(VISIBLE);
		}else{
			listFooter.setVisibility(GONE);
		}
		animateListIn();
	}

	/**
	 * Lists each distinct arrival city of the unsupported flights, joined by "、" in first-seen
	 * order. For example, unsupported flights to X, Y and X give "X、Y". Empty or null input gives
	 * an empty string.
	 */
	private String buildNoOpenCitiesText(List<FlightInfoData> datas) {
		String text = "";
		if(datas != null && datas.size() > 0){
			Set<String> citiesSet = new HashSet<String>();
			StringBuffer noOpenCities = new StringBuffer();
			for (FlightInfoData data : datas) {
				if(data != null && !data.isIs_support() && !citiesSet.contains(data.getFlight_arr())){
					citiesSet.add(data.getFlight_arr());
					noOpenCities.append(data.getFlight_arr()).append("、");
				}
			}
			text = noOpenCities.toString();
			if(!TextUtils.isEmpty(text) && text.endsWith("、")){
				// noOpenCities.length() equals the text's length here, so this cuts off the
				// trailing separator.
				text = text.substring(0, noOpenCities.length()-1);
			}
		}
		return text;
	}

	final void showNoFound() {
		// Removes the header, blanks the footer, shows the tip with its OK button and empties the
		// results. The OK button's listener is attached only here.
		toggleHeader(false);
		noFoundTip.setVisibility(VISIBLE);
		if(flightAdapter != null){
			flightAdapter.clearData();
		}
		noFoundOk.setVisibility(VISIBLE);
		noFoundOk.setOnClickListener(this);
	}
	
	/**
	 * onShow fires at the end of show, onDismiss as soon as dismiss starts, onNoFoundOk before the
	 * dismiss it triggers, and onFlightSelected with accepted flight details.
	 */
	public interface FloatCallback {

		void onFlightSelected(FlightInfoData city);

		void onShow();

		void onDismiss();

		void onNoFoundOk();

	}

}
