/*
 * Turns the controls of a report page into cells, borders, text, images and hyperlinks of an Excel
 * sheet, as the one-pass stage driven by a TwoPassEngine. The engine calls processCurrentPage when
 * a page starts and then one process method per subsection or control. Each method checks the
 * control, looks up its line and background styles in the engine's style manager, and hands
 * rectangles and styles to a SheetSetter. Tables and crosstabs go to setters that wrap that same
 * SheetSetter, so all output lands in one sheet state. Input-type controls first read their
 * current values from the document's instance storage, keyed by primary name. clear flushes the
 * cell styles gathered so far.
 */
package com.welnonor.clipreport.export.engine.excelx.core.cellsetter;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.LinkType;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.control.DocumentButton;
import com.welnonor.clipreport.document.control.DocumentCalendar;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.DocumentInput;
import com.welnonor.clipreport.document.control.DocumentInputCheckbox;
import com.welnonor.clipreport.document.control.DocumentInputImage;
import com.welnonor.clipreport.document.control.DocumentInputSelectBox;
import com.welnonor.clipreport.document.control.DocumentInputSign;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.DocumentLine;
import com.welnonor.clipreport.document.control.DocumentShape;
import com.welnonor.clipreport.document.control.DocumentSign;
import com.welnonor.clipreport.document.control.DocumentTextBox;
import com.welnonor.clipreport.document.control.chart.DocumentChartControl;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.expand.DocumentMarkAnyVoiceEye;
import com.welnonor.clipreport.document.control.expand.DocumentVoiceEye;
import com.welnonor.clipreport.document.control.report.DocumentReportControlSubSection;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.instance.DocumentInstance;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.export.engine.common.BarcodeImageMaker;
import com.welnonor.clipreport.export.engine.common.CalendarManager;
import com.welnonor.clipreport.export.engine.common.ChartImageMaker;
import com.welnonor.clipreport.export.engine.common.CheckboxImageMaker;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.common.MarkAnyVoiceMaker;
import com.welnonor.clipreport.export.engine.common.PageFieldValueSetter;
import com.welnonor.clipreport.export.engine.common.SelectBoxManager;
import com.welnonor.clipreport.export.engine.common.VoiceEyeMaker;
import com.welnonor.clipreport.export.engine.excelx.file.SheetSetter;
import com.welnonor.clipreport.export.engine.excelx.file.SheetSetterCrosstab;
import com.welnonor.clipreport.export.engine.excelx.file.SheetSetterTable;
import com.welnonor.clipreport.export.engine.excelx.towpass.OnePassProcessor;
import com.welnonor.clipreport.export.engine.excelx.towpass.TwoPassEngine;
import com.welnonor.clipreport.export.engine.excelx.util.RowColArranger;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.ExcelXFile;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.common.SheetInfo;
import com.welnonor.clipreport.export.option.ExcelXOption;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.apache.commons.lang.StringEscapeUtils;
import com.welnonor.org.json.simple.JSONArray;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

/**
 * [ 클래스명 ] CellSetter <br/>
 * [ 주요기능 ] 1pass 엔진 클래스<br/>
 */
public class CellSetter extends OnePassProcessor {
	/**
	 * Receives every write for the current sheet; tableSetter and crosstabSetter are built around
	 * this same instance, so their output shares its cell and style state.
	 */
	protected SheetSetter sheetSetter;
	/**
	 * Image list of the page being exported, replaced in processCurrentPage and read by label
	 * images and tables.
	 */
	protected ImageList pageImageList;

	protected SheetSetterTable tableSetter;
	protected SheetSetterCrosstab crosstabSetter;

	/**
	 * Fills page field values into labels and table cells; it learns the document through
	 * setDocument and the page index through processCurrentPage.
	 */
	protected PageFieldValueSetter pageFieldValueSetter;


	public CellSetter(TwoPassEngine engine, ExcelXOption option) {
		super(engine);
		pageFieldValueSetter = new PageFieldValueSetter(engine.getEngineConfig());

		sheetSetter = new SheetSetter(option);

		tableSetter = new SheetSetterTable(sheetSetter);
		crosstabSetter = new SheetSetterCrosstab(sheetSetter);
	}
	
