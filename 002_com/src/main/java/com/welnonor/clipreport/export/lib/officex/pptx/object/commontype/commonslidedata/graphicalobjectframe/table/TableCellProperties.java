/*
 * Extends the inherited fill model with six optional edge and diagonal lines, an optional 3-D
 * block, and margin, text direction, anchoring and overflow attributes stored as unparsed strings.
 * Each object child follows one pattern: its create method builds it on the first call and returns
 * the existing instance after that, while the matching getter returns null until then. hasChild
 * combines these children with whatever the inherited check reports.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.table.properties.Cell3D;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.fill.FillProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.line.LineProperties;

public class TableCellProperties extends FillProperties {
	
	private LineProperties lnL = null;
	private LineProperties lnR = null;
	private LineProperties lnT = null;
	private LineProperties lnB = null;
	private LineProperties lnTlToBr = null;
	private LineProperties lnBlToTr = null;
	private Cell3D cell3D = null;
	/**
	 * Margins and the other string attributes are stored exactly as given, with no parsing or
	 * range check; null means not set.
	 */
	private String marL = null;
	private String marR = null;
	private String marT = null;
	private String marB = null;
	private String vert = null;
	private String anchor = null;
	private String anchorCtr = null;
	private String horzOverflow = null;
	
	/**
	 * Create methods are idempotent: calling createLnL twice returns one shared LineProperties, so
	 * settings made through the first reference survive the second call.
	 */
	public LineProperties createLnL()
	{
		if(lnL == null)
		{
			lnL = new LineProperties();
		}
		return lnL;
	}
	public LineProperties getLnL()
	{
		return lnL;
	}
	public LineProperties createLnR()
	{
		if(lnR == null)
		{
			lnR = new LineProperties();
		}
		return lnR;
	}
	public LineProperties getLnR()
	{
		return lnR;
	}
	public LineProperties createLnT()
	{
		if(lnT == null)
		{
			lnT = new LineProperties();
		}
		return lnT;
	}
	public LineProperties getLnT()
	{
		return lnT;
	}
	public LineProperties createLnB()
	{
		if(lnB == null)
		{
			lnB = new LineProperties();
		}
		return lnB;
	}
	public LineProperties getLnB()
	{
		return lnB;
	}
	public LineProperties createLnTlToBr()
	{
		if(lnTlToBr == null)
		{
			lnTlToBr = new LineProperties();
		}
		return lnTlToBr;
	}
	public LineProperties getLnTlToBr()
	{
		return lnTlToBr;
	}
	public LineProperties createLnBlToTr()
	{
		if(lnBlToTr == null)
		{
			lnBlToTr = new LineProperties();
		}
		return lnBlToTr;
	}
	public LineProperties getLnBlToTr()
	{
		return lnBlToTr;
	}
	public Cell3D createCell3D()
	{
		if(cell3D == null)
		{
			cell3D = new Cell3D();
		}
		return cell3D;
	}
	public Cell3D getCell3D()
	{
		return cell3D;
	}
	public String getMarL() {
		return marL;
	}
	public void setMarL(String marL) {
		this.marL = marL;
	}
	public String getMarR() {
		return marR;
	}
	public void setMarR(String marR) {
		this.marR = marR;
	}
	public String getMarT() {
		return marT;
	}
	public void setMarT(String marT) {
		this.marT = marT;
	}
	public String getMarB() {
		return marB;
	}
	public void setMarB(String marB) {
		this.marB = marB;
	}
	public String getVert() {
		return vert;
	}
	public void setVert(String vert) {
		this.vert = vert;
	}
	public String getAnchor() {
		return anchor;
	}
	public void setAnchor(String anchor) {
		this.anchor = anchor;
	}
	public String getAnchorCtr() {
		return anchorCtr;
	}
	public void setAnchorCtr(String anchorCtr) {
		this.anchorCtr = anchorCtr;
	}
	public String getHorzOverflow() {
		return horzOverflow;
	}
	public void setHorzOverflow(String horzOverflow) {
		this.horzOverflow = horzOverflow;
	}
	/**
	 * Only the object children and the inherited check are consulted. A cell whose only settings
	 * are margin or anchor strings returns false here; for example, setMarL with everything else
	 * unset gives false.
	 */
	public boolean hasChild()
	{
		if(lnL != null || lnR != null || lnT != null || lnB != null || lnTlToBr != null || lnBlToTr != null
				|| cell3D != null || super.hasChild()
				)
		{
			return true;
		}
		return false;
	}
}
