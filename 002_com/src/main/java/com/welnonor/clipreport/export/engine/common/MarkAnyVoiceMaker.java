/*
 * Builds a voice code image through the mamakevc library, either as raw bytes or decoded into a
 * BufferedImage. The voice data, document name and page name are encoded as UTF-8 and sent with
 * flag "0" to the four-argument strMakeVoiceCode. A result of five bytes or fewer is read as an
 * error code string. The code "10016" triggers one retry with the voice data alone, and any other
 * short result is only logged. If the library classes cannot be loaded, the NoClassDefFoundError
 * is caught and null is returned.
 */
package com.welnonor.clipreport.export.engine.common;

import com.welnonor.clipreport.document.control.expand.DocumentMarkAnyVoiceEye;
import com.markany.fps.mamakevc;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;

import javax.imageio.ImageIO;

public class MarkAnyVoiceMaker {
	public static byte[] createVoiceImageByteArr(DocumentMarkAnyVoiceEye documentVoiceEye) {
		byte[] resultByte = null;
		try{
			mamakevc clMaMakeVc = new mamakevc();
			// This is the first use of the library class, so a missing library surfaces here as
			// the NoClassDefFoundError caught below.
			clMaMakeVc.iReadPropery();
			
			String strDocumentName = documentVoiceEye.getDocName();			// 생성될 VIC 문서의 제목
			String strPageTitleName = documentVoiceEye.getPageName();			// 생성될 VIC 문서의 페이지 정보
			
			byte[] byteDocumentName = null;
			byte[] bytePageTitleName = null;
			byte[] byteVoiceCodeData = null;
			
			try {
				byteVoiceCodeData = documentVoiceEye.getVoiceData().getBytes("UTF-8");
				byteDocumentName = strDocumentName.getBytes("UTF-8");
				bytePageTitleName = strPageTitleName.getBytes("UTF-8");
			} catch (UnsupportedEncodingException e) {
			}
			// The elapsed milliseconds are turned into seconds with two decimals, for example 1234
			// ms gives 1.234 and then "1.23". The value is printed only in the failure messages.
			long beforetime = System.currentTimeMillis();
			byte[] byteVcImage = strMakeVoiceCode(byteVoiceCodeData, byteDocumentName, bytePageTitleName, "0");
			String numberAsString = new DecimalFormat("0.00").format((System.currentTimeMillis() - beforetime)*0.001);
			
			// Image data is never this short, so any result of at most five bytes is treated as a
			// text error code.
			if(byteVcImage.length <= 5)
			{
				String strErrorCode = new String(byteVcImage);
				// Only this one code gets a second attempt, through the single-argument form
				// without document and page names; other codes are logged with the first call's
				// time.
				if(strErrorCode.equals("10016"))
				{
					beforetime = System.currentTimeMillis();
					byteVcImage = strMakeVoiceCode(byteVoiceCodeData);
					numberAsString = new DecimalFormat("0.00").format((System.currentTimeMillis() - beforetime)*0.001);
					if(byteVcImage.length <= 5)
					{
						System.out.println("MarkAny ::::: FAIL , 걸린시간: " + numberAsString + "초");
						System.out.println("[CLIP report Server | MarkAnyVoice Error Code : " + new String(byteVcImage ) + "]");
					}
				}
				else
				{
					System.out.println("MarkAny ::::: FAIL , 걸린시간: " + numberAsString + "초");
					System.out.println("[CLIP report Server | MarkAnyVoice Error Code : " + new String(byteVcImage ) + "]");
				}
			}
			
			try {
				// An empty array, meaning the library threw or returned null, leaves the result
				// null. A short error array still has a length above zero and is passed back as
				// is.
				if(byteVcImage.length > 0) 
				{
					resultByte = byteVcImage;
				}
			} catch (Exception e) {
	            System.out.println("[CLIP report Server | MarkAnyVoice Error Code : " + new String(byteVcImage ) + "]");
				e.printStackTrace();
			}
		}
		catch(NoClassDefFoundError e)
		{
			System.out.println("[CLIP report Server | MarkAnyVoice Error Code :  Load MarkAnyVoice Library Not Found Error]");
		}
        return resultByte;
	}
	
