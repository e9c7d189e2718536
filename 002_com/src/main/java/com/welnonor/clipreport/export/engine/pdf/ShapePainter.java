/*
 * Draws report shapes into a PDF content stream: lines, outlines of rectangles, rounded rectangles
 * and ellipses, decoration shapes around text, background fills, memo boxes, table cell fills,
 * arcs and polygons. Callers first pass a StyleLine or StyleBackground to setStyle, which pushes
 * the dash, width and colours into the shared PdfContentByte and keeps the style for later calls
 * to read. Every incoming coordinate uses a top-left origin and goes through CoordinateConverter
 * before it reaches the content stream. Pattern and gradient fills are painted through a
 * Graphics2D on a PdfTemplate that createPDFTemplate opens and addPDFTemplate closes and places,
 * so these two calls must come in pairs. When direct dashed drawing is on, dashed horizontal and
 * vertical lines and dashed rectangles go to DashedLineDirectPainter instead of using a PDF dash
 * pattern.
 */
package com.welnonor.clipreport.export.engine.pdf;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.GradientType;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.document.text.TextShape;
import com.welnonor.clipreport.document.text.TextShapeType;
import com.welnonor.clipreport.export.engine.pdf.table.CellLinePainter;
import com.welnonor.clipreport.paint.FillBrush;
import com.welnonor.clipreport.paint.GradientBrush;
import com.welnonor.clipreport.paint.util.ColorCreater;
import com.welnonor.lowagie.text.pdf.PdfContentByte;
import com.welnonor.lowagie.text.pdf.PdfTemplate;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.Shape;
import java.awt.geom.Ellipse2D;
import java.awt.geom.GeneralPath;
import java.awt.geom.Rectangle2D;
import java.awt.geom.RoundRectangle2D;

public class ShapePainter {

    /**
     * Target of every path, stroke, fill and template call; the same stream is handed to the
     * direct dashed painter.
     */
    private PdfContentByte content;
    private CoordinateConverter coordinateConverter;
    /**
     * When true, dashed styles on axis-aligned lines and rectangles are drawn piece by piece by
     * dashedLineDirectPainter rather than through setLineDash.
     */
    private boolean drawDashedLineDirectly;
    /**
     * Built only when drawDashedLineDirectly is true and stays null otherwise; every use is
     * guarded by that flag.
     */
    private DashedLineDirectPainter dashedLineDirectPainter;
    /**
     * Last style passed to setStyle(StyleLine); line, outterLine and textShape read it, so it must
     * be set before any of them is called.
     */
    private StyleLine styleLine;
    /**
     * Last style passed to setStyle(StyleBackground); fill and fillCell read it and require it to
     * be set first.
     */
    private StyleBackground styleBackground;
    /**
     * Created on first use and reused; every pattern fill sets its colours and style again before
     * painting.
     */
    private FillBrush fillBrush;
    private GradientBrush gradientBrush;
    /**
     * Template and graphics of the fill in progress, set by createPDFTemplate or
     * createPDFTemplateToGraphics2D and consumed by addPDFTemplate.
     */
    private PdfTemplate pdfTemplate;
    private Graphics2D pdfGraphics2D;

    /**
     * ShapePainter 생성자
     *
     * @param content                PDF ContentByte
     * @param coordinateConverter    좌표 변환기
     * @param drawDashedLineDirectly 점선/wide-dash 직접 그리기 여부
     */
    public ShapePainter(PdfContentByte content, CoordinateConverter coordinateConverter, boolean drawDashedLineDirectly) {
        this.content = content;
        this.coordinateConverter = coordinateConverter;
        this.drawDashedLineDirectly = drawDashedLineDirectly;
        // The direct painter is created only when it can be used, since only dashed styles with
        // this flag set are routed to it.
        if (drawDashedLineDirectly) {
            dashedLineDirectPainter = new DashedLineDirectPainter(content, coordinateConverter);
        }
    }

    /**
     * 좌표 변환기 반환
     *
     * @return CoordinateConverter
     */
    public CoordinateConverter getConverter() {
        return coordinateConverter;
    }

    /**
     * 선 스타일 설정
     *
     * @param styleLine 선 스타일
     */
    public void setStyle(StyleLine styleLine) {
        this.styleLine = styleLine;
        // Dash, width and stroke colour are written to the content stream here, so they apply to
        // every later stroke until the next setStyle call.
        setLineStyle();
        setLineWidth();
        setLineColor();
        // The direct painter receives the style only for dashed styles, because only those are
        // routed to it.
        if (drawDashedLineDirectly && styleLine.isDashedLine()) {
            dashedLineDirectPainter.setStyle(styleLine);
        }
    }

