/*
 * Describes a checkbox control: checked state, check mark type and color, shape and outline style
 * keys, an optional image with its key and rect, editing settings and a braille type.
 * getBrailleDescription turns the checked state into one of two fixed text labels.
 */
package com.welnonor.clipreport.document.control;

import com.welnonor.clipreport.common.enums.CheckType;
import com.welnonor.clipreport.common.util.Rect;

public class DocumentCheckbox extends DocumentControl
{

	@Override
    public	DocumentControlType getType()
	{
		return DocumentControlType.Checkbox;
	}
	
	private int shapeStyleKey;
	private int outterlineStyleKey;
	private String accessibilityString;

	private int checkColor;
	private boolean checkValue;
	private CheckType checkType;

	private String imageFilePath;
	private int imageDataKey;
	private Rect checkImageRect;
	
	private	boolean		editable;
	/**
	 * Starts at -1 from the constructor, while the editable flag starts false.
	 */
	private	int			editableIndex;
	
	//점역 추가
	protected int brailleType;
	
	
	/**
	 * Defaults: unchecked, CheckType.V, color 0, both style keys and editableIndex -1;
	 * imageFilePath, accessibilityString and checkImageRect stay null and imageDataKey 0 until
	 * their setters run.
	 */
	public DocumentCheckbox()
	{
		this.checkColor = 0; 
		this.checkValue = false;
		this.checkType = CheckType.V;

		this.shapeStyleKey = -1;
		this.outterlineStyleKey = -1;

		this.editableIndex = -1;
		this.brailleType = 0;
		
	}

	
	public int getShapeStyleKey() 
	{
		return shapeStyleKey;
	}
	
	public void setShapeStyleKey(int shapeStyleKey) 
	{
		this.shapeStyleKey = shapeStyleKey;
	}
	
	public int getOutterlineStyleKey()
	{
		return outterlineStyleKey;
	}

	public void setOutterlineStyleKey(int outterlineStyleKey)
	{
    	this.outterlineStyleKey = outterlineStyleKey;
    }
	
	public boolean isCheckValue() 
	{
		return checkValue;
	}

	public void setCheckValue(boolean checkValue) 
	{
		this.checkValue = checkValue;
	}
	public void setCheckColor(int checkColor)
	{
		this.checkColor = checkColor;
	}
	
	public void setCheckType(CheckType checkType)
	{
		this.checkType = checkType;
	}
		
	public CheckType getCheckType()
	{
		return checkType;
	}
	
	public int getCheckColor()
	{
		return checkColor;
	}
	
	public String getImageFilePath() 
	{
		return imageFilePath;
	}

	public void setImageFilePath(String imageFilePath) 
	{
		this.imageFilePath = imageFilePath;
	}
	
	public int	getImageDataKey()
	{
		return this.imageDataKey;
	}
	
	public void	setImageDataKey(int key)
	{
		this.imageDataKey = key;
	}
	
	public Rect	getCheckImageRect()
	{
		return this.checkImageRect;
	}

	public void	setCheckImageRect(Rect rect)
	{
		// Stores the Rect reference given, so later changes to that object show through
		// getCheckImageRect.
		this.checkImageRect = rect;
	}
	
	public String getAccessibilityString() 
	{
		return this.accessibilityString;
	}

	public void setAccessibilityString(String text) 
	{
		this.accessibilityString = text;
	}

	public boolean isEditable() 
	{
		return this.editable;
	}

	public void	setEditable(boolean value)
	{
		this.editable = value;
	}

	public int getEditableIndex()
	{
		return this.editableIndex;
	}

	public void	setEditableIndex(int index)
	{
		this.editableIndex = index;
	}


	public int getBrailleType() 
	{
		return brailleType;
	}

	public void setBrailleType(int brailleType) 
	{
		this.brailleType = brailleType;
	}
	
	/**
	 * Picks the label from checkValue alone: true gives the first string, false the second;
	 * brailleType does not affect it.
	 */
	public String getBrailleDescription() 
	{
		String brailleDescription = "";
		if(checkValue)
		{
			brailleDescription = "체크됨";
		}
		else
		{
			brailleDescription = "체크안됨";
		}
		
		return brailleDescription;
	}
}
