/*
 * Holds a saved quick-ride shortcut: header fields (ids, timestamps, name, type) plus a
 * QuickCarContent with pickup, drop-off, passenger, company and invoice data. fromJsonArray builds
 * a list from a JSON array and can sort it by creation time through EntityComparator, toMap
 * flattens one entity into string parameters, and toBCOrderEntity turns the content into a
 * BusinessCommitOrderEntity. An "@#"-joined text form is written by QuickCarContent.toString and
 * read back by fromString, and both Parcel paths depend on fields being read in exactly the order
 * they were written. equals and hashCode look only at name and content, so ids, timestamps, type
 * and the UI flags never affect equality.
 */
package com.zentafen.android.business.model;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.model.ConfigData;
import com.zentafen.android.utils.LogUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 快速下车实体
 */
public class QuickCarEntity implements Parcelable, Cloneable {
    /**
     * Log tag passed to LogUtils.e when fromJsonArray hits a JSONException.
     */
    public static final String TAG = QuickCarEntity.class.getSimpleName();
    /**
     * Android looks up this public static CREATOR to rebuild an entity from a Parcel; it delegates
     * to the protected Parcel constructor below.
     */
    public static final Creator<QuickCarEntity> CREATOR = new QuickCarEntityCreator();
    /**
     * Header fields start as empty strings, and fromJsonArray also maps a missing or JSON-null key
     * to "", but the Parcel constructor stores null wherever null was written.
     */
    public String orderShortId = "";//order_short_id
    public String created = "";//created
    public String updated = "";//updated
    public String status = "";//status
    public String userId = "";//user_id
    public String name = "";//name
    /**
     * Starts as "1"; only fromString or a Parcel can give it another value, and toMap sends it
     * under the key "type".
     */
    public String type = "1";//订单类型
    /**
     * Non-null on a new entity; clone and toMap dereference it without a null check.
     */
    public QuickCarContent content = new QuickCarContent();
    /**
     * UI-only flags: they travel through a Parcel as single bytes, but fromJsonArray, fromString
     * and toMap never touch them and equals ignores them.
     */
    public boolean isAddEntrance = false; // 添加快捷入口
    public boolean isDeleteMode = false; // 是否处于删除模式中

    /**
     * Reads values in exactly the order writeToParcel writes them; moving a line on one side only
     * shifts every later value into the wrong field. Each flag is true for any non-zero byte.
     */
    protected QuickCarEntity(Parcel in) {
        orderShortId = in.readString();
        created = in.readString();
        updated = in.readString();
        status = in.readString();
        userId = in.readString();
        name = in.readString();
        type = in.readString();
        isAddEntrance = in.readByte() != 0;
        isDeleteMode = in.readByte() != 0;
        // Content comes back through Java serialization, not QuickCarContent's own Parcel
        // constructor, matching writeSerializable in writeToParcel; a null written comes back as
        // null.
        content = (QuickCarContent) in.readSerializable();
    }

    /**
     * Gives an entity with the declared defaults: empty strings, type "1", both flags false and a
     * fresh content.
     */
    public QuickCarEntity() {
    }

    /**
     * Detail of a shortcut. It is parceled on its own through its CREATOR, but inside a
     * QuickCarEntity parcel it goes through Serializable, so a new field has to be added to the
     * Parcel constructor, writeToParcel, toString and fromString together to survive every path.
     */
    public static class QuickCarContent implements Parcelable, Serializable, Cloneable {
        /**
         * Fixed so that Java serialization, used when the outer entity is parceled, does not
         * derive a version from the class shape.
         */
        private static final long serialVersionUID = 1L;
        public String city = ""; //城市code
        public String from_pos = ""; //上车GPS点：lat,lng
        public String start_address = ""; //上车地点
        public String start_lng = ""; //上车地点对象的经度
        public String start_lat = ""; //上车地点对象的纬度
        public String from_media_id = ""; //上车点引导
        public String to_pos = ""; //下车GPS点：lat,lng
        public String end_address = ""; //下车地点
        public String end_lng = ""; //下车地点对象的经度
        public String end_lat = ""; //下车地点对象的纬度
        public String to_media_id = ""; //下车点引导
        public String passenger_name = ""; //乘客姓名
        public String passenger_phone = ""; //乘客手机号
        public String bg_image = ""; //快速下车入口图片
        public String product_type_id = ""; //产品类型id
        /**
         * Default "1", but fromJsonArray writes "" here when the content object exists and lacks
         * the key, so callers cannot count on the default after JSON parsing.
         */
        public String is_asap = "1"; // 是否立即用车：1(是)， 0(不是)
        public String car_type_id = ""; // 需要用车的车型
        public String time_length = ""; // 用车时长
        public String corporate_id = ""; // 租车公司id
        public String corporate_dept_id = ""; // 租车公司部门id
        public String area_code = ""; //手机号区号
        public String sms = ""; //是否需要短信
        public String msg = ""; //@留言内容
        public String invoice = ""; //是否需要发票
        public String receipt_title = ""; //发票抬头（收据点名称）
        public String address = ""; //发票邮寄地址
        public String postcode = ""; //邮政编码
        public String receipt_content = ""; //发票内容
        public String icon_image = "";//快捷入口图标
        public String dest_city = "";//目的地城市代码
        /**
         * Unlike the other fields it starts as null, so toMap can store a null value for it and
         * toString writes a single space in its slot.
         */
        public String estimate_info;// 预估价序列化字符串
        /**
         * Like is_asap, the "1" default is replaced by "" when parsed JSON content lacks the key.
         */
        public String is_add_main_screen = "1"; // 是否加入首页 0 不加入，1 加入

