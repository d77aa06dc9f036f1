package com.zentafen.android.YDBiz.Order.OrderSend;

import com.zentafen.android.BaseData.Model.OrderModles.OrderDetailModle.OrderInfo;
import com.zentafen.android.apilib.entity.order.UserDecideData;

/**
 * 用哟啊来动态管理通知这个抽屉里fragment的需求回调
 * <p/>
 * 回调后产生子Fragment
 */
public interface UserDecideInterface {

    /**
     * 选择车的回调
     */
    void choiceDriver(UserDecideData userDecideData, int index);

    /**
     * 展开列表 Frag 界面
     */
    void showListFrag();

    /**
     * 停止循环上车的接口
     */
    void stopEngine();

    /**
     * 切到确认 子Fragment
     */
    void showConfirmFrag(int driverId);

    /**
     * 获取orderEntity实体
     */
    OrderInfo getBOrderEntity();

    /**
     * 取消订单
     */
    void cancelNoCallBack(String from, int cancelNo, String typeValue);

    //记录切换到子界面的状态
    public void clickDriverIcon(UserDecideData userDecideData);

    //取消的时候干的事
    public void cancleOrder();
}
