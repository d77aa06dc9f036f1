/*
 * A ListView with a pull-down header that starts a refresh and a footer that loads more, both
 * driven from onTouchEvent. ACTION_DOWN records the start point. MOVE adjusts the list's top
 * padding and header state near the top, or grows the footer's bottom margin near the end. UP
 * calls XListViewListener.onRefresh or onLoadMore when the pull passed a threshold, and otherwise
 * hides the header or scrolls the footer margin back with a Scroller stepped in computeScroll. The
 * list registers itself as its own scroll listener to learn totalItemCount and passes events on to
 * the caller's listener; callers end the work with stopRefresh and stopLoadMore.
 */
package com.zentafen.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;

import com.zentafen.android.R;

public class XListView extends ListView implements AbsListView.OnScrollListener {

	XListViewHeader headerView;
	LinearLayout headerContent;
	private XListViewFooter footerView;

	int headerViewIndex;

	private OnScrollListener scrollListener;

	/**
	 * A scroll listener that also receives onScrollUpdate while the header is pulled and on each
	 * Scroller step.
	 */
	public interface XScrollListener extends OnScrollListener {
		public void onScrollUpdate(View v);
	}

	private final static int SCROLL_DURATION = 1000;

	/**
	 * Pixels of footer margin needed to load more; six times this, 300 px, is the drag needed to
	 * refresh.
	 */
	private final static int PULL_LOAD_MORE_DELTA = 50;

	/**
	 * -1 means there is no earlier raw y, so the next touch event uses its own as the baseline.
	 */
	private float lastRawY = -1f;

	private Scroller scroller;

	private XListViewListener xListViewListener;

	private boolean pullRefreshEnabled = true;
	private boolean pullLoadEnabled;

	/**
	 * Set when a refresh starts; while it is true, onTouchEvent skips all pull handling.
	 */
	boolean refreshing = false;
	private boolean loadingMore;
	private int totalItemCount;

	/**
	 * Chooses what computeScroll drives: the header's visible height for 0, the footer's bottom
	 * margin for 1.
	 */
	private int scrollToFooter; // 0 header, 1 footer, default 0

	private boolean footerAdded = false;

	/**
	 * True while the header is pulled into view; SwipeXListView reads it to leave such gestures to
	 * this class.
	 */
	public boolean headerShown = false;

	/**
	 * Set on each release at the top or at the end and cleared at the start of the next touch
	 * event, so they describe only the latest release.
	 */
	public boolean refreshTriggered = false;

	public boolean loadTriggered = false;

	public XListView(Context context) {
		super(context);
		initView(context);
	}

