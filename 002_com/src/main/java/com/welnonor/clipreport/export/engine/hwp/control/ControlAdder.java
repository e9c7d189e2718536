/*
 * Holds the state and record-filling logic shared by the HWP shape exporters. A subclass fills the
 * protected fields for one control, and the setters here turn that state into a control header
 * record and a shape component record. When positions are relative to paper, setPageStyle must be
 * called before setCtrlHeadertblgso, because the offsets add the page margins. The shared
 * ObjectIDZOrder supplies the z-order and ID written to both records. Fields carry over from one
 * control to the next, so BarcodeAdder, ChartAdder and CheckboxAdder each reset area, type,
 * styles, image ID and text flag before every add.
 */
package com.welnonor.clipreport.export.engine.hwp.control;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.GradientType;
import com.welnonor.clipreport.common.enums.HWPPositionRelTo;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.export.engine.hwp.ValueConverter;
import com.welnonor.clipreport.export.engine.hwp.commonobject.CommonObjectAdder;
import com.welnonor.clipreport.export.lib.hwp.FillInfo;
import com.welnonor.clipreport.export.lib.hwp.HWPUtil;
import com.welnonor.clipreport.export.lib.hwp.objectlist.Paragraph;
import com.welnonor.clipreport.export.lib.hwp.records.RecordCtrlHeaderTblGso;
import com.welnonor.clipreport.export.lib.hwp.records.RecordShapeComponent;
import com.welnonor.clipreport.export.option.HWPOption;

import java.util.ArrayList;

public class ControlAdder {

    protected HWPOption option;
    protected ObjectIDZOrder objectIDZOrder;
    protected StyleManager styleManager;
    protected CommonObjectAdder commonObjectAdder;
    protected Paragraph pageParagraph;
    protected StylePage pageStyle;
    /**
     * Corners may come in either order, because every use takes the min and max of each coordinate
     * pair.
     */
    protected Rect area;
    protected DocumentControlType controlType;
    protected StyleShape styleShape;
    protected StyleLine styleLine;
    protected StyleBackground styleBackground;
    /**
     * -1 means no image; the constructor starts it there, and setShapeComponentOfFillInfo tests
     * against -1 to decide on an image fill.
     */
    protected int backImageID;
    /**
     * Chooses which value setShapeComponentOfUnknown writes.
     */
    protected boolean includedText;

    protected ControlAdder(HWPOption option, ObjectIDZOrder objectIDZOrder, StyleManager styleManager, CommonObjectAdder commonObjectAdder) {
        this.option = option;
        this.objectIDZOrder = objectIDZOrder;
        this.styleManager = styleManager;
        this.commonObjectAdder = commonObjectAdder;
        backImageID = -1;
    }

    /**
     * Looks up the page style by the page's key; its top and left margins are added to the offsets
     * only in paper positioning.
     */
    public void setPageStyle(DocumentPage page) {
        pageStyle = styleManager.forPage().getStyle(page.getPageStyleKey());
    }

    public void setPageParagraph(Paragraph pageParagraph) {
        this.pageParagraph = pageParagraph;
    }

