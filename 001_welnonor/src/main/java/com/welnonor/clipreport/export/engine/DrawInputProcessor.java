package com.welnonor.clipreport.export.engine;

import com.welnonor.clipreport.common.enums.AutoFontSizeMethod;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.BarcodeSymbology;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.GradientType;
import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.common.enums.WordBreakingType;
import com.welnonor.clipreport.common.logging.log.ServiceLogger;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.properties.BarcodeProperties;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.common.util.barcode.BarcodeEvent;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.control.DocumentButton;
import com.welnonor.clipreport.document.control.DocumentCalendar;
import com.welnonor.clipreport.document.control.DocumentInput;
import com.welnonor.clipreport.document.control.DocumentInputCheckbox;
import com.welnonor.clipreport.document.control.DocumentInputSelectBox;
import com.welnonor.clipreport.document.control.DocumentInputSign;
import com.welnonor.clipreport.document.control.DocumentTextBox;
import com.welnonor.clipreport.document.control.DocumentWebLinkInfo;
import com.welnonor.clipreport.document.control.InputAble;
import com.welnonor.clipreport.document.control.expand.DocumentVerifyBarcode;
import com.welnonor.clipreport.document.instance.DocumentInstance;
import com.welnonor.clipreport.document.io.json.write.DocumentPageWriterToJSON;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.engine.builder.text.TextBuilder;
import com.welnonor.clipreport.export.engine.common.CalendarManager;
import com.welnonor.clipreport.export.engine.common.SelectBoxManager;
import com.welnonor.clipreport.export.engine.image.EngineForImage;
import com.welnonor.clipreport.export.engine.pdf.CoordinateConverter;
import com.welnonor.clipreport.export.engine.pdf.EngineForPDFIText;
import com.welnonor.clipreport.export.engine.pdf.ShapePainter;
import com.welnonor.clipreport.export.option.Option;
import com.welnonor.clipreport.export.util.ExportUtils;
import com.welnonor.clipreport.export.util.color.CSSColor;
import com.welnonor.clipreport.paint.barcodes.BarcodeImageMaker;
import com.welnonor.clipreport.paint.util.ColorCreater;
import com.welnonor.lowagie.text.Anchor;
import com.welnonor.lowagie.text.Font;
import com.welnonor.lowagie.text.FontFactory;
import com.welnonor.lowagie.text.pdf.ColumnText;
import com.welnonor.lowagie.text.pdf.PdfGState;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.server.common.utils.CommonUtils;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import javax.imageio.ImageIO;

/**
 * 버튼 텍스트처리와 메모 이미지처리를 공용화하기위한 클래스
 * 
 */
public class DrawInputProcessor { 
	/**
	 * 체크박스 그리기 처리
	 * @param engine : 엔진 
	 * @param checkbox : 체크박스 객체
	 * @return Rect : 체크 표시를 그릴 영역
	 */
	public static Rect processInputCheckBox(OnePassEngine engine, DocumentInputCheckbox checkbox) {
		// 전처리 
		DocumentInstance inputInstance = preProcessingInputAble(engine, checkbox);
		// Unlike the other inputs, the checkbox is drawn without checking "visible".
		if(inputInstance==null) return null;
		
		// 메인박스
		Rect area = checkbox.getRectInPage();
		Rect checkRect = null;
		int checkSize = checkbox.getCheckSize();
		
		// 체크박스, 레디오 버튼의 유형값
		String controlType = (String)inputInstance.getValue("type");
		// 배경 객체
		StyleBackground backgroundStyle = engine.getBackgroundStyle(checkbox.getBackgroundStyleKey());
		// 체크박스를 제공하는 경우
		if(("checkbox".equals(controlType) && getOption(engine).isGuideCheckBox()) ||
		   ("radiobox".equals(controlType) && getOption(engine).isGuideRadioBox())) {
			
			// 체크박스 객체
			if(checkbox.isGuideInCheckBox()) {
				float top;
				// Centres the mark vertically: area top 100, height 60 and size 20 give a top of
				// 120. The int cast drops any half unit.
				checkRect = new Rect(0,0,checkSize,checkSize);
				// 수직 배열 계산 필요( 전체 위치에서 수직 Align 정보) 
				top = area.top + ((area.getHeight()-checkSize)/2f);
				// offset은 int로 변경해 줘야 한다. 
				checkRect.offset(area.left, (int)top);
				// 체크박스 바깥영역 그리기
				processInputAbleOutterGuideBG(engine, checkbox, checkRect, inputInstance.get("bgColor"));
			}
			
			// 전체 체크 바깥 가이드 라인 보여주기 
			else {
				processInputAbleOutterGuideBG(engine, checkbox, area,  inputInstance.get("bgColor"));
			}
		}
		// 텍스트를 겸용하는 경우
		if(checkbox.isUseText()) {
			// 전체 뚜께는 체크박스와 텍스트 박스를 합쳐서 처리 한다.
			
			// 체크항목 
			float top;
			
			// With text, the mark sits at the left and the text starts checkSize to the right.
			// Both are drawn here so they stay aligned.
			checkRect = new Rect(0,0,checkSize,checkSize);
			// 수직 배열 계산 필요( 전체 위치에서 수직 Align 정보) 
			top = area.top + ((area.getHeight()-checkSize)/2f);
			// offset은 int로 변경해 줘야 한다. 
			checkRect.offset(area.left, (int)top);
			
			// 텍스트 항목
			// 좌개 위치 조정 
			area.left = (area.left + checkbox.getCheckSize());
			
			// 텍스트 그리기 (체크와 텍스트의 위치가 밀릴 수 있으므로 체크박스와 항목을 같이 그려야 한다. 
			processPaintDocumentTextBox(engine, checkbox.getDetailTextInfo(), area);
		}
		else {
			// Without text the whole area is the mark region, replacing the guide-sized rect
			// computed above.
			checkRect = area;
		}
		
		return checkRect;
	}
	
	/**
	 * 버튼 처리
	 * @param engine : 엔진 
	 * @param button : 버튼 객체
	 */
	public static void exportInputButton(OnePassEngine engine, DocumentButton button) {
		// 전처리 
		DocumentInstance inputInstance = preProcessingInputAbleAndVisibleCheck(engine, button);
		if(inputInstance==null) return ;
		
		// 텍스트 영역
		Rect area = button.getRectInPage();
		
		
		if(getOption(engine).isGuideButton()) {
			processInputAbleOutterGuideBG(engine, button, area, inputInstance.get("bgColor"));
		}
		String label = inputInstance.getValue("label");
		// 콘트롤 \r\n 처리 
		label = ExportUtils.replaceInputString(label);
		
		// Both the original and the display text are set before the layout build, which reads
		// them.
		button.getTextInfo().setOriginalText(label);
		button.getTextInfo().setText(label);
		
		// 그리기전 레이아웃 구동 
		engine.getTextBuilder().buildTextButton(button);
		
		// 텍스트 그리기 
		processPaintDocumentTextBox(engine, button, area);
	}
	
