/*
 * Serializable record of one comment tag already saved against an order, plus two static
 * converters between these records and CommentEntity tags. Gson reads the tag id and text under
 * the keys commentTagId and tagText through @SerializedName, while the other fields carry no
 * annotation. The converters copy only the tag id, text and type, so order, driver and
 * creation-time values never reach CommentEntity.
 */
package com.zentafen.android.BaseData.Model.comment;

import com.google.gson.annotations.SerializedName;
import com.zentafen.android.BaseData.Model.ConfigModel.CommentEntity;

import java.io.Serializable;
import java.util.ArrayList;

public class CommentSuccessEntity implements Serializable {
    private static final long serialVersionUID = 1L;
    /**
     * 订单id
     */
    private long service_order_id;
    /**
     * 司机id
     */
    private long driver_id;
    /**
     * 评论标签id
     */
    @SerializedName("commentTagId")
    private int comment_tag_id;
    /**
     * 标签文字
     */
    @SerializedName("tagText")
    private String tag_text;
    /**
     * 创建时间
     */
    private long create_time;
    /**
     * 标签类型
     */
    private int type;

    public long getService_order_id() {
        return service_order_id;
    }

    public void setService_order_id(long service_order_id) {
        this.service_order_id = service_order_id;
    }

    public long getDriver_id() {
        return driver_id;
    }

    public void setDriver_id(long driver_id) {
        this.driver_id = driver_id;
    }

    public int getComment_tag_id() {
        return comment_tag_id;
    }

    public void setComment_tag_id(int comment_tag_id) {
        this.comment_tag_id = comment_tag_id;
    }

    public String getTag_text() {
        return tag_text;
    }

    public void setTag_text(String tag_text) {
        this.tag_text = tag_text;
    }

    public long getCreate_time() {
        return create_time;
    }

    public void setCreate_time(long create_time) {
        this.create_time = create_time;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }


    /**
     * 将历史标签转换成主页面标签
     */
    public static ArrayList<CommentEntity> convertArrayList(ArrayList<CommentSuccessEntity> listTmp){
        ArrayList<CommentEntity> list = new ArrayList<>();
        // A null listTmp throws NullPointerException; an empty list yields an empty result, and
        // the output keeps the input order.
        for(int i=0; i<listTmp.size(); i++) {
            CommentEntity commentEntity = new CommentEntity();
            // Every converted tag gets the fixed isChoice value 2, whatever it was before; the
            // reverse converter below does not read this field.
            commentEntity.setIsChoice(2);
            commentEntity.setComment_tag_id(listTmp.get(i).getComment_tag_id());
            commentEntity.setTag_text(listTmp.get(i).getTag_text());
            commentEntity.setType(listTmp.get(i).getType());
            list.add(commentEntity);
        }
        return list;
    }

    /**
     * 将主页面标签转换成历史标签
     */
    public static ArrayList<CommentSuccessEntity> converArrayList(ArrayList<CommentEntity> list){
        // The reverse direction leaves service_order_id, driver_id and create_time at 0 and drops
        // isChoice, so a round trip keeps only the id, text and type.
        ArrayList<CommentSuccessEntity> listTmp = new ArrayList<>();
        for(int i=0; i<list.size(); i++) {
            CommentSuccessEntity commentEntity = new CommentSuccessEntity();
            commentEntity.setComment_tag_id(list.get(i).getComment_tag_id());
            commentEntity.setTag_text(list.get(i).getTag_text());
            commentEntity.setType(list.get(i).getType());
            listTmp.add(commentEntity);
        }
        return listTmp;
    }
}
