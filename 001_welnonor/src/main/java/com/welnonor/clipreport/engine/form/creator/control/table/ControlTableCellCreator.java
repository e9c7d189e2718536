/*
 * Converts one table cell from the layout model into its form counterpart, copying plain
 * properties and turning groups of style values into integer keys obtained from the style manager.
 * addNew is the entry point: it builds either text information or a checkbox, depending on the
 * cell's content type, then fills background, image, border, span, merge, conditional style,
 * accessibility, link, barcode and braille settings. Several steps write back into the source cell
 * before it is read again (image type, line widths, tag use), so their order relative to the style
 * lookups matters.
 */
package com.welnonor.clipreport.engine.form.creator.control.table;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.controls.Tables.TableCellNormal;
import com.welnonor.clipreport.base.enums.ImageDataType;
import com.welnonor.clipreport.base.functions.BackImageInfo;
import com.welnonor.clipreport.base.functions.ReferenceField;
import com.welnonor.clipreport.base.functions.TextInfo;
import com.welnonor.clipreport.base.functions.TextInfoEx;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.common.enums.CellContentType;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.form.control.FormControlCheckbox;
import com.welnonor.clipreport.engine.form.control.table.FormTableCellNormal;
import com.welnonor.clipreport.engine.form.control.text.FormTextField;
import com.welnonor.clipreport.engine.form.creator.control.image.ControlImageCreator;
import com.welnonor.clipreport.engine.form.creator.control.text.ControlTextCreator;
import com.welnonor.clipreport.engine.form.creator.control.text.FromTextDataSuppressReplaceInfoCreator;
import com.welnonor.clipreport.engine.form.creator.fields.ReferenceFieldCreator;
import com.welnonor.clipreport.engine.form.creator.function.ConditionalStyleCreator;
import com.welnonor.clipreport.engine.form.creator.function.FormAccessibilityCreator;
import com.welnonor.clipreport.engine.form.creator.function.FormWebLinkInfoCreator;

/**
 * Only static helpers with no fields, so every result depends only on the arguments passed in.
 */
public class ControlTableCellCreator {
    /**
     * Fills formTableCell in place from tableCell. The section and group level are used only by
     * the text branch, and the log only by the image conversion.
     */
    public static void addNew(FormTableCellNormal formTableCell, TableCellNormal tableCell, StyleManager styleManager, Section section, int groupLevel, Log log) {
        formTableCell.setName(tableCell.getName());
        RefInfomationStorage refInfoStorage = tableCell.getRefInfomationStorage();
        // Any content type other than Text is handled as a checkbox, so a new content type would
        // fall into the else branch.
        if (tableCell.getCellContent() == CellContentType.Text) {
            // The text info must be set first, because the suppress/replace step and the four text
            // style setters below all write into formTableCell.getTextInfo().
            formTableCell.setTextInfo(ControlTextCreator.addNew(tableCell.getApplyValueType(), tableCell.getApplyValueText(), tableCell.getApplyValueField(), tableCell.getSummary(), tableCell.getFunction(), refInfoStorage, section, groupLevel));
            FromTextDataSuppressReplaceInfoCreator.setCellDataSuppressReplace(formTableCell.getTextInfo(), tableCell, section);
            fillTableCellTextInfo(formTableCell, tableCell, styleManager);

            // These are copied after the style keys are set. The font size also went into the font
            // style key, so it is held both in that key and directly on the text info.
            formTableCell.getTextInfo().setFontSize(tableCell.getTextInfo().getFontSize());
            formTableCell.getTextInfo().setTextRotation(tableCell.getTextInfo().getTextRotation());
            formTableCell.getTextInfo().setCharDirection(tableCell.getTextInfo().getCharDirection());
        } else {
            // No text info is built in this branch, so the font, option, margin and tag style keys
            // stay unset for a checkbox cell.
            FormControlCheckbox formCheckbox = new FormControlCheckbox();
            // The first call sets size and check options and the second sets the shape and outline
            // keys. Neither reads what the other writes.
            fillControlInfo(formCheckbox, tableCell, styleManager);
            fillCheckboxInfo(formCheckbox, tableCell, styleManager);
            formTableCell.setFormCheckbox(formCheckbox);
        }

        //TableRow Height = 0 인 경우, 강제로 이미지 타입을 none으로 설정해야 함.
        if (tableCell.getTableRow().getHeight() == 0) {
            tableCell.getBackImageInfo().setImageDataType(ImageDataType.None);
        }
        // Runs for text and checkbox cells alike.
        formTableCell.setImageInfo(ControlImageCreator.addNew(tableCell.getBackImageInfo(), styleManager, log));
        formTableCell.setSplitCellCopyText(tableCell.getSplitCellCopyText());

        // Works on the cell and not on its text info, so it is valid for checkbox cells too.
        fillTableCellInfo(formTableCell, tableCell, styleManager);
        fillTableCellAttributeInfo(formTableCell, tableCell);
        // Runs after the attribute step; it only copies the cell's conditional style list.
        setCondtionalStyles(formTableCell, tableCell);
        
        FormAccessibilityCreator.set(formTableCell.getAccessibility(), tableCell.getAccessibility());
        FormWebLinkInfoCreator.set(formTableCell.getWebLinkInfo(), tableCell.getWebLinkInfo());
        
        formTableCell.setExtendFormatOption(tableCell.getExtendFormatOption());
        formTableCell.setExportOption(tableCell.getExportOption());
        
        formTableCell.setUseVerifyBarcode(tableCell.isUseVerifyBarcode());
        formTableCell.setVerifyBarcodekey(tableCell.getVerifyBarcodeKey());        
        
        // braille
        formTableCell.setBrailleType(tableCell.getBrailleType());
    	formTableCell.setBraillePreTitle(tableCell.getBraillePreTitle());
    	formTableCell.setBrailleFooter(tableCell.getBrailleFooter());
    	formTableCell.setBrailleIsPageTitle(tableCell.isBrailleIsPageTitle());
    	// The alternative value type is stored as its raw value rather than as the enum.
    	formTableCell.setBrailleAlternativeValueType(tableCell.getBrailleAlternativeValueType().getValue());
    	formTableCell.setBrailleAlternativeText(tableCell.getBrailleAlternativeText());
    	ReferenceFieldCreator.set(formTableCell.getBrailleAlternativeField(), tableCell.getBrailleAlternativeField());
    	formTableCell.setBrailleCommand(tableCell.getBrailleCommand());
    	formTableCell.setBrailleUseCommand(tableCell.isBrailleUseCommand());
        
        formTableCell.setHtmlFieldValue(tableCell.isHtmlFieldValue());
    }

