/*
 * Base for map-fragment creators: createFragMent delegates to the subclass's createMethod to
 * choose the fragment.
 */
package com.zentafen.android.YDBiz.Order.OrderSend.Fragment.creator;

import com.zentafen.android.YDBiz.Order.OrderSend.Fragment.UserDecideMapFragment;

public abstract class UserDecideMapFragCreator {


    protected abstract UserDecideMapFragment createMethod();

    public UserDecideMapFragment createFragMent(){
        return createMethod();
    }
}
