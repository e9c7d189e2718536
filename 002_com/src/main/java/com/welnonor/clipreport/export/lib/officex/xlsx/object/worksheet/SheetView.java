/*
 * Carries the display settings of one worksheet view as plain fields with getters and setters that
 * store values without checks. SheetViews.addNew builds each view through this constructor, so
 * every view it returns starts from these defaults.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet;

/**
 * One view of a sheet. The defaults turn every show flag but showFormulas on and mark the tab as
 * selected, so each new view starts selected.
 */
public class SheetView {
	/**
	 * colorId starts at -1 while defaultGridColor starts true; setting colorId does not clear
	 * defaultGridColor.
	 */
	private int colorId;
	private boolean defaultGridColor;
	private boolean rightToLeft;
	private boolean showFormulas;
	private boolean showGridLines;
	private boolean showOutlineSymbow;
	private boolean showRowColHeaders;
	private boolean showRuler;
	private boolean showWhiteSpace;
	private boolean showZeros;
	/**
	 * tabSelected starts true, and neither this class nor SheetViews.addNew clears it, so when
	 * several views are added each one stays selected until a caller sets it false.
	 */
	private boolean tabSelected;
	/**
	 * topLeftCell and view start as empty strings, not null.
	 */
	private String topLeftCell;
	private String view;
	private boolean windowProtection;
	/**
	 * workbookViewId starts at 0, unlike the other int fields, which start at -1.
	 */
	private int workbookViewId;
	/**
	 * All four zoom values start at -1 and are independent; setting zoomScale leaves the normal,
	 * page layout and sheet layout values unchanged.
	 */
	private int zoomScale;
	private int zoomScaleNormal;
	private int zoomScalePageLayoutView;
	private int zoomScaleSheetLayoutView;
		
		
	/**
	 * Every field is set explicitly here, so the defaults are visible in one place rather than
	 * left to Java's zero values.
	 */
	public SheetView(){
		colorId = -1;
		defaultGridColor = true;
		rightToLeft = false;
		showFormulas = false;
		showGridLines = true;
		showOutlineSymbow = true;
		showRowColHeaders = true;
		showRuler = true;
		showWhiteSpace = true;
		showZeros = true;
		tabSelected = true;
		topLeftCell = "";
		view = "";
		windowProtection = false;
		workbookViewId = 0;
		zoomScale = -1;
		zoomScaleNormal = -1;
		zoomScalePageLayoutView = -1;
		zoomScaleSheetLayoutView = -1;
	}
	
	public int getColorId() {
		return colorId;
	}
	
	public void setColorId(int colorId) {
		this.colorId = colorId;
	}
	
	public boolean isDefaultGridColor() {
		return defaultGridColor;
	}
	
	public void setDefaultGridColor(boolean defaultGridColor) {
		this.defaultGridColor = defaultGridColor;
	}
	
	public boolean isRightToLeft() {
		return rightToLeft;
	}
	
	public void setRightToLeft(boolean rightToLeft) {
		this.rightToLeft = rightToLeft;
	}
	
	public boolean isShowFormulas() {
		return showFormulas;
	}
	
	public void setShowFormulas(boolean showFormulas) {
		this.showFormulas = showFormulas;
	}
	
	public boolean isShowGridLines() {
		return showGridLines;
	}
	
	public void setShowGridLines(boolean showGridLines) {
		this.showGridLines = showGridLines;
	}
	
	public boolean isShowOutlineSymbow() {
		return showOutlineSymbow;
	}
	
	public void setShowOutlineSymbow(boolean showOutlineSymbow) {
		this.showOutlineSymbow = showOutlineSymbow;
	}
	
	public boolean isShowRowColHeaders() {
		return showRowColHeaders;
	}
	
	public void setShowRowColHeaders(boolean showRowColHeaders) {
		this.showRowColHeaders = showRowColHeaders;
	}
	
	public boolean isShowRuler() {
		return showRuler;
	}
	
	public void setShowRuler(boolean showRuler) {
		this.showRuler = showRuler;
	}
	
	public boolean isShowWhiteSpace() {
		return showWhiteSpace;
	}
	
	public void setShowWhiteSpace(boolean showWhiteSpace) {
		this.showWhiteSpace = showWhiteSpace;
	}
	
	public boolean isShowZeros() {
		return showZeros;
	}
	
	public void setShowZeros(boolean showZeros) {
		this.showZeros = showZeros;
	}
	
	public boolean isTabSelected() {
		return tabSelected;
	}
	
	/**
	 * This setter is the only way to unselect a view created by SheetViews.addNew.
	 */
	public void setTabSelected(boolean tabSelected) {
		this.tabSelected = tabSelected;
	}
		
	public String getTopLeftCell() {
		return topLeftCell;
	}
	
	/**
	 * Stores the reference string as given, with no check that it names a valid cell.
	 */
	public void setTopLeftCell(String topLeftCell) {
		this.topLeftCell = topLeftCell;
	}
	
	public String getView() {
		return view;
	}
	
	/**
	 * Any string is accepted; the empty default remains until this is called.
	 */
	public void setView(String view) {
		this.view = view;
	}
	
	public boolean isWindowProtection() {
		return windowProtection;
	}
	
	public void setWindowProtection(boolean windowProtection) {
		this.windowProtection = windowProtection;
	}
	
	public int getWorkbookViewId() {
		return workbookViewId;
	}
	
	public void setWorkbookViewId(int workbookViewId) {
		this.workbookViewId = workbookViewId;
	}
	
	public int getZoomScale() {
		return zoomScale;
	}
	
	/**
	 * Stores the value unchanged, with no range check, so -1 remains only until this is called.
	 */
	public void setZoomScale(int zoomScale) {
		this.zoomScale = zoomScale;
	}
	
	public int getZoomScaleNormal() {
		return zoomScaleNormal;
	}
	
	public void setZoomScaleNormal(int zoomScaleNormal) {
		this.zoomScaleNormal = zoomScaleNormal;
	}
	
	public int getZoomScalePageLayoutView() {
		return zoomScalePageLayoutView;
	}
	
	public void setZoomScalePageLayoutView(int zoomScalePageLayoutView) {
		this.zoomScalePageLayoutView = zoomScalePageLayoutView;
	}
	
	public int getZoomScaleSheetLayoutView() {
		return zoomScaleSheetLayoutView;
	}
	
	public void setZoomScaleSheetLayoutView(int zoomScaleSheetLayoutView) {
		this.zoomScaleSheetLayoutView = zoomScaleSheetLayoutView;
	}
}
