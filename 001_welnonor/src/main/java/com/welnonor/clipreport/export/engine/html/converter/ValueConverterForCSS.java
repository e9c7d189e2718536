/*
 * Builds CSS rule text for the HTML export. Each public method takes one style-sheet wrapper and
 * an integer key, and returns a whole class rule named by a fixed prefix plus that key, such as
 * ".styleFont3 {...}". Colours, alignments, border values and rectangles are turned into CSS text
 * by ValueConverterForHTML, with HTMLOption supplied where that conversion depends on export
 * settings. The methods keep no state and can be called in any order; the caller chooses the keys
 * and joins the returned strings. Every rule ends with "}\n", and each declaration sits on its own
 * tab-indented line.
 */
package com.welnonor.clipreport.export.engine.html.converter;

import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.export.engine.html.stylesheet.StyleSheetBackground;
import com.welnonor.clipreport.export.engine.html.stylesheet.StyleSheetFont;
import com.welnonor.clipreport.export.engine.html.stylesheet.StyleSheetLine;
import com.welnonor.clipreport.export.engine.html.stylesheet.StyleSheetShape;
import com.welnonor.clipreport.export.engine.html.stylesheet.StyleSheetTextMargin;
import com.welnonor.clipreport.export.engine.html.stylesheet.StyleSheetTextOption;
import com.welnonor.clipreport.export.engine.html.stylesheet.enums.StyleSheetBorderLineType;
import com.welnonor.clipreport.export.option.HTMLOption;

/**
 * All members are static, so the class is used without creating an instance.
 */
public class ValueConverterForCSS {

	/**
	 * Returns a single declaration line for the given side, e.g. "\tborder-left: <value>;\n",
	 * where the value comes from ValueConverterForHTML.getBorderStyleValue; an enum value not
	 * listed in the switch yields an empty string.
	 */
	private static String getBorderStyleLine(StyleSheetBorderLineType borderLineType, StyleLine styleLine, HTMLOption htmlOption) {
		StringBuffer styleSheet = new StringBuffer();
		
		switch (borderLineType) {
		case Border :
			styleSheet.append(new StringBuilder()
					.append("	border: ")
					.append(ValueConverterForHTML.getBorderStyleValue(styleLine, htmlOption))
					.append(";\n")
					.toString()
					);
			break;
		case BorderLeft :
			styleSheet.append(new StringBuilder()
					.append("	border-left: ")
					.append(ValueConverterForHTML.getBorderStyleValue(styleLine, htmlOption))
					.append(";\n")
					.toString()
					);
			break;
		case BorderTop :
			styleSheet.append(new StringBuilder()
					.append("	border-top: ")
					.append(ValueConverterForHTML.getBorderStyleValue(styleLine, htmlOption))
					.append(";\n")
					.toString()
					);
			break;
		case BorderRight :
			styleSheet.append(new StringBuilder()
					.append("	border-right: ")
					.append(ValueConverterForHTML.getBorderStyleValue(styleLine, htmlOption))
					.append(";\n")
					.toString()
					);
			break;
		case BorderBottom :
			styleSheet.append(new StringBuilder()
					.append("	border-bottom: ")
					.append(ValueConverterForHTML.getBorderStyleValue(styleLine, htmlOption))
					.append(";\n")
					.toString()
					);
			break;
		default: break;
		}

		return styleSheet.toString();			
	}
	
