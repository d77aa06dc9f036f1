/*
 * A settings row that builds its own children in code: a thin top divider, a title under it, a
 * right-hand arrow as tall as the title, and an optional grey value text between title and arrow.
 * XML attributes from the setting_item_ly styleable supply the title, the value text and whether
 * the divider is inset. The children point at each other through the fixed ids set here, and
 * RelativeLayout resolves those rules when it lays out the row. addContentView can also be called
 * from outside to set or change the value text later.
 */
package com.zentafen.android.my.more;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.my.R;

public class SettingItemView extends RelativeLayout {
    /**
     * Fixed ids that let the RelativeLayout rules of other children refer to the title, the arrow
     * and the divider; they must stay different from each other within this row.
     */
    private static final int TITLE_ID=2322242;
    private static final int ARROW_ID=2323445;
    private static final int TOP_DIVIDE_ID=232323;
    /**
     * The divideShow value that insets the divider by LEFT_PADDING_DP; any other value read from
     * the attribute makes the line span the full width.
     */
    private static final int DIVIDE_SHOW_PADDING=1;
    private static final int LEFT_PADDING_DP=16;
    private static final int TEXT_PADDING_DP=15;
    private TextView contentView;
    private Context context;
    private String titleText;
    private String contentText;
    /**
     * Defaults to the inset style, so a row created in code without attributes gets an inset
     * divider.
     */
    private int divideShow=DIVIDE_SHOW_PADDING;
    public SettingItemView(Context context) {
        super(context);
        initView(context,null);
    }

    public SettingItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context,attrs);
    }

    public SettingItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context,attrs);
    }

    /**
     * Attributes are read before any child is added, because addTopDivide and addTitile use
     * divideShow and titleText. With null attributes, the title shows as empty text and no value
     * view is created.
     */
    private void initView(Context context,AttributeSet attributeSet){
        setBackgroundResource(R.drawable.myinfo_item_selector);
        this.context=context;
        if(attributeSet!=null){
           TypedArray typedArray= context.obtainStyledAttributes(attributeSet,R.styleable.setting_item_ly);
            divideShow= typedArray.getInteger(R.styleable.setting_item_ly_divide_left_padding_show,DIVIDE_SHOW_PADDING);
            titleText= typedArray.getString(R.styleable.setting_item_ly_title_text);
             contentText= typedArray.getString(R.styleable.setting_item_ly_content_text);
            // The TypedArray is recycled once all three values have been copied out.
            typedArray.recycle();
        }
        addTopDivide();
        addTitile();
        addArrow();
        // The value view is only created for non-empty text; a later addContentView call creates
        // it on demand.
        if(!TextUtils.isEmpty(contentText)) {
            addContentView(contentText);
        }

    }
    private void addTopDivide(){
        View divide = new View(context);
        divide.setId(TOP_DIVIDE_ID);
        divide.setBackgroundColor(context.getResources().getColor(R.color.cor_e1e1e1));
        // The line is 0.5dp tall, converted to pixels by UIUtils.dip2px.
        RelativeLayout.LayoutParams params=new LayoutParams(LayoutParams.MATCH_PARENT, UIUtils.dip2px(context,0.5f));
        // For example, divideShow of 1 gives a 16dp left margin, while 0 gives a full-width line.
        params.leftMargin= divideShow==DIVIDE_SHOW_PADDING ? UIUtils.dip2px(context,LEFT_PADDING_DP):0;//margin左边距
        addView(divide,params);

    }

    private void addTitile(){
        TextView title=new TextView(context);
        title.setGravity(Gravity.LEFT|Gravity.CENTER_VERTICAL);
        title.setText(TextUtils.isEmpty(titleText)? "" : titleText);
        // The padding is 16dp left, 15dp top and bottom, and 5dp right. The vertical padding sets
        // the row height, because the arrow and the value view align to the title's top and
        // bottom.
        title.setPadding(UIUtils.dip2px(context,16f),UIUtils.dip2px(context,15f),UIUtils.dip2px(context,5f),UIUtils.dip2px(context,15f)) ; //padding
        title.setTextColor(context.getResources().getColor(R.color.cor_323232));
        title.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
        title.setId(TITLE_ID);
        LayoutParams layoutParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        // The title sits below the divider so the 0.5dp line is never drawn over the text.
        layoutParams.addRule(RelativeLayout.BELOW,TOP_DIVIDE_ID);
        addView(title,layoutParams);

    }
    private void addArrow(){
        ImageView view=new ImageView(context);
        view.setScaleType(ImageView.ScaleType.CENTER);
        view.setImageResource(R.drawable.my_right_arrow);
        view.setId(ARROW_ID);

        LayoutParams layoutParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin= UIUtils.dip2px(context,16f);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // Aligning to both the top and the bottom of the title stretches the arrow's box to the
        // title's height. CENTER scaling then centres the icon vertically in the row.
        layoutParams.addRule(RelativeLayout.ALIGN_TOP,TITLE_ID);
        layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,TITLE_ID);
        addView(view,layoutParams);

    }

    /**
     * The first call creates and adds the TextView. Later calls only replace its text, so repeated
     * calls never add a second view.
     */
    public void addContentView(String text){
            if (contentView==null){
                contentView = new TextView(context);
                contentView.setTextColor(context.getResources().getColor(R.color.cor_888888));
                contentView.setTextSize(TypedValue.COMPLEX_UNIT_DIP,13);
                contentView.setGravity(Gravity.RIGHT|Gravity.CENTER_VERTICAL);
                contentView.setPadding(0,0, UIUtils.dip2px(context,5f),0);
                LayoutParams layoutParams=new LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
                // The value view spans the gap between title and arrow, and its right gravity
                // pushes the text against the arrow. Its top and bottom are aligned to the title
                // so both texts share one vertical centre.
                layoutParams.addRule(RelativeLayout.LEFT_OF,ARROW_ID);
                layoutParams.addRule(RelativeLayout.RIGHT_OF,TITLE_ID);
                layoutParams.addRule(RelativeLayout.ALIGN_BOTTOM,TITLE_ID);
                layoutParams.addRule(RelativeLayout.ALIGN_TOP,TITLE_ID);
                addView(contentView,layoutParams);
            }
            contentView.setText(text);

    }
}
