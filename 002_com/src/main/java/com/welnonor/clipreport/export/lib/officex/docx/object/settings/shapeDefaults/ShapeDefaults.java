/*
 * Holds two optional children, a ShapeDefaults2 and a ShapeLayout; each is null until its create
 * method runs, and a later create call replaces the earlier instance.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.settings.shapeDefaults;

public class ShapeDefaults
{
	private ShapeDefaults2 shapedefaults = null;
	private ShapeLayout shapelayout = null;
	
	
	public ShapeDefaults2 create_shapedefaults() 
	{
		shapedefaults = new ShapeDefaults2();
		return shapedefaults;
	}

	public ShapeDefaults2 get_shapedefaults() 
	{
		return shapedefaults;
	}
	

	public ShapeLayout create_shapelayout() 
	{
		shapelayout = new ShapeLayout();
		return shapelayout;
	}

	public ShapeLayout get_shapelayout() 
	{
		return shapelayout;
	}
		
	
}
