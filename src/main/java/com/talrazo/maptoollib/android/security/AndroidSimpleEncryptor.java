package com.talrazo.maptoollib.android.security;

import android.util.Base64;

import com.talrazo.maptoollib.assistants.encryption.SimpleEncryptor;

/**
 * Wraps SimpleEncryptor output in Base64 with NO_WRAP, so the text has no line breaks. Any failure
 * yields null.
 */
public class AndroidSimpleEncryptor extends SimpleEncryptor {
    @Override
    public String encryptToB64String(byte[] original) {
        byte[] after = encrypt(original);
        if (after == null) {
            return null;
        }
        String b64String = null;
        try {
            b64String = Base64.encodeToString(after, Base64.NO_WRAP);
        } catch (Exception e) {
        }
        return b64String;
    }

    @Override
    public byte[] decryptB64String(String b64String) {
        // Returns null if Base64 decoding or decryption throws.
        byte[] original = null;
        try {
            byte[] after = Base64.decode(b64String, Base64.NO_WRAP);
            original = decrypt(after);
        } catch (Exception e) {
        }
        return original;
    }
}
