/*
 * Splits one sub-section at a vertical position into the original part, which keeps what lies
 * above, and a new sub-section that holds what lies below. The main splitSubSection makes two
 * passes over each page's control list, from last to first. The first pass moves whole crossing
 * controls and cuts shapes. The second pass moves controls under the adjusted line and cuts
 * labels, lines, tables, crosstabs and appending report controls through the helpers below. Both
 * passes build an offset (minSplit, then minSplit2) that raises the effective cut line. The moved
 * controls are then shifted up so the split section starts at zero, and the instances of moved
 * input controls are collected into the caller's list.
 */
package com.welnonor.clipreport.engine.builder.manager;

import com.welnonor.clipreport.common.enums.TableKeepTogetherType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentButton;
import com.welnonor.clipreport.document.control.DocumentCalendar;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentImageInfo;
import com.welnonor.clipreport.document.control.DocumentInput;
import com.welnonor.clipreport.document.control.DocumentInputCheckbox;
import com.welnonor.clipreport.document.control.DocumentInputImage;
import com.welnonor.clipreport.document.control.DocumentInputSelectBox;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.DocumentLine;
import com.welnonor.clipreport.document.control.DocumentShape;
import com.welnonor.clipreport.document.control.DocumentSign;
import com.welnonor.clipreport.document.control.DocumentVideo;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.control.report.DocumentReportControl;
import com.welnonor.clipreport.document.control.report.DocumentReportControlSubSection;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.instance.DocumentInstance;
import com.welnonor.clipreport.document.text.TextCharacter;
import com.welnonor.clipreport.document.text.TextCharacterBatch;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.document.text.TextLine;
import com.welnonor.clipreport.engine.builder.manager.split.CrosstabSpliter;
import com.welnonor.clipreport.engine.builder.manager.split.ReportControlSpliter;
import com.welnonor.clipreport.engine.builder.manager.split.TableSpliter;
import com.welnonor.clipreport.engine.builder.text.TextBuilder;

import java.util.ArrayList;

/**
 * SubSection 분리 관련 컨트롤 처리
 *
 */
public class SubSectionSplitControls {

    /**
     * Report sub-section variant: builds a new DocumentReportControlSubSection from the source and
     * delegates. The cast holds because the three-argument version returns the very section it is
     * given.
     */
    public static DocumentReportControlSubSection splitSubSection(DocumentReportControlSubSection subSection, boolean isSplited, int splitHeight, TextBuilder textBuilder, ArrayList<DocumentInstance> newInstanceList) {
        DocumentReportControlSubSection splitSubSection = new DocumentReportControlSubSection(subSection);
        return (DocumentReportControlSubSection)splitSubSection(subSection, splitSubSection, isSplited, splitHeight, textBuilder, newInstanceList);
    }
    /**
     * Plain sub-section variant: builds a new DocumentSubSection from the source and delegates
     * with it as the target.
     */
    public static DocumentSubSection splitSubSection(DocumentSubSection subSection, boolean isSplited, int splitHeight, TextBuilder textBuilder, ArrayList<DocumentInstance> newInstanceList) {
        DocumentSubSection splitSubSection = new DocumentSubSection(subSection);
        return splitSubSection(subSection, splitSubSection, isSplited, splitHeight, textBuilder, newInstanceList);
    }

