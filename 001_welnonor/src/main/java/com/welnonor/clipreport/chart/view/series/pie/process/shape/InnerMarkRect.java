/*
 * Places a pie slice's inner label. It measures the ring between the hole and the outer edge along
 * the slice's middle angle. It then steps in from the edge by half that ring less the arrow
 * length, and centres a box of the label size on that point. Each create call builds a new
 * Calculator, which fills its two working fields in a fixed order.
 */
package com.welnonor.clipreport.chart.view.series.pie.process.shape;

import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.view.common.rect.RectAngle;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.CSize;

public class InnerMarkRect {

    private IPropSeries propSeries;

    public InnerMarkRect(IPropSeries propSeries) {
        this.propSeries = propSeries;
    }

    public CRect create(CRect pieRect, double middleAngle, int arrowLength, CSize markSize) {
        return new Calculator(pieRect, middleAngle, arrowLength, markSize).innerMarkRect();
    }

    /**
     * Inner (non-static) class, so holeRect reads the enclosing instance's propSeries.
     */
    class Calculator {

        private CRect pieRect;
        private double middleAngle;
        private int arrowLength;
        private CSize markSize;

        /**
         * Half the ring width minus arrowLength. For example, a pie length of 100, a hole length
         * of 50 and arrowLength 5 give (100 - 50) / 2 - 5 = 20.
         */
        private double innerMarkDiagonal;
        private double innerMarkPointAngle;


        Calculator(CRect pieRect, double middleAngle, int arrowLength, CSize markSize) {
            this.pieRect = pieRect;
            this.middleAngle = middleAngle;
            this.arrowLength = arrowLength;
            this.markSize = markSize;
        }

        CRect innerMarkRect() {
            // innerMarkPointAngle reads the field that this step sets, so the steps must run in
            // this order or the margin would be 0.
            innerMarkDiagonal();
            innerMarkPointAngle();
            return createInnerMarkRect();
        }

        private void innerMarkDiagonal() {
            final double holeDiagonal = holeDiagonal();
            final double pieDiagonal = pieDiagonal();
            this.innerMarkDiagonal = ((pieDiagonal - holeDiagonal) / 2) - arrowLength;
        }

        private double holeDiagonal() {
            CRect holeRect = holeRect();
            return RectAngle.hypotenuse(holeRect, middleAngle);
        }

        private CRect holeRect() {
            // holeSize is a percent of the pie width, and the height keeps the pie's aspect. A
            // 200x100 pie at 50 gives a 100x50 hole, inflated by 50 and 25. A zero width makes the
            // height NaN, and the int cast turns that into 0.
            final double holeWidth = (pieRect.width() * propSeries.getHoleSize() * 0.01);
            final double holeHeight = (holeWidth / pieRect.width()) * pieRect.height();
            return new CRect(pieRect.point()).inflate((int) holeWidth / 2, (int) (holeHeight / 2));
        }

        private double pieDiagonal() {
            return RectAngle.hypotenuse(pieRect, middleAngle);
        }

        // A negative margin places the mark point inside the pie edge
        private void innerMarkPointAngle() {
            this.innerMarkPointAngle = -innerMarkDiagonal;
        }

        private CRect createInnerMarkRect() {
            final CPoint innerMarkPoint = RectAngle.pointMargin(pieRect, middleAngle, innerMarkPointAngle);
            return innerMarkRect(innerMarkPoint);
        }

        private CRect innerMarkRect(CPoint innerMarkPoint) {
            return new CRect(markSize).alignCenter(innerMarkPoint).alignMid(innerMarkPoint);
        }
    }
}
