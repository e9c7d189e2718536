/*
 * Draws an EAN-13 symbol. drawBarcode checks a 12- or 13-digit string and reserves a text band
 * inside the caller's rectangle for the current angle. It then turns each digit into a 7-module
 * string of 'b' (bar) and 's' (space) through getParityType and retrievePattern, adding guard,
 * centre and check-digit entries to one ordered list. drawPattern sizes one module from the
 * rectangle, scales the graphics by 1/scaleRate and passes the list to one of four angle walkers.
 * Each walker merges runs of 'b' into filled rectangles and collects the digit text for its
 * matching drawFont method. The rect, rectHalf, rectFont and font state written by drawBarcode is
 * read by every later step, so drawBarcode must run first on each call.
 */
package com.welnonor.clipreport.paint.barcodes;

import com.welnonor.clipreport.common.enums.BarcodeAngle;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.paint.util.ColorCreater;

import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.font.FontRenderContext;
import java.awt.font.TextLayout;
import java.awt.geom.AffineTransform;
import java.util.ArrayList;

/**
 * EAN-13 Barcode Class.
 */
public class SymbologyEAN13 extends Symbology {

    /**
     * parity type for left odd.
     */
    protected final int parity_LeftOdd = 0;

    /**
     * parity type for left even.
     */
    protected final int parity_LeftEven = 1;

    /**
     * parity type for right.
     */
    protected final int parity_Right = 2;

    /**
     * barcode each of font half rect.
     */
    protected Rectangle rectHalf = new Rectangle();

    /**
     * barcode each of font rect.
     */
    protected Rectangle rectFont = new Rectangle();

    /**
     * font instance.
     */
    protected Font font = null;

    /**
     * Configuration object.
     */
    protected EngineConfig config;

    /**
     * Constructor.
     * 
     * @param g
     *            Graphics object for drawing
     * @param config
     *            Configuration object
     */
    public SymbologyEAN13(Graphics g, EngineConfig config) {
        // Stores the graphics target and configuration. config may be null, in which case
        // drawBarcode builds its font straight from the family name instead of asking the font
        // manager.
        this.g = g;
        this.config = config;
    }

