/*
 * Backs the swipeable list of saved addresses in FavouriteAddressActivity. setListData rebuilds
 * the rows in a fixed shape: home and company slots come first, then the other entries, an "add"
 * placeholder when there is no non-history address, and a "历史" header before the first history
 * address. While doing so it tells the activity's listView which rows may not be swiped. getView
 * chooses between a header, a history entry or a common-address layout by reading marker values on
 * each entity. Taps on the right swipe view go to the SwipeAdapter listener. Both paths read
 * context.listView, so the activity's list must exist before data is set or rows are drawn.
 */
package com.zentafen.android.my.favor.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.BaseData.Model.UserModel.AddressEntity;
import com.zentafen.android.commonutils.CommonView.SwipeAdapter;
import com.zentafen.android.commonutils.UiUtils.UIUtils;
import com.zentafen.android.my.R;
import com.zentafen.android.my.favor.FavouriteAddressActivity;

import java.util.ArrayList;

public class FavouriteAddressAdapter extends SwipeAdapter {

    /**
     * Kept as the concrete activity type because its listView is read for the right-view width,
     * the header count and the swipe restrictions.
     */
    private FavouriteAddressActivity context;
    private LayoutInflater inflater;
    /**
     * Title text for the history header row; getView styles it in two parts split at its first
     * "(".
     */
    private String markText;

    /**
     * Owned by the adapter; setListData rebuilds it from the given list instead of keeping that
     * list.
     */
    private ArrayList<AddressEntity> list_data = new ArrayList<AddressEntity>();

    public FavouriteAddressAdapter(FavouriteAddressActivity context, SwipeAdapter.IOnItemRightClickListener mListener) {
        super(mListener);
        this.inflater = LayoutInflater.from(context);
        this.context = context;
        this.markText = context.getResources().getString(R.string.address_edit_history);
    }

    @Override
    public int getCount() {
        return list_data.size();
    }

