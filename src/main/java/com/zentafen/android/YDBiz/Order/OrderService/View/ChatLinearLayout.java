/*
 * Relative layout that looks up a text child and an image child once inflation finishes and
 * exposes them through getters. Both getters return null before onFinishInflate or when those ids
 * are absent.
 */
package com.zentafen.android.YDBiz.Order.OrderService.View;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentafen.android.R;

public class ChatLinearLayout extends RelativeLayout{
    private TextView tv_chat_content_content;
    private ImageView iv_chat_content_html;

    public ChatLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Children exist only after inflation completes, so the lookups happen here and not in the
     * constructor.
     */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        tv_chat_content_content = (TextView) findViewById(R.id.tv_chat_content_content);
        iv_chat_content_html = (ImageView) findViewById(R.id.iv_chat_content_html);

    }

    public TextView getTv_chat_content_content() {
        return tv_chat_content_content;
    }

    public ImageView getIv_chat_content_html() {
        return iv_chat_content_html;
    }
}
