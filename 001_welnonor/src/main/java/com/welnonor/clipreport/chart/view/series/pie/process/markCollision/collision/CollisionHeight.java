/*
 * Resolves vertical overlaps between one side's stacked outer-mark rectangles, entirely inside the
 * constructor. It first clamps every rectangle into the area. It then walks the list from index 0
 * and compares each rectangle with the one before it, moving one of the pair and flagging a
 * collision. The list is treated as ordered top to bottom, so a rectangle whose top is above its
 * predecessor's bottom counts as colliding. Rects, collision flags and shapes are read by the same
 * index, so the flag and shape lists need at least as many entries as rects.
 */
package com.welnonor.clipreport.chart.view.series.pie.process.markCollision.collision;

import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.series.pie.process.shape.PieShape;

import java.util.ArrayList;
import java.util.List;

public class CollisionHeight {
    /**
     * This is the switch for outPrintln; while it is false, the debug lines print nothing.
     */
    private boolean isOutPrintln = false;
    public CollisionHeight(ArrayList<CRect> rects, ArrayList<Boolean> collisions, CRect area, List<PieShape> shapes) {
        adjustRects(rects, area);
        run(rects, collisions, area, shapes);
    }

    private void adjustRects(ArrayList<CRect> rects, CRect area) {
        for (CRect rect : rects) {
            adjustRectsOutOfArea(rect, area);
        }
    }

    /**
     * The bottom check runs first, so a rectangle taller than the area ends up aligned to the
     * area's top. Example: with area 0..200, a rect at 190..230 moves by -30 to 160..200.
     */
    private void adjustRectsOutOfArea(CRect currentRect, CRect areaRect) {
        if (areaRect.bottom < currentRect.bottom) {
            currentRect.moveY(areaRect.bottom - currentRect.bottom);
        }
        if (currentRect.top < areaRect.top) {
            currentRect.moveY(areaRect.top - currentRect.top);
        }
    }


    private void run(ArrayList<CRect> rects, ArrayList<Boolean> collisions, CRect area, List<PieShape> shapes) {
        for (int x = 0; x < rects.size(); x++) {
            adjust(rects, collisions, x, area, shapes);
        }
    }

    /**
     * The direction depends on which half of the area holds the current rectangle's mid, and then
     * on whether room for equal-height rectangles remains on that side. After an upward push it
     * recurses on the previous index, so the shift cascades toward index 0, where hasPrev stops
     * it. Flags are only ever set true here, never cleared.
     */
    private void adjust(ArrayList<CRect> rects, ArrayList<Boolean> collisions, int currentIndex, CRect areaRect, List<PieShape> shapes) {
        if (hasPrev(currentIndex)) {
            CRect currentRect = rects.get(currentIndex);
            int prevIndex = prevIndex(currentIndex);
            CRect prevRect = rects.get(prevIndex);
            if (intersects(currentRect, prevRect) == true || lessThenY(currentRect, prevRect) == true) {
                collisions.set(currentIndex, true);
                outPrintln("-intersects prevs true:" + currentIndex + "," + prevIndex);
                if (isCloseToTheTop(currentRect, areaRect) == true) {
                    outPrintln("--is close to the top");
                    if (hasPrevSpace(currentRect, currentIndex, areaRect) == true) {
                        outPrintln("--hasPrevSpace true");
                        pushUp(prevRect, currentRect, shapes.get(prevIndex), shapes.get(currentIndex));
                        adjust(rects, collisions, prevIndex, areaRect, shapes);
                    } else {
                        outPrintln("--hasPrevSpace false");
                        pushDown(currentRect, prevRect, shapes.get(currentIndex), shapes.get(prevIndex));
                    }
                } else {
                    outPrintln("-- is close to the bottom");
                    if (hasNextSpace(currentRect, currentIndex, rects, areaRect)) {
                        outPrintln("--hasNextSpace true");
                        pushDown(currentRect, prevRect, shapes.get(currentIndex), shapes.get(prevIndex));
                    } else {
                        outPrintln("--hasNextSpace false");
                        pushUp(prevRect, currentRect, shapes.get(prevIndex), shapes.get(currentIndex));
                        adjust(rects, collisions, prevIndex, areaRect, shapes);
                    }
                }
            } else {
                // --- 디버깅 용
                outPrintln("-intersects prevs false:" + currentIndex + "," + prevIndex);

            }
        }
    }

    private boolean hasPrev(int index) {
        if (prevIndex(index) >= 0) {
            return true;
        }
        return false;
    }
    private int prevIndex(int index) {
        return index - 1;
    }

    private boolean intersects(CRect a, CRect b) {
        return a.rectangle().intersects(b.rectangle());
    }

    private boolean lessThenY(CRect a, CRect b) {
        if (a.top() < b.bottom()) {
            return true;
        }
        return false;
    }

    private boolean isCloseToTheTop(CRect current, CRect target) {
        if (current.mid() < target.mid()) {
            return true;
        }
        return false;
    }


    /**
     * There is room above when index rectangles of the current height fit between the area top and
     * the current top. Example: index 3, height 20 and area top 0 give 60, so a top of 70 has room
     * but a top of 60 does not.
     */
    private boolean hasPrevSpace(CRect current, int index, CRect area) {
        int countToBegin = index;
        int prevSpace = current.height() * countToBegin;
        int prevSpaceBottom = area.top() + prevSpace;
        if (prevSpaceBottom < current.top()) {
            return true;
        }
        return false;
    }

    /**
     * countToEnd includes the current rectangle. Example: size 5, index 2, height 20 and area
     * bottom 300 give a limit of 240, so the current bottom must be below 240.
     */
    private boolean hasNextSpace(CRect current, int currentIndex, ArrayList<CRect> rects, CRect area) {
        int countToEnd = countToEnd(rects.size(), currentIndex);
        int nextSpace = current.height() * countToEnd;
        int nextSpaceTop = area.bottom() - nextSpace;
        if (current.bottom() < nextSpaceTop) {
            return true;
        }
        return false;
    }

    private int countToEnd(int size, int index) {
        return size - index;
    }

    /**
     * Places target directly above from by setting its y to from.top minus its own height; for
     * example, from.top 100 and height 20 give 80. The intersection and the shapes feed only the
     * log.
     */
    private void pushUp(CRect target, CRect from, PieShape targetShape, PieShape fromShape) {
        // --- 디버깅 용
        outPrintln("^--pushUp start");
        CRect intersection = target.intersection(from);
        outPrintln("---intersection height :" + intersection.height());
        outPrintln("---from:" + from + "/" + fromShape.outerMarkText);
        outPrintln("---target before:" + target + "/" + targetShape.outerMarkText);

        int y = from.top() - target.height();
        target.y(y);

        // --- 디버깅 용
        outPrintln("---target after:" + target);
        outPrintln("^--pushUp end");
    }

    /**
     * Places target so that it starts at from's bottom; as in pushUp, only y changes.
     */
    private void pushDown(CRect target, CRect from, PieShape targetShape, PieShape fromShape) {
        // --- 디버깅 용
        outPrintln("v--pushDown start");
        CRect intersection = target.intersection(from);
        outPrintln("---intersection height :" + intersection.height());
        outPrintln("---from:" + from + "/" + fromShape.outerMarkText);
        outPrintln("---target before:" + target + "/" + targetShape.outerMarkText);

        int y = from.bottom();
        target.y(y);

        // --- 디버깅 용
        outPrintln("---target after:" + target);
        outPrintln("v--pushDown end");
    }
    private void outPrintln(String log) {
        if (isOutPrintln) {
            System.out.println(log);
        }
    }
}
