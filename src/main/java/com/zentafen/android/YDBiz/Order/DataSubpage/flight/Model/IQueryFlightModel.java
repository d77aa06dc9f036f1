/*
 * Declares flight lookups by history, by keyword, and by flight number plus time, each answering
 * through its own callback type. increaseRequestId and isNewestRequest let an implementation tag
 * each request and drop answers that arrive after a newer request was issued.
 */
package com.zentafen.android.YDBiz.Order.DataSubpage.flight.Model;

import com.zentafen.android.BaseData.Model.OrderModles.OrderCreateModle.Builder.Modles.FlightInfoModle;

import java.util.List;

public interface IQueryFlightModel {

    /**
     * In ImpQueryFlightModel, onQueryStart and onQueryEnd bracket the request, and at most one of
     * the result methods follows for each answer.
     */
    public interface QueryFlightInfoCallback{//处理查询结果

        public void onQueryStart();

        public void onQueryEnd();

        public void onQueryResultNoFound();

        public void onQueryFailed(String reason);

        public void onQueryOneResult(FlightInfoModle flightModle);

        public void onQueryMultiResult(List<FlightInfoModle> flightModlelist);

        public void onOneResultAndLate();

        public void onOneResultAndNoSupport(String spotName);


    }

    public interface QueryFlightHistoryCallback{

        public void onQueryResult(List<String> flightNumberHistory);
    }

    // 查询飞机联想
    public interface QueryFlightNumberCallback {
        public void onQueryResult(List<String> flightNumberHistory);
    }

    public int increaseRequestId();//每次请求更新ID

    public boolean isNewestRequest(int currentRequestId);//是否是最新的请求

    public void queryFlightHistory(QueryFlightHistoryCallback callback);

    public void queryFlightNumberByKeyword(String keyword,int num,QueryFlightNumberCallback callback);

    public void queryFlightInfo(String flightNumber, String onTime, QueryFlightInfoCallback callback);

}