	public XListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(context);
	}

	public XListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(context);
	}

	public void setHeaderBackground(int color) {
		headerContent.setBackgroundColor(color);
	}

	public void setFooterBackground(int color) {
		footerView.setFooterBackground(color);
	}

	private void initView(Context context) {
		scroller = new Scroller(context, new DecelerateInterpolator());
		// Calls the parent directly because the override below would store this list as the
		// caller's listener.
		super.setOnScrollListener(this);

		headerView = new XListViewHeader(context);
		headerContent = (LinearLayout) headerView
				.findViewById(R.id.layout_header_content);
		addHeaderView(headerView);

		footerView = new XListViewFooter(context);
		footerView.setOnClickListener(new FooterClickListener(this));

		headerView.getViewTreeObserver().addOnGlobalLayoutListener(new HeaderLayoutListener(this));

		headerView.setOnClickListener(new HeaderClickListener(this));

		// Starts with the header pushed out of view by negative top padding.
		setHeaderViewVisibility(false);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		// The footer is added only once, with the first adapter.
		if (!footerAdded) {
			footerAdded = true;
			addFooterView(footerView);
		}
		super.setAdapter(adapter);
	}

	public void setPullRefreshEnable(boolean enable) {
		pullRefreshEnabled = enable;
		if (!pullRefreshEnabled) {
			headerContent.setVisibility(View.GONE);
			// Clearing the padding also removes the -200 offset that hid the header.
			setPadding(0, 0, 0, 0);
			headerShown = false;
		} else {
			headerContent.setVisibility(View.VISIBLE);
		}
	}

	public void setPullLoadEnable(boolean enable) {
		pullLoadEnabled = enable;
		if (!pullLoadEnabled) {
			footerView.setVisibility(View.GONE);
			footerView.reset();
			footerView.setOnClickListener(null);
		} else {
			loadingMore = false;
			footerView.setVisibility(View.VISIBLE);
			footerView.prepare();
			footerView.setState(0);
			// From now on a tap on the footer starts loading.
			footerView.setOnClickListener(new LoadMoreClickListener(this));
		}
	}

	/**
	 * The header stays visible one more second before StopRefreshTask hides it.
	 */
	public void stopRefresh() {
		if (refreshing == true) {
			refreshing = false;
			scheduleStopRefresh();
		}
	}

	// stop loading more
	public void stopLoadMore() {
		if (loadingMore == true) {
			loadingMore = false;
			footerView.setState(0);
		}
	}

	public void setRefreshTime(String time) {
	}

	private void notifyScrollUpdate() {
		if (scrollListener instanceof XScrollListener) {
			((XScrollListener)scrollListener).onScrollUpdate(XListView.this);
		}
	}

	private void scheduleStopRefresh() {
        postDelayed(new StopRefreshTask(this), 1000);
	}
	

	private void pullFooter(float deltaY) {
		// Adds the pull to the current margin; the footer state follows the threshold only when
		// loading is allowed and idle, state 1 above 50 px and 0 below.
		int margin = footerView.getBottomMargin() + (int) deltaY;
		if (pullLoadEnabled && !loadingMore) {
			if (margin > PULL_LOAD_MORE_DELTA) { // height enough to invoke load
													// more
				footerView.setState(1);
			} else {
				footerView.setState(0);
			}
		}
		footerView.setBottomMargin(margin);
	}

	private void resetFooter() {
		int bottom = footerView.getBottomMargin();
		// Scrolls the margin back to 0 over SCROLL_DURATION, and computeScroll applies each step.
		if (bottom > 0) {
			scrollToFooter = 1;
			scroller.startScroll(0, bottom, 0, -bottom, SCROLL_DURATION);
			invalidate();
		}
	}

	/**
	 * Marks loading and sets footer state 2 before calling onLoadMore; pullFooter leaves the
	 * footer state alone until stopLoadMore.
	 */
	final void startLoadMore() {
		loadingMore = true;
		footerView.setState(2);
		if (xListViewListener != null) {
			xListViewListener.onLoadMore();
		}
	}

	float touchStartY;
	float touchStartX;

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// Covers a gesture whose ACTION_DOWN never reached this method, such as one taken over
		// partway through.
		if (lastRawY == -1f) {
			lastRawY = ev.getRawY();
		}

		refreshTriggered = false;
		loadTriggered = false;

		if (!pullRefreshEnabled && !pullLoadEnabled)
			return super.onTouchEvent(ev);

		if (!refreshing) {
			switch (ev.getAction()) {
			case MotionEvent.ACTION_DOWN:
				touchStartX = ev.getX();
				touchStartY = ev.getY();
				lastRawY = ev.getRawY();
				headerView.setState(0, 0f);
				break;

			case MotionEvent.ACTION_CANCEL:
			case MotionEvent.ACTION_UP:
				lastRawY = -1f;

				if (getFirstVisiblePosition() == 0) {

					if (pullRefreshEnabled) {
						// A refresh needs a downward drag of more than 300 px from the touch
						// start; with no listener set it ends at once.
						if (ev.getY() - touchStartY > PULL_LOAD_MORE_DELTA * 6f) {
							refreshing = true;
							headerView.setState(2, 0f);
							if (xListViewListener != null) {
								xListViewListener.onRefresh();
							}else {
								stopRefresh();
							}
						} else {
							setHeaderViewVisibility(false);
						}
					}
					refreshTriggered = true;

				} else if (getLastVisiblePosition() == totalItemCount - 1) {
					
					if (pullLoadEnabled
							&& footerView.getBottomMargin() > PULL_LOAD_MORE_DELTA) {
						startLoadMore();
					}
					loadTriggered = true;
					// reset footer margin to 0
					resetFooter();
					setHeaderViewVisibility(false);

				} else {
					setHeaderViewVisibility(false);
				}

				break;

			case MotionEvent.ACTION_MOVE:

				float offsetY = ev.getY() - touchStartY;
				// rawY is the change since the last event on the screen's y axis, positive when
				// moving down.
				float rawY = ev.getRawY() - lastRawY;
				lastRawY = ev.getRawY();

				if (!pullRefreshEnabled && rawY > 0) {
					return super.onTouchEvent(ev);
				}

				if (getFirstVisiblePosition() == 0 && pullRefreshEnabled) {
					// adjust header padding and message
					if (getLastVisiblePosition() == totalItemCount - 1) {
						// no item to fill screen
						if (offsetY > 400) {
							headerView.setHearderMsg("释放更新");
							if (!headerShown) {
								setPadding(0, 30, 0, 0);
								headerShown = true;
							}
						}
					} else {
						// Otherwise the header comes in at padding 55 on any move at the top, and
						// is marked shown past 300 px.
						if (!headerShown)
							setPadding(0, 55, 0, 0);
						if (offsetY > 300) {
							headerView.setHearderMsg("释放更新");
							headerShown = true;
						}
					}

					// Passes a value that grows with the drag: 300 px gives 300 * 360 / 300 / 4 =
					// 90.
					headerView.setState(1, offsetY * 360 / 300 / 4);

					notifyScrollUpdate();

				} else if (getLastVisiblePosition() == totalItemCount - 1
						&& (footerView.getBottomMargin() > 0 || rawY < 0)) {
					// last item, already pulled up or want to pull up.
					pullFooter(-rawY / 1.8f);
				}

				break;
			default:
				break;
			}
		}

		// An exception from ListView's handling is printed and the event counted as consumed.
		try {
			return super.onTouchEvent(ev);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return true;
	}

	/**
	 * Padding 55 shows the header and -200 hides it above the list; nothing changes while pull
	 * refresh is off.
	 */
	final void setHeaderViewVisibility(boolean show) {
		if (pullRefreshEnabled) {
			if (show) {
				setPadding(0, 55, 0, 0);
			} else {
				setPadding(0, -200, 0, 0);
			}
			headerShown = show;
		}
	}

	@Override
	public void computeScroll() {
		// Runs while the Scroller is active and posts another frame each time until it finishes.
		if (scroller.computeScrollOffset()) {
			if (scrollToFooter == 0) {
				headerView.setVisibleHeight(scroller.getCurrY());
			} else {
				footerView.setBottomMargin(scroller.getCurrY());
			}
			postInvalidate();
			notifyScrollUpdate();
		}
		super.computeScroll();
	}

	@Override
	public void setOnScrollListener(OnScrollListener l) {
		// Stores the caller's listener only; ListView keeps this list as its listener, and
		// onScroll passes events on.
		this.scrollListener = l;
	}

	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollListener != null) {
			scrollListener.onScrollStateChanged(view, scrollState);
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Cached for the last-visible-position checks in onTouchEvent.
		this.totalItemCount = totalItemCount;
		if (scrollListener != null) {
			scrollListener.onScroll(view, firstVisibleItem, visibleItemCount,
					totalItemCount);
		}
	}

	public void setXListViewListener(XListViewListener l) {
		xListViewListener = l;
	}

	public interface XListViewListener {
		public void onRefresh();

		public void onLoadMore();
	}
}

