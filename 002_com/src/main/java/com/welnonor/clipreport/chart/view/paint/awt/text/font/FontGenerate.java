/*
 * Picks an AWT font that can show every character of a given text for a chart font setting,
 * falling back through several sources and caching hits under the requested name. generate looks
 * in two FontMaps first and runs newFont only on a miss. newFont tries the FontManager's font for
 * the name, then its default font, then its mapping fonts, then a font built from the name itself.
 * A hit is stored in availableFontMap when it is the named font and in insteadFontMap when it
 * stands in for it; mapping fonts and the last empty-name font are not stored.
 */
package com.welnonor.clipreport.chart.view.paint.awt.text.font;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.common.server.manager.FontManager;

import java.awt.Font;
import java.util.Map;

/**
 * 폰트를 생성합니다.
 * 폰트는 보유하고 있는 폰트중 폰트의 문자를 표시할 수 있는 폰트로 설정이 되게 됩니다.
 * 이 기능으로 사용자가 설정하는 폰트를 보내면 해당 폰트로 만들수 있게 변환을 해주기 때문에 설정하게 됩니다.
 *
 */
public class FontGenerate {
    private FontMap availableFontMap; // 요청한 이름의 폰트로 문자를 표시할 수 있는 폰트
    private FontMap insteadFontMap; // 폰트를 대체하는 폰트
    private FontManager fontManager;

    public FontGenerate(FontManager fontManager) {
        this.availableFontMap = new FontMap();
        this.insteadFontMap = new FontMap();
        this.fontManager = fontManager;
    }

    /**
     * 폰트를 생성합니다.
     *
     * @param propFont 폰트 설정 정보입니다.
     * @param text 화면에 표시할 문자입니다.
     * @return 폰트를 반환합니다.
     */
    public Font generate(IPropFont propFont, String text) {

        // text must not be null, since canDisplay reads its length directly.
        Font font = findFont(propFont, text);
        if(font != null) {
            return font;
        }

        return newFont(propFont, text);
    }

    private Font findFont(IPropFont propFont, String text) {
        Font font = findFontProc(availableFontMap, propFont, text);
        if(font != null) {
            return font;
        }

        return findFontProc(insteadFontMap, propFont, text);
    }

    private Font findFontProc(FontMap fontMap, IPropFont propFont, String text) {
        String name = propFont.getName();
        int fontStyle = FontState.getFontStyle(propFont);
        int fontSize = FontState.calcFontSize(propFont);
        // The slot's base font is tested against the whole text, and the font of the wanted style
        // and size then comes from the slot's own cache.
        if(fontMap.contains(name)) {
            Font font = fontMap.font(name);
            if(canDisplay(font, text)) {
                return fontMap.font(name, fontStyle, fontSize);
            }
        }
        return null;
    }

    private Font newFont(IPropFont propFont, String text) {
        String name = propFont.getName();
        int fontStyle = FontState.getFontStyle(propFont);
        int fontSize = FontState.calcFontSize(propFont);

        Font font = fontManager.getFont(name);
        if(font != null && canDisplay(font, text)) {
            availableFontMap.slot(name, font);
            return availableFontMap.font(name, fontStyle, fontSize);
        }

        font = fontManager.getDefaultFont();
        if(font != null && canDisplay(font, text)) {
            // Stored under the requested name, not the default font's own name, so later requests
            // for that name reach it through findFont.
            insteadFontMap.slot(name, font);
            return insteadFontMap.font(name, fontStyle, fontSize);
        }

        // 폰트 맵핑
        font = fontMapping(text);
        // Derived but not cached, so each request that ends here scans the mapping again.
        if(font != null) {
            return font.deriveFont(fontStyle, fontSize);
        }

        // 최종 폰트
        font = new Font(name, fontStyle, fontSize);
        if(font != null && canDisplay(font, text)) {
            insteadFontMap.slot(name, font);
            return insteadFontMap.font(name, fontStyle, fontSize);
        }

        return new Font("", fontStyle, fontSize);
    }

    private Font fontMapping(String text) {
        Map<String, Font> map = fontManager.getFontMapping();
        // The first font in the map's iteration order that shows all of text wins.
        for(Font font : map.values()) {
            if(font != null && canDisplay(font, text)) {
                return font;
            }
        }
        return null;
    }

    private boolean canDisplay(Font font, String text) {
        int length = text.length();
        // Steps by code point, so a surrogate pair is checked as one character; an empty text
        // passes at once.
        for (int i = 0; i < length; ) {
            int checkingChar = text.codePointAt(i);
            if (!font.canDisplay(checkingChar)) {
                return false;
            }
            i += Character.charCount(checkingChar);
        }
        return true;
    }
}
