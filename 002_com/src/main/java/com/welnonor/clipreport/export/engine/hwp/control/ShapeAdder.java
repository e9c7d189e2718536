/*
 * Writes rectangle and ellipse drawing controls for shapes, signs and sub-sections, and is the
 * base class for the label adder and the image-only adders. Each entry point first runs a
 * setInfomation overload that fills the inherited fields: area, control type, styles, background
 * image ID and includedText. addRectangleControl or addEllipseContorl then adds the control to the
 * page paragraph and fills its header, shape component and geometry from those fields. The text
 * hooks are empty here and run only when includedText is true. addSubSection and addShape advance
 * the z-order and ID after each control.
 */
package com.welnonor.clipreport.export.engine.hwp.control;

import com.welnonor.clipreport.common.enums.ImageDrawMethod;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.DocumentInputImage;
import com.welnonor.clipreport.document.control.DocumentInputSign;
import com.welnonor.clipreport.document.control.DocumentShape;
import com.welnonor.clipreport.document.control.DocumentSign;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackgroundImage;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.hwp.ValueConverter;
import com.welnonor.clipreport.export.engine.hwp.commonobject.CommonObjectAdder;
import com.welnonor.clipreport.export.lib.hwp.objectlist.ParagraphList;
import com.welnonor.clipreport.export.lib.hwp.objectlist.control.ControlGsoEllipse;
import com.welnonor.clipreport.export.lib.hwp.objectlist.control.ControlGsoRectangle;
import com.welnonor.clipreport.export.lib.hwp.records.RecordListHeaderGso;
import com.welnonor.clipreport.export.lib.hwp.records.RecordShapeComponentEllipse;
import com.welnonor.clipreport.export.lib.hwp.records.RecordShapeComponentRectangle;
import com.welnonor.clipreport.export.option.HWPOption;

public class ShapeAdder extends ControlAdder {

    /**
     * One shared background-image style, set to Stretch in the constructor, used for every plain
     * sign image so the picture fills the control area.
     */
    private StyleBackgroundImage signStyleBackgroundImage = new StyleBackgroundImage();

    public ShapeAdder(HWPOption option, ObjectIDZOrder objIDZOrder, StyleManager manager,
            CommonObjectAdder objAdder) {
        super(option, objIDZOrder, manager, objAdder);
        // 이미지가 늘어나서 처리되도록 Stretch 처리 (이미지 원본 사이즈 설정을 적용하지는 않음)
        signStyleBackgroundImage.setImageDrawMethod(ImageDrawMethod.Stretch);
    }

    /**
     * Uses the sub-section's own area; the overload below lets a caller place it at another
     * rectangle.
     */
    public void addSubSection(DocumentSubSection subSection) {
        addSubSection(subSection, subSection.getArea());
    }

    public void addSubSection(DocumentSubSection subSection, Rect area) {
        setInfomation(subSection, area);

        addRectangleControl();

        objectIDZOrder.increaseZOrder();
        objectIDZOrder.increaseID();
    }

    /**
     * A sub-section becomes a plain rectangle with only its background style: no line style, image
     * or text.
     */
    private void setInfomation(DocumentSubSection subSection, Rect area) {
        this.area = area;
        controlType = DocumentControlType.Shape;

        styleShape = new StyleShape(ShapeType.Rectangle, 0);
        styleLine = null;
        styleBackground = styleManager.forBackground().getStyle(subSection.getBackgroundStyleKey());

        backImageID = -1;
        includedText = false;
    }

    /**
     * A setInfomation overload must run first, because every record filled here reads area and the
     * style fields.
     */
    protected void addRectangleControl() {
        ControlGsoRectangle cgr = pageParagraph.addControlGsoRectangle();
        setCtrlHeadertblgso(cgr.getCtrlHeaderTblGso());
        setShapeComponent(cgr.getShapeComponent());
        setShapeComponentRectangle(cgr.getShapeComponentRectangle());

        if (includedText) {
            setLineHeader(cgr.getListHeaderGso());
            setParagraphList(cgr.getParagraphList());
        }
    }

    /**
     * Empty here; subclasses that carry text override it, and it is called only when includedText
     * is true.
     */
    protected void setLineHeader(RecordListHeaderGso lh) {
    }

    protected void setParagraphList(ParagraphList pl) {
    }

    private void setShapeComponentRectangle(RecordShapeComponentRectangle scr) {
        // Halves the style's round rate, so a rate of 20 is written as 10; every other shape type
        // gets 0.
        if (styleShape.getShapeType() == ShapeType.RoundRectangle) {
            scr.setRoundRate((short) (styleShape.getRoundRate() / 2));
        } else {
            scr.setRoundRate((short) 0);
        }
        // The corners run clockwise from the top-left: (0,0), (width,0), (width,height),
        // (0,height), in converted coordinates.
        scr.setX1(0);
        scr.setY1(0);
        scr.setX2(ValueConverter.changeCoordinate(area.getWidth()));
        scr.setY2(0);
        scr.setX3(ValueConverter.changeCoordinate(area.getWidth()));
        scr.setY3(ValueConverter.changeCoordinate(area.getHeight()));
        scr.setX4(0);
        scr.setY4(ValueConverter.changeCoordinate(area.getHeight()));
    }

