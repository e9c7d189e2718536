package com.welnonor.clipreport.paint;

import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.paint.util.ColorCreater;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;

/**
 * 펜입니다.
 * <br>
 * ShapePainter에서 사용되는 도구입니다.
 *
 */
public class Pen {

    private LineStyle style;
    private LineWidth width;
    private Color color;
    /**
     * Passed straight to BasicStroke, where 0 means CAP_BUTT and JOIN_MITER.
     */
    int cap;
    int join;

    private PainterGraphics painter;
    private boolean isViewer; //뷰어에서 그리는 것인가?
    private boolean isPenISNotCorrection; //펜 크기 보정을 하지 않는 플래그

    /**
     * Constructor
     *
     * @param painter
     */
    public Pen(PainterGraphics painter, boolean isViewer) {
        this.painter = painter;
        this.style = LineStyle.Solid;
        this.width = LineWidth.W075;
        this.color = new Color(0, 0, 0);
        this.cap = 0;
        this.join = 0;
        this.isViewer = isViewer;
        this.isPenISNotCorrection = false;
    }

    /**
     * Constructor
     *
     * @param painter
     */
    public Pen(PainterGraphics painter) {
        this.painter = painter;
        this.style = LineStyle.Solid;
        this.width = LineWidth.W075;
        this.color = new Color(0, 0, 0);
        this.cap = 0;
        this.join = 0;
        this.isViewer = true;
        this.isPenISNotCorrection = false;
    }

    /**
     * 인자로 받아온 객체에 펜을 등록합니다.
     *
     * @param g
     */
    public void init(Graphics g) {
        float width = getWidth().getValue();

        init(g, width);
    }

    /**
     * 인자로 받아온 객체에 펜을 등록합니다.
     *
     * @param g
     * @param width
     */
    public void init(Graphics g, float width) {
        // The width is divided by 100, then multiplied by 254/72. Example: 100 becomes 1, then
        // about 3.53 report units.
        width = width / 100;
        width = width * 254 / 72;

        float rate = (float)this.painter.getScaleRate();
        //뷰어에서 펜 크기 보정을 끄지 않은 경우 선 굵기 1 pixel 보장.
        if(this.isViewer == true && this.isPenISNotCorrection == false && width * rate < 1) {
            width = 1/rate;
        }

        // Dash and dot lengths use the larger of the line width and 1.5 device pixels. Example: at
        // rate 0.378, 1.5/0.378 ≈ 3.97 units.
        float width_Max = (float)1.5;
        width_Max = width_Max * 1 / rate;
        float max = Math.max(width, width_Max);


        Graphics2D g2 = (Graphics2D) g;

        switch (getStyle()) {
            case Solid:
                // InnerLine and DoubleLine get the same plain stroke as Solid.
                g2.setStroke(new BasicStroke(width, this.cap, this.join));

                break;
            case Dash:
                g2.setStroke(new BasicStroke(width, this.cap, this.join,
                        1, new float[] { max * 3, max * 1.5f }, 0));

                break;
            case Dot:
                g2.setStroke(new BasicStroke(width, this.cap, this.join,
                        1, new float[] { max, max }, 0));

                break;
            case DashDot:
                g2.setStroke(new BasicStroke(width, this.cap, this.join,
                        1, new float[] { max * 3, max * 1.5f, max, max * 1.5f }, 0));

                break;
            case DashDotDot:
                g2.setStroke(new BasicStroke(width, this.cap, this.join,
                        1, new float[] { max * 3, max * 1.5f, max, max * 1.5f, max, max * 1.5f }, 0));

                break;
            case InnerLine:
                g2.setStroke(new BasicStroke(width, this.cap, this.join));

                break;
            case DoubleLine:
                g2.setStroke(new BasicStroke(width, this.cap, this.join));

                break;
            case Strong:
                // Strong styles are widened after the minimum-width check, so a corrected 1-pixel
                // line becomes 1.5 pixels.
                width*=1.5;
                g2.setStroke(new BasicStroke(width, this.cap, this.join));

                break;
            case StrongDouble:
                width*=1.5;
                g2.setStroke(new BasicStroke(width, this.cap, this.join));

                break;
            case WideDash:
                g2.setStroke(new BasicStroke(width, this.cap, this.join,
                        1, new float[] { max * 5, max * 3 }, 0));

                break;

            // Other styles, such as None, keep whatever stroke g already has; only the color
            // changes.
            default:
                break;
        }

        g.setColor(this.color);
    }

    /**
     * 펜 설정
     *
     * @param style
     * @param width
     * @param color
     */
    public void set(LineStyle style, LineWidth width, int color) {
        setStyle(style);
        setWidth(width);
        setColor(color);
    }

    /**
     * 펜 설정
     *
     * @param style
     * @param width
     * @param color
     */
    public void set(LineStyle style, LineWidth width, int color, int cap, int join) {
        setStyle(style);
        setWidth(width);
        setColor(color);

        this.cap = cap;
        this.join = join;
    }

    /**
     * cap, join을 기본값으로 되돌립니다.
     *
     */
    public void resetStroke() {
        // 0 matches BasicStroke.CAP_BUTT and JOIN_MITER.
        this.cap = 0;
        this.join = 0;
    }

    /**
     * @return Returns the style.
     */
    public LineStyle getStyle() {
        return style;
    }

    /**
     * 펜이 사용될 선의 스타일을 설정합니다.
     *
     * @param style
     */
    public void setStyle(LineStyle style) {
        this.style = style;
    }

    /**
     * @return Returns the width.
     */
    public LineWidth getWidth() {
        // A None style always reports LineWidth.None, whatever width was set.
        if(style == LineStyle.None)
            return LineWidth.None;
        return width;
    }

    /**
     * 펜이 사용될 선의 굵기를 설정합니다.
     *
     * @param width
     */
    public void setWidth(LineWidth width) {
        this.width = width;
    }

    /**
     * @return Returns the color.
     */
    public Color getColor() {
        return color;
    }

    /**
     * @param color
     *            The color to set.
     */
    public void setColor(int color) {
        this.color = ColorCreater.toRGB(color);
    }

    /**
     * @param isPenISNotCorrection
     *          true 펜 크기 보정을 하지않음(스케일 적용에 의한 펜 크기 보정).
     */
    public void setPenISNotCorrection(boolean isPenISNotCorrection) {
        this.isPenISNotCorrection = isPenISNotCorrection;
    }
}