        /**
         * Copies the content into a new order entity: start time and estimated price start at
         * zero, the country is looked up from the city code, and numeric ids are parsed from their
         * strings. An id that does not parse leaves that field as the new entity already has it.
         */
        public BusinessCommitOrderEntity toBCOrderEntity() {
            BusinessCommitOrderEntity entity = new BusinessCommitOrderEntity();
            entity.setProduct_type_id(this.product_type_id);
            // car_type_ids keeps the raw text while car_type_id only gets a parsed int: "3" gives
            // 3, but "" or "3,4" throws and the catch leaves the field alone.
            entity.car_type_ids = this.car_type_id;
            try {
                entity.car_type_id = Integer.parseInt(this.car_type_id);
            } catch (NumberFormatException e) {

            }

            entity.setIs_asap(this.is_asap);
            // The content holds no booking time or price, so both are zero and only estimate_info
            // is passed through, null included.
            entity.start_time = 0L;//预约用车时间
            entity.estimate_price = 0.0;
            entity.setEstimate_info(this.estimate_info);

            entity.setCity(this.city);
            // The country is not stored in the shortcut; it is derived from the city code each
            // time.
            entity.setCountry(ConfigData.getCityCountry(city));

            entity.setStart_address(this.start_address);
            entity.setStart_lat(this.start_lat);
            entity.setStart_lng(this.start_lng);
            entity.setFrom_pos(this.from_pos);
            entity.setEnd_address(this.end_address);
            entity.setEnd_lat(this.end_lat);
            entity.setEnd_lng(this.end_lng);
            entity.setTo_pos(this.to_pos);
            entity.setArea_code(this.area_code);

            entity.setDest_city(this.dest_city);

            // The same name fills both account_name and passenger_name; for an entry fromJsonArray
            // built with a positive corporate_id this is the company name.
            entity.account_name = this.passenger_name;
            entity.passenger_name = this.passenger_name;
            entity.passenger_phone = this.passenger_phone;

            // Empty, non-numeric or null ids make Long.parseLong throw NumberFormatException,
            // which is swallowed and leaves corporate_id or corporate_dept_id untouched.
            try {
                entity.corporate_id = Long.parseLong(corporate_id);
            } catch (NumberFormatException e) {
            }
            try {
                entity.corporate_dept_id = Long.parseLong(corporate_dept_id);
            } catch (NumberFormatException e) {
            }
            return entity;
        }

        /**
         * Leaves every field at its declared default.
         */
        public QuickCarContent() {
        }

