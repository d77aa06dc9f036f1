/*
 * Renders text markers for a Baidu map into one reusable ARGB bitmap and wraps it as a
 * BitmapDescriptor. Each setText overload first clears the whole bitmap with a CLEAR-mode paint
 * and then draws its own content. That content is a centred line, a caller-styled spannable, a
 * two-line remaining/expected block, or that block plus a divider, an amount with its unit and an
 * arrow icon. Sizes passed in are divided by three and converted from dp to pixels by getWidth and
 * getHeight, so all layout offsets are written in that scaled unit. The bitmap and canvas are
 * shared, so each call overwrites what the previous one drew.
 */
package com.zentafen.android.YDBiz.Order.OrderService.DriverMap;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.text.DynamicLayout;
import android.text.Layout;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.zentafen.android.R;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.commonutils.Utils.ContextHolder;

public class CarMeter {
	private Context mContext;
	/**
	 * Arrow icon decoded once in the constructor and drawn only by the four-argument setText.
	 */
	private Bitmap arrow;//计价器箭头图标
	/**
	 * Canvas bound to hint; init replaces both together, so drawing always targets the current
	 * bitmap.
	 */
	private Canvas mCanvas = null;//中层canvas
	/**
	 * Plain paint whose transfer mode is switched to CLEAR to wipe the canvas, then back to SRC.
	 */
	private Paint mBmpPaint = null;//清空画布用的paint
	
