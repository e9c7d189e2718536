/*
 * Chooses the AES key length for XCryptoUtil; NONE reaches its error branch.
 */
package com.welnonor.server.crypto;

public enum XCryptoType {
	NONE,AES128,AES192,AES256
}