        /**
         * 拼接好所有的字段, 按指定的顺序返回字符串, 以@#分割
         */
        @Override
        public String toString() {
            // Each empty or null field is written as a single space so every slot has at least one
            // character; String.split in fromString drops trailing empty tokens, and the
            // placeholder keeps the token count fixed. For example city "A" and from_pos "" give
            // "A@# @#...", and reading it back yields " " for from_pos, not "". A value containing
            // "@#" itself would be cut in two and shift every later field.
            StringBuilder builder = new StringBuilder();
            return builder
                    .append(TextUtils.isEmpty(city) ? " " : city)
                    .append("@#")
                    .append(TextUtils.isEmpty(from_pos) ? " " : from_pos)
                    .append("@#")
                    .append(TextUtils.isEmpty(start_address) ? " " : start_address)
                    .append("@#")
                    .append(TextUtils.isEmpty(start_lng) ? " " : start_lng)
                    .append("@#")
                    .append(TextUtils.isEmpty(start_lat) ? " " : start_lat)
                    .append("@#")
                    .append(TextUtils.isEmpty(from_media_id) ? " " : from_media_id)
                    .append("@#")
                    .append(TextUtils.isEmpty(to_pos) ? " " : to_pos)
                    .append("@#")
                    .append(TextUtils.isEmpty(end_address) ? " " : end_address)
                    .append("@#")
                    .append(TextUtils.isEmpty(end_lng) ? " " : end_lng)
                    .append("@#")
                    .append(TextUtils.isEmpty(end_lat) ? " " : end_lat)
                    .append("@#")
                    .append(TextUtils.isEmpty(to_media_id) ? " " : to_media_id)
                    .append("@#")
                    .append(TextUtils.isEmpty(passenger_name) ? " " : passenger_name)
                    .append("@#")
                    .append(TextUtils.isEmpty(passenger_phone) ? " " : passenger_phone)
                    .append("@#")
                    .append(TextUtils.isEmpty(bg_image) ? " " : bg_image)
                    .append("@#")
                    .append(TextUtils.isEmpty(product_type_id) ? " " : product_type_id)
                    .append("@#")
                    .append(TextUtils.isEmpty(is_asap) ? " " : is_asap)
                    .append("@#")
                    .append(TextUtils.isEmpty(car_type_id) ? " " : car_type_id)
                    .append("@#")
                    .append(TextUtils.isEmpty(time_length) ? " " : time_length)
                    .append("@#")
                    .append(TextUtils.isEmpty(corporate_id) ? " " : corporate_id)
                    .append("@#")
                    .append(TextUtils.isEmpty(corporate_dept_id) ? " " : corporate_dept_id)
                    .append("@#")
                    .append(TextUtils.isEmpty(area_code) ? " " : area_code)
                    .append("@#")
                    .append(TextUtils.isEmpty(sms) ? " " : sms)
                    .append("@#")
                    .append(TextUtils.isEmpty(msg) ? " " : msg)
                    .append("@#")
                    .append(TextUtils.isEmpty(invoice) ? " " : invoice)
                    .append("@#")
                    .append(TextUtils.isEmpty(receipt_title) ? " " : receipt_title)
                    .append("@#")
                    .append(TextUtils.isEmpty(address) ? " " : address)
                    .append("@#")
                    .append(TextUtils.isEmpty(postcode) ? " " : postcode)
                    .append("@#")
                    .append(TextUtils.isEmpty(receipt_content) ? " " : receipt_content)
                    .append("@#")
                    .append(TextUtils.isEmpty(icon_image) ? " " : icon_image)
                    .append("@#")
                    .append(TextUtils.isEmpty(dest_city) ? " " : dest_city)
                    .append("@#")
                    .append(TextUtils.isEmpty(estimate_info) ? " " : estimate_info)
                    .append("@#")
                    .append(TextUtils.isEmpty(is_add_main_screen) ? " " : is_add_main_screen)
                    .toString();
        }

