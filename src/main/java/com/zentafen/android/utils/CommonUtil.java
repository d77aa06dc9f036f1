/*
 * Static helpers shared across the app, most of which read from two singletons: the
 * ZentafenApplication instance, which holds the price list and the preferences carrying a JSON
 * config string, and OrderComfirmInfoEntry, whose current city filters the address lists. City
 * data flows from readConfig into getListCity, and from there into the full-name and short-name
 * converters and getAllShortCity. The rest parse server JSON into model lists, read package
 * version and manifest meta-data, show the update dialog, reverse-geocode a location, size a
 * ListView to its items, format numbers and map fixed ids to labels or enum values. Every method
 * is stateless apart from those singletons and the two parallel lookup arrays.
 */
package com.zentafen.android.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.location.Address;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mapabc.mapapi.geocoder.Geocoder;
import com.umeng.analytics.MobclickAgent;
import com.zentafen.android.R;
import com.zentafen.android.ZentafenApplication;
import com.zentafen.android.map.PersonGeocoder;
import com.zentafen.android.model.CityModel;
import com.zentafen.android.model.HistoryAddressEntry;
import com.zentafen.android.model.OrderComfirmInfoEntry;
import com.zentafen.android.model.PriceEntry;
import com.zentafen.android.model.ProductType;
import com.zentafen.android.model.UseOftenAddressEntry;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CommonUtil {

    private static final String TAG = CommonUtil.class.getSimpleName();
	
	/**
	 * ACTION_CALL places the call at once instead of opening the dialer, so the app needs the
	 * CALL_PHONE permission for startActivity to succeed.
	 */
	public static void call(Context context , String zentafenMobile) {
		Intent intent = new Intent();
		intent.setAction(Intent.ACTION_CALL);
		intent.setData(Uri.parse("tel:"+zentafenMobile));
		context.startActivity(intent);
	}
	
	/**
	 * Keeps only the loaded prices whose getCityName equals the given short city name and returns
	 * them in PriceEntry's natural order.
	 */
	public static List<PriceEntry> getPriceListByCity(String cityPinyin){
		ZentafenApplication application = ZentafenApplication.getApplication();
        List<PriceEntry> priceList = application.getListPrice();
		// A null result means no price list is loaded at all, while an empty list means nothing
		// matched the city, so callers must handle the two cases differently.
		if (priceList != null) {
        	List<PriceEntry> selectedPrice = new ArrayList<PriceEntry>();
        	for (PriceEntry price : priceList) {
				if (price.getCityName().equals(cityPinyin)) {
					selectedPrice.add(price);
				}
			}
        	Collections.sort(selectedPrice);
			return selectedPrice;
		}else {
			Logger.d(TAG, "null");
			return null;
		}
		
	}
	
	/**
	 * Finds the first configured city whose full name equals or contains the argument and returns
	 * its short name, defaulting to "bj" for null input, a missing config or no match.
	 */
	public static String hanzi_convert_short_pinyin(String hanziCity)
    {
        if (hanziCity == null) return "bj";
        String short_pinyin = "";
        List<CityModel> listCityModel = getListCity();
        if (listCityModel != null) {
        	for (CityModel model : listCityModel) {
				
				String otherCity = model.getName();
				// The contains test lets a partial name match a longer configured name, so list
				// order decides ties, and an empty argument matches the first city in the list.
				if(hanziCity.equals(otherCity) || otherCity.contains(hanziCity)){
					short_pinyin = model.getsName();	
					break;
				}
			}
		}
        // This covers both an unreadable city list and a loop that never matched.
        if ("".equals((short_pinyin))) {
			short_pinyin = "bj";
		}
        return short_pinyin;

    }
	
	/**
	 * Does the reverse of hanzi_convert_short_pinyin: the first city whose short name equals or
	 * contains the argument supplies its full name, with "北京" as the default for null input or no
	 * match.
	 */
	public static String short_pinyin_convert_hanzi(String short_pinyin){
        if (short_pinyin == null) return "北京";
		String originalCity = "";
        List<CityModel> listCityModel = getListCity();
        if (listCityModel != null) {
        	for (CityModel model : listCityModel) {
				String otherCity = model.getsName();
				if(short_pinyin.equals(otherCity) || otherCity.contains(short_pinyin)){
					originalCity = model.getName();
					break;
				}
			}
		}
        if ("".equals(originalCity)) {
        	originalCity = "北京";
		}
		return originalCity;
	}
	
	
    /**
     * Returns null when the city config is absent or not a JSON array, because readConfig then
     * yields "" and the JSONArray constructor throws.
     */
    public static List<CityModel> getListCity(){
        List<CityModel> listCity = null;
    	String sListCity = readConfig("city");
		try {
			JSONArray jarray = new JSONArray(sListCity);		
			// The list is created before the loop, so a bad entry partway through returns the
			// cities parsed before it instead of null.
			listCity = new ArrayList<CityModel>();
			for (int i = 0; i < jarray.length(); i++) {
				CityModel model = CityModel.parserJSONObject(jarray.getJSONObject(i));
				listCity.add(model);
			}
			
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.e(TAG, e.getMessage());
		}
        return listCity;
    }

	/**
	 * Returns "" for a null location or when none of up to 10 geocoder results has a first address
	 * line. Otherwise it builds the text from the province, the district and that line, followed
	 * by "附近" (nearby).
	 */
	public static String getLocationAddress(Location location) {
		
		String strLocation = "";

		// The geocoder is keyed with the mapkey string resource and uses the application's base
		// context, so no activity is needed.
		Geocoder geoCoder = new Geocoder(ZentafenApplication.getApplication().getBaseContext(), ZentafenApplication.getApplication().getBaseContext().getResources().getString(R.string.mapkey));
		if (null != location) {
			try {
				List<Address> addresses = geoCoder.getFromLocation(
						location.getLatitude(), location.getLongitude(), 10);
				if (null != addresses) {
					for (Address address : addresses) {
						if (null == address.getAddressLine(0)) {
							continue;
						}

						strLocation = address.getAdminArea()
								   +address.getSubLocality()
								   +address.getAddressLine(0)
								   + "附近";
						break;
					}
				}
			} catch (Exception e) {
				Logger.e(TAG, e.getMessage());
				// Any failure of the map geocoder, not only a network error, falls back to
				// PersonGeocoder for the same coordinates.
				strLocation = PersonGeocoder.getAddressFromLatAndLng(ZentafenApplication.getApplication().getBaseContext(),
				        location.getLatitude(), location.getLongitude());
			}
		}

		return strLocation;
	}
	
	
	/**
	 * Parses the "data" array into entries and keeps only those whose city equals the current
	 * order's city. A missing array gives an empty list, and a bad entry ends parsing with the
	 * entries already kept.
	 */
	public static List<UseOftenAddressEntry> getListUseTimeAddress(JSONObject j){
		List<UseOftenAddressEntry> listUseOftenAddress = new ArrayList<UseOftenAddressEntry>();
		try {
			JSONArray use_rule_array = j.getJSONArray("data");
			int length = use_rule_array.length();

			for (int i = 0; i <length; i++) {
				JSONObject use_obj = use_rule_array.getJSONObject(i);
				UseOftenAddressEntry entry = UseOftenAddressEntry.parserJsonObject(use_obj);
                // The comparison reads the city from the order singleton, so that city must be set
                // before the list is parsed.
                if (OrderComfirmInfoEntry.getinstance().getCity().equals(entry.getCity())) {
                    listUseOftenAddress.add(entry);
                }
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return listUseOftenAddress;
	}
	
	/**
	 * Uses the same parse-and-filter steps as getListUseTimeAddress but for history entries, and
	 * returns an ArrayList.
	 */
	public static ArrayList<HistoryAddressEntry> getListHistoryAddress(JSONObject j){
		ArrayList<HistoryAddressEntry> listHistoryAddress = new ArrayList<HistoryAddressEntry>();
		try {
			JSONArray use_rule_array = j.getJSONArray("data");
			int length = use_rule_array.length();

			for (int i = 0; i <length; i++) {
				JSONObject history_obj = use_rule_array.getJSONObject(i);
				HistoryAddressEntry entry = HistoryAddressEntry.parserJsonObject(history_obj);
                if (OrderComfirmInfoEntry.getinstance().getCity().equals(entry.getCity())) {
                    listHistoryAddress.add(entry);
                }
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return listHistoryAddress;
	}
	
	/**
	 * Looks up each code from homeUse_banks as a key in banks, so names come out in homeUse_banks
	 * order. A code missing from banks throws and returns only the names found before it.
	 */
	public static List<String> getBankList(JSONObject banks , JSONArray homeUse_banks){
		List<String> bankList = new ArrayList<String>();
		try {
			int length = homeUse_banks.length();
			for (int i = 0; i < length; i++) {
				String code = homeUse_banks.getString(i);
				String bankname = banks.getString(code);
				bankList.add(bankname);
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return bankList;
	}
	/**
	 * Returns -1 when the package lookup fails, which should not happen for the app's own package.
	 */
	public static int getCurrentVersion(Context context) {
		// 当前应用的版本号
		int versionCode = -1;
		try {
			PackageInfo info = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			versionCode = info.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return versionCode;
	}
	/**
	 * Reads a manifest meta-data string by name and falls back to "" only when the package lookup
	 * fails. An absent key gives the Bundle's null.
	 */
	public static String getMETA_DATA(Context context,String name){
        String data = "";
        ApplicationInfo appInfo;
        try {
            appInfo = context.getPackageManager().getApplicationInfo(context.getPackageName(),PackageManager.GET_META_DATA);
            data = appInfo.metaData.getString(name);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return data;
    }
	/**
	 * Returns "" when the package lookup fails.
	 */
	public static String getCurrentVersionName(Context context) {
        // 当前应用的版本名
        String versionName = "";
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(
                    context.getPackageName(), 0);
            versionName = info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        return versionName;
    }
	// context: the activity the dialog shows over (an application context has no window token)
	public static void showUpdateDialog(final Context context, JSONObject msgObj){
		View update_view = LayoutInflater.from(context).inflate(R.layout.update_dialog, null);
		final Dialog dialog = new Dialog(context);
		// Window features must be requested before content is set, so this call has to stay ahead
		// of setContentView.
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(update_view);
		//显示更新信息
		String version;
		// Both setText calls sit after the "android" lookup, so if that object is missing the
		// exception skips them and the dialog shows the layout's default texts.
		try {
			version = msgObj.isNull("version")?"":msgObj.getString("version");
			JSONObject android = msgObj.getJSONObject("android");
			String contentStr = android.isNull("upgrade_text")?"":android.getString("upgrade_text");
			TextView version_name = (TextView)update_view.findViewById(R.id.tv_version_name);
			version_name.setText(String.format("快行出行新版本%s，是否需要更新？", version));
			TextView update_content = (TextView)update_view.findViewById(R.id.tv_update_content);
			update_content.setText(contentStr);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		
		//显示按钮
		Button btn_update = (Button) update_view.findViewById(R.id.btn_update);
		btn_update.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Hands the download page to whatever app handles the VIEW intent, then closes the
				// dialog.
				Uri uri = Uri.parse("http://www.download.example/download/app.php");
				Intent it = new Intent(Intent.ACTION_VIEW, uri);
				context.startActivity(it);
				dialog.dismiss();
				
			}
		});
		Button btn_cancle = (Button) update_view.findViewById(R.id.btn_cancle);
		btn_cancle.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
		dialog.show();
		
	}
	
	 /**
     * 获取两字符串的最大子串
     */
  public static String getMaxSameSubStrBylcs(char[] char1,char[] char2){       
      int[][] t=new int[char1.length+1][char2.length+1];       
      //为第一行第一列赋初值   
      for(int i=0;i<char1.length;i++){   
          t[i][0]=0;   
      }   
      for(int i=0;i<char2.length;i++){   
          t[0][i]=0;   
      }   
      //记录最大值，及结束位置   
      int length=0;   
      int endPosi=0;
      
      for(int i=0;i<char1.length;i++){   
          for(int j=0;j<char2.length;j++){   
              //找到相同字符时候，在前一个位置的基础上加1   
              if(char1[i]==char2[j]){   
                  t[i+1][j+1]=t[i][j]+1;   
                  if(t[i+1][j+1]>length){   
                      length=t[i+1][j+1];   
                      endPosi=i+1;   
                  }           
              }else{   
                  t[i+1][j+1]=0;   
              }           
          }   
      }
      
      //生成结果字符串
      StringBuilder result = new StringBuilder();
      // With no common character, length and endPosi stay 0 and the result is "".
      for(int i=endPosi-length;i<endPosi;i++){   
          result.append(String.valueOf(char1[i]));
      }   
      
      return String.valueOf(result);
  }
  
  /**
   * 计算listview的显示高度并设置listview高底
   * @param listView
   */
  public static void setListViewHeightBasedOnChildren(ListView listView) {
      ListAdapter listAdapter = listView.getAdapter();
      if (listAdapter == null) {
          return;
      }
      
      int totalHeight = 0;
      final int length = listAdapter.getCount();
      for (int i = 0; i < length; i++) {
          View listItem = listAdapter.getView(i, null, listView);
          // Passing 0 for both specs measures each row as UNSPECIFIED, so it reports the height it
          // wants with no parent limit.
          listItem.measure(0, 0);
          totalHeight += listItem.getMeasuredHeight();
      }
      
      ViewGroup.LayoutParams params = listView.getLayoutParams();
      // Math.max keeps the divider count at zero for an empty adapter instead of subtracting one
      // divider.
      params.height = totalHeight
                  + (listView.getDividerHeight() * Math.max(0, listAdapter.getCount() - 1));
      
      listView.setLayoutParams(params);
  }
  
  /**
   * 返回地区切换所有城市短名
   */
  public static String[] getAllShortCity(){
      String[] array = null;
      List<CityModel> listCityModel = getListCity();
      if(listCityModel == null)return array;
      int length = listCityModel.size();
      array = new String[length];
      for(int i = 0 ; i < length ;i++){
    	  CityModel model = listCityModel.get(i);
    	  array[i] = model.getsName();
      }
	return array;
  }
  
  
  /**
   * Reads the JSON object saved under "config" in the city preferences and returns the value
   * stored under key. It gives "" when nothing is saved, the text is not valid JSON or the key is
   * missing.
   */
  public static String readConfig(String key){
	String sCity = ZentafenApplication.getApplication().getCityPreferces().getString("config", "");
	String city = "";
	if(!"".equals(sCity)){
		try {
			JSONObject obj = new JSONObject(sCity);
			// Android's getString turns a non-string value into its JSON text, which is how
			// getListCity gets the "city" array as a string to parse again.
			city = obj.getString(key);
		} catch (JSONException e) {
			e.printStackTrace();
			Logger.e(TAG, e.getMessage());
		}
	}
	return city;
  }

  /**
   * Prints whole amounts without ".0", so 12.0 becomes "12" while 12.5 stays "12.5". A whole value
   * beyond int range is clamped by the cast, so 3e9 prints as "2147483647".
   */
  public static String formatDouble(double amout){
	  if(amout == Math.floor(amout)){
		  return String.valueOf((int)amout);
	  }else {
		  return String.valueOf(amout);
	  }
  }
  public static String figureFormatting(double number, int length) {
      // new BigDecimal(double) keeps the exact binary value, so half-up rounding applies to that
      // value: 2.675 is stored just below 2.675 and becomes "2.67" at length 2.
      BigDecimal bigDecimal = new BigDecimal(number);
      return bigDecimal.setScale(length, BigDecimal.ROUND_HALF_UP).toString();
  }
  /**
   * Does a linear search of key and returns the value at the same index, or "" when nothing
   * matches. The first match wins, and the repeated keys carry equal values, so the order of
   * duplicates does not change the result.
   */
  public static String getMETA_DATA_Value(String meta) {
      int len = CommonUtil.key.length;
      for (int i = 0; i < len; i++) {
          if (meta.equals(CommonUtil.key[i])) {
              return CommonUtil.value[i];
          }
      }
      return "";
  }
  /**
   * key and value are parallel arrays: an entry must be added or removed at the same index in
   * both, or lookups return the wrong value or run past the end of value.
   */
  static String key[] = {"A1123","A1942","A2018","A2173","A2208","A2359","A2438","A2565","A2715","A2899","A2976",
          "A1389","A3076","A3187","A1881","A3234","A3397","A1226","A1737","A3452","A3579",
          "A1460","A3622","A978","A1040","A1686","A1515","A7420","A3914","A4014","A4153","A3729",
          "A3809","A9380","A22949","A22398","A23340","A23667","A24528","A24617","A24528","A24617","A26621",
          "A26730","A26858","A26913","A27017","A27271","A13725","A27388","A27433","A27768","A27864","A27619"};
  static String value[] = {"4383","4727","4863","4976","5080","5139","5278","5472","5642","5721","5817",
                              "3729","5950","6038","3809","6177","6284","4430","3914","6363","6406",
                              "4014","6513","4153","4232","4581","4648","10343","6891","6932","7060","6668",
                              "6719","12402","27110","27017","27586","27864","28835","28900","28835","28900","31635",
                              "31720","31856","31987","32047","32164","17914","32225","32398","32681","32710","32584"};
  /**
   * Only 1 to 4 map to a product type, and any other value returns null, which callers must check.
   */
  public static ProductType getCarProductTypeByValue(int value){
      if(value == 1) return ProductType.ONCALL;
      else if(value == 2)return ProductType.PICKUP;
      else if(value == 3) return ProductType.SEND;
      else if(value == 4) return ProductType.RENT;
      else return null;
  }
 
    /**
     * Maps ids 1 to 5 to car class labels, from economy up to business, and returns "" for any
     * other id.
     */
    static public String getCarType(long car_type_id) {
        String car_type_name = "";
        if (car_type_id == 1) car_type_name = "经济车型";
        else if (car_type_id == 2) car_type_name = "舒适车型";
        else if (car_type_id == 3) car_type_name = "豪华车型";
        else if (car_type_id == 4) car_type_name = "奢华车型";
        else if (car_type_id == 5) car_type_name = "商务车型";
        return car_type_name;
    }
    static public void hideInputMethod(Activity activity) {
        // The decor view's window token belongs to the whole activity window, so the keyboard is
        // hidden whichever view has focus.
        View v = activity.getWindow().peekDecorView();
        InputMethodManager imm = (InputMethodManager) activity
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null)
        {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }
    @SuppressWarnings("deprecation")
    static public int getAndroidOSVersion() {
        int osVersion;
        try {
            // Build.VERSION.SDK is the older string form of the API level, and a non-numeric value
            // yields 0.
            osVersion = Integer.parseInt(Build.VERSION.SDK);
        } catch (NumberFormatException e) {
            osVersion = 0;
        }
        return osVersion;
    }
    /**
     * Writes the event id to the debug log and then records it as a Umeng analytics event for the
     * given context.
     */
    static public void MobclickAgentEvent(Context context,String event_id){
    	Log.d("MobclickAgentEvent", "---" + event_id);
    	MobclickAgent.onEvent(context, event_id);
    }
}