    /**
     * splitHeight 기준으로 SubSection 의 Control 을 분리하여 splitSubSection 으로 이동
     */
    public static DocumentSubSection splitSubSection(DocumentSubSection subSection, DocumentSubSection splitSubSection, boolean isSplited, int splitHeight, TextBuilder textBuilder, ArrayList<DocumentInstance> newInstanceList) {
        // How far above splitHeight the effective cut moves. moveControl raises it to splitHeight
        // minus the top of each control moved whole, e.g. 50 for a control at top 450 when
        // splitHeight is 500, so the cut becomes 450.
        int minSplit = 0;

        // The first pass adds one control list to the split section per source page, so the second
        // pass can fetch the matching list by the same page index.
        int pageCount = subSection.getPageCount();

        // Control 위치를 상하로 시프트
        DocumentControlList shiftTopBottomControlList = new DocumentControlList();

        // Control 위치를 하단으로 시프트
        DocumentControlList shiftBottomControlList = new DocumentControlList();

        // 표 분리된 Table List
        DocumentControlList splitTableList = new DocumentControlList();

        // Control 위치를 Top/Bottom
        for(int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
            DocumentControlList controlList = subSection.getControlList(pageIndex);
            DocumentControlList splitControlList = splitSubSection.addControlList();
            int controlCount = controlList.getControlCount();
            // Walking backwards lets controlList.remove drop items without shifting the indexes
            // still to visit. Pairing this with addFirstControl keeps moved controls in their
            // source order.
            for(int controlIndex = controlCount-1; controlIndex >= 0; controlIndex--) {
                DocumentControl control = controlList.getControl(controlIndex);
                // Controls wholly at or below the line are not moved here. The second pass moves
                // them, because its threshold splitHeight - minSplit is never above splitHeight
                // (minSplit is never negative). Only their instances are recorded now, once.
                if(control.getRect().getTop() >= splitHeight) {

                    addControlInstance(control, newInstanceList);

                } else if(control.getRect().top <= splitHeight && control.getRect().bottom > splitHeight) {
                    // Only controls that cross splitHeight reach here. Types not listed in the
                    // switch fall into default and are moved whole.
                    switch(control.getType()) {
                        case SubReport:
                            DocumentReportControl reportControl = (DocumentReportControl)control;

                            // Report Control 어펜드타입은 두번째 단계에서 split 처리를 한다.
                            if(reportControl.getGrowMethod() != 1) {

                                // A non-appending report control already at top 0 stays in place,
                                // since moving it down would free no room. One at any other top
                                // moves whole and may raise minSplit.
                                if(control.getRect().getTop() != 0) {
                                    minSplit = moveControl(control, minSplit, splitHeight);
                                    controlList.remove(control);
                                    control.setParentSubSection(splitSubSection);
                                    splitControlList.addFirstControl(control);

                                    shiftTopBottomControlList.addControl(control);
                                }
                            }
                            break;

                        case Label:
                        case Table:
                        case Crosstab:
                        case Line:

                            // Label, Table, Crosstab 은 두번째 단계에서 분리

                            break;


                        // Shapes are cut in two. The original keeps the part above splitHeight and
                        // a copy starting at 0 goes to the split section. Only the copy's bottom is
                        // reduced later, not its top. Lines are cut the same way in the second pass.

                        case Shape:
                            // Cut at splitHeight itself, not the adjusted line. The copy goes only
                            // to the bottom-shift list, so it keeps top 0 while its bottom is
                            // later reduced by the same amount as the other moved controls.
                            DocumentControl splitShapeControl = splitShapeControl((DocumentShape)control, splitHeight);
                            splitShapeControl.setParentSubSection(splitSubSection);
                            splitControlList.addFirstControl(splitShapeControl);
                            shiftBottomControlList.addControl(splitShapeControl);
                            break;

                        default:		// 위치만 이동
                            // Whole move: the control leaves the source list, joins the split
                            // section, and is later shifted up. Its instance is recorded because
                            // the first branch did not record it.
                            minSplit = moveControl(control, minSplit, splitHeight);
                            controlList.remove(control);
                            control.setParentSubSection(splitSubSection);
                            splitControlList.addFirstControl(control);

                            shiftTopBottomControlList.addControl(control);

                            //Instance 내 Control 정보 변경
                            addControlInstance(control, newInstanceList);
                    } // End Switch - control.getType()
                }
            }
        }

        // 분리 영역에 포함된 상태 점검
        int minSplit2 = 0;
        // Second pass with threshold splitHeight - minSplit. The crosstab fallback below can still
        // raise minSplit inside this loop, so controls visited later are tested against a lower
        // threshold.
        for(int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
            DocumentControlList controlList = subSection.getControlList(pageIndex);
            DocumentControlList splitControlList = splitSubSection.getControlList(pageIndex);
            int controlCount = controlList.getControlCount();
            for(int controlIndex = controlCount-1; controlIndex >= 0; controlIndex--) {
                DocumentControl control = controlList.getControl(controlIndex);
                // Catches every remaining control at or below the threshold, including the ones
                // the first pass skipped because they lay wholly under splitHeight.
                if(control.getRect().getTop() >= splitHeight-minSplit) {

                    controlList.remove(control);
                    control.setParentSubSection(splitSubSection);
                    splitControlList.addFirstControl(control);

                    shiftTopBottomControlList.addControl(control);
                    // Instances of controls above splitHeight were not recorded in the first pass.
                    if(control.getRect().getTop() < splitHeight) {
                        addControlInstance(control, newInstanceList);
                    }
                } else if(control.getRect().top <= splitHeight-minSplit && control.getRect().bottom > splitHeight-minSplit) {
                    // Controls crossing the adjusted threshold are cut here. Shapes and
                    // non-appending report controls were already handled in the first pass, so
                    // they have no case.
                    switch(control.getType()) {
                        case Label:
                            DocumentLabel label = (DocumentLabel)control;

                            // The source label keeps the part above the cut, and this new label
                            // receives the text lines below it. The returned gap says how far
                            // above the threshold the new label had to start.
                            DocumentLabel splitLabel = new DocumentLabel();
                            // Label에 속한 Text를 분리 처리
                            int gap = splitLabelControl(label, splitLabel, isSplited, splitHeight-minSplit);

                            splitLabel.setParentSubSection(splitSubSection);
                            splitControlList.addFirstControl(splitLabel);

                            shiftTopBottomControlList.addControl(splitLabel);
                            splitTableList.addControl(splitLabel);

                            // minSplit2 collects the largest gap of this pass. It is added to
                            // minSplit only after the loop, so it does not change the threshold
                            // used for later controls.
                            if(gap > minSplit2) {
                                minSplit2 = gap;
                            }
                            break;

                        case Line:
                            // Lines are cut at the adjusted threshold, unlike shapes. The copy,
                            // like shape copies, only has its bottom shifted later.
                            DocumentControl splitLineControl = splitLineControl((DocumentLine)control, splitHeight-minSplit);
                            splitLineControl.setParentSubSection(splitSubSection);
                            splitControlList.addFirstControl(splitLineControl);
                            shiftBottomControlList.addControl(splitLineControl);
                            break;

                        case Table:
                            // gap was declared in the Label case and is shared by the whole
                            // switch, so each case resets it before use.
                            gap = 0;

                            DocumentTable table = (DocumentTable)control;
                            // Cells without built text lines are laid out first, so TableSpliter
                            // can measure them.
                            updateText(table, textBuilder);
                            DocumentTable splitTable = null;

                            TableKeepTogetherType tableKeepType = table.getTableKeepTogether();

                            // With row keep-together, a table whose first row crosses the cut
                            // cannot keep any row above it. Such a table is either moved whole or
                            // cut inside that row.
                            if(table.getTableKeepTogether() == TableKeepTogetherType.Row) {
                                if(isSpliteTargetFirstCell(table, splitHeight-minSplit)) {
                                    // Move the whole table when it does not start at the section
                                    // top and this section was not itself produced by a split.
                                    // Otherwise moving frees no room, and the table is cut with
                                    // keep-together None.
                                    if(control.getRect().top != 0 && !isSplited) {
                                        controlList.remove(control);
                                        splitTable = table;
                                        // The gap is the distance from the table's top to the
                                        // threshold. For example, threshold 450 and table top 420
                                        // give 30, so the split section starts 30 higher and the
                                        // table lands at its top.
                                        gap = splitHeight - minSplit - splitTable.getRect().getTop();
                                    } else {
                                        splitTable = TableSpliter.split(textBuilder, table, splitHeight-minSplit, TableKeepTogetherType.None, false);
                                        if(splitTable != null) {
                                            gap = splitHeight - minSplit - splitTable.getRect().getTop();
                                        }
                                    }
                                } else {
                                    // First row fits above the cut, so the table's own
                                    // keep-together rule decides where TableSpliter breaks it.
                                    splitTable = TableSpliter.split(textBuilder, table, splitHeight-minSplit, tableKeepType, false);
                                    if(splitTable != null) {
                                        gap = splitHeight - minSplit - splitTable.getRect().getTop();
                                    }
                                }
                            } else {
                                splitTable = TableSpliter.split(textBuilder, table, splitHeight-minSplit, tableKeepType, false);
                                if(splitTable != null) {
                                    gap = splitHeight - minSplit - splitTable.getRect().getTop();
                                }
                            }

                            // A null result means the splitter produced nothing to move. The table
                            // stays whole in the source section and minSplit2 is unchanged.
                            if(splitTable != null) {

                                // Table 줄 사용시 테이블 셀의 layout 값을 조절
                                if(table.isTableUseSplitLine() && splitTable != table) {
                                    // Only when the table was really cut in two: the source's last
                                    // row gets the split-line style as its bottom border, and the
                                    // new table's first row gets it as its top border, in every
                                    // column.
                                    int styleKey = table.getLineSplitStyleKey();
                                    int columnCount = table.getColumnCount();

                                    for(int index = 0; index < columnCount; index++) {
                                        // 처음 분리된 테이블에는 마지막 cell의 아래쪽 줄이 선택되면됨
                                        DocumentControlBase cell = table.getTableRow(table.getRowCount() - 1).getTableCell(index);
                                        // Only normal table cells accept border style keys; other
                                        // cell types in that row are skipped.
                                        if(cell.getType() == DocumentControlType.TableCell) {
                                            DocumentTableCellNormal normalCell = (DocumentTableCellNormal) cell;
                                            normalCell.setBottomLineStyleKey(styleKey);
                                        }

                                        // 두번재 분리된 테이블에는 첫번째 cell의 위쪽 줄이 선택
                                        cell = splitTable.getTableRow(0).getTableCell(index);
                                        if(cell.getType() == DocumentControlType.TableCell) {
                                            DocumentTableCellNormal normalCell = (DocumentTableCellNormal)cell;
                                            normalCell.setTopLineStyleKey(styleKey);
                                        }
                                    }
                                }

                                // Whether a piece or the whole table, it is placed in the split
                                // section, shifted up later, and handed to
                                // correctionControlPosition.
                                splitTable.setParentSubSection(splitSubSection);
                                splitControlList.addFirstControl(splitTable);

                                shiftTopBottomControlList.addControl(splitTable);
                                splitTableList.addControl(splitTable);

                                minSplit2 = Math.max(minSplit2, gap);
                            }
                            break;

                        case SubReport:
                            DocumentReportControl reportControl = (DocumentReportControl)control;

                            // Only appending report controls (grow method 1) are cut here. Others
                            // were moved or left in the first pass.
                            if(reportControl.getGrowMethod() == 1) {
                                // Report Control 어펜드타입이면 split 처리를 한다.
                                DocumentReportControl splitReportControl = ReportControlSpliter.split(reportControl, isSplited, splitHeight - minSplit, textBuilder);
                                splitReportControl.setParentSubSection(splitSubSection);
                                splitControlList.addFirstControl(splitReportControl);

                                splitTableList.addControl(splitReportControl);
                                shiftTopBottomControlList.addControl(splitReportControl);

                                // The gap is measured from the returned control's top to the
                                // threshold, as for tables.
                                gap = splitHeight - minSplit - splitReportControl.getRect().getTop();
                                minSplit2 = Math.max(minSplit2, gap);
                            }
                            break;

                        case Crosstab:
                            gap = 0;
                            DocumentCrosstab crosstab = (DocumentCrosstab)control;

                            // Cuts between crosstab rows at the threshold and returns the lower
                            // part, or null when no row split is possible.
                            DocumentCrosstab splitCrosstab = CrosstabSpliter.splitRow(crosstab, splitHeight-minSplit);

                            if(splitCrosstab != null) {
                                splitCrosstab.setParentSubSection(splitSubSection);
                                splitControlList.addFirstControl(splitCrosstab);

                                shiftTopBottomControlList.addControl(splitCrosstab);
                                splitTableList.addControl(splitCrosstab);

                                // Here the gap uses the bottom of the source crosstab after the
                                // cut, i.e. the distance between the last kept row and the
                                // threshold.
                                gap = splitHeight - minSplit- crosstab.getRect().getBottom();
                                minSplit2 = Math.max(minSplit2, gap);
                            } else {
                                // No row split was possible, so the crosstab moves whole.
                                // moveControl is given the unadjusted splitHeight, which raises
                                // minSplit for the rest of this pass. No instance is recorded for
                                // it.
                                minSplit = moveControl(control, minSplit, splitHeight);
                                controlList.remove(control);
                                control.setParentSubSection(splitSubSection);
                                splitControlList.addFirstControl(control);

                                shiftTopBottomControlList.addControl(control);
                            }
                            break;
                    }
                }
            }
        }
        // Total lift of the cut line. Every shift below uses splitHeight - minSplit as the new
        // origin of the split section.
        minSplit += minSplit2;

        // Control 위치를 시프트
        subSection.getArea().setHeight(splitHeight);
        // Example: splitHeight 500 and minSplit 50 give a shift of 450, so a moved control at top
        // 470 lands at 20 in the split section.
        shiftTopBottomControl(shiftTopBottomControlList, splitHeight - minSplit);
        // Shape and line copies already start at 0, so only their bottoms move. A shape spanning
        // 400 to 600 ends as 0 to 150 with the numbers above.
        shiftBottomControl(shiftBottomControlList, splitHeight - minSplit);
        // Runs after the shift so that labels and tables see their final tops, which it then folds
        // into text or row offsets.
        correctionControlPosition(splitTableList);

        shiftTopBottomControlList = null;
        shiftBottomControlList = null;
        splitTableList = null;

        // 분리된 SubSection 영역의 bottom 갱신
        int bottom = splitSubSection.getArea().getBottom() - (splitHeight - minSplit);
        // The bottom starts as the split area's bottom moved up by the same shift as the controls.
        // It then grows to the lowest control bottom over all pages, so no moved control sticks
        // out.
        for(int pageIndex = 0; pageIndex < pageCount; pageIndex++) {
            DocumentControlList controlList = splitSubSection.getControlList(pageIndex);

            int count = controlList.getControlCount();
            for(int index = 0; index < count; index++) {
                bottom = Math.max(bottom, controlList.getControl(index).getRect().getBottom());
            }
        }
        splitSubSection.getArea().setBottom(bottom);
        // The split section takes the source section's width, whatever width it got at
        // construction.
        splitSubSection.getArea().setWidth(subSection.getWidth());

        return splitSubSection;
    }

