/*
 * Applies page-level conditional settings to document subsections and their controls while pages
 * are built. A static map holds one record row per subsection, registered through
 * addRecordNodeRow. Visibility checks and formula lookups read that row, so rows must be
 * registered before those calls, and reSetRecordNodeRow empties the map between runs.
 * runControlCondition walks every page's controls, recursing into subreport subsections. It
 * removes controls whose visibility condition fails and restyles the others through
 * runControlBackStyle. Each restyle reads the current style from the StyleManager, replaces single
 * attributes with values that ConditionalStyleRun evaluates from the PageCondition's numbered
 * entries, and asks the manager for the key of the combined style.
 */
package com.welnonor.clipreport.engine.builder.manager.pagecondition;

import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.DocumentLine;
import com.welnonor.clipreport.document.control.DocumentShape;
import com.welnonor.clipreport.document.control.report.DocumentReportControl;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.engine.builder.setter.ConditionalStyleRun;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.context.recordsetview.node.RecordNodeRow;
import com.welnonor.clipreport.engine.data.ConditionCheck;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldFormula;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyle;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormPropertySetting;
import com.welnonor.jsEngine.javascript.Script;

import java.util.HashMap;

/**
 * All members are static, so the subsection-to-row map below is shared by every caller and every
 * Context that uses this class.
 */
public class PageConditionRun {

    /**
     * Created lazily by addRecordNodeRow and emptied, not discarded, by reSetRecordNodeRow. Keyed
     * by subsection identity as HashMap defines it, through DocumentSubSection's equals and
     * hashCode.
     */
    private static HashMap<DocumentSubSection, RecordNodeRow> mapRecordNodeRow;

    /**
     * Keeps the first row registered for a subsection and ignores later ones. A second call for
     * the same subsection with a different row has no effect until reSetRecordNodeRow clears the
     * map.
     */
    public static void addRecordNodeRow(DocumentSubSection documentSubSection, RecordNodeRow recordNodeRow) {
        if (mapRecordNodeRow == null)
            mapRecordNodeRow = new HashMap<>();

        // A null lookup result is what allows the put, so a subsection that was stored with a null
        // row can later be overwritten by a real row.
        RecordNodeRow node = mapRecordNodeRow.get(documentSubSection);
        if (node == null) {
            mapRecordNodeRow.put(documentSubSection, recordNodeRow);
        }
    }

    /**
     * Clears the entries but keeps the map instance. Before the first addRecordNodeRow call there
     * is nothing to clear.
     */
    public static void reSetRecordNodeRow() {
        if (mapRecordNodeRow != null)
            mapRecordNodeRow.clear();
    }

    /**
     * Returns true without evaluating anything when the manager holds no subsection conditions.
     * Otherwise the subsection's own isVisible flag is the fallback passed to runVisibleCondition.
     * No control is passed, so no condition-visible flag is set anywhere.
     */
    public static boolean runSubSectionVisibleConditon(Context context, DocumentSubSection documentSubSection) {
        boolean result = true;
        if (context.getPageConditionManager().getSizeSubSectionMap() > 0) {
            PageCondition pageCondition = context.getPageConditionManager().find(documentSubSection);
            // The registered row may be absent, in which case runVisibleCondition falls back to
            // the current row of the current record set view.
            result = runVisibleCondition(context, null, documentSubSection.isVisible(), pageCondition,
                    mapRecordNodeRow.get(documentSubSection));
        }

        return result;
    }

    /**
     * Replaces the subsection's background key only when the manager holds subsection conditions
     * and one matches this subsection. In that case only BackStyle and BackColor can change. Fill
     * and gradient values are copied unchanged, unlike the control version below, which also
     * overrides fill style and fill color.
     */
    public static void runSubSectionBackStyle(Context context, StyleManager styleManager,
                                              DocumentSubSection documentSubSection) {
        if (context.getPageConditionManager().getSizeSubSectionMap() > 0) {
            // The current background style is resolved before the condition lookup, so the
            // subsection's existing key must resolve even when no condition applies.
            StyleBackground styleBackground = styleManager.forBackground().getStyle(documentSubSection.getBackgroundStyleKey());
            PageCondition pageCondition = context.getPageConditionManager().find(documentSubSection);
            if (pageCondition != null) {
                documentSubSection.setBackgroundStyleKey(styleManager.forBackground().getStyleKey(
                        getBackStyle(context, styleBackground, pageCondition), //BackStyle
                        getBackColor(context, styleBackground, pageCondition), // BackColor
                        styleBackground.getFillStyle(),
                        styleBackground.getFillColor(),
                        styleBackground.getGradientStyle(),
                        styleBackground.getGradientStartColor(),
                        styleBackground.getGradientEndColor()));
            }
        }
    }