/**
 * A tap on the footer loads more.
 */
class FooterClickListener implements View.OnClickListener {
	private final XListView listView;

	FooterClickListener(XListView listView) {
		this.listView = listView;
	}

	@Override
	public void onClick(View v) {
		listView.startLoadMore();
	}
}

/**
 * The same as FooterClickListener, set when loading more is turned on.
 */
class LoadMoreClickListener implements View.OnClickListener {
	private final XListView listView;

	LoadMoreClickListener(XListView listView) {
		this.listView = listView;
	}

	@Override
	public void onClick(View v) {
		listView.startLoadMore();
	}
}

/**
 * Swallows taps on the header so that they do not reach the list as a row click.
 */
class HeaderClickListener implements View.OnClickListener {
	private final XListView listView;

	HeaderClickListener(XListView listView) {
		this.listView = listView;
	}

	@Override
	public void onClick(View v) {
	}
}

/**
 * Once the header is laid out it is hidden until the user pulls; runs once.
 */
class HeaderLayoutListener implements android.view.ViewTreeObserver.OnGlobalLayoutListener {
	private final XListView listView;

	HeaderLayoutListener(XListView listView) {
		this.listView = listView;
	}

	@Override
	public void onGlobalLayout() {
		listView.headerView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
		if (!listView.refreshing) {
			listView.setHeaderViewVisibility(false);
		}
	}
}

/**
 * Ends a refresh: the header goes back to its idle state and out of sight.
 */
class StopRefreshTask implements Runnable {
	private final XListView listView;

	StopRefreshTask(XListView listView) {
		this.listView = listView;
	}

	@Override
	public void run() {
		listView.headerView.setState(0, 0f);
		listView.setHeaderViewVisibility(false);
	}
}
