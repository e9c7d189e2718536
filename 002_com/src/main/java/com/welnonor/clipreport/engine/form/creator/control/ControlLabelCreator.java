/*
 * Converts one ControlLabel from the report design into a FormControlLabel and appends it to the
 * given control list. addNew builds the label's text info first through ControlTextCreator and
 * copies three text settings onto it. It then attaches the background image, the geometry and a
 * set of integer style keys obtained from the StyleManager, followed by conditional styles,
 * accessibility, web link, barcode-verification and braille settings. Each style group is reduced
 * to one int key from its own StyleManager part; the text-related keys are stored on the label's
 * text info rather than on the label itself. The label enters the list only after every field is
 * set.
 */
package com.welnonor.clipreport.engine.form.creator.control;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.controls.ControlLabel;
import com.welnonor.clipreport.base.enums.ImageDataType;
import com.welnonor.clipreport.base.functions.BackImageInfo;
import com.welnonor.clipreport.base.functions.TextInfo;
import com.welnonor.clipreport.base.functions.TextInfoEx;
import com.welnonor.clipreport.base.functions.VisibleOption;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.form.control.FormControlLabel;
import com.welnonor.clipreport.engine.form.control.FormControlList;
import com.welnonor.clipreport.engine.form.creator.control.image.ControlImageCreator;
import com.welnonor.clipreport.engine.form.creator.control.text.ControlTextCreator;
import com.welnonor.clipreport.engine.form.creator.control.text.FromTextDataSuppressReplaceInfoCreator;
import com.welnonor.clipreport.engine.form.creator.fields.ReferenceFieldCreator;
import com.welnonor.clipreport.engine.form.creator.function.ConditionalStyleCreator;
import com.welnonor.clipreport.engine.form.creator.function.FormAccessibilityCreator;
import com.welnonor.clipreport.engine.form.creator.function.FormWebLinkInfoCreator;
import com.welnonor.clipreport.engine.form.section.FormSubSectionDefault;

