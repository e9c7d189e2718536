/*
 * Draws the mark of a checkbox control, either onto an existing ShapePainterAWT at page position
 * or into a new ARGB image sized to the box, the control or a table cell. revisePosition turns any
 * area into the square mark area, and brushCheck fills the mark shape chosen by the check type.
 * The image makers record the revised page rectangle on the checkbox through setCheckImageRect,
 * whether or not it is checked. Some of them also draw a background or an outer line taken from
 * the StyleManager. An unchecked box never gets a mark.
 */
package com.welnonor.clipreport.export.engine.common;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.CheckType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.GradientType;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.paint.PainterGraphics;
import com.welnonor.clipreport.paint.ShapePainterAWT;

import java.awt.Rectangle;
import java.awt.image.BufferedImage;

public class CheckboxImageMaker
{

    public static void drawCheckbox(ShapePainterAWT checkboxPainter, DocumentCheckbox documentCheckbox)
    {
        // An unchecked box returns here, so the painter is left untouched.
        if(documentCheckbox.isCheckValue() == false)
        {
            return ;
        }

        Rect rect = revisePosition(documentCheckbox.getRectInPage());
        brushCheck(checkboxPainter, documentCheckbox, rect.rectangle());
    }

    public static void drawCheckbox(ShapePainterAWT checkboxPainter, DocumentCheckbox documentCheckbox, StylePage stylePage)
    {
        if(documentCheckbox.isCheckValue() == false)
        {
            return ;
        }

        // The page rectangle is moved right by the left margin and down by the top margin before
        // it is revised; with margins 20 and 30, a box at (10,10) starts at (30,40) before the
        // inset.
        Rect drawRect = new Rect(documentCheckbox.getRectInPage());
        int leftMargin = stylePage.getLeftMargin();
        int topMargin = stylePage.getTopMargin();
        drawRect.offset(leftMargin, topMargin);


        Rect rect = revisePosition(drawRect);
        brushCheck(checkboxPainter, documentCheckbox, rect.rectangle());
    }

    public static BufferedImage createCheckboxImage(DocumentCheckbox documentCheckbox)
    {
        Rect rect = revisePosition(documentCheckbox.getRectInPage());
        // The image is only as big as the revised square, so the mark is brushed from the image
        // origin rather than at the page position.
        BufferedImage image = new BufferedImage(rect.getWidth(), rect.getHeight(), BufferedImage.TYPE_INT_ARGB);
        PainterGraphics pg = new PainterGraphics(image.getGraphics());
        ShapePainterAWT sp = new ShapePainterAWT(pg, true);

        if(documentCheckbox.isCheckValue() == false)
        {
            // not need to paint box
        }
        else
        {

            brushCheck(sp, documentCheckbox, new Rectangle( rect.getWidth(), rect.getHeight()));
        }

        // Stored whether or not the box is checked.
        documentCheckbox.setCheckImageRect(rect);

        return image;
    }

    public static BufferedImage createCheckboxImageWithControlArea(DocumentCheckbox checkbox)
    {
        // The image covers the whole control rectangle from the origin, while the mark is drawn
        // only in the revised square inside it.
        Rect controlArea = new Rect(0, 0, checkbox.getRect().getWidth(), checkbox.getRect().getHeight());
        BufferedImage image = new BufferedImage(controlArea.getWidth(), controlArea.getHeight(), BufferedImage.TYPE_INT_ARGB);
        PainterGraphics pg = new PainterGraphics(image.getGraphics());
        ShapePainterAWT sp = new ShapePainterAWT(pg, true);

        if(checkbox.isCheckValue() == false)
        {
            // not need to paint box
        }
        else
        {
            brushCheck(sp, checkbox, revisePosition(controlArea).rectangle());
        }


        // Unlike the image, the recorded rectangle is the revised square in page coordinates, not
        // the control area.
        checkbox.setCheckImageRect(revisePosition(checkbox.getRectInPage()));

        return image;
    }


    public static BufferedImage createCheckboxImageWithOutterLine(DocumentCheckbox checkbox, StyleManager styleManager)
    {
        Rect controlArea = new Rect(0, 0, checkbox.getRect().getWidth(), checkbox.getRect().getHeight());
        BufferedImage image = new BufferedImage(controlArea.getWidth(), controlArea.getHeight(), BufferedImage.TYPE_INT_ARGB);
        PainterGraphics pg = new PainterGraphics(image.getGraphics());
        ShapePainterAWT sp = new ShapePainterAWT(pg, true);

        if(checkbox.isCheckValue() == false)
        {
            // not need to paint box
        }
        else
        {
            brushCheck(sp, checkbox, revisePosition(controlArea).rectangle());
        }


        checkbox.setCheckImageRect(revisePosition(checkbox.getRectInPage()));

        // The outer line is drawn after the mark and around the full control area, so it lies on
        // top of the mark wherever they overlap.
        drawOutterLine(sp, checkbox, styleManager, controlArea);

        return image;
    }

