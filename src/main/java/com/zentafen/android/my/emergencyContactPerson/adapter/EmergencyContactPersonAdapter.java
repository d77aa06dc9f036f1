/*
 * Binds a caller-owned list of emergency contacts to rows that show name and phone, plus a delete
 * area whose width comes from rightWidth. Tapping the delete area calls
 * EmergencyContactPresenter.deleteEmergencyContact with that row's contact id. On success, the
 * entry is removed from the shared list, the rows are redrawn, and a DeleterPersonPhone event is
 * posted on RxBus for other screens. The last row hides its bottom divider.
 */
package com.zentafen.android.my.emergencyContactPerson.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.apilib.entity.user.entity.EmergencyContactEntity;
import com.zentafen.android.commonutils.CommonView.YDProgress;
import com.zentafen.android.commonutils.Utils.RxBus;
import com.zentafen.android.my.R;
import com.zentafen.android.my.emergencyContactPerson.EmergencyContactPresenter;
import com.zentafen.android.my.login.view.LoginToast;

import java.util.List;

public class EmergencyContactPersonAdapter extends BaseAdapter {
    /**
     * The width in pixels given to each row's delete area. It starts at 0, which makes the area
     * zero-wide, so it must be set before rows are bound.
     */
    public int rightWidth = 0;
    private List<EmergencyContactEntity> adapterData;
    private Context mContext;
    private EmergencyContactPresenter mEmergency;

    /**
     * The list is kept by reference, so a removal made here also changes the caller's list.
     */
    public EmergencyContactPersonAdapter(List<EmergencyContactEntity> adapterData, Context mContext) {
        this.adapterData = adapterData;
        this.mContext = mContext;

    }

    public void setRightWidth(int rightWidth) {
        this.rightWidth = rightWidth;
    }

    @Override
    public int getCount() {
        return adapterData.size();
    }

    @Override
    public Object getItem(int position) {

        return adapterData.get(position);
    }

    @Override
    public long getItemId(int position) {

        // The id is simply the row position, so it shifts when an earlier row is deleted.
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A recycled row that is still scrolled sideways (getScrollX() > 0, with its delete area
        // showing) is not reused. A fresh row is inflated so that new data never appears already
        // swiped open.
        if (convertView == null || convertView.getScrollX() > 0) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.layout_emergency_contact_person_item, null);
            holder.tv_name = (TextView) convertView.findViewById(R.id.tv_name);
            holder.tv_phone = (TextView) convertView.findViewById(R.id.tv_phone);
            holder.rl_item_dele = (LinearLayout) convertView.findViewById(R.id.rl_item_dele);
            holder.view_bottom = convertView.findViewById(R.id.view_bottom);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tv_phone.setText(adapterData.get(position).getCellphone());
        holder.tv_name.setText(adapterData.get(position).getName());
        // The width is applied on every bind, so a later change to rightWidth takes effect on rows
        // as they are rebound.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(rightWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        holder.rl_item_dele.setLayoutParams(params);
        holder.rl_item_dele.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                // This progress is separate from the full-screen one the presenter shows. Each
                // callback below closes it with closeProgress.
                YDProgress.showProgressNoBack(mContext);
                mEmergency = new EmergencyContactPresenter();
                // position is captured when the row is bound, and both the contact id and the
                // later removal use that index.
                mEmergency.deleteEmergencyContact(mContext, adapterData.get(position).getContact_id(), new EmergencyContactPresenter.ECRequestCallBack() {
                    @Override
                    public void onSuccess(int code, String msg) {
                        YDProgress.closeProgress();
                        // notifyDataSetChanged rebinds every row, so each click listener captures
                        // its row's new position after the removal.
                        adapterData.remove(position);
                        notifyDataSetChanged();
                        RxBus.getInstance().send(new DeleterPersonPhone());
                    }

                    @Override
                    public void onFailed(String errorMsg) {
                        YDProgress.closeProgress();
                        // The toast text is fixed, and errorMsg from the presenter is not shown.
                        LoginToast.showToast(mContext, "删除失败");
                    }
                });
            }
        });
        // For example, with 3 contacts, position 2 hides its divider while positions 0 and 1 show
        // theirs.
        if (position == adapterData.size() - 1) {
            holder.view_bottom.setVisibility(View.GONE);
        } else {
            holder.view_bottom.setVisibility(View.VISIBLE);
        }

        return convertView;
    }

    /**
     * Cached as the row view's tag so that a reused row skips the findViewById lookups.
     */
    public static class ViewHolder {
        TextView tv_name;
        TextView tv_phone;
        LinearLayout rl_item_dele;
        View view_bottom;
    }

    /**
     * The event carries no data. Its type alone is the message subscribers check for.
     */
    public static class DeleterPersonPhone {

    }
}
