/*
 * Converts report layout values into HTML and CSS text: it scales sizes and rectangles by the HTML
 * option's X and Y coordinate rates, and maps line styles, widths, colors and alignments to CSS
 * words. It also builds border and padding shorthand strings and escapes plain text for HTML. All
 * methods are static and keep no shared state. getBorderStyleValue combines changeLineWidth,
 * changeLineStyle and changeColor into one border value.
 */
package com.welnonor.clipreport.export.engine.html.converter;

import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.export.option.HTMLOption;
import com.welnonor.clipreport.paint.util.ColorCreater;

import java.awt.Color;

public class ValueConverterForHTML {


	public static com.welnonor.clipreport.common.util.Size changeSize(com.welnonor.clipreport.common.util.Size size,HTMLOption htmlOption){
		
		// Each axis is divided by its own rate, and the int cast truncates toward zero; for
		// example, a CX of 15 with an X rate of 2 becomes 7.
		com.welnonor.clipreport.common.util.Size sizeRet = new com.welnonor.clipreport.common.util.Size(size);
		sizeRet.setCX((int) (sizeRet.getCX()/htmlOption.getCoordinateRateForX()));
		sizeRet.setCY((int)(sizeRet.getCY()/htmlOption.getCoordinateRateForY()));
		return sizeRet;
		
	}
	
	
	public static com.welnonor.clipreport.common.util.Rect changeRect(com.welnonor.clipreport.common.util.Rect rectArea,HTMLOption htmlOption){
		
		com.welnonor.clipreport.common.util.Rect rectRet = new com.welnonor.clipreport.common.util.Rect(rectArea);
		rectRet.left = (int) (rectRet.left/htmlOption.getCoordinateRateForX());
		rectRet.top  = (int) (rectRet.top/htmlOption.getCoordinateRateForY());
		rectRet.right = (int) (rectRet.right/htmlOption.getCoordinateRateForX());
		rectRet.bottom = (int) (rectRet.bottom/htmlOption.getCoordinateRateForY());
		
		// Normalize degenerate (line-shaped) rectangles so that left <= right and top <= bottom
		if(rectRet.top == rectRet.bottom) {
			long left = Math.min(rectRet.left, rectRet.right);
			long right = Math.max(rectRet.left, rectRet.right);
			
			rectRet.left = (int) left;
			rectRet.right = (int) right;
			
		}
		
		if(rectRet.left == rectRet.right) {
			
			long top = Math.min(rectRet.top, rectRet.bottom);
			long bottom = Math.max(rectRet.top, rectRet.bottom);
			
			rectRet.top = (int) top;
			rectRet.bottom = (int) bottom;
			
		}
		
		return rectRet;
		
	}
	
	
	
	
	public static String getBorderStyleValue(StyleLine styleLine,HTMLOption htmlOption){
		
		return getBorderStyleValue(styleLine.getStyle(),styleLine.getWidth(),styleLine.getColor(),htmlOption);
	}
	
	public static String getBorderStyleValue(LineStyle eLineStyle,LineWidth eLineWidth,int rgbColor,HTMLOption htmlOption){
		
		// The result is CSS border shorthand, such as "1px solid rgb(0,0,0)" for a 1.0 point solid
		// black line.
		StringBuffer strRet = new StringBuffer();
		if(eLineStyle == LineStyle.None){
			strRet.append("0px none rgb(0, 0, 0)");
		}else{
			strRet.append(changeLineWidth(eLineWidth,htmlOption));
			strRet.append("px ");
			strRet.append(changeLineStyle(eLineStyle));
			strRet.append(" ");
			strRet.append(changeColor(rgbColor));
		}
		return strRet.toString();
	}
	
	

	
	/**
	 * The array must hold at least four entries (one per side); only the first four are compared.
	 * On a tie, the earlier entry is kept.
	 */
	public static LineWidth getMaxLineWidth(LineWidth lineWidthList[]){
		
		LineWidth eLineWidth = lineWidthList[0];
		if(eLineWidth.getValue() < lineWidthList[1].getValue()) eLineWidth = lineWidthList[1];
		if(eLineWidth.getValue() < lineWidthList[2].getValue()) eLineWidth = lineWidthList[2];
		if(eLineWidth.getValue() < lineWidthList[3].getValue()) eLineWidth = lineWidthList[3];
		
		return eLineWidth;
		
	}
	
	
	
	
	public static int changeLineWidth(LineWidth eLineWidth,HTMLOption option){
		
		
		
		int ret = 0;

		double temp = 0;
		
		// Widths not listed leave temp at 0, which the clamp below raises to 1.
		switch(eLineWidth){
		
			case W010: temp =  0.1; break;
			case W025: temp =  0.25; break;
			case W050: temp =  0.5; break;
			case W075: temp =  0.75; break;
			case W100: temp =  1.0; break;
			case W150: temp =  1.5; break;
			case W225: temp =  2.25; break;
			case W300: temp =  3.0; break;
			case W450: temp =  4.5; break;
			case W600: temp = 6; break;			
				
		}
		
		// points to tenths of a millimetre
		ret=(int) (temp * 254 / 72);
				
		
		// Widths above 1 become the rectangle's width plus one, divided by three. For example,
		// W300 gives 3.0*254/72 = 10.58, which truncates to 10; the rectangle from (0,0) to
		// (10,10) then gives (10+1)/3 = 3.
		if(ret > 1){
			Rect rectTemp = new com.welnonor.clipreport.common.util.Rect(0,0,ret,ret);
			ret= (rectTemp.right - rectTemp.left+1)/3;
		}

		// Every line gets at least one pixel: W010 gives 0.35, which truncates to 0, and W050
		// gives 1.76, which truncates to 1.
		if(ret < 1) ret  = 1;
		
		return ret;
		
	}
	
	
	public static String changeLineStyle(LineStyle eLineStyle){
		
		String strRet="None";
		
		switch(eLineStyle){
		
		case None: strRet = "None"; break;
		case Solid: strRet = "solid"; break;
		case Dash: strRet = "dashed"; break;
		case Dot: strRet = "dotted"; break;
		// CSS border-style has no dash-dot pattern, so both dash-dot variants fall back to dashed.
		case DashDot: strRet = "dashed"; break;
		case DashDotDot: strRet = "dashed"; break;
		}
		
		
		return strRet;
	}
	
	
	
