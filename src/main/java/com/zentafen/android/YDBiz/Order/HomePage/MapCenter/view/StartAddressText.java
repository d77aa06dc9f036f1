/*
 * Renders a recommended pickup point's name as outlined label text and builds the YCMarker that
 * carries this view. bindData sets the label, places the icon on the left or right side, and
 * creates the marker with an anchor on that same side. onDraw draws the text twice, first as a
 * thick stroke in the outer color and then as a fill in the inner color, which gives inner-colored
 * text with an outer-colored rim.
 */
package com.zentafen.android.YDBiz.Order.HomePage.MapCenter.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;
import com.zentafen.android.R;
import com.zentafen.android.apilib.entity.Geo.YDLocationExtraInfoiEntity;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.lbs.Entity.YCCoordType;
import com.zentafen.android.lbs.Entity.YCLatLng;
import com.zentafen.android.lbs.Entity.YCLatLngPoi;
import com.zentafen.android.lbs.Entity.YCMarker;

import java.lang.reflect.Field;

public class StartAddressText extends TextView {

    private YCMarker marker;
    TextPaint m_TextPaint;
    private Context context;
    int mInnerColor, mOuterColor;

    public StartAddressText(Context context, int mInnerColor, int mOuterColor) {
        super(context);
        this.context = context;
        m_TextPaint = this.getPaint();

        this.mInnerColor = mInnerColor;
        this.mOuterColor = mOuterColor;
        initView();
    }

    /**
     * Text is capped at two lines and eight ems wide, with overflow cut by a trailing ellipsis;
     * the padding is in raw pixels.
     */
    public void initView() {
        this.setPadding(2, 2, 2, 2);
        this.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        this.setMaxLines(2);
        this.setMaxEms(8);
        this.setEllipsize(TextUtils.TruncateAt.valueOf("END"));
        this.setGravity(Gravity.CENTER_VERTICAL);
    }

    public void bindData(YDLocationExtraInfoiEntity.DataBean.RecommendStartAddr recommendStartAddr, YCLatLngPoi approachbleLatlngPoi) {
        // Only the first three app starts get the tag prefix; from the fourth start on, the name
        // shows alone.
        if (YDSharePreference.getInstance().getAppStartNum() <= 3) {
            this.setText("[推荐]" + recommendStartAddr.getName());
        } else {
            this.setText(recommendStartAddr.getName());
        }
        if (!recommendStartAddr.isHasRight()) {
            this.setCompoundDrawablesWithIntrinsicBounds(R.drawable.recommand_point, 0, 0, 0);
        } else {
            this.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.recommand_point, 0);
        }
        this.setCompoundDrawablePadding(UIUtils.dip2px(context, 4));
        marker = new YCMarker(recommendStartAddr.getSpotId(), new YCLatLng(recommendStartAddr.getLat(), recommendStartAddr.getLng(), YCCoordType.getYCCoordType(recommendStartAddr.getCoord_type())), this);
        // The info string joins id and name with '@'; for example, id 12 and name Gate give
        // 12@Gate.
        marker.setInfoString(recommendStartAddr.getId() + "@" + recommendStartAddr.getName());
        // The anchor's x sits on the icon's side: 0.035 near the left edge or 0.965 near the
        // right. The y value stays 0.57 either way.
        if (!recommendStartAddr.isHasRight()) {
            marker.setAnchor(0.035f, 0.57f);
        } else {
            marker.setAnchor(0.965f, 0.57f);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Outline pass: outer color, a 5-pixel stroke and fake bold. Shadows are cleared in both
        // passes so neither pass adds one.
        setTextColorUseReflection(mOuterColor);
        m_TextPaint.setStrokeWidth(5);
        m_TextPaint.setStyle(Paint.Style.STROKE);
        m_TextPaint.setFakeBoldText(true);
        m_TextPaint.setShadowLayer(0, 0, 0, 0);
        super.onDraw(canvas);
        // The fill pass in the inner color is drawn on top of the stroke, so swapping the two
        // passes would bury the fill under the outline.
        setTextColorUseReflection(mInnerColor);
        m_TextPaint.setStrokeWidth(0);
        m_TextPaint.setFakeBoldText(true);
        m_TextPaint.setStyle(Paint.Style.FILL);
        m_TextPaint.setShadowLayer(0, 0, 0, 0);
        super.onDraw(canvas);
    }

    /**
     * TextView's own drawing copies its current text color into the paint, so the private field is
     * written by reflection as well as the paint. If the field lookup or write fails, the stack
     * trace is printed and only the paint color changes.
     */
    private void setTextColorUseReflection(int color) {
        Field textColorField;
        try {
            textColorField = TextView.class.getDeclaredField("mCurTextColor");
            textColorField.setAccessible(true);
            textColorField.set(this, color);
            textColorField.setAccessible(false);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
        m_TextPaint.setColor(color);
    }

    public YCMarker getMarker() {
        return marker;
    }

    public void setMarker(YCMarker marker) {
        this.marker = marker;
    }

}