    /**
     * Returns an empty string when the script contains no system.pagecount text in any letter
     * case. Otherwise it evaluates the formula once with the pagecount field reference swapped for
     * the pagenumber one and returns the evaluation result.
     */
    public static String runFormulaFieldControlbyPageNumberLastPage(Context context, int formulaFieldIndex ) {
        String result = "";
        FormFieldFormula formFieldFormula = context.getCurrentRecordSetView().getFormData()
                .getFormulaFieldList().get(formulaFieldIndex);
        String strScript = formFieldFormula.getScript();
        // The pagecount reference is matched without regard to case, and the original script is
        // put back on the shared formula after the run.
        String originalScript = strScript;

        if(strScript.toLowerCase().indexOf("system.pagecount") > -1){
            //변경후 저장
            strScript = strScript.replaceAll("(?i)rexpert.field\\(\"system.pagecount\"\\)", "rexpert.field(\"system.pagenumber\")");
            // The script is stored before compiling, so the compiled script sees the rewrite.
            // The original script is restored afterwards, so later calls still see the pagecount
            // reference.
            formFieldFormula.setScript(strScript);
            // The formula is fetched again from the list by the same index, so it is the object
            // that just received the rewritten script.
            Script script = context.getRecordSetViewManager().getFormulaCalculater().getCompileScript(context.getCurrentRecordSetView().getFormData()
                    .getFormulaFieldList().get(formulaFieldIndex));
            // The formula name is passed to the calculator along with the compiled script.
            result = context.getRecordSetViewManager().getFormulaCalculater().run(script, formFieldFormula.getName());
            formFieldFormula.setScript(originalScript);
        }

        return result;
    }

    /**
     * Requires that a row was registered for this subsection through addRecordNodeRow; the row and
     * its record number select the record the formula field is evaluated against. The calculator
     * comes from the context's record set view manager.
     */
    public static String getFormulaFieldValue(Context context, DocumentSubSection documentSubSection, int formulaFieldIndex ) {
        return context.getCurrentRecordSetView().getFormulaFieldValue(mapRecordNodeRow.get(documentSubSection),
                formulaFieldIndex, mapRecordNodeRow.get(documentSubSection).getRecordNumber(),
                context.getRecordSetViewManager(), false);
    }

    /**
     * Refreshes formula-driven text for labels, table cells and barcodes from the subsection's
     * registered row. Every other control type is left unchanged. A formula field index of -1
     * marks an element without a formula field.
     */
    public static void runFormulaFieldControlbyPageNumber(Context context, DocumentSubSection documentSubSection
    ,DocumentControl control) {

        if(control.getType() == DocumentControlType.Label){
            DocumentLabel label = (DocumentLabel)control;
            int formulaFieldIndex = label.getDetailTextInfo().getFormulaFieldIndex();
            if(formulaFieldIndex != -1){
                FormFieldFormula formFieldFormula = context.getCurrentRecordSetView().getFormData()
                        .getFormulaFieldList().get(formulaFieldIndex);
                formFieldFormula.getScript();
                // The value is evaluated against the row registered for this subsection, not the
                // view's current row.
                String strFieldform = getFormulaFieldValue(context, documentSubSection, formulaFieldIndex);
                // The label's text and original text both get the value. Then the label is rebuilt
                // so its built text reflects the new value.
                label.getDetailTextInfo().getOriginalTextInfo().setText(strFieldform);
                label.getDetailTextInfo().getOriginalTextInfo().setOriginalText(strFieldform);
                context.getTextBuilder().buildTextLabel(label);
            }

        }else if(control.getType() == DocumentControlType.Table){
            DocumentTable table = (DocumentTable)control;

            int rowCount = table.getRowCount();
            int columnCount = table.getColumnCount();

            for (int nRow = 0; nRow < rowCount; nRow++) {
                for (int nColumn = 0; nColumn < columnCount; nColumn++) {

                    // getTableCell casts every cell that is not a normal cell to the dummy type,
                    // so a table holding any other cell type fails here.
                    DocumentTableCellNormal cell = table.getTableCell(nRow, nColumn);
                    int formulaFieldIndex = cell.getDetailTextInfo().getFormulaFieldIndex();
                    if(formulaFieldIndex != -1){
                        // Cells get only the plain text set, and their original text is kept. Each
                        // cell with a formula field is rebuilt right after its text changes.
                        cell.getDetailTextInfo().getOriginalTextInfo().setText(getFormulaFieldValue(context, documentSubSection, formulaFieldIndex));
                        context.getTextBuilder().buildTableText(cell);

                    }
                }
            }
        }else if(control.getType() == DocumentControlType.Barcode){

            DocumentBarcode barCode = (DocumentBarcode)control;
            int formulaFieldIndex = barCode.getFormulaFieldIndex();
            if(formulaFieldIndex != -1){
                // Barcodes take the value as their text without any rebuild step here.
                barCode.setText(getFormulaFieldValue(context, documentSubSection, formulaFieldIndex));
            }
        }

    }

