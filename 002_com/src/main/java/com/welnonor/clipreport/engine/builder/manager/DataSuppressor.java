package com.welnonor.clipreport.engine.builder.manager;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.util.ThrowableUtil;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.engine.builder.setter.DataSuppressText;
import com.welnonor.clipreport.engine.builder.setter.DataSuppressTextControl;
import com.welnonor.clipreport.engine.builder.text.TextBuilder;
import com.welnonor.clipreport.engine.data.recordset.Record;
import com.welnonor.clipreport.engine.form.control.text.FormDataSuppressCompareType;
import com.welnonor.clipreport.engine.form.control.text.FormText;

import java.util.ArrayList;

/**
 * Runs the two suppression passes over a DataSuppressTextManager. The first compares neighbouring
 * entries and the second writes display text and rebuilds labels and table cells.
 */
public class DataSuppressor {

    /**
     * 건너된 페이지 리스트에 대해 DataSuppressText 적용한다.
     *
     * @param dataSuppressTextManager DataSuppressTextManger 클래스
     * @param textBuilder             Text 빌더
     * @param logger                  Logger;
     */
    private static void setEchoPage(DataSuppressTextManager dataSuppressTextManager,TextBuilder textBuilder,Log logger) {
        // The compare pass must run before the display pass, because the display pass writes the
        // text the compare pass decided on. A failure partway leaves earlier controls already
        // changed.
        try {
            //Page 대한 DataSuppressText 적용
            setTotalDataSuppressTextPageBuild(dataSuppressTextManager);
            //SubSection 대한 DataSuppressText 적용
            setTotalDataSuppressControlText(dataSuppressTextManager,textBuilder);
        } catch (Exception e) {
            // Exceptions are swallowed. With a null logger a failure leaves no trace, and the
            // caller cannot tell that suppression was skipped.
            if (logger != null) {
                String message = "DataSuppressor error";
                message = ThrowableUtil.getAppendMessage(message, e);
                logger.warning(message, e);
            }
        }

    }

    /**
     * 이전 페이지에서 DataSuppress 실행
     *
     * @param dataSuppressTextManager DataSuppressTextManger 클래스
     * @param textBuilder             Text 빌더
     * @param logger                  Logger
     */
    public static void PreviousPageBuild(DataSuppressTextManager dataSuppressTextManager,TextBuilder textBuilder,Log logger) {
        // The manager is cleared after applying, so the next page starts with no controls. Each
        // control's saved last text or record lives on the control object itself.
        setEchoPage(dataSuppressTextManager,textBuilder,logger);

        //DataSuppress 적용한 TextControl List 클리어
        dataSuppressTextManager.clearSuppressTextControl();
    }


    /**
     * 리포트 끝에서 실행
     *
     * @param dataSuppressTextManager DataSuppressTextManger 클래스
     * @param textBuilder             Text 빌더
     * @param logger                  Logger
     */
    public static void endReportPageBuild(DataSuppressTextManager dataSuppressTextManager,TextBuilder textBuilder,Log logger) {
        // Unlike PreviousPageBuild, this leaves the control list intact.
        setEchoPage(dataSuppressTextManager,textBuilder,logger);
    }

    /**
     * DataSuppressText들끼리 데이터 비교해서 마지막이 아니라면 이전 DataSuppressText에 중복 숨김 데이터를 보이지 않게 한다.
     *
     * @param dataSuppressTextControl DataSuppressText 에 대한 정보를 가지고 있는 컨트롤
     */
    private static void setSuppressTextBuild(DataSuppressTextControl dataSuppressTextControl) {

        FormText formText = dataSuppressTextControl.getFormText();
        ArrayList<DataSuppressText> dataSuppressTextList = dataSuppressTextControl.getDataSuppressTextList();
        int count = dataSuppressTextControl.getDataSuppressTextListCount();
        // Starts at 1 so each entry is compared with the one before it. With 0 or 1 entries
        // nothing is compared, so the first entry of a page is never suppressed here.
        for (int i = 1; i < count; i++) {
            DataSuppressText beforeDataSuppressText = dataSuppressTextList.get(i - 1);
            DataSuppressText currentDataSuppressText = dataSuppressTextList.get(i);
            currentDataSuppressText.setSuppressTextBuild(beforeDataSuppressText, formText);
        }
    }


