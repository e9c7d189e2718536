/*
 * Turns each page's subsections and controls into writes on a sheet through a shared SheetSetter,
 * shifting every page-relative rectangle down to a sheet-wide position. The shift comes from
 * getSubSectionOffsetY: the current main subsection's order top minus its top in page, plus the
 * summed height of type-1 subsections already processed on this page. processCurrentPage resets
 * that sum, processSubSection adds to it, and the control handlers read it. So a page's type-1
 * subsections must be processed before the controls they should push down. Styled shapes become
 * backgrounds and outlines, labels become text, and barcodes, checkboxes, charts and voice-eye
 * controls become rendered images.
 */
package com.welnonor.clipreport.export.engine.excelx.core.cellsetter;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.DocumentLine;
import com.welnonor.clipreport.document.control.DocumentShape;
import com.welnonor.clipreport.document.control.DocumentSign;
import com.welnonor.clipreport.document.control.chart.DocumentChartControl;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.expand.DocumentVoiceEye;
import com.welnonor.clipreport.document.control.report.DocumentReportControlSubSection;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.export.engine.common.BarcodeImageMaker;
import com.welnonor.clipreport.export.engine.common.ChartImageMaker;
import com.welnonor.clipreport.export.engine.common.CheckboxImageMaker;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.common.VoiceEyeMaker;
import com.welnonor.clipreport.export.engine.excelx.core.UtilsForAllSection;
import com.welnonor.clipreport.export.engine.excelx.file.SheetSetter;
import com.welnonor.clipreport.export.engine.excelx.file.SheetSetterCrosstab;
import com.welnonor.clipreport.export.engine.excelx.file.SheetSetterTable;
import com.welnonor.clipreport.export.engine.excelx.towpass.TwoPassEngine;
import com.welnonor.clipreport.export.option.ExcelXOption;

import java.awt.image.BufferedImage;

public class CellSetterForAllSection extends CellSetter{

	private ExcelXOption option;
	/**
	 * Sum of the heights of type-1 subsections that passed checkExportSubSection on the current
	 * page; it is added to the offset of every main subsection whose type is not 1.
	 */
	private int repeatedPageHeaderHeight;

	public CellSetterForAllSection(TwoPassEngine document,		
										ExcelXOption option) {
		super(document, option, false);
		this.option = option;

		// The inherited setters are replaced here, and the table and crosstab setters are built
		// around this same SheetSetter instance.
		this.sheetSetter = new SheetSetter(option);
		this.tableSetter = new SheetSetterTable(sheetSetter);
		this.crosstabSetter = new SheetSetterCrosstab(sheetSetter);
	}

	@Override
	protected void processCurrentPage() {
		super.processCurrentPage();
		// Zeroed once super.processCurrentPage returns, so heights summed on one page do not carry
		// into the next page's offsets.
		repeatedPageHeaderHeight = 0;
	}

	@Override
	protected void processSubSection(DocumentSubSection subSection) {
		// A filtered subsection returns before the height step, so its height never reaches
		// repeatedPageHeaderHeight even when it is type 1.
		if(!UtilsForAllSection.checkExportSubSection(option, subSection)) {
			return;
		}
		if(ExportChecker.canExport(subSection, engine.getStyleManager())) {
			StyleBackground sb = engine.getStyleManager().forBackground().getStyle(subSection.getBackgroundStyleKey());
			sheetSetter.setBackground(getRectByOrderTop(subSection), sb);
		}
		// Type-1 subsections add their height whether or not they had a background to draw.
		if(subSection.getType() == 1) {
			repeatedPageHeaderHeight += subSection.getArea().getHeight();
		}
	}

	private Rect getRectByOrderTop(DocumentSubSection subSection) {
		Rect area = new Rect(subSection.getArea());
		// Type-1 subsections keep their page position; every other type is shifted by the current
		// main subsection's offset.
		if(subSection.getType() != 1) {
			area.offset(0, getSubSectionOffsetY());
		}
		return area;
	}

