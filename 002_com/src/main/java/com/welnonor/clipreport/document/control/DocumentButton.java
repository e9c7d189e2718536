/*
 * Extends the text box control into an input-capable button that also carries a primary name, a
 * transparency rate and an attached DocumentInstance.
 */
package com.welnonor.clipreport.document.control;

import com.welnonor.clipreport.document.instance.DocumentInstance;

public class DocumentButton extends DocumentTextBox implements InputAble
{

    @Override
    public DocumentControlType getType()
    {
        return DocumentControlType.Button;
    }
    private String primaryName;
    private int transparencyRate;
    private DocumentInstance instance;
    
    public DocumentButton()
    {
    	// Starts empty, not null; transparencyRate starts at 0 and instance at null.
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