public class ControlLabelCreator {
    /**
     * Fills the form label in a fixed order and appends it once at the end; section and groupLevel
     * only feed the text creator and the suppress/replace creator.
     */
    public static void addNew(final ControlLabel controlLabel, FormControlList controlList, FormSubSectionDefault fssd, StyleManager styleManager, Section section, int groupLevel, Log log) {

        FormControlLabel formLabel;
        formLabel = new FormControlLabel();
        RefInfomationStorage refInfoStorage = controlLabel.getRefInfomationStorage();
        // The text info must be set before anything else, because the following copies and the
        // font, text option, margin and tag style keys all write into formLabel.getTextInfo(); its
        // value comes from the apply value type, text, field, summary and function, resolved
        // against the reference info storage.
        formLabel.setTextInfo(ControlTextCreator.addNew(controlLabel.getApplyValueType(), controlLabel.getApplyValueText(), controlLabel.getApplyValueField(),
                controlLabel.getSummary(), controlLabel.getFunction(), refInfoStorage, section, groupLevel));
        // Only font size, rotation and character direction are taken from the design's text info
        // here; the remaining font and layout settings reach the form label later as style keys.
        formLabel.getTextInfo().setFontSize(controlLabel.getTextInfo().getFontSize());
        formLabel.getTextInfo().setTextRotation(controlLabel.getTextInfo().getTextRotation());
        formLabel.getTextInfo().setCharDirection(controlLabel.getTextInfo().getCharDirection());
        // Suppress and replace data are written onto the same text info after those copies.
        FromTextDataSuppressReplaceInfoCreator.setLabelDataSuppressReplace(formLabel.getTextInfo(), controlLabel, section);

        // a label without area gets no background image
        if (controlLabel.getHeight() == 0 || controlLabel.getWidth() == 0)
            controlLabel.getBackImageInfo().setImageDataType(ImageDataType.None);

        // The zero-size check above changes the design control's own BackImageInfo, so
        // ControlImageCreator here and setBackgroundImageStyleKey later both see
        // ImageDataType.None; the check has to stay ahead of both calls, and the None value
        // remains on the design control after this method returns.
        formLabel.setImageInfo(ControlImageCreator.addNew(controlLabel.getBackImageInfo(), styleManager, log));
        // Copies the plain geometry and behaviour flags; everything that carries style is handled
        // separately by fillLabelInfo.
        fillControlInfo(formLabel, controlLabel, styleManager);
        fillLabelInfo(formLabel, controlLabel, styleManager);
        setCondtionalStyles(formLabel, controlLabel);
        FormAccessibilityCreator.set(formLabel.getAccessibility(), controlLabel.getAccessibility());
        FormWebLinkInfoCreator.set(formLabel.getWebLinkInfo(), controlLabel.getWebLinkInfo());
        // The barcode verification flag and its key are copied together.
        formLabel.setUseVerifyBarcode(controlLabel.isUseVerifyBarcode());
        formLabel.setVerifyBarcodekey(controlLabel.getVerifyBarcodeKey());
        formLabel.setExtendFormatOption(controlLabel.getExtendFormatOption());

        // Braille settings are copied as they stand, except the alternative value type, which is
        // stored as its raw value, and the alternative field, which ReferenceFieldCreator fills
        // into the object the form label already holds.
        formLabel.setBrailleType(controlLabel.getBrailleType());
        formLabel.setBraillePreTitle(controlLabel.getBraillePreTitle());
        formLabel.setBrailleFooter(controlLabel.getBrailleFooter());
        formLabel.setBrailleIsPageTitle(controlLabel.isBrailleIsPageTitle());
        formLabel.setBrailleAlternativeValueType(controlLabel.getBrailleAlternativeValueType().getValue());
        formLabel.setBrailleAlternativeText(controlLabel.getBrailleAlternativeText());
        ReferenceFieldCreator.set(formLabel.getBrailleAlternativeField(), controlLabel.getBrailleAlternativeField());
        formLabel.setBrailleCommand(controlLabel.getBrailleCommand());

        // Because the label is appended last, the list never holds a partly filled label; the line
        // and shape creators do the opposite and add first.
        controlList.add(formLabel);
    }

    /**
     * Width and height are copied as given, zero included; the styleManager argument is not read
     * here.
     */
    protected static void fillControlInfo(FormControlLabel formLabel, ControlLabel controlLabel, StyleManager styleManager) {
        formLabel.setName(controlLabel.getName());
        formLabel.setX1(controlLabel.getX1());
        formLabel.setY1(controlLabel.getY1());
        formLabel.setWidth(controlLabel.getWidth());
        formLabel.setHeight(controlLabel.getHeight());
        formLabel.setVisible(controlLabel.getVisible());
        formLabel.setLockPosition(controlLabel.getLockPosition());
        formLabel.setCanGrow(controlLabel.getCanGrow());
        formLabel.setEditable(controlLabel.getEditable());
    }

    /**
     * Resolves every style group to an int key; the font, text option, margin and tag keys need
     * the text info set in addNew, while the others are stored on the label directly.
     */
    protected static void fillLabelInfo(FormControlLabel formLabel, ControlLabel controlLabel, StyleManager styleManager) {
        setShapeStyleKey(formLabel, controlLabel, styleManager);
        setBackgroundStyleKey(formLabel, controlLabel, styleManager);
        setBackgroundImageStyleKey(formLabel, controlLabel, styleManager);
        setOutterlineStyleKey(formLabel, controlLabel, styleManager);
        setFontStyleKey(formLabel, controlLabel, styleManager);
        setTextOptionStyleKey(formLabel, controlLabel, styleManager);
        setTextMarginStyleKey(formLabel, controlLabel, styleManager);
        setTextTagStyleKey(formLabel, controlLabel, styleManager);
        setVisibleOptionStyleKey(formLabel, controlLabel.getVisibleOption(), styleManager);
    }

