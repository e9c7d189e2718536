/*
 * Wraps both BrailleFileBuilder entry points so that any Throwable, including an Error from a
 * class that fails to load, leaves as an Exception.
 */
package com.welnonor.clipreport.export.braille;

import com.welnonor.server.common.exception.ClipServerException;
import com.welnonor.server.common.exception.ClipServerResult;

import java.util.List;

public class LibCheckFillter {

	public static void buildBrf(List<byte[]> docBytes, String brfFilePath) throws Exception {
		try {
			BrailleFileBuilder.buildBrf(docBytes, brfFilePath);
		}catch (Throwable e) {
			catchThrowableProcess(e);
		}
	}

	public static void buildBTag(List<byte[]> docBytes, String bTagFilePath) throws Exception {
		try {
			BrailleFileBuilder.buildBTag(docBytes, bTagFilePath);
		}catch (Throwable e) {
			catchThrowableProcess(e);
		}
	}

	/**
	 * A NoClassDefFoundError becomes a missing-library server exception. Other Exceptions are
	 * rethrown unchanged. Any other Error becomes an unknown-result exception, and its original
	 * details are not passed on.
	 */
	private static void catchThrowableProcess(Throwable e) throws Exception {
		if (e instanceof NoClassDefFoundError) {
			throw new ClipServerException("누락된 Lib 파일을 확안하세요", ClipServerResult.NO_CLASS_DEF_FOUND);
		}else if (e instanceof Exception) {
			throw (Exception)e;
		}else {
			throw new ClipServerException(ClipServerResult.UNKOWN);
		}
	}
}
