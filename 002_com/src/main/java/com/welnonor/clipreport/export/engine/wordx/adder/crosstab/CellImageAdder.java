/*
 * Places each crosstab cell that has a usable image as a separate drawing on the page, apart from
 * the table itself. add walks every row and column and skips positions with no normal cell. It
 * also skips cells whose image fails ExportChecker.validImage against the page image list. For
 * each remaining cell it loads the shared DrawingAdder with the cell's area and a rendered image,
 * then asks it to add the drawing. All of a cell's settings must be applied before
 * drawingAdder.add() runs, because that call consumes what the setters stored.
 */
package com.welnonor.clipreport.export.engine.wordx.adder.crosstab;

import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleBackgroundImage;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.common.ImageMaker;
import com.welnonor.clipreport.export.engine.wordx.adder.DrawingAdder;

import java.awt.image.BufferedImage;

public class CellImageAdder {

    private DrawingAdder drawingAdder;
    private StyleManager styleManager;

    public CellImageAdder(DrawingAdder drawingAdder, StyleManager styleManager) {

        this.drawingAdder = drawingAdder;
        this.styleManager = styleManager;
    }

    public void add(DocumentCrosstab crosstab) {
        int rc = crosstab.getRowCount();
        int cc = crosstab.getColCount();

        for (int rIndex = 0; rIndex < rc; rIndex++) {
            for (int cIndex = 0; cIndex < cc; cIndex++) {

                DocumentCrosstabCellNormal normalCell = crosstab.getCrosstabCellNormal(rIndex, cIndex);

                // Positions that yield no normal cell come back null and are passed over without
                // touching the DrawingAdder.
                if (normalCell == null) {
                    continue;
                }
                if (ExportChecker.validImage(normalCell, drawingAdder.getPageImageList())) {
                    setInformation(normalCell);
                    drawingAdder.add();
                }
            }
        }
    }

    /**
     * Resets every DrawingAdder setting a previous drawing may have left: a plain rectangle, no
     * line, no background and no text, so only the image shows. The area is the cell's rectangle
     * in page coordinates.
     */
    private void setInformation(DocumentCrosstabCellNormal normalCell) {

        drawingAdder.setControlType(DocumentControlType.Label);
        drawingAdder.setArea(normalCell.getRectInPage());
        drawingAdder.setStyleShape(new StyleShape(ShapeType.Rectangle, 0));
        drawingAdder.setStyleLine(null);
        drawingAdder.setStyleBackground(null);
        drawingAdder.setHasText(false);

        drawingAdder.setRidForImageFromBufferedImage(getCellImage(normalCell));

    }

    /**
     * Renders the image at the cell's own width and height, taken from getRect rather than the
     * page rectangle. It combines the cell background style, its background-image style and the
     * image data looked up by key in the page image list.
     */
    private BufferedImage getCellImage(DocumentCrosstabCellNormal normalCell) {

        StyleBackground sb = styleManager.forBackground().getStyle(normalCell.getBackgroundStyleKey());
        StyleBackgroundImage sbi = styleManager.forBackgroundImage().getStyle(normalCell.getImageInfo().getBackgroundImageStyleKey());
        ImageData id = drawingAdder.getPageImageList().getImageData(normalCell.getImageInfo().getImageDataKey());

        return ImageMaker.createImage(new Size(normalCell.getRect().getWidth(), normalCell.getRect().getHeight()), new StyleShape(), sb, sbi, id);
    }

}
