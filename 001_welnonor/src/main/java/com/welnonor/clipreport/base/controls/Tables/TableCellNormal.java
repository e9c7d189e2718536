/*
 * Holds the settings of one ordinary table cell, together with a set of child objects for borders,
 * text, summary, conditions and lists. Each child comes from createObject with its own ObjectID.
 * Some are created in field initializers and the rest in the constructor. None has a setter, so
 * each lives as long as the cell. link resolves the cell's stored field reference and then hands
 * the same linker to every child. getCellArcType is the only computed property: it combines the
 * cell's position and span with the owning table's size and rounded-corner flags.
 */
package com.welnonor.clipreport.base.controls.Tables;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.functions.Accessibility;
import com.welnonor.clipreport.base.functions.BackImageInfo;
import com.welnonor.clipreport.base.functions.Condition;
import com.welnonor.clipreport.base.functions.ConditionalStyle;
import com.welnonor.clipreport.base.functions.Function;
import com.welnonor.clipreport.base.functions.GradientInfo;
import com.welnonor.clipreport.base.functions.LineInfo;
import com.welnonor.clipreport.base.functions.ReferenceField;
import com.welnonor.clipreport.base.functions.ReplaceTextInfo;
import com.welnonor.clipreport.base.functions.Summary;
import com.welnonor.clipreport.base.functions.TextInfo;
import com.welnonor.clipreport.base.functions.TextInfoEx;
import com.welnonor.clipreport.base.functions.WebLinkInfo;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.CellArcType;
import com.welnonor.clipreport.common.enums.CellContentType;
import com.welnonor.clipreport.common.enums.CheckType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.ShapeType;

/**
 * Nearly every member is a plain stored value with a getter and setter that do no validation. The
 * exceptions are the child objects, which are fixed at construction, plus link and getCellArcType,
 * which do real work.
 */
public class TableCellNormal extends TableCell
{
    protected String name = "";
    protected CellContentType cellContent = CellContentType.Text;

    /**
     * Both spans start at 1, so a new cell covers exactly one row and one column. getCellArcType
     * adds these spans to the cell's indexes to decide whether the cell reaches the table's last
     * row or column.
     */
    protected int rowSpan = 1;
    protected int colSpan = 1;

    protected BackStyleType backStyle = BackStyleType.Transparent;
    protected int backColor = 0xffffff;

    protected FillStyle fillStyle = FillStyle.None;
    protected int fillColor = 0x000000;

    /**
     * The value type starts as Text with an empty text. applyValueField stays null until link
     * fills it or setApplyValueField is called, so a caller that reads the field before linking
     * gets null.
     */
    protected ApplyValueType applyValueType = ApplyValueType.Text;
    protected String applyValueText = "";
    protected Field applyValueField = null;
    protected String outputFormat = "";

    protected boolean suppressIfDuplication = false;
    protected String suppressReplaceText = "";

    /**
     * These merge flags and splitCellCopyText are only stored here. Nothing in this class reads
     * them.
     */
    protected boolean cellMergeRowDataDuplication = false;
    protected boolean cellMergeColumnDataDuplication = false;
    protected boolean cellMergeNextDataIfSpace = false;
    protected boolean cellMergeColumnNextDataIfSpace = false;
    protected boolean cellMergeExceptSpaceData = false;
    protected boolean splitCellCopyText = false;

    protected boolean canGrow = false;
    protected boolean canShrink = false;
    protected boolean editable = false;

    /**
     * The check settings default to type V, color 0, size 0, unchecked, and rectangle shape. The
     * two Condition children created in the constructor sit beside these settings.
     */
    protected CheckType checkType = CheckType.V;
    protected int checkColor = 0;
    protected int checkSize = 0;
    protected boolean checkValueDefault = false;
    protected ShapeType checkShapeType = ShapeType.Rectangle;

    /**
     * These four flags have no initializer. The constructor sets all four to true, so every border
     * side starts visible.
     */
    protected boolean visibleLeftLine;
    protected boolean visibleRightLine;
    protected boolean visibleTopLine;
    protected boolean visibleBottomLine;

    protected String extendFormatOption = "";

