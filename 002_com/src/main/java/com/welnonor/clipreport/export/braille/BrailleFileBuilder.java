/*
 * Passes already-encoded braille page bytes to the eDotXPress JNI engine, which writes a braille
 * file in the chosen format. Each call creates a fresh engine and checks its load error code. It
 * then adds every page, each prefixed with a UTF-16LE header, and asks the engine for the file.
 * Once past the load check, the engine is released in the finally block whether or not a later
 * step fails.
 */
package com.welnonor.clipreport.export.braille;

import com.atsoft.eDotXPressServer;
import com.welnonor.server.common.exception.ClipServerException;
import com.welnonor.server.common.exception.ClipServerResult;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class BrailleFileBuilder {

	/**
	 * Writes the BRL format, whose engine tag number is 1.
	 */
	public static void buildBrf(List<byte[]> docBytes, String brfFilePath) throws Exception {

		BrailleFileBuilder.buildBrf(docBytes, brfFilePath, BrailleFormat.BRL);
	}

	/**
	 * Uses the same pipeline with the BTAG format, whose tag number is 11.
	 */
	public static void buildBTag(List<byte[]> docBytes, String brfFilePath) throws Exception {

		BrailleFileBuilder.buildBrf(docBytes, brfFilePath, BrailleFormat.BTAG);
	}


	public static void buildBrf(List<byte[]> docBytes, String brfFilePath, BrailleFormat brailleFormat) throws Exception {

		// JNI 라이브러리 로딩 결과를 검사함
		eDotXPressServer eDotXPressServer = new eDotXPressServer();

		int errorCode = 0;
		// A nonzero code from the newly built engine means the native library did not load. The
		// code is mapped to a server result, and release is not reached because the try block has
		// not begun.
		if((errorCode = eDotXPressServer.getErrorCode()) != 0) {
			throw new ClipServerException("eDotXPress JNI 로딩 실패 : (" + errorCode + ")", ClipServerResult.getDataServerResult(errorCode));
		}

		try {

			for(byte[] pageBytes : docBytes) {
				// The header is prepended to every page. Its 34 characters encode to 68 bytes, so
				// a 100-byte page reaches the engine as 168 bytes.
				byte[] header = "EDOTXPRESS data exchange File V1.0".getBytes("UTF-16LE"); // 2바이트 문자열 헤더

				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				bos.write(header);
				bos.write(pageBytes);

				byte[] data = bos.toByteArray();

				// The first page the engine rejects stops the loop with its error code. The
				// finally block still releases the engine.
				if((errorCode = eDotXPressServer.addPageDataArray(data, data.length)) != 0) {
					throw new ClipServerException("페이지 데이터 추가 오류 : ", ClipServerResult.getDataServerResult(errorCode));
				}

				bos.close();
			}

			// 브레일 파일을 생성함
			if((errorCode = eDotXPressServer.createBrailleFile(brfFilePath, brailleFormat.getTagNum())) != 0) {

				String addMsg = "";

				// Code 10004 adds a license path hint built from java.io.tmpdir.
				if(errorCode == 10004) {
					addMsg = "라인센스 설치 경로 - " + System.getProperty("java.io.tmpdir") + "EDotXPress ";
				}

				// Code 10009 adds the page count and each page's length without the 68-byte
				// header, to help diagnose the failure.
				if(errorCode == 10009) {
					addMsg += "page count : "+docBytes.size()+"\n";
					for(byte[] pageBytes : docBytes) {
						addMsg += "pageBytes length(no header) : "+pageBytes.length+"\n";
					}
				}

				throw new ClipServerException("brl 파일 생성 오류 : " + addMsg, ClipServerResult.getDataServerResult(errorCode));
			}


		}finally {

			// 메모리 해제
			eDotXPressServer.releaseXPress();
		}
	}
}
