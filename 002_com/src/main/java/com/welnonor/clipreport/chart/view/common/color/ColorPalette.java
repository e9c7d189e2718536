package com.welnonor.clipreport.chart.view.common.color;

import com.welnonor.clipreport.base.controls.charts.prop.panel.IPropPalette;

/**
 * 팔레트 색을 index 순환으로 선택한다. 팔레트가 비어 있으면 기본 색을 쓴다.
 */
public class ColorPalette {

	public ColorPalette(IPropPalette prop) {
		this.propPalette = prop;
	}

	/**
	 * With 5 colors, index 7 picks entry 2. An empty palette returns defaultColor before the
	 * remainder is taken.
	 */
	public int pick(int index, int defaultColor) {
		if(propPalette.count() > 0)
			return propPalette.get(index % propPalette.count());

		return defaultColor;
	}

	private final IPropPalette propPalette;
}
