/*
 * Converts report style values (lengths, line and fill styles, colours, alignments, font sizes,
 * rotation) into the units and keyword strings written to a docx file. Every method is static and
 * keeps no state; the adders call them while building drawing shapes and table cells. Each enum
 * switch falls back to a fixed keyword for any constant it does not list, and a null enum throws
 * NullPointerException at the switch.
 */
package com.welnonor.clipreport.export.engine.wordx;

import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.paint.util.ColorCreater;

import java.awt.Color;

public class ValueConverter {
	
	/**
	 * Scales by 1440/254 and rounds half up: rex 254 gives 1440, and rex 10 gives 56.69 + 0.5, so
	 * 57. The product rex*1440 is computed in int before the division.
	 */
	public static long changeRex(int rex) {						// rex to dxa
		return (long)(rex*1440 / 254.0 + 0.5);
	}
	
	public static String changeLineStyle(LineStyle lineStyle) {		// line style to prstDash (map for docx)
		switch (lineStyle) {
		case Solid: 
		// DoubleLine maps to solid here, because the shape outline code marks a double line
		// separately with a compound setting.
		case DoubleLine: return "solid";
		case Dash: 
		case WideDash: return "dash";
		case Dot: return "dot";
		case DashDot: return "dashDot";
		case DashDotDot: return "lgDashDotDot";
		}
		
		return "solid";
	}
	
	/**
	 * The width value is divided by 100 and then multiplied by 12700: a value of 50 gives 0.5 pt
	 * and 6350.
	 */
	public static int changeLineWidth(LineWidth lineWidth) {		//	line width to pt * 12700
		float pt = (float)lineWidth.getValue() / 100.0f;
		return (int)(pt * 12700.0f);
	}
	
	/**
	 * Formats the colour as six uppercase hex digits with no leading '#': red 255, green 0, blue
	 * 16 gives FF0010.
	 */
	public static String changeColor(int color) {					// rgb to html style
		Color rgb = ColorCreater.toRGB(color);
		return String.format("%02X", rgb.getRed())+String.format("%02X", rgb.getGreen())+ String.format("%02X", rgb.getBlue());
	}
	
	public static String changeFillStyle(FillStyle fillStyle) {
		switch (fillStyle) {
		case HorizontalLine: return "ltHorz";
		case VerticalLine: return "ltVert";
		case CrossLine: return "lgGrid";
		case BackDiagonalLine: return "ltDnDiag";
		case FrontDiagonalLine: return "ltUpDiag";
		case CrossDiagonalLine: return "openDmnd";
		case DotDensed: return "pct20";
		case Dot: return "pct10";
		case DotRare: return "pct5";
		}
		return "ltHorz";
	}
	
	public static String changeHorizontalAlignment(HorizontalAlignmentMethod horizontalAlignment) {
		switch (horizontalAlignment) {
		case Left: return "left";
		case Middle: return "center";
		case Right: return "right";
		case Equal: return "distribute";
		case Both: return "both";
		}
		
		return "left";
	}
	
	public static long changeLineSpace(float lineSpace) {
		// The cast applies to lineSpace before the multiply, so the fraction is dropped first: 1.5
		// gives 1 * 20 = 20, not 30.
		return (long)lineSpace * 20;
	}
	
	/**
	 * Here the sum is scaled by 20 first and then truncated: 1.5 + 0.3 gives 36.
	 */
	public static long changeWordSpace(float wordSpace, float defaultCharSpace) {
		return (long)((wordSpace + defaultCharSpace ) * 20.0f);
	}
	
	/**
	 * Doubles the size, since docx font sizes are in half-points: 10 gives 20.
	 */
	public static long changeFontSize(short size) {
		return (size*2);
	}
	
	public static String changeVerticalAlignment(VerticalAlignmentMethod verticalAlignment) {
		switch(verticalAlignment) {
		case Top: return "t";
		case Center: return "ctr";
		case Bottom: return "b";
		}
		
		return "t";
	}
	
	public static long changeTextMargin(int margin) {
		// The product is computed in int and only then widened to long: margin 5 gives 18000.
		return (margin * 360 * 10);
	}
	
	public static long changeTextMarginForCell(int margin) {
		// Uses the truncating conversion and never returns less than 15: margin 1 gives 5, which
		// is raised to 15, and margin 10 gives 56.
		return Math.max(changeRex2(margin), 15);
	}
	
	private static long changeRex2(int rex) {						// rex to dxa, truncated
		return (long) (rex*1440 / 254.0);
	}
	
	public static String changeCellLineStyle(LineStyle lineStyle) {	// docx style ( border line )
		switch (lineStyle) {
		case Solid: return "single";
		case Dash: return "dashed";
		case Dot: return "dotted";
		case DashDot: return "dotDash";
		case DashDotDot: return "dotDotDash";
		case DoubleLine: return "double";
		}
		return "single";
	}
	
	public static int changeCellLineWidth(LineWidth width) {
		// Uses integer arithmetic in eighths of a point, as docx borders use: value 100 gives 8,
		// value 50 gives 4, and any value below 13 gives 0.
		return width.getValue() * 8 / 100;
	}
	
	public static String changeCellFillStyle(FillStyle fillStyle) {
		switch (fillStyle) {
		case HorizontalLine: return "thinHorzStripe";
		case VerticalLine: return "thinVertStripe";
		case CrossLine: return "thinHorzCross";
		case BackDiagonalLine: return "thinReverseDiagStripe";
		case FrontDiagonalLine: return "thinDiagStripe";
		case CrossDiagonalLine: return "thinDiagCross";
		case DotDensed: return "pct20";
		case Dot: return "pct10";
		case DotRare: return "pct5";
		}
		// The fallback here is solid, unlike the shape fill mapping, which falls back to ltHorz.
		return "solid";
	}
	
	public static String changeCellVerticalAlignment(VerticalAlignmentMethod verticalAlignment) {
		switch(verticalAlignment) {
		case Top: return "top";
		case Center: return "center";
		case Bottom: return "bottom";
		}
		
		return "top";
	}
	
	public static String changeTextRotate(int textRotation) {
		// Only an exact 90 or 270 rotates the text; any other angle, including 180, gives horz.
		if( textRotation==90 )
			return "vert270";
		else if(textRotation==270 )
			return "vert";
		
		return "horz";
	}
	
}
