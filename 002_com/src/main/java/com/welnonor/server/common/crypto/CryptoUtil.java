/*
 * Encrypts and decrypts with AES at 128, 192 or 256 bits. A text password becomes the key by
 * hashing it three times with SHA-256 and cutting each digest to the key length. Ciphertext
 * travels as Base64 text, and decrypted bytes are read as UTF-8. The three AES types are the only
 * ones accepted; any other type is logged and rejected with an exception. A one-shot SHA-256 of a
 * string as lowercase hex is also offered.
 */
package com.welnonor.server.common.crypto;

import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.apache.log4j.Logger;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtil {
	private static String ENCODING			= "UTF-8";
	private static String HASING_TYPE		= "SHA-256";
	private static String CRYPTO_TYPE_PREFIX= "AES";
	
	
	private static Logger logger = Logger.getLogger(CryptoUtil.class);
	
	
	/**
	 * 
	 * @param cryptoType CryptoType.AES128, CryptoType.AES192, CryptoType.AES256
	 */
	@Deprecated
	public static String encrypte(CryptoType cryptoType, String key, String value){

		// On any failure, an unsupported type included, this returns the original value unchanged
		// instead of throwing.
		try {
			return encrypte(cryptoType, key, value.getBytes(ENCODING));
		} catch (Exception e) {
			return value;
		}

	}
	
	public static String encrypte(CryptoType cryptoType, String key, byte[] value) throws Exception{

		switch (cryptoType) {
		case AES128:
			return aes128Encrypt(key, value);
		case AES192:
			return aes192Encrypt(key, value);
		case AES256:
			return aes256Encrypt(key, value);
		default:
			logger.error("undefined crypto Type : " + cryptoType.name());
			throw new Exception();
		}
	}
	
	@Deprecated
	public static String decrypte(CryptoType cryptoType, String key, String value){

		try {
			// The string is expected to hold Base64 ciphertext; decrypt Base64-decodes its UTF-8
			// bytes, and on any failure the input comes back unchanged.
			return decrypte(cryptoType, key, value.getBytes(ENCODING));
		} catch (Exception e) {
			return value;
		}
	}
	
	public static String decrypte(CryptoType cryptoType, String key, byte[] value) throws Exception{
		switch (cryptoType) {
		case AES128:
			return aes128Decrypt(key, value);
		case AES192:
			return aes192Decrypt(key, value);
		case AES256:
			return aes256Decrypt(key, value);
		default:
			logger.error("undefined crypto Type : " + cryptoType.name());
			throw new Exception();
		}
	}
	
	private static String aes128Encrypt(String key, byte[] value) throws Exception{
		return encrypt(tripleSha256(key, 16),value);
	}

	private static String aes128Decrypt(String key, byte[] encrypted) throws Exception{

		return decrypt(tripleSha256(key, 16),encrypted);

	}

	private static String aes192Encrypt(String key, byte[] value) throws Exception{
		return encrypt(tripleSha256(key, 24),value);
	}

	private static String aes192Decrypt(String key, byte[] encrypted) throws Exception{

		return decrypt(tripleSha256(key, 24),encrypted);

	}

	private static String aes256Encrypt(String key, byte[] value) throws Exception{
		return encrypt(tripleSha256(key, 32),value);
	}

	private static String aes256Decrypt(String key, byte[] encrypted) throws Exception{

		return decrypt(tripleSha256(key, 32),encrypted);

	}


	private static String encrypt(byte[] key ,byte[] value) {
		SecretKeySpec skeySpec = new SecretKeySpec(key, CRYPTO_TYPE_PREFIX);
		try{
			// The bare "AES" transformation uses the provider's default mode and padding, so
			// decryption succeeds only under the same defaults.
			Cipher cipher = Cipher.getInstance(CRYPTO_TYPE_PREFIX);
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
			byte[] encBytes = cipher.doFinal(value);
			return new String(new Base64().encode(encBytes));
		}catch(Exception e){
			logger.error(e);
			throw new RuntimeException(e);
		}
	}

	private static String decrypt(byte[] key ,byte[] encrypted) {
		SecretKeySpec skeySpec = new SecretKeySpec(key, CRYPTO_TYPE_PREFIX);
		try {
		Cipher cipher = Cipher.getInstance(CRYPTO_TYPE_PREFIX);
		cipher.init(Cipher.DECRYPT_MODE, skeySpec);
		byte[] dataBytes = new Base64().decode(encrypted);
		byte[] decrypted = cipher.doFinal(dataBytes);
		return new String(decrypted,ENCODING);
		} catch (Exception e) { 
			logger.error("decrypte error : " , e);
			throw new RuntimeException(e);
		}
	}
	
	

	
	

	private static byte[] tripleSha256(String base, int resultLength) {
		// For AES128, round one hashes the password bytes and keeps the first 16 of the 32 digest
		// bytes, and rounds two and three hash those 16 bytes and again keep 16. With length 32
		// the full digest is kept each round. getBytes here uses the platform default charset.
		return sha256(sha256(sha256(base.getBytes(), resultLength), resultLength), resultLength);
	}

	private static byte[] sha256(byte[] base, int resultLength) { 
		try{ 
			byte[] hash = MessageDigest.getInstance(HASING_TYPE).digest(base); 

			byte[] copy = new byte[resultLength];
			// Callers here ask for at most 32 bytes, so the copy is filled entirely from the
			// digest.
			System.arraycopy(hash, 0, copy, 0, Math.min(hash.length, resultLength));

			return copy;

		} catch(Exception ex){ 
			logger.error(ex);
			throw new RuntimeException(ex); 
		} 
	}

	private static String sha256(byte[] base) {
		byte[] byteData = sha256(base, 32);
		StringBuffer sb = new StringBuffer(); 
		for (int i = 0; i < byteData.length; i++) {
			// Adding 0x100 forces three hex digits, and substring(1) drops the leading 1, so byte
			// 0x0a gives "10a" and then "0a", giving 64 characters in all.
			sb.append(Integer.toString((byteData[i]&0xff) + 0x100, 16).substring(1));
		} 
		return sb.toString(); 
	}

	public static String sha256(String base) {
		return sha256(base.getBytes());
	}

}
