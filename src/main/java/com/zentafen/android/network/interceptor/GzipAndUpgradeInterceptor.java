/*
 * Post-processes each response. A Force-Update header of "1" triggers a broadcast. A successful
 * response whose JSON has isEncrypt equal to 1 gets its AES-encrypted result field decrypted and
 * spliced back into the JSON. Every other response has its body read fully, gunzipped when
 * Content-Encoding is gzip, and rewrapped as a UTF-8 JSON body. The static bodyToString helpers
 * render request bodies as text for EncryptInterceptor's signing, and ERROR_STRING marks a failed
 * write.
 */
package com.zentafen.android.network.interceptor;

import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zentafen.android.commonutils.Utils.ContextHolder;
import com.zentafen.android.network.utils.BaseBean;
import com.zentafen.android.network.utils.Utils;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;
import java.util.zip.GZIPInputStream;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;
import okio.GzipSource;

public class GzipAndUpgradeInterceptor implements Interceptor {
    /**
     * Returned by both bodyToString methods when writing the body throws IOException; callers
     * compare against it to tell a failure from real content.
     */
    public static final String ERROR_STRING = "did not work";


    @Override
    public Response intercept(Chain chain) throws IOException {
        // Proceeds first, so all the work below acts on the response produced by the rest of the
        // chain.
        Response originalResponse = chain.proceed(chain.request());
        if (originalResponse.header("Force-Update") != null) {
            if (originalResponse.header("Force-Update").equals("1")) {
                // Any other Force-Update value, or no header at all, sends nothing; the extra
                // tells the receiver that the update came from a response header.
                Intent showUploadIntent = new Intent("com.labelcoffee.client.action.ACTION_SHOW_UPLOAD");
                showUploadIntent.putExtra("isForceUpdateFromRequestHeader", true);
                ContextHolder.getContext().sendBroadcast(showUploadIntent);
            }
        }

        Headers headers = originalResponse.headers();

        if (originalResponse.isSuccessful()) {
            ResponseBody body = originalResponse.body();
            if (body != null) {
                try {
                    BufferedSource bufferedSource = body.source();
                    // Buffers the whole body without consuming it, so later reads through
                    // byteStream still see every byte.
                    bufferedSource.request(Long.MAX_VALUE);
                    Buffer buffer = bufferedSource.buffer();
                    if ("gzip".equalsIgnoreCase(headers.get("Content-Encoding"))) {
                        GzipSource gzipSource = null;
                        try {
                            // Decompresses a clone, leaving the source's buffer untouched for the
                            // fallback path below.
                            gzipSource = new GzipSource(buffer.clone());
                            buffer = new Buffer();
                            buffer.writeAll(gzipSource);
                        } finally {
                            if (gzipSource != null) {
                                gzipSource.close();
                            }
                        }
                    }
                    // A charset given in Content-Type takes priority; without one, the platform
                    // default is used.
                    Charset charset = Charset.defaultCharset();
                    MediaType contentType = body.contentType();
                    if (contentType != null) {
                        charset = contentType.charset(charset);
                    }
                    // Reads from a clone so the buffer keeps its bytes.
                    String result = buffer.clone().readString(charset);
                    Gson gson = new Gson();
                    // A body that is not a JSON object makes Gson throw, and an empty body gives a
                    // null bean; both end in the catch, which returns the original response.
                    BaseBean baseBean = gson.fromJson(result, BaseBean.class);
                    int isEncrypt = baseBean.getIsEncrypt();
                    if (isEncrypt == 1) {
                        Log.i("解密前返回Str", "length=" + result.length());
                        baseBean = gson.fromJson(result, new TypeToken<BaseBean<String>>() {
                        }.getType());
                        Object resultObj = baseBean.getResult();
                        resultObj = Utils.aesDecrypt((String) resultObj);
                        // Example: {"code":0,"result":"abc","isEncrypt":1} splits into {"code":0,
                        // and abc","isEncrypt":1}. The text after the first closing quote follows
                        // the decrypted value, giving
                        // {"code":0,"result":<decrypted>,"isEncrypt":1}. The decrypted value is
                        // inserted without quotes, so it must itself be valid JSON.
                        String[] splitStr = result.split("\"result\":\"");
                        StringBuilder stringBuilder = new StringBuilder();
                        stringBuilder.append(splitStr[0]);
                        stringBuilder.append("\"result\":");
                        Object decryptData = resultObj;
                        int indexOf = splitStr[1].indexOf("\"");
                        stringBuilder.append(decryptData);
                        stringBuilder.append(splitStr[1].substring(indexOf + 1));
                        result = stringBuilder.toString();
                        Log.i("解密后返回Str", "length=" + result.length());
                        // The new body keeps the original content type, and newBuilder copies the
                        // other headers, Content-Encoding included, unchanged.
                        ResponseBody responseBody = ResponseBody.create(contentType, result);
                        return originalResponse.newBuilder()
                                .body(responseBody)
                                .build();
                    }
                } catch (Exception e) {
                    // Any failure while peeking, parsing or decrypting returns the response
                    // untouched and skips the rewrapping below.
                    return originalResponse;
                }
            }
        }

        // Reached for unsuccessful responses and for bodies whose isEncrypt is not 1; unlike the
        // check above, this comparison is case-sensitive.
        if (originalResponse.header("Content-Encoding") != null && originalResponse.header("Content-Encoding").equals("gzip")) {
            String bodyText;
            try {
                bodyText = gZipInputStream2String(originalResponse.body().byteStream());
            } catch (IllegalStateException e) {
                // The helpers wrap read failures in IllegalStateException, and the cause is
                // unwrapped back into an IOException for OkHttp's callers.
                throw new IOException(e.getCause());
            }
            // The rewrapped body always declares UTF-8 JSON, whatever Content-Type the server
            // sent.
            return originalResponse.newBuilder()
                    .body(ResponseBody.create(MediaType.parse("application/json; charset=utf-8"), bodyText))
                    .build();
        } else {
            String bodyText;
            try {
                bodyText = inputStream2String(originalResponse.body().byteStream());
            } catch (IllegalStateException e) {
                throw new IOException(e.getCause());
            }
            return originalResponse.newBuilder()
                    .body(ResponseBody.create(MediaType.parse("application/json; charset=utf-8"), bodyText))
                    .build();
        }
    }

