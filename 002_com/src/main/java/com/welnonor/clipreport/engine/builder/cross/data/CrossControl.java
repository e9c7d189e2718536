/*
 * Pairs a form control with the document control produced for it, plus its start section, start
 * subsection, start page index and a break flag. copy makes a sibling that shares the form and
 * start data but holds its own copy of the document control, so resizing the copy leaves the
 * original untouched. Only shape and line documents are copied, and the rectangle and height
 * helpers act on whichever document is currently set.
 */
package com.welnonor.clipreport.engine.builder.cross.data;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentLine;
import com.welnonor.clipreport.document.control.DocumentShape;
import com.welnonor.clipreport.engine.form.control.FormControl;
import com.welnonor.clipreport.engine.form.section.FormSubSection;

public class CrossControl {
	private FormControl form = null;
	private DocumentControl document = null;
	private FormSubSection startSubSectionForm;
	
	private CrossSection startSection = null;
	private int startPageIndex = 0;
	
	private boolean breakable = false;
	
	public FormControl getForm() {return this.form;}
	public void setForm(FormControl control) {this.form = control;}
	
	public DocumentControl getDocument() {return this.document;}
	public void setDocument(DocumentControl control) {this.document = control;}
	
	public void setStartSection(CrossSection section) {this.startSection = section;}
	public CrossSection getStartSection() {return this.startSection;}
	
	public int getStartPageIndex() {return this.startPageIndex;}
	public void setStartPageIndex(int pageIndex) {this.startPageIndex = pageIndex;}
	
	public void setBreak(boolean breakable) {this.breakable = breakable;}
	public boolean getBreak() {return this.breakable;}

	/**
	 * The form, start section, start subsection, page index and break flag carry over unchanged;
	 * only the document is rebuilt through copyDocument.
	 */
	public CrossControl copy() {
		CrossControl crossControl = new CrossControl();
		crossControl.form = this.form;
		crossControl.document = this.copyDocument();
		crossControl.startSection = this.startSection;
		crossControl.startPageIndex = this.startPageIndex;
		crossControl.breakable = this.breakable;
		crossControl.startSubSectionForm = this.startSubSectionForm;
		return crossControl;
	}

	/**
	 * Dispatches on the document type; any type other than Shape or Line yields null, which copy
	 * then stores as the new control's document.
	 */
	public DocumentControl copyDocument() {
		switch (this.document.getType()) {
		case Shape:
			return this.copyDocumentShape();
		case Line:
			return this.copyDocumentLine();
		default:
			return null;
		}
	}

	private DocumentControl copyDocumentLine() {
		DocumentLine newControl = new DocumentLine();
		DocumentLine srcControl = (DocumentLine)this.document;
		newControl.setLineStyleKey(srcControl.getLineStyleKey());
		newControl.setVisibleOptionStyleKey(srcControl.getVisibleOptionStyleKey());
		// The rectangle goes into a new Rect so the two controls can be sized independently, while
		// the style keys are carried over as they are.
		newControl.setRect(new Rect(srcControl.getRect()));
		return newControl;
	}
	
	private DocumentControl copyDocumentShape() {
		DocumentShape newControl = new DocumentShape();
		DocumentShape srcControl = (DocumentShape)this.document;
		newControl.setBackgroundStyleKey(srcControl.getBackgroundStyleKey());
		newControl.setVisibleOptionStyleKey(srcControl.getVisibleOptionStyleKey());
		newControl.setOutterlineStyleKey(srcControl.getOutterlineStyleKey());
		newControl.setShapeStyleKey(srcControl.getShapeStyleKey());
		newControl.setRect(new Rect(srcControl.getRect()));
		return newControl;
	}

	public Rect getRectInPage() {
		return this.document.getRectInPage();
	}

	/**
	 * Writes straight into the document's rectangle, so a document must already be set; on a copy
	 * this changes only the copy's own Rect.
	 */
	public void setHeight(int height) {
		this.document.getRect().setHeight(height);
	}

	public Rect getRect() {
		return this.document.getRect();
	}
	
	public FormSubSection getStartSubSectionForm() {
		return startSubSectionForm;
	}

	public void setStartSubSectionForm(FormSubSection startSubSectionForm) {
		this.startSubSectionForm = startSubSectionForm;
	}
	
}
