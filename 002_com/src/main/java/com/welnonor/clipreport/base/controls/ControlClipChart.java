/*
 * Extends ControlChart with a ChartProp of chart properties, a palette style number, and braille
 * description settings. The palette methods forward to the palette object returned by the
 * ChartProp, so the colors are kept there and not in this class. link runs the parent's linking,
 * links the ChartProp, then resolves the braille description Field from a private
 * RefInfomationStorage. It uses the same key, 16013, that ControlClipBarcode uses.
 */
package com.welnonor.clipreport.base.controls;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.controls.charts.prop.ChartProp;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.enums.ObjectID;

public class ControlClipChart extends ControlChart{
	
	@Override
	public int getObjectID() {
		return ObjectID.OID_ControlClipChart;
	}
	
	private ChartProp chart = new ChartProp();
	
	/**
	 * Starts at 1 and is kept apart from the palette colors held in chart; the setter does not
	 * check it.
	 */
	private int paletteStyle = 1;
	
	protected int brailleType;
	protected ApplyValueType brailleDescriptionType;
	protected String brailleDescriptionText;
	protected Field brailleDescriptionField;
	
	private RefInfomationStorage refStorage = new RefInfomationStorage();
	
	public ControlClipChart(){
		brailleType = 0;
		brailleDescriptionType = ApplyValueType.Text;
		brailleDescriptionText = "";
		brailleDescriptionField = null;
	}
	
	/**
	 * The Field assignment is unconditional, so a value set through setBrailleDescriptionField
	 * before link is replaced by the linker's result.
	 */
	public  void  link(RefObjectLinker linker){
		super.link(linker);
		chart.link(linker);
		brailleDescriptionField = (Field)linker.getRefObject( refStorage.getRefInfomation( 16013 ) );
	}
	
	public RefInfomationStorage getRefInfomationStorage(){
		return refStorage;
	}
	
	
	public ChartProp getProp(){
		return chart;
	}
		
	public int getPaletteStyle() {
		return paletteStyle;
	}

	public void setPaletteStyle(int paletteStyle) {
		this.paletteStyle = paletteStyle;
	}

	/**
	 * Each palette method fetches chart.getPalette() on every call. How an out-of-range index is
	 * handled depends on that palette object.
	 */
	public int getPaletteColorCount(){
		return chart.getPalette().count();
	}
	
	public int getPaletteColor( int index ){
		return chart.getPalette().get(index);
	}
	
	public void addPaletteColor( int paletteColor ){
		chart.getPalette().addNew(paletteColor);
	}
	
	public void fnDeletePaletteColor( int index ){
		chart.getPalette().delete(index);
	}
	
	public void deleteAllPaletteColor(){
		chart.getPalette().clear();
	}
	
	
	public int getBrailleType() { return brailleType; }
	public void setBrailleType( int brailleType ) {	this.brailleType = brailleType; }
	
	public ApplyValueType getBrailleDescriptionType() { return brailleDescriptionType; }
	public void setBrailleDescriptionType(ApplyValueType brailleDescriptionType) { this.brailleDescriptionType = brailleDescriptionType; }

	public String getBrailleDescriptionText() { return brailleDescriptionText; }
	public void setBrailleDescriptionText( String brailleDescriptionText ) { this.brailleDescriptionText = brailleDescriptionText; }

	public Field getBrailleDescriptionField() { return brailleDescriptionField; }
	public void setBrailleDescriptionField( Field brailleDescriptionField ) { this.brailleDescriptionField = brailleDescriptionField; }
	
}
