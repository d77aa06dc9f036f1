/*
 * Reacts to one broadcast action by reading a message type and a summary text from the intent. For
 * most types it opens the matching screen through CommonUtils.openPage; for one type it requests
 * order details from the server instead. Two types skip opening the page when ZentafenApplication
 * reports that the user is already on the chat screen. The summary string is passed to every
 * openPage call as its content argument.
 */
package com.zentafen.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zentafen.android.config.ApiUrls;
import com.zentafen.android.my.CouponActivity;
import com.zentafen.android.net.task.ApiRequestTask;
import com.zentafen.android.utils.AppLog;
import com.zentafen.android.utils.CommonUtils;

import java.util.HashMap;
import java.util.Map;

public class MsgReceiver extends BroadcastReceiver{
	private static final String TAG = MsgReceiver.class.getSimpleName();
    
    public MsgReceiver() {

    }

    @Override
    public void onReceive(Context context, Intent intent) {

        if (intent.getAction().equals("com.zentafen.android.loop.message")) {

            // A missing msg_type reads as 0, which falls to the default branch and does nothing.
            int msgType = intent.getIntExtra("msg_type", 0);
            String content = intent.getStringExtra("summary");
            boolean isOnChatActivity = ZentafenApplication.getInstance().isOnChatActivity();

            switch (msgType) {
                case 100005:
                    if (!isOnChatActivity) {
                        CommonUtils.openPage(context, content, MainActivity.class, intent.getExtras());
                    }
                    break;
                // The page is suppressed only when all three checks hold: the extra is non-empty,
                // it equals the current chat order id as a string, and the chat screen is showing.
                // For example, service_order_id "42" with onChatOrderId 42 while chatting leaves
                // main true, so nothing opens.
                case 100000: {
                	String serviceOrderId = intent.getExtras().getString("service_order_id","");
                    boolean main = false;
                    
                    AppLog.e(TAG, "serviceOrderId:"+serviceOrderId+";onChatOrderId:"+ ZentafenApplication.getInstance().getOnChatOrderId()+";isOnChatActivity:"+isOnChatActivity);
                    if(!"".equals(serviceOrderId)){
                    	if(serviceOrderId.equals(String.valueOf(ZentafenApplication.getInstance().getOnChatOrderId()))){
                    		if(isOnChatActivity){
                    			main = true;
                    		}
                    	}
                    }
                    AppLog.e(TAG, "main:"+main);
                    if (!main) {
                        CommonUtils.openPage(context, content, MainActivity.class, intent.getExtras());
                    }
                }
                    break;
                case 100003:
                    CommonUtils.openPage(context, content, MainActivity.class);
                    break;
                case 100001:
                    CommonUtils.openPage(context, content, CouponActivity.class);
                    break;
                case 100006: {
                    // The target activity comes from the intent itself, as a serializable Class
                    // extra, and all of the intent's extras are handed on to it.
                    Class clazz = (Class) intent.getSerializableExtra("activity_class");
                    CommonUtils.openPage(context, content, clazz, intent.getExtras());
                }
                    break;
                case 100007:
                    CommonUtils.openPage(context, content, MainActivity.class);
                    break;
                case 100008:
                    fetchOrderDetail(context, content, intent);
                    break;
                default:
                    break;
            }
        }
    }
    
    /**
     * Does nothing without a service_order_id extra. Otherwise it issues a GET to the order-detail
     * URL with that id as order_id and "baidu" as the coordinate type, and leaves the response to
     * ServiceOrderCallback.
     */
    private void fetchOrderDetail(Context context, String content, Intent intent) {

        if (!intent.hasExtra("service_order_id")) {
            return;
        }
        ApiRequestTask requestTask = new ApiRequestTask(context, new ServiceOrderCallback(this));
        Map<String, String> params = new HashMap<>();
        params.put("order_id", intent.getStringExtra("service_order_id"));
        String out_coord_type = "baidu";
        params.put("out_coord_type", out_coord_type);
        requestTask.setRequest(ApiUrls.URL_ORDER_DETAIL, params);
        requestTask.execute(new String[]{"get"});
    }
}