    /*오브젝트 목록*/
    protected LineInfo lineInfoLeft = (LineInfo) createObject(ObjectID.OID_LineInfoLeft);
    /**
     * Field initializers run after TableCell's constructor returns and before this constructor's
     * body. So the six LineInfo objects, backImageInfo and gradientInfo exist before any statement
     * in the constructor runs.
     */
    protected LineInfo lineInfoRight = (LineInfo) createObject(ObjectID.OID_LineInfoRight);
    protected LineInfo lineInfoTop = (LineInfo) createObject(ObjectID.OID_LineInfoTop);
    protected LineInfo lineInfoBottom = (LineInfo) createObject(ObjectID.OID_LineInfoBottom);
    protected LineInfo lineInfoFDiagona = (LineInfo) createObject(ObjectID.OID_LineInfoFDiagona);
    protected LineInfo lineInfoBDiagona = (LineInfo) createObject(ObjectID.OID_LineInfoBDiagona);

    protected BackImageInfo backImageInfo = (BackImageInfo) createObject(ObjectID.OID_BackImageInfo);
    /**
     * Declared without an initializer and assigned in the constructor. These objects are null only
     * while the superclass constructor is still running.
     */
    protected TextInfo textInfo;
    protected TextInfoEx textInfoEx;
    protected Summary summary;
    protected Function function;
    protected Condition checkValueTrueCondition;
    protected Condition checkValueFalseCondition;
    protected WebLinkInfo linkInfo;
    protected RexObjectList<ConditionalStyle> conditionalStyleList;
    protected RexObjectList<ReplaceTextInfo> replaceTextInfoList;
    protected RexObjectList<ReferenceField> suppressReferenceFieldList;
    protected RexObjectList<ReferenceField> mergeReferenceFieldList;
    protected GradientInfo gradientInfo = (GradientInfo) createObject(ObjectID.OID_GradientInfo);
    protected Accessibility accessibility;

    /**
     * Private, and created once in the constructor. link reads reference entries from it, and
     * getRefInfomationStorage hands out this same instance, so entries put into it before link are
     * the ones link resolves.
     */
    private RefInfomationStorage refStorage;

    protected String exportOption;
    protected boolean useVerifyBarcode;
    protected String verifyBarcodeKey;

    /*점자 관련 변수*/
    protected int brailleType;
    protected String braillePreTitle;
    protected String brailleFooter;
    protected boolean brailleIsPageTitle;
    protected ApplyValueType brailleAlternativeValueType;
    protected String brailleAlternativeText;
    protected Field brailleAlternativeField;
    /**
     * Starts as null, while brailleUseCommand starts as true. A reader of the command must
     * therefore handle a null array even when commands are switched on.
     */
    protected byte[] brailleCommand;
    protected boolean brailleUseCommand;

    /*HTML 필드*/
    protected boolean htmlFieldValue;

    /**
     * The superclass is constructed first, then the field initializers run, then the remaining
     * children are created here. Each child gets its own ObjectID. The true and false check
     * conditions use two different IDs (OID_Condition and OID_Condition2), which keeps them
     * separate objects.
     */
    public TableCellNormal()
    {
        super();

        textInfo = (TextInfo) createObject(ObjectID.OID_TextInfo);
        textInfoEx = (TextInfoEx) createObject(ObjectID.OID_TextInfoEx);
        summary = (Summary) createObject(ObjectID.OID_Summary);
        function = (Function) createObject(ObjectID.OID_Function);
        linkInfo = (WebLinkInfo) createObject(ObjectID.OID_WebLinkInfo);
        replaceTextInfoList = (RexObjectList<ReplaceTextInfo>) createObject(ObjectID.OID_ReplaceTextInfoList);
        suppressReferenceFieldList = (RexObjectList<ReferenceField>) createObject(ObjectID.OID_SuppressReferenceFieldList);
        mergeReferenceFieldList = (RexObjectList<ReferenceField>) createObject(ObjectID.OID_MergeReferenceFieldList);
        checkValueTrueCondition = (Condition) createObject(ObjectID.OID_Condition);
        checkValueFalseCondition = (Condition) createObject(ObjectID.OID_Condition2);
        conditionalStyleList = (RexObjectList<ConditionalStyle>) createObject(ObjectID.OID_ConditionalStyleList);
        accessibility = (Accessibility) createObject(ObjectID.OID_Accessibility);
        // A fresh, empty reference storage per cell. References recorded for one cell are never
        // seen by another cell's link.
        refStorage = new RefInfomationStorage();
        this.visibleLeftLine = true;
        this.visibleRightLine = true;
        this.visibleTopLine = true;
        this.visibleBottomLine = true;

        this.exportOption = "";
        this.useVerifyBarcode = false;
        this.verifyBarcodeKey = "";
        this.brailleType = 0;

        this.braillePreTitle = "";
        this.brailleFooter = "";
        this.brailleIsPageTitle = false;
        this.brailleAlternativeValueType = ApplyValueType.Text;
        this.brailleAlternativeText = "";
        this.brailleAlternativeField = null;
        this.brailleCommand = null;
        this.brailleUseCommand = true;
        this.htmlFieldValue = false;
    }

