/*
 * Represents one message and parses two shapes of server reply. parserObjectJson returns a
 * filtered list built from nested "content" objects. parserObjectJson2 returns nothing; it sets
 * PersonZentafenService.addoffset and adds each message to PersonZentafenService.orderMsgList or
 * publicMsgList after comparing it with stored timestamps. compareTo orders messages newest first
 * by create_time.
 */
package com.zentafen.android.model;

import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;

import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.service.PersonZentafenService;
import com.zentafen.android.utils.DateUtil;
import com.zentafen.android.utils.Logger;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MessageEntity  implements Comparable{
	private static final String TAG = "MessageEntity";
	private String url;
	private String content;
	
	private long id;
	private long status;
	
	private long create_time;
	private String target;
	
	private long order_id ;
	private String img_url;
	
	/**
	 * Package-private and never set by either parser; it stays null until setDrawable is called.
	 */
	Drawable drawable;

	public Drawable getDrawable() {
		return drawable;
	}
	public void setDrawable(Drawable drawable) {
		this.drawable = drawable;
	}
	public String getImg_url() {
		return img_url;
	}
	public void setImg_url(String img_url) {
		this.img_url = img_url;
	}
	public long getOrder_id() {
		return order_id;
	}
	public void setOrder_id(long order_id) {
		this.order_id = order_id;
	}
	public String getTarget() {
		return target;
	}
	public void setTarget(String target) {
		this.target = target;
	}
	public long getStatus() {
		return status;
	}
	public void setStatus(long status) {
		this.status = status;
	}
	public long getId() {
		return id;
	}
	public void setId(long id) {
		this.id = id;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getUrl() {
		return url;
	}
	public void setUrl(String url) {
		this.url = url;
	}
	
	public long getCreate_time() {
		return create_time;
	}
	public void setCreate_time(long create_time) {
		this.create_time = create_time;
	}
	@Override
	public String toString() {
		return "MessageEntity [id=" + id + 
				", content=" + content+
				",create_time " +create_time +
				",status"+status +"]";
	}
	/**
	 * A JSONException, such as an element without a "content" object, ends the loop and returns
	 * the entries kept so far.
	 */
	public static ArrayList<MessageEntity> parserObjectJson(
			JSONObject mJSONObjectEntity) {
		
		Logger.d(TAG, " --- :"+mJSONObjectEntity.toString());
		ArrayList<MessageEntity> arrayEntity = new ArrayList<MessageEntity>();
		
		try {
			
			JSONArray mJsonArray = mJSONObjectEntity.getJSONArray("data");
			for (int i = 0; i < mJsonArray.length(); i++) {
				JSONObject mJSONObject = new JSONObject(mJsonArray.get(i).toString());
				MessageEntity msgEntity = new MessageEntity();
				if (mJSONObject !=null) {
					msgEntity.setCreate_time(mJSONObject.isNull("create_time")?0:mJSONObject.getLong("create_time"));
					JSONObject Json_content = mJSONObject.getJSONObject("content");
					if (Json_content != null) {
						msgEntity.setContent(Json_content.isNull("content")?"":Json_content.getString("content"));
						msgEntity.setUrl(Json_content.isNull("url")?"":Json_content.getString("url"));
						msgEntity.setImg_url(Json_content.isNull("img")?"":Json_content.getString("img"));
						msgEntity.setOrder_id(Json_content.isNull("order_id")?0:Json_content.getLong("order_id"));
					}
					msgEntity.setId(mJSONObject.isNull("id")?0:mJSONObject.getLong("id"));
					// A missing or null status becomes 2, not 0.
					msgEntity.setStatus(mJSONObject.isNull("status")?2:mJSONObject.getLong("status"));
					msgEntity.setTarget(mJSONObject.isNull("target")?"":mJSONObject.getString("target"));
					
				}
				
				// Keeps only messages whose target starts with a lowercase "c" and that have an
				// image. The empty-target check runs first, so substring never sees an empty
				// string.
				if (!"".equalsIgnoreCase(msgEntity.getTarget())
						&& msgEntity.getTarget().substring(0,1).equals("c")
						&& !msgEntity.getImg_url().equals("")) {
					arrayEntity.add(msgEntity);
				}
			}
			
		} catch (JSONException e) {
			Logger.e(TAG,"^^^^:"+ e.getMessage());
			e.printStackTrace();
		}
		
		return arrayEntity;
	}
	public static void parserObjectJson2(JSONObject mJSONObjectEntity) {
		
		Logger.d(TAG, " === :"+mJSONObjectEntity.toString());
		ArrayList<MessageEntity> arrayEntity = new ArrayList<MessageEntity>();
		
		try {
			
			JSONArray mJsonArray = mJSONObjectEntity.getJSONArray("data");
			// Counts every element in "data", including ones that are later added to neither list.
			PersonZentafenService.addoffset = mJsonArray.length();
			for (int i = 0; i < mJsonArray.length(); i++) {
				JSONObject mJSONObject = new JSONObject(mJsonArray.get(i).toString());
				MessageEntity msgEntity = new MessageEntity();
				if (mJSONObject !=null) {
					try {
						// Wrapped on its own so that a bad "created" value sets the time to 0
						// instead of ending the whole parse.
						msgEntity.setCreate_time(mJSONObject.isNull("created")?0:mJSONObject.getLong("created"));
					} catch (Exception e) {
						e.printStackTrace();
						msgEntity.setCreate_time(0);
					}
					msgEntity.setContent(mJSONObject.isNull("content")?"":mJSONObject.getString("content"));
					msgEntity.setUrl(mJSONObject.isNull("url")?"":mJSONObject.getString("url"));
					msgEntity.setOrder_id(mJSONObject.isNull("order_id")?0:mJSONObject.getLong("order_id"));
					msgEntity.setId(mJSONObject.isNull("mid")?0:mJSONObject.getLong("mid"));
				}
				
				SharedPreferences mPreferences = ZentafenApplication.getApplication().getPrefereces();
				//含有order_id的订单推送
				if (!mJSONObject.isNull("order_id")) {
					// Stored times are millisecond strings. When none is saved, the default is 24
					// hours before now, so only order messages from the last day pass. create_time
					// is in seconds, hence the multiplication by 1000: a created value of 6
					// against a stored "5000" gives 6000 > 5000, so the message is added.
					long createtime = Long.parseLong(mPreferences.getString("last_order_time", System.currentTimeMillis()-(24*60*60*1000)+""));
					Logger.d(TAG, "createtime : "+DateUtil.secondToStringDT(createtime));
					if (createtime < msgEntity.getCreate_time()*1000) {
						PersonZentafenService.orderMsgList.add(msgEntity);
						Logger.d(TAG, "orderMsgList : "+PersonZentafenService.orderMsgList.size());
					}
				}else {
					// Public messages default to a stored time of 0, so any message with a
					// positive create_time passes when nothing has been saved.
					long createtime = Long.parseLong(mPreferences.getString("last_public_time", "0"));
					if (createtime < msgEntity.getCreate_time()*1000) {
						PersonZentafenService.publicMsgList.add(msgEntity);
						Logger.d(TAG, "publicMsgList : "+PersonZentafenService.publicMsgList.size());
					}
				}
			}
			
		} catch (JSONException e) {
			Logger.e(TAG,e.getMessage());
			e.printStackTrace();
		}
		
	}
	
	/**
	 * Returns -1 when this message is newer, so sorting puts the largest create_time first; for
	 * times 10 and 20, the message with 20 comes first. The cast throws ClassCastException for
	 * anything that is not a MessageEntity.
	 */
	@Override
	public int compareTo(Object another) {
		MessageEntity entity = (MessageEntity) another;
		return this.create_time > entity.create_time ? -1 : this.create_time < entity.create_time ? 1 : 0;
	}

}
