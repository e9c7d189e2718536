/*
 * Holds print page settings as plain fields with matching getters and setters; no setter checks
 * its value, and no field depends on another. The constructor sets every field explicitly, so a
 * new instance already has a full set of values.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.worksheet;

public class PageSetup {
	private boolean blackAndWhite;
	private String cellComments;
	private int copies;
	private boolean draft;
	private String errors;
	private int firstPageNumber;
	private int fitToHeight;
	private int fitToWidth;
	private int horizontalDpi;
	private String id;
	private String orientation;
	private String pageOrder;
	private int paperSize;
	private int scale;
	private boolean useFirstPageNumber;
	private boolean usePrinterDefaults;
	private int verticalDpi;
	
	
	public PageSetup(){
		// Booleans start false, strings other than orientation start empty, and ints start at 0,
		// with the two exceptions below.
		blackAndWhite = false;
		cellComments = "";
		copies = 0;
		draft = false;
		errors = "";
		// firstPageNumber starts at -1 and useFirstPageNumber starts false; setting the number
		// does not change that flag.
		firstPageNumber = -1;
		fitToHeight = 0;
		fitToWidth = 0;
		horizontalDpi = 0;
		id = "";
		// orientation is the only string with a non-empty default.
		orientation = "portrait";
		pageOrder = "";
		// paperSize starts at 9 rather than 0.
		paperSize = 9;
		scale = 0;
		useFirstPageNumber = false;
		usePrinterDefaults = false;
		verticalDpi = 0;
	}
	
	public boolean isBlackAndWhite() {
		return blackAndWhite;
	}
	
	public void setBlackAndWhite(boolean blackAndWhite) {
		this.blackAndWhite = blackAndWhite;
	}
	
	public String getCellComments() {
		return cellComments;
	}
	
	public void setCellComments(String cellComments) {
		this.cellComments = cellComments;
	}
	
	public int getCopies() {
		return copies;
	}
	
	public void setCopies(int copies) {
		this.copies = copies;
	}
	
	public boolean isDraft() {
		return draft;
	}
	
	public void setDraft(boolean draft) {
		this.draft = draft;
	}
	
	public String getErrors() {
		return errors;
	}
	
	public void setErrors(String errors) {
		this.errors = errors;
	}
	
	public int getFirstPageNumber() {
		return firstPageNumber;
	}
	
	/**
	 * Stores the number only; the useFirstPageNumber flag has to be set separately through
	 * setUseFirstPageNumber.
	 */
	public void setFirstPageNumber(int firstPageNumber) {
		this.firstPageNumber = firstPageNumber;
	}
	
	/**
	 * fitToHeight and fitToWidth are stored separately from WorkSheet's fitToPageWhenPrinting
	 * flag, and nothing here ties them together.
	 */
	public int getFitToHeight() {
		return fitToHeight;
	}
	
	public void setFitToHeight(int fitToHeight) {
		this.fitToHeight = fitToHeight;
	}
	
	public int getFitToWidth() {
		return fitToWidth;
	}
	
	public void setFitToWidth(int fitToWidth) {
		this.fitToWidth = fitToWidth;
	}
	
	public int getHorizontalDpi() {
		return horizontalDpi;
	}
	
	public void setHorizontalDpi(int horizontalDpi) {
		this.horizontalDpi = horizontalDpi;
	}
	
	public String getId() {
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public String getOrientation() {
		return orientation;
	}
	
	/**
	 * Accepts any string, including null; nothing here limits it to the constructor's default
	 * value.
	 */
	public void setOrientation(String orientation) {
		this.orientation = orientation;
	}
	
	public String getPageOrder() {
		return pageOrder;
	}
	
	public void setPageOrder(String pageOrder) {
		this.pageOrder = pageOrder;
	}
	
	public int getPaperSize() {
		return paperSize;
	}
	
	public void setPaperSize(int paperSize) {
		this.paperSize = paperSize;
	}
	
	public int getScale() {
		return scale;
	}
	
	/**
	 * scale stays 0 until it is set and is not range-checked.
	 */
	public void setScale(int scale) {
		this.scale = scale;
	}
	
	public boolean isUseFirstPageNumber() {
		return useFirstPageNumber;
	}
	
	public void setUseFirstPageNumber(boolean useFirstPageNumber) {
		this.useFirstPageNumber = useFirstPageNumber;
	}
	
	public boolean isUsePrinterDefaults() {
		return usePrinterDefaults;
	}
	
	public void setUsePrinterDefaults(boolean usePrinterDefaults) {
		this.usePrinterDefaults = usePrinterDefaults;
	}
	
	public int getVerticalDpi() {
		return verticalDpi;
	}
	
	public void setVerticalDpi(int verticalDpi) {
		this.verticalDpi = verticalDpi;
	}
}
