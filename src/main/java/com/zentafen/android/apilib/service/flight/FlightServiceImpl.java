/*
 * Lazily created singleton that carries out flight requests. Each method builds a FlightService
 * from ServiceGenerator, gets its query map from FlightParamsMaker, and passes the Observable and
 * the caller's RequestCallBack to ServiceExecutor, which subscribes and delivers the result.
 */
package com.zentafen.android.apilib.service.flight;

import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.service.ServiceExecutor;
import com.zentafen.android.network.service.ServiceGenerator;

import java.util.HashMap;

public class FlightServiceImpl {

    private static FlightServiceImpl instance;

    private FlightServiceImpl() {
    }

    /**
     * The second null check inside the lock stops two racing threads from each creating an
     * instance.
     */
    public static FlightServiceImpl getInstance() {
        if (instance == null) {
            synchronized (FlightServiceImpl.class) {
                if (instance == null) {
                    instance = new FlightServiceImpl();
                }
            }
        }
        return instance;
    }

    public void getFlight(String flight_number, String dep_date, String out_coord_type, RequestCallBack callBack) {
        FlightService service = ServiceGenerator.createService(FlightService.class);
        HashMap<String, Object> params = FlightParamsMaker.getGetFlightParams(flight_number, dep_date, out_coord_type);
        ServiceExecutor.getInstance().execute(service.getFlight(params), callBack);
    }

    /**
     * Used for completion as the user types a flight number. Leaving limit empty leaves it out of
     * the query, and the server picks the default.
     */
    public void getFlightComplete(String query, String limit, RequestCallBack callBack) {
        FlightService service = ServiceGenerator.createService(FlightService.class);
        HashMap<String, Object> params = FlightParamsMaker.getGetFlightCompleteParams(query, limit);
        ServiceExecutor.getInstance().execute(service.getFlightComplete(params), callBack);
    }
}
