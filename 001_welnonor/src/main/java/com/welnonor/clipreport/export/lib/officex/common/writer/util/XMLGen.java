package com.welnonor.clipreport.export.lib.officex.common.writer.util;

import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.Border;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyBooleanValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyLongValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyStringValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.TblWidth;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.TrackChange;

public class XMLGen {
	public static String property(String name, String value)
	{
		// Each attribute ends with a space so results can be joined directly, for example "<name "
		// + attributes + "/>". Values are inserted as given, without escaping.
		return name+"=\""+value+"\" ";
	}

	public static String property(String name, int value)
	{
		return name+"=\""+value+"\" ";
	}

	public static String property(String name, long value)
	{
		return name+"=\""+value+"\" ";
	}

	public static String property(String name, double value)
	{
		String valueS = value+"";

		// Drops a trailing ".0", so 2.0 becomes "2" while 2.5 stays "2.5". Exponent forms such as
		// "1.0E7" are left unchanged.
		if(valueS.endsWith(".0"))
		{
			valueS = valueS.substring(0,valueS.length()-2);
		}
		return name+"=\""+valueS+"\" ";
	}

	public static String property(String name, boolean value)
	{
		if(value)
		{
			return name+"=\"1\" ";
		}
		else
		{
			return name+"=\"0\" ";
		}
	}

	/**
	 * 속성이 optional인 것중에 그 값에 기본값이 지정된 경우 기본값과 동일한 경우 property를 만들지 않음
	 * opt~~~~ 관련 함수!!! 
	 * @param name
	 * @param value
	 */
	public static String optProperty(String name, String value)
	{
		// A null or empty value writes no attribute.
		if(value!=null && value.length()>0)
		{
			return name+"=\""+value+"\" ";
		}
		else
		{
			return "";
		}
	}

	/**
	 * Unlike optProperty(String, int), this writes the attribute even when the value is 0.
	 */
	public static String optPropertyWriteZeroValue(String name, int value) {
		return name+"=\""+value+"\" ";
	}

	/**
	 * 속성이 optional인 것중에 그 값에 기본값이 지정된 경우 기본값과 동일한 경우 property를 만들지 않음
	 * opt~~~~ 관련 함수!!! 
	 * @param name
	 * @param value
	 */
	public static String optProperty(String name, int value) {
		if(value!=0)
		{
			return name+"=\""+value+"\" ";
		}
		else
		{
			return "";
		}
	}
	/**
	 * 속성이 optional인 것중에 그 값에 기본값이 지정된 경우 기본값과 동일한 경우 property를 만들지 않음
	 * opt~~~~ 관련 함수!!! 
	 * @param name
	 * @param value
	 */
	public static String optProperty(String name, boolean value) {
		if(value)
		{
			return name+"=\"1\" ";
		}
		else
		{
			return "";
		}
	}
	/**
	 * 속성이 optional인 것중에 그 값에 기본값이 지정된 경우 기본값과 동일한 경우 property를 만들지 않음
	 * opt~~~~ 관련 함수!!! 
	 * @param name
	 * @param value
	 */
	public static String optProperty(String name, long value) {
		if(value!=0)
		{
			return name+"=\""+value+"\" ";
		}
		else
		{
			return "";
		}
	}
	/**
	 * 속성이 optional인 것중에 그 값에 기본값이 지정된 경우 기본값과 동일한 경우 property를 만들지 않음
	 * opt~~~~ 관련 함수!!! 
	 * @param name
	 * @param value
	 */
	public static String optProperty(String name, double value) {
		// -0.0 also counts as zero and is omitted. NaN is not equal to 0, so it is written as
		// "NaN".
		if(value!=0)
		{
			String valueS = value+"";

			if(valueS.endsWith(".0"))
			{
				valueS = valueS.substring(0,valueS.length()-2);
			}
			return name+"=\""+valueS+"\" ";
		}
		else
		{
			return "";		
		}
	}

	/**
	 * 속성이 optional인 것중에 그 값에 기본값이 지정된 경우 기본값과 동일한 경우 property를 만들지 않음
	 * @param name
	 * @param value
	 * @param defaultValue
	 */
	public static String optProperty(String name, int value, int defaultValue) {
		if(value!=defaultValue)
		{
			return name+"=\""+value+"\" ";
		}
		else
		{
			return "";
		}
	}
	/**
	 * 속성이 optional인 것중에 그 값에 기본값이 지정된 경우 기본값과 동일한 경우 property를 만들지 않음
	 * @param name
	 * @param value
	 * @param defaultValue
	 */	
	public static String optProperty(String name, long value, long defaultValue) {
		if(value!=defaultValue)
		{
			return name+"=\""+value+"\" ";
		}
		else
		{
			return "";
		}
	}
	/**
	 * 속성이 optional인 것중에 그 값에 기본값이 지정된 경우 기본값과 동일한 경우 property를 만들지 않음
	 * @param name
	 * @param value
	 * @param defaultValue
	 */
	public static String optProperty(String name, String value, String defaultValue) {
		// Compared with the default ignoring case. A null value throws.
		if(!(value.equalsIgnoreCase(defaultValue)))
		{
			return name+"=\""+value+"\" ";
		}
		else
		{
			return "";
		}
	}
	/**
	 * 속성이 optional인 것중에 그 값에 기본값이 지정된 경우 기본값과 동일한 경우 property를 만들지 않음
	 * @param name
	 * @param value
	 * @param defaultValue
	 */
	public static String optProperty(String name, boolean value, boolean defaultValue) {
		// Writes "0" only when the default is true, and "1" only when the default is false.
		if(value!=defaultValue)
		{
			if(value)
			{
				return name+"=\"1\" ";
			}
			else
			{
				return name+"=\"0\" ";
			}
		}
		else
		{
			return "";
		}
	}