    /**
     * draw EAN-13 barcode.
     * 
     * @param value
     *            value string
     * @param rect
     *            barcode rect
     */
    public void drawBarcode(String value, Rectangle rect) {

        // Resets the per-call state so that a font or error left by an earlier call is not reused.
        // rect is kept by reference, so the band shifts below and the later fx conversion change
        // the caller's Rectangle as well.
        font = null;
        errorCode = 0;
        errorMsg = "";
        this.rect = rect;

        // A non-digit sets error 2. A wrong length then overwrites it with error 1, so "12a"
        // reports "value size error". Either error skips all drawing at the errorCode test below.
        if (checkValue(value) == false) {
            errorCode = 2;
            errorMsg = "Unvalid data";
        }

        // Twelve digits means the check digit is computed; thirteen means the last digit is taken
        // as given. The choice is written into the shared EAN-13 option, and the check-digit
        // branch further down reads it back from there.
        if (value.length() == 12) {
            option.getBarcodeOptionEAN13().setCheckMethod(true);
        }
        else if (value.length() == 13) {
            option.getBarcodeOptionEAN13().setCheckMethod(false);
        }
        else {
            errorCode = 1;
            errorMsg = "value size error";
        }

        // Only an all-digit value of length 12 or 13 reaches this branch. Every getCharacterCode
        // result below is therefore 0-9, and getParityType always returns six entries.
        if (errorCode == 0) {

            int nCheckSum = 0;
            char nCharacter = 0;
            int nCode = 0;

            BarcodeOptionFontToCode optionFontToCode = option.getBarcodeOptionEAN13();
            // Band height in drawing units used when no text is shown. The band is still reserved
            // in that case, because the angle switch below runs whether or not text is visible.
            final int nDefaultFontSize = 41;

            int nFontHeight = nDefaultFontSize;
            if (optionFontToCode.getFontVisible() == true) {

                int fontSize = optionFontToCode.getFontSize();
                String fontFamily = optionFontToCode.getFontFamily();
                int fontStyle = (optionFontToCode.getFontBold()) ? Font.BOLD : Font.PLAIN;
                if (config != null) {
                    font = config.getFontManager().getFont(fontFamily);
                    if (font != null) {
                        // The point size is scaled by 254/72, the number of tenths of a millimetre
                        // in a point. For example, 10 pt becomes round(35.28) = 35.
                        font = font.deriveFont(fontStyle, Math.round((fontSize * 254f / 72f)));
                    }
                }
                // Reached when there is no config, or when the font manager has no font for the
                // family. The family name and style then go straight to the Font constructor with
                // the same scaled size.
                if (font == null) {
                    font = new Font(fontFamily, fontStyle, Math.round(fontSize * 254f / 72f));
                }
                // Web barcodes replace the scaled size with the plain point size, keeping the
                // family and style chosen above.
                if (option.isWebBarcode()) {
                    font = font.deriveFont(fontStyle, fontSize);
                }

                // Setting the font on g matters beyond this measurement: every drawFont method
                // later reads g.getFontMetrics() to get the digit width.
                g.setFont(font);
                FontMetrics fontMetrics = g.getFontMetrics();
                nFontHeight = fontMetrics.getHeight();
            }

            // rectHalf and rectFont start as copies of the full area. rectFont is never shrunk and
            // later positions the text. rectHalf gives up only half the band, so its bars are
            // longer than those in rect.
            rectHalf.x = rectFont.x = rect.x;
            rectHalf.y = rectFont.y = rect.y;
            rectHalf.width = rectFont.width = rect.width;
            rectHalf.height = rectFont.height = rect.height;

            int fontHeight = nFontHeight;

            // The cases fall through on purpose. At 180 and 270 degrees the bar area first moves
            // past a band at the top or left, then shares the shrink with 0 and 90, which leave
            // the band at the bottom or right. Example at 0 degrees with height 200 and band 40:
            // rect.height becomes 160 and rectHalf.height 180, so half-status bars reach 20 units
            // into the band.
            switch (getOption().getAngle()) {
            case Angle180:

                rect.y += fontHeight;
                rectHalf.y += fontHeight / 2;

            case Angle0:

                rect.height -= fontHeight;
                rectHalf.height -= fontHeight / 2;

                break;

            case Angle270:

                rect.x += fontHeight;
                rectHalf.x += fontHeight / 2;

            case Angle90:

                rect.width -= fontHeight;
                rectHalf.width -= fontHeight / 2;

                break;
            }

            // Holds one entry per region in drawing order: a 7-space slot carrying the leading
            // digit's text, the start guard, six left digits, a 1-space plus 4-module centre
            // piece, five right digits, the check digit and the end guard. That is 7+3+42+1+4+42+3
            // = 102 modules.
            ArrayList<BarcodeEAN_Pattern> arrayPatternList = new ArrayList<BarcodeEAN_Pattern>();

            String strPattern = "";
            String strText = "";

            // The leading digit is never drawn as bars. Its code only selects the parity of the
            // six left digits and starts the checksum with weight 1.
            nCharacter = value.charAt(0);
            strText += nCharacter;
            nCode = getCharacterCode(nCharacter);
            ArrayList<Integer> arrParatyTypeList = getParityType(nCode);

            nCheckSum = nCode;

            // Seven spaces give the leading digit a slot of the same width as the other digits, so
            // drawFontAngle0 can place its text with the same 7-module step.
            strPattern = "sssssss";
            BarcodeEAN_Pattern patternObject = new BarcodeEAN_Pattern(strPattern, strText);
            arrayPatternList.add(patternObject);

            strPattern = "bsb";
            strText = "";

            patternObject = new BarcodeEAN_Pattern(strPattern, strText);
            arrayPatternList.add(patternObject);

            // Each left digit takes its parity from the list at index i - 1. Odd indices get
            // weight 3 and even ones weight 1, with the leading digit at index 0 counting as even.
            for (int i = 1; i <= 6; i++) {

                nCharacter = value.charAt(i);
                nCode = getCharacterCode(nCharacter);
                String strLeftPoint = retrievePattern(nCode, arrParatyTypeList.get(i - 1));

                strPattern = strLeftPoint;
                strText = "";
                strText += nCharacter;
                patternObject = new BarcodeEAN_Pattern(strPattern, strText);
                arrayPatternList.add(patternObject);

                int weight = 1;

                if (i % 2 == 1) {
                    weight = 3;
                }

                nCheckSum += (nCode * weight);
            }

            // A single space whose text is " ". The text walkers skip blank text, so this entry
            // adds width but no character.
            strPattern = "s";
            strText = " ";

            patternObject = new BarcodeEAN_Pattern(strPattern, strText);
            arrayPatternList.add(patternObject);

            strPattern = "bsbs";
            strText = "";

            patternObject = new BarcodeEAN_Pattern(strPattern, strText);
            arrayPatternList.add(patternObject);

            // Digits at indexes 7 to 11 always use the right-hand patterns and continue the same
            // weighting; for example, index 11 gets weight 3.
            for (int i = 7; i <= 11; i++) {

                nCharacter = value.charAt(i);
                nCode = getCharacterCode(nCharacter);
                String strLeftPoint = retrievePattern(nCode, parity_Right);

                strPattern = strLeftPoint;
                strText = "";
                strText += nCharacter;
                patternObject = new BarcodeEAN_Pattern(strPattern, strText);
                arrayPatternList.add(patternObject);

                int weight = 1;

                if (i % 2 == 1) {
                    weight = 3;
                }

                nCheckSum += (nCode * weight);
            }

            // The check digit is 10 minus the sum modulo 10, with 10 folded to 0. For 400638133393
            // the weighted sum is 89, so the digit is 10 - 9 = 1. For twelve zeros the sum is 0,
            // which gives 10 and then 0.
            if (option.getBarcodeOptionEAN13().getCheckMethod()) {
                int nCheckDigit = 10 - (nCheckSum % 10);

                if (nCheckDigit == 10) {
                    nCheckDigit = 0;
                }

                patternObject = new BarcodeEAN_Pattern(retrievePattern(nCheckDigit, parity_Right), Integer.toString(nCheckDigit));
                arrayPatternList.add(patternObject);
            }
            else {
                // With 13 digits, the last one is encoded as supplied and is not compared with the
                // computed sum.
                nCharacter = value.charAt(12);
                nCode = getCharacterCode(nCharacter);
                String strLeftPoint = retrievePattern(nCode, parity_Right);

                strPattern = strLeftPoint;
                strText = "";
                strText += nCharacter;
                patternObject = new BarcodeEAN_Pattern(strPattern, strText);
                arrayPatternList.add(patternObject);
            }

            strPattern = "bsb";
            strText = "";

            patternObject = new BarcodeEAN_Pattern(strPattern, strText);
            arrayPatternList.add(patternObject);

            // The pattern list always holds 16 entries here, whichever check-digit branch ran.
            drawPattern(arrayPatternList);
        }
        else {
            // On error, only drawErrorMsg is called; no bars or text are drawn by this class.
            drawErrorMsg();
        }
    }

