/*
 * Plain serializable record of one comment on a driver; its public fields are read and written
 * directly, with no accessors.
 */
package com.zentafen.android.apilib.entity.user.entity;

import java.io.Serializable;

public class DriverCommentEntity implements Serializable {

	public long order_id;
	public long create_time;
	public String name;
	public String city;
	public String gender;
	public int user_id;
	public String content ;//评论内容
	public int score;
	public String tag_content;

	
}
