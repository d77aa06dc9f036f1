/*
 * Binds a list of address search results to a RecyclerView, with one row per entry and an optional
 * trailing footer row. The footer row exists only while a footer view is inflated. Each row shows
 * an icon picked by address type, the name with an optional recommendation marker, and a detail
 * line hidden when blank. It also shows a grid of sub-POI "door" buttons, three per line. When an
 * entry has more than SPREAD_LIMIT sub-POIs and is not yet spread, the grid is cut to nine slots,
 * and the last slot becomes a "more" button that marks the entry spread and rebinds the row.
 * Clicks go to the RecycleItemClick callback: a row click passes its entry and a footer click asks
 * to search. A door click first copies the sub-POI's name, address and coordinates into the entry.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.address.StartEndAddress.Presenter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.R;
import com.zentafen.android.business.ordercar.SearchAddressEntity;
import com.zentafen.android.apilib.entity.address.SubPoiBean;
import com.zentafen.android.commonutils.UiUtils.UIUtils;

import java.util.List;

/**
 * 描述: 选择地址列表的适配器
 */
public class OSelectAddressAdapter extends RecyclerView.Adapter {

    /**
     * View type of the trailing footer row, returned only while mFooterView is set.
     */
    public static final int TYPE_FOOTER = 1;
    public static final int TYPE_NORMAL = 2;

    /**
     * A non-null value adds one row at the end of the list. showFooterView sets it and
     * hideFooterView clears it.
     */
    private View mFooterView;
    private RecycleItemClick mRecycleItemClick;
    private LayoutInflater mLayoutInflater;
    private Context context;
    /**
     * Kept by reference, so the caller's later changes show up once the adapter is notified.
     */
    private List<SearchAddressEntity> resAddress;

    public interface RecycleItemClick {
        void onItemClick(View view, SearchAddressEntity address, int pos);

        void onClickDoor(SearchAddressEntity address);

        void onClickToSearch();
    }

    public OSelectAddressAdapter(Context context, List<SearchAddressEntity> res, RecycleItemClick l) {
        this.mRecycleItemClick = l;
        this.mLayoutInflater = LayoutInflater.from(context);
        this.context = context;
        this.resAddress = res;
    }

    /**
     * Inflates the footer against the RecyclerView for its layout params without attaching it. The
     * next count or type query includes the footer row.
     */
    public void showFooterView(RecyclerView mRecyclerView) {
        //增加footerview视图
        mFooterView = mLayoutInflater.inflate(R.layout.foot_select_address, mRecyclerView, false);
    }

    public void hideFooterView() {
        this.mFooterView = null;
    }

