/*
 * Keeps one FontSlot per font name; both font methods expect slot to have been called for that
 * name first, which is why callers check contains before reading.
 */
package com.welnonor.clipreport.chart.view.paint.awt.text.font;

import java.awt.Font;
import java.util.HashMap;
import java.util.Map;

public class FontMap {
    private Map<String, FontSlot> slotMap;

    public FontMap() {
        this.slotMap = new HashMap<>();
    }

    public boolean contains(String name) {
        return slotMap.containsKey(name);
    }

    public Font font(String fontName) {
        FontSlot fontSlot = slotMap.get(fontName);
        return fontSlot.font();
    }

    public Font font(String fontName, int fontStyle, int fontSize) {
        FontSlot fontSlot = slotMap.get(fontName);
        return fontSlot.font(fontStyle, fontSize);
    }

    public void slot(String fontName, Font font) {
        // Replaces any earlier slot for the name, discarding the fonts it had derived.
        slotMap.put(fontName, new FontSlot(font));
    }
}
