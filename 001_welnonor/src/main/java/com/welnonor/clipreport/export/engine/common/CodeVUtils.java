package com.welnonor.clipreport.export.engine.common;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.BarcodeSymbology;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.GradientType;
import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.ImageDrawMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.logging.log.ServiceLogger;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.control.DocumentImageInfo;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.expand.DocumentVoiceBarcode;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackgroundImage;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.export.engine.image.util.ImagePainter;
import com.welnonor.clipreport.paint.BarcodePainterAWT;
import com.welnonor.clipreport.paint.barcodes.BarcodeImageMaker;
import com.welnonor.org.apache.commons.io.output.ByteArrayOutputStream;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * CodeV 라벨 생성 및 변환을 담당하는 유틸리티 클래스입니다.
 * CodeV 바코드 데이터를 문서 라벨 형태로 변환합니다.
 */
public class CodeVUtils {

    /**
     * DocumentVoiceBarcode를 DocumentLabel로 변환합니다.
     * CodeV 데이터를 QR 코드 이미지로 그려 라벨 객체를 생성합니다.
     *
     * @param voiceBarcode CodeV 바코드 객체
     * @param config 엔진 설정
     * @param styleManager 스타일 관리자
     * @param reportKey 리포트 키
     * @param log 로그 객체
     * @param imageList 이미지 목록
     * @return 변환된 라벨 객체
     */
    public static DocumentLabel convertVoiceBarcodeToLabel(DocumentVoiceBarcode voiceBarcode, EngineConfig config, StyleManager styleManager, String reportKey, Log log, ImageList imageList) {
        // The label is created outside the try so that a label is always returned. On
        // NullPointerException or IOException the error is logged, and the label keeps only the
        // fields set before the failure.
        DocumentLabel label = new DocumentLabel();
        
        try {
            // 'CodeV 바코드 이미지 생성'
            BufferedImage bi = createCodeVImage(voiceBarcode, config, reportKey, log);
            
            // 'BufferedImage -> byte[] 변환'
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            ImageIO.write(bi, "bmp", baos);
            byte[] imageByte = baos.toByteArray();
            
            // ImageData 생성
            ImageData data = new ImageData();
            // The 254 DPI set below matches the DPI used when the image is drawn in
            // createCodeVImage, so change the two together.
            data.readFromBinary(imageByte, null);
            data.setRealImagePath(null);
            // CodeV 라벨 해상도 설정 (254 DPI)
            data.setDpiX(254);
            data.setDpiY(254);
            
            // DocumentLabel 설정
            label.setRect(voiceBarcode.getRect());
            label.setParentSubSection(voiceBarcode.getParentSubSection());
            
            // 이미지 정보 설정
            DocumentImageInfo imageInfo = new DocumentImageInfo(label);
            imageInfo.setImageData(data);
            // setImageData must come first, because the key is registered from
            // imageInfo.getImageData().
            imageInfo.setImageDataKey(imageList.addNewImageKey(imageInfo.getImageData()));
            
            // 배경 이미지 스타일 설정
            imageInfo.setBackgroundImageStyleKey(
                styleManager.forBackgroundImage().getStyleKey(
                    ImageDrawMethod.Stretch, (short)0, 
                    HorizontalAlignmentMethod.Middle, 
                    VerticalAlignmentMethod.Center, false, (short)100, (short)100
                )
            );
            label.setImageInfo(imageInfo);
            
            // 라벨 스타일 설정
            label.setBackgroundStyleKey(styleManager.forBackground().getStyleKey(BackStyleType.Transparent, 16777215));
            label.setShapeStyleKey(styleManager.forShape().getStyleKey(ShapeType.Rectangle, 0));
            label.setOutterlineStyleKey(styleManager.forLine().getStyleKey(LineStyle.None, LineWidth.None, 0));
            
        } catch (NullPointerException e) {
            ServiceLogger.getInstance().error(e);
        } catch (IOException e) {
            ServiceLogger.getInstance().error(e);
        }
        
        return label;
    }

    /**
     * CodeV 바코드 이미지를 생성합니다.
     *
     * @param voiceBarcode CodeV 바코드 객체
     * @param config 엔진 설정
     * @param reportKey 리포트 키
     * @param log 로그 객체
     * @return 생성된 CodeV 이미지
     */
    public static BufferedImage createCodeVImage(DocumentVoiceBarcode voiceBarcode, EngineConfig config, String reportKey, Log log) {
        // 이미지 페인터를 통한 기본 설정
        ImagePainter ip = new ImagePainter(config, false);
        Size backgroundImageSize = new Size(
            voiceBarcode.getRect().getWidth(),
            voiceBarcode.getRect().getHeight()
        );
        Size defaultDpi = new Size(254, 254);
        // The image is sized to the control at 254 DPI. The steps below paint onto it in order, so
        // the background goes first and the barcode and text land on top of it.
        ip.createNewImage(backgroundImageSize, defaultDpi, false, 1, true, false, false);

        // 배경 이미지 처리
        drawBackground(voiceBarcode, config, voiceBarcode.getRectInPage(), ip, reportKey, log);

        // QR 바코드 영역 설정
        Rect barcodeRect = calculateBarcodeRect(voiceBarcode);
        
        // 바코드 그리기
        drawBarcode(voiceBarcode, ip, config, barcodeRect);
        
        // 텍스트 그리기
        drawText(voiceBarcode, ip, barcodeRect);

        return ip.getImage();
    }