    /**
     * table text 갱신
     * @param table
     * @param textBuilder
     */
    public static void updateText(DocumentTable table, TextBuilder textBuilder) {
        // Builds text only for cells with no text lines yet, so text already laid out is kept.
        // Cells for which getTableCellNormal returns null are skipped.
        int rowCount = table.getRowCount();
        int colCount = table.getColumnCount();

        for(int row = 0; row < rowCount; row++) {
            for(int col = 0; col < colCount; col++) {
                DocumentTableCellNormal cell = table.getTableCellNormal(row, col);

                if(cell != null) {
                    if(cell.getDetailTextInfo().getTextLineCount() == 0) {
                        textBuilder.buildTextTableCell(cell);
                    }
                }
            }
        }
    }

    /**
     * crosstab text 갱신
     * @param crosstab
     * @param textBuilder
     */
    public static void updateText(DocumentCrosstab crosstab, TextBuilder textBuilder) {
        // Rebuilds the text of every crosstab cell unconditionally, with no check for already
        // built lines or null cells.
        int rowCount = crosstab.getRowCount();
        int colCount = crosstab.getColCount();

        for(int row = 0; row < rowCount; row++) {
            for(int col = 0; col < colCount; col++) {
                DocumentCrosstabCellNormal cell = crosstab.getCrosstabCellNormal(row, col);
                textBuilder.buildCrosstabText(cell);
            }
        }
    }