	private int getSubSectionOffsetY() {
		// Example: order top 500, top in page 100, and 40 of type-1 height gathered so far give an
		// offset of 440, so a control at y=120 lands at 560. If the main subsection is itself type
		// 1, the offset stays 400.
		int offsetY = currentMainSubSection.getOrderTop()-currentMainSubSection.getTopInPage();
		if(currentMainSubSection.getType() != 1) {
			offsetY += repeatedPageHeaderHeight;
		}
		return offsetY;
	}

	/**
	 * 서브리포트 서브섹션의 배경을 오더 top 기준으로 설정한다.
	 */
	@Override
	protected void processSubSectionInSubReport(DocumentReportControlSubSection subSection) {
		if(ExportChecker.canExport(subSection, engine.getStyleManager())) {
			StyleBackground sb = engine.getStyleManager().forBackground().getStyle(subSection.getBackgroundStyleKey());
			sheetSetter.setBackground(getRectByOrderTop(subSection.getControlRectInPage()), sb);
		}
	}

	private Rect getRectByOrderTop(Rect rectInPage) {
		Rect area = new Rect(rectInPage);
		area.offset(0, getSubSectionOffsetY());
		return area;
	}

	@Override
	protected void processLine(DocumentLine line) {
		// The page is set on the main subsection before the export checks run, so skipped lines
		// still update it.
		currentMainSubSection.setDocPage(engine.getCurrentPage());

		if(!ExportChecker.canExport(line, engine.getStyleManager()) ||
				!UtilsForAllSection.checkExportControlInSubSection(option, line, currentMainSubSection)) {
			return;
		}

		StyleLine sl = engine.getStyleManager().forLine().getStyle(line.getLineStyleKey());

		// A zero-height rect is written as a horizontal line and a zero-width rect as a vertical
		// one; a line with both sides nonzero writes nothing. Only the vertical case passes
		// through fixControlRect.
		if(line.getRectInPage().getHeight() == 0) {
			sheetSetter.setHorizontalLine(getRectByOrderTop(line.getRectInPage()), sl);
		} else if (line.getRectInPage().getWidth() == 0) {
			Rect r = getRectByOrderTop(line.getRectInPage());
			Rect fixedLineRect = UtilsForAllSection.fixControlRect(option, line, currentMainSubSection, r);
			sheetSetter.setVerticalLine(fixedLineRect, sl);
		}
	}

	@Override
	protected void processShape(DocumentShape shape) {
		if(!ExportChecker.canExport(shape, engine.getStyleManager()) ||
				!UtilsForAllSection.checkExportControlInSubSection(option, shape, currentMainSubSection)) {
			return;
		}

		StyleLine sl = engine.getStyleManager().forLine().getStyle(shape.getOutterlineStyleKey());
		StyleBackground sb = engine.getStyleManager().forBackground().getStyle(shape.getBackgroundStyleKey());

		Rect r = getRectByOrderTop(shape.getRectInPage());
		// Both the background and the outline are written to the rect after fixControlRect has
		// adjusted it, so the two stay aligned.
		Rect fixedLineRect = UtilsForAllSection.fixControlRect(option, shape, currentMainSubSection, r);

		sheetSetter.setBackground(fixedLineRect, sb);
		sheetSetter.setOutterLine(fixedLineRect, sl);
	}

	@Override
	protected void processLabel(DocumentLabel label) {
		// Labels check only the subsection filter, not checkExportControlInSubSection as lines and
		// shapes do.
		if(!ExportChecker.canExport(label, engine.getStyleManager()) || !UtilsForAllSection.checkExportSubSection(option, currentMainSubSection)) {
			return;
		}

		StyleLine sl = engine.getStyleManager().forLine().getStyle(label.getOutterlineStyleKey());
		StyleBackground sb = engine.getStyleManager().forBackground().getStyle(label.getBackgroundStyleKey());

		Rect area = getRectByOrderTop(label.getRectInPage());


		pageFieldValueSetter.set(label);
		// Background goes first, then outline, then text, and an image is added last only when
		// validImage accepts it for this page's image list.
		sheetSetter.setBackground(area, sb);
		sheetSetter.setOutterLine(area, sl);

		sheetSetter.setText(area, label.getDetailTextInfo(), label.getTextInfo(), sb, engine.getStyleManager());

		// 이미지
		if (ExportChecker.validImage(label, pageImageList)) {
			sheetSetter.addImage(getDocument(), label, pageImageList, area);
		}
	}