    /**
     * get parity type from the first digit.
     * 
     * @param nCharacter
     *            code of the first digit
     * @return parity type list of the left half
     */
    protected ArrayList<Integer> getParityType(int nCharacter) {

        // Returns one parity type per left digit, chosen by the leading digit's code. Position 0
        // is parity_LeftOdd for every code. A code outside 0-9 yields an empty list, which
        // drawBarcode never requests because it validates first.
        ArrayList<Integer> arrParatyTypeList = new ArrayList<Integer>();

        switch (nCharacter) {
        case 0:
            arrParatyTypeList.add(parity_LeftOdd);
            arrParatyTypeList.add(parity_LeftOdd);
            arrParatyTypeList.add(parity_LeftOdd);
            arrParatyTypeList.add(parity_LeftOdd);
            arrParatyTypeList.add(parity_LeftOdd);
            arrParatyTypeList.add(parity_LeftOdd);
            break;

        case 1:
            arrParatyTypeList.add(parity_LeftOdd);
            arrParatyTypeList.add(parity_LeftOdd);
            arrParatyTypeList.add(parity_LeftEven);
            arrParatyTypeList.add(parity_LeftOdd);
            arrParatyTypeList.add(parity_LeftEven);
            arrParatyTypeList.add(parity_LeftEven);
            break;

        case 2:
            arrParatyTypeList.add(parity_LeftOdd);
            arrParatyTypeList.add(parity_LeftOdd);
            arrParatyTypeList.add(parity_LeftEven);
            arrParatyTypeList.add(parity_LeftEven);
            arrParatyTypeList.add(parity_LeftOdd);
            arrParatyTypeList.add(parity_LeftEven);
            break;

        case 3:
            arrParatyTypeList.add(parity_LeftOdd);
            arrParatyTypeList.add(parity_LeftOdd);
            arrParatyTypeList.add(parity_LeftEven);
            arrParatyTypeList.add(parity_LeftEven);
            arrParatyTypeList.add(parity_LeftEven);
            arrParatyTypeList.add(parity_LeftOdd);
            break;

        case 4:
            arrParatyTypeList.add(parity_LeftOdd);
            arrParatyTypeList.add(parity_LeftEven);
            arrParatyTypeList.add(parity_LeftOdd);
            arrParatyTypeList.add(parity_LeftOdd);
            arrParatyTypeList.add(parity_LeftEven);
            arrParatyTypeList.add(parity_LeftEven);
            break;

        case 5:
            arrParatyTypeList.add(parity_LeftOdd);
            arrParatyTypeList.add(parity_LeftEven);
            arrParatyTypeList.add(parity_LeftEven);
            arrParatyTypeList.add(parity_LeftOdd);
            arrParatyTypeList.add(parity_LeftOdd);
            arrParatyTypeList.add(parity_LeftEven);
            break;

        case 6:
            arrParatyTypeList.add(parity_LeftOdd);
            arrParatyTypeList.add(parity_LeftEven);
            arrParatyTypeList.add(parity_LeftEven);
            arrParatyTypeList.add(parity_LeftEven);
            arrParatyTypeList.add(parity_LeftOdd);
            arrParatyTypeList.add(parity_LeftOdd);
            break;

        case 7:
            arrParatyTypeList.add(parity_LeftOdd);
            arrParatyTypeList.add(parity_LeftEven);
            arrParatyTypeList.add(parity_LeftOdd);
            arrParatyTypeList.add(parity_LeftEven);
            arrParatyTypeList.add(parity_LeftOdd);
            arrParatyTypeList.add(parity_LeftEven);
            break;

        case 8:
            arrParatyTypeList.add(parity_LeftOdd);
            arrParatyTypeList.add(parity_LeftEven);
            arrParatyTypeList.add(parity_LeftOdd);
            arrParatyTypeList.add(parity_LeftEven);
            arrParatyTypeList.add(parity_LeftEven);
            arrParatyTypeList.add(parity_LeftOdd);
            break;


        case 9:
            arrParatyTypeList.add(parity_LeftOdd);
            arrParatyTypeList.add(parity_LeftEven);
            arrParatyTypeList.add(parity_LeftEven);
            arrParatyTypeList.add(parity_LeftOdd);
            arrParatyTypeList.add(parity_LeftEven);
            arrParatyTypeList.add(parity_LeftOdd);
            break;
        }

        return arrParatyTypeList;
    }

