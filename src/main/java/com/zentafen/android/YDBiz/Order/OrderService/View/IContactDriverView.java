/*
 * Callback contract with one method for opening and one for closing common words.
 */
package com.zentafen.android.YDBiz.Order.OrderService.View;

public interface IContactDriverView {
    void onOpenCommonWord();
    void onCloseCommonWord();
}
