/*
 * HTML control that carries its own item list, created empty with the control and reported as type
 * HTML.
 */
package com.welnonor.clipreport.document.control;

import com.welnonor.clipreport.document.control.html.DocumentHTMLItemList;

public class DocumentHTML extends DocumentControl {
	protected DocumentHTMLItemList itemList;
	
	public DocumentHTML() {
		itemList = new DocumentHTMLItemList();
	}
	
	public DocumentHTMLItemList getItemList(){
		return itemList;
	}

	@Override
	public DocumentControlType getType() {
		return DocumentControlType.HTML;
	}
}
