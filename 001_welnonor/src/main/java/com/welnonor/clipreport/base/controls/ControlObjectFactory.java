/*
 * Turns an integer object ID from ObjectID into a fresh RexObject for the report's controls, table
 * parts, chart data parts, input controls and web e-form controls, as the implementation of
 * IObjectFactory. Its single method, create, is a stateless switch, so any number of calls in any
 * order return independent new objects. Thirteen list IDs share one generic list class, and a few
 * control classes serve several IDs by receiving the ID itself. Any ID not named in the switch
 * gives null, so callers must check the result before using it.
 */
package com.welnonor.clipreport.base.controls;

import com.welnonor.clipreport.base.IObjectFactory;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.controls.Tables.TableCellDumy;
import com.welnonor.clipreport.base.controls.Tables.TableCellNormal;
import com.welnonor.clipreport.base.controls.Tables.TableColumn;
import com.welnonor.clipreport.base.controls.Tables.TableRow;
import com.welnonor.clipreport.base.controls.charts.data.ChartObjectManager;
import com.welnonor.clipreport.base.controls.charts.data.ChartSeriesInfo;
import com.welnonor.clipreport.base.controls.charts.data.ChartSeriesValue;
import com.welnonor.clipreport.base.controls.charts.data.ChartSeriesValueItem;
import com.welnonor.clipreport.base.controls.charts.data.ChartXAxisGrouping;
import com.welnonor.clipreport.base.controls.charts.data.ChartXAxisIndex;
import com.welnonor.clipreport.base.controls.charts.data.ChartXAxisInfo;
import com.welnonor.clipreport.base.controls.charts.data.ChartXAxisValue;
import com.welnonor.clipreport.base.controls.eform.ControlEFormCamera;
import com.welnonor.clipreport.base.controls.eform.ControlEFormCheck;
import com.welnonor.clipreport.base.controls.eform.ControlEFormCheckGroup;
import com.welnonor.clipreport.base.controls.eform.ControlEFormInputLabel;
import com.welnonor.clipreport.base.controls.eform.ControlEFormRadio;
import com.welnonor.clipreport.base.controls.eform.ControlEFormRadioGroup;
import com.welnonor.clipreport.base.controls.eform.ControlSign;
import com.welnonor.clipreport.base.controls.input.ControlButton;
import com.welnonor.clipreport.base.controls.input.ControlCalendar;
import com.welnonor.clipreport.base.controls.input.ControlCombo;
import com.welnonor.clipreport.base.controls.input.ControlInputBox;
import com.welnonor.clipreport.base.controls.input.ControlInputCheck;
import com.welnonor.clipreport.base.controls.input.ControlInputImage;
import com.welnonor.clipreport.base.controls.input.ControlInputPlayer;
import com.welnonor.clipreport.base.controls.input.ValueItem;
import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * Holds no fields, so one instance can be shared and reused without affecting what later calls
 * return.
 */
public class ControlObjectFactory implements IObjectFactory {