	/**
	 * 선택박스 그리기 처리 
	 * @param engine : 엔진 
	 * @param selectbox : 선택박스 객체
	 */
	public static void exportInputSelectBox(OnePassEngine engine, DocumentInputSelectBox selectbox) {
		// 전처리
		DocumentInstance inputInstance = preProcessingInputAbleAndVisibleCheck(engine, selectbox);
		if(inputInstance==null) return ;
		
		// 텍스트 영역
		Rect area = selectbox.getRectInPage();

		// 선택항목 가이드 선 
		if(getOption(engine).isGuideSelectBox()) {
			processInputAbleOutterGuideBG(engine, selectbox, area,  inputInstance.get("bgColor"));
		}
		
		String label = "";
		// 선택된 항목의 값 
		String value = inputInstance.getValue("value");
		
		// 선택된 항목의 값으로 레이블 정의 
		JSONArray options = (JSONArray)inputInstance.get("options");
		// 선택항목 텍스트 설정 
		Object objLabel = inputInstance.get("label");
		// An explicit label wins. Otherwise the label is looked up from the options by the
		// selected value.
		if(objLabel!=null) {
			label = (String)objLabel;
		}
		else {
			label = SelectBoxManager.getLabel(value, options);
		}
		// 콘트롤 \r\n 처리 
		label = ExportUtils.replaceInputString(label);
		
		selectbox.getTextInfo().setOriginalText(label);
		selectbox.getTextInfo().setText(label);
		
		// 그리기전 레이아웃 구동 
		engine.getTextBuilder().buildTextSelectbox(selectbox);
		
		// 텍스트 그리기 
		processPaintDocumentTextBox(engine, selectbox, area);
	}

	
	/**
	 * 달력 그리기 처리 
	 * @param engine : 엔진 
	 * @param calendar : 달력 객체
	 */
	public static void exportInputCalendar(OnePassEngine engine, DocumentCalendar calendar) {
		// 전처리
		DocumentInstance inputInstance = preProcessingInputAbleAndVisibleCheck(engine, calendar);
		if(inputInstance==null) return ;
		
		// 텍스트 영역
		Rect area = calendar.getRectInPage();
		
		if(getOption(engine).isGuideCalendar()) {
			processInputAbleOutterGuideBG(engine, calendar, area, inputInstance.get("bgColor"));
		}
		
		String yearValue = inputInstance.getValue("yearValue");
		String monthValue = inputInstance.getValue("monthValue");
		String dayValue = inputInstance.getValue("dayValue");
		
		// These fields must be present and hold JSON integers (Long). Only spaceCount is optional,
		// defaulting to 0.
		long displayType = (long)inputInstance.get("displayType");     // short 문자열 표시 형태 0:년월일 1: 월일 2:일
		long formatType = (long)inputInstance.get("formatType");        // short 날짜 표시 형태 0:YYYY-MM-DD 1:YYYY.MM.DD 2:YYYY/MM/DD 3:YY.MM.DD 4:MM.DD
		long spaceCount = 0;                       // short 날짜의 공백 표시 유무 문자열 표시 자리수 0: 한자리 문자열 앞에 0을 붙인다. 1: 한자리 문자열의 앞쪽에 공백을 준다.
		Object objSpaceCount = inputInstance.get("spaceCount");
		if(objSpaceCount!=null) {
			spaceCount = (long)objSpaceCount;
		}
		String controlID = (String)inputInstance.get("id");
		
		// 텍스트 변경 처리 
		String value=  CalendarManager.calculateDay(controlID,yearValue, monthValue, dayValue, (int)displayType, (int)formatType, true, (int)spaceCount);
		// 여러줄 텍스트 변경 및 레이아 웃정보 설정 처리 
		calendar.setCalendarTextInfo(value);
		// 정보 받기
		TextInfo textInfo = calendar.getDetailTextInfo();
		
		// 그리기전 레이아웃 구동 
		engine.getTextBuilder().buildTextCalendar(calendar, textInfo);
		
		// 텍스트 그리기 
		processPaintDocumentTextBox(engine, calendar, area);
	}
	
	/**
	 * 입력 텍스트 그리기 처리 
	 * @param engine : 엔진 
	 * @param input : 입력 객체
	 */
	public static void exportInput(OnePassEngine engine, DocumentInput input) {
		// 전처리
		DocumentInstance inputInstance = preProcessingInputAbleAndVisibleCheck(engine, input);
		if(inputInstance==null) return ;
		
		// 텍스트 영역
		Rect area = input.getRectInPage();
		
		if(getOption(engine).isGuideInput()) {
			processInputAbleOutterGuideBG(engine, input, area, inputInstance.get("bgColor"));
		}
		// 텍스트 변경 처리 
		Object formatData = inputInstance.get("formatData");
		String value = inputInstance.getValue("value");
		// A non-empty formatData replaces the raw value, and an empty one keeps it.
		if(formatData!=null) {
			if(!"".equals((String)formatData)) {
				value = inputInstance.getValue("formatData");
			}
		}
		// 콘트롤 \r\n 처리 
		value = ExportUtils.replaceInputString(value);
		
		input.getTextInfo().setOriginalText(value);
		input.getTextInfo().setText(value);
		
		// 문자열 자동 축소 여부 
		boolean autoSizeFont = false;
		Object objAutoSizeFont = inputInstance.get("autoSizeFont");
		// Only an explicit true turns auto-sizing on.
		if(objAutoSizeFont!=null) {
			if((Boolean)objAutoSizeFont) {
				autoSizeFont = true;
			}
		}
		
		// 행간 여백 지정 처리 (레이아웃 구동 전에 실행되어야 한다.)
		Object objlineSpace =  inputInstance.get("wordSpace");
		if(objlineSpace!=null) {
			// 3.52778 is 25.4/72×10, so 10 pt becomes 35.28 and is truncated to 35. Only the third
			// margin value carries it, and the other four are 0.
			double  lineSpace =  Double.parseDouble(objlineSpace.toString());
			
			// pt값을 내부 단위로 변경
			lineSpace = lineSpace * 3.52778;
			
			// 기존 마진값은 사용하지 않고 0값으로 새 마진 스타일을 만든다.
			int newMarginKey = engine.styleManager.forTextMargin().getStyleKey(0, 0, (int)lineSpace, 0, 0);
			input.getTextInfo().setTextMarginStyleKey(newMarginKey);
		}
		
		// 그리기전 레이아웃 구동 
		engine.getTextBuilder().buildTextInput(input,autoSizeFont);
		
		
		// 텍스트 그리기 
		processPaintDocumentTextBox(engine, input, area);
	}
	
