/*
 * Encrypts and decrypts byte arrays with AES/ECB under one key built from the same literal in both
 * methods, so the two must stay identical. Encryption zero-pads to whole blocks, decryption needs
 * whole blocks, and both return null on any exception.
 */
package com.norvefen.bluetooth.le.device.aed;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AESUtil {
    public static final String TAG = "AESUtil";

    public static byte[] decryptAES(byte[] input) {

        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            byte[] secretKey = "AES_KEY_16_BYTES".getBytes(StandardCharsets.UTF_8);
            SecretKeySpec secretKeySpec = new SecretKeySpec(secretKey, "AES");

            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec);
            // With NoPadding, input that is not a multiple of 16 bytes makes doFinal throw, so
            // null comes back.
            return cipher.doFinal(input);
        } catch (Exception e) {
            e.toString();
            return null;
        }
    }

    public static byte[] encryptAES(byte[] input) {

        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");

            int blockSize = cipher.getBlockSize();
            // Rounds up to the AES block size of 16: 5 bytes become 16, 17 become 32, and 16 stays
            // 16, with the padding bytes left zero.
            int paddedLength = (input.length % blockSize) == 0 ? input.length : (input.length + (blockSize - input.length
                    % blockSize));

            byte[] padded = new byte[paddedLength];
            System.arraycopy(input, 0, padded, 0, input.length);

            byte[] secretKey = "AES_KEY_16_BYTES".getBytes(StandardCharsets.UTF_8);
            SecretKeySpec secretKeySpec = new SecretKeySpec(secretKey, "AES");

            cipher.init(Cipher.ENCRYPT_MODE, secretKeySpec);
            return cipher.doFinal(padded);
        } catch (Exception e) {
            e.toString();
            return null;
        }
    }
}
