/*
 * Holds one base font and derives each style and size pair from it only once, caching the result
 * for later requests.
 */
package com.welnonor.clipreport.chart.view.paint.awt.text.font;

import java.awt.Font;
import java.util.HashMap;
import java.util.Map;

public class FontSlot {
    private Map<Integer, Font> fontMap;
    private Font font;

    public FontSlot(Font font) {
        this.font = font;
        this.fontMap = new HashMap<>();
    }

    public Font font(int fontStyle, int fontSize) {
        int key = makeKey(fontStyle, fontSize);
        if(fontMap.containsKey(key)) {
            return fontMap.get(key);
        }
        Font font = this.font.deriveFont(fontStyle, fontSize);
        fontMap.put(key, font);
        return font;
    }

    private int makeKey(int fontStyle, int fontSize) {
        // Style fills the low four bits and size the rest; bold (1) at size 35 gives 560 | 1 =
        // 561.
        return (fontSize << 4) | fontStyle;
    }

    public Font font() {
        return font;
    }
}