    /**
     * Fills the control header: anchor settings follow the position option, then offsets and size
     * come from area, and z-order and object ID come from the shared counters. Example with paper
     * positioning, area left 120, right 20, top 50, bottom 90, and left and top margins of 30 and
     * 10. The x offset is 20 + 30 = 50, the y offset 50 + 10 = 60, the width 100 and the height
     * 40, each passed through ValueConverter.changeCoordinate.
     */
    protected void setCtrlHeadertblgso(RecordCtrlHeaderTblGso chtg) {
    	chtg.setLikeWord(option.isOutputLikeWord());
        chtg.setApplyLineGap(false);
		// Paper anchoring always allows overlap. Paragraph anchoring keeps the vertical position
		// within the paragraph and takes overlap from the allow-overlay option. Any other position
		// value leaves these anchor fields as the record already had them.
		if (option.getPositionRelTo() == HWPPositionRelTo.paper) {
			  chtg.setVertRelTo((short)0);
	            chtg.setVertRelToArrange((short)0);
	            chtg.setHorzRelTo((short)0);
	            chtg.setHorzRelToArrange((short)0);
	            chtg.setVertRelToParaLimit(false);
	            chtg.setOverlap(true);
		}else if(option.getPositionRelTo() == HWPPositionRelTo.paragraph){
			  chtg.setVertRelTo((short)2);
	            chtg.setVertRelToArrange((short)0);
	            chtg.setHorzRelTo((short)3);
	            chtg.setHorzRelToArrange((short)0);
	            chtg.setVertRelToParaLimit(true);
	            chtg.setOverlap(option.isAllowOverlay());
		}
       
        chtg.setWidthCriterion((short)4);
        chtg.setHeightCriterion((short)2);
        chtg.setSizeProtect(option.isFixSize());
        // Text flow follows the allow-overlay option in both anchor modes.
        if (option.isAllowOverlay()) {
            chtg.setTextFlowMethod((short)3);
        } else {
            chtg.setTextFlowMethod((short)1);
        }
        chtg.setArrangeText((short)0);
        chtg.setObjectNumberSort((short)1);
        // Only paper positioning adds the page margins, so pageStyle must be set for that mode;
        // every other mode uses the area's own top and left as they are.
        if (option.getPositionRelTo() == HWPPositionRelTo.paper) {
        	chtg.setyOffset(ValueConverter.changeCoordinate(Math.min(area.top, area.bottom) + pageStyle.getTopMargin()));
            chtg.setxOffset(ValueConverter.changeCoordinate(Math.min(area.left, area.right) + pageStyle.getLeftMargin()));
		}else {
			  chtg.setyOffset(ValueConverter.changeCoordinate(Math.min(area.top, area.bottom)));
	            chtg.setxOffset(ValueConverter.changeCoordinate(Math.min(area.left, area.right)));
		}
        // Width and height are max minus min, so a rectangle with swapped corners still gives a
        // non-negative size.
        chtg.setWidth(ValueConverter.changeCoordinate(Math.max(area.left, area.right) - Math.min(area.left, area.right)));
        chtg.setHeight(ValueConverter.changeCoordinate(Math.max(area.top, area.bottom) - Math.min(area.top, area.bottom)));
        chtg.setzOrder(objectIDZOrder.getZOrder());
        chtg.setOutterMarginLeft(0);
        chtg.setOutterMarginRight(0);
        chtg.setOutterMarginTop(0);
        chtg.setOutterMarginBottom(0);
        chtg.setObjectID(objectIDZOrder.getID());
    }

    /**
     * Each step writes a separate group of fields. The control ID step needs styleShape to be
     * non-null for every control type except Line.
     */
    protected void setShapeComponent(RecordShapeComponent sc) {
        setShapeComponentControlID(sc);
        setShapeComponentOfCommonPart(sc);
        setShapeComponentOfUnknown(sc);
        setShapeComponentOfLine(sc);
        setShapeComponentOfFillInfo(sc);
    }

    private void setShapeComponentControlID(RecordShapeComponent sc) {
        // Line controls get the line ID whatever their shape style. Other controls get the ellipse
        // ID only for ShapeType.Ellipse, and the rectangle ID for every other shape type.
        if (controlType == DocumentControlType.Line) {
            sc.setControlID(HWPUtil.makeCtrlID('$', 'l', 'i', 'n'));
        } else {
            if (styleShape.getShapeType() == ShapeType.Ellipse) {
                sc.setControlID(HWPUtil.makeCtrlID('$', 'e', 'l', 'l'));
            } else {
                sc.setControlID(HWPUtil.makeCtrlID('$', 'r', 'e', 'c'));
            }
        }
    }

    private void setShapeComponentOfCommonPart(RecordShapeComponent sc) {
        sc.setxOffset(0);
        sc.setyOffset(0);
        sc.setGroupingCount(0);
        sc.setLocalFileVersion(1);
        // Created and current sizes are equal and match the header's width and height, both taken
        // from area.
        sc.setWidthAtCreated(ValueConverter.changeCoordinate(Math.max(area.left, area.right) - Math.min(area.left, area.right)));
        sc.setHeightAtCreated(ValueConverter.changeCoordinate(Math.max(area.top, area.bottom) - Math.min(area.top, area.bottom)));
        sc.setWidthAtCurrent(ValueConverter.changeCoordinate(Math.max(area.left, area.right) - Math.min(area.left, area.right)));
        sc.setHeightAtCurrent(ValueConverter.changeCoordinate(Math.max(area.top, area.bottom) - Math.min(area.top, area.bottom)));
        sc.setRotateAngle(0);
        // The rotation center is half the converted size by integer division: a converted width of
        // 7 gives a center of 3.
        sc.setRotateCenterX(ValueConverter.changeCoordinate(Math.max(area.left, area.right) - Math.min(area.left, area.right)) / 2);
        sc.setRotateCenterY(ValueConverter.changeCoordinate(Math.max(area.top, area.bottom) - Math.min(area.top, area.bottom)) / 2);
        sc.setLineEndShape((short)1);
        sc.setArrowStartShape((short)0);
        sc.setArrowEndShape((short)0);
        sc.setArrowStartSize((short)4);
        sc.setArrowEndSize((short)4);
        sc.setArrowStartFill(true);
        sc.setArrowEndFill(true);
        sc.setOutlineStyle((short)0);
        sc.setShadowSort(0);
        sc.setShadowColor(0xC4C4C4);
        sc.setShadowOffsetX(283);
        sc.setShadowOffsetY(283);
        // The component ID repeats the header's object ID, read from the same counter before the
        // subclass advances it.
        sc.setComponentID(objectIDZOrder.getID());
        sc.setShadowTransparnet((short)0);
        sc.setMatrixsNormal();
    }

