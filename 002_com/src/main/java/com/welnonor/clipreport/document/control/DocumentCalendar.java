package com.welnonor.clipreport.document.control;

import com.welnonor.clipreport.document.instance.DocumentInstance;

/**
 * A calendar input control built on DocumentTextBox. getType reports Calendar.
 */
public class DocumentCalendar extends DocumentTextBox implements InputAble
{

    @Override
    public DocumentControlType getType()
    {
        return DocumentControlType.Calendar;
    }
    private String primaryName;
    /**
     * The constructor sets only primaryName, so these style keys and transparencyRate start at 0,
     * not -1 as the style keys in DocumentBarcode and DocumentCheckbox do.
     */
    private int fontStyleKey;
    private int textMarginStyleKey;
    private int textOptionStyleKey;
    private int transparencyRate;
    /**
     * Stays null until setInstance is called.
     */
    private DocumentInstance instance;
	
    public DocumentCalendar()
    {
    	this.primaryName = "";
    }
    
    public String getPrimaryName() 
	{
        return primaryName;
    }

    public void setPrimaryName(String primaryKey)
	{
        this.primaryName = primaryKey;
    }

    public int getFontStyleKey() 
	{
        return fontStyleKey;
    }

    public void setFontStyleKey(int fontStyleKey)
	{
        this.fontStyleKey = fontStyleKey;
    }

    public int getTextMarginStyleKey() 
	{
        return textMarginStyleKey;
    }

    public void setTextMarginStyleKey(int textMarginStyleKey)
	{
        this.textMarginStyleKey = textMarginStyleKey;
    }

    public int getTextOptionStyleKey() 
	{
        return textOptionStyleKey;
    }

    public void setTextOptionStyleKey(int textOptionStyleKey)
	{
        this.textOptionStyleKey = textOptionStyleKey;
    }

	public int getTransparencyRate() 
	{
		return transparencyRate;
	}

	public void setTransparencyRate(int transparencyRate) 
	{
		this.transparencyRate = transparencyRate;
	}

	public DocumentInstance getInstance() 
	{
		return instance;
	}

	public void setInstance(DocumentInstance instance) 
	{
		this.instance = instance;
	}
}
