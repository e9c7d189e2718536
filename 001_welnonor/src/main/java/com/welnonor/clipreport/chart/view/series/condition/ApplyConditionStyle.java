/*
 * Writes a set of condition-style values onto chart background, line and font properties. exec
 * passes each integer key of the StyleStore to three switches, one per property group, and each
 * switch reads that key's numeric value and calls the matching setter. A group whose target is
 * null is skipped, so callers pass null for a part they do not want styled. Some setters also
 * reset related fields, so when one store holds both BackStyle and FillStyle the result depends on
 * the order keySet yields them.
 */
package com.welnonor.clipreport.chart.view.series.condition;

import com.welnonor.clipreport.base.controls.charts.prop.condition.ConditionStyleElement;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.GradientType;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;

/**
 * 조건부서식 적용
 *
 */
public class ApplyConditionStyle {

    /**
     * 조건부서식 적용
     */
    public boolean exec(StyleStore styleList, IPropBackground background, IPropLine line, IPropFont font) {
        // A null store means the row has no condition style: the targets are left as they are and
        // true is still returned.
        if(styleList != null) {
            style(styleList, background, line, font);
        }
        return true;
    }

    private void style(StyleStore styleList, IPropBackground background, IPropLine line, IPropFont font) {
        // Every key goes through all three switches. Each key resolves to one
        // ConditionStyleElement and the three switches list different elements, so at most one
        // setter runs per key.
        for(Integer key : styleList.keySet()) {
            background(styleList, key, background);
            line(styleList, key, line);
            font(styleList, key, font);
        }
    }

    private void background(StyleStore style, Integer key, IPropBackground background) {
        if(style == null || background == null)
            return;

        // The key is narrowed to short before the lookup. Elements not listed here reach default
        // and are ignored by this group, because another switch handles them.
        switch (ConditionStyleElement.valueOf(key.shortValue())) {
            case BackStyle:
                backStyle(background, valueNumber(style, key));
                break;
            case BackColor:
                backColor(background, valueNumber(style, key));
                break;
            case FillStyle:
                fillStyle(background, valueNumber(style, key));
                break;
            case FillColor:
                fillColor(background, valueNumber(style, key));
                break;
            case GradientType:
                gradientType(background, valueNumber(style, key));
                break;
            case GradientStartColor:
                gradientStartColor(background, valueNumber(style, key));
                break;
            case GradientEndColor:
                gradientEndColor(background, valueNumber(style, key));
                break;
            default:
                break;
        }
    }

    /**
     * Reads the leaf stored under the key as an int. The enum-backed setters below narrow it again
     * to short before their valueOf lookup.
     */
    private int valueNumber(StyleStore store, Integer key) {
        return store.get(key).value().number();
    }

    private void backStyle(IPropBackground background, int value) {
        BackStyleType backStyleType = BackStyleType.valueOf((short) value);

        // Transparent clears both gradient and fill, but a later GradientType or FillStyle key in
        // the same store turns them back on. For example, BackStyle=Transparent followed by a
        // non-None FillStyle ends with BackStyle Normal.
        if(backStyleType == BackStyleType.Transparent) {
            background.setGradientType(GradientType.None);
            background.setFillStyle(FillStyle.None);
        }

        background.setBackStyle(backStyleType);
    }

    private void backColor(IPropBackground background, int value) {
        background.setBackColor(value);
    }

    private void fillStyle(IPropBackground background, int value) {
        FillStyle fillStyle = FillStyle.valueOf((short) value);

        // Any fill other than None forces a Normal back style and drops the gradient, so a fill
        // and a gradient are never both set here. FillStyle None leaves the back style and
        // gradient untouched.
        if(fillStyle != FillStyle.None) {
            background.setBackStyle(BackStyleType.Normal);
            background.setGradientType(GradientType.None);
        }

        background.setFillStyle(fillStyle);
    }

    private void fillColor(IPropBackground background, int value) {
        background.setFillColor(value);
    }

    private void gradientType(IPropBackground background, int value) {
        background.setGradientType(GradientType.valueOf((short) value));
    }

    private void gradientStartColor(IPropBackground background, int value) {
        background.setGradientStartColor(value);
    }

    private void gradientEndColor(IPropBackground background, int value) {
        background.setGradientEndColor(value);
    }

    private void line(StyleStore style, Integer key, IPropLine line) {
        if(style == null || line == null)
            return;

        // LineType and LineStyle share a case, so either key sets the line style from its value.
        switch (ConditionStyleElement.valueOf(key.shortValue())) {
            case LineType:
            case LineStyle:
                lineStyle(line, valueNumber(style, key));
                break;
            case LineWidth:
                lineWidth(line, valueNumber(style, key));
                break;
            case LineColor:
                lineColor(line, valueNumber(style, key));
                break;
            default:
                break;
        }
    }

    private void lineStyle(IPropLine line, int value) {
        line.setStyle(LineStyle.valueOf((short) value));
    }

    private void lineWidth(IPropLine line, int value) {
        line.setWidth(LineWidth.valueOf((short) value));
    }

    private void lineColor(IPropLine line, int value) {
        line.setColor(value);
    }

    private void font(StyleStore style, Integer key, IPropFont font) {
        if(style == null || font == null)
            return;

        // Paint passes a null font for slices, so these font keys take effect only for marks.
        switch (ConditionStyleElement.valueOf(key.shortValue())) {
            case FontSize:
                fontSize(font, valueNumber(style, key));
                break;
            case FontBold:
                fontBold(font, valueNumber(style, key));
                break;
            case FontItalic:
                fontItalic(font, valueNumber(style, key));
                break;
            case FontUnderline:
                fontUnderline(font, valueNumber(style, key));
                break;
            case FontStrike:
                fontStrike(font, valueNumber(style, key));
                break;
            case FontColor:
                fontColor(font, valueNumber(style, key));
                break;
            default:
                break;
        }
    }

    /**
     * Size is set from the raw int with no narrowing, unlike the enum-backed setters above.
     */
    private void fontSize(IPropFont font, int value) {
        font.setSize(value);
    }

    private void fontBold(IPropFont font, int value) {
    }

    private void fontItalic(IPropFont font, int value) {

    }

    private void fontUnderline(IPropFont font, int value) {
    }

    private void fontStrike(IPropFont font, int value) {
    }

    private void fontColor(IPropFont font, int value) {
        font.setColor(value);
    }
}
