/*
 * Holds two colors, both built in the constructor; the getters return those same objects, so
 * callers configure them in place rather than replacing them.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.blip;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.color.Color;

public class DuotoneEffect {
	private Color _first;
	private Color _second;

	public DuotoneEffect() {
		_first = new Color();
		_second = new Color();
	}

	public Color get_first() {
		return _first;
	}
	public Color get_second() {
		return _second;
	}

}
