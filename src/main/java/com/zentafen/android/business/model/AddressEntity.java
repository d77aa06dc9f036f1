/*
 * Models a saved or history address for the user. parseJSONObject and parseJsonArray fill it from
 * server JSON. checkParams validates it before saving, and toParams turns it back into request
 * parameters, writing latlng in the same "lat,lng" form the parser reads. equals and hashCode let
 * entries be compared by content, for example in collections or caches. The icon and gray values
 * come from the server but are overridden for the two fixed names, "家" (home) and "公司" (company).
 */
package com.zentafen.android.business.model;

import android.text.TextUtils;

import com.networkbench.agent.impl.instrumentation.NBSJSONArrayInstrumentation;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.utils.LogUtils;

import java.io.File;
import java.io.Serializable;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import elmevel.map.entity.YCCoordType;
import elmevel.map.entity.YCLatLng;

public class AddressEntity implements Serializable {

    /**
     * A fixed serialVersionUID keeps already serialized instances readable after the class
     * changes, as long as the fields stay compatible.
     */
    private static final long serialVersionUID = -874421507901936972L;
    public static final String KEY = "addressEntity";
    private int userAddressId;
    private String addressName;
    private String city;
    private String address;
    private YCLatLng addressPoint;
    private String addressDetail;
    private int status;
    private String mediaId;
    private File file;
    private String userLocationHistoryId;
    /**
     * Set from the server's gray value, defaulting to 0, and forced to 1 for the home and company
     * names.
     */
    private int gray = 0;

    public int getGray() {
        return gray;
    }

    public void setGray(int gray) {
        this.gray = gray;
    }

    private int icon;
    public int getIcon() {
        return icon;
    }

    public void setIcon(int icon) {
        this.icon = icon;
    }


    public String getUserLocationHistoryId() {
        return userLocationHistoryId;
    }

    public void setUserLocationHistoryId(String userLocationHistoryId) {
        this.userLocationHistoryId = userLocationHistoryId;
    }

    /**
     * True when the server sent no address_name, which parseJSONObject treats as a history entry
     * rather than a named one.
     */
    private boolean historyAddr = false;


    public boolean isHistoryAddr() {
        return historyAddr;
    }

    /**
     * This setter shares the getter's name and differs only by its boolean parameter.
     */
    public void isHistoryAddr(boolean historyAddr) {
        this.historyAddr = historyAddr;
    }

    public int getUserAddressId() {
        return userAddressId;
    }

    public void setUserAddressId(int userAddressId) {
        this.userAddressId = userAddressId;
    }

    public String getAddressName() {
        return addressName;
    }

