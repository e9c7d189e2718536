/*
 * Gives a box's own and page-relative rectangles, its image info, and its background and shape
 * style keys.
 */
package com.welnonor.clipreport.document.control;

import com.welnonor.clipreport.common.util.Rect;

public interface BackgroundAbleBoxIF {
	Rect			getRect();
	Rect 			getRectInPage();
	DocumentImageInfo getImageInfo();
	int 			getBackgroundStyleKey();
	int 			getShapeStyleKey();
}
