/*
 * Keeps a list of distinct background styles and hands out keys, where a key is the style's index
 * in the list. getStyleKey returns the index of the first stored style whose seven values all
 * match. It appends a new style only when no stored style matches. Keys stay valid only while
 * entries are appended. deleteMe releases each style and empties the list, after which no earlier
 * key refers to a style.
 */
package com.welnonor.clipreport.document.style;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.GradientType;
import com.welnonor.clipreport.document.style.style.StyleBackground;

import java.util.ArrayList;

public class StyleBackgroundList {
	private ArrayList<StyleBackground> styleList;

	public StyleBackgroundList() {
		styleList = new ArrayList<StyleBackground>();
	}

	public void deleteMe() {
		for (StyleBackground sb : styleList) {
			sb.deleteMe();
		}
		styleList.clear();
	}

	public ArrayList<StyleBackground> list() {
		return styleList;
	}

	/**
	 * Fills in the five remaining values as FillStyle.None, fill color 0, GradientType.None, and
	 * 16777215 for both gradient colors.
	 */
	public int getStyleKey(BackStyleType backStyle, int backColor) {
		return getStyleKey(backStyle, backColor, FillStyle.None, 0,
				GradientType.None, 16777215, 16777215);
	}

	public int getStyleKey(BackStyleType backStyle, int backColor,
			FillStyle fillStyle, int fillColor, GradientType gradientStyle,
			int gradientStartColor, int gradientEndColor) {
		int key = findEqualStyleKey(backStyle, backColor, fillStyle, fillColor,
				gradientStyle, gradientStartColor, gradientEndColor);

		// -1 means no stored style matched; for example, on an empty list the new style is
		// appended and its key is 0.
		if (key == -1) {
			return addNewStyleKey(backStyle, backColor, fillStyle, fillColor,
					gradientStyle, gradientStartColor, gradientEndColor);
		} else {
			return key;
		}
	}

	private int findEqualStyleKey(BackStyleType backStyle, int backColor,
			FillStyle fillStyle, int fillColor, GradientType gradientStyle,
			int gradientStartColor, int gradientEndColor) {
		int count = styleList.size();
		for (int index = 0; index < count; index++) {
			StyleBackground background = styleList.get(index);
			if (background.isEqual(backStyle, backColor, fillStyle, fillColor,
					gradientStyle, gradientStartColor, gradientEndColor)) {
				return index;
			}
		}
		return -1;
	}

	/**
	 * Being public, this can append a duplicate of a stored style; findEqualStyleKey then keeps
	 * returning the earlier index, because the first match wins.
	 */
	public int addNewStyleKey(BackStyleType backStyle, int backColor,
			FillStyle fillStyle, int fillColor, GradientType gradientStyle,
			int gradientStartColor, int gradientEndColor) {
		int key = styleList.size();
		StyleBackground sb = new StyleBackground(backStyle, backColor,
				fillStyle, fillColor, gradientStyle, gradientStartColor,
				gradientEndColor);
		styleList.add(sb);

		return key;
	}

	public StyleBackground getStyle(int key) {
		// A key of -1 falls back to the first style, so on an empty list ArrayList.get throws
		// IndexOutOfBoundsException.
		if (key == -1)
			key = 0;
		return styleList.get(key);
	}

	public StyleBackground getStyle(int key, boolean isTransparentMode) {

		// Transparent mode ignores the given key and looks up, or appends, a Transparent style
		// with color 16777215, so the list can grow here.
		if (isTransparentMode) {
			return getStyle(getStyleKey(BackStyleType.Transparent, 16777215));
		} else {
			return getStyle(key);
		}
	}
}