	public static String startXML()
	{
		return "<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>";
	}

	/**
	 * 예)name= w:color rgb=b1b1b1 --> <w:color rgb="b1b1b1"/>
	 * @param name w:color
	 * @param rgb
	 */
	public static String colorTag(String name, int rgb) {
		StringBuffer sb = new StringBuffer();
		sb.append("<").append(name).append(" ");
		sb.append(property("rgb", StringUtil.toRGBString(rgb)));
		sb.append("/>");
		return sb.toString();
	}

	/**
	 * 한개의 값만 가진 예)<w:pStyle w:val="GroupTitle"> 
	 * @param name
	 * @param value
	 */
	public static String onlyOneValueElement (String name, OnlyStringValueElement value)
	{
		StringBuffer sb = new StringBuffer();
		sb.append("<").append(name).append(" ");
		sb.append(property("w:val", value.getVal()));
		sb.append("/>");
		return sb.toString();
	}
	/**
	 * 한개의 값만 가지는데 그것도 optional 한 것. 값이 비어 있으면 w:val 속성을 쓰지 않는다.
	 * @param name
	 * @param value
	 */
	public static String onlyOptionalOneValueElement (String name, OnlyStringValueElement value)
	{
		StringBuffer sb = new StringBuffer();
		sb.append("<").append(name).append(" ");
		sb.append(optProperty("w:val", value.getVal()));
		sb.append("/>");
		return sb.toString();
	}
	/**
	 * 한개의 값만 가진 예)<w:b w:val="0"/> 
	 * @param name
	 * @param value
	 */
	public static String onlyOneValueElement(String name, OnlyBooleanValueElement value) {
		StringBuffer sb = new StringBuffer();
		sb.append("<").append(name).append(" ");

		// A true value writes no w:val, so the element alone stands for true. A false value writes
		// w:val="0".
		if(!value.isVal())
		{
			sb.append(property("w:val", false));
		}

		sb.append("/>");
		return sb.toString();
	}
	/**
	 * 한개의 값만 가진 예)<w15:symEx w15:val="f061"/> 
	 * @param name
	 * @param value
	 */
	public static String onlyOneValueElement(String name, OnlyLongValueElement value) {
		StringBuffer sb = new StringBuffer();
		sb.append("<").append(name).append(" ");
		sb.append(property("w:val", value.getVal()));
		sb.append("/>");
		return sb.toString();
	}

	/**
	 * Produces the same attributes as trackChangeAttribute. tc must not be null here.
	 */
	public static String attributesForTrackChange(TrackChange tc) {
		StringBuffer sb = new StringBuffer();
		sb.append(XMLGen.optProperty("w:author", tc.getAuthor()));
		sb.append(XMLGen.optProperty("w:date", tc.getDate()));
		sb.append(XMLGen.optProperty("w:id", tc.getId()));
		return sb.toString();
	}

	public static String border(String name, Border b) {
		// A null border writes nothing. Otherwise color, space, sz and val are always written, and
		// the other attributes only when they are set.
		if(b==null)
		{
			return "";
		}
		StringBuffer sb = new StringBuffer();
		sb.append("<").append(name).append(" ");
		sb.append(property("w:color", b.getColor()));
		sb.append(optProperty("w:frame", b.isFrame()));
		sb.append(optProperty("w:shadow", b.isShadow()));
		sb.append(property("w:space", b.getSpace()));
		sb.append(property("w:sz", b.getSz()));
		sb.append(optProperty("w:themeColor", b.getThemeColor()));
		sb.append(optProperty("w:themeShade", b.getThemeShade()));
		sb.append(optProperty("w:themeTint", b.getThemeTint()));
		sb.append(property("w:val", b.getVal()));
		sb.append("/>");
		return sb.toString();
	}

	public static String tblWidth(String name, TblWidth tw) {
		if(tw==null)
		{
			return "";
		}
		StringBuffer sb = new StringBuffer();
		sb.append("<").append(name).append(" ");
		sb.append(property("w:w", tw.getW()));
		sb.append(property("w:type", tw.getType()));
		sb.append("/>");
		return sb.toString();
	}

	public static String trackChange(String name, TrackChange tc) {
		// A null tc writes no element at all, not even an empty one.
		if(tc==null)
		{
			return "";
		}
		StringBuffer sb = new StringBuffer();
		sb.append("<").append(name).append(" ");
		sb.append(trackChangeAttribute(tc));
		sb.append("/>");
		return sb.toString();
	}

	public static String trackChangeAttribute(TrackChange tc) {
		StringBuffer sb = new StringBuffer();
		sb.append(XMLGen.optProperty("w:author", tc.getAuthor()));
		sb.append(XMLGen.optProperty("w:date", tc.getDate()));
		sb.append(XMLGen.optProperty("w:id", tc.getId()));
		return sb.toString();
	}

}