        /**
         * Compares each field null-safely, but dest_city and estimate_info are not compared, so
         * two contents differing only in those count as equal.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (o == null || getClass() != o.getClass()) return false;

            QuickCarContent that = (QuickCarContent) o;

            if (city != null ? !city.equals(that.city) : that.city != null)
                return false;
            if (from_pos != null ? !from_pos.equals(that.from_pos) : that.from_pos != null)
                return false;
            if (start_address != null ? !start_address.equals(that.start_address) : that.start_address != null)
                return false;
            if (start_lng != null ? !start_lng.equals(that.start_lng) : that.start_lng != null)
                return false;
            if (start_lat != null ? !start_lat.equals(that.start_lat) : that.start_lat != null)
                return false;
            if (from_media_id != null ? !from_media_id.equals(that.from_media_id) : that.from_media_id != null)
                return false;
            if (to_pos != null ? !to_pos.equals(that.to_pos) : that.to_pos != null) return false;
            if (end_address != null ? !end_address.equals(that.end_address) : that.end_address != null)
                return false;
            if (end_lng != null ? !end_lng.equals(that.end_lng) : that.end_lng != null)
                return false;
            if (end_lat != null ? !end_lat.equals(that.end_lat) : that.end_lat != null)
                return false;
            if (to_media_id != null ? !to_media_id.equals(that.to_media_id) : that.to_media_id != null)
                return false;
            if (passenger_name != null ? !passenger_name.equals(that.passenger_name) : that.passenger_name != null)
                return false;
            if (passenger_phone != null ? !passenger_phone.equals(that.passenger_phone) : that.passenger_phone != null)
                return false;
            if (bg_image != null ? !bg_image.equals(that.bg_image) : that.bg_image != null)
                return false;
            if (product_type_id != null ? !product_type_id.equals(that.product_type_id) : that.product_type_id != null)
                return false;
            if (is_asap != null ? !is_asap.equals(that.is_asap) : that.is_asap != null)
                return false;
            if (car_type_id != null ? !car_type_id.equals(that.car_type_id) : that.car_type_id != null)
                return false;
            if (time_length != null ? !time_length.equals(that.time_length) : that.time_length != null)
                return false;
            if (corporate_id != null ? !corporate_id.equals(that.corporate_id) : that.corporate_id != null)
                return false;
            if (corporate_dept_id != null ? !corporate_dept_id.equals(that.corporate_dept_id) : that.corporate_dept_id != null)
                return false;
            if (area_code != null ? !area_code.equals(that.area_code) : that.area_code != null)
                return false;
            if (sms != null ? !sms.equals(that.sms) : that.sms != null)
                return false;
            if (msg != null ? !msg.equals(that.msg) : that.msg != null)
                return false;
            if (invoice != null ? !invoice.equals(that.invoice) : that.invoice != null)
                return false;
            if (receipt_title != null ? !receipt_title.equals(that.receipt_title) : that.receipt_title != null)
                return false;
            if (address != null ? !address.equals(that.address) : that.address != null)
                return false;
            if (postcode != null ? !postcode.equals(that.postcode) : that.postcode != null)
                return false;
            if (receipt_content != null ? !receipt_content.equals(that.receipt_content) : that.receipt_content != null)
                return false;
            if (is_add_main_screen != null ? !is_add_main_screen.equals(that.is_add_main_screen) : that.is_add_main_screen != null)
                return false;
            return icon_image != null ? icon_image.equals(that.icon_image) : that.icon_image == null;

        }

        /**
         * Combines exactly the fields equals compares, with 31 as multiplier and 0 for null, so
         * equal contents hash alike; a field added to one method must go into the other too.
         */
        @Override
        public int hashCode() {
            int result = city != null ? city.hashCode() : 0;
            result = 31 * result + (from_pos != null ? from_pos.hashCode() : 0);
            result = 31 * result + (start_address != null ? start_address.hashCode() : 0);
            result = 31 * result + (start_lng != null ? start_lng.hashCode() : 0);
            result = 31 * result + (start_lat != null ? start_lat.hashCode() : 0);
            result = 31 * result + (from_media_id != null ? from_media_id.hashCode() : 0);
            result = 31 * result + (to_pos != null ? to_pos.hashCode() : 0);
            result = 31 * result + (end_address != null ? end_address.hashCode() : 0);
            result = 31 * result + (end_lng != null ? end_lng.hashCode() : 0);
            result = 31 * result + (end_lat != null ? end_lat.hashCode() : 0);
            result = 31 * result + (to_media_id != null ? to_media_id.hashCode() : 0);
            result = 31 * result + (passenger_name != null ? passenger_name.hashCode() : 0);
            result = 31 * result + (passenger_phone != null ? passenger_phone.hashCode() : 0);
            result = 31 * result + (bg_image != null ? bg_image.hashCode() : 0);
            result = 31 * result + (product_type_id != null ? product_type_id.hashCode() : 0);
            result = 31 * result + (is_asap != null ? is_asap.hashCode() : 0);
            result = 31 * result + (car_type_id != null ? car_type_id.hashCode() : 0);
            result = 31 * result + (time_length != null ? time_length.hashCode() : 0);
            result = 31 * result + (corporate_id != null ? corporate_id.hashCode() : 0);
            result = 31 * result + (corporate_dept_id != null ? corporate_dept_id.hashCode() : 0);
            result = 31 * result + (area_code != null ? area_code.hashCode() : 0);
            result = 31 * result + (sms != null ? sms.hashCode() : 0);
            result = 31 * result + (msg != null ? msg.hashCode() : 0);
            result = 31 * result + (invoice != null ? invoice.hashCode() : 0);
            result = 31 * result + (receipt_title != null ? receipt_title.hashCode() : 0);
            result = 31 * result + (address != null ? address.hashCode() : 0);
            result = 31 * result + (postcode != null ? postcode.hashCode() : 0);
            result = 31 * result + (receipt_content != null ? receipt_content.hashCode() : 0);
            result = 31 * result + (icon_image != null ? icon_image.hashCode() : 0);
            result = 31 * result + (is_add_main_screen != null ? is_add_main_screen.hashCode() : 0);
            return result;
        }

        /**
         * Shallow copy through Object.clone; every field is an immutable String, so the copy
         * shares nothing that can change in place.
         */
        @Override
        protected Object clone() throws CloneNotSupportedException {
            return super.clone();
        }