    /**
     * draw pattern set.
     * 
     * @param arrayPatternList
     *            pattern array
     */
    protected void drawPattern(ArrayList<BarcodeEAN_Pattern> arrayPatternList) {

        // Converts both bar rectangles with fx in place. rectFont is not converted; the text
        // methods instead scale their own graphics copy back up by scaleRate.
        rect.x = fx(rect.x);
        rect.y = fx(rect.y);
        rect.width = fx(rect.width);
        rect.height = fx(rect.height);

        rectHalf.x = fx(rectHalf.x);
        rectHalf.y = fx(rectHalf.y);
        rectHalf.width = fx(rectHalf.width);
        rectHalf.height = fx(rectHalf.height);

        Graphics2D g2 = ((Graphics2D) g);

        // Bars are drawn under a 1/scaleRate scale, and the scale by scaleRate after drawBSPattern
        // undoes it. The two calls must stay paired around the drawing, or later painting on g
        // inherits the reduced scale.
        g2.scale(1.0 / scaleRate, 1.0 / scaleRate);

        // The colour is set on g itself, so bars take the option colour. Text sets its own colour
        // on a copy of g.
        g2.setColor(ColorCreater.toRGB(getOption().getColor()));

        // The module width comes from the converted rect, that is, after the band was removed and
        // fx was applied.
        double xDimension = getDimension(rect);

        drawBSPattern(arrayPatternList, xDimension);

        g2.scale(scaleRate, scaleRate);
    }

    /**
     * get barcode width along the bar sequence.
     * 
     * @param rect
     *            Barcode rect
     * @return barcode width
     */
    protected double getBarcodeWidth(Rectangle rect) {

        // Returns the extent along which bars are laid out: the width at 0 and 180 degrees, the
        // height at 90 and 270.
        double barcodeSize = 0;

        switch (getOption().getAngle()) {
        case Angle0:
        case Angle180:
            barcodeSize = rect.width;
            break;

        case Angle90:
        case Angle270:
            barcodeSize = rect.height;
            break;
        }

        return barcodeSize;
    }

    /**
     * get unit dimension.
     * 
     * @param rect
     *            barcode rect
     * @return unit dimension
     */
    protected double getDimension(Rectangle rect) {

        double barcodeSize = 0;
        // Divides the length into 108 modules, six more than the 102 the pattern list uses, so
        // that much length stays empty after the end guard. Example: a length of 540 gives 5.0;
        // 500 gives 4.63, or 4 with optimized resolution.
        double module = 108;
        double xDimension = 0;

        barcodeSize = getBarcodeWidth(rect);

        if (getOption().getOptimizeResolution() == false) {
            xDimension = (barcodeSize / module);
        }
        else {
            xDimension = Math.floor(barcodeSize / module);
            // Optimized resolution keeps modules to whole units and never below 1. A length under
            // 108 therefore still gives a 102-unit symbol, whatever the rectangle's size.
            if (xDimension < 1) {
                xDimension = 1;
            }
        }

        return xDimension;
    }

    /**
     * draw bar and space pattern.
     * 
     * @param arrayPatternList
     *            pattern array
     * @param xDimension
     *            unit dimension
     */
    protected void drawBSPattern(ArrayList<BarcodeEAN_Pattern> arrayPatternList, double xDimension) {

        // Each angle has its own walker, because the direction of travel, the starting edge and
        // the side of the text band all differ.
        switch (getOption().getAngle()) {
        case Angle0:
            drawBSPatternAngle0(arrayPatternList, xDimension);
            break;

        case Angle90:
            drawBSPatternAngle90(arrayPatternList, xDimension);
            break;

        case Angle180:
            drawBSPatternAngle180(arrayPatternList, xDimension);
            break;

        case Angle270:
            drawBSPatternAngle270(arrayPatternList, xDimension);
            break;

        }
    }

