/*
 * Checks that CryptoManager's shared encryptor round-trips bytes through single-line Base64 text.
 * It also checks that SimpleEncryptor's cipher does not begin with the plain bytes, and that
 * altered or non-Base64 input decrypts to null rather than throwing.
 */
package com.talrazo.maptoollib.android.security;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.talrazo.maptoollib.assistants.encryption.IEncryptor;
import com.talrazo.maptoollib.assistants.encryption.SimpleEncryptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CryptoManagerTest {
    private final byte[] plain = "token=abc123;uid=42".getBytes(StandardCharsets.UTF_8);

    @Test
    public void textRoundTripsThroughTheSharedEncryptor() {
        IEncryptor encryptor = CryptoManager.getEncryptor();
        String sealed = encryptor.encryptToB64String(plain);
        assertFalse(sealed.contains("\n"));
        assertArrayEquals(plain, encryptor.decryptB64String(sealed));
    }

    @Test
    public void alteredOrMalformedCipherIsRejected() {
        SimpleEncryptor encryptor = new SimpleEncryptor();
        byte[] sealed = encryptor.encrypt(plain);
        // The cipher's leading bytes differ from the plain bytes they would line up with.
        assertFalse(Arrays.equals(plain, Arrays.copyOf(sealed, plain.length)));
        // Flipping the low bit of the first byte is enough for decrypt to return null.
        sealed[0] ^= 1;
        assertNull(encryptor.decrypt(sealed));
        // The asterisk lies outside the Base64 alphabet.
        assertNull(CryptoManager.getEncryptor().decryptB64String("not*base64"));
    }
}
