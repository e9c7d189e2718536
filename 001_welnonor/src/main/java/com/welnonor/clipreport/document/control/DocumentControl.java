/*
 * Base for placed report controls. It keeps the control's rectangle relative to its parent
 * subsection and converts it to page coordinates, and it holds the visible and condition-visible
 * flags, a visibility style key, a page-count condition type and a page index. setParentSubSection
 * must be called before getRectInPage can give page positions; otherwise the rect comes back
 * unshifted.
 */
package com.welnonor.clipreport.document.control;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentSubSection;

public abstract class DocumentControl extends DocumentControlBase {

	public void deleteMe(){
		rect = null;
	}
	
	private DocumentSubSection subSection = null;
	
	public void setParentSubSection(DocumentSubSection subSection){
		this.subSection = subSection;
	}
	
	@Override
	public DocumentSubSection getParentSubSection(){
		return subSection;
	}

	private Rect rect;

	/**
	 * A new control is visible and condition-visible. Its visibility style key, page-count
	 * condition type and page index all start at -1.
	 */
	public DocumentControl(){
		rect = new Rect();
		visibleOptionStyleKey = -1;
		visible = true;
		conditionVisible = true;
		pageCountConditionType = -1;
		pageIndex = -1;
	}

	@Override
	public Rect getRect() {
		return rect;
	}

	/**
	 * Copies the four edges into the Rect this control already owns instead of keeping the
	 * argument, so later edits to the argument do not move the control. getRect returns that owned
	 * Rect, so edits made through it do move the control.
	 */
	public void setRect(Rect rect) {
		this.rect.left = rect.left;
		this.rect.right = rect.right;
		this.rect.top = rect.top;
		this.rect.bottom = rect.bottom;
	}
	
	/**
	 * Builds a new Rect from this control's rect and offsets it by the parent subsection's left
	 * and top in page. With no parent, the position is left as stored.
	 */
	public Rect	getRectInPage() {
		Rect pagePosRect = new Rect(this.rect);
		if(subSection != null)
			pagePosRect.offset(subSection.getLeftInPage(), subSection.getTopInPage());
		return pagePosRect;
	}
	
	private int visibleOptionStyleKey;
	
	public int getVisibleOptionStyleKey() {
		return visibleOptionStyleKey;
	}

	public void setVisibleOptionStyleKey(int visibleOptionStyleKey) {
		this.visibleOptionStyleKey = visibleOptionStyleKey;
	}

	private boolean	visible;

	public boolean isVisible() {
		return visible;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	/**
	 * True only for condition type 21; the constructor default of -1 does not match.
	 */
	public boolean checkPageCountConditionTypeIsDefault() {
		if ( this.getPageCountConditionType() == 21) {
			return true;
		}
		return false;
	}

	/**
	 * True for -1, the constructor default, so a control whose condition type was never set takes
	 * this branch.
	 */
	public boolean checkPageCountConditionTypeIsFormulaField() {
		if ( this.getPageCountConditionType() == -1) {
			return true;
		}
		return false;
	}

	private int pageCountConditionType;
	public int getPageCountConditionType() {
		return pageCountConditionType;
	}

	public void setPageCountConditionType(int pageCountConditionType) {
		this.pageCountConditionType = pageCountConditionType;
	}

	private boolean conditionVisible;
	public boolean isConditionVisible() {
		return conditionVisible;
	}

	public void setConditionVisible(boolean conditionVisible) {
		this.conditionVisible = conditionVisible;
	}
	
	private int pageIndex;

	public int getPageIndex() {
		return pageIndex;
	}

	public void setPageIndex(int pageIndex) {
		this.pageIndex = pageIndex;
	}
}