    /**
     * 테이블의 첫째 라인이 타켓 스플릿 대상인지
     * @param table
     * @param splitHeight
     * @return
     */
    public static boolean isSpliteTargetFirstCell(DocumentTable table, int splitHeight) {
        // Cut position relative to the table top. Returns true only when row 0 alone reaches past
        // it. Example: table top 100, splitHeight 150, row 0 height 80 gives 80 > 50 at index 0,
        // so true. If the rows never reach past the cut, false.
        int splitLine = splitHeight - table.getRect().top;
        int tableRowCount = table.getRowCount();
        int totalHeight = 0;
        for(int index = 0; index < tableRowCount; index++) {
            totalHeight += table.getRowColArranger().getRowHeight(index);
            if(totalHeight > splitLine) {
                if(index == 0) {
                    return true;
                } else {
                    break;
                }
            }
        }
        return false;
    }

    /**
     * Gives the text info that received moved lines the same original style keys, font size,
     * rotation and direction as the base. Its original text is then rebuilt from its own lines.
     */
    private static void setOriginalTextInfo(TextInfo baseTextInfo, TextInfo textInfo) {

        textInfo.getOriginalTextInfo().setFontStyleKey( baseTextInfo.getOriginalTextInfo().getFontStyleKey() );
        textInfo.getOriginalTextInfo().setTextOptionStyleKey( baseTextInfo.getOriginalTextInfo().getTextOptionStyleKey() );
        textInfo.getOriginalTextInfo().setTextMarginStyleKey( baseTextInfo.getOriginalTextInfo().getTextMarginStyleKey() );
        textInfo.getOriginalTextInfo().setTextTagStyleKey( baseTextInfo.getOriginalTextInfo().getTextTagStyleKey() );
        textInfo.getOriginalTextInfo().setTextMarginStyleKey( baseTextInfo.getOriginalTextInfo().getTextMarginStyleKey() );
        textInfo.getOriginalTextInfo().setOriginalFontSize( baseTextInfo.getOriginalTextInfo().getOriginalFontSize() );
        textInfo.getOriginalTextInfo().setTextRotation( baseTextInfo.getOriginalTextInfo().getTextRotation() );
        textInfo.getOriginalTextInfo().setCharDirection( baseTextInfo.getOriginalTextInfo().getCharDirection() );

        String originalText = "";
        int count = textInfo.getTextLineCount();
        for(int index = 0; index < count; index++) {
            originalText += textInfo.getTextLine(index).getText();
            // Continuation lines are joined without a break. For example, lines "ab" (continues),
            // "cd", "ef" give "abcd\r\nef".
            if(index < count-1 && !textInfo.getTextLine(index).isContinuesLine()) {
                originalText += "\r\n";
            }
        }

        textInfo.getOriginalTextInfo().setText(originalText);
        textInfo.getOriginalTextInfo().setOriginalText(originalText);
    }

