/*
 * Holds the SQLite schema for stored push messages: a content URI, the table name, one constant
 * per column, and a builder that assembles the CREATE TABLE statement. The DDL is built from these
 * same constants rather than literals, so renaming a constant renames the column in any table
 * created afterwards.
 */
package com.zentafen.android.BaseData.SqliteDB;

import android.net.Uri;
import android.provider.BaseColumns;

public class PushColumns implements BaseColumns {

	/**
	 * The last path segment matches TABLE_NAME.
	 */
	public static final Uri CONTENT_URI = Uri.parse("content://com.zentafen.android.providers.message/push_table");

	public static final String TABLE_NAME = "push_table";


	public static final String MESSAGE_ID = "message_id";//消息ID
	public static final String ACCOUNT_ICON = "account_icon";//公众账号头像
	public static final String ACCOUNT_NAME = "account_name";//公众账号名称
	public static final String ACCOUNT_ID = "account_id";//公众账号ID
	public static final String MSG_TYPE = "msg_type";//推送消息类型
	public static final String MSG_TITLE = "msg_title";//消息标题
	public static final String MSG_SUMMARY = "msg_summary";//消息摘要
	public static final String MSG_CONTENT = "msg_content";//消息内容
	public static final String IMG_URL = "img_url";//消息图片地址
	public static final String OPEN_TYPE = "open_type";//推送消息跳转类型
	public static final String OPEN_URL = "open_url";//推送消息跳转URL
	public static final String SERVICE_ORDER_ID = "service_order_id";//消息关联的订单号
	public static final String CREATE_TIME = "create_time";//消息创建时间
	public static final String EXPIRED_TIME = "expired_time";//消息过期时间
	public static final String DEVICE_ID = "device_id";//设备号
	public static final String SILENCE = "silence";//静默标志
	public static final String USER_ID = "user_id";//用户ID
	public static final String ISREAD = "isRead";//是否已读

	/**
	 * Because of "IF NOT EXISTS", running this against a database that already has the table does
	 * nothing. Columns added here therefore never reach a table that already exists.
	 */
	public static final String getCreateTableSQL() {
		StringBuffer buff = new StringBuffer();
		buff.append("CREATE TABLE IF NOT EXISTS ").append(TABLE_NAME);
		buff.append('(');
		// The declared type is LONG rather than exactly INTEGER. Under SQLite's rules this key is
		// therefore a separate unique column and not an alias of the rowid, and inserting a second
		// row with the same message id fails on the uniqueness check.
		buff.append(PushColumns.MESSAGE_ID).append(" LONG PRIMARY KEY").append(',');
		// The extra ' ' only adds whitespace to the generated SQL.
		buff.append(PushColumns.ACCOUNT_ICON).append(" TEXT ").append(' ').append(',');
		buff.append(PushColumns.ACCOUNT_NAME).append(" TEXT ").append(',');
		buff.append(PushColumns.ACCOUNT_ID).append(" INTEGER ").append(',');
		buff.append(PushColumns.MSG_TYPE).append(" TEXT ").append(',');
		buff.append(PushColumns.MSG_TITLE).append(" TEXT ").append(',');
		buff.append(PushColumns.MSG_SUMMARY).append(" TEXT ").append(',');
		buff.append(PushColumns.MSG_CONTENT).append(" TEXT ").append(',');
		buff.append(PushColumns.IMG_URL).append(" TEXT ").append(',');
		buff.append(PushColumns.OPEN_TYPE).append(" TEXT ").append(',');
		buff.append(PushColumns.OPEN_URL).append(" TEXT ").append(',');
		buff.append(PushColumns.SERVICE_ORDER_ID).append(" TEXT ").append(',');
		buff.append(PushColumns.CREATE_TIME).append(" LONG DEFAULT 0 ").append(',');
		buff.append(PushColumns.EXPIRED_TIME).append(" LONG DEFAULT 0 ").append(',');
		buff.append(PushColumns.DEVICE_ID).append(" TEXT ").append(',');
		// Rows inserted without these columns get silence = 1 and isRead = 0, that is, silent and
		// unread.
		buff.append(PushColumns.SILENCE).append(" INTEGER DEFAULT 1 ").append(',');
		buff.append(PushColumns.USER_ID).append(" LONG DEFAULT 0").append(',');
		// The last column has no trailing comma because ')' follows it. A column appended after
		// this one must add the comma here.
		buff.append(PushColumns.ISREAD).append(" INTEGER DEFAULT 0");
		buff.append(')');
		return buff.toString();
	}
}
