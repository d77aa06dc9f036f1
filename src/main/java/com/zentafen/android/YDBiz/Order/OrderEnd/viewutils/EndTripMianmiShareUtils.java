/*
 * Keeps the set of order ids whose password-free payment check failed at trip end, stored as one
 * JSON string array in YDSharePreference. add, delete and has each read the whole array back,
 * parse it with Gson, then, for add and delete, write the whole array again. Nothing is cached in
 * memory, so the stored preference value is the only state.
 */
package com.zentafen.android.YDBiz.Order.OrderEnd.viewutils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentafen.android.BaseData.YDSharePreference.YDSharePreference;

import java.util.ArrayList;

/**
 * 描述:保存行程结束加载免密支付接口失败的订单id
 */

public class EndTripMianmiShareUtils {

    /**
     * Lazy singleton with double-checked locking. volatile lets the unsynchronized first check see
     * the fully built instance.
     */
    private static volatile EndTripMianmiShareUtils endTripMianmiShareUtils = null;

    private EndTripMianmiShareUtils(){

    }

    public static EndTripMianmiShareUtils getInstance(){
        if (endTripMianmiShareUtils == null){
            synchronized (EndTripMianmiShareUtils.class){
                if (endTripMianmiShareUtils == null){
                    endTripMianmiShareUtils = new EndTripMianmiShareUtils();
                }
            }
        }
        return endTripMianmiShareUtils;
    }

    /**
     * 增加一条结束行程结果，检查免密支付返回结果失败的order id
     * @param order_id
     */
    public void add(String order_id){
        // Empty or null ids are ignored by add, delete and has alike.
        if(TextUtils.isEmpty(order_id)){
            return;
        }
        // There is no duplicate check. Adding the same id twice stores it twice, and delete then
        // removes only one copy, so has stays true.
        ArrayList<String> list = getIdList();
        // Missing or unparsable stored data starts a new list, so the add overwrites it.
        if(list==null || list.size()==0){
            list = new ArrayList<String>();
        }
        list.add(order_id);
        saveList(list);
    }

    /**
     * 删除一条结束行程结果，检查免密支付返回结果失败的order id
     * @param order_id
     */
    public void delete(String order_id){
        if(TextUtils.isEmpty(order_id)){
            return;
        }
        ArrayList<String> list = getIdList();
        // When nothing is stored or the data cannot be read, delete writes nothing.
        if(list==null || list.size()==0){
            return;
        }
        if(list.contains(order_id)){
            list.remove(order_id);
        }
        // The list is written back even when the id was not present, which rewrites the same
        // content.
        saveList(list);
    }

    /**
     * 判断一条结束行程结果，检查免密支付返回结果失败的order id,保存在list中是否存在
     * @param order_id
     */
    public boolean has(String order_id){
        if(TextUtils.isEmpty(order_id)){
            return false;
        }
        ArrayList<String> list = getIdList();
        if(list==null || list.size()==0){
           return false;
        }
        return list.contains(order_id);
    }

    private ArrayList<String> getIdList(){
        String idList = YDSharePreference.getInstance().getEndTripMianmiFialedIds();
        // Returns null both for an empty preference and, below, for JSON that fails to parse.
        // Callers treat both the same as an empty list.
        if(TextUtils.isEmpty(idList)){
            return null;
        }
        Gson gson = new Gson();
        try {
            // The TypeToken keeps the generic type, so the result is a list of String and not
            // untyped objects.
            return gson.fromJson(idList, new TypeToken<ArrayList<String>>() {}.getType());
        }catch (Exception e){
            e.printStackTrace();
            return null;
        }


    }
    private void saveList(ArrayList<String> list){
        // 空列表也要保存，否则删除最后一个id后旧数据仍然留存
        if(list==null){
            return;
        }
        Gson gson = new Gson();
        String Strlist = gson.toJson(list);
        // An empty list serializes to "[]", which is not empty, so removing the last id is still
        // saved.
        if(!TextUtils.isEmpty(Strlist)){
            YDSharePreference.getInstance().setEndTripMianmiFialedIds(Strlist);
        }
    }
}