    /**
     * Each setter writes into formTableCell.getTextInfo(), so text info must already be set;
     * addNew calls this only in the Text branch.
     */
    protected static void fillTableCellTextInfo(FormTableCellNormal formTableCell, TableCellNormal tableCell, StyleManager styleManager) {
        setFontStyleKey(formTableCell, tableCell, styleManager);
        setTextOptionStyleKey(formTableCell, tableCell, styleManager);
        setTextMarginStyleKey(formTableCell, tableCell, styleManager);
        setTextTagStyleKey(formTableCell, tableCell, styleManager);
    }

    /**
     * Shared by both content types: three style keys, then the grow, edit and shrink flags copied
     * as they are.
     */
    protected static void fillTableCellInfo(FormTableCellNormal formTableCell, TableCellNormal tableCell, StyleManager styleManager) {
        setBackgroundStyleKey(formTableCell, tableCell, styleManager);
        setBackgroundImageStyleKey(formTableCell, tableCell, styleManager);
        setOutterlineStyleKey(formTableCell, tableCell, styleManager);

        formTableCell.setCanGrow(tableCell.getCanGrow());
        formTableCell.setEditable(tableCell.getEditable());
        formTableCell.setCanShrink(tableCell.getCanShrink());
    }

    private static void setBackgroundStyleKey(FormTableCellNormal formTableCell, TableCellNormal tableCell, StyleManager styleManager) {
        // The back style, fill style, both colours and the three gradient values are passed
        // together, and the returned key is stored unchanged.
        int styleKey = styleManager.forBackground().getStyleKey(tableCell.getBackStyle(), tableCell.getBackColor(), tableCell.getFillStyle(), tableCell.getFillColor(), tableCell.getGradientInfo().getType(), tableCell.getGradientInfo().getStartColor(), tableCell.getGradientInfo().getEndColor());
        formTableCell.setBackgroundStyleKey(styleKey);
    }

