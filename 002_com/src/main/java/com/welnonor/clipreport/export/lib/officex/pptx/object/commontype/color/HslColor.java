/*
 * Holds an HSL color as three strings on top of the transform children inherited from
 * ColorTransform; Color.createHslClr makes one lazily.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.color;

public class HslColor extends ColorTransform
{
	/**
	 * These strings are separate from the inherited hue, sat and lum elements, and the inherited
	 * hasChild ignores them.
	 */
	private String _hue = null; 
	private String _sat = null; 
	private String _lum = null; 
	public HslColor()
	{
		
	}
	
	 public String get_hue() 
	 {
	 	return _hue;
	 }
	
	 public void set_hue(String _hue) 
	 {
		this._hue = _hue;
	 }
	 
	 public String get_sat() 
	 {
	 	return _sat;
	 }
	
	 public void set_sat(String _sat) 
	 {
		this._sat = _sat;
	 }
	 
	 public String get_lum() 
	 {
	 	return _lum;
	 }
	
	 public void set_lum(String _lum) 
	 {
		this._lum = _lum;
	 }


}
