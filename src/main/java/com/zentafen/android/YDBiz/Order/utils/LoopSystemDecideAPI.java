/*
 * Polls the current status of an order and bidding, one request at a time, and reports the outcome
 * through PollingOrderStatusCallBack. rightNowStart sends a request at once and delayedStart sends
 * one after the configured number of seconds. Both set isRun, which stopPollingOrderStatusService
 * clears. Code 200 reports the status without scheduling another poll, codes 540 and 520 stop
 * polling and report, and other codes or errors schedule the next request.
 */
package com.zentafen.android.YDBiz.Order.utils;

import android.os.Handler;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.order.BiddingEntity;
import com.zentafen.android.apilib.entity.order.OrderStatusEntity;
import com.zentafen.android.apilib.service.order.OrderServiceImpl;

public class LoopSystemDecideAPI {

  public static final String TAG = LoopSystemDecideAPI.class.getName();

  private boolean isRun;
  /**
   * Delay between polls in seconds; delayedStart multiplies it by 1000 to get milliseconds.
   */
  private int seconds;
  private String order_id;
  private String bidding_id;

  private PollingOrderStatusCallBack mPollingOrderStatusCallBack;

  /**
   * Takes effect on the next request, since each request reads bidding_id when it is sent.
   */
  public void setBidding_id(String bidding_id) {
    this.bidding_id = bidding_id;
  }

  /**
   * Constructing sets isRun but sends nothing; call rightNowStart or delayedStart to begin.
   */
  public LoopSystemDecideAPI(int second, String order_id, String bidding_id, PollingOrderStatusCallBack
      pollingOrderStatusCallBack) {
    this.seconds = second;
    this.bidding_id = bidding_id;
    this.order_id = order_id;
    this.isRun = true;
    this.mPollingOrderStatusCallBack = pollingOrderStatusCallBack;
  }

  private void startPollingOrderStatusService() {

    // isRun is checked when a request is sent and before a retry. A reply already in flight still
    // reaches the callback after a stop, but it is not retried.
    if (!isRun) {
      return;
    }
    OrderServiceImpl.getInstance().getOrderCurrentStatus(order_id, bidding_id, new RequestCallBack<OrderStatusEntity>
        (TAG) {
      @Override
      public void onNext(BaseResult<OrderStatusEntity> baseResult) {
        super.onNext(baseResult);
        // A null reply ends this chain: nothing is reported and no retry is scheduled.
        if (baseResult == null) {
          return;
        }
        switch (baseResult.getRetCode()) {
          // Success does not poll again; the caller must call delayedStart or rightNowStart to
          // keep polling.
          case 200://成功
            if (null != mPollingOrderStatusCallBack) {
              if (baseResult.getResult() != null) {
                mPollingOrderStatusCallBack.onPollingOrderStatusSucess(baseResult.getResult());
              }
            }
            break;
          case 540://浑牌
            isRun = false;
            if (null != mPollingOrderStatusCallBack) {
              if (baseResult.getResult() != null) {
                BiddingEntity biddingEntity = baseResult.getResult().getBidding();
                // Polling stops even when the result or its bidding is missing, but then the
                // callback is not called.
                if (biddingEntity != null) {
                  mPollingOrderStatusCallBack.onPollingOrderStatusMarkUp(biddingEntity);
                }
              }
            }
            break;
          case 520://去人工服务的状态
            isRun = false;
            if (null != mPollingOrderStatusCallBack) {
              mPollingOrderStatusCallBack.onPollingOrderStatusOverTime(baseResult.getRetMsg());
            }
            break;
          // Any other code, and any request error, retries after the delay unless polling was
          // stopped meanwhile.
          default:
            if (isRun) {
              delayedStart();
            }
            break;
        }
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        if (isRun) {
          delayedStart();
        }
      }
    });
  }

  //**对外方法开始******************************************************************************************************

  public void delayedStart() {
    isRun = true;
    // new Handler() binds to the calling thread's Looper, so this must be called from a thread
    // that has one, and the delayed request starts on that thread.
    new Handler().postDelayed(new Runnable() {
      public void run() {
        startPollingOrderStatusService();
      }
    }, seconds * 1000);
  }

  public void rightNowStart() {
    isRun = true;
    startPollingOrderStatusService();
  }

  /**
   * Only blocks future sends and retries; an already posted delayed start still runs, sees isRun
   * is false and returns.
   */
  public void stopPollingOrderStatusService() {
    isRun = false;
  }

  public interface PollingOrderStatusCallBack {

    void onPollingOrderStatusOverTime(String msg);

    void onPollingOrderStatusSucess(OrderStatusEntity orderStatus);

    void onPollingOrderStatusMarkUp(BiddingEntity bidding);
  }
}
