/*
 * Draws an ImageView that can paint a small dot bitmap over its top-right area. The constructors
 * read one boolean attribute, then init sets the padding and prepares a dot bitmap scaled to 5dp
 * by 5dp. setShowPoint flips the flag that onDraw checks before painting the dot over the normal
 * image. The attribute must be read before init, because both the padding and the dot position
 * depend on it.
 */
package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.ImageView;

import com.zentafen.android.R;
import com.zentafen.android.commonutils.UiUtils.UIUtils;

public class RedPointImageView extends ImageView {
    private Paint mPaint;
    private boolean showPoint = false;
    /**
     * True gives equal 12dp padding and puts the dot 13dp in from the right edge. False gives no
     * left padding and puts the dot about a third of the way along the width minus 15dp. Views
     * built in code keep false, while XML inflation falls back to true when the attribute is
     * absent.
     */
    private boolean showLeftPadding = false;
    private Bitmap bitmap;
    public RedPointImageView(Context context) {
        super(context);
        init(context);
    }

    public RedPointImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getAttrs(context,attrs);
        init(context);
    }

    public RedPointImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        getAttrs(context,attrs);
        init(context);
    }
    private void getAttrs(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.redPointImageView);
        // Index 0 addresses the first entry of the styleable array, and recycle must follow so the
        // TypedArray goes back to the pool.
        showLeftPadding = typedArray.getBoolean(0,true);
        typedArray.recycle();
    }
    public void setShowPoint(boolean showPoint){
        // Only a real change triggers a new layout pass and a redraw of the dot.
        if (showPoint != this.showPoint){
            this.showPoint = showPoint;
            requestLayout();
            invalidate();
        }
    }
    private void init(Context context){
        if(showLeftPadding){
            setPadding(UIUtils.dip2px(context,12),UIUtils.dip2px(context,12),UIUtils.dip2px(context,12),UIUtils.dip2px(context,12));
        }else{
            setPadding(0,UIUtils.dip2px(context,10),UIUtils.dip2px(context,12),UIUtils.dip2px(context,10));
        }
        mPaint = new Paint();
        mPaint.setAntiAlias(true);

        mPaint.setColor(getResources().getColor(R.color.cor_ff5252));
        if(showLeftPadding){
            try {
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_unread_msg);
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                int newW = UIUtils.dip2px(context, 5);
                int newH = UIUtils.dip2px(context, 5);

                Matrix matrix = new Matrix();
                // The scale factors map the decoded size onto the target: a 40px-wide source with
                // a 10px target gives 10/40 = 0.25. If decoding or scaling throws, the catch falls
                // back to the unscaled image.
                matrix.postScale(newW / (float)w, newH / (float)h);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
            }catch (Exception e){
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_unread_msg);
            }
        } else{
            try {
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_unread_msg);
                int w = bitmap.getWidth();
                int h = bitmap.getHeight();
                int newW = UIUtils.dip2px(context, 5);
                int newH = UIUtils.dip2px(context, 5);

                Matrix matrix = new Matrix();
                matrix.postScale(newW / (float)w, newH / (float)h);
                bitmap = Bitmap.createBitmap(bitmap, 0, 0, w, h, matrix, true);
            }catch (Exception e){
                bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.icon_unread_msg);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Log.i("pop", "change width:" + getMeasuredWidth() + "  height:" + getMeasuredHeight());
        Log.i("pop", "top:" + getTop() + " right:" + getRight() + "  left:" + getLeft() + " bottom:" + getBottom());
        if(showPoint){
            if(!showLeftPadding){
                int x = getMeasuredWidth()-UIUtils.dip2px(getContext(),15);
                // Because x already equals the width minus 15dp, startPoint reduces to x minus two
                // thirds of x. With a 60px width and 15dp at 30px, x is 30 and the dot starts at
                // 30 - 20 = 10px.
                int startPoint = getMeasuredWidth()-UIUtils.dip2px(getContext(),15)-(x*2/3);
                int y = UIUtils.dip2px(getContext(),6);
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, startPoint, y, mPaint);
                }
            }else{
                int x = getMeasuredWidth() - UIUtils.dip2px(getContext(), 13);
                int y = UIUtils.dip2px(getContext(),10);
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, x,y, mPaint);
                }
            }
        }
    }
}
