/*
 * Connects the flight query screen to its data model: each query method gives the model an
 * anonymous callback that forwards the outcome to the view. The model is built in the constructor,
 * and the view comes from the caller and is never replaced. Each view call first checks the view
 * for null, so with a null view the results are dropped. Flight info queries also open a progress
 * dialog on start and close it on end, and a single flight is wrapped in a list so the view gets
 * one or many flights through one method.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.flight.Presenter;

import android.content.Context;

import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.FlightInfoModle;
import com.zentafen.android.YDBiz.Order.DataSubpage.flight.Model.IQueryFlightModel;
import com.zentafen.android.YDBiz.Order.DataSubpage.flight.Model.ImpQueryFlightModel;
import com.zentafen.android.YDBiz.Order.DataSubpage.flight.View.IQueryFlightView;
import com.zentafen.android.commonutils.CommonView.YDProgress;

import java.util.ArrayList;
import java.util.List;

public class ImpQueryFlightPresenter implements IQueryFlightPresenter {

    /**
     * Set only in the constructor and may be null, which each callback tolerates by skipping the
     * view call.
     */
    private IQueryFlightView queryFlightView;

    private IQueryFlightModel queryFlightModel;

    public ImpQueryFlightPresenter(IQueryFlightView queryFlightView) {
        // Always this concrete model, so the presenter cannot be given another one.
        queryFlightModel = new ImpQueryFlightModel();
        this.queryFlightView = queryFlightView;
    }

    /**
     * Returns the model's value unchanged; the presenter keeps no id of its own.
     */
    public int increaseRequestId(){
        return  queryFlightModel.increaseRequestId();
    }

    @Override
    public void queryFlightHistory() {
        queryFlightModel.queryFlightHistory(new IQueryFlightModel.QueryFlightHistoryCallback() {
            @Override
            public void onQueryResult(List<String> flightNumberList) {
                if (queryFlightView != null) {
                    queryFlightView.handleFlightHistory(flightNumberList);
                }
            }
        });
    }

    @Override
    public void queryFlightNumberByKeyword(String keyword , int num) {
        // Keyword and num reach the model unchanged, and matches go to handleFlightNumber, apart
        // from history results.
        queryFlightModel.queryFlightNumberByKeyword(keyword ,num, new IQueryFlightModel.QueryFlightNumberCallback() {
            @Override
            public void onQueryResult(List<String> flightNumberList) {
                if (queryFlightView != null) {
                    queryFlightView.handleFlightNumber(flightNumberList);
                }
            }
        });
    }


    @Override
    public void queryFlightInfo(final Context context ,String flightNumber,String date) {
        // context is final so the callback can open the progress dialog with it; each model
        // outcome maps to its own view method.
        queryFlightModel.queryFlightInfo(flightNumber,date,new IQueryFlightModel.QueryFlightInfoCallback() {
            @Override
            public void onQueryStart() {
                YDProgress.showProgress(context ,"正在查询...");
            }

            @Override
            public void onQueryEnd() {
                YDProgress.closeProgress();
            }

            @Override
            public void onQueryFailed(String type) {
                if(queryFlightView != null){
                    queryFlightView.handleQueryFlightInfoFailed(type);
                }
            }

            @Override
            public void onQueryOneResult(FlightInfoModle flightInfo) {
                if(queryFlightView != null){
                    // For example, one flight becomes a list of size one, the same shape
                    // onQueryMultiResult passes on.
                    List<FlightInfoModle> flightInfoModleList = new ArrayList<>(1);
                    flightInfoModleList.add(flightInfo);
                    queryFlightView.handleFlightInfo(flightInfoModleList);
                }
            }

            @Override
            public void onQueryMultiResult(List<FlightInfoModle> flightInfoModleList) {
                if(queryFlightView != null){
                    queryFlightView.handleFlightInfo(flightInfoModleList);
                }
            }

            @Override
            public void onOneResultAndLate() {
                if(queryFlightView != null){
                    queryFlightView.handleFlightTimeLate();
                }
            }

            @Override
            public void onOneResultAndNoSupport(String type) {
                if(queryFlightView != null){
                    queryFlightView.handleNoSupportFlight(type);
                }
            }

            @Override
            public void onQueryResultNoFound() {
                if(queryFlightView != null){
                    queryFlightView.handleQueryFlightInfoNoFount();
                }
            }
        });
    }
}