    @Override
    public int getItemViewType(int position) {
        if(null == mFooterView) {
            return TYPE_NORMAL;
        }
        // With a footer present, only the last position is the footer. For 5 entries the count is
        // 6, so position 5 is the footer.
        if (position == getItemCount() - 1) {
            return TYPE_FOOTER;
        }
        return TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (mFooterView != null && viewType == TYPE_FOOTER) {
            return new HeaderViewHolder(mFooterView, mRecycleItemClick);
        }
        // Inflated with no parent, so the root's layout params from the XML are not applied.
        return new ViewHolder(mLayoutInflater.inflate(R.layout.item_select_address, null), mRecycleItemClick);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder parent, int pos) {
        int type = getItemViewType(pos);
        if (type == TYPE_NORMAL) {
            ViewHolder holder = (ViewHolder) parent;
            SearchAddressEntity entity = resAddress.get(pos);
            // Only types 0, 2 and 4 set an icon here.
            switch (entity.getAddressType()) {
                case 0:
                    holder.icon.setImageResource(R.drawable.icon_local_address);
                    break;
                case 2:
                    holder.icon.setImageResource(R.drawable.icon_addr_history);
                    break;
                case 4:
                    holder.icon.setImageResource(R.drawable.icon_local_address);
                    break;
            }
            holder.name.setText(entity.getAddress());
            if (entity.isRecommandLocation()){
                holder.name.setCompoundDrawablesWithIntrinsicBounds(0,0,R.drawable.recommand_search_icon,0);
                holder.name.setCompoundDrawablePadding(UIUtils.dip2px(context,8));
            }else {
                // Clears the recommendation marker so a recycled row does not keep one from an
                // earlier entry.
                holder.name.setCompoundDrawables(null,null,null,null);
            }

            // A detail that is empty or only whitespace hides the line entirely.
            if(TextUtils.isEmpty(entity.getAddressDetail().trim())) {
                holder.desc.setText("");
                holder.desc.setVisibility(View.GONE);
            }else {
                holder.desc.setText(entity.getAddressDetail());
                holder.desc.setVisibility(View.VISIBLE);
            }

            // The container is emptied and hidden first because holders are recycled. A null
            // sub_poi therefore leaves it hidden with no old buttons.
            holder.ll_door.removeAllViews();
            holder.ll_door.setVisibility(View.GONE);
            List<SubPoiBean> sub_poi = entity.getSub_poi();
            if (sub_poi != null) {
                if (sub_poi.size() > 0) {
                    holder.ll_door.removeAllViews();
                    int size = sub_poi.size();
                    // For example, 12 sub-POIs on an unspread entry give size 9: lines at i=0, 3
                    // and 6, with slot 8 used as "more". Once spread, size stays 12 and four full
                    // lines are drawn.
                    boolean canSpread = size > SPREAD_LIMIT && !entity.isSpread();
                    if(canSpread) {
                        size = SPREAD_LIMIT;
                    }
                    // Each pass builds one line from slots i, j and k. With 5 sub-POIs, the second
                    // line has j=4 shown and k=5 beyond the list.
                    for (int i = 0; i < size; i += 3) {
                        int j = i + 1;
                        int k = i + 2;
                        LinearLayout view = (LinearLayout) mLayoutInflater.inflate(R.layout.lay_select_address_door_item, null);
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                        // The top gap goes on every line but the first.
                        if(i != 0) {
                            params.topMargin = UIUtils.dip2px(context, 8);
                        }
                        TextView tv_left = (TextView) view.findViewById(R.id.tv_select_address_door_item_left);
                        TextView tv_middle = (TextView) view.findViewById(R.id.tv_select_address_door_item_middle);
                        TextView tv_right = (TextView) view.findViewById(R.id.tv_select_address_door_item_right);
                        SubPoiBean tv_left_item = null, tv_middel_item = null, tv_right_item = null;
                        // Reading past the end of sub_poi throws, and the catch hides that slot,
                        // keeping the three-column layout aligned. No click listener is attached
                        // to a slot that failed.
                        try {
                            tv_left_item = sub_poi.get(i);
                            tv_left.setOnClickListener(new MyAddressDoorClickListener(entity, tv_left_item));
                            String sname = tv_left_item == null ? null : tv_left_item.getSname();
                            tv_left.setText(sname);
                            tv_left.setVisibility(tv_left_item == null ? View.INVISIBLE : View.VISIBLE);
                        } catch (Exception e) {
                            tv_left.setVisibility(View.INVISIBLE);
                        }
                        try {
                            tv_middel_item = sub_poi.get(j);
                            tv_middle.setOnClickListener(new MyAddressDoorClickListener(entity, tv_middel_item));
                            String sname = tv_middel_item == null ? null : tv_middel_item.getSname();
                            tv_middle.setText(sname);
                            tv_middle.setVisibility(tv_middel_item == null ? View.INVISIBLE : View.VISIBLE);
                        } catch (Exception e) {
                            tv_middle.setVisibility(View.INVISIBLE);
                        }
                        try {
                            // Only in collapsed mode, and only for slot index SPREAD_LIMIT - 1
                            // (the right slot of the third line), is a "more" button shown instead
                            // of a sub-POI.
                            if (canSpread && SPREAD_LIMIT - 1 == k) {
                                tv_right.setOnClickListener(new MoreSpreadClickListener(entity, pos));
                                tv_right.setText(R.string.door_spread_more);
                                tv_right.setVisibility(View.VISIBLE);
                            } else {
                                tv_right_item = sub_poi.get(k);
                                tv_right.setOnClickListener(new MyAddressDoorClickListener(entity, tv_right_item));
                                String sname = tv_right_item == null ? null : tv_right_item.getSname();
                                tv_right.setText(sname);
                                tv_right.setVisibility(tv_right_item == null ? View.INVISIBLE : View.VISIBLE);
                            }
                        } catch (Exception e) {
                            tv_right.setVisibility(View.INVISIBLE);
                        }

                        holder.ll_door.addView(view, params);
                    }
                    // Shown only after every line has been added.
                    holder.ll_door.setVisibility(View.VISIBLE);
                } else {
                    holder.ll_door.removeAllViews();
                    holder.ll_door.setVisibility(View.GONE);
                }
            }
        } else if (getItemViewType(pos) == TYPE_FOOTER) {

        }
    }