    /**
     * Page단위로 Text 숨김 중복데이터 지우기
     *
     * @param dataSuppressTextManager DataSuppressMananger클래스
     */
    private static void setTotalDataSuppressTextPageBuild(DataSuppressTextManager dataSuppressTextManager) {
        ArrayList<DataSuppressTextControl> dataSuppressTextControllList = dataSuppressTextManager.getSuppressTextControlList();
        for (DataSuppressTextControl dataSuppressTextControl : dataSuppressTextControllList) {
            setSuppressTextBuild(dataSuppressTextControl);
        }
    }


    /**
     * DataSuppressText에 대해서 마지막 데이터 텍스트가 아니라면 중복데이터 텍스트를 보이지 않도록 한다.
     *
     * @param dataSuppressTextControl
     */
    private static void setDataSuppressText(DataSuppressTextControl dataSuppressTextControl, TextBuilder textBuilder)
    {
        ArrayList<DataSuppressText> dataSuppressTextList = dataSuppressTextControl.getDataSuppressTextList();
        int count = dataSuppressTextControl.getDataSuppressTextListCount();
        // For an empty list this is -1 and the loop body never runs. With 3 entries, only index 2
        // saves its text or record.
        int LAST_INDEX = count -1;
        for (int i = 0; i < count; i++)
        {
            DataSuppressText dataSuppressText = dataSuppressTextList.get(i);

            //마지막 텍스트면 이전 페이지에 할 수 있도록 텍스트 저장함 처음 텍스트 입력시에는 지금 페이지에서 처리하기 때문에 필요가 없음
            if(i == LAST_INDEX) {

                FormText formText = dataSuppressTextControl.getFormText();
                //text비교 마지막 값 저장
                if (formText.getDataSuppressCompareType() == FormDataSuppressCompareType.Text) {
                    // This reads the entry's text before it is replaced with the display text two
                    // steps below, so the saved last text is the pre-display value.
                    String lastText = dataSuppressText.getText();
                    dataSuppressTextControl.setLastText(lastText);
                }
                //데이터 비교 마지막 DocumentRecord 저장
                else
                {
                    // A clone is saved instead of the entry's own record object.
                    Record lastRecord = (Record)dataSuppressText.getRecord().clone();
                    dataSuppressTextControl.setLastRecord(lastRecord);
                }

            }

            String displayText = dataSuppressText.getDisplayText();
            dataSuppressText.setText(displayText);

            // Only entries with a parent suppress control get their label or table cell rebuilt.
            // Other entries just have their text set.
            if (dataSuppressText.getParentSuppressTextControl() != null) {
                //Label 업데이트
                if (dataSuppressText.getTextInfo().getParent().getType() == DocumentControlType.Label) {
                    DocumentLabel label = (DocumentLabel) dataSuppressText.getTextInfo().getParent();
                    textBuilder.buildTextLabel(label);
                }
                //Table 업데이트
                else if (dataSuppressText.getTextInfo().getParent().getType() == DocumentControlType.TableCell) {
                    DocumentTableCellNormal tableCell = (DocumentTableCellNormal) dataSuppressText.getTextInfo().getParent();
                    textBuilder.buildTableText(tableCell);
                }
            }

        }
    }

    /**
     * DataSuppressText에 대해서 마지막 데이터 텍스트가 아니라면 중복데이터 텍스트를 보이지 않도록 한다.
     *
     * @param dataSuppressTextManager DataSuppressText 매니저
     * @param textBuilder Text 빌드 매니저
     */
    private static void setTotalDataSuppressControlText(DataSuppressTextManager dataSuppressTextManager, TextBuilder textBuilder)
    {
        ArrayList<DataSuppressTextControl> dataSuppressTextControllList = dataSuppressTextManager.getSuppressTextControlList();
        for (DataSuppressTextControl dataSuppressTextControl : dataSuppressTextControllList)
        {
            setDataSuppressText(dataSuppressTextControl,textBuilder);
        }
    }

}