	/**
	 * With creating false, sheetSetter and tableSetter stay null; crosstabSetter is not built on
	 * either branch. A subclass using this constructor must assign the missing setters before the
	 * matching process methods run.
	 */
	protected CellSetter(TwoPassEngine engine, ExcelXOption option, boolean creating) {
		super(engine);
		pageFieldValueSetter = new PageFieldValueSetter(engine.getEngineConfig());

		if(creating){
			sheetSetter = new SheetSetter(option);
			tableSetter = new SheetSetterTable(sheetSetter);
		}
	}
	

	public void setDocument(Document document) {
		pageFieldValueSetter.setDocument(document);
	}

	/**
	 * Page state must be refreshed here before the page's controls are processed, since labels and
	 * tables rely on the current page index and image list.
	 */
	@Override
	protected void processCurrentPage() {
		pageFieldValueSetter.setPageIndex(pageIndex);
		pageImageList = engine.getCurrentPage().getImageList();
	}

	/**
	 * Subsections that fail the export check leave the sheet untouched; otherwise their background
	 * covers the whole subsection area.
	 */
	@Override
	protected void processSubSection(DocumentSubSection subSection) {
		if(!ExportChecker.canExport(subSection, engine.getStyleManager())){
			return;
		}

		// background
		StyleBackground sb = engine.getStyleManager().forBackground().getStyle(subSection.getBackgroundStyleKey());
		sheetSetter.setBackground(subSection.getArea(), sb);
	}

	/**
	 * A subsection inside a report control is positioned by its rectangle in the page rather than
	 * by its own area.
	 */
	@Override
	protected void processSubSectionInSubReport(DocumentReportControlSubSection subSection) {
		if(!ExportChecker.canExport(subSection, engine.getStyleManager())){
			return;
		}

		// background
		StyleBackground sb = engine.getStyleManager().forBackground().getStyle(subSection.getBackgroundStyleKey());
		sheetSetter.setBackground(subSection.getControlRectInPage(), sb);
	}

	@Override
	protected void processLine(DocumentLine line) {
		if(!ExportChecker.canExport(line, engine.getStyleManager())){
			return;
		}

		StyleLine sl = engine.getStyleManager().forLine().getStyle(line.getLineStyleKey());
		// A zero-height rectangle is drawn as a horizontal border and a zero-width one as a
		// vertical border. A line with both sides non-zero writes nothing, and a line with both
		// sides zero takes the horizontal branch because that test comes first.
		if(line.getRectInPage().getHeight() == 0){
			sheetSetter.setHorizontalLine(line.getRectInPage(), sl);
		} else if(line.getRectInPage().getWidth() == 0){
			sheetSetter.setVerticalLine(line.getRectInPage(), sl);
		}
	}


	@Override
	protected void processShape(DocumentShape shape) {
		if(!ExportChecker.canExport(shape, engine.getStyleManager())){
			return;
		}

		StyleLine sl = engine.getStyleManager().forLine().getStyle(shape.getOutterlineStyleKey());
		StyleBackground sb = engine.getStyleManager().forBackground().getStyle(shape.getBackgroundStyleKey());

		// Background is set before the outline, the same order used for labels, signs and input
		// images.
		sheetSetter.setBackground(shape.getRectInPage(), sb);
		sheetSetter.setOutterLine(shape.getRectInPage(), sl);
	}

	@Override
	protected void processLabel(DocumentLabel label) {
		if(!ExportChecker.canExport(label, engine.getStyleManager())){
			return;
		}

		StyleLine sl = engine.getStyleManager().forLine().getStyle(label.getOutterlineStyleKey());
		StyleBackground sb = engine.getStyleManager().forBackground().getStyle(label.getBackgroundStyleKey());

		// Page field values are filled in before setText so the sheet receives the resolved text.
		pageFieldValueSetter.set(label);

		sheetSetter.setBackground(label.getRectInPage(), sb);
		sheetSetter.setOutterLine(label.getRectInPage(), sl);
		sheetSetter.setText(label.getRectInPage(), label.getDetailTextInfo(), label.getTextInfo(), sb, engine.getStyleManager());
		
		processImage(label);
		processHyperlink(label);
	}

	private void processImage(DocumentLabel label){
		if(!ExportChecker.validImage(label, pageImageList)) {
			return;
		}

		// The document is passed along with the page image list, so the setter can resolve the
		// label's image from either.
		sheetSetter.addImage(getDocument(), label, pageImageList, label.getRectInPage());
	}

