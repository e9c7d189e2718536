/*
 * Writes one text item of the report into a worksheet cell range as a string, number or date, then
 * sets the number format, font and alignment of every cell in that range. setText is the only
 * entry point: it maps the area to rows and columns, picks the raw and formatted text, and then
 * calls the value, format, font and text-option steps in that order. The value step must run
 * first, because the format step reads the cell type it writes. The style manager passed to
 * setText is kept in a field that the private helpers read.
 */
package com.welnonor.clipreport.export.engine.excelx.file;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.ExcelProcessGeneralFormat;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.document.text.OriginalTextInfo;
import com.welnonor.clipreport.document.text.TextCharacterBatch;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.document.text.TextLine;
import com.welnonor.clipreport.export.engine.common.TextFirstFontFinder;
import com.welnonor.clipreport.export.engine.excel.util.StringConverter;
import com.welnonor.clipreport.export.engine.excelx.file.cellstylebuffer.CellStyle;
import com.welnonor.clipreport.export.engine.excelx.util.OutputFormatChecker;
import com.welnonor.clipreport.export.engine.excelx.util.ValueConverter;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.sharedstring.SharedStringMultiRun;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.sharedstring.SharedStringTable;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.sharedstring.TextRun;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.font.Font;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.xf.Alignment;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet.sheetdata.Cell;
import com.welnonor.clipreport.export.util.OoXmlUtils;

import java.util.Date;

public class SheetTextSetter {
	private SheetSetter sheetSetter;
	/**
	 * Replaced on each setText call; the helpers that resolve font and text-option styles read it,
	 * so they only work after setText has stored it.
	 */
	private StyleManager styleManager;

	public SheetTextSetter(SheetSetter sheetSetter) {
		this.sheetSetter = sheetSetter;
	}

	public void setText(Rect area, TextInfo ti, OriginalTextInfo oti, StyleBackground sb, StyleManager styleManager) {
		this.styleManager = styleManager;
		// The result is a cell range, top/left to bottom/right inclusive; the value goes only into
		// the top-left cell, while styles are applied to every cell in the range.
		Rect rowcol = sheetSetter.getRowcolArranger().toRowColWithAdjustError(area);

		// exportSheet에 글을 입력할 수 있는 경우
		if (sheetSetter.getRowcolArranger().isVaildExcelRowCol(rowcol) && oti.getTextOptionStyleKey() != -1) {
			// text option style을 가져온다.
			StyleTextOption sto = styleManager.forTextOption().getStyle(oti.getTextOptionStyleKey());

			String textWithoutFormat = oti.getOriginalText();
			String format = sto.getOutputFormat();

			String formattedText = textWithoutFormat;
			// With an output format, the laid-out text of ti is the formatted form, and the
			// original text is kept as the raw value for number and date parsing; with no format,
			// both strings are the original text.
			if (format.length() > 0) {
				formattedText = ti.getText();
			}

			// 배경이 Normal이거나, 글이 있거나, cell에 기록된 내용이 없을 경우에 cell을 기록한다.
			if (sb.getBackStyle() == BackStyleType.Normal || formattedText.length() > 0 || !includedDataInCell(rowcol.top, rowcol.left)) {
				// Tabs become four spaces and CRLF becomes LF, so a later newline check sees a
				// single '\n' per break.
				textWithoutFormat = textWithoutFormat.replace("\t", "    ");
				textWithoutFormat = textWithoutFormat.replace("\r\n", "\n");
				formattedText = formattedText.replace("\t", "    ");
				formattedText = formattedText.replace("\r\n", "\n");

				// A format starting with "=" is dropped like an empty one, and the raw value
				// becomes the displayed text, so later steps parse and show the same string.
				if (format.startsWith("=") || format.length() == 0) {
					format = "";
					textWithoutFormat = formattedText;
				}

				textWithoutFormat = OoXmlUtils.convertStringToOoxmlStr(textWithoutFormat);
				formattedText = OoXmlUtils.convertStringToOoxmlStr(formattedText);

				// Cell에 text의 type을 숫자, 날짜, 시간으로 변환된형식의 내용을 쓴다.
				setCellValue(rowcol.top, rowcol.left, textWithoutFormat, format, formattedText, ti);
				// Cell에 type(문자,숫자,날짜,시간)을 setting한다.
				setCellFormat(rowcol, textWithoutFormat, format, formattedText);
				// Cell에 font 속성을 set한다.
				setCellFont(rowcol, TextFirstFontFinder.find(ti, styleManager));
				// Cell에 글의 정렬, 줄바꿈, 반전, Vertical 속성을 set한다.
				setCellTextOption(rowcol, sto, textWithoutFormat, oti.getTextRotation(), oti);
			}
		}
	}