    /**
     * Moves the lines at and below the cut into textInfo, and returns the gap by which the
     * crossing line starts above the cut. The shift then lines the moved text up with the new
     * label's top.
     */
    private static int textUpLineSplit(TextInfo baseTextInfo, TextInfo textInfo, int splitHeight, Rect controlRect) {
        int textRotation = baseTextInfo.getOriginalTextInfo().getTextRotation();

        int gap = getTextUpLinesSplitYPosition(splitHeight, baseTextInfo.getTextLineList(), textInfo.getTextLineList(), controlRect, textRotation);

        if(textRotation == 0) {
            textInfo.setShiftTextPosition( -(splitHeight - gap) );
        } else if(textRotation == 180) {
            // For 180 degrees the shift is applied to the base text instead, by the distance from
            // the cut to the control's bottom.
            int pos = controlRect.getHeight() - splitHeight;
            baseTextInfo.setShiftTextPosition( - pos );
        }

        setOriginalTextInfo(baseTextInfo, textInfo);

        return gap;
    }

    /**
     * Used only when the label already sits at the section top after an earlier split. If its
     * first line crosses the cut, that line stays whole in the label, and the lines after it move.
     */
    private static int textDownLineSplit(TextInfo baseTextInfo, TextInfo textInfo, int splitHeight) {
        int textRotation = textInfo.getOriginalTextInfo().getTextRotation();

        int gap = getTextDownLinesSplitYPosition(splitHeight, baseTextInfo.getTextLineList(), textInfo.getTextLineList(), textRotation);

        // A zero gap means the first line was not split this way. The caller then falls back to
        // textUpLineSplit.
        if(gap != 0) {
            setOriginalTextInfo(baseTextInfo, textInfo);

            // Label의 좌측 위와 맞춤을 위해서 -(splitHeight + gap)를 적용
            textInfo.setShiftTextPosition( -(splitHeight + gap) );
        }

        return gap;
    }