   public static String changeColor(int rgbColor){
		
		// Only the red, green and blue channels are written; any alpha in the Color is dropped.
		Color  color = ColorCreater.toRGB(rgbColor);
		StringBuffer strRet = new StringBuffer();
		strRet.append("rgb(");
		strRet.append(color.getRed());
		strRet.append(",");
		strRet.append(color.getGreen());
		strRet.append(",");
		strRet.append(color.getBlue());
		strRet.append(")");
		return strRet.toString();
		
	}
   
   
   public static String getReplaceHTMLString(String strText){
		
		String strRet = strText;
		
		// Ampersands must be escaped first; done later, the ampersands of the entities added below
		// would be escaped again, e.g. "&lt;" would become "&amp;lt;".
		strRet = strRet.replaceAll("\\&", "&amp;");
		// Each tab becomes four non-breaking spaces so that its width is not collapsed by HTML
		// whitespace handling.
		strRet = strRet.replaceAll("\\t", "&nbsp;&nbsp;&nbsp;&nbsp;");
		strRet = strRet.replaceAll("\"", "&quot;");
		strRet = strRet.replaceAll("\\'","&#039;");
		strRet = strRet.replaceAll("\\<","&lt;");
		strRet = strRet.replaceAll("\\>","&gt;");
		// CRLF is replaced before a lone LF; in the other order, each CRLF would leave a stray
		// carriage return before its <br>.
		strRet = strRet.replaceAll("\\r\\n","<br>");
		strRet = strRet.replaceAll("\\n","<br>");
		// Spaces are replaced last with a literal replace. None of the entities or tags added
		// above contain spaces, so they stay intact.
		strRet = strRet.replace(" ", "&nbsp;");
		
		return strRet;
	}
	
  
  public static String getPaddingStyleValue(Rect rectMargin){
		
		// Values follow the CSS padding order top, right, bottom, left, and are written unscaled
		// as pixels.
		StringBuffer strRet = new StringBuffer();

		strRet.append(String.valueOf(rectMargin.top));
		strRet.append("px ");
		strRet.append(String.valueOf(rectMargin.right));
		strRet.append("px ");
		strRet.append(String.valueOf(rectMargin.bottom));
		strRet.append("px ");
		strRet.append(String.valueOf(rectMargin.left));
		strRet.append("px");
		
		return strRet.toString();
	}
	

public static String changeVAlign(VerticalAlignmentMethod eValign){
		
		// Values not listed in the switch keep the default of middle.
		String strRet = "middle";
		
		switch(eValign){
		
		case Top: strRet = "top"; break;
		case Center: strRet = "middle"; break;
		case Bottom: strRet = "bottom"; break;
		}
		
		
		return strRet;
	}
	
	public static String changeHAlign(HorizontalAlignmentMethod eHalign){
		
		String strRet = "center";
		
		switch(eHalign){
		
		case Left: strRet = "left"; break;
		case Middle: strRet = "center"; break;
		case Right: strRet = "right"; break;
		// Both Equal and Both map to justify.
		case Equal: strRet = "justify"; break;
		case Both: strRet = "justify"; break;
		}
		
		return strRet;
	}
	
	
	
	
}