	/**
	 * Shared text paint; setText calls change its size and colour, and these changes carry over to
	 * later calls that do not set them again.
	 */
	private TextPaint mTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);//文字信息
	private TextPaint mTextSumPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);//计价器总钱数字体
	private Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);//计价器中的界线
	private Bitmap hint;
	/**
	 * Reused measuring rectangles: mTextBounds for the widest text line, mSumTextBounds for the
	 * amount.
	 */
	private Rect mTextBounds = new Rect();
	private Rect mSumTextBounds = new Rect();
	
	
	/**
	 * width and height are in the scaled unit, e.g. 300 becomes 100 dp and then pixels, before the
	 * bitmap is allocated.
	 */
	public CarMeter(Context mContext, int width, int height) {
		this.mContext = mContext;
		arrow = BitmapFactory.decodeResource(mContext.getResources(), R.drawable.icon_billing_pop_arrow);
		hint = Bitmap.createBitmap(getWidth(width), getHeight(height), Bitmap.Config.ARGB_8888);
        mCanvas = new Canvas(hint);
        mBmpPaint = new Paint();
        mTextSumPaint.setColor(Color.parseColor("#ff5252"));
        mTextSumPaint.setTextSize(UIUtils.dip2px(mContext, 13));
        mLinePaint.setColor(Color.parseColor("#c8c8c8"));
        mTextPaint.setColor(Color.BLACK);
        mTextPaint.setTextSize(UIUtils.dip2px(mContext, 16));

	}
	/**
	 * Reallocates the bitmap and canvas at a new size for later setText calls.
	 */
	public void init(int width, int height){
		hint = Bitmap.createBitmap(getWidth(width), getHeight(height), Bitmap.Config.ARGB_8888);
		mCanvas = new Canvas(hint);
	}

	
	public BitmapDescriptor setText(String text) {
		if (mCanvas != null) {
			// Painting the whole canvas in CLEAR mode sets every pixel to transparent, so nothing
			// from the previous text remains.
			mBmpPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
			mCanvas.drawPaint(mBmpPaint);
			mBmpPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
			
			mTextPaint.setTextSize(UIUtils.dip2px(mContext, 14));
			mTextPaint.setColor(Color.parseColor("#323232"));
	        // The text is measured so it can be centred: x is (bitmap width minus text width) / 2,
	        // and the baseline sits at getHeight(75), i.e. 25 dp.
	        mTextPaint.getTextBounds(text, 0, text.length(), mTextBounds);
	        mCanvas.drawText(text, (hint.getWidth() - mTextBounds.width())/2, getHeight(75), mTextPaint);
		}
        return BitmapDescriptorFactory.fromBitmap(hint);
	}
	
    /**
     * Draws a caller-styled spannable whose wrap width comes from measuring markerTimeLong, not
     * the spannable itself.
     */
    public BitmapDescriptor setText(SpannableStringBuilder style, String markerTimeLong) {
        if (mCanvas != null) {
            mBmpPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            mCanvas.drawPaint(mBmpPaint);
            mBmpPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));

            mTextPaint.setTextSize(UIUtils.dip2px(mContext, 14));
            mTextPaint.setColor(Color.parseColor("#323232"));
            // markerTimeLong only supplies the width measure; its text is not drawn.
            mTextPaint.getTextBounds(markerTimeLong, 0, markerTimeLong.length(), mTextBounds);
            // marker 迭代层的自适应处理
            DynamicLayout dynamicLayout = new DynamicLayout(style, mTextPaint,
                    mTextBounds.width() + 10,
                    Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
            // Centres the layout; when the layout is wider than the bitmap, the negative offset is
            // clamped to 0 so the text starts at the left edge.
            int left = (hint.getWidth() - dynamicLayout.getWidth()) / 2;
            left = left >= 0 ? left : 0;
            // save and restore keep the translation from affecting later drawing on the shared
            // canvas.
            mCanvas.save();
            mCanvas.translate(left, getHeight(30)); //将位置移动画
            dynamicLayout.draw(mCanvas);
            mCanvas.restore();

            // ------ 迭代层自适应处理 End
            
        }
        return BitmapDescriptorFactory.fromBitmap(hint);
    }
    
    /**
     * Draws two lines, "剩余 " plus leftDistance and "预计 " plus expectDistance, with the prefixes in
     * one colour and the values in another.
     */
    public BitmapDescriptor setText(String leftDistance, String expectDistance) {
        if (mCanvas != null) {
            String leftStr = "剩余 " + leftDistance;
            String expectStr = "预计 " + expectDistance;
        	String text = leftStr + "\n" + expectStr;
        	
            mBmpPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            mCanvas.drawPaint(mBmpPaint);
            mBmpPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));
            
            mTextPaint.setTextSize(UIUtils.dip2px(mContext, 13));
            // Bounds come from the longer of the two lines so the wrap width fits the widest one;
            // maxTextLen returns the larger length, which matches the string maxText picks.
            mTextPaint.getTextBounds(maxText(leftStr, expectStr), 0,
                    maxTextLen(TextUtils.isEmpty(leftStr) ? 0 : leftStr.length(),
                            TextUtils.isEmpty(expectStr) ? 0 : expectStr.length()), mTextBounds);

            SpannableStringBuilder style = new SpannableStringBuilder(text);

            // Spans are character offsets into text. Example: leftDistance "2km" makes leftStr 6
            // characters, so 0–3 colours "剩余 ", 3–6 colours the value, 6–9 covers the newline and
            // "预计", and 9 to the end colours the expected value.
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#646464")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5252")), 3, leftStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#646464")),leftStr.length(), leftStr.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5252")), leftStr.length() + 3, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // marker 迭代层的自适应处理
            StaticLayout dynamicLayout = new StaticLayout(style, mTextPaint,
                    mTextBounds.width() + getWidth(20),
                    Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
            // Centring uses the measured text width rather than the layout width, clamped at 0.
            int left =(hint.getWidth()-mTextBounds.width())/2;
            left = left >= 0 ? left :0;
            mCanvas.save();
            mCanvas.translate(left, getHeight(14)); //将位置移动画
            dynamicLayout.draw(mCanvas);
            mCanvas.restore();
        }
       return BitmapDescriptorFactory.fromBitmap(hint);
    }
    /**
     * Returns the longer string; an empty one yields the other, and a tie yields str2.
     */
    private String maxText(String str1, String str2) {
        String maxText = null;
        if (TextUtils.isEmpty(str1)) {
            maxText = str2;
        } else if (TextUtils.isEmpty(str2)) {
            maxText = str1;
        } else {
            maxText = str1.length() > str2.length() ? str1 : str2;
        }
        return maxText;

    }

    /**
     * Same two-line block, followed by a vertical divider, the sum, the unit "元" and the arrow,
     * all placed relative to the measured text width.
     */
    public BitmapDescriptor setText(String leftDistance, String ylLeftDistance, String expectDistance, String sum) {
        if (mCanvas != null) {
            String leftStr = "剩余 " + leftDistance;
            String expectStr = "预计 " + expectDistance;
            String text = leftStr + "\n" + expectStr;

            mBmpPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
            mCanvas.drawPaint(mBmpPaint);
            mBmpPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC));

            mTextPaint.setTextSize(UIUtils.dip2px(mContext, 13));
            mTextPaint.getTextBounds(maxText(leftStr, expectStr), 0,
                    maxTextLen(TextUtils.isEmpty(leftStr) ? 0 : leftStr.length(),
                            TextUtils.isEmpty(expectStr) ? 0 : expectStr.length()), mTextBounds);
            // The sum is measured with mTextPaint at 13 dp and drawn with mTextSumPaint, which is
            // also set to 13 dp.
            mTextPaint.getTextBounds(sum, 0, sum.length(), mSumTextBounds);

            SpannableStringBuilder style = new SpannableStringBuilder(text);

            style.setSpan(new ForegroundColorSpan(Color.parseColor("#646464")), 0, 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Only "剩余 " plus ylLeftDistance gets the value colour, so ylLeftDistance is taken as
            // the leading part of leftDistance. Example: leftDistance "2.5公里" and ylLeftDistance
            // "2.5" colour 3–6 as value and 6–11 as label.
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5252")), 3, ("剩余 "+ylLeftDistance).length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#646464")),("剩余 "+ylLeftDistance).length(), leftStr.length() + 3, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Math.max keeps the end from falling before the start on short text. Example:
            // expectStr "预计 12分钟" gives text length 16, so 11–14 is the value and the last two
            // characters, 14–16, get the label colour on the next line.
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#ff5252")), leftStr.length() + 3, Math.max(leftStr.length() + 3, text.length() - 2), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            style.setSpan(new ForegroundColorSpan(Color.parseColor("#646464")), text.length() - 2, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            // marker 迭代层的自适应处理
            StaticLayout dynamicLayout = new StaticLayout(style, mTextPaint,
                    mTextBounds.width() + getWidth(20),
                    Layout.Alignment.ALIGN_NORMAL, 1.0f, 0.0f, true);
            // Centres the full row: text width plus sum width plus getWidth(126) for the divider,
            // unit and arrow, clamped at 0.
            int left =(hint.getWidth()-(mTextBounds.width() + mSumTextBounds.width() + getWidth(126)))/2;
            left = left >= 0 ? left :0;
            mCanvas.save();
            mCanvas.translate(left, getHeight(15)); //将位置移动画
            dynamicLayout.draw(mCanvas);
            // The divider sits getWidth(25) past the text width and runs from getHeight(25) to
            // getHeight(90), in the translated coordinates.
            mCanvas.drawLine(mTextBounds.width()+getWidth(25), getHeight(25), mTextBounds.width()+getWidth(25), getHeight(90) , mLinePaint);
            mCanvas.drawText(sum, mTextBounds.width()+getWidth(50), getHeight(70), mTextSumPaint);
            // This colour change stays on mTextPaint for later calls.
            mTextPaint.setColor(Color.parseColor("#646464"));
            mCanvas.drawText("元",  mTextBounds.width()+mSumTextBounds.width() + getWidth(56), getHeight(70), mTextPaint);
            mCanvas.drawBitmap(arrow, mTextBounds.width()+mSumTextBounds.width() + getWidth(114) , getHeight(44), new Paint());
            mCanvas.restore();
        }
        return BitmapDescriptorFactory.fromBitmap(hint);
    }
    
    /**
     * Converts a scaled value to pixels with integer division by 3 first, so 75 becomes 25 dp and
     * 20 becomes 6 dp; it uses ContextHolder's context, not mContext.
     */
    private int getWidth(int w) {
			return UIUtils.dip2px(ContextHolder.getContext(), w/3);
	}
	
	/**
	 * Same conversion as getWidth.
	 */
	private int getHeight(int w) {
		return UIUtils.dip2px(ContextHolder.getContext(), w/3);
	}

   /**
    * Returns the larger of two lengths, the second on a tie.
    */
   private int maxTextLen(int text0Len, int text1Len) {
        return text0Len <= text1Len ? text1Len : text0Len;
    }
}
