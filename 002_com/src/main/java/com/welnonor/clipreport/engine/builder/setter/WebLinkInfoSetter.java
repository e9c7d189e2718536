package com.welnonor.clipreport.engine.builder.setter;

import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.common.enums.LinkType;
import com.welnonor.clipreport.document.control.DocumentWebLinkInfo;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.form.functions.FormLinkParameter;
import com.welnonor.clipreport.engine.form.functions.FormWebLinkInfo;

/**
 * Fills a document link from a form link. Each URL part comes from text or from the current field
 * value.
 */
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
			int count = formWebLinkInfo.getParameterList().size();
			if(count > 0)
			{
				// Only a '?' past the second char counts as an existing query. "a.jsp?x=1" gets
				// "&"; "?x=1" gets another "?".
				if(url.indexOf("?") > 1)
					url += "&";
				else
					url += "?";
			}
			for(int index=0;index<count;index++)
			{
				if(index != 0)
					url += "&";
				FormLinkParameter parameter = formWebLinkInfo.getParameterList().get(index);
				url += parameter.getName();
				url += "=";
				String value = "";
				// Names and values are appended without encoding.
				if(parameter.getValueType() == ApplyValueType.Text)
				{
					value = parameter.getValueText();
				} 
				else
				{
					value = context.getFieldValue(parameter.getValueField());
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
			
			// The drilling name, URL text and special field 4 value are joined with no separator.
			String drilingName = subSectionBuffer.getDrillingName();
			
			docWebLinkInfo.setLinkUrl(drilingName + formWebLinkInfo.getUrlText() + context.getRecordSetViewManager().getSpecialFieldValue(4));
		}
	}
}