    /**
     * draw bar and space pattern (0 degree)
     * 
     * @param arrayPatternList
     *            pattern array
     * @param xDimension
     *            unit dimension
     */
    protected void drawBSPatternAngle0(ArrayList<BarcodeEAN_Pattern> arrayPatternList, double xDimension) {

        // Walks modules left to right from rect.x. Consecutive 'b' modules are summed into nLineCX
        // and drawn as one bar when an 's' arrives; dX then moves past the bar and the space.
        double dX = rect.x;
        double nLineCX = 0;
        int nLineCY = 0;

        String strText = "";

        for (int nBarCount = 0; nBarCount < arrayPatternList.size(); nBarCount++) {

            BarcodeEAN_Pattern patternObject = arrayPatternList.get(nBarCount);
            String strPattern = patternObject.getPattern();
            String strBarText = patternObject.getText();

            // Half-status entries use rectHalf's longer length only when text is shown. Without
            // text, every bar uses rect.height.
            if (getOption().getBarcodeOptionEAN13().getFontVisible()) {
                if (patternObject.getHalfStatus()) {
                    nLineCY = rectHalf.height;
                }
                else {
                    nLineCY = rect.height;
                }
            }
            else {
                nLineCY = rect.height;
            }

            // Collects the 13 digit characters. The empty guard texts and the blank centre text
            // are left out, so character index i matches the spacing steps in drawFontAngle0.
            if (!strBarText.equals("") && !strBarText.equals(" ")) {
                strText += strBarText;
            }

            for (int i = 0; i < strPattern.length(); i++) {

                if (strPattern.charAt(i) == 'b') {
                    nLineCX += xDimension;
                }
                else {
                    // A space with no pending run only moves dX by one module.
                    if (nLineCX != 0) {
                        drawBarAngle0(dX, nLineCX, nLineCY);
                        dX += nLineCX;
                    }

                    nLineCX = 0;
                    dX += xDimension;
                }
            }

            // The pending run is drawn but is neither reset nor added to dX. The next entry's
            // first 's' draws it again at the same place and then advances, and a leading 'b'
            // would extend it from the same start. For the closing "bsb", this call paints the
            // final bar.
            if (nLineCX != 0) {
                drawBarAngle0(dX, nLineCX, nLineCY);
            }
        }

        if (getOption().getBarcodeOptionEAN13().getFontVisible()) {
            drawFontAngle0(strText);
        }
    }

    /**
     * draw bar and space pattern (90 degree)
     * 
     * @param arrayPatternList
     *            pattern array
     * @param xDimension
     *            unit dimension
     */
    protected void drawBSPatternAngle90(ArrayList<BarcodeEAN_Pattern> arrayPatternList, double xDimension) {

        // Walks from the bottom edge upward; dX is a y coordinate that decreases. Bars span across
        // from rect.x, and the text band is on the right.
        double dX = rect.y + rect.height;
        double nLineCX = 0;
        int nLineCY = 0;

        String strText = "";

        for (int nBarCount = 0; nBarCount < arrayPatternList.size(); nBarCount++) {

            BarcodeEAN_Pattern patternObject = arrayPatternList.get(nBarCount);
            String strPattern = patternObject.getPattern();
            String strBarText = patternObject.getText();

            // Unlike the 0-degree walker, this one chooses bar length from half status alone, not
            // from text visibility.
            if (patternObject.getHalfStatus()) {
                nLineCY = rectHalf.width;
            }
            else {
                nLineCY = rect.width;
            }

            if (!strBarText.equals("") && !strBarText.equals(" ")) {
                strText += strBarText;
            }

            for (int i = 0; i < strPattern.length(); i++) {

                if (strPattern.charAt(i) == 'b') {
                    nLineCX += xDimension;
                }
                else {
                    if (nLineCX != 0) {
                        drawBarAngle90(dX, nLineCX, nLineCY);
                        dX -= nLineCX;
                    }

                    nLineCX = 0;
                    dX -= xDimension;
                }
            }

            if (nLineCX != 0) {
                drawBarAngle90(dX, nLineCX, nLineCY);
            }
        }

        // drawFontAngle90 checks visibility itself, so it is called unconditionally here.
        drawFontAngle90(strText);
    }

    /**
     * draw bar and space pattern (180 degree)
     * 
     * @param arrayPatternList
     *            pattern array
     * @param xDimension
     *            unit dimension
     */
    protected void drawBSPatternAngle180(ArrayList<BarcodeEAN_Pattern> arrayPatternList, double xDimension) {
        // Starts at the right edge and moves left. The band is above, so half-status bars start
        // higher at rectHalf.y as well as being longer.
        double dX = rect.x + rect.width;

        double nLineCX = 0;
        int nLineCY = 0;
        int nLineY = 0;

        String strText = "";

        for (int nBarCount = 0; nBarCount < arrayPatternList.size(); nBarCount++) {

            BarcodeEAN_Pattern patternObject = arrayPatternList.get(nBarCount);
            String strPattern = patternObject.getPattern();
            String strBarText = patternObject.getText();

            if (patternObject.getHalfStatus()) {
                nLineCY = rectHalf.height;
            }
            else {
                nLineCY = rect.height;
            }

            if (patternObject.getHalfStatus()) {
                nLineY = rectHalf.y;
            }
            else {
                nLineY = rect.y;
            }

            if (!strBarText.equals("") && !strBarText.equals(" ")) {
                strText += strBarText;
            }

            for (int i = 0; i < strPattern.length(); i++) {
                if (strPattern.charAt(i) == 'b') {
                    nLineCX += xDimension;
                }
                else {
                    if (nLineCX != 0) {
                        drawBarAngle180(dX, nLineY, nLineCX, nLineCY);
                        dX -= nLineCX;
                    }
                    nLineCX = 0;
                    dX -= xDimension;
                }
            }

            // As at 0 degrees, the pending run is drawn without moving dX; the next entry's first
            // space redraws it and then advances.
            if (nLineCX != 0) {
                drawBarAngle180(dX, nLineY, nLineCX, nLineCY);
            }
        }

        drawFontAngle180(strText);
    }