    private static void brushCheck(ShapePainterAWT checkboxPainter, DocumentCheckbox documentCheckbox, Rectangle rectangle)
    {
        // The check colour becomes a plain brush with no fill pattern or gradient, and the shape
        // chosen below is filled with it.
        checkboxPainter.setBrush(BackStyleType.Normal, documentCheckbox.getCheckColor(), FillStyle.None, 0, GradientType.None, 0, 0);
        // Check types not listed in this switch draw nothing.
        switch (documentCheckbox.getCheckType())
        {
            case V:
                Rect rect = new Rect( rectangle );
                double dXGap = (rect.right - rect.left) / 6d;
                double dYGap = (rect.bottom - rect.top) / 6d;

                int[] x = new int[6];
                int[] y = new int[6];

                // six-point check mark polygon on a 6x6 grid
                x[0] = rect.left + (int) (dXGap * 0);
                // Vertices in sixths of the box, as (column,row):
                // (0,2),(2,4),(6,0),(6,2),(2,6),(0,4); for a 60x60 box at the origin the gap is
                // 10, giving (0,20),(20,40),(60,0),(60,20),(20,60),(0,40). Each offset is
                // truncated to int separately.
                y[0] = rect.top + (int) (dYGap * 2);
                x[1] = rect.left + (int) (dXGap * 2);
                y[1] = rect.top + (int) (dYGap * 4);
                x[2] = rect.left + (int) (dXGap * 6);
                y[2] = rect.top + (int) (dYGap * 0);
                x[3] = rect.left + (int) (dXGap * 6);
                y[3] = rect.top + (int) (dYGap * 2);
                x[4] = rect.left + (int) (dXGap * 2);
                y[4] = rect.top + (int) (dYGap * 6);
                x[5] = rect.left + (int) (dXGap * 0);
                y[5] = rect.top + (int) (dYGap * 4);

                checkboxPainter.fillPolygon(x, y, 6, rectangle);
                break;
            case Rectangle:
                checkboxPainter.fillShape( ShapeType.Rectangle, 0, rectangle);
                break;
            case Ellipse:
                checkboxPainter.fillShape(ShapeType.Ellipse, 0, rectangle);
                break;
            case RoundRectangle:
                checkboxPainter.fillShape(ShapeType.RoundRectangle, 30, rectangle);
                break;
        }
    }

    /**
     * Takes the check type by its enum name and sets no brush, so the caller must set the fill
     * brush on the painter first; CheckType.valueOf throws IllegalArgumentException for an unknown
     * name and NullPointerException for null.
     */
    public static void brushCheck(ShapePainterAWT checkboxPainter, String checkType, Rectangle rectangle)
    {
        switch (CheckType.valueOf(checkType))
        {
            case V:
                Rect rect = new Rect( rectangle );
                double dXGap = (rect.right - rect.left) / 6d;
                double dYGap = (rect.bottom - rect.top) / 6d;

                int[] x = new int[6];
                int[] y = new int[6];

                // six-point check mark polygon on a 6x6 grid
                x[0] = rect.left + (int) (dXGap * 0);
                y[0] = rect.top + (int) (dYGap * 2);
                x[1] = rect.left + (int) (dXGap * 2);
                y[1] = rect.top + (int) (dYGap * 4);
                x[2] = rect.left + (int) (dXGap * 6);
                y[2] = rect.top + (int) (dYGap * 0);
                x[3] = rect.left + (int) (dXGap * 6);
                y[3] = rect.top + (int) (dYGap * 2);
                x[4] = rect.left + (int) (dXGap * 2);
                y[4] = rect.top + (int) (dYGap * 6);
                x[5] = rect.left + (int) (dXGap * 0);
                y[5] = rect.top + (int) (dYGap * 4);

                checkboxPainter.fillPolygon(x, y, 6, rectangle);
                break;
            case Rectangle:
                checkboxPainter.fillShape( ShapeType.Rectangle, 0, rectangle);
                break;
            case Ellipse:
                checkboxPainter.fillShape(ShapeType.Ellipse, 0, rectangle);
                break;
            case RoundRectangle:
                checkboxPainter.fillShape(ShapeType.RoundRectangle, 30, rectangle);
                break;
        }
    }