    /**
     * Label Control 을 분리
     *
     * @param label
     * @param splitHeight
     * @return Label을 분리하는 과정에서 생기는 offset 값 리턴. 바로 아래의 control 위치 조절이 필요
     */
    private static int splitLabelControl(DocumentLabel label, DocumentLabel newLabel, boolean isSplited, int splitHeight) {
        // Copies the styles, editability, rectangle and image, but not the text. The text is
        // divided afterwards by the line split helpers.
        newLabel.setBackgroundStyleKey(label.getBackgroundStyleKey());
        newLabel.setOutterlineStyleKey(label.getOutterlineStyleKey());
        newLabel.setShapeStyleKey(label.getShapeStyleKey());
        newLabel.setVisibleOptionStyleKey(label.getVisibleOptionStyleKey());
        newLabel.setEditable(label.isEditable());
        newLabel.getRect().setRect(label.getRect());

        if(label.getImageInfo() != null) {
            newLabel.setImageInfo( new DocumentImageInfo(newLabel) );
            setImageInfo(newLabel.getImageInfo(), label.getImageInfo());
        }

        int split = 0;
        int downLine = 0;
        // splitLine is the cut relative to the label's top. height is the part of the label below
        // the cut, before any gap is added.
        int splitLine = splitHeight - label.getRect().top;
        int height = label.getRect().getHeight() - splitLine;

        // 첫페이지의 경우 하단으로 내려던져야 할 line이 있는 확인 필요하다.
        if(label.getRect().top == 0 && isSplited) {
            // The down split applies only to a label at top 0 in a section that was already split.
            downLine = textDownLineSplit(label.getDetailTextInfo(), newLabel.getDetailTextInfo(), splitLine);
        }

        if(downLine == 0) {
            split = textUpLineSplit(label.getDetailTextInfo(), newLabel.getDetailTextInfo(), splitLine, label.getRect());
        }

        // Example: label top 400, height 200, threshold 450, up-split gap 10. The source becomes
        // 50 high, and the new label starts at 440 with height 160, so both still end at 600.
        label.getRect().setHeight(splitLine + downLine);
        newLabel.getRect().top = splitHeight - split;
        newLabel.getRect().setHeight(height + split);

        return split;
    }


    /**
     * Copies the background style key, image data, file path and format into the new label's image
     * info.
     */
    private static void setImageInfo(DocumentImageInfo newImageInfo, DocumentImageInfo imageInfo) {
        newImageInfo.setBackgroundImageStyleKey(imageInfo.getBackgroundImageStyleKey());
        newImageInfo.setImageData(imageInfo.getImageData());
        newImageInfo.setImageFilePath(imageInfo.getImageFilePath());
        newImageInfo.setImageFormatType(imageInfo.getImageFormatType());
    }

