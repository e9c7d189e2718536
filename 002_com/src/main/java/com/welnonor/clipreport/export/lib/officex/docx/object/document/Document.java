/*
 * Roots the document tree in a Body built in the constructor, so get_body never returns null.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.document;

public class Document
{
	private Body body = null;
	public Document()
	{
		body = new Body();
	}
	public Body get_body(){return body;}
}