    /**
     * 배경 이미지를 그립니다.
     */
    private static void drawBackground(DocumentVoiceBarcode voiceBarcode, EngineConfig config, 
            Rect pageRect, ImagePainter ip, String reportKey, Log log) {
        String imgPath = voiceBarcode.getImagePath(config);
        // Only the size of the page rect is kept. It is moved to 0,0 because drawing happens on
        // the control's own image, not on the page.
        Rect backImageRect = new Rect(pageRect);
        backImageRect.setLeft(0);
        backImageRect.setTop(0);
        backImageRect.setWidth(pageRect.getWidth());
        backImageRect.setHeight(pageRect.getHeight());

        // With no image path the background is left as created and nothing is drawn.
        if (imgPath != null) {
            ImageData id = new ImageData(imgPath, config, reportKey, log);
            StyleBackgroundImage sbi = new StyleBackgroundImage();
            sbi.setImageDrawMethod(ImageDrawMethod.Stretch);
            
            ip.getPainter().getImagePainter()
                .getOption()
                .set(
                    sbi.getImageDrawMethod(), sbi.getHorizontalAlignment(), 
                    sbi.getVerticalAlignment(), sbi.getRate(), sbi.getTransparency()
                );
            ip.getPainter().getImagePainter()
                .drawImage(id, backImageRect.rectangle());
        }
    }

    /**
     * QR 바코드를 그립니다.
     * 데이터가 비어 있으면 오류 문구를 대신 그립니다.
     *
     * @param voiceBarcode CodeV 바코드 객체
     * @param ip 이미지 페인터
     * @param config 엔진 설정
     * @param defaultRect 기본 사각형 영역
     */
    private static void drawBarcode(DocumentVoiceBarcode voiceBarcode, ImagePainter ip, EngineConfig config, Rect defaultRect) {
        String barcodeValue = voiceBarcode.getData();
        // When the data is empty, a red error string is drawn at the barcode area instead of a
        // barcode.
        if (!StringLib.isEmpty(barcodeValue)) {
            DocumentBarcode barcode = new DocumentBarcode();
            barcode.setBarcodeSymbology(BarcodeSymbology.QRCode);
            barcode.setText(barcodeValue);
            barcode.setRect(defaultRect);

            // An empty barcode rect skips drawing without any error text.
            if (!barcode.getRect().isEmpty()) {
                // 바코드 배경 스타일 설정
                if (barcode.getBackgroundStyleKey() != -1 && barcode.getShapeStyleKey() != -1) {
                    ip.getPainter().getShapePainter()
                        .setBrush(
                            BackStyleType.Normal, 0, FillStyle.None, 
                            0, GradientType.None, 0, 0
                        );
                    ip.getPainter().getShapePainter()
                        .fillShape(ShapeType.Rectangle, 0, barcode.getRect().rectangle());
                }
                
                // 실제 바코드 그리기
                BarcodePainterAWT barcodePainter = (BarcodePainterAWT)ip.getPainter().getBarcodePainter();
                // The cast above requires the AWT barcode painter; any other painter type throws
                // ClassCastException.
                barcodePainter.setConfig(config);
                BarcodeImageMaker.drawBarcode(barcodePainter, barcode);
            }
            
        } else {
            // 바코드 데이터 없음 에러 출력
            Graphics2D g = (Graphics2D)ip.getPainter().getPainterGraphics().getGraphics();
            g.setFont(new Font("TimesRoman", Font.PLAIN, 30));
            g.setColor(Color.red);
            g.drawString(
                "barcode error : voice barcode empty",
                defaultRect.left, 
                defaultRect.top + 20
            );
        }
    }

    /**
     * 바코드 영역을 계산합니다.
     * VoiceBarcode의 설정된 크기를 기반으로 가로 중앙 정렬된 사각형을 계산합니다.
     */
    private static Rect calculateBarcodeRect(DocumentVoiceBarcode voiceBarcode) {
        // The left and top are overwritten with offsets inside the control's own image, so the
        // returned rect is relative to that image, not to the page.
        Rect barcodeRect = voiceBarcode.getRectInPage();
        
        int size = voiceBarcode.getBarcodeSize();
        int controlWidth = voiceBarcode.getRect().getWidth();
        
        // The barcode is centred horizontally. For example, a control 300 wide with a barcode size
        // of 200 gives a gap of 50, so the barcode spans 50 to 250. If the size exceeds the width,
        // the gap is negative and the barcode starts left of the image edge.
        int gap = (controlWidth - size) / 2;
        
        barcodeRect.setLeft(gap);
        // The barcode always starts 13 below the top of the image, whatever the control height.
        barcodeRect.setTop(13);
        barcodeRect.setWidth(size);
        barcodeRect.setHeight(size);

        return barcodeRect;
    }

    /**
     * 바코드 하단에 CodeV 텍스트를 그립니다.
     *
     * @param voiceBarcode CodeV 바코드 객체
     * @param ip 이미지 페인터
     * @param defaultRect 바코드 영역 사각형
     */
    private static void drawText(DocumentVoiceBarcode voiceBarcode, ImagePainter ip, Rect defaultRect) {
        String vbText = voiceBarcode.getText();
        
        // getText() must not return null, because isEmpty is called on it directly.
        if (!vbText.isEmpty()) {
            // If the named font is not installed, AWT substitutes a default font, so the text
            // still draws.
            Graphics2D g = (Graphics2D)ip.getPainter().getPainterGraphics().getGraphics();
            
            // 텍스트 출력 폰트 설정 (나눔고딕, 볼드, 18pt)
            g.setFont(new Font("나눔고딕", Font.BOLD, 18));
            
            // 텍스트 출력 위치 계산
            int txX = defaultRect.left;
            // The text is left-aligned with the barcode, with its baseline 22 below the barcode's
            // bottom edge, so it follows any change to the barcode size or top offset.
            int txY = defaultRect.bottom + 22;
            
            // 텍스트 출력
            g.setColor(Color.black);
            g.drawString(vbText, txX, txY);
        }
    }
}