    /**
     * The shape type and the round rate together select the key, the same pair the rectangle
     * creator uses.
     */
    private static void setShapeStyleKey(FormControlLabel formLabel, ControlLabel controlLabel, final StyleManager styleManager) {
        final int styleKey = styleManager.forShape().getStyleKey(controlLabel.getShapeType(), controlLabel.getRoundRate());
        formLabel.setShapeStyleKey(styleKey);
    }

    /**
     * The background key combines back style and colour, fill style and colour, and the gradient
     * type with its start and end colours; getGradientInfo() must not return null, since its
     * getters are called unconditionally.
     */
    private static void setBackgroundStyleKey(FormControlLabel formLabel, ControlLabel controlLabel, StyleManager styleManager) {
        int styleKey = styleManager.forBackground().getStyleKey(controlLabel.getBackStyle()
                , controlLabel.getBackColor()
                , controlLabel.getFillStyle()
                , controlLabel.getFillColor()
                , controlLabel.getGradientInfo().getType()
                , controlLabel.getGradientInfo().getStartColor()
                , controlLabel.getGradientInfo().getEndColor());
        formLabel.setBackgroundStyleKey(styleKey);
    }

    /**
     * When the image type is None, no key is requested and the setter is never called, so the
     * label keeps whatever background image key it had when constructed. For example, a label 100
     * wide and 0 high had its type set to None in addNew and leaves here without an image key.
     */
    private static void setBackgroundImageStyleKey(FormControlLabel formLabel, ControlLabel controlLabel, final StyleManager styleManager) {
        final BackImageInfo imageInfo = controlLabel.getBackImageInfo();
        if (imageInfo.getImageDataType() != ImageDataType.None) {
            final int styleKey = styleManager.forBackgroundImage()
                    .getStyleKey(imageInfo.getImageDrawMethod(), imageInfo.getImageFrame(),
                            imageInfo.getHorizontalAlignment(), imageInfo.getVerticalAlignment(),
                            imageInfo.getCanGrow(),
                            imageInfo.getRate(), imageInfo.getTransparency());
            formLabel.setBackgroundImageStyleKey(styleKey);
        }
    }

    /**
     * The outline key is built from the style, width and colour of the label's line info.
     */
    private static void setOutterlineStyleKey(FormControlLabel formLabel, ControlLabel controlLabel, final StyleManager styleManager) {
        int styleKey = styleManager.forLine().getStyleKey(controlLabel.getLineInfo().getLineStyle(), controlLabel.getLineInfo().getLineWidth(), controlLabel.getLineInfo().getLineColor());
        formLabel.setOutterlineStyleKey(styleKey);
    }

    /**
     * The font key mixes the basic font attributes from the design text info with the underline
     * and strike-line style, colour, width and auto-width flags from the extended text info, plus
     * the style manager's config. The font size used is the same design value that addNew copied
     * onto the text info.
     */
    private static void setFontStyleKey(final FormControlLabel formLabel, final ControlLabel controlLabel, final StyleManager styleManager) {
        TextInfoEx textInfoEx = controlLabel.getTextInfoEx();
        final int styleKey = styleManager.forFont().getStyleKey(controlLabel.getTextInfo().getFontName(), controlLabel.getTextInfo().getFontSize(),
                controlLabel.getTextInfo().getFontBold(), controlLabel.getTextInfo().getFontItalic(), controlLabel.getTextInfo().getFontUnderline(), controlLabel.getTextInfo().getFontStrike(),
                controlLabel.getTextInfo().getForeColor(), textInfoEx.getUnderlineStyle(), textInfoEx.getUnderlineColor(),
                textInfoEx.getUnderlineWidth(), textInfoEx.isAutoUnderlineWidth(), textInfoEx.getStrikelineStyle(),
                textInfoEx.getStrikelineColor(), textInfoEx.getStrikelineWidth(), textInfoEx.isAutoStrikelineWidth(), styleManager.getConfig());
        formLabel.getTextInfo().setFontStyleKey(styleKey);
    }