    private void setShapeComponentOfUnknown(RecordShapeComponent sc) {
        // The two values differ only in 0x01000000, which is set only when includedText is true.
        // BarcodeAdder, ChartAdder and CheckboxAdder all set the flag to false.
        if (includedText) {
            sc.setUnknownProperty(0x01080000);
        } else {
            sc.setUnknownProperty(0x00080000);
        }
    }

    private void setShapeComponentOfLine(RecordShapeComponent sc) {
        // A null line style, as ChartAdder sets, writes style None, width W025 and black color.
        if (styleLine != null) {
            sc.setLineSort(ValueConverter.changeLineStyle(styleLine.getStyle()));
            sc.setLineThickness(ValueConverter.changeLineWidth2(styleLine.getWidth()));
            sc.setLineColor(styleLine.getColor());
        } else {
            sc.setLineSort(ValueConverter.changeLineStyle(LineStyle.None));
            sc.setLineThickness(ValueConverter.changeLineWidth2(LineWidth.W025));
            sc.setLineColor(0x000000);
        }
    }

    /**
     * Picks one fill kind in priority order. An image comes first whenever backImageID is not -1,
     * even over a background style. Otherwise there is no fill when the background is null or
     * Transparent. Otherwise the fill is a pattern when the gradient style is None, and a gradient
     * for any other value. The pattern and gradient branches only run with a non-null,
     * non-transparent background, because the first test catches every such background when there
     * is no image.
     */
    protected void setShapeComponentOfFillInfo(RecordShapeComponent sc) {
        if ((styleBackground == null || styleBackground.getBackStyle() == BackStyleType.Transparent) && backImageID == -1) {
            setShapeComponentOfFillInfoForNull(sc.getFillInfo());
        } else if (backImageID != -1) {
            setShapeComponentOfFillInfoForImage(sc.getFillInfo());
        } else if (styleBackground.getGradientStyle() == GradientType.None) {
            setShapeComponentOfFillInfoForPattern(sc.getFillInfo());
        } else {
            setShapeComponentOfFillInfoForGradient(sc.getFillInfo());
        }
    }

    private void setShapeComponentOfFillInfoForNull(FillInfo fi) {
        fi.setIncludePattern(false);
        fi.setIncludeImage(false);
        fi.setIncludeGradient(false);
    }

    private void setShapeComponentOfFillInfoForImage(FillInfo fi) {
        fi.setIncludePattern(false);
        fi.setIncludeImage(true);
        fi.setIncludeGradient(false);
        // Uses the bin data ID that the common image adder returned, with brightness, contrast and
        // effect at 0.
        fi.setImageFillType((short)6);
        fi.setImageBright((short)0);
        fi.setImageContract((short)0);
        fi.setImageEffect((short)0);
        fi.setImageBinDataID(backImageID);
    }

    private void setShapeComponentOfFillInfoForPattern(FillInfo fi) {
        fi.setIncludePattern(true);
        fi.setIncludeImage(false);
        fi.setIncludeGradient(false);
        // The pattern kind is converted by ValueConverter.changeFillStyle; back and pattern colors
        // come straight from the style.
        fi.setPatternBackColor(styleBackground.getBackColor());
        fi.setPatternColor(styleBackground.getFillColor());
        fi.setPatternSort(ValueConverter.changeFillStyle(styleBackground.getFillStyle()));
    }

    private void setShapeComponentOfFillInfoForGradient(FillInfo fi) {
        fi.setIncludePattern(false);
        fi.setIncludeImage(false);
        fi.setIncludeGradient(true);

        // Each named style writes its own type, slant and centers. Any other value reaches default
        // and leaves only the include flags set above.
        switch (styleBackground.getGradientStyle()) {
        case TopBottom:
            setShapeComponentOfFillInfoForGradientTopBottom(fi);
            break;
        case BottomTop:
            setShapeComponentOfFillInfoForGradientBottomTop(fi);
            break;
        case LeftRight:
            setShapeComponentOfFillInfoForGradientLeftRight(fi);
            break;
        case RightLeft:
            setShapeComponentOfFillInfoForGradientRightLeft(fi);
            break;
        case Radial:
            setShapeComponentOfFillInfoForGradientRadial(fi);
            break;
        case DiagonalF:
            setShapeComponentOfFillInfoForGradientDiagonalF(fi);
            break;
        case DiagonalB:
            setShapeComponentOfFillInfoForGradientDiagonalB(fi);
            break;
        case RadialIn:
            setShapeComponentOfFillInfoForGradientRadialIn(fi);
            break;
        default:
            break;
        }
    }