    private static void setBackgroundImageStyleKey(FormTableCellNormal formTableCell, TableCellNormal tableCell, StyleManager styleManager) {
        BackImageInfo imageInfo = tableCell.getBackImageInfo();
        // When the type is None, no lookup happens and the form cell keeps whatever background
        // image key it already held.
        if (imageInfo.getImageDataType() != ImageDataType.None) {
            int styleKey = styleManager.forBackgroundImage().getStyleKey(imageInfo.getImageDrawMethod(), imageInfo.getImageFrame(), imageInfo.getHorizontalAlignment(), imageInfo.getVerticalAlignment(), imageInfo.getCanGrow(), imageInfo.getRate(), imageInfo.getTransparency());
            formTableCell.setBackgroundImageStyleKey(styleKey);
        }
    }

    private static void setOutterlineStyleKey(FormTableCellNormal formTableCell, TableCellNormal tableCell, StyleManager styleManager) {
        // A side whose style is None gets its width forced to None on the source cell. For
        // example, style None with width W075 is looked up as None, None and the colour, so a
        // leftover width never reaches the line key.
        if (tableCell.getLineInfoLeft().getLineStyle() == LineStyle.None) {
            tableCell.getLineInfoLeft().setLineWidth(LineWidth.None);
        }
        if (tableCell.getLineInfoRight().getLineStyle() == LineStyle.None) {
            tableCell.getLineInfoRight().setLineWidth(LineWidth.None);
        }
        if (tableCell.getLineInfoTop().getLineStyle() == LineStyle.None) {
            tableCell.getLineInfoTop().setLineWidth(LineWidth.None);
        }
        if (tableCell.getLineInfoBottom().getLineStyle() == LineStyle.None) {
            tableCell.getLineInfoBottom().setLineWidth(LineWidth.None);
        }

        int styleKey;
        // When a side's visible flag is false, the style sent is None but the stored width and
        // colour are still used. For example, a hidden side with style Solid and width W075 is
        // looked up as None, W075 and its colour, because the reset above did not apply.
        styleKey = styleManager.forLine().getStyleKey(tableCell.getVisibleLeftLine() ? tableCell.getLineInfoLeft().getLineStyle() : LineStyle.None, tableCell.getLineInfoLeft().getLineWidth(), tableCell.getLineInfoLeft().getLineColor());
        formTableCell.setOutterlineLeftStyleKey(styleKey);

        styleKey = styleManager.forLine().getStyleKey(tableCell.getVisibleRightLine() ? tableCell.getLineInfoRight().getLineStyle() : LineStyle.None, tableCell.getLineInfoRight().getLineWidth(), tableCell.getLineInfoRight().getLineColor());
        formTableCell.setOutterlineRightStyleKey(styleKey);

        styleKey = styleManager.forLine().getStyleKey(tableCell.getVisibleTopLine() ? tableCell.getLineInfoTop().getLineStyle() : LineStyle.None, tableCell.getLineInfoTop().getLineWidth(), tableCell.getLineInfoTop().getLineColor());
        formTableCell.setOutterlineTopStyleKey(styleKey);

        styleKey = styleManager.forLine().getStyleKey(tableCell.getVisibleBottomLine() ? tableCell.getLineInfoBottom().getLineStyle() : LineStyle.None, tableCell.getLineInfoBottom().getLineWidth(), tableCell.getLineInfoBottom().getLineColor());
        formTableCell.setOutterlineBottomStyleKey(styleKey);

        // The two diagonals have no visibility flag and no width reset, so their style, width and
        // colour are passed exactly as stored.
        styleKey = styleManager.forLine().getStyleKey(tableCell.getLineInfoFDiagona().getLineStyle(), tableCell.getLineInfoFDiagona().getLineWidth(), tableCell.getLineInfoFDiagona().getLineColor());
        formTableCell.setOutterlineFDiagonaStyleKey(styleKey);

        styleKey = styleManager.forLine().getStyleKey(tableCell.getLineInfoBDiagona().getLineStyle(), tableCell.getLineInfoBDiagona().getLineWidth(), tableCell.getLineInfoBDiagona().getLineColor());
        formTableCell.setOutterlineBDiagonaStyleKey(styleKey);
    }