	private void processHyperlink(DocumentLabel label){
		// Only web links become sheet hyperlinks; every other link type is ignored.
		if(label.getWebLinkInfo().getType() == LinkType.Web){
			sheetSetter.setHyperlink(label.getRectInPage(), label.getWebLinkInfo().getLinkUrl());
		}
	}




	@Override
	protected void processTable(DocumentTable table) {
		// The table setter gets the same page image list and page field setter as labels, so its
		// cells are filled the same way.
		tableSetter.set(getDocument(), table, engine.getStyleManager(), pageImageList, pageFieldValueSetter, 0, true);
	}

	@Override
	protected void processCrosstab(DocumentCrosstab crosstab) {
		crosstabSetter.set(crosstab, engine.getStyleManager(), pageImageList, 0);
	}

	@Override
	protected void processBarcode(DocumentBarcode barcode) {
		// Barcodes, charts and checkboxes skip the export check and are only rejected when their
		// rectangle is empty; each is rendered to a BufferedImage and anchored at its rectangle in
		// the page.
		if(barcode.getRect().isEmpty()){
			return;
		}

		BufferedImage image = BarcodeImageMaker.createBarCodeImage(barcode, engine.getEngineConfig());
		sheetSetter.addImage(barcode.getRectInPage(), image);
	}

	@Override
	protected void processChart(EngineConfig config, DocumentChartControl chart) {
		if(chart.getRect().isEmpty()){
			return;
		}

		BufferedImage image = ChartImageMaker.createPNG(chart, engine.getStyleManager(), config);
		sheetSetter.addImage(chart.getRectInPage(), image);
	}

	@Override
	protected void processCheckbox(DocumentCheckbox checkbox) {
		if(checkbox.getRect().isEmpty()){
			return;
		}

		BufferedImage image = CheckboxImageMaker.createCheckboxImageWithOutterLine(checkbox, engine.getStyleManager());
		sheetSetter.addImage(checkbox.getRectInPage(), image);
	}

