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

/**
 * Turns numeric object IDs into empty RexObject instances of the matching type. Each ID appears in
 * exactly one case, since Java rejects duplicate case labels, so a new ID must be one not already
 * listed.
 */
public class ControlObjectFactory implements IObjectFactory {

    /**
     * Every call builds a fresh object and nothing is cached. Any int is accepted and no exception
     * is thrown, so the only failure signal is a null return.
     */
    @Override
    public RexObject create(int objectID) {
        RexObject obj = null;
        // maps a serialized object ID to a new instance; unknown IDs yield null
        switch (objectID) {
            case 4300:
            case 4400:
            case 4732:
            case 4994:
            case 4997:
            case 5550:
            case 5650:
            case 5750:
            case 5950:
            case 6350:
            case 6450:
            case 6530:
            case 6600:
            {
                // One list class serves all of these IDs, so the ID is passed to its constructor.
                // Moving an ID out of this group changes the type it is read back as.
                obj = new RexObjectList<>(objectID);
                break;
            }
            case 4600:
            {
                obj = new ControlLabel();
                break;
            }
            case 4760:
            case 4770:
            case 4780:
            case 4785:
            case 4786:
            {
                // Five IDs share ControlExpand, and objectID is the only thing here that tells
                // them apart. Keep it passed through when adding another ID to this group.
                obj = new ControlExpand(objectID);
                break;
            }
            case 4850:
            {
                obj = new ControlTable();
                break;
            }
            case 4450:
            {
                obj = new ControlLine();
                break;
            }
            case 4500:
            {
                obj = new ControlShape();
                break;
            }
            case 4800:
            {
                obj = new ControlBarcode();
                break;
            }
            case 4550:
            {
                obj = new ControlCheckbox();
                break;
            }
            case 4650:
            {
                obj = new ControlSubreport();
                break;
            }
            case 4350:
            {
                obj = new ControlListForEachSeparatedPage();
                break;
            }
            case 4970:
            {
                obj = new ControlFlash();
                break;
            }
            case 4790:
            {
                obj = new ControlHTML();
                break;
            }
            // From here on the cases drop the braces. Each case still ends with its own break, so
            // none falls through into the next.
            case 4710:
                obj = new ControlCheck();
                break;
            case 4910:
                obj = new ControlClipChart();
                break;
            case 4980:
                obj = new ControlClipBarcode();
                break;
            case 4985:
            case 4989:
                // Both 4985 and 4989 build ControlClipSign with their own ID. Only 4990 maps to
                // the e-form ControlSign, so the similar names do not share an ID.
                obj = new ControlClipSign(objectID);
                break;
            case 4950:
                obj = new ControlCrosstab();
                break;
            case 5900:
                obj = new ChartObjectManager();
                break;
            case 6400:
                obj = new ChartSeriesInfo();
                break;
            case 6500:
                obj = new ChartSeriesValue();
                break;
            case 6520:
                obj = new ChartSeriesValueItem();
                break;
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
            case 5600:
                obj = new TableRow();
                break;
            case 5700:
                obj = new TableColumn();
                break;
            case 5800:
                obj = new TableCellNormal();
                break;
            case 5850:
                obj = new TableCellDumy();
                break;
            case 4789:
                obj = new ControlVerifyBarcode();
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
            case 4990:
                obj = new ControlSign();
                break;
            case 4725:
                obj = new ControlCalendar();
                break;
            case 4730:
                obj = new ControlCombo();
                break;
            case 4740:
                obj = new ControlButton();
                break;
            case 4742:
                obj = new ControlInputPlayer();
                break;
            case 4733:
                obj = new ValueItem();
                break;
            // 웹 e-form
            case 4991:
                obj = new ControlEFormCamera();
                break;
            case 4992:
                obj = new ControlEFormInputLabel();
                break;
            case 4995:
                obj = new ControlEFormCheck();
                break;
            case 4993:
                obj = new ControlEFormCheckGroup();
                break;
            case 4998:
                obj = new ControlEFormRadio();
                break;
            case 4996:
                obj = new ControlEFormRadioGroup();
                break;
            // Callers must check for null, because IDs outside the listed set produce no object
            // rather than an error.
            default:
                obj = null;
                break;
        }
        return obj;
    }
}