    private static void setFontStyleKey(FormTableCellNormal formTableCell, TableCellNormal tableCell, StyleManager styleManager) {
        TextInfoEx textInfoEx = tableCell.getTextInfoEx();

        int styleKey;
        // Combines the base font settings, the extended underline and strike settings and the
        // manager's config into one key, which is stored on the form text info, not on the form
        // cell.
        styleKey = styleManager.forFont().getStyleKey(tableCell.getTextInfo().getFontName(), tableCell.getTextInfo().getFontSize(), tableCell.getTextInfo().getFontBold(), tableCell.getTextInfo().getFontItalic(), tableCell.getTextInfo().getFontUnderline(), tableCell.getTextInfo().getFontStrike(), tableCell.getTextInfo().getForeColor(), textInfoEx.getUnderlineStyle(), textInfoEx.getUnderlineColor(), textInfoEx.getUnderlineWidth(), textInfoEx.isAutoUnderlineWidth(), textInfoEx.getStrikelineStyle(), textInfoEx.getStrikelineColor(), textInfoEx.getStrikelineWidth(), textInfoEx.isAutoStrikelineWidth(), styleManager.getConfig());
        formTableCell.getTextInfo().setFontStyleKey(styleKey);
    }

    private static void setTextOptionStyleKey(FormTableCellNormal formTableCell, TableCellNormal tableCell, StyleManager styleManager) {
        // The output format is read from the cell itself rather than from its text info, but it
        // becomes part of the text option key.
        String outPutFormat = tableCell.getOutputFormat();

        int styleKey;
        styleKey = styleManager.forTextOption().getStyleKey(tableCell.getTextInfo().getHorizontalAlignment(), tableCell.getTextInfo().getVerticalAlignment(), tableCell.getTextInfo().getWordWrap(), tableCell.getTextInfo().getWordBreaking(), tableCell.getTextInfo().getWordSpace(), tableCell.getTextInfo().getLineSpace(), tableCell.getTextInfo().getCharSet(), outPutFormat, tableCell.getTextInfo().getAutoFontSize());
        formTableCell.getTextInfo().setTextOptionStyleKey(styleKey);
    }

    private static void setTextMarginStyleKey(FormTableCellNormal formTableCell, TableCellNormal tableCell, StyleManager styleManager) {
        TextInfo textInfo = tableCell.getTextInfo();

        int styleKey;
        // The four margins and the split margin form one key.
        styleKey = styleManager.forTextMargin().getStyleKey(textInfo.getLeftMargin(), textInfo.getTopMargin(), textInfo.getRightMargin(), textInfo.getBottomMargin(), textInfo.getSplitMargin());
        formTableCell.getTextInfo().setTextMarginStyleKey(styleKey);
    }

    private static void setTextTagStyleKey(FormTableCellNormal formTableCell, TableCellNormal tableCell, StyleManager styleManager) {
        TextInfoEx textInfoEx = tableCell.getTextInfoEx();
        
        // cell htmlFieldValue == true 이면 TextInfoEx 의 useTag == true;
        if(tableCell.isHtmlFieldValue()){
        	// This sets the flag on the source cell's extended text info, so it stays true after
        	// this call. The key below is then built with useTag true even if the layout had it
        	// false.
        	textInfoEx.setUseTag(true);
        }

        int styleKey;
        styleKey = styleManager.forTextTag().getStyleKey(textInfoEx.getUseTag(), textInfoEx.getTagBold(), textInfoEx.getTagItalic(), textInfoEx.getTagUnderline(), textInfoEx.getTagStrike(), textInfoEx.getTagFontColor(), textInfoEx.getTagCharRound(), textInfoEx.getTagCharRectangle(), textInfoEx.getTagSupScript(), textInfoEx.getTagSubScript(), textInfoEx.getTagLineBreak(), textInfoEx.getTagFontName(), textInfoEx.getTagFontSize());
        formTableCell.getTextInfo().setTextTagStyleKey(styleKey);
    }

