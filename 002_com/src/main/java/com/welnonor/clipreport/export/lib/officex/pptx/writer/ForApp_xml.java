/*
 * Builds the extended-properties document as one fixed XML string and writes it into the zip entry
 * the caller has already opened. Nothing here reads the presentation being exported. The
 * application name, format, heading pairs and part titles are constant text, so every package gets
 * the same values.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;

public class ForApp_xml {
	public static void write(ZipFile zip) {
		StringBuffer sb = new StringBuffer();
		
		sb.append(XMLGen.startXML());
		
		sb.append("<Properties xmlns=\"http://schemas.openxmlformats.org/officeDocument/2006/extended-properties\" xmlns:vt=\"http://schemas.openxmlformats.org/officeDocument/2006/docPropsVTypes\">");
		sb.append("<TotalTime>0</TotalTime>");
		sb.append("<Application>Microsoft Office PowerPoint</Application>");
		sb.append("<PresentationFormat>사용자 지정</PresentationFormat>");
		sb.append("<ScaleCrop>false</ScaleCrop>");
		sb.append("<HeadingPairs>");
		// Holds three name/count pairs, which makes six variants. The counts 2, 1 and 2 add up to
		// 5, matching the size of the TitlesOfParts vector below: two font names, one theme name
		// and two slide titles. Changing either list means keeping both sizes and the counts in
		// step.
		sb.append("<vt:vector size=\"6\" baseType=\"variant\">");
		sb.append("<vt:variant><vt:lpstr>사용한 글꼴</vt:lpstr></vt:variant>");
		sb.append("<vt:variant><vt:i4>2</vt:i4></vt:variant>");
		sb.append("<vt:variant><vt:lpstr>테마</vt:lpstr></vt:variant>");
		sb.append("<vt:variant><vt:i4>1</vt:i4></vt:variant>");
		sb.append("<vt:variant><vt:lpstr>슬라이드 제목</vt:lpstr></vt:variant>");
		sb.append("<vt:variant><vt:i4>2</vt:i4></vt:variant>");
		sb.append("</vt:vector>");
		sb.append("</HeadingPairs>");
		sb.append("<TitlesOfParts>");
		sb.append("<vt:vector size=\"5\" baseType=\"lpstr\">");
		sb.append("<vt:lpstr>Times New Roman</vt:lpstr>");
		sb.append("<vt:lpstr>굴림</vt:lpstr>");
		sb.append("<vt:lpstr>기본 디자인</vt:lpstr>");
		sb.append("<vt:lpstr>PowerPoint 프레젠테이션</vt:lpstr>");
		sb.append("<vt:lpstr>PowerPoint 프레젠테이션</vt:lpstr>");
		sb.append("</vt:vector>");
		sb.append("</TitlesOfParts>");
		sb.append("<LinksUpToDate>false</LinksUpToDate>");
		sb.append("<SharedDoc>false</SharedDoc>");
		sb.append("<HyperlinksChanged>false</HyperlinksChanged>");
		sb.append("</Properties>");
		
		// The whole document is written in one call. Opening and closing the entry stay with the
		// caller.
		zip.write(sb.toString());
	}
}
