/*
 * Builds the border-and-fill record for one crosstab cell and returns its ID from the border-fill
 * registry of CommonObjectAdder. getID fills a BorderFillInfo with four edge lines, two diagonal
 * lines and a background, then asks forBorderFill for the ID. The edge lines are resolved with
 * CrosstabCellLineExtractor against the crosstab's outer line and its row and column counts, which
 * setCrosstabInfo stores. For that reason, setCrosstabInfo must run for a crosstab before any of
 * its cells are passed to getID.
 */
package com.welnonor.clipreport.export.engine.hwp.control.crosstab;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.export.engine.common.CrosstabCellLineExtractor;
import com.welnonor.clipreport.export.engine.hwp.commonobject.BorderFillInfo;
import com.welnonor.clipreport.export.engine.hwp.commonobject.CommonObjectAdder;
import com.welnonor.clipreport.export.option.HWPOption;

public class CellBorderFillAdder {
    private HWPOption option;
    private StyleManager styleManager;
    private CommonObjectAdder commonObjectAdder;

    /**
     * These hold the outer line style and grid size of the current crosstab; they stay in place
     * until the next setCrosstabInfo call and are shared by all of its cells.
     */
    private StyleLine outterStyleLine;
    private int crosstabRowCount;
    private int crosstabColumnCount;

    public CellBorderFillAdder(StyleManager styleManager, CommonObjectAdder commonObjectAdder, HWPOption option){
        this.commonObjectAdder = commonObjectAdder;
        this.styleManager = styleManager;
        this.option = option;
    }

    /**
     * Crosstab 정보를 설정
     * Crosstab 의 외곽선 정보는 Cell 정보에 포함 되어 있지 않아
     * 별도로 필요한 정보를 설정 해야 한다.
     * @param crosstab Document Crosstab 정보
     */
    public void setCrosstabInfo(DocumentCrosstab crosstab){
        outterStyleLine = styleManager.forLine().getStyle(crosstab.getOutterlineStyleKey());
        crosstabRowCount = crosstab.getRowCount();
        crosstabColumnCount = crosstab.getColCount();
    }

    /**
     * Cell 의 외곽선 정보(Cell 선, 배경) 를 생성하고 ID 를 추출한다.
     * @param cell cell
     * @param imageID 배경 Image ID, 없으면 -1
     * @return BorderFill ID
     */
    public int getID(DocumentCrosstabCellNormal cell, int imageID){
        // A new BorderFillInfo is built on each call, lines first and then the background, and the
        // finished object goes to forBorderFill, which returns the ID the cell header stores.
        BorderFillInfo bfi = new BorderFillInfo();
        setCellLine(bfi, cell);
        setCellBackground(bfi, cell, imageID);
        return commonObjectAdder.forBorderFill().getID(bfi);
    }

    private void setCellLine(BorderFillInfo bfi, DocumentCrosstabCellNormal cell){
        StyleLine leftLine = CrosstabCellLineExtractor.getLeftLineStyle(cell, outterStyleLine, styleManager);
        StyleLine topLine = CrosstabCellLineExtractor.getTopLineStyle(cell, outterStyleLine, styleManager);
        // Only the right and bottom lookups take the column and row counts in addition to the
        // outer line; the left and top lookups take just the cell and the outer line.
        StyleLine rightLine = CrosstabCellLineExtractor.getRightLineStyle(cell, crosstabColumnCount, outterStyleLine, styleManager);
        StyleLine bottomLine = CrosstabCellLineExtractor.getBottomLineStyle(cell, crosstabRowCount, outterStyleLine, styleManager);

        // The diagonal lines come straight from the cell's own style keys, without reference to
        // the outer line.
        StyleLine fdiagonalLine = styleManager.forLine().getStyle(cell.getFrontDiagonalLineStyleKey());
        StyleLine bdiagonalLine = styleManager.forLine().getStyle(cell.getBackDiagonalLineStyleKey());

        // Each side copies the style, width and color of its StyleLine unchanged.
        bfi.setLeftLineStyle(leftLine.getStyle());
        bfi.setLeftLineWidth(leftLine.getWidth());
        bfi.setLeftLineColor(leftLine.getColor());

        bfi.setTopLineStyle(topLine.getStyle());
        bfi.setTopLineWidth(topLine.getWidth());
        bfi.setTopLineColor(topLine.getColor());

        bfi.setRightLineStyle(rightLine.getStyle());
        bfi.setRightLineWidth(rightLine.getWidth());
        bfi.setRightLineColor(rightLine.getColor());

        bfi.setBottomLineStyle(bottomLine.getStyle());
        bfi.setBottomLineWidth(bottomLine.getWidth());
        bfi.setBottomLineColor(bottomLine.getColor());

        bfi.setFDiagonalLineStyle(fdiagonalLine.getStyle());
        bfi.setFDiagonalLineWidth(fdiagonalLine.getWidth());
        bfi.setFDiagonalLineColor(fdiagonalLine.getColor());

        bfi.setBDiagonalLineStyle(bdiagonalLine.getStyle());
        bfi.setBDiagonalLineWidth(bdiagonalLine.getWidth());
        bfi.setBDiagonalLineColor(bdiagonalLine.getColor());
    }


    private void setCellBackground(BorderFillInfo bfi, DocumentCrosstabCellNormal cell, int imageID){
        // An imageID of -1 means no background image; any other value makes the image the
        // background, and the cell's background style is not read.
        if(imageID != -1) {
            bfi.setBackStyle(BackStyleType.Normal);
            // With an image, the colors are fixed: a white back color of 0xFFFFFF, no fill, and a
            // black fill color.
            bfi.setBackColor(0xFFFFFF);
            bfi.setFillStyle(FillStyle.None);
            bfi.setFillColor(0x000000);
            bfi.setImageID(imageID);
        } else {
            // The transparent mode from HWPOption is passed so the background style lookup can
            // take it into account.
            StyleBackground sb = styleManager.forBackground().getStyle(cell.getBackgroundStyleKey(), option.isTransparentMode());
            bfi.setBackStyle(sb.getBackStyle());
            bfi.setBackColor(sb.getBackColor());
            bfi.setFillStyle(sb.getFillStyle());
            bfi.setFillColor(sb.getFillColor());
            // Set to -1 explicitly so the record refers to no image.
            bfi.setImageID(-1);
        }
    }
}
