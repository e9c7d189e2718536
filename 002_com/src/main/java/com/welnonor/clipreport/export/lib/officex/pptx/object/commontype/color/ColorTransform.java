package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.color;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.HavingValElement;

/**
 * Holds the color transform children. Transforms that carry a value are lazily created
 * HavingValElement objects, while the five transforms without one are boolean flags.
 */
public class ColorTransform
{
	/**
	 * Every valued child starts null, which means absent. Fields are private and have no setter,
	 * so once a child is created it is never cleared or replaced.
	 */
	private HavingValElement alpha = null; 
	private HavingValElement alphaMod = null; 
	private HavingValElement alphaOff = null; 
	private HavingValElement blue = null; 
	private HavingValElement blueMod = null; 
	private HavingValElement blueOff = null; 
	/**
	 * comp, gamma, gray, inv and invGamma default to false, meaning absent. Setting any one true
	 * makes hasChild report true even when no valued child exists.
	 */
	private boolean comp = false; 
	private boolean gamma = false; 
	private boolean gray = false; 
	private HavingValElement green = null; 
	private HavingValElement greenMod = null; 
	private HavingValElement greenOff = null; 
	private HavingValElement hue = null; 
	private HavingValElement hueMod = null; 
	private HavingValElement hueOff = null; 
	private boolean inv = false; 
	private boolean invGamma = false; 
	private HavingValElement lum = null; 
	private HavingValElement lumMod = null; 
	private HavingValElement lumOff = null; 
	private HavingValElement red = null; 
	private HavingValElement redMod = null; 
	private HavingValElement redOff = null; 
	private HavingValElement sat = null; 
	private HavingValElement satMod = null; 
	private HavingValElement satOff = null; 
	private HavingValElement shade = null; 
	private HavingValElement tint = null; 
	/**
	 * Starts with no children and all five flags false, so hasChild returns false.
	 */
	public ColorTransform()
	{
		
	}
	/**
	* @branch alpha -- class를 리턴합니다.(&lt;a:alpha&gt;)
	* @return 생성된 alpha class를 리턴합니다.
	*/		
	public HavingValElement createAlpha()
	{
		// Every create method here follows the same rule: the first call allocates, and later
		// calls return that same instance. Calling create twice therefore never produces a second
		// element or discards values already set on the first.
		if(alpha == null)
		{
			alpha = new HavingValElement();
		}
		return alpha;
	}	

	/**
	* @branch alpha -- class를 리턴합니다.(&lt;a:alpha&gt;)
	* @return 설정된 alpha class를 리턴합니다.
	*/	
	public HavingValElement getAlpha()
	{
		// Every get method here returns null until the matching create method has run, so callers
		// reading children must handle null.
		return alpha;
	}

	/**
	* @branch alphaMod -- class를 리턴합니다.(&lt;a:alphaMod&gt;)
	* @return 생성된 alphaMod class를 리턴합니다.
	*/		
	public HavingValElement createAlphaMod()
	{
		if(alphaMod == null)
		{
			alphaMod = new HavingValElement();
		}
		return alphaMod;
	}	

	/**
	* @branch alphaMod -- class를 리턴합니다.(&lt;a:alphaMod&gt;)
	* @return 설정된 alphaMod class를 리턴합니다.
	*/	
	public HavingValElement getAlphaMod()
	{
		return alphaMod;
	}

	/**
	* @branch alphaOff -- class를 리턴합니다.(&lt;a:alphaOff&gt;)
	* @return 생성된 alphaOff class를 리턴합니다.
	*/		
	public HavingValElement createAlphaOff()
	{
		if(alphaOff == null)
		{
			alphaOff = new HavingValElement();
		}
		return alphaOff;
	}	

	/**
	* @branch alphaOff -- class를 리턴합니다.(&lt;a:alphaOff&gt;)
	* @return 설정된 alphaOff class를 리턴합니다.
	*/	
	public HavingValElement getAlphaOff()
	{
		return alphaOff;
	}

	/**
	* @branch blue -- class를 리턴합니다.(&lt;a:blue&gt;)
	* @return 생성된 blue class를 리턴합니다.
	*/		
	public HavingValElement createBlue()
	{
		if(blue == null)
		{
			blue = new HavingValElement();
		}
		return blue;
	}	

