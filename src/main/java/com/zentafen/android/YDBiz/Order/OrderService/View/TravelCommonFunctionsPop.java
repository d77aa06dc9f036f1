/*
 * Shows a popup that fills its parent with a grid of two shortcuts, contact us and order details.
 * The constructor fills the labels and icons arrays, inflates the content and wires the grid to
 * MenuAdapter, which draws one cell per label. show and dismiss run paired animations on the
 * background view and the content panel, and the window really closes only when the background
 * fade-out ends. A grid tap looks up the cell's icon to choose the listener method to call, then
 * dismisses.
 */
package com.zentafen.android.YDBiz.Order.OrderService.View;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.R;
import com.zentafen.android.view.LineGridView;

/**
 * 行程中的常用功能弹出框，目前包含：【联系我们】、【订单详情】
 */
public class TravelCommonFunctionsPop extends PopupWindow implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Kept as an Activity, not just a Context, because show anchors the popup to its window's
     * decor view.
     */
    private Activity mContext;

    /**
     * Root of the inflated layout; view_bg and ll_content inside it are animated separately in
     * show and dismiss.
     */
    View view;
    private View view_bg;
    private LinearLayout ll_content;

    private LineGridView gv_all_menu;

    /**
     * Parallel arrays: cell i shows labels[i] with icons[i], and onItemClick dispatches on
     * icons[position], so both must keep the same length and order.
     */
    private int[] labels;
    private int[] icons;

    private OnTravelCommonFunctionsOperatorListener onTravelCommonFunctionsOperatorListener;

    public interface OnTravelCommonFunctionsOperatorListener {
        void onContactUsClick();

        void onBookDetailClick();
    }

    public void setOnTravelCommonFunctionsOperatorListener(
            OnTravelCommonFunctionsOperatorListener onTravelCommonFunctionsOperatorListener) {
        this.onTravelCommonFunctionsOperatorListener = onTravelCommonFunctionsOperatorListener;
    }

    /**
     * Fills the parent in both directions, inflates the layout and fills the grid; initViews must
     * run before initListeners and initData because both use gv_all_menu.
     */
    public TravelCommonFunctionsPop(Activity mContext, boolean isBtn) {
        super();
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        this.mContext = mContext;

        labels = new int[]{
                R.string.txt_travel_common_functions_contact_us,
                R.string.txt_travel_common_functions_book_detail,
        };

        icons = new int[]{
                R.drawable.icon_travel_common_functions_contact_us,
                R.drawable.icon_travel_common_functions_book_detail,
        };

        LayoutInflater inflater = (LayoutInflater) mContext
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(
                R.layout.layout_tracl_common_fucntions_pop,
                null);

        /** 设置弹出窗体的View */
        this.setContentView(view);
        /** 设置弹出窗体可点击 */
        this.setOutsideTouchable(true);
        this.setFocusable(true);
        // PopupWindow relies on a background drawable for outside-touch dismissal on older Android
        // versions, so it is set alongside outside-touchable and focusable.
        this.setBackgroundDrawable(new BitmapDrawable());

        initViews();
        initListeners();
        initData();
    }

    private void initViews() {
        view_bg = view.findViewById(R.id.view_bg);
        view_bg.setOnClickListener(this);

        ll_content = view.findViewById(R.id.ll_content);

        gv_all_menu = view.findViewById(R.id.gv_all_menu);
    }

    private void initListeners() {
        gv_all_menu.setOnItemClickListener(this);
    }

    private void initData() {
        MenuAdapter adapter = new MenuAdapter();
        gv_all_menu.setAdapter(adapter);
    }

    @Override
    public void onClick(View v) {
        VdsAgent.onClick(this, v);
        switch (v.getId()) {
            case R.id.view_bg:
                dismiss();
                break;

            default:
                break;
        }
    }

    /**
     * Starts both enter animations, then shows the popup centred over the activity's decor view.
     */
    public void show() {
        Animation fadeInAnimation = AnimationUtils.loadAnimation(mContext, R.anim.pop_fade_in);
        view_bg.startAnimation(fadeInAnimation);
        Animation translateAnimationIn = AnimationUtils.loadAnimation(mContext, R.anim.translate_bottom_in);
        ll_content.startAnimation(translateAnimationIn);
        View rootView = mContext.getWindow().getDecorView();
        VdsAgent.showAtLocation((PopupWindow) this, rootView, Gravity.CENTER, 0, 0);
    }

    /**
     * Overridden so the background tap and grid taps play the exit animations first; the real
     * close happens only in onAnimationEnd of the fade.
     */
    @Override
    public void dismiss() {
        Animation fadeOutAnimation = AnimationUtils.loadAnimation(mContext, R.anim.pop_fade_out);
        fadeOutAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Qualified super call, because a plain super inside the anonymous listener would
                // refer to the listener's superclass.
                TravelCommonFunctionsPop.super.dismiss();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        // The listener is attached only to the background fade, so its duration, not the
        // slide-out's, decides when the window closes.
        view_bg.startAnimation(fadeOutAnimation);
        Animation translateAnimationOut = AnimationUtils.loadAnimation(mContext, R.anim.translate_bottom_out);
        ll_content.startAnimation(translateAnimationOut);
    }

    /**
     * Cells are drawn from labels and icons; the holder field is shared across getView calls and
     * is only meaningful within a single call.
     */
    class MenuAdapter extends BaseAdapter {

        ViewHolder holder;

        @Override
        public int getCount() {
            return TravelCommonFunctionsPop.this.labels.length;
        }

        @Override
        public Object getItem(int position) {
            // Items carry no data object, so the position serves as both item and id.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates a cell only when no recycled view is given, caching its two views in a
            // ViewHolder stored as the view tag; recycled views reuse that holder.
            if (null == convertView) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mContext).inflate(R.layout.travel_common_fuctions_grid_item_layout,
                        parent, false);

                holder.menuIcon = convertView.findViewById(R.id.menu_icon);
                holder.menuName = convertView.findViewById(R.id.menu_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.menuName.setText(TravelCommonFunctionsPop.this.labels[position]);
            holder.menuIcon.setImageResource(TravelCommonFunctionsPop.this.icons[position]);

            return convertView;
        }

        class ViewHolder {
            TextView menuName;
            ImageView menuIcon;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        VdsAgent.onItemClick(this, parent, view, position, id);
        // Dispatches on the icon resource rather than on the position, so reordering both arrays
        // keeps each action with its cell; an icon without a case is ignored.
        switch (TravelCommonFunctionsPop.this.icons[position]) {
            case R.drawable.icon_travel_common_functions_contact_us:
                // The listener is optional; the popup still closes after a known item is tapped
                // without one.
                if (TravelCommonFunctionsPop.this.onTravelCommonFunctionsOperatorListener != null) {
                    TravelCommonFunctionsPop.this.onTravelCommonFunctionsOperatorListener.onContactUsClick();
                }
                TravelCommonFunctionsPop.this.dismiss();
                break;

            case R.drawable.icon_travel_common_functions_book_detail:
                if (TravelCommonFunctionsPop.this.onTravelCommonFunctionsOperatorListener != null) {
                    TravelCommonFunctionsPop.this.onTravelCommonFunctionsOperatorListener.onBookDetailClick();
                }
                TravelCommonFunctionsPop.this.dismiss();
                break;

            default:
                break;
        }
    }
}
