/*
 * Draws a drawable below every item except the last adapter item, and reserves the room for it
 * through getItemOffsets. The line spans the RecyclerView's inner width and starts padLeft pixels
 * further right.
 */
package com.zentafen.android.commonutils.CommonView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 的分隔线：画在每项下方，左侧可留出 padLeft 像素。
 */
public class ItemDivider extends RecyclerView.ItemDecoration {

    private final Drawable divider;
    private int padLeft;

    public ItemDivider(Context context, int drawableRes) {
        divider = ContextCompat.getDrawable(context, drawableRes);
    }

    public void setPadLeft(int padLeft) {
        this.padLeft = padLeft;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Offsets are reset first, so a null drawable or the last item gets no space.
        outRect.set(0, 0, 0, 0);
        if (divider == null) {
            return;
        }
        int position = parent.getChildAdapterPosition(view);
        // The last adapter item, and a view with no adapter position, get no bottom gap.
        if (position != RecyclerView.NO_POSITION && position < state.getItemCount() - 1) {
            // A drawable with no intrinsic height, such as a colour, which reports -1, still gets
            // 1 pixel.
            outRect.bottom = Math.max(1, divider.getIntrinsicHeight());
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int left = parent.getPaddingLeft() + padLeft;
        int right = parent.getWidth() - parent.getPaddingRight();
        int height = Math.max(1, divider.getIntrinsicHeight());
        // The loop stops before the last visible child, so that child gets no line drawn even when
        // it is not the adapter's last item.
        for (int i = 0; i < parent.getChildCount() - 1; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The line starts below the child's bottom margin, inside the gap that getItemOffsets
            // reserved.
            int top = child.getBottom() + lp.bottomMargin;
            divider.setBounds(left, top, right, top + height);
            divider.draw(c);
        }
    }
}
