package com.welnonor.clipreport.base.sections;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.controls.ControlListForEachSeparatedPage;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.enums.NewColumnType;
import com.welnonor.clipreport.base.enums.NewPageType;
import com.welnonor.clipreport.base.enums.OverlayType;
import com.welnonor.clipreport.base.enums.RepeatGroupType;
import com.welnonor.clipreport.common.enums.BackStyleType;

/**
 * default subsection
 *
 */
public class SubSectionDefault extends SubSection
{
	/**
	 * column width
	 */
	protected int columnWidth = 0;
	/**
	 * background style
	 */
	protected BackStyleType backStyle = BackStyleType.Transparent;
	/**
	 * background color
	 */
	protected int backColor = 16777215;
	/**
	 * repeat group
	 */
	protected RepeatGroupType repeatGroup = RepeatGroupType.None;
	/**
	 * move to new page before print
	 */
	protected NewPageType newPage = NewPageType.None;
	/**
	 * move to new column before print
	 */
	protected NewColumnType newColumn = NewColumnType.None;
	/**
	 * overlay mode
	 */
	protected OverlayType overlay = OverlayType.None;
	/**
	 * print white space of section
	 */
	protected boolean useFillPage = false;
	/**
	 * fill empty space
	 */
	protected boolean fillBlank = false;
	/**
	 * bottom of page
	 */
	protected boolean printAtBottom = false;
	/**
	 * page number reset
	 */
	protected boolean resetPageNumber = false;
	/**
	 * subsection keep together
	 */
	protected boolean subSectionKeepTogether = false;
	/**
	 * fill next column
	 */
	protected boolean followMultiColumnLayout = false;
	/**
	 * controls for each separated page (object id 4300)
	 */
	protected RexObjectList<ControlListForEachSeparatedPage> controlListForEachSeparatedPageList = (RexObjectList<ControlListForEachSeparatedPage>) createObject(4300);
	/**
	 * table of contents depth
	 */
	protected int tocDepth = -1;
	/**
	 * title type
	 */
	protected ApplyValueType tocTitleType = ApplyValueType.Text;
	/**
	 * list title text
	 */
	protected String tocTitleText = "";
	/**
	 * list title field
	 */
	protected Field tocTitleField;

	/**
	 * Filled from outside through getRefInfomationStorage; link reads the title field reference
	 * from it under 21104.
	 */
	private RefInfomationStorage refStorage = new RefInfomationStorage();

	/**
	 * Must equal the 4200 case in SectionObjectFactory; change both together.
	 */
	@Override
	public int getObjectID()
	{
		return 4200;
	}

	@Override
	public void link(RefObjectLinker linker)
	{
		// The base subsection data is linked before this subsection's own references.
		super.link(linker);

		// 21104: reference to the title field
		tocTitleField = (Field) linker.getRefObject(refStorage.getRefInfomation(21104));
		// The per-page control lists are linked last, after the title field.
		controlListForEachSeparatedPageList.link(linker);
	}

	/**
	 * Returns the storage itself, so entries added through it must be in place before link runs.
	 */
	public RefInfomationStorage getRefInfomationStorage()
	{
		return refStorage;
	}

	/**
	 * column width
	 * @return
	 */
	public int getColumnWidth()
	{
		return columnWidth;
	}

	/**
	 * column width
	 * @param columnWidth
	 */
	public void setColumnWidth(int columnWidth)
	{
		// No range check is made, so zero or a negative width is stored as given.
		this.columnWidth = columnWidth;
	}

	/**
	 * background style
	 * @return
	 */
	public BackStyleType getBackStyle()
	{
		return backStyle;
	}

	/**
	 * background style
	 * @param backStyle
	 */
	public void setBackStyle(BackStyleType backStyle)
	{
		this.backStyle = backStyle;
	}

	/**
	 * background color
	 * @return
	 */
	public int getBackColor()
	{
		// The default 16777215 is 0xFFFFFF, every one of the three low bytes at 255.
		return backColor;
	}

	/**
	 * background color
	 * @param backColor
	 */
	public void setBackColor(int backColor)
	{
		this.backColor = backColor;
	}

	/**
	 * repeat group
	 * @return
	 */
	public RepeatGroupType getRepeatGroup()
	{
		return repeatGroup;
	}

	/**
	 * repeat group
	 * @param repeatGroup
	 */
	public void setRepeatGroup(RepeatGroupType repeatGroup)
	{
		this.repeatGroup = repeatGroup;
	}