	/**
	 * The selector name encodes the side, so one key used on different sides still gives distinct
	 * classes; key 5 with BorderTop gives ".styleBorderTopLine5 {". Enum values not listed in the
	 * switch write no selector text.
	 */
	public static String getStyleLine(StyleSheetLine styleSheetLine, int styleLineKey, HTMLOption htmlOption) {
		StringBuffer styleSheet = new StringBuffer();
		
		switch (styleSheetLine.getBorderLineType()) {
		case Border :
			styleSheet.append(new StringBuilder()
					.append(".styleBorderLine")
					.append(styleLineKey)
					.append(" {\n")
					.toString()
					);
			break;
		case BorderLeft :
			styleSheet.append(new StringBuilder()
					.append(".styleBorderLeftLine")
					.append(styleLineKey)
					.append(" {\n")
					.toString()
					);
			break;
		case BorderTop :
			styleSheet.append(new StringBuilder()
					.append(".styleBorderTopLine")
					.append(styleLineKey)
					.append(" {\n")
					.toString()
					);
			break;
		case BorderRight :
			styleSheet.append(new StringBuilder()
					.append(".styleBorderRightLine")
					.append(styleLineKey)
					.append(" {\n")
					.toString()
					);
			break;
		case BorderBottom :
			styleSheet.append(new StringBuilder()
					.append(".styleBorderBottomLine")
					.append(styleLineKey)
					.append(" {\n")
					.toString()
					);
			break;
		default: break;
		}
		
		// The same border type that chose the selector is passed on, so the declaration targets
		// the same side the class name says.
		styleSheet.append(getBorderStyleLine(styleSheetLine.getBorderLineType(), styleSheetLine.getStyleLine(), htmlOption));
		
		styleSheet.append("}\n");
		return styleSheet.toString();			
	}
	
	/**
	 * Writes only a background-color declaration, taken from the style's colour int and converted
	 * by ValueConverterForHTML.changeColor.
	 */
	public static String getStyleBackground(StyleSheetBackground styleSheetBackground, int styleBackgroundKey) {
		StringBuffer styleSheet = new StringBuffer();
		int backColor = styleSheetBackground.getStyleBackground().getBackColor();
		
		styleSheet.append(new StringBuilder()
				.append(".styleBackground")
				.append(styleBackgroundKey)
				.append(" {\n")
				.toString()
				);
		styleSheet.append(new StringBuilder()
				.append("	background-color: ")
				.append(ValueConverterForHTML.changeColor(backColor))
				.append("\n")
				.toString()
				);
		styleSheet.append("}\n");
		return styleSheet.toString();			
	}
	
	public static String getStyleShape(StyleSheetShape styleSheetShape, int styleShapeKey) {
		StringBuffer styleSheet = new StringBuffer();
		
		StyleShape styleShape = styleSheetShape.getStyleShape();
		
		// An ellipse forces a radius of 100px whatever its stored round rate is; any other shape
		// uses getRoundRate directly as pixels, so a round rate of 8 yields "border-radius: 8px".
		int roundRate = styleShape.getShapeType() == ShapeType.Ellipse ? 100 : styleShape.getRoundRate();
		
		styleSheet.append(new StringBuilder()
				.append(".styleShape")
				.append(styleShapeKey)
				.append(" {\n")
				.toString()
				);
		
		// The same radius is repeated under the vendor-prefixed names, with the unprefixed
		// property written last so it takes precedence where a browser supports it.
		styleSheet.append(new StringBuilder()
			.append("	-ms-border-radius: ")
			.append(roundRate)
			.append("px;\n")
			.toString()
			);

		styleSheet.append(new StringBuilder()
		.append("	-webkit-border-radius: ")
		.append(roundRate)
		.append("px;\n")
		.toString()
		);
		
		styleSheet.append(new StringBuilder()
		.append("	-moz-border-radius: ")
		.append(roundRate)
		.append("px;\n")
		.toString()
		);

		styleSheet.append(new StringBuilder()
		.append("	-o-border-radius: ")
		.append(roundRate)
		.append("px;\n")
		.toString()
		);
		
		styleSheet.append(new StringBuilder()
			.append("	border-radius: ")
			.append(roundRate)
			.append("px;\n")
			.toString()
			);
		
		styleSheet.append("}\n");			
		return styleSheet.toString();			
	}
	
