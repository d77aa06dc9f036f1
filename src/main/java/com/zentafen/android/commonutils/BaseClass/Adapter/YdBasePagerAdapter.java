/*
 * Supplies ViewPager pages from a list. A subclass builds each page's view in fetchView, and that
 * view is also the page key. instantiateItem builds the view for mList's entry at the position,
 * wires a click that reports the view and position to the listener, and adds the view to the
 * container. destroyItem removes that same view, and isViewFromObject matches by identity. The
 * listener is read when a click happens, so setting it later still reaches pages already built.
 */
package com.zentafen.android.commonutils.BaseClass.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.growingio.android.sdk.agent.VdsAgent;
import com.zentafen.android.commonutils.BaseClass.Listener.YdBasePagerOnItemClickListener;
import com.zentafen.android.commonutils.Utils.BaseTypeUtils;
import com.zentafen.android.commonutils.Utils.Logger;

import java.util.List;

/**
 * ViewPager的Adapter基类
 *
 * @param <T> bean类型
 */
public abstract class YdBasePagerAdapter<T> extends PagerAdapter {

    protected Context     mContext;
    protected List<T>     mList;
    private YdBasePagerOnItemClickListener mOnItemClickListener;

    public YdBasePagerAdapter(Context context, List<T> list) {
          super();
          this.mContext = context;
          this.mList = list;
    }

    /**
     * 子类负责通过fetchView()返回指定view
     *
     * @param item 源数据
     * @return 根据源数据显示之后，应该显示的view
     */
    protected abstract View fetchView(T item);

    /**
     * 设置ViewPager的Item点击事件
     */
    public void setOnItemClickListener(YdBasePagerOnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    @Override
    public int getCount() {
        // The count is zero whenever BaseTypeUtils reports the list empty, so no page is requested
        // from it.
        if (BaseTypeUtils.isListEmpty(this.mList)) {
            return 0;
        } else {
            return this.mList.size();
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        Logger.e("devuser", "destroyItem():" + position);
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        // 子类实现，给Adapter提供一个(根据)源数据显示(之后的)view
        final View view = fetchView(mList.get(position));
        // position表示该item在mList中的下标
        view.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                VdsAgent.onClick(this, v);
                if (mOnItemClickListener != null) {
                    // position is the index captured when the page was built; if mList changes
                    // afterwards, the click still reports that old index.
                    mOnItemClickListener.onItemClick(view, position);
                }
            }
        });
        container.addView(view);
        return view;
    }
}
