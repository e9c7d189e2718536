/*
 * Writes every page of a report into one sheet: the overridden hooks receive subsections and
 * controls, and turn each into backgrounds, lines, text or images through a shared SheetSetter.
 * Vertical positions move from page coordinates to sheet coordinates by the current main
 * subsection's order top minus its top in the page. Where the main subsection is not type 1, the
 * height of type 1 subsections already written on the page is added. Subsections of any type other
 * than 0, and the controls inside them, are written only when the option to repeat page sections
 * is on. The header height total is cleared after each page.
 */
package com.welnonor.clipreport.export.engine.excel.core.cellsetter;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentInput;
import com.welnonor.clipreport.document.control.DocumentInputSign;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.DocumentLine;
import com.welnonor.clipreport.document.control.DocumentShape;
import com.welnonor.clipreport.document.control.DocumentSign;
import com.welnonor.clipreport.document.control.chart.DocumentChartControl;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.expand.DocumentVoiceEye;
import com.welnonor.clipreport.document.control.report.DocumentReportControlSubSection;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.instance.DocumentInstance;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.export.engine.common.BarcodeImageMaker;
import com.welnonor.clipreport.export.engine.common.ChartImageMaker;
import com.welnonor.clipreport.export.engine.common.CheckboxImageMaker;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.common.VoiceEyeMaker;
import com.welnonor.clipreport.export.engine.excel.file.SheetSetter;
import com.welnonor.clipreport.export.engine.excel.file.SheetSetterCrosstab;
import com.welnonor.clipreport.export.engine.excel.file.SheetSetterTable;
import com.welnonor.clipreport.export.engine.excel.towpass.TwoPassEngine;
import com.welnonor.clipreport.export.option.ExcelOption;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.apache.commons.lang.StringEscapeUtils;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

/**
 * 실제 값을 셋팅하는 부분
 */
public class CellSetterForAllSection extends CellSetter {

	/**
	 * Kept only to read the repeat-page-section flag in exportableSubSection.
	 */
	private ExcelOption option;
	/**
	 * Running sum of the heights of type 1 subsections written on the current page, added to the
	 * offset of other content so it lands below them; two such subsections of 40 and 30 give 70.
	 */
	private int repeatedPageHeaderHeight;
	
	/**
	 * The table and crosstab setters are built around the same SheetSetter, so every control type
	 * writes through one sheet writer.
	 */
	public CellSetterForAllSection(TwoPassEngine engine, ExcelOption option) {
		super(engine, option, false);
		this.option = option;
		this.sheetSetter = new SheetSetter(option);
		this.tableSetter = new SheetSetterTable(sheetSetter);
		this.crosstabSetter = new SheetSetterCrosstab(sheetSetter);
	}

	@Override
	protected void processCurrentPage() {
		// The reset runs only after the superclass call returns, so any heights added during that
		// call stay in effect until then.
		super.processCurrentPage();
		//각 페이지 마다 해당 값은 0으로 되어야 함.
		repeatedPageHeaderHeight = 0;
	}

	@Override
	protected void processSubSection(DocumentSubSection subSection) {
		// The background needs both checks, but the height sum below needs only this one; with the
		// option off, type 1 subsections are neither drawn nor counted.
		if(exportableSubSection(subSection)){
			if(ExportChecker.canExport(subSection, engine.getStyleManager())){
				StyleBackground sb = engine.getStyleManager().forBackground().getStyle(subSection.getBackgroundStyleKey());
				sheetSetter.setBackground(getRectByOrderTop(subSection),sb);
			}
			/**
			 * pages have subsection page header
			 * if report has 5 pages, page header will be appeared at 5 times.
			 */
			if(subSection.getType() == 1){
				// Only type 1 heights accumulate, and each later non-type-1 subsection on the page
				// is pushed down by the total.
				repeatedPageHeaderHeight += subSection.getArea().getHeight();
			}
		}
	}

	// detail section (type 0) is always exported, page sections only when repeated
	private boolean exportableSubSection(DocumentSubSection subSection) {
		// Type 0 always passes; every other type depends on the option alone.
		if(option.isRepeatPageSectionWhenAllSectionInOneSheet() || subSection.getType() == 0){
			return true;
		}else{
			return false;
		}
	}

