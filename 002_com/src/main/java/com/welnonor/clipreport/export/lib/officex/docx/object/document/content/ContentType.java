/*
 * Tags each kind of Content so that code reading a list can switch on it.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.document.content;

public enum ContentType
{
	Table,
	Paragraph,
	TextRun,
	Hyperlink
}
