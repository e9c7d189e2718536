/*
 * Fills the HWP placement record (RecordCtrlHeaderTblGso) and drawing record
 * (RecordShapeComponent) for one report control. It draws on the export option, the page style and
 * the control's area, shape, line and background styles. The constructor sets only the shared
 * collaborators and backImageID. area, controlType, styleShape, styleLine, styleBackground and
 * includedText are read here but never assigned, so they must be set before setCtrlHeadertblgso or
 * setShapeComponent runs. setPageStyle must also run first when positions are relative to PAPER.
 * The shared ObjectIDZOrder supplies the z-order and the ID written into both records.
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

	protected Rect area;
	protected DocumentControlType controlType;
	
	protected StyleShape styleShape;
	protected StyleLine styleLine;
	protected StyleBackground styleBackground;
	
	/**
	 * Background image BinData ID; -1 means no image, and any other value makes the image fill win
	 * over the background style in setShapeComponentOfFillInfo.
	 */
	protected int backImageID;
	
	/**
	 * 컨트롤내에 텍스트 포함 여부
	 */
	protected boolean includedText;
	
	
	/**
	 * Protected, so an instance comes only from this package or a subclass; starting backImageID
	 * at -1 makes the fill default to the style-based or empty fill.
	 */
	protected ControlAdder(HWPOption option,ObjectIDZOrder objectIDZOrder,StyleManager styleManager,CommonObjectAdder commonObjectAdder) {
		this.option = option;
		this.objectIDZOrder = objectIDZOrder;
		this.styleManager = styleManager;
		this.commonObjectAdder = commonObjectAdder;
		backImageID = -1;
	}
	/**
	 * Resolves the page's style through its key; pageStyle is read only in the PAPER branch of
	 * setCtrlHeadertblgso, which adds its top and left margins to the offsets.
	 */
	public void setPageStyle(DocumentPage page) {
		this.pageStyle = styleManager.forPage().getStyle(page.getPageStyleKey());
	}
	/**
	 * Stored only; nothing in this class reads pageParagraph.
	 */
	public void setPageParagraph(Paragraph pageParagraph) {
		this.pageParagraph = pageParagraph;
	}
	
	/**
	 * Reads option, area, pageStyle and objectIDZOrder, so area must be set and, for PAPER
	 * positioning, pageStyle too.
	 */
	protected void setCtrlHeadertblgso(RecordCtrlHeaderTblGso chtg)
	{
		
		// like word가 설정이 될 경우 페이지를 벗어날 경우 다음 페이지로 강제 이동
		// like word가 설정될경우 다음페이지로 이동하는게 vertRelTo가 paper일떄만 그런듯
		// passive일때는 off되더라도 한글에서 오류임
		// 1. HChFill에 해당하는 오브젝트가 페이지를 벗어날 경우는 다음페이지로 이동하고나서 잘리는 현상이 있음
		// 2. 겹치는 현상시에도 다음페이지로 이동하고나서 픽셀단위로 겹치는 현상발생
		chtg.setLikeWord(option.isOutputLikeWord());
		chtg.setApplyLineGap(false);
		chtg.setHorzRelTo(option.getPositionRelTo().getHorizontal());
		chtg.setVertRelTo(option.getPositionRelTo().getVertical());

		// Under PAPER the vertical position is not limited to the paragraph, and overlap is forced
		// on whatever isAllowOverlay says; every other reference uses the paragraph limit and
		// takes overlap from the option.
		switch(option.getPositionRelTo())
		{
			case PAPER:
				//HWP 레코드 구조의 경우 perentnode가 PAPER 일경우 paragraph에서 linegap 적용하면 안됨
				chtg.setVertRelToParaLimit(false);
				chtg.setOverlap(true);
				break;
			default:
				chtg.setVertRelToParaLimit(true);
				chtg.setOverlap(option.isAllowOverlay());
				break;
		}
		chtg.setVertRelToArrange((short)0);
		chtg.setHorzRelToArrange((short)0);
		chtg.setWidthCriterion((short)4); // 절대값
		chtg.setHeightCriterion((short)2);// 절대값
		chtg.setSizeProtect(option.isFixSize());
		// Checked for every reference, including PAPER, so PAPER with overlay off still gets text
		// flow 1 while its overlap flag stays true.
		if(option.isAllowOverlay()) {
			// 본문과 겹침 허용
			chtg.setTextFlowMethod((short)3);
		}
		else {
			// 본문과 겹침 불가
			chtg.setTextFlowMethod((short)1);
		}
		chtg.setArrangeText((short)0);
		chtg.setObjectNumberSort((short)1);
		
		// Math.min lets a rectangle with swapped edges work; for example top 30, bottom 10 and top
		// margin 20 under PAPER give changeCoordinate(10 + 20) = changeCoordinate(30) as the y
		// offset.
		if(option.getPositionRelTo() == HWPPositionRelTo.PAPER)
		{
			chtg.setyOffset(ValueConverter.changeCoordinate(Math.min(area.top, area.bottom)+pageStyle.getTopMargin()));
			chtg.setxOffset(ValueConverter.changeCoordinate(Math.min(area.left, area.right)+pageStyle.getLeftMargin()));	
		}
		else
		{
			chtg.setyOffset(ValueConverter.changeCoordinate(Math.min(area.top, area.bottom)));
			chtg.setxOffset(ValueConverter.changeCoordinate(Math.min(area.left, area.right)));
		}
		
		// Width and height are absolute edge differences taken before unit conversion, so left 50
		// and right 20 give changeCoordinate(30).
		chtg.setWidth(ValueConverter.changeCoordinate((Math.max(area.left, area.right)-Math.min(area.left, area.right))));
		chtg.setHeight(ValueConverter.changeCoordinate((Math.max(area.top, area.bottom)-Math.min(area.top, area.bottom))));

		// The z-order and the object ID both come from the shared objectIDZOrder, and the same ID
		// is written again as the shape component ID.
		chtg.setzOrder(objectIDZOrder.getZOrder());
		// 주의 : 문서 전체 여백 기준 inner grid 내부의 여백값 설정임
		chtg.setOutterMarginLeft(0);
		chtg.setOutterMarginRight(0);
		chtg.setOutterMarginTop(0);
		chtg.setOutterMarginBottom(0);
		
		chtg.setObjectID(objectIDZOrder.getID());
	}

	/**
	 * The control ID is set first because it depends on controlType and styleShape; the common
	 * part, unknown property, line and fill each fill separate fields.
	 */
	protected void setShapeComponent(RecordShapeComponent sc)
	{

		// 제어ID
		setShapeComponentControlID(sc);

		// 공통 CommonPart
		setShapeComponentOfCommonPart(sc);

		// 선 정보
		setShapeComponentOfUnknown(sc);
		setShapeComponentOfLine(sc);
		setShapeComponentOfFillInfo(sc);

		// 부속 shape component는 처리시 만들어주기로 했으므로 pass
	}

	/**
	 * 制御ID設定
	 */
	private void setShapeComponentControlID(RecordShapeComponent sc) {
		// Line is tested first, so styleShape is never read for lines; any shape type other than
		// Ellipse is written as a rectangle.
		if(controlType == DocumentControlType.Line)
		{
			sc.setControlID(HWPUtil.makeCtrlID('$',	'l', 'i', 'n'));			
		}
		else
		{			
			if(styleShape.getShapeType() == ShapeType.Ellipse)
			{
				sc.setControlID(HWPUtil.makeCtrlID('$',	'e', 'l', 'l'));	
			}
			else
			{
				sc.setControlID(HWPUtil.makeCtrlID('$',	'r', 'e', 'c'));		
			}
		}

	}

	/**
	 * 共通部分
	 */
	private void setShapeComponentOfCommonPart(RecordShapeComponent sc) {

		// The shape has no offset and no grouping inside its own component.
		sc.setxOffset(0);
		sc.setyOffset(0);
		sc.setGroupingCount(0);
		sc.setLocalFileVersion(1);
		// The created and current sizes are equal, and they match the width and height in the
		// placement record.
		sc.setWidthAtCreated(ValueConverter.changeCoordinate(Math.max(area.left, area.right)-Math.min(area.left, area.right)));
		sc.setHeightAtCreated(ValueConverter.changeCoordinate(Math.max(area.top, area.bottom)-Math.min(area.top, area.bottom)));
		sc.setWidthAtCurrent(ValueConverter.changeCoordinate(Math.max(area.left, area.right)-Math.min(area.left, area.right)));
		sc.setHeightAtCurrent(ValueConverter.changeCoordinate(Math.max(area.top, area.bottom)-Math.min(area.top, area.bottom)));
		sc.setRotateAngle(0);
		// The rotation centre is half the converted width and height, i.e. the middle of the
		// shape, with rotation angle 0.
		sc.setRotateCenterX(ValueConverter.changeCoordinate(Math.max(area.left, area.right)-Math.min(area.left, area.right))/2);
		sc.setRotateCenterY(ValueConverter.changeCoordinate(Math.max(area.top, area.bottom)-Math.min(area.top, area.bottom))/2);
		sc.setLineEndShape((short) 1);
		sc.setArrowStartShape((short) 0);
		sc.setArrowEndShape((short) 0);
		sc.setArrowStartSize((short) 4);
		sc.setArrowEndSize((short) 4);
		sc.setArrowStartFill(true);
		sc.setArrowEndFill(true);

		sc.setOutlineStyle((short) 0);
		sc.setShadowSort(0);
		sc.setShadowColor(0xC4C4C4);
		sc.setShadowOffsetX(283);	//TODO [HangulBug] 실제 한글이 만든 값 282
		sc.setShadowOffsetY(283);	//			282 -> 283 으로 증가
		sc.setComponentID(objectIDZOrder.getID());
		sc.setShadowTransparnet((short) 0);

		sc.setMatrixsNormal();
	}


	/**
	 * 알수없는 속성
	 * 2나 내림차순으로된 5개의 수 2,1,0,0,0
	 * !!! 이 값에 의해서... 글자가 들어갈수도 영영 나오지 않게 될수도 있음.
	 */
	private void setShapeComponentOfUnknown(RecordShapeComponent sc) {
		// The two values differ only in bit 0x01000000, which is set when the control holds text.
		if(includedText)
		{
			sc.setUnknownProperty(0x01080000);		
		}
		else
		{
			sc.setUnknownProperty(0x00080000);
		}			
	}

	/**
	 * 線関連
	 */
	private void setShapeComponentOfLine(RecordShapeComponent sc) {
		// Without a line style the shape gets LineStyle.None, W025 thickness and colour 0.
		if(this.styleLine != null)
		{
			sc.setLineSort(ValueConverter.changeLineStyle(styleLine.getStyle()));
			sc.setLineThickness(ValueConverter.changeLineWidth2(styleLine.getWidth()));
			sc.setLineColor(styleLine.getColor());
		}
		else
		{
			sc.setLineSort(ValueConverter.changeLineStyle(LineStyle.None));
			sc.setLineThickness(ValueConverter.changeLineWidth2(LineWidth.W025));
			sc.setLineColor(0);
		}

	}

	/**
	 * 背景
	 */
	protected void setShapeComponentOfFillInfo(RecordShapeComponent sc) {
		// Decision order: no fill when the background is missing or transparent and there is no
		// image; otherwise an image beats any background; otherwise GradientType.None gives a
		// pattern fill and any other gradient gives a gradient fill. An image with a null
		// styleBackground still takes the image branch.
		if(
				(this.styleBackground == null || this.styleBackground.getBackStyle() == BackStyleType.Transparent)
			&&	(backImageID==-1))
		{
			setShapeComponentOfFillInfoForNull(sc.getFillInfo());					
		}
		else {
			if(backImageID!=-1)
			{
				setShapeComponentOfFillInfoForImage(sc.getFillInfo());
			}
			else
			{			
				if(this.styleBackground.getGradientStyle() == GradientType.None)
				{
					setShapeComponentOfFillInfoForPattern(sc.getFillInfo());
				}
				else
				{
					setShapeComponentOfFillInfoForGradient(sc.getFillInfo());
				}
			}
		}
	}

	/**
	 * Clears all three include flags so no fill data is written.
	 */
	private void setShapeComponentOfFillInfoForNull(FillInfo fi){
		fi.setIncludePattern(false);
		fi.setIncludeImage(false);
		fi.setIncludeGradient(false);
	}

	/**
	 * Only the image flag is set, and the BinData ID comes from backImageID.
	 */
	private void setShapeComponentOfFillInfoForImage(FillInfo fi){
		fi.setIncludePattern(false);
		fi.setIncludeImage(true);
		fi.setIncludeGradient(false);


		// 0:그림그대로, 1:왼위기준, 2:위가운데, 3:오른위기준, 4:왼중앙(좌중간), 5:중앙, 6:바둑판식으로 모두, 7:크기에 맞추어(비율 유지 않함)
		fi.setImageFillType((short) 6);
		fi.setImageBright((short) 0);
		fi.setImageContract((short) 0);
		fi.setImageEffect((short) 0);
		fi.setImageBinDataID(backImageID);

	}

	/**
	 * The pattern uses the background's back colour and fill colour, and its fill style is mapped
	 * through ValueConverter.changeFillStyle.
	 */
	private void setShapeComponentOfFillInfoForPattern(FillInfo fi){
		fi.setIncludePattern(true);
		fi.setIncludeImage(false);
		fi.setIncludeGradient(false);

		fi.setPatternBackColor(this.styleBackground.getBackColor());
		fi.setPatternColor(this.styleBackground.getFillColor());
		fi.setPatternSort(ValueConverter.changeFillStyle(this.styleBackground.getFillStyle()));

	}

	/**
	 * Each listed style sets type, slant, centre, spread, addition, colours and degree centre
	 * through its own helper; a style not listed sets only the include flag.
	 */
	private void setShapeComponentOfFillInfoForGradient(FillInfo fi){
		fi.setIncludePattern(false);
		fi.setIncludeImage(false);
		fi.setIncludeGradient(true);

		switch(this.styleBackground.getGradientStyle())
		{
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
	 * 위로 어둡
	 */
	private void setShapeComponentOfFillInfoForGradientTopBottom(FillInfo fi){

		// Linear directions use type 1 and the two radial styles use type 2; the helpers differ
		// only in type, slant and centre values, with spread 255 and degree centre 50 in all of
		// them.
		fi.setGradientType((byte) 1);
		fi.setGradientSlant(0);
		fi.setGradientXCenter(0);
		fi.setGradientYCenter(0);
		fi.setGradientSpreadDegree(255);
		fi.setGradientAddition(0);
		// 그라디언트인 경우 1이 아니면 아무것도 렌더링이 되지 않음

		fi.setGradientColorList(getGradientColorArray());
		fi.setGradientDegreeCenter((short) 50);
	}

	/**
	 * Builds a new two-entry list for each call, with the start colour first and the end colour
	 * second; styleBackground must be non-null here.
	 */
	private ArrayList<Integer> getGradientColorArray()
	{
		
		ArrayList<Integer> gradientColorArray = new ArrayList<Integer>(); 
		gradientColorArray.add(this.styleBackground.getGradientStartColor());
		gradientColorArray.add(this.styleBackground.getGradientEndColor());

		return gradientColorArray;
	}
	/**
	 * 아래로 어둡
	 */
	private void setShapeComponentOfFillInfoForGradientBottomTop(FillInfo fi){
		// Same as TopBottom except the Y centre is 100 instead of 0.
		fi.setGradientType((byte) 1);
		fi.setGradientSlant(0);
		fi.setGradientXCenter(0);
		fi.setGradientYCenter(100);
		fi.setGradientSpreadDegree(255);
		fi.setGradientAddition(0);
		fi.setGradientColorList(getGradientColorArray());
		fi.setGradientDegreeCenter((short) 50);
	}

	/**
	 * 오른쪽으로 어둡
	 */
	private void setShapeComponentOfFillInfoForGradientLeftRight(FillInfo fi){
		// A slant of 90 turns the vertical gradient horizontal, starting from centre 0,0.
		fi.setGradientType((byte) 1);
		fi.setGradientSlant(90);
		fi.setGradientXCenter(0);
		fi.setGradientYCenter(0);
		fi.setGradientSpreadDegree(255);
		fi.setGradientAddition(0);
		fi.setGradientColorList(getGradientColorArray());
		fi.setGradientDegreeCenter((short) 50);
	}

	/**
	 * 왼쪽으로 어둡
	 */
	private void setShapeComponentOfFillInfoForGradientRightLeft(FillInfo fi){
		// Same as LeftRight except the X centre is 100 instead of 0.
		fi.setGradientType((byte) 1);
		fi.setGradientSlant(90);
		fi.setGradientXCenter(100);
		fi.setGradientYCenter(0);
		fi.setGradientSpreadDegree(255);
		fi.setGradientAddition(0);
		fi.setGradientColorList(getGradientColorArray());
		fi.setGradientDegreeCenter((short) 50);
	}

	/**
	 * 가운데로 밝
	 */
	private void setShapeComponentOfFillInfoForGradientRadial(FillInfo fi){
		// Radial gradient centred at 50,50.
		fi.setGradientType((byte) 2);
		fi.setGradientSlant(0);
		fi.setGradientXCenter(50);
		fi.setGradientYCenter(50);
		fi.setGradientSpreadDegree(255);
		fi.setGradientAddition(0);
		fi.setGradientColorList(getGradientColorArray());
		fi.setGradientDegreeCenter((short) 50);
	}

	/**
	 * / 방향 대각선
	 */
	private void setShapeComponentOfFillInfoForGradientDiagonalF(FillInfo fi){
		// Slant 135 from centre 0,0 gives the "/" diagonal.
		fi.setGradientType((byte) 1);
		fi.setGradientSlant(135);
		fi.setGradientXCenter(0);
		fi.setGradientYCenter(0);
		fi.setGradientSpreadDegree(255);
		fi.setGradientAddition(0);
		fi.setGradientColorList(getGradientColorArray());
		fi.setGradientDegreeCenter((short) 50);
	}

	/**
	 * \ 방향 대각선
	 */
	private void setShapeComponentOfFillInfoForGradientDiagonalB(FillInfo fi){
		// Slant 45 with X centre 100 gives the "\" diagonal.
		fi.setGradientType((byte) 1);
		fi.setGradientSlant(45);
		fi.setGradientXCenter(100);
		fi.setGradientYCenter(0);
		fi.setGradientSpreadDegree(255);
		fi.setGradientAddition(0);
		fi.setGradientColorList(getGradientColorArray());
		fi.setGradientDegreeCenter((short) 50);
	}

	/**
	 * 가운데로 어둡
	 */
	private void setShapeComponentOfFillInfoForGradientRadialIn(FillInfo fi){
		// Radial gradient centred at 50,50.
		fi.setGradientType((byte) 2);
		fi.setGradientSlant(0);
		fi.setGradientXCenter(50);
		fi.setGradientYCenter(50);
		fi.setGradientSpreadDegree(255);
		fi.setGradientAddition(0);
		fi.setGradientColorList(getGradientColorArray());
		fi.setGradientDegreeCenter((short) 50);
	}
}
