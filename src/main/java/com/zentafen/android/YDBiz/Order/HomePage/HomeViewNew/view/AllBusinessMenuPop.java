/*
 * Full-screen popup that lists business entries in a grid and animates its own showing and hiding.
 * show() builds a fade-in of the root and a slide-down of the grid, and the popup is actually
 * shown from that set's onAnimationStart. The dismiss override plays the reverse and calls
 * PopupWindow.dismiss only when that set ends. An isAnimating flag turns both calls into no-ops
 * while a set runs. A RelatedAnimationCall can add animators that run alongside either set, grid
 * data arrives through update(), and a tapped item is reported by position before the popup hides.
 */
package com.zentafen.android.YDBiz.Order.HomePage.HomeViewNew.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.app.Activity;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.growingio.android.sdk.agent.VdsAgent;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.zentafen.android.BaseData.Model.CityOSModel.CityOrderShortData;
import com.zentafen.android.R;

import java.util.ArrayList;
import java.util.List;

public class AllBusinessMenuPop extends PopupWindow implements AdapterView.OnItemClickListener {

    /**
     * Held as an Activity so that show() can check isFinishing and read the window's visible
     * frame.
     */
    private Activity         mContext;
    private GridView         menuGrid;
    private View             rootView;
    private MenuAdapter      adapter;
    /**
     * True from a set's start to its end. show() and dismiss() return at once while it is true, so
     * a tap during a transition is ignored.
     */
    private boolean          isAnimating     = false;
    private DisplayImageOptions options;
    private OnItemClickListener itemClickListener;
    private RelatedAnimationCall relatedAnimationCall;


