/*
 * Draws a circular countdown: a light disc, a pie slice in arcColor whose sweep grows with elapsed
 * seconds, a white inner disc, and the remaining seconds as centered text. start() launches a
 * PaintThread that redraws once a second and adds one second to time, capped at timeAmount.
 * setNumber and setCountOK overwrite time under the view's own lock. Only the thread held in
 * paintThread keeps ticking, so a newer start() retires older threads after their current sleep.
 */
package com.zentafen.android.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zentafen.android.utils.Logger;

public class CountDownView extends View {
	/**
	 * Total seconds of the countdown; time counts elapsed seconds from 0 up to this value.
	 */
	private int timeAmount = 60; // 总共有多少秒
	private Paint paint;
	private volatile boolean isStop = false;
	public int arcColor = Color.GREEN;
	private int w = 0;
	private int h = 0;
	public static int COLOR_TYPE_GREEN = 0;
	public static int COLOR_TYPE_YELLOW = 1;

	public CountDownView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	
	public void setColorType(int type)
	{
		if(type == COLOR_TYPE_GREEN)
		{
			arcColor = Color.GREEN;
		}
		else if(type == COLOR_TYPE_YELLOW)
		{
			arcColor = 0xffed7001;
		}
	}

	private volatile int time = 0;
	private volatile PaintThread paintThread;

	public void start() {
		synchronized (this) {
			isStop = false;
			time = 0;
			paintThread = new PaintThread();
			paintThread.start();
		}
	}

	public void stop() {
		isStop = true;
	}

	public void setNumber(int data) {
		synchronized (this) {
			// data is the remaining seconds: with timeAmount 60 and data 45, the elapsed time
			// becomes 15.
			this.time = timeAmount - data;
		}
	}
	
	public void setCount(int data) {
		this.timeAmount = data;
	}
	public void setCountOK()
	{
		synchronized (this) {
			this.time = 0;
		}
	}
	
	public void setSize(int w, int h)
	{
		this.w =w;
		this.h = h;
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		synchronized (this) {
			// Ticking restarts on reattach only if a countdown was started and not stopped,
			// because detaching interrupts the running thread.
			if (paintThread != null && !isStop) {
				paintThread = new PaintThread();
				paintThread.start();
			}
		}
	}

	@Override
	protected void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		PaintThread t = paintThread;
		if (t != null) {
			// Interrupting wakes the thread from sleep with an InterruptedException, which ends
			// its loop.
			t.interrupt();
		}
	}

	private class PaintThread extends Thread {

		public void run() {
			try {
				while (!isStop) {
					postInvalidate();
					Thread.sleep(1000);
					synchronized (CountDownView.this) {
						// A thread replaced by a later start() or reattach exits here, so it
						// cannot also advance time.
						if (paintThread != this) {
							break;
						}
						time++;

						if (time > timeAmount) {
							time = timeAmount;
						}
					}
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onDraw(Canvas canvas) {

		super.onDraw(canvas);
		if (paint == null)
			paint = new Paint();
		int width = getWidth();
		int height =getHeight();
		
		paint.setColor(0xffebeef1);
		paint.setStyle(Paint.Style.FILL);
		paint.setTextSize(30);
		paint.setAntiAlias(true);
		// 先画一个底图
		int radius = width < height ? width : height;
		// The radius is half the smaller side, so a 200 by 300 view gives 100.
		radius = radius / 2;
		canvas.drawCircle(width / 2, height / 2, radius, paint);
		// 画一个弧形
		paint.setColor(arcColor);
		RectF oval = new RectF(width / 2 - radius, height / 2 - radius, width / 2 + radius, height / 2 + radius);
		Logger.d("CountDownView", "timeAmount--:" + timeAmount + "  " + "time:"+time);
		if(timeAmount==0)
		{
			canvas.drawArc(oval, -90, 0, true, paint);
		}
		else
		{
			// The sweep uses integer degrees clockwise from the top: timeAmount 60 and time 15
			// give 90.
			canvas.drawArc(oval, -90, time*360/timeAmount, true, paint);
		}
		// 内部的白色
		paint.setColor(Color.WHITE);
		// The inner disc at three quarters of the radius leaves a colored ring, 25 pixels wide
		// when the radius is 100.
		radius = radius * 3 / 4;
		canvas.drawCircle(width / 2, height / 2, radius, paint);
		// 画时间
		paint.setColor(Color.BLACK);
		String s = timeAmount - time + "";
		Rect rect = new Rect();
		paint.getTextBounds(s, 0, s.length(), rect);
		canvas.drawText(s, width / 2 - rect.width() / 2, height / 2 + rect.height() / 2,
		paint);

	}
}
