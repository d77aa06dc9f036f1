/*
 * Implements IQueryFlightModel over the user and flight services, tagging each request with an id
 * from one shared counter. Because the three queries share that counter, starting any query makes
 * every earlier pending one stale, and its onNext is then dropped. queryFlightInfo reports start
 * and end around the request and sorts a valid answer into several flights, none, one usable
 * flight, or one flight that is late or unsupported.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.flight.Model;

import android.os.Looper;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Factory.YCProductFactory;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.IBuilder.YCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.ImpBuilder.AirPort.MeetPlaneYCProduct;
import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.FlightInfoModle;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.flight.FlightBean;
import com.zentafen.android.apilib.service.flight.FlightServiceImpl;
import com.zentafen.android.apilib.service.user.UserServiceImpl;
import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.lbs.YcMapUtils.MapCurrentInfo;
import com.zentafen.android.my.utils.UserCenter;

import java.util.List;

public class ImpQueryFlightModel implements IQueryFlightModel{

    /**
     * Only ever increased; holds the id of the latest request of any kind.
     */
    private int currentRequestId = 0;

    @Override
    public synchronized  int increaseRequestId() {
        return ++currentRequestId;
    }

    @Override
    public boolean isNewestRequest(int ID) {
        return ID == currentRequestId;
    }

    @Override
    public void queryFlightHistory(final QueryFlightHistoryCallback callback) {
        // Without a login no request is made, no id is taken and the callback is never called.
        if (!UserCenter.getInstance().isLogin()) {
            return;
        }
        final int requestId = increaseRequestId();
        UserServiceImpl.getInstance().getUserFlightHistory(new RequestCallBack<FlightBean>("queryFlightHistory") {
            @Override
            public void onNext(BaseResult<FlightBean> harryAppBaseResult) {
                //判断是否已经过时了
                if (!isNewestRequest(requestId)) {
                    return;
                }
                // Answers with a null result or a null history list are dropped without calling
                // back.
                if (harryAppBaseResult != null && harryAppBaseResult.getResult() != null
                        && harryAppBaseResult.getResult().getFlight_history_name() != null) {
                    if (callback != null) {
                        callback.onQueryResult(harryAppBaseResult.getResult().getFlight_history_name());
                    }
                }
            }

            @Override
            public void onError(Throwable throwable) {
                // Errors go only to the base class, so the history callback gets no call on
                // failure.
                super.onError(throwable);
            }
        });
    }

    @Override
    public void queryFlightNumberByKeyword(String keyword, int num, final QueryFlightNumberCallback callBack) {
        final int requestId = increaseRequestId();
        // num is sent as its decimal string; the suggestions come back in the same
        // flight_history_name field the history query reads.
        FlightServiceImpl.getInstance().getFlightComplete(keyword,num+"", new RequestCallBack<FlightBean>("queryFlightHistory") {
            @Override
            public void onNext(BaseResult<FlightBean> harryAppBaseResult) {
                //判断是否已经过时了
                if (!isNewestRequest(requestId)) {
                    return;
                }
                if (harryAppBaseResult != null && harryAppBaseResult.getResult() != null
                        && harryAppBaseResult.getResult().getFlight_history_name() != null) {
                    if (callBack != null) {
                        callBack.onQueryResult(harryAppBaseResult.getResult().getFlight_history_name());
                    }
                }
            }
        });
    }

    @Override
    public void queryFlightInfo(final String flightNumber, final String onTime, final QueryFlightInfoCallback callback) {
        final int requestId = increaseRequestId();

        // The coordinate type of the city currently shown on the map is sent along with the flight
        // number and time.
        FlightServiceImpl.getInstance().getFlight(flightNumber, onTime, MapCurrentInfo.getInstance()
                .getCurrentShowCity().getCoordinateType().getValue(),
                new RequestCallBack<List<FlightInfoModle>>("queryFlightHistory") {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Logs whether this runs on the main thread, then signals the start of
                        // loading; this step does not check staleness.
                        Logger.i("popo", "is main thread:" + (Looper.getMainLooper() == Looper.myLooper()));
                        if (callback != null) {
                            callback.onQueryStart();
                        }
                    }

                    @Override
                    public void onCompleted() {
                        super.onCompleted();
                        // Stale or not, the request ends the loading that onQueryStart began.
                        if (callback != null) {
                            callback.onQueryEnd();
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        // On error, onQueryEnd comes before onQueryFailed, so the callback can
                        // end its loading state before showing the message, stale or not.
                        if (callback != null) {
                            callback.onQueryEnd();
                        }
                        //判断是否已经过时了
                        if (!isNewestRequest(requestId)) {
                            return;
                        }
                        if (callback != null) {
                            callback.onQueryFailed("查询失败");
                        }
                    }

                    @Override
                    public void onNext(BaseResult<List<FlightInfoModle>> baseResult) {
                        //判断是否已经过时了
                        if (!isNewestRequest(requestId)) {
                            return;
                        }
                        if (callback != null) {
                            // A non-200 retCode reports onQueryFailed with the server's message; a
                            // 200 with a null list counts as not found, like an empty list.
                            if (baseResult != null && baseResult.getRetCode() == 200) {
                                if (baseResult.getResult() != null) {
                                    List<FlightInfoModle> flightInfoModles = baseResult.getResult();

                                    if (flightInfoModles.size() > 1) {
                                        callback.onQueryMultiResult(flightInfoModles);
                                    } else if (flightInfoModles.size() == 1) {
                                        FlightInfoModle flightInfoModle = flightInfoModles.get(0);
                                        // One flight is accepted only if it is marked supported
                                        // and the product built with ID 7 is open in its arrival
                                        // city; otherwise onOneResultAndNoSupport receives the
                                        // flight_arr value.
                                        YCProduct meetPlaneProduct = new MeetPlaneYCProduct.MeetPlaneYCProductBuilder()
                                                .buildProductID(7).create();
                                        if (flightInfoModle.is_support() && YCProductFactory.hasOpenService(meetPlaneProduct,
                                                flightInfoModle.getFlight_arr_city())) {
                                            // flight_sta is parsed as seconds and scaled to
                                            // milliseconds, so "100" becomes 100000, then compared
                                            // with the current time; a value already past reports
                                            // onOneResultAndLate instead of the flight.
                                            if (Long.parseLong(flightInfoModle.getFlight_sta()) * 1000 < System.currentTimeMillis()){
                                                // 需要判断是否抵达
                                                callback.onOneResultAndLate();
                                                return;
                                            }
                                            callback.onQueryOneResult(flightInfoModles.get(0));
                                        } else {
                                            callback.onOneResultAndNoSupport(flightInfoModle.getFlight_arr());
                                        }

                                    } else {
                                        callback.onQueryResultNoFound();
                                    }
                                } else {
                                    callback.onQueryResultNoFound();
                                }

                            } else {
                                callback.onQueryFailed(baseResult.getRetMsg());
                            }
                        }

                    }


                });
    }


}
