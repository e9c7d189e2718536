/*
 * Lists the kinds a RunContent can report; Text and Drawing each return their matching constant.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent;

public enum RunContentType
{
	Text,
	Drawing,
	Br
}