	/**
	* @branch blue -- class를 리턴합니다.(&lt;a:blue&gt;)
	* @return 설정된 blue class를 리턴합니다.
	*/	
	public HavingValElement getBlue()
	{
		return blue;
	}

	/**
	* @branch blueMod -- class를 리턴합니다.(&lt;a:blueMod&gt;)
	* @return 생성된 blueMod class를 리턴합니다.
	*/		
	public HavingValElement createBlueMod()
	{
		if(blueMod == null)
		{
			blueMod = new HavingValElement();
		}
		return blueMod;
	}	

	/**
	* @branch blueMod -- class를 리턴합니다.(&lt;a:blueMod&gt;)
	* @return 설정된 blueMod class를 리턴합니다.
	*/	
	public HavingValElement getBlueMod()
	{
		return blueMod;
	}

	/**
	* @branch blueOff -- class를 리턴합니다.(&lt;a:blueOff&gt;)
	* @return 생성된 blueOff class를 리턴합니다.
	*/		
	public HavingValElement createBlueOff()
	{
		if(blueOff == null)
		{
			blueOff = new HavingValElement();
		}
		return blueOff;
	}	

	/**
	* @branch blueOff -- class를 리턴합니다.(&lt;a:blueOff&gt;)
	* @return 설정된 blueOff class를 리턴합니다.
	*/	
	public HavingValElement getBlueOff()
	{
		return blueOff;
	}

	 public boolean isComp() 
	 {
	 	return comp;
	 }
	
	 /**
	  * The flag setters store the value as given. Passing false turns an earlier true back into
	  * absent, which matters because hasChild reads these flags directly.
	  */
	 public void setComp(boolean comp) 
	 {
		this.comp = comp;
	 }
	 
	 public boolean isGamma() 
	 {
	 	return gamma;
	 }
	
	 public void setGamma(boolean gamma) 
	 {
		this.gamma = gamma;
	 }
	 
	 public boolean isGray() 
	 {
	 	return gray;
	 }
	
	 public void setGray(boolean gray) 
	 {
		this.gray = gray;
	 }

	/**
	* @branch green -- class를 리턴합니다.(&lt;a:green&gt;)
	* @return 생성된 green class를 리턴합니다.
	*/		
	public HavingValElement createGreen()
	{
		if(green == null)
		{
			green = new HavingValElement();
		}
		return green;
	}	

	/**
	* @branch green -- class를 리턴합니다.(&lt;a:green&gt;)
	* @return 설정된 green class를 리턴합니다.
	*/	
	public HavingValElement getGreen()
	{
		return green;
	}

	/**
	* @branch greenMod -- class를 리턴합니다.(&lt;a:greenMod&gt;)
	* @return 생성된 greenMod class를 리턴합니다.
	*/		
	public HavingValElement createGreenMod()
	{
		if(greenMod == null)
		{
			greenMod = new HavingValElement();
		}
		return greenMod;
	}	

	/**
	* @branch greenMod -- class를 리턴합니다.(&lt;a:greenMod&gt;)
	* @return 설정된 greenMod class를 리턴합니다.
	*/	
	public HavingValElement getGreenMod()
	{
		return greenMod;
	}

	/**
	* @branch greenOff -- class를 리턴합니다.(&lt;a:greenOff&gt;)
	* @return 생성된 greenOff class를 리턴합니다.
	*/		
	public HavingValElement createGreenOff()
	{
		if(greenOff == null)
		{
			greenOff = new HavingValElement();
		}
		return greenOff;
	}	

	/**
	* @branch greenOff -- class를 리턴합니다.(&lt;a:greenOff&gt;)
	* @return 설정된 greenOff class를 리턴합니다.
	*/	
	public HavingValElement getGreenOff()
	{
		return greenOff;
	}

	/**
	* @branch hue -- class를 리턴합니다.(&lt;a:hue&gt;)
	* @return 생성된 hue class를 리턴합니다.
	*/		
	public HavingValElement createHue()
	{
		if(hue == null)
		{
			hue = new HavingValElement();
		}
		return hue;
	}	

	/**
	* @branch hue -- class를 리턴합니다.(&lt;a:hue&gt;)
	* @return 설정된 hue class를 리턴합니다.
	*/	
	public HavingValElement getHue()
	{
		return hue;
	}

