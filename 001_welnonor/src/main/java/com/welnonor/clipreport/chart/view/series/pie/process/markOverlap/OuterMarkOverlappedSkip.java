/*
 * Hides outer pie marks that collide with a kept mark or fall outside the frame. From the second
 * shape on, each outer mark is compared with the last mark left visible, starting from the first
 * shape's mark. The first shape is never tested, and only outerMarkVisible changes.
 */
package com.welnonor.clipreport.chart.view.series.pie.process.markOverlap;

import com.welnonor.clipreport.chart.view.common.rect.RectSet;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.series.pie.process.shape.PieShape;

import java.util.List;

public class OuterMarkOverlappedSkip {

    private final CRect frameSpace;

    public OuterMarkOverlappedSkip(CRect frameSpace){
        this.frameSpace = frameSpace;
    }

    public void execute(List<PieShape> shapeList){
        if( shapeList.size() < 2 ) { return; }

        PieShape prevShape = shapeList.get(0);
        CRect verticalOverlap = prevShape.outerMarkRect.copy();
        for(int i=1;i<shapeList.size();i++){
            PieShape shape = shapeList.get(i);
            adjustEachShape(shape, verticalOverlap);
        }
    }

    private void adjustEachShape(PieShape shape, CRect verticalOverlap) {
        // A hidden mark never becomes the reference, and only the latest kept mark is checked, not
        // every earlier one.
        if( isOverlap(shape.outerMarkRect,verticalOverlap) || isOutOfFrame(shape.outerMarkRect)) {
            shape.outerMarkVisible = false;
        }else{
            verticalOverlap.set(shape.outerMarkRect);
        }
    }

    private boolean isOutOfFrame(CRect outerMarkRect) {
        if(outerMarkRect.top < frameSpace.top) { return true; }
        if(frameSpace.bottom < outerMarkRect.bottom) { return true; }

        if(outerMarkRect.left < frameSpace.left) { return true; }
        if(frameSpace.right < outerMarkRect.right) { return true; }

        return false;
    }

    /**
     * Each copy loses a fifth of its height vertically and nothing horizontally, so marks that
     * touch by a thin strip count as apart; a 30-high mark passes 6 to deflate.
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
