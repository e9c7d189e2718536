/*
 * Wraps BrailleFileBuilder so that any Throwable, including a NoClassDefFoundError when the
 * library's classes are absent, surfaces as an exception. buildBrf and buildBTag pass it through
 * catchThrowableProcess, while buildBrl maps it itself and returns the file's bytes.
 */
package com.welnonor.clipreport.export.braille;

import com.welnonor.clipreport.document.Document;
import com.welnonor.server.common.exception.ClipServerException;
import com.welnonor.server.common.exception.ClipServerResult;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

public class LibCheckFillter {
	public static void buildBrf(List<byte[]> pageByteList, String brfFilePath) throws Exception {
		try{
			BrailleFileBuilder.buildBrf(pageByteList, brfFilePath);		
		}catch (Throwable e){
			catchThrowableProcess(e);
		}
	}

	public static void buildBTag(List<byte[]> pageByteList, String brfFilePath) throws Exception {
		try{
			BrailleFileBuilder.buildBTag(pageByteList, brfFilePath);
		}catch (Throwable e){
			catchThrowableProcess(e);
		}
	}

	/**
	 * Builds the braille file in the format whose code is given (1 BRL, 11 BTAG) and returns its
	 * bytes. The file goes through a temp file that is removed afterwards.
	 */
	public static byte[] buildBrl(List<byte[]> pageByteList, Document doc, int tagNum) throws IOException, ClipServerException {
		// Any code other than BTAG's falls back to BRL.
		BrailleFormat format = (tagNum == BrailleFormat.BTAG.getTagNum()) ? BrailleFormat.BTAG : BrailleFormat.BRL;
		File brlFile = File.createTempFile("brl", ".brl");
		try {
			try {
				BrailleFileBuilder.buildBrf(pageByteList, brlFile.getPath(), format);
			} catch (IOException | ClipServerException | RuntimeException e) {
				throw e;
			} catch (Throwable e) {
				// Only NoClassDefFoundError gets its own result; any other throwable that is not
				// an Exception becomes UNKOWN.
				throw new ClipServerException(e instanceof NoClassDefFoundError ? ClipServerResult.NO_CLASS_EDOTXPRESS : ClipServerResult.UNKOWN);
			}
			return Files.readAllBytes(brlFile.toPath());
		} finally {
			// Runs whether the build succeeds or throws, so the temp file is removed either way.
			brlFile.delete();
		}
	}

	private static void catchThrowableProcess(Throwable th) throws Exception {
		if(th instanceof NoClassDefFoundError){
			throw new ClipServerException(ClipServerResult.NO_CLASS_EDOTXPRESS);			
		}else if(th instanceof Exception){
			throw (Exception)th;			
		}else{
			throw new ClipServerException(ClipServerResult.UNKOWN);						
		}
	}
}
