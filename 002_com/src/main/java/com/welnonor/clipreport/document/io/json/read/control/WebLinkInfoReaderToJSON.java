package com.welnonor.clipreport.document.io.json.read.control;

import com.welnonor.clipreport.common.enums.LinkType;
import com.welnonor.clipreport.document.control.DocumentWebLinkInfo;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;

/**
 * JSON Object 의 값을 이용하여 WebLink 설정을 불러 들인다.
 */

public class WebLinkInfoReaderToJSON
{

	/**
	 * JSONObject 로부터 WebLink 설정을 불러 들여 DocumentWebLinkInfo 객체에 설정한다.
	 * @param jsonObject 원 JSON 객체
	 * @param webLinkInfo DocumentWebLinkInfo 객체
	 * @throws UnsupportedEncodingException JSON 디코딩 에러 발생시
	 */
	public static void read(JSONObject jsonObject,
			DocumentWebLinkInfo webLinkInfo) throws UnsupportedEncodingException
	{
		// The attribute string needs six comma-separated fields. Field 0 is the LinkType code,
		// which must fit in a short.
		String[] attr = ((String) jsonObject.get("a")).split(",");
		LinkType type = LinkType.valueOf(Short.parseShort(attr[0]));
		webLinkInfo.setType(type);
		// Field 1 is URL-decoded only for LinkType.Web. Other link types keep it exactly as
		// stored, while fields 2 and 3 are always decoded.
		if(type == LinkType.Web)
		{
			webLinkInfo.setLinkUrl( URLDecoder.decode(attr[1], "UTF-8") );
		}
		else
		{
			webLinkInfo.setLinkUrl(attr[1]);
		}
		webLinkInfo.setWebLinkType( URLDecoder.decode(attr[2], "UTF-8") );
		webLinkInfo.setFrameName( URLDecoder.decode(attr[3], "UTF-8") );
		webLinkInfo.setWindowWidth(Integer.parseInt(attr[4]));
		webLinkInfo.setWindowHeight(Integer.parseInt(attr[5]));
	}

}