    @Override
    public AddressEntity getItem(int position) {
        // No bounds check; an out-of-range position throws from the list.
        return list_data.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        final AddressEntity entity = list_data.get(position);
        ViewHoler holder;
        // A view scrolled horizontally still has its swipe menu open, so it is not reused and a
        // fresh row is inflated instead.
        if (convertView == null || convertView.getScrollX() > 0) {
            holder = new ViewHoler();
            convertView = inflater.inflate(R.layout.layout_favorite_address, null);

            holder.item_left = convertView.findViewById(R.id.item_left);
            holder.item_right = convertView.findViewById(R.id.item_right);

            holder.name = (TextView) convertView.findViewById(R.id.address_name);
            holder.content = (TextView) convertView.findViewById(R.id.address_content);
            holder.comment_address_layout = convertView.findViewById(R.id.comment_address_layout);
            holder.iv_icon = (ImageView) convertView.findViewById(R.id.iv_icon);
            holder.common_title = (TextView) convertView.findViewById(R.id.common_title);
            holder.common_address_name = (TextView) convertView.findViewById(R.id.common_address_name);
            holder.common_address_name_2 = (TextView) convertView.findViewById(R.id.common_address_name_2);
            holder.rl_address = convertView.findViewById(R.id.rl_address);
            holder.ll_address_common = convertView.findViewById(R.id.ll_address_common);
            holder.history_title = (TextView) convertView.findViewById(R.id.history_title);
            holder.history_address_layout = convertView.findViewById(R.id.history_address_layout);
            convertView.setTag(holder);
        } else {
            holder = (ViewHoler) convertView.getTag();
        }

        // Width is read from the listView on every bind. Margins start at zero and become 6dp top
        // and 5dp bottom only for common-address rows.
        final LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(context.listView.getRightViewWidth(),
                ViewGroup.LayoutParams.MATCH_PARENT);
        lp.setMargins(0, 0, 0, 0);

        // Hide all three sections and show the right view first, because a recycled row keeps
        // whatever state its previous entity left.
        holder.history_title.setVisibility(View.GONE);
        holder.comment_address_layout.setVisibility(View.GONE);
        holder.history_address_layout.setVisibility(View.GONE);
        holder.item_right.setVisibility(View.VISIBLE);
        // The header marker is the entity that sortData creates with both name and address set to
        // "历史".
        if (!TextUtils.isEmpty(entity.getAddressName()) && entity.getAddressName().equals("历史")
                && !TextUtils.isEmpty(entity.getAddress()) && entity.getAddress().equals("历史")) {
            holder.history_title.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(markText)) {
                // Text before the first "(" is styled as the title, and text from "(" to the end
                // as a note. For example, "Title(note)" gives markStart 5 and markEnd 11, so
                // "Title" is large and bold and "(note)" is small and grey.
                int markStart = markText.indexOf("(");
                int markEnd = markText.length();
                SpannableStringBuilder builder = new SpannableStringBuilder(markText);
                //设置前面文字大小
                AbsoluteSizeSpan a = new AbsoluteSizeSpan(20, true);
                builder.setSpan(a, 0, markStart, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                //设置文字style为加粗
                StyleSpan b = new StyleSpan(Typeface.BOLD);
                builder.setSpan(b, 0, markStart, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                //设置前面字体颜色
                ForegroundColorSpan f = new ForegroundColorSpan(Color.parseColor("#323232"));
                builder.setSpan(f, 0, markStart, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                //设置后面文字大小
                AbsoluteSizeSpan c = new AbsoluteSizeSpan(12, true);
                builder.setSpan(c, markStart, markEnd, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                //设置后面字体颜色
                ForegroundColorSpan fb = new ForegroundColorSpan(Color.parseColor("#888888"));
                builder.setSpan(fb, markStart, markEnd, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
                holder.history_title.setText(builder);
            }
            // The header row hides its right view, so it has no delete action.
            holder.item_right.setVisibility(View.GONE);
        } else if (TextUtils.isEmpty(entity.getAddressName()) && entity.getIcon() == 0) {     //历史记录数据
            holder.history_address_layout.setVisibility(View.VISIBLE);
            // History entries show the address on the first line and its detail on the second.
            holder.name.setText(entity.getAddress());
            holder.content.setText(entity.getAddressDetail());
        } else {
            holder.comment_address_layout.setVisibility(View.VISIBLE);
            holder.common_title.setText(entity.getAddressName());

            // Icon and hint are reset to the generic ones before the home and company cases,
            // because recycled rows keep them otherwise.
            holder.iv_icon.setImageResource(R.drawable.icon_addr_common);
            holder.common_address_name_2.setHint("");
            // Home and company rows without a detail address show a hint prompting the user to set
            // that location.
            if ("家".equals(entity.getAddressName())) {
                holder.iv_icon.setImageResource(R.drawable.icon_addr_home);
                if (TextUtils.isEmpty(entity.getAddressDetail())) {
                    holder.common_address_name_2.setHint("设置家的位置");
                }
            } else if ("公司".equals(entity.getAddressName())) {
                holder.iv_icon.setImageResource(R.drawable.icon_addr_company);
                if (TextUtils.isEmpty(entity.getAddressDetail())) {
                    holder.common_address_name_2.setHint("设置公司的位置");
                }
            }

            if (!TextUtils.isEmpty(entity.getAddress())) {
                // A non-empty address is shown in parentheses after the title.
                holder.common_address_name.setText("(" + entity.getAddress() + ")");
            } else {
                holder.common_address_name.setText("");
            }

            if (TextUtils.isEmpty(entity.getAddressDetail())) {
                holder.common_address_name_2.setText("");
            } else {
                holder.common_address_name_2.setText(entity.getAddressDetail());
            }

            // The "add" placeholder, named "add" with icon -100, shows the ll_address_common view
            // in place of the icon and address, and hides its right view so it cannot be deleted.
            if ("add".equals(entity.getAddressName()) && entity.getIcon() == -100) {
                holder.ll_address_common.setVisibility(View.VISIBLE);
                holder.iv_icon.setVisibility(View.GONE);
                holder.rl_address.setVisibility(View.GONE);
                holder.item_right.setVisibility(View.GONE);
            } else {
                holder.ll_address_common.setVisibility(View.GONE);
                holder.iv_icon.setVisibility(View.VISIBLE);
                holder.rl_address.setVisibility(View.VISIBLE);
            }
            lp.setMargins(0, UIUtils.dip2px(context, 6), 0, UIUtils.dip2px(context, 5));
        }
        holder.item_right.setLayoutParams(lp);
        // The listener receives position minus the listView's header count.
        holder.item_right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mListener != null)
                    mListener.onRightClick(v, position - context.listView.getHeaderViewsCount());
            }
        });
        return convertView;
    }

