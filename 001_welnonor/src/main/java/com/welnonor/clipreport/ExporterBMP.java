package com.welnonor.clipreport;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.export.engine.image.EngineForBMP;
import com.welnonor.clipreport.export.option.BMPOption;

/**
 * Each call builds its own EngineForBMP, so option values never carry over from one export to the
 * next.
 */
public class ExporterBMP {
	/**
	 * Document를 BMP로 변환
	 * @param doc BMP로 변환 될 Document
	 * @param strFile BMP 파일명
	 * @return 생성 된 파일리스트
	 */
	public static String[] export(Document doc, String strFile) {
		EngineForBMP engine = new EngineForBMP();
		engine.setEngineConfig(new EngineConfig());
		// Rotation and black-white are forced off here; the count format keeps the engine's own
		// value.
		setOptionForDefault(engine.getOption(), strFile);
		return engine.export(doc);
	}
	
	/**
	 * Document를 BMP로 변환
	 * @param doc BMP로 변환 될 Document
	 * @param spo BMP 옵션
	 * @return 생성 된 파일리스트
	 */
	public static String[] export(Document doc, BMPOption spo) {
		EngineForBMP engine = new EngineForBMP();
		engine.setEngineConfig(new EngineConfig());
		// Only these four fields are copied onto the engine's option object; spo itself is never
		// handed to the engine.
		engine.getOption().setOutputFilename(spo.getOutputFilename());
		engine.getOption().setRotate90(spo.isRotate90());
		engine.getOption().setBlackWhite(spo.isBlackWhite());
		engine.getOption().setOutputFileCountFormat(spo.getOutputFileCountFormat());
		return engine.export(doc);
	}
	
	/**
	 * doc를 BMP로 변환
	 * @param doc BMP로 변환 될 Document
	 * @param spo  BMP 옵션
     * @param engineConfig 엔진 설정
	 * @return 생성 된 파일리스트
	 */
	public static String[] export(Document doc, BMPOption spo, EngineConfig engineConfig) {
		EngineForBMP engine = new EngineForBMP();
		// The caller's engineConfig is used as given instead of a new EngineConfig.
		engine.setEngineConfig(engineConfig);
		engine.getOption().setOutputFilename(spo.getOutputFilename());
		engine.getOption().setRotate90(spo.isRotate90());
		engine.getOption().setBlackWhite(spo.isBlackWhite());
		engine.getOption().setOutputFileCountFormat(spo.getOutputFileCountFormat());
		return engine.export(doc);
	}

	/**
	 * BMP Option 기본 값 등록
	 * @param bmpOption BMP 옵션
	 * @param strFile BMP 파일명
	 */
	private static void setOptionForDefault(BMPOption bmpOption, String strFile) {
		bmpOption.setOutputFilename(strFile);
		bmpOption.setRotate90(false);
		bmpOption.setBlackWhite(false); 
	}
}