    public void addShape(DocumentShape shape) {
        // Signs use their own setup, which forces a rectangle, so the ellipse branch below applies
        // only to other shapes whose style is Ellipse.
        if (shape instanceof DocumentSign) {
            setInfomation((DocumentSign) shape); // DocumentSign은 따로 처리해야함.
        } else {
            setInfomation(shape);
        }

        if (styleShape.getShapeType() == ShapeType.Ellipse) { // 5.3.9 Ellipse
            addEllipseContorl();
        } else {
            addRectangleControl();
        }

        objectIDZOrder.increaseZOrder();
        objectIDZOrder.increaseID();
    }

    private void setInfomation(DocumentShape shape) {
        area = shape.getRectInPage();
        controlType = DocumentControlType.Shape;

        styleShape = styleManager.forShape().getStyle(shape.getShapeStyleKey());
        styleLine = styleManager.forLine().getStyle(shape.getOutterlineStyleKey());
        styleBackground = styleManager.forBackground().getStyle(shape.getBackgroundStyleKey());

        // 이미지 배경을 가진 inputImage는 canExport 여부에 따라 이미지를 표시
        if (shape instanceof DocumentInputImage && ExportChecker.canExport(shape, styleManager)) {
            backImageID = getImageID((DocumentInputImage) shape);
        } else {
            // Every other shape, and any input image that fails canExport, gets -1, the value
            // these adders use for no background image.
            backImageID = -1;
        }

        includedText = false;
    }

    protected void addEllipseContorl() {
        ControlGsoEllipse cge = pageParagraph.addControlGsoEllipse();
        setCtrlHeadertblgso(cge.getCtrlHeaderTblGso());
        setShapeComponent(cge.getShapeComponent());
        setShapeComponentEllipse(cge.getShapeComponentEllipse());

        if (includedText) {
            setLineHeader(cge.getListHeaderGso());
            setParagraphList(cge.getParagraphList());
        }
    }

    private void setShapeComponentEllipse(RecordShapeComponentEllipse sce) {
        sce.setChangeArc((byte) 0);
        sce.setArcSort((short) 0);
        // The center is at half the converted width and height, the first axis at the midpoint of
        // the right edge and the second at the midpoint of the top edge. Example: a converted
        // width of 100 and height of 60 give center (50, 30), axis one (100, 30) and axis two (50,
        // 0).
        sce.setCenterX(ValueConverter.changeCoordinate(area.getWidth()) / 2);
        sce.setCenterY(ValueConverter.changeCoordinate(area.getHeight()) / 2);
        sce.setAxisX1(ValueConverter.changeCoordinate(area.getWidth()));
        sce.setAxisY1(ValueConverter.changeCoordinate(area.getHeight()) / 2);
        sce.setAxisX2(ValueConverter.changeCoordinate(area.getWidth()) / 2);
        sce.setAxisY2(0);
        // The remaining start and end fields get fixed values, whatever the area.
        sce.setStartX(-125373050);
        sce.setStartY(8912518);
        sce.setEndX(42402183);
        sce.setEndY(143066247);
        sce.setStartX2(226953607);
        sce.setStartY2(394728839);
        sce.setEndX2(461838471);
        sce.setEndY2(663167879);
    }

    public void addSign(DocumentSign sign) {
        setInfomation(sign);

        addRectangleControl();
    }

    /**
     * The sign keeps its line and background styles, but its shape is always a plain rectangle
     * with round rate 0.
     */
    private void setInfomation(DocumentSign sign) {
        area = sign.getRectInPage();
        controlType = DocumentControlType.Shape;

        styleShape = new StyleShape(ShapeType.Rectangle, 0);
        styleLine = styleManager.forLine().getStyle(sign.getOutterlineStyleKey());
        styleBackground = styleManager.forBackground().getStyle(sign.getBackgroundStyleKey());

        // An input sign's image goes straight to the image adder; a plain sign goes through the
        // path check in getImageID(DocumentSign).
        if (sign instanceof DocumentInputSign) {
            backImageID = getImageID((DocumentInputSign) sign);
        } else {
            backImageID = getImageID(sign);
        }

        includedText = false;
    }

    private int getImageID(DocumentInputSign sign) {
        // 5.1.26 Image 이미지 아이디를 반환합니다.
        return commonObjectAdder.forImage().addImage(sign.getImage());
    }

    // inputImage 컨트롤
    private int getImageID(DocumentInputImage sign) {
        // 5.1.26 Image 이미지 아이디를 반환합니다.
        return commonObjectAdder.forImage().addImage(sign.getImage());
    }

    /**
     * Adds the image only when its real image path is non-empty, sized to the control area and
     * drawn with the stretch style; a null or empty path gives -1. It reads area and styleShape,
     * so setInfomation sets both before calling it.
     */
    private int getImageID(DocumentSign sign) {
        ImageData id = sign.getImage();

        if (id.getRealImagePath() != null && id.getRealImagePath().length() > 0) {
            return commonObjectAdder.forImage().addImage(
                    new Size(area.getWidth(), area.getHeight()), styleShape,
                    styleBackground, signStyleBackgroundImage, id);
        } else {
            return -1;
        }
    }
}