	/**
	 * Applies control visibility and styling conditions to every control on every page of the
	 * subsection. It recurses into subreport subsections first.
	 */
	public static void runControlCondition(Context context,
                                           StyleManager styleManager,
                                           DocumentSubSection documentSubSection) {
		// Page count and, per page, control count are read up front. The control count is then
		// adjusted by hand whenever a control is removed.
		int pageCount = documentSubSection.getPageCount();

        for (int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
            int controlCount = documentSubSection.getControlList(pageIndex).getControlCount();
            for (int controlIndex = 0; controlIndex < controlCount; controlIndex++) {

                DocumentControl control = documentSubSection.getControlList(pageIndex).getControl(controlIndex);

                // control이 SubReport일 경우 depth 처리 필요
                if(control.getType() == DocumentControlType.SubReport){
                    // Each nested subsection is processed completely before the subreport control
                    // itself is evaluated. Its controls look up rows in the map under the nested
                    // subsection, and an absent row falls back to the current row.
                    DocumentReportControl documentReportControl = (DocumentReportControl)control;

                    int count = documentReportControl.getSubSectionCount();
                    for (int depthIndex = 0; depthIndex < count; depthIndex++) {
                        // The same context and style manager are passed down, so nested restyling
                        // writes into the same style tables.
                        runControlCondition(context, styleManager, documentReportControl.getSubSection(depthIndex));
                    }
                }

                // Recursion into subreports happens regardless of this check. Visibility and
                // restyling run only when the manager holds control conditions.
                if (context.getPageConditionManager().getSizeControlMap() > 0) {

                    // Visible controls are restyled. Hidden ones are removed, so they are never
                    // styled.
                    if (runControlVisibleConditon(context, documentSubSection, control))
                        runControlBackStyle(context, styleManager, control);
                    else {
                        documentSubSection.getControlList(pageIndex).remove(control); // 조건노출 false 일때 처리
                        // After a removal, the following controls shift down by one index.
                        // Decrementing both counters makes the loop's increment land on the same
                        // index again. With controls [A, B, C] and B hidden at index 1, the count
                        // drops from 3 to 2 and the index goes from 1 to 0, then to 1, which now
                        // holds C.
                        controlCount--;
                        controlIndex--;
                    }
                }
            }
        }
    }


    /// true - 화면에 보여짐, false - 화면에 보여지지 않을.
    private static boolean runControlVisibleConditon(Context context, DocumentSubSection documentSubSection,
                                                     DocumentControl srcControl) {
        // The condition is looked up by the control. The row is looked up by the enclosing
        // subsection, not by the control.
        PageCondition pageCondition = context.getPageConditionManager().find(srcControl);
        return runVisibleCondition(context, srcControl, srcControl.isVisible(), pageCondition,
                mapRecordNodeRow.get(documentSubSection));
    }

    /**
     * Decides visibility from the PageCondition entry under key 4800, falling back to _Visible or
     * true. With no condition or no entry under that key, the result is true, whatever _Visible
     * holds. When srcControl is non-null, it may also set the control's condition-visible flag and
     * its page count condition type.
     */
    private static boolean runVisibleCondition(Context context, DocumentControl srcControl, boolean _Visible,
                                               PageCondition pageCondition, RecordNodeRow currentRow) {
        boolean bVisible;
        bVisible = true;
        if (pageCondition != null) {
            // The settings list of this entry drives the whole decision. The other entries of the
            // page map are handled by the style getters below.
            FormConditionalStyle fcs = pageCondition.getMapPage().get(4800);
            if (fcs != null) {

                String s = null;
                // Without a registered row, conditions are checked against the current row of the
                // current record set view.
                if (currentRow == null)
                    currentRow = context.getRecordSetViewManager().getCurrentRecordSetView().getCurrentRow();

                for (FormPropertySetting fps : fcs.getPropertySettingList()) {
                	
                    // Every setting's type is copied onto the control while the control reports a
                    // formula-field condition type. Each later setting overwrites the earlier one,
                    // so the last setting's type is what remains on the control.
                    int nPageCountConditionType = fps.getPageCountConditionType();

                    if (srcControl != null && srcControl.checkPageCountConditionTypeIsFormulaField()) {
                        srcControl.setPageCountConditionType(nPageCountConditionType);
                    }

                    // Settings whose type is 21 skip condition evaluation, after their type has
                    // already been copied above.
                    if (nPageCountConditionType != 21) {
                        // A matching setting sets s from its text value or from the named field's
                        // value. A later match overwrites an earlier one. A failing condition
                        // resets bVisible to _Visible but leaves s as it is.
                        if (ConditionCheck.compare(fps.getCondition(), currentRow, context.getRecordSetViewManager())) 
                        {
                            ApplyValueType avt = fps.getValueType();
                            if (avt == ApplyValueType.Text)
                                s = fps.getValueText();
                            else
                                s = context.getRecordSetViewManager().getFieldValue(fps.getValueField());
                        } 
                        else
                        	bVisible = _Visible;
                    }

                }

                // Any matched value decides the result on its own: "1" means visible, and anything
                // else, including "true" or "01", means hidden. For example, if setting A matches
                // with value "0" and setting B fails, s is "0", so the result is false even though
                // B's failure set bVisible to _Visible.
                if (s != null) {
                    if (s.equals("1"))
                        bVisible = true;
                    else
                        bVisible = false;
                    pageCondition.getMapPage().remove(fcs);

                    
                    // Only a visible result marks the control as condition-visible. A hidden
                    // result leaves the control's flag untouched.
                    if (bVisible)
                    {
                    	if (srcControl != null)
                    	{
                    		srcControl.setConditionVisible(true);
                    		
                    	}
                    }
                    
                    return bVisible;
                }
                else
                {
                	// Without any matched value, a control whose own visibility is off is marked
                	// as not condition-visible. The result is still true unless some setting's
                	// condition failed, in which case it is _Visible.
                	if (srcControl != null)
                	{
                		if( ! srcControl.isVisible())
                		{
                			srcControl.setConditionVisible(false);
                		}
                		
                	}
                }

            }
        }

        // This is reached when no setting matched or no condition applies. It holds true, or
        // _Visible when at least one evaluated condition failed.
        return bVisible;

    }

