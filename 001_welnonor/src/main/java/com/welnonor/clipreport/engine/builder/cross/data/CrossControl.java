/*
 * Tracks one form control while a cross layout is drawn. It pairs the form definition with the
 * document control produced for it and records where drawing began: the start section, the start
 * sub-section form and the start page index, plus whether a page break happened mid-drawing. copy
 * duplicates this tracking state with a freshly built document control, so size changes made
 * through one instance's rect do not reach the other.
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

	/**
	 * 컨트롤이 그려지기 시작한 페이지 인덱스
	 */
	private int startPageIndex = 0;

	/**
	 * 그리기 작업 진행 중 페이지가 break되었는지 여부
	 */
	private boolean breakable = false;

	public FormControl getForm() {
		return this.form;
	}

	public void setForm(FormControl form) {
		this.form = form;
	}

	public DocumentControl getDocument() {
		return this.document;
	}

	public void setDocument(DocumentControl document) {
		this.document = document;
	}

	public void setStartSection(CrossSection section) {
		this.startSection = section;
	}

	public CrossSection getStartSection() {
		return this.startSection;
	}

	public int getStartPageIndex() {
		return this.startPageIndex;
	}

	public void setStartPageIndex(int index) {
		this.startPageIndex = index;
	}

	public void setBreak(boolean b) {
		this.breakable = b;
	}

	public boolean getBreak() {
		return this.breakable;
	}

	/**
	 * form, startSection and startSubSectionForm are shared by reference with the copy; only the
	 * document control is rebuilt.
	 */
	public CrossControl copy() {
		CrossControl crossControl = new CrossControl();

		crossControl.form = this.form;
		crossControl.document = copyDocument();
		crossControl.startSection = this.startSection;
		crossControl.startPageIndex = this.startPageIndex;
		crossControl.breakable = this.breakable;
		crossControl.startSubSectionForm = this.startSubSectionForm;

		return crossControl;
	}

	/**
	 * Only Shape and Line controls are rebuilt; for any other type the switch matches nothing and
	 * null is returned, which leaves the copy without a document control.
	 */
	public DocumentControl copyDocument() {
		DocumentControl documentControl = null;

		switch (this.document.getType()) {
		case Shape:
			documentControl = copyDocumentShape();
			break;
		case Line:

			documentControl = copyDocumentLine();
			break;
		}

		return documentControl;
	}

	private DocumentControl copyDocumentLine() {
		DocumentLine newControl = new DocumentLine();
		DocumentLine srcControl = (DocumentLine) this.document;

		newControl.setLineStyleKey(srcControl.getLineStyleKey());
		newControl.setVisibleOptionStyleKey(srcControl.getVisibleOptionStyleKey());
		// A new Rect is built from the source rect, so later geometry changes on the copy do not
		// move the source line.
		newControl.setRect(new Rect(srcControl.getRect()));

		return newControl;
	}

	private DocumentControl copyDocumentShape() {

		DocumentShape newControl = new DocumentShape();
		DocumentShape srcControl = (DocumentShape) this.document;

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
	 * Changes the height of the document control's own rect in place, so a copy made earlier keeps
	 * its old height.
	 */
	public void setHeight(int height) {
		this.document.getRect().setHeight(height);
	}

	public Rect getRect() {
		return this.document.getRect();
	}

	public FormSubSection getStartSubSectionForm() {
		return this.startSubSectionForm;
	}

	public void setStartSubSectionForm(FormSubSection startSubSectionForm) {
		this.startSubSectionForm = startSubSectionForm;
	}

}
