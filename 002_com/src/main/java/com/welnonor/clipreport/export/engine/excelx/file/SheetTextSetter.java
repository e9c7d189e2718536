/*
 * Puts the text of one report cell into a rectangle of spreadsheet cells: its value, number
 * format, font and alignment. setText turns the area into a row and column rectangle and stops
 * when that rectangle is outside Excel's valid range or the text has no text option style. It then
 * picks the raw and formatted text and writes the value into the top-left cell only, as a date, a
 * number or a shared string. Format, font and alignment go to every cell in the rectangle through
 * SheetSetter's cell styles. setCellFormat reads the cell type that setCellValue has just set, so
 * the value must be written first.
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
import com.welnonor.clipreport.export.engine.excelx.file.cellstylebuffer.CellStyle;
import com.welnonor.clipreport.export.engine.excelx.util.OutputFormatChecker;
import com.welnonor.clipreport.export.engine.excelx.util.ValueConverter;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.sharedstring.SharedStringMultiRun;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.sharedstring.TextRun;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.font.Font;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.workbook.styles.xf.Alignment;
import com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet.sheetdata.Cell;
import com.welnonor.clipreport.export.util.OoXmlUtils;

import java.util.Date;

public class SheetTextSetter {
	private SheetSetter sheetSetter;
	/**
	 * Replaced on every setText call and read later by setTextRun.
	 */
	private StyleManager styleManager;

	public SheetTextSetter(SheetSetter sheetSetter) {
		this.sheetSetter = sheetSetter;
	}

	public void setText(Rect area, TextInfo ti, OriginalTextInfo oti, StyleBackground sb, StyleManager styleManager) {
		this.styleManager = styleManager;

		Rect rowcol = sheetSetter.getRowcolArranger().toRowColWithAdjustError(area);
		if (!sheetSetter.getRowcolArranger().isVaildExcelRowCol(rowcol)) {
			return;
		}
		// A key of -1 means there is no text option style, so nothing is written.
		if (oti.getTextOptionStyleKey() == -1) {
			return;
		}

		StyleTextOption sto = styleManager.forTextOption().getStyle(oti.getTextOptionStyleKey());

		String textWithoutFormat = oti.getOriginalText();
		String format = sto.getOutputFormat();
		String formattedText = textWithoutFormat;
		// With an output format, the displayed text comes from TextInfo and textWithoutFormat
		// keeps the original text. With no format, both hold the original text.
		if (format.length() > 0) {
			formattedText = ti.getText();
		}

		// Text is written when the background is Normal, when the text is not empty, or when the
		// top-left cell has no type yet. Empty text on any other background therefore leaves a
		// value already written to that cell in place.
		if (sb.getBackStyle() == BackStyleType.Normal || formattedText.length() > 0 || !includedDataInCell(rowcol.top, rowcol.left)) {
			// Tabs become four spaces and CRLF becomes LF, in both the raw and the formatted text.
			textWithoutFormat = textWithoutFormat.replace("\t", "    ");
			textWithoutFormat = textWithoutFormat.replace("\r\n", "\n");

			formattedText = formattedText.replace("\t", "    ");
			formattedText = formattedText.replace("\r\n", "\n");

			// A format starting with "=" counts as no format, and the formatted text then becomes
			// the value to store.
			if (format.startsWith("=") || format.length() == 0) {
				format = "";
				textWithoutFormat = formattedText;
			}

			textWithoutFormat = OoXmlUtils.convertStringToOoxmlStr(textWithoutFormat);
			formattedText = OoXmlUtils.convertStringToOoxmlStr(formattedText);

			setCellValue(rowcol.top, rowcol.left, textWithoutFormat, format, formattedText, ti);
			setCellFormat(rowcol, textWithoutFormat, format, formattedText);
			setCellFont(rowcol, TextFirstFontFinder.find(ti, styleManager));
			setCellTextOption(rowcol, sto, textWithoutFormat, oti.getTextRotation(), oti);
		}
	}

	private boolean includedDataInCell(int row, int col) {
		// A non-empty type means an earlier write has already stored a value in this cell.
		Cell c = sheetSetter.getSheet().getCell(row, col);
		if (c.getT().length() > 0) {
			return true;
		}
		return false;
	}

	private void setCellValue(int row, int col, String textWithoutFormat, String format, String formattedText, TextInfo textInfo) {
		// For date or time formats, the raw text is parsed. If it doesn't parse as a date, the
		// formatted text is stored as a string instead.
		if (OutputFormatChecker.isDateTimeFormat(format)) {
			Date date = StringLib.toDateForExcel(textWithoutFormat);
			if (date != null) {
				setCellToDate(row, col, date);
			} else {
				setCellToLabel(row, col, formattedText, textInfo);
			}
			return;
		}

		// A number is stored when the raw text passes Excel's number test and one more condition
		// holds: it also parses as a Java double, the format is numeric, or there is no format and
		// general processing is on. Otherwise non-empty formatted text becomes a string, and empty
		// text leaves the cell untouched.
		if (StringLib.isDoubleForExcel(textWithoutFormat, sheetSetter.getOption().isLargeNumberToText()) && (isNumber(textWithoutFormat) || OutputFormatChecker.isNumerFormat(format) || 
				(format.equals("") && sheetSetter.getOption().getProcessGeneralFormat() == ExcelProcessGeneralFormat.AsGeneral))) {

			setCellToNumber(row, col, StringLib.toDouble(textWithoutFormat));

		} else if (formattedText.length() > 0) {
			setCellToLabel(row, col, formattedText, textInfo);
		}
	}
	
	private boolean isNumber(String str) {
	    boolean isNumber = true;
	    // Any Throwable, including a NumberFormatException for text such as "abc", gives false.
	    try {
            Double.parseDouble(str);
        } catch(Throwable t) {
            isNumber = false;
        }
	    return isNumber;
	}

	private void setCellToLabel(int row, int col, String formattedText, TextInfo ti) {
		Cell c = sheetSetter.getSheet().getCell(row, col);
		c.setT("s"); // shared string

		int sstid;
		// Single-font text is stored as a plain shared string. Multi-font text is stored as a rich
		// string made of runs, and the cell keeps that entry's id.
		if (!ti.usedMultiFont()) {
			sstid = sheetSetter.getExcelFile().getWorkBookDirectory().getSst().getId(formattedText);
		} else {
			sstid = sheetSetter.getExcelFile().getWorkBookDirectory().getSst().getId(makeSharedStringMultiRun(ti));
		}
		c.setSstId(sstid);
	}

	private SharedStringMultiRun makeSharedStringMultiRun(TextInfo ti) {
		SharedStringMultiRun ssmr = new SharedStringMultiRun();

		int lineCount = ti.getTextLineCount();
		// Adds one run per character batch, line by line. This loop adds no separator run between
		// lines.
		for (int lineIndex = 0; lineIndex < lineCount; lineIndex++) {
			TextLine tl = ti.getTextLine(lineIndex);
			int batchCount = tl.getCharacterBatchCount();
			for (int batchIndex = 0; batchIndex < batchCount; batchIndex++) {
				TextCharacterBatch tcb = tl.getCharacterBatch(batchIndex);
				TextRun tr = ssmr.addNewRun();
				setTextRun(tr, tcb);
			}
		}

		return ssmr;
	}

	private void setTextRun(TextRun tr, TextCharacterBatch tcb) {
		tr.setText(tcb.getText());

		StyleFont sf = styleManager.forFont().getStyle(tcb.getFontStyleKey());
		tr.setFontName(sf.getName());
		tr.setFontSize(sf.getSize());
		tr.setFontBold(sf.getBold());
		tr.setFontItalic(sf.getItalic());
		tr.setFontUnderline(sf.getUnderline());
		tr.setFontStrike(sf.getStrike());
		tr.setForeColor(sf.getColor());
	}

	private void setCellToDate(int row, int col, Date date) {
		// The date is turned into a serial number and stored as a numeric cell. It displays as a
		// date only through the number format that setCellFormat applies.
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

	private void setCellFormat(Rect rowcol, String textWithoutFormat, String format, String formattedText) {
		String cellType = sheetSetter.getSheet().getCell(rowcol.top, rowcol.left).getT();

		boolean general = false;
		String formatCode = format;
		// General format is used only when there is no format, processing is AsGeneral, and either
		// the text is not a double or the cell is not a string. Example: "abc" with no format
		// gives general. "123" stored as a string is not general and gets "@".
		if (format.equals("") && (!StringLib.isDouble(textWithoutFormat) || !cellType.equals("s")) && sheetSetter.getOption().getProcessGeneralFormat() == ExcelProcessGeneralFormat.AsGeneral) {
			general = true;
			formatCode = "";
		} else {
			general = false;

			if (cellType.equals("s")) {
				// Strings shorter than 200 characters get the text format "@". Longer ones get
				// ";;".
				if (formattedText.length() < 200) {
					formatCode = "@";
				} else {
					formatCode = ";;";
				}

			} else if (!StringLib.isEmpty(format) && OutputFormatChecker.isNumerFormat(format)) {
				// Numeric formats get "_ " appended, Excel's code for a trailing gap the width of
				// a space.
				formatCode += "_ ";

			} else if (format.compareTo("dddddd") == 0) {
				// The "dddddd" and "ttttt" formats are replaced by fixed Excel date and time
				// format codes.
				formatCode = "[$-F800]dddd, mmmm dd, yyyy";

			} else if (format.compareTo("ttttt") == 0) {
				formatCode = "[$-F400]h:mm:ss AM/PM";
			}

		}

		// Every cell of the rectangle gets the same format, so a merged area is styled the same
		// throughout.
		for (int row = rowcol.top; row <= rowcol.bottom; row++) {
			for (int col = rowcol.left; col <= rowcol.right; col++) {
				CellStyle cs = sheetSetter.getCellStyle(row, col);

				if (general) {
					cs.setGeneralNumerFormat(true);
				} else {
					cs.setGeneralNumerFormat(false);
					cs.getNumFmt(true).setFormatCode(formatCode);
				}
			}
		}
	}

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
				// Family and charset are written as fixed values, whatever the source font is.
				f.setFamily(0);
				f.setCharset(129);
			}
		}
	}

	private int convertReadingOrder(int charDirection) {
		// Swaps direction values 1 and 2 and passes any other value through unchanged. Example: 1
		// becomes reading order 2.
		if (charDirection == 1) {
			return 2;
		} else if (charDirection == 2) {
			return 1;
		} else {
			return charDirection;
		}
	}

	private void setCellTextOption(Rect rowcol, StyleTextOption sto, String textWithoutFormat, int textRotate, OriginalTextInfo oti) {
		for (int row = rowcol.top; row <= rowcol.bottom; row++) {
			for (int col = rowcol.left; col <= rowcol.right; col++) {
				CellStyle cs = sheetSetter.getCellStyle(row, col);
				Alignment a = cs.getAlignment(true);
				a.setHorizontal(ValueConverter.changeHorizontalAlignment(sto, textRotate));
				a.setVertical(ValueConverter.changeVerticalAlignment(sto, textRotate));
				a.setReadingOrder(convertReadingOrder(oti.getCharDirection()));

				// Wrapping is forced on when the text contains a newline. Otherwise it follows the
				// word wrap option.
				if (textWithoutFormat.indexOf("\n") == -1) {
					a.setWrapText(sto.getWordWrap());
				} else {
					a.setWrapText(true);
				}

				// Rotation 90 stays 90 and 270 becomes 180. Any other rotation leaves the
				// alignment rotation unchanged.
				if (textRotate == 90) {
					a.setTextRotation(90);
				} else if (textRotate == 270) {
					a.setTextRotation(180);
				}

				a.setJustifyLastLine(false);
			}
		}

	}
}
