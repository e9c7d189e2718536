package com.welnonor.clipreport.chart.view.legend.itemPosition;

import com.welnonor.clipreport.base.controls.charts.prop.legend.IPropLegend;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.legend.LinePoint;
import com.welnonor.clipreport.chart.view.legend.item.ItemTable;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;
import com.welnonor.clipreport.chart.view.panel.ViewPanel;

import java.util.ArrayList;

/**
 * 범례 위치 계산
 */
public class ItemPosition {
    private ViewPaint painter;
    private IPropLegend propLegend;
    private CRect panelSpace;               //마진 포함한 panel영역
    private CRect panelSpaceWithoutMargin;  // 마진 미포함한 panel영역
    private ItemTable itemTable;

    public ItemPosition(IPropLegend propLegend, ViewPaint painter, ViewPanel.Result viewPanel, ItemTable itemTable) {
        this.propLegend = propLegend;
        this.painter = painter;
        this.panelSpace = viewPanel.marginSpace();
        this.panelSpaceWithoutMargin = viewPanel.outerLineSpace();
        this.itemTable = itemTable;
    }

    /**
     * Only panelSpace is set here, so emptyResult is the only call that can run on an instance
     * built this way.
     */
    public ItemPosition(ViewPanel.Result viewPanel) {
        this.panelSpace = viewPanel.marginSpace();
    }


    /**
     * 범례 계산하는 함수
     * 1. 본문 계산 및 열수와 컬럼수 계산
     * 2. 위 데이터를 사용하여 범례 영역을 계산하고 패널 안에 있는지 확인
     * 3. 패널 밖으로 나가면 emptyResult 반환
     * @return 범례 위치 계산 데이터
     */
    public Result calculate() {
        // The order matters: the counts need baseSize, and the legend rectangle needs both.
        BaseSize baseSize = baseSize();
        ColumnRowCount columnRowCount = columnRowCount(baseSize);
        CRect legendSpace = legendSpace(baseSize, columnRowCount);

        // A legend that is empty, or that reaches outside the chosen panel, is not drawn at all.
        if (isValidSpace(legendSpace))
            return resume(baseSize, columnRowCount, legendSpace);
        else {
            return emptyResult();
        }
    }

    /**
     * 본문 받으면서 텍스트 사이즈와 범례 사이즈 계산하여 반환해주는 함수
     *
     * @return 본문
     */
    private BaseSize baseSize() {
        CSize textSizeInAllColumns = textSizeInAllColumns();
        BaseSize baseSize = new BaseSize(painter, propLegend, panelSpace, textSizeInAllColumns);
        baseSize.calculate();
        return baseSize;
    }

    /**
     * 텍스트 크기 체크하여 반환해주는 함수
     *
     * @return 텍스트 크기
     */
    private CSize textSizeInAllColumns() {
        // This also stores each column's maximum text size on the columns of itemTable, which is
        // later passed to BuildItemPosition.
        ItemTextSize itemTextSize = new ItemTextSize(painter, propLegend.getItem(), itemTable);
        return itemTextSize.textSizeInAllColumns();
    }

    /**
     * 열수 컬럼수 체크해주는 함수
     *
     * @param baseSize 본문 크기
     * @return 열수 컬럼수
     */
    private ColumnRowCount columnRowCount(BaseSize baseSize) {
        ColumnRowCount columnRowCount = new ColumnRowCount(propLegend, panelSpace);
        // The row count of itemTable is the item count used for the column and row split.
        columnRowCount.calculate(baseSize, itemTable.getRowCount());
        return columnRowCount;
    }

    /**
     * 범례 크기 반환해주는 함수
     *
     * @param baseSize       본문
     * @param columnRowCount 열수, 컬럼수
     * @return 범례 크기
     */
    private CRect legendSpace(BaseSize baseSize, ColumnRowCount columnRowCount) {
        LegendSpace legendSpace = new LegendSpace(propLegend, panelSpace, panelSpaceWithoutMargin);
        legendSpace.calculate(baseSize, columnRowCount);
        return legendSpace.legendSpace;
    }

    /**
     * 범례가 panel안에 있는지 체크함
     *
     * @param legendSpace 범례 거리
     * @return 범례가 panel안이면 true, 아니면 false
     */
    private boolean isValidSpace(CRect legendSpace) {
        CRect panelSpace = selectPanel();
        if (isNotEmptyRect(legendSpace) && isInside(panelSpace, legendSpace))
            return true;
        else
            return false;
    }

    /**
     * 마진값 ignore 했는지 안했는지 체크
     *
     * @return ignore 인 panelSpace와 아닌 panelSpace 반환해주는 함수
     */
    private CRect selectPanel() {
        // When the panel margin is ignored, the legend is checked against the outer line area
        // instead of the margin area.
        return propLegend.getIgnorePanelMargin() ? panelSpaceWithoutMargin : panelSpace;
    }

