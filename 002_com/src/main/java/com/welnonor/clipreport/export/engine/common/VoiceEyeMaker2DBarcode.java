/*
 * Builds a VoiceEye 2D barcode through the SmartCertCodeZeroJNI library and hands the result back
 * through the VoiceyeOption rather than a return value. On success the decoded image and its
 * height are stored in the option. On any failure only a message is printed and the option is left
 * unchanged.
 */
package com.welnonor.clipreport.export.engine.common;

import com.welnonor.clipreport.document.control.expand.DocumentExtVoicEye2DBarcode;
import com.welnonor.clipreport.export.engine.common.option.VoiceyeOption;
import com.voiceye.ByteArrayObject;
import com.voiceye.DoubleObject;
import com.voiceye.SmartCertCodeZeroJNI;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

/**
 * VoiceEye 2D 바코드 생성 클래스
 */
public class VoiceEyeMaker2DBarcode {
		
	public static void createVoiceEye2DBarcode(DocumentExtVoicEye2DBarcode ext2dBarcode, byte[] barcodeData, VoiceyeOption option, int pageNumber, int pageCount){
		

		BufferedImage image = null;

		try{
			SmartCertCodeZeroJNI maker = new SmartCertCodeZeroJNI();

			if(SmartCertCodeZeroJNI.loadJNIError == true) {
				System.out.println("[CLIP report Server | Load VoiceEye JNI Library Error]");
				return;
			}

			try{			

				int result = 0;
				/* 인증각인의 높이 */
				DoubleObject Height = new DoubleObject(); 
				/* 인증각인 생성결과 */
				ByteArrayObject ImgBuff = new ByteArrayObject();     


				// Document issue number, name, site id and site key come from the control, and the
				// width comes from the option. Height and ImgBuff are output holders that the
				// library fills.
				result = maker.createCertCodeArrayWithNoneDigitalSign(6, barcodeData, ext2dBarcode.getDocIssueNo(), ext2dBarcode.getDocName(), 
						pageNumber, pageCount, ext2dBarcode.getSiteId(), ext2dBarcode.getSiteKey(), option.getWidth(), 10, 
						40, Height, 600, ImgBuff, null, null);

				if(result == 10000) {
					
					System.out.println("----------------------------");
					System.out.println("createCertCodeArray Succeed");
					System.out.println("ImgBuff Size: " + ImgBuff.byArrayValue.length);
					System.out.println("Array Height : " + Height.dValue);
					 
					
					image = ImageIO.read(new ByteArrayInputStream(ImgBuff.byArrayValue));

					option.setImage(image);
					// Height comes back as a double and is stored times ten, truncated: 12.34
					// becomes 123.
					option.setHeight((int)(Height.dValue*10));
					
 					return;

				} else {
					System.out.println("[CLIP report Server | Voice Error Code : " + result + "]");
					return;
				}

			}catch(Exception e){
				// Exceptions such as a failed image decode are caught here, so the outer handler
				// only sees a missing VoiceEye class.
				System.out.println("[CLIP report Server | Voice Error - " + e.getMessage() + "]");
				e.printStackTrace();
			}
			return;
		}catch(NoClassDefFoundError e){
			System.out.println("[CLIP report Server | Voice Error Code :  Load VoiceEye JNI Library Not Found Error]");
			return;
		}
	}
	

}
