/*
 * Declares one factory method for containers that create and return a new TextRun.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.document.content;

public interface AddTextRunAble {
	public TextRun add_TextRun();

}
