/*
 * List-fragment creator that builds a new UserDecideListZCFragment through its newInstance factory
 * each time createFragMent is called.
 */
package com.zentafen.android.YDBiz.Order.OrderSend.Fragment.creator;

import com.zentafen.android.YDBiz.Order.OrderSend.Fragment.UserDecideListFragment;
import com.zentafen.android.YDBiz.Order.OrderSend.Fragment.UserDecideListZCFragment;

public class UserDecideListFragZCCreator extends UserDecideListFragCreator{

    @Override
    protected UserDecideListFragment createMethod() {
            return UserDecideListZCFragment.newInstance();
    }
}