    /**
     * Rewrites the style keys of the control according to its type. Table cells get their own
     * conditions, so each cell is looked up separately. Types without a case here keep their keys.
     */
    public static void runControlBackStyle(Context context, StyleManager styleManager,
                                           DocumentControl documentControl) {
        switch (documentControl.getType()) {
            case Label: {
                // Labels update the outline, background, font and text-option keys in that order.
                DocumentLabel dl = (DocumentLabel) documentControl;
                dl.setOutterlineStyleKey(runControlLineStyle(
                        context,
                        styleManager,
                        dl.getOutterlineStyleKey(), dl
                ));

                dl.setBackgroundStyleKey(runControlBackStyle(
                        context,
                        styleManager,
                        dl.getBackgroundStyleKey(), dl
                ));

                dl.getTextInfo().setFontStyleKey(runFontStyle(
                        context,
                        styleManager,
                        dl.getTextInfo().getFontStyleKey(), dl
                ));

                dl.getTextInfo().setTextOptionStyleKey(runTextOption(
                        context,
                        styleManager,
                        dl.getTextInfo().getTextOptionStyleKey(), dl
                ));
                
            	// The label is rebuilt after all four keys are set, so the build sees the final
            	// font and text option.
            	context.getTextBuilder().buildTextLabel(dl);
            	
                
                break;
            }
            case Shape: {
                // Shapes take only outline and background conditions.
                DocumentShape ds = (DocumentShape) documentControl;
                ds.setOutterlineStyleKey(runControlLineStyle(
                        context,
                        styleManager,
                        ds.getOutterlineStyleKey(), ds
                ));

                ds.setBackgroundStyleKey(runControlBackStyle(
                        context,
                        styleManager,
                        ds.getBackgroundStyleKey(), ds
                ));
                break;
            }
            case Line: {
                DocumentLine dl = (DocumentLine) documentControl;
                // A line's stroke uses the same condition keys, 6200 to 6300, that other controls
                // use for their outline.
                dl.setLineStyleKey(runControlLineStyle(
                        context,
                        styleManager,
                        dl.getLineStyleKey(), dl
                ));
                break;
            }
            case Table: {
                DocumentTable dt = (DocumentTable) documentControl;
                // The table's outline is restyled once, using the table's own condition. After
                // that, each cell is restyled using the cell's condition.
                dt.setOutterlineStyleKey(runControlLineStyle(
                        context,
                        styleManager,
                        dt.getOutterlineStyleKey(), dt
                ));

                int rowCount = dt.getRowCount();
                int columnCount = dt.getColumnCount();
                for (int nRow = 0; nRow < rowCount; nRow++) {
                    for (int nColumn = 0; nColumn < columnCount; nColumn++) {
                        DocumentTableCellNormal documentTableCell = dt.getTableCell(nRow, nColumn);
                        {
                            // The cell's text override under key 7870 is applied before its
                            // styles, and it sets both text and original text.
                            PageCondition pageCondition = context.getPageConditionManager().find(documentTableCell);
                        	if (pageCondition != null) {
                        		FormConditionalStyle fcs = pageCondition.getMapPage().get(7870);
        						if(fcs != null)
        						{
        							// A null result from ConditionalStyleRun means no override, so
        							// the cell keeps its text.
        							String s = ConditionalStyleRun.run(fcs, context.getRecordSetViewManager());
        							if (s != null) {
        								documentTableCell.getTextInfo().setText(s);
        								documentTableCell.getTextInfo().setOriginalText(s);
        								pageCondition.getMapPage().remove(fcs);
        							}
        						}
                        	}						
                    	}



                        documentTableCell.setBackgroundStyleKey(runControlBackStyle(
                                context,
                                styleManager,
                                documentTableCell.getBackgroundStyleKey(), documentTableCell
                        ));

                        // Borders are updated in place on the cell instead of through a returned
                        // key, because a cell has six line keys.
                        runTableCellLineStyle(context, styleManager, documentTableCell);

                        documentTableCell.getTextInfo().setFontStyleKey(runFontStyle(
                                context,
                                styleManager,
                                documentTableCell.getTextInfo().getFontStyleKey(), documentTableCell
                        ));

                        documentTableCell.getTextInfo().setTextOptionStyleKey(runTextOption(
                                context,
                                styleManager,
                                documentTableCell.getTextInfo().getTextOptionStyleKey(),documentTableCell
                        ));
                        // The cell is rebuilt after its text and all style keys are final.
                        context.getTextBuilder().buildTextTableCell(documentTableCell);
                    }
                }
                break;
            }
            case Barcode: {
                // Barcodes take outline and background conditions.
                DocumentBarcode db = (DocumentBarcode) documentControl;
                db.setOutterlineStyleKey(runControlLineStyle(
                        context,
                        styleManager,
                        db.getOutterlineStyleKey(), db
                ));

                db.setBackgroundStyleKey(runControlBackStyle(
                        context,
                        styleManager,
                        db.getBackgroundStyleKey(), db
                ));
                break;
            }
            case Checkbox: {
                // Checkboxes take only an outline condition.
                DocumentCheckbox db = (DocumentCheckbox) documentControl;
                db.setOutterlineStyleKey(runControlLineStyle(
                        context,
                        styleManager,
                        db.getOutterlineStyleKey(), db
                ));

                break;
            }
            default:
                break;
        }

    }

