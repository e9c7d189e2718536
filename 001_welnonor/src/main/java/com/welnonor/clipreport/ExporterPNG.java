package com.welnonor.clipreport;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.export.engine.image.EngineForPNG;
import com.welnonor.clipreport.export.option.PNGOption;
import com.welnonor.clipreport.oof.output.OOFOutputPNG;

/**
 * Each call builds its own EngineForPNG and sets options on that engine's option object, so
 * nothing is shared between exports.
 */
public class ExporterPNG {
	/**
	 * Document를 PNG로 변환
	 * @param doc PNG로 변환 될 Document
	 * @param strFile PNG 파일명
	 * @return 생성 된 파일리스트
	 */
	public static String[] export(Document doc, String strFile) {
		EngineForPNG engine = new EngineForPNG();
		engine.setEngineConfig(new EngineConfig());
		setOptionForDefault(engine.getOption(), strFile);
		return engine.export(doc);
	}
	
	/**
	 * Document를 PNG로 변환
	 * @param doc PNG로 변환 될 Document
	 * @param spo PNG 옵션
	 * @return 생성된 파일리스트
	 */
	public static String[] export(Document doc, PNGOption spo) {
		EngineForPNG engine = new EngineForPNG();
		engine.setEngineConfig(new EngineConfig());
		// Only these fields are copied from spo. A new PNGOption field must be copied here and in
		// the three-argument overload too.
		engine.getOption().setOutputFilename(spo.getOutputFilename());
		engine.getOption().setDpiX(spo.getDpiX());
		engine.getOption().setDpiY(spo.getDpiY());
		engine.getOption().setQuality(spo.getQuality());
		engine.getOption().setRotate90(spo.isRotate90());
		engine.getOption().setBlackWhite(spo.isBlackWhite());
		engine.getOption().setDoodlePen(spo.isDoodlePen());
		engine.getOption().setMemoExport(spo.isMemoExport());
		engine.getOption().setOutputFileCountFormat(spo.getOutputFileCountFormat());
		return engine.export(doc);
	}
	
	/**
	 * doc를 PNG로 변환
	 * @param doc PNG로 변환 될 Document
	 * @param spo  PNG 옵션
     * @param engineConfig 엔진 설정
	 * @return 생성된 파일리스트
	 */
	public static String[] export(Document doc, PNGOption spo, EngineConfig engineConfig) {
		EngineForPNG engine = new EngineForPNG();
		// The caller's engineConfig is used unchanged.
		engine.setEngineConfig(engineConfig);
		engine.getOption().setOutputFilename(spo.getOutputFilename());
		engine.getOption().setDpiX(spo.getDpiX());
		engine.getOption().setDpiY(spo.getDpiY());
		engine.getOption().setQuality(spo.getQuality());
		engine.getOption().setRotate90(spo.isRotate90());
		engine.getOption().setBlackWhite(spo.isBlackWhite());
		engine.getOption().setDoodlePen(spo.isDoodlePen());
		engine.getOption().setMemoExport(spo.isMemoExport());
		engine.getOption().setOutputFileCountFormat(spo.getOutputFileCountFormat());
		return engine.export(doc);
	}

	/**
	 * PNG Option 기본 값 등록
	 * @param pdfOption PNG 옵션
	 * @param strFile PNG 파일명
	 */
	private static void setOptionForDefault(PNGOption pdfOption, String strFile) {
		pdfOption.setOutputFilename(strFile);
		// Defaults are 96 DPI on both axes, quality 100, no rotation and colour output. Doodle
		// pen, memo export and count format keep the engine's values.
		pdfOption.setDpiX(96);
		pdfOption.setDpiY(96);
		pdfOption.setQuality(100);
		pdfOption.setRotate90(false);
		pdfOption.setBlackWhite(false);
	}

    /**
     * PNG 파일로 리포트를 생성합니다.
     * @param viewDoc 리포트 Document
     * @param oofOutputPNG PNG 파일 리포트 생성에 필요한 값들이 셋팅 돼있는 OOFOutputPNG 객체
     * @return 생성 된 PNG 파일 경로
     */
    public static String[] export(Document viewDoc, OOFOutputPNG oofOutputPNG) {
        EngineForPNG engine = new EngineForPNG();
        engine.setEngineConfig(new EngineConfig());
        setOption(engine.getOption(), oofOutputPNG);
        return engine.export(viewDoc);
    }

    /**
     * OOFOutputPNG의 정보를 PNG 옵션에 적용한다.
     * @param pdfOption 옵션 정보가 입력될 객체
     * @param oofOutputPNG 옵션 정보를 가지고 있는 객체
     */
    private static void setOption(PNGOption pdfOption, OOFOutputPNG oofOutputPNG){
        pdfOption.setOutputFilename(oofOutputPNG.getPath());
        pdfOption.setDpiX(oofOutputPNG.getxDPI());
        pdfOption.setDpiY(oofOutputPNG.getyDPI());
        pdfOption.setQuality(oofOutputPNG.getQuality());
        pdfOption.setRotate90(oofOutputPNG.isRotate90());
        // Black-white is always off here. Doodle pen, memo export and count format are not read
        // from OOFOutputPNG.
        pdfOption.setBlackWhite(false);

    }
}
