/*
 * Caches the text, original font size and the four styles resolved from an OriginalTextInfo's
 * style keys, so text builders can read them without repeating StyleManager lookups. init must run
 * before any getter or setFontSize. It keeps the OriginalTextInfo and StyleManager so that
 * setFontSize can register a resized font and write its key back into that same OriginalTextInfo.
 * The static copy moves text and style keys between two OriginalTextInfo objects.
 */
package com.welnonor.clipreport.engine.builder.text.param;

import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.document.style.style.StyleTextMargin;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.document.style.style.StyleTextTag;
import com.welnonor.clipreport.document.text.OriginalTextInfo;

public class OriginalTextInfoBuf {
    private String			text;
    private StyleFont		font;
    private int				originalFontSize;
    private StyleTextOption textOption;
    private StyleTextMargin textMargin;
    private StyleTextTag	textTag;
    private OriginalTextInfo	originalTextInfo;

    /**
     * Package-private and set only by init; setFontSize relies on it to look up and resolve font
     * keys.
     */
    StyleManager styleManager;

    public void init(OriginalTextInfo originalTextInfo, StyleManager styleManager){

        this.originalTextInfo 	= originalTextInfo;
        this.styleManager 		= styleManager;

        text = originalTextInfo.getText();

        // A font key of -1 skips all four lookups and clears those fields.
        if(-1 != originalTextInfo.getFontStyleKey()) {
            this.font 			= styleManager.forFont().getStyle(originalTextInfo.getFontStyleKey());

            this.textOption 	= styleManager.forTextOption().getStyle(originalTextInfo.getTextOptionStyleKey());
            this.textMargin 	= styleManager.forTextMargin().getStyle(originalTextInfo.getTextMarginStyleKey());
            this.textTag 		= styleManager.forTextTag().getStyle(originalTextInfo.getTextTagStyleKey());
        } else {
            this.font 			= null;
            this.textOption 	= null;
            this.textMargin 	= null;
            this.textTag 		= null;
        }

        // Read whatever the font key is, so this is filled even when the style fields are cleared.
        this.originalFontSize = originalTextInfo.getOriginalFontSize();
    }


    public String getText() {
        return text;
    }

    public StyleFont getFont() {
        return font;
    }

    public int getOriginalFontSize(){
        return originalFontSize;
    }

    public StyleTextOption getTextOption() {
        return textOption;
    }

    public StyleTextMargin getTextMargin() {
        return textMargin;
    }

    public StyleTextTag getTextTag(){
        return textTag;
    }

    /**
     * Needs a resolved font. Updates the key stored in originalTextInfo and the style returned
     * by getFont.
     */
    public void setFontSize(int fontSize) {
        // An equal size returns early, leaving the stored key untouched; for example, a font of
        // size 10 with fontSize 10 does nothing.
        if(font.getSize() == fontSize)
            return;

        // fontSize is narrowed to short, so values outside -32768..32767 wrap. Every other
        // attribute comes from the current font, so the requested key differs only in size.
        int fontKey = styleManager.forFont().getStyleKey(
                font.getName()			, (short)fontSize	, font.getBold(), font.getItalic(), font.getUnderline(), font.getStrike() , font.getColor(),
                font.getUnderLineStyle(), font.getUnderLineColor(), font.getUnderLineWidth(), font.isAutoUnderLineWidth(),
                font.getStrikeLineStyle(), font.getStrikeLineColor(), font.getStrikeLineWidth(), font.isAutoStrikeLineWidth(), styleManager.getConfig()
        );
        // Writes into the OriginalTextInfo passed to init, so the new key is seen by any other
        // holder of that object.
        originalTextInfo.setFontStyleKey(fontKey);
        // Re-resolves from the new key so that getFont stays consistent with the key just stored.
        this.font = styleManager.forFont().getStyle(fontKey);
    }

    /**
     * Only the text and the four style keys are set on tar; its other fields, such as the original
     * font size, keep their values.
     */
    public static void copy(OriginalTextInfo src, OriginalTextInfo tar)
    {
        tar.setText(src.getText()); // 원본 텍스트
        tar.setFontStyleKey(src.getFontStyleKey());
        tar.setTextOptionStyleKey(src.getTextOptionStyleKey());
        tar.setTextMarginStyleKey(src.getTextMarginStyleKey());
        tar.setTextTagStyleKey(src.getTextTagStyleKey());
    }

}
