package com.welnonor.clipreport.export.engine.htmlAccessibility;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabMatrix;
import com.welnonor.clipreport.document.style.StyleLineList;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.export.engine.html.converter.ValueConverterForHTML;
import com.welnonor.clipreport.export.engine.htmlAccessibility.text.CreateTextTag;

/**
 * 크로스탭 컨트롤을 만들기 위한 클래스
 * 
 *
 */
public class CreateCrossTabTag {

    /**
     * 크로스탭 컨트롤을 만들기 위한 메소드
     *
     * @param makeTagBuffer html 태그를 만들 Buffer
     * @param crossTab 크로스탭 객체 DocumentCrosstab
     * @param styleManager 스타일 정보를 가지고 있는 StyleManager 클래스
     * @param reportKey 리포트 키값
     */
    public static void make(StringBuffer makeTagBuffer, EngineForAccessibility engineForAccessibility, DocumentCrosstab crossTab, StyleManager styleManager, String reportKey) {
    	// The four matrices are appended in a fixed order: header, row, column, then summarized.
    	// Each matrix finishes its cells and their lines before the next one starts.
    	Rect crosstabRect = crossTab.getRectInPage();//Control Rect

    	//DrawHeader
    	drawCells(makeTagBuffer, engineForAccessibility, crossTab.getMatrixHeader(), crosstabRect, styleManager, reportKey);
    	// draw row;
    	drawCells(makeTagBuffer, engineForAccessibility, crossTab.getMatrixRow(), crosstabRect, styleManager, reportKey);
    	// draw column
    	drawCells(makeTagBuffer, engineForAccessibility, crossTab.getMatrixColumn(), crosstabRect, styleManager, reportKey);
    	// draw summurize
    	drawCells(makeTagBuffer, engineForAccessibility, crossTab.getMatrixSummarized(), crosstabRect, styleManager, reportKey);

        //drawLineControl
        StyleLineList styleLines = styleManager.forLine();
    	// outer line
      	StyleLine line = styleLines.getStyle(crossTab.getOutterlineStyleKey());
      	// The outer line is appended last, after every cell and cell line. A None style draws
      	// nothing.
      	LineStyle lineType = line.getStyle();
        if (LineStyle.None != lineType){
        	MakerCSSTag.createStyleLineRect(makeTagBuffer,crosstabRect, line);
        }
    }

    /**
     * 크로스탭의 셀들을 그려낸는 함수
     *
     * @param makeTagBuffer html 태그를 만들 Buffer
     * @param tabCells 크로스탭 셀들을 모아놓은 containter를 가지고 있는 DocumentCrosstabMatrix 객체
     * @param crosstabRect 크로스탭 컨트롤의 Rect 값
     * @param styleManager 스타일 정보를 가지고 있는 StyleManager 클래스
     * @param reportKey 리포트 키값
     */
    private static void drawCells(StringBuffer makeTagBuffer, EngineForAccessibility engineForAccessibility, DocumentCrosstabMatrix tabCells, Rect crosstabRect, StyleManager styleManager, String reportKey) {

    	// First pass: only the cell bodies. Lines come in a separate second pass, so every line in
    	// this matrix follows all of its cells in the buffer.
    	for (int ir = 0; ir < tabCells.getRowCount(); ir++) {
    		for (int ic = 0; ic < tabCells.getColumnCount(); ic++) {
    			DocumentControlBase drawControl = tabCells.getCrosstabBaseCell(ir, ic);
            	if (drawControl != null) {
                	// Null positions and controls whose type is not TableCell are skipped, so the
                	// cast below only sees TableCell controls.
                	if (drawControl.getType() == DocumentControlType.TableCell) {
                		DocumentCrosstabCellNormal drawCell = (DocumentCrosstabCellNormal) drawControl;

                		// draw cell
                		drawCell(makeTagBuffer, engineForAccessibility, drawCell, crosstabRect, styleManager, reportKey);
                    }
                }
			}
		}

    	// draw lines
    	for (int ir = 0; ir < tabCells.getRowCount(); ir++) {
    		// Second pass over the same grid, with the same null and type checks as the first, so
    		// lines are drawn for exactly the cells drawn above.
    		for (int ic = 0; ic < tabCells.getColumnCount(); ic++) {
    			DocumentControlBase drawControl = tabCells.getCrosstabBaseCell(ir, ic);
            	if (drawControl != null) {
                	if (drawControl.getType() == DocumentControlType.TableCell) {
                		DocumentCrosstabCellNormal drawCell = (DocumentCrosstabCellNormal) drawControl;

                		// left, right, top and bottom
                		drawLineCell(makeTagBuffer, drawCell, crosstabRect, styleManager);
                    }
                }
			}
		}
    }

    /**
     * 크로스탭의 셀을 그려주는 함수
     *
     * @param makeTagBuffer html 태그를 만들 Buffer
     * @param cell 그려져야 하는 셀 객체인 DocumentCrosstabCellNormal 객체
     * @param crossRect 크로스탭 컨트롤의 Rect 값
     * @param styleManager 스타일 정보를 가지고 있는 StyleManager 클래스
     * @param reportKey 리포트 키값
     */
    private static void drawCell(StringBuffer makeTagBuffer, EngineForAccessibility engineForAccessibility, DocumentCrosstabCellNormal cell, Rect crossRect, StyleManager styleManager, String reportKey) {
    	Rect rect = cell.getRectInPage();
    	// The font style key of the original text info is passed as rowIndex, and it becomes part
    	// of the CSS class name.
    	int rowIndex = cell.getDetailTextInfo().getOriginalTextInfo().getFontStyleKey();
    	makeControl(makeTagBuffer, engineForAccessibility, rect, styleManager, cell, rowIndex, reportKey);
    }

