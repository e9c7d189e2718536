package com.welnonor.clipreport.export.braille;

import com.welnonor.server.common.exception.ClipServerException;
import com.welnonor.server.common.exception.ClipServerResult;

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
