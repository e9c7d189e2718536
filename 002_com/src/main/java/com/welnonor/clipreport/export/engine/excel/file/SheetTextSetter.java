/*
 * Writes one text item into an XLS sheet. The page rectangle is mapped to an inclusive row and
 * column range, and the value is written only to the top-left cell as a date, a number or a
 * shared-string label. The format index, font and alignment are then set on the XF info of every
 * cell in the range. setText is the entry point and must run first, because it stores the
 * styleManager that getMultiFontInfoList reads. The value must be written before the format is
 * chosen, since setCellFormat reads the cell type that setCellValue left.
 */
package com.welnonor.clipreport.export.engine.excel.file;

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
import com.welnonor.clipreport.export.engine.excel.util.OutputFormatChecker;
import com.welnonor.clipreport.export.engine.excel.util.ValueConverter;
import com.welnonor.clipreport.export.lib.xls.basetypes.CellType;
import com.welnonor.clipreport.export.lib.xls.basetypes.CellXFInfo;
import com.welnonor.clipreport.export.lib.xls.basetypes.FontInfo;
import com.welnonor.clipreport.export.lib.xls.basetypes.MultiFontInfo;
import com.welnonor.clipreport.export.lib.xls.recordgroup.RecordGroupCell;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

public class SheetTextSetter
{
	private SheetSetter sheetSetter;
	private StyleManager styleManager;

	public SheetTextSetter(SheetSetter sheetSetter)
	{
		this.sheetSetter = sheetSetter;
	}

	public void setText(Rect area, TextInfo textInfo, OriginalTextInfo oti, com.welnonor.clipreport.document.style.style.StyleBackground sb, StyleManager styleManager)
	{
		this.styleManager = styleManager;
		Rect rowcol = sheetSetter.getRowcolArranger().toRowColWithAdjustError(area);
		
		// 셀 영역이 유효하지 않으면 텍스트를 출력하지 않음.
		if(!sheetSetter.getRowcolArranger().isVaildExcelRowCol(rowcol))
			return;

		// A text option key of -1 means no text option, and nothing is written.
		if(oti.getTextOptionStyleKey() == -1)
			return;

		StyleTextOption sto = styleManager.forTextOption().getStyle(oti.getTextOptionStyleKey());

		String textWithoutFormat = oti.getOriginalText();

		String format = sto.getOutputFormat();
		// With an output format, the displayed text from textInfo is used as the formatted text;
		// without one, the original text is used for both.
		String formattedText = textWithoutFormat;
		if(format.length() > 0)
			formattedText = textInfo.getText();

		// Empty text on a non-normal background does not overwrite a sheet cell that already holds
		// a non-blank value.
		if(sb.getBackStyle() != BackStyleType.Normal && formattedText.length() <= 0 && includedDataInCell(rowcol.top, rowcol.left))
			return;

		// Tabs become four spaces and CRLF becomes LF in both strings, so the later newline check
		// and the label text both use a bare LF.
		textWithoutFormat = textWithoutFormat.replace("\t", "    ");
		textWithoutFormat = textWithoutFormat.replace("\r\n", "\n");
		formattedText = formattedText.replace("\t", "    ");
		formattedText = formattedText.replace("\r\n", "\n");

		// A format starting with "=" is treated as no format, and the formatted text becomes the
		// raw value.
		if(format.startsWith("=") || format.length() == 0)
		{
			format = "";
			textWithoutFormat = formattedText;
		}

		setCellValue(rowcol.top, rowcol.left, textWithoutFormat, format, formattedText, textInfo);
		setCellFormat(rowcol, textWithoutFormat, format, formattedText);
		setCellFont(rowcol, TextFirstFontFinder.find(textInfo, styleManager));
		setCellTextOption(rowcol, sto, textWithoutFormat, oti.getTextRotation());
	}

	private boolean includedDataInCell(int row, int col)
	{
		RecordGroupCell cell = sheetSetter.getSheet().getCell(row, col);
		if(cell.getCellType() == CellType.Blank)
			return false;
		return true;
	}

