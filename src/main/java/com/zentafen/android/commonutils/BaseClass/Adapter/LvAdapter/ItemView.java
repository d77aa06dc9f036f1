/*
 * Describes one item type for a list adapter: layout, type match, and binding into a ViewHolder.
 */
package com.zentafen.android.commonutils.BaseClass.Adapter.LvAdapter;

public interface ItemView<T> {

    int getItemViewLayoutId();//item对应xml布局文件的ID

    boolean isForViewType(T bean,int position);//对应的bean跟position是否对应于该type。

    void convert(ViewHolder helper, T bean, int position);//转换
}
