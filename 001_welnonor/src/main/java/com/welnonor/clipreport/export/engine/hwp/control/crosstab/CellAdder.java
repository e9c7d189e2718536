package com.welnonor.clipreport.export.engine.hwp.control.crosstab;

import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstabCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleBackgroundImage;
import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.document.style.style.StyleTextMargin;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.common.TextFirstFontFinder;
import com.welnonor.clipreport.export.engine.hwp.EngineCommon;
import com.welnonor.clipreport.export.engine.hwp.ValueConverter;
import com.welnonor.clipreport.export.engine.hwp.commonobject.CommonObjectAdder;
import com.welnonor.clipreport.export.engine.hwp.text.ParagraphAdder;
import com.welnonor.clipreport.export.lib.hwp.objectlist.Cell;
import com.welnonor.clipreport.export.lib.hwp.objectlist.ParagraphList;
import com.welnonor.clipreport.export.lib.hwp.objectlist.control.ControlTbl;
import com.welnonor.clipreport.export.lib.hwp.records.RecordListHeaderCell;
import com.welnonor.clipreport.export.option.HWPOption;

/**
 * Crosstab Cell 정보를 추가하는 클래스
 */
public class CellAdder {
    /**
     * A single instance is reused for every cell, so these fields hold the state of the current
     * cell only.
     */
    private HWPOption option;
    private StyleManager styleManager;
    private CommonObjectAdder commonObjectAdder;
    private ParagraphAdder paragraphAdder;
    private CellBorderFillAdder cellBorderFillAdder;
    private ImageList pageImageList;
    private DocumentCrosstabCellNormal cell;
    private Rect area;
    private StyleFont styleFont;
    private StyleTextOption styleTextOption;
    private StyleTextMargin styleTextMargin;
    private EngineCommon coreEngine;


    /**
     * 생성자
     * @param option HWP 설정 정보
     * @param styleManager style 을 추출할 때 사용하는 class
     * @param commonObjectAdder 공통 개체(graphic object)를 추가하는 class
     * @param paragraphAdder 문단을 추가하는 class
     * @param coreEngine Export Engine
     */
    public CellAdder(HWPOption option, StyleManager styleManager, CommonObjectAdder commonObjectAdder, ParagraphAdder paragraphAdder, EngineCommon coreEngine){
        this.option = option;
        this.styleManager = styleManager;
        this.commonObjectAdder = commonObjectAdder;
        this.paragraphAdder = paragraphAdder;
        this.coreEngine = coreEngine;

        this.cellBorderFillAdder = new CellBorderFillAdder(styleManager, commonObjectAdder, option);
    }

    /**
     * 페이지 이미지 정보 리스트 설정
     * @param pageImageList 페이지 이미지 정보 리스트
     */
    public void setPageImageList(ImageList pageImageList){
        this.pageImageList = pageImageList;
    }

    /**
     * Crosstab 정보 설정
     * @param crosstab Document Crosstab 정보
     */
    public void setCrosstabInfo(DocumentCrosstab crosstab){
        cellBorderFillAdder.setCrosstabInfo(crosstab);
    }

    /**
     * Crosstab 에 Cell 구조 체(HWP 문서 객체 구조체 - ControlTbl) 를 추가한다.
     * @param controlTbl HWP Crosstab(표, 문서의 객체 구조체) 정보
     * @param cell Document Crosstab Cell 정보
     */
    public void add(ControlTbl controlTbl, DocumentCrosstabCellNormal cell){
        setInformation(cell);
        addCell(controlTbl);
    }

    /**
     * Crosstab Cell 에 필요한 정보를 설정
     * @param cell Document Crosstab Cell
     */
    private void setInformation(DocumentCrosstabCellNormal cell){
        this.cell = cell;
        area = cell.getRect();

        // A key of -1 skips the lookup, and the field keeps the style of the previous cell. Before
        // the first lookup it stays null.
        if(cell.getTextInfo().getFontStyleKey() != -1){
            styleFont = TextFirstFontFinder.find(cell.getDetailTextInfo(), styleManager);
        }

        if(cell.getTextInfo().getTextOptionStyleKey() != -1){
            styleTextOption = styleManager.forTextOption().getStyle(cell.getTextInfo().getTextOptionStyleKey());
        }

        if(cell.getTextInfo().getTextMarginStyleKey() != -1){
            styleTextMargin = styleManager.forTextMargin().getStyle(cell.getTextInfo().getTextMarginStyleKey());
        }
    }

    /**
     * Cell 정보(HWP 객체 구조체 - Cell) 를 생성하고 ListHeader, ParagraphList 정보 설정 후 ControlTbl 에 추가 한다.
     * @param controlTbl HWP Crosstab(표) 정보
     */
    private void addCell(ControlTbl controlTbl) {
        // The list header is filled before the paragraphs, and cells are appended to the table in
        // the order add is called.
        Cell hwpCell = new Cell();
        setListHeader(hwpCell.getListHeaderCell());
        setParagraphList(hwpCell.getParagraphList());
        controlTbl.getCellList().addItem(hwpCell);
    }

    /**
     * Cell 의 ListHeader 정보 설정
     * @param lhc RecordListHeaderCell 정보
     */
    private void setListHeader(RecordListHeaderCell lhc){
        setCommonPartOfListHeader(lhc);
        setTextPartOfListHeader(lhc);
    }


