package com.welnonor.clipreport.common.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the values of the settings files (connection url, user, password, admin password)
 * with AES under the key of the secure key file; the text form is Base64. A value that is not
 * such a text fails to decrypt with an exception.
 */
public final class StringCrypto {

	private static volatile String key = "";

	private StringCrypto() {
	}

	public static void setKey(String newKey) {
		key = newKey == null ? "" : newKey.trim();
	}

	private static Cipher cipher(int mode) throws Exception {
		byte[] digest = MessageDigest.getInstance("SHA-256").digest(key.getBytes(StandardCharsets.UTF_8));
		byte[] aesKey = new byte[16];
		System.arraycopy(digest, 0, aesKey, 0, 16);
		Cipher c = Cipher.getInstance("AES/ECB/PKCS5Padding");
		c.init(mode, new SecretKeySpec(aesKey, "AES"));
		return c;
	}

	public static String encryptString(String plain) throws Exception {
		byte[] data = cipher(Cipher.ENCRYPT_MODE).doFinal(plain.getBytes(StandardCharsets.UTF_8));
		return Base64.getEncoder().encodeToString(data);
	}

	public static String decryptString(String encrypted) throws Exception {
		byte[] data = Base64.getDecoder().decode(encrypted.trim());
		return new String(cipher(Cipher.DECRYPT_MODE).doFinal(data), StandardCharsets.UTF_8);
	}
}
