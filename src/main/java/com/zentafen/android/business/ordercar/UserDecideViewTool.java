/*
 * A panel that inflates a layout holding a location button, a filter button and one car item row,
 * and slides its content vertically with a Scroller to reveal or hide that row. showItem and
 * hideItem flip currentType and start scrolls. The handler's messages 1 and 2 scroll to 0 or to
 * collapsedScrollY, and computeScroll applies each scroller step and records it in currentScrollY.
 * bindAdapter must run before showItem, because bindItemData uses the adapter and view holder that
 * bindAdapter creates.
 */
package com.zentafen.android.business.ordercar;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Scroller;

import com.zentafen.android.R;
import com.zentafen.android.business.model.BOrderEntity;
import com.zentafen.android.business.ordercar.fragment.UserDecideCarListAdapter;
import com.zentafen.android.business.ordercar.fragment.UserDecideZcCarListAdapter;

import java.lang.ref.SoftReference;

public class UserDecideViewTool extends LinearLayout {

    private static final String TAG = UserDecideViewTool.class.getSimpleName();
    /**
     * Guards showItem and hideItem so that a repeated call does not add a second scroll of the
     * item height.
     */
    private MapType currentType = MapType.WITH_NO_ITEM;
    private int itemHeight;
    private int currentScrollY;
    /**
     * A raw pixel offset that message 2 scrolls to; it is not converted from dp.
     */
    private int collapsedScrollY;


    private Scroller scroller;
    private SoftReference<Context> contextRef;

    Button btnGetMyLocation;
    private Button btnFilterCars;

    private LinearLayout llCarItem;
    private UserDecideCarListAdapter carListAdapter;
    private UserDecideCarListAdapter.ViewHolder carItemCallback;
    ToolListener toolListener;