	/**
	* @branch hueMod -- class를 리턴합니다.(&lt;a:hueMod&gt;)
	* @return 생성된 hueMod class를 리턴합니다.
	*/		
	public HavingValElement createHueMod()
	{
		if(hueMod == null)
		{
			hueMod = new HavingValElement();
		}
		return hueMod;
	}	

	/**
	* @branch hueMod -- class를 리턴합니다.(&lt;a:hueMod&gt;)
	* @return 설정된 hueMod class를 리턴합니다.
	*/	
	public HavingValElement getHueMod()
	{
		return hueMod;
	}

	/**
	* @branch hueOff -- class를 리턴합니다.(&lt;a:hueOff&gt;)
	* @return 생성된 hueOff class를 리턴합니다.
	*/		
	public HavingValElement createHueOff()
	{
		if(hueOff == null)
		{
			hueOff = new HavingValElement();
		}
		return hueOff;
	}	

	/**
	* @branch hueOff -- class를 리턴합니다.(&lt;a:hueOff&gt;)
	* @return 설정된 hueOff class를 리턴합니다.
	*/	
	public HavingValElement getHueOff()
	{
		return hueOff;
	}

	 public boolean isInv() 
	 {
	 	return inv;
	 }
	
	 public void setInv(boolean inv) 
	 {
		this.inv = inv;
	 }
	 
	 public boolean isInvGamma() 
	 {
	 	return invGamma;
	 }
	
	 public void setInvGamma(boolean invGamma) 
	 {
		this.invGamma = invGamma;
	 }

	/**
	* @branch lum -- class를 리턴합니다.(&lt;a:lum&gt;)
	* @return 생성된 lum class를 리턴합니다.
	*/		
	public HavingValElement createLum()
	{
		if(lum == null)
		{
			lum = new HavingValElement();
		}
		return lum;
	}	

	/**
	* @branch lum -- class를 리턴합니다.(&lt;a:lum&gt;)
	* @return 설정된 lum class를 리턴합니다.
	*/	
	public HavingValElement getLum()
	{
		return lum;
	}

	/**
	* @branch lumMod -- class를 리턴합니다.(&lt;a:lumMod&gt;)
	* @return 생성된 lumMod class를 리턴합니다.
	*/		
	public HavingValElement createLumMod()
	{
		if(lumMod == null)
		{
			lumMod = new HavingValElement();
		}
		return lumMod;
	}	

	/**
	* @branch lumMod -- class를 리턴합니다.(&lt;a:lumMod&gt;)
	* @return 설정된 lumMod class를 리턴합니다.
	*/	
	public HavingValElement getLumMod()
	{
		return lumMod;
	}

	/**
	* @branch lumOff -- class를 리턴합니다.(&lt;a:lumOff&gt;)
	* @return 생성된 lumOff class를 리턴합니다.
	*/		
	public HavingValElement createLumOff()
	{
		if(lumOff == null)
		{
			lumOff = new HavingValElement();
		}
		return lumOff;
	}	

	/**
	* @branch lumOff -- class를 리턴합니다.(&lt;a:lumOff&gt;)
	* @return 설정된 lumOff class를 리턴합니다.
	*/	
	public HavingValElement getLumOff()
	{
		return lumOff;
	}

	/**
	* @branch red -- class를 리턴합니다.(&lt;a:red&gt;)
	* @return 생성된 red class를 리턴합니다.
	*/		
	public HavingValElement createRed()
	{
		if(red == null)
		{
			red = new HavingValElement();
		}
		return red;
	}	

	/**
	* @branch red -- class를 리턴합니다.(&lt;a:red&gt;)
	* @return 설정된 red class를 리턴합니다.
	*/	
	public HavingValElement getRed()
	{
		return red;
	}

	/**
	* @branch redMod -- class를 리턴합니다.(&lt;a:redMod&gt;)
	* @return 생성된 redMod class를 리턴합니다.
	*/		
	public HavingValElement createRedMod()
	{
		if(redMod == null)
		{
			redMod = new HavingValElement();
		}
		return redMod;
	}	

