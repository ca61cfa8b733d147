/*
 * Encrypts text with AES under one fixed key and returns it as Base64, and reverses that. It also
 * builds an MD5 checksum from a phone number, an app code and a timestamp. Each method catches
 * every exception and returns null instead of throwing, so callers must check for null.
 */
package com.norvefen.base.util;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** AES-128-ECB / NoPadding with zero fill, Base64 text; key is a placeholder */
public class EncryptUtil {

    private static final byte[] KEY = "REPLACE_API_KEY!".getBytes(StandardCharsets.UTF_8);

    public static String encryptAES(String input) {
        try {
            byte[] data = input.getBytes(StandardCharsets.UTF_8);
            // Rounds the length up to the 16-byte AES block: 20 bytes of UTF-8 become a 32-byte
            // buffer.
            byte[] padded = new byte[((data.length + 15) / 16) * 16];
            // The bytes after the data stay zero, which is the fill that decryption strips off
            // again.
            System.arraycopy(data, 0, padded, 0, data.length);
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            // NO_WRAP gives one Base64 line with no line breaks.
            return Base64.encodeToString(cipher.doFinal(padded), Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    public static String decryptionAES(String input) {
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            // The input must be single-line Base64 whose decoded length is a multiple of 16, or
            // doFinal throws and the method returns null.
            byte[] plain = cipher.doFinal(Base64.decode(input, Base64.NO_WRAP));
            int length = plain.length;
            // Trailing zero bytes are dropped to remove the fill, so a plaintext that itself ended
            // in NUL characters loses them as well.
            while (length > 0 && plain[length - 1] == 0) {
                length--;
            }
            return new String(plain, 0, length, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    /** MD5 hex of phone + appCode + timestamp */
    public static String getCheckSum(String phone, String appCode, long timestamp) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5")
                    .digest((phone + appCode + timestamp).getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // Masking turns the signed byte into 0–255, so -1 prints as "ff". The 16-byte
                // digest gives 32 lowercase hex characters.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            return null;
        }
    }
}
