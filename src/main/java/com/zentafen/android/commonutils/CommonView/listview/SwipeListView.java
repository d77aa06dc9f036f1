/*
 * Adds a swipe-to-reveal panel on the right of each list row. onInterceptTouchEvent records the
 * down point and touched row and closes an open row when a tap lands elsewhere; onTouchEvent locks
 * the gesture's direction, drags the row left by scrolling its content, and on release opens it to
 * mRightViewWidth or closes it. showRight and hiddenRight hand the row to a MoveHandler that
 * scrolls it in timed steps. Rows in the cannot-swipe set, below cannotSwipeCount, or in headers
 * and footers keep normal list behavior.
 */
package com.zentafen.android.commonutils.CommonView.listview;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import java.util.HashSet;

public class SwipeListView extends ListView {

	/**
	 * Position under the finger at ACTION_DOWN, or -1 when not over a row; checked against the
	 * cannot-swipe rules.
	 */
	private int motionPosition;

	private float mFirstY;

	private float mFirstX;

	/**
	 * True from showRight until the next hiddenRight.
	 */
	private boolean mIsShown;

	/**
	 * Row touched on the previous ACTION_DOWN, which may be the one still open.
	 */
	private View mPreItemView;
	private View mCurrentItemView;

	private int mRightViewWidth = 150;

	private final int mDuration = 100;
	private final int mDurationStep = 10;

	private boolean mIsCanSwipe = true;
	/**
	 * Null until the gesture's direction is decided; reset on each ACTION_DOWN.
	 */
	private Boolean mIsHorizontal;
	private boolean mIsFooterCanSwipe = false;
	private boolean mIsHeaderCanSwipe = false;

	/**
	 * -1 disables this rule; otherwise positions below it cannot swipe.
	 */
	private int cannotSwipeCount = -1; // 无法划拉项目的个数
	private HashSet<Integer> list_cannot_swipe_item = new HashSet<Integer>();

	public SwipeListView(Context context) {
		super(context);
	}

	public SwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public SwipeListView(final Context context, final AttributeSet attrs,
			final int defStyle) {
		super(context, attrs, defStyle);
	}

	public void resetCannotSwipeItem() {
		list_cannot_swipe_item.clear();
	}

	public void setCannotSwipeItem(int swipePosition) {
		list_cannot_swipe_item.add(swipePosition);
	}

	public void setCannotSwipeCount(int cannotSwipeCount) {
		this.cannotSwipeCount = cannotSwipeCount;
	}

	// 判断是否是有效的划拉
	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		float currentX = ev.getX();
		float currentY = ev.getY();
		int action = ev.getAction();
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			mIsHorizontal = null;
			mFirstX = currentX;
			mFirstY = currentY;

			int motionPosition = pointToPosition((int) currentX, (int) currentY);
			this.motionPosition = motionPosition;

			if (motionPosition >= 0) {
				View currentItemView = getChildAt(motionPosition - getFirstVisiblePosition());
				mPreItemView = mCurrentItemView;
				mCurrentItemView = currentItemView;
			}
			break;
		case MotionEvent.ACTION_MOVE:
			float moveDistanceX = currentX - mFirstX;
			float moveDistanceY = currentY - mFirstY;
			// Intercepts only after at least 5 px on both axes; a purely horizontal drag is left
			// to super.
			if (Math.abs(moveDistanceX) >= 5
					&& Math.abs(moveDistanceY) >= 5) {
				return true;
			} else {
				return super.onInterceptTouchEvent(ev);
			}
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			// A tap on another row, or left of the open panel, closes the previously touched row;
			// ACTION_UP then falls into default.
			if (mIsShown) {
				if (mPreItemView != mCurrentItemView || isHitCurItemLeft(currentX)) {
					System.out.println("1---> hiddenRight");
					hiddenRight(mPreItemView);
				}
			}
		default:
			break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	private boolean isHitCurItemLeft(float x) {
		return x < getWidth() - mRightViewWidth;
	}

	private boolean judgeScrollDirection(float moveDistanceX, float moveDistanceY) {
		boolean isChange = false;
		// Locks once one axis passes 30 px and exceeds twice the other, e.g. dx = -40, dy = 10
		// locks horizontal; otherwise stays undecided.
		if (Math.abs(moveDistanceX) > 30
				&& Math.abs(moveDistanceX) > Math.abs(moveDistanceY) * 2) {
			mIsHorizontal = true;
			isChange = true;
		} else if (Math.abs(moveDistanceY) > 30
				&& Math.abs(moveDistanceY) > Math.abs(moveDistanceX) * 2) {
			mIsHorizontal = false;
			isChange = true;
		}
		return isChange;
	}

	// true可以划拉 false不可划拉
	private boolean judgeFooterView(float mFirstX, float mFirstY) {
		if (!mIsFooterCanSwipe) {
			int pSwipe = pointToPosition((int) mFirstX, (int) mFirstY);
			// Footers occupy the last getFooterViewsCount positions.
			int pDownEvent = getCount() - getFooterViewsCount();
			return (pSwipe < pDownEvent);
		} else {
			return true;
		}
	}

