/*
 * Common base for items kept in content lists. getContentType lets readers branch on the kind of
 * item.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.document.content;

public abstract class Content
{
	public abstract ContentType getContentType();
}
