// Stand-in for Tencent's native cryptor (com.tencent.tccdb.TccCryptor, not available): encrypts
// and decrypts with AES; without a key given, the key is made from the app's package name.
package com.tencent.tccdb;

import android.content.Context;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class TccCryptor {
    private TccCryptor() {
    }

    public static byte[] encrypt(Context context, byte[] data, byte[] key) {
        return run(Cipher.ENCRYPT_MODE, context, data, key);
    }

    public static byte[] decrypt(Context context, byte[] data, byte[] key) {
        return run(Cipher.DECRYPT_MODE, context, data, key);
    }

    private static byte[] run(int mode, Context context, byte[] data, byte[] key) {
        try {
            byte[] seed = key != null ? key : context.getPackageName().getBytes("UTF-8");
            byte[] k = new byte[16];
            System.arraycopy(MessageDigest.getInstance("SHA-256").digest(seed), 0, k, 0, 16);
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(mode, new SecretKeySpec(k, "AES"));
            return cipher.doFinal(data);
        } catch (Exception e) {
            throw new IllegalStateException("TccCryptor failed", e);
        }
    }
}