    /**
     * Returns the key unchanged when the control has no condition. Otherwise it returns the
     * manager's key for a style with BackStyle, BackColor, FillStyle and FillColor possibly
     * overridden and the gradient settings copied.
     */
    private static int runControlBackStyle(Context context, StyleManager styleManager,
                                           int backgroundStyleKey, DocumentControlBase control) {
        // The style is resolved before the condition check, so backgroundStyleKey must resolve
        // even for controls without conditions.
        StyleBackground backgroundStyle = styleManager.forBackground().getStyle(backgroundStyleKey);
        int nRet = backgroundStyleKey;
        
        PageCondition pageCondition = context.getPageConditionManager().find(control);
        if (pageCondition != null) {
            nRet = styleManager.forBackground().getStyleKey(
                    getBackStyle(context, backgroundStyle, pageCondition), //BackStyle
                    getBackColor(context, backgroundStyle, pageCondition), // BackColor
                    getFillStyle(context, backgroundStyle, pageCondition),
                    getFillColor(context, backgroundStyle, pageCondition),
                    backgroundStyle.getGradientStyle(),
                    backgroundStyle.getGradientStartColor(),
                    backgroundStyle.getGradientEndColor());
        }

        return nRet;
    }

    /**
     * Returns the key unchanged without a condition. Otherwise the line style, width and color are
     * read from entries 6200, 6250 and 6300, with the current style's values as fallback.
     */
    private static int runControlLineStyle(Context context, StyleManager styleManager,
                                           int outterlineStyleKey, DocumentControlBase control) {
        int nRet = outterlineStyleKey;
        PageCondition pageCondition = context.getPageConditionManager().find(control);
        if (pageCondition != null) {
            // The style is looked up only when a condition exists, so an unresolvable key is never
            // read for controls without conditions.
            StyleLine style = styleManager.forLine().getStyle(outterlineStyleKey);
            nRet = styleManager.forLine().getStyleKey(
                    getLineStyle(context, style, pageCondition, 6200),
                    getLineWidth(context, style, pageCondition, 6250),
                    getLineColor(context, style, pageCondition, 6300));
        }

        return nRet;
    }

    /**
     * Each of the six borders uses its own three keys for style, width and color. Left uses 14050
     * to 14150, top 14200 to 14300, right 14350 to 14450, bottom 14500 to 14600, front diagonal
     * 12700 to 12800 and back diagonal 12850 to 12950.
     */
    private static void runTableCellLineStyle(Context context, StyleManager styleManager,
                                              DocumentTableCellNormal cell) {
        PageCondition pageCondition = context.getPageConditionManager().find(cell);
        if (pageCondition != null) {
            StyleLine style;
            int nRet;

            // The same pattern repeats for each border. The current key is resolved to a style,
            // the three overridden values are combined, and the resulting key is written back
            // before the next border.
            nRet = cell.getLeftLineStyleKey();
            style = styleManager.forLine().getStyle(nRet);
            nRet = styleManager.forLine().getStyleKey(
                    getLineStyle(context, style, pageCondition, 14050),
                    getLineWidth(context, style, pageCondition, 14100),
                    getLineColor(context, style, pageCondition, 14150));
            cell.setLeftLineStyleKey(nRet);

            nRet = cell.getRightLineStyleKey();
            style = styleManager.forLine().getStyle(nRet);
            nRet = styleManager.forLine().getStyleKey(
                    getLineStyle(context, style, pageCondition, 14350),
                    getLineWidth(context, style, pageCondition, 14400),
                    getLineColor(context, style, pageCondition, 14450));
            cell.setRightLineStyleKey(nRet);

            nRet = cell.getTopLineStyleKey();
            style = styleManager.forLine().getStyle(nRet);
            nRet = styleManager.forLine().getStyleKey(
                    getLineStyle(context, style, pageCondition, 14200),
                    getLineWidth(context, style, pageCondition, 14250),
                    getLineColor(context, style, pageCondition, 14300));
            cell.setTopLineStyleKey(nRet);

            nRet = cell.getBottomLineStyleKey();
            style = styleManager.forLine().getStyle(nRet);
            nRet = styleManager.forLine().getStyleKey(
                    getLineStyle(context, style, pageCondition, 14500),
                    getLineWidth(context, style, pageCondition, 14550),
                    getLineColor(context, style, pageCondition, 14600));
            cell.setBottomLineStyleKey(nRet);

            nRet = cell.getFrontDiagonalLineStyleKey();
            style = styleManager.forLine().getStyle(nRet);
            nRet = styleManager.forLine().getStyleKey(
                    getLineStyle(context, style, pageCondition, 12700),
                    getLineWidth(context, style, pageCondition, 12750),
                    getLineColor(context, style, pageCondition, 12800));
            cell.setFrontDiagonalLineStyleKey(nRet);

            nRet = cell.getBackDiagonalLineStyleKey();
            style = styleManager.forLine().getStyle(nRet);
            nRet = styleManager.forLine().getStyleKey(
                    getLineStyle(context, style, pageCondition, 12850),
                    getLineWidth(context, style, pageCondition, 12900),
                    getLineColor(context, style, pageCondition, 12950));
            cell.setBackDiagonalLineStyleKey(nRet);
        }
    }

