/*
 * Encrypts and decrypts byte arrays with AES in ECB mode with no padding, using the static KEY.
 * Both methods return null instead of throwing on bad input or cipher errors.
 */
package com.norvefen.aedmanage.util.ble;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/** AES-128-ECB / NoPadding，密钥固定 */
public final class AedBleAes {

    /**
     * AES-128 needs exactly 16 key bytes. Any other length makes init throw, and both methods then
     * return null.
     */
    public static final byte[] KEY = "REPLACE_AES_KEY!".getBytes(StandardCharsets.UTF_8);

    /** 响应串解密（16 字节块，输入长度须为 16 的倍数） */
    public static byte[] decrypt(byte[] ciphertext) {
        // Input that is null, empty or not a multiple of 16 returns null, for example 20 bytes.
        if (ciphertext == null || ciphertext.length == 0 || ciphertext.length % 16 != 0) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            return cipher.doFinal(ciphertext);
        } catch (Exception e) {
            return null;
        }
    }

    /** 加密：输入按 16 字节对齐补零 */
    public static byte[] encrypt(byte[] plaintext) {
        if (plaintext == null) {
            return null;
        }
        try {
            // Rounds the length up to a multiple of 16, with zero fill from the new array. For
            // example, 20 bytes become 32, 16 stay 16, and 0 stays 0.
            int padded = ((plaintext.length + 15) / 16) * 16;
            byte[] input = new byte[padded];
            System.arraycopy(plaintext, 0, input, 0, plaintext.length);
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(KEY, "AES"));
            return cipher.doFinal(input);
        } catch (Exception e) {
            return null;
        }
    }
}
