/*
 * Draws a dimmed full-screen overlay on the activity's decor view and cuts holes through it at
 * each target's highlight bounds. The Builder sets the targets and colour and attaches the view at
 * once when it has targets; show attaches it otherwise, adding a centred text hint when there are
 * no targets and step is 0. Drawing goes through a software layer so the CLEAR paint erases the
 * dim colour. The end of any tap hides and detaches the view, then tells the gone listener.
 */
package com.zentafen.android.guideview.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A dimmed layer over the whole screen that lights up its targets and draws their tips. Built with
 * targets it shows at once; shown without targets (step 0) it carries a plain hint. A tap hides it
 * and tells the gone listener.
 */
public class GuideView extends FrameLayout {

    public interface OnGuideViewGoneListener {
        void onGuideViewGone(GuideView guideView);
    }

    private final Activity activity;
    private GuideTarget[] targets = new GuideTarget[0];
    private int backgroundColor = 0x99000000;
    private OnGuideViewGoneListener goneListener;
    private final Paint clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    GuideView(Activity activity) {
        super(activity);
        this.activity = activity;
        // FrameLayout skips onDraw by default; without this the dim layer and holes are never
        // drawn.
        setWillNotDraw(false);
        // A software layer lets the CLEAR paint punch transparent holes in the dim colour already
        // drawn instead of leaving them black.
        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    }

    public GuideView setOnGuideViewGoneListener(OnGuideViewGoneListener listener) {
        this.goneListener = listener;
        return this;
    }

    /**
     * Puts the guide over the activity; step 0 without targets shows the hint of the chat page.
     */
    public void show(Activity activity, int step) {
        // The child count check keeps a repeated show from adding the hint twice.
        if (targets.length == 0 && step == 0 && getChildCount() == 0) {
            TextView hint = new TextView(activity);
            hint.setText("长按消息可复制或添加为常用语");
            hint.setTextColor(Color.WHITE);
            addView(hint, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        }
        attach();
        setVisibility(VISIBLE);
    }

    private void attach() {
        // Adds the view only when it has no parent, so build followed by show attaches it once.
        if (getParent() == null) {
            ((ViewGroup) activity.getWindow().getDecorView()).addView(this,
                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawColor(backgroundColor);
        int[] origin = new int[2];
        // Target bounds are in window coordinates; subtracting this view's window origin maps them
        // into its own, e.g. a highlight at (100, 300) on a view at (0, 50) draws at (100, 250).
        getLocationInWindow(origin);
        for (GuideTarget target : targets) {
            Rect lit = new Rect(target.getHighlightBounds());
            lit.offset(-origin[0], -origin[1]);
            if (target instanceof ViewTarget && ((ViewTarget) target).getShape() == ViewTarget.SHAPE.CIRCLE) {
                int radius = ((ViewTarget) target).getRadius();
                // A radius of 0 or less falls back to half the highlight width.
                canvas.drawCircle(lit.exactCenterX(), lit.exactCenterY(), radius > 0 ? radius : lit.width() / 2f, clearPaint);
            } else if (target instanceof ViewTarget && ((ViewTarget) target).getShape() == ViewTarget.SHAPE.NO) {
                // nothing lit
            } else {
                // Non-ViewTarget targets, and ViewTargets of any other shape, get an oval filling
                // the highlight.
                canvas.drawOval(new RectF(lit), clearPaint);
            }
            // The tip drawable is painted over the dim layer, shifted by the same origin as the
            // highlight.
            if (target instanceof ViewTarget && ((ViewTarget) target).getDrawable2() != null) {
                Rect tip = new Rect(target.getTipBounds());
                tip.offset(-origin[0], -origin[1]);
                ((ViewTarget) target).getDrawable2().setBounds(tip);
                ((ViewTarget) target).getDrawable2().draw(canvas);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only ACTION_UP dismisses; returning true for every event keeps touches from reaching the
        // views beneath.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            setVisibility(GONE);
            if (getParent() != null) {
                ((ViewGroup) getParent()).removeView(this);
            }
            if (goneListener != null) {
                goneListener.onGuideViewGone(this);
            }
        }
        return true;
    }

    public static class Builder {
        private final GuideView guideView;

        public Builder(Context context) {
            // The context is cast to Activity, so any other context throws ClassCastException
            // here.
            guideView = new GuideView((Activity) context);
        }

        public Builder setTargets(GuideTarget[] targets) {
            guideView.targets = targets;
            return this;
        }

        public Builder setBackgroundColor(int color) {
            guideView.backgroundColor = color;
            return this;
        }

        /**
         * A guide with targets is put on screen at once.
         */
        public GuideView build() {
            if (guideView.targets.length > 0) {
                guideView.attach();
            }
            return guideView;
        }
    }
}