    /**
     * Entry 5000 maps "0" to Normal and any other non-null value to Transparent. For example, "1"
     * or "2" both give Transparent. Without an entry or a value, the current back style is kept.
     */
    private static BackStyleType getBackStyle(Context context, StyleBackground backgroundStyle, PageCondition pageCondition) {
        BackStyleType ret;
        ret = backgroundStyle.getBackStyle();

        FormConditionalStyle fcs = pageCondition.getMapPage().get(5000);
        if (fcs != null) {
            String s = ConditionalStyleRun.run(fcs, context.getRecordSetViewManager());
            if (s != null) {
                if (s.compareToIgnoreCase("0") == 0)
                    ret = BackStyleType.Normal;
                else
                    ret = BackStyleType.Transparent;
                pageCondition.getMapPage().remove(fcs);

            }
        }

        return ret;
    }

    /**
     * Entry 5050 is parsed as a decimal int. A value such as "ff" or "0xFF" throws
     * NumberFormatException, which propagates to the caller.
     */
    private static int getBackColor(Context context, StyleBackground backgroundStyle, PageCondition pageCondition) {
        int ret = backgroundStyle.getBackColor();
        FormConditionalStyle fcs = pageCondition.getMapPage().get(5050);
        if (fcs != null) {
            String s = ConditionalStyleRun.run(fcs, context.getRecordSetViewManager());
            if (s != null) {
                ret = Integer.parseInt(s);
                pageCondition.getMapPage().remove(fcs);
            }
        }

        return ret;
    }

    /**
     * Entry 5100 is parsed as a short and converted through FillStyle.valueOf(short). A value
     * outside -32768 to 32767, or a non-numeric value, throws NumberFormatException.
     */
    private static FillStyle getFillStyle(Context context, StyleBackground backgroundStyle, PageCondition pageCondition) {
        FillStyle ret;
        ret = backgroundStyle.getFillStyle();

        FormConditionalStyle fcs = pageCondition.getMapPage().get(5100);
        if (fcs != null) {
            String s = ConditionalStyleRun.run(fcs, context.getRecordSetViewManager());
            if (s != null) {
            	ret = FillStyle.valueOf(Short.parseShort(s));
                pageCondition.getMapPage().remove(fcs);

            }
        }

        return ret;
    }

    /**
     * Entry 5150 overrides the fill color with a decimal int, parsed in the same way as the back
     * color.
     */
    private static int getFillColor(Context context, StyleBackground backgroundStyle, PageCondition pageCondition) {
        int ret = backgroundStyle.getFillColor();

        FormConditionalStyle fcs = pageCondition.getMapPage().get(5150);
        if (fcs != null) {
            String s = ConditionalStyleRun.run(fcs, context.getRecordSetViewManager());
            if (s != null) {
                ret = Integer.parseInt(s);
                pageCondition.getMapPage().remove(fcs);
            }
        }

        return ret;
    }

    /**
     * PID selects which entry of the page map is read, so the same method serves the outline, the
     * line stroke and each cell border. The value is parsed as a short for LineStyle.valueOf.
     */
    private static LineStyle getLineStyle(Context context, StyleLine lineStyle, PageCondition pageCondition, int PID) {
        LineStyle ret;
        ret = lineStyle.getStyle();

        FormConditionalStyle fcs = pageCondition.getMapPage().get(PID);
        if (fcs != null) {
            String s = ConditionalStyleRun.run(fcs, context.getRecordSetViewManager());
            if (s != null) {
            	ret = LineStyle.valueOf(Short.parseShort(s));
                pageCondition.getMapPage().remove(fcs);
            }
        }

        return ret;
    }

    /**
     * The width override is parsed as a short and converted through LineWidth.valueOf, with the
     * caller choosing the entry through PID.
     */
    private static LineWidth getLineWidth(Context context, StyleLine lineStyle, PageCondition pageCondition, int PID) {
        LineWidth ret;
        ret = lineStyle.getWidth();

        FormConditionalStyle fcs = pageCondition.getMapPage().get(PID);
        if (fcs != null) {
            String s = ConditionalStyleRun.run(fcs, context.getRecordSetViewManager());
            if (s != null) {
            	ret = LineWidth.valueOf(Short.parseShort(s));
                pageCondition.getMapPage().remove(fcs);
            }
        }

        return ret;
    }

