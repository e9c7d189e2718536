/*
 * Holds the optional properties of one table row. Each one is a child object that stays null until
 * its create_ method builds it, so a null from a get_ method means that property was never set. A
 * TrPrChange can hold its own nested TrPr, which can hold another TrPrChange. The structure can
 * therefore nest, but only as deep as callers keep calling create_ methods.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.commontype.trpr;

import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyBooleanValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyStringValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.TblWidth;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.TrackChange;

public class TrPr
{
	//요소
	private OnlyBooleanValueElement cantSplit = null;
	/**
	 * Every create_ method here puts a fresh object in place of the current one. Calling it a
	 * second time discards the first instance and anything set on it, so keep the returned
	 * reference and fill that.
	 */
	public OnlyBooleanValueElement create_cantSplit()
	{
		// The flags cantSplit, hidden and tblHeader are each built with true, so creating one
		// gives an element that already holds true.
		cantSplit = new OnlyBooleanValueElement(true);
		return cantSplit;
	}
	public OnlyBooleanValueElement get_cantSplit(){return cantSplit;}

	private OnlyStringValueElement cnfStyle = null;
	public OnlyStringValueElement create_cnfStyle()
	{
		// The string-valued elements cnfStyle, divId, gridAfter, gridBefore and jc are each built
		// holding an empty string.
		cnfStyle = new OnlyStringValueElement("");
		return cnfStyle;
	}
	public OnlyStringValueElement get_cnfStyle(){return cnfStyle;}

	private TrackChange del = null;
	/**
	 * Both del and ins use TrackChange, and TrPrChange extends it, so all three carry the same
	 * inherited members.
	 */
	public TrackChange create_del()
	{
		del = new TrackChange();
		return del;
	}
	public TrackChange get_del(){return del;}

	private OnlyStringValueElement divId = null;
	public OnlyStringValueElement create_divId()
	{
		divId = new OnlyStringValueElement("");
		return divId;
	}
	public OnlyStringValueElement get_divId(){return divId;}

	private OnlyStringValueElement gridAfter = null;
	public OnlyStringValueElement create_gridAfter()
	{
		gridAfter = new OnlyStringValueElement("");
		return gridAfter;
	}
	public OnlyStringValueElement get_gridAfter(){return gridAfter;}

	private OnlyStringValueElement gridBefore = null;
	public OnlyStringValueElement create_gridBefore()
	{
		gridBefore = new OnlyStringValueElement("");
		return gridBefore;
	}
	public OnlyStringValueElement get_gridBefore(){return gridBefore;}

	private OnlyBooleanValueElement hidden = null;
	public OnlyBooleanValueElement create_hidden()
	{
		hidden = new OnlyBooleanValueElement(true);
		return hidden;
	}
	public OnlyBooleanValueElement get_hidden(){return hidden;}

	private TrackChange ins = null;
	public TrackChange create_ins()
	{
		ins = new TrackChange();
		return ins;
	}
	public TrackChange get_ins(){return ins;}

	private OnlyStringValueElement jc = null;
	public OnlyStringValueElement create_jc()
	{
		jc = new OnlyStringValueElement("");
		return jc;
	}
	public OnlyStringValueElement get_jc(){return jc;}

	private TblWidth tblCellSpacing = null;
	/**
	 * tblCellSpacing, wAfter and wBefore all share the TblWidth type, so code that handles one of
	 * them also works for the other two.
	 */
	public TblWidth create_tblCellSpacing()
	{
		tblCellSpacing = new TblWidth();
		return tblCellSpacing;
	}
	public TblWidth get_tblCellSpacing(){return tblCellSpacing;}

	private OnlyBooleanValueElement tblHeader = null;
	public OnlyBooleanValueElement create_tblHeader()
	{
		tblHeader = new OnlyBooleanValueElement(true);
		return tblHeader;
	}
	public OnlyBooleanValueElement get_tblHeader(){return tblHeader;}

	private Height trHeight = null;
	/**
	 * get_trHeight returns null until this runs. The new Height then has val 0 and an empty hRule
	 * until the caller sets them.
	 */
	public Height create_trHeight()
	{
		trHeight = new Height();
		return trHeight;
	}
	public Height get_trHeight(){return trHeight;}

	private TrPrChange trPrChange = null;
	/**
	 * The new TrPrChange gets its own nested TrPr, which stays null until create_trPr is called on
	 * it. The current row's properties are not copied into it.
	 */
	public TrPrChange create_trPrChange()
	{
		trPrChange = new TrPrChange();
		return trPrChange;
	}
	public TrPrChange get_trPrChange(){return trPrChange;}

	private TblWidth wAfter = null;
	public TblWidth create_wAfter()
	{
		wAfter = new TblWidth();
		return wAfter;
	}
	public TblWidth get_wAfter(){return wAfter;}

	private TblWidth wBefore = null;
	public TblWidth create_wBefore()
	{
		wBefore = new TblWidth();
		return wBefore;
	}
	public TblWidth get_wBefore(){return wBefore;}
}
