/*
 * Run content of kind Drawing that owns at most one Anchor. The Anchor is null until create_anchor
 * builds it, and calling create_anchor again replaces the earlier Anchor along with everything set
 * on it.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing;

import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.RunContent;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.RunContentType;

public class Drawing extends RunContent  {
	 
	
	public Anchor create_anchor() {
		return this.anchor = new Anchor();
	}
	
	
	public Anchor get_anchor()
	{
		return this.anchor; 
	}
	
	@Override
	public RunContentType getContentType()
	{
		return RunContentType.Drawing;
	}
	
	private Anchor anchor = null;
}
