package com.talrazo.maptoollib.android.security;

import com.talrazo.maptoollib.assistants.encryption.IEncryptor;

/**
 * This class is manner on how to handle data security
 * @see com.talrazo.maptoollib.assistants.encryption.SimpleEncryptor
 */
public class CryptoManager {
    private static IEncryptor mInstance = null;

    /**
     * Creates one AndroidSimpleEncryptor on the first call; later calls return that same instance.
     */
    public static IEncryptor getEncryptor() {
        if (mInstance == null) {
            synchronized (CryptoManager.class) {
                if (mInstance == null) {
                    mInstance = new AndroidSimpleEncryptor();
                }
            }
        }
        return mInstance;
    }
}
