/*
 * Polls the order's driver list. rightNowStart sends a request, each response or error schedules
 * the next one after the delay, and stopPoolingSelectCar or a non-200 reply ends the loop. isRun
 * gates every step and generation tags each round, so a late reply from before a restart is
 * dropped instead of starting a second loop.
 */
package com.zentafen.android.YDBiz.Order.utils;

import android.content.Context;
import android.os.Handler;

import com.zentafen.android.BaseData.Model.BaseResult;
import com.zentafen.android.apilib.callback.RequestCallBack;
import com.zentafen.android.apilib.entity.order.BiddingEntity;
import com.zentafen.android.apilib.entity.order.UserDecideDataListEntity;
import com.zentafen.android.apilib.service.order.OrderServiceImpl;

/**
 * Polls the drivers who took the order, every seconds, asking for up to count of them; the caller
 * drops the ones it already has.
 */
public class LoopUserDecideAPI {

  public static final String TAG = LoopUserDecideAPI.class.getName();

  private boolean isRun;
  private int seconds;
  private String order_id;
  private String count;
  /**
   * Built with no looper argument, so it posts to the looper of the thread that creates this
   * object.
   */
  private Handler handler = new Handler();
  /**
   * Raised by each rightNowStart; a reply whose saved value no longer matches belongs to an older
   * round.
   */
  private int generation;

  private LoopSelectCarCallBack mLoopSelectCarCallBack;

  public LoopUserDecideAPI(Context context, int second, String order_id, String count,
      LoopSelectCarCallBack loopSelectCarCallBack) {
    this.seconds = second;
    this.order_id = order_id;
    this.count = count;
    this.mLoopSelectCarCallBack = loopSelectCarCallBack;
  }

  private void poolingSelectCar() {
    if (!isRun) {
      return;
    }
    final int requestGeneration = generation;
    OrderServiceImpl.getInstance().getSelectDriverList(order_id, null, count,
        new RequestCallBack<UserDecideDataListEntity>(TAG) {
      @Override
      public void onNext(BaseResult<UserDecideDataListEntity> baseResult) {
        super.onNext(baseResult);
        if (requestGeneration != generation) {
          return;
        }
        // After a stop, delayedStart returns at once, so a late reply neither calls back nor
        // schedules another poll.
        if (baseResult == null || !isRun || mLoopSelectCarCallBack == null) {
          delayedStart();
          return;
        }
        if (baseResult.getRetCode() != 200) {
          // the server found no car near the start: polling ends here
          isRun = false;
          mLoopSelectCarCallBack.onNoCarNear();
          return;
        }
        UserDecideDataListEntity result = baseResult.getResult();
        // Bidding is reported before cars; an empty car list gives no onGetCars call, but polling
        // goes on.
        if (result != null && result.getBidding() != null) {
          mLoopSelectCarCallBack.onBidding(result.getBidding());
        }
        if (result != null && result.getCar_list() != null && result.getCar_list().size() > 0) {
          mLoopSelectCarCallBack.onGetCars(result);
        }
        delayedStart();
      }

      @Override
      public void onError(Throwable e) {
        super.onError(e);
        if (requestGeneration != generation) {
          return;
        }
        // Errors do not stop polling; the next try waits the full delay.
        delayedStart();
      }
    });
  }

  private void delayedStart() {
    if (!isRun) {
      return;
    }
    // The wait starts after a reply, so 5 seconds gives 5000 ms plus the request time between
    // requests.
    handler.postDelayed(new Runnable() {
      public void run() {
        poolingSelectCar();
      }
    }, seconds * 1000);
  }

  public void rightNowStart() {
    isRun = true;
    generation++;
    // Drops any pending delayed poll, so a restart does not leave two timers running.
    handler.removeCallbacksAndMessages(null);
    poolingSelectCar();
  }

  public void stopPoolingSelectCar() {
    isRun = false;
    handler.removeCallbacksAndMessages(null);
  }

  public interface LoopSelectCarCallBack {

    void onNoCarNear();

    void onBidding(BiddingEntity biddingEntity);

    void onGetCars(UserDecideDataListEntity result);
  }
}
