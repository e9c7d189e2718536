/*
 * Contract for a tag that takes its code, converts to and from bytes, and gives a verification
 * string.
 */
package com.welnonor.clipreport.export.braille;

public interface BrailleTagObject {

	void setTagString(String tagString);

	byte[] buildByteArray() throws Exception;
	void buildBrailleTagObject(byte[] bytes) throws Exception;

	String toVerifyString() throws Exception;

}