    /**
     * The color override is a decimal int read from the entry PID. Parsing failures propagate.
     */
    private static int getLineColor(Context context, StyleLine lineStyle, PageCondition pageCondition, int PID) {
        int ret = lineStyle.getColor();

        FormConditionalStyle fcs = pageCondition.getMapPage().get(PID);
        if (fcs != null) {
            String s = ConditionalStyleRun.run(fcs, context.getRecordSetViewManager());
            if (s != null) {
                ret = Integer.parseInt(s);
                pageCondition.getMapPage().remove(fcs);
            }
        }

        return ret;
    }


    /**
     * Without a condition, the key is returned as given. Otherwise name, size, bold, italic,
     * underline, strike and color may be overridden from entries 7300 to 7600. The underline and
     * strike line details and the manager's config are copied from the current font.
     */
    public static int runFontStyle(Context context, StyleManager styleManager,
                                   int fontStyleKey, DocumentControlBase control) {
        // The font is resolved before the condition lookup, so fontStyleKey must resolve for every
        // control passed in.
        StyleFont styleFont = styleManager.forFont().getStyle(fontStyleKey);
        int nResult = fontStyleKey;
        PageCondition pageCondition = context.getPageConditionManager().find(control);
        if (pageCondition != null) {
            nResult = styleManager.forFont().getStyleKey(
                    getFontName(context, styleFont, pageCondition),
                    getFontSize(context, styleFont, pageCondition),
                    getFontBold(context, styleFont, pageCondition),
                    getFontItalic(context, styleFont, pageCondition),
                    getFontUnderline(context, styleFont, pageCondition),
                    getFontStrike(context, styleFont, pageCondition),
                    getFontColor(context, styleFont, pageCondition),
                    styleFont.getUnderLineStyle(),
                    styleFont.getUnderLineColor(),
                    styleFont.getUnderLineWidth(),
                    styleFont.isAutoUnderLineWidth(),
                    styleFont.getStrikeLineStyle(),
                    styleFont.getStrikeLineColor(),
                    styleFont.getStrikeLineWidth(),
                    styleFont.isAutoStrikeLineWidth(),
                    styleManager.getConfig());
        }

        return nResult;
    }

    /**
     * Any non-null value from entry 7300 becomes the font name as is, including an empty string.
     */
    private static String getFontName(Context context, StyleFont styleFont, PageCondition pageCondition) {
        String ret = styleFont.getName();

        FormConditionalStyle fcs = pageCondition.getMapPage().get(7300);
        if (fcs != null) {
            String s = ConditionalStyleRun.run(fcs, context.getRecordSetViewManager());
            if (s != null) {
                ret = s;
                pageCondition.getMapPage().remove(fcs);
            }
        }

        return ret;
    }


    /**
     * Entry 7350 is parsed as a short. For example, "12" gives 12, and "12.5" throws
     * NumberFormatException.
     */
    private static short getFontSize(Context context, StyleFont styleFont, PageCondition pageCondition) {
        short ret;
        ret = styleFont.getSize();

        FormConditionalStyle fcs = pageCondition.getMapPage().get(7350);
        if (fcs != null) {
            String s = ConditionalStyleRun.run(fcs, context.getRecordSetViewManager());
            if (s != null) {
                ret = Short.parseShort(s);
                pageCondition.getMapPage().remove(fcs);
            }
        }

        return ret;

    }

    /**
     * Entry 7400 turns bold on only for the exact string "1". For example, "true" or " 1" turns it
     * off.
     */
    private static boolean getFontBold(Context context, StyleFont styleFont, PageCondition pageCondition) {
        boolean ret;
        ret = styleFont.getBold();

        FormConditionalStyle fcs = pageCondition.getMapPage().get(7400);
        if (fcs != null) {
            String s = ConditionalStyleRun.run(fcs, context.getRecordSetViewManager());
            if (s != null) {
                if (s.equals("1"))
                    ret = true;
                else
                    ret = false;
                pageCondition.getMapPage().remove(fcs);
            }
        }

        return ret;

    }

    /**
     * Italic reads entry 7450 with the same rule: "1" is on, and any other non-null value is off.
     */
    private static boolean getFontItalic(Context context, StyleFont styleFont, PageCondition pageCondition) {
        boolean ret;
        ret = styleFont.getItalic();

        FormConditionalStyle fcs = pageCondition.getMapPage().get(7450);
        if (fcs != null) {
            String s = ConditionalStyleRun.run(fcs, context.getRecordSetViewManager());
            if (s != null) {
                if (s.equals("1"))
                    ret = true;
                else
                    ret = false;
            }
        }

        return ret;

    }

