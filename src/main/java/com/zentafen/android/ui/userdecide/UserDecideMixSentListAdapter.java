/*
 * Binds UserDecideData rows to list items showing a vehicle image, a brand and name, a five-star
 * score, price lines and a recent-accepted count. Taps on a row's button are reported to
 * UserDecideCallBack with that row's position. Views are recycled through a ViewHolder tagged on
 * the row and a SubHolder tagged on the star layout. Which price fields appear depends on the
 * product type, which each bind reads from the PriceEntryData singleton.
 */
package com.zentafen.android.ui.userdecide;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.model.PriceEntry;
import com.zentafen.android.model.ProductType;
import com.zentafen.android.ui.voice.userdecide.UserDecideCallBack;
import com.zentafen.android.ui.voice.userdecide.UserDecideData;

import java.util.ArrayList;

public class UserDecideMixSentListAdapter extends BaseAdapter {

    /**
     * Replaced wholesale by the constructor and setList; the adapter keeps the caller's list
     * instead of copying it.
     */
    private ArrayList<UserDecideData> list = new ArrayList<UserDecideData>();
    private LayoutInflater inflater;
    private UserDecideCallBack callback;

    public UserDecideMixSentListAdapter(Context context, ArrayList<UserDecideData> list, UserDecideCallBack callback) {
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.list = list;
        this.callback = callback;
    }

    /**
     * Swaps in a new list and notifies the view so the visible rows are rebound.
     */
    public void setList(ArrayList<UserDecideData> list) {
        this.list = list;
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return this.list.size();
    }

    @Override
    public Object getItem(int idx) {
        return this.list.get(idx);
    }

    @Override
    public long getItemId(int idx) {
        return idx;
    }

    /**
     * Inflates a new row or reuses a recycled one, then rebinds its fields for this position.
     */
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        SubHolder subHolder = null;

        // A fresh row caches its child views in holders, and the star images are looked up inside
        // the rating layout.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.user_decide_mix_sentcar_list_item, parent, false);
            holder = new ViewHolder();
            subHolder = new SubHolder();

            holder.chexingImg = (ImageView) convertView.findViewById(R.id.mix_sentcar_chexing_img);
            holder.siji_img_pingfen = (LinearLayout) convertView.findViewById(R.id.mix_sentcar_siji_img_xingji);
            holder.chexingText = (TextView) convertView.findViewById(R.id.mix_sentcar_chexing_name);
            holder.sijiText = (TextView) convertView.findViewById(R.id.mix_sentcar_siji_name);
            holder.lowestPriceText = (TextView) convertView.findViewById(R.id.mix_sentcar_lowest_price);
            holder.kmTimePrice = (TextView) convertView.findViewById(R.id.mix_sentcar_km_time_price);
            holder.mixSentcarReceived = (TextView) convertView.findViewById(R.id.mix_sentcar_received);
            holder.btnSubmit = (Button) convertView.findViewById(R.id.mix_sentcar_btn_user_decide_submit);

            subHolder.img_xing1 = (ImageView) holder.siji_img_pingfen.findViewById(R.id.mix_sentcar_img_xing_001);
            subHolder.img_xing2 = (ImageView) holder.siji_img_pingfen.findViewById(R.id.mix_sentcar_img_xing_002);
            subHolder.img_xing3 = (ImageView) holder.siji_img_pingfen.findViewById(R.id.mix_sentcar_img_xing_003);
            subHolder.img_xing4 = (ImageView) holder.siji_img_pingfen.findViewById(R.id.mix_sentcar_img_xing_004);
            subHolder.img_xing5 = (ImageView) holder.siji_img_pingfen.findViewById(R.id.mix_sentcar_img_xing_005);

