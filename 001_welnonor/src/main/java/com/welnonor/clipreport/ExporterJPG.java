package com.welnonor.clipreport;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.export.engine.image.EngineForJPG;
import com.welnonor.clipreport.export.option.JPGOption;
import com.welnonor.clipreport.oof.output.OOFOutputJPG;

/**
 * Each call builds its own EngineForJPG and fills that engine's option object field by field, so
 * no option state is shared between exports.
 */
public class ExporterJPG {
    /**
     * Document를 JPG로 변환
     * @param doc JPG로 변환 될 Document
     * @param strFile JPG 파일명
     * @return 생성 된 파일리스트
     */
    public static String[] export(Document doc, String strFile) {
        EngineForJPG engine = new EngineForJPG();
        engine.setEngineConfig(new EngineConfig());
        setOptionForDefault(engine.getOption(), strFile);
        return engine.export(doc);
    }

    /**
     * Document를 JPG로 변환
     * @param doc JPG로 변환 될 Document
     * @param spo JPG 옵션
     * @return 생성된 파일리스트
     */
    public static String[] export(Document doc, JPGOption spo) {
        EngineForJPG engine = new EngineForJPG();
        engine.setEngineConfig(new EngineConfig());
        // Only the listed fields are copied. A field added to JPGOption has to be copied here and
        // in the three-argument overload as well.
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
     * doc를 JPG로 변환
     * @param doc JPG로 변환 될 Document
     * @param spo JPG 옵션
     * @param engineConfig 엔진 설정
     * @return 생성된 파일리스트
     */
    public static String[] export(Document doc, JPGOption spo, EngineConfig engineConfig) {
        EngineForJPG engine = new EngineForJPG();
        // The caller's engineConfig is used as is; the two shorter overloads create a new
        // EngineConfig.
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
     * JPG Option 기본 값 등록
     * @param jpgOption JPG 옵션
     * @param strFile JPG 파일명
     */
    private static void setOptionForDefault(JPGOption jpgOption, String strFile) {
        jpgOption.setOutputFilename(strFile);
        // Defaults are 96 DPI on both axes, quality 100, no rotation and colour output. Doodle
        // pen, memo export and count format are left at the engine's values.
        jpgOption.setDpiX(96);
        jpgOption.setDpiY(96);
        jpgOption.setQuality(100);
        jpgOption.setRotate90(false);
        jpgOption.setBlackWhite(false);
    }


    /**
     * JPG 파일로 리포트를 생성합니다.
     * @param viewDoc 리포트 Document
     * @param oofOutputJPG JPG 파일 리포트 생성에 필요한 값들이 셋팅 돼있는 OOFOutputJPG 객체
     * @return 생성 된 JPG 파일 경로
     */
    public static String[] export(Document viewDoc, OOFOutputJPG oofOutputJPG) {
        EngineForJPG engine = new EngineForJPG();
        engine.setEngineConfig(new EngineConfig());
        setOption(engine.getOption(), oofOutputJPG);
        return engine.export(viewDoc);
    }

    /**
     * OOFOutputJPG의 정보를 JPG 옵션에 적용한다.
     * @param jpgOption 옵션 정보가 입력될 객체
     * @param oofOutputJPG 옵션 정보를 가지고 있는 객체
     */
    private static void setOption(JPGOption jpgOption, OOFOutputJPG oofOutputJPG){
        jpgOption.setOutputFilename(oofOutputJPG.getPath());
        jpgOption.setDpiX(oofOutputJPG.getxDPI());
        jpgOption.setDpiY(oofOutputJPG.getyDPI());
        jpgOption.setQuality(oofOutputJPG.getQuality());
        jpgOption.setRotate90(oofOutputJPG.isRotate90());
        // Black-white is always off on this path. Doodle pen, memo export and count format are not
        // taken from OOFOutputJPG and keep the engine's values.
        jpgOption.setBlackWhite(false);

    }
}
