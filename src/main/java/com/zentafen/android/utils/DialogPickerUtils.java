/*
 * Shows list dialogs for picking an airport, a usage duration or a top-up amount, and writes the
 * choice into a TextView. The airport and duration choices are also stored in the shared
 * OrderComfirmInfoEntry instance. Before showing, the airport dialog fills static fields from the
 * CommonUtil city list, and its click handler reads those fields when the user clicks. Opening
 * another airport dialog before a choice is made therefore replaces the list the first one reads
 * from.
 */
package com.zentafen.android.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;
import android.widget.TextView;

import com.zentafen.android.R;
import com.zentafen.android.model.Airport;
import com.zentafen.android.model.CityModel;
import com.zentafen.android.model.OrderComfirmInfoEntry;

import java.util.ArrayList;
import java.util.List;

public class DialogPickerUtils extends Activity {
	/**
	 * Last picked airport name, shared across dialogs and returned by showAirportDialog.
	 */
	static public String airportNameStr="";
	
	/**
	 * Top-up amounts as text, in the form showMoneyDialog takes for its moneys list.
	 */
	public static final String[] MONEYS={
		"100","300","500","800","1000","2000"};
	
	
	private static List<Airport> airportList;
	/**
	 * Filled by getAirportName for the current city. The dialog displays this array and looks up
	 * entries in it by the clicked position.
	 */
	private static String[] airports; // 要设置的机场名称
	private static List<String> airportName;
	
	/**
	 * Called after a picked airport has been stored in the order entry.
	 */
	public interface Dialogcallback {
		public void dialogcallback_Success();
	}
	/**
	 * 显示选择机场的对话框
	 * @param context
	 * @param cityCode 城市在列表中的位置
	 * @param text
	 * @param isSend
	 * @param back
	 */
    public static String showAirportDialog(final Context context,
									int cityCode,
                                    final TextView text,
                                   final boolean isSend,
                                   final Dialogcallback back) {
    	// cityCode is used as a position in CommonUtil.getListCity() to load that city's airports.
    	getAirportName( cityCode);
        AlertDialog.Builder build = new AlertDialog.Builder(new ContextThemeWrapper(context,R.style.AlertDialogCustom));
        build.setTitle("选择机场");
        build.setItems(airports, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                text.setText(airports[which]);
                // 如果为空则设置为列表中的第一个
              airportNameStr = airports[which];
                // An empty name falls back to the first airport in the list.
                if (airportNameStr.equals("")) {               	
                	airportNameStr = airports[0];
				}
                // isSend picks the field: true stores to_pos, false stores from_pos.
                if (isSend) {
                	OrderComfirmInfoEntry.getinstance().setTo_pos(airportNameStr);
				}else {
					OrderComfirmInfoEntry.getinstance().setFrom_pos(airportNameStr);
				}
                // The callback runs only after the order entry holds the new name, so it can read
                // it.
                if (back!=null) {
                	back.dialogcallback_Success();
				}

                dialog.dismiss();
            }
        });
        build.show();
        // show() does not wait for a choice, so this returns what airportNameStr held before this
        // dialog's click: the previous selection or an empty string.
        return airportNameStr;
    }
    
    /**
     * Rebuilds the name list on each call from the city's airports, keeping their order.
     */
    private static void getAirportName(int cityCode) {
		airportList = CommonUtil.getListCity()
		              .get( cityCode).getListAirport();
        airportName = new ArrayList<String>();
        for (Airport airport : airportList) {
            airportName.add(airport.getName());
        }
        airports = airportName.toArray(new String[airportName.size()]);
    }
    
    public static void showTimeLenthDialog(final Context context, final TextView text) {
		final String[] timelenth = context.getResources().getStringArray(
				R.array.use_time);
		  AlertDialog.Builder build = new AlertDialog.Builder(new ContextThemeWrapper(context,R.style.AlertDialogCustom));
	        build.setTitle("选择时长");
	        build.setItems(timelenth, new DialogInterface.OnClickListener() {

	            @Override
	            public void onClick(DialogInterface dialog, int which) {
	            	text.setText(timelenth[which]);
	            	text.setTextColor(context.getResources().getColor(R.color.black));
	            	// Each entry must begin with a whole number followed by 小时, e.g. 4小时 stores 4
	            	// as the time length. An entry without 小时 makes indexOf return -1, and
	            	// substring then throws.
	            	int temp = timelenth[which].indexOf("小时");
	            	OrderComfirmInfoEntry.getinstance().setTime_length(Long.parseLong(timelenth[which].substring(0, temp)));
	            }
	        });
	        build.show();
	}
    
    public static void showMoneyDialog(final Context context, final TextView text, final String[] moneys) {
        AlertDialog.Builder build = new AlertDialog.Builder(new ContextThemeWrapper(context,R.style.AlertDialogCustom));
        build.setTitle("选择充值金额");
        build.setItems(moneys, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
            	 // Only the TextView changes: it shows the chosen amount with the escaped
            	 // character in front, and nothing is written to the order entry.
            	 text.setText("\uffe5"+moneys[which]);
            	 dialog.dismiss();
            }
        });
        build.show();
	}
}
