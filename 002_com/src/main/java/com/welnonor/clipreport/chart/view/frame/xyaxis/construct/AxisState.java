/*
 * Turns an axis type (X or Y) and a position (Left, Top, Right, Bottom) into flags: enabled, which
 * side, whether vertical, X or Y, and the step direction along the screen line. construct first
 * records type and position in fields, then replaces result with a fresh object and fills it in
 * steps that read those fields. The direction step calls isVertical, so the fields must be
 * assigned before it runs. defaultResult gives a disabled result whose other fields keep Java
 * defaults: a null index, direction 0 and all flags false.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.construct;

import com.welnonor.clipreport.chart.view.enums.AxisIndex;
import com.welnonor.clipreport.chart.view.enums.AxisType;

public class AxisState {
    /**
     * lineDirect always holds one of these two unit steps.
     */
    private static final int AxisDirectPlus = 1;
    private static final int AxisDirectMinus = -1;

    public class Result {
        boolean isEnable;
        AxisIndex axisIndex;
        int lineDirect;
        boolean isLineDirectMinus;
        boolean isLeft;
        boolean isTop;
        boolean isRight;
        boolean isBottom;
        boolean isVertical;
        boolean isX;
        boolean isY;

        public boolean isEnable() {
            return isEnable;
        }

        public AxisIndex axisIndex() {
            return axisIndex;
        }

        public int lineDirect() {
            return lineDirect;
        }

        public boolean isLineDirectMinus() {
            return isLineDirectMinus;
        }

        public boolean isLeft() {
            return isLeft;
        }

        public boolean isTop() {
            return isTop;
        }

        public boolean isRight() {
            return isRight;
        }

        public boolean isBottom() {
            return isBottom;
        }

        public boolean isVertical() {
            return isVertical;
        }

        public boolean isX() {
            return isX;
        }

        public boolean isY() {
            return isY;
        }
    }

    private AxisType axisType;
    private AxisIndex axisIndex;
    private Result result = defaultResult();

    Result defaultResult() {
        Result result = new Result();
        result.isEnable = false;
        return result;
    }

    public Result construct(AxisType axisType, AxisIndex axisIndex, boolean isInverted) {
        assignMember(axisType, axisIndex);
        // A new Result on each call, so a Result returned by an earlier construct is not changed
        // by this one.
        result = new Result();
        activate();
        direct(isInverted);
        location();
        xyType();
        return result;
    }

    private void assignMember(AxisType axisType, AxisIndex axisIndex) {
        this.axisType = axisType;
        this.axisIndex = axisIndex;
    }

    private void activate() {
        result.isEnable = true;
        result.axisIndex = axisIndex;
    }

    private void direct(boolean isInverted) {
        // For example Left, not inverted, gives -1 and isLineDirectMinus true; Bottom, not
        // inverted, gives +1; Bottom, inverted, gives -1.
        int lineDirect = lineDirect(isInverted);
        result.lineDirect = lineDirect;
        result.isLineDirectMinus = isLineDirectMinus(lineDirect);
    }

    private void location() {
        result.isLeft = isLeft();
        result.isTop = isTop();
        result.isRight = isRight();
        result.isBottom = isBottom();
        result.isVertical = isVertical();
    }

    private void xyType() {
        result.isX = isX();
        result.isY = isY();
    }

    // Vertical axes run against the screen's y direction unless inverted.
    private int lineDirect(boolean isInverted) {
        if (isVertical()) {
            return isInverted ? AxisDirectPlus : AxisDirectMinus;
        } else {
            return isInverted ? AxisDirectMinus : AxisDirectPlus;
        }
    }

    /**
     * Any negative value counts as minus; 0 and positive values do not.
     */
    private boolean isLineDirectMinus(int lineDirect) {
        if (lineDirect < 0)
            return true;
        else
            return false;
    }

    private boolean isLeft() {
        if (axisIndex == AxisIndex.Left)
            return true;
        return false;
    }

    private boolean isTop() {
        if (axisIndex == AxisIndex.Top)
            return true;
        return false;
    }

    private boolean isRight() {
        if (axisIndex == AxisIndex.Right)
            return true;
        return false;
    }

    private boolean isBottom() {
        if (axisIndex == AxisIndex.Bottom)
            return true;
        return false;
    }

    /**
     * Only Left and Right are vertical; Top, Bottom and a null index all take the horizontal
     * direction rule.
     */
    private boolean isVertical() {
        if (axisIndex == AxisIndex.Left || axisIndex == AxisIndex.Right)
            return true;
        return false;
    }

    /**
     * isX and isY are both false for any axis type other than AxisX and AxisY.
     */
    private boolean isX() {
        if (axisType == AxisType.AxisX)
            return true;
        return false;
    }

    private boolean isY() {
        if (axisType == AxisType.AxisY)
            return true;
        return false;
    }

    public Result result() {
        return result;
    }
}
