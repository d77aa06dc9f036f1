package com.zentafen.android.my.utils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.my.R;

/**
 * One row of the my and wallet pages: an optional icon, a name on the left, a value and an arrow
 * on the right, and a red point for news; plus the dividers and groups the rows sit in.
 */
public class LabelLine {

    private final View contentView;
    private final TextView tvKey;
    private final TextView tvValue;
    private final View point;

    private LabelLine(Context context, int iconRes, String key, String value, View.OnClickListener listener) {
        contentView = LayoutInflater.from(context).inflate(R.layout.item_label_line_my, null);
        contentView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                UIUtils.dip2px(context, 50)));
        ImageView icon = (ImageView) contentView.findViewById(R.id.iv_label_icon);
        if (iconRes != 0) {
            icon.setImageResource(iconRes);
            icon.setVisibility(View.VISIBLE);
        }
        tvKey = (TextView) contentView.findViewById(R.id.tv_label_key);
        tvValue = (TextView) contentView.findViewById(R.id.tv_label_value);
        point = contentView.findViewById(R.id.iv_label_point);
        tvKey.setText(key);
        tvValue.setText(value);
        setOnClickListener(listener);
    }

    public static LabelLine newInstance(Context context, String key, String value, View.OnClickListener listener) {
        return new LabelLine(context, 0, key, value, listener);
    }

    public static LabelLine newInstance(Context context, int iconRes, String key, String value, View.OnClickListener listener) {
        return new LabelLine(context, iconRes, key, value, listener);
    }

    /** A full-width divider. */
    public static View createDivideLine(Context context) {
        View line = new View(context);
        line.setBackgroundColor(context.getResources().getColor(R.color.cor_e5e5e5));
        line.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        return line;
    }

    public static View createWalletDivideLine(Context context) {
        return createWalletDivideLine(context, false);
    }

    /** A divider of the wallet list; indented ones start where the row text does. */
    public static View createWalletDivideLine(Context context, boolean indented) {
        View line = createDivideLine(context);
        if (indented) {
            ((LinearLayout.LayoutParams) line.getLayoutParams()).leftMargin = UIUtils.dip2px(context, 15);
        }
        return line;
    }

    /** A vertical group of rows on white, laid out in a LinearLayout. */
    public static LinearLayout createLabelGroup(Context context) {
        LinearLayout group = new LinearLayout(context);
        group.setOrientation(LinearLayout.VERTICAL);
        group.setBackgroundColor(Color.WHITE);
        group.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT));
        return group;
    }

    public View getContentView() {
        return contentView;
    }

    public void setVisibility(int visibility) {
        contentView.setVisibility(visibility);
    }

    public void setVisiblePoint(int visibility) {
        point.setVisibility(visibility);
    }

    public void setTextKey(String key) {
        tvKey.setText(key);
    }

    public void setTextValue(String value) {
        tvValue.setText(value);
    }

    /** Colour of the value as "#rrggbb"; an empty or unreadable one keeps the default. */
    public LabelLine setTextColorValue(String color) {
        if (!TextUtils.isEmpty(color)) {
            try {
                tvValue.setTextColor(Color.parseColor(color));
            } catch (IllegalArgumentException e) {
                // keeps the default colour
            }
        }
        return this;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        contentView.setOnClickListener(listener);
    }
}