	/**
	 * Reports whether an earlier item already gave this cell a type; an empty type means nothing
	 * has been written there yet.
	 */
	private boolean includedDataInCell(int row, int col) {
		Cell c = sheetSetter.getSheet().getCell(row, col);
		if (c.getT().length() > 0) {
			return true;
		}
		return false;
	}

	// Cell에 text의 type을 숫자, 날짜, 시간으로 변환된형식의 내용을 쓴다.
	private void setCellValue(int row, int col, String textWithoutFormat, String format, String formattedText, TextInfo textInfo) {
		// For a date/time format, a raw text that does not parse as a date falls back to a label
		// showing the formatted text, not the raw one.
		if (OutputFormatChecker.isDateTimeFormat(format)) {
			Date date = StringLib.toDateForExcel(textWithoutFormat);
			if (date != null) {
				setCellToDate(row, col, date);
			}
			else {
				setCellToLabel(row, col, formattedText, textInfo);
			}
		}
		else {
			// 숫자로 기록할 수 있으면 숫자로, 아니면 글이 있을 때 문자열로 기록한다.
			if (isNumberCellFormat(textWithoutFormat, format)) {
				setCellToNumber(row, col, StringLib.toDouble(textWithoutFormat));
			}
			else if (formattedText.length() > 0) {
				setCellToLabel(row, col, StringConverter.convertTagString(formattedText, textInfo, styleManager), textInfo);
			}
		}
	}

	private boolean isNumberCellFormat(String textWithoutFormat, String format) {
		boolean caseA = StringLib.isDoubleForExcel(textWithoutFormat, sheetSetter.getOption().isLargeNumberToText());
		boolean caseB = OutputFormatChecker.isNumerFormat(format);
		boolean caseC = format.equals("");
		boolean caseD = sheetSetter.getOption().getProcessGeneralFormat() == ExcelProcessGeneralFormat.AsGeneral;

		// The raw text must parse as a number, and either the format is numeric, or there is no
		// format and the option treats general text as general. For example, "1234" with no format
		// becomes a number only under AsGeneral, and otherwise becomes a label.
		if (caseA && (caseB || (caseC && caseD))) {
			return true;
		}
		return false;
	}

	private void setCellToLabel(int row, int col, String formattedText, TextInfo ti) {
		Cell c = sheetSetter.getSheet().getCell(row, col);
		c.setT("s");
		SharedStringTable sst = sheetSetter.getExcelFile().getWorkBookDirectory().getSst();

		int sstid;
		// For multi-font text, the shared string is built from styled runs and the formattedText
		// argument is not used.
		if (ti.usedMultiFont()) {
			sstid = sst.getId(makeSharedStringMultiRun(ti));
		}
		else {
			sstid = sst.getId(formattedText);
		}
		c.setSstId(sstid);
	}