    class ViewHoler {
        View item_left;
        View item_right;

        public TextView name;
        public TextView content;
        View comment_address_layout;
        ImageView iv_icon;
        TextView common_title;
        TextView common_address_name;
        TextView common_address_name_2;
        View rl_address;
        View ll_address_common;
        TextView history_title;
        View history_address_layout;
    }

    /**
     * Rebuilds the adapter's own list from the argument, then refreshes; passing null leaves only
     * the home and company placeholders.
     */
    public void setListData(ArrayList<AddressEntity> list_data) {
        sortData(list_data);
        notifyDataSetChanged();
    }

    /**
     * Starts from two placeholder entries named "家" and "公司" at indexes 0 and 1, which matching
     * input entries then replace.
     */
    private void sortData(ArrayList<AddressEntity> list_data) {
        this.list_data.clear();
        AddressEntity homeEntity = new AddressEntity();
        homeEntity.setAddressName("家");

        AddressEntity companyEntity = new AddressEntity();
        companyEntity.setAddressName("公司");

        this.list_data.add(homeEntity);
        this.list_data.add(companyEntity);

        if (list_data != null) {
            boolean hasAddress = false;
            for (AddressEntity entity : list_data) {
                // Entries whose address is "常用" or "历史" are skipped, which drops marker rows such
                // as the history header that this method inserts.
                if ("常用".equals(entity.getAddress()) || "历史".equals(entity.getAddress()))
                    continue;
                // Any entry that is not a history address sets hasAddress, including a home or
                // company entry.
                if (!entity.isHistoryAddr()) {
                    hasAddress = true;
                }
                // A matching entry replaces its slot, so if the input holds two entries named
                // home, the later one wins.
                if ("家".equals(entity.getAddressName())) {
                    this.list_data.set(0, entity);
                } else if ("公司".equals(entity.getAddressName())) {
                    this.list_data.set(1, entity);
                } else {
                    this.list_data.add(entity);
                }
            }
            //增加常用地址Item
            context.listView.resetCannotSwipeItem();
            if (!hasAddress) {
                AddressEntity addressEntity = new AddressEntity();
                addressEntity.setAddressName("add");
                addressEntity.setIcon(-100);
                // Both branches put the placeholder at index 2. With exactly the two fixed
                // entries, appending lands at index 2; with four entries, it is inserted at index
                // 2 and the rest shift down.
                if (this.list_data.size() >= 3) {
                    this.list_data.add(2, addressEntity);
                } else {
                    this.list_data.add(addressEntity);
                }
            }
            //增加历史Item,ListView禁止滑动
            boolean hasAddHistory = false;
            // The list grows inside this loop. Inserting the header at i moves the history entry
            // to i + 1, and hasAddHistory stops a second header from being added there. Index i is
            // then marked as not swipeable.
            for (int i = 0; i < this.list_data.size(); i++) {
                AddressEntity entity = this.list_data.get(i);
                if (!hasAddHistory && entity.isHistoryAddr()) {
                    hasAddHistory = true;
                    AddressEntity temp = new AddressEntity();
                    temp.setAddress("历史");
                    temp.setAddressName("历史");
                    this.list_data.add(i, temp);
                    context.listView.setCannotSwipeItem(i);
                }

                // The "add" placeholder's index is also marked so it cannot be swiped.
                if ("add".equals(entity.getAddressName()) && entity.getIcon() == -100) {
                    context.listView.setCannotSwipeItem(i);
                }
            }
            // Both branches pass 2 to setCannotSwipeCount. With a null input list, only the home
            // and company placeholders exist and no single row is marked.
            context.listView.setCannotSwipeCount(2);
        } else {
            context.listView.setCannotSwipeCount(2);
        }
    }
}
