/*
 * Fills a form web link from a base link definition, choosing what to copy by link type. Web links
 * copy the URL, frame and popup settings and the URL reference field, then build one form link
 * parameter per base web parameter, in list order. Drilling links keep only the type and an
 * encoded copy of the URL text. Any other link type leaves the form link untouched.
 */
package com.welnonor.clipreport.engine.form.creator.function;

import com.welnonor.clipreport.base.functions.WebLinkInfo;
import com.welnonor.clipreport.base.functions.WebParameter;
import com.welnonor.clipreport.common.enums.LinkType;
import com.welnonor.clipreport.engine.form.creator.fields.ReferenceFieldCreator;
import com.welnonor.clipreport.engine.form.functions.FormLinkParameter;
import com.welnonor.clipreport.engine.form.functions.FormWebLinkInfo;
import com.welnonor.org.apache.commons.codec.binary.Base64;

import java.io.UnsupportedEncodingException;

public class FormWebLinkInfoCreator {
	
	public static void set(FormWebLinkInfo formWebLinkInfo, WebLinkInfo webLinkInfo) 
	{	
		LinkType type = webLinkInfo.getLinkType();
		if(type == LinkType.Web) 
		{
			formWebLinkInfo.setLinkType(LinkType.Web);
			formWebLinkInfo.setUrlType(webLinkInfo.getUrlType());
			formWebLinkInfo.setUrlText(webLinkInfo.getUrlText());
			formWebLinkInfo.setFrameName(webLinkInfo.getFrameName());
			formWebLinkInfo.setPopupHeight(webLinkInfo.getPopupHeight());
			formWebLinkInfo.setPopupWidth(webLinkInfo.getPopupWidth());
			formWebLinkInfo.setURLTargetType(webLinkInfo.getURLTargetType());
			ReferenceFieldCreator.set(formWebLinkInfo.getUrlField(), webLinkInfo.getUrlField());
			int paramCount = webLinkInfo.getWebParameterList().size();
			for(int paramIndex = 0; paramIndex < paramCount; paramIndex++) 
			{
				WebParameter parameter = webLinkInfo.getWebParameterList().get(paramIndex);
				FormLinkParameter formParameter = new FormLinkParameter();
				formParameter.setName(parameter.getName());
				formParameter.setValueType(parameter.getValueType());
				formParameter.setValueText(parameter.getValueText());
				ReferenceFieldCreator.set(formParameter.getValueField(), parameter.getValueField());
				// Parameters are appended, so the target list must start empty or entries from an
				// earlier call remain.
				formWebLinkInfo.getParameterList().add(formParameter);
			}
		} 
		else if (type == LinkType.Drilling)
		{
			formWebLinkInfo.setLinkType(LinkType.Drilling);
			try {
				// Base64 of the UTF-8 text, with '+' replaced by 'v'
				String drillingText = Base64.encodeBase64String(webLinkInfo.getUrlText().getBytes("UTF-8"));
				// replaceAll takes a regular expression, so the plus sign must be escaped; for
				// example "a+b" becomes "avb".
				drillingText = drillingText.replaceAll("\\+", "v");
				formWebLinkInfo.setUrlText(drillingText);
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
	}
}