    /**
     * Centres a square whose side is the shorter side of the area, then insets it on every edge by
     * a fifth of that side, truncated to int. For area (0,0)-(100,60), left becomes 20 and right
     * 80, the gap is 12, and the result is (32,12)-(68,48). A side under 5 gives a gap of 0, so
     * the square is not inset. The argument is not changed, since all edits go to a newly built
     * Rect.
     */
    public static Rect revisePosition(Rect area)
    {
        Rect rect = new Rect(area.left , area.top, area.right, area.bottom);
        int width = rect.getWidth();
        int height = rect.getHeight();

        double gap = 0d;

        if(width > height)
        {
            rect.setLeft(rect.left + ((width - height) / 2));
            rect.setRight(rect.left + height);
            gap = height / 5d;
        }
        else
        {
            rect.setTop(rect.top + ((height - width) / 2));
            rect.setBottom(rect.top + width);
            gap = width / 5d;
        }

        rect.left += (int)gap;
        rect.top += (int)gap;
        rect.right -= (int)gap;
        rect.bottom -= (int)gap;

        return rect;
    }

    private static void drawOutterLine(ShapePainterAWT sp, DocumentCheckbox checkbox, StyleManager styleManager, Rect area)
    {
        StyleShape ss = styleManager.forShape().getStyle(checkbox.getShapeStyleKey());
        StyleLine sl = styleManager.forLine().getStyle(checkbox.getOutterlineStyleKey());

        // Nothing is drawn when either the shape type or the line style is None.
        if(ss.getShapeType() == ShapeType.None || sl.getStyle() == LineStyle.None)
        {
            return ;
        }

        sp.setPen(sl.getStyle(), sl.getWidth(), sl.getColor());
        sp.drawShape(ss.getShapeType(), ss.getRoundRate(), area.rectangle());
    }

    public static BufferedImage createCheckboxImageInCell(DocumentTableCellNormal cell, StyleManager styleManager)
    {
        // The image has the cell's size, and everything below is drawn in cell-local coordinates
        // from the origin.
        BufferedImage image = new BufferedImage(cell.getRect().getWidth(), cell.getRect().getHeight(), BufferedImage.TYPE_INT_ARGB);
        PainterGraphics pg = new PainterGraphics(image.getGraphics());
        ShapePainterAWT sp = new ShapePainterAWT(pg, true);

        StyleBackground sb = styleManager.forBackground().getStyle(cell.getBackgroundStyleKey());

        Rect checkboxArea = calculateCheckBoxPosition(cell);

        // Background goes first, then the outline, then the mark, so each later layer covers the
        // earlier ones.
        drawBackground(sp, cell.getRect(), sb);
        drawOutterLine(sp, cell.getDocumentCheckbox(), styleManager, checkboxArea);

        if(cell.getDocumentCheckbox().isCheckValue() == false)
        {
            // not need to paint box
        }
        else
        {
            brushCheck(sp, cell.getDocumentCheckbox(), revisePosition(checkboxArea).rectangle());
        }

        return image;
    }

    private static void drawBackground(ShapePainterAWT sp, Rect area, StyleBackground sb)
    {
        // Only the Normal back style is filled; with any other style the new ARGB image stays
        // transparent there.
        if(sb.getBackStyle() == BackStyleType.Normal)
        {
            sp.setBrush(sb.getBackStyle(), sb.getBackColor(), sb.getFillStyle(), sb.getFillColor(), sb.getGradientStyle(), sb.getGradientStartColor(), sb.getGradientEndColor());
            sp.fillShape(ShapeType.Rectangle, 0, new Rectangle( area.getWidth(), area.getHeight()));
        }
    }

    private static Rect calculateCheckBoxPosition(DocumentTableCellNormal cell)
    {
        // Centres the checkbox in the cell using half sizes; a 100x40 cell with a 30x20 checkbox
        // gives (35,10)-(65,30). Halving truncates, so an odd checkbox width such as 31 comes out
        // as 30.
        int width = cell.getRect().getWidth() / 2;
        int height = cell.getRect().getHeight() / 2;
        int checkWidth = cell.getDocumentCheckbox().getRect().getWidth() / 2;
        int checkHeight = cell.getDocumentCheckbox().getRect().getHeight() / 2;

        return new Rect( (width - checkWidth), (height - checkHeight), (width + checkWidth), (height + checkHeight));
    }



}
