/*
 * Shows history passengers, each row with a name, a phone number and a right-side area whose click
 * is reported through IOnItemRightClickListener with the row position. Phone numbers containing
 * "-" are reformatted with PhoneUtils for the current user's country, and element [1] of the
 * result is displayed. The adapter keeps the list reference it was given, so the owner's edits
 * appear after notifyDataSetChanged.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.passenger.Presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.R;
import com.zentafen.android.apilib.entity.user.entity.PassengerEntity;
import com.zentafen.android.commonutils.Utils.PhoneUtils;
import com.zentafen.android.my.utils.UserCenter;

import java.util.ArrayList;

public class NewHistoryPassengerAdapter extends BaseAdapter
{
    private ArrayList<PassengerEntity> passengerEntities;
    private Context mContext;

    public NewHistoryPassengerAdapter(ArrayList<PassengerEntity> passengerEntityArrayList, IOnItemRightClickListener listener, Context context)
    {
        this.mListener      = listener;
        this.passengerEntities = passengerEntityArrayList;
        this.mContext          = context;
    }

    @Override
    public int getCount()
    {
        // The list passed to the constructor must not be null, because the size is read without a
        // check.
        return passengerEntities.size();
    }

    @Override
    public Object getItem(int i)
    {
        return passengerEntities.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }


    /**
     * Public and may be null; clicks on the right-side area are then ignored.
     */
    public IOnItemRightClickListener mListener = null;
    public interface IOnItemRightClickListener
    {
        void onRightClick(int position);

    }



    @Override
    public View getView(final int position, View convertView, ViewGroup parent)
    {
        ViewHoler viewHoler = null;
        if (convertView != null) {
            viewHoler = (ViewHoler) convertView.getTag();
        } else {
            viewHoler = new ViewHoler();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.history_passenger_new_item, parent , false);
            viewHoler.tv_passenger_name = (TextView) convertView.findViewById(R.id.tv_passenger_name);
            viewHoler.tv_passenger_phone = (TextView) convertView.findViewById(R.id.tv_passenger_phone);
            viewHoler.ll_item_right_txt = (LinearLayout) convertView.findViewById(R.id.ll_item_right_txt);
            convertView.setTag(viewHoler);
        }

        // A new listener is attached on every bind, recycled rows included, so the captured
        // position always matches the row now shown; keeping the listener from an earlier bind
        // would report an old position.
        viewHoler.ll_item_right_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if(mListener != null){
                    mListener.onRightClick(position);
                }
            }
        });

        PassengerEntity passengerEntity = passengerEntities.get(position);
        viewHoler.tv_passenger_name.setText(passengerEntity.passenger_name);
        // Only numbers containing "-" are reformatted; anything else, including an empty value, is
        // shown as stored.
        if (!TextUtils.isEmpty(passengerEntity.passenger_phone) && passengerEntity.passenger_phone.contains("-")) {
            String[] phone = PhoneUtils.formatCountryPhone(UserCenter.getInstance().getCountryShort(), passengerEntity.passenger_phone);
            viewHoler.tv_passenger_phone.setText(phone[1]);
        } else {
            viewHoler.tv_passenger_phone.setText(passengerEntity.passenger_phone);
        }
        return convertView;
    }

    class ViewHoler
    {
        TextView tv_passenger_name;
        TextView tv_passenger_phone;
        LinearLayout ll_item_right_txt;
    }
}
