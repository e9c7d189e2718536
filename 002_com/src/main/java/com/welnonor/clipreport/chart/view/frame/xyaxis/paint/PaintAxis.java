/*
 * Draws one axis. For every tick position it draws the outer tick, inner tick, minor ticks and
 * label; it then draws the label base line once and the axis title last. Tick coordinates, base
 * line and title rectangle arrive already computed, so this class only picks line and text
 * properties from the axis settings and chooses the text call by pivot type. Titles carry a
 * background and outline and use fixed rotation arguments, while labels draw bare text with the
 * axis's own index.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.paint;

import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxis;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxisLabel;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxisTitle;
import com.welnonor.clipreport.chart.view.common.type.CLine;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.enums.AxisIndex;
import com.welnonor.clipreport.chart.view.frame.xyaxis.construct.AxisState;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.absolute.MinorTickLines;
import com.welnonor.clipreport.chart.view.frame.xyaxis.process.absolute.TickCoordinates;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;

import java.util.ArrayList;

public class PaintAxis {
    private final IPropXYAxis propAxis;
    private final ViewPaint painter;
    private final AxisState.Result axisState;

    public PaintAxis(ViewPaint painter, IPropXYAxis propAxis, AxisState.Result axisState) {
        this.painter = painter;
        this.propAxis = propAxis;
        this.axisState = axisState;
    }

    public void draw(ArrayList<TickCoordinates> axisPositionList, CLine labelBaseLine
            , CRect titleRect) {
        paintEachItem(axisPositionList);     // Tick, Inner Tick, SubTicks, Label
        paintBaseLine(labelBaseLine);   // Label Base Line
        // The title is drawn with no visibility check of its own.
        paintTitle(titleRect);
    }

    private void paintEachItem(ArrayList<TickCoordinates> axisPositionList) {
        for (TickCoordinates axisPosition : axisPositionList) {
            paintTick(axisPosition);
            paintInnerTick(axisPosition);
            paintMinorTick(axisPosition);
            paintLabel(axisPosition);
        }
    }

    private void paintBaseLine(CLine labelBaseLine) {
        // Drawn once after all ticks, along labelBaseLine, with the axis-line property.
        painter.drawLine(propAxis.getLines().getAxisLine(), labelBaseLine.start.point(), labelBaseLine.end.point());
    }

    private void paintTitle(CRect rect) {
        //> 축 제목
        IPropXYAxisTitle axisTitle = propAxis.getTitle();
        // A pivot type not listed in this switch draws no title.
        switch (axisTitle.getPivotType()) {
            case PivotNone:    // 0 도 : 가로형
                painter.drawTextShapeNormal(axisTitle.getBackground(), axisTitle.getOuterline()
                        , axisTitle.getFont(), axisTitle.getAlignment()
                        , axisTitle.getText(), rect);

                break;
            case PivotVertical:
                painter.drawAxisTextShapeVert(axisTitle.getBackground(), axisTitle.getOuterline()
                        , axisTitle.getFont(), axisTitle.getAlignment()
                        , axisTitle.getText(), rect, axisState.axisIndex());

                break;
            // Pivot45 shares the 90-degree branch, so titles have no 45-degree rotation, and
            // rotated titles always pass AxisIndex.Right rather than this axis's index.
            case Pivot90:
            case Pivot45:
                painter.drawAxisTextShapeRotate(axisTitle.getBackground(), axisTitle.getOuterline()
                        , axisTitle.getFont(), axisTitle.getAlignment()
                        , axisTitle.getText(), rect, 90d, AxisIndex.Right);
                break;
            case Pivot270:
                painter.drawAxisTextShapeRotate(axisTitle.getBackground(), axisTitle.getOuterline()
                        , axisTitle.getFont(), axisTitle.getAlignment()
                        , axisTitle.getText(), rect, 270d, AxisIndex.Right);
                break;
        }
    }

    // 틱 라인 그리기
    private void paintTick(TickCoordinates axisPosInfo) {
        // Outer part of the tick, from tickLine.start to the axis point; paintInnerTick covers the
        // axis point to tickLine.end, each part with its own line property.
        painter.drawLine(propAxis.getLines().getTickLine(), axisPosInfo.tickLine.start.point(), axisPosInfo.axisPoint.point());
    }

    // 이너 틱 라인
    private void paintInnerTick(TickCoordinates axisPosInfo) {
        painter.drawLine(propAxis.getLines().getInnerLine(),  axisPosInfo.axisPoint.point(), axisPosInfo.tickLine.end.point());
    }

    private void paintMinorTick(TickCoordinates axisPosition) {
        // An empty minor list draws nothing; each minor tick uses the minor-tick line property.
        for (MinorTickLines minorTickLines : axisPosition.minorTickLinesList)
            painter.drawLine(propAxis.getLines().getMinorTickLine(), minorTickLines.tick.start.point(), minorTickLines.tick.end.point());
    }

    // 고정된 장소의 라벨
    private void paintLabel(TickCoordinates axisPosition) {
        // A hidden label skips only the label; the ticks for this position were already drawn by
        // the loop in paintEachItem.
        if (!propAxis.getLabel().getVisible()) {
            return;
        }

        // The rectangle comes from labelRect2 and the text from the same position's labelText.
        CRect labelRect = axisPosition.labelRect2;
        IPropXYAxisLabel axisLabel = propAxis.getLabel();
        switch (axisLabel.getPivotType()) {
            case PivotNone:
                // A null background and outline give bare text, unlike the title.
                painter.drawTextShapeNormal(null, null, axisLabel.getFont(),
                        axisLabel.getAlignment(),
                        axisPosition.labelText, labelRect);
                break;
            case PivotVertical:
                // Vertical text needs an axis index, here this axis's own from AxisState.
                painter.drawAxisTextShapeVert(null, null, axisLabel.getFont(),
                        axisLabel.getAlignment(),
                        axisPosition.labelText, labelRect, axisState.axisIndex());
                break;
            case Pivot90:
                // Each rotated case passes its angle in degrees plus this axis's index; for
                // example, Pivot45 draws at 45.
                painter.drawAxisTextShapeRotate(null, null, axisLabel.getFont(),
                        axisLabel.getAlignment(),
                        axisPosition.labelText, labelRect, 90d, axisState.axisIndex());
                break;
            case Pivot45:
                painter.drawAxisTextShapeRotate(null, null, axisLabel.getFont(),
                        axisLabel.getAlignment(),
                        axisPosition.labelText, labelRect, 45d, axisState.axisIndex());
                break;
            case Pivot270:
                painter.drawAxisTextShapeRotate(null, null, axisLabel.getFont(),
                        axisLabel.getAlignment(),
                        axisPosition.labelText, labelRect, 270d, axisState.axisIndex());
                break;
        }
    }
}
