/*
 * Draws a flame bitmap, decoded from a drawable resource in every constructor, into a region that
 * updateFlame computes from drop height, knob offset and speed. onDraw copies that region of the
 * bitmap to the same region of the view.
 */
package com.zentafen.android.my.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.zentafen.android.my.R;

public class FlameView extends View {
	
	private int topOffset = 0;
	
	private Bitmap flameBitmap;
	/**
	 * Source and destination rects always get the same bounds, so the bitmap is drawn unscaled.
	 * Both stay empty (all zero) until updateFlame first runs.
	 */
	private Rect sourceRect;
	private Rect destRect;

	public FlameView(Context context) {
		super(context);
		
		this.sourceRect = new Rect();
		this.destRect = new Rect();
		this.loadBitmap();
	}
	
	public FlameView(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		this.sourceRect = new Rect();
		this.destRect = new Rect();
		this.loadBitmap();
	}
	
	public FlameView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		
		this.sourceRect = new Rect();
		this.destRect = new Rect();
		this.loadBitmap();
	}
	
	private void loadBitmap(){
		flameBitmap = NBSBitmapFactoryInstrumentation.decodeResource(getResources(), R.drawable.icon_flycar_flame);
	}
	
	@Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawBitmap(flameBitmap, sourceRect, destRect, null);
    }
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
	}

	/**
	 * Example: dropHeight 100, knobOffsetX 0.5 and speed 50 give top 40, bottom 700, left 0 and
	 * right 300 for both rects. postInvalidate queues a redraw and may be called off the UI
	 * thread.
	 */
	public void updateFlame(float dropHeight, float knobOffsetX, float speed){
		this.topOffset = (int)dropHeight;
		
		this.sourceRect.top = topOffset - 60;
		this.sourceRect.bottom = (int)(70*20*knobOffsetX);
		this.sourceRect.left = 0;
		this.sourceRect.right = (int)(6*speed);
		
		this.destRect.top = topOffset - 60;
		this.destRect.bottom = (int)(70*20*knobOffsetX);
		this.destRect.left = 0;
		this.destRect.right = (int)(6*speed);
		
		this.postInvalidate();
	}

}
