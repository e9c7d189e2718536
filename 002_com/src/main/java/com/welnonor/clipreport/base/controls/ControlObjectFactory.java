/*
 * Builds an empty object for a numeric object ID: create switches on the ID and returns a new
 * control, table part, chart data object or typed object list, or null when the ID is not handled.
 * List IDs build a RexObjectList that is given the ID itself. A few classes serve several IDs and
 * receive the ID in their constructor. For ControlLabel the case value matches what its
 * getObjectID returns, so create(label.getObjectID()) yields a new ControlLabel.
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
import com.welnonor.clipreport.base.controls.input.ValueItem;

public class ControlObjectFactory implements IObjectFactory {
	@Override
	public RexObject create(int objectID) {
		RexObject obj = null;
		switch(objectID)
		{
			//control ------------------------------------------------------------------
			case 4300:
				// The type argument on these lists is erased at runtime, so lists for different
				// IDs differ only by the ID they hold, not by any element-type check.
				obj = new RexObjectList<Control>(objectID);
				break;
			case 4350:
				obj = new ControlListForEachSeparatedPage();
				break;
			// Builds the same list type as 4300; only the stored ID tells the two apart.
			case 4400:
				obj = new RexObjectList<Control>(objectID);
				break;
			case 4450:
				obj = new ControlLine();
				break;
			case 4500:
				obj = new ControlShape();
				break;
			case 4600:
				obj = new ControlLabel();
				break;
			case 4650:
				obj = new ControlSubreport();
				break;

			case 4710:
				obj = new ControlCheck();
				break;
			case 4730:
				obj = new ControlCombo();
				break;
			case 4732:
				obj = new RexObjectList<ValueItem>(objectID);
				break;
			case 4733:
				obj = new ValueItem();
				break;
			case 4740:
				obj = new ControlButton();
				break;
			case 4725:
				obj = new ControlCalendar();
				break;
			// These five IDs all build ControlExpand, and objectID is passed in so the constructor
			// receives which of the five it was created for.
			case 4760:
			case 4770:
			case 4780:
			case 4785:
			case 4786:
				obj = new ControlExpand(objectID);
				break;
			case 4789:
				obj = new ControlVerifyBarcode();
				break;
			case 4790:
				obj = new ControlHTML();
				break;
			// Cases are matched by value, so their order in the switch has no effect; 4550 and
			// 4725 sit outside ascending order and still match normally.
			case 4550: 
				obj = new ControlCheckbox();
				break;
			case 4800:
				obj = new ControlBarcode();
				break;

			case 4850:
				obj = new ControlTable();
				break;
			case 4910:
				obj = new ControlClipChart();
				break;
			// CrossTab
			case 4950:
				obj = new ControlCrosstab();
				break;
			case 4970:
				obj = new ControlFlash();
				break;
			case 4980:
				obj = new ControlClipBarcode();
				break;
				
			// 4985 and 4989 both build ControlClipSign with the ID passed in, the same scheme as
			// ControlExpand, while 4990 builds the separate ControlSign.
			case 4985:
				obj = new ControlClipSign(objectID);
				break;
			case 4986:
				obj = new ControlInputBox();
				break;
			case 4987:
				obj = new ControlInputCheck();
				break;
			case 4988:
				obj = new ControlInputImage();
				break;
			case 4989:
				obj = new ControlClipSign(objectID);
				break;
			case 4990:
				obj = new ControlSign();
				break;				
			case 4991:
				obj = new ControlEFormCamera();
				break;
			case 4992:
				obj = new ControlEFormInputLabel();
				break;
			case 4993:
				obj = new ControlEFormCheckGroup();
				break;
			case 4994:
				obj = new RexObjectList<ControlEFormCheck>(objectID);
				break;
			case 4995:
				obj = new ControlEFormCheck();
				break;
				
			case 4996:
				obj = new ControlEFormRadioGroup();
				break;
			case 4997:
				obj = new RexObjectList<ControlEFormRadio>(objectID);
				break;
				
			case 4998:
				obj = new ControlEFormRadio();
				break;
				//control 끝 ------------------------------------------------------------------
				
				
				//Table -----------------------------------------------------------------------
			case 5550:
				obj = new RexObjectList<TableRow>(objectID);
				break;
			case 5600:
				obj = new TableRow();
				break;
			case 5650:
				obj = new RexObjectList<TableColumn>(objectID);
				break;
			case 5700:
				obj = new TableColumn();
				break;
			// The diamond has no element type to infer from the RexObject target, so the list's
			// type argument is left at its bound.
			case 5750:
				obj = new RexObjectList<>(objectID);
				break;
			case 5800:
				obj = new TableCellNormal();
				break;
			case 5850:
				obj = new TableCellDumy();
				break;
				//Table 끝 -------------------------------------------------------------------
			case 6550:
				obj = new ChartXAxisInfo();
				break;
			case 6650:
				obj = new ChartXAxisValue();
				break;
			case 6700:
				obj = new ChartXAxisIndex();
				break;
			case 6750:
				obj = new ChartXAxisGrouping();
				break;
			case 6350:
				obj = new RexObjectList<>(objectID);
				break;
			case 6400:
				obj = new ChartSeriesInfo();
				break;
			case 6450:
				obj = new RexObjectList<>(objectID);
				break;
			case 6500:
				obj = new ChartSeriesValue();
				break;
			case 6520:
				obj = new ChartSeriesValueItem();
				break;
			case 6530:
				obj = new RexObjectList<>(objectID);
				break;
			case 6600:
				obj = new RexObjectList<>(objectID);
				break;
			case 5900:
				obj = new ChartObjectManager();
				break;
			case 5950:
				obj = new RexObjectList<>(objectID);
				break;
			// Any ID not listed above falls through to null rather than throwing. obj already
			// starts as null, so this branch only makes that case explicit.
			default:
				obj = null;
				break;
		}
		
		return obj;
	}

}
