/*
 * Turns the voice data gathered on a ResultValue into one XML document and writes it to disk.
 * makeToXmlString builds the text: a header of page geometry, DPI, page count and names, followed
 * by the per-page voice records already accumulated on the ResultValue. makeToXmlFile calls it and
 * writes the result to the path stored on the same ResultValue, so that path and the page records
 * must be set before it is called.
 */
package com.welnonor.clipreport.server.service;

import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

import com.welnonor.clipreport.oof.OOFField;

/**
 * 음성 데이터를 xml 파일로 만드는 class
 * 
 */
public class ClipReportForMarkVoice {
	/**
	 * resultValue에 저장된 데이터를 xml 문자열로 리턴한다
	 * 
	 * @param resultValue
	 * @return
	 */
	public static String makeToXmlString(ResultValue resultValue) {
		// Header fields come first, and the page records from getVoiceXmlData follow inside
		// MaVC_DATA. The names are escaped for XML; a null reference is written as the text "null".
		StringBuffer strXmlBuff = new StringBuffer();
		strXmlBuff.append("<MaVC_DATA>");
		strXmlBuff.append("<MaVC_HEADER>");
		strXmlBuff.append("<MaVC_CHARSET>utf-8</MaVC_CHARSET>");
		strXmlBuff.append("<MaVC_SIZEX>").append(resultValue.getVoiceWidth()).append("</MaVC_SIZEX>");
		strXmlBuff.append("<MaVC_SIZEY>").append(resultValue.getVoiceHeight()).append("</MaVC_SIZEY>");
		strXmlBuff.append("<MaVC_POSX>").append(resultValue.getVoiceX()).append("</MaVC_POSX>");
		strXmlBuff.append("<MaVC_POSY>").append(resultValue.getVoiceY()).append("</MaVC_POSY>");
		strXmlBuff.append("<MaVC_DPI>").append(resultValue.getVoiceDPI()).append("</MaVC_DPI>");
		strXmlBuff.append("<MaVC_GANIN>0</MaVC_GANIN>");
		strXmlBuff.append("<MaVC_PAGECOUNT>").append(resultValue.getPageCount()).append("</MaVC_PAGECOUNT>");
		strXmlBuff.append("<MaVC_DOCNAME>").append(OOFField.escapeXml(resultValue.getVoiceDocName())).append("</MaVC_DOCNAME>");
		strXmlBuff.append("<MaVC_COMNAME>").append(OOFField.escapeXml(resultValue.getVoiceComName())).append("</MaVC_COMNAME>");
		strXmlBuff.append("<MaVC_FLAG>0</MaVC_FLAG>");
		strXmlBuff.append("</MaVC_HEADER>");
		// The page records are appended as stored; they are built elsewhere (for example by the
		// merge export) as complete MaVC_PAGE elements, so nothing is escaped or wrapped here.
		strXmlBuff.append(resultValue.getVoiceXmlData());
		strXmlBuff.append("</MaVC_DATA>");
		
		return strXmlBuff.toString();
	}

	/**
	 * resultValue에 저장된 데이터를 xml 파일로 저장한다
	 * @param resultValue
	 * @return
	 */
	public static String makeToXmlFile(ResultValue resultValue) {
		// The path comes from the ResultValue, which the merge export sets to the report folder
		// path plus "tempVoice.dat".
		String xmlFilePath = resultValue.getVoiceFilePath();
		String pageVoiceData = makeToXmlString(resultValue);
		
		FileOutputStream fos = null;
		FileChannel fc = null;
		try {
			// Opened with append set to false, so an existing file at this path is truncated and
			// replaced, not extended.
			fos = new FileOutputStream(xmlFilePath, false);
			fc = fos.getChannel();
        	// Encoded as UTF-8 to match the charset declared in the MaVC_CHARSET header element.
        	ByteBuffer byteBuffer = ByteBuffer.wrap(pageVoiceData.getBytes("UTF-8")); 
			fc.write(byteBuffer);
			byteBuffer.clear();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			try {
				if (fc != null) {
					fc.close();	
				}
				if (fos != null) {
					fos.close();	
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		return xmlFilePath;
	}

}
