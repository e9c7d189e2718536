/*
 * Supplies the ellipse geometry that keeps outer marks clear of a pie's boundary. For a mark it
 * measures the signed vertical distance from the boundary's mid to the mark's nearest edge. It
 * turns that distance into the ellipse's half-width at that height and builds a rectangle at the
 * boundary's center sized from both values. Callers test whether the mark's edges fall inside that
 * rectangle and move the mark by the returned gap. Each step has a vertical twin that swaps the
 * roles of width and height.
 */
package com.welnonor.clipreport.chart.view.series.pie.process.markCollision.collision;

import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.CSize;

public class CollisionWidth {
    // 파이차트를 벗어나면서 너비 충돌을 피하기 위한 크기와 중앙점을 이동.
    public CRect offsetRectHorizontal(CRect outerMark, CRect boundary) {
        CSize size = offsetSizeHorizontal(outerMark, boundary);
        CRect rect = new CRect(boundary.centerPoint());
        rect.width2(size.width);
        rect.height2(size.height);
        return rect;
    }

    // 파이차트를 벗어나면서 너비 충돌을 피하기 위한 객체의 크기
    private CSize offsetSizeHorizontal(CRect outerMark, CRect boundary) {
        double offsetWidth = offsetWidth(outerMark, boundary);
        double distHeight = distHeight(outerMark, boundary);
        return new CSize((int)offsetWidth, (int)distHeight);
    }
    // 너비가 겹치나
    public boolean isOverlappedWidth(CRect outerMark, CRect offsetRect) {
        if (isOverlappedLeft(outerMark, offsetRect) == true ||
            isOverlappedRight(outerMark, offsetRect) == true) {
            return true;
        }
        return false;
    }

    /**
     * Both bounds are inclusive, so a mark whose left edge exactly touches offsetRect.right still
     * counts as overlapping.
     */
    private boolean isOverlappedLeft(CRect outerMark, CRect offsetRect) {
        if (offsetRect.left <= outerMark.left  && outerMark.left <= offsetRect.right) {
            return true;
        }
        return false;
    }

    private boolean isOverlappedRight(CRect outerMark, CRect offsetRect) {
        if (offsetRect.left <= outerMark.right  && outerMark.right <= offsetRect.right) {
            return true;
        }
        return false;
    }

    // 겹치는 영역의 너비
    public double overlappedWidth(CRect outerMark, CRect offsetRect, CRect boundary) {
        return isLessCenter(outerMark, boundary)? offsetRect.left - outerMark.right : offsetRect.right - outerMark.left;
    }


    // 밖에 드러난 너비를 계산
    // 사각을 넓히는 방향을 결정
    public double offsetWidth(CRect outer, CRect origin) {
        double distHeight = distHeight(outer, origin);
        double cosWidth = cosWidth(distHeight, origin.radiusWidth(), origin.radiusHeight());
        return isLessCenter(outer, origin)? -cosWidth : cosWidth;

    }


    // 파이차트를 벗어나면서 너비 충돌을 피하기 위한 너비
    public double cosWidth(double offsetHeight, double radiusWidth, double radiusHeight) {
        double rate = offsetHeight / radiusHeight;
        return radiusWidth * Math.cos(Math.asin(rate));
    }

    // 높이 거리 구하기
    public int distHeight(CRect to, CRect from) {
        return targetVert(to, from) - from.mid();
    }

    // 높이 거리를 구할 아이템 꼭지점 설정
    public int targetVert(CRect to, CRect from) {
        return isLessThenMid(to, from)? to.bottom() : isMoreMid(to, from)? to.top() : from.mid();
    }

    private boolean isMoreMid(CRect to, CRect from) {
        if (from.mid() < to.mid()) {
            return true;
        }
        return false;
    }

    // 파이차트를 벗어나면서 높이 충돌을 피하기 위한 객체의 크기
    public CRect offsetRectVertical(CRect outerMark, CRect boundary) {
        CSize size = offsetSizeVertical(outerMark, boundary);
        CRect rect = new CRect(boundary.centerPoint());
        rect.width2(size.width);
        rect.height2(size.height);
        return rect;
    }

    private CSize offsetSizeVertical(CRect outerMark, CRect boundary) {
        double offsetHeight = offsetHeight(outerMark, boundary);
        double distWidth = distWidth(outerMark, boundary);
        return new CSize((int)distWidth, (int)offsetHeight);
    }

    // 겹치나
    public boolean isOverlappedHeight(CRect outerMark, CRect offsetRect) {
        if (isOverlappedTop(outerMark, offsetRect) == true ||
             isOverlappedBottom(outerMark, offsetRect) == true) {
            return true;
        }
        return false;
    }

    private boolean isOverlappedTop(CRect outerMark, CRect offsetRect) {
        if (offsetRect.top <= outerMark.top  && outerMark.top <= offsetRect.bottom) {
            return true;
        }
        return false;
    }

    private boolean isOverlappedBottom(CRect outerMark, CRect offsetRect) {
        if (offsetRect.top <= outerMark.bottom  && outerMark.bottom <= offsetRect.bottom) {
            return true;
        }
        return false;
    }

    // 겹치는 영역의 크기
    public double overlappedHeight(CRect outerMark, CRect offsetRect, CRect boundary) {
        return isLessThenMid(outerMark, boundary)? offsetRect.top - outerMark.bottom : offsetRect.bottom - outerMark.top;
    }

    // 밖에 드러난 사각형의 높이
    // 사각을 넓히는 방향 결정 (중간을 기준으로 도표가 어디있나)
    // 이동 거리
    public double offsetHeight(CRect outer, CRect origin) {
        double distWidth = distWidth(outer, origin);
        double sinHeight = sinHeight(distWidth, origin.radiusWidth(), origin.radiusHeight());
        return isLessThenMid(outer, origin)? -sinHeight : sinHeight;

    }

    /**
     * Mirrors cosWidth, giving the ellipse's half-height at a horizontal offset.
     */
    private double sinHeight(double offsetWidth, double radiusWidth, double radiusHeight) {
        double rate = offsetWidth / radiusWidth;
        return radiusHeight * Math.cos(Math.asin(rate));
    }

    // 높이를 벗어난만큼의 너비를 계산하기 위한 너비 거리
    public double distWidth(CRect to, CRect from) {
        return targetHorz(to, from) - from.center();
    }


    /**
     * A mark left of center uses its right edge and any other mark its left edge. A tie goes to
     * the left edge because isMoreThenCenter compares with <=.
     */
    private int targetHorz(CRect to, CRect from) {
        return isLessCenter(to, from)? to.right() : isMoreThenCenter(to, from)? to.left() : from.center();
    }

    private boolean isMoreThenCenter(CRect to, CRect from) {
        if (from.center() <= to.center()) {
            return true;
        }
        return false;
    }

    private boolean isLessCenter(CRect to, CRect from) {
        if (to.center() < from.center()) {
            return true;
        }
        return false;
    }

    private boolean isLessThenMid(CRect to, CRect from) {
        if (to.mid() <= from.mid()) {
            return true;
        }
        return false;
    }
}
