/*
 * Makes a DocumentExpand of the copy-protection kind by setting its type in the constructor. It
 * adds no fields.
 */
package com.welnonor.clipreport.document.control.expand;

import com.welnonor.clipreport.document.control.DocumentControlType;

/**
 * 복사 방지 
 *
 */
@SuppressWarnings("unused")
public class DocumentCopyProtecter extends DocumentExpand{
	public DocumentCopyProtecter() {
		this.setType(DocumentControlType.CopyProtecter);
	}	
}