	/**
	 * position to new page before print
	 * @return
	 */
	public NewPageType getNewPage()
	{
		return newPage;
	}

	/**
	 * position to new page before print
	 * @param newPage
	 */
	public void setNewPage(NewPageType newPage)
	{
		this.newPage = newPage;
	}

	/**
	 * position to new column before print
	 * @return
	 */
	public NewColumnType getNewColumn()
	{
		return newColumn;
	}

	/**
	 * position to new column before print
	 * @param newColumn
	 */
	public void setNewColumn(NewColumnType newColumn)
	{
		this.newColumn = newColumn;
	}

	/**
	 * overlay mode
	 * @return
	 */
	public OverlayType getOverlay()
	{
		return overlay;
	}

	/**
     * overlay mode
	 * @param overlay
	 */
	public void setOverlay(OverlayType overlay)
	{
		this.overlay = overlay;
	}

	/**
     * print white space of section
	 * @return
	 */
	public boolean getUseFillPage()
	{
		return useFillPage;
	}

	/**
     * print white space of section
	 * @param useFillPage
	 */
	public void setUseFillPage(boolean useFillPage)
	{
		this.useFillPage = useFillPage;
	}

	/**
     * fill empty space
	 * @return
	 */
	public boolean getFillBlank()
	{
		return fillBlank;
	}

	/**
     * fill empty space
	 * @param fillBlank
	 */
	public void setFillBlank(boolean fillBlank)
	{
		this.fillBlank = fillBlank;
	}

	/**
     * bottom of page
	 * @return
	 */
	public boolean getPrintAtBottom()
	{
		return printAtBottom;
	}

	/**
     * bottom of page
	 * @param printAtBottom
	 */
	public void setPrintAtBottom(boolean printAtBottom)
	{
		this.printAtBottom = printAtBottom;
	}

	/**
     * page number reset
	 * @return
	 */
	public boolean getResetPageNumber()
	{
		return resetPageNumber;
	}

	/**
     * page number reset
	 * @param resetPageNumber
	 */
	public void setResetPageNumber(boolean resetPageNumber)
	{
		this.resetPageNumber = resetPageNumber;
	}

	/**
	 * subSection keep together
	 * @return
	 */
	public boolean getSubSectionKeepTogether()
	{
		return subSectionKeepTogether;
	}

	/**
	 * subSection keep together
	 * @param subSectionKeepTogether
	 */
	public void setSubSectionKeepTogether(boolean subSectionKeepTogether)
	{
		this.subSectionKeepTogether = subSectionKeepTogether;
	}

	/**
     * fill next column
	 * @return
	 */
	public boolean getFollowMultiColumnLayout()
	{
		return followMultiColumnLayout;
	}

	/**
     * fill next column
     * @param followMultiColumnLayout
     */
	public void setFollowMultiColumnLayout(boolean followMultiColumnLayout)
	{
		this.followMultiColumnLayout = followMultiColumnLayout;
	}

	/**
	 * controls for each separated page
	 * @return
	 */
	public RexObjectList<ControlListForEachSeparatedPage> getControlListForEachSeparatedPageList()
	{
		// Returns the held list itself, so changes made through it are what link later sees.
		return controlListForEachSeparatedPageList;
	}

	/**
	 * table of contents depth
	 * @return
	 */
	public int getTOCDepth()
	{
		// Defaults to -1 until set.
		return this.tocDepth;
	}

	/**
	 * table of contents depth
	 * @param depth
	 */
	public void setTOCDepth(int depth)
	{
		// No range check is made; any int, including negatives, is stored.
		this.tocDepth = depth;
	}

	/**
	 * title type
	 * @return
	 */
	public ApplyValueType getTOCTitleType()
	{
		// Defaults to Text, while the title field stays null until link or the setter fills it.
		return tocTitleType;
	}

	/**
	 * title type
	 * @param type
	 */
	public void setTOCTitleType(ApplyValueType type)
	{
		this.tocTitleType = type;
	}

	/**
	 * text
	 * @return
	 */
	public String getTOCTitleText()
	{
		return tocTitleText;
	}

	/**
	 * text
	 * @param text
	 */
	public void setTOCTitleText(String text)
	{
		// Null is not rejected and is stored as given.
		this.tocTitleText = text;
	}

	/**
	 * field
	 * @return
	 */
	public Field getTOCTitleField()
	{
		return tocTitleField;
	}

	/**
	 * field
	 * @param field
	 */
	public void setTOCTitleField(Field field)
	{
		// A later link call overwrites this with the reference stored under 21104.
		this.tocTitleField = field;
	}
}
