/*
 * Holds text body properties as a mutable bean. Booleans default to false, longs and rot default
 * to 0, strings default to empty, and setters store every value unchecked. Two optional children,
 * a PrstTxWarp and a NoAutofit, start as null and are built on demand by their create_ methods,
 * each of which replaces any earlier child. A separate empty flag, toggled by empty() and
 * noEmpty(), lets a caller mark the whole object independently of its contents.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic;

public class BodyPr {

	private boolean compatLnSpc = false;
	public boolean isCompatLnSpc() {
		return compatLnSpc;
	}



	public void setCompatLnSpc(boolean compatLnSpc) {
		this.compatLnSpc = compatLnSpc;
	}



	public boolean isForceAA() {
		return forceAA;
	}



	public void setForceAA(boolean forceAA) {
		this.forceAA = forceAA;
	}



	public boolean isAnchorCtrl() {
		return anchorCtrl;
	}



	public void setAnchorCtrl(boolean anchorCtrl) {
		this.anchorCtrl = anchorCtrl;
	}



	public String getAnchor() {
		return anchor;
	}



	public void setAnchor(String anchor) {
		this.anchor = anchor;
	}



	public boolean isFromWordArt() {
		return fromWordArt;
	}



	public void setFromWordArt(boolean fromWordArt) {
		this.fromWordArt = fromWordArt;
	}



	public boolean isRtlCol() {
		return rtlCol;
	}



	public void setRtlCol(boolean rtlCol) {
		this.rtlCol = rtlCol;
	}



	public long getSpcCol() {
		return spcCol;
	}



	public void setSpcCol(long spcCol) {
		this.spcCol = spcCol;
	}



	public long getNumCol() {
		return numCol;
	}



	public void setNumCol(long numCol) {
		this.numCol = numCol;
	}



	public long getbIns() {
		return bIns;
	}



	public void setbIns(long bIns) {
		this.bIns = bIns;
	}



	public long getrIns() {
		return rIns;
	}



	public void setrIns(long rIns) {
		this.rIns = rIns;
	}



	public long gettIns() {
		return tIns;
	}



	public void settIns(long tIns) {
		this.tIns = tIns;
	}



	public long getlIns() {
		return lIns;
	}



	public void setlIns(long lIns) {
		this.lIns = lIns;
	}



	public String getWrap() {
		return wrap;
	}



	public void setWrap(String wrap) {
		this.wrap = wrap;
	}



	public String getVert() {
		return vert;
	}



	public void setVert(String vert) {
		this.vert = vert;
	}



	public String getHorzOverflow() {
		return horzOverflow;
	}



	public void setHorzOverflow(String horzOverflow) {
		this.horzOverflow = horzOverflow;
	}



	public String getVertOverflow() {
		return vertOverflow;
	}



	public void setVertOverflow(String vertOverflow) {
		this.vertOverflow = vertOverflow;
	}



	public boolean isSpcFirstLastPara() {
		return spcFirstLastPara;
	}



	public void setSpcFirstLastPara(boolean spcFirstLastPara) {
		this.spcFirstLastPara = spcFirstLastPara;
	}



	/**
	 * rot is the only int attribute while the other numeric attributes are longs, so values
	 * outside the int range cannot be stored here.
	 */
	public int getRot() {
		return rot;
	}



	public void setRot(int rot) {
		this.rot = rot;
	}



	/**
	 * Replaces any existing PrstTxWarp and discards settings made on the old one; get_prstTxWarp
	 * returns null until this is called.
	 */
	public PrstTxWarp create_prstTxWarp() {
		return this.prstTxWarp = new PrstTxWarp();
	}
	
	
	public PrstTxWarp get_prstTxWarp()
	{
		return this.prstTxWarp; 
	}
	
	
	public NoAutofit create_noAutofit() {
		return this.noAutofit = new NoAutofit();
	}
	
	
	public NoAutofit get_noAutofit()
	{
		return this.noAutofit; 
	}
	
	
	private boolean forceAA = false;	
	private boolean anchorCtrl = false;	
	/**
	 * Strings default to empty rather than null, so these getters return null only if a caller has
	 * explicitly set null.
	 */
	private String anchor = "";	
	private boolean fromWordArt = false;	
	private boolean rtlCol = false;	
	private long spcCol = 0;	
	private long numCol = 0;	
	private long bIns = 0;	
	private long rIns = 0;	
	private long tIns = 0;	
	private long lIns = 0;	
	private String wrap = "";	
	private String vert = "";	
	private String horzOverflow = "";	
	private String vertOverflow = "";	
	private boolean spcFirstLastPara = false;	
	private int rot = 0;
	
	
	
	private PrstTxWarp prstTxWarp = null;
	private NoAutofit noAutofit = null;
	/**
	 * The flag is public, so code can also set it directly. Neither way of setting it touches any
	 * other field, so an object marked empty still keeps every attribute and child that was set on
	 * it.
	 */
	public boolean empty = false;
	public void empty() { empty = true; }
	
	public void noEmpty() { empty = false; }
	public boolean isEmpty() { return empty; }
}