    /**
     * Returns the constant type ID for a normal cell. This is separate from the per-child IDs that
     * the constructor passes to createObject.
     */
    @Override
    public int getObjectID()
    {
        return ObjectID.OID_TableCellNormal;
    }

    /**
     * The superclass link runs first, then the cell's own reference is resolved, then every child
     * is linked with the same linker. The children are the same instances created at construction,
     * because this class has no setters for them.
     */
    @Override
    public void link(RefObjectLinker linker)
    {
        super.link(linker);

        // Looks up entry 7880 in this cell's own storage and asks the linker for the object it
        // names. Whatever comes back replaces any value set earlier through setApplyValueField.
        // The cast requires that object to be a Field.
        applyValueField = (Field) linker.getRefObject(refStorage.getRefInfomation(7880));

        // The border, background, text, summary, function, link, list, condition and accessibility
        // children are linked in a fixed sequence. Each call only receives the linker, so each
        // child resolves its own references.
        lineInfoLeft.link(linker);
        lineInfoRight.link(linker);
        lineInfoTop.link(linker);
        lineInfoBottom.link(linker);
        lineInfoFDiagona.link(linker);
        lineInfoBDiagona.link(linker);

        backImageInfo.link(linker);
        gradientInfo.link(linker);

        textInfo.link(linker);
        textInfoEx.link(linker);
        summary.link(linker);
        function.link(linker);
        linkInfo.link(linker);

        replaceTextInfoList.link(linker);
        suppressReferenceFieldList.link(linker);
        mergeReferenceFieldList.link(linker);

        checkValueTrueCondition.link(linker);
        checkValueFalseCondition.link(linker);
        conditionalStyleList.link(linker);

        accessibility.link(linker);
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public CellContentType getCellContent()
    {
        return cellContent;
    }

    public void setCellContent(CellContentType cellContent)
    {
        this.cellContent = cellContent;
    }

    public int getRowSpan()
    {
        return rowSpan;
    }

    public void setRowSpan(int rowSpan)
    {
        this.rowSpan = rowSpan;
    }

    public int getColSpan()
    {
        return colSpan;
    }

    public void setColSpan(int colSpan)
    {
        this.colSpan = colSpan;
    }

    public BackStyleType getBackStyle()
    {
        return backStyle;
    }

    public void setBackStyle(BackStyleType backStyle)
    {
        this.backStyle = backStyle;
    }

    public int getBackColor()
    {
        return backColor;
    }

    public void setBackColor(int backColor)
    {
        this.backColor = backColor;
    }

    public FillStyle getFillStyle()
    {
        return fillStyle;
    }

    public void setFillStyle(FillStyle fillStyle)
    {
        this.fillStyle = fillStyle;
    }

    public int getFillColor()
    {
        return fillColor;
    }

    public void setFillColor(int fillColor)
    {
        this.fillColor = fillColor;
    }

    public ApplyValueType getApplyValueType()
    {
        return applyValueType;
    }

    /**
     * Stores the type that selects between applyValueText and applyValueField. The parameter name
     * differs from the field, but the value goes straight into applyValueType.
     */
    public void setApplyValueType(ApplyValueType applyFieldType)
    {
        this.applyValueType = applyFieldType;
    }

    public String getApplyValueText()
    {
        return applyValueText;
    }

    public void setApplyValueText(String applyValueText)
    {
        this.applyValueText = applyValueText;
    }


    /**
     * Returns null until link runs or a field is set directly.
     */
    public Field getApplyValueField()
    {
        return applyValueField;
    }

    /**
     * A value set here is overwritten on the next link call, which always reassigns this field
     * from entry 7880.
     */
    public void setApplyValueField(Field applyField)
    {
        this.applyValueField = applyField;
    }

    public String getOutputFormat()
    {
        return outputFormat;
    }

    public void setOutputFormat(String outputFormat)
    {
        this.outputFormat = outputFormat;
    }

    public boolean getSuppressIfDuplication()
    {
        return this.suppressIfDuplication;
    }

    public void setSuppressIfDuplication(boolean isSuppressIfDuplication)
    {
        this.suppressIfDuplication = isSuppressIfDuplication;
    }

    public String getSuppressReplaceText()
    {
        return suppressReplaceText;
    }

    public void setSuppressReplaceText(String suppressReplaceText)
    {
        this.suppressReplaceText = suppressReplaceText;
    }

    public boolean getCellMergeRowDataDuplication()
    {
        return this.cellMergeRowDataDuplication;
    }

    public void setCellMergeRowDataDuplication(boolean cellMergeDataDuplication)
    {
        this.cellMergeRowDataDuplication = cellMergeDataDuplication;
    }

    public boolean getCellMergeColumnDataDuplication()
    {
        return this.cellMergeColumnDataDuplication;
    }

    public void setCellMergeColumnDataDuplication(boolean cellMergeColumnDataDuplication)
    {
        this.cellMergeColumnDataDuplication = cellMergeColumnDataDuplication;
    }

    public boolean getCellMergeNextDataIfSpace()
    {
        return this.cellMergeNextDataIfSpace;
    }

    public void setCellMergeNextDataIfSpace(boolean cellMergeNextDataIfSpace)
    {
        this.cellMergeNextDataIfSpace = cellMergeNextDataIfSpace;
    }

    public boolean getCellMergeColumnNextDataIfSpace()
    {
        return this.cellMergeColumnNextDataIfSpace;
    }

    public void setCellMergeColumnNextDataIfSpace(boolean cellMergeColumnNextDataIfSpace)
    {
        this.cellMergeColumnNextDataIfSpace = cellMergeColumnNextDataIfSpace;
    }

    public boolean getCellMergeExceptSpaceData()
    {
        return this.cellMergeExceptSpaceData;
    }

    public void setCellMergeExceptSpaceData(boolean cellMergeExceptSpaceData)
    {
        this.cellMergeExceptSpaceData = cellMergeExceptSpaceData;
    }

    public boolean getSplitCellCopyText()
    {
        return splitCellCopyText;
    }

    public void setSplitCellCopyText(boolean copyText)
    {
        this.splitCellCopyText = copyText;
    }

    public boolean getCanGrow()
    {
        return this.canGrow;
    }

    public void setCanGrow(boolean isCanGrow)
    {
        this.canGrow = isCanGrow;
    }

    public boolean getCanShrink()
    {
        return this.canShrink;
    }

    public void setCanShrink(boolean isCanShrink)
    {
        this.canShrink = isCanShrink;
    }

    public boolean getEditable()
    {
        return editable;
    }

    public void setEditable(boolean editable)
    {
        this.editable = editable;
    }

    public CheckType getCheckType()
    {
        return checkType;
    }

    public void setCheckType(CheckType checkType)
    {
        this.checkType = checkType;
    }

    public int getCheckColor()
    {
        return checkColor;
    }

    public void setCheckColor(int checkColor)
    {
        this.checkColor = checkColor;
    }

    public int getCheckSize()
    {
        return checkSize;
    }

    public void setCheckSize(int checkSize)
    {
        this.checkSize = checkSize;
    }

    public boolean getCheckValueDefault()
    {
        return checkValueDefault;
    }

    public void setCheckValueDefault(boolean checkValueDefault)
    {
        this.checkValueDefault = checkValueDefault;
    }

    public ShapeType getCheckShapeType()
    {
        return checkShapeType;
    }

    public void setCheckShapeType(ShapeType checkShapeType)
    {
        this.checkShapeType = checkShapeType;
    }

    public boolean getVisibleLeftLine()
    {
        return visibleLeftLine;
    }

    public void setVisibleLeftLine(boolean visibleLeftLine)
    {
        this.visibleLeftLine = visibleLeftLine;
    }

    public boolean getVisibleRightLine()
    {
        return visibleRightLine;
    }

    public void setVisibleRightLine(boolean visibleRightLine)
    {
        this.visibleRightLine = visibleRightLine;
    }

    public boolean getVisibleTopLine()
    {
        return visibleTopLine;
    }

    public void setVisibleTopLine(boolean visibleTopLine)
    {
        this.visibleTopLine = visibleTopLine;
    }

    public boolean getVisibleBottomLine()
    {
        return visibleBottomLine;
    }

    public void setVisibleBottomLine(boolean visibleBottomLine)
    {
        this.visibleBottomLine = visibleBottomLine;
    }

    public String getExtendFormatOption()
    {
        return this.extendFormatOption;
    }

    public void setExtendFormatOption(String option)
    {
        this.extendFormatOption = option;
    }

    /**
     * Needs getTable() to return the owning table, because the row, column and corner-flag checks
     * all read from it. The result stays CellArcNormal unless the cell touches a table corner
     * whose rounding flag is on.
     */
    public CellArcType getCellArcType()
    {
        CellArcType ret = CellArcType.CellArcNormal;

        // The first-row branch is tested before the last-row branch. In a one-row table, a cell in
        // row 0 can therefore only get a top arc, never a bottom one.
        if (this.getRowIndex() == 0)
        {
            // The left corner is tested before the right. In a one-column table, a single cell
            // gets the left-top arc when roundLeftTop is on, and is checked for right-top only
            // when it is off.
            if (this.getColIndex() == 0 && this.getTable().getRoundLeftTop())
            {
                ret = CellArcType.CellArc270_0;
            } else if ((this.getColIndex() + this.getColSpan()) == this.getTable().getColumnCount() && this.getTable().getRoundRightTop())
            {
                ret = CellArcType.CellArc0_90;
            }
        } else if ((this.getRowIndex() + this.getRowSpan()) == this.getTable().getRowCount())
        {
            if (this.getColIndex() == 0 && this.getTable().getRoundLeftBottom())
            {
                ret = CellArcType.CellArc180_270;
            } else if ((this.getColIndex() + this.getColSpan()) == this.getTable().getColumnCount() && this.getTable().getRoundRightBottom())
            {
                ret = CellArcType.CellArc90_180;
            }
        }

        return ret;
    }

    /**
     * This and the following child getters return the live instances owned by the cell. Changing
     * what they return changes the cell itself, and the same objects are later linked by link.
     */
    public LineInfo getLineInfoLeft()
    {
        return lineInfoLeft;
    }

    public LineInfo getLineInfoRight()
    {
        return lineInfoRight;
    }

    public LineInfo getLineInfoTop()
    {
        return lineInfoTop;
    }

    public LineInfo getLineInfoBottom()
    {
        return lineInfoBottom;
    }

    public LineInfo getLineInfoFDiagona()
    {
        return lineInfoFDiagona;
    }

    public LineInfo getLineInfoBDiagona()
    {
        return lineInfoBDiagona;
    }

    public BackImageInfo getBackImageInfo()
    {
        return backImageInfo;
    }

    public TextInfo getTextInfo()
    {
        return textInfo;
    }

    public TextInfoEx getTextInfoEx()
    {
        return textInfoEx;
    }

    public Summary getSummary()
    {
        return summary;
    }

    public Function getFunction()
    {
        return function;
    }

    public Condition getCheckValueTrueCondition()
    {
        return checkValueTrueCondition;
    }

    public Condition getCheckValueFalseCondition()
    {
        return checkValueFalseCondition;
    }

    public WebLinkInfo getWebLinkInfo()
    {
        return linkInfo;
    }

    public RexObjectList<ConditionalStyle> getConditionalStyleList()
    {
        return conditionalStyleList;
    }

    public RexObjectList<ReplaceTextInfo> getReplaceTextInfoList()
    {
        return replaceTextInfoList;
    }

    public RexObjectList<ReferenceField> getSuppressReferenceFieldList()
    {
        return this.suppressReferenceFieldList;
    }

    public RexObjectList<ReferenceField> getMergeReferenceFieldList()
    {
        return this.mergeReferenceFieldList;
    }

    public GradientInfo getGradientInfo()
    {
        return gradientInfo;
    }

    public Accessibility getAccessibility()
    {
        return accessibility;
    }

    /**
     * Exposes the storage that link reads entry 7880 from. Filling it with entries after link has
     * run has no effect until link is called again.
     */
    public RefInfomationStorage getRefInfomationStorage()
    {
        return refStorage;
    }

    public String getExportOption()
    {
        return exportOption;
    }

    public void setExportOption(String exportOption)
    {
        this.exportOption = exportOption;
    }

    public boolean isUseVerifyBarcode()
    {
        return useVerifyBarcode;
    }

    public void setUseVerifyBarcode(boolean useVerifyBarcode)
    {
        this.useVerifyBarcode = useVerifyBarcode;
    }

    public String getVerifyBarcodeKey()
    {
        return verifyBarcodeKey;
    }

    public void setVerifyBarcodeKey(String verifyBarcodeKey)
    {
        this.verifyBarcodeKey = verifyBarcodeKey;
    }

    public int getBrailleType()
    {
        return brailleType;
    }

    /**
     * Stored as a plain int starting at 0, with no range check in this class.
     */
    public void setBrailleType(int brailleType)
    {
        this.brailleType = brailleType;
    }

    public String getBraillePreTitle()
    {
        return braillePreTitle;
    }

    public void setBraillePreTitle(String braillePreTitle)
    {
        this.braillePreTitle = braillePreTitle;
    }

    public String getBrailleFooter()
    {
        return brailleFooter;
    }

    public void setBrailleFooter(String brailleFooter)
    {
        this.brailleFooter = brailleFooter;
    }

    public ApplyValueType getBrailleAlternativeValueType()
    {
        return brailleAlternativeValueType;
    }

    public void setBrailleAlternativeValueType(ApplyValueType brailleAlternativeValueType)
    {
        this.brailleAlternativeValueType = brailleAlternativeValueType;
    }

    public String getBrailleAlternativeText()
    {
        return brailleAlternativeText;
    }

    public void setBrailleAlternativeText(String brailleAlternativeText)
    {
        this.brailleAlternativeText = brailleAlternativeText;
    }

    public Field getBrailleAlternativeField()
    {
        return brailleAlternativeField;
    }

    public void setBrailleAlternativeField(Field brailleAlternativeField)
    {
        this.brailleAlternativeField = brailleAlternativeField;
    }

    /**
     * Returns the stored array itself rather than a copy. Changes a caller makes to it are seen by
     * the cell, and the result can be null.
     */
    public byte[] getBrailleCommand()
    {
        return brailleCommand;
    }

    /**
     * Keeps the reference it is given, so a caller that later changes the passed array also
     * changes the cell's command.
     */
    public void setBrailleCommand(byte[] brailleCommand)
    {
        this.brailleCommand = brailleCommand;
    }

    public boolean isBrailleIsPageTitle()
    {
        return brailleIsPageTitle;
    }

    public void setBrailleIsPageTitle(boolean brailleIsPageTitle)
    {
        this.brailleIsPageTitle = brailleIsPageTitle;
    }

    public boolean isBrailleUseCommand()
    {
        return brailleUseCommand;
    }

    public void setBrailleUseCommand(boolean brailleUseCommand)
    {
        this.brailleUseCommand = brailleUseCommand;
    }

    public boolean isHtmlFieldValue()
    {
        return htmlFieldValue;
    }

    /**
     * Stored only. The flag starts false in the constructor and is not read anywhere in this
     * class.
     */
    public void setHtmlFieldValue(boolean htmlFieldValue)
    {
        this.htmlFieldValue = htmlFieldValue;
    }
}
