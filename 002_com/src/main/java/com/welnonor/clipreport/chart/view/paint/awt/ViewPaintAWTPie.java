/*
 * Collects pie slices and paints them. addSlice packs each slice's geometry and style into a
 * PaintPieInfo and passes it to ViewPaintAWTPieInfoCreator. paint hands that creator to
 * ViewPaintAWTPieDraw, so it draws whatever has been added up to that call. release forwards to
 * the creator. Both helpers are built on the same PainterGraphics.
 */
package com.welnonor.clipreport.chart.view.paint.awt;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.paint.IPaintChartPie;
import com.welnonor.clipreport.chart.view.paint.awt.info.PaintPieInfo;
import com.welnonor.clipreport.paint.PainterGraphics;

public class ViewPaintAWTPie implements IPaintChartPie
{
    private ViewPaintAWTPieInfoCreator pieInfoCreator;
    
    private ViewPaintAWTPieDraw paintPieDraw;
    
    public ViewPaintAWTPie(PainterGraphics pg)
    {
        pieInfoCreator = new ViewPaintAWTPieInfoCreator(pg);
        paintPieDraw = new ViewPaintAWTPieDraw(pg);
    }
    
    @Override
    public void addSlice(CRect seriesRect, double startAngle, double sweepAngle, int seriesDepth, IPropBackground bkgndInfo, IPropLine lineInfo, int holeWidth, float sideLightness)
    {
        // The new rectangle built from seriesRect serves as both the slice bounds and the gradient
        // bounds.
        CRect rect = new CRect(seriesRect);
        PaintPieInfo pieInfo = new PaintPieInfo();
        pieInfo.setRt(rect);
        pieInfo.setGeneralStartAngle(startAngle);
        pieInfo.setGeneralSweepAngle(sweepAngle);
        pieInfo.setDepth(seriesDepth);
        pieInfo.setHoleWidth(holeWidth);
        pieInfo.getFillInfo().setGradientRect(rect);
        pieInfo.getFillInfo().setPropBackground(bkgndInfo);
        pieInfo.getLineInfo().setPropLine(lineInfo);
        pieInfo.setSideLightness(sideLightness);
        
        // Nothing is drawn here; the slice waits in the creator until paint.
        pieInfoCreator.addSlice(pieInfo);
    }

    @Override
    public void paint()
    {
        paintPieDraw.drawPie(pieInfoCreator);
        
    }
    
    @Override
    public void release()
    {
        pieInfoCreator.release();
    }
}
