/*
 * Base for every positioned report control: it keeps a rect relative to its parent subsection,
 * visibility flags, a visible-option style key and a page-count condition type. getRectInPage
 * combines the rect with the subsection's page position, so setParentSubSection must be called
 * before page coordinates are asked for. Subclasses supply getType and extend deleteMe.
 */
package com.welnonor.clipreport.document.control;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentSubSection;

public abstract class DocumentControl extends DocumentControlBase {
	private DocumentSubSection subSection;
	private Rect rect;
	private int visibleOptionStyleKey;
	private boolean visible;
	private boolean conditionVisible;
	private int pageCountConditionType;
	
	public DocumentControl() {
		subSection = null;
		rect = new Rect();
		visibleOptionStyleKey = -1;
		visible = true;
		conditionVisible = true;
		pageCountConditionType = -1;
	}
	
	public void deleteMe() {
		rect = null;
	}
	
	public void setParentSubSection(DocumentSubSection subSection) {
		this.subSection = subSection;
	}
	
	@Override
	public DocumentSubSection getParentSubSection() {
		return subSection;
	}
	
	public Rect getRect() {
		return rect;
	}
	
	/**
	 * Copies the four edges into the control's own Rect instead of keeping the argument, so later
	 * changes to the caller's Rect don't move this control.
	 */
	public void setRect(Rect rect) {
		this.rect.left = rect.left;
		this.rect.right = rect.right;
		this.rect.top = rect.top;
		this.rect.bottom = rect.bottom;
	}

	/**
	 * Offsets the rect by the parent subsection's left and top in page, e.g. a subsection at (100,
	 * 300) leads to offset(100, 300); with no parent the subsection-relative values are returned.
	 */
	public Rect getRectInPage() {
		Rect inPageRect = new Rect(rect);
		
		if ( subSection != null ) {
			inPageRect.offset(subSection.getLeftInPage(), subSection.getTopInPage());
		}
		
		return inPageRect;
	}
	
	
	public int getVisibleOptionStyleKey() {
		return visibleOptionStyleKey;
	}
	
	public void setVisibleOptionStyleKey(int visibleOptionStyleKey) {
		this.visibleOptionStyleKey = visibleOptionStyleKey;
	}
	
	public boolean isVisible() {
		return visible;
	}
	
	public void setVisible(boolean visible) {
		this.visible = visible;
	}
	
	/**
	 * True only for type 21; a new control holds -1, so it reports the formula-field case instead.
	 */
	public boolean checkPageCountConditionTypeIsDefault() {
		if(getPageCountConditionType() == 21)  return true;
		return false;
	}
	public boolean checkPageCountConditionTypeIsFormulaField() {
		if(getPageCountConditionType() == -1) return true;
		return false;
	}
	
	public int getPageCountConditionType() {
		return pageCountConditionType;
	}
	public void setPageCountConditionType(int pageCountConditionType){
		this.pageCountConditionType = pageCountConditionType;
	}

	public boolean isConditionVisible() {
		return conditionVisible;
	}

	public void setConditionVisible(boolean conditionVisible) {
		this.conditionVisible = conditionVisible;
	}
}
