/*
 * Base for the trip-end views: it keeps the context and order shared by subclasses and holds the
 * view they build. Subclasses fill mView in createView and return it from getView, since the
 * constructor only stores its arguments. showCostDetails opens the cost detail screen for the
 * stored order. redTextView highlights the leading part of a label.
 */
package com.zentafen.android.YDBiz.Order.OrderEnd.viewutils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.View;
import android.widget.TextView;

import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.Utils.AppCommonUtils;
import com.zentafen.android.YDBiz.Order.OrderEnd.CostDetailActivity;

/**
 * 描述:行程结束部分 基础View
 */

public abstract class ATripEndView implements ITripEndView{

    /**
     * Stays null until a subclass's createView assigns it.
     */
    protected View mView;
    protected Context mContext;
    protected OrderInfo mBorBOrderEntity;
    /**
     * createView is not called here, so each subclass must call it, as BillConfirmView does in its
     * constructor.
     */
    public ATripEndView(Context context, OrderInfo orderInfo){
        mBorBOrderEntity=orderInfo;
        this.mContext=context;
    }
    @Override
    public void showCostDetails() {
        Intent intenth5 = new Intent(mContext,
                CostDetailActivity.class);
        intenth5.putExtra("borderentity_key", mBorBOrderEntity);

        // The url extra is the valuation-instructions url followed by "_" and the car type id. The
        // cast below requires mContext to be an Activity, and request code 18 is what the caller's
        // onActivityResult will receive.
        intenth5.putExtra("url", AppCommonUtils.getValuationInstructionsUrl(mBorBOrderEntity.city, mBorBOrderEntity.productTypeId, mBorBOrderEntity.fixedProductId, mBorBOrderEntity.is_station == 1, mBorBOrderEntity.isAsap) +"_"+ mBorBOrderEntity.carTypeId);
        ((Activity) mContext).startActivityForResult(intenth5, 18);
    }

    /**
     * 将textView中字符串的前一部分字号加大，颜色更换
     * @param textView
     * @param content 需要加大红色的部分
     * @param redpart 接在后面的内容
     */
    public void redTextView(TextView textView, String content, String redpart) {
        SpannableStringBuilder style = new SpannableStringBuilder(content + redpart);
        int startSsb = 0;//计算开始的位置
        // Only the first string gets the spans. For example, content "12.5" and redpart "元" give
        // the range 0 to 4, so "元" keeps the TextView's own style.
        int endSsb = startSsb + content.length();

        //开始变化
        style.setSpan(new ForegroundColorSpan(Color.parseColor("#FF5252")), startSsb, endSsb, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        style.setSpan(new RelativeSizeSpan(1.9f), startSsb, endSsb, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // 在创建 span 对象的时候可以指定它的字体
        style.setSpan(new StyleSpan(Typeface.BOLD), startSsb, endSsb, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        //设置文本
        textView.setText(style);
    }


}
