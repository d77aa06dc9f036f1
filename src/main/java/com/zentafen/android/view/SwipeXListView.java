/*
 * Extends the pull-to-refresh list so a row can be dragged left to reveal a strip rightViewWidth
 * pixels wide on its right side. onInterceptTouchEvent records the down point, the touched
 * position, the current row and the row that was open before. onTouchEvent then fixes the
 * direction once per gesture and either scrolls the row's content by hand or passes the event to
 * XListView. On release the row snaps open or shut through showRightView and hideRightView, each
 * of which posts to a new ScrollHandler that moves the row with scrollTo in small steps.
 * rightViewShown, previousSwipeView and currentSwipeView link all these steps.
 */
package com.zentafen.android.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.zentafen.android.R;

public class SwipeXListView extends XListView {

	@SuppressLint("HandlerLeak")
	class ScrollHandler extends Handler {
		int scrollStep = 0;
		View scrollView;
		int currentX;
		int targetX;

		private boolean scrolling = false;

		private void resetScroll() {
			scrolling = false;
			scrollStep = 0;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			// A scrollStep of 0 marks the first message of a run; later messages are sent empty
			// and reuse the stored view and positions.
			if (scrollStep == 0) {
				if (scrolling)
					return;
				scrolling = true;
				scrollView = (View) msg.obj;
				currentX = msg.arg1;
				targetX = msg.arg2;
				// With scrollStepBase at 100 the step is a tenth of the distance: opening from 0
				// to 150 gives 15 px per tick, ten ticks, about 100 ms.
				scrollStep = (int) ((targetX - currentX) * 10 * 1.0 / scrollStepBase);
				
				if (scrollStep < 0 && scrollStep > -1)
					scrollStep = -1;
				else if (scrollStep > 0 && scrollStep < 1)
					scrollStep = 1;
				
				// A distance under 10 px would give a step of 0, which never reaches the target,
				// so the view jumps there at once.
				if (Math.abs(targetX - currentX) < 10) {
					scrollView.scrollTo(targetX, 0);
					resetScroll();
					return;
				}
			}

			currentX += scrollStep;

			boolean overScrolled = false;
			// Clamps the last step: from 140 with a step of 15 the next value, 155, passes 150, so
			// it is set to 150 and the run ends.
			if (scrollStep > 0 && currentX > targetX || scrollStep < 0
					&& currentX < targetX) {
				overScrolled = true;
			}

			if (overScrolled)
				currentX = targetX;

			scrollView.scrollTo(currentX, 0);
			SwipeXListView.this.invalidate();

			if (!overScrolled)
				sendEmptyMessageDelayed(0, 10);
			else
				resetScroll();
		}
	}

	/**
	 * Width in pixels of the revealed strip; it also limits how far a row can be dragged, and half
	 * of it is the release threshold.
	 */
	private int rightViewWidth = 150;
	private final int scrollStepBase = 100;
	private final int minScrollDistance = 10;

	public SwipeXListView(Context context) {
		super(context);
	}

	public SwipeXListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SwipeXListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public int getCannotSwipeCount() {
		return cannotSwipeCount;
	}

	public void setCannotSwipeCount(int cannotSwipeCount) {
		this.cannotSwipeCount = cannotSwipeCount;
	}

	private float downX, downY;
	private View previousSwipeView;
	private View currentSwipeView;
	private boolean rightViewShown;
	/**
	 * Stays null until determineSwipeDirection settles the current gesture; reset on each
	 * ACTION_DOWN.
	 */
	private Boolean horizontalSwipe = null;
	private int touchedPosition;

	// 位置小于该数的条目不允许滑动，-1时无限制
	private int cannotSwipeCount = -1;
	
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		float x = ev.getX();
		float y = ev.getY();

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			horizontalSwipe = null;

			downX = x;
			downY = y;

			// Adapter position of the row under the finger, or a negative value when the point
			// hits no row; the swipe code skips negative positions.
			touchedPosition = pointToPosition((int) downX, (int) downY);
			