    /**
     * draw bar and space pattern (270 degree)
     * 
     * @param arrayPatternList
     *            pattern array
     * @param xDimension
     *            unit dimension
     */
    protected void drawBSPatternAngle270(ArrayList<BarcodeEAN_Pattern> arrayPatternList, double xDimension) {

        // Moves down from rect.y. The band is on the left, so half-status bars start further left
        // at rectHalf.x and span the wider rectHalf.width.
        double dX = rect.y;
        double nLineCX = 0;
        int nLineCY = 0;
        int nLineX = 0;

        String strText = "";

        for (int nBarCount = 0; nBarCount < arrayPatternList.size(); nBarCount++) {

            BarcodeEAN_Pattern patternObject = arrayPatternList.get(nBarCount);
            String strPattern = patternObject.getPattern();
            String strBarText = patternObject.getText();

            if (patternObject.getHalfStatus()) {
                nLineCY = rectHalf.width;
            }
            else {
                nLineCY = rect.width;
            }

            if (patternObject.getHalfStatus()) {
                nLineX = rectHalf.x;
            }
            else {
                nLineX = rect.x;
            }

            if (!strBarText.equals("") && !strBarText.equals(" ")) {
                strText += strBarText;
            }

            for (int i = 0; i < strPattern.length(); i++) {

                if (strPattern.charAt(i) == 'b') {
                    nLineCX += xDimension;
                }
                else {
                    if (nLineCX != 0) {
                        drawBarAngle270(dX, nLineX, nLineCX, nLineCY);
                        dX += nLineCX;
                    }

                    nLineCX = 0;
                    dX += xDimension;
                }
            }

            if (nLineCX != 0) {
                drawBarAngle270(dX, nLineX, nLineCX, nLineCY);
            }
        }

        drawFontAngle270(strText);
    }

    /**
     * draw font string (0 degree)
     * 
     * @param strValue
     *            ean string
     */
    protected void drawFontAngle0(String strValue) {

        // Centres each digit in its 7-module slot: gap is 3.5 modules minus half the width of "0",
        // with integer halving. For a module of 5 and a digit width of 13, gap is 17.5 - 6 = 11.5.
        // The width of "0" stands in for every digit.
        if (option.getBarcodeOptionEAN13().getFontVisible() == true) {

            FontMetrics fontMetrics = g.getFontMetrics();
            int stringWidth = fontMetrics.stringWidth("0");

            // Uses rectFont, the unshrunk and unconverted area, so the module width here is in the
            // coordinates restored by the scaleRate scale below.
            double xDimension = getDimension(rectFont);
            float gap = (float) (xDimension * 3.5 - stringWidth / 2);
            float dX = rectFont.x;
            // The baseline is the bottom edge of the full area, which lies inside the band
            // reserved by drawBarcode.
            float dY = rectFont.y + rectFont.height;

            // Works on a copy so that colour, scale and any rotation do not leak into g. The copy
            // inherits the 1/scaleRate scale set in drawPattern, and scaling by scaleRate returns
            // it to the unscaled coordinates.
            Graphics2D g2d = (Graphics2D) g.create();
            g2d.setColor(option.getBarcodeOptionEAN13().getFontColor());
            g2d.scale(scaleRate, scaleRate);

            FontRenderContext frc = g2d.getFontRenderContext();
            TextLayout tl = null;

            for (int i = 0; i < strValue.length(); i++) {

                tl = new TextLayout(strValue.substring(i, i + 1), font, frc);
                tl.draw(g2d, dX + gap, dY);

                // Steps 7 modules per digit. After index 0 it adds the 3-module start guard, and
                // after index 6 the 1+4 module centre piece, matching the widths in the pattern
                // list.
                dX += (xDimension * 7);

                switch (i) {
                case 0:
                    dX += (xDimension * 3);
                    break;

                case 6:
                    dX += (xDimension * 5);
                    break;
                }
            }

            g2d.dispose();
        }
    }

    /**
     * draw font string (90 degree)
     * 
     * @param strValue
     *            ean string
     */
    protected void drawFontAngle90(String strValue) {

        // Rotating by 270 degrees maps a drawn point (u, v) to (v, -u). Drawing at (-dX + gap, dY)
        // therefore lands at x = dY, the right edge, and y = dX - gap, which climbs from the
        // bottom as dX shrinks.
        if (option.getBarcodeOptionEAN13().getFontVisible() == true) {

            FontMetrics fontMetrics = g.getFontMetrics();
            int stringWidth = fontMetrics.stringWidth("0");

            double xDimension = getDimension(rectFont);
            float gap = (float) (xDimension * 3.5 - stringWidth / 2);

            float dX = (float) rectFont.y + rectFont.height;
            float dY = rectFont.x + rectFont.width;

            Graphics2D g2d = (Graphics2D) g.create();
            g2d.setColor(option.getBarcodeOptionEAN13().getFontColor());
            g2d.scale(scaleRate, scaleRate);

            FontRenderContext frc = g2d.getFontRenderContext();

            AffineTransform at = new AffineTransform();
            at.rotate(Math.toRadians(270));
            g2d.transform(at);

            TextLayout tl = null;

            for (int i = 0; i < strValue.length(); i++) {
                tl = new TextLayout(strValue.substring(i, i + 1), font, frc);
                tl.draw(g2d, -dX + gap, dY);

                // The same 7, 3 and 5 module steps as at 0 degrees, subtracted because the digits
                // run upward.
                dX -= (xDimension * 7);

                switch (i) {
                case 0:
                    dX -= (xDimension * 3);
                    break;

                case 6:
                    dX -= (xDimension * 5);
                    break;
                }
            }

            g2d.dispose();
        }
    }