    private static void fillTableCellAttributeInfo(FormTableCellNormal formTableCell, TableCellNormal tableCell) {
        // Spans and side visibility flags are copied as plain values. The same flags were already
        // used to choose the line styles in setOutterlineStyleKey.
        formTableCell.setColSpan(tableCell.getColSpan());
        formTableCell.setRowSpan(tableCell.getRowSpan());
        formTableCell.setVisibleLeftLine(tableCell.getVisibleLeftLine());
        formTableCell.setVisibleRightLine(tableCell.getVisibleRightLine());
        formTableCell.setVisibleTopLine(tableCell.getVisibleTopLine());
        formTableCell.setVisibleBottomLine(tableCell.getVisibleBottomLine());

        // The five merge options are copied unchanged; no check is made between them.
        formTableCell.setCellMergeRowDataDuplication(tableCell.getCellMergeRowDataDuplication());
        formTableCell.setCellMergeColumnDataDuplication(tableCell.getCellMergeColumnDataDuplication());
        formTableCell.setCellMergeColumnNextDataIfSpace(tableCell.getCellMergeColumnNextDataIfSpace());
        formTableCell.setCellMergeExceptSpaceData(tableCell.getCellMergeExceptSpaceData());
        formTableCell.setCellMergeNextDataIfSpace(tableCell.getCellMergeNextDataIfSpace());

        RexObjectList<ReferenceField> mergeReferenceFieldList = tableCell.getSuppressReferenceFieldList();
        // Each suppress reference field becomes a new FormTextField, added in list order. An empty
        // list adds none. The constant 2300 is passed to ReferenceFieldCreator unchanged.
        for (int i = 0; i < mergeReferenceFieldList.size(); i++) {
            FormTextField textInfo = new FormTextField();

            ReferenceField referenceField = mergeReferenceFieldList.get(i);
            ReferenceFieldCreator.set(textInfo.getField(), referenceField.getLinkedField(), referenceField.getRefStorage(), 2300);

            formTableCell.addMergeReferenceField(textInfo);
        }
    }

    /**
     * Public, unlike the other helpers. The form list is filled from the cell's list, and the
     * final true is passed on as is.
     */
    public static void setCondtionalStyles(FormTableCellNormal formTableCell, TableCellNormal tableCell) {
        ConditionalStyleCreator.set(formTableCell.getConditionalStyleList(), tableCell.getConditionalStyleList(), true);
    }

    /**
     * Builds the two checkbox style keys: shape first, then outline. Both read only the check
     * shape type and check colour from the cell.
     */
    private static void fillCheckboxInfo(FormControlCheckbox formCheckbox, TableCellNormal tableCell, StyleManager styleManager) {
        setShapeStyleKey(formCheckbox, tableCell, styleManager);
        setOutterlineStyleKey(formCheckbox, tableCell, styleManager);
    }

    private static void setShapeStyleKey(FormControlCheckbox formCheckbox, TableCellNormal tableCell, StyleManager styleManager) {
        // A cell with no check shape still gets a Rectangle shape key. The outline overload below
        // uses LineStyle.None in that same case, so the shape is drawn without a border line. The
        // 0 is passed to the shape lookup unchanged.
        ShapeType shapeType = tableCell.getCheckShapeType();
        if (shapeType == ShapeType.None) {
            shapeType = ShapeType.Rectangle;
        }

        int styleKey = styleManager.forShape().getStyleKey(shapeType, 0);
        formCheckbox.setShapeStyleKey(styleKey);
    }

    /**
     * Overload of the cell border method above; Java picks this one because the first argument is
     * a FormControlCheckbox.
     */
    private static void setOutterlineStyleKey(FormControlCheckbox formCheckbox, TableCellNormal tableCell, StyleManager styleManager) {
        // Width W075 and the check colour are always used; only the style varies, Solid unless the
        // shape type is None.
        LineStyle lineStyle = LineStyle.Solid;
        if (tableCell.getCheckShapeType() == ShapeType.None) {
            lineStyle = LineStyle.None;
        }

        int styleKey = styleManager.forLine().getStyleKey(lineStyle, LineWidth.W075, tableCell.getCheckColor());
        formCheckbox.setOutterlineStyleKey(styleKey);
    }

    private static void fillControlInfo(FormControlCheckbox formCheckbox, TableCellNormal tableCell, StyleManager styleManager) {
        // The square side is the font size times 254/72, rounded to an int. A font size of 10
        // gives 35.28, stored as 35; a font size of 0 gives a 0-by-0 checkbox.
        int checkboxSize = Math.round(tableCell.getTextInfo().getFontSize() * 254.0f / 72.0f);
        formCheckbox.setWidth(checkboxSize);
        formCheckbox.setHeight(checkboxSize);

        // The true condition, check type, check colour and default value are copied unchanged. The
        // check colour is also used for the outline key.
        formCheckbox.setCondition(tableCell.getCheckValueTrueCondition());
        formCheckbox.setCheckType(tableCell.getCheckType());
        formCheckbox.setCheckColor(tableCell.getCheckColor());

        formCheckbox.setCheckValueDefault(tableCell.getCheckValueDefault());
    }

}