            // The SubHolder rides on the rating layout's tag, so a recycled row can recover it
            // through its ViewHolder.
            holder.siji_img_pingfen.setTag(subHolder);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
            subHolder = (SubHolder) holder.siji_img_pingfen.getTag();
        }

        // A new listener is attached on each bind because a recycled row may now show a different
        // position.
        holder.btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                callback.onClickItemButton(position);
            }
        });

        final UserDecideData data = list.get(position);

        // 车型图片
        holder.chexingImg.setBackgroundResource(data.getChexingImg());

        // 车型、司机名称
        holder.chexingText.setText(data.getBrand());
        holder.sijiText.setText(data.getName());

        // 评分
        SubHolder finalSubHolder = subHolder;
        // The star count follows the score: 5 or more fills all five, 3 takes the score > 2 branch
        // and fills the first three, and 0 or less leaves all five empty.
        int score = data.getScore();
        if (score > 4) {
            finalSubHolder.img_xing1.setBackgroundResource(R.drawable.star_press);
            finalSubHolder.img_xing2.setBackgroundResource(R.drawable.star_press);
            finalSubHolder.img_xing3.setBackgroundResource(R.drawable.star_press);
            finalSubHolder.img_xing4.setBackgroundResource(R.drawable.star_press);
            finalSubHolder.img_xing5.setBackgroundResource(R.drawable.star_press);

        } else if (score > 3) {
            finalSubHolder.img_xing1.setBackgroundResource(R.drawable.star_press);
            finalSubHolder.img_xing2.setBackgroundResource(R.drawable.star_press);
            finalSubHolder.img_xing3.setBackgroundResource(R.drawable.star_press);
            finalSubHolder.img_xing4.setBackgroundResource(R.drawable.star_press);
            finalSubHolder.img_xing5.setBackgroundResource(R.drawable.star_normal);
        } else if (score > 2) {
            finalSubHolder.img_xing1.setBackgroundResource(R.drawable.star_press);
            finalSubHolder.img_xing2.setBackgroundResource(R.drawable.star_press);
            finalSubHolder.img_xing3.setBackgroundResource(R.drawable.star_press);
            finalSubHolder.img_xing4.setBackgroundResource(R.drawable.star_normal);
            finalSubHolder.img_xing5.setBackgroundResource(R.drawable.star_normal);
        } else if (score > 1) {
            finalSubHolder.img_xing1.setBackgroundResource(R.drawable.star_press);
            finalSubHolder.img_xing2.setBackgroundResource(R.drawable.star_press);
            finalSubHolder.img_xing3.setBackgroundResource(R.drawable.star_normal);
            finalSubHolder.img_xing4.setBackgroundResource(R.drawable.star_normal);
            finalSubHolder.img_xing5.setBackgroundResource(R.drawable.star_normal);
        } else if (score > 0) {
            finalSubHolder.img_xing1.setBackgroundResource(R.drawable.star_press);
            finalSubHolder.img_xing2.setBackgroundResource(R.drawable.star_normal);
            finalSubHolder.img_xing3.setBackgroundResource(R.drawable.star_normal);
            finalSubHolder.img_xing4.setBackgroundResource(R.drawable.star_normal);
            finalSubHolder.img_xing5.setBackgroundResource(R.drawable.star_normal);
        } else {
            finalSubHolder.img_xing1.setBackgroundResource(R.drawable.star_normal);
            finalSubHolder.img_xing2.setBackgroundResource(R.drawable.star_normal);
            finalSubHolder.img_xing3.setBackgroundResource(R.drawable.star_normal);
            finalSubHolder.img_xing4.setBackgroundResource(R.drawable.star_normal);
            finalSubHolder.img_xing5.setBackgroundResource(R.drawable.star_normal);
        }

        // An is_served of 1 picks the alternate button background, and any other value picks the
        // default one.
        if (data.getIs_served() == 1) {
            holder.btnSubmit.setBackgroundResource(R.drawable.xml_btn_decide_list_right_is_served);
        } else {
            holder.btnSubmit.setBackgroundResource(R.drawable.xml_btn_decide_list_right);
        }

        // The base price uses the larger 1.6 proportion; the per-kilometre and time rates keep
        // normal size.
        PriceEntry priceEntry = data.getCarInfoPrice();
        // 价钱字号比例
        float textSizePrice = 1.6f;
        float textSizePriceKm = 1.0f;
        float textSizePriceTime = 1.0f;

        SpannableStringBuilder spannBuilder = new SpannableStringBuilder();
        // Read from the shared singleton on every bind, and getValue is called on the result
        // directly.
        ProductType productType = PriceEntryData.getInstance().getProductType();
        // For value 4 the minimum charge and the per-kilometre and time rates are shown, with the
        // kilometre fee divided by 100 and the time fee by 50. For values other than 4, 2 and 3,
        // neither price view is set in this call.
        if (productType.getValue() == 4) {
            spannBuilder.clear();
            spannBuilder.append(StringStyleUtil.getSpannableString(priceEntry.getLowestPrice() + "", textSizePrice, Color.RED));
            spannBuilder.append("元(最低消费)");
            holder.lowestPriceText.setText(spannBuilder);

            spannBuilder.clear();
            spannBuilder.append(StringStyleUtil.getSpannableString(priceEntry.getFeePerKilometer() / 100 + "", textSizePriceKm, Color.RED));
            spannBuilder.append("元/公里 + ");
            spannBuilder.append(StringStyleUtil.getSpannableString(priceEntry.getFee_per_granularity() / 50 + "", textSizePriceTime, Color.RED));
            spannBuilder.append("元/小时");
            holder.kmTimePrice.setText(spannBuilder);
            spannBuilder.clear();
        } else if (productType.getValue() == 2) {
            spannBuilder.clear();
            spannBuilder.append(StringStyleUtil.getSpannableString(priceEntry.getLowestAirportFee() + "", textSizePrice, Color.RED));
            spannBuilder.append("元(含");
            spannBuilder.append(priceEntry.getLowest_airport_time_length() / 3600 + "");
            spannBuilder.append("小时");
            spannBuilder.append(priceEntry.getLowest_airport_distance() / 1000 + "");
            spannBuilder.append("公里)");
            holder.lowestPriceText.setText(spannBuilder);

            spannBuilder.clear();
            spannBuilder.append("超里程:");
            spannBuilder.append(StringStyleUtil.getSpannableString(priceEntry.getFd_fee_per_kilometer() / 100 + "", textSizePriceKm, Color.RED));
            spannBuilder.append("元/公里 + 超时:");
            spannBuilder.append(StringStyleUtil.getSpannableString(priceEntry.getFd_fee_per_hour() / 200 + "", textSizePriceTime, Color.RED));
            spannBuilder.append("元/半小时");
            holder.kmTimePrice.setText(spannBuilder);
            spannBuilder.clear();

        } else if (productType.getValue() == 3) {
            spannBuilder.clear();
            spannBuilder.append(StringStyleUtil.getSpannableString(priceEntry.getLowestToAirportFee() + "", textSizePrice, Color.RED));
            spannBuilder.append("元(含");
            spannBuilder.append(priceEntry.getLowest_to_airport_time_length() / 3600 + "");
            spannBuilder.append("小时");
            spannBuilder.append(priceEntry.getLowest_to_airport_distance() / 1000 + "");
            spannBuilder.append("公里)");
            holder.lowestPriceText.setText(spannBuilder);

            spannBuilder.clear();
            spannBuilder.append("超里程:");
            spannBuilder.append(StringStyleUtil.getSpannableString(priceEntry.getFd_fee_per_kilometer() / 100 + "", textSizePriceKm, Color.RED));
            spannBuilder.append("元/公里 + 超时:");
            spannBuilder.append(StringStyleUtil.getSpannableString(priceEntry.getFd_fee_per_hour() / 200 + "", textSizePriceTime, Color.RED));
            spannBuilder.append("元/半小时");
            holder.kmTimePrice.setText(spannBuilder);
            spannBuilder.clear();
        }

        //最近司机接单次数
        int recently_receive = data.getRecent_accepted_count();

        // The same builder carries every line of the row, so it is cleared before each use.
        spannBuilder.clear();
        spannBuilder.append("最近接单 ");
        spannBuilder.append(StringStyleUtil.getSpannableString(recently_receive + "", 1.0f, Color.RED));
        spannBuilder.append(" 次");
        holder.mixSentcarReceived.setText(spannBuilder);

        return convertView;
    }

    /**
     * Caches a row's child views so recycled rows skip findViewById.
     */
    static class ViewHolder {
        public ImageView chexingImg;
        public LinearLayout siji_img_pingfen;
        public TextView chexingText;
        public TextView sijiText;
        public TextView lowestPriceText;
        public TextView kmTimePrice;
        public TextView mixSentcarReceived;
        public Button btnSubmit;
    }

    /**
     * The five star images inside the rating layout, first to fifth.
     */
    static class SubHolder {
        public ImageView img_xing1;
        public ImageView img_xing2;
        public ImageView img_xing3;
        public ImageView img_xing4;
        public ImageView img_xing5;
    }

}