    /**
     * Cell 의 ListHeader 공통 정보 설정
     * @param lhc RecordListHeaderCell 정보
     */
    private void setCommonPartOfListHeader(RecordListHeaderCell lhc){
        lhc.setTextDirection((short) 0);	// ltr
        lhc.setLineChange((short) 0);
        lhc.setColIndex(cell.getCrosstabColIndex());
        lhc.setRowIndex(cell.getCrosstabRowIndex());
        lhc.setColSpan(cell.getColSpan());
        lhc.setRowSpan(cell.getRowSpan());
        lhc.setWidth(ValueConverter.changeCoordinate(area.getWidth()));
        lhc.setHeight(ValueConverter.changeCoordinate(area.getHeight()));
        // The text width is copied from the converted cell width, so it always equals the cell
        // width.
        lhc.setTextWidth(lhc.getWidth());
        // getImageID runs first because its result, -1 when there is no image, decides how the
        // border fill is built.
        lhc.setBorderFillID(cellBorderFillAdder.getID(cell, getImageID()));
    }


    /**
     * 배경의 ImageData 정보를 이용하여 ImageID 추출
     * @return Image ID
     */
    private int getImageID() {
        if(!ExportChecker.validImage(cell, pageImageList)) return -1;

        StyleBackgroundImage sbi = styleManager.forBackgroundImage().getStyle(cell.getImageInfo().getBackgroundImageStyleKey());
        StyleBackground sb = styleManager.forBackground().getStyle(cell.getBackgroundStyleKey(), option.isTransparentMode());
        ImageData id = pageImageList.getImageData(cell.getImageInfo().getImageDataKey());

        if (id.getImage() != null) {
            // The image is always added with a plain rectangle shape style and the cell's own
            // background. Unlike labels, nothing is cached, so each cell adds its image again.
            return commonObjectAdder.forImage().addImage(new Size(area.getWidth(), area.getHeight()), new StyleShape(ShapeType.Rectangle, 0), sb, sbi, id);
        } else {
            return -1;
        }
    }


    /**
     * Cell 의 ListHeader 문단 관련 정보 설정
     * @param lhc RecordListHeaderCell 정보
     */
    private void setTextPartOfListHeader(RecordListHeaderCell lhc){
        lhc.setVerticalAlign(ValueConverter.changeVerticalAlign(styleTextOption.getVerticalAlignment()));

        // When all four margins are zero, each side gets a fixed 20. This value is passed
        // directly, without changeCoordinate.
        if(isZeroMargin()){
            lhc.setCellInnerMargin(true);
            lhc.setLeftMargin(20);
            lhc.setRightMargin(20);
            lhc.setTopMargin(20);
            lhc.setBottomMargin(20);
        } else {
            lhc.setCellInnerMargin(true);
            lhc.setLeftMargin(ValueConverter.changeCoordinate(styleTextMargin.getLeft()));
            lhc.setRightMargin(ValueConverter.changeCoordinate(styleTextMargin.getRight()));

            // With text height adjust style 1, the top margin is cut by 5.6 and the bottom margin
            // is set to 0. For example, a top of 8.0 becomes 2.4 before conversion, while 5.6 or
            // less is kept as it is.
            boolean is2Dot5Converted = coreEngine.getConfig().getTextHeightAdjustStyle() == 1;
            if(is2Dot5Converted){
                double topMargin = styleTextMargin.getTop();

                // 5.6 보다 큰 top margin 은 5.6 만큼 줄인다.
                if(topMargin > 5.6) {
                    topMargin = topMargin - 5.6;
                }

                lhc.setTopMargin(ValueConverter.changeCoordinate(topMargin));
                lhc.setBottomMargin(0);
            } else {
                lhc.setTopMargin(ValueConverter.changeCoordinate(styleTextMargin.getTop()));
                lhc.setBottomMargin(ValueConverter.changeCoordinate(styleTextMargin.getBottom()));
            }

            // Empty text clears the top and bottom margins in both branches. The text must not be
            // null, because equals is called on it.
            if(cell.getTextInfo().getText().equals("")){
                lhc.setTopMargin(0);
                lhc.setBottomMargin(0);
            }
        }
    }

    /**
     * Text Margin 이 0 인지 확인
     * @return 0 인 경우 true, 이외 false
     */
    private boolean isZeroMargin(){
        // This is an exact comparison with zero, so a very small nonzero margin takes the
        // converted-margin path.
        if (styleTextMargin.getLeft() == 0 && styleTextMargin.getTop() == 0 && styleTextMargin.getRight() == 0 && styleTextMargin.getBottom() == 0) {
            return true;
        } else {
            return false;
        }
    }


    /**
     * Cell 의 ParagraphList(Text) 정보 설정
     * @param pl ParagraphList 정보
     */
    protected void setParagraphList(ParagraphList pl) {
        // The parent control is set before any paragraph is added, so the paragraphs are attached
        // to this cell.
        paragraphAdder.setParentControl(cell);

        if(option.isSplitTextByLine() ) {
            paragraphAdder.addParagraphsBySplitLine(pl, cell.getDetailTextInfo(), area, styleFont, styleTextOption, styleTextMargin);
        } else {
            paragraphAdder.addParagraphsBySplitParagraph(pl, cell.getDetailTextInfo(), area, styleFont, styleTextOption, styleTextMargin);
        }
    }
}
