/*
 * Describes an export to the EFORM type, which carries only the output path from OOFOutput. It
 * writes the path as a JSON object of type "eform" or as an output element with a one-entry
 * param-list.
 */
package com.welnonor.clipreport.oof.output;

import com.welnonor.clipreport.common.enums.ExportType;
import com.welnonor.org.json.simple.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class OOFOutputEForm extends OOFOutput {

	@Override
	public ExportType getType(){
		return ExportType.EFORM;
	}

	@Override
	public JSONObject toJSON() throws UnsupportedEncodingException{
		JSONObject eform = new JSONObject();
		eform.put("type","eform");
		// The JSON path is URL-encoded as UTF-8, while toString at the path param writes it raw.
		eform.put("path", URLEncoder.encode(getPath(), "UTF-8"));

		return eform;
	}
	
	@Override
	public void toString(StringBuffer sb) {
		sb.append("<output type='eform'>");
		
		sb.append("<param-list>");
		{
			sb.append("<param name='path'>").append(getPath()).append("</param>");
		}		
		sb.append("</param-list>");

		sb.append("</output>");
	}
}
