package com.zentafen.android.network.utils;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.Base64;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Helpers of the network library: request parameter checks, device data and the answer decryption.
 */
public class Utils {

    private static final String AES_KEY = "YOUR_AES_KEY_16B";

    /**
     * Drops the entries whose key or value is null (Retrofit refuses them in a field or query map).
     */
    public static HashMap<String, Object> checkedParams(HashMap<String, Object> params) {
        if (params == null) {
            return new HashMap<>();
        }
        Iterator<Map.Entry<String, Object>> it = params.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Object> entry = it.next();
            if (entry.getKey() == null || entry.getValue() == null) {
                it.remove();
            }
        }
        return params;
    }

    /**
     * True for a non-empty string other than "null".
     */
    public static boolean hasValue(String value) {
        return !TextUtils.isEmpty(value) && !"null".equalsIgnoreCase(value);
    }

    /**
     * Stores the device identifiers that the token request sends, once.
     */
    public static void initData(Context context) {
        NetSharePreference preference = NetSharePreference.getInstance();
        if (TextUtils.isEmpty(preference.getDeviceUUID())) {
            preference.setDevicdUUID(UUID.randomUUID().toString());
        }
        if (TextUtils.isEmpty(preference.getSerialNo())) {
            preference.setSerialNo(Build.SERIAL);
        }
    }

    /**
     * Decrypts an encrypted answer's result (Base64 of AES/ECB/PKCS5). Returns the input when it
     * cannot be decrypted.
     */
    public static String aesDecrypt(String content) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes("UTF-8"), "AES"));
            return new String(cipher.doFinal(Base64.decode(content, Base64.DEFAULT)), "UTF-8");
        } catch (Exception e) {
            return content;
        }
    }
}
