/*
 * Adds pull-to-refresh to a ListView. A header inflated at construction is hidden by a negative
 * top padding equal to its measured height, and dragging down from the top reveals it at a third
 * of the finger's distance. onTouchEvent moves an int state between 3 (collapsed), 1 (below the
 * threshold), 0 (past it) and 2 (refreshing), and updateHeaderState redraws the header for each.
 * Releasing in 0 calls the RefreshListener, and the header stays open until onRefreshComplete.
 * Nothing here runs until setonRefreshListener is called.
 */
package com.mitenia.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.mitenia.resource.ResourceIds.ColorIds;
import com.mitenia.resource.ResourceIds.DrawableIds;
import com.mitenia.resource.ResourceIds.LayoutIds;
import com.mitenia.resource.ResourceIds.StringIds;
import com.mitenia.resource.ResourceIds.ViewIds;

public class XNListView extends ListView implements AbsListView.OnScrollListener {

    public int getFirstItemIndex() {
        return firstItemIndex;
    }

    public void setFirstItemIndex(int firstItemIndex) {
        this.firstItemIndex = firstItemIndex;
    }

    private ProgressBar progressBar;
    private LayoutInflater inflater;
    private LinearLayout headerView;

    private TextView tipsText;
    private TextView lastUpdatedText;

    private ImageView arrowImage;
    private int headerHeight;
    private int headerWidth;

    /**
     * Kept current by onScroll; 0 means the header row is at the top, the only place a pull can
     * start.
     */
    private int firstItemIndex;

    /**
     * Starts at 3. The touch code treats 4 like 2, as a state that ignores pulls.
     */
    private int state;

    /**
     * Set only on the change from 1 to 0, so that returning to 1 plays the rotate-down animation
     * once; cleared on release.
     */
    private boolean readyToRefresh;
    private int startY;

    private Context context;

    private RotateAnimation rotateUp;
    private RotateAnimation rotateDown;

    private RefreshListener refreshListener;
    SingleTouchListener singleTouchListener;

    private boolean refreshEnabled;

    private boolean pulling;

    PointF downPoint = new PointF();
    PointF upPoint = new PointF();


    public interface RefreshListener {
        public void onRefresh();
    }

    public interface SingleTouchListener {
        public void onSingleTouch();
    }

    public XNListView(Context context) {
        super(context);
        initHeader(context);
        this.context = context;
    }

