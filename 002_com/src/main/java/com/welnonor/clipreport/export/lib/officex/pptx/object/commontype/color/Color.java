package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.color;

/**
 * Holds the six color kinds, one field per <a:...Clr> tag. Nothing here stops more than one kind
 * from being created on the same object.
 */
public class Color
{
	private HslColor hslClr = null; 
	private HavingValColor prstClr = null; 
	private HavingValColor schemeClr = null; 
	private ScRgbColor scrgbClr = null; 
	private HavingValColor srgbClr = null; 
	private SystemColor sysClr = null; 
	
	public Color()
	{
		
	}

	/**
	* @branch color.hslClr -- class를 리턴합니다.(&lt;a:hslClr&gt;)
	* @return 생성된 hslClr class를 리턴합니다.
	*/		
	public HslColor createHslClr()
	{
		// Lazy create. A second call returns the same instance, so values set through an earlier
		// result are kept rather than reset.
		if(hslClr == null)
		{
			hslClr = new HslColor();
		}
		return hslClr;
	}	

	/**
	* @branch color.hslClr -- class를 리턴합니다.(&lt;a:hslClr&gt;)
	* @return 설정된 hslClr class를 리턴합니다.
	*/	
	public HslColor getHslClr()
	{
		return hslClr;
	}

	/**
	* @branch color.prstClr -- class를 리턴합니다.(&lt;a:prstClr&gt;)
	* @return 생성된 prstClr class를 리턴합니다.
	*/		
	public HavingValColor createPrstClr()
	{
		if(prstClr == null)
		{
			prstClr = new HavingValColor();
		}
		return prstClr;
	}	
	
	/**
	* @branch color.prstClr -- class를 리턴합니다.(&lt;a:prstClr&gt;)
	* @return 설정된 prstClr class를 리턴합니다.
	*/
	public HavingValColor getPrstClr()
	{
		// Returns null until createPrstClr has been called. Read through the getter and build
		// through the create method.
		return prstClr;
	}

	/**
	* @branch color.schemeClr -- class를 리턴합니다.(&lt;a:schemeClr&gt;)
	* @return 생성된 schemeClr class를 리턴합니다.
	*/		
	public HavingValColor createSchemeClr()
	{
		if(schemeClr == null)
		{
			schemeClr = new HavingValColor();
		}
		return schemeClr;
	}	
	
	/**
	* @branch color.schemeClr -- class를 리턴합니다.(&lt;a:schemeClr&gt;)
	* @return 설정된 schemeClr class를 리턴합니다.
	*/
	public HavingValColor getSchemeClr()
	{
		return schemeClr;
	}

	/**
	* @branch color.scrgbClr -- class를 리턴합니다.(&lt;a:scrgbClr&gt;)
	* @return 생성된 scrgbClr class를 리턴합니다.
	*/		
	public ScRgbColor createScrgbClr()
	{
		if(scrgbClr == null)
		{
			scrgbClr = new ScRgbColor();
		}
		return scrgbClr;
	}	
	
	/**
	* @branch color.scrgbClr -- class를 리턴합니다.(&lt;a:scrgbClr&gt;)
	* @return 설정된 scrgbClr class를 리턴합니다.
	*/
	public ScRgbColor getScrgbClr()
	{
		return scrgbClr;
	}

	/**
	* @branch color.srgbClr -- class를 리턴합니다.(&lt;a:srgbClr&gt;)
	* @return 생성된 srgbClr class를 리턴합니다.
	*/		
	public HavingValColor createSrgbClr()
	{
		if(srgbClr == null)
		{
			srgbClr = new HavingValColor();
		}
		return srgbClr;
	}	
	
	/**
	* @branch color.srgbClr -- class를 리턴합니다.(&lt;a:srgbClr&gt;)
	* @return 설정된 srgbClr class를 리턴합니다.
	*/
	public HavingValColor getSrgbClr()
	{
		return srgbClr;
	}

	/**
	* @branch color.sysClr -- class를 리턴합니다.(&lt;a:sysClr&gt;)
	* @return 생성된 sysClr class를 리턴합니다.
	*/		
	public SystemColor createSysClr()
	{
		if(sysClr == null)
		{
			sysClr = new SystemColor();
		}
		return sysClr;
	}	
	
	/**
	* @branch color.sysClr -- class를 리턴합니다.(&lt;a:sysClr&gt;)
	* @return 설정된 sysClr class를 리턴합니다.
	*/
	public SystemColor getSysClr()
	{
		return sysClr;
	}

	public boolean hasChild()
	{
		// True once any one kind has been created, even if that child was never filled in. A fresh
		// Color returns false.
		if(hslClr == null && prstClr == null && schemeClr == null && scrgbClr == null && srgbClr == null && sysClr == null)
		{
			return false;
		}
		else
		{
			return true;
		}
	}


}