    /**
     * 크로스탭의 줄선을 그려주는 함수
     *
     * @param makeTagBuffer html 태그를 만들 Buffer
     * @param cell 그려져야 하는 셀 객체인 DocumentCrosstabCellNormal 객체
     * @param crossRect 크로스탭 컨트롤의 Rect 값
     * @param styleManager 스타일 정보를 가지고 있는 StyleManager 클래스
     */
    private static void drawLineCell(StringBuffer makeTagBuffer, DocumentCrosstabCellNormal cell, Rect crossRect, StyleManager styleManager) {
    	Rect rect = cell.getRectInPage();
    	makeControlLine(makeTagBuffer, rect, styleManager, cell);
    }

    /**
     * 화면에 보일 Tag를 Buffer에 쌓을때 tag를 만들기 위해 html tag를 쌓는 Buffer부분부터 시작해서 rect정보 스타일 정보 배경 정보등등을 쌓아주는 함수
     *
     * @param makeTagBuffer html 태그를 만들 Buffer
     * @param rect 텍스트 컨트롤의 Rect 값
     * @param styleManager 스타일 정보를 가지고 있는 StyleManager 클래스
     * @param cell 그려져야 하는 셀 객체인 DocumentCrosstabCellNormal 객체
     * @param rowIndex 스타일을 가져오기 위해 필요한 define info 안에 폰트정보를 같은 스타일 index
     * @param reportKey 리포트 키값
     */
    public static void makeControl(StringBuffer makeTagBuffer, EngineForAccessibility engineForAccessibility, Rect rect, StyleManager styleManager, DocumentCrosstabCellNormal cell, int rowIndex, String reportKey) {
    	StyleBackground backStyle = styleManager.forBackground().getStyle(cell.getBackgroundStyleKey());
    	//컨트롤 생성
    	makeTagBuffer.append("<span tabIndex='0' ");
        if (cell.getAccessibilityString() != null) {
        	String acc_string = cell.getAccessibilityString();
        	// Quotes are removed, not escaped, e.g. Bob's "A" → Bobs A. All other characters pass
        	// through unchanged.
        	acc_string = acc_string.replaceAll("'|\\\"", "");
            makeTagBuffer.append("aria-label='" + acc_string + "' ");
        }
    	// The key and the index are joined with no separator. For example, key R1 with index 12
    	// and key R11 with index 2 both give s_R112.
    	makeTagBuffer.append("class='s_" + reportKey + rowIndex + "' ");
        makeTagBuffer.append("style='position:absolute;");
        //위치와 크기설정
        MakerCSSTag.createStyleTagSize(makeTagBuffer, rect.left, rect.top, rect.getWidth(), rect.getHeight());

        //배경 색상 설정
        BackStyleType type = backStyle.getBackStyle();
    	int backColor = backStyle.getBackColor();
    	// A transparent background writes no background-color.
    	if(type != BackStyleType.Transparent){
    		makeTagBuffer.append("background-color:" + ValueConverterForHTML.changeColor(backColor) + ";");
    	}
        makeTagBuffer.append("'>");
		//텍스트생성
		CreateTextTag.makeText(makeTagBuffer, rect ,cell.getDetailTextInfo(), styleManager, reportKey);
    	// Closed only after the text markup, so the text sits inside the positioned cell span.
    	makeTagBuffer.append("</span>");
    }

    /**
     * 셀의 왼쪽, 오른쪽, 위쪽, 아래쪽 선 태그를 Buffer에 쌓아주는 함수
     *
     * @param makeTagBuffer html 태그를 만들 Buffer
     * @param rect 텍스트 컨트롤의 Rect 값
     * @param styleManager 스타일 정보를 가지고 있는 StyleManager 클래스
     * @param cell 그려져야 하는 셀 객체인 DocumentCrosstabCellNormal 객체
     */
    private static void makeControlLine(StringBuffer makeTagBuffer, Rect rect, StyleManager styleManager, DocumentCrosstabCellNormal cell) {
    	// Each side is looked up and drawn independently. A side whose style is None is skipped
    	// while the others are still drawn.
    	StyleLineList styleLines = styleManager.forLine();
    	// left
    	StyleLine line = styleLines.getStyle(cell.getLeftLineStyleKey());
    	LineStyle lineType = line.getStyle();
        //선처리
        if (LineStyle.None != lineType) {
        	MakerCSSTag.createStyleLineLeft(makeTagBuffer,rect, line);
        }

      //right
    	line = styleLines.getStyle(cell.getRightLineStyleKey());
    	lineType = line.getStyle();
        //선처리
        if (LineStyle.None != lineType) {
        	MakerCSSTag.createStyleLineRight(makeTagBuffer,rect,line);
        }

        //top
    	line = styleLines.getStyle(cell.getTopLineStyleKey());
    	lineType = line.getStyle();
        //선처리
        if (LineStyle.None != lineType) {
        	MakerCSSTag.createStyleLineTop(makeTagBuffer,rect, line);
        }

        //bottom
    	line = styleLines.getStyle(cell.getBottomLineStyleKey());
    	lineType = line.getStyle();
        //선처리
        if (LineStyle.None != lineType) {
        	MakerCSSTag.createStyleLineBottom(makeTagBuffer,rect, line);
        }
    }
}
