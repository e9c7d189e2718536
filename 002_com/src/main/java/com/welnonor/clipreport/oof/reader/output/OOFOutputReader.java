/*
 * Maps an output element's type string to a per-format reader and gives those readers shared
 * helpers for pulling named values out of param-list. createOOFOutPut compares the type
 * case-sensitively against fourteen keys and returns null for a null or unknown type, which
 * OOFReader then skips. The format readers call readPath and getOptionValue on the same element.
 */
package com.welnonor.clipreport.oof.reader.output;

import com.welnonor.clipreport.common.util.XmlLibraryJDOM2;
import com.welnonor.clipreport.oof.output.OOFOutput;
import com.welnonor.org.jdom2.Element;

public class OOFOutputReader
{
	/**
	 * Matching is exact, so "PDF" or " pdf" gets no reader and returns null.
	 */
	public static OOFOutput createOOFOutPut(String type, Element item)
	{
		// A null type falls straight through to the final null.
		if (type != null)
		{

			if ("jpg".equals(type))
			{
				return OOFOutputReaderForJPG.read(item);
			}
			else if ("svg".equals(type))
			{
				return OOFOutputReaderForSVG.read(item);
			}
			else if ("html".equals(type))
			{
				return OOFOutputReaderForHTML.read(item);
			}
			else if ("pdf".equals(type))
			{
				return OOFOutputReaderForPDF.read(item);
			}
			else if ("hwp".equals(type))
			{
				return OOFOutputReaderForHWP.read(item);
			}
			else if ("ps".equals(type))
			{
				return OOFOutputReaderForPS.read(item);
			}
			else if ("excel".equals(type))
			{
				return OOFOutputReaderForExcel.read(item);
			}
			else if ("excelx".equals(type)) 
			{
				return OOFOutputReaderForExcelX.read(item);
			}
			else if ("excelonlytext".equals(type)) 
			{
				return OOFOutputReaderForExcelOnlyText.read(item);
			}
			else if ("rtf".equals(type)) 
			{
				return OOFOutputReaderForRTF.read(item);
			}
			else if ("ppt".equals(type))
			{
				return OOFOutputReaderForPPT.read(item);
			}
			else if ("eform".equals(type))
			{
				return OOFOutputReaderForEForm.read(item);
			}
			else if("wordx".equals(type))
			{
				return OOFOutputReaderForWordX.read(item);
			}
			else if("pptx".equals(type))
			{
				return OOFOutputReaderForPPTX.read(item);
			}
		}
		return null;
	}

	/**
	 * Output option값을 획득함
	 * 
	 * @param optionName
	 *            옵션명
	 * @param item
	 *            출력옵션이 정의된 객체
	 * @return 옵션값, 없으면 null
	 */
	protected static String getOptionValue(String optionName, Element item)
	{
		// For optionName "path" this selects param-list/param[@name="path"].
		Element node = (Element) XmlLibraryJDOM2.selectSingleNode(item, "param-list/param[@name=\"" + optionName
				+ "\"]");
		// A param that is present but empty gives "" rather than null, so callers still apply it.
		if (node != null)
			return node.getTextTrim();
		return null;
	}

	/**
	 * 문서 출력 경로를 설정한다.
	 * 
	 * @param item
	 *            레이아웃 문서 정보가 설정된 노드
	 * @param config
	 *            문서 정보 객체
	 */
	protected static void readPath(Element item, OOFOutput config)
	{
		String value = getOptionValue("path", item);
		// When the param is absent, the config keeps its default path.
		if (value != null)
			config.setPath(value);
	}

}
