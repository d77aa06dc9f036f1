/*
 * Draws divider lines over a grid's children after they are drawn, in a colour taken from a
 * resource. It draws right edges between columns, bottom edges between rows, and right edges for
 * the empty cells after a short last row.
 */
package com.zentafen.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

import com.zentafen.android.R;

public class LineGridView extends GridView {

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		View localView = getChildAt(0);
		// 没有子项时不画分割线
		if (localView == null || localView.getWidth() == 0) {
			return;
		}
		// The column count comes from the first child, e.g. a 720 px grid with 240 px cells gives
		// 3.
		int col = getWidth() / localView.getWidth();
		int childCount = getChildCount();
		Paint paint = new Paint();
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(getContext().getResources().getColor(R.color.cor_C1));
		View view0;
		for (int i = 0; i < childCount; i++) {
			view0 = getChildAt(i);
			if ((i + 1) % col == 0) { // 如果是最后一列
				canvas.drawLine(view0.getLeft(), view0.getBottom(),
						view0.getRight(), view0.getBottom(), paint);
			} else if ((i + 1) > (childCount - (childCount % col))) { // 如果是最下边一行
				canvas.drawLine(view0.getRight(), view0.getTop(),
						view0.getRight(), view0.getBottom(), paint);
			} else {
				canvas.drawLine(view0.getRight(), view0.getTop(),
						view0.getRight(), view0.getBottom(), paint);
				canvas.drawLine(view0.getLeft(), view0.getBottom(),
						view0.getRight(), view0.getBottom(), paint);
			}
		}
		if (childCount % col != 0) {
			// Fills the gap after a short last row: 7 children in 3 columns leave 2 empty cells,
			// so lines go at the last child's right edge and one cell width further right.
			for (int j = 0; j < (col - childCount % col); j++) {
				view0 = getChildAt(childCount - 1);
				canvas.drawLine(view0.getRight() + view0.getWidth() * j,
						view0.getTop(), view0.getRight() + view0.getWidth() * j,
						view0.getBottom(), paint);
			}
		}
	}

	public LineGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	public LineGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LineGridView(Context context) {
		super(context);
	}
}
