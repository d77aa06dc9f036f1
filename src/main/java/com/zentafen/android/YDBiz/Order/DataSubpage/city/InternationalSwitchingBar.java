/*
 * A horizontal two-button bar that switches between a domestic mode and a foreign mode. On
 * construction it picks the starting mode from the country of the city currently shown on the map.
 * It then builds two equal-width transparent buttons and marks the active one as selected and
 * bold. Each click stores the new mode in internationalType, restyles both buttons through
 * initStatus and then tells the optional listener. Callers can read the current mode at any time
 * through isForeign.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.city;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.R;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;

/**
 * 国际切换栏
 */
public class InternationalSwitchingBar extends LinearLayout implements View.OnClickListener{
    private Context context;
    private Button btn_switchingbar_domestic;
    private Button btn_switchingbar_foreign;
    /**
     * Starts as DOMESTIC, but init overwrites it from the map location before the buttons are
     * first styled.
     */
    private InternationalType internationalType=InternationalType.DOMESTIC;
    private InternationalSwitchingBarListener internationalSwitchingBarListener;
    public enum InternationalType {
        DOMESTIC,FOREIGN
    }
    /**
     * Callbacks fire after the mode is stored and the buttons are restyled. They fire on every
     * tap, even if the tapped button was already active.
     */
    public interface InternationalSwitchingBarListener{

        void onDomesticSwitched();

        void onForeignSwitched();
    }
    public boolean isForeign(){
        return InternationalType.FOREIGN==internationalType;
    }
    public InternationalSwitchingBar(Context context) {
        super(context);
        init(context);
    }

    public InternationalSwitchingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public InternationalSwitchingBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }


    public void setOnInternationalSwitchingBarListener(InternationalSwitchingBarListener internationalSwitchingBarListener) {
        this.internationalSwitchingBarListener = internationalSwitchingBarListener;
    }

    /**
     * initData must run before initStatus, because initStatus reads internationalType. The
     * domestic button is added first, so it comes before the foreign button in the layout.
     */
    private void init(Context context) {
        this.context=context;
        initData();
        btn_switchingbar_domestic = initTextView(context);
        btn_switchingbar_domestic.setText(R.string.txt_domestic);
        btn_switchingbar_domestic.setOnClickListener(this);
        btn_switchingbar_foreign = initTextView(context);
        btn_switchingbar_foreign.setText(R.string.txt_foreign);
        btn_switchingbar_foreign.setOnClickListener(this);
        initStatus();
    }

    /**
     * Builds and styles a Button rather than a TextView, then adds it to this layout and returns
     * it. Width 0 with weight 1 makes the two buttons share the width equally.
     */
    private Button initTextView(Context context) {
        Button button=new Button(context);
        button.setBackgroundColor(Color.TRANSPARENT);
        button.setSingleLine(true);
        button.setGravity(Gravity.CENTER);
        button.setTextSize(TypedValue.COMPLEX_UNIT_SP,14);
        // A colour state list, so the text colour can follow the selected state that initStatus
        // sets.
        ColorStateList colorStateList = context.getResources().getColorStateList(R.color.international_switch_bar_text_selector);
        button.
                setTextColor(colorStateList);
        button.setPadding(0, UIUtils.dip2px(context,8),0,0);
        // The underline gets explicit bounds of 28dp by 2dp because setCompoundDrawables draws
        // with the bounds already set, unlike setCompoundDrawablesWithIntrinsicBounds.
        Drawable drawable=context.getResources().getDrawable(R.drawable.shap_underline_international_switch);
        drawable.setBounds(0,0,UIUtils.dip2px(context,28),UIUtils.dip2px(context,2));
        button.setCompoundDrawables(null,null,null,drawable);
        button.setCompoundDrawablePadding(UIUtils.dip2px(context,6));
        LinearLayout.LayoutParams layoutParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        layoutParams.weight=1;
        addView(button,layoutParams);
        return button;
    }

    /**
     * A country code counts as foreign only when it is non-empty and not CN, HK or TW. For
     * example, "JP" gives FOREIGN, while "HK" or an empty code gives DOMESTIC.
     */
    private void initData() {
        String country = MapCurrentInfo.getInstance().getCurrentShowCity().getPoi().getRegion().country;
        boolean isForegin=!TextUtils.isEmpty(country)&&!("CN".equals(country)||"HK".equals(country)||"TW".equals(country));
        this.internationalType= isForegin?InternationalType.FOREIGN:InternationalType.DOMESTIC;
    }

    @Override
    public void onClick(View v) {
        // Reports the click to the analytics agent first; the mode handling below runs regardless.
        VdsAgent.onClick(this, v);
        if (v!=null&&v.equals(btn_switchingbar_domestic)){
            internationalType=InternationalType.DOMESTIC;
            initStatus();
            if (internationalSwitchingBarListener!=null){
                internationalSwitchingBarListener.onDomesticSwitched();
            }
        }else  if (v!=null&&v.equals(btn_switchingbar_foreign)){
            internationalType=InternationalType.FOREIGN;
            initStatus();
            if (internationalSwitchingBarListener!=null){
                internationalSwitchingBarListener.onForeignSwitched();
            }
        }
    }

    /**
     * Both the selected state and the bold typeface mirror internationalType, so exactly one
     * button looks active at a time.
     */
    private void initStatus() {
        btn_switchingbar_domestic.setSelected(InternationalType.DOMESTIC==internationalType);
        btn_switchingbar_domestic.setTypeface(Typeface.defaultFromStyle(InternationalType.DOMESTIC== internationalType?Typeface.BOLD:Typeface.NORMAL));
        btn_switchingbar_foreign.setSelected(InternationalType.FOREIGN==internationalType);
        btn_switchingbar_foreign.setTypeface(Typeface.defaultFromStyle(InternationalType.FOREIGN== internationalType?Typeface.BOLD:Typeface.NORMAL));
    }

}
