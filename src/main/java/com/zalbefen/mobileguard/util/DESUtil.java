/*
 * Encrypts a string with DES in CBC mode and PKCS5 padding, then returns the ciphertext
 * Base64-encoded through Transcoding.encodeBase64.
 */
package com.zalbefen.mobileguard.util;

import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class DESUtil {

	/**
	 * Serves as the CBC IV in encrypt, not as the key, so it must stay 8 bytes, the DES block
	 * size.
	 */
	private static byte[] key = { 0x01, 0x02, 0x03, 0x04, 0x05, 0x06, 0x07,
			0x08 };
	public static String defaultIv = "12345678";

	public static String encrypt(String str, String password)
			throws InvalidAlgorithmParameterException, InvalidKeyException,
			NoSuchAlgorithmException, BadPaddingException,
			IllegalBlockSizeException, NoSuchPaddingException {
		IvParameterSpec zeroIv = new IvParameterSpec(key);
		// Declared after the IV, so the IV still reads the static array; the password's bytes form
		// the key, and an empty password makes SecretKeySpec throw IllegalArgumentException.
		SecretKeySpec key = new SecretKeySpec(password.getBytes(), "DES");

		Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");
		cipher.init(Cipher.ENCRYPT_MODE, key, zeroIv);

		byte[] encryptedData = cipher.doFinal(str.getBytes());
		return Transcoding.encodeBase64(encryptedData);
	}

}
