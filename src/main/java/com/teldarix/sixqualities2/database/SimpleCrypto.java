package com.teldarix.sixqualities2.database;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the texts DatabaseHandler stores: AES under a 128-bit key taken from the SHA-256 of
 * the key string, written as Base64 text.
 */
public class SimpleCrypto {

	public static String encrypt(String key, String text) throws Exception {
		byte[] result = cipher(key, Cipher.ENCRYPT_MODE).doFinal(text.getBytes("UTF-8"));
		return Base64.encodeToString(result, Base64.NO_WRAP);
	}

	public static String decrypt(String key, String text) throws Exception {
		byte[] result = cipher(key, Cipher.DECRYPT_MODE).doFinal(Base64.decode(text, Base64.NO_WRAP));
		return new String(result, "UTF-8");
	}

	private static Cipher cipher(String key, int mode) throws Exception {
		byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes("UTF-8"));
		Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
		cipher.init(mode, new SecretKeySpec(digest, 0, 16, "AES"));
		return cipher;
	}
}
