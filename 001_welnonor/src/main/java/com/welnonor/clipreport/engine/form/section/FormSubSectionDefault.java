/*
 * Holds the layout and behaviour settings of a sub-section inside a FormSection, together with its
 * controls split into pages. Each page is a FormControlList that addControlList appends.
 * getControlList reads a page back by position, and getCrossControlCount scans every page for line
 * and rectangle shapes. Table-of-contents options and an edit mode are stored here as well.
 * isEditEasyMode(checkData) lets a conditional style override the stored edit flag for one
 * evaluation.
 */
package com.welnonor.clipreport.engine.form.section;

import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.enums.NewColumnType;
import com.welnonor.clipreport.base.enums.NewPageType;
import com.welnonor.clipreport.base.enums.OverlayType;
import com.welnonor.clipreport.base.enums.RepeatGroupType;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.engine.builder.style.ConditionStyleRun;
import com.welnonor.clipreport.engine.data.ConditionCheckData;
import com.welnonor.clipreport.engine.form.control.FormControl;
import com.welnonor.clipreport.engine.form.control.FormControlList;
import com.welnonor.clipreport.engine.form.control.FormControlType;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyle;

import java.util.ArrayList;

public class FormSubSectionDefault extends FormSubSection
{
	private int columnWidth;
	private int backColor;
	private BackStyleType backStyle;
	private RepeatGroupType repeatGroup;
	private NewPageType newPage;
	private NewColumnType newColumn;
	private OverlayType overlay;
	private boolean useFillPage;
	private boolean fillBlank;
	private boolean printAtBottom;
	private boolean resetPageNumber;
	private boolean subSectionKeepTogether;
	private boolean followMultiColumnLayout;
	private int backgroundStyleKey;
	/**
	 * One FormControlList per page, kept in the order that addControlList appended them.
	 */
	private ArrayList<FormControlList> controlPageList;
	private boolean useLastFieldValue;
	/**
	 * Plain stored flag. The overload that takes ConditionCheckData may report a different value
	 * for a given check.
	 */
	protected boolean editEasyMode;
	protected String editEasyModeID;

	/**
	 * -1 until set. The title comes from tocTitleText or tocTitleField, which are separate values
	 * read through their own getters.
	 */
	private int tocDepth;
	private ApplyValueType tocTitleType;
	private String tocTitleText;
	private FormReferenceField tocTitleField;

	/**
	 * Sets only some of the fields. backStyle, newPage, newColumn and overlay stay null and
	 * columnWidth stays 0 until their setters are called, so readers must allow for null on those
	 * getters.
	 */
	public FormSubSectionDefault(FormSection section)
	{
		parentSection = section;

		repeatGroup = RepeatGroupType.None;

		backgroundStyleKey = -1;
		controlPageList = new ArrayList<FormControlList>();
		setName("");
		useLastFieldValue = false;
		
		tocDepth = -1;
		tocTitleType = ApplyValueType.Text;
		tocTitleText = "";
		tocTitleField = null;
		
		editEasyMode = false;
		editEasyModeID = "";
	}
	
	/**
	 * Runs the parent's teardown first, then drops every control page. getControlPageCount returns
	 * 0 afterwards.
	 */
	@Override
	public void deleteMe()
	{
		super.deleteMe();
		controlPageList.clear();
	}

	public int getColumnWidth()
	{
		return columnWidth;
	}

	public void setColumnWidth(int columnWidth)
	{
		this.columnWidth = columnWidth;
	}

	public int getBackColor()
	{
		return backColor;
	}

	public void setBackColor(int backColor)
	{
		this.backColor = backColor;
	}

	public BackStyleType getBackStyle()
	{
		return backStyle;
	}

	public void setBackStyle(BackStyleType backStyle)
	{
		this.backStyle = backStyle;
	}

	public RepeatGroupType getRepeatGroup()
	{
		return repeatGroup;
	}

	public void setRepeatGroup(RepeatGroupType repeatGroup)
	{
		this.repeatGroup = repeatGroup;
	}

	public NewPageType getNewPage()
	{
		return newPage;
	}

	public void setNewPage(NewPageType newPage)
	{
		this.newPage = newPage;
	}

	public NewColumnType getNewColumn()
	{
		return newColumn;
	}

	public void setNewColumn(NewColumnType newColumn)
	{
		this.newColumn = newColumn;
	}

	public OverlayType getOverlay()
	{
		return overlay;
	}

	public void setOverlay(OverlayType overlay)
	{
		this.overlay = overlay;
	}

	public boolean isUseFillPage()
	{
		return useFillPage;
	}

	public void setUseFillPage(boolean useFillPage)
	{
		this.useFillPage = useFillPage;
	}

	public boolean isFillBlank()
	{
		return fillBlank;
	}