	// true可以划拉 false不可划拉
	private boolean judgeHeaderView(float mFirstX, float mFirstY) {
		if (!mIsHeaderCanSwipe) {
			int pSwipe = pointToPosition((int) mFirstX, (int) mFirstY);
			// A point over no row (-1) counts as swipeable here.
			return (pSwipe < 0 || pSwipe >= getHeaderViewsCount());
		} else {
			return true;
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		float currentX = event.getX();
		float currentY = event.getY();

		if (!mIsCanSwipe) {
			return super.onTouchEvent(event);
		}
		if (!judgeFooterView(mFirstX, mFirstY) || !judgeHeaderView(mFirstX, mFirstY)) {// 判断是否可划拉
			return super.onTouchEvent(event);
		}

		int action = event.getAction();
		switch (action) {
		case MotionEvent.ACTION_MOVE:
			float moveDistanceX = currentX - mFirstX;
			float moveDistanceY = currentY - mFirstY;
			if (mIsHorizontal != null || judgeScrollDirection(moveDistanceX, moveDistanceY)) {
				// Non-null here: either already set or just set by judgeScrollDirection.
				if (mIsHorizontal) {
					// 被划拉是第cannotSwipeCount后 或 不是划拉无效项 否则不处理
					if (!((cannotSwipeCount != -1 && motionPosition < cannotSwipeCount) || list_cannot_swipe_item.contains(motionPosition))) {
						if (mIsShown) {
							if (mPreItemView != mCurrentItemView) {
								hiddenRight(mPreItemView);
							}
						}
						if (mIsShown && mPreItemView == mCurrentItemView) {
							// Dragging an open row starts from its open offset: panel 150, drag
							// right 50 gives -100, so the row scrolls to 100 and partly closes.
							moveDistanceX = moveDistanceX - mRightViewWidth;
						}
						if (moveDistanceX < 0 && moveDistanceX > -mRightViewWidth) {
							if (mCurrentItemView != null) {
								mCurrentItemView.scrollTo((int) -moveDistanceX, 0);
							}
						}
						return true;
					}
				} else {
					if (mIsShown) {
						hiddenRight(mPreItemView);
					}
					return super.onTouchEvent(event);
				}
			}
			return super.onTouchEvent(event);
		case MotionEvent.ACTION_CANCEL:
		case MotionEvent.ACTION_UP:
			clearPressedState();
			if (mIsShown) {
				hiddenRight(mPreItemView);
			}
			if (!((cannotSwipeCount != -1 && motionPosition < cannotSwipeCount) || list_cannot_swipe_item.contains(motionPosition))) { // 被划拉是第cannotSwipeCount后 或 不是划拉无效项
				if (mIsHorizontal != null && mIsHorizontal) {
					// Opens when released more than half the panel left of the down point, e.g.
					// beyond 75 px for 150, otherwise snaps back.
					if (mFirstX - currentX > mRightViewWidth / 2) {
						showRight(mCurrentItemView);
					} else {
						hiddenRight(mCurrentItemView);
					}
					return true;// 拦截事件
				} else {
					return super.onTouchEvent(event);// 不拦截事件响应此处的onTouchEvent
				}
			}
		// Blocked rows on release fall through here to the list's own handling.
		default:
			return super.onTouchEvent(event);
		}
	}

	private void clearPressedState() {
		if (mCurrentItemView != null) {
			mCurrentItemView.setPressed(false);
		}
		setPressed(false);
		refreshDrawableState();
	}

	private void showRight(View scrollView) {
		if (scrollView == null)
			return;
		// A new handler per call, so each animation keeps its own step state.
		MoveHandler Move = new MoveHandler();
		Message msg = Move.obtainMessage();
		msg.obj = scrollView;
		msg.arg1 = scrollView.getScrollX();
		msg.arg2 = mRightViewWidth;
		msg.sendToTarget();
		mIsShown = true;
	}

	private void hiddenRight(View scrollView) {
		// Does nothing until some row has been touched, even if scrollView is given.
		if (mCurrentItemView == null)
			return;
		if (scrollView == null)
			return;
		MoveHandler Move = new MoveHandler();
		Message msg = Move.obtainMessage();
		msg.obj = scrollView;
		msg.arg1 = scrollView.getScrollX();
		msg.arg2 = 0;
		msg.sendToTarget();
		mIsShown = false;
	}

	class MoveHandler extends Handler {
		int stepX = 0;
		int fromX;
		int toX;
		View view;
		private boolean mIsInAnimation = false;

		private void animatioOver() {
			mIsInAnimation = false;
			stepX = 0;
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);

			// stepX of 0 marks an animation's first message; later ticks are empty messages, so
			// target and position live in fields.
			if (stepX == 0) {
				if (mIsInAnimation) {
					return;
				}
				mIsInAnimation = true;
				view = (View) msg.obj;
				fromX = msg.arg1;
				toX = msg.arg2;
				// Example: opening from 0 to 150 gives 150*10/100 = 15 px per 10 ms tick; closing
				// gives -15.
				stepX = (int) ((toX - fromX) * mDurationStep * 1.0 / mDuration);
				if (stepX < 0 && stepX > -1) {
					stepX = -1;
				} else if (stepX > 0 && stepX < 1) {
					stepX = 1;
				}

				// Distances under 10 px jump straight to the target.
				if (Math.abs(toX - fromX) < 10) {
					view.scrollTo(toX, 0);
					animatioOver();
					return;
				}
			}
			fromX += stepX;
			// The tick that passes toX is clamped to it and ends the animation.
			boolean isLastStep = (stepX > 0 && fromX > toX) || (stepX < 0 && fromX < toX);
			if (isLastStep) {
				fromX = toX;
			}
			view.scrollTo(fromX, 0);
			invalidate();

			if (!isLastStep) {
				this.sendEmptyMessageDelayed(0, mDurationStep);
			} else {
				animatioOver();
			}
		}
	}

	public int getRightViewWidth() {
		return mRightViewWidth;
	}

	public void setRightViewWidth(int mRightViewWidth) {
		this.mRightViewWidth = mRightViewWidth;
	}

	public void reset() {
		if (mCurrentItemView != null) {
			hiddenRight(mCurrentItemView);
		}
	}

}
