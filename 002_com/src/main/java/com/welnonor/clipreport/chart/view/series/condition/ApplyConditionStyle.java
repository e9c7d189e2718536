/*
 * Applies conditional style overrides to a background and a line. The input is a two-level
 * StyleStore: each child of the top store is one condition, whose keys are ConditionStyleElement
 * codes and whose children carry the number to set. exec walks every condition in insertion order.
 * For each key both the background and the line dispatchers run, each acting only on elements it
 * knows. Because settings are applied in sequence, a later key or condition overwrites what an
 * earlier one set.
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

public class ApplyConditionStyle {

	/**
	 * Returns false only for a null store; an empty store still returns true with nothing changed.
	 */
	public boolean exec(StyleStore conditionList, IPropBackground background, IPropLine line) {
		if (conditionList == null) {
			return false;
		}

		for (StyleStore styleList : conditionList.values()) {
			style(styleList, background, line);
		}
		return true;
	}

	private void style(StyleStore styleList, IPropBackground background, IPropLine line) {
		if (styleList == null) {
			return;
		}
		// Each key is offered to both dispatchers because their cases do not overlap, so at most
		// one of them acts on a given key.
		for (Integer key : styleList.keySet()) {
			background(styleList, key, background);
			line(styleList, key, line);
		}
	}

	private void background(StyleStore style, Integer key, IPropBackground background) {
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

	private int valueNumber(StyleStore store, Integer key) {
		// Here the key always comes from this store's keySet, so get returns the existing child
		// rather than creating one; an unset value reads as 0.
		return store.get(key).value().number();
	}

	private void backStyle(IPropBackground background, int value) {
		BackStyleType backStyleType = BackStyleType.valueOf((short) value);
		// Transparent clears the gradient and fill so neither paints over the empty background.
		if (backStyleType == BackStyleType.Transparent) {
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
		// Any real fill forces a normal back style and turns the gradient off, so a fill applied
		// after a transparent style makes the background visible again; FillStyle.None leaves both
		// as they are.
		if (fillStyle != FillStyle.None) {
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

	private void line(StyleStore conditionStyle, Integer key, IPropLine line) {
		switch (ConditionStyleElement.valueOf(key.shortValue())) {
		// LineType and LineStyle both set the same line style property.
		case LineType:
		case LineStyle:
			lineStyle(line, valueNumber(conditionStyle, key));
			break;
		case LineWidth:
			lineWidth(line, valueNumber(conditionStyle, key));
			break;
		case LineColor:
			lineColor(line, valueNumber(conditionStyle, key));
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

	private void font(StyleStore conditionStyle, Integer key, IPropFont font) {
		switch (ConditionStyleElement.valueOf(key.shortValue())) {
		case FontSize:
			fontSize(font, valueNumber(conditionStyle, key));
			break;
		case FontBold:
			fontBold(font, valueNumber(conditionStyle, key));
			break;
		case FontItalic:
			fontItalic(font, valueNumber(conditionStyle, key));
			break;
		case FontUnderline:
			fontUnderline(font, valueNumber(conditionStyle, key));
			break;
		case FontStrike:
			fontStrike(font, valueNumber(conditionStyle, key));
			break;
		case FontColor:
			fontColor(font, valueNumber(conditionStyle, key));
			break;
		default:
			break;
		}

	}

	private void fontSize(IPropFont font, int value) {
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
	}

}
