package com.welnonor.clipreport.oof.reader.output;

import com.welnonor.clipreport.oof.output.OOFOutputEForm;
import com.welnonor.org.jdom2.Element;

public class OOFOutputReaderForEForm extends OOFOutputReader
{
	/**
	 * EForm 출력 설정 파일로부터 문서 정보 객체 생성 하여 리턴한다.
	 * 
	 * @param item
	 *            레이아웃 문서 정보가 설정된 객체
	 * @return 문서 정보 객체
	 */
	public static OOFOutputEForm read(Element item)
	{
		OOFOutputEForm config = new OOFOutputEForm();

		// Path is the only option read for this format, and any other params are ignored.
		readPath(item, config);	
		return config;
	}
}
