/*
 * Models one city record read from JSON: an id, a name, two codes and a phonetic spelling, all
 * kept as strings. parseJsonArray walks the keys of a JSON object and hands each value to
 * parseJSonObject, building a map from each key to a city. parseJSonObject fills the fields with
 * optString defaults, so absent keys become empty strings, except city_code, which becomes "0".
 */
package com.zentafen.android.model.base;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONObject;

public class WholeCityEntity implements Serializable{
    String city_mapping_id ;//  城市id
    String city_name;//  城市名称
    String yd_code;
    String city_code ;
    String cn_phonetic;//  城市拼音

    public WholeCityEntity() {
    }

    /**
     * Leaves cn_phonetic null; only parseJSonObject or its setter fill it.
     */
    public WholeCityEntity(String city_mapping_id, String city_name, String yd_code, String city_code) {
        this.city_mapping_id = city_mapping_id;
        this.city_name = city_name;
        this.yd_code = yd_code;
        this.city_code = city_code;
    }

    public String getCity_mapping_id() {
        return city_mapping_id;
    }

    public void setCity_mapping_id(String city_mapping_id) {
        this.city_mapping_id = city_mapping_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getYd_code() {
        return yd_code;
    }

    public void setYd_code(String yd_code) {
        this.yd_code = yd_code;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

    public String getCn_phonetic() {
        return cn_phonetic;
    }

    public void setCn_phonetic(String cn_phonetic) {
        this.cn_phonetic = cn_phonetic;
    }

    @Override
    public String toString() {
        return "WholeCityEntity{" +
                "city_mapping_id=" + '\'' + city_mapping_id + '\'' +
                ", city_name='" + city_name + '\'' +
                ", yd_code='" + yd_code + '\'' +
                ", city_code=" + '\'' + city_code + '\'' +
                ", cn_phonetic='" + cn_phonetic + '\'' +
                '}';
    }

    /**
     * Never returns null: a null object yields an entity whose fields are all null, while a
     * present object with missing keys yields empty strings and a city_code of "0".
     */
    public static WholeCityEntity parseJSonObject(JSONObject result){
       WholeCityEntity wholeCityEntity = new WholeCityEntity();
        if(result!=null){
            wholeCityEntity = new WholeCityEntity();
            wholeCityEntity.setCity_mapping_id(result.optString("city_mapping_id",""));
            wholeCityEntity.setCity_name(result.optString("city_name",""));
            wholeCityEntity.setYd_code(result.optString("yd_code",""));
            wholeCityEntity.setCity_code(result.optString("city_code","0"));
            wholeCityEntity.setCn_phonetic(result.optString("cn_phonetic",""));
        }
       return wholeCityEntity;
    }
    /**
     * Keys are copied unchanged into the map. A key whose value is JSON null, or is not an object
     * (optJSONObject then gives null), maps to an all-null entity rather than being left out.
     */
    public static Map<String,WholeCityEntity> parseJsonArray(JSONObject results){
        Map<String,WholeCityEntity> wholeCityEntityMap = new HashMap<String,WholeCityEntity>();
        if(results!=null){
            Iterator iit = results.keys();
           while (iit.hasNext()){
                String key = iit.next().toString();
               wholeCityEntityMap.put(key,WholeCityEntity.parseJSonObject((results.isNull(key))?null:results.optJSONObject(key)));
            }
        }
        return  wholeCityEntityMap;
    }


}
