/*
 * Holds a shape's non-visual settings: a shape-locking child created on demand, and a text-box
 * flag kept as raw text. hasChild reports only whether the locking child exists.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape;

public class NonVisualDrawingShapeProps
{
	private ShapeLocking	spLocks=null;
	private String		    txBox=null;
	
	public ShapeLocking createSpLocks()
	{
		if (spLocks==null) spLocks=new ShapeLocking();
		return spLocks;
	}
	public ShapeLocking getSpLocks()
	{
		return spLocks;
	}
	
	public String getTxBox() {
		return txBox;
	}
	public void setTxBox(String txBox) {
		this.txBox = txBox;
	}
	public  boolean hasChild()
	{
		if (spLocks!=null) return true;
		return false;
	}
}