			if (touchedPosition >= 0) {
				// getChildAt takes an index among the visible children, so the first visible
				// position is subtracted.
				View swipeView = getChildAt(touchedPosition
						- getFirstVisiblePosition());

				// Only rows without the id_can_swipe tag become previousSwipeView, the row that is
				// closed when another row is touched.
				if (currentSwipeView != null
						&& currentSwipeView.getTag(R.string.id_can_swipe) == null) {
					previousSwipeView = currentSwipeView;
				}
				currentSwipeView = swipeView;
			}
			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			if (rightViewShown) {
				// Releasing on a different row, or to the left of the strip, closes the open row.
				if (previousSwipeView != currentSwipeView
						|| isOutsideRightView(x)) {
					System.out.println("1---> hiddenRight");
					hideRightView(previousSwipeView);
					break;
				}
			}
			break;

		case MotionEvent.ACTION_MOVE:
			float offsetX = x - downX;
			float offsetY = y - downY;

			// The list takes over the gesture only once both axes have moved at least 5 px; until
			// then child views keep receiving it.
			if (Math.abs(offsetX) < 5f || Math.abs(offsetY) < 5f)
				break;

			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}

	private boolean isOutsideRightView(float x) {
		// With a width of 1080 and a strip of 150, any x below 930 counts as outside.
		return x < getWidth() - rightViewWidth;
	}

	/**
	 * Sets horizontalSwipe once one axis passes 30 px and is more than twice the other: dx 40 with
	 * dy 15 is horizontal, while dx 40 with dy 25 stays undecided and returns false.
	 */
	private boolean determineSwipeDirection(float offsetX, float offsetY) {
		boolean set = true;
		if (Math.abs(offsetX) > 30
				&& Math.abs(offsetX) > (Math.abs(offsetY) * 2)) {
			horizontalSwipe = true;
		} else if (Math.abs(offsetY) > 30
				&& Math.abs(offsetY) > (Math.abs(offsetX) * 2)) {
			horizontalSwipe = false;
		} else {
			set = false;
		}
		return set;
	}

	private boolean footerCanSwipe = false;
	private boolean headerCanSwipe = false;

	/**
	 * True unless the point lies on a footer, whose positions are the last getFooterViewsCount()
	 * of getCount(); footerCanSwipe skips the check.
	 */
	private boolean isNotFooterTouch(float x, float y) {
		if (footerCanSwipe)
			return true;
		int touchPosition = pointToPosition((int) x, (int) y);
		if (touchPosition >= (getCount() - getFooterViewsCount()))
			return false;
		return true;
	}

	/**
	 * True unless the point lies on one of the first getHeaderViewsCount() positions, which
	 * include the pull header.
	 */
	private boolean isNotHeaderTouch(float x, float y) {
		if (headerCanSwipe)
			return true;
		int touchPosition = pointToPosition((int) x, (int) y);
		if (touchPosition >= 0 && touchPosition < getHeaderViewsCount())
			return false;
		return true;
	}

	private boolean canSwipe = true;

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		float x = ev.getX();
		float y = ev.getY();

		// While the refresh header is pulled down and no strip is open, the gesture belongs to
		// XListView's pull handling.
		if (headerShown && !rightViewShown) {
			return super.onTouchEvent(ev);
		}

		if (!canSwipe)
			return super.onTouchEvent(ev);

		// Rows tagged with id_can_swipe never swipe.
		if (currentSwipeView != null
				&& currentSwipeView.getTag(R.string.id_can_swipe) != null) {
			return super.onTouchEvent(ev);
		}

		// header or footer
		if (!isNotFooterTouch(downX, downY) || !isNotHeaderTouch(downX, downY)) {
			return super.onTouchEvent(ev);
		}

		float offsetX, offsetY;
		switch (ev.getAction()) {
		case MotionEvent.ACTION_MOVE:
			offsetX = x - downX;
			offsetY = y - downY;

			// The direction is fixed once per gesture; until one axis wins, MOVE events fall
			// through to the list.
			if (horizontalSwipe == null) {
				boolean set = determineSwipeDirection(offsetX, offsetY);
				if (!set)
					break;
			}

			if (horizontalSwipe) {
				// Positions below cannotSwipeCount scroll the list instead of the row.
				if (touchedPosition < 0 || cannotSwipeCount != -1
						&& touchedPosition < cannotSwipeCount) {
					return super.onTouchEvent(ev);
				}

				if (rightViewShown && previousSwipeView != currentSwipeView)
					hideRightView(previousSwipeView);

				// On a row that is already open the drag starts from the open state: with a strip
				// of 150, moving right 50 px gives -100 and a scroll of 100.
				if (rightViewShown && previousSwipeView == currentSwipeView)
					offsetX -= rightViewWidth;

				// The content follows the finger only inside the strip width; returning true keeps
				// the list from scrolling vertically.
				if (offsetX < 0 && offsetX > -rightViewWidth
						&& currentSwipeView != null) {
					currentSwipeView.scrollTo((int) -offsetX, 0);
				}
				return true;
			} else {
				if (rightViewShown)
					hideRightView(previousSwipeView);
			}
			break;

		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			scheduleStopRefresh();

			// A tap, a vertical drag or a release on another row closes the open row.
			if (rightViewShown && (touchedPosition < 0 || horizontalSwipe == null || !horizontalSwipe
					|| previousSwipeView != currentSwipeView))
				hideRightView(previousSwipeView);

			if (touchedPosition < 0 || cannotSwipeCount != -1 && touchedPosition < cannotSwipeCount) {
				return super.onTouchEvent(ev);
			}

			if (horizontalSwipe == null || !horizontalSwipe)
				break;

			// After a horizontal drag the row opens if it was dragged left more than half the
			// strip, more than 75 px for 150, and closes otherwise.
			offsetX = downX - x;

			// show right view
			if (offsetX > rightViewWidth / 2)
				showRightView(currentSwipeView);
			else
				// hide
				hideRightView(currentSwipeView);
			return true;
		}
		return super.onTouchEvent(ev);
	}

	/**
	 * Clears the pressed look of the row and the list, so a swiped row is not left drawn as
	 * pressed.
	 */
	private void scheduleStopRefresh() {
		if (currentSwipeView != null)
			currentSwipeView.setPressed(false);
		setPressed(false);
		refreshDrawableState();
	}

	private void showRightView(View swipeView) {
		if (swipeView != null) {
			ScrollHandler scrollHandler = new ScrollHandler();
			Message msg = scrollHandler.obtainMessage();
			msg.obj = swipeView;
			msg.arg1 = swipeView.getScrollX();
			msg.arg2 = rightViewWidth;
			msg.sendToTarget();
			rightViewShown = true;
		}
	}

	/**
	 * Does nothing while no row has been touched yet, even when swipeView is given.
	 */
	private void hideRightView(View swipeView) {
		if (currentSwipeView != null && swipeView != null) {
			ScrollHandler scrollHandler = new ScrollHandler();
			Message msg = scrollHandler.obtainMessage();
			msg.obj = swipeView;
			msg.arg1 = swipeView.getScrollX();
			msg.arg2 = 0;
			msg.sendToTarget();
			rightViewShown = false;
		}
	}

	public int getRightViewWidth() {
		return rightViewWidth;
	}

	public void setRightViewWidth(int rightViewWidth) {
		this.rightViewWidth = rightViewWidth;
	}

	/**
	 * Closes the strip of the row touched last, with the same stepped scroll as a release.
	 */
	public void notifyScrollUpdate() {
		if (currentSwipeView != null)
			hideRightView(currentSwipeView);
	}

	public void setCanSwipe(boolean canSwipe) {
		this.canSwipe = canSwipe;
	}

	public void setFooterViewCanSwipe(boolean can) {
		footerCanSwipe = can;
	}

	public void setHeaderViewCanSwipe(boolean can) {
		headerCanSwipe = can;
	}

	public void setFooterAndHeaderCanSwipe(boolean can1, boolean can2) {
		headerCanSwipe = can2;
		footerCanSwipe = can1;
	}

}
