/*
 * Pairs a built document control with the form control it came from, as one entry of the per-page
 * lists in the cross-control storage; print writes the form control's name to standard output.
 */
package com.welnonor.clipreport.engine.builder.manager.temporarystorage;

import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.engine.form.control.FormControl;

public class CrossControlTemporaryStorageControlInfo {
	
	private DocumentControl			docControl			;	//documentControl
	private FormControl				formControl			;
	private int 					multiPageIndex		;
	
	public CrossControlTemporaryStorageControlInfo(DocumentControl docControl, FormControl formControl){
		this.docControl = docControl;
		this.formControl = formControl;
	}
	
	public DocumentControl getDocControl() {
		return docControl;
	}
	public FormControl getFormControl() {
		return formControl;
	}
	public int getMultiPageIndex() {
		return multiPageIndex;
	}
	public void print(){
		System.out.println("*** control "+formControl.getName());
	}

}