	private com.welnonor.clipreport.common.util.Rect getRectByOrderTop(DocumentSubSection subSection) {
		com.welnonor.clipreport.common.util.Rect area = new com.welnonor.clipreport.common.util.Rect(subSection.getArea());
		// Type 1 areas keep their page position unchanged, while other types are shifted into
		// sheet position.
		if(subSection.getType() != 1){
			//detail, footer has offset height
			area.offset(0, getSubSectionOffsetY());
		}
		return area;
	}

	/**
	 * 현재 메인 서브섹션의 페이지 내 위치를 시트 내 위치로 옮기기 위한 오프셋
	 * @return
	 */
	private int getSubSectionOffsetY() {
		// Example: orderTop 1200, topInPage 200 and 60 of header height give 1000 + 60 = 1060, so
		// a control at page y 250 lands at sheet y 1310.
		int offsetY = currentMainSubSection.getOrderTop() - currentMainSubSection.getTopInPage();
		// When the main subsection is itself type 1, the header total is not added, so headers are
		// not pushed below themselves.
		if(currentMainSubSection.getType() != 1){
			//detail, footer has offset height
			offsetY += repeatedPageHeaderHeight;
		}
		return offsetY;
	}

	@Override
	protected void processSubSectionInSubReport(DocumentReportControlSubSection subSection) {
		//check if report control is visible or not?
		if(ExportChecker.canExport(subSection, engine.getStyleManager())){
			StyleBackground sb = engine.getStyleManager().forBackground().getStyle(subSection.getBackgroundStyleKey());
			// A sub-report subsection is placed by its rect in the page and always gets the
			// offset, unlike the subsection overload above.
			sheetSetter.setBackground(getRectByOrderTop(subSection.getControlRectInPage()),sb);
		}
	}
	
	/**
	 * Overload for controls: the offset is always applied, and whether it includes header height
	 * depends on the current main subsection's type.
	 */
	private Rect getRectByOrderTop(Rect rectInPage){
		Rect area = new Rect(rectInPage);
		area.offset(0, getSubSectionOffsetY());
		return area;
	}
	
	@Override
	protected void processLine(DocumentLine line) {
		//check if line is visible or not?
		if(ExportChecker.canExport(line, engine.getStyleManager()) && exportableControl(line)){
			// Only a zero-height rect (horizontal) or zero-width rect (vertical) is drawn; a line
			// with both extents nonzero produces nothing.
			StyleLine sl = engine.getStyleManager().forLine().getStyle(line.getLineStyleKey());
			//check Vertical, Horizontal
			if(line.getRectInPage().getHeight() == 0){
				//Horizontal Line
				sheetSetter.setHorizontalLine(getRectByOrderTop(line.getRectInPage()),sl);
			}
			else if(line.getRectInPage().getWidth() == 0){
				sheetSetter.setVerticalLine(getRectByOrderTop(line.getRectInPage()),sl);
			}
		}
		
	}
	
	//컨트롤이 현재 페이지에서 출력 가능한지 체크
	private boolean exportableControl(DocumentControl control){
		// The control argument is not examined; the answer depends only on the current main
		// subsection, so every control inside a non-type-0 subsection is skipped when the option
		// is off.
		return exportableSubSection(currentMainSubSection);
	}

	@Override
	protected void processShape(DocumentShape shape) {
		//check if shape is visible or not?
		if(ExportChecker.canExport(shape, engine.getStyleManager()) && exportableControl(shape)){
			StyleLine sl = engine.getStyleManager().forLine().getStyle(shape.getOutterlineStyleKey());
			
			StyleBackground sb = engine.getStyleManager().forBackground().getStyle(shape.getBackgroundStyleKey());
			com.welnonor.clipreport.common.util.Rect area = getRectByOrderTop(shape.getRectInPage());
			
			// Background is set before the outline for the same area.
			sheetSetter.setBackground(area,sb);
			sheetSetter.setOutterLine(area,sl);
		}
	}

