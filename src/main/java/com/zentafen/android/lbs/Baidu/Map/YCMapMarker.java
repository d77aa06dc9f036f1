/*
 * Builds a map marker view in code. It is a vertical column with a bubble on top and a car icon
 * below; the bubble holds a row with a car-type label, brand text and a collect icon. Each
 * constructor sets up the column, then initView builds the children and applies the current style.
 * Callers then fill in the texts, show or hide the collect icon, and switch the bubble between its
 * white and black styles.
 */
package com.zentafen.android.lbs.Baidu.Map;

import android.content.Context;
import android.graphics.Canvas;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentafen.android.lbs.R;

/**
 * <p/>
 * 自定义首页Marker
 */
public class YCMapMarker extends LinearLayout {
    /**
     * initView builds every child with this field, so each constructor must assign it before
     * calling initView.
     */
    private Context context;
    private ImageView iconCar, imgCollect;
    private LinearLayout layoutPop, layoutCarType;
    private TextView tvCarType, tvCarBrand;
    /**
     * Field initialisers run before the constructor bodies, so the style is already white when
     * initView ends with setPopStyle(style).
     */
    private int style = POP_STYLE_WHITE;

    /**
     * These are the only two codes setPopStyle accepts; any other int is ignored.
     */
    public static final int POP_STYLE_WHITE = 0x20;
    public static final int POP_STYLE_BLACK = 0x21;

    public YCMapMarker(Context context) {
        super(context);
        this.context = context;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        initView();
    }

    public YCMapMarker(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        initView();
    }

    public YCMapMarker(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        initView();
    }

    /**
     * The bubble is added before the car icon, so it sits above the icon in the vertical column.
     * Every view that setPopStyle touches is created here before that call.
     */
    private void initView() {
        layoutPop = new LinearLayout(context);
        layoutPop.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        layoutPop.setOrientation(LinearLayout.VERTICAL);
        layoutPop.setGravity(Gravity.CENTER);

        layoutCarType = new LinearLayout(context);
        layoutCarType.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        layoutCarType.setOrientation(LinearLayout.HORIZONTAL);
        layoutCarType.setGravity(Gravity.CENTER_VERTICAL);

        tvCarType = new TextView(context);
        LinearLayout.LayoutParams carTypeParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        tvCarType.setLayoutParams(carTypeParams);
        tvCarType.setBackgroundResource(R.drawable.cartype);
        tvCarType.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        layoutCarType.addView(tvCarType);
        tvCarBrand = new TextView(context);
        LinearLayout.LayoutParams carBrandParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // These margins are raw pixels and separate the brand text from the label and the collect
        // icon.
        carBrandParams.setMargins(5, 0, 5, 0);
        tvCarBrand.setLayoutParams(carBrandParams);
        layoutCarType.addView(tvCarBrand);
        imgCollect = new ImageView(context);
        imgCollect.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        imgCollect.setImageResource(R.drawable.icon_collected);
        layoutCarType.addView(imgCollect);
        layoutPop.addView(layoutCarType);

        iconCar = new ImageView(context);
        iconCar.setLayoutParams(new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        iconCar.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_map_car));
        addView(layoutPop);
        addView(iconCar);

        setPopStyle(style);
    }

    public void setPopStyle(int style) {
        // For example, setPopStyle(0x22) returns at once and keeps the earlier style and colours.
        // 0x21 passes and switches to the black bubble.
        if (style != POP_STYLE_WHITE && style != POP_STYLE_BLACK) return;

        this.style = style;
        // The dark bubble gets white text and the white bubble gets dark text, and the type label
        // also swaps its background.
        boolean isWhite = style == POP_STYLE_WHITE ? true : false;
        layoutPop.setBackgroundResource(isWhite ? R.drawable.img_map_pop_white : R.drawable.img_map_pop_black);
        tvCarBrand.setTextColor(getResources().getColor(isWhite ? R.color.cor_222222 : R.color.cor_ffffff));
        tvCarType.setTextColor(getResources().getColor(isWhite ? R.color.cor_222222 : R.color.cor_ffffff));
        tvCarType.setBackgroundResource(isWhite ? R.drawable.cartype : R.drawable.cartype_black);
    }

    public void setCarTypeIcon(String carType) {
        // Null or empty text is ignored and the old text stays, so this setter cannot clear the
        // label.
        if (!TextUtils.isEmpty(carType)) {
            tvCarType.setText(carType);
        }
    }

    public void setCarBrand(String carBrand) {
        if (!TextUtils.isEmpty(carBrand)) {
            tvCarBrand.setText(carBrand);
        }
    }

    public void showCollectImage(boolean isCollected) {
        // GONE takes the icon out of layout, so the row shrinks rather than leaving a gap.
        imgCollect.setVisibility(isCollected ? VISIBLE : GONE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The children are built once by the constructors; drawing keeps them, so the texts,
        // collect visibility and style stay as set.
        if (layoutPop == null) {
            // The old children are removed first so that rebuilding does not add a second bubble
            // and icon.
            removeAllViews();
            initView();
        }
    }

}
