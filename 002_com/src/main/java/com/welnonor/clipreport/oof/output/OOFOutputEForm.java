/*
 * Output settings for eform export. The only setting is the inherited path, which toString writes
 * as the single param of an output element of type eform.
 */
package com.welnonor.clipreport.oof.output;

import com.welnonor.clipreport.common.enums.ExportType;

public class OOFOutputEForm extends OOFOutput {
	@Override
	public ExportType getType() {
		return ExportType.EFORM;
	}
	
	@Override
	public void toString(StringBuffer sb) {
		sb.append("<output type='eform'>");
		sb.append("<param-list>");
			sb.append("<param name='path'>").append(getPath()).append("</param>");
		sb.append("</param-list>");
		sb.append("</output>");
	}
}
