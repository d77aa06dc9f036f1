/*
 * Shows a full-screen popup that lists rent-duration labels given by the caller, checks the label
 * equal to the current one, and reports the tapped position through a callback. The constructor
 * turns the current rent type into a label string. Both show overloads run the slide-in animation.
 * A background tap, or a tap on a label other than the current one, runs the hide animation, whose
 * background fade dismisses the window when it ends.
 */
package com.zentafen.android.YDBiz.Order.HomePage.common.popwindow;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zentafen.android.R;

import java.util.ArrayList;
import java.util.List;

public class SelectRentTypeWindow extends BasePopWindow {

    private static final int ANIMATION_TIME = 300;
    /**
     * Replaced by the caller's list reference in the constructor, which the adapter then reads
     * directly.
     */
    private List<String> datas = new ArrayList<>();
    ListView listView;
    SelectAccountAdapter adapter;
    private LinearLayout ll_text_showlayout;
    private RelativeLayout select_account_bg_ly;

    private AnimatorSet startAnimatorSet;
    private ArrayList<Animator> startAnimators;
    private AnimatorSet stopAnimatorSet;
    private ArrayList<Animator> stopAnimators;
    private SelectRentTypeCallback callback;
    /**
     * Rows are compared with this by string equality, so an entry in datas must equal the resource
     * text exactly to be checked.
     */
    private String currentRentTypeLabel;

    public SelectRentTypeWindow(Activity activity, List<String> datas, int currentRentType, SelectRentTypeCallback callback) {
        this.mActivity = activity;
        this.datas = datas;
        this.callback = callback;
        // A value of 12 picks the book_rent_type_rizu string, and any other value picks
        // book_rent_type_banrizu.
        currentRentTypeLabel = currentRentType == 12 ? mActivity.getString(R.string.book_rent_type_rizu) : mActivity.getString(R.string.book_rent_type_banrizu);
        initView();
    }

