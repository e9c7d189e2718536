/*
 * Fills one DOCX table cell with a crosstab cell's borders, shading and text. setCrosstab caches
 * the column and row counts and the crosstab's outer line style, and setPageImageList supplies the
 * images used for the image check; both must be called before set. set first resolves every style
 * for the cell into fields, then writes borders, shading and paragraphs. Because of this, the
 * fields hold only the current cell's values. Text is written through one TextAdder kept for the
 * whole life of the instance.
 */
package com.welnonor.clipreport.export.engine.wordx.adder.crosstab;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.style.style.StyleTextMargin;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.export.engine.common.CrosstabCellLineExtractor;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.common.TextFirstFontFinder;
import com.welnonor.clipreport.export.engine.wordx.ValueConverter;
import com.welnonor.clipreport.export.engine.wordx.adder.TextAdder;
import com.welnonor.clipreport.export.lib.officex.docx.object.WordXFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.Border;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.Shd;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.tcpr.TcBorders;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.tcpr.TcPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.table.Tc;
import com.welnonor.clipreport.export.option.WordXOption;

public class CellSetter {
    private StyleManager styleManager;
    private ImageList pageImageList;

    private int crosstabColumnCount;
    private int crosstabRowCount;
    private StyleLine crosstabOutterLineStyle;

    private StyleLine leftLineStyle;
    private StyleLine topLineStyle;
    private StyleLine rightLineStyle;
    private StyleLine bottomLineStyle;
    private StyleLine backDiagonalLineStyle;
    private StyleLine frontDiagonalLineStyle;
    private StyleBackground backgroudStyle;

    /**
     * True when the current cell has a valid image; in that case setBackground writes no shading.
     */
    private boolean hasImage;

    private TextAdder textAdder;

    public CellSetter(WordXFile wordFile, StyleManager styleManager, WordXOption option) {
        this.styleManager = styleManager;

        textAdder = new TextAdder(styleManager, option);
    }

    public void setPageImageList(ImageList pageImageList) {
        this.pageImageList = pageImageList;
    }

    public void setCrosstab(DocumentCrosstab crosstab) {
        crosstabColumnCount = crosstab.getColCount();
        crosstabRowCount = crosstab.getRowCount();
        crosstabOutterLineStyle = styleManager.forLine().getStyle(crosstab.getOutterlineStyleKey());
    }

    public void set(DocumentCrosstabCellNormal normalCell, Tc tc) {
        setInformation(normalCell);

        TcPr tcpr = tc.get_tcPr();
        setCellLine(tcpr);
        setBackground(tcpr);
        setText(tc);
    }

    /**
     * Left and top lines need only the cell and the outer style. Right and bottom also take the
     * column or row count, so edge handling depends on setCrosstab having run for the same
     * crosstab.
     */
    private void setInformation(DocumentCrosstabCellNormal normalCell) {
        leftLineStyle = CrosstabCellLineExtractor.getLeftLineStyle(normalCell, crosstabOutterLineStyle, styleManager);
        topLineStyle = CrosstabCellLineExtractor.getTopLineStyle(normalCell, crosstabOutterLineStyle, styleManager);
        rightLineStyle = CrosstabCellLineExtractor.getRightLineStyle(normalCell, crosstabColumnCount, crosstabOutterLineStyle, styleManager);
        bottomLineStyle = CrosstabCellLineExtractor.getBottomLineStyle(normalCell, crosstabRowCount, crosstabOutterLineStyle, styleManager);

        backDiagonalLineStyle = styleManager.forLine().getStyle(normalCell.getBackDiagonalLineStyleKey());
        frontDiagonalLineStyle = styleManager.forLine().getStyle(normalCell.getFrontDiagonalLineStyleKey());
        backgroudStyle = styleManager.forBackground().getStyle(normalCell.getBackgroundStyleKey());
        hasImage = ExportChecker.validImage(normalCell, pageImageList);

        // Paragraph content comes from the detail text info, while the text option and margin
        // styles are keyed from getTextInfo. The font is the one TextFirstFontFinder picks from
        // the detail text.
        TextInfo textInfo = normalCell.getDetailTextInfo();
        StyleFont styleFont = TextFirstFontFinder.find(normalCell.getDetailTextInfo(), styleManager);
        StyleTextOption styleTextOption = styleManager.forTextOption().getStyle(normalCell.getTextInfo().getTextOptionStyleKey());
        StyleTextMargin styleTextMargin = styleManager.forTextMargin().getStyle(normalCell.getTextInfo().getTextMarginStyleKey());

        textAdder.setTextInfo(normalCell.getRect(), textInfo, styleFont, styleTextOption, styleTextMargin);
    }

    /**
     * Writes all six borders for every cell: the four edges plus both diagonals. The front
     * diagonal maps to tr2bl (top-right to bottom-left) and the back diagonal maps to tl2br.
     */
    private void setCellLine(TcPr tcpr) {
        TcBorders tcb = tcpr.create_tcBorders();

        setCellLine(tcb.create_left(), leftLineStyle);
        setCellLine(tcb.create_top(), topLineStyle);
        setCellLine(tcb.create_right(), rightLineStyle);
        setCellLine(tcb.create_bottom(), bottomLineStyle);
        setCellLine(tcb.create_tr2bl(), frontDiagonalLineStyle);
        setCellLine(tcb.create_tl2br(), backDiagonalLineStyle);

    }

    /**
     * A None style becomes the value nil, which in WordprocessingML removes the border rather than
     * leaving it unset. Any other style writes the converted style, color and width.
     */
    private void setCellLine(Border border, StyleLine lineStyle) {
        if (lineStyle.getStyle() == LineStyle.None) {
            border.setVal("nil");
        } else {
            border.set(ValueConverter.changeCellLineStyle(lineStyle.getStyle()), ValueConverter.changeColor(lineStyle.getColor()), ValueConverter.changeCellLineWidth(lineStyle.getWidth()));
        }
    }

    /**
     * Shading is skipped for any back style other than Normal. It is also skipped for cells with a
     * valid image, whose background style CellImageAdder passes to the image it draws instead.
     * With no fill pattern, the back color becomes a solid shading color. With a pattern, the
     * pattern goes in val, the fill color is the pattern color and the back color is the
     * underlying fill.
     */
    private void setBackground(TcPr tcpr) {

        if (!hasImage && backgroudStyle.getBackStyle() == BackStyleType.Normal) {
            Shd shd = tcpr.create_shd();
            if (backgroudStyle.getFillStyle() == FillStyle.None) {
                shd.setVal("solid");
                shd.setColor(ValueConverter.changeColor(backgroudStyle.getBackColor()));
            } else {
                shd.setVal(ValueConverter.changeCellFillStyle(backgroudStyle.getFillStyle()));
                shd.setColor(ValueConverter.changeColor(backgroudStyle.getFillColor()));
                shd.setFill(ValueConverter.changeColor(backgroudStyle.getBackColor()));
            }
        }
    }

    /**
     * Gives the TextAdder the same tcPr that already holds the borders and shading before any
     * paragraphs are added.
     */
    private void setText(Tc tc) {
        TcPr tcpr = tc.get_tcPr();
        textAdder.setTcPr(tcpr);
        textAdder.addParagraphs(tc);
    }

}