    /**
     * Writes the request's body into a buffer and reads it back as UTF-8; a missing body gives ""
     * and an IOException gives ERROR_STRING.
     */
    public static String bodyToString(final Request request) {
        try {
            final Request copy = request.newBuilder().build();
            final Buffer buffer = new Buffer();
            if (copy.body() != null) {
                copy.body().writeTo(buffer);
            }
            return buffer.readUtf8();
        } catch (final IOException e) {
            return ERROR_STRING;
        }
    }

    /**
     * Same as above for a bare RequestBody, which EncryptInterceptor uses for single multipart
     * parts.
     */
    public static String bodyToString(final RequestBody requestBody) {
        try {
            final Buffer buffer = new Buffer();
            if (requestBody != null) {
                requestBody.writeTo(buffer);
            }
            return buffer.readUtf8();
        } catch (final IOException e) {
            return ERROR_STRING;
        }
    }


    public static String gZipInputStream2String(InputStream in) {
        String decompressed = "";
        InputStream inIn = in;
        try {
            // The GZIPInputStream constructor reads the gzip header, so a stream that is not gzip
            // fails here with IOException, and "" is returned after the raw input is closed.
            inIn = new GZIPInputStream(new BufferedInputStream(in));
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
            try {
                inIn.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return "";
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            try {
                inIn.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            return "";
        } catch (IOException ex) {
            ex.printStackTrace();
            try {
                inIn.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            return "";
        } catch (RuntimeException | Error ex) {
            try {
                inIn.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            throw ex;
        }
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];

            int count = 0;
            // Reads in 4 KB chunks until end of stream and then decodes all the bytes as UTF-8.
            while ((count = inIn.read(buffer)) != -1) {
                baos.write(buffer, 0, count);
            }
            decompressed = new String(baos.toByteArray(), "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();

        } catch (OutOfMemoryError e) {
            e.printStackTrace();

        } catch (IOException ex) {
            ex.printStackTrace();
            // A read failure is rethrown unchecked so intercept can turn it into an IOException,
            // while running out of memory yields "" instead.
            throw new IllegalStateException(ex);
        } finally {
            try {
                // The finally block closes the stream on every path, success included.
                inIn.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return decompressed;
    }

    /**
     * Reads a plain stream fully as UTF-8 text, with the same error handling as
     * gZipInputStream2String but without the gzip header step.
     */
    public static String inputStream2String(InputStream in) {
        String decompressed = "";
        InputStream inIn = in;
        try {
            inIn = new BufferedInputStream(in);
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
            try {
                inIn.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            return "";
        } catch (RuntimeException | Error ex) {
            try {
                inIn.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
            throw ex;
        }
        try {
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];

            int count = 0;
            while ((count = inIn.read(buffer)) != -1) {
                baos.write(buffer, 0, count);
            }
            decompressed = new String(baos.toByteArray(), "UTF-8");
        } catch (UnsupportedEncodingException ex) {
            ex.printStackTrace();
        } catch (OutOfMemoryError e) {
            e.printStackTrace();
        } catch (IOException ex) {
            ex.printStackTrace();
            throw new IllegalStateException(ex);
        } finally {
            try {
                inIn.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        return decompressed;
    }

}
