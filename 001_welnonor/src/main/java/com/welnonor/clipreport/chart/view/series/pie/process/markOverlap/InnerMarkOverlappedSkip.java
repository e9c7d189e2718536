/*
 * Hides inner pie marks that collide with a kept mark or stick out of the frame. From the second
 * shape on, each inner mark is tested against a running rectangle that holds the last mark left
 * visible, starting from the first shape's mark. The first shape is never tested or hidden, and
 * only innerMarkVisible is written.
 */
package com.welnonor.clipreport.chart.view.series.pie.process.markOverlap;

import com.welnonor.clipreport.chart.view.common.rect.RectSet;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.series.pie.process.shape.PieShape;

import java.util.List;

public class InnerMarkOverlappedSkip {

    private final CRect frameSpace;

    public InnerMarkOverlappedSkip(CRect frameSpace){
        this.frameSpace = frameSpace;
    }

    public void execute(List<PieShape> shapeList){
        if( shapeList.size() < 2 ) { return; }

        PieShape prevShape = shapeList.get(0);
        CRect verticalOverlap = prevShape.innerMarkRect.copy();
        for(int i=1;i<shapeList.size();i++){
            PieShape shape = shapeList.get(i);
            adjustEachShape(shape, verticalOverlap);
        }
    }

    private void adjustEachShape(PieShape shape, CRect verticalOverlap) {
        // Only the most recently kept mark is the reference, so a mark that clears it but touches
        // an earlier kept mark stays visible.
        if( isOverlap(shape.innerMarkRect,verticalOverlap) || isOutOfFrame(shape.innerMarkRect)) {
            shape.innerMarkVisible = false;
        }else{
            verticalOverlap.set(shape.innerMarkRect);
        }
    }

    private boolean isOutOfFrame(CRect innerMarkRect) {
        if(innerMarkRect.top < frameSpace.top) { return true; }
        if(frameSpace.bottom < innerMarkRect.bottom) { return true; }

        if(innerMarkRect.left < frameSpace.left) { return true; }
        if(frameSpace.right < innerMarkRect.right) { return true; }

        return false;
    }

    /**
     * Both rectangles are shrunk vertically before intersecting, so a slight edge overlap does not
     * count; a 20-high mark passes 4 to deflate, and the zero width rate leaves widths alone.
     */
    private boolean isOverlap(CRect rect1, CRect rect2) {
        double rateW = 0;
        double rateH = 0.2;

        CRect deflatedRect1 = rect1.copy();
        CRect deflatedRect2 = rect2.copy();

        deflatedRect1.deflate((int)(rect1.width() * rateW),(int)(rect1.height() * rateH));
        deflatedRect2.deflate((int)(rect2.width() * rateW),(int)(rect2.height() * rateH));

        return !RectSet.intersection(deflatedRect1,deflatedRect2).isNull();
    }

}
