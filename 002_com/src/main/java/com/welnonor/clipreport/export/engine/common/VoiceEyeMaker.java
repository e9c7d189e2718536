/*
 * Produces a VoiceEye code for a document control through the VoiceEye JNI library, either decoded
 * into an image or as raw bytes. Both methods follow the same sequence: check that the native
 * library loaded, set the language and create a native object. They then add key/value text pairs
 * parsed from the control's data, build the code array for the given page number and count, and
 * release the object. Failures are printed to standard output and end in null.
 */
package com.welnonor.clipreport.export.engine.common;

import com.welnonor.clipreport.document.control.expand.DocumentVoiceEye;
import com.voiceye.VERVMakerJNI64;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

/**
 * VoiceEye 생성 클래스
 */
public class VoiceEyeMaker {
	public static BufferedImage createVoiceEyeImage(DocumentVoiceEye documentVoiceEye, int pageNumber, int pageCount){
		BufferedImage image = null;
		
		try{
			VERVMakerJNI64 maker = new VERVMakerJNI64();
			
			long objectHandle = 0;
			
			if(VERVMakerJNI64.loadJNIError == true) {
				System.out.println("[CLIP report Server | Load VoiceEye JNI Library Error]");
				return null;
			}
			
			byte[] bData = null;
			// 언어 설정
			String language = documentVoiceEye.getLanguage();
			int result = 0;
			// Only "KR" (mapped to 1) and "EN" (mapped to 2), in any letter case, set a language.
			// Any other value leaves result at 0, which fails the check against 10000 below and
			// returns null.
			if(language.equalsIgnoreCase("KR")){
				result = maker.VMSetVoiceCodeLanguage(1);
			}else if(language.equalsIgnoreCase("EN")){
				result = maker.VMSetVoiceCodeLanguage(2);
			}
			
			if(result != 10000){
				System.out.println("[CLIP report Server | Voice Error Code : " + result + "]");
				return null;
			}
			
			// 오브젝트 생성
			objectHandle = maker.VMCreateObject();
			if(objectHandle == 0){
				return null;
			}else{
				
				// 데이터 파싱 (형식: key=value;key=value)
				String[] arData = documentVoiceEye.getData().split(";");

				for(String data : arData) {
				    String[] list = data.split("=");
				    if(list.length > 1) {
				        String key = list[0];
				        String value = list[1]; 
				        
				        maker.VMAddText(objectHandle, key, value);
				    }
				}
				
 
				try{
 					bData = maker.VMCreateVoiceCodeArray(objectHandle, documentVoiceEye.getDocumentName(), pageNumber, pageCount, null, 0, 2);
					image = ImageIO.read(new ByteArrayInputStream(bData));
					// The object is released both here and in the catch block. If ImageIO finds no
					// reader for the bytes, the returned image is null.
					maker.VMReleaseObject(objectHandle); //객체해제
					
					return image;
				}catch(Exception e){
					// After a failure the image stays null and is returned at the end of the
					// method.
					System.out.println("[CLIP report Server | Voice Error Code : " + maker.VMGetLastError(objectHandle) + "]");
					e.printStackTrace();
					maker.VMReleaseObject(objectHandle);
				}
			}
			
		}catch(NoClassDefFoundError e){
			System.out.println("[CLIP report Server | Voice Error Code :  Load VoiceEye JNI Library Not Found Error]");
			return null;
		}
		
		return image;
	}
	
	/*
	 * VoiceEye 이미지 데이터를 바이트 배열로 생성합니다.
	 */
	public static byte[] createVoiceEyeByteArray(DocumentVoiceEye documentVoiceEye, int pageNumber, int pageCount){
		byte[] bData = null;
		
		try{
			VERVMakerJNI64 maker = new VERVMakerJNI64();
			
			long objectHandle = 0;
			
			if(VERVMakerJNI64.loadJNIError == true) {
				System.out.println("[CLIP report Server | Load VoiceEye JNI Library Error]");
				return null;
			}
			

			// 언어 설정
			String language = documentVoiceEye.getLanguage();
			int result = 0;
			if(language.equalsIgnoreCase("KR")){
				result = maker.VMSetVoiceCodeLanguage(1);
			}else if(language.equalsIgnoreCase("EN")){
				result = maker.VMSetVoiceCodeLanguage(2);
			}
			
			if(result != 10000){
				System.out.println("[CLIP report Server | Voice Error Code : " + result + "]");
				return null;
			}
			
			objectHandle = maker.VMCreateObject();
			if(objectHandle == 0){
				return null;
			}
			
			String[] arData = documentVoiceEye.getData().split(";");

			for(String data : arData) {
				String[] list = data.split("=");
				if(list.length > 1) {
					String key = list[0];
					String value = list[1];
					
					maker.VMAddText(objectHandle, key, value);
				}
			}
			
			try{
				bData = maker.VMCreateVoiceCodeArray(objectHandle, documentVoiceEye.getDocumentName(), pageNumber, pageCount, null, 0, 2);
				// As in createVoiceEyeImage but without decoding: the raw array is returned, and
				// after an exception bData stays null.
				maker.VMReleaseObject(objectHandle); //객체해제
				
				return bData;
			}catch(Exception e){
				System.out.println("[CLIP report Server | Voice Error Code : " + maker.VMGetLastError(objectHandle) + "]");
				e.printStackTrace();
				maker.VMReleaseObject(objectHandle); //객체해제
			}
			
			
		}catch(NoClassDefFoundError e){
			System.out.println("[CLIP report Server | Voice Error Code :  Load VoiceEye JNI Library Not Found Error]");
			return null;
		}
		
		return bData;
	}
}