    public AllBusinessMenuPop(Activity mContext, OnItemClickListener itemClickListener) {
        super(mContext);
        this.mContext = mContext;
        this.itemClickListener = itemClickListener;
        this.rootView = LayoutInflater.from(mContext).inflate(R.layout.all_business_menu_pop, null);
        rootView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        // Any touch on the root outside the grid items hides the popup through the animated
        // dismiss; returning true consumes the touch.
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                dismiss();
                return true;
            }
        });
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setOutsideTouchable(true);
        setFocusable(true);
        // A background drawable is set alongside outside-touchable and focusable, which
        // PopupWindow uses for outside touches and the back key. Those routes also call the
        // overridden dismiss.
        setBackgroundDrawable(new BitmapDrawable());

        initView();
    }

    /**
     * Can only be called after the constructor, which creates the adapter in initView.
     */
    public void update(List<CityOrderShortData> models) {
        adapter.update(models);
    }

    private void initView() {
        this.menuGrid = (GridView) rootView.findViewById(R.id.all_menu_grid);
        adapter = new MenuAdapter();
        menuGrid.setAdapter(adapter);
        menuGrid.setOnItemClickListener(this);
        // Options used for every grid icon: the default drawable shows while loading, on failure
        // and for an empty URI, and images are cached in memory.
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.home_business_default)
                .showImageOnFail(R.drawable.home_business_default)
                .showImageForEmptyUri(R.drawable.home_business_default)
                .cacheInMemory(true)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .build();
    }

    public void setRelatedAnimationCall(RelatedAnimationCall relatedAnimationCall) {
        this.relatedAnimationCall = relatedAnimationCall;
    }

    public void show(final View anchor) {
        if (this.isAnimating) {
            return;
        }
        // 若控件未测量，则调用下面方法测量（在show出来之前调用可以当前第一次显示不跳的问题）
        if( rootView.getMeasuredHeight()==0 ){
            // AT_MOST with a large bound lets the root measure to its content size.
            final int w = View.MeasureSpec.makeMeasureSpec(1 << 29, View.MeasureSpec.AT_MOST );
            final int h = View.MeasureSpec.makeMeasureSpec(1 << 29, View.MeasureSpec.AT_MOST );
            rootView.measure(w, h);
        }
        Animator alphaAnim = ObjectAnimator.ofPropertyValuesHolder(
                rootView,
                PropertyValuesHolder.ofFloat("alpha", 0f, 1f)
        );
        alphaAnim.setDuration(300);
        // The grid starts one root height above its place and drops in over 500 ms, while the root
        // fades in over 300 ms; the set ends when the longer one does.
        Animator translationAnim = ObjectAnimator.ofFloat(menuGrid, "translationY", -rootView.getMeasuredHeight(), 0);
        translationAnim.setDuration(500);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isAnimating = true;
                // The popup is not shown if the activity is finishing or there is no anchor. The
                // set still runs, and its end clears isAnimating.
                if (mContext == null || mContext.isFinishing() || anchor == null) {
                    return;
                }
                // Below Android N the popup drops down from the anchor. From N on it is placed
                // explicitly below the anchor, with a height that fills the rest of the visible
                // frame.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    VdsAgent.showAsDropDown((PopupWindow) AllBusinessMenuPop.this, anchor);
                } else {
                    Rect visibleFrame = new Rect();
                    mContext.getWindow().getDecorView().getWindowVisibleDisplayFrame(visibleFrame);
                    int maxHeight = visibleFrame.bottom;
                    Rect anchorVisibleFrame = new Rect();
                    anchor.getGlobalVisibleRect(anchorVisibleFrame);
                    // The height is the room left under the anchor: with a visible bottom of 1920
                    // and an anchor bottom of 300, the popup is 1620 tall and shown at y 300.
                    maxHeight = maxHeight - anchorVisibleFrame.bottom;
                    setHeight(maxHeight);
                    VdsAgent.showAtLocation((PopupWindow) AllBusinessMenuPop.this, anchor, 0, 0, anchorVisibleFrame.bottom);
                }
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                isAnimating = false;
            }
        });
        AnimatorSet.Builder builder;
        builder = animatorSet.play(alphaAnim).with(translationAnim);
        // The related animator joins the same Builder, so it starts together with the fade and the
        // slide.
        if(relatedAnimationCall != null){
            builder.with(relatedAnimationCall.getShowAnimator());
        }
        animatorSet.start();
    }

    @Override
    public void dismiss() {
        if (this.isAnimating) {
            return;
        }
        Animator alphaAnim = ObjectAnimator.ofPropertyValuesHolder(
                rootView,
                PropertyValuesHolder.ofFloat("alpha", 1f, 0f)
        );
        alphaAnim.setDuration(300);
        // Reverse slide: the grid leaves upward by the measured root height.
        Animator translationAnim = ObjectAnimator.ofFloat(menuGrid, "translationY", 0, -rootView.getMeasuredHeight()); // 若控件未测量，则调用getHeight()获取的数值不准确
        translationAnim.setDuration(500);
        AnimatorSet mAnimatorSet = new AnimatorSet();
        mAnimatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animator) {
                super.onAnimationEnd(animator);
                // Actual removal waits for the set to end. Calling super here rather than
                // dismiss() avoids re-entering this override.
                AllBusinessMenuPop.super.dismiss();
                isAnimating = false;
            }

            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);
                isAnimating = true;
            }
        });
        AnimatorSet.Builder builder;
        builder = mAnimatorSet.play(alphaAnim).with(translationAnim);
        if(relatedAnimationCall != null){
            builder.with(relatedAnimationCall.getDismissAnimator());
        }
        mAnimatorSet.start();
    }
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Analytics hook called before the click is handled.
        VdsAgent.onItemClick(this, parent, view, position, id);
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position);
        }
        // The listener receives the position first; the popup then hides, unless a transition is
        // running.
        dismiss();
    }
    public interface RelatedAnimationCall {
        Animator getShowAnimator();

        Animator getDismissAnimator();
    }

    class MenuAdapter extends BaseAdapter {
        private List<CityOrderShortData> data = new ArrayList<>();

        public MenuAdapter() {
        }

        /**
         * Replaces the whole list; a null list leaves the grid empty.
         */
        public void update(List<CityOrderShortData> models) {
            data.clear();
            if (models != null) {
                data.addAll(models);
            }
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return data != null ? data.size() : 0;
        }

        @Override
        public Object getItem(int position) {
            // Returns the position itself, not the CityOrderShortData at it.
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // View recycling: a holder is created once per inflated row view and reused through
            // the tag.
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(R.layout.menu_grid_item_layout, parent, false);
                holder = new ViewHolder();
                holder.menuIcon = (RedPointImageView) convertView.findViewById(R.id.menu_icon);
                holder.menuName = (TextView) convertView.findViewById(R.id.menu_name);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            CityOrderShortData cityOrderData = data.get(position);
            holder.menuName.setText(cityOrderData.getName());

            ImageLoader.getInstance().displayImage(cityOrderData.getIcon(), holder.menuIcon, options);
            // The red dot shows only when show_red_dot equals 1.
            holder.menuIcon.setShowPoint(cityOrderData.getShow_red_dot() == 1);
            return convertView;
        }

        class ViewHolder {
            RedPointImageView menuIcon;
            TextView  menuName;
        }
    }

}