    /**
     * 배경 스타일 설정
     *
     * @param styleBackground 배경 스타일
     */
    public void setStyle(StyleBackground styleBackground) {
        this.styleBackground = styleBackground;
        setFillColor();
    }

    private void setFillColor() {
        // Sets the colour that plain fills use through content.fill; memoFillRect overwrites it
        // with the memo colour.
        content.setColorFill(ColorCreater.toRGB(styleBackground.getBackColor()));
    }

    /**
     * 선 두께(최소 1)의 배수로 대시 패턴을 설정함
     */
    private void setLineStyle() {
        // Style widths are stored at 100 times the PDF unit and truncated to an int here, so 250
        // becomes 2; a width of 50 truncates to 0 and is clamped to 1 so that no dash segment has
        // zero length.
        int pdfLineWidth = (int) (styleLine.getWidth().getValue() / 100.0);
        pdfLineWidth = pdfLineWidth < 1 ? 1 : pdfLineWidth;
        switch (styleLine.getStyle()) {
            case DoubleLine:
            case InnerLine:
            case Solid:
                content.setLineDash(0);
                break;
            // Segments are multiples of the line width: a width of 2 gives Dash {6,2}, Dot {2,2},
            // DashDot {6,2,2,2} and WideDash {10,6}.
            case Dash:
                content.setLineDash(new float[]{pdfLineWidth * 3, pdfLineWidth}, 0);
                break;
            case Dot:
                content.setLineDash(new float[]{pdfLineWidth, pdfLineWidth}, 0);
                break;
            case DashDot:
                content.setLineDash(new float[]{pdfLineWidth * 3, pdfLineWidth, pdfLineWidth, pdfLineWidth}, 0);
                break;
            case DashDotDot:
                content.setLineDash(new float[]{pdfLineWidth * 3, pdfLineWidth, pdfLineWidth, pdfLineWidth, pdfLineWidth,
                        pdfLineWidth}, 0);
                break;
            case WideDash:
                content.setLineDash(new float[]{pdfLineWidth * 5, pdfLineWidth * 3}, 0);
                break;
            // Any other style, such as None, keeps whatever dash pattern the content stream
            // already had.
            default:
                break;
        }
    }

    private void setLineWidth() {
        // Uses the same divide-by-100 scale as the dash, but the value stays fractional and is not
        // clamped, so 50 gives a 0.5 line while the dash unit stays 1.
        content.setLineWidth((float) (styleLine.getWidth().getValue() / 100.0));
    }

    private void setLineColor() {
        Color color = ColorCreater.toRGB(styleLine.getColor());
        content.setColorStroke(color);
    }

    /**
     * 직선 그리기
     *
     * @param area 선을 그릴 영역 (left, top -> right, bottom)
     */
    public void line(Rect area) {
        line(area.left, area.top, area.right, area.bottom);
    }

