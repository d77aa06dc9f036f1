/*
 * Signs each outgoing request. intercept gathers the request's parameters with getParams, adds a
 * fresh nonce where one will be sent, builds a sorted key=value string and hashes it with a fixed
 * key into an uppercase MD5 sign. getNewRequest then attaches the sign as a header and the nonce
 * to the query or body. Parameters come from the query for GET and DELETE, and from multipart
 * parts, form fields or a key=value text body for PUT and POST. A new nonce is made on every call,
 * and no request state is kept between calls.
 */
package com.zentafen.android.network.interceptor;

import android.text.TextUtils;

import com.zentafen.android.commonutils.Utils.Logger;
import com.zentafen.android.commonutils.Utils.MD5;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;


public class EncryptInterceptor implements Interceptor {

    /**
     * Appended as "&key=" after the sorted parameters before hashing, so the receiving side must
     * hash with the same value to reproduce the sign.
     */
    private static final String KEY = "YOUR_SIGN_KEY";

    /**
     * One shared generator supplies every nonce across all calls.
     */
    private static final SecureRandom NONCE_RANDOM = new SecureRandom();

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HashMap<String, String> params = getParams(request);
        String nonce = getNonce();
        // the nonce is signed only where getNewRequest sends it: in the query or in a multipart or form body
        String method = request.method();
        // Mirrors the branches of getNewRequest: a PUT or POST with any other body type falls
        // through those branches unchanged, so no nonce is added there.
        boolean nonceSent = method.equals("GET") || method.equals("DELETE")
                || ((method.equals("PUT") || method.equals("POST"))
                && (request.body() instanceof MultipartBody || request.body() instanceof FormBody));
        if (nonceSent) {
            params.put("nonce", nonce);
        }
        // Example: {b=2, a=1, nonce=n} becomes "a=1&b=2&nonce=n", which getSign then hashes.
        String sortParams = getSortParams(params);
        String sign = getSign(sortParams);