	public static String getStyleFont(StyleSheetFont styleSheetFont, int styleFontKey) {
		StringBuffer styleSheet = new StringBuffer();
		
		StyleFont styleFont = styleSheetFont.getStyleFont();
		
		styleSheet.append(new StringBuilder()
				.append(".styleFont")
				.append(styleFontKey)
				.append(" {\n")
				.toString()
				);

		// The font name and the point size are written as stored, with no conversion through
		// HTMLOption.
		styleSheet.append(new StringBuilder()
				.append("	font-family:")
				.append(styleFont.getName())
				.append(";\n")
				.toString()
				);

		styleSheet.append(new StringBuilder()
				.append("	font-size:")
				.append(styleFont.getSize())
				.append("pt;\n")
				.toString()
				);
		
		// Italic, bold and decoration lines appear only when their flags are set, so a plain font
		// yields just family, size and colour.
		if(styleFont.getItalic())
			styleSheet.append("	font-style: italic;\n");
		if(styleFont.getBold())
			styleSheet.append("	font-weight: bold;\n");
		// Both decorations must share one text-decoration declaration, because a second
		// text-decoration line in the same rule would replace the first.
		if(styleFont.getUnderline() && styleFont.getStrike())
			styleSheet.append("	text-decoration: underline line-through;\n");
		else if(styleFont.getUnderline())
			styleSheet.append("	text-decoration: underline;\n");
		else if(styleFont.getStrike())
			styleSheet.append("	text-decoration: line-through;\n");
		
		styleSheet.append(new StringBuilder()
				.append("	color:")
				.append(ValueConverterForHTML.changeColor(styleFont.getColor()))
				.append(";\n")
				.toString()
				);
		
		styleSheet.append("}\n");		
		return styleSheet.toString();
	}
	
	public static String getStyleTextMargin(StyleSheetTextMargin styleSheetTextMargin, HTMLOption htmlOption, int styleTextMarginKey) {
		StringBuffer styleSheet = new StringBuffer();
		
		// The margin rectangle is converted with the export option first, then Rect.offset is
		// applied with the border line width held by the wrapper on both axes, and the result is
		// formatted by getPaddingStyleValue.
		Rect textMargin = styleSheetTextMargin.getStyleTextMargin().getTextMargin();
		Rect rectTemp = ValueConverterForHTML.changeRect(textMargin, htmlOption);
		rectTemp.offset(styleSheetTextMargin.getLineWidth(), styleSheetTextMargin.getLineWidth());
		
		styleSheet.append(new StringBuilder()
			.append(".styleTextPadding")
			.append(styleTextMarginKey)
			.append(" {\n")
			.toString()
			);
		
		styleSheet.append(new StringBuilder()
			.append("	padding: ")
			.append(ValueConverterForHTML.getPaddingStyleValue(rectTemp))
			.append("\n")
			.toString()
			);

		styleSheet.append("}\n");		
		return styleSheet.toString();			
	}
	
	public static String getStyleTextOption(StyleSheetTextOption styleSheetTextOption, int styleTextOptionKey) {
		StringBuffer styleSheet = new StringBuffer();
		
		StyleTextOption styleTextOption = styleSheetTextOption.getStyleTextOption();
		
		styleSheet.append(new StringBuilder()
			.append(".styleTextOption")
			.append(styleTextOptionKey)
			.append(" {\n")
			.toString()
			);
		
		// The stored alignment values are mapped to CSS keywords by changeVAlign and changeHAlign.
		styleSheet.append(new StringBuilder()
			.append("	vertical-align:")
			.append(ValueConverterForHTML.changeVAlign(styleTextOption.getVerticalAlignment()))
			.append(";\n")
			.toString()
			);
		
		styleSheet.append(new StringBuilder()
			.append("	text-align:")
			.append(ValueConverterForHTML.changeHAlign(styleTextOption.getHorizontalAlignment()))
			.append(";\n")
			.toString()
			);
		
		// Letter spacing is the stored word space minus 0.8pt, so a word space of 3.0 gives
		// "letter-spacing:2.2pt" and a word space of 0 gives "-0.8pt".
		styleSheet.append(new StringBuilder()
				.append("	letter-spacing:")
				.append(styleTextOption.getWordSpace() - 0.8f)
				.append("pt;\n")
				.toString()
				);
		
		styleSheet.append("}\n");
		return styleSheet.toString();		
	}
}