    public void setAddressName(String addressName) {
        this.addressName = addressName;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public YCLatLng getAddressPoint() {
        return addressPoint;
    }

    public void setAddressPoint(YCLatLng addressPoint) {
        this.addressPoint = addressPoint;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    /**
     * Returns null only for null input. On a JSONException it returns the entity filled up to the
     * failing field rather than null. Missing numeric ids and status become -1, and missing
     * strings become "".
     */
    public static AddressEntity parseJSONObject(JSONObject jsonObject) {
        AddressEntity entity = null;
        if (jsonObject != null) {
            entity = new AddressEntity();
            try {
                entity.setUserAddressId(jsonObject.isNull("user_address_id") ? -1
                        : jsonObject.getInt("user_address_id"));

                entity.setUserLocationHistoryId(jsonObject.isNull("user_location_history_id") ? ""
                        : jsonObject.getString("user_location_history_id"));

                entity.isHistoryAddr(jsonObject.isNull("address_name") );

                // History entries get an empty name, so checkParams would flag them if they were
                // submitted unchanged.
                entity.setAddressName(entity.isHistoryAddr()?"":jsonObject.getString("address_name"));

                entity.setCity(jsonObject.isNull("city") ? "" : jsonObject
                        .getString("city"));
                entity.setAddress(jsonObject.isNull("address") ? ""
                        : jsonObject.getString("address"));
                String latlng = jsonObject.isNull("latlng") ? "" : jsonObject
                        .getString("latlng");
                // For "39.9,116.4" the index is 4, giving lat "39.9" and lon "116.4". For ",116.4"
                // lat becomes 0. Without a comma addressPoint stays null.
                int index = latlng.indexOf(",");
                if (latlng != null && index > -1) {
                    String lat = latlng.substring(0, index);
                    String lon = latlng.substring(index + 1);
                    entity.setAddressPoint(new YCLatLng(
                            lat.length() > 0 ? Double.parseDouble(lat) : 0,
                            lon.length() > 0 ? Double.parseDouble(lon) : 0,
                            YCCoordType.BAIDU));
                }
                entity.setAddressDetail(jsonObject.isNull("address_detail") ? ""
                        : jsonObject.getString("address_detail"));
                entity.setStatus(jsonObject.isNull("status") ? -1 : jsonObject
                        .getInt("status"));
                entity.setMediaId(jsonObject.isNull("media_id") ? ""
                        : jsonObject.getString("media_id"));
                entity.setGray(jsonObject.optInt("gray"));
                entity.setIcon(jsonObject.optInt("icon",0));
                // These two fixed names override whatever icon and gray the server sent: home gets
                // icon 1 and company gets icon 2, and both get gray 1.
                if("家".equals(entity.getAddressName())){
                    entity.setIcon(1);
                    entity.setGray(1);
                }else if("公司".equals(entity.getAddressName())){
                    entity.setIcon(2);
                    entity.setGray(1);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return entity;
    }

    /**
     * The array is sized before parsing and a null input gives length 0. If one element is not an
     * object, the JSONException ends the loop and the remaining slots stay null.
     */
    public static AddressEntity[] parseJsonArray(JSONArray jsonArray) {
        AddressEntity[] entitys = new AddressEntity[jsonArray == null ? 0 : jsonArray.length()];
        if (jsonArray != null) {
            LogUtils.log("AddressEntity[]", NBSJSONArrayInstrumentation.toString(jsonArray));
            try {
                for (int i = 0; i < jsonArray.length(); i++) {
                    entitys[i] = parseJSONObject(jsonArray.getJSONObject(i));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return entitys;
    }

    /**
     * Each failed check appends its message and a newline, so an empty result means the entity is
     * valid. Callers can show the joined text directly.
     */
    public String checkParams() {
        StringBuilder buff = new StringBuilder();
        if (TextUtils.isEmpty(addressName))
            buff.append("地址备注名称不能为空").append("\n");
        if (TextUtils.isEmpty(city))
            buff.append("城市不能为空").append("\n");
        if (TextUtils.isEmpty(address))
            buff.append("地址不能为空").append("\n");
        // A point counts as missing only when both coordinates are below 1. For example, (0, 0)
        // and (0.5, 0.5) fail, while (0, 116) passes.
        if (addressPoint == null || (addressPoint.getLatitude() < 1 && addressPoint.getLongitude() < 1))
            buff.append("经纬度不能为空").append("\n");
        return buff.toString();
    }

    /**
     * The id is sent only when positive, so entries parsed with -1 omit it. city and in_coord_type
     * come from ZentafenApplication.lastShowLocation, not from this entity's city.
     */
    public HashMap<String, String> toParams() {
        HashMap<String, String> map = new HashMap<String, String>();
        if (userAddressId > 0)
            map.put("user_address_id", userAddressId + "");
        map.put("address_name", addressName);
        map.put("address", address);
        map.put("city", ZentafenApplication.lastShowLocation.getPoi().getEnShort());
        // addressPoint must be non-null here; checkParams reports a null point beforehand.
        map.put("latlng", addressPoint.getLatitude() + ","
                + addressPoint.getLongitude());
        // Optional fields are sent only when non-empty, so the server never receives an empty
        // detail or media id.
        if (!TextUtils.isEmpty(addressDetail))
            map.put("address_detail", addressDetail);
        map.put("in_coord_type", ZentafenApplication.lastShowLocation.getCoordinateType().getValue());
        if (!TextUtils.isEmpty(mediaId))
            map.put("media_id", mediaId);
        return map;
    }

    /**
     * Uses a subset of the fields that equals compares; it leaves out addressPoint. Equal objects
     * therefore still hash alike. The 1231 and 1237 constants match Boolean.hashCode.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((address == null) ? 0 : address.hashCode());
        result = prime * result
                + ((addressName == null) ? 0 : addressName.hashCode());
        result = prime * result + ((city == null) ? 0 : city.hashCode());
        result = prime * result + ((file == null) ? 0 : file.hashCode());
        result = prime * result + (historyAddr ? 1231 : 1237);
        result = prime * result
                + ((mediaId == null) ? 0 : mediaId.hashCode());
        result = prime * result + status;
        result = prime * result + userAddressId;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        AddressEntity other = (AddressEntity) obj;
        if (address == null) {
            if (other.address != null)
                return false;
        } else if (!address.equals(other.address))
            return false;
        if (addressName == null) {
            if (other.addressName != null)
                return false;
        } else if (!addressName.equals(other.addressName))
            return false;
        if (city == null) {
            if (other.city != null)
                return false;
        } else if (!city.equals(other.city))
            return false;
        if (file == null) {
            if (other.file != null)
                return false;
        } else if (!file.equals(other.file))
            return false;
        if (historyAddr != other.historyAddr)
            return false;
        if (mediaId == null) {
            if (other.mediaId != null)
                return false;
        } else if (!mediaId.equals(other.mediaId))
            return false;
        if (status != other.status)
            return false;
        if (userAddressId != other.userAddressId)
            return false;
        // When either point is null, the two are equal only if both are null.
        if (addressPoint == null || other.addressPoint == null)
            return addressPoint == other.addressPoint;
        // Coordinates are compared as exact doubles, so 39.9 and a recomputed 39.900000001 are not
        // equal.
        if(addressPoint.getLatitude() != other.addressPoint.getLatitude()
                ||addressPoint.getLongitude() != other.addressPoint.getLongitude() )  return false;

        return true;
    }
}