        Request newRequest = getNewRequest(nonce, sign, request);
        return chain.proceed(newRequest);
    }

    /**
     * Returns an empty map for any other method or for a body with no usable pairs, and duplicate
     * names keep the last value. Values stay URL-encoded here and are decoded only in
     * getSortParams.
     */
    public HashMap<String, String> getParams(Request request) {
        HashMap<String, String> params = new HashMap<>();
        HashMap<String, String> paramsFromUrl;
        HashMap<String, String> paramsFromBody;
        HashMap<String, String> paramsFromMultipartBody;
        String body = "";
        RequestBody requestBody;
        if (request.method().equals("GET")
                || request.method().equals("DELETE")) {
            String encodedQuery = request.url().encodedQuery();
            if (!TextUtils.isEmpty(encodedQuery)) {
                paramsFromUrl = getKeyValueFromString(encodedQuery);
                params.putAll(paramsFromUrl);
            }
        } else if (request.method().equals("PUT")
                || request.method().equals("POST")) {
            requestBody = request.body();
            if (requestBody instanceof MultipartBody) {
                MultipartBody multipartBody = (MultipartBody) requestBody;
                paramsFromMultipartBody = getParamsFromMultiPart(multipartBody);
                params.putAll(paramsFromMultipartBody);
            } else if (requestBody instanceof FormBody) {
                FormBody formBody = (FormBody) requestBody;
                for (int i = 0; i < formBody.size(); i++) {
                    params.put(formBody.encodedName(i), formBody.encodedValue(i));
                }
            } else {
                // Any other body is read as UTF-8 text and parsed as a form string, so a body
                // without key=value pairs contributes nothing; ERROR_STRING is what bodyToString
                // returns when writing the body failed.
                body = GzipAndUpgradeInterceptor.bodyToString(request);
                if (!TextUtils.isEmpty(body) && !body.equals(GzipAndUpgradeInterceptor.ERROR_STRING)) {
                    paramsFromBody = getKeyValueFromString(body);
                    params.putAll(paramsFromBody);
                }
            }
        }
        Logger.e("encrypt", "getParams : " + params);
        return params;
    }

    public HashMap<String, String> getParamsFromMultiPart(MultipartBody multipartBody) {
        HashMap<String, String> result = new HashMap<>();
        String name;
        String value;
        if (multipartBody != null) {
            List<MultipartBody.Part> parts = multipartBody.parts();
            Field headerField;
            Headers headers;
            String header;
            for (int i = 0; i < parts.size(); i++) {
                MultipartBody.Part part = parts.get(i);
                try {
                    // Part keeps its headers and body in private fields, which are read by
                    // reflection; if a field is not found or not readable, the exception is
                    // printed and that part is left out of the sign.
                    headerField = part.getClass().getDeclaredField("headers");
                    headerField.setAccessible(true);
                    headers = (Headers) headerField.get(part);
                    header = headers.get("Content-Disposition");
                    // Parts whose Content-Disposition names one of these fields are left out of
                    // the signed parameters.
                    if (!header.contains("name=\"file\"") && !header.contains("name=\"photo_id\"")
                            && !header.contains("name=\"img\"") && !header.contains("name=\"driver_license_img_id\"")
                            && !header.contains("name=\"car_license_img_id\"") && !header.contains("name=\"car_animation\"" )
                            && !header.contains("name=\"contact.txt\"" )) {
                        // The name is taken between the first and last quote, so form-data;
                        // name="phone" gives phone.
                        int firstIndex = header.indexOf("\"");
                        int lastIndex = header.lastIndexOf("\"");
                        if (lastIndex > firstIndex) {
                            name = header.substring(firstIndex + 1, lastIndex);
                            Field bodyField = part.getClass().getDeclaredField("body");
                            bodyField.setAccessible(true);
                            RequestBody body = (RequestBody) bodyField.get(part);
                            // Quotes are stripped from the value before it is signed, so "abc" in
                            // quotes becomes abc.
                            value = GzipAndUpgradeInterceptor.bodyToString(body);
                            if (!TextUtils.isEmpty(value)) {
                                value = value.replace("\"", "");
                            }
                            result.put(name, value);
                        }
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        }
        Logger.e("encrypt", "getParamsFromMultiPart : " + result);
        return result;
    }

    /**
     * Splits on '&' and then '='. For "a=1&b=&c" it yields only {a=1}, because "b=" splits to a
     * single element and "c" has no '='. For "a=1=2" only the first value, 1, is kept.
     */
    public HashMap<String, String> getKeyValueFromString(String params) {
        HashMap<String, String> result = new HashMap<>();
        if (!TextUtils.isEmpty(params)) {
            String[] split = params.split("&");
            String[] kv;
            String key;
            String value;
            if (split.length > 0) {
                for (int i = 0; i < split.length; i++) {
                    String s = split[i];
                    if (s.contains("=")) {
                        kv = s.split("=");
                        key = getElementFromArray(kv, 0);
                        value = getElementFromArray(kv, 1);
                        if(!TextUtils.isEmpty(value) && !TextUtils.isEmpty(key)){
                            result.put(key, value);
                        }
                    }
                }

            }
        }
        Logger.e("encrypt", "getKeyValueFromString : " + result);
        return result;
    }

    /**
     * Keys are sorted in String natural order, so uppercase letters sort before lowercase, and
     * keys with empty values are left out.
     */
    public String getSortParams(HashMap<String, String> params) {
        Set<String> keys = params.keySet();
        List<String> keysList = new ArrayList<>();
        for (String key : keys) {
            keysList.add(key);
        }
        Collections.sort(keysList);
        StringBuilder builder = new StringBuilder();
        String key;
        for (int i = 0; i < keysList.size(); i++) {
            key = keysList.get(i);
            if (!TextUtils.isEmpty(params.get(key))) {
                builder.append(key).append("=").append(params.get(key));
                if (i < keysList.size() - 1) {
                    builder.append("&");
                }
            }
        }
        // Decoding happens after joining, so an encoded value such as a%26b turns into a&b inside
        // the signed string; the single-argument decode uses the platform default charset.
        String result = URLDecoder.decode(builder.toString());
        Logger.e("encrypt", "getSortParams : " + result);
        return result;
    }

    /**
     * 16 random bytes become 32 hex digits, which are hashed with MD5; if that throws, a number
     * from 0 to 999 is used instead.
     */
    public String getNonce() {
        String result = "";
        try {
            byte[] bytes = new byte[16];
            NONCE_RANDOM.nextBytes(bytes);
            StringBuilder hex = new StringBuilder();
            for (byte b : bytes) {
                hex.append(String.format("%02x", b & 0xff));
            }
            result = MD5.getMD5Encode(hex.toString());
        } catch (Exception e) {
            e.printStackTrace();
            result = NONCE_RANDOM.nextInt(1000) + "";
        }
        return result;
    }

    public String getSign(String sortParams) {
        String result = "";
        // An empty parameter string yields an empty sign, which is still sent as the sign header.
        // Example: "a=1" hashes "a=1&key=" followed by KEY and is then uppercased. If MD5 throws,
        // an empty result is returned.
        if (!TextUtils.isEmpty(sortParams)) {
            StringBuilder sb = new StringBuilder();
            sb.append(sortParams).append("&key=").append(KEY);
            Logger.e("encrypt", "beginGenerate : " + sortParams);
            try {
                result = MD5.getMD5Encode(sb.toString());
                result = result.toUpperCase();
            } catch (Exception e) {
                e.printStackTrace();
            }
            Logger.e("encrypt", "generateSign : " + result);
        }
        return result;
    }



    public Request getNewRequest(String nonce, String sign, Request oldRequest) {
        Request.Builder builder = oldRequest.newBuilder();
        // addHeader appends, so a sign header already on the request stays alongside this one.
        builder.addHeader("sign", sign);
        if (oldRequest.method().equals("GET")
                || oldRequest.method().equals("DELETE")) {
            // The nonce is appended to the URL string as is, after '?' when there is no query yet
            // and after '&' otherwise.
            if (TextUtils.isEmpty(oldRequest.url().encodedQuery())) {
                builder.url(oldRequest.url() + "?nonce=" + nonce);
            } else {
                builder.url(oldRequest.url() + "&nonce=" + nonce);
            }
        } else if (oldRequest.method().equals("PUT")
                || oldRequest.method().equals("POST")) {
            if (oldRequest.body() instanceof MultipartBody) {
                MultipartBody multipartBody = (MultipartBody) oldRequest.body();
                // The multipart body is rebuilt with the same parts in the same order, plus the
                // nonce as a final form-data part; the type is always set to form-data.
                MultipartBody.Builder mulititpartBuilder = new MultipartBody.Builder();
                mulititpartBuilder.setType(MultipartBody.FORM);
                for (int i = 0; i < multipartBody.parts().size(); i++) {
                    mulititpartBuilder.addPart(multipartBody.part(i));
                }
                mulititpartBuilder.addFormDataPart("nonce", null,
                        RequestBody.create(
                                MediaType.parse("application/json; charset=utf-8"), nonce));
                builder.method(oldRequest.method(), mulititpartBuilder.build());
            } else if (oldRequest.body() instanceof FormBody) {
                FormBody oldFormBody = (FormBody) oldRequest.body();
                FormBody.Builder formBuilder = new FormBody.Builder();
                for (int i = 0; i < oldFormBody.size(); i++) {
                    try {
                        // addEncoded copies names and values without encoding them again, while
                        // add below encodes the new nonce.
                        formBuilder.addEncoded(oldFormBody.encodedName(i), oldFormBody.encodedValue(i));
                    } catch (IndexOutOfBoundsException e) {
                        e.printStackTrace();
                    }
                }
                formBuilder.add("nonce", nonce);
                builder.method(oldRequest.method(), formBuilder.build());
            }
        }
        // Other methods, and PUT or POST with another body type, keep their original URL and body
        // and only gain the sign header.
        Request newRequest = builder.build();

        return newRequest;
    }


    public <T> boolean isArrayEmpty(T[] array) {
        if (null == array || array.length <= 0) {
            return true;
        }
        return false;
    }

    /**
     * Returns null for a null or empty array or an out-of-range index, which lets
     * getKeyValueFromString treat a missing half of a pair as empty.
     */
    public <T> T getElementFromArray(T[] array, int index) {
        T result = null;
        if (isArrayEmpty(array)) {
            return null;
        }
        if (index >= 0 && index < array.length) {
            result = array[index];
        }
        return result;
    }
}
