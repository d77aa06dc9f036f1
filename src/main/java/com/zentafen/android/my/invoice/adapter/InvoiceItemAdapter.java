/*
 * Shows a list of invoice rows. Each row has a left area with title, content and price, and a
 * right area whose width is set from outside. getView fills a row from the InvoiceModel at its
 * position and resets both areas' widths. Tapping the right area posts an OnRightItemClickEvent
 * carrying that position on RxBus. setAmountText makes the price font smaller as the price string
 * gets longer.
 */
package com.zentafen.android.my.invoice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.my.R;
import com.zentafen.android.my.invoice.InvoiceModel;
import com.zentafen.android.my.utils.MyEvent;

import java.util.ArrayList;

public class InvoiceItemAdapter extends BaseAdapter {

    /**
     * Replaced by the constructor's list, which may be null; getCount then reports zero rows.
     */
    private ArrayList<InvoiceModel> invoiceModels = new ArrayList<>();
    private Context mContext;
    /**
     * Width in pixels given to every row's right area; it stays 0 until setRightWidth is called,
     * so rows bound earlier get a zero-width right area.
     */
    private int iRightWidth;

    public InvoiceItemAdapter(Context mContext, ArrayList<InvoiceModel> invoiceModels) {
        this.mContext = mContext;
        this.invoiceModels = invoiceModels;
    }

    public void setRightWidth(int iRightWidth) {
        this.iRightWidth = iRightWidth;
    }


    @Override
    public int getCount() {
        return invoiceModels == null ? 0 : invoiceModels.size();
    }

    @Override
    public Object getItem(int i) {
        return invoiceModels == null ? 0 : invoiceModels.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }


    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // A recycled row that is still scrolled sideways is not reused; a fresh row is inflated so
        // the new item starts unscrolled.
        if (convertView == null || convertView.getScrollX() > 0) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_invoice_list, null);
            viewHolder.item_right = convertView.findViewById(R.id.invoice_item_right);
            viewHolder.item_left = convertView.findViewById(R.id.invoice_item_left);
            viewHolder.item_title = (TextView) convertView
                    .findViewById(R.id.invoice_item_title);
            viewHolder.item_content = (TextView) convertView
                    .findViewById(R.id.invoice_item_content);
            viewHolder.item_price = (TextView) convertView
                    .findViewById(R.id.invoice_item_price);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        // Null models and null fields are shown as empty text, so a reused row never keeps the
        // previous item's values.
        InvoiceModel model = invoiceModels.get(i);
        if (null != model) {
            viewHolder.item_title.setText(model.getTitle() == null ? "" : model.getTitle());
            viewHolder.item_content.setText(model.getContent() == null ? "" : model.getContent());
            setAmountText(viewHolder.item_price, model.getPrice() == null ? "" : model.getPrice());
        } else {
            viewHolder.item_title.setText("");
            viewHolder.item_content.setText("");
            setAmountText(viewHolder.item_price, "");
        }
        // Visibility and widths are set on every bind, so each row starts with the left area
        // filling the row and the right area at iRightWidth.
        viewHolder.item_right.setVisibility(View.VISIBLE);
        // 重置左右的textview的宽度
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        viewHolder.item_left.setLayoutParams(lp1);
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(iRightWidth,
                ViewGroup.LayoutParams.MATCH_PARENT);
        viewHolder.item_right.setLayoutParams(lp2);
        // The listener is replaced on each bind, so the posted event carries the row's current
        // position rather than the position the view was created for.
        viewHolder.item_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                VdsAgent.onClick(this, view);
                //将点击事件发出去
                RxBus.getInstance().send(new MyEvent.OnRightItemClickEvent(i));
            }
        });
        return convertView;
    }

    public static class ViewHolder {
        public TextView item_title;
        public TextView item_content;
        public TextView item_price;
        public View item_right;
        public View item_left;
    }

    /**
     * Font size in dp depends only on length: under 6 characters it stays 16; 6 to 9 give 24 − 1.6
     * × length, truncated (6 → 14.4 → 14, 9 → 9.6 → 9); 10 or more give 8. An empty or null price
     * clears the text and leaves the size unchanged.
     */
    private void setAmountText(TextView mTvFiled, String filedPrice) {
        if (TextUtils.isEmpty(filedPrice)) {
            mTvFiled.setText("");
            return;
        }
        int textSize = 16;

        if (filedPrice.length() >= 6) {
            if (filedPrice.length() > 5 && filedPrice.length() < 10) {
                textSize = (int) (24 - filedPrice.length() * 1.6);
            } else if (filedPrice.length() > 9) {
                textSize = 8;
            }
        }
        mTvFiled.setText(filedPrice);
        mTvFiled.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
    }
}
