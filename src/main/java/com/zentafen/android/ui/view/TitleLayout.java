/*
 * A LinearLayout that inflates the title_layout bar into itself and exposes the bar's root and
 * title text, so callers can set an id, click handling and text.
 */
package com.zentafen.android.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentafen.android.R;

/**
 * 标题类
 */

public class TitleLayout extends LinearLayout {
    private Context mContext;

    public RelativeLayout masterView;

    public TextView tv_title;

    public TitleLayout(Context context) {
        super(context);
        initView(context);
    }

    public TitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public void setIdMasterView(int id) {
        masterView.setId(id);
    }

    /**
     * The one flag sets both focusable and enabled, so passing false also stops the bar from
     * reacting to clicks.
     */
    public void setOnClickListenerMasterView(View.OnClickListener listener, boolean focusable) {
        masterView.setOnClickListener(listener);
        masterView.setFocusable(focusable);
        masterView.setEnabled(focusable);
    }

    public void setTitleInfo(String info) {
        tv_title.setText(info);
    }

    private void initView(Context context) {
        this.mContext = context;

        // Inflated with no parent, so layout params are set explicitly after adding: full width
        // and content height.
        masterView = (RelativeLayout) LayoutInflater.from(mContext).inflate(R.layout.title_layout, null);
        addView(masterView);
        masterView.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT));

        tv_title = (TextView) masterView.findViewById(R.id.mLayout_title_tv);

    }

}
