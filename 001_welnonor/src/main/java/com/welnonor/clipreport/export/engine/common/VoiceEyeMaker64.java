package com.welnonor.clipreport.export.engine.common;

import com.welnonor.clipreport.common.logging.log.ServiceLogger;
import com.welnonor.clipreport.document.control.expand.DocumentVoiceEye;
import com.voiceye.VERVMakerJNI64;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * CodeV 이미지 생성을 담당하는 클래스입니다. 64비트 JNI 라이브러리를 사용하여 CodeV 데이터를
 * 이미지로 변환합니다.
 */
public class VoiceEyeMaker64 {

	/**
	 * CodeV 데이터를 이미지로 생성합니다. 데이터는 "키=값" 쌍을 ';'로 구분한 형식입니다.
	 *
	 * @param documentVoiceEye CodeV 문서 객체
	 * @param pageNumber       현재 페이지 번호
	 * @param pageCount        전체 페이지 수
	 * @return 생성된 CodeV 이미지, 실패 시 null
	 */
	@SuppressWarnings("null")
	public static BufferedImage createVoiceEyeImage(DocumentVoiceEye documentVoiceEye, int pageNumber, int pageCount) {
		BufferedImage image = null;
		
		try {
			// 'CodeV 메이커 JNI 라이브러리 초기화'
			VERVMakerJNI64 maker = new VERVMakerJNI64();
			// Handles are long here, where the 32-bit maker uses int handles.
			long objectHandle = 0;
			
			// 'JNI 라이브러리 로드 오류'
			if (VERVMakerJNI64.loadJNIError) {
				System.out.println("[CLIP report Server | Load VoiceEye JNI Library Error]");
				return null;
			}// end if 'JNI 라이브러리 로드 오류'

			byte[] bData = null;
			
			// 'CodeV 언어 설정'
			String language = documentVoiceEye.getLanguage();
			// result starts at 0, so any language other than KR or EN fails the check and returns
			// null. The 32-bit maker lets such a language through.
			int result = 0;
			if(language.equalsIgnoreCase("KR")) { 
				// 'CodeV 언어 설정 : 한국어'
				result = maker.VMSetVoiceCodeLanguage(1);
			}// end if '한국어'
			else if(language.equalsIgnoreCase("EN")) {
				// 'CodeV 언어 설정 : 영어'
				result = maker.VMSetVoiceCodeLanguage(2);
			}// end if '영어'	
			
			// 'result 값 체크'
			if (result != 10000) {
				System.out.println("[CLIP report Server | Voice Error Code : " + result + "]");
				return null;
			}// end if 'result 값 체크'

			// 'CodeV 객체 생성'
			objectHandle = maker.VMCreateObject();

			// A zero handle returns null without printing an error code.
			if (objectHandle == 0) {
				return null;
			}// end if 'CodeV 객체 생성'

			// 텍스트 데이터 추가
			String[] arData = documentVoiceEye.getData().split(";");
			for (String data : arData) {
				String[] list = data.split("=");
				// Items without a value are skipped, and for "a=b=c" only "b" is sent as the
				// value.
				if (list.length > 1) {
					String key = list[0];
					String value = list[1];
					
					// CodeV 객체에 텍스트 추가
					maker.VMAddText(objectHandle, key, value);
				}// end if '키 값 분리'
			}// end for '텍스트 데이터 추가'
			
			try {
				// 'CodeV 이미지 데이터 생성'
				bData = maker.VMCreateVoiceCodeArray(objectHandle, documentVoiceEye.getDocumentName(), pageNumber, pageCount, null, 0, 2);
				// A null array from the library makes ByteArrayInputStream throw
				// NullPointerException, handled below. ImageIO.read returns null for bytes no
				// reader recognises.
				image = ImageIO.read(new ByteArrayInputStream(bData));
			} // end try 'CodeV 배열 생성'
			catch (NullPointerException e) {
				System.out.println("[CLIP report Server | Voice Error Code : " + maker.VMGetLastError(objectHandle) + "]");
				ServiceLogger.getInstance().error(e);
			} // end catch 'NullPointerException'
			catch (IOException e) {
				System.out.println("[CLIP report Server | Voice Error Code : " + maker.VMGetLastError(objectHandle) + "]");
				ServiceLogger.getInstance().error(e);
			}// end catch 'IOException'			

			finally {
				// 'CodeV 객체 해제'
				maker.VMReleaseObject(objectHandle);
			}// end finally

			return image;

		} catch (NoClassDefFoundError e) { // 'JNI 라이브러리 유실 시 예외처리'
			System.out.println("[CLIP report Server | Voice Error Code :  Load VoiceEye JNI Library Not Found Error]");
			return null;
		} // end try 'CodeV 생성'
	}// end createVoiceEyeImage()

