/*
 * A cost line with name, description and value strings, which may nest further cost lines in
 * segment_data. parseStandardCostEntity builds one from a JSON object and turns each missing or
 * JSON-null key into "", while the constructors fill subsets of the same fields directly.
 */
package com.zentafen.android.business.computecost;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class StandardCostEntity implements Serializable{
    
    private static final long serialVersionUID = 1L;
    
    String  name;
    String  desc;
    String  value;
    /** The nested rows of this cost item, as the estimate answer sends them. */
    List<StandardCostEntity> segment_data;

    public List<StandardCostEntity> getSegment_data() {
        return segment_data;
    }
    
    public String getValue() {
        return value;
    }
    public void setValue(String value) {
        this.value = value;
    }
    public String getName() {
        return name;
    }
    public void setName(String name) {
        this.name = name;
    }
    public String getDesc() {
        return desc;
    }
    public void setDesc(String desc) {
        this.desc = desc;
    }

    /**
     * Returns null for a null object. isNull is true both for an absent key and for JSON null, so
     * either case becomes "". Only name, desc and value are read, and segment_data stays null.
     */
    public static  StandardCostEntity parseStandardCostEntity(JSONObject jsonObject) throws JSONException {
        StandardCostEntity entity = null;
        if (jsonObject != null) {
            entity = new StandardCostEntity();
            entity.setName(jsonObject.isNull("name") ? "" : jsonObject.getString("name"));
            entity.setDesc(jsonObject.isNull("desc") ? "" : jsonObject.getString("desc"));
            entity.setValue(jsonObject.isNull("value") ? "" : jsonObject.getString("value"));
        }
        
        return entity;

    }
    
    public StandardCostEntity(String cost){
        this.value = cost;
    }
    
    public StandardCostEntity(){
        
    }
    
    public StandardCostEntity(String value , String name ){
        this.value = value;
        this.name = name;
    }
    
    public StandardCostEntity(String value , String name , String desc ){
        this.value = value;
        this.name = name;
        this.desc = desc;
    }
}