    /**
     * Every gradient variant writes spread 255, addition 0 and degree center 50, and only type,
     * slant and the two centers vary. TopBottom and BottomTop differ only in the Y center, 0
     * versus 100.
     */
    private void setShapeComponentOfFillInfoForGradientTopBottom(FillInfo fi) {
        fi.setGradientType((byte)1);
        fi.setGradientSlant(0);
        fi.setGradientXCenter(0);
        fi.setGradientYCenter(0);
        fi.setGradientSpreadDegree(255);
        fi.setGradientAddition(0);
        fi.setGradientColorList(getGradientColorArray());
        fi.setGradientDegreeCenter((short)50);
    }

    /**
     * Always holds two entries, start color then end color, in a new list on each call.
     */
    private ArrayList<Integer> getGradientColorArray() {
        ArrayList<Integer> colorList = new ArrayList<Integer>();
        colorList.add(styleBackground.getGradientStartColor());
        colorList.add(styleBackground.getGradientEndColor());
        return colorList;
    }

    private void setShapeComponentOfFillInfoForGradientBottomTop(FillInfo fi) {
        fi.setGradientType((byte)1);
        fi.setGradientSlant(0);
        fi.setGradientXCenter(0);
        fi.setGradientYCenter(100);
        fi.setGradientSpreadDegree(255);
        fi.setGradientAddition(0);
        fi.setGradientColorList(getGradientColorArray());
        fi.setGradientDegreeCenter((short)50);
    }

    /**
     * LeftRight and RightLeft both use slant 90 and differ only in the X center, 0 versus 100.
     */
    private void setShapeComponentOfFillInfoForGradientLeftRight(FillInfo fi) {
        fi.setGradientType((byte)1);
        fi.setGradientSlant(90);
        fi.setGradientXCenter(0);
        fi.setGradientYCenter(0);
        fi.setGradientSpreadDegree(255);
        fi.setGradientAddition(0);
        fi.setGradientColorList(getGradientColorArray());
        fi.setGradientDegreeCenter((short)50);
    }

    private void setShapeComponentOfFillInfoForGradientRightLeft(FillInfo fi) {
        fi.setGradientType((byte)1);
        fi.setGradientSlant(90);
        fi.setGradientXCenter(100);
        fi.setGradientYCenter(0);
        fi.setGradientSpreadDegree(255);
        fi.setGradientAddition(0);
        fi.setGradientColorList(getGradientColorArray());
        fi.setGradientDegreeCenter((short)50);
    }

    /**
     * Writes the same values as RadialIn, type 2 centered at 50, 50, so the two styles give the
     * same fill.
     */
    private void setShapeComponentOfFillInfoForGradientRadial(FillInfo fi) {
        fi.setGradientType((byte)2);
        fi.setGradientSlant(0);
        fi.setGradientXCenter(50);
        fi.setGradientYCenter(50);
        fi.setGradientSpreadDegree(255);
        fi.setGradientAddition(0);
        fi.setGradientColorList(getGradientColorArray());
        fi.setGradientDegreeCenter((short)50);
    }

    private void setShapeComponentOfFillInfoForGradientDiagonalF(FillInfo fi) {
        fi.setGradientType((byte)1);
        // 270 - 135 evaluates to 135; DiagonalB uses 45 with the X center at 100.
        fi.setGradientSlant(270 - 135);
        fi.setGradientXCenter(0);
        fi.setGradientYCenter(0);
        fi.setGradientSpreadDegree(255);
        fi.setGradientAddition(0);
        fi.setGradientColorList(getGradientColorArray());
        fi.setGradientDegreeCenter((short)50);
    }

    private void setShapeComponentOfFillInfoForGradientDiagonalB(FillInfo fi) {
        fi.setGradientType((byte)1);
        fi.setGradientSlant(45);
        fi.setGradientXCenter(100);
        fi.setGradientYCenter(0);
        fi.setGradientSpreadDegree(255);
        fi.setGradientAddition(0);
        fi.setGradientColorList(getGradientColorArray());
        fi.setGradientDegreeCenter((short)50);
    }

    private void setShapeComponentOfFillInfoForGradientRadialIn(FillInfo fi) {
        fi.setGradientType((byte)2);
        fi.setGradientSlant(0);
        fi.setGradientXCenter(50);
        fi.setGradientYCenter(50);
        fi.setGradientSpreadDegree(255);
        fi.setGradientAddition(0);
        fi.setGradientColorList(getGradientColorArray());
        fi.setGradientDegreeCenter((short)50);
    }
}