    /**
     * draw font string (180 degree)
     * 
     * @param strValue
     *            ean string
     */
    protected void drawFontAngle180(String strValue) {

        // A 180-degree rotation maps (u, v) to (-u, -v). Drawing at (-dX + gap, -dY) lands at (dX
        // - gap, dY): along the top edge, moving left from the right edge as dX shrinks, with
        // upside-down glyphs.
        if (option.getBarcodeOptionEAN13().getFontVisible() == true) {

            FontMetrics fontMetrics = g.getFontMetrics();
            int stringWidth = fontMetrics.stringWidth("0");

            double xDimension = getDimension(rectFont);
            float gap = (float) (xDimension * 3.5 - stringWidth / 2);

            float dX = (float) rectFont.x + rectFont.width;
            float dY = rectFont.y;

            Graphics2D g2d = (Graphics2D) g.create();
            g2d.setColor(option.getBarcodeOptionEAN13().getFontColor());
            g2d.scale(scaleRate, scaleRate);

            FontRenderContext frc = g2d.getFontRenderContext();

            AffineTransform at = new AffineTransform();
            at.rotate(Math.toRadians(180));
            g2d.transform(at);

            TextLayout tl = null;

            for (int i = 0; i < strValue.length(); i++) {
                tl = new TextLayout(strValue.substring(i, i + 1), font, frc);
                tl.draw(g2d, -dX + gap, -dY);

                dX -= (xDimension * 7);

                switch (i) {
                case 0:
                    dX -= (xDimension * 3);
                    break;

                case 6:
                    dX -= (xDimension * 5);
                    break;
                }
            }

            g2d.dispose();
        }
    }

    /**
     * draw font string (270 degree)
     * 
     * @param strValue
     *            ean string
     */
    protected void drawFontAngle270(String strValue) {

        // Rotating by 90 degrees maps (u, v) to (-v, u). Drawing at (dX + gap, -dY) lands at x =
        // rectFont.x, the left edge, and y = dX + gap, moving down as dX grows.
        if (option.getBarcodeOptionEAN13().getFontVisible() == true) {

            FontMetrics fontMetrics = g.getFontMetrics();
            int stringWidth = fontMetrics.stringWidth("0");

            double xDimension = getDimension(rectFont);
            float gap = (float) (xDimension * 3.5 - stringWidth / 2);

            float dX = rectFont.y;
            float dY = rectFont.x;

            Graphics2D g2d = (Graphics2D) g.create();
            g2d.setColor(option.getBarcodeOptionEAN13().getFontColor());
            g2d.scale(scaleRate, scaleRate);

            FontRenderContext frc = g2d.getFontRenderContext();

            AffineTransform at = new AffineTransform();
            at.rotate(Math.toRadians(90));
            g2d.transform(at);

            TextLayout tl = null;

            for (int i = 0; i < strValue.length(); i++) {
                tl = new TextLayout(strValue.substring(i, i + 1), font, frc);
                tl.draw(g2d, dX + gap, -dY);

                dX += (xDimension * 7);

                switch (i) {
                case 0:
                    dX += (xDimension * 3);
                    break;

                case 6:
                    dX += (xDimension * 5);
                    break;
                }
            }

            g2d.dispose();
        }
    }

    /**
     * draw bar pattern (0 degree)
     * 
     * @param dX
     *            point of x-axis
     * @param nLineCX
     *            pattern size
     * @param nLineCY
     *            bar length
     */
    protected void drawBarAngle0(double dX, double nLineCX, int nLineCY) {
        // Every 0-degree bar starts at rect.y, so half-status bars differ only in length and reach
        // into the band below. Position and width are rounded separately, so adjacent bars can
        // differ by one unit.
        getGraphics().fillRect((int) Math.round(dX), rect.y, (int) Math.round(nLineCX), nLineCY);
    }

    /**
     * draw bar pattern (90 degree)
     * 
     * @param dX
     *            point of y-axis
     * @param nLineCX
     *            pattern size
     * @param nLineCY
     *            bar length
     */
    protected void drawBarAngle90(double dX, double nLineCX, int nLineCY) {
        // dX marks the lower end of the bar, so the bar fills upward from dX - nLineCX across
        // nLineCY units from rect.x.
        getGraphics().fillRect(rect.x, (int) Math.round(dX - nLineCX), nLineCY, (int) Math.round(nLineCX));
    }

