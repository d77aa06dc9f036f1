/*
 * Layout that looks up its chat text and image children after inflation and exposes them. The
 * getters return null until onFinishInflate has run.
 */
package com.zentafen.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentafen.android.R;

public class ChatLinearLayout
        extends RelativeLayout {
    private TextView contentText;
    private ImageView htmlImage;

    public ChatLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        this.contentText = ((TextView) findViewById(R.id.tv_chat_content_content));
        this.htmlImage = ((ImageView) findViewById(R.id.iv_chat_content_html));
    }

    public TextView getTv_chat_content_content() {
        return this.contentText;
    }

    public ImageView getIv_chat_content_html() {
        return this.htmlImage;
    }
}
