package com.welnonor.clipreport.export.engine.common;

import com.welnonor.clipreport.common.logging.log.ServiceLogger;
import com.welnonor.clipreport.document.control.expand.DocumentVoiceEye;
import com.voiceye.VERVMakerJNI;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * CodeV 이미지 생성을 담당하는 클래스입니다. 32비트 JNI 라이브러리를 사용하여 CodeV 데이터를
 * 이미지로 변환합니다.
 */
public class VoiceEyeMaker32 {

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
		// 10000 is the only result treated as success. Because it starts at 10000, a language
		// other than KR or EN leaves the language unset and still passes the check.
		int result = 10000;

		// Both a failed native load and a missing JNI class end in null. The missing class arrives
		// as NoClassDefFoundError from the constructor and is caught at the end.
		try {
			// CodeV 메이커 JNI 라이브러리 초기화
			VERVMakerJNI maker = new VERVMakerJNI();
			int objectHandle = 0;

			// JNI 라이브러리 로드 오류 체크
			if (VERVMakerJNI.loadJNIError) {
				System.out.println("[CLIP report Server | Load VoiceEye JNI Library Error]");
				return null;
			}// end if 'JNI 라이브러리 로드 오류'

			byte[] bData = null;

			// CodeV 언어 설정
			String language = documentVoiceEye.getLanguage();
			if (language.equalsIgnoreCase("KR")) {
				// 'CodeV 언어 설정 : 한국어'
				result = maker.VMSetVoiceCodeLanguage(1);
			}// end if '한국어'
			else if (language.equalsIgnoreCase("EN")) {
				// 'CodeV 언어 설정 : 영어'
				result = maker.VMSetVoiceCodeLanguage(2);
			}// end if '영어'

			// 에러가 발생한 경우 에러코드 알림
			if (result != 10000) {
				System.out.println("[CLIP report Server | Voice Error Code : " + result + "]");
				return null;
			}// end if '라벨 언어 설정 에러'

			// CodeV 객체 생성
			objectHandle = maker.VMCreateObject();
			// A zero handle means creation failed, so there is nothing to release.
			if (objectHandle == 0) {
				System.out.println("[CLIP report Server | Voice Error : System memory fail ]");
				return null;
			}// end if '객체 생성 에러'

			// 텍스트 데이터 추가
			String[] arData = documentVoiceEye.getData().split(";");
			for (String data : arData) {
				// Each ';'-separated item needs a key and a value around '='. Items with no '=' or
				// nothing after it are skipped, and for "a=b=c" only "b" is sent as the value.
				String[] list = data.split("=");
				if (list.length > 1) {
					String key = list[0];
					String value = list[1];

					// CodeV 객체에 텍스트 추가
					result = maker.VMAddText(objectHandle, key, value);
					// A rejected pair releases the handle before returning null, so the native
					// object is not left allocated.
					if (result != 10000) {
						System.out.println("[CLIP report Server | Voice Error Code : " + result + "]");
						maker.VMReleaseObject(objectHandle);
						return null;
					}
				}
			}

			try {
				// CodeV 이미지 데이터 생성
				bData = maker.VMCreateVoiceCodeArray(objectHandle, documentVoiceEye.getDocumentName(), pageNumber, pageCount, null, 0, 2);
				// If the library returns a null array, ByteArrayInputStream throws
				// NullPointerException, which is handled below. ImageIO.read returns null when no
				// reader recognises the bytes.
				image = ImageIO.read(new ByteArrayInputStream(bData));

				// CodeV 객체 해제
				maker.VMReleaseObject(objectHandle);

			} catch (NullPointerException e) {
				System.out.println("[CLIP report Server | Voice Error Code : " + maker.VMGetLastError(objectHandle) + "]");
				ServiceLogger.getInstance().error(e);
				maker.VMReleaseObject(objectHandle);
			} // end try 'CodeV 배열 생성'
			catch (IOException e) {
				System.out.println("[CLIP report Server | Voice Error Code : " + maker.VMGetLastError(objectHandle) + "]");
				ServiceLogger.getInstance().error(e);
				maker.VMReleaseObject(objectHandle);
			} // end try 'CodeV 이미지로 변환'

			return image;

		} catch (NoClassDefFoundError e) { // JNI 라이브러리를 찾을 수 없을 때 예외처리
			System.out.println("[CLIP report Server | Voice Error Code :  Load VoiceEye JNI Library Not Found Error]");
			return null;
		} // end try 'CodeV 생성하기'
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
		// As in createVoiceEyeImage, a language other than KR or EN skips the setter and passes
		// the check.
		int result = 10000;
		byte[] bData = null;
		try {
			// CodeV 메이커 JNI 라이브러리 초기화
			VERVMakerJNI maker = new VERVMakerJNI();
			int objectHandle = 0;

			// JNI 라이브러리 로드 오류 체크
			if (VERVMakerJNI.loadJNIError) {
				System.out.println("[CLIP report Server | Load VoiceEye JNI Library Error]");
				return null;
			}// end if 'JNI 라이브러리 로드 오류'

			// CodeV 언어 설정
			String language = documentVoiceEye.getLanguage();
			if (language.equalsIgnoreCase("KR")) {
				// 'CodeV 언어 설정 : 한국어'
				result = maker.VMSetVoiceCodeLanguage(1);
			}// end if '한국어'
			else if (language.equalsIgnoreCase("EN")) {
				// 'CodeV 언어 설정 : 영어'
				result = maker.VMSetVoiceCodeLanguage(2);
			}// end if '영어'

			// 에러가 발생한 경우 에러코드 알림
			if (result != 10000) {
				System.out.println("[CLIP report Server | Voice Error Code : " + result + "]");
				return null;
			}// end if '라벨 언어 설정 에러'

			// CodeV 객체 생성
			objectHandle = maker.VMCreateObject();
			if (objectHandle == 0) {
				System.out.println("[CLIP report Server | Voice Error : System memory fail ]");
				return null;
			}// end if '객체 생성 에러'

			// 텍스트 데이터 추가
			String[] arData = documentVoiceEye.getData().split(";");
			for (String data : arData) {
				String[] list = data.split("=");
				// Same rule: items without a value are skipped, and only the text between the
				// first and second '=' is used.
				if (list.length > 1) {
					String key = list[0];
					String value = list[1];

					// CodeV 객체에 텍스트 추가
					result = maker.VMAddText(objectHandle, key, value);
					if (result != 10000) {
						System.out.println("[CLIP report Server | Voice Error Code : " + result + "]");
						maker.VMReleaseObject(objectHandle);
						return null;
					}// end if '텍스트 추가 에러'
				}
			}

			try {
				// CodeV 이미지 데이터 생성
				bData = maker.VMCreateVoiceCodeArray(objectHandle, documentVoiceEye.getDocumentName(), pageNumber, pageCount, null, 0, 2);

				// CodeV 객체 해제
				maker.VMReleaseObject(objectHandle);
			} // end try 'CodeV 배열 생성'
			catch (NullPointerException e) {
				System.out.println("[CLIP report Server | Voice Error Code : " + maker.VMGetLastError(objectHandle) + "]");
				ServiceLogger.getInstance().error(e);
			} // end catch 'NullPointerException'

			// The bytes are returned undecoded; null covers both a load or language failure and a
			// null array from the library.
			return bData;
		} catch (NoClassDefFoundError e) { // JNI 라이브러리를 찾을 수 없을 때 예외처리
			System.out.println("[CLIP report Server | Voice Error Code :  Load VoiceEye JNI Library Not Found Error]");
			return null;
		} // end try 'CodeV 생성하기'
	}// end createVoiceEyeByteArray()

}// end class VoiceEyeMaker32