        /**
         * Reads each string in the order writeToParcel writes it; a null written is read back as
         * null rather than the declared default.
         */
        protected QuickCarContent(Parcel in) {
            city = in.readString();
            from_pos = in.readString();
            start_address = in.readString();
            start_lng = in.readString();
            start_lat = in.readString();
            from_media_id = in.readString();
            to_pos = in.readString();
            end_address = in.readString();
            end_lng = in.readString();
            end_lat = in.readString();
            to_media_id = in.readString();
            passenger_name = in.readString();
            passenger_phone = in.readString();
            bg_image = in.readString();
            product_type_id = in.readString();
            is_asap = in.readString();
            car_type_id = in.readString();
            time_length = in.readString();
            corporate_id = in.readString();
            corporate_dept_id = in.readString();
            area_code = in.readString();
            sms = in.readString();
            msg = in.readString();
            invoice = in.readString();
            receipt_title = in.readString();
            address = in.readString();
            postcode = in.readString();
            receipt_content = in.readString();
            icon_image = in.readString();
            dest_city = in.readString();
            estimate_info = in.readString();
            is_add_main_screen = in.readString();
        }

        /**
         * No file descriptors are written, so no content flags are reported.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * Writes every field as a string in the order the Parcel constructor reads them; flags is
         * not used.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(city);
            dest.writeString(from_pos);
            dest.writeString(start_address);
            dest.writeString(start_lng);
            dest.writeString(start_lat);
            dest.writeString(from_media_id);
            dest.writeString(to_pos);
            dest.writeString(end_address);
            dest.writeString(end_lng);
            dest.writeString(end_lat);
            dest.writeString(to_media_id);
            dest.writeString(passenger_name);
            dest.writeString(passenger_phone);
            dest.writeString(bg_image);
            dest.writeString(product_type_id);
            dest.writeString(is_asap);
            dest.writeString(car_type_id);
            dest.writeString(time_length);
            dest.writeString(corporate_id);
            dest.writeString(corporate_dept_id);
            dest.writeString(area_code);
            dest.writeString(sms);
            dest.writeString(msg);
            dest.writeString(invoice);
            dest.writeString(receipt_title);
            dest.writeString(address);
            dest.writeString(postcode);
            dest.writeString(receipt_content);
            dest.writeString(icon_image);
            dest.writeString(dest_city);
            dest.writeString(estimate_info);
            dest.writeString(is_add_main_screen);
        }

        /**
         * Used when a QuickCarContent is parceled by itself; inside QuickCarEntity the content
         * goes through Serializable instead.
         */
        public static final Creator<QuickCarContent> CREATOR = new QuickCarContentCreator();
    }

    /**
     * 按@#分割的字段顺序反序列化, 解析失败时返回null
     */
    public static QuickCarEntity fromString(String entity) {
        // Stays null unless every expected token is read.
        QuickCarEntity result = null;
        // An empty or null input skips parsing and returns null.
        if (!TextUtils.isEmpty(entity)) {
            try {
                QuickCarEntity parsed = new QuickCarEntity();
                // Tokens are expected as seven header fields, orderShortId through type, followed
                // by the content fields in the order QuickCarContent.toString writes them. Too few
                // tokens throw ArrayIndexOutOfBoundsException inside the try, which returns null;
                // extra tokens are ignored, and placeholder spaces are kept as " ".
                String[] entitys = entity.split("@#");
                int index = 0;
                parsed.orderShortId = entitys[index++];
                parsed.created = entitys[index++];
                parsed.updated = entitys[index++];
                parsed.status = entitys[index++];
                parsed.userId = entitys[index++];
                parsed.name = entitys[index++];
                parsed.type = entitys[index++];

                parsed.content.city = entitys[index++];

                parsed.content.from_pos = entitys[index++];
                parsed.content.start_address = entitys[index++];
                parsed.content.start_lng = entitys[index++];
                parsed.content.start_lat = entitys[index++];
                parsed.content.from_media_id = entitys[index++];
                parsed.content.to_pos = entitys[index++];
                parsed.content.end_address = entitys[index++];
                parsed.content.end_lng = entitys[index++];
                parsed.content.end_lat = entitys[index++];
                parsed.content.to_media_id = entitys[index++];

                parsed.content.passenger_name = entitys[index++];
                parsed.content.passenger_phone = entitys[index++];
                parsed.content.bg_image = entitys[index++];
                parsed.content.product_type_id = entitys[index++];
                parsed.content.is_asap = entitys[index++];
                parsed.content.car_type_id = entitys[index++];
                parsed.content.time_length = entitys[index++];
                parsed.content.corporate_id = entitys[index++];
                parsed.content.corporate_dept_id = entitys[index++];
                parsed.content.area_code = entitys[index++];

                parsed.content.sms = entitys[index++];
                parsed.content.msg = entitys[index++];
                parsed.content.invoice = entitys[index++];
                parsed.content.receipt_title = entitys[index++];
                parsed.content.address = entitys[index++];
                parsed.content.postcode = entitys[index++];
                parsed.content.receipt_content = entitys[index++];
                parsed.content.icon_image = entitys[index++];
                parsed.content.dest_city = entitys[index++];
                parsed.content.estimate_info = entitys[index++];
                parsed.content.is_add_main_screen = entitys[index++];
                // Assigned only after the last read succeeds, so a partly filled entity is never
                // returned.
                result = parsed;
            } catch (Exception e) {

            }

        }
        return result;
    }