    /**
     * Gets its result by matching objectID against the case labels and calling exactly one
     * constructor; Java requires the labels to be distinct constants, so no ID can reach two
     * branches.
     */
    @Override
    public RexObject create(int objectID) {
        // Starts as null, and the default branch sets null again, so the value returned is null
        // exactly when no case label equals objectID.
        RexObject obj = null;
        // maps a serialized object ID to a new instance; unknown IDs yield null
        switch (objectID) {
            // These thirteen list IDs fall through to one shared branch, so each of them yields a
            // RexObjectList; for example OID_TableRowList and OID_TableCellList both produce that
            // class, told apart only by the objectID handed to its constructor.
            case ObjectID.OID_ControlListForEachSeparatedPageList:
            case ObjectID.OID_ControlList:
            case ObjectID.OID_ValueItemList:
            case ObjectID.OID_ControlEFormCheckList:
            case ObjectID.OID_ControlEFormRadioList:
            case ObjectID.OID_TableRowList:
            case ObjectID.OID_TableColumnList:
            case ObjectID.OID_TableCellList:
            case ObjectID.OID_GroupChartList:
            case ObjectID.OID_ChartSeriesInfoList:
            case ObjectID.OID_ChartSeriesValueList:
            case ObjectID.OID_ChartSeriesValueItemList:
            case ObjectID.OID_ChartXAxisValueList:
            {
                // The ID is passed through rather than fixed, because this single constructor call
                // stands in for every list kind above.
                obj = new RexObjectList<>(objectID);
                break;
            }
            case ObjectID.OID_ControlLabel:
            {
                obj = new ControlLabel();
                break;
            }
            // Five different IDs share ControlExpand, which receives objectID so each instance
            // keeps which of the five it was created for; adding another ID here needs only a new
            // case label.
            case ObjectID.OID_ControlCopyProtecter:
            case ObjectID.OID_Control2DBarcode:
            case ObjectID.OID_ControlExtBarcode:
            case ObjectID.OID_ControlVoiceEye:
            case ObjectID.OID_ControlMarkAnyVoiceEye:
            {
                // Unlike most controls in this switch, this constructor takes the ID, because the
                // class alone does not say which of the five kinds it is.
                obj = new ControlExpand(objectID);
                break;
            }
            case ObjectID.OID_ControlTable:
            {
                obj = new ControlTable();
                break;
            }
            case ObjectID.OID_ControlLine:
            {
                obj = new ControlLine();
                break;
            }
            case ObjectID.OID_ControlShape:
            {
                obj = new ControlShape();
                break;
            }
            case ObjectID.OID_ControlBarcode:
            {
                obj = new ControlBarcode();
                break;
            }
            case ObjectID.OID_ControlCheckbox:
            {
                obj = new ControlCheckbox();
                break;
            }
            case ObjectID.OID_ControlSubreport:
            {
                obj = new ControlSubreport();
                break;
            }
            case ObjectID.OID_ControlListForEachSeparatedPage:
            {
                obj = new ControlListForEachSeparatedPage();
                break;
            }
            case ObjectID.OID_ControlFlash:
            {
                obj = new ControlFlash();
                break;
            }
            case ObjectID.OID_ControlHTML:
            {
                obj = new ControlHTML();
                break;
            }
            // From here on the cases drop the braces used above; since no branch declares a local
            // variable, the braces make no difference to behaviour.
            case ObjectID.OID_ControlCheck:
                obj = new ControlCheck();
                break;
            case ObjectID.OID_ControlClipChart:
                obj = new ControlClipChart();
                break;
            case ObjectID.OID_ControlClipBarcode:
                obj = new ControlClipBarcode();
                break;
            // Both sign IDs map to the same class, and the ID is forwarded so the two kinds can
            // still be distinguished after creation.
            case ObjectID.OID_ControlClipSign:
            case ObjectID.OID_ControlClipSign2:
                obj = new ControlClipSign(objectID);
                break;
            case ObjectID.OID_ControlCrosstab:
                obj = new ControlCrosstab();
                break;
            // These eight cases build the chart data objects, from the manager down to single
            // series values and x-axis entries; their list forms are created by the shared list
            // branch near the top.
            case ObjectID.OID_ChartObjectManager:
                obj = new ChartObjectManager();
                break;
            case ObjectID.OID_ChartSeriesInfo:
                obj = new ChartSeriesInfo();
                break;
            case ObjectID.OID_ChartSeriesValue:
                obj = new ChartSeriesValue();
                break;
            case ObjectID.OID_ChartSeriesValueItem:
                obj = new ChartSeriesValueItem();
                break;
            case ObjectID.OID_ChartXAxisInfo:
                obj = new ChartXAxisInfo();
                break;
            case ObjectID.OID_ChartXAxisValue:
                obj = new ChartXAxisValue();
                break;
            case ObjectID.OID_ChartXAxisIndex:
                obj = new ChartXAxisIndex();
                break;
            case ObjectID.OID_ChartXAxisGrouping:
                obj = new ChartXAxisGrouping();
                break;
            // Rows, columns and the two cell kinds of a table are made one at a time here, while
            // their list containers come from the list branch.
            case ObjectID.OID_TableRow:
                obj = new TableRow();
                break;
            case ObjectID.OID_TableColumn:
                obj = new TableColumn();
                break;
            case ObjectID.OID_TableCellNormal:
                obj = new TableCellNormal();
                break;
            case ObjectID.OID_TableCellDumy:
                obj = new TableCellDumy();
                break;
            case ObjectID.OID_ControlVerifyBarcode:
                obj = new ControlVerifyBarcode();
                break;
            // The input controls each map one ID to one class with a no-argument constructor.
            case ObjectID.OID_ControlInputBox:
                obj = new ControlInputBox();
                break;
            case ObjectID.OID_ControlInputCheck:
                obj = new ControlInputCheck();
                break;
            case ObjectID.OID_ControlInputImage:
                obj = new ControlInputImage();
                break;
            case ObjectID.OID_ControlSign:
                obj = new ControlSign();
                break;
            case ObjectID.OID_ControlCalendar:
                obj = new ControlCalendar();
                break;
            case ObjectID.OID_ControlCombo:
                obj = new ControlCombo();
                break;
            case ObjectID.OID_ControlButton:
                obj = new ControlButton();
                break;
            case ObjectID.OID_ControlInputPlayer:
                obj = new ControlInputPlayer();
                break;
            // ValueItem entries are created singly here, and OID_ValueItemList yields their
            // container through the list branch.
            case ObjectID.OID_ValueItem:
                obj = new ValueItem();
                break;
            // 웹 e-form
            case ObjectID.OID_ControlEFormCamera:
                // Each web e-form ID, like the check and radio IDs below it, maps to its own
                // class, and the check and radio lists are again made by the shared list branch.
                obj = new ControlEFormCamera();
                break;
            case ObjectID.OID_ControlEFormInputLabel:
                obj = new ControlEFormInputLabel();
                break;
            case ObjectID.OID_ControlEFormCheck:
                obj = new ControlEFormCheck();
                break;
            case ObjectID.OID_ControlEFormCheckGroup:
                obj = new ControlEFormCheckGroup();
                break;
            case ObjectID.OID_ControlEFormRadio:
                obj = new ControlEFormRadio();
                break;
            case ObjectID.OID_ControlEFormRadioGroup:
                obj = new ControlEFormRadioGroup();
                break;
            // Reached for any ID without a case, including valid ObjectID constants that this
            // factory does not handle.
            default:
                obj = null;
                break;
        }
        // Returns a newly constructed object on every matched call, never a cached one, or null as
        // described above.
        return obj;
    }
}