	/**
	 * 마크애니 음성코드 이미지를 생성한다.
	 * @param documentVoiceEye
	 */
	public static BufferedImage createVoiceImage(DocumentMarkAnyVoiceEye documentVoiceEye) {
		BufferedImage image = null;
		try{
			mamakevc clMaMakeVc = new mamakevc();
			clMaMakeVc.iReadPropery();
			
			String strDocumentName = documentVoiceEye.getDocName();			// 생성될 VIC 문서의 제목
			String strPageTitleName = documentVoiceEye.getPageName();			// 생성될 VIC 문서의 페이지 정보
			
			byte[] byteDocumentName = null;
			byte[] bytePageTitleName = null;
			byte[] byteVoiceCodeData = null;
			
			try {
				byteVoiceCodeData = documentVoiceEye.getVoiceData().getBytes("UTF-8");
				byteDocumentName = strDocumentName.getBytes("UTF-8");
				bytePageTitleName = strPageTitleName.getBytes("UTF-8");
			} catch (UnsupportedEncodingException e) {
			}
			long beforetime = System.currentTimeMillis();
			byte[] byteVcImage = strMakeVoiceCode(byteVoiceCodeData, byteDocumentName, bytePageTitleName, "0");
			String numberAsString = new DecimalFormat("0.00").format((System.currentTimeMillis() - beforetime)*0.001);
			
			if(byteVcImage.length <= 5)
			{
				String strErrorCode = new String(byteVcImage);
				if(strErrorCode.equals("10016"))
				{
					beforetime = System.currentTimeMillis();
					byteVcImage = strMakeVoiceCode(byteVoiceCodeData);
					numberAsString = new DecimalFormat("0.00").format((System.currentTimeMillis() - beforetime)*0.001);
					if(byteVcImage.length <= 5)
					{
						System.out.println("MarkAny ::::: FAIL , 걸린시간: " + numberAsString + "초");
						System.out.println("[CLIP report Server | MarkAnyVoice Error Code : " + new String(byteVcImage ) + "]");
					}
				}
				else
				{
					System.out.println("MarkAny ::::: FAIL , 걸린시간: " + numberAsString + "초");
					System.out.println("[CLIP report Server | MarkAnyVoice Error Code : " + new String(byteVcImage ) + "]");
				}
			}
			
			try {
				if(byteVcImage.length > 0) 
				{
					// ImageIO.read returns null when no registered reader recognises the bytes, so
					// undecodable data, such as an error code, yields a null image without an
					// exception.
					image = ImageIO.read(new ByteArrayInputStream(byteVcImage));
				}
			} catch (Exception e) {
	            System.out.println("[CLIP report Server | MarkAnyVoice Error Code : " + new String(byteVcImage ) + "]");
				e.printStackTrace();
			}
		}
		catch(NoClassDefFoundError e)
		{
			System.out.println("[CLIP report Server | MarkAnyVoice Error Code :  Load MarkAnyVoice Library Not Found Error]");
		}
        return image;
	}
		
	/**
	 * Single-argument form, used for the retry. Library exceptions are swallowed, so an empty
	 * return means the call failed.
	 */
	public static byte[] strMakeVoiceCode(byte[] pbyteVoiceCodeData) {
		byte[] byteVcImage = null;
		mamakevc clMaMakeVc = new mamakevc();
		try{
			// Each call makes a fresh library instance and sets the socket timeout to 10 before
			// calling it.
			clMaMakeVc.vSetSocketTimeOut(10);
			byteVcImage = clMaMakeVc.byteMakeVc(pbyteVoiceCodeData);
		}catch(Exception e){}
		return byteVcImage == null ? new byte[0] : byteVcImage;

	}
	
	/**
	 * Callers here always pass "0" as the function flag. Like the single-argument form, it maps a
	 * null library result to an empty array, so callers can read its length without a null check.
	 */
	public static byte[] strMakeVoiceCode(byte[] pbyteVoiceCodeData, byte[] pbyteDocumentName, byte[] pbytePageTitleName, String pstrFunctionFlag) {
		byte[] byteVcImage = null;
		mamakevc clMaMakeVc = new mamakevc();
		try{
			clMaMakeVc.vSetSocketTimeOut(10);
			byteVcImage = clMaMakeVc.byteMakeVc(pbyteVoiceCodeData, pbyteDocumentName, pbytePageTitleName, pstrFunctionFlag);
		}catch(Exception e){ e.printStackTrace(); }
		return byteVcImage == null ? new byte[0] : byteVcImage;
	}
}