	/**
	 * CodeV 데이터를 이미지 바이트 배열로 생성합니다. 데이터는 "키=값" 쌍을 ';'로 구분한 형식입니다.
	 * 
	 * @param documentVoiceEye CodeV 문서 객체
	 * @param pageNumber       현재 페이지 번호
	 * @param pageCount        전체 페이지 수
	 * @return 생성된 CodeV 이미지 바이트 배열, 실패 시 null
	 */
	public static byte[] createVoiceEyeByteArray(DocumentVoiceEye documentVoiceEye, int pageNumber, int pageCount) {
		byte[] bData = null;
		
		try {
			// 'CodeV 메이커 JNI 라이브러리 초기화'
			VERVMakerJNI64 maker = new VERVMakerJNI64();
			long objectHandle = 0;
			
			// 'JNI 라이브러리 로드 오류'
			if (VERVMakerJNI64.loadJNIError) {
				System.out.println("[CLIP report Server | Load VoiceEye JNI Library Error]");
				return null;
			}// end if 'JNI 라이브러리 로드 오류'
			
			// 'CodeV 언어 설정'
			String language = documentVoiceEye.getLanguage();
			// A language other than KR or EN leaves result at 0, which fails the check and returns
			// null.
			int result = 0;
			if(language.equalsIgnoreCase("KR")) { 
				// 'CodeV 언어 설정 : 한국어'
				result = maker.VMSetVoiceCodeLanguage(1);
			}// end if '한국어'
			else if(language.equalsIgnoreCase("EN")) {
				// 'CodeV 언어 설정 : 영어'
				result = maker.VMSetVoiceCodeLanguage(2);
			}// end if '영어'	
			
			// 'result 값 체크'
			if (result != 10000) {
				System.out.println("[CLIP report Server | Voice Error Code : " + result + "]");
				return null;
			}// end if 'result 값 체크'
			
			// 'CodeV 객체 생성'
			objectHandle = maker.VMCreateObject();

			if (objectHandle == 0) {
				return null;
			}// end if 'CodeV 객체 생성'

			// 텍스트 데이터 추가
			String[] arData = documentVoiceEye.getData().split(";");
			for (String data : arData) {
				String[] list = data.split("=");
				// Same rule: an item needs text after '=', and only the part up to the next '=' is
				// used.
				if (list.length > 1) {
					String key = list[0];
					String value = list[1];
					// CodeV 객체에 텍스트 추가
					maker.VMAddText(objectHandle, key, value);
				}// end if '키 값 분리'
			}// end for '텍스트 데이터 추가'
			
			try {
				// 'CodeV 이미지 데이터 생성'
				bData = maker.VMCreateVoiceCodeArray(objectHandle, documentVoiceEye.getDocumentName(), pageNumber, pageCount, null, 0, 2); 
				// 'CodeV 객체 해제'
				maker.VMReleaseObject(objectHandle);
			} // end try 'CodeV 배열 생성'
			catch (NullPointerException e) {
				System.out.println("[CLIP report Server | Voice Error Code : " + maker.VMGetLastError(objectHandle) + "]");
				ServiceLogger.getInstance().error(e);
			} // end catch 'NullPointerException'

			// The bytes are returned undecoded; null means a load or language failure, or a null
			// array from the library.
			return bData;
		} catch (NoClassDefFoundError e) { // 'JNI 라이브러리 유실 시 예외처리'
			System.out.println("[CLIP report Server | Voice Error Code :  Load VoiceEye JNI Library Not Found Error]");
			return null;
		} // end try 'CodeV 생성'
	}// end createVoiceEyeByteArray()
}// end VoiceEyeMaker64