    /**
     * Builds one entity per array element, mapping a missing or JSON-null key to "" and any other
     * value to its text through optString. The JSONException catch sits outside the loop, so an
     * element that is not an object ends parsing there and the entities read before it are still
     * returned; a null array throws NullPointerException out of the method.
     */
    public static List<QuickCarEntity> fromJsonArray(JSONArray jsonArray, boolean
            needSort) {
        List<QuickCarEntity> itemList = new ArrayList<>();
        try {
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject item = jsonArray.getJSONObject(i);
                QuickCarEntity itemEntity = null;
                if (item != null) {
                    itemEntity = new QuickCarEntity();
                    // A fresh content is used, so when "content" is absent, null or not an object
                    // the entity keeps the QuickCarContent defaults, such as is_asap "1" and
                    // estimate_info null, instead of empty strings.
                    QuickCarContent contentEntity = new QuickCarContent();

                    itemEntity.orderShortId = item.isNull("order_short_id") ? "" : item.optString("order_short_id");
                    itemEntity.created = item.isNull("created") ? "" : item.optString("created");
                    itemEntity.updated = item.isNull("updated") ? "" : item.optString("updated");
                    itemEntity.status = item.isNull("status") ? "" : item.optString("status");
                    itemEntity.userId = item.isNull("user_id") ? "" : item.optString("user_id");
                    itemEntity.name = item.isNull("name") ? "" : item.optString("name");

                    // isNull is true for a missing key or JSON null; optJSONObject still yields
                    // null for a value that is not an object, which the inner check covers.
                    if (!item.isNull("content")) {
                        JSONObject obj = item.optJSONObject("content");
                        if (obj != null) {
                            contentEntity.city = obj.isNull("city") ? "" : obj.optString("city");
                            contentEntity.from_pos = obj.isNull("from_pos") ? "" : obj.optString("from_pos");
                            contentEntity.start_address = obj.isNull("start_address") ? "" : obj.optString("start_address");
                            contentEntity.start_lng = obj.isNull("start_lng") ? "" : obj.optString("start_lng");
                            contentEntity.start_lat = obj.isNull("start_lat") ? "" : obj.optString("start_lat");
                            contentEntity.from_media_id = obj.isNull("from_media_id") ? "" : obj.optString("from_media_id");
                            contentEntity.to_pos = obj.isNull("to_pos") ? "" : obj.optString("to_pos");
                            contentEntity.end_address = obj.isNull("end_address") ? "" : obj.optString("end_address");
                            contentEntity.end_lng = obj.isNull("end_lng") ? "" : obj.optString("end_lng");
                            contentEntity.end_lat = obj.isNull("end_lat") ? "" : obj.optString("end_lat");
                            contentEntity.to_media_id = obj.isNull("to_media_id") ? "" : obj.optString("to_media_id");

                            // passenger_name is filled further down, after corporate_id, because
                            // the JSON key it comes from depends on that id.
                            contentEntity.passenger_phone = obj.isNull("passenger_phone") ? "" : obj.optString("passenger_phone");
                            contentEntity.bg_image = obj.isNull("bg_image") ? "" : obj.optString("bg_image");
                            contentEntity.product_type_id = obj.isNull("product_type_id") ? "" : obj.optString("product_type_id");
                            contentEntity.is_asap = obj.isNull("is_asap") ? "" : obj.optString("is_asap");
                            contentEntity.car_type_id = obj.isNull("car_type_id") ? "" : obj.optString("car_type_id");
                            contentEntity.time_length = obj.isNull("time_length") ? "" : obj.optString("time_length");
                            contentEntity.corporate_id = obj.isNull("corporate_id") ? "" : obj.optString("corporate_id");
                            contentEntity.corporate_dept_id = obj.isNull("corporate_dept_id") ? "" : obj.optString("corporate_dept_id");

                            //商务乘客的乘客名变成公司的名称，私人乘客的乘客名字变成客户的姓名
                            if (TextUtils.isEmpty(contentEntity.corporate_id)) {
                                contentEntity.passenger_name = obj.isNull("passenger_name") ? "" : obj.optString("passenger_name");
                            } else {
                                try {
                                    // Worked cases: corporate_id "42" parses above zero and takes
                                    // corporate_name; "0" or "-1" takes passenger_name; "abc"
                                    // throws and the catch also takes passenger_name. An empty
                                    // corporate_id is handled by the branch above.
                                    if (Long.valueOf(Long.parseLong(contentEntity.corporate_id)) > 0) {
                                        contentEntity.passenger_name = obj.isNull("corporate_name") ? "" : obj.optString("corporate_name");
                                    } else {
                                        contentEntity.passenger_name = obj.isNull("passenger_name") ? "" : obj.optString("passenger_name");
                                    }
                                } catch (Exception e) {
                                    contentEntity.passenger_name = obj.isNull("passenger_name") ? "" : obj.optString("passenger_name");
                                }
                            }

                            contentEntity.area_code = obj.isNull("area_code") ? "" : obj.optString("area_code");
                            contentEntity.sms = obj.isNull("sms") ? "" : obj.optString("sms");
                            contentEntity.msg = obj.isNull("msg") ? "" : obj.optString("msg");
                            contentEntity.invoice = obj.isNull("invoice") ? "" : obj.optString("invoice");
                            contentEntity.receipt_title = obj.isNull("receipt_title") ? "" : obj.optString("receipt_title");
                            contentEntity.address = obj.isNull("address") ? "" : obj.optString("address");
                            contentEntity.postcode = obj.isNull("postcode") ? "" : obj.optString("postcode");
                            contentEntity.receipt_content = obj.isNull("receipt_content") ? "" : obj.optString("receipt_content");
                            contentEntity.icon_image = obj.isNull("icon_image") ? "" : obj.optString("icon_image");
                            contentEntity.dest_city = obj.isNull("dest_city") ? "" : obj.optString("dest_city");
                            contentEntity.estimate_info = obj.isNull("estimate_info") ? "" : obj.optString("estimate_info");
                            contentEntity.is_add_main_screen = obj.isNull("is_add_main_screen") ? "" : obj.optString("is_add_main_screen");
                        }
                    }
                    // type is never read from the JSON, so it stays "1".
                    itemEntity.content = contentEntity;
                }
                itemList.add(itemEntity);
            }
        } catch (JSONException e) {
            // Logged and swallowed, so the partial list is still sorted and returned.
            e.printStackTrace();
            LogUtils.e(TAG, e.getMessage());
        }
        // Sorts the list in place by created, oldest first.
        if (needSort) {
            Collections.sort(itemList, new EntityComparator());
        }
        return itemList;
    }

    /**
     * Flattens one entity into parameters keyed like the JSON fields, taking name and type from
     * the header and the rest from content; entity and its content must be non-null. Values are
     * stored as they are, so a null field becomes a null map value except where "" is prepended.
     */
    public static Map<String, String> toMap(QuickCarEntity entity) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("type", entity.type);
        map.put("city", entity.content.city);
        map.put("name", entity.name);
        map.put("from_pos", entity.content.from_pos);
        map.put("start_address", entity.content.start_address);
        map.put("start_lng", entity.content.start_lng);
        map.put("start_lat", entity.content.start_lat);
        map.put("from_media_id", entity.content.from_media_id);
        map.put("to_pos", entity.content.to_pos);
        map.put("end_address", entity.content.end_address);
        map.put("end_lat", entity.content.end_lat);
        map.put("end_lng", entity.content.end_lng);
        map.put("to_media_id", entity.content.to_media_id);

        // passenger_name is sent only for a personal shortcut: corporate_id "0", "-5", "", "abc"
        // or null either fail to parse or parse to at most zero and include it, while "42" leaves
        // the key out, since fromJsonArray filled that field from corporate_name for such ids.
        try {
            if (Long.valueOf(Long.parseLong(entity.content.corporate_id)) <= 0) {
                map.put("passenger_name", entity.content.passenger_name);
            }
        } catch (NumberFormatException e) {
            map.put("passenger_name", entity.content.passenger_name);
        }

        map.put("passenger_phone", entity.content.passenger_phone);

        // Concatenating with "" turns a null into the text "null" instead of a null value;
        // area_code below is handled the same way.
        map.put("icon_image", "" + entity.content.icon_image);
        map.put("bg_image", "" + entity.content.bg_image);
        map.put("product_type_id", entity.content.product_type_id);
        map.put("is_asap", entity.content.is_asap);
        map.put("car_type_id", entity.content.car_type_id);
        map.put("time_length", entity.content.time_length);
        map.put("corporate_id", entity.content.corporate_id);
        map.put("corporate_dept_id", entity.content.corporate_dept_id);

        map.put("area_code", "" + entity.content.area_code);
        map.put("sms", entity.content.sms);
        map.put("msg", entity.content.msg);
        map.put("invoice", entity.content.invoice);
        map.put("receipt_title", entity.content.receipt_title);
        map.put("address", entity.content.address);
        map.put("postcode", entity.content.postcode);
        map.put("receipt_content", entity.content.receipt_content);
        map.put("dest_city", entity.content.dest_city);
        // estimate_info starts as null on a new content, so this entry can hold null.
        map.put("estimate_info", entity.content.estimate_info);
        map.put("is_add_main_screen", entity.content.is_add_main_screen);

        // Input and output coordinate types are both taken from the last shown location.
        // ZentafenApplication.lastShowLocation must be set before calling.
        map.put("in_coord_type", ZentafenApplication.lastShowLocation.getCoordinateType().getValue());
        map.put("out_coord_type", ZentafenApplication.lastShowLocation.getCoordinateType().getValue());

        return map;
    }


    /**
     * Only name and content decide equality; orderShortId, created, updated, status, userId, type
     * and both flags are ignored, so shortcuts with different ids but the same name and content
     * are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        QuickCarEntity that = (QuickCarEntity) o;

        if (name != null ? !name.equals(that.name) : that.name != null) return false;
        return content != null ? content.equals(that.content) : that.content == null;
    }

    /**
     * Object.clone copies the header fields and flags, then content is cloned too so the copy can
     * be edited without changing the original's content; a null content throws
     * NullPointerException here.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        QuickCarEntity entity;
        entity = (QuickCarEntity) super.clone();
        entity.content = (QuickCarContent) content.clone();
        return entity;
    }

    /**
     * Uses the same two fields as equals, so equal entities hash alike.
     */
    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (content != null ? content.hashCode() : 0);
        return result;
    }

    /**
     * No file descriptors are written, so no content flags are reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order must match the Parcel constructor exactly. Each boolean becomes one byte, 1 or
     * 0, and content is written through Java serialization rather than its own writeToParcel.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(orderShortId);
        dest.writeString(created);
        dest.writeString(updated);
        dest.writeString(status);
        dest.writeString(userId);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeByte((byte) (isAddEntrance ? 1 : 0));
        dest.writeByte((byte) (isDeleteMode ? 1 : 0));
        dest.writeSerializable(content);
    }



    /**
     * Debug text only, not the "@#" form fromString reads, though content is printed through its
     * own "@#"-joined toString.
     */
    @Override
    public String toString() {
        return "QuickCarEntity{" +
                "order_short_id=" + orderShortId +
                ", created=" + created +
                ", updated=" + updated +
                ", status=" + status +
                ", user_id=" + userId +
                ", name=" + name +
                ", type=" + type +
                ", isAddEntrance=" + isAddEntrance +
                ", isDeleteMode=" + isDeleteMode +
                ", content=" + content +
                '}';
    }
}

