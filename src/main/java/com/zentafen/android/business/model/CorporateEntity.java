/*
 * Describes a corporate account and department with its balance amounts, allowed car types and
 * selection flags. parseJSONObject builds the list from JSON and also hands the result to the
 * CorporateManager singleton, so every parse replaces the list held there. clone copies all fields
 * into a new instance but shares the car type array.
 */
package com.zentafen.android.business.model;

import android.text.TextUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;

public class CorporateEntity implements Serializable, Cloneable {

	private static final long serialVersionUID = 8450122861385228598L;

	public long id;
	public String name;
	public long deptId;
	public String deptName;
	private String[] carTypes;
	public double amount;
	public double invoiceAmount;
	public double creditAmount;
	public boolean canCheck = false;
	public boolean isChecked = false;

	/**
	 * A null or empty array yields null, and that null is still passed to setCorporateList.
	 * Missing strings become "". Missing amounts become NaN, since optDouble without a fallback
	 * returns NaN.
	 */
	public static ArrayList<CorporateEntity> parseJSONObject(JSONArray ja) {
		ArrayList<CorporateEntity> list = null;
		if (null != ja && ja.length() > 0) {
			list = new ArrayList<CorporateEntity>();
			for (int i = 0; i < ja.length(); i++) {
				JSONObject jo = ja.optJSONObject(i);
				CorporateEntity c = new CorporateEntity();
				c.id = jo.optLong("corporate_id");
				c.name = jo.optString("name");
				c.deptId = jo.optLong("corporate_dept_id");
				c.deptName = jo.optString("corporate_dept_name");
				c.amount = jo.optDouble("amount");
				c.invoiceAmount = jo.optDouble("invoiceable_amount");
				c.creditAmount = jo.optDouble("credit_amount");
				// car_type is a comma-separated string, for example "1,3" becomes {"1","3"}. When
				// it is missing or empty, carTypes stays null.
				String carType = jo.optString("car_type");
				if (!TextUtils.isEmpty(carType)) {
					c.setCarTypes(carType.split(","));
				}
				list.add(c);
			}
		}
		CorporateManager.getInstance().setCorporateList(list);

		return list;
	}

	@Override
	public String toString() {
		return "CorporateEntity [id=" + id + ", name=" + name + ", deptId="
				+ deptId + ", deptName=" + deptName + ", carTypes="
				+ Arrays.toString(carTypes) + ", amount=" + amount
				+ ", invoiceAmount=" + invoiceAmount + ", creditAmount="
				+ creditAmount + ", canCheck=" + canCheck + ", isChecked="
				+ isChecked + "]";
	}

	public String[] getCarTypes() {
		return carTypes;
	}

	public void setCarTypes(String[] carTypes) {
		this.carTypes = carTypes;
	}

	/**
	 * The carTypes array is assigned, not copied, so editing an element through the clone also
	 * changes the source.
	 */
	public static CorporateEntity clone(CorporateEntity c) {
		CorporateEntity entity = new CorporateEntity();

		entity.id = c.id;
		entity.name = c.name;
		entity.deptId = c.deptId;
		entity.deptName = c.deptName;
		entity.amount = c.amount;
		entity.invoiceAmount = c.invoiceAmount;
		entity.creditAmount = c.creditAmount;
		entity.canCheck = c.canCheck;
		entity.isChecked = c.isChecked;
		entity.carTypes = c.carTypes;

		return entity;
	}

}