	private SharedStringMultiRun makeSharedStringMultiRun(TextInfo ti) {
		SharedStringMultiRun ssmr = new SharedStringMultiRun();

		int lineCount = ti.getTextLineCount();

		String orgText = ti.getOriginalTextInfo().getText();
		orgText = StringConverter.convertTagString(orgText, ti, styleManager);

		// Each text line index is used to pick a line of this split, so the converted original
		// needs at least as many lines as ti has text lines.
		String[] orgTextLine = orgText.split("\n");

		StyleTextOption sto = styleManager.forTextOption().getStyle(ti.getOriginalTextInfo().getTextOptionStyleKey());

		for (int lineIndex = 0; lineIndex < lineCount; lineIndex++) {
			TextLine tl = ti.getTextLine(lineIndex);

			int batchCount = tl.getCharacterBatchCount();

			int textCount = 0;
			TextCharacterBatch lastTcb = null;
			for (int batchIndex = 0; batchIndex < batchCount; batchIndex++) {
				TextCharacterBatch tcb = tl.getCharacterBatch(batchIndex);
				TextRun tr = ssmr.addNewRun();

				// On a continued line with erased spaces, those spaces are appended once, after
				// the last batch's text in that line.
				if (tl.isContinuesLine() && tl.getEraseSpaceCount() > 0 && batchIndex == batchCount - 1) {
					setRestTextRun(tr, tcb, tcb.getText() + getErasedSpace(tl.getEraseSpaceCount()));
				}
				else {
					setTextRun(tr, tcb);
				}

				textCount += tcb.getCharacterCount();
				lastTcb = tcb;
			}

			// Without word wrap, the laid-out batches may cover only the start of a line. The rest
			// of the original line, from textCount on, is added as one more run with a newline,
			// styled like the last batch. For example, line "abcdef" with batches of 4 characters
			// adds "ef\n". With word wrap on, no newline run is added between lines.
			if (!sto.getWordWrap()) {
				String restStr = orgTextLine[lineIndex].substring(textCount);
				TextRun tr = ssmr.addNewRun();
				if (lastTcb != null) {
					setRestTextRun(tr, lastTcb, restStr + "\n");
				}
				else {
					tr.setText(restStr + "\n");
				}
			}
		}

		return ssmr;
	}

	/**
	 * A count of zero or less gives an empty string.
	 */
	private String getErasedSpace(int count) {
		String result = "";
		for (int i = 0; i < count; i++) {
			result += " ";
		}
		return result;
	}

	/**
	 * Copies every font attribute from the batch's font style, so a run looks like its batch
	 * whatever text it carries.
	 */
	private void setRestTextRun(TextRun tr, TextCharacterBatch tcb, String setText) {
		tr.setText(setText);

		StyleFont sf = styleManager.forFont().getStyle(tcb.getFontStyleKey());

		tr.setFontName(sf.getName());
		tr.setFontSize(sf.getSize());
		tr.setFontBold(sf.getBold());
		tr.setFontItalic(sf.getItalic());
		tr.setFontUnderline(sf.getUnderline());
		tr.setFontStrike(sf.getStrike());
		tr.setForeColor(sf.getColor());
	}

	private void setTextRun(TextRun tr, TextCharacterBatch tcb) {
		setRestTextRun(tr, tcb, tcb.getText());
	}

	private void setCellToDate(int row, int col, Date date) {
		// The date is stored as a plain number; only the number format set later makes it show as
		// a date.
		double datetime = CellDataFormat.dateToDouble(date);
		Cell c = sheetSetter.getSheet().getCell(row, col);
		c.setT("n");
		c.setValue(datetime);
	}

	private void setCellToNumber(int row, int col, double number) {
		Cell c = sheetSetter.getSheet().getCell(row, col);
		c.setT("n");
		c.setValue(number);
	}