	/**
	 * Choices are tried in order: a date format parses to a date or falls back to a label; text
	 * not numeric for Excel becomes a label only if non-empty; numeric text becomes a number when
	 * Java can parse it, when the format is numeric, or when there is no format and the option is
	 * AsGeneral; anything else becomes a non-empty label.
	 */
	private void setCellValue(int row, int col, String textWithoutFormat, String format, String formattedText, TextInfo textInfo)
	{
		if(OutputFormatChecker.isDateTimeFormat(format))
		{
			Date date = com.welnonor.clipreport.common.util.StringLib.toDateForExcel(textWithoutFormat);
			if(date != null)
				setCellToDate(row, col, date);
			else
				setCellToLabel(row, col, formattedText, textInfo);
		}
		else if(!com.welnonor.clipreport.common.util.StringLib.isDoubleForExcel(textWithoutFormat, sheetSetter.getOption().isLargeNumberToText()))
		{
			if(formattedText.length() > 0)
				setCellToLabel(row, col, textInfo.getText(), textInfo);
		}
		else if(isNumber(textWithoutFormat) || OutputFormatChecker.isNumerFormat(format) || (format.equals("") && sheetSetter.getOption().getProcessGeneralFormat() == ExcelProcessGeneralFormat.AsGeneral))
		{
			int length = textWithoutFormat.length();
			textWithoutFormat = textWithoutFormat.substring(0, length);
			setCellToNumber(row, col, com.welnonor.clipreport.common.util.StringLib.toDouble(textWithoutFormat));
		}
		else if(formattedText.length() > 0)
		{
			setCellToLabel(row, col, textInfo.getText(), textInfo);
		}
	}

	/**
	 * Any parse failure, null included, gives false; whitespace-padded text and forms such as
	 * "1e3" or "NaN" pass.
	 */
	private boolean isNumber(String str)
	{

		boolean isNumber = true;
		try
		{
			Double.parseDouble(str);
		}
		catch(Throwable t)
		{
			isNumber = false;
		}
		return isNumber;
	}