    /**
     * Runs on the looper of the thread that built the view. Message 1 scrolls from currentScrollY
     * back to 0 and message 2 scrolls to collapsedScrollY, both over 650 ms; other codes do
     * nothing.
     */
    private Handler handler = new Handler(new Handler.Callback() {

        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    animateScrollTo(currentScrollY, -currentScrollY, 650);
                    break;
                case 2:
                    animateScrollTo(currentScrollY, collapsedScrollY - currentScrollY, 650);
                    break;
            }
            return true;
        }
    });

    public UserDecideViewTool(Context context) {
        super(context);

        init(context);
    }

    public UserDecideViewTool(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        init(context);
    }

    public UserDecideViewTool(Context context, AttributeSet attrs) {
        super(context, attrs);

        init(context);
    }

    private void init(Context context) {
        // Inflated without a root, so the layout's own root size attributes are dropped and the
        // LayoutParams set below decide its width and height.
        View v = LayoutInflater.from(context).inflate(R.layout.view_userdecide_tool, null);

        btnGetMyLocation = (Button) v.findViewById(R.id.btn_get_mylocation);
        btnFilterCars = (Button) v.findViewById(R.id.btn_filter_cars);
        llCarItem = (LinearLayout) v.findViewById(R.id.ll_car_item);
        contextRef = new SoftReference<Context>(context);

        scroller = new Scroller(context, new DecelerateInterpolator());

        // Measured with an unspecified spec before being attached, so itemHeight is the row's
        // wanted height; reset relies on this value.
        llCarItem.measure(0, 0);
        itemHeight = llCarItem.getMeasuredHeight();
        collapsedScrollY = 60;
        currentScrollY = 0;

        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        v.setLayoutParams(lp);
        addView(v);
        bindClickListeners();

    }

    public void bindAdapter(UserDecideCarListAdapter.AdapterType adapterType, BOrderEntity currentOrder,
                            UserDecideCarListAdapter.ItemActionListener listener) {
        // Always builds the list adapter with no data and the item layout. adapterType only
        // reaches bindTo, and the holder that bindTo returns is filled later by bindItemData.
        carListAdapter = new UserDecideZcCarListAdapter(contextRef.get(), null, currentOrder, listener, R.layout.user_decide_carlist_zc_item);
        carItemCallback = carListAdapter.bindTo(adapterType, this);
    }

    private void bindClickListeners() {
        btnGetMyLocation.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        btnFilterCars.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
    }

    @Override
    public void computeScroll() {
        // The framework calls this while drawing. Each step moves the view and posts another
        // redraw until computeScrollOffset reports that the scroll has finished.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            currentScrollY = scroller.getCurrY();
            postInvalidate();
        }
    }

    public void setBtnFilterCarsStatus(boolean enabled) {
        btnFilterCars.setEnabled(enabled);
        btnFilterCars.setClickable(enabled);
        // Disabling the button also removes it from the layout.
        btnFilterCars.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    public View getBtnFilterCars() {
        return btnFilterCars;
    }

    public void setToolClickListener(ToolListener listener) {
        toolListener = listener;
    }

    public interface ToolListener {
        void onShow();

        void onHide();
    }

    public int getViewHeight() {
        // Re-measures the whole panel without constraints, so the result is its wanted height, not
        // the height it was laid out at.
        measure(0, 0);
        return getMeasuredHeight();
    }

    public MapType getCurrentType() {
        return currentType;
    }

    public int getItemHeight() {
        return itemHeight;
    }

    /****
     * 绑定该项数据并滚动显示
     *
     * @param adapterType adapter类型
     * @param data        要显示的数据
     */
    public void showItem(UserDecideCarListAdapter.AdapterType adapterType, UserDecideData data) {
        if (currentType == MapType.WITH_ITEM) {
            return;
        }
        currentType = MapType.WITH_ITEM;
        bindItemData(adapterType, data);
        // Aborting jumps the scroller to its end, so getFinalY is where the view now sits. For
        // example, starting from 0 with a 120 px row, the scroll ends at 120.
        scroller.abortAnimation();
        animateScrollTo(scroller.getFinalY(), llCarItem.getMeasuredHeight(), 1000);
    }

    public void hideItem() {
        if (currentType == MapType.WITH_NO_ITEM) {
            return;
        }
        currentType = MapType.WITH_NO_ITEM;
        scroller.abortAnimation();
        animateScrollTo(scroller.getFinalY(), -llCarItem.getMeasuredHeight(), 1000);
    }

    public void reset() {
        currentType = MapType.WITH_NO_ITEM;
        // With zero duration, the next computeScroll moves the view straight from 0 to
        // -itemHeight, whatever the current offset.
        animateScrollTo(0, -itemHeight, 0);
    }

    public void notifyListChanged() {
        if (currentType == MapType.WITH_NO_ITEM) {
        } else if (currentType == MapType.WITH_ITEM) {
        }
        // Always schedules message 2, so the content settles at collapsedScrollY whichever state
        // the panel is in.
        handler.sendEmptyMessage(2);
    }

    public void dismissItem() {
        switch (currentType) {
            case WITH_ITEM:
                hideItem();
                break;
        }
        // Posted after hideItem's scroll has started. When the message runs, its new startScroll
        // replaces that scroll and heads from the current offset to 0.
        handler.sendEmptyMessage(1);
    }

    private void bindItemData(UserDecideCarListAdapter.AdapterType adapterType, UserDecideData data) {
        this.carListAdapter.bindItem(carItemCallback, data);
    }

    /**
     * The list covers the map: the tool (location and filter buttons, the car item) goes.
     */
    public void switchToList() {
        setVisibility(View.GONE);
    }

    /**
     * Back on the map: the tool shows again.
     */
    public void switchToMap() {
        setVisibility(View.VISIBLE);
    }

    public int getCurrentScrollY() {
        return currentScrollY;
    }

    public void animateScrollTo(int fromY, int toY, int duration) {
        // The fourth startScroll argument is a distance, so toY is added to fromY rather than
        // reached: animateScrollTo(30, -30, d) ends at 0. invalidate leads to computeScroll.
        scroller.startScroll(0, fromY, 0, toY, duration);
        invalidate();
    }

    public enum Environment {
        MAP, LIST
    }

    public enum MapType {
        WITH_NO_ITEM,
        WITH_ITEM
    }
}
