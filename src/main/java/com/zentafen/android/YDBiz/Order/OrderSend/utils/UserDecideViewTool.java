/*
 * A LinearLayout that inflates a tool bar with a locate button, a filter-cars button and a
 * car-list panel, then slides its content vertically with a Scroller to show or hide that panel.
 * Clicks on both buttons are passed to an optional ToolClickListener. initAdapter must run before
 * showWithItem, because showWithItem binds data through the adapter and item handle that
 * initAdapter creates. mapType records whether the panel is shown, showWithItem and hideItems do
 * nothing when it is already in the requested state, and computeScroll drives each animation
 * frame.
 */
package com.zentafen.android.YDBiz.Order.OrderSend.utils;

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

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderDetailModle;
import com.zentafen.android.R;
import com.zentafen.android.YDBiz.Order.OrderSend.Fragment.UserDecideCarListAdapter;
import com.zentafen.android.YDBiz.Order.OrderSend.Fragment.CarZcListAdapter;
import com.zentafen.android.apilib.entity.order.UserDecideData;

import java.lang.ref.SoftReference;

public class UserDecideViewTool extends LinearLayout {
    private final static String TAG = UserDecideViewTool.class.getSimpleName();

    private UserDecideCarListAdapter carListAdapter;
    private UserDecideCarListAdapter.CarItemHandle carItemHandle;
    private ToolClickListener toolClickListener;


    /**
     * The context is held softly, so contextRef.get() in initAdapter can return null once the
     * reference has been cleared.
     */
    private SoftReference<Context> contextRef;
    private Button locateButton, filterButton;
    private LinearLayout carListLayout;
    private Scroller scroller;
    /**
     * Measured once at inflate time and used only by resetToCollapsed; showWithItem and hideItems
     * read getMeasuredHeight again instead.
     */
    private int listHeight;

    public enum MapType {
        WITH_NO_ITEM, WITH_ITEM
    }

    public enum Environment {
        MAP, LIST
    }


    private MapType mapType = MapType.WITH_NO_ITEM;


    public UserDecideViewTool(Context context) {
        super(context);
        initView(context);
    }

    public UserDecideViewTool(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public UserDecideViewTool(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Inflated with a null parent, so the layout params are set by hand below before the view
        // is added.
        View view = LayoutInflater.from(context).inflate(R.layout.view_userdecide_tool, null);
        locateButton = (Button) view.findViewById(R.id.btn_get_mylocation);
        filterButton = (Button) view.findViewById(R.id.btn_filter_cars);
        carListLayout = (LinearLayout) view.findViewById(R.id.ll_car_item);
        contextRef = new SoftReference<Context>(context);
        scroller = new Scroller(context, new DecelerateInterpolator());

        // measure(0, 0) passes UNSPECIFIED specs, because that mode's value is 0, so the list
        // reports its natural height before any layout pass.
        carListLayout.measure(0, 0);
        listHeight = carListLayout.getMeasuredHeight();

        view.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(view);

        bindClickListeners();
    }

    /**
     * Whatever adapterType is passed, a CarZcListAdapter is built; adapterType only selects the
     * item handle the adapter creates for this view.
     */
    public void initAdapter(UserDecideCarListAdapter.AdapterType adapterType, OrderDetailModle model, UserDecideCarListAdapter.CarItemListener carItemListener) {
        carListAdapter = new CarZcListAdapter(contextRef.get(), null, model, carItemListener, R.layout.user_decide_carlist_zc_item);
        carItemHandle = carListAdapter.createCarItemHandle(adapterType, this);
    }

    private void bindClickListeners() {
        locateButton.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                if (toolClickListener != null) {
                    toolClickListener.onLocateClick();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
        filterButton.setOnClickListener(new OnClickListener() {
            @Override
            @Instrumented
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                VdsAgent.onClick(this, v);
                if (toolClickListener != null) {
                    toolClickListener.onFilterClick();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            postInvalidate();
        }
    }


    /**
     * Enabled state, clickability and visibility move together; GONE also frees the button's
     * layout space.
     */
    public void setBtnFilterCarsStatus(boolean isShow) {
        filterButton.setEnabled(isShow);
        filterButton.setClickable(isShow);
        filterButton.setVisibility(isShow ? VISIBLE : GONE);
    }

    public void setToolClickListener(ToolClickListener toolClickListener) {
        this.toolClickListener = toolClickListener;
    }

    public interface ToolClickListener {
        void onLocateClick();

        void onFilterClick();
    }


    /**
     * Aborting first moves the scroller to its final Y, so the new scroll starts where the last
     * one would have ended. With a list height of 200, resetToCollapsed leaves scrollY at -200,
     * this scrolls from -200 to 0 over 1000 ms, and hideItems scrolls from 0 back to -200.
     */
    public void showWithItem(UserDecideCarListAdapter.AdapterType adapterType, UserDecideData data) {
        if (mapType == MapType.WITH_ITEM) {
            return;
        }
        mapType = MapType.WITH_ITEM;
        updateData(adapterType, data);

        scroller.abortAnimation();
        animateScroll(scroller.getFinalY(), carListLayout.getMeasuredHeight(), 1000);
    }

    public void hideItems() {
        if (mapType == MapType.WITH_NO_ITEM) {
            return;
        }
        mapType = MapType.WITH_NO_ITEM;
        scroller.abortAnimation();
        animateScroll(scroller.getFinalY(), -carListLayout.getMeasuredHeight(), 1000);
    }

    /**
     * Sets the state without the early-return check and uses a zero duration, so the content jumps
     * straight to -listHeight from either state.
     */
    public void resetToCollapsed() {
        this.mapType = MapType.WITH_NO_ITEM;
        animateScroll(0, -listHeight, 0);
    }

    /**
     * Message 1 hides the locate button and message 2 shows it; any other message is ignored.
     */
    private Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    locateButton.setVisibility(GONE);
                    break;
                case 2:
                    locateButton.setVisibility(VISIBLE);
                    break;
            }
        }
    };

    public void showLocateButton() {
        switch (mapType) {
            case WITH_NO_ITEM:

                break;
            case WITH_ITEM:

                break;
        }
        // The button is shown in both map states.
        uiHandler.sendEmptyMessage(2);
    }

    /**
     * Collapses the panel first when it is shown, then hides the locate button through message 1.
     */
    public void dismiss() {
        switch (mapType) {
            case WITH_NO_ITEM:
                break;
            case WITH_ITEM:
                hideItems();
                break;
        }
        uiHandler.sendEmptyMessage(1);
    }


    /**
     * Throws a NullPointerException if initAdapter has not run yet, because carListAdapter is
     * still null.
     */
    private void updateData(UserDecideCarListAdapter.AdapterType adapterType, UserDecideData data) {
        carListAdapter.bindData(carItemHandle, data);
    }

    /**
     * startScroll only records the start point and the offset; invalidate triggers a draw, which
     * calls computeScroll to step the animation.
     */
    public void animateScroll(int startY, int distance, int duration) {
        scroller.startScroll(0, startY, 0, distance, duration);
        invalidate();
    }
}
