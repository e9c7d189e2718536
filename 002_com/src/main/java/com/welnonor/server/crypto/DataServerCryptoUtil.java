/*
 * Encrypts and decrypts values with CryptoUtil, using the crypto type chosen for the session and
 * the clipUserId attribute of the HTTP session. The String overloads encode to UTF-8 bytes and
 * delegate to the byte[] overloads; on any failure they return the input unchanged rather than
 * throwing.
 */
package com.welnonor.server.crypto;

import com.welnonor.server.common.ClipContext;
import com.welnonor.server.common.crypto.CryptoUtil;
import com.welnonor.server.common.crypto.ServerCryptoUtil;
import com.welnonor.server.util.XDataServerUtil;

public class DataServerCryptoUtil implements ServerCryptoUtil {
	private static String ENCODING = "UTF-8";

	@Override
	public String encrypte(ClipContext context, String value) {
		try {
			return encrypte(context, value.getBytes(ENCODING));
		} catch (Exception e) {
			return value;
		}
	}

	@Override
	public String encrypte(ClipContext context, byte[] value) throws Exception {
		// The user id comes from the servlet session, not from the ClipContext session used for
		// the crypto type; a missing attribute is passed on as null.
		String userId = (String) context.getServerRequest().getSession().getAttribute("clipUserId");
		return CryptoUtil.encrypte(XDataServerUtil.getCryptoType(context.getSession()), userId, value);
	}

	@Override
	public String decrypte(ClipContext context, String value) {
		try {
			return decrypte(context, value.getBytes(ENCODING));
		} catch (Exception e) {
			return value;
		}
	}

	@Override
	public String decrypte(ClipContext context, byte[] value) throws Exception {
		String userId = (String) context.getServerRequest().getSession().getAttribute("clipUserId");
		return CryptoUtil.decrypte(XDataServerUtil.getCryptoType(context.getSession()), userId, value);
	}
}