    /**
     * draw bar pattern (180 degree)
     * 
     * @param dX
     *            point of x-axis
     * @param nLineY
     *            bar y-axis point
     * @param nLineCX
     *            pattern size
     * @param nLineCY
     *            bar length
     */
    protected void drawBarAngle180(double dX, int nLineY, double nLineCX, int nLineCY) {
        // dX marks the right end, so the bar fills leftward from dX - nLineCX, starting at the y
        // chosen by half status.
        getGraphics().fillRect((int) Math.round(dX - nLineCX), nLineY, (int) Math.round(nLineCX), nLineCY);
    }

    /**
     * draw bar pattern (270 degree)
     * 
     * @param dX
     *            point of y-axis
     * @param nLineX
     *            bar x-axis point
     * @param nLineCX
     *            pattern size
     * @param nLineCY
     *            bar length
     */
    protected void drawBarAngle270(double dX, int nLineX, double nLineCX, int nLineCY) {
        // dX marks the top end, so the bar fills downward for nLineCX units, starting at the x
        // chosen by half status.
        getGraphics().fillRect(nLineX, (int) Math.round(dX), nLineCY, (int) Math.round(nLineCX));
    }

    /**
     * verify value.
     * 
     * @param value
     *            value string
     * @return true : validate, false : not validate
     */
    protected boolean checkValue(String value) {

        // Accepts only the characters '0' to '9'. An empty string passes here and is rejected by
        // the length check in drawBarcode instead.
        boolean isCheck = true;
        char chTemp;
        int nCount = value.length();

        for (int i = 0; i < nCount; i++) {
            chTemp = value.charAt(i);

            if (!(chTemp >= '0' && chTemp <= '9')) {
                isCheck = false;
                break;
            }
        }

        return isCheck;
    }

    /**
     * Retrieve the character code.
     * 
     * @param nCharacter
     *            digit character
     * @return internal character code, -1 if not a digit
     */
    protected int getCharacterCode(char nCharacter) {
        // Maps '0' to '9' onto 0 to 9 by subtracting '0'. Anything else gives -1, for which
        // retrievePattern returns an empty pattern.
        int Code = -1;
        if (nCharacter >= '0' && nCharacter <= '9') {
            Code = nCharacter - '0';
        }
        return Code;
    }

    /**
     * retrieve pattern string from internal character code and parity type.
     * 
     * @param nCode
     *            internal character code
     * @param nLeftPoint
     *            parity type
     * @return pattern string
     */
    protected String retrievePattern(int nCode, int nLeftPoint) {
        // Each result is seven characters, 'b' for a bar module and 's' for a space. Every left
        // pattern starts with 's' and ends with 'b'. Each right pattern is the left-odd pattern
        // with 'b' and 's' swapped, and each left-even pattern is the right pattern reversed. An
        // unknown parity or code returns the empty string.
        String strLine = "";
        switch (nLeftPoint) {
        case parity_LeftOdd:
            switch (nCode) {
            case 0:
                strLine = "sssbbsb";
                break;

            case 1:
                strLine = "ssbbssb";
                break;

            case 2:
                strLine = "ssbssbb";
                break;

            case 3:
                strLine = "sbbbbsb";
                break;

            case 4:
                strLine = "sbsssbb";
                break;

            case 5:
                strLine = "sbbsssb";
                break;

            case 6:
                strLine = "sbsbbbb";
                break;

            case 7:
                strLine = "sbbbsbb";
                break;

            case 8:
                strLine = "sbbsbbb";
                break;

            case 9:
                strLine = "sssbsbb";
                break;
            }
            break;

        case parity_LeftEven:
            switch (nCode) {
            case 0:
                strLine = "sbssbbb";
                break;

            case 1:
                strLine = "sbbssbb";
                break;

            case 2:
                strLine = "ssbbsbb";
                break;

            case 3:
                strLine = "sbssssb";
                break;

            case 4:
                strLine = "ssbbbsb";
                break;

            case 5:
                strLine = "sbbbssb";
                break;

            case 6:
                strLine = "ssssbsb";
                break;

            case 7:
                strLine = "ssbsssb";
                break;

            case 8:
                strLine = "sssbssb";
                break;

            case 9:
                strLine = "ssbsbbb";
                break;
            }
            break;

        case parity_Right:
            switch (nCode) {
            case 0:
                strLine = "bbbssbs";
                break;

            case 1:
                strLine = "bbssbbs";
                break;

            case 2:
                strLine = "bbsbbss";
                break;

            case 3:
                strLine = "bssssbs";
                break;

            case 4:
                strLine = "bsbbbss";
                break;

            case 5:
                strLine = "bssbbbs";
                break;

            case 6:
                strLine = "bsbssss";
                break;

            case 7:
                strLine = "bsssbss";
                break;

            case 8:
                strLine = "bssbsss";
                break;

            case 9:
                strLine = "bbbsbss";
                break;
            }
            break;
        }

        return strLine;
    }
}
