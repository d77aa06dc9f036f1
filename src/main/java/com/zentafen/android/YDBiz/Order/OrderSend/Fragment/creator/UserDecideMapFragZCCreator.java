/*
 * Map-fragment creator that returns a new UserDecideMapZCFragment, which reads its order from a
 * hosting UserDecideActivity once its view exists.
 */
package com.zentafen.android.YDBiz.Order.OrderSend.Fragment.creator;

import com.zentafen.android.YDBiz.Order.OrderSend.Fragment.UserDecideMapFragment;
import com.zentafen.android.YDBiz.Order.OrderSend.Fragment.UserDecideMapZCFragment;

public class UserDecideMapFragZCCreator extends UserDecideMapFragCreator{
    @Override
    protected UserDecideMapFragment createMethod() {
        return UserDecideMapZCFragment.newInstance();
    }
}