	/**
	 * 인증 바코드 출력
	 * @param engine : 엔진 
	 * @param verifyBarcode : 인증 바코드 객체
	 */
	public static void exportVerifyBarcode(OnePassEngine engine, DocumentVerifyBarcode verifyBarcode) {  
		// PDF및 이미지 엔진만 지원 
		if(engine instanceof EngineForPDFIText == false && engine instanceof EngineForImage == false) return ;
		// 영역이 지정되어 있지 않은 경우에는 출력하지 않는다. 
		if(verifyBarcode.getRect().isEmpty()) return ;
		// 이미지 편집기의 경우에는 항목을 제공하지 않는 경우에는 출력하지 않는다. 
		if(engine instanceof EngineForImage && !((EngineForImage)engine).isNotVerifyBarcodeView()) return ;
		
		// 바코드로 변환할 기초 문자열 
		String barcodeValue = engine.currentPage.getVerifyBarcodeValue();
		
		// 기초 문자열이 없는 경우에는 처리하지 않는다. 
		if(StringLib.isEmpty(barcodeValue)) return ;
		
		// 링크값 설정 
		String url = verifyBarcode.getUrl();
		// url항목 값이 있는 경우에 바코드를 만든다. 
		if(!StringLib.isEmpty(url)) {
			// 바코드 설치 설정 
			BarcodeProperties barcodeConfig = engine.config.getBarcodeProperties();
			// 기초 바코드 정보 설정 
			int barcodeHeight = verifyBarcode.getRect().getHeight();
			
			// 그릴 영역 설정 
			Rect defaultRect = verifyBarcode.getRectInPage();
			// X축으로 시작 항목을 바코드 사이즈 만큼 적용 
			defaultRect.setWidth(barcodeHeight);
			
			
			// Page numbers in the codes and in the hash file name are 1-based.
			int pageNum = engine.pageIndex + 1;
			
			// The shared folders below are named by reportKey alone. For fixed reports the codes
			// carry reportKey^fixedKey.
			String reportKey = engine.getStyleManager().getReportKey();
			
			// URL 적용 : url^주소|기초문자열
			barcodeValue = "url^" + url + "|" + barcodeValue;
			// 바코드 COMPRESS Setting 
			String compressBarcodeValue = barcodeValue;
			// If encoding or compression fails, the uncompressed string is kept and split instead.
			// The page hash file below is made from the url-prefixed, uncompressed barcodeValue.
			try {
				byte[] arrValue = compressBarcodeValue.getBytes("UTF-8");
				compressBarcodeValue = Base64.encodeBase64String(DocumentPageWriterToJSON.compress(arrValue));
			} catch (UnsupportedEncodingException e1) {
				ServiceLogger.getInstance().error(e1);
			} catch (IOException e) {
				ServiceLogger.getInstance().error(e);
			}
			
			// Report key 만들기
			String barcodeReportKey = reportKey;
			// Fix Report예외처리.
			if(engine.document.isFixedReport() && !("".equals(engine.document.getFixedReportKey())))
				barcodeReportKey+="^"+engine.document.getFixedReportKey();
			
			
			// 최소 분할 길이 : 높이 100 기준 20, 높이의 제곱에 비례
			int minDivLength = (int)((double)((double)barcodeHeight/(double)100.0) * ((double)(barcodeHeight/(double)100.0)) * (double)20);
			
			// 해당 Cell의 최대 길이를 구한다.
			int barcodMaxLength = verifyBarcode.getRect().getWidth();
			// Each code is a square with side barcodeHeight plus a 50-unit gap, and successive
			// codes step right by that amount. A 1000-wide cell with height 200 holds 1000/250 = 4
			// codes.
			int barcodCnt = barcodMaxLength / (barcodeHeight + 50);   //정사각형 barcode로 가정하고, 50의 여백을 넣음.
			if(barcodCnt*(barcodeHeight+50) > barcodMaxLength)  //계산한 Barcode갯수 만큼 처리하면 overflow발생 경우, 줄여주도록 한다.
				barcodCnt--;
			if(barcodCnt < 1)   //최소한의 값보장
				barcodCnt = 1;
			
			// The +1 keeps the chunk length at least 1 even when minDivLength is 0. For example,
			// 900 characters over 4 codes gives 226.
			int borcodSize = compressBarcodeValue.length()/barcodCnt+1;
			// minDivLength grows with the square of the height: 100 gives 20, 200 gives 80, and
			// heights under about 23 give 0. When it or the 1200 cap decides the length, the chunk
			// count differs from barcodCnt, and one code is drawn per chunk either way.
			if(borcodSize < minDivLength)
				borcodSize = minDivLength;
			
			
			// Compress String Divide 하자.
			String[] barcodeValueList  = divideBarcodeString(borcodSize, compressBarcodeValue, barcodeReportKey, pageNum, barcodeConfig.getInstallUrl());
			// X축으로 나열 될 바코드. 
			for(int index=0; index<barcodeValueList.length; index++) {
				// 바코드 설정
				DocumentBarcode barcode = new DocumentBarcode();
				// QR코드 설정
				barcode.setBarcodeSymbology(BarcodeSymbology.QRCode);
				// 문자열 값 설정
				barcode.setText(barcodeValueList[index]);
				
				
				// 바코드 출력 처리. 
				// PDF의 경우 좌표 설정 처리 
				if(engine instanceof EngineForPDFIText) {
				
					// BarCode Create
					Graphics2D gp = getShapePainter((EngineForPDFIText)engine).createPDFTemplateToGraphics2D(defaultRect); 
					// 좌표 변환기
					Rectangle2D.Float pdfArea = getConverter((EngineForPDFIText)engine).convertRect(defaultRect);
					// 바코드 생성 
					BarcodeImageMaker.createBarCodeGraphics(barcode, engine.config, (Graphics2D)gp, pdfArea);
					// 영역 추가 
					getShapePainter((EngineForPDFIText)engine).addPDFTemplate(defaultRect);
					
				}
				else if(engine instanceof EngineForImage) {
					barcode.setRect(defaultRect);
					((EngineForImage)engine).exportVerifyBarcode(barcode);
				}
				
				// X축 
				defaultRect.offset(barcodeHeight+50, 0);
			}
			
			// 공용폴더 만들기
			String folder="";
			folder = barcodeConfig.getPath()+File.separator+reportKey;
			// The copy and the barcode event run only while this report-key folder does not exist.
			// It is created below, so later pages skip this block.
			File barcodeTemp = com.welnonor.server.common.utils.CommonUtils.newFile(folder);
			//만들어진게 없다면..
			if (barcodeTemp.exists() == false) {			
				String targetFolder = "";
				//임시저장소 사용의 경우 별도의 폴더를 이용.
				if(engine.config.getEngineBaseProperties().isTempStorage()){
					// The last four characters of the report key pick the temporary storage
					// folder, so the key must be at least four characters long here.
					targetFolder = engine.config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4)) + File.separator + reportKey;
				}
				else{
					targetFolder = engine.config.getEngineBaseProperties().getReportFolderPath()+File.separator+reportKey;
				}
				
				//File Copy를 위해 사용
				File objTargetFolder = com.welnonor.server.common.utils.CommonUtils.newFile(targetFolder);
				
				// Created even for fixed reports, which keeps this block to once per report key.
				com.welnonor.server.common.utils.CommonUtils.makeDirs(barcodeTemp);
				//고정 Report에 대한 처리가 있다면.
				if(engine.document.isFixedReport() && !("".equals(engine.document.getFixedReportKey()))){
					// The fixed-key folder is filled and the event run only when that folder is
					// absent. Otherwise only its last-modified time is refreshed.
					String fixedFolder = barcodeConfig.getPath()+File.separator+engine.document.getFixedReportKey();
					File fixedTemp = com.welnonor.server.common.utils.CommonUtils.newFile(fixedFolder);
					// 고정 Report Key동이 만들어진게 없다면 만들고 File Copy
					if (fixedTemp.exists() == false) {
						com.welnonor.server.common.utils.CommonUtils.makeDirs(fixedTemp);
						OnePassEngine.FolderCopy( objTargetFolder, fixedTemp );						
						
						// 바코드 이벤트 실행
						BarcodeEvent event = new BarcodeEvent(barcodeConfig, fixedTemp.getAbsolutePath(), engine.config.getLogManager().getLog(reportKey));
						event.run();
					} 
					//Fix Report Path에 대한 LastModify갱신!!
					else {
						Long currentTime = System.currentTimeMillis();
						fixedTemp.setLastModified(currentTime);
					}
				}
				// 일반 Report의 경우에 FileCopy.
				else{
					// 일반 폴더로 File Copy
					OnePassEngine.FolderCopy( objTargetFolder, barcodeTemp );
					
					// 바코드 이벤트 실행
					BarcodeEvent event = new BarcodeEvent(barcodeConfig, barcodeTemp.getAbsolutePath(), engine.config.getLogManager().getLog(reportKey));
					event.run();
				}
			}
			//page단위 해시값저장
			folder = folder + File.separator+ "barcode" + pageNum;
			// One hash file per page, named "barcode" plus the page number. It is written only if
			// it does not exist yet.
			File barcodeHash = com.welnonor.server.common.utils.CommonUtils.newFile(folder);
			//만들어진게 없다면..
			if (barcodeHash.exists() == false) {
				RandomAccessFile writer = null;
				FileChannel writerChannel = null;
				boolean writeFailed = false;
				try{
					// RandomAccess file 생성
					writer = new RandomAccessFile(barcodeHash, "rw");
					
					// file channel 을 만든다.
					writerChannel = writer.getChannel();
					
					// Writes the SHA-256 of barcodeValue as 64 lowercase hex characters.
					if(writerChannel != null)
						writerChannel.write(ByteBuffer.wrap(createSHA256Hash(barcodeValue).getBytes("UTF-8")));
				}catch(IOException e){
					ServiceLogger.getInstance().error(e);
					writeFailed = true;
				}
				finally{
					com.welnonor.server.common.utils.CommonUtils.closeObj(writerChannel);
					com.welnonor.server.common.utils.CommonUtils.closeObj(writer);
				}
				if (writeFailed) {
					barcodeHash.delete();
				}
			}
		} 
		// Url attribute가 없을 경우 그림에 출력 
		else {
			// 그릴 영역 설정 
			Rect defaultRect = verifyBarcode.getRectInPage();
			// Without a url no code is drawn. A red message is printed 20 units below the top of
			// the area instead.
			if(engine instanceof EngineForPDFIText) {
				Font redFont = FontFactory.getFont("나눔고딕",12,java.awt.Color.RED);
				
				Anchor anchor = new Anchor("barcode error : not found url attribute", redFont);
				ColumnText.showTextAligned(((EngineForPDFIText)engine).getContent(), 0, anchor, getConverter((EngineForPDFIText)engine).convertX(defaultRect.left), getConverter((EngineForPDFIText)engine).convertY(defaultRect.top+20), 0);
			} else if(engine instanceof EngineForImage) {
				java.awt.Graphics2D g = (java.awt.Graphics2D)((EngineForImage)engine).getImagePainter().getPainter().getPainterGraphics().getGraphics();
				g.setFont(new java.awt.Font("TimesRoman", java.awt.Font.PLAIN, 30));
			    g.setColor(Color.red);
			    g.drawString("barcode error : not found url attribute", defaultRect.left, defaultRect.top+20);
			}
		}
	}
	
	/**
	 * 필기 그리기
	 * @param engine : 그리기 엔진
	 */
	public static void drawDoodlePen(OnePassEngine engine) {  
		// PDF및 이미지 엔진만 지원 
		if(engine instanceof EngineForPDFIText == false && engine instanceof EngineForImage == false) return ;
		JSONArray pageList = (JSONArray)engine.document.getDoodleInfo();
		if(pageList==null) return ;
		
		// The doodle list is indexed by page, and pages past its end have no pen data.
		if(engine.pageIndex >= pageList.size()) return ;
		// 페이지 필기배열
		JSONArray penList = (JSONArray)pageList.get(engine.pageIndex);
		if(penList==null) return ;
		// pen배열
		int count = penList.size();
		for(int i=0; i<count; i++) {
			// pen정보
			JSONObject penInfo = (JSONObject)penList.get(i);
			// pen 정보 설정
			String strokeWidth = (String)penInfo.get("stroke_width");
			// The color must read "rgb(r,g,b)", including a forced option color, because the text
			// is cut at fixed positions below: "rgb(107,107,250)" becomes "107,107,250".
			String strokeColor = (String)penInfo.get("stroke");
			// 옵션값 사용 되도록 적용 
			if(!getOption(engine).getDoodlePenMustColor().equals("")) {
				strokeColor = getOption(engine).getDoodlePenMustColor();
			}
			String strokeOpacity= (String)penInfo.get("stroke_opacity"); 
			// As with the color, a non-empty option opacity replaces the per-stroke value for
			// every stroke. It must parse as a float.
			if(!getOption(engine).getDoodlePenMustOpacity().equals("")) {
				strokeOpacity = getOption(engine).getDoodlePenMustOpacity();
			}
			
			
			// XML형태 stroke="rgb(107,107,250)"
			strokeColor = strokeColor.substring(4, strokeColor.length()-1);
			// rgb 정보 분리 
			String[] strokeColorList = strokeColor.split("\\,");
			// 좌표변환 ("M 283.20,41.24L 282.24,42.32L 281.73,42.87L 280.86,43.74")
			String path = ((String)penInfo.get("d")).substring(1);
			// 좌표 분리 
			String[] pathList = path.split("[L]|[H]");
			
			// In the image branch a width of 2 becomes 2*100*0.75 = 150. The color goes in as
			// blue, green, red, the reverse of the PDF branch. The memo font color is built in the
			// same reversed order.
			if(engine instanceof EngineForPDFIText) {
				// PDF 엔진 방식
				PdfGState gState = new PdfGState();
				// stroke_width must parse as an int, so a fractional width throws
				// NumberFormatException.
				gState.setStrokeOpacity(Float.parseFloat(strokeOpacity));
				
				// 투명도를 조절 한다. 
				((EngineForPDFIText)engine).getContent().setGState( gState );
				((EngineForPDFIText)engine).getContent().setLineDash(0);
				((EngineForPDFIText)engine).getContent().setLineWidth(Integer.parseInt(strokeWidth));
				((EngineForPDFIText)engine).getContent().setColorStroke(new java.awt.Color(Integer.parseInt(strokeColorList[0].trim()), Integer.parseInt(strokeColorList[1].trim()),Integer.parseInt(strokeColorList[2].trim())));
			} else if(engine instanceof EngineForImage) {
				// 이미지 엔진 방식 
				getShapePainter((EngineForImage)engine).setPen(LineStyle.Solid, (Integer.parseInt(strokeWidth)*100)*(72f/96f), new java.awt.Color(Integer.parseInt(strokeColorList[2].trim()), Integer.parseInt(strokeColorList[1].trim()),Integer.parseInt(strokeColorList[0].trim())).getRGB());
			}
			// d has its leading "M" dropped and is split on L and H, so an H segment yields a lone
			// x. Keeping x and y outside the loop lets that segment reuse the last y.
			float x  = 0;
			float y  = 0;
			java.awt.geom.GeneralPath lines = new java.awt.geom.GeneralPath();
			// 라인 그리기  
			for(int j=0; j<pathList.length; j++) {
				// 좌표 분리 , 는 콤마일수도 스페이스일 수도 있다. ex) M 13,10 L 12 7
				String[] pathData = StringLib.trim(pathList[j].trim()).split("(\\,|\\s)");
				//좌표 값이 있고 문자열 좌표일 경우 라인 그리기 처리
				if(pathData.length > 1) {
					// pixeltopoint
					x  = Float.parseFloat(pathData[0]) * 2.6458333f;
					// 2.6458333 is 25.4/9.6, so a value of 100 becomes 264.58.
					y  = Float.parseFloat(pathData[1]) * 2.6458333f;
					
					if(engine instanceof EngineForPDFIText) {
						x  = getConverter((EngineForPDFIText)engine).convertDoodleX(x);
						y  = getConverter((EngineForPDFIText)engine).convertDoodleY(y);
						
						// The first point starts the path and later points extend it.
						if(j==0) {
							((EngineForPDFIText)engine).getContent().moveTo(x, y);
						}
						else {
							((EngineForPDFIText)engine).getContent().lineTo(x, y);
						}
					} else if(engine instanceof EngineForImage) {
						// 시작 좌표 설정
						x = x - getStylePage(engine).getLeftMargin();
						// Image coordinates are made relative to the page margins. The PDF branch
						// goes through the converter instead.
						y = y - getStylePage(engine).getTopMargin();
						// 테두리 그리는 영역 
						if(j==0) {
							lines.moveTo( x, y );
						}
						else {
							lines.lineTo( x, y );
						}
					}
				}
				else {
					// 좌표값이 하나일 경우 X좌표만 설정되는 경우 
					x  = Float.parseFloat(pathData[0]) * 2.6458333f;
					
					// An H segment keeps the y of the previous point, already converted or
					// margin-shifted in its branch.
					if(engine instanceof EngineForPDFIText) {
						// Y 좌표는 이전 값을 그대로 사용
						x  = getConverter((EngineForPDFIText)engine).convertDoodleX(x);
						
						((EngineForPDFIText)engine).getContent().lineTo(x, y);
					}
					else if(engine instanceof EngineForImage) {
						// 시작 좌표 설정
						x = x - getStylePage(engine).getLeftMargin();
						// 테두리 그리는 영역 
						lines.lineTo( x, y );
					}
				}
			}
			
			// Each stroke is finished here before the next stroke's pen, opacity and color are
			// set.
			if(engine instanceof EngineForPDFIText) {
				((EngineForPDFIText)engine).getContent().stroke();
			} else if(engine instanceof EngineForImage) {
				getShapePainter((EngineForImage)engine).drawDoodleLine(lines, Float.parseFloat(strokeOpacity));
			}
		}
	}

	/**
	 * 마우스메모 그리기
	 * @param engine : 그리기 엔진
	 */
	public static void drawMemo(OnePassEngine engine) {  
		// PDF및 이미지 엔진만 지원 
		if(engine instanceof EngineForPDFIText == false && engine instanceof EngineForImage == false) return ;
		Object objMemoData = engine.document.getDocMemo();
		if(objMemoData==null) return ;
		JSONArray memoPageList = (JSONArray)objMemoData; 
		// Same per-page indexing as the doodle list.
		if(engine.pageIndex >= memoPageList.size()) return ;
		
		// 페이지 메모 배열
		JSONArray memoList = (JSONArray)memoPageList.get(engine.pageIndex);
		
		// 그리기 
		for(int i=0; i<memoList.size(); i++) {
			// 메모 정보
			JSONObject memoInfo = (JSONObject)memoList.get(i);
				
			// 마우스 메모 처리
			processOneMemo(engine, memoInfo);
		}
	}
	
	/**
	 * Sign관련 텍스트 생성&그리기 함수
	 */
	public static TextInfo drawSignGuidText(EngineConfig config, StyleManager styleManager, TextBuilder textBuilder, DocumentInputSign inputSign, DocumentInstance signInstance) {
		
		// 텍스트 영역
		Rect area = inputSign.getRectInPage();
		
		// 입력 텍스트 
		String guideMessage = (String)signInstance.get("guideMessage");
		// 폰트 이름
		String fontName = (String)signInstance.get("fontName");
		// 폰트 사이즈
		String fontSize = (String)signInstance.get("fontSize");
		// "12pt" becomes "12", and the rest must parse as a short, so fractional sizes throw.
		fontSize = fontSize.replaceAll("pt", "");
		// 폰트 색상
		String fontColor = (String)signInstance.get("fontColor");
		// 폰트 속성
		boolean fontBold = (Boolean)signInstance.get("fontBold");
		boolean fontItalic = (Boolean)signInstance.get("fontItalic");
		boolean fontUnderline = (Boolean)signInstance.get("fontUnderline");

		// 정렬
		HorizontalAlignmentMethod horizontalAlignmentMethod = inputSign.getHorizontalAlignmentMethod();
		VerticalAlignmentMethod verticalAlignmentMethod = inputSign.getVerticalAlignmentMethod();
		
		//메세지를 입력한 경우
		if(!guideMessage.equals("")){
			
			// Reached only for a non-empty guide message. An empty one returns null, and
			// guideMessage itself must not be null.
			TextInfo textInfo = new TextInfo(inputSign);
			
			// 텍스트 변경 
			textInfo.getOriginalTextInfo().setText(guideMessage);
			
			// 폰트스타일 처리 
			// 텍스트 색 
			int textFontKey = styleManager.forFont().getStyleKey(fontName, Short.parseShort(fontSize), fontBold, fontItalic, fontUnderline, false, ColorCreater.changergbStringtoColor(fontColor), LineStyle.None, 0, LineWidth.W075, false, LineStyle.None, 0, LineWidth.W075, false, config);
			// 텍스트 스타일 스타일 
			textInfo.getOriginalTextInfo().setFontStyleKey(textFontKey);
			// 텍스트 마진1 Text Margin
			int textMarginKey = styleManager.forTextMargin().getStyleKey(0,0,0,0,0);
			// 텍스트 마진스타일 
			textInfo.getOriginalTextInfo().setTextMarginStyleKey(textMarginKey);
			
			//텍스트 옵션 1
			int textOptionKey = styleManager.forTextOption().getStyleKey(horizontalAlignmentMethod, verticalAlignmentMethod, false, WordBreakingType.None, 0.0f, 0.0f, (short)0, "", AutoFontSizeMethod.None);
			// 텍스트 옵션1 스타일 
			textInfo.getOriginalTextInfo().setTextOptionStyleKey(textOptionKey);

			// 텍스트 옵션 2 , Tag 허용 
			int textTagKey = styleManager.forTextTag().getStyleKey(true, "B", "I", "U", "S", "C", "O", "R", "P", "D", "BR", "Font", "Size");
			// 텍스트 옵션2 스타일 
			textInfo.getOriginalTextInfo().setTextTagStyleKey(textTagKey);
			
			// 설정된 정보로 텍스트 상세 정보 설정
			textBuilder.buildTextSign(inputSign, textInfo);
			
			return textInfo;
		}
		else{
			return null;
		}
	}
	

	/**
	 * 개별 메모
	 * @param engine : 이미지 엔진
	 * @param memoInfo : 메모정보 json
	 */
	private static void processOneMemo(OnePassEngine engine, JSONObject memoInfo) {
		// 메모 타입
		String type = "memo";
		// Entries without a type are plain memos.
		if(memoInfo.get("type")!=null) {
			type = (String)memoInfo.get("type");
		}
		
		if(type.equals("memoSign")) {
			long tx = (Long)memoInfo.get("tx");
			long ty = (Long)memoInfo.get("ty");
			
			long width = (Long)memoInfo.get("width");
			long height = (Long)memoInfo.get("height");
			long marginRight = (Long)memoInfo.get("marginRight");
			
			// 서명일 경우 이미지 객체
			String signData = null;
			if(memoInfo.get("signData")!=null) {
				signData = (String)memoInfo.get("signData");
			}
			
			if(signData!=null) {
				// pixeltopoint
				Rectangle rect = new Rectangle();
				// Pixel values go to drawing units by 25.4/9.6, then the page margins are
				// subtracted. The width excludes marginRight.
				int paintX = (int)(tx * 2.6458333f) - getStylePage(engine).getLeftMargin(); //tx
				int paintY = (int)(ty * 2.6458333f) - getStylePage(engine).getTopMargin(); //ty
				int paintWidth = (int)((width-marginRight) * 2.6458333f);
				int paintHeight = (int)(height * 2.6458333f);
				
				rect.setBounds(paintX, paintY, paintWidth, paintHeight);
				if(engine instanceof EngineForPDFIText) {
					// 디코딩
					byte[] imageByte = Base64.decodeBase64(signData);
					
					// 이미지 그리기
					try {
						((EngineForPDFIText)engine).getImagePainter().drawImage(new Rect(rect), imageByte, null);
					} catch (NullPointerException npe) {
						// 이미지 처리 중 NullPointerException은 error 로그로 남긴다.
						ServiceLogger.getInstance().error(npe);
					}
				} else if(engine instanceof EngineForImage) {
					// 디코딩
					byte[] imageByte = Base64.decodeBase64(signData);
					
					// 디코딩한 byte를 스트림에 옮김
					java.io.InputStream imageInput = new ByteArrayInputStream(imageByte);
					java.awt.image.BufferedImage bufferedimage = null;
					
					// Bytes that ImageIO cannot decode leave bufferedimage null, and nothing is
					// drawn.
					try {
						// 스트림에서 이미지를 읽어옴.
						bufferedimage = javax.imageio.ImageIO.read(imageInput);
						
					} catch (IOException e) {
						ServiceLogger.getInstance().error(e);
					} finally {
						com.welnonor.server.common.utils.CommonUtils.closeObj(imageInput);
					}
					
					// 이미지 그리기
					if(bufferedimage!=null) {
						com.welnonor.clipreport.document.util.ImageData image = new com.welnonor.clipreport.document.util.ImageData(bufferedimage, (int)bufferedimage.getWidth(), (int)bufferedimage.getHeight(), "png");
						((EngineForImage)engine).setImageOption();
						((EngineForImage)engine).drawMemoBackground(new Rect(rect), image);
					}
				} 
			}
		}
		else {
			// 마우스 메모 처리 
			processNoneSignMemo(engine, memoInfo);
		}
	}
	
	/**
	 * 개별 메모
	 * @param engine : 이미지 엔진
	 * @param memoInfo : 메모정보 json
	 */
	private static void processNoneSignMemo(OnePassEngine engine, JSONObject memoInfo) {
		// 메모 배열에서 개별 메모
		// 메모 배경 처리용 
		// 이동 정보 X
		long tx = (Long)memoInfo.get("tx");
		// 이동 정보 Y
		long ty = (Long)memoInfo.get("ty");
		// 넓이
		long width = (Long)memoInfo.get("width");
		// 높이
		long height = (Long)memoInfo.get("height");
		// 텍스트
		String text = (String)memoInfo.get("text");
		// 폰트 크기 자동 감소 여부
		boolean isReduceFontSize = (Boolean)memoInfo.get("isReduceFontSize");
		// 곡률
		long radius = (Long)memoInfo.get("radius");
		
		// 화살표 정보
		// left, right, top, bottom, none
		String pointerSide = (String)memoInfo.get("pointerSide");
		// 세로 정렬 
		// top, bottom, middle
		String verticalAlign = (String)memoInfo.get("verticalAlign");
		// 가로 정렬
		// left, right, center
		String horizontalAlign = (String)memoInfo.get("horizontalAlign");
		// 오른쪽 여백
		long marginRight = (Long)memoInfo.get("marginRight");
		// 포인터 사이즈
		long maxPointerSize = (Long)memoInfo.get("maxPointerSize");
		// 텍스트 여백
		long textDivMargin = (Long)memoInfo.get("textDivMargin");
		
		// 폰트 정보 
		String fontName = (String)memoInfo.get("fontName");
		long fontSize = (Long)memoInfo.get("fontSize");
		boolean fontBold = (Boolean)memoInfo.get("fontBold");
		long fontColorR = (Long)memoInfo.get("fontColorR");
		long fontColorG = (Long)memoInfo.get("fontColorG");
		long fontColorB = (Long)memoInfo.get("fontColorB");
		
		// 배경색 
		long backgroundColorR = (Long)memoInfo.get("backgroundColorR");
		long backgroundColorG = (Long)memoInfo.get("backgroundColorG");
		long backgroundColorB = (Long)memoInfo.get("backgroundColorB");
		
		// 텍스트박스 영역 그리기 처리 
		// pixeltopoint (우측 마진 포함)
		java.awt.Rectangle rect = new java.awt.Rectangle();
		int paintX = (int)(tx * 2.6458333f) - getStylePage(engine).getLeftMargin(); //tx
		int paintY = (int)(ty * 2.6458333f) - getStylePage(engine).getTopMargin(); //ty
		int paintWidth = (int)((width-marginRight) * 2.6458333f);
		int paintHeight = (int)(height * 2.6458333f);
		
		// 값 설정 
		rect.setBounds(paintX, paintY, paintWidth, paintHeight);
		
		
		// In the image branch the brush must be set before fillShape, which fills with it.
		if(engine instanceof EngineForPDFIText) {
			// Memo text box background
			
			getShapePainter((EngineForPDFIText)engine).memoFillRect(rect, new java.awt.Color((int)backgroundColorR, (int)backgroundColorG, (int)backgroundColorB), (int)radius);
			
		} else if(engine instanceof EngineForImage) {
			// Back Color
			getShapePainter((EngineForImage)engine).setBrush(BackStyleType.Normal, new java.awt.Color((int)backgroundColorR, (int)backgroundColorG, (int)backgroundColorB).getRGB(), FillStyle.None, 0, GradientType.None, 0, 0);
			// Memo text box background
			getShapePainter((EngineForImage)engine).fillShape(ShapeType.RoundRectangle, (int)radius , rect);
		} 
		
		// A left/right pointer is one fifth of the height, so height 100 gives 20. Once half of it
		// reaches maxPointerSize, the size becomes twice the max, so a max of 8 gives 16.
		int pointSize  = 0;
		// 포인터 그리기 
		if(!"none".equals(pointerSide)) {
			int pointX = 0;
			int pointY = 0;
			
			// x좌표
			int[] x = new int[3];
			// y좌표
			int[] y = new int[3];
			// 좌우 
			if("left".equals(pointerSide) || "right".equals(pointerSide)) {
				
				// 포인터 좌표 계산 
				pointSize = (int)(height/5); 
				// 포인터 최대 사이즈를 제한한다. 
				pointSize = (pointSize/2 < (int)maxPointerSize) ? pointSize : (int)(maxPointerSize*2); 
				
				/** left 포인터 **/
				if("left".equals(pointerSide)) { 
					// The apex sits half a pointer left of tx, and the base lies on the box edge,
					// centred on the box height. The +2 below pulls the base 2 units inside the
					// box.
					pointX = (int)tx - pointSize/2;
					pointY = (int)(ty + height/2 - pointSize/2);
					
					// 위쪽 좌표 계산 
					x[0] = (int)((pointX + pointSize/2) * 2.6458333f) - getStylePage(engine).getLeftMargin() + 2;
					y[0] = (int)(pointY * 2.6458333f) - getStylePage(engine).getTopMargin();
					
					// 제일 왼쪽 좌표 계산 
					x[1] = (int)(pointX * 2.6458333f) - getStylePage(engine).getLeftMargin() + 2;
					y[1] = (int)((pointY + pointSize/2) * 2.6458333f) - getStylePage(engine).getTopMargin();
					
					// 아래쪽 좌표 계산
					x[2] = (int)((pointX + pointSize/2) * 2.6458333f) - getStylePage(engine).getLeftMargin() + 2;
					y[2] = (int)((pointY + pointSize) * 2.6458333f) - getStylePage(engine).getTopMargin();
					
					// Polygon  그리기
					fillPolygon(engine, x, y, rect);
				}
				else {
					// The base lies on the right box edge at tx + width - marginRight, and the -2
					// below pulls it 2 units inside.
					pointX = (int)(tx + width - marginRight);
					pointY = (int)(ty + height/2 - pointSize/2);
					
					// 위쪽 좌표 계산 
					x[0] = (int)(pointX * 2.6458333f) - getStylePage(engine).getLeftMargin() - 2;
					y[0] = (int)(pointY * 2.6458333f) - getStylePage(engine).getTopMargin();
					
					// 제일 오른쪽 좌표 계산 
					x[1] = (int)((pointX + pointSize/2) * 2.6458333f) - getStylePage(engine).getLeftMargin() - 2;
					y[1] = (int)((pointY + pointSize/2) * 2.6458333f) - getStylePage(engine).getTopMargin();
					
					// 아래쪽 좌표 계산
					x[2] = (int)(pointX * 2.6458333f) - getStylePage(engine).getLeftMargin() - 2;
					y[2] = (int)((pointY + pointSize) * 2.6458333f) - getStylePage(engine).getTopMargin();
					// Polygon  그리기
					fillPolygon(engine, x, y, rect);
				}
			}
			// 상하 
			else {
				// 포인터 좌표 계산 
				pointSize = (int)(width-marginRight)/5; 
				// 포인터 최대 사이즈를 제한한다. 
				pointSize = (pointSize/2 < (int)maxPointerSize) ? pointSize : (int)(maxPointerSize*2); 
				/** top 포인터 **/
				if("top".equals(pointerSide)) {
					// A top/bottom pointer uses the width without marginRight: width 200 with
					// margin 20 gives 36.
					pointX = (int)(tx + (width-marginRight)/2 - pointSize/2);
					pointY = (int)(ty - pointSize/2);
					// 제일 왼쪽 좌표 계산 
					x[0] = (int)(pointX * 2.6458333f) - getStylePage(engine).getLeftMargin();
					// The +2 moves the base 2 units down into the box.
					y[0] = (int)((pointY + pointSize/2) * 2.6458333f) - getStylePage(engine).getTopMargin() + 2;
					
					// 제일 위의 좌표 계산 
					x[1] = (int)((pointX + pointSize/2) * 2.6458333f) - getStylePage(engine).getLeftMargin();
					y[1] = (int)(pointY * 2.6458333f) - getStylePage(engine).getTopMargin() + 2;
					
					// 제일 우측의 좌표 계산
					x[2] = (int)((pointX + pointSize) * 2.6458333f) - getStylePage(engine).getLeftMargin();
					y[2] = (int)((pointY + pointSize/2) * 2.6458333f) - getStylePage(engine).getTopMargin() + 2;
					
					fillPolygon(engine, x, y, rect);
				}
				/** bottom 포인터 **/
				else {
					pointX = (int)(tx + (width-marginRight)/2 - pointSize/2);
					pointY = (int)(ty + height);
					// 제일 왼쪽 좌표 계산 
					x[0] = (int)(pointX * 2.6458333f) - getStylePage(engine).getLeftMargin();
					// The -2 moves the base 2 units up into the box.
					y[0] = (int)(pointY * 2.6458333f) - getStylePage(engine).getTopMargin() - 2;
					
					// 제일 밑의 좌표 계산 
					x[1] = (int)((pointX + pointSize/2) * 2.6458333f) - getStylePage(engine).getLeftMargin();
					y[1] = (int)((pointY + pointSize/2) * 2.6458333f) - getStylePage(engine).getTopMargin() - 2;
					
					// 제일 우측의 좌표 계산
					x[2] = (int)((pointX + pointSize) * 2.6458333f) - getStylePage(engine).getLeftMargin();
					y[2] = (int)(pointY * 2.6458333f) - getStylePage(engine).getTopMargin() - 2;
					
					fillPolygon(engine, x, y, rect);
				}
			}
		}
		
		// 메모 텍스트 처리를 위한 설정 
		DocumentInput input = new DocumentInput();
		// X, Y 좌표 설정
		java.awt.Rectangle textRect = new java.awt.Rectangle(); // Memo text area
		// pixeltopoint(우측 마진 포함)
		int textX = (int)((tx +textDivMargin) *  2.6458333f) - getStylePage(engine).getLeftMargin() ; 
		// The text area is inset by textDivMargin on every side and stays clear of marginRight.
		int textY = (int)((ty+textDivMargin) *  2.6458333f) - getStylePage(engine).getTopMargin(); 
		int textWidth =  (int)( (width - marginRight - (textDivMargin * 2)) *  2.6458333f);
		int textHeight =  (int)( (height - (textDivMargin * 2)) *  2.6458333f);
		textRect.setBounds(textX, textY , textWidth, textHeight);
		
		
		// Font 
		int fontKey = engine.document.getStyleManager().forFont().getStyleKey(fontName, (short)fontSize, fontBold, false, false, false, new java.awt.Color((int)fontColorB, (int)fontColorG, (int)fontColorR).getRGB(), LineStyle.None, 0, LineWidth.None, true, LineStyle.None, 0, LineWidth.None, true, engine.config);
		
		// 세로 정렬 세팅
		short verticalAlignMethod = 0;
		// 0/1/2 stand for top/middle/bottom here, and any other value falls back to top.
		if("middle".equals(verticalAlign)) {
			verticalAlignMethod = 1;
		}
		else if("bottom".equals(verticalAlign)) {
			verticalAlignMethod = 2;
		}
		
		// 가로정렬 세팅 
		short horizontalAlignMethod = 0;
		// 0/1/2 stand for left/center/right here, and any other value falls back to left.
		if("center".equals(horizontalAlign)) {
			horizontalAlignMethod = 1;
		}
		else if("right".equals(horizontalAlign)) {
			horizontalAlignMethod = 2;
		}
		
		// Text option
		int textOptionKey = engine.document.getStyleManager().forTextOption().getStyleKey(HorizontalAlignmentMethod.valueOf(horizontalAlignMethod), VerticalAlignmentMethod.valueOf(verticalAlignMethod), true, WordBreakingType.None, 0.0f, 0.0f, (short)0, "", (isReduceFontSize?AutoFontSizeMethod.OnlyLess:AutoFontSizeMethod.None));
		
		text = ExportUtils.replaceInputString(text);
		
		// 텍스트 정보 생성
		input.getTextInfo().setOriginalText(text);
		input.getTextInfo().setText(text);
		// 텍스트 스타일 적용 
		input.getTextInfo().setFontStyleKey(fontKey);
		input.getTextInfo().setTextOptionStyleKey(textOptionKey);
		// 텍스트 그리기 
		Rect inTextRect =  new Rect(textRect);
		// The rect must be set before buildTextInput lays the text out.
		input.setRect(inTextRect);
		// 텍스트 전처리 
		engine.getTextBuilder().buildTextInput(input);
		// 텍스트 그리기 
		processPaintDocumentTextBox(engine, input, inTextRect);
	}

	private static void processPointerSide() {
	}

	private static ShapePainter getShapePainter(EngineForPDFIText engine) {
		return engine.getShapePainter();
	}

	private static com.welnonor.clipreport.paint.ShapePainter getShapePainter(EngineForImage engine) {
		return engine.getImagePainter().getPainter().getShapePainter();
	}
	
	/**
	 * 삼각형 Polygon 채우기
	 * @param engine : 엔진
	 * @param x : x좌표
	 * @param y : y좌표
	 * @param rect : 좌표
	 */
	private static void fillPolygon(OnePassEngine engine, int[] x, int[] y, java.awt.Rectangle rect) {
		if(engine instanceof EngineForPDFIText) {
			getShapePainter((EngineForPDFIText)engine).fillPolygon(x, y);
		} else if(engine instanceof EngineForImage) {
			getShapePainter((EngineForImage)engine).fillPolygon(x, y, 3, rect);
		}
	}
	
	/**
	 * 옵션 받기
	 */
	private static Option getOption(OnePassEngine engine) {
		if(engine instanceof EngineForPDFIText) {
			return ((EngineForPDFIText)engine).getOption();
		}
		else if(engine instanceof EngineForImage) {
			return ((EngineForImage)engine).getOption();
		}
		// Other engines get null. Every public entry returns early for them before this is
		// reached.
		return null;
	}
	
	/**
	 * InputAble def의 타입 전처리  
	 * @param engine : 엔진 
	 * @param input 
	 * @return DocumentInstance : 입력 항목의 인스턴스 
	 */
	private static DocumentInstance preProcessingInputAble(OnePassEngine engine, InputAble input) {
		// PDF및 이미지 엔진만 지원 
		if(engine instanceof EngineForPDFIText == false && engine instanceof EngineForImage == false) return null;
		
		DocumentInstance inputInstance = engine.document.getDocStorage().getInstance(input.getPrimaryName());
		if(inputInstance==null) return null;
		return inputInstance;
	}

	
	/**
	 * InputAble def의 타입 전처리 및 보이기 여부 확인  
	 * @param engine : 엔진 
	 * @param input 
	 * @return DocumentInstance : 보이는 입력 항목의 인스턴스, 아니면 null 
	 */
	private static DocumentInstance preProcessingInputAbleAndVisibleCheck(
			OnePassEngine engine, InputAble input) {
		DocumentInstance inputInstance = preProcessingInputAble(engine, input);
		if(inputInstance==null) return null;
		Object isVisible = inputInstance.get("visible");
		// A missing "visible" value hides the control, the same as false.
		if(isVisible==null) return null;
		if((Boolean)isVisible) return inputInstance;
		else return null;
	}

	
	/**
	 * InputAble 바깥 가이드 배경 그리기  
	 * @param engine : 엔진 
	 * @param input 
	 * @param area : 그려지는  영역 
	 * @param objBGColor : 배경색 문자열 값 
	 */
	private static void processInputAbleOutterGuideBG(OnePassEngine engine, InputAble input, Rect area, Object objBGColor) {
		// 배경 객체
		StyleBackground backgroundStyle = engine.getBackgroundStyle(input.getBackgroundStyleKey());
		// 동적 배경 색 값이 들어온경우 
		if(objBGColor!=null) {
			// A dynamic color that fails to parse draws nothing and does not fall back to the
			// static style.
			CSSColor cssColor = CSSColor.parseRGB((String)objBGColor);
			if(cssColor!=null) {
				if(engine instanceof EngineForPDFIText) {
					getShapePainter((EngineForPDFIText)engine).outterGuideBGColor(area, cssColor.getColorRGB(), cssColor.getAlpha());
				}
				else if(engine instanceof EngineForImage) {
					getShapePainter((EngineForImage)engine).outterGuideBGColor(area, cssColor.getColorRGB(), cssColor.getAlpha());
				}
			}
		}
		// 정적 배경 색을 처리하는 부분 
		else {
			// 바깥쪽 가이드
			if(backgroundStyle.getBackStyle().getValue()!=1) {
				// Back style value 1 draws no guide background. The transparency rate is a
				// percentage, so 30 becomes 0.3.
				if(engine instanceof EngineForPDFIText) {
					getShapePainter((EngineForPDFIText)engine).outterGuideBGColor(area, ColorCreater.toRGB(backgroundStyle.getBackColor()), input.getTransparencyRate()/100.0);
				}
				else if(engine instanceof EngineForImage) {
					getShapePainter((EngineForImage)engine).outterGuideBGColor(area, new Color(backgroundStyle.getBackColor()), input.getTransparencyRate()/100.0);
				}
			}
		}
	}
	
	/**
	 * 텍스트 그리기  
	 * @param engine : 엔진 
	 * @param textInfo 
	 * @param area : 그려지는 영역 
	 */
	private static void processPaintDocumentTextBox(OnePassEngine engine, TextInfo textInfo, Rect area) {
		if(engine instanceof EngineForPDFIText) {
			((EngineForPDFIText)engine).getTextPainter().paint(area, textInfo, new DocumentWebLinkInfo());
		}
		else if(engine instanceof EngineForImage) {
			((EngineForImage)engine).drawText(area, textInfo);
		}
	}
	
	/**
	 * DocumentTextBox 텍스트 그리기  
	 * @param engine : 엔진 
	 * @param box 
	 * @param area : 그려지는 영역 
	 */
	private static void processPaintDocumentTextBox(OnePassEngine engine, DocumentTextBox box, Rect area) {
		// The image engine draws at box.getRectInPage() and ignores area. Only the PDF branch uses
		// area.
		if(engine instanceof EngineForPDFIText) {
			((EngineForPDFIText)engine).getTextPainter().paint(area, box.getDetailTextInfo(), new DocumentWebLinkInfo());
		}
		else if(engine instanceof EngineForImage) {
			((EngineForImage)engine).drawText(box.getRectInPage() , box.getDetailTextInfo());
		}
	}
	
	/**
	 * Rect좌표 변환기
	 */
	private static CoordinateConverter getConverter(EngineForPDFIText engine) {
		return engine.getCoordinateConverter();
	}
	
	/**
	 * 페이지 스타일 받기 
	 * @param engine : 엔진
	 * @return StylePage : 페이지 스타일 
	 */
	private static StylePage getStylePage(OnePassEngine engine) {
		return engine.document.getStyleManager().forPage().getStyle(engine.currentPage.getPageStyleKey());
	}
	
	
	/** 
	 * 바코드 문자열 분할 처리하는 곳
	 * 
	 * @param divideLength
	 * @param imageString
	 * @param reportKey				
	 * @param pageNum
	 * @param installUrl
	 * @return 분할된 바코드 문자열 배열
	 */
	private static String[] divideBarcodeString(int divideLength, String imageString, String reportKey, int pageNum, String installUrl){
		
		// 최대 1200바이트로 분할 
		if( divideLength > 1200){
			// No chunk is longer than 1200 characters, whatever length the caller computed. The
			// caller passes a length of at least 1 and a non-empty string.
			divideLength =  1200;
		}
		
		// Ceiling division: a partial remainder adds one more chunk. The length is then evened
		// out. With 2500 characters and the 1200 cap this gives 3 chunks and (2500+3)/3 = 834, so
		// the chunks are 834, 834 and a last one of 832.
		int divideCount = imageString.length() / divideLength;
		
		if(imageString.length() % divideLength > 0){
			divideCount += 1;
		}
		// 평균 문자열 길이 계산 
		divideLength = (imageString.length() + divideCount) / divideCount;
		
		String[] barCodeStringArray = new String[divideCount];
		
		// 설치주소?|type^2|key^리포트키|page^1|
		String keyPage = installUrl + "?|type^2|key^" + reportKey +"|"+ "page^" +pageNum +"|";
		
		// Each chunk is prefixed with the install URL, type 2, the report key and the 1-based page
		// number, then "index/count|", before its data.
		for(int i=0; i<divideCount; i++){
			
			// 분할번호/분할개수|분할 문자열
			String divideString = null;
			// The last chunk takes everything from divideLength*i to the end of the string, not a
			// fixed length.
			if( i == divideCount -1 ){
				divideString = keyPage + (i+1) +"/"+divideCount+"|"+ imageString.substring(divideLength*i, divideLength*i + (imageString.length() - (divideLength*i)) );			
			}else{
				divideString = keyPage + (i+1) +"/"+divideCount+"|"+ imageString.substring(divideLength*i, divideLength*i + divideLength );
			}
			
			barCodeStringArray[i] = divideString;
		}
		
		return barCodeStringArray;
	}
	
	private static String createSHA256Hash(String str){

		String SHA = "";

		try{
			MessageDigest sh = MessageDigest.getInstance("SHA-256");

			try {
				sh.update(str.getBytes("UTF-8"));
			} catch (UnsupportedEncodingException e) {
				ServiceLogger.getInstance().error(e);
			}

			byte byteData[] = sh.digest();

			StringBuffer sb = new StringBuffer();
			for(int i=0 ; i< byteData.length ; i++){
				// Adding 0x100 forces three hex digits, so substring(1) keeps a leading zero: 0x0A
				// becomes "10a", then "0a".
				sb.append(Integer.toString((byteData[i] & 0xff) + 0x100, 16).substring(1));
			}

			SHA = sb.toString();
		} catch (NoSuchAlgorithmException e) {
			ServiceLogger.getInstance().error(e);
			// Returns null when SHA-256 is unavailable. If UTF-8 is unsupported, the digest is
			// taken over no bytes.
			SHA = null;
		}

		return SHA;
	}
}
