/*
 * Hashes the UTF-8 bytes of a string with MessageDigest MD5 and renders the 16 digest bytes as 32
 * lowercase hex digits. generate is an alias of getMD5Encode.
 */
package com.zentafen.android.commonutils.Utils;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 摘要，32 位小写十六进制。
 */
public class MD5 {

    /**
     * Hex digest of the UTF-8 bytes, e.g. used as a cache file name.
     */
    public static String generate(String input) {
        return getMD5Encode(input);
    }

    public static String getMD5Encode(String input) {
        if (input == null) {
            // A null input gives an empty string rather than a hash.
            return "";
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(input.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // Each byte becomes two hex digits, high nibble first. The & 0xf masks sign
                // extension, so byte -1 (0xff) gives "ff".
                sb.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // The fallback is the decimal String.hashCode, which is neither 32 characters long nor
            // hex.
            return String.valueOf(input.hashCode());
        }
    }
}