    /**
     * The output format string is passed in together with alignment, wrapping, word breaking,
     * spacing, char set and the auto font size flag.
     */
    private static void setTextOptionStyleKey(FormControlLabel formLabel, final ControlLabel controlLabel, final StyleManager styleManager) {
        String outPutFormat = controlLabel.getOutputFormat();

        final int styleKey = styleManager.forTextOption().getStyleKey(controlLabel.getTextInfo().getHorizontalAlignment(),
                controlLabel.getTextInfo().getVerticalAlignment(),
                controlLabel.getTextInfo().getWordWrap(),
                controlLabel.getTextInfo().getWordBreaking(),
                controlLabel.getTextInfo().getWordSpace(),
                controlLabel.getTextInfo().getLineSpace(),
                controlLabel.getTextInfo().getCharSet(),
                outPutFormat, 
                controlLabel.getTextInfo().getAutoFontSize());

        formLabel.getTextInfo().setTextOptionStyleKey(styleKey);
    }

    private static void setTextMarginStyleKey(FormControlLabel formLabel, final ControlLabel controlLabel, final StyleManager styleManager) {
        final TextInfo textInfo = controlLabel.getTextInfo();
        // The four side margins and the split margin together make up one margin key.
        int styleKey = styleManager.forTextMargin().getStyleKey(textInfo.getLeftMargin(), textInfo.getTopMargin(), textInfo.getRightMargin(), textInfo.getBottomMargin(), textInfo.getSplitMargin());
        formLabel.getTextInfo().setTextMarginStyleKey(styleKey);
    }

    private static void setTextTagStyleKey(final FormControlLabel formLabel, final ControlLabel controlLabel, final StyleManager styleManager) {
        final TextInfoEx textInfoEx = controlLabel.getTextInfoEx();
        // The tag key covers the use-tag flag, the per-tag style flags, the tag font colour, font
        // name and size.
        final int styleKey = styleManager.forTextTag().getStyleKey(textInfoEx.getUseTag(),
                textInfoEx.getTagBold(), textInfoEx.getTagItalic(), textInfoEx.getTagUnderline(),
                textInfoEx.getTagStrike(), textInfoEx.getTagFontColor(), textInfoEx.getTagCharRound(),
                textInfoEx.getTagCharRectangle(), textInfoEx.getTagSupScript(), textInfoEx.getTagSubScript(),
                textInfoEx.getTagLineBreak(), textInfoEx.getTagFontName(), textInfoEx.getTagFontSize());
        formLabel.getTextInfo().setTextTagStyleKey(styleKey);
    }

    private static void setVisibleOptionStyleKey(FormControlLabel formLabel, final VisibleOption visibleOption, final StyleManager styleManager) {
        // Twelve flags (viewer, printer and ten output formats) are reduced to one key stored on
        // the label.
        final int styleKey = styleManager.forOuputOption().getStyleKey(visibleOption.getVisibleViewer(),
                visibleOption.getVisiblePrinter(),
                visibleOption.getVisibleXLS(),
                visibleOption.getVisiblePDF(),
                visibleOption.getVisibleHWP(),
                visibleOption.getVisibleHTM(),
                visibleOption.getVisiblePPT(),
                visibleOption.getVisibleRTF(),
                visibleOption.getVisibleBMP(),
                visibleOption.getVisibleJPG(),
                visibleOption.getVisibleTIF(),
                visibleOption.getVisibleTXT());
        formLabel.setVisibleOptionStyleKey(styleKey);
    }

    private static void setCondtionalStyles(FormControlLabel formLabel, final ControlLabel controlLabel) {
        // The design's visible flag is passed along with the conditional style list.
        ConditionalStyleCreator.set(formLabel.getConditionalStyleList(), controlLabel.getConditionalStyleList(), controlLabel.getVisible());
    }
}
