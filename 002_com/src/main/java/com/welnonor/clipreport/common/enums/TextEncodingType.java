/*
 * Names three text encodings as plain constants, with no stored code and no lookup method.
 */
package com.welnonor.clipreport.common.enums;

public enum TextEncodingType{
	AsUnicode, AsUTF8, AsEUCKR;
}