	// Cell에 type(문자,숫자,날짜,시간)을 setting한다.
	private void setCellFormat(Rect rowcol, String textWithoutFormat, String format, String formattedText) {

		String cellType = sheetSetter.getSheet().getCell(rowcol.top, rowcol.left).getT();
		boolean general = false;
		String formatCode = format;
		// 정해진 format이 없는 경우 일반 format을 set한다.
		if (format.equals("") && (!StringLib.isDouble(textWithoutFormat) || !cellType.equals("s")) && sheetSetter.getOption().getProcessGeneralFormat() == ExcelProcessGeneralFormat.AsGeneral) {
			general = true;
			formatCode = "";
		}
		else {
			general = false;
			if (cellType.equals("s")) {
				// Labels of 200 characters or more get the hidden format described below, and
				// shorter ones get the text format.
				if (formattedText.length() < 200) {
					formatCode = "@";
				}
				else {
					// ';;'는 User Defined Format에서 숨김 포매팅하는 방법으로, 글자를 입력하면 화면에 보이지 않음.
					formatCode = ";;";
				}
			}
			else if (!StringLib.isEmpty(format) && OutputFormatChecker.isNumerFormat(format)) {
				// A format that isNumerFormat accepts keeps its code with "_ " appended; other
				// formats not matched below are used unchanged.
				formatCode += "_ ";
			}
			else if (format.compareTo("dddddd") == 0) {
				// The two format names "dddddd" and "ttttt" are replaced by fixed long-date and
				// time format codes.
				formatCode = "[$-F800]dddd, mmmm dd, yyyy";
			}
			else if (format.compareTo("ttttt") == 0) {
				formatCode = "[$-F400]h:mm:ss AM/PM";
			}
		}

		for (int row = rowcol.top; row <= rowcol.bottom; row++) {
			for (int col = rowcol.left; col <= rowcol.right; col++) {
				CellStyle cs = sheetSetter.getCellStyle(row, col);
				// Every cell of the range gets the same choice, so a merged area shows one format.
				if (general) {
					cs.setGeneralNumerFormat(true);
				}
				else {
					cs.setGeneralNumerFormat(false);
					cs.getNumFmt(true).setFormatCode(formatCode);
				}

			}
		}
	}

	// Cell에 font 속성을 set한다.
	private void setCellFont(Rect rowcol, StyleFont sf) {
		for (int row = rowcol.top; row <= rowcol.bottom; row++) {
			for (int col = rowcol.left; col <= rowcol.right; col++) {
				CellStyle cs = sheetSetter.getCellStyle(row, col);
				Font f = cs.getFont(true);

				f.setName(sf.getName());
				f.setSize(sf.getSize());
				f.setBold(sf.getBold());
				f.setItalic(sf.getItalic());
				f.setUnderline(sf.getUnderline());
				f.setStrike(sf.getStrike());
				f.setColor(sf.getColor());
				// Family and charset are fixed values for every cell, whatever the source font is.
				f.setFamily(0);
				f.setCharset(129);
			}
		}
	}

	// 글 방향 값을 Excel의 readingOrder 값으로 바꾼다. 1과 2는 서로 바꾸고, 나머지는 그대로 둔다.
	private int convertReadingOrder(int charDirection) {
		if (charDirection == 1) {
			return 2;
		}
		else if (charDirection == 2) {
			return 1;
		}
		return charDirection;
	}

	// Cell에 글의 정렬, 줄바꿈, 반전, Vertical 속성을 set한다.
	private void setCellTextOption(Rect rowcol, StyleTextOption sto, String textWithoutFormat, int textRotate, OriginalTextInfo oti) {
		for (int row = rowcol.top; row <= rowcol.bottom; row++) {
			for (int col = rowcol.left; col <= rowcol.right; col++) {
				CellStyle cs = sheetSetter.getCellStyle(row, col);

				Alignment a = cs.getAlignment(true);
				// Both alignments depend on the rotation as well as the text option, so rotated
				// text gets alignments computed for its turned axis.
				a.setHorizontal(ValueConverter.changeHorizontalAlignment(sto, textRotate));
				a.setVertical(ValueConverter.changeVerticalAlignment(sto, textRotate));
				a.setReadingOrder(convertReadingOrder(oti.getCharDirection()));

				if (textWithoutFormat.indexOf("\n") == -1) {
					a.setWrapText(sto.getWordWrap());
				}
				else {
					a.setWrapText(true); // 문자열내에 newline 은 무조건 wrap되도록
				}

				// Only 90 and 270 change the rotation: 90 stays 90 and 270 is written as 180. Any
				// other angle leaves the cell's existing rotation as it was.
				if (textRotate == 90) {
					a.setTextRotation(90);
				}
				else if (textRotate == 270) {
					a.setTextRotation(180);
				}

				a.setJustifyLastLine(false);
			}
		}
	}

}
