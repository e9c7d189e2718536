/*
 * Models one style entry as a set of optional child elements plus four plain attributes. Each
 * child starts null. Its create method builds a fresh element, stores it over any earlier one and
 * returns it so the caller can fill it in. Its get method returns the stored element, or null.
 * Table-style parts are the one repeated child: they are kept in a list that grows through
 * addNew_tblStylePr and is read back by count and index.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.styles;

import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyBooleanValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyStringValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.TblStylePr;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.ppr.PPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.rpr.RPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.tblpr.TblPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.tcpr.TcPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.trpr.TrPr;

import java.util.ArrayList;

public class Style
{
	/**
	 * Each element field below stays null until its create method runs, so callers must null-check
	 * what the getter returns.
	 */
	private OnlyStringValueElement aliases = null;
	private OnlyBooleanValueElement autoRedefine = null;
	private OnlyStringValueElement basedOn = null;
	private OnlyBooleanValueElement hidden = null;
	private OnlyStringValueElement link = null;
	private OnlyBooleanValueElement locked = null;
	private OnlyStringValueElement name = null;
	private OnlyStringValueElement next = null;
	private OnlyBooleanValueElement personal = null;
	private OnlyBooleanValueElement personalCompose = null;
	private OnlyBooleanValueElement personalReply = null;
	private PPr pPr = null;
	private OnlyBooleanValueElement qFormat = null;
	private RPr rPr = null;
	private OnlyStringValueElement rsid = null;
	private OnlyBooleanValueElement semiHidden = null;
	private TblPr tblPr = null;
	/**
	 * Unlike the single children, this list is built eagerly and is never null; it starts empty
	 * and only grows, since no method removes entries.
	 */
	private ArrayList<TblStylePr> tblStylePrList = new ArrayList<TblStylePr>();
	private TcPr tcPr = null;
	private TrPr trPr = null;
	private OnlyStringValueElement uiPriority = null;
	private OnlyBooleanValueElement unhideWhenUsed = null;
	
	/**
	 * These are plain attributes with usable defaults, false and the empty string, rather than
	 * child elements that start null.
	 */
	private boolean customStyle = false;
	private boolean _default = false;
	private String styleId = "";
	private String type = "";
	
	
	
	/**
	 * String-valued elements are built with an empty value, so the caller sets the real one
	 * afterwards, as Styles does with create_name().setVal("Normal").
	 */
	public OnlyStringValueElement create_aliases()
	{
		aliases = new OnlyStringValueElement("");
		return aliases;
	}
	
	public OnlyStringValueElement get_aliases()
	{
		return aliases;
	}
	

	/**
	 * Boolean-valued elements are built with true, so creating the element alone switches it on;
	 * Styles relies on this when it calls create_qFormat or create_semiHidden without setting a
	 * value.
	 */
	public OnlyBooleanValueElement create_autoRedefine()
	{
		autoRedefine = new OnlyBooleanValueElement(true);
		return autoRedefine;
	}
	
	public OnlyBooleanValueElement get_autoRedefine()
	{
		return autoRedefine;
	}
	

	public OnlyStringValueElement create_basedOn()
	{
		basedOn = new OnlyStringValueElement("");
		return basedOn;
	}
	
	public OnlyStringValueElement get_basedOn()
	{
		return basedOn;
	}
	

	public OnlyBooleanValueElement create_hidden()
	{
		hidden = new OnlyBooleanValueElement(true);
		return hidden;
	}
	
	public OnlyBooleanValueElement get_hidden()
	{
		return hidden;
	}
	

	public OnlyStringValueElement create_link()
	{
		link = new OnlyStringValueElement("");
		return link;
	}
	
	public OnlyStringValueElement get_link()
	{
		return link;
	}
	

	public OnlyBooleanValueElement create_locked()
	{
		locked = new OnlyBooleanValueElement(true);
		return locked;
	}
	
	public OnlyBooleanValueElement get_locked()
	{
		return locked;
	}
	

	public OnlyStringValueElement create_name()
	{
		name = new OnlyStringValueElement("");
		return name;
	}

	public OnlyStringValueElement get_name()
	{
		return name;
	}
	

	public OnlyStringValueElement create_next()
	{
		next = new OnlyStringValueElement("");
		return next;
	}
	
	public OnlyStringValueElement get_next()
	{
		return next;
	}
	

	public OnlyBooleanValueElement create_personal()
	{
		personal = new OnlyBooleanValueElement(true);
		return personal;
	}
	
	public OnlyBooleanValueElement get_personal()
	{
		return personal;
	}
	

	public OnlyBooleanValueElement create_personalCompose()
	{
		personalCompose = new OnlyBooleanValueElement(true);
		return personalCompose;
	}
	
	public OnlyBooleanValueElement get_personalCompose()
	{
		return personalCompose;
	}
	

	public OnlyBooleanValueElement create_personalReply()
	{
		personalReply = new OnlyBooleanValueElement(true);
		return personalReply;
	}
	
	public OnlyBooleanValueElement get_personalReply()
	{
		return personalReply;
	}
	

	/**
	 * A second call discards the earlier PPr and every setting made on it, so to add settings
	 * later, fetch the PPr with get_pPr instead.
	 */
	public PPr create_pPr()
	{
		pPr = new PPr();
		return pPr;
	}
	
	public PPr get_pPr()
	{
		return pPr;
	}
	

	public OnlyBooleanValueElement create_qFormat()
	{
		qFormat = new OnlyBooleanValueElement(true);
		return qFormat;
	}
	
	public OnlyBooleanValueElement get_qFormat()
	{
		return qFormat;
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
	

	public OnlyStringValueElement create_rsid()
	{
		rsid = new OnlyStringValueElement("");
		return rsid;
	}
	
	public OnlyStringValueElement get_rsid()
	{
		return rsid;
	}
	

	public OnlyBooleanValueElement create_semiHidden()
	{
		semiHidden = new OnlyBooleanValueElement(true);
		return semiHidden;
	}
	
	public OnlyBooleanValueElement get_semiHidden()
	{
		return semiHidden;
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
	

	/**
	 * Appends a new, empty TblStylePr and returns it; entries keep insertion order, so index 0 is
	 * the first one added.
	 */
	public TblStylePr addNew_tblStylePr()
	{
		TblStylePr tsp = new TblStylePr();
		tblStylePrList.add(tsp);
		return tsp;
	}
	
	public int getCount_tblStylePr()
	{
		return tblStylePrList.size();
	}
	
	/**
	 * The index goes straight to ArrayList.get, so a negative index, or one at or past
	 * getCount_tblStylePr, throws IndexOutOfBoundsException.
	 */
	public TblStylePr get_tblStylePr(int index)
	{
		return tblStylePrList.get(index);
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
	 * Priorities are held as strings here, so Styles passes values such as "1" and "99" as text.
	 */
	public OnlyStringValueElement create_uiPriority()
	{
		uiPriority = new OnlyStringValueElement("");
		return uiPriority;
	}
	
	public OnlyStringValueElement get_uiPriority()
	{
		return uiPriority;
	}
	

	public OnlyBooleanValueElement create_unhideWhenUsed()
	{
		unhideWhenUsed = new OnlyBooleanValueElement(true);
		return unhideWhenUsed;
	}
	
	public OnlyBooleanValueElement get_unhideWhenUsed()
	{
		return unhideWhenUsed;
	}
	
	
	
	public boolean isCustomStyle() 
	{
		return customStyle;
	}
	public void setCustomStyle(boolean customStyle) 
	{
		this.customStyle = customStyle;
	}
	

	/**
	 * Styles sets this to true on four of its five built-in styles and leaves it false on the "a3"
	 * table grid style.
	 */
	public boolean isDefault() 
	{
		return _default;
	}
	public void setDefault(boolean _default) 
	{
		this._default = _default;
	}
	

	/**
	 * Other styles refer to this id, not to the name element; Styles bases "a3" on "a1" through
	 * basedOn.
	 */
	public String getStyleId() 
	{
		return styleId;
	}
	public void setStyleId(String styleId) 
	{
		this.styleId = styleId;
	}
	

	/**
	 * Stored as free text with no check; Styles uses "paragraph", "character", "table" and
	 * "numbering".
	 */
	public String getType() 
	{
		return type;
	}
	public void setType(String type) 
	{
		this.type = type;
	}
	
	
	

}
