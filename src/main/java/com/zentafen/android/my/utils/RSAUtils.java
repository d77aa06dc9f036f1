/*
 * Encrypts a string with an RSA public key given as PEM or bare Base64 text and returns the
 * ciphertext as a single line of Base64. encryptData holds the shared lock and calls
 * encryptDatatoByte, which strips the PEM markers, builds the key through loadPublicKey, and
 * encrypts the default-charset bytes in 100-byte chunks. The encrypted blocks are joined in order.
 * Any failure yields an empty string rather than an exception.
 */
package com.zentafen.android.my.utils;

import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.Arrays;

import javax.crypto.Cipher;

public class RSAUtils {
    public RSAUtils() {
    }

    private static String RSA = "RSA";
    /**
     * "None" mode with PKCS1 padding encrypts one block per doFinal call, and PKCS#1 v1.5 caps
     * each input at the key length in bytes minus 11, which is 117 bytes for a 1024-bit key.
     */
    private static String RSA_JAVA = "RSA/None/PKCS1Padding";
    /**
     * encryptData locks on this public object, so concurrent callers encrypt one at a time.
     */
    public static Object mlock = new Object();


    /**
     * 用公钥加密字符
     * @param data
     * @param key
     * @return 经过base64加密以后的字符串
     */
    public static String encryptData(String data, String key) {
        synchronized (mlock) {
            try {
                byte[] encryptedData = RSAUtils.encryptDatatoByte(data, key);
                // encryptDatatoByte returns null when any step threw, so a failed encryption
                // reaches the caller as an empty string.
                if (encryptedData == null) {
                    return "";
                }
                // Base64.DEFAULT wraps its output with newlines, and removing them gives a
                // single-line string.
                return (new String(Base64.encode(encryptedData, Base64.DEFAULT))).replace("\n", "");
            } catch (Exception e) {
                e.printStackTrace();
                return "";
            }
        }
    }


    /**
     * Decodes Base64 X.509 SubjectPublicKeyInfo bytes into an RSA key. A missing algorithm, a bad
     * key spec and null input each become a plain Exception with its own fixed message, and other
     * runtime errors propagate.
     */
    public static PublicKey loadPublicKey(String publicKeyStr) throws Exception {
        PublicKey publicKey;
        try {
            byte[] buffer = Base64.decode(publicKeyStr, Base64.DEFAULT);
            KeyFactory keyFactory = KeyFactory.getInstance(RSA);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(buffer);
            publicKey = keyFactory.generatePublic(keySpec);
            return publicKey;
        } catch (NoSuchAlgorithmException e) {
            throw new Exception("无此算法");
        } catch (InvalidKeySpecException e) {
            throw new Exception("公钥非法");
        } catch (NullPointerException e) {
            throw new Exception("公钥数据为空");
        }
    }

    private static byte[] encryptDatatoByte(String data, String key) {
        // Only a header followed by a newline and a newline followed by the footer are removed;
        // other PEM layouts leave the marker text in the string passed to loadPublicKey.
        String pemStr = key.replace("-----BEGIN PUBLIC KEY-----\n","").replace("\n-----END PUBLIC KEY-----","");
        byte[] dataByte = data.getBytes();
        byte[] decryptedData = null;
        ByteArrayInputStream bais = null;
        ByteArrayOutputStream baos=null;
        try {
            bais = new ByteArrayInputStream(dataByte);
            baos= new ByteArrayOutputStream();
            PublicKey publicKey = loadPublicKey(pemStr);
            Cipher cipher = Cipher.getInstance(RSA_JAVA);
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // 100-byte chunks stay under the PKCS#1 limit for keys of 1024 bits or more. Each
            // chunk becomes one key-sized block, so 250 input bytes give 3 blocks, which is 384
            // bytes with a 1024-bit key.
            byte[] buf=new byte[100];
            int bufl;

            // Encrypt the input in blocks of at most 100 bytes
            while ((bufl = bais.read(buf, 0, 100)) > 0) {
                if (bufl != 100) {
                    // A short last chunk is copied to its real length, because passing buf would
                    // also encrypt leftover bytes from the previous chunk.
                    byte[] doFinal = cipher.doFinal(Arrays.copyOf(buf, bufl));
                    baos.write(doFinal);
                } else {
                    byte[] doFinal = cipher.doFinal(buf);
                    baos.write(doFinal);
                }
            }
            // Reached only if every chunk encrypted; after any exception the method returns null.
            decryptedData = baos.toByteArray();
        } catch (Exception e) {
            e.printStackTrace();
        }finally {
            try {
                if(bais != null) bais.close();
                if(baos != null)baos.close();
            }catch (Exception e1){}
        }
        return decryptedData;
    }
}