/**
 * Rebuilds a QuickCarEntity from its parcel.
 */
class QuickCarEntityCreator implements Parcelable.Creator<QuickCarEntity> {
    /**
     * Reaches the protected Parcel constructor, which is accessible because this class is in the
     * same package.
     */
    @Override
    public QuickCarEntity createFromParcel(Parcel in) {
        return new QuickCarEntity(in);
    }

    /**
     * Gives an empty typed array that Parcel fills when reading arrays of entities.
     */
    @Override
    public QuickCarEntity[] newArray(int size) {
        return new QuickCarEntity[size];
    }
}

/**
 * Rebuilds a QuickCarContent from its parcel.
 */
class QuickCarContentCreator implements Parcelable.Creator<QuickCarEntity.QuickCarContent> {
    /**
     * Calls the protected QuickCarContent Parcel constructor, reachable from this package.
     */
    @Override
    public QuickCarEntity.QuickCarContent createFromParcel(Parcel in) {
        return new QuickCarEntity.QuickCarContent(in);
    }

    /**
     * Gives an empty typed array that Parcel fills when reading arrays of contents.
     */
    @Override
    public QuickCarEntity.QuickCarContent[] newArray(int size) {
        return new QuickCarEntity.QuickCarContent[size];
    }
}

/**
 * Orders shortcuts by creation time, the oldest first; times that are not numbers sort as text.
 */
class EntityComparator implements java.util.Comparator<QuickCarEntity> {
    @Override
    public int compare(QuickCarEntity a, QuickCarEntity b) {
        // Both times must parse for the numeric path: "20" and "100" give -1, so "20" sorts first.
        // If either fails, including null, both are compared as text through String.valueOf, which
        // turns null into "null", so "x10" sorts before "x5" because '1' precedes '5'.
        try {
            long ca = Long.parseLong(a.created);
            long cb = Long.parseLong(b.created);
            // A three-way comparison instead of a subtraction avoids the overflow a long
            // difference cast to int could give.
            return ca < cb ? -1 : (ca == cb ? 0 : 1);
        } catch (NumberFormatException e) {
            return String.valueOf(a.created).compareTo(String.valueOf(b.created));
        }
    }
}