	@Override
	protected void processVoiceEye(DocumentVoiceEye voiceEye) {
		if (voiceEye.getRect().isEmpty()) {
			return;
		}

		BufferedImage image = null;

		// Both errors are printed and swallowed so the export goes on; when image creation fails,
		// image stays null when it reaches addImage.
		try { // 보이스 아이 관련 호출 시에만 체크하도록
			image = VoiceEyeMaker.createVoiceEyeImage(voiceEye, 1, 1);
		} catch (NoClassDefFoundError e) {// 문서의 컨트롤중에서 보이스 아이 사용한 문서가 없는데도 보이스아이 관련 라이브러리 로드하고자 하면 에러발생 관련 처리
			e.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		sheetSetter.addImage(voiceEye.getRectInPage(), image);
	}

	@Override
	protected void processMarkAnyVoice(DocumentMarkAnyVoiceEye voiceEye) {
		if (voiceEye.getRect().isEmpty()) {
			return;
		}

		BufferedImage image = null;

		try { // 보이스 아이 관련 호출 시에만 체크하도록
			image = MarkAnyVoiceMaker.createVoiceImage(voiceEye);
		} catch (NoClassDefFoundError e) {// 문서의 컨트롤중에서 보이스 아이 사용한 문서가 없는데도 보이스아이 관련 라이브러리 로드하고자 하면 에러발생 관련 처리
			e.printStackTrace();
		} catch (Exception e1) {
			e1.printStackTrace();
		}
		sheetSetter.addImage(voiceEye.getRectInPage(), image);
	}

	@Override
	protected void processSign(DocumentSign sign) {

		if(!ExportChecker.canExport(sign, engine.getStyleManager())){
			return;
		}

		// Signs follow the shape pattern and then place the sign's stored image over the same
		// rectangle.
		StyleLine sl = engine.getStyleManager().forLine().getStyle(sign.getOutterlineStyleKey());
		StyleBackground sb = engine.getStyleManager().forBackground().getStyle(sign.getBackgroundStyleKey());
		ImageData id = sign.getImage();

		sheetSetter.setBackground(sign.getRectInPage(), sb);
		sheetSetter.setOutterLine(sign.getRectInPage(), sl);
		sheetSetter.addImage(sign.getRectInPage(), id.getImage());
	}

	@Override
	public void clear(){
		// Styles gathered during processing are written to the sheet first and only then
		// discarded; swapping the two calls would lose them.
		sheetSetter.applyCellStyles();
		sheetSetter.clearCellStyles();
	}


	public void setExcelFile(ExcelXFile excelFile){
		sheetSetter.setExcelFile(excelFile);
	}

	public void setCurrentSheet(SheetInfo sheet){
		// the cached image IDs are relationship IDs of the previous sheet's drawing
		getDocument().clearLoopImageList();
		sheetSetter.setSheet(sheet);
	}

	public void setRowColArranger(RowColArranger rowcolArranger){
		sheetSetter.setRowcolArranger(rowcolArranger);
	}


	@Override
	protected void processInput(DocumentInput input) {
		// Every input control resolves its runtime values through this storage lookup and returns
		// early when checkInputInstance rejects the instance.
		DocumentInstance inputInstance = getDocument().getDocStorage().getInstance(input.getPrimaryName());

		if(!checkInputInstance(inputInstance)){
			return;
		}

		Object formatData = inputInstance.get("formatData");
		String value = inputInstance.getValue("value");

		// A non-empty formatData wins over the raw value, for example value "1000" with formatData
		// "1,000" prints "1,000".
		if(formatData != null && !("".equals((String) formatData))){
			value = inputInstance.getValue("formatData");
		}

		// Escape sequences are undone in two stages: the regex replacements below, then
		// unescapeJava for any Java escapes that remain.
		value = processReplaceString(value);
		value = StringEscapeUtils.unescapeJava(value);

		// The decoded text is written back into the control's text info before setText reads it.
		input.getTextInfo().setOriginalText(value);
		input.getTextInfo().setText(value);

		// Input text is drawn over a transparent background, so it does not paint over fills
		// already placed in those cells.
		int backStyleKey = engine.getStyleManager().forBackground().getStyleKey(BackStyleType.Transparent, 0);
		StyleBackground sb = engine.getStyleManager().forBackground().getStyle(backStyleKey);

		sheetSetter.setText(input.getRectInPage(), input.getDetailTextInfo(), input.getTextInfo(), sb, engine.getStyleManager());
	}

	/**
	 * Applies four replacements in order: backslash-slash becomes slash, a doubled backslash
	 * becomes one backslash, backslash-quote becomes a quote, and the literal sequences
	 * backslash-n or backslash-r-backslash-n become the platform line separator. The order
	 * matters: a backslash, backslash, quote input becomes backslash-quote after the second step
	 * and a plain quote after the third. The argument must not be null.
	 */
	private String processReplaceString(String str){
		return str.replaceAll("\\\\/","\\/").replaceAll("\\\\\\\\","\\\\").replaceAll("\\\\\"","\"").replaceAll("\\\\[n]|\\\\[r]\\\\[n]", System.getProperty("line.separator"));
	}
	
	@Override
	protected void processInputSign(DocumentInputSign inputSign) {
		DocumentInstance signInstance = getDocument().getDocStorage().getInstance(inputSign.getPrimaryName());

		if(!checkInputInstance(signInstance)){
			return;
		}

		// An image object stored on the instance takes priority; only without one is the Base64
		// "image" value decoded.
		Object o = signInstance.get("bufferedimage");
		BufferedImage signImg = null;

		if (o != null) { // bufferedImg 이미지가 있으면 그려주고 없으면 기존 이미지
			signImg = (BufferedImage) o;
		} else {
			String base64IamgeData = null;

			if(signInstance != null){
				base64IamgeData = signInstance.getValue("image");
			}

			// An empty string means no signature, so nothing is decoded or drawn.
			if (!"".equals(base64IamgeData)) { //이미지 없는 경우 적용하지 않는다.
				byte[] imageByte = Base64.decodeBase64(base64IamgeData);
				// base64의 이미지 byte로 BufferedImage 생성
				try {
					// If decoding fails, the exception is printed and signImg stays null, so the
					// check below skips the image.
					signImg = ImageIO.read(new ByteArrayInputStream(imageByte));
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		if (signImg != null) { //이미지 없는 경우 적용하지 않는다.
			sheetSetter.addImage(inputSign.getRectInPage(), signImg);
		}
	}

	
	@Override
	protected void processInputCheckbox(DocumentInputCheckbox inputCheckbox) {
		DocumentInstance inputInstance = getDocument().getDocStorage().getInstance(inputCheckbox.getPrimaryName());

		// The check mark and the caption are handled separately, so a checkbox with text still
		// gets its caption when the instance check fails.
		if(checkInputInstance(inputInstance)){
			drawVisibleInputCheckbox(inputInstance, inputCheckbox);
		}
		
		if(inputCheckbox.isUseText()){
			copyInputCheckBoxLabel(inputCheckbox);
		}
	}

	private void drawVisibleInputCheckbox(DocumentInstance inputInstance, DocumentInputCheckbox inputCheckbox){
		Rect checkRect = inputCheckbox.getCheckRect();

		// This overwrites the outline style key on the input control itself with a no-line style.
		inputCheckbox.setOutterlineStyleKey(engine.getStyleManager().forLine().getStyleKey(LineStyle.None, LineWidth.None, 0));

		String checked = inputInstance.getValue("checked");
		String imageType = inputInstance.getValue("imageType");
		String imagePath = "";
		// Only the value "true" selects a checked image; any other value leaves the path empty.
		if ("true".equals(checked)) {
			imagePath = getCheckedImagePath(imageType);
		}

		// A temporary checkbox covering only the check rectangle is built so the checkbox image
		// path in processCheckbox can draw it.
		DocumentCheckbox checkbox = new DocumentCheckbox();
		checkbox.setImageFilePath(imagePath);
		checkbox.setRect(checkRect);
		checkbox.setCheckValue(checked.contentEquals("true") ? true : false);
		
		processCheckbox(checkbox);
	}
	
	/**
	 * The type "check" uses the document's check image and any other type uses the radio image. In
	 * both cases the resolved path of loaded image data is preferred over the stored path.
	 */
	private String getCheckedImagePath(String imageType){
		String imagePath;

		if ("check".equals(imageType)) {
			if (getDocument().getCheckImageData() != null) {
				imagePath = getDocument().getCheckImageData().getRealImagePath();
			} else {
				imagePath = getDocument().getCheckImagePath();
			}
		} else {
			if (getDocument().getRadioImageData() != null) {
				imagePath = getDocument().getRadioImageData().getRealImagePath();
			} else {
				imagePath = getDocument().getRadioImagePath();
			}
		}
		return imagePath;
	}

	private void copyInputCheckBoxLabel(DocumentInputCheckbox inputCheckbox) {
		DocumentLabel label = new DocumentLabel();
		label.setParentSubSection(inputCheckbox.getParentSubSection());

		Rect checkRect = inputCheckbox.getCheckRect();
		Rect inputLabelRect = inputCheckbox.getRect();
		// The caption spans from the right edge of the check box to the right edge of the control.
		// For example, check rect right 30 and control rect (10,5,200,25) give a text rect of
		// (30,5,200,25).
		Rect textRect = new Rect(checkRect.right, inputLabelRect.top, inputLabelRect.right, inputLabelRect.bottom);
		label.setRect(textRect);

		// Detail text info is copied only when the checkbox object is also a DocumentTextBox.
		if (inputCheckbox instanceof DocumentTextBox) {
			label.setDetailTextInfo(inputCheckbox.getDetailTextInfo());
		}

		label.setOutterlineStyleKey(getNoneutterlineKey());
		label.setBackgroundStyleKey(getTransparentBackgroundKey());
		
		// Sending the synthetic label through processLabel reuses its export check, page fields,
		// text placement, image and hyperlink handling.
		processLabel(label);
	}

	private int getNoneutterlineKey() {
		return engine.getStyleManager().forLine().getStyleKey(LineStyle.None, LineWidth.None, 0);
	}

	private int getTransparentBackgroundKey() {
		return engine.getStyleManager().forBackground().getStyleKey(BackStyleType.Transparent, 16777215);
	}

	@Override
	protected void processButton(DocumentButton inputButton) {
		DocumentInstance inputInstance = getDocument().getDocStorage().getInstance(inputButton.getPrimaryName());
		
		if (!checkInputInstance(inputInstance)){
			return;
		}
		
		// Unlike processInput, the button label is passed through processReplaceString without the
		// unescapeJava step.
		String outStr = inputInstance.getValue("label");

		outStr = processReplaceString(outStr);
		inputButton.getTextInfo().setOriginalText(outStr);
		inputButton.getTextInfo().setText(outStr);
		
		int backStyleKey = engine.getStyleManager().forBackground().getStyleKey(BackStyleType.Transparent, 0);
		StyleBackground sb = engine.getStyleManager().forBackground().getStyle(backStyleKey);
		
		sheetSetter.setText(inputButton.getRectInPage(), inputButton.getDetailTextInfo(), inputButton.getTextInfo(), sb, engine.getStyleManager());
	}
	
	@Override
	protected void processInputSelectBox(DocumentInputSelectBox inputSelectBox) {
		DocumentInstance inputInstance = getDocument().getDocStorage().getInstance(inputSelectBox.getPrimaryName());

		if( !checkInputInstance(inputInstance)){
			return;
		}
		
		String outStr = "";
		String value = inputInstance.getValue("value");
		JSONArray options = (JSONArray) inputInstance.get("options");
		Object objLabel = inputInstance.get("label");

		// An explicit "label" on the instance wins; otherwise SelectBoxManager derives the label
		// from the current value and the options array.
		if (objLabel != null) {
			outStr = (String) objLabel;
		} else {
			outStr = SelectBoxManager.getLabel(value, options);
		}

		outStr = processReplaceString(outStr);
		inputSelectBox.getTextInfo().setOriginalText(outStr);
		inputSelectBox.getTextInfo().setText(outStr);

		int backStyleKey = engine.getStyleManager().forBackground().getStyleKey(BackStyleType.Transparent, 0);
		StyleBackground sb = engine.getStyleManager().forBackground().getStyle(backStyleKey);

		sheetSetter.setText(inputSelectBox.getRectInPage(), inputSelectBox.getDetailTextInfo(), inputSelectBox.getTextInfo(), sb, engine.getStyleManager());
	}

	@Override
	protected void processCalendar(DocumentCalendar calendar) {
		DocumentInstance inputInstance = getDocument().getDocStorage().getInstance(calendar.getPrimaryName());

		if(!checkInputInstance(inputInstance)){
			return;
		}

		String yearValue = inputInstance.getValue("yearValue");
		String monthValue = inputInstance.getValue("monthValue");
		String dayValue = inputInstance.getValue("dayValue");
		// displayType and formatType are stored as Long objects and narrowed to int for
		// CalendarManager.
		long displayType = (Long) inputInstance.get("displayType");
		long formatType = (Long) inputInstance.get("formatType");
		String controlID = (String) inputInstance.get("id");
		
		String value = CalendarManager.calculateDay(controlID, yearValue, monthValue, dayValue, (int)displayType, (int)formatType, true);

		TextInfo textInfo = calendar.getDetailTextInfo();
		// The computed date and the control's margin, option and font style keys go into the
		// original text info inside the detail text info, which setText reads below.
		textInfo.getOriginalTextInfo().setOriginalText(value);
		textInfo.getOriginalTextInfo().setText(value);
		textInfo.getOriginalTextInfo().setTextMarginStyleKey(calendar.getTextMarginStyleKey());
		textInfo.getOriginalTextInfo().setTextOptionStyleKey(calendar.getTextOptionStyleKey());
		textInfo.getOriginalTextInfo().setFontStyleKey(calendar.getFontStyleKey());
		
		int backStyleKey = engine.getStyleManager().forBackground().getStyleKey(BackStyleType.Transparent, 0);
		StyleBackground sb = engine.getStyleManager().forBackground().getStyle(backStyleKey);

		sheetSetter.setText(calendar.getRectInPage(), calendar.getDetailTextInfo(), calendar.getTextInfo(), sb, engine.getStyleManager());
	}

	@Override
	protected void processInputImage(DocumentInputImage inputImage) {
		DocumentInstance inputInstance = getDocument().getDocStorage().getInstance(inputImage.getPrimaryName());

		// Input images must pass both the instance check and the style-based export check. The
		// image itself comes from the control, not from the instance values.
		if (!checkInputInstance(inputInstance)) {
			return;
		}

		if (!ExportChecker.canExport(inputImage, engine.getStyleManager())) {
			return;
		}

		StyleLine sl = engine.getStyleManager().forLine().getStyle(inputImage.getOutterlineStyleKey());
		StyleBackground sb = engine.getStyleManager().forBackground().getStyle(inputImage.getBackgroundStyleKey());
		ImageData id = inputImage.getImage();

		sheetSetter.setBackground(inputImage.getRectInPage(), sb);
		sheetSetter.setOutterLine(inputImage.getRectInPage(), sl);
		sheetSetter.addImage(inputImage.getRectInPage(), id.getImage());
	}
}
