/*
 * VideoView that measures itself to the sizes its measure specs give, and can pause and later
 * resume from the remembered position.
 */
package com.zentafen.android.YDBiz.Welcome.View;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.VideoView;

public class CustomVideoView extends VideoView {
    /**
     * Playback position in milliseconds saved by pausePlay; 0 until the first pause.
     */
    private int per = 0;

    public CustomVideoView(Context context) {
        super(context);
    }

    public CustomVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // super.onMeasure runs first, then its result is overwritten with the spec sizes, so the
        // video's aspect ratio is not kept.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 按父布局给定的尺寸铺满
        int width = View.MeasureSpec.getSize(widthMeasureSpec);
        int height = View.MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    public void pausePlay(){
        pause();
        per=getCurrentPosition();
    }

    public void rePaly(){
        seekTo(per);
        start();
    }
}
