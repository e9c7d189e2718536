/*
 * Contract for encrypting and decrypting values with settings taken from a ClipContext, in String
 * and byte-array forms, where only the byte forms declare checked exceptions.
 */
package com.welnonor.server.common.crypto;

import com.welnonor.server.common.ClipContext;

public interface ServerCryptoUtil {
	public String encrypte(ClipContext context, String value);
	public String encrypte(ClipContext context, byte[] value) throws Exception;
	public String decrypte(ClipContext context, String value);
	public String decrypte(ClipContext context, byte[] value) throws Exception;
}