    /**
     * 实现"查看更多"点击
     */
    private final class MoreSpreadClickListener implements View.OnClickListener {
        /**
         * Held by reference, so setting spread changes the list's own entry and the next bind sees
         * it.
         */
        private SearchAddressEntity currentSearchAddres;
        /**
         * The adapter position captured at bind time, which is used to rebind just this row.
         */
        private final int position;

        public MoreSpreadClickListener(SearchAddressEntity currentSearchAddres, int pos) {
            super();
            this.currentSearchAddres = currentSearchAddres;
            this.position = pos;
        }

        @Override
        public void onClick(View view) {
            VdsAgent.onClick(this, view);
            currentSearchAddres.setSpread(true);
            // Rebinding runs onBindViewHolder again, and with isSpread now true canSpread is
            // false, so every sub-POI is drawn.
            notifyItemChanged(position);
        }
    }

    /**
     * 实现门牌地址的点击事件
     */
    private final class MyAddressDoorClickListener implements View.OnClickListener {
        private SearchAddressEntity currentSearchAddres = null;
        private SubPoiBean subPoiBean = null;

        public MyAddressDoorClickListener(SearchAddressEntity currentSearchAddres, SubPoiBean subPoiBean) {
            super();
            this.currentSearchAddres = currentSearchAddres;
            this.subPoiBean = subPoiBean;
        }

        @Override
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if (mRecycleItemClick != null) {
                // The list entry is changed in place before the callback gets it. Coordinates
                // become strings by concatenation. Nothing changes if no callback is set.
                currentSearchAddres.setAddress(subPoiBean.getName());
                currentSearchAddres.setAddressDetail(subPoiBean.getAddress());
                currentSearchAddres.setLat(subPoiBean.getLat() + "");
                currentSearchAddres.setLng(subPoiBean.getLng() + "");
                mRecycleItemClick.onClickDoor(currentSearchAddres);
            }
        }
    }

    @Override
    public int getItemCount() {
        if(null == mFooterView) {
            return resAddress.size();
        }
        // One extra row for the footer.
        return resAddress.size() + 1;
    }


    /**
     * Size of the collapsed door grid: three lines of three, with the last slot holding the "more"
     * button.
     */
    private static final int SPREAD_LIMIT = 9;

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private RecycleItemClick mRecycleItemClick;
        private ImageView icon;
        private TextView name;
        private TextView desc;
        private LinearLayout ll_door;

        public ViewHolder(View itemView, RecycleItemClick l) {
            super(itemView);
            this.mRecycleItemClick = l;
            icon = (ImageView) itemView.findViewById(R.id.iconTypeIV);
            name = (TextView) itemView.findViewById(R.id.addressNameTv);
            desc = (TextView) itemView.findViewById(R.id.addressDescTv);
            ll_door = (LinearLayout) itemView.findViewById(R.id.ll_door);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            VdsAgent.onClick(this, v);
            if (mRecycleItemClick != null) {
                // The bound check keeps a footer-row click from indexing past the end of
                // resAddress.
                if (getPosition() < resAddress.size()) {
                    mRecycleItemClick.onItemClick(v, resAddress.get(getPosition()), getPosition());
                }
            }
        }
    }

    class HeaderViewHolder extends RecyclerView.ViewHolder {

        private Button btn;

        public HeaderViewHolder(View itemView, final RecycleItemClick mRecycleItemClick) {
            super(itemView);
            // A view other than the current footer gets no button wiring, and btn stays null.
            if (itemView != mFooterView)
                return;
            btn = (Button) itemView.findViewById(R.id.btn);
            btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    VdsAgent.onClick(this, v);
                    mRecycleItemClick.onClickToSearch();
                }
            });
        }
    }
}
