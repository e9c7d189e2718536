/*
 * Run content of kind Text that holds one string, which is passed through OoXmlUtils.encode
 * whenever it is set.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent;

import com.welnonor.clipreport.export.util.OoXmlUtils;

public class Text extends RunContent {
	
	private String text = "";
	
	
	@Override
	public RunContentType getContentType() {
		return RunContentType.Text;
	}
	
	
	public String getText()
	{
		return this.text;
	}
	
	
	public void setText(String text)
	{
		// getText therefore returns the encoded form rather than the caller's raw string, while
		// the initial empty default never passes through encode.
		this.text = OoXmlUtils.encode(text);;
	}
}
