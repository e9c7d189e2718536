package com.welnonor.clipreport.oof.reader.output;

import com.welnonor.clipreport.common.enums.ExcelOnlyTextOutputPageSectionMethod;
import com.welnonor.clipreport.oof.output.OOFOutput;
import com.welnonor.clipreport.oof.output.OOFOutputEXCELOnlyText;
import com.welnonor.org.jdom2.Element;

public class OOFOutputReaderForExcelOnlyText extends OOFOutputReader
{
	/**
	 * Excel(텍스트 전용) 출력 정보로부터 생성한다.
	 * 
	 * @param item
	 * @return
	 */
	public static OOFOutput read(Element item)
	{
		// The method returns the base OOFOutput type, so callers that need the section method must
		// cast.
		OOFOutputEXCELOnlyText config = new OOFOutputEXCELOnlyText();
		readPath(item, config);

		readOutputPageSectionMethod(item, config);
		return config;
	}// end read

	/**
	 * 페이지 섹션 출력 방법
	 * 
	 * @param item
	 * @param config
	 */
	private static void readOutputPageSectionMethod(Element item, OOFOutputEXCELOnlyText config)
	{
		String value = getOptionValue("outputPageSectionMethod", item);
		// The text is trimmed before fromString sees it, so surrounding whitespace does not affect
		// the match.
		if (value != null)
			config.setOutputPageSectionMethod(ExcelOnlyTextOutputPageSectionMethod.fromString(value));
	}
}// end class