    /**
     * True: 직접 그리기 설정이고 dashed line(dash, dot, dot-dash, dot-dot-dash, wide-dash)이면
     * DashedLineDirectPainter를 사용함 False: setLineDash를 통해 처리됨
     *
     * @return 직접 그리기 여부
     */
    private boolean isDrawDirectlyForLine() {
        if (drawDashedLineDirectly && styleLine.isDashedLine()) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * 직선 그리기
     *
     * @param startX 시작 X좌표 (좌상단 기준)
     * @param startY 시작 Y좌표 (좌상단 기준)
     * @param endX   종료 X좌표 (좌상단 기준)
     * @param endY   종료 Y좌표 (좌상단 기준)
     */
    public void line(int startX, int startY, int endX, int endY) {
        // Only dashed styles with direct drawing turned on take the direct path; every other style
        // is stroked through lineCore.
        if (isDrawDirectlyForLine()) {
            if (startX == endX) {
                // The dash is reset to solid so the pattern from setLineStyle is not also applied
                // to the segments the direct painter produces; the reset stays in effect until the
                // next setStyle call.
                content.setLineDash(0);
                dashedLineDirectPainter.verticalLine(startX, startY, endX, endY);
            } else if (startY == endY) {
                content.setLineDash(0);
                dashedLineDirectPainter.horizontalLine(startX, startY, endX, endY);
            } else {
                // Diagonal lines cannot use the direct painter's vertical or horizontal routines,
                // so they fall back to a normal stroke.
                lineCore(startX, startY, endX, endY);
            }
        } else {
            lineCore(startX, startY, endX, endY);
        }
    }

    private void lineCore(int startX, int startY, int endX, int endY) {
        // A None style draws nothing, even though width and colour were set.
        if (styleLine.getStyle() == LineStyle.None) {
            return;
        }
        // X and Y are converted separately because the converter flips the Y axis from top-left to
        // PDF bottom-left.
        content.moveTo(coordinateConverter.convertX(startX), coordinateConverter.convertY(startY));
        content.lineTo(coordinateConverter.convertX(endX), coordinateConverter.convertY(endY));
        content.stroke();
    }

    /**
     * 도형 외곽선 그리기
     *
     * @param area 선을 그릴 영역 (left, top -> right, bottom)
     * @param ss   도형 스타일
     */
    public void outterLine(Rect area, StyleShape ss) {
        // A None style returns before stroke, so no empty stroke is issued.
        if (styleLine.getStyle() == LineStyle.None) {
            return;
        }
        // Each case only builds a path; the single stroke after the switch draws it, and unhandled
        // shape types build no path.
        switch (ss.getShapeType()) {
            case Ellipse:
                ellipse(area);
                break;
            case RoundRectangle:
                round(area, ss);
                break;
            case Rectangle:
                if (isDrawDirectlyForRectagle()) {
                    // Solid dash for the same reason as in line: the direct painter produces the
                    // dashes itself.
                    content.setLineDash(0);
                    dashedLineDirectPainter.rectangle(area);
                } else {
                    rectangle(area);
                }
                break;
            default:
                break;

        }
        content.stroke();
    }

    /**
     * True: 직접 그리기 설정이고 dashed line(dash, dot, dot-dash, dot-dot-dash, wide-dash)이면
     * DashedLineDirectPainter를 사용함 False: setLineDash를 통해 처리됨
     *
     * @return 직접 그리기 여부
     */
    private boolean isDrawDirectlyForRectagle() {
        if (drawDashedLineDirectly && styleLine.isDashedLine()) {
            return true;
        } else {
            return false;
        }
    }

    private void rectangle(Rect area) {
        // PDF rectangles are anchored at the lower-left, so Y is converted from the bottom edge
        // (top + height); width and height are lengths and are only scaled, not shifted, so a top
        // of 10 and a height of 20 anchor at converted Y 30.
        float x = coordinateConverter.convertX(area.left);
        float y = coordinateConverter.convertY(area.top + area.getHeight());
        float width = coordinateConverter.calculate(area.getWidth());
        float height = coordinateConverter.calculate(area.getHeight());
        content.rectangle(x, y, width, height);
    }

    private void round(Rect area, StyleShape ss) {
        float x = coordinateConverter.convertX(area.left);
        float y = coordinateConverter.convertY(area.top + area.getHeight());
        float width = coordinateConverter.calculate(area.getWidth());
        float height = coordinateConverter.calculate(area.getHeight());
        // Builds a rounded-rectangle path with the same lower-left anchoring as rectangle and the
        // corner radius from getRoundRadius.
        content.roundRectangle(x, y, width, height, getRoundRadius(area, ss));
    }

    private float getRoundRadius(Rect area, StyleShape ss) {
        double radius = 0.0;
        // The radius is based on the shorter side so corners never go past half the shape.
        if (area.getWidth() > area.getHeight()) {
            radius = coordinateConverter.calculate(area.getHeight());
        } else {
            radius = coordinateConverter.calculate(area.getWidth());
        }
        // Half the shorter converted side, scaled by roundRate percent: a rate of 100 gives half
        // the short side (fully round ends) and a rate of 50 gives a quarter.
        radius = (radius / 2.0) * (ss.getRoundRate() / 100.0);
        return (float) radius;
    }

    private void ellipse(Rect area) {
        float x = coordinateConverter.convertX(area.left);
        float y = coordinateConverter.convertY(area.top + area.getHeight());
        float width = coordinateConverter.calculate(area.getWidth());
        float height = coordinateConverter.calculate(area.getHeight());
        // content.ellipse takes two opposite corners, so the second corner is the lower-left plus
        // the converted width and height.
        content.ellipse(x, y, x + width, y + height);
    }

    /**
     * 텍스트 셰이프 그리기
     *
     * @param textShape    텍스트 셰이프
     * @param controlArea  컨트롤 영역
     * @param textRotation 텍스트 회전 각도
     */
    public void textShape(TextShape textShape, Rect controlArea, int textRotation) {
        // Each helper maps the TextShape rectangle into control-area coordinates for a rotation of
        // 0, 90, 180 or 270 and then builds the path; any other angle leaves the area at all
        // zeros.
        switch (textShape.getShapeType()) {
            case Line:
                textShapeLine(textShape, controlArea, textRotation);
                break;
            case Rectangle:
                textShapeRectangle(textShape, controlArea, textRotation);
                break;
            case RoundRectangle:
                textShapeRound(textShape, controlArea, textRotation);
                break;
            case Ellipse:
                textShapeEllipse(textShape, controlArea, textRotation);
                break;
            default:
                break;
        }
        // Strokes the path built by the rectangle, round and ellipse helpers, which do not stroke
        // on their own.
        content.stroke();
    }

    /**
     * For a line, the rectangle's width and height are read as the end point offsets, not as
     * sizes: with control left 100, x 5 and width 50, the line runs from 105 to 150.
     */
    private void textShapeLine(TextShape textShape, Rect controlArea, int textRotation) {
        Rectangle shapeRect = textShape.getRect();
        Rect area = new Rect(0, 0, 0, 0);
        if (textRotation == 0) {
            area.left = controlArea.left + shapeRect.x;
            area.top = controlArea.top + shapeRect.y;
            area.right = controlArea.left + shapeRect.width;
            area.bottom = controlArea.top + shapeRect.height;
        } else if (textRotation == 90) {
            area.left = controlArea.left + shapeRect.y;
            area.top = controlArea.bottom - shapeRect.x;
            area.right = controlArea.left + shapeRect.height;
            area.bottom = controlArea.bottom - shapeRect.width;
        } else if (textRotation == 180) {
            area.left = controlArea.right - shapeRect.x;
            area.top = controlArea.bottom - shapeRect.y;
            area.right = controlArea.right - shapeRect.width;
            area.bottom = controlArea.bottom - shapeRect.height;
        } else if (textRotation == 270) {
            area.left = controlArea.right - shapeRect.y;
            area.top = controlArea.top + shapeRect.x;
            area.right = controlArea.right - shapeRect.height;
            area.bottom = controlArea.top + shapeRect.width;
        }
        // line() strokes by itself and applies the direct dashed handling like any other line.
        line(area);
    }

    /**
     * Here width and height are sizes, so at 0 the area spans x to x + width and y to y + height
     * inside the control.
     */
    private void textShapeRectangle(TextShape textShape, Rect controlArea, int textRotation) {
        Rectangle shapeRect = textShape.getRect();
        Rect area = new Rect(0, 0, 0, 0);
        if (textRotation == 0) {
            area.left = controlArea.left + shapeRect.x;
            area.top = controlArea.top + shapeRect.y;
            area.right = controlArea.left + shapeRect.x + shapeRect.width;
            area.bottom = controlArea.top + shapeRect.y + shapeRect.height;
        } else if (textRotation == 90) {
            area.left = controlArea.left + shapeRect.y;
            area.top = controlArea.bottom - (shapeRect.x + shapeRect.width);
            area.right = controlArea.left + (shapeRect.y + shapeRect.height);
            area.bottom = controlArea.bottom - shapeRect.x;
        } else if (textRotation == 180) {
            area.left = controlArea.right - (shapeRect.x + shapeRect.width);
            area.top = controlArea.bottom - (shapeRect.y + shapeRect.height);
            area.right = controlArea.right - shapeRect.x;
            area.bottom = controlArea.bottom - shapeRect.y;
        } else if (textRotation == 270) {
            area.left = controlArea.right - (shapeRect.y + shapeRect.height);
            area.top = controlArea.top + shapeRect.x;
            area.right = controlArea.right - shapeRect.y;
            area.bottom = controlArea.top + (shapeRect.x + shapeRect.width);
        }
        // Only builds the path; textShape strokes it after the switch.
        rectangle(area);
    }

    private void textShapeRound(TextShape textShape, Rect controlArea, int textRotation) {
        Rectangle shapeRect = textShape.getRect();
        Rect area = new Rect(0, 0, 0, 0);
        if (textRotation == 0) {
            area.left = controlArea.left + shapeRect.x;
            area.top = controlArea.top + shapeRect.y;
            area.right = controlArea.left + shapeRect.x + shapeRect.width;
            area.bottom = controlArea.top + shapeRect.y + shapeRect.height;
        } else if (textRotation == 90) {
            area.left = controlArea.left + shapeRect.y;
            area.top = controlArea.bottom - (shapeRect.x + shapeRect.width);
            area.right = controlArea.left + (shapeRect.y + shapeRect.height);
            area.bottom = controlArea.bottom - shapeRect.x;
        } else if (textRotation == 180) {
            area.left = controlArea.right - (shapeRect.x + shapeRect.width);
            area.top = controlArea.bottom - (shapeRect.y + shapeRect.height);
            area.right = controlArea.right - shapeRect.x;
            area.bottom = controlArea.bottom - shapeRect.y;
        } else if (textRotation == 270) {
            area.left = controlArea.right - (shapeRect.y + shapeRect.height);
            area.top = controlArea.top + shapeRect.x;
            area.right = controlArea.right - shapeRect.y;
            area.bottom = controlArea.top + (shapeRect.x + shapeRect.width);
        }
        // Uses the same rotation mapping as the rectangle, with a fixed rate of 100, so each
        // corner radius is half the shorter side.
        round(area, new StyleShape(ShapeType.RoundRectangle, 100));
    }

    private void textShapeEllipse(TextShape textShape, Rect controlArea, int textRotation) {
        Rectangle shapeRect = textShape.getRect();
        Rect area = new Rect(0, 0, 0, 0);
        if (textRotation == 0) {
            area.left = controlArea.left + shapeRect.x;
            area.top = controlArea.top + shapeRect.y;
            area.right = controlArea.left + shapeRect.x + shapeRect.width;
            area.bottom = controlArea.top + shapeRect.y + shapeRect.height;
        } else if (textRotation == 90) {
            area.left = controlArea.left + shapeRect.y;
            area.top = controlArea.bottom - (shapeRect.x + shapeRect.width);
            area.right = controlArea.left + (shapeRect.y + shapeRect.height);
            area.bottom = controlArea.bottom - shapeRect.x;
        } else if (textRotation == 180) {
            area.left = controlArea.right - (shapeRect.x + shapeRect.width);
            area.top = controlArea.bottom - (shapeRect.y + shapeRect.height);
            area.right = controlArea.right - shapeRect.x;
            area.bottom = controlArea.bottom - shapeRect.y;
        } else if (textRotation == 270) {
            area.left = controlArea.right - (shapeRect.y + shapeRect.height);
            area.top = controlArea.top + shapeRect.x;
            area.right = controlArea.right - shapeRect.y;
            area.bottom = controlArea.top + (shapeRect.x + shapeRect.width);
        }
        // Same rotation mapping; the ellipse is inscribed in the mapped area.
        ellipse(area);
    }

    /**
     * 도형 채우기
     *
     * @param area 채울 영역 (left, top -> right, bottom)
     * @param ss   도형 스타일
     */
    public void fill(Rect area, StyleShape ss) {
        // A transparent background paints nothing whatever the shape or brush.
        if (styleBackground.getBackStyle() == BackStyleType.Transparent) {
            return;
        }
        // A gradient takes priority: the fill pattern style is checked only when no gradient is
        // set.
        if (styleBackground.getGradientStyle() == GradientType.None) {
            // A plain fill builds the shape path and fills it with the colour set by
            // setStyle(StyleBackground).
            if (styleBackground.getFillStyle() == FillStyle.None) {
                switch (ss.getShapeType()) {
                    case Ellipse:
                        ellipse(area);
                        break;
                    case RoundRectangle:
                        round(area, ss);
                        break;
                    case Rectangle:
                        rectangle(area);
                        break;
                    default:
                        break;
                }
                content.fill();
            } else {
                // use pattern
                if (fillBrush == null) {
                    fillBrush = new FillBrush();
                }
                // The shared brush is reconfigured on every call, so nothing from an earlier cell
                // or shape carries over.
                fillBrush.setBackColor(ColorCreater.toRGB(styleBackground.getBackColor()));
                fillBrush.setFillColor(ColorCreater.toRGB(styleBackground.getFillColor()));
                fillBrush.setFillStyle(styleBackground.getFillStyle());
                // The template is sized to the converted area; the shape is then drawn in the
                // template's own space, sized from the graphics' clip bounds and not from area.
                createPDFTemplate(area);
                fillBrush.init(pdfGraphics2D);
                pdfGraphics2D.fill(createShape(ss.getShapeType(), ss.getRoundRate(), pdfGraphics2D.getClipBounds()));
                // Ends the template graphics and places the template at the area's lower-left
                // corner.
                addPDFTemplate(area);
            }
        } else {
            // use gradient
            if (gradientBrush == null) {
                gradientBrush = new GradientBrush();
            }
            gradientBrush.setGradientType(styleBackground.getGradientStyle());
            gradientBrush.setStartColor(ColorCreater.toRGB(styleBackground.getGradientStartColor()));
            gradientBrush.setEndColor(ColorCreater.toRGB(styleBackground.getGradientEndColor()));
            createPDFTemplate(area);
            // The gradient gets the same clip bounds that size the shape, so the colour ramp spans
            // exactly the filled rectangle.
            gradientBrush.init(pdfGraphics2D, pdfGraphics2D.getClipBounds());
            pdfGraphics2D.fill(createShape(ss.getShapeType(), ss.getRoundRate(), pdfGraphics2D.getClipBounds()));
            addPDFTemplate(area);
        }
    }

    public void memoFillRect(Rectangle r, Color memoColor, int roundPercentage) {
        // Replaces the content stream's fill colour, so later plain fills use memoColor until
        // setStyle(StyleBackground) runs again.
        content.setColorFill(memoColor);
        StyleShape temp = new StyleShape();
        temp.setShapeType(ShapeType.RoundRectangle);
        temp.setRoundRate(roundPercentage);
        StyleShape styleShape = temp;
        // Converts the AWT rectangle into a Rect so the shared round path builder can be used,
        // with roundPercentage as the rate.
        Rect rect = new Rect(r);
        round(rect, styleShape);
        content.fill();
    }

    public void fillCell(Rect area, CellLinePainter cellLinePainter) {
        if (styleBackground.getBackStyle() == BackStyleType.Transparent) {
            return;
        }
        // With no fill pattern, the cell is built as vector paths in the current fill colour;
        // otherwise a pattern template is used.
        if (styleBackground.getFillStyle() == FillStyle.None) {
            if (fillBrush == null) {
                fillBrush = new FillBrush();
            }
            // Starts from the PDF lower-left corner, as in rectangle.
            float llx = coordinateConverter.convertX(area.left);
            float lly = coordinateConverter.convertY(area.top + area.getHeight());
            float width = coordinateConverter.calculate(area.getWidth());
            float height = coordinateConverter.calculate(area.getHeight());
            // Moves the anchor to the top edge and makes the height negative, so lly is the top
            // and lly + height is the bottom; for a bottom at 100 and a height of 20 this gives
            // lly 120 and height -20.
            lly += height;
            height = -height;

            // Each rounded corner is a 90-degree sweep of the ellipse inscribed in the whole cell,
            // filled at once; the open arc is closed by its chord, so the fill covers the region
            // between that quarter curve and the chord.
            if (cellLinePainter.isLeftTopRound()) {
                content.arc(llx, lly, llx + width, lly + height, 180, -90);
                content.fill();
            }

            if (cellLinePainter.isRightTopRound()) {
                content.arc(llx, lly, llx + width, lly + height, 90, -90);
                content.fill();
            }

            if (cellLinePainter.isLeftBottomRound()) {
                content.arc(llx, lly, llx + width, lly + height, 270, -90);
                content.fill();
            }

            if (cellLinePainter.isRightBottomRound()) {
                content.arc(llx, lly, llx + width, lly + height, 0, -90);
                content.fill();
            }

            // The outline starts at the middle of the left edge and visits each edge midpoint,
            // passing through a square corner or cutting diagonally across a rounded one, so
            // together with the arc fills it covers the whole cell.
            content.moveTo(llx, lly + height / 2);
            // top line
            if (cellLinePainter.isLeftTopRound()) {
                // A rounded top-left corner is crossed straight to the top midpoint; its curved
                // part was already filled above.
                content.lineTo(llx + width / 2, lly);
            } else {
                content.lineTo(llx, lly);
                content.lineTo(llx + width / 2, lly);
            }

            // right line
            if (cellLinePainter.isRightTopRound()) {
                content.lineTo(llx + width, lly + height / 2);
            } else {
                content.lineTo(llx + width, lly);
                content.lineTo(llx + width, lly + height / 2);
            }

            // bottom line
            if (cellLinePainter.isRightBottomRound()) {
                content.lineTo(llx + width / 2, lly + height);
            } else {
                content.lineTo(llx + width, lly + height);
                content.lineTo(llx + width / 2, lly + height);
            }

            // left line
            if (cellLinePainter.isLeftBottomRound()) {
                content.lineTo(llx, lly + height / 2);
            } else {
                content.lineTo(llx, lly + height);
                content.lineTo(llx, lly + height / 2);
            }

            // Closes back to the starting left midpoint before filling.
            content.closePath();
            content.fill();
        } else {
            // use pattern
            if (fillBrush == null) {
                fillBrush = new FillBrush();
            }
            fillBrush.setBackColor(ColorCreater.toRGB(styleBackground.getBackColor()));
            fillBrush.setFillColor(ColorCreater.toRGB(styleBackground.getFillColor()));
            fillBrush.setFillStyle(styleBackground.getFillStyle());
            createPDFTemplate(area);
            fillBrush.init(pdfGraphics2D);
            // The pattern is clipped to a cell outline built in template space, where Y grows
            // downward.
            pdfGraphics2D.fill(createShapeCell(pdfGraphics2D.getClipBounds(), cellLinePainter));
            addPDFTemplate(area);
        }
    }

    private Shape createShapeCell(Rectangle rect, CellLinePainter cellLinePainter) {
        // Traces the same midpoint-to-midpoint outline as the vector branch of fillCell, in
        // Graphics2D space with Y growing downward.
        GeneralPath shapeCell = new GeneralPath();
        float iTextX = (float) rect.getX();
        float iTextY = (float) rect.getY();
        float iTextWidth = (float) rect.getWidth();
        float iTextHeight = (float) rect.getHeight();
        // left line
        shapeCell.moveTo(iTextX, iTextY + iTextHeight / 2);

        // top line
        if (cellLinePainter.isLeftTopRound()) {
            // A cubic curve whose first control point is the start point and whose second is the
            // square corner, bending the path from the left midpoint to the top midpoint; rounded
            // corners therefore reach half the width and half the height.
            shapeCell.curveTo(iTextX, iTextY + iTextHeight / 2, iTextX, iTextY, iTextX + iTextWidth / 2, iTextY);
        } else {
            shapeCell.lineTo(iTextX, iTextY);
            shapeCell.lineTo(iTextX + iTextWidth / 2, iTextY);
        }

        // right line
        if (cellLinePainter.isRightTopRound()) {
            shapeCell.curveTo(iTextX + iTextWidth / 2, iTextY, iTextX + iTextWidth, iTextY, iTextX + iTextWidth,
                    iTextY + iTextHeight / 2);
        } else {
            shapeCell.lineTo(iTextX + iTextWidth, iTextY);
            shapeCell.lineTo(iTextX + iTextWidth, iTextY + iTextHeight / 2);
        }

        // bottom line
        if (cellLinePainter.isRightBottomRound()) {
            shapeCell.curveTo(iTextX + iTextWidth, iTextY + iTextHeight / 2, iTextX + iTextWidth, iTextY + iTextHeight,
                    iTextX + iTextWidth / 2, iTextY + iTextHeight);
        } else {
            shapeCell.lineTo(iTextX + iTextWidth, iTextY + iTextHeight);
            shapeCell.lineTo(iTextX + iTextWidth / 2, iTextY + iTextHeight);
        }

        // left line
        if (cellLinePainter.isLeftBottomRound()) {
            shapeCell.curveTo(iTextX + iTextWidth / 2, iTextY + iTextHeight, iTextX, iTextY + iTextHeight, iTextX,
                    iTextY + iTextHeight / 2);
        } else {
            shapeCell.lineTo(iTextX, iTextY + iTextHeight);
            shapeCell.lineTo(iTextX, iTextY + iTextHeight / 2);
        }

        // for fill
        shapeCell.closePath();

        return shapeCell;
    }

    private void createPDFTemplate(Rect coord) {
        // Converts the report rectangle into a PDF-space size for both the template and its
        // graphics; a second call before addPDFTemplate replaces the pending template.
        Rectangle2D.Float rect = coordinateConverter.convertRect(coord);
        pdfTemplate = content.createTemplate(rect.width, rect.height);
        pdfGraphics2D = pdfTemplate.createGraphicsShapes(rect.width, rect.height);
    }

    public Graphics2D createPDFTemplateToGraphics2D(Rect coord) {
        // Public form of createPDFTemplate that hands the graphics to the caller to paint into;
        // the caller must then call addPDFTemplate with the same Rect.
        Rectangle2D.Float rect = coordinateConverter.convertRect(coord);
        pdfTemplate = content.createTemplate(rect.width, rect.height);
        pdfGraphics2D = pdfTemplate.createGraphicsShapes(rect.width, rect.height);
        return pdfGraphics2D;
    }

    public void addPDFTemplate(Rect coord) {
        // The graphics are ended before the template is placed, so the template holds all the
        // drawing done through it.
        pdfGraphics2D.dispose();
        float llx = coordinateConverter.convertX(coord.left);
        // Templates are placed by their lower-left corner, which is the converted bottom of the
        // rectangle.
        float lly = coordinateConverter.convertY(coord.bottom);
        content.addTemplate(pdfTemplate, llx, lly);
    }

    private Shape createShape(ShapeType shapeType, int roundRate, Rectangle rect) {
        Shape result = null;
        switch (shapeType) {
            case Rectangle:
                result = new Rectangle2D.Double(rect.getX(), rect.getY(), rect.getWidth(),
                        rect.getHeight());
                break;
            case Ellipse:
                result = new Ellipse2D.Double(rect.getX(), rect.getY(), rect.getWidth(), rect.getHeight());
                break;
            case RoundRectangle:
                // RoundRectangle2D takes the corner arc width and height as diameters, so a rate
                // of 100 gives an arc the size of the shorter side, a radius of half that side,
                // matching getRoundRadius.
                int roundRadius = calculateRoundRadius(roundRate, (int) rect.getWidth(), (int) rect.getHeight());
                result = new RoundRectangle2D.Double(rect.getX(), rect.getY(), rect.getWidth(),
                        rect.getHeight(), roundRadius, roundRadius);
                break;
        }
        return result;
    }

    /**
     * round percentage로 라운드 크기 계산
     *
     * @param rate   percentage 값
     * @param width  도형 영역 넓이
     * @param height 도형 영역 높이
     * @return 라운드 크기
     */
    private int calculateRoundRadius(int rate, int width, int height) {
        // Integer arithmetic truncates: a 35 by 20 shape at rate 50 gives 20*50/100 = 10, and at
        // rate 33 gives 660/100 = 6.
        return (Math.min(width, height) * rate) / 100;
    }

    /**
     * 호 그리기
     *
     * @param startX          x 좌표 start
     * @param startY          y 좌표 start
     * @param endX            x 좌표 end
     * @param endY            y 좌표 end
     * @param startAngle      시작 각도
     * @param extendAngle     각도 범위
     */
    public void arc(int startX, int startY, int endX, int endY, int startAngle, int extendAngle) {
        // Both corners of the arc's bounding box are converted as points, so the flipped Y axis is
        // applied, and the arc is stroked at once.
        float convertedStartX = coordinateConverter.convertX(startX);
        float convertedStartY = coordinateConverter.convertY(startY);
        float convertedEndX = coordinateConverter.convertX(endX);
        float convertedEndY = coordinateConverter.convertY(endY);
        content.arc(convertedStartX, convertedStartY, convertedEndX, convertedEndY, startAngle, extendAngle);
        content.stroke();
    }

    public void fillPolygon(int[] xArray, int[] yArray) {
        // Fewer than two points in either array draws nothing.
        if (!(xArray.length > 1 && yArray.length > 1))
            return;
        content.moveTo(coordinateConverter.convertX(xArray[0]), coordinateConverter.convertY(yArray[0]));
        // The loop runs over yArray's length, so xArray must have at least as many entries.
        for (int i = 1; i < yArray.length; i++) {
            content.lineTo(coordinateConverter.convertX(xArray[i]), coordinateConverter.convertY(yArray[i]));
        }
        // Closes the path back to the first point before filling it in the current fill colour.
        content.closePath();
        content.fill();
    }

    public void strokePolygon(int[] xArray, int[] yArray) {
        if (!(xArray.length > 1 && yArray.length > 1))
            return;
        content.moveTo(coordinateConverter.convertX(xArray[0]), coordinateConverter.convertY(yArray[0]));
        for (int i = 1; i < yArray.length; i++) {
            content.lineTo(coordinateConverter.convertX(xArray[i]), coordinateConverter.convertY(yArray[i]));
        }
        // Closes and strokes in one operator, so the last edge back to the first point is drawn
        // too.
        content.closePathStroke();
    }
}