	/**
	* @branch redMod -- class를 리턴합니다.(&lt;a:redMod&gt;)
	* @return 설정된 redMod class를 리턴합니다.
	*/	
	public HavingValElement getRedMod()
	{
		return redMod;
	}

	/**
	* @branch redOff -- class를 리턴합니다.(&lt;a:redOff&gt;)
	* @return 생성된 redOff class를 리턴합니다.
	*/		
	public HavingValElement createRedOff()
	{
		if(redOff == null)
		{
			redOff = new HavingValElement();
		}
		return redOff;
	}	

	/**
	* @branch redOff -- class를 리턴합니다.(&lt;a:redOff&gt;)
	* @return 설정된 redOff class를 리턴합니다.
	*/	
	public HavingValElement getRedOff()
	{
		return redOff;
	}

	/**
	* @branch sat -- class를 리턴합니다.(&lt;a:sat&gt;)
	* @return 생성된 sat class를 리턴합니다.
	*/		
	public HavingValElement createSat()
	{
		if(sat == null)
		{
			sat = new HavingValElement();
		}
		return sat;
	}	

	/**
	* @branch sat -- class를 리턴합니다.(&lt;a:sat&gt;)
	* @return 설정된 sat class를 리턴합니다.
	*/	
	public HavingValElement getSat()
	{
		return sat;
	}

	/**
	* @branch satMod -- class를 리턴합니다.(&lt;a:satMod&gt;)
	* @return 생성된 satMod class를 리턴합니다.
	*/		
	public HavingValElement createSatMod()
	{
		if(satMod == null)
		{
			satMod = new HavingValElement();
		}
		return satMod;
	}	

	/**
	* @branch satMod -- class를 리턴합니다.(&lt;a:satMod&gt;)
	* @return 설정된 satMod class를 리턴합니다.
	*/	
	public HavingValElement getSatMod()
	{
		return satMod;
	}

	/**
	* @branch satOff -- class를 리턴합니다.(&lt;a:satOff&gt;)
	* @return 생성된 satOff class를 리턴합니다.
	*/		
	public HavingValElement createSatOff()
	{
		if(satOff == null)
		{
			satOff = new HavingValElement();
		}
		return satOff;
	}	

	/**
	* @branch satOff -- class를 리턴합니다.(&lt;a:satOff&gt;)
	* @return 설정된 satOff class를 리턴합니다.
	*/	
	public HavingValElement getSatOff()
	{
		return satOff;
	}

	/**
	* @branch shade -- class를 리턴합니다.(&lt;a:shade&gt;)
	* @return 생성된 shade class를 리턴합니다.
	*/		
	public HavingValElement createShade()
	{
		if(shade == null)
		{
			shade = new HavingValElement();
		}
		return shade;
	}	

	/**
	* @branch shade -- class를 리턴합니다.(&lt;a:shade&gt;)
	* @return 설정된 shade class를 리턴합니다.
	*/	
	public HavingValElement getShade()
	{
		return shade;
	}

	/**
	* @branch tint -- class를 리턴합니다.(&lt;a:tint&gt;)
	* @return 생성된 tint class를 리턴합니다.
	*/		
	public HavingValElement createTint()
	{
		if(tint == null)
		{
			tint = new HavingValElement();
		}
		return tint;
	}	

	/**
	* @branch tint -- class를 리턴합니다.(&lt;a:tint&gt;)
	* @return 설정된 tint class를 리턴합니다.
	*/	
	public HavingValElement getTint()
	{
		return tint;
	}

	/**
	 * Lists every field, valued children and flags alike. A field added to this class must also be
	 * added to the condition here. Otherwise an object holding only that field reports no
	 * children.
	 */
	public boolean hasChild()
	{
		// A fresh object returns false. One with only gray set true returns true. One with only
		// createTint called returns true, even if that tint element was never given a value.
		if(alpha == null && alphaMod == null && alphaOff == null && blue == null && blueMod == null && blueOff == null && !comp && !gamma && !gray && green == null && greenMod == null && greenOff == null && hue == null && hueMod == null && hueOff == null && !inv && !invGamma && lum == null && lumMod == null && lumOff == null && red == null && redMod == null && redOff == null && sat == null && satMod == null && satOff == null && shade == null && tint == null)
		{
			return false;
		}
		else
		{
			return true;
		}
	}


}
