/*
 * Renders four sort tabs (default, time, price, score) over a list of UserDecideData and hands the
 * chosen ordering to an OnSortSelectListener. setNomalList stores a copy of the incoming list,
 * drops the cached orderings and reports the default order at once. A tab click logs analytics,
 * builds the matching ordering on first use through sort and its comparators, moves the highlight,
 * and reports the tab index with that list. The time ordering reads bOrderEntity, so
 * setbOrderEntity should be called before the time tab is used, and removeItem keeps the base list
 * and the cached orderings in step.
 */
package com.zentafen.android.YDBiz.Order.OrderSend.viewutils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.R;
import com.zentafen.android.apilib.entity.order.UserDecideData;
import com.zentafen.android.config.Eganalytics.Eganalytics;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class UserDecideSortView extends LinearLayout implements View.OnClickListener{

    private Context context;

    /**
     * Tabs in index order: 0 default, 1 time, 2 price, 3 score. These indexes are the flag values
     * passed to setCurrentItem and to the listener.
     */
    private ArrayList<TextView> itemViews;

    /**
     * Index of the highlighted tab. It starts at 0, so init highlights the default tab.
     */
    private int currentCount = 0;

    private OnSortSelectListener onSortSelectListener;

    /**
     * Base list held as this view's own ArrayList copy. The other three lists are sorted copies
     * built lazily from it and reset to null whenever it is replaced.
     */
    private List<UserDecideData> nomalList;
    private List<UserDecideData> timeList;
    private List<UserDecideData> priceList;
    private List<UserDecideData> pointList;

    /**
     * Kept apart so setTimeDisable can hide it and onMobclickAgentEvent can read its visibility.
     */
    private TextView timeTv;

    /**
     * Supplies the start coordinates for timeComparator. While it is null, the time ordering keeps
     * the default order.
     */
    private OrderInfo bOrderEntity;

    public OrderInfo getbOrderEntity() {
        return bOrderEntity;
    }

    public void setbOrderEntity(OrderInfo bOrderEntity) {
        this.bOrderEntity = bOrderEntity;
    }

    public UserDecideSortView(Context context) {
        super(context);
        init(context);
    }

    public UserDecideSortView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public UserDecideSortView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors funnel here. The add order below fixes the tab indexes, so inserting
     * a view shifts every flag value.
     */
    private void init(Context context) {
        this.context = context;
        inflate(context, R.layout.user_decide_sort_layout, this);
        itemViews = new ArrayList<>();
        itemViews.add((TextView) findViewById(R.id.user_decide_sort_nomal_tv));
        timeTv = (TextView) findViewById(R.id.user_decide_sort_time_tv);
        itemViews.add(timeTv);
        itemViews.add((TextView) findViewById(R.id.user_decide_sort_price_tv));
        itemViews.add((TextView) findViewById(R.id.user_decide_sort_point_tv));
        for (int i = 0;i< itemViews.size();i++){
            itemViews.get(i).setOnClickListener(this);
            if (currentCount == i){
                setHighLight(itemViews.get(i));
            }else {
                setNomal(itemViews.get(i));
            }
        }
    }

    private void setCurrentItem(int index) {
        // Re-clicking the current tab leaves the highlight alone, though onClick still notifies
        // the listener.
        if (currentCount == index){
            return;
        }
        // Guards the lookup of the old tab. currentCount only ever holds 0 or a flag from 0 to 3,
        // so with four tabs the check passes.
        if (itemViews != null && itemViews.size() > currentCount ) {
            setNomal(itemViews.get(currentCount));
            currentCount = index;
            setHighLight(itemViews.get(currentCount));
        }
    }

    private void setHighLight(TextView textView){
        if (textView == null){
            return;
        }
        textView.getPaint().setFakeBoldText(true);
        textView.setTextColor(Color.parseColor("#ff5252"));
    }

    private void setNomal(TextView textView){
        if (textView == null){
            return;
        }
        textView.getPaint().setFakeBoldText(false);
        textView.setTextColor(Color.parseColor("#323232"));
    }

    @Override
    public void onClick(View v) {
        // Maps the clicked tab to a flag and a list. An unknown view id leaves flag at -1, and the
        // method returns without touching the highlight or the listener.
        VdsAgent.onClick(this, v);
        int flag = -1;
        List<UserDecideData> dataList = null;
        switch (v.getId()){
            case R.id.user_decide_sort_nomal_tv:
                onMobclickAgentEvent("select_bydefault");
                if (getContext() != null) {
                    Eganalytics.getStatisticalData(getContext(), "DefaultSort", "ChooseCar", "DecisionWaiting_ChooseCar_DefaultSort_click", "DecisionWaiting", "click");
                }
                flag = 0;
                dataList = nomalList;
                break;
            case R.id.user_decide_sort_time_tv:
                MobclickAgent.onEvent(context, "select_bytime");
                if (getContext() != null) {
                    Eganalytics.getStatisticalData(getContext(), "time", "ChooseCar", "DecisionWaiting_ChooseCar_time_click", "DecisionWaiting", "click");
                }
                flag = 1;
                // Sorted lists are built on first request and reused afterwards. A null or empty
                // cache is rebuilt, so after setNomalList each ordering is recomputed from the new
                // base list.
                if (timeList == null || timeList.size() == 0) {
                    timeList = sort(1);
                }
                dataList = timeList;
                break;
            case R.id.user_decide_sort_price_tv:
                onMobclickAgentEvent("select_byprice");
                if (getContext() != null) {
                    Eganalytics.getStatisticalData(getContext(), "price", "ChooseCar", "DecisionWaiting_ChooseCar_price_click", "DecisionWaiting", "click");
                }
                flag = 2;
                if (priceList == null || priceList.size() == 0) {
                    priceList = sort(2);
                }
                dataList = priceList;
                break;
            case R.id.user_decide_sort_point_tv:
                onMobclickAgentEvent("select_byscore");
                if (getContext() != null) {
                    Eganalytics.getStatisticalData(getContext(), "score", "ChooseCar", "DecisionWaiting_ChooseCar_score_click", "DecisionWaiting", "click");
                }
                flag = 3;
                if (pointList == null || pointList.size() == 0) {
                    pointList = sort(3);
                }
                dataList = pointList;
                break;
        }
        if (flag < 0){
            return;
        }
        setCurrentItem(flag);
        if (onSortSelectListener != null){
            onSortSelectListener.onSelect(flag, dataList);
        }
    }

    /**
     * 友盟统计的自定义事件
     *
     * @param mobclickAction 统计Action
     */
    private void onMobclickAgentEvent(String mobclickAction){
        // The event carries one of two labels, chosen by whether the time tab is visible, which
        // follows the last setTimeDisable call.
        MobclickAgent.onEvent(context, mobclickAction, timeTv != null && timeTv.getVisibility() == View.VISIBLE ? "马上用车" : "预约用车");
    }

    /**
     * Returns a new sorted copy and leaves nomalList in its original order. Index 1 sorts by time,
     * 2 by price and 3 by score; any other index returns the unsorted copy. Returns null for a
     * null or empty base list, which the onClick caches treat as not yet built.
     */
    public List<UserDecideData> sort(int index){
        if (nomalList == null || nomalList.size() == 0)
            return null;
        // The cast holds because setNomalList stores an ArrayList.
        ArrayList<UserDecideData> al = (ArrayList) ((ArrayList)this.nomalList).clone();
        if (index == 1) {
            Collections.sort(al, timeComparator);

        }
        if (index == 2) {
            Collections.sort(al, priceComparator);

        }
        if (index == 3) {
            Collections.sort(al,pointComparator);
        }
        return al;
    }

    /**
     * Treats every pair as equal. Because Collections.sort is stable, sorting with it keeps the
     * incoming order.
     */
    private Comparator nomalComparator = new Comparator() {
        @Override
        public int compare(Object lhs, Object rhs) {
            return 0;
        }
    };

    /**
     * Ascending by getCarTime from the order's expected start point, so the smallest value comes
     * first. With no bOrderEntity, all items compare equal.
     */
    private Comparator timeComparator = new Comparator() {
        @Override
        public int compare(Object lhs, Object rhs) {
            UserDecideData a = (UserDecideData) lhs;
            UserDecideData b = (UserDecideData) rhs;
            if (bOrderEntity == null)
                return 0;
            long c = a.getCarTime(bOrderEntity.expect_start_latitude,bOrderEntity.expect_start_longitude);
            long d = b.getCarTime(bOrderEntity.expect_start_latitude,bOrderEntity.expect_start_longitude);
            if (c > d) {
                return +1;
            }
            if (c < d) {
                return -1;
            }
            return 0;
       }
    };

    /**
     * Ascending by the number in show_price_desc.specialContent. A missing PriceDesc or unparsable
     * text counts as 0, so of "12.5" and "abc", the item with "abc" (0) sorts first.
     */
    private Comparator priceComparator = new Comparator() {
        @Override
        public int compare(Object lhs, Object rhs) {
            UserDecideData a = (UserDecideData) lhs;
            UserDecideData b = (UserDecideData) rhs;
            UserDecideData.PriceDesc priceDescA = a.getShow_price_desc();
            UserDecideData.PriceDesc priceDescB = b.getShow_price_desc();
            double c = 0;
            double d = 0;
            if (priceDescA != null){
                c = getDouble(priceDescA.specialContent);
            }
            if (priceDescB != null){
                d = getDouble(priceDescB.specialContent);
            }

            if (c < d) {
                return -1;
            }
            if (c > d) {
                return 1;
            }

            return 0;
        }
    };

    /**
     * Turns any parse failure, including null input, into 0, so the comparators never throw on bad
     * strings.
     */
    private double getDouble(String string){
        try {
            return Double.parseDouble(string);
        }catch (Exception e){
            return 0;
        }

    }

    /**
     * Descending by score, because the signs are inverted, so "4.8" precedes "4.5". Unparsable
     * scores count as 0 and fall below every positive score.
     */
    private Comparator pointComparator = new Comparator() {
        @Override
        public int compare(Object lhs, Object rhs) {
            UserDecideData a = (UserDecideData) lhs;
            UserDecideData b = (UserDecideData) rhs;
            double c = getDouble(a.getScore());
            double d = getDouble(b.getScore());


            if (c < d) {
                return 1;
            }

            if (c > d) {
                return -1;
            }
            return 0;
        }
    };

    /**
     * 从所有列表中移除该数据
     * @param data
     */
    public void removeItem(UserDecideData data){
        // Removes the first equal element from each list, so the cached orderings match the base
        // list. Lists not yet built are skipped.
        if (data == null)
            return;
        if (nomalList != null && nomalList.contains(data)) {
            nomalList.remove(data);
        }
        if (timeList != null && timeList.contains(data)) {
            timeList.remove(data);
        }
        if (priceList != null && priceList.contains(data)) {
            priceList.remove(data);
        }
        if (pointList != null && pointList.contains(data)) {
            pointList.remove(data);
        }
    }

    public void setNomalList(List<UserDecideData> list){
        // list must be a non-null ArrayList, since the cast throws ClassCastException for other
        // List types. clone makes a shallow copy, so removals here do not shrink the caller's
        // list.
        ArrayList<UserDecideData> nomalList = (ArrayList) ((ArrayList)list).clone();
        Collections.sort(nomalList, this.nomalComparator);
        this.nomalList = nomalList;
        // Cached orderings are dropped because they were sorted from the previous base list.
        timeList = null;
        priceList = null;
        pointList = null;
        // Reports index 0 with the new default order. The highlight is not changed here.
        if (onSortSelectListener != null){
            onSortSelectListener.onSelect(0, nomalList);
        }
    }

    public void setOnSortSelectListener(OnSortSelectListener onSortSelectListener) {
        this.onSortSelectListener = onSortSelectListener;
    }

    public void setTimeDisable(boolean isDisable){
        if (timeTv != null) {
            // Hiding the time tab also switches the label used by onMobclickAgentEvent.
            timeTv.setVisibility(isDisable ? View.GONE : View.VISIBLE);
        }
    }

    public interface OnSortSelectListener {

        /**
         * 选择排序方式
         * @param sortType 排序方式 0 默认 1 时间 2 价格 3 分值
         * @param dataList 排序的数据集
         */
        public void onSelect(int sortType, List<UserDecideData> dataList);

    }
}
