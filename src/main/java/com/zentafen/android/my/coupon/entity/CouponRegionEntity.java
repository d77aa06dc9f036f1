/*
 * Builds a tree of coupon regions from JSON, where a level 1 region carries its cities under
 * "citys" and a level 2 region carries its counties under "county". Child lists are held only
 * through weak references. When a level 1 region parses its cities, it writes its own toString
 * text, which nests the children, to a preference store keyed by its code. If the garbage
 * collector clears a list, getCities rereads the region's own entry and getCounties searches the
 * parent's entry for this code, so a level 2 reload depends on its parent having been cached.
 */
package com.zentafen.android.my.coupon.entity;

import com.networkbench.agent.impl.instrumentation.NBSJSONObjectInstrumentation;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.utils.PreferenceHelper;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CouponRegionEntity implements Serializable {

	/**
	 * 优惠券服务地区
	 */
	private static final long serialVersionUID = -685131324997457290L;
	public int code;// 地区编码

	public int parentCode;// 父编码(默认0)

	private String cn;// 中文名称

	private String en;// 英文名称

	public int level;// 地区等级

	public int orderId;// 排序

	/**
	 * Being transient, the child lists are not serialized and are null after deserialization, so
	 * the getters then return null.
	 */
	protected transient WeakReference<List<CouponRegionEntity>> cities;

	protected transient WeakReference<List<CouponRegionEntity>> counties;

	/**
	 * Created when the class loads, so ZentafenApplication.getInstance() must already be available
	 * at that point.
	 */
	private static PreferenceHelper cache = new PreferenceHelper(ZentafenApplication.getInstance(), "coupon_region_preference");

	@Override
	public String toString() {
		// Emits the same keys that populate reads, including citys and county, so the cached text
		// can be parsed back; children print through their own toString.
		return "{\"code\":" + code + ", \"parent_code\":" + parentCode + ", \"cn\":" + JSONObject.quote(cn) + ", \"en\":" + JSONObject.quote(en) + ", \"level\":" + level + ", \"order_id\":" + orderId
				+ (cities != null && cities.get() != null ? ", \"citys\":" + cities.get() : "")
				+ (counties != null && counties.get() != null ? ", \"county\":" + counties.get() : "") + "}";
	}

	public CouponRegionEntity(JSONObject jsonobject) {
		populate(jsonobject);
	}

	public CouponRegionEntity() {
		super();
	}

	private void populate(JSONObject jsonobject) {

		if (jsonobject != null) {
			code = jsonobject.optInt("code", 0);
			parentCode = jsonobject.optInt("parent_code", 0);
			setCn(jsonobject.optString("cn", ""));
			setEn(jsonobject.optString("en", ""));
			orderId = jsonobject.optInt("order_id", 0);
			level = jsonobject.optInt("level", 0);
			// Other levels parse no children.
			switch (level) {
			case 1:
				loadCities(jsonobject.optJSONArray("citys"));
				break;
			case 2:
				loadCounties(jsonobject.optJSONArray("county"));
				break;
			}
		}
	}

	private void loadCities(JSONArray citys) {
		// The children are parsed before caching, so the cached text already holds their nested
		// counties.
		setCities(CouponRegionEntity.parseJSONArray(citys));
		cached();
	}

	public void cached() {
		CouponRegionEntity.cache.putString(String.valueOf(this.code), this.toString());
	}

	private void loadCounties(JSONArray counties) {
		setCounties(CouponRegionEntity.parseJSONArray(counties));
	}

	public String getCn() {
		return cn;
	}

	public void setCn(String cn) {
		this.cn = cn;
	}

	public String getEn() {
		return en;
	}

	public void setEn(String en) {
		this.en = en;
	}

	public List<CouponRegionEntity> getCities() {
		if (this.cities == null) {
			return null;
		}
		if (this.cities.get() == null && this.level == 1) {
			// 城市数据已被回收,从本地缓存重新加载
			try {
				String cities = CouponRegionEntity.cache.getString(String.valueOf(this.code), "");
				JSONObject jsonobject = NBSJSONObjectInstrumentation.init(cities);
				// Returns the local list instead of rereading the weak reference, because the weak
				// reference alone would not keep the list alive.
				List<CouponRegionEntity> reloaded = CouponRegionEntity.parseJSONArray(jsonobject.optJSONArray("citys"));
				setCities(reloaded);
				return reloaded;
			} catch (JSONException e) {
				// On a parse failure the method falls through and returns the still-cleared
				// reference, giving null.
				e.printStackTrace();
			}

		}
		return cities.get();
	}

	public void setCities(List<CouponRegionEntity> cities) {
		this.cities = new WeakReference<List<CouponRegionEntity>>(cities);
	}

	public List<CouponRegionEntity> getCounties() {
		if (this.counties == null) {
			return null;
		}
		if (this.counties.get() == null && this.level == 2) {
			try {
				String cities = CouponRegionEntity.cache.getString(String.valueOf(this.parentCode), "");
				JSONObject jsonobject = NBSJSONObjectInstrumentation.init(cities);
				JSONArray citys = jsonobject.optJSONArray("citys");
				if (citys != null) {
					for (int i = 0; i < citys.length(); i++) {
						JSONObject city = citys.optJSONObject(i);
						// Matches this region by code among the parent's cached cities; with no
						// match the method returns null.
						if (city != null && city.optInt("code", 0) == this.code) {
							List<CouponRegionEntity> reloaded = CouponRegionEntity.parseJSONArray(city.optJSONArray("county"));
							setCounties(reloaded);
							return reloaded;
						}
					}
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
		}
		return counties.get();
	}

	public void setCounties(List<CouponRegionEntity> counties) {
		this.counties = new WeakReference<List<CouponRegionEntity>>(counties);
	}

	public static List<CouponRegionEntity> parseJSONArray(JSONArray jsonarray) {
		List<CouponRegionEntity> citys = null;
		// Returns null, not an empty list, for a null or empty array; elements that are not
		// objects are skipped.
		if (jsonarray != null && jsonarray.length() > 0) {
			citys = new ArrayList<CouponRegionEntity>();
			for (int i = 0; i < jsonarray.length(); i++) {
				try {
					citys.add(new CouponRegionEntity(jsonarray.getJSONObject(i)));
				} catch (JSONException e) {
				}
			}
		}
		return citys;
	}

}
