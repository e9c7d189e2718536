/*
 * Contract for objects that turn themselves into a byte array for braille output.
 */
package com.welnonor.clipreport.export.braille;

public interface BrailleControlObject {

	byte[] buildBytes() throws Exception;

}
