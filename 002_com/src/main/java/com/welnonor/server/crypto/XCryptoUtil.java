/*
 * Encrypts and decrypts with AES at 128, 192 or 256 bits, as chosen by XCryptoType, and hashes
 * strings to SHA-256 hex. Key bytes come from a password string hashed three times with SHA-256
 * and cut to the key length, and ciphertext travels as Base64 text. The XContext overloads take
 * that password from the session and the type from the context. The String overloads return the
 * input unchanged on any failure, while the byte-array overloads throw.
 */
package com.welnonor.server.crypto;

import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.apache.log4j.Logger;
import com.welnonor.server.XContext;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class XCryptoUtil {
	private static Logger logger = Logger.getLogger(XCryptoUtil.class);
	
	
	
	/**
	 * 문자열을 특정알고리즘으로 암호화
	 * @param crytoType
	 * @param key
	 * @param value
	 * @return
	 */
	public static String encrypte(XCryptoType crytoType,String key,String value){
		try {
			return XCryptoUtil.encrypte(crytoType, key, value.getBytes("UTF-8"));
		} catch (Exception e) {
			return value;
		}
	}
	
	/**
	 * 2진코드값을  특정알고리즘으로 암호화하여 Base64로 인코딩한 문자열생성
	 * @param cryptoType
	 * @param key
	 * @param value
	 * @return
	 * @throws Exception
	 */
	public static String encrypte(XCryptoType cryptoType,String key,byte[] value) throws Exception{
		switch(cryptoType){
			case AES128 :
				return XCryptoUtil.aes128Encrypt(key, value);
			case AES192 :
				return XCryptoUtil.aes192Encrypt(key, value);
			case AES256 :
				return XCryptoUtil.aes256Encrypt(key, value);
			// NONE has no case here, so it is logged and an exception is thrown.
			default:
				logger.error("undefined crypto Type : "+cryptoType.name());
				throw new Exception();
		}
	}

	public static String decrypte(XCryptoType cryptoType, String key,String value){
		try {
			// The Base64 text is turned into bytes here and decoded from Base64 inside decrypt.
			return decrypte(cryptoType, key, value.getBytes("UTF-8"));
		} catch (Exception e) {
			return value;
		}
	}
	
	public static String decrypte(XCryptoType cryptoType, String key,byte[] value) throws Exception{
		switch(cryptoType){
			case AES128 :
				return XCryptoUtil.aes128Decrypt(key, value);
			case AES192 :
				return XCryptoUtil.aes192Decrypt(key, value);
			case AES256 :
				return XCryptoUtil.aes256Decrypt(key, value);
			default:
				logger.error("undefined crypto Type : "+cryptoType.name());
				throw new Exception();
		}
	}
	
	public static String encrypte(XContext context,byte[] value) throws Exception{
		// The session's clipUserId value is the password from which the key is derived, so
		// decryption needs the same user id that was used to encrypt.
		String userId = (String)context.getServerRequest().getSession().getAttribute("clipUserId");
		return encrypte(context.getCryptoType(),userId,value);
	}
	
	public static String decrypte(XContext context,byte[] value) throws Exception{
		String userId = (String)context.getServerRequest().getSession().getAttribute("clipUserId");
		return decrypte(context.getCryptoType(),userId,value);
	}
	
	public static String encrypte(XContext context,String value){
		String userId = (String)context.getServerRequest().getSession().getAttribute("clipUserId");
		return encrypte(context.getCryptoType(),userId,value);
	}
	
	public static String decrypte(XContext context,String value) {
		String userId = (String)context.getServerRequest().getSession().getAttribute("clipUserId");
		return decrypte(context.getCryptoType(),userId,value);
	}
	
	private static String aes128Encrypt(String key, byte[] value) throws Exception{
		// 16 key bytes give AES-128; the 24 and 32 below give AES-192 and AES-256.
		return encrypt(tripleSha256(key,16), value);
	}
	private static String aes128Decrypt(String key, byte[] encrypted) throws Exception{
		return decrypt(tripleSha256(key,16), encrypted);
	}
	private static String aes192Encrypt(String key, byte[] value) throws Exception{
		return encrypt(tripleSha256(key,24), value);
	}
	private static String aes192Decrypt(String key, byte[] encrypted) throws Exception{
		return decrypt(tripleSha256(key,24), encrypted);
	}
	private static String aes256Encrypt(String key, byte[] value) throws Exception{
		return encrypt(tripleSha256(key,32), value);
	}
	private static String aes256Decrypt(String key, byte[] encrypted) throws Exception{
		return decrypt(tripleSha256(key,32), encrypted);
	}
	
	private static String encrypt(byte[] key,byte[] value){
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES"); 
        Cipher cipher;
		try {
			// The bare name AES leaves mode and padding to the provider's defaults; decrypt uses
			// the same name, so the two sides match.
			cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.ENCRYPT_MODE, skeySpec);
	        byte[] encBytes = cipher.doFinal(value);
	        return new String((new Base64()).encode(encBytes));
		} catch (Exception e) {
			logger.error(e);
			// Checked cipher errors are logged, then rethrown unchecked.
			throw new RuntimeException(e);
		}
    }
	
	private static String decrypt(byte[]key,byte[] encrypted){
        SecretKeySpec skeySpec = new SecretKeySpec(key, "AES");
        Cipher cipher;
		try {
			cipher = Cipher.getInstance("AES");
			cipher.init(Cipher.DECRYPT_MODE, skeySpec);
			byte[] dataBytes = (new Base64()).decode(encrypted);
			byte[] decrypted = cipher.doFinal(dataBytes);
	        // Decrypted bytes are read as UTF-8, matching the encoding used by the String encrypte
	        // overload.
	        return new String(decrypted, "UTF-8");
		} catch (Exception e) {
			logger.error(e);
			throw new RuntimeException(e);
		}
	}
	
	
	private static byte[] tripleSha256(String base,int resultLength) {
		// Each round hashes the previous result, already cut to resultLength. For a length of 16,
		// round one keeps the first 16 of the 32 digest bytes, and the next round hashes those 16.
		return sha256(sha256(sha256(base.getBytes(),resultLength),resultLength),resultLength);
	}
	
	private static byte[] sha256(byte[] base,int resultLength) {
		try{
			MessageDigest digest = MessageDigest.getInstance("SHA-256");
			byte[] hash = digest.digest(base);
			byte[] copy = new byte[resultLength];
			// SHA-256 gives 32 bytes, so a length of 16 or 24 keeps a prefix, and a length above
			// 32 would leave the tail zero.
			System.arraycopy(hash, 0,copy, 0, Math.min(hash.length, resultLength));
			return copy;
		}catch(Exception ex){
			logger.error(ex);
			throw new RuntimeException(ex);
		}
	}
	private static String sha256(byte[] base) {
		byte[] byteData = sha256(base,32);
		StringBuffer sb = new StringBuffer();
		for (int i = 0; i < byteData.length; i++) {
			// Adding 0x100 forces three hex digits and substring(1) drops the leading 1, so byte
			// 0x0a becomes 10a and then 0a; the 32 bytes give 64 characters.
			sb.append(Integer.toString((byteData[i] & 0xff) + 0x100, 16).substring(1));
		}
		return sb.toString();
	}

	/**
	 * SHA-256 해시값을 16진수 문자열로 반환한다.
	 * @param base
	 * @return
	 */
	public static String sha256(String base) {
		// The string's bytes use the platform default charset, as the password in tripleSha256
		// does.
		return sha256(base.getBytes());
	}
}
