/*
 * Models one subsection of a report page: its placement rectangle, a list of per-page control
 * lists, and layout flags plus TOC and drilling settings read by layout code elsewhere. Controls
 * are grouped into DocumentControlList objects that addControlList appends, one per page index.
 * The max-height and max-width queries scan every control in every list. deleteMe drops the area,
 * so area-based getters must not be called after it.
 */
package com.welnonor.clipreport.document;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.table.DocumentTable;

import java.util.ArrayList;

public class DocumentSubSection
{
	
	/**
	 * Sets area to null before the control cleanup; after this, getArea returns null and
	 * getHeight, getWidth, getLeftInPage and getTopInPage would throw NullPointerException.
	 */
	public void deleteMe()
	{
		this.area = null;
		deleteAllControl();
	}

	public void	deleteAllControl()
	{
		
	}
	
	
	private int type;
	
	private Rect area;

	private int backgroundStyleKey;

	private int maxControlHeight;

	private int maxControlWidth;

	private int orderTop;

	/**
	 * One DocumentControlList per page index; getPageCount is its size, and index 0 is the list
	 * removeControl works on.
	 */
	private ArrayList<DocumentControlList> controlPageList;

	private int repeatedSectionNumber;

	private boolean printAtBottom;
	private boolean fillBlank;
	private boolean overlay;
	private boolean multiColumn;
	private boolean subSectionKeepTogether;

	private DocumentTable mergeTable;

	private boolean visible;

	private String drillingName;
	private boolean isDrilling;

	private String tocTitle;
	private int tocDepth;

	private String ID;

	private	int	sectionType;

	private	boolean	isLastSubSection;
	
	DocumentPage docPage;
	
	public DocumentSubSection()
	{
		this.type = 0;

		this.area = new Rect();
		this.backgroundStyleKey= -1;

		this.maxControlHeight = 0;

		this.orderTop = 0;

		this.controlPageList = new ArrayList<DocumentControlList>();

		this.repeatedSectionNumber = 0;

		this.printAtBottom = false;
		this.fillBlank = false;
		this.overlay = false;
		this.multiColumn = false;
		this.subSectionKeepTogether = false;

		this.mergeTable = null;

		this.visible = true;

		this.tocTitle = "";
		this.tocDepth = -1;

		this.sectionType = -1;

		this.isLastSubSection = false;
		
		this.docPage = null;
	}

	/**
	 * Builds a fresh subsection from another's type, background style key and print-at-bottom
	 * flag, with an empty control list. Every other field keeps its Java default, so visible is
	 * false and tocDepth and sectionType are 0 here, where the no-arg constructor gives true, -1
	 * and -1.
	 */
	public DocumentSubSection(DocumentSubSection section)
	{
		this.type = section.type;

		this.backgroundStyleKey = section.backgroundStyleKey;

		this.printAtBottom = section.printAtBottom;

		// Only the source's height feeds the new area; the other three Rect arguments are zero.
		this.area = new Rect(0, 0, 0, section.getHeight());
		
		this.controlPageList = new ArrayList<DocumentControlList>();
		
		this.tocTitle = "";
		
		this.docPage = null;
	}

	public int getType()
	{
		return type;
	}

	public void setType(int type)
	{
		this.type = type;
	}

	public Rect getArea()
	{
		return area;
	}
	
	/**
	 * Scans every control of every page and keeps the largest rect bottom, starting from 0.
	 * Example: bottoms 40 and 90 on page 0 and 120 on page 1 give 120; no pages, no controls or
	 * only negative bottoms give 0.
	 */
	public void	initMaxControlHeight()
	{
		int maxBottom = 0;

		int maxPage = this.controlPageList.size();
		for (int page=0; page<maxPage; page++)
		{
			DocumentControlList pageList = this.controlPageList.get(page);
			int maxControl = pageList.getControlCount();
			for (int control=0; control<maxControl; control++)
			{
				DocumentControl ctrl = pageList.getControl(control);
				maxBottom = Math.max(maxBottom, ctrl.getRect().bottom);
			}
		}

		setMaxControlHegiht(maxBottom);		
	}

	/**
	 * Stores the value as given, but getMaxControlHeight recomputes it from the controls, so a
	 * value set here lasts only until the next get.
	 */
	public void setMaxControlHegiht(int height)
	{
		this.maxControlHeight = height;
	}
	
	public int getMaxControlHeight()
	{
		// Recomputed on each call, so the result follows controls added or moved since the last
		// call.
		initMaxControlHeight();
		return maxControlHeight;
	}