    /**
     * @param legendSpace 범례 거리
     * @return 범례 영역의 가로, 세로가 모두 0보다 크면 true
     */
    private boolean isNotEmptyRect(CRect legendSpace) {
        if (legendSpace.width() > 0 && legendSpace.height() > 0)
            return true;
        else
            return false;
    }

    /**
     * @param panelSpace  panel영역
     * @param legendSpace 범례 영역
     * @return legendSpace가 panelSpace안에 있는지 체크함
     */
    private boolean isInside(CRect panelSpace, CRect legendSpace) {
        // The legend counts as inside only if intersecting it with the panel leaves it unchanged.
        // A legend that sticks out by any amount fails.
        CRect intersection = panelSpace.intersection(legendSpace);
        if (intersection.isEqual(legendSpace))
            return true;
        else
            return false;
    }

    /**
     * 범례 props set과 범례 panel안에있는지 체크 후 값들 set해주는 함수
     *
     * @param baseSize       본문
     * @param columnRowCount 열수와 컬럼 수
     * @param legendSpace    범례 거리
     * @return resume값
     */
    private Result resume(BaseSize baseSize, ColumnRowCount columnRowCount, CRect legendSpace) {
        CRect titleSpace = titleSpace(legendSpace, baseSize.titleSize);
        CRect frameSpace = frameSpace(legendSpace);
        BuildItemPosition buildItemPosition = buildItemPosition(baseSize, columnRowCount, legendSpace, titleSpace);

        Result result = new Result();
        result.legendSpace = legendSpace;
        result.titleSpace = titleSpace;
        result.frameSpace = frameSpace;
        result.divLineList = buildItemPosition.divLineList;
        result.itemTable = buildItemPosition.itemTable;
        result.isValid = true;
        return result;
    }


    //Result.titleSpace 얻기 위함 함수
    private CRect titleSpace(CRect legendSpace, CSize titleSize) {
        // This has the same position and width as legendSpace, with the height set to the title
        // height.
        return legendSpace.copy().height(titleSize.height);
    }

    //Result.frameSpace 얻기 위함 함수
    private CRect frameSpace(CRect legendSpace) {
        // The frame gives up the legend's extent plus marginToFrame on the legend's side. For
        // example, a Left legend 80 wide with a margin of 10 deflates the left by 90. Custom and
        // any other position keep the whole panel. This always starts from panelSpace, even when
        // the panel margin is ignored.
        switch (propLegend.getPosition()) {
            case Left:
                return panelSpace.copy().deflateLeft(legendSpace.width() + propLegend.getMarginToFrame());
            case Top:
                return panelSpace.copy().deflateTop(legendSpace.height() + propLegend.getMarginToFrame());
            case Right:
                return panelSpace.copy().deflateRight(legendSpace.width() + propLegend.getMarginToFrame());
            case Bottom:
                return panelSpace.copy().deflateBottom(legendSpace.height() + propLegend.getMarginToFrame());
            default:
                return panelSpace.copy();
        }
    }

    /**
     * Result.itemTable, Result.divLineList set 위한 함수
     *
     * @param baseSize       본문 계산 데이터
     * @param columnRowCount 컬럼수와 열수
     * @param legendSpace    범례 거리
     * @param titleSpace     제목 거리
     * @return 아이템 위치
     */
    private BuildItemPosition buildItemPosition(BaseSize baseSize, ColumnRowCount columnRowCount, CRect legendSpace, CRect titleSpace) {
        BuildItemPosition buildItemPosition = new BuildItemPosition(propLegend, itemTable, baseSize, columnRowCount, legendSpace, titleSpace);
        buildItemPosition.exec();
        return buildItemPosition;
    }


    /**
     * 범례를 화면에 그리지 않기 위한 emptyResult
     *
     * @return 아이템 위치에 대한 결과값
     */
    public Result emptyResult() {
        // Only isValid and frameSpace are set, and the frame keeps the whole panel. The other
        // fields stay null.
        Result result = new Result();
        result.isValid = false;
        result.frameSpace = panelSpace;
        return result;
    }


    // 아이템 위치에 대한 계산한 결과값
    public class Result {
        public CRect legendSpace;    // 범례 거리
        public CRect titleSpace;     // 제목 거리
        public CRect frameSpace;     // 그래프 거리
        public ItemTable itemTable;  // 아이템 테이블
        public ArrayList<LinePoint> divLineList; // 구분선
        public boolean isValid;      // 패널 안에 있는지 체크
    }

}
