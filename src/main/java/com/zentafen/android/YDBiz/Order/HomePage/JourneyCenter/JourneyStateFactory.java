/*
 * Maps a journey entry to the state object that fills and handles its card. The order status
 * chooses the state class, and status 4 is further split by is_departed. JourneyViewWindow calls
 * it for every row and skips entries that give null.
 */
package com.zentafen.android.YDBiz.Order.HomePage.JourneyCenter;

import com.zentafen.android.BaseData.Model.UserModel.HomeNotificationEntity;
import com.zentafen.android.YDBiz.Order.HomePage.JourneyCenter.JourneyState.BookingState;
import com.zentafen.android.YDBiz.Order.HomePage.JourneyCenter.JourneyState.DispatchState;
import com.zentafen.android.YDBiz.Order.HomePage.JourneyCenter.JourneyState.DriverArriveState;
import com.zentafen.android.YDBiz.Order.HomePage.JourneyCenter.JourneyState.DriverDepartureState;
import com.zentafen.android.YDBiz.Order.HomePage.JourneyCenter.JourneyState.IJourneyState;
import com.zentafen.android.YDBiz.Order.HomePage.JourneyCenter.JourneyState.JourneyCanceled;
import com.zentafen.android.YDBiz.Order.HomePage.JourneyCenter.JourneyState.JourneyEnd;
import com.zentafen.android.YDBiz.Order.HomePage.JourneyCenter.JourneyState.JourneyStart;
import com.zentafen.android.YDBiz.Order.HomePage.JourneyCenter.JourneyState.ReDispatchState;

/**
 * Picks the journey state for an order status: 2 reassigning, 3 dispatching, 4 booked (or the car
 * has left when is_departed is 1), 5 car arrived, 6 trip started, 7 trip ended, 8 cancelled.
 * Any other status has no card and gives null.
 */
public class JourneyStateFactory {

    public IJourneyState createJourneyState(HomeNotificationEntity entity) {
        // A null entity gives null just like an unknown status, so callers need only one null
        // check.
        if (entity == null) {
            return null;
        }
        switch (entity.getStatus()) {
            case 2:
                return new ReDispatchState();
            case 3:
                return new DispatchState();
            case 4:
                // Status 4 is the only case that reads a second field; any is_departed value other
                // than 1 gives the booked state.
                return entity.realmGet$is_departed() == 1 ? new DriverDepartureState() : new BookingState();
            case 5:
                return new DriverArriveState();
            case 6:
                return new JourneyStart();
            case 7:
                return new JourneyEnd();
            case 8:
                return new JourneyCanceled();
            default:
                return null;
        }
    }
}
