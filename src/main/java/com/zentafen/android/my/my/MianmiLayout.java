/*
 * A white vertical row that inflates layout_mianmi and shows an icon and two texts. The whole row
 * is clickable through a NoDoubleClickListener that forwards to an OnItemClickListener set by the
 * caller. refreshUI fills the texts and loads the icon bitmap asynchronously with Universal Image
 * Loader. currentIconUrl records the most recently requested URL, so a load that completes after a
 * newer refreshUI call is dropped instead of overwriting the newer icon.
 */
package com.zentafen.android.my.my;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.zentafen.android.commonutils.UiUtils.NoDoubleClickListener;
import com.zentafen.android.my.R;

public class MianmiLayout extends LinearLayout {
    private ImageView iconV;
    private TextView contentTv;
    private TextView valueTv;
    /**
     * These options cache loaded bitmaps in memory and on disk; every icon load of this instance
     * shares them.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .cacheInMemory()
            .cacheOnDisc()
            .build();
    private OnItemClickListener onItemClickListener;
    private String currentIconUrl;

    public MianmiLayout(Context context) {
        super(context);
        init(context);
    }

    public MianmiLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MianmiLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);
        // Inflating with this view as the root attaches the layout's children directly into this
        // LinearLayout, so the findViewById calls below find them.
        inflate(context, R.layout.layout_mianmi, this);
        iconV = findViewById(R.id.mianmi_icon);
        contentTv = findViewById(R.id.mianmi_content);
        valueTv = findViewById(R.id.mianmi_value);
        // The click is wrapped in NoDoubleClickListener; when no OnItemClickListener is set, a tap
        // does nothing.
        setOnClickListener(new NoDoubleClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick();
                }
            }
        }));
    }

    public void refreshUI(String iconUrl, String value, String content) {
       if(contentTv!=null){
           // The value argument goes to mianmi_content and the content argument to mianmi_value. A
           // null or empty argument clears the text so an earlier value does not remain.
           if(!TextUtils.isEmpty(value)){
            contentTv.setText(value);
           }else{
               contentTv.setText("");
           }
       }
        if(valueTv!=null){
            if(!TextUtils.isEmpty(content)){
                valueTv.setText(content);
            }else{
                valueTv.setText("");
            }
        }
        // The URL is captured for this request so the callback can compare it with the latest
        // request.
        final String requestedUrl = iconUrl;
        currentIconUrl = iconUrl;
        // loadImage delivers the bitmap to the listener instead of binding it to a view, so
        // nothing cancels an older load when a new one starts.
        ImageLoader.getInstance().loadImage(iconUrl, options, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {

            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
               // For example, refreshUI with "a" and then with "b": if "a" finishes last, "a"
               // differs from currentIconUrl "b" and that bitmap is ignored. TextUtils.equals also
               // treats two nulls as equal.
               if (TextUtils.equals(requestedUrl, currentIconUrl)) {
                   setIcon(loadedImage);
               }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {

            }
        });

    }
  private void setIcon(Bitmap bitmap){
        // A null bitmap leaves the previous icon in place.
        if(iconV!=null&&bitmap!=null){
            iconV.setImageBitmap(bitmap);
        }
  }

    public OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * The click callback carries no arguments; callers know which row was tapped from the listener
     * they set on it.
     */
    public interface OnItemClickListener {
        void onItemClick();
    }
}
