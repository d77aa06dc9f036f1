/*
 * Runs route-line tasks one at a time: a task stays at the head of the queue while it runs and is
 * removed only when completeRouteLineQueue is called, which then starts the next. E.g. add A
 * (runs), add B (waits), then complete removes A and runs B.
 */
package com.zentafen.android.YDBiz.Order.HomePage.MapCenter;

import com.zentafen.android.commonutils.Utils.Logger;

import java.util.LinkedList;
import java.util.Queue;

public class RouteLineQueue {

    public enum STAUTS {
        IDLE,
        RUNNING
    }

    public interface InvokeInterface{
        void invoke();
    }

    private STAUTS stauts = STAUTS.IDLE;
    private Queue<InvokeInterface> queues = new LinkedList<RouteLineQueue.InvokeInterface>();

    public void addRouteLineQueue(InvokeInterface ii){
        Logger.i("liu", "addRouteLineQueue....");
        this.queues.add(ii);

        if (this.stauts == STAUTS.IDLE){
            this.invokeOperation();
        }
    }

    public void completeRouteLineQueue(){
        // Only a running task is removed; when idle, the call below just invokes the current head
        // again, if there is one.
        if (this.stauts == STAUTS.RUNNING) {
            this.queues.poll();
            this.stauts = STAUTS.IDLE;
        }

        this.invokeOperation();
    }

    private void invokeOperation() {
        if (!this.queues.isEmpty()){
            this.stauts = STAUTS.RUNNING;
            this.queues.peek().invoke();
        }
    }
}
