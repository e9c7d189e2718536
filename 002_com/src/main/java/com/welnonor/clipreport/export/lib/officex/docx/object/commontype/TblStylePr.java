/*
 * Groups a type string with five optional property holders of types PPr, RPr, TblPr, TcPr and
 * TrPr. Each holder is null until its create_ method builds a new instance, which is stored and
 * returned for the caller to fill in. Calling create_ again replaces the old instance and drops
 * whatever was set on it.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.commontype;

import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.ppr.PPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.rpr.RPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.tblpr.TblPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.tcpr.TcPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.trpr.TrPr;

public class TblStylePr {
	private String type;
	private PPr pPr;
	private RPr rPr;
	private TblPr tblPr;
	private TcPr tcPr;
	private TrPr trPr;
	
	public TblStylePr()
	{
		// type starts empty and every holder starts null, so each get_ returns null until the
		// matching create_ has run.
		type = "";
		pPr = null;
		rPr = null;
		tblPr = null;
		tcPr = null;
		trPr = null;
	}
	
	public PPr create_pPr()
	{
		pPr = new PPr();
		return pPr;
	}
	public PPr get_pPr()
	{
		return pPr;
	}
	
	public RPr create_rPr()
	{
		rPr = new RPr();
		return rPr;
	}
	public RPr get_rPr()
	{
		return rPr;
	}
	
	public TblPr create_tblPr()
	{
		tblPr = new TblPr();
		return tblPr;
	}
	public TblPr get_tblPr()
	{
		return tblPr;
	}
	
	public TcPr create_tcPr()
	{
		tcPr = new TcPr();
		return tcPr;
	}
	public TcPr get_tcPr()
	{
		return tcPr;
	}
	
	public TrPr create_trPr()
	{
		trPr = new TrPr();
		return trPr;
	}
	public TrPr get_trPr()
	{
		return trPr;
	}
	
	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}
	/**
	 * @param type the type to set
	 */
	public void setType(String type) {
		this.type = type;
	}

}
