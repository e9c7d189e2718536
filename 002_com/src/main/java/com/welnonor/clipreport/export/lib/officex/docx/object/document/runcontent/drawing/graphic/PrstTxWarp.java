/*
 * Holds a prst string, empty by default, and an optional AvLst built by create_avLst; get_avLst
 * returns null until then.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic;

public class PrstTxWarp {

	
	private String prst = "";
	
	
	public String getPrst()
	{
		return this.prst;
	}
	
	
	public void setPrst(String prst)
	{
		this.prst = prst;
	}
	
	
	public AvLst create_avLst() {
		return this.avLst = new AvLst();
	}
	
	
	public AvLst get_avLst()
	{
		return this.avLst; 
	}
	
	private AvLst avLst = null;
 

}
