/*
 * Draws a recording overlay: a dimmed background, a centred microphone image, an example image, a
 * translucent red disc sized by the last amplitude, and a red ring that widens on a timer. A Timer
 * started in the constructor advances tick every 50 ms and calls postInvalidate, since it runs off
 * the UI thread. destroyView cancels that timer.
 */
package com.zentafen.android.ui.voice;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.zentafen.android.R;

import java.util.Timer;
import java.util.TimerTask;

public class AmplitudeView extends View {

	private float amplitude = 21; // the default amplitude
	private final float RADIUS_PER_DB = 5;
	private final int tickCount = 40;
	private int tick;
	private Timer timer;
	private Context context;
	private Bitmap redMicBitmap;
	private Bitmap exampleBitmap;
	private Paint paint;

	public AmplitudeView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		timer = new Timer();
		timer.schedule(task, 0, 50);
	}

	private TimerTask task = new TimerTask() {
		@Override
		public void run() {
			// With 40 ticks at 50 ms each, the ring sweeps out once every 2 seconds before
			// snapping back.
			tick = (tick + 1) % tickCount;
			postInvalidate();
		}
	};

	@Override
	public void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		if (redMicBitmap == null)
			redMicBitmap = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.red_mic);
		if (exampleBitmap == null)
			exampleBitmap = BitmapFactory.decodeResource(context.getResources(),
					R.drawable.address_example);
		if (paint == null)
			paint = new Paint();

		int screenWidth = getWidth();
		int screenHeight = getHeight();

		paint.setAntiAlias(true);
		paint.setStrokeWidth(1);

		paint.setColor(0xFF000000);
		paint.setStyle(Paint.Style.FILL);

		paint.setAlpha(0xC0);
		canvas.drawRect(new Rect(0, 0, screenWidth, screenHeight), paint);

		paint.setAlpha(0xFF);
		canvas.drawBitmap(redMicBitmap, (screenWidth - redMicBitmap.getWidth())
				/ 2, (screenHeight - redMicBitmap.getHeight()) / 2, paint);

		// The y offset reduces to screenWidth minus the image height, so the image's bottom edge
		// sits at y = screenWidth.
		canvas.drawBitmap(exampleBitmap,
				(screenWidth - exampleBitmap.getWidth()) / 2, screenHeight
						- exampleBitmap.getHeight()
						- (screenHeight - screenWidth), paint);

		paint.setColor(0xFFFF0000);
		paint.setAlpha(0x40);
		canvas.drawCircle(screenWidth / 2, screenHeight / 2,
				calculateRadiusPlusAmplitude(redMicBitmap.getWidth() / 2),
				paint);

		paint.setStrokeWidth(5);
		paint.setStyle(Paint.Style.STROKE);
		paint.setAlpha(0xFF);
		// The radius runs from half the mic width toward half the view width; at tick 20 it has
		// covered half that gap.
		canvas.drawCircle(screenWidth / 2, screenHeight / 2,
				redMicBitmap.getWidth() / 2
						+ ((screenWidth - redMicBitmap.getWidth()) / 2f * tick / tickCount),
				paint);
	}

	private float calculateRadiusPlusAmplitude(int micImgRadius) {
		// Each dB above 20 adds 5 px: the default 21 gives 5 px, and an amplitude set from 1000
		// (30 dB) gives 50 px.
		float extra_radius = RADIUS_PER_DB * (amplitude - 20);
		return micImgRadius + extra_radius;
	}

	public void setAmplitude(double data) {
		amplitude = (float) (10 * Math.log10(data));
	}

	public void destroyView() {
		if (timer != null) {
			timer.cancel();
		}
	}
}