	/**
	 * The string goes into the workbook's shared-string table and the cell keeps only its index.
	 * On IOException the trace is printed and the cell stays LabelSst.
	 */
	private void setCellToLabel(int row, int col, String formattedText, TextInfo textInfo)
	{
		RecordGroupCell cell = sheetSetter.getSheet().getCell(row, col);
		cell.setCellType(CellType.LabelSst);
		try
		{
			int sstIndex = -1;

			if(textInfo.usedMultiFont())
				sstIndex = sheetSetter.getExcelFile().getGlobals().getSSTIndex(formattedText, getMultiFontInfoList(textInfo));
			else
				sstIndex = sheetSetter.getExcelFile().getGlobals().getSSTIndex(formattedText);

			cell.getLabelSst().setIsst(sstIndex);
		}
		catch(IOException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Builds rich-text runs: each character batch after the first starts a run at its character
	 * offset. For example, batches of 3 and 4 characters give one run at position 3. Position 0
	 * gets no entry.
	 */
	private ArrayList<MultiFontInfo> getMultiFontInfoList(TextInfo ti)
	{
		ArrayList<MultiFontInfo> list = new ArrayList<MultiFontInfo>();

		int charPosition = 0;
		int lineCount = ti.getTextLineCount();
		for(int lineIndex = 0; lineIndex < lineCount; lineIndex++)
		{
			TextLine tl = ti.getTextLine(lineIndex);
			int batchCount = tl.getCharacterBatchCount();
			for(int batchIndex = 0; batchIndex < batchCount; batchIndex++)
			{
				TextCharacterBatch tcb = tl.getCharacterBatch(batchIndex);

				if(charPosition != 0)
				{
					MultiFontInfo mfi = new MultiFontInfo();
					mfi.setCharPosition(charPosition);
					StyleFont sf = styleManager.forFont().getStyle(tcb.getFontStyleKey());
					mfi.setFontIndex(getFontIndex(sf));
					list.add(mfi);
				}

				charPosition += tcb.getCharacterCount();
			}
		}

		return list;
	}

	/**
	 * Copies the style font's name, size, flags and colour into a FontInfo, and the workbook
	 * globals return its font index.
	 */
	private int getFontIndex(StyleFont sf)
	{
		FontInfo fi = new FontInfo();
		fi.setFontName(sf.getName());
		fi.setFontSize(sf.getSize());
		fi.setBold(sf.getBold());
		fi.setItalic(sf.getItalic());
		fi.setUnderline(sf.getUnderline());
		fi.setStrike(sf.getStrike());
		fi.setColor(sf.getColor());
		fi.setFamily((byte) 0);
		fi.setCharSet((byte) 0x81);
		return sheetSetter.getExcelFile().getGlobals().getFontIndex(fi);
	}

	private void setCellToDate(int row, int col, Date date)
	{
		// The date is stored as a Number whose value comes from CellDataFormat.dateToDouble; how
		// it displays depends on the format chosen in setCellFormat.
		double datetime = CellDataFormat.dateToDouble(date);
		RecordGroupCell cell = sheetSetter.getSheet().getCell(row, col);
		cell.setCellType(CellType.Number);
		cell.getNumber().setNum(datetime);
	}

	private void setCellToNumber(int row, int col, double number)
	{
		RecordGroupCell cell = sheetSetter.getSheet().getCell(row, col);
		cell.setCellType(CellType.Number);
		cell.getNumber().setNum(number);
	}

	private void setCellFormat(Rect rowcol, String textWithoutFormat, String format, String formattedText)
	{
		// Index 0 is used when there is no format, the option is AsGeneral, and either the text is
		// not a double or the cell is not a label.
		int formatIndex = 0;

		CellType cellType = sheetSetter.getSheet().getCell(rowcol.top, rowcol.left).getCellType();

		if(format.equals("") && sheetSetter.getOption().getProcessGeneralFormat() == ExcelProcessGeneralFormat.AsGeneral && (!com.welnonor.clipreport.common.util.StringLib.isDouble(textWithoutFormat) || cellType != CellType.LabelSst))
			formatIndex = 0;
		else
		{
			String xlsFormat = format;

			// Text cells get "@" below 200 characters and ";;" from 200 on. A numeric format gets
			// "_ " appended, so "#,##0" becomes "#,##0_ ". The formats "dddddd" and "ttttt" are
			// replaced by explicit date and time format strings.
			if(cellType == CellType.LabelSst || (cellType == CellType.Blank && format == ""))
			{
				// 텍스트 셀은 길이가 200 미만이면 "@", 그 이상이면 ";;" 서식을 사용
				if(formattedText.length() < 200)
					xlsFormat = "@";
				else
					xlsFormat = ";;";
			}
			else if(!com.welnonor.clipreport.common.util.StringLib.isEmpty(format) && OutputFormatChecker.isNumerFormat(format))
				xlsFormat += "_ ";
			else if(format.compareTo("dddddd") == 0)
				xlsFormat = "[$-F800]dddd, mmmm dd, yyyy";
			else if(format.compareTo("ttttt") == 0)
				xlsFormat = "[$-F400]h:mm:ss AM/PM";

			// 숫자 형식은 index 0 으로 지정
			if("".equals(xlsFormat) && isNumber(textWithoutFormat))
				formatIndex = 0;
			else
				formatIndex = sheetSetter.getExcelFile().getGlobals().getFormatIndex(xlsFormat);
		}

		// The same format index goes to every cell in the range so the whole area shares it.
		for(int row = rowcol.top; row <= rowcol.bottom; row++)
		{
			for(int col = rowcol.left; col <= rowcol.right; col++)
			{
				sheetSetter.getCellXFInfo(row, col).setFormatIndex(formatIndex);
			}
		}
	}

	private void setCellTextOption(Rect rowcol, StyleTextOption sto, String textWithoutFormat, int textRotate)
	{
		for(int row = rowcol.top; row <= rowcol.bottom; row++)
		{
			for(int col = rowcol.left; col <= rowcol.right; col++)
			{
				CellXFInfo xfInfo = sheetSetter.getCellXFInfo(row, col);

				// Horizontal and vertical alignment both depend on the text option and the
				// rotation.
				xfInfo.setALC(ValueConverter.changeTextAlignment(sto, textRotate));
				xfInfo.setALCV(ValueConverter.changeTextVAlignment(sto, textRotate));

				// 개행 문자가 포함된 텍스트는 항상 줄바꿈을 설정한다.
				if(textWithoutFormat.indexOf("\n") == -1)
				{
					xfInfo.setWrap(sto.getWordWrap());
				}
				else
				{
					xfInfo.setWrap(true);
				}

				// Rotation 90 maps to 90 and 270 maps to 180; any other value gives 0.
				if(textRotate == 90)
					xfInfo.setTrot((short) 90);
				else if(textRotate == 270)
					xfInfo.setTrot((short) 180);
				else
					xfInfo.setTrot((short) 0);

				xfInfo.setJustLast(false);
			}

		}
	}

	private void setCellFont(Rect rowcol, StyleFont sf)
	{

		for(int row = rowcol.top; row <= rowcol.bottom; row++)
		{
			for(int col = rowcol.left; col <= rowcol.right; col++)
			{
				CellXFInfo xfInfo = sheetSetter.getCellXFInfo(row, col);
				// The font index is looked up again for each cell in the range, and the text
				// colour comes from the same style font.
				xfInfo.setFontIndex(getFontIndex(sf));
				xfInfo.setRGBText(sf.getColor());
			}
		}
	}
}
