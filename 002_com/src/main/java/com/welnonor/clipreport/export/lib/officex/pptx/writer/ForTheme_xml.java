/*
 * Builds the theme XML in a StringBuffer and writes it to the zip in one call. The color scheme
 * uses fixed values. The font scheme gives the same Korean typeface to latin and east-Asian text
 * in both major and minor fonts and leaves the complex-script typeface blank. The format scheme
 * fills each of its four style lists with exactly three entries. No argument other than the zip
 * affects the output.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;

/**
 * Writes ppt/theme/theme1.xml: one fixed theme (office colors, Gulim fonts, plain fill, line,
 * effect and background styles) shared by every master.
 */
public class ForTheme_xml {
	public static void write(ZipFile zip) {
		StringBuffer sb = new StringBuffer();

		sb.append(XMLGen.startXML());
		sb.append("<a:theme xmlns:a=\"http://schemas.openxmlformats.org/drawingml/2006/main\" name=\"Office Theme\">");
		sb.append("<a:themeElements>");

		sb.append("<a:clrScheme name=\"Office\">");
		// Only dk1 and lt1 are system colors, with lastClr as the stored fallback; every other
		// slot is a literal sRGB hex value.
		sb.append("<a:dk1><a:sysClr val=\"windowText\" lastClr=\"000000\"/></a:dk1>");
		sb.append("<a:lt1><a:sysClr val=\"window\" lastClr=\"FFFFFF\"/></a:lt1>");
		sb.append("<a:dk2><a:srgbClr val=\"1F497D\"/></a:dk2>");
		sb.append("<a:lt2><a:srgbClr val=\"EEECE1\"/></a:lt2>");
		sb.append("<a:accent1><a:srgbClr val=\"4F81BD\"/></a:accent1>");
		sb.append("<a:accent2><a:srgbClr val=\"C0504D\"/></a:accent2>");
		sb.append("<a:accent3><a:srgbClr val=\"9BBB59\"/></a:accent3>");
		sb.append("<a:accent4><a:srgbClr val=\"8064A2\"/></a:accent4>");
		sb.append("<a:accent5><a:srgbClr val=\"4BACC6\"/></a:accent5>");
		sb.append("<a:accent6><a:srgbClr val=\"F79646\"/></a:accent6>");
		sb.append("<a:hlink><a:srgbClr val=\"0000FF\"/></a:hlink>");
		sb.append("<a:folHlink><a:srgbClr val=\"800080\"/></a:folHlink>");
		sb.append("</a:clrScheme>");

		sb.append("<a:fontScheme name=\"Office\">");
		sb.append("<a:majorFont><a:latin typeface=\"굴림\"/><a:ea typeface=\"굴림\"/><a:cs typeface=\"\"/></a:majorFont>");
		sb.append("<a:minorFont><a:latin typeface=\"굴림\"/><a:ea typeface=\"굴림\"/><a:cs typeface=\"\"/></a:minorFont>");
		sb.append("</a:fontScheme>");

		sb.append("<a:fmtScheme name=\"Office\">");
		sb.append("<a:fillStyleLst>");
		// Each of the three fills uses the phClr placeholder, so the fill takes the color supplied
		// by whatever references the style.
		for (int i = 0; i < 3; i++) {
			sb.append("<a:solidFill><a:schemeClr val=\"phClr\"/></a:solidFill>");
		}
		sb.append("</a:fillStyleLst>");
		sb.append("<a:lnStyleLst>");
		// Widths are in EMUs at 12700 per point: 9525 gives 0.75 pt, 25400 gives 2 pt and 38100
		// gives 3 pt, each a flat-capped, single, centered solid line.
		for (int w : new int[] { 9525, 25400, 38100 }) {
			sb.append("<a:ln w=\"" + w + "\" cap=\"flat\" cmpd=\"sng\" algn=\"ctr\"><a:solidFill><a:schemeClr val=\"phClr\"/></a:solidFill><a:prstDash val=\"solid\"/></a:ln>");
		}
		sb.append("</a:lnStyleLst>");
		sb.append("<a:effectStyleLst>");
		// Each effect style has an empty effect list, so referencing any of them adds no shadow or
		// glow.
		for (int i = 0; i < 3; i++) {
			sb.append("<a:effectStyle><a:effectLst/></a:effectStyle>");
		}
		sb.append("</a:effectStyleLst>");
		sb.append("<a:bgFillStyleLst>");
		for (int i = 0; i < 3; i++) {
			sb.append("<a:solidFill><a:schemeClr val=\"phClr\"/></a:solidFill>");
		}
		sb.append("</a:bgFillStyleLst>");
		sb.append("</a:fmtScheme>");

		sb.append("</a:themeElements>");
		// Object defaults and extra color schemes are written as empty elements.
		sb.append("<a:objectDefaults/>");
		sb.append("<a:extraClrSchemeLst/>");
		sb.append("</a:theme>");

		zip.write(sb.toString());
	}
}