    public void initView() {
        // Reuses the account selector layout and sets a fixed title in place of the layout's own.
        View v = LayoutInflater.from(mActivity).inflate(
                R.layout.select_account, null);
        setContentView(v);
        TextView textView = (TextView) v.findViewById(R.id.title);
        textView.setText("请选择包时用车时长");
        setWidth(ViewGroup.LayoutParams.FILL_PARENT);
        setHeight(ViewGroup.LayoutParams.FILL_PARENT);
        ll_text_showlayout = (LinearLayout) v.findViewById(R.id.ll_text_showlayout);
        select_account_bg_ly = (RelativeLayout) v
                .findViewById(R.id.select_account_bg_ly);
        select_account_bg_ly.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!mActivity.isFinishing()) {
                    startHideAnimation();
                }
            }
        });

        listView = (ListView) v.findViewById(R.id.select_account_listview);

        adapter = new SelectAccountAdapter();
        listView.setAdapter(adapter);

        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new BitmapDrawable());
    }

    /**
     * 停止隐藏动画
     */
    private void stopHideAnimation() {
        // end() jumps the hide animators to their final values before the set is dropped.
        if (stopAnimatorSet != null) {
            stopAnimatorSet.end();
            stopAnimatorSet = null;
        }
        if (stopAnimators != null) {
            stopAnimators.clear();
        }
    }

    /**
     * Ends any running sets, then over 300 ms fades the background from 0 to 0.8, fades the panel
     * from 0.5 to 1 and slides it up from a 300 px offset to 0.
     */
    private void startShowAnimation() {
        this.stopShowAnimation();
        this.stopHideAnimation();
        startAnimators = new ArrayList<Animator>();

        ObjectAnimator translationBg = ObjectAnimator.ofFloat(select_account_bg_ly, "alpha", 0f, 0.8f);
        translationBg.setDuration(ANIMATION_TIME);

        ObjectAnimator alphaCustomPanel = ObjectAnimator.ofFloat(ll_text_showlayout, "alpha", 0.5f, 1f);
        alphaCustomPanel.setDuration(ANIMATION_TIME);
        ObjectAnimator translationCustomPanel = ObjectAnimator.ofFloat(ll_text_showlayout, "translationY", 300 * 1f, 0);
        translationCustomPanel.setDuration(ANIMATION_TIME);

        startAnimators.add(translationBg);
        startAnimators.add(alphaCustomPanel);
        startAnimators.add(translationCustomPanel);

        startAnimatorSet = new AnimatorSet();
        startAnimatorSet.playTogether(startAnimators);
        startAnimatorSet.start();
    }

    /**
     * 开始隐藏动画
     */
    public void startHideAnimation() {
        this.stopHideAnimation();
        this.stopShowAnimation();

        stopAnimatorSet = new AnimatorSet();
        stopAnimators = new ArrayList<Animator>();

        ObjectAnimator alphaBg = ObjectAnimator.ofFloat(select_account_bg_ly, "alpha", 0.8f, 0.0f);
        alphaBg.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        alphaBg.setDuration(ANIMATION_TIME);

        ObjectAnimator alphaCustomPanel = ObjectAnimator.ofFloat(ll_text_showlayout, "alpha", 1f, 0f);
        alphaCustomPanel.setDuration(ANIMATION_TIME);
        ObjectAnimator translationCustomPanel = ObjectAnimator.ofFloat(ll_text_showlayout, "translationY", 0, 300 * 1f);
        translationCustomPanel.setDuration(ANIMATION_TIME);

        stopAnimators.add(alphaBg);
        stopAnimators.add(translationCustomPanel);
        stopAnimators.add(alphaCustomPanel);

        stopAnimatorSet.playTogether(stopAnimators);
        stopAnimatorSet.start();
    }

    /**
     * 停止显示动画
     */
    private void stopShowAnimation() {
        if (startAnimatorSet != null) {
            startAnimatorSet.end();
            startAnimatorSet = null;
        }

        if (startAnimators != null) {
            startAnimators.clear();
        }
    }

    /**
     * Skips both showing and animating while the activity is finishing.
     */
    @Override
    public void show() {
        if (isActivityFinishing())
            return;
        super.show();
        startShowAnimation();
    }

    /**
     * Places the window with showAtLocation after starting the same show animation.
     */
    public void show(View parent, int gravity, int x, int y) {
        startShowAnimation();
        super.showAtLocation(parent, gravity, x, y);
    }

    public interface SelectRentTypeCallback {
        /**
         * position is the index of the tapped label in the caller's list.
         */
        void onRentTypeSelectResult(int position);
    }

    private class SelectAccountAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return datas != null ? datas.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            return datas != null ? datas.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = LayoutInflater.from(mActivity).inflate(
                        R.layout.select_account_item, parent, false);
                holder.label = (RelativeLayout) convertView
                        .findViewById(R.id.select_account_item_label);
                holder.check = convertView
                        .findViewById(R.id.select_account_item_check);
                holder.name = (TextView) convertView
                        .findViewById(R.id.select_account_item_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            // Each row shows its label text, and the check mark appears only on the row equal to
            // the current label.
            final String label = datas.get(position);
            holder.name.setText(label);

            holder.check
                    .setVisibility(label.equals(currentRentTypeLabel) ? View.VISIBLE
                            : View.GONE);
            holder.label.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the row that is already current does nothing: no callback is made
                    // and the popup stays open. Any other row becomes current, its index is
                    // reported, the rows are redrawn and the popup hides.
                    if (!label.equals(currentRentTypeLabel)) {
                        currentRentTypeLabel = label;
                        if (callback != null)
                            callback.onRentTypeSelectResult(position);
                        notifyDataSetChanged();
                        startHideAnimation();
                    }
                }
            });

            return convertView;
        }

        private class ViewHolder {
            RelativeLayout label;
            View check;
            TextView name;
        }
    }
}