	/**
	 * Same scan as initMaxControlHeight but over rect right edges; the result is returned without
	 * being stored, and empty input gives 0.
	 */
	public int getMaxControlWidth()
	{
		int maxWidth = 0;

		int maxPage = this.controlPageList.size();
		for (int page=0; page<maxPage; page++)
		{
			DocumentControlList pageList = this.controlPageList.get(page);
			int maxControl = pageList.getControlCount();
			for (int control=0; control<maxControl; control++)
			{
				DocumentControl ctrl = pageList.getControl(control);
				maxWidth = Math.max(maxWidth, ctrl.getRect().right);
			}
		}

		return maxWidth;
	}
	
	public int getOrderTop()
	{
		return orderTop;
	}

	public void setOrderTop(int top)
	{
		this.orderTop = top;
	}

	public int getHeight()
	{
		return getArea().getHeight();
	}

	public int getWidth()
	{
		return getArea().getWidth();
	}

	public int getBackgroundStyleKey()
	{
		return backgroundStyleKey;
	}

	public void setBackgroundStyleKey(int key)
	{
		this.backgroundStyleKey = key;
	}

	public int getPageCount()
	{
		return this.controlPageList.size();
	}

	/**
	 * Appends a new empty list at the next page index, which equals getPageCount() before the
	 * call, and returns it for the caller to fill.
	 */
	public DocumentControlList addControlList()
	{
		DocumentControlList documentControlList = new DocumentControlList();
		this.controlPageList.add(documentControlList);
		return documentControlList;
	}

	public DocumentControlList getControlList(int page)
	{
		// Throws IndexOutOfBoundsException unless 0 <= page < getPageCount().
		return this.controlPageList.get(page);
	}

	public void	removeControl(DocumentControl control)
	{
		// Works on page 0 only, so at least one addControlList call must come first; lists for
		// later pages are not searched.
		getControlList(0).remove(control);
	}

	public boolean isPrintAtBottom()
	{
		return printAtBottom;
	}

	public void	setPrintAtBottom(boolean value)
	{
		this.printAtBottom = value;
	}

	public boolean isFillBlank()
	{
		return fillBlank;
	}

	public void setFillBlank(boolean value)
	{
		this.fillBlank = value;
	}

	public boolean isOverlay()
	{
		return overlay;
	}

	public void setOverlay(boolean value)
	{
		this.overlay = value;
	}

	public boolean isMultiColumn()
	{
		return multiColumn;
	}

	public void setMultiColumn(boolean value)
	{
		this.multiColumn = value;
	}

	public boolean	isSubSectionKeepTogether()
	{
		return this.subSectionKeepTogether;
	}

	public void setSubSectionKeepTogether(boolean value)
	{
		this.subSectionKeepTogether = value;
	}


	public int getLeftInPage()
	{
		// Read straight from the area Rect, and getArea returns that same object, so changing its
		// fields moves the subsection.
		return this.area.left;
	}
	
	public int getTopInPage()
	{
		return this.area.top;
	}

	public int getRepeatedSectionNumber()
	{
		return repeatedSectionNumber;
	}

	public void setRepeatedSectionNumber(int number)
	{
		this.repeatedSectionNumber = number;
	}

	public DocumentTable getMergeTable()
	{
		return mergeTable;
	}

	public void setMergeTable(DocumentTable table)
	{
		this.mergeTable = table;
	}

	public boolean getSubSectionType()
	{
		return true;
	}

	public boolean	isVisible()
	{
		return this.visible;
	}

	public void		setVisible(boolean value)
	{
		this.visible = value;
	}

	public String	getDrillingName()
	{
		return this.drillingName;
	}

	public void		setDrillingName(String drillingName)
	{
		this.drillingName = drillingName;
	}

	public boolean	isDrilling()
	{
		return this.isDrilling;
	}

	public void		setIsDrilling(boolean value)
	{
		this.isDrilling = value;
	}

	public String	getTOCTitle()
	{
		return this.tocTitle;
	}

	public void		setTOCTitle(String title)
	{
		this.tocTitle = title;
	}

	public int		getTOCDepth()
	{
		return this.tocDepth;
	}

	public void		setTOCDepth(int depth)
	{
		this.tocDepth = depth;
	}

	public String	getID()
	{
		return this.ID;
	}

	public void		setID(String id)
	{
		this.ID = id;
	}

	public int getSectionType()
	{
		return this.sectionType;
	}

	public void	setSectionType(int type)
	{
		this.sectionType = type;
	}

	public boolean	isLastSubSection()
	{
		return this.isLastSubSection;
	}

	public void	setLastSubSection(boolean value)
	{
		this.isLastSubSection = value;
	}

	public DocumentPage getDocPage()
	{
		return docPage;
	}

	public void setDocPage(DocumentPage page) 
	{
		this.docPage = page;
	}	
	
}