    /**
     * Underline reads entry 7500. "1" is on, and any other non-null value is off.
     */
    private static boolean getFontUnderline(Context context, StyleFont styleFont, PageCondition pageCondition) {
        boolean ret;
        ret = styleFont.getUnderline();

        FormConditionalStyle fcs = pageCondition.getMapPage().get(7500);
        if (fcs != null) {
            String s = ConditionalStyleRun.run(fcs, context.getRecordSetViewManager());
            if (s != null) {
                if (s.equals("1"))
                    ret = true;
                else
                    ret = false;
            }
        }

        return ret;

    }

    /**
     * Strike reads entry 7550. "1" is on, and any other non-null value is off.
     */
    private static boolean getFontStrike(Context context, StyleFont styleFont, PageCondition pageCondition) {
        boolean ret;
        ret = styleFont.getStrike();

        FormConditionalStyle fcs = pageCondition.getMapPage().get(7550);
        if (fcs != null) {
            String s = ConditionalStyleRun.run(fcs, context.getRecordSetViewManager());
            if (s != null) {
                if (s.equals("1"))
                    ret = true;
                else
                    ret = false;
            }
        }

        return ret;

    }


    /**
     * The color override from entry 7600 is parsed as a decimal int.
     */
    private static int getFontColor(Context context, StyleFont styleFont, PageCondition pageCondition) {
        int ret;
        ret = styleFont.getColor();

        FormConditionalStyle fcs = pageCondition.getMapPage().get(7600);
        if (fcs != null) {
            String s = ConditionalStyleRun.run(fcs, context.getRecordSetViewManager());
            if (s != null) {
                ret = Integer.parseInt(s);
            }
        }

        return ret;
    }


    /**
     * Without a condition, the key is returned as given. Otherwise horizontal alignment, vertical
     * alignment and output format may be overridden, and wrapping, spacing, char set and auto font
     * size are copied.
     */
    public static int runTextOption(Context context, StyleManager styleManager,
                                    int textOptionStyleKey, DocumentControlBase control) {
        int nResult = textOptionStyleKey;

        PageCondition pageCondition = context.getPageConditionManager().find(control);
        if (pageCondition != null) {
            // Unlike the font and background methods, the current text option is resolved only
            // when a condition exists.
            StyleTextOption styleTextOption = styleManager.forTextOption().getStyle(textOptionStyleKey);

            HorizontalAlignmentMethod horizontalAlignmentMethod = getTextOptionHorizontalAlignment(context, styleTextOption, pageCondition);
            VerticalAlignmentMethod verticalAlignmentMethod = getTextOptionVerticalAlignment(context, styleTextOption, pageCondition);
            String outputFormat = getTextOptionOutputFormat(context, styleTextOption, pageCondition);

            nResult = styleManager.forTextOption().getStyleKey(
                    horizontalAlignmentMethod,
                    verticalAlignmentMethod,
                    styleTextOption.getWordWrap(),
                    styleTextOption.getWordBreaking(),
                    styleTextOption.getWordSpace(),
                    styleTextOption.getLineSpace(),
                    styleTextOption.getCharSet(),
                    outputFormat,
                    styleTextOption.getAutoFontSize()
            );

        }

        return nResult;
    }

    /**
     * Entry 7050 is parsed as a short and converted through HorizontalAlignmentMethod.valueOf.
     * Without a value, the current alignment is kept.
     */
    private static HorizontalAlignmentMethod getTextOptionHorizontalAlignment(Context context, StyleTextOption styleTextOption, PageCondition pageCondition) {
        HorizontalAlignmentMethod ha = styleTextOption.getHorizontalAlignment();
        FormConditionalStyle fcs = pageCondition.getMapPage().get(7050);
        if (fcs != null) {
            String s = ConditionalStyleRun.run(fcs, context.getRecordSetViewManager());
            if (s != null) {
            	ha = HorizontalAlignmentMethod.valueOf(Short.parseShort(s));
            }
        }

        return ha;
    }

    /**
     * Entry 7100 overrides vertical alignment through VerticalAlignmentMethod.valueOf after
     * parsing as a short.
     */
    private static VerticalAlignmentMethod getTextOptionVerticalAlignment(Context context, StyleTextOption styleTextOption, PageCondition pageCondition) {
        VerticalAlignmentMethod va = styleTextOption.getVerticalAlignment();

        FormConditionalStyle fcs = pageCondition.getMapPage().get(7100);
        if (fcs != null) {
            String s = ConditionalStyleRun.run(fcs, context.getRecordSetViewManager());
            if (s != null) {
            	va = VerticalAlignmentMethod.valueOf(Short.parseShort(s));
            }
        }

        return va;
    }

    /**
     * Any non-null value from entry 8050 replaces the output format verbatim, with no parsing.
     * This method is public and needs a non-null PageCondition.
     */
    public static String getTextOptionOutputFormat(Context context, StyleTextOption styleTextOption, PageCondition pageCondition) {
        String result = styleTextOption.getOutputFormat();
        FormConditionalStyle fcs = pageCondition.getMapPage().get(8050);
        if (fcs != null) {
            String s = ConditionalStyleRun.run(fcs, context.getRecordSetViewManager());
            if (s != null) {
                result = s;
            }
        }

        return result;
    }


}
