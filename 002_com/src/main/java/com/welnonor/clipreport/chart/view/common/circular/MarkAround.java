/*
 * Places a label rectangle of the given size next to a mark point according to the angle in
 * degrees. The side is picked from the signs of the cosine and sine, and exact axis angles center
 * the label along that axis.
 */
package com.welnonor.clipreport.chart.view.common.circular;

import com.welnonor.clipreport.chart.view.common.math.Trigonometry;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.CSize;

public class MarkAround {

	public static CRect calculate(double angle, CPoint markPoint, CSize labelSize) {

		CRect rect = new CRect(labelSize);

		if(isLeft(angle))
			rect.alignRight(markPoint);
		else
			rect.alignLeft(markPoint);

		if(isTop(angle))
			rect.alignBottom(markPoint);
		else
			rect.alignTop(markPoint);

		// Only exactly 90 or 270 match here; at 45 degrees the cosine and sine are both positive,
		// giving alignLeft and alignBottom with no centering.
		if(isCenter(angle))
			rect.alignCenter(markPoint);

		if(isMid(angle))
			rect.alignMid(markPoint);

		return rect;
		
	}

	private static boolean isLeft(double angle) {
		if(Trigonometry.cos(angle) < 0)
			return true;
		
		return false;
	}

	private static boolean isTop(double angle) {
		if(Trigonometry.sin(angle) > 0)
			return true;
		
		return false;
	}

	private static boolean isCenter(double angle) {
		if(angle == 90 || angle == 270)
			return true;
		
		return false;
	}

	private static boolean isMid(double angle) {
		if(angle == 0 || angle == 180)
			return true;
		
		return false;
	}
}
