/*
 * Same item-type contract as the list version, binding through this package's ViewHolder.
 */
package com.zentafen.android.commonutils.BaseClass.Adapter.RvAdapter;

public interface ItemView<T> {

    int getItemViewLayoutId();

    boolean isForViewType(T bean,int position);

    void convert(ViewHolder helper, T bean, int position);

}
