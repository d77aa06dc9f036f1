/*
 * Holds one comment tag record for an order and driver, either parsed from a JSON array or
 * converted to and from CommentEntity lists. parseJson fills every field, using defaults for
 * missing keys. The two conversion methods copy only the tag id, text and type. The order id,
 * driver id, detail id and creation time are therefore lost when converting to CommentEntity and
 * left at Java defaults when converting back.
 */
package com.zentafen.android.business.model;

import com.zentafen.android.utils.CommonUtils;

import java.io.Serializable;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommentSuccessEntity implements Serializable {
	private static final long serialVersionUID = 1L;

	public long getComment_tag_detail_id() {
		return comment_tag_detail_id;
	}

	public void setComment_tag_detail_id(long comment_tag_detail_id) {
		this.comment_tag_detail_id = comment_tag_detail_id;
	}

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
	private int comment_tag_id;

	/**
	 * 标签内容
	 */
	private String tag_text;

	/**
	 * 评论生成时间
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

	private long comment_tag_detail_id;

	/**
	 * Builds one entity per array element, in array order; a null array yields an empty list.
	 * Missing keys default to -1 for the tag, detail, order and driver ids, to 0 for type and
	 * time, and to null for text. If getJSONObject throws, the exception is printed and the
	 * entries parsed so far are returned, so callers get a partial list rather than an error.
	 */
	public static ArrayList<CommentSuccessEntity> parseJson(JSONArray ja) {
		ArrayList<CommentSuccessEntity>list=new ArrayList<CommentSuccessEntity>();
		try {
			if (ja != null) {
				int len = ja.length();
				for (int i = 0; i < len; i++) {
					JSONObject jo = ja.getJSONObject(i);
					CommentSuccessEntity ce = new CommentSuccessEntity();
					ce.setComment_tag_id(jo.optInt("comment_tag_id", -1));
					ce.setTag_text(jo.optString("tag_text", null));
					ce.setType(jo.optInt("type", 0));
					ce.setComment_tag_detail_id(jo.optLong("comment_tag_detail_id", -1));
					// Unlike the other fields, the order id is read through the
					// CommonUtils.optLong helper, with -1L as its fallback.
					ce.setService_order_id(CommonUtils.optLong(jo, "service_order_id", -1L));
					ce.setDriver_id(jo.optLong("driver_id", -1));
					ce.setCreate_time(jo.optLong("create_time", 0));
					list.add(ce);
				}
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}
    /**
     * Maps each entry to a CommentEntity with choice set to 2 plus the tag id, text and type,
     * keeping list order. A null list throws NullPointerException at size().
     */
    public static  ArrayList<CommentEntity> convertArrayList(ArrayList<CommentSuccessEntity> arrayList){
		ArrayList<CommentEntity> converted=new ArrayList<CommentEntity>();
		for (int i=0;i<arrayList.size();i++){
			CommentEntity commentEntity=new CommentEntity();
			commentEntity.setChoice(2);
			commentEntity.setComment_tag_id(arrayList.get(i).getComment_tag_id());
			commentEntity.setTag_text(arrayList.get(i).getTag_text());
			commentEntity.setType(arrayList.get(i).getType());
			converted.add(commentEntity);
		}
		return converted;
	}

	/**
	 * Reverse of convertArrayList, keeping list order. The uncopied fields stay 0 or null, not the
	 * -1 defaults that parseJson uses, so a converted entry cannot be told apart from a real id of
	 * 0.
	 */
	public static  ArrayList<CommentSuccessEntity> converArrayList(ArrayList<CommentEntity> arrayList){
		ArrayList<CommentSuccessEntity> converted=new ArrayList<CommentSuccessEntity>();
		for (int i=0;i<arrayList.size();i++){
			CommentSuccessEntity comment =new CommentSuccessEntity();
			comment.setComment_tag_id(arrayList.get(i).getComment_tag_id());
			comment.setTag_text(arrayList.get(i).getTag_text());
			comment.setType(arrayList.get(i).getType());
			converted.add(comment);
		}
		return converted;
	}
}
