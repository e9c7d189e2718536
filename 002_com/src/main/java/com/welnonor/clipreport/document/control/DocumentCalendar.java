/*
 * Adds a calendar input to the text box control: it keeps its own font, margin and option style
 * keys and pushes a date string into the inherited detail text info together with those keys.
 * Style keys left unset stay at 0.
 */
package com.welnonor.clipreport.document.control;

import com.welnonor.clipreport.document.instance.DocumentInstance;
import com.welnonor.clipreport.document.text.OriginalTextInfo;

public class DocumentCalendar extends DocumentTextBox implements InputAble
{

    @Override
    public DocumentControlType getType()
    {
        return DocumentControlType.Calendar;
    }
    private String primaryName;
    private int fontStyleKey;
    private int textMarginStyleKey;
    private int textOptionStyleKey;
    private int transparencyRate;
    private DocumentInstance instance;
	
    public DocumentCalendar()
    {
    	// Only primaryName gets a value; the style keys and transparencyRate start at 0 and
    	// instance at null.
    	this.primaryName = "";
    }
    
    /**
     * Puts the shown date text, with the calendar's style keys, on the detail text info, ready
     * for the text builder to lay it out.
     */
    public void setCalendarTextInfo(String value)
    {
        // The style keys are read at call time, so set them first; a key changed later does not
        // reach this text info until the method runs again.
        OriginalTextInfo original = getDetailTextInfo().getOriginalTextInfo();
        // The same value goes into both the original text and the display text, so the two start
        // out equal.
        original.setOriginalText(value);
        original.setText(value);
        original.setTextMarginStyleKey(getTextMarginStyleKey());
        original.setTextOptionStyleKey(getTextOptionStyleKey());
        original.setFontStyleKey(getFontStyleKey());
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