    /**
     * yPosition 이후의 Text 라인을 list 로 이동
     *
     * @return 분리 위치와 걸친 라인 사이의 간격
     */
    private static int getTextUpLinesSplitYPosition(int yPosition, ArrayList<TextLine> textLineList, ArrayList<TextLine> list, Rect controlRect, int textRotation) {
        // position counts the lines that stay in the source. gap is zero unless a line crosses
        // yPosition.
        int position = 0;
        int gap = 0;

        // 비회전
        if(textRotation == 0) {

            // 표시되는 라인수 체크
            for(TextLine tl : textLineList) {
                // The first line whose bottom passes yPosition and everything after it are moved.
                // If that line starts above yPosition, the gap measures the part above.
                if(yPosition < tl.getY2()) {
                    gap = yPosition - tl.getYPosition();
                    gap = (gap > 0) ? gap : 0;
                    break;
                }
                position++;
            }

            int size = textLineList.size();
            // Moves from the end and inserts at the front of the target list, so the moved lines
            // keep their order.
            for(int index = size-1; index >= position; index--) {
                TextLine line = textLineList.get(index);
                textLineList.remove(index);
                list.add(0, line);
            }

        } else if(textRotation == 180) {
            // For 180 degrees the cut is mirrored to the distance from the control's bottom. Lines
            // from the start of the list that begin at or before it are moved, and gap reflects
            // the last of them.
            int yPos = controlRect.getHeight() - yPosition;

            for(TextLine tl : textLineList) {
                if(yPos < tl.getYPosition()) {
                    break;
                }
                gap = tl.getY2() - yPos;
                gap = (gap > 0) ? gap : 0;
                position++;
            }

            int size = textLineList.size();
            // Always takes index 0 and appends, so the moved lines keep their order in the target.
            for(int index = 0; index < position; index++) {
                TextLine line = textLineList.get(0);
                textLineList.remove(0);
                list.add(list.size(), line);
            }
        }

        // 세로쓰기
        else if(textRotation == 270) {

            // 세로쓰기경우 위치는 x기준으로한다.
            // 표시되는 라인수 체크
            int lineCount = textLineList.size();
            // For 270 degrees the cut is measured along x. Every source line gets a counterpart
            // line, possibly empty, holding the characters past yPosition. The gap stays 0.
            for(int lineIndex = 0; lineIndex < lineCount; lineIndex++) {
                TextLine line = textLineList.get(lineIndex);
                TextLine newLine = new TextLine();

                newLine.setContinuesLine( line.isContinuesLine() );
                newLine.setEraseSpaceCount(line.getEraseSpaceCount());
                newLine.setHeight(line.getHeight());
                newLine.setYPosition(line.getYPosition());
                newLine.setXPosition(line.getXPosition());

                String text = "";
                int batchCount = line.getCharacterBatchCount();
                for(int batchIndex = 0; batchIndex < batchCount; batchIndex++) {
                    TextCharacterBatch batch = line.getCharacterBatch(batchIndex);
                    int fontStyleKey = batch.getFontStyleKey();
                    boolean smallChar = batch.isSmallChar();
                    boolean sup = batch.isSupScript();
                    boolean sub = batch.isSubScript();
                    TextCharacterBatch newBatch = new TextCharacterBatch(fontStyleKey, smallChar, sup, sub);

                    int charCount = batch.getCharacterCount();
                    for(int charIndex = 0; charIndex < charCount; charIndex++) {
                        TextCharacter character = batch.getCharacter(charIndex);
                        // Characters past the cut are re-based so x starts at the cut, and are
                        // taken out of the source batch.
                        if(character.getXPosition() > yPosition) {
                            character.setXPosition( character.getXPosition() -  yPosition);
                            newBatch.addTextCharacter(character);
                            text += character.getCharacter();
                            batch.removeCharacter(charIndex);
                            // After a removal the next character slides into the same index, so
                            // both the index and the count step back.
                            charIndex--;
                            charCount--;
                        }
                    }
                    // Batches that received no characters are left out, but the new line is added
                    // even if empty.
                    if(newBatch.getCharacterCount() > 0) 	newLine.addCharacterBatch(newBatch);
                }

                newLine.setText(text);

                list.add(newLine);
            }
        }

        return gap;
    }

    /**
     * 첫 라인이 yPosition 에 걸친 경우 나머지 라인을 list 로 이동
     *
     * @return 첫 라인의 아래쪽과 yPosition 사이의 간격
     */
    private static int getTextDownLinesSplitYPosition(int yPosition, ArrayList<TextLine> textLineList, ArrayList<TextLine> list, int textRotation) {
        int gap = 0;

        // An empty line list or a first line that does not cross yPosition moves nothing and
        // returns 0.
        if(textLineList.size() > 0) {
            TextLine tl = textLineList.get(0);
            if(yPosition <= tl.getY2() && yPosition > tl.getYPosition()) {
                gap = tl.getY2() - yPosition;

                int size = textLineList.size();
                // Moves every line except the first, from the end to the front of the target,
                // keeping their order.
                for(int index = size-1; index > 0; index--) {
                    TextLine line = textLineList.get(index);
                    textLineList.remove(index);
                    list.add(0, line);
                }
            }
        }

        return gap;
    }

    /**
     * Line Control 을 splitHeight 기준으로 분리
     */
    private static DocumentControl splitLineControl(DocumentLine line, int splitHeight) {
        // The copy shares the style keys and the full rectangle. The source is cut to end at
        // splitHeight, and the copy is set to start at 0 while keeping the old bottom for the
        // later bottom shift.
        DocumentLine newLine = new DocumentLine();
        newLine.setLineStyleKey(line.getLineStyleKey());
        newLine.setVisibleOptionStyleKey(line.getVisibleOptionStyleKey());
        newLine.getRect().setRect(line.getRect());

        line.getRect().bottom = splitHeight;
        newLine.getRect().top = 0;

        return newLine;
    }

