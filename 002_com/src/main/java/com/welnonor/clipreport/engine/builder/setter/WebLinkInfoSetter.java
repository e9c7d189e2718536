/*
 * Copies a form's link definition into a document link. A Web link builds its URL from fixed text
 * or a field value plus name=value parameters, and copies frame, target type and popup size. A
 * Drilling link's URL joins the buffer's drilling name, the link text and getSpecialFieldValue(4).
 * Other link types change nothing.
 */
package com.welnonor.clipreport.engine.builder.setter;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.common.enums.LinkType;
import com.welnonor.clipreport.document.control.DocumentWebLinkInfo;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.form.functions.FormLinkParameter;
import com.welnonor.clipreport.engine.form.functions.FormWebLinkInfo;

public class WebLinkInfoSetter {
	public static void setWebLinkInfo(Context context, FormWebLinkInfo formWebLinkInfo, DocumentWebLinkInfo docWebLinkInfo, SubSectionKeepBuffer subSectionBuffer)
	{
		if(formWebLinkInfo.getLinkType() == LinkType.Web)
		{
			docWebLinkInfo.setType(LinkType.Web);
			
			String url = "";
			if(formWebLinkInfo.getUrlType() == ApplyValueType.Text)
				url = formWebLinkInfo.getUrlText();
			else
				url = context.getFieldValue(formWebLinkInfo.getUrlField());
			// For example, url a.jsp with parameters x (text 1) and y (field value "a b") gives
			// a.jsp?x=1&y=a+b.
			int count = formWebLinkInfo.getParameterList().size();
			if(count > 0)
			{
				// Any '?' counts as an existing query. "a.jsp?x=1" and "?x=1" get
				// "&"; a URL without '?' gets "?".
				if(url.indexOf("?") >= 0)
					url += "&";
				else
					url += "?";
			}
			for(int index=0;index<count;index++)
			{
				// Parameters after the first are separated by '&'; the '?' or '&' added above
				// already precedes the first.
				if(index != 0)
					url += "&";
				FormLinkParameter parameter = formWebLinkInfo.getParameterList().get(index);
				url += parameter.getName();
				url += "=";
				String value = "";
				// Names and text values are appended without encoding; field values are URL-encoded.
				if(parameter.getValueType() == ApplyValueType.Text)
				{
					value = parameter.getValueText();
				} 
				else
				{
					value = encodeValue(context.getFieldValue(parameter.getValueField()));
				}  
				url += value;
			}  
			docWebLinkInfo.setLinkUrl(url);			 
			docWebLinkInfo.setFrameName(formWebLinkInfo.getFrameName());
			docWebLinkInfo.setWebLinkType(formWebLinkInfo.getURLTargetType());
			docWebLinkInfo.setWindowHeight(formWebLinkInfo.getPopupHeight());
			docWebLinkInfo.setWindowWidth(formWebLinkInfo.getPopupWidth());
		}
		else if(formWebLinkInfo.getLinkType() == LinkType.Drilling)
		{
			docWebLinkInfo.setType(LinkType.Drilling);
			
			String drilingName = subSectionBuffer.getDrillingName();
			
			docWebLinkInfo.setLinkUrl(drilingName + formWebLinkInfo.getUrlText() + context.getRecordSetViewManager().getSpecialFieldValue(4));
		}
	}

	private static String encodeValue(String value)
	{
		// A null value is returned as null, which the caller's string concatenation writes as the
		// text null.
		if(value == null)
			return value;
		try
		{
			// Every Java platform must support UTF-8, so the catch branch returning the raw value
			// is not expected to run.
			return URLEncoder.encode(value, "UTF-8");
		}
		catch(UnsupportedEncodingException e)
		{
			return value;
		}
	}
}
