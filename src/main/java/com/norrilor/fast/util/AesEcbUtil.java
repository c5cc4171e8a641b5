/*
 * Decrypts Base64 text that was AES-encrypted in ECB mode with PKCS5 padding. decrypt decodes the
 * Base64, builds the key through buildKey and runs the cipher, then reads the plaintext as UTF-8.
 * Any exception along the way, such as bad Base64, a wrong key size or bad padding, is printed and
 * the method returns null.
 */
package com.norrilor.fast.util;

import android.util.Base64;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesEcbUtil {

    private static final Charset utf8Charset = StandardCharsets.UTF_8;


    private static void printException(Exception e) {
        e.printStackTrace();
    }

    /**
     * Appends padding once for each missing character, so a 10-character key with "0" becomes 16
     * characters. Keys of 16 or more characters come back unchanged.
     */
    private static String padKey(String key, int length, String padding) {
        if (key.length() < length) {
            StringBuilder sb = new StringBuilder();
            sb.append(key);
            for (int i = 0; i < length - key.length(); i++) {
                sb.append(padding);
            }
            key = sb.toString();
        }
        return key;
    }

    public static byte[] decodeBase64(String input) {
        return Base64.decode(input, Base64.NO_WRAP);
    }

    public static String decrypt(String content, String key) {
        try {
            byte[] cipherText = decodeBase64(content);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, buildKey(key));
            byte[] decryptBytes = cipher.doFinal(cipherText);
            return new String(decryptBytes, utf8Charset);
        } catch (Exception e) {
            printException(e);
            return null;
        }
    }

    public static SecretKeySpec buildKey(String key) {
        // Length is counted in chars but the key bytes are UTF-8. A 16-char ASCII key gives 16
        // bytes (AES-128), and a 24- or 32-byte result selects AES-192 or AES-256. Any other byte
        // count makes cipher init throw.
        String paddingKey = padKey(key, 16, "0");
        return new SecretKeySpec(paddingKey.getBytes(utf8Charset), "AES");
    }
}