    /**
     * Shape Control 을 splitHeight 기준으로 분리
     */
    private static DocumentControl splitShapeControl(DocumentShape shape, int splitHeight) {
        // The same scheme as splitLineControl, with the background, outline and shape style keys
        // also carried over.
        DocumentShape newShape = new DocumentShape();
        newShape.setBackgroundStyleKey(shape.getBackgroundStyleKey());
        newShape.setOutterlineStyleKey(shape.getOutterlineStyleKey());
        newShape.setShapeStyleKey(shape.getShapeStyleKey());
        newShape.setVisibleOptionStyleKey(shape.getVisibleOptionStyleKey());
        newShape.getRect().setRect(shape.getRect());

        shape.getRect().bottom = splitHeight;
        newShape.getRect().top = 0;

        return newShape;
    }

    /**
     * Adds the instance of input-type, calendar, button and video controls to the caller's list.
     * Other types add nothing. Checkbox and radio box share the checkbox class.
     */
    private static void addControlInstance(DocumentControl control, ArrayList<DocumentInstance> newInstanceList) {
        switch(control.getType()) {
            case Input:
                newInstanceList.add(((DocumentInput)control).getInstance());
                break;
            case InputSelectBox:
                newInstanceList.add(((DocumentInputSelectBox)control).getInstance());
                break;
            case InputSign:
                newInstanceList.add(((DocumentSign)control).getInstance());
                break;
            case InputCheckbox:
            // Radio boxes fall through to the checkbox cast.
            case InputRadiobox:
                newInstanceList.add(((DocumentInputCheckbox)control).getInstance());
                break;
            case InputImage:
                newInstanceList.add(((DocumentInputImage)control).getInstance());
                break;
            case Calendar:
                newInstanceList.add(((DocumentCalendar)control).getInstance());
                break;
            case Button:
                newInstanceList.add(((DocumentButton)control).getInstance());
                break;
            case Video:
                newInstanceList.add(((DocumentVideo)control).getInstance());
                break;
        }
    }

    /**
     * Control을 이동하는 과정에서 발생하는 offset 값을 처리
     *
     * @param control
     * @param minSplit
     * @param splitHeight
     * @return
     */
    private static int moveControl(DocumentControl control, int minSplit, int splitHeight) {
        // height - (bottom - splitHeight) equals splitHeight - top, so this keeps the largest lift
        // seen. Example: top 450, bottom 550, splitHeight 500 give 50.
        if(minSplit < control.getRect().getHeight() - (control.getRect().bottom - splitHeight)) {
            minSplit = control.getRect().getHeight() - (control.getRect().bottom - splitHeight);
        }
        return minSplit;
    }

    /**
     * minSplit 만큼 control 의 bottom 값을 줄임
     *
     * @param shiftBottomControlList
     * @param minSplit
     */
    private static void shiftBottomControl(DocumentControlList shiftBottomControlList, int minSplit) {
        int size = shiftBottomControlList.getControlCount();
        for(int index = 0; index < size; index++) {
            DocumentControl control = shiftBottomControlList.getControl(index);
            // Only the bottom moves, so controls cut to start at 0 keep that top.
            control.getRect().bottom -= minSplit;
        }
    }

    /**
     * minSplit 차이만큼 control 위치를 상단으로 시프트
     *
     * @param shiftTopBottomControlList
     * @param minSplit
     */
    private static void shiftTopBottomControl(DocumentControlList shiftTopBottomControlList, int minSplit) {
        int size = shiftTopBottomControlList.getControlCount();
        for(int index = 0; index < size; index++) {
            DocumentControl control = shiftTopBottomControlList.getControl(index);
            // Moves top and bottom together by the shift, keeping each control's height.
            control.getRect().offset(0, -minSplit);
        }
    }

    /**
     * Control 들의 최종 위치 정열
     */
    private static void correctionControlPosition(DocumentControlList splitTableList) {
        // Only labels and tables get corrected. Crosstabs and report controls in the list keep
        // their shifted tops.
        int count = splitTableList.getControlCount();

        for(int index = 0; index < count; index++) {
            DocumentControl control = splitTableList.getControl(index);

            // Label
            if(control.getType() == DocumentControlType.Label) {
                // The label's top goes to 0, and its former top is handed to the text shift, so
                // the box starts at the section top while the text keeps its place.
                int top = control.getRect().top;
                control.getRect().top = 0;

                DocumentLabel label = (DocumentLabel)control;
                label.getDetailTextInfo().setShiftTextPosition(top);
            } else if(control.getType() == DocumentControlType.Table) {
                DocumentTable table = (DocumentTable)control;
                int top = table.getRect().top;
                table.getRect().top = 0;

                // The table's former top is added to row 0. Example: top 20 and row 0 height 30
                // become top 0 and row 0 height 50, so rows below stay where they were.
                table.getRowColArranger().setRowHeight(0, top+table.getRowColArranger().getRowHeight(0));
            }
        }
    }
}
