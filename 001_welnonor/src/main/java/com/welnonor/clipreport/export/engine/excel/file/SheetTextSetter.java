/*
 * Writes one report text item into a range of cells in an Excel sheet. The item's page rectangle
 * is turned into a row/column range, and the text is stored as a date, number or shared-string
 * label in the top-left cell. Then a number format, a font and alignment settings go to every cell
 * in the range. setText drives the private helpers in a fixed order, and the style manager it
 * receives is kept in a field for the later font lookups. Font, format and string indexes all come
 * from the workbook globals reached through the sheet setter.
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
import com.welnonor.clipreport.export.engine.excel.util.StringConverter;
import com.welnonor.clipreport.export.engine.excel.util.ValueConverter;
import com.welnonor.clipreport.export.lib.xls.basetypes.CellType;
import com.welnonor.clipreport.export.lib.xls.basetypes.CellXFInfo;
import com.welnonor.clipreport.export.lib.xls.basetypes.FontInfo;
import com.welnonor.clipreport.export.lib.xls.basetypes.MultiFontInfo;
import com.welnonor.clipreport.export.lib.xls.recordgroup.RecordGroupCell;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;

public class SheetTextSetter {
    /**
     * Source of the sheet, the workbook globals, the row/column arranger, the export options and
     * the per-cell XF info that every write goes through.
     */
    private SheetSetter sheetSetter;
    /**
     * Replaced on each setText call and read by the multi-font and tag-conversion helpers, so it
     * must be set before any of them runs.
     */
    private StyleManager styleManager;


    public SheetTextSetter(SheetSetter sheetSetter) {
        this.sheetSetter = sheetSetter;
    }

    /**
     * Returns without writing anything when the range falls outside Excel's valid rows and
     * columns, or when the text has no text-option style (key -1).
     */
    public void setText(Rect area, TextInfo textInfo, OriginalTextInfo oti, StyleBackground sb, StyleManager styleManager) {
        this.styleManager = styleManager;

        Rect rowcol = sheetSetter.getRowcolArranger().toRowColWithAdjustError(area);

        if (sheetSetter.getRowcolArranger().isVaildExcelRowCol(rowcol) == false) {
            return;
        }

        if (oti.getTextOptionStyleKey() == -1) {
            return;
        }
        StyleTextOption sto = styleManager.forTextOption().getStyle(oti.getTextOptionStyleKey());
        String textWithoutFormat = oti.getOriginalText();
        String format = sto.getOutputFormat();

        // With no output format the original text is used as is; otherwise the text already
        // rendered with that format is taken from the text info.
        String formattedText = textWithoutFormat;
        if (format.length() > 0) {
            formattedText = textInfo.getText();
        }

        // Under a non-Normal background an empty text does not overwrite a top-left cell that
        // already holds data, so an earlier value written there survives.
        if (sb.getBackStyle() != BackStyleType.Normal) {
            if (formattedText.length() == 0) {
                if (includedDataInCell(rowcol.top, rowcol.left)) {
                    return;
                }
            }
        }

        // Tabs become four spaces and CRLF becomes LF in both strings, so the newline test in
        // setCellTextOption and the number and date parsing see the same text.
        textWithoutFormat = textWithoutFormat.replace("\t", "    ");
        textWithoutFormat = textWithoutFormat.replace("\r\n", "\n");

        formattedText = formattedText.replace("\t", "    ");
        formattedText = formattedText.replace("\r\n", "\n");

        // A format starting with "=" is handled like no format: it is cleared and the rendered
        // text also becomes the value text.
        if (format.startsWith("=") || format.length() == 0) {
            format = "";
            textWithoutFormat = formattedText;
        }


        // The value must be written first, because setCellFormat reads the cell type this call
        // leaves behind.
        setCellValue(rowcol.top, rowcol.left, textWithoutFormat, format, formattedText, textInfo);

        setCellFormat(rowcol, textWithoutFormat, format, formattedText);

        // Uses the first font found in the text and applies it to the whole range.
        setCellFont(rowcol, TextFirstFontFinder.find(textInfo, styleManager));

        setCellTextOption(rowcol, sto, textWithoutFormat, oti.getTextRotation());
    }

    /**
     * True when the cell already has any type other than Blank.
     */
    private boolean includedDataInCell(int row, int col) {
        RecordGroupCell cell = sheetSetter.getSheet().getCell(row, col);
        if (cell.getCellType().equals(CellType.Blank) == false)
            return true;
        return false;
    }

    /**
     * A date-time format writes a date serial if the original text parses as a date; otherwise it
     * falls back to a label of the formatted text. For other formats, numeric text becomes a
     * Number cell and other non-empty text becomes a label after tag conversion. Empty non-numeric
     * text leaves the cell untouched.
     */
    private void setCellValue(int row, int col, String textWithoutFormat, String format, String formattedText, TextInfo textInfo) {
        if (OutputFormatChecker.isDateTimeFormat(format)) {
            Date date = StringLib.toDateForExcel(textWithoutFormat);
            if (date != null) {
                setCellToDate(row, col, date);
            } else {
                setCellToLabel(row, col, formattedText, textInfo);
            }
            return;
        }

        if (isNumberCellFormat(textWithoutFormat, format)) {
            int length = textWithoutFormat.length();
            textWithoutFormat = textWithoutFormat.substring(0, length);
            setCellToNumber(row, col, StringLib.toDouble(textWithoutFormat));
        } else if (formattedText.length() > 0) {
            setCellToLabel(row, col, StringConverter.convertTagString(formattedText, textInfo, styleManager), textInfo);
        }
    }

    /**
     * Any parse failure, including a thrown error of any kind, counts as not a number.
     */
    private boolean isNumber(String str) {
        boolean isNumber = true;
        try {
            Double.parseDouble(str);
        } catch (Throwable t) {
            isNumber = false;
        }

        return isNumber;
    }

    /**
     * A Number cell is chosen when the text parses as a number (respecting the
     * large-number-to-text option) and either the format is numeric, or there is no format and the
     * general-format option is AsGeneral. Example: "42" with an empty format gives true under
     * AsGeneral, and false under any other setting, so it becomes a label.
     */
    private boolean isNumberCellFormat(String textWithoutFormat, String format) {

        boolean caseA = StringLib.isDoubleForExcel(textWithoutFormat, sheetSetter.getOption().isLargeNumberToText());
        boolean caseB = OutputFormatChecker.isNumerFormat(format);
        boolean caseC = format.equals("");
        boolean caseD = sheetSetter.getOption().getProcessGeneralFormat() == ExcelProcessGeneralFormat.AsGeneral;

        if (caseA && (caseB || (caseC && caseD))) {
            return true;
        }

        return false;
    }

    /**
     * Stores the text in the shared string table, passing the font runs as well when the text uses
     * more than one font. If the table write throws IOException, the cell is reset to Blank.
     */
    private void setCellToLabel(int row, int col, String formattedText, TextInfo textInfo) {
        RecordGroupCell cell = sheetSetter.getSheet().getCell(row, col);
        cell.setCellType(CellType.LabelSst);
        try {
            int sstIndex = -1;
            if (textInfo.usedMultiFont()) {
                sstIndex = sheetSetter.getExcelFile().getGlobals().getSSTIndex(formattedText, getMultiFontInfoList(textInfo));
            } else {
                sstIndex = sheetSetter.getExcelFile().getGlobals().getSSTIndex(formattedText);
            }
            cell.getLabelSst().setIsst(sstIndex);
        } catch (IOException e) {
            e.printStackTrace();
            cell.setCellType(CellType.Blank);
        }
    }

    /**
     * Counts characters across all lines and batches, and each batch after the first produces a
     * run starting at its running character offset. Example: batches of 3 and 5 characters give
     * one run at position 3.
     */
    private ArrayList<MultiFontInfo> getMultiFontInfoList(TextInfo ti) {
        ArrayList<MultiFontInfo> list = new ArrayList<MultiFontInfo>();
        int charPosition = 0;
        int lineCount = ti.getTextLineCount();
        for (int lineIndex = 0; lineIndex < lineCount; lineIndex++) {
            TextLine tl = ti.getTextLine(lineIndex);
            int batchCount = tl.getCharacterBatchCount();
            for (int batchIndex = 0; batchIndex < batchCount; batchIndex++) {
                TextCharacterBatch tcb = tl.getCharacterBatch(batchIndex);
                // 첫번째 폰트는 기본 폰트와 중복이므로 제외한다.
                if (charPosition != 0) {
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
     * Copies the style font into an XLS FontInfo, with family fixed at 0 and the charset byte at
     * -127, and returns the matching workbook font index.
     */
    private int getFontIndex(StyleFont sf) {
        FontInfo fi = new FontInfo();
        fi.setFontName(sf.getName());
        fi.setFontSize(sf.getSize());
        fi.setBold(sf.getBold());
        fi.setItalic(sf.getItalic());
        fi.setUnderline(sf.getUnderline());
        fi.setStrike(sf.getStrike());
        fi.setColor(sf.getColor());
        fi.setFamily((byte) 0);
        fi.setCharSet((byte) (-127));
        return sheetSetter.getExcelFile().getGlobals().getFontIndex(fi);
    }

    private void setCellToDate(int row, int col, Date date) {
        // A date is stored as a Number cell holding the serial value from CellDataFormat; its date
        // appearance comes only from the format index set afterwards.
        double datetime = CellDataFormat.dateToDouble(date);
        RecordGroupCell cell = sheetSetter.getSheet().getCell(row, col);
        cell.setCellType(CellType.Number);
        cell.getNumber().setNum(datetime);
    }

    private void setCellToNumber(int row, int col, double number) {
        RecordGroupCell cell = sheetSetter.getSheet().getCell(row, col);
        cell.setCellType(CellType.Number);
        cell.getNumber().setNum(number);
    }

    /**
     * Chooses one format index for the whole range. With no format, AsGeneral set, and either
     * non-numeric text or a non-label cell, General (0) is kept. Otherwise label cells get text
     * format "@", or ";;" at 200 characters or more. Numeric formats get "_ " appended, and
     * "dddddd" and "ttttt" map to fixed long date and time formats.
     */
    private void setCellFormat(Rect rowcol, String textWithoutFormat, String format, String formattedText) {
        int formatIndex = 0;
        CellType cellType = sheetSetter.getSheet().getCell(rowcol.top, rowcol.left).getCellType();

        if (format.equals("") && sheetSetter.getOption().getProcessGeneralFormat() == ExcelProcessGeneralFormat.AsGeneral && (!StringLib.isDouble(textWithoutFormat) || !cellType.equals(CellType.LabelSst))) {
            formatIndex = 0;
        } else {
            String xlsFormat = format;
            if (cellType == CellType.LabelSst || (cellType == CellType.Blank && format == "")) {
                if (formattedText.length() < 200)
                    xlsFormat = "@";
                else
                    xlsFormat = ";;";
            } else if (!StringLib.isEmpty(format) && OutputFormatChecker.isNumerFormat(format)) {
                // Example: "#,##0" becomes "#,##0_ ".
                xlsFormat += "_ ";
            } else if (format.compareTo("dddddd") == 0) {
                xlsFormat = "[$-F800]dddd, mmmm dd, yyyy";
            } else if (format.compareTo("ttttt") == 0) {
                xlsFormat = "[$-F400]h:mm:ss AM/PM";
            }

            // 포맷이 비어 있고 숫자로 변환 가능한 경우 일반 포맷(0)을 사용한다.
            if ("".equals(xlsFormat) && isNumber(textWithoutFormat)) {
                formatIndex = 0;
            } else {
                formatIndex = sheetSetter.getExcelFile().getGlobals().getFormatIndex(xlsFormat);
            }
        }
        // The index goes to every cell in the range, not only to the top-left cell that holds the
        // value.
        for (int row = rowcol.top; row <= rowcol.bottom; row++)
            for (int col = rowcol.left; col <= rowcol.right; col++) {
                CellXFInfo xfInfo = sheetSetter.getCellXFInfo(row, col);
                xfInfo.setFormatIndex(formatIndex);
            }
    }

    /**
     * Text containing a newline always wraps; otherwise the style's word-wrap setting decides.
     */
    private void setCellTextOption(Rect rowcol, StyleTextOption sto, String textWithoutFormat, int textRotate) {
        for (int row = rowcol.top; row <= rowcol.bottom; row++)
            for (int col = rowcol.left; col <= rowcol.right; col++) {
                CellXFInfo xfInfo = sheetSetter.getCellXFInfo(row, col);
                xfInfo.setALC(ValueConverter.changeTextAlignment(sto, textRotate));
                xfInfo.setALCV(ValueConverter.changeTextVAlignment(sto, textRotate));

                if (textWithoutFormat.indexOf("\n") == -1) {
                    xfInfo.setWrap(sto.getWordWrap());
                } else {
                    xfInfo.setWrap(true);
                }

                // An angle of 90 is written as 90 and 270 as 180; any other angle is written as 0,
                // meaning no rotation.
                if (textRotate == 90) {
                    xfInfo.setTrot((short) 90);
                } else if (textRotate == 270) {
                    xfInfo.setTrot((short) 180);
                } else {
                    xfInfo.setTrot((short) 0);
                }

                xfInfo.setJustLast(false);
            }
    }

    /**
     * The font index is looked up again for each cell, and the text colour is set from the same
     * style font.
     */
    private void setCellFont(Rect rowcol, StyleFont sf) {
        for (int row = rowcol.top; row <= rowcol.bottom; row++)
            for (int col = rowcol.left; col <= rowcol.right; col++) {
                CellXFInfo xfInfo = sheetSetter.getCellXFInfo(row, col);
                xfInfo.setFontIndex(getFontIndex(sf));
                xfInfo.setRGBText(sf.getColor());
            }
    }
}