	public void setFillBlank(boolean fillBlank)
	{
		this.fillBlank = fillBlank;
	}

	public boolean isPrintAtBottom()
	{
		return printAtBottom;
	}

	public void setPrintAtBottom(boolean printAtBottom)
	{
		this.printAtBottom = printAtBottom;
	}

	public boolean isResetPageNumber()
	{
		return resetPageNumber;
	}

	public void setResetPageNumber(boolean resetPageNumber)
	{
		this.resetPageNumber = resetPageNumber;
	}

	public boolean isSubSectionKeepTogether()
	{
		return subSectionKeepTogether;
	}

	public void setSubSectionKeepTogether(boolean subSectionKeepTogether)
	{
		this.subSectionKeepTogether = subSectionKeepTogether;
	}

	public boolean isFollowMultiColumnLayout()
	{
		return followMultiColumnLayout;
	}

	public void setFollowMultiColumnLayout(boolean followMultiColumnLayout)
	{
		this.followMultiColumnLayout = followMultiColumnLayout;
	}

	public int getBackgroundStyleKey()
	{
		return backgroundStyleKey;
	}

	public void setBackgroundStyleKey(int backgroundStyleKey)
	{
		this.backgroundStyleKey = backgroundStyleKey;
	}

	/**
	 * Appends a new empty page at the end. Its index equals the page count just before the call.
	 */
	public void addControlList()
	{
		FormControlList controlList = new FormControlList();
		controlPageList.add(controlList);
	}


	public int getControlPageCount()
	{
		return controlPageList.size();
	}

	/**
	 * Index is zero-based. ArrayList throws IndexOutOfBoundsException for a negative index or one
	 * at or past getControlPageCount.
	 */
	public FormControlList getControlList(int index)
	{
		return controlPageList.get(index);
	}
	
	/**
	 * Counts the ShapeLine and ShapeRectangle controls across all pages. For example, a page
	 * holding a line and a text control plus a page holding one rectangle gives 2. Other control
	 * types are not counted, and no pages gives 0.
	 */
	@Override
	public int getCrossControlCount()
	{
		int crossControlCount = 0;						
		int pageCount = controlPageList.size();
		for( int pageIndex = 0; pageIndex < pageCount; pageIndex++ )
		{
			FormControlList controlList = this.getControlList( pageIndex );
			int controlCount = controlList.count();
			for( int controlIndex = 0; controlIndex < controlCount; controlIndex++ )
			{
				FormControl control = controlList.get( controlIndex );
				if( control.getType() == FormControlType.ShapeLine || control.getType() == FormControlType.ShapeRectangle )
					crossControlCount++;					
			}
		}    	
		return crossControlCount;		
	}

	public boolean isUseLastFieldValue()
	{
		return this.useLastFieldValue;
	}
	
	public void setUseLastFieldValue( boolean use )
	{
		this.useLastFieldValue = use;
	}
	
	public int getTOCDepth()
	{
		return this.tocDepth;
	}
	
	public void setTOCDepth( int depth )
	{
		this.tocDepth = depth;
	}
	
	public ApplyValueType getTOCTitleType()
	{
		return this.tocTitleType;
	}
	
	public void setTOCTitleType( ApplyValueType type )
	{
		this.tocTitleType = type;
	}
	
	public String getTOCTitleText()
	{
		return this.tocTitleText;
	}
	
	public void setTOCTitleText( String text )
	{
		this.tocTitleText = text;
	}
	
	public FormReferenceField getTOCTitleField()
	{
		return this.tocTitleField;
	}
	
	public void setTOCTitleField( FormReferenceField field )
	{
		this.tocTitleField = field;
	}
	
	public boolean isEditEasyMode()
	{
		return editEasyMode;
	}


	public void setEditEasyMode(boolean editEasyMode)
	{
		this.editEasyMode = editEasyMode;
	}


	/**
	 * @return the editEasyMode
	 */
	public boolean isEditEasyMode(ConditionCheckData checkData )
	{
		boolean retValue = editEasyMode;

		FormConditionalStyle conditionalStyleEditEasyMode = this.getConditionalStyleList().find(5700); // 편집기능 사용여부
		String valueEditEasyMode = ConditionStyleRun.run(conditionalStyleEditEasyMode, checkData);
		if(valueEditEasyMode != null)
		{
			// Any result other than exactly "1" yields false. With the stored flag true, a result
			// of "0" returns false, while a null result keeps true.
			retValue = valueEditEasyMode.equals("1");
		}

		return retValue;
	}


	public String getEditEasyModeID() 
	{
		return editEasyModeID;
	}


	public void setEditEasyModeID(String editEasyModeID) 
	{
		this.editEasyModeID = editEasyModeID;
	}
}