	/**
	 * add image when it is contained.
	 */
	@Override
	protected void processLabel(DocumentLabel label) {
		//check if label is visible or not?
		if(ExportChecker.canExport(label, engine.getStyleManager()) && exportableControl(label)){
			StyleLine sl = engine.getStyleManager().forLine().getStyle(label.getOutterlineStyleKey());
			StyleBackground sb = engine.getStyleManager().forBackground().getStyle(label.getBackgroundStyleKey());
			com.welnonor.clipreport.common.util.Rect area = getRectByOrderTop(label.getRectInPage());
			// Page field values are set on the label before its text is written.
			pageFieldValueSetter.set(label);
			
			sheetSetter.setBackground(area, sb);
			sheetSetter.setOutterLine(area, sl);
			sheetSetter.setText(area, label.getDetailTextInfo(), label.getTextInfo(), sb, engine.getStyleManager());
			// The image is added after text, and only when validImage accepts the label against
			// the page's image list.
			if(ExportChecker.validImage(label, pageImageList)){
				sheetSetter.addImage(engine.getDocument(), label, pageImageList, area);
			}
		}
	}

	@Override
	protected void processInput(DocumentInput input) {
		//the reading value of data is similar to label
		//visible이 true로 되어있는지 체크	
		
		DocumentInstance inputInstance = getDocument().getDocStorage().getInstance(input.getPrimaryName());
		// Visibility comes from the document instance's "visible" entry instead of ExportChecker;
		// a missing entry counts as hidden.
		Object isVisible = inputInstance.get("visible");
		if(isVisible != null && (boolean)isVisible && exportableControl(input)){
			Object formatData = inputInstance.get("formatData");
			String value = inputInstance.getValue("value");
			
			//value값 대신 formatData값을 보여지게 처리
			if(formatData != null && !"".equals((String)formatData)){
				value = inputInstance.getValue("formatData");
			}
			//replace \" -> " 가 가장 중요하다
			value = value.replaceAll("\\\\/", "\\/")
					.replaceAll("\\\\\\\\","\\\\")
					.replaceAll("\\\\\"","\"")
					.replaceAll("\\\\[n]|\\\\[r]\\\\[n]",System.getProperty("line.separator"));
			// The replaceAll chain before this turns \/ into /, a doubled backslash into one, \"
			// into a quote and a literal \n or \r\n into the platform line separator; unescapeJava
			// then resolves any escapes left. Example: a\"b\nc becomes a"b, a line break, then c.
			value = StringEscapeUtils.unescapeJava(value);
			// Original and displayed text both receive the cleaned value, so the sheet shows the
			// instance value rather than the design text.
			input.getTextInfo().setOriginalText(value);
			input.getTextInfo().setText(value);
			com.welnonor.clipreport.common.util.Rect area = getRectByOrderTop(input.getRectInPage());
			// A transparent background key is looked up so the input gets no fill, and no outline
			// is drawn for inputs.
			int backStyleKey = engine.getStyleManager().forBackground().getStyleKey(BackStyleType.Transparent,0);
			StyleBackground sb = engine.getStyleManager().forBackground().getStyle(backStyleKey);
		
			sheetSetter.setText(area, input.getDetailTextInfo(), input.getTextInfo(), sb, engine.getStyleManager());
		}
	}

