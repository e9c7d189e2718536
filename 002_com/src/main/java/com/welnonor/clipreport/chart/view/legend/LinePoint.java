/*
 * Mutable holder for the two endpoints of a line. The int setters create new Point objects, while
 * the Point overloads store the given reference.
 */
package com.welnonor.clipreport.chart.view.legend;

import java.awt.Point;

public class LinePoint {
    private Point start;
    private Point end;

    public Point start() { return start; }

    public void start(int x, int y) { start = new Point(x, y); }

    public Point end() { return end;}

    public void end(int x, int y) {end = new Point(x, y); }

    public void start(Point point) {
        start = point;
    }

    public void end(Point point) {
        end = point;
    }

}
