/*
 * Holds the optional child parts of a shape: non-visual connector and shape properties, shape
 * properties, style, text box and body properties. Each part starts as null and is built by its
 * create_ method, which stores and returns a fresh instance, replacing any earlier one. Each get_
 * method returns the stored instance, or null if it was never created.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic;

import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.sppr.SpPr;

public class Wsp {
	 
	
	public CNvCnPr create_cNvCnPr() {
		return this.cNvCnPr = new CNvCnPr();
	}
	
	
	public CNvCnPr get_cNvCnPr()
	{
		return this.cNvCnPr; 
	}
	
	public CNvSpPr create_cNvSpPr() {
		return this.cNvSpPr = new CNvSpPr();
	}
	
	
	public CNvSpPr get_cNvSpPr()
	{
		return this.cNvSpPr; 
	}
	
	public SpPr create_spPr() {
		return this.spPr = new SpPr();
	}
	
	
	public SpPr get_spPr()
	{
		return this.spPr; 
	}
	
	public Style create_style() {
		return this.style = new Style();
	}
	
	
	public Style get_style()
	{
		return this.style; 
	}
	
	/**
	 * Any paragraphs or tables already added to the earlier Txbx are lost when create_txbx is
	 * called again.
	 */
	public Txbx create_txbx() {
		return this.txbx = new Txbx();
	}
	
	
	public Txbx get_txbx()
	{
		return this.txbx; 
	}
	
	public BodyPr create_bodyPr() {
		return this.bodyPr = new BodyPr();
	}
	
	
	public BodyPr get_bodyPr()
	{
		return this.bodyPr; 
	}
	
	private CNvCnPr   cNvCnPr = null;
	private CNvSpPr   cNvSpPr = null;
	private SpPr   spPr = null;
	private Style   style = null;
	private Txbx   txbx = null;
	private BodyPr   bodyPr = null;
  
 
}
