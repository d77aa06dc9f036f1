/*
 * Callback through which loaded chat lists reach the screen that displays them.
 */
package com.zentafen.android.YDBiz.Order.OrderService.IM;

import com.zentafen.android.BaseData.Model.MessageModel.ChatEntity;

import java.util.ArrayList;

/**
 * 接口作用：负责将获取的数据传到UI界面进行显示
 */
public interface ImChatVIew {
    void updateChatView(ArrayList<ChatEntity> chatEntityList);
}
