/*
 * Adds and returns a new Paragraph; Txbx does this by appending the Paragraph to its content list.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic;

import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.Paragraph;

public interface ParagraphAdder {

	public Paragraph addNew_paragraph(); 

}
