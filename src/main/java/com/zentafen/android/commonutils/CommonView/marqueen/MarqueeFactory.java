/*
 * Builds one view per data item for a MarqueeView and reports item clicks. setData replaces the
 * holders, wiring each view's click to the current listener, then asks an attached MarqueeView to
 * rebuild its children from getMarqueeViews. The link is made by attach, which
 * MarqueeView.setMarqueeFactory calls, so data set before or after linking both end up shown.
 */
package com.zentafen.android.commonutils.CommonView.marqueen;

import android.content.Context;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 跑马灯的条目工厂：setData 时为每条数据生成一个 View，点击条目回调 OnItemClickListener。
 */
public abstract class MarqueeFactory<T extends View, E> {

    public interface OnItemClickListener<V extends View, D> {
        void onItemClick(ViewHolder<V, D> holder);
    }

    public static class ViewHolder<V extends View, D> {
        public V view;
        public D data;
        public int position;

        public ViewHolder(V view, D data, int position) {
            this.view = view;
            this.data = data;
            this.position = position;
        }
    }

    protected final Context mContext;
    /**
     * One holder per item in list order, pairing its view, data and index.
     */
    private final List<ViewHolder<T, E>> holders = new ArrayList<>();
    private OnItemClickListener<T, E> onItemClickListener;
    private MarqueeView marqueeView;

    public MarqueeFactory(Context context) {
        mContext = context;
    }

    /** The view showing one item. */
    protected abstract T generateMarqueeItemView(E data);

    public void setData(List<E> datas) {
        // Old holders are dropped first, so each call replaces the items instead of adding to
        // them; null gives an empty marquee.
        holders.clear();
        if (datas != null) {
            for (int i = 0; i < datas.size(); i++) {
                // The position is the index in the list passed to setData.
                final ViewHolder<T, E> holder = new ViewHolder<>(generateMarqueeItemView(datas.get(i)), datas.get(i), i);
                holder.view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is read at click time, so one set after setData still
                        // receives clicks.
                        if (onItemClickListener != null) {
                            onItemClickListener.onItemClick(holder);
                        }
                    }
                });
                holders.add(holder);
            }
        }
        if (marqueeView != null) {
            marqueeView.refresh(this);
        }
    }

    public void setOnItemClickListener(OnItemClickListener<T, E> listener) {
        onItemClickListener = listener;
    }

    List<T> getMarqueeViews() {
        // A new list each call, so the caller can't change the holders through it.
        List<T> views = new ArrayList<>();
        for (ViewHolder<T, E> h : holders) {
            views.add(h.view);
        }
        return views;
    }

    void attach(MarqueeView view) {
        marqueeView = view;
    }
}
