/*
 * Base for list-fragment creators: createFragMent delegates to the subclass's createMethod to pick
 * the concrete fragment.
 */
package com.zentafen.android.YDBiz.Order.OrderSend.Fragment.creator;

import com.zentafen.android.YDBiz.Order.OrderSend.Fragment.UserDecideListFragment;

public abstract class UserDecideListFragCreator {


    protected abstract UserDecideListFragment createMethod();

    public  UserDecideListFragment createFragMent(){
        return createMethod();
    }
}
