/*
 * Stateless helpers that pull a four-digit code from an SMS body, read the device's own phone
 * number, and format a distance in metres or kilometres.
 */
package com.zentafen.android.my.utils;

import android.Manifest;
import android.content.Context;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import com.zentafen.android.commonutils.UiUtils.YDCommonUtils;

import java.text.DecimalFormat;

public class Utils {

    public static String getSMSVerificationCode(String message) {
        String code = "";
        // Returns "" unless both fixed substrings appear in the message; a null message throws.
        if (!message.contains("易到")||!message.contains("验证码"))
            return code;

        int count = 0;
        int index = 0;
        // Finds the first run of exactly four digits. count resets at each non-digit, and the loop
        // only breaks when the fourth digit ends its run, so "ref 12345 code 6789." yields "6789".
        for (int j = 0; j < message.length(); j++) {
            if (Character.isDigit(message.charAt(j))) {
                count++;
                if (count == 4 && j == message.length() - 1 || (count == 4 && !Character.isDigit(message.charAt(j + 1)))) {
                    index = j;
                    break;
                }
            } else {
                count = 0;
            }
        }

        // count equals 4 here only if the loop broke, so index is the run's last digit and the
        // substring takes the four characters ending there.
        if (count == 4) {
            code = message.substring(index - 3, index + 1);
        }

        return code;
    }



    public static  String getOwnPhoneNum(Context context){
        // Above API 28 the method returns "" without reading anything, and a missing permission
        // returns null, so callers can get two different empty results.
        if(Build.VERSION.SDK_INT > Build.VERSION_CODES.P){
            return "";
        }
        String pNum = "";
        if(YDCommonUtils.checkPermission(context,Manifest.permission.READ_PHONE_STATE)){
            TelephonyManager phoneMgr = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
            String phoneNum = phoneMgr.getLine1Number();
            // "000000" is treated like no number and leaves the result as "".
            if(!TextUtils.isEmpty(phoneNum) && !"000000".equals(phoneNum)){
                // A "+86" prefix is dropped, so "+86555" becomes "555".
                if(phoneNum.startsWith("+86")){
                    pNum = phoneNum.substring(3);
                }else {
                    pNum = phoneNum;
                }

            }
        } else {
            pNum = null;
        }
            return pNum;
    }


    public static String getDistance(double distance, int type) {
        if(distance >= 1000){
            DecimalFormat sf;
            double dis = distance/1000;
            // dis * 1000 % 1000 gives the metres beyond whole kilometres. 2000 prints "2" and 1500
            // prints "1.5", and because "#.0" rounds half-even, 1999 prints "2.0".
            double dis1 = dis * 1000%1000;
            if(0 == dis1){
                sf = new DecimalFormat("#");
            }else{
                sf = new DecimalFormat("#.0");
            }

            // type 0 picks the "km" label; any other value picks the alternate label.
            return sf.format(dis) + (0 == type ? "km" : "公里");
        }else{
            // Below 1000 the value is rounded to a whole number, so 999.6 prints as "1000" with
            // the metre unit.
            DecimalFormat sf = new DecimalFormat("#");
            return sf.format(distance) + (0 == type ? "m" : "米");
        }
    }


}
