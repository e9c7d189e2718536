/*
 * Holds the attributes and child elements of an anchored drawing as a plain mutable bean, with no
 * checks and no output of its own. Scalar attributes are booleans and longs that start at false or
 * 0 and are stored exactly as set. Each child starts as null and is built only by its create_
 * method, which makes a fresh instance, stores it and returns it so the caller can fill it in
 * place. The matching get_ method later returns that same object, or null if create_ was never
 * called.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing;

import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.Graphic;

public class Anchor {
	
	private boolean allowOverlap = false;
	public boolean isAllowOverlap() {
		return allowOverlap;
	}



	public void setAllowOverlap(boolean allowOverlap) {
		this.allowOverlap = allowOverlap;
	}



	public boolean isBehindDoc() {
		return behindDoc;
	}



	public void setBehindDoc(boolean behindDoc) {
		this.behindDoc = behindDoc;
	}



	public long getDistB() {
		return distB;
	}



	public void setDistB(long distB) {
		this.distB = distB;
	}



	public long getDistL() {
		return distL;
	}



	public void setDistL(long distL) {
		this.distL = distL;
	}



	public long getDistR() {
		return distR;
	}



	public void setDistR(long distR) {
		this.distR = distR;
	}



	public long getDistT() {
		return distT;
	}



	public void setDistT(long distT) {
		this.distT = distT;
	}



	public boolean isHidden() {
		return hidden;
	}



	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}



	public boolean isLayoutInCell() {
		return layoutInCell;
	}



	public void setLayoutInCell(boolean layoutInCell) {
		this.layoutInCell = layoutInCell;
	}



	public boolean isLocked() {
		return locked;
	}



	public void setLocked(boolean locked) {
		this.locked = locked;
	}



	public long getRelativeHeight() {
		return relativeHeight;
	}



	public void setRelativeHeight(long relativeHeight) {
		this.relativeHeight = relativeHeight;
	}



	public boolean isSimplePos() {
		return simplePos;
	}



	public void setSimplePos(boolean simplePos) {
		this.simplePos = simplePos;
	}



	/**
	 * Calling any create_ method a second time discards the earlier child and every value set on
	 * it, because the field is simply overwritten. To read or amend an existing child, use the
	 * get_ method instead.
	 */
	public CNvGraphicFramePr create_cNvGraphicFramePr() {
		return this.cNvGraphicFramePr = new CNvGraphicFramePr();
	}
	
	
	/**
	 * Returns null until create_cNvGraphicFramePr has been called, so readers must check for null
	 * here and on every other get_ child accessor.
	 */
	public CNvGraphicFramePr get_cNvGraphicFramePr()
	{
		return this.cNvGraphicFramePr; 
	}
	
	
	public DocPr create_docPr() {
		return this.docPr = new DocPr();
	}
	
	
	public DocPr get_docPr()
	{
		return this.docPr; 
	}

	
	public EffectExtent create_effectExtent() {
		return this.effectExtent = new EffectExtent();
	}
	
	
	public EffectExtent get_effectExtent()
	{
		return this.effectExtent; 
	}

	
	
	public Extent create_extent() {
		return this.extent = new Extent();
	}
	
	
	public Extent get_extent()
	{
		return this.extent; 
	}
	
	
	public Graphic create_graphic() {
		return this.graphic = new Graphic();
	}
	
	
	public Graphic get_graphic()
	{
		return this.graphic; 
	}
	
	/**
	 * The horizontal and vertical positions share the Position class but are kept in separate
	 * fields, so creating one never affects the other.
	 */
	public Position create_positionH() {
		return this.positionH = new Position();
	}
	
	
	public Position get_positionH()
	{
		return this.positionH; 
	}
	public Position create_positionV() {
		return this.positionV = new Position();
	}
	
	
	public Position get_positionV()
	{
		return this.positionV; 
	}

	
	public SimplePos create_simplePos() {
		return this.simplePos2 = new SimplePos();
	}
	
	
	public SimplePos get_simplePos()
	{
		return this.simplePos2; 
	}

	
	/**
	 * wrapNone and wrapSquare are independent fields: creating one does not clear the other, so
	 * both can be non-null at once if a caller creates both.
	 */
	public WrapNone create_wrapNone() {
		return this.wrapNone = new WrapNone();
	}
	
	
	public WrapNone get_wrapNone()
	{
		return this.wrapNone; 
	}

	
	public WrapSquare create_wrapSquare() {
		return this.wrapSquare = new WrapSquare();
	}
	
	
	public WrapSquare get_wrapSquare()
	{
		return this.wrapSquare; 
	}
	
	/**
	 * These fields are declared after the accessors, but Java still initialises them before any
	 * constructor body runs, so every new Anchor starts with these defaults.
	 */
	private boolean behindDoc = false;
	private long distB = 0;		
	private long distL = 0;		
	private long distR = 0;		
	private long distT = 0;		
	private boolean hidden = false;		
	private boolean layoutInCell = false;		
	private boolean locked = false;		
	private long relativeHeight = 0;		
	private boolean simplePos = false;

	private CNvGraphicFramePr cNvGraphicFramePr = null;
	private DocPr  docPr = null;
	private EffectExtent effectExtent = null;
	private Extent extent = null;
	private Graphic graphic = null;
	private Position positionH = null;
	private Position positionV = null;
	// simplePos element; the name simplePos is taken by the boolean attribute
	private SimplePos simplePos2 = null;
	
	private WrapNone wrapNone = null;
	private WrapSquare wrapSquare = null;
 

}