	@Override
	protected void processInputSign(DocumentInputSign inputSign) {
		
		DocumentInstance signInstance = getDocument().getDocStorage().getInstance(inputSign.getPrimaryName());
		Object isVisible = signInstance.get("visible");
		if(isVisible != null && (boolean)isVisible && exportableControl(inputSign)){
			// A ready BufferedImage stored under "bufferedimage" is used first; only without it is
			// the Base64 "image" entry decoded.
			Object o = signInstance.get("bufferedimage");
			BufferedImage signImg = null;
			if(o != null){
				signImg = (BufferedImage)o;
			}if(o == null){
				//인풋사인 도장, ｓignInstance가 아닐 경우  문제가 발생한다.	
				String base64IamgeData = null;
				if(signInstance != null){
					base64IamgeData = signInstance.getValue("image");
				}
				if(!"".equals(base64IamgeData)){ 
					byte[] imageByte = Base64.decodeBase64(base64IamgeData);
					try {
						// A read failure is printed and leaves signImg null; ImageIO.read also
						// returns null when no reader recognises the bytes, and in both cases no
						// image is added.
						signImg = ImageIO.read(new ByteArrayInputStream(imageByte));
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			
			
			com.welnonor.clipreport.common.util.Rect area = getRectByOrderTop(inputSign.getRectInPage());
			
			if (signImg != null) {
				sheetSetter.addImage(area, signImg);
			}
		}
	}

	/**
	 * Visibility and exportability are left to tableSetter, which receives the sheet offset and
	 * the exportable flag instead of the call being skipped here.
	 */
	@Override
	protected void processTable(DocumentTable table) {
		//check if table is visible or not?
		tableSetter.set(engine.getDocument(), table,engine.getStyleManager(), pageImageList, pageFieldValueSetter, getSubSectionOffsetY(), exportableControl(table));
	}

	@Override
	protected void processCrosstab(DocumentCrosstab crosstab) {
		if(exportableControl(crosstab)){
			// The crosstab setter receives the sheet offset and applies it to its own cells.
			crosstabSetter.set(crosstab, engine.getStyleManager(), pageImageList, getSubSectionOffsetY());
		}
	}

	@Override
	protected void processBarcode(DocumentBarcode barcode) {
		// Controls with an empty rect are skipped; the barcode is rendered to an image using the
		// engine configuration.
		if(!barcode.getRect().isEmpty()){
			if(exportableControl(barcode)){
				BufferedImage image = BarcodeImageMaker.createBarCodeImage(barcode, engine.getEngineConfig());
				sheetSetter.addImage(getRectByOrderTop(barcode.getRectInPage()), image);
			}
		}
	}

	@Override
	protected void processCheckbox(DocumentCheckbox checkbox) {
		if(!checkbox.getRect().isEmpty()){
			if(exportableControl(checkbox)){
				//외곽선을 그려야 하기 때문에, 외곽선이 상세처리된 이미지를 생성한다.
				BufferedImage image = CheckboxImageMaker.createCheckboxImageWithOutterLine(checkbox, engine.getStyleManager());
				sheetSetter.addImage(getRectByOrderTop(checkbox.getRectInPage()), image);
			}
		}
	}

	@Override
	protected void processChart(EngineConfig config, DocumentChartControl chart) {
		if(!chart.getRect().isEmpty()){
			if(exportableControl(chart)){
				// The chart uses the config passed into this hook rather than the engine's own
				// configuration.
				BufferedImage image = ChartImageMaker.createPNG(chart, engine.getStyleManager(), config);
				sheetSetter.addImage(getRectByOrderTop(chart.getRectInPage()), image);
			}
		}
	}

	@Override
	protected void processVoiceEye(DocumentVoiceEye voiceEye) {
		if(!voiceEye.getRect().isEmpty()){
			if(exportableControl(voiceEye)){
				BufferedImage image = null;
				try {
					// NoClassDefFoundError is caught separately because it is an Error, which the
					// Exception clause would not catch; failures are printed rather than
					// propagated.
					image = VoiceEyeMaker.createVoiceEyeImage(voiceEye, 1, 1);
				} catch (NoClassDefFoundError e) { 
					e.printStackTrace();
				} catch (Exception e) {
					e.printStackTrace();
				}
				sheetSetter.addImage(getRectByOrderTop(voiceEye.getRectInPage()), image);
			}
		}
	}

	@Override
	protected void processSign(DocumentSign sign) {
		//check if sign is visible or not?
		if(ExportChecker.canExport(sign, engine.getStyleManager()) && exportableControl(sign)){
			StyleLine sl = engine.getStyleManager().forLine().getStyle(sign.getOutterlineStyleKey());
			StyleBackground sb = engine.getStyleManager().forBackground().getStyle(sign.getBackgroundStyleKey());
			ImageData id = sign.getImage();
			com.welnonor.clipreport.common.util.Rect area = getRectByOrderTop(sign.getRectInPage());
			
			sheetSetter.setBackground(area, sb);
			sheetSetter.setOutterLine(area, sl);
			// The sign's image is added last, after its background and outline.
			sheetSetter.addImage(area, id.getImage());
		}
	}
}