	@Override
	protected void processTable(DocumentTable table) {
		// The table setter gets the raw offset and the subsection export result as a flag, instead
		// of returning early, and it places the cells itself.
		tableSetter.set(getDocument(), table, engine.getStyleManager(), pageImageList, pageFieldValueSetter, getSubSectionOffsetY(), UtilsForAllSection.checkExportSubSection(option, currentMainSubSection));
	}

	@Override
	protected void processCrosstab(DocumentCrosstab crosstab) {
		if(UtilsForAllSection.checkExportSubSection(option, currentMainSubSection)) {
			// Crosstabs are skipped outright when the subsection is filtered; otherwise the raw
			// offset is handed over.
			crosstabSetter.set(crosstab, engine.getStyleManager(), pageImageList, getSubSectionOffsetY());
		}
	}

	@Override
	protected void processBarcode(DocumentBarcode barcode) {
		// An empty rect or a filtered subsection skips the control; otherwise the barcode is
		// rendered to an image and placed at the shifted rect.
		if (barcode.getRect().isEmpty() || !UtilsForAllSection.checkExportSubSection(option, currentMainSubSection)) {
			return;
		}
		BufferedImage image = BarcodeImageMaker.createBarCodeImage(barcode, engine.getEngineConfig());
		sheetSetter.addImage(getRectByOrderTop(barcode.getRectInPage()), image);
	}

	@Override
	protected void processCheckbox(DocumentCheckbox checkbox) {
		if (checkbox.getRect().isEmpty() || !UtilsForAllSection.checkExportSubSection(option, currentMainSubSection)) {
			return;
		}

		BufferedImage image = CheckboxImageMaker.createCheckboxImageWithOutterLine(checkbox, engine.getStyleManager());
		sheetSetter.addImage(getRectByOrderTop(checkbox.getRectInPage()), image);
	}

	@Override
	protected void processChart(EngineConfig config, DocumentChartControl chart) {
		if (chart.getRect().isEmpty() || !UtilsForAllSection.checkExportSubSection(option, currentMainSubSection)) {
			return;
		}
		BufferedImage image = ChartImageMaker.createPNG(chart, engine.getStyleManager(), config);
		sheetSetter.addImage(getRectByOrderTop(chart.getRectInPage()), image);
	}

	@Override
	protected void processVoiceEye(DocumentVoiceEye voiceEye) {
		if (voiceEye.getRect().isEmpty() || !UtilsForAllSection.checkExportSubSection(option, currentMainSubSection)) {
			return;
		}
		// If image creation throws an Exception or a NoClassDefFoundError, the trace is printed,
		// image stays null, and addImage is still called with it.
		BufferedImage image = null;
		try {
			image = VoiceEyeMaker.createVoiceEyeImage(voiceEye, 1, 1);
		} catch (NoClassDefFoundError error) {
			error.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		sheetSetter.addImage(getRectByOrderTop(voiceEye.getRectInPage()), image);
	}
	
	@Override
	protected void processSign(DocumentSign sign) {
		// Sign writes mirror those for shapes, but the rect is not passed through fixControlRect,
		// and the sign's image is added after the background and outline.
		if(!ExportChecker.canExport(sign, engine.getStyleManager()) ||
				!UtilsForAllSection.checkExportSubSection(option, currentMainSubSection)) {
			return;
		}

		StyleLine sl = engine.getStyleManager().forLine().getStyle(sign.getOutterlineStyleKey());
		StyleBackground sb = engine.getStyleManager().forBackground().getStyle(sign.getBackgroundStyleKey());
		ImageData id = sign.getImage();
		Rect area = getRectByOrderTop(sign.getRectInPage());

		sheetSetter.setBackground(area, sb);
		sheetSetter.setOutterLine(area, sl);
		sheetSetter.addImage(area, id.getImage());
	}

}
