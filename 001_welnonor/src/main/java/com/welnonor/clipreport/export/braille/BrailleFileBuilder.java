/*
 * Writes a braille file through the eDotXPressServer library. Each page's bytes are added to one
 * xpress instance, the file is then created in the chosen format, and the instance is released.
 * buildBrf without a format uses BRL, and buildBTag uses BTAG.
 */
package com.welnonor.clipreport.export.braille;

import com.atsoft.eDotXPressServer;
import com.welnonor.server.common.exception.ClipServerException;
import com.welnonor.server.common.exception.ClipServerResult;

import java.io.ByteArrayOutputStream;
import java.util.List;

public class BrailleFileBuilder {
	public static void buildBrf(List<byte[]> pageByteList, String brfFilePath) throws Exception {
		buildBrf(pageByteList, brfFilePath,BrailleFormat.BRL);
	}

	public static void buildBTag(List<byte[]> pageByteList, String brfFilePath) throws Exception {
		buildBrf(pageByteList, brfFilePath, BrailleFormat.BTAG);
	}

	public static void buildBrf(List<byte[]> pageByteList, String brfFilePath, BrailleFormat brailleFormat)
			throws Exception {
		eDotXPressServer xpress = new eDotXPressServer();

		int result;
		// A non-zero error code right after construction aborts before any page is added.
		if ((result = xpress.getErrorCode()) != 0)
			throw new ClipServerException(ClipServerResult.getDataServerResult(result));

		try {
			for (byte[] pageBytes : pageByteList) {
				// Each page is prefixed with the same header text encoded as UTF-16LE.
				byte[] header = "EDOTXPRESS data exchange File V1.1".getBytes("UTF-16LE");

				ByteArrayOutputStream bos = new ByteArrayOutputStream();
				bos.write(header);
				bos.write(pageBytes);

				byte[] data = bos.toByteArray();


				if ((result = xpress.addPageDataArray(data, data.length)) != 0)
					throw new ClipServerException(ClipServerResult.getDataServerResult(result));

				bos.close();
			}


			// On failure the message gets extra detail for two codes: the temp-directory path for
			// 10004, and for 10009 the page count and each page's length without its header.
			if ((result = xpress.createBrailleFile(brfFilePath, brailleFormat.getTagNum())) != 0) {
				String addMsg = "";
				if(result == 10004){
					addMsg = "라인센스 설치 경로 - "+System.getProperty("java.io.tmpdir")+"EDotXPress ";
				}

				if(result == 10009){
					addMsg += "page count : "+pageByteList.size() +"\n";

					for (byte[] pageBytes : pageByteList)
					{
						addMsg += "pageBytes length(no header) : "+ pageBytes.length + "\n";
					}
				}

				throw new ClipServerException("brl 파일 생성 오류 : "+addMsg, ClipServerResult.getDataServerResult(result));
			}

		} finally {
			xpress.releaseXPress();
		}
	}
}