    public XNListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader(context);
        this.context = context;
    }

    private void initHeader(Context context) {
        this.setCacheColorHint(context.getResources().getColor(ColorIds.transparent));
        inflater = LayoutInflater.from(context);
        // Inflated without a parent, so measureView falls back to MATCH_PARENT by WRAP_CONTENT
        // params.
        headerView = (LinearLayout) inflater.inflate(LayoutIds.head, null);

        arrowImage = (ImageView) headerView.findViewById(ViewIds.head_arrowImageView);
        arrowImage.setMinimumWidth(70);
        arrowImage.setMinimumHeight(50);
        progressBar = (ProgressBar) headerView.findViewById(ViewIds.head_progressBar);
        tipsText = (TextView) headerView.findViewById(ViewIds.head_tipsTextView);
        lastUpdatedText = (TextView) headerView.findViewById(ViewIds.head_lastUpdatedTextView);

        // Measured before any layout pass so headerHeight is known now; a padding of minus that
        // height pushes the header out of view.
        measureView(headerView);
        headerHeight = headerView.getMeasuredHeight();
        headerWidth = headerView.getMeasuredWidth();

        headerView.setPadding(0, -1 * headerHeight, 0, 0);
        headerView.invalidate();

        addHeaderView(headerView, null, false);
        // The list holds one scroll listener, so setting another one would stop firstItemIndex
        // from updating.
        setOnScrollListener(this);

        // Both rotations pivot on the arrow's centre and keep their end angle. rotateUp turns to
        // -180 in 250 ms, rotateDown turns back to 0 in 200 ms.
        rotateUp = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF,
                0.5f);
        rotateUp.setInterpolator(new LinearInterpolator());
        rotateUp.setDuration(250);
        rotateUp.setFillAfter(true);
        rotateDown = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF,
                0.5f);
        rotateDown.setInterpolator(new LinearInterpolator());
        rotateDown.setDuration(200);
        rotateDown.setFillAfter(true);
        state = 3;
        refreshEnabled = false;
    }

    @Override
    public void onScroll(AbsListView view, int firstVisiableItem, int visiableItemCount, int totalItemCount) {
        firstItemIndex = firstVisiableItem;
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // super.onTouchEvent runs in every case, so normal scrolling continues during a pull.
        if (refreshEnabled) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:

                    if (firstItemIndex == 0 && !pulling) {
                        pulling = true;
                        startY = (int) event.getY();
                    }

                    downPoint.x = event.getX();
                    downPoint.y = event.getY();

                    break;
                case MotionEvent.ACTION_UP:

                    // A release below the threshold (1) collapses the header, and a release past
                    // it (0) starts the refresh; in 2 or 4 the release changes nothing.
                    if (state != 2 && state != 4) {
                        if (state == 1) {
                            state = 3;
                            updateHeaderState();
                        }
                        if (state == 0) {
                            state = 2;
                            updateHeaderState();
                            fireRefresh();
                        }
                    }
                    pulling = false;
                    readyToRefresh = false;

                    // Uses exact float equality, so any movement between down and up means no tap
                    // is reported.
                    upPoint.x = event.getX();
                    upPoint.y = event.getY();

                    // 按下与抬起坐标相同时视为单击
                    if (downPoint.x == upPoint.x && downPoint.y == upPoint.y) {
                        fireSingleTouch();
                    }

                    break;
                case MotionEvent.ACTION_MOVE:
                    int tempY = (int) event.getY();
                    if (!pulling && firstItemIndex == 0) {
                        pulling = true;
                        startY = tempY;
                    }

                    // The header follows a third of the drag, truncated. With a 60 px header, a
                    // 120 px drag gives state 1 and padding -60 + 40 = -20. At 180 px, 180 / 3
                    // reaches 60, so state becomes 0 and padding 0.
                    if (state != 2 && pulling && state != 4) {
                        if (state == 0) {
                            // Keeps the list pinned to its top while the header is pulled.
                            setSelection(0);
                            if ((tempY - startY) / 3 < headerHeight && (tempY - startY) > 0) {
                                state = 1;
                                updateHeaderState();
                            } else if (tempY - startY <= 0) {
                                state = 3;
                                updateHeaderState();
                            }
                        }
                        if (state == 1) {
                            setSelection(0);
                            if ((tempY - startY) / 3 >= headerHeight) {
                                state = 0;
                                readyToRefresh = true;
                                updateHeaderState();
                            } else if (tempY - startY <= 0) {
                                state = 3;
                                updateHeaderState();
                            }
                        }
                        if (state == 3 && tempY - startY > 0) {
                            state = 1;
                            updateHeaderState();
                        }
                        if (state == 1) {
                            headerView.setPadding(0, -1 * headerHeight + (tempY - startY) / 3, 0, 0);
                        }
                        if (state == 0) {
                            headerView.setPadding(0, (tempY - startY) / 3 - headerHeight, 0, 0);
                        }
                    }
                    break;
            }
        }

        return super.onTouchEvent(event);
    }

    private void updateHeaderState() {
        switch (state) {
            case 0:
                arrowImage.setVisibility(View.VISIBLE);
                progressBar.setVisibility(View.GONE);
                tipsText.setVisibility(View.VISIBLE);
                lastUpdatedText.setVisibility(View.VISIBLE);

                arrowImage.clearAnimation();
                arrowImage.startAnimation(rotateUp);

                tipsText.setText("松开刷新");
                break;
            case 1:
                progressBar.setVisibility(View.GONE);
                tipsText.setVisibility(View.VISIBLE);
                lastUpdatedText.setVisibility(View.VISIBLE);
                arrowImage.clearAnimation();
                arrowImage.setVisibility(View.VISIBLE);
                // readyToRefresh means this state was reached from 0, so the arrow turns back
                // down.
                if (readyToRefresh) {
                    readyToRefresh = false;
                    arrowImage.clearAnimation();
                    arrowImage.startAnimation(rotateDown);
                    tipsText.setText(StringIds.text_pulldown);
                } else {
                    tipsText.setText(StringIds.text_pulldown);
                }
                break;
            case 2:
                // Shows the whole header. State 2 stays until onRefreshComplete, and pulls are
                // ignored meanwhile.
                headerView.setPadding(0, 0, 0, 0);
                progressBar.setVisibility(View.VISIBLE);
                arrowImage.clearAnimation();
                arrowImage.setVisibility(View.GONE);
                tipsText.setText(StringIds.text_refresh);
                lastUpdatedText.setVisibility(View.VISIBLE);
                break;
            case 3:
                // clearAnimation drops the angle kept by fillAfter, and the arrow image is reset.
                headerView.setPadding(0, -1 * headerHeight, 0, 0);
                progressBar.setVisibility(View.GONE);
                arrowImage.clearAnimation();
                arrowImage.setImageResource(DrawableIds.arrow);
                tipsText.setText(StringIds.text_pulldown);
                lastUpdatedText.setVisibility(View.VISIBLE);
                break;
        }
    }


    public void setonRefreshListener(RefreshListener refreshListener) {
        this.refreshListener = refreshListener;
        refreshEnabled = true;

    }

    private void fireRefresh() {

        if (refreshListener != null) {
            refreshListener.onRefresh();
        }
    }

    /**
     * Called by the listener when its refresh is done: the header collapses and pulling works again.
     */
    public void onRefreshComplete() {
        state = 3;
        updateHeaderState();
    }

    /**
     * Uses an unlimited height, or an exact one if the params give a positive height, so the
     * header gets its natural size before it has a parent.
     */
    private void measureView(View child) {
        ViewGroup.LayoutParams params = child.getLayoutParams();
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0, params.width);
        int childHeightSpec;
        int lpHeight = params.height;
        if (lpHeight > 0) {
            childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
        } else {
            childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        child.measure(childWidthSpec, childHeightSpec);
    }

    /**
     * Reached only from ACTION_UP, and only while refresh handling is enabled.
     */
    public void fireSingleTouch() {

        if (singleTouchListener != null) {
            singleTouchListener.onSingleTouch();
        }
    }

    public void setOnSingleTouchListener(SingleTouchListener listener) {
        this.singleTouchListener = listener;

    }

}
