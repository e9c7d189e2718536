/*
 * Holds a uri string, empty by default, and one optional Wsp. create_wsp builds the Wsp, and
 * get_wsp returns it, or null before it is created.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic;

public class GraphicData {
	
	private String uri = "";
	
	
	public String getUri()
	{
		return this.uri;
	}
	
	
	public void setUri(String uri)
	{
		this.uri = uri;
	}
	
	
	public Wsp create_wsp() {
		return this.wsp = new Wsp();
	}
	
	
	public Wsp get_wsp()
	{
		return this.wsp; 
	}
	
	
	private Wsp wsp = null;

}
