package com.welnonor.clipreport.export.reportresult;

import com.welnonor.clipreport.common.enums.PaperOrientation;
import com.welnonor.clipreport.common.enums.PaperType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.export.reportresult.control.Control;

import java.awt.Dimension;
import java.awt.Rectangle;
import java.util.ArrayList;

/**
 * 페이지 단위의 정보 설정을 위한 클래스
 *
 */
public class Page
{
	/**
	 * 페이지 이름
	 */
	private String name = "";

	/**
	 * 페이지 번호
	 */
	private int no = -1;

	/**
	 * 종이 리소스
	 */
	private PaperType paperType = PaperType.A4;

	/**
	 * 사용자 지정 용지 가로 길이
	 */
	private int paperWidthForUserDefine = 0;

	/**
	 * 사용자 지정 용지 세로 길이
	 */
	private int paperHeightForUserDefine = 0;

	/**
	 * 종이 방향(기본 값은 세로)
	 */
	private PaperOrientation paperOrientation = PaperOrientation.Potrait;

	/**
	 * 왼쪽 여백
	 */
	private long leftMargin = 0;

	/**
	 * 상단 여백
	 */
	private long topMargin = 0;

	/**
	 * 오른쪽 여백
	 */
	private long rightMargin = 0;

	/**
	 * 하단 여백
	 */
	private long bottomMargin = 0;

	/**
	 * 그린다(Draw Rendering)를 수행할 컨트롤 객체 목록
	 */
	private ArrayList<Control> controlList = new ArrayList<Control>();

	/**
	 * 미디어 객체 그래픽 목록
	 */
	private ArrayList<Picture> pictureList = new ArrayList<Picture>();

	/**
	 * 페이지 이름<br><br>
	 * @return 페이지 이름
	 */
	public String getName() {
		return name;
	}

	/**
	 * 페이지 이름<br><br>
	 * @param name 페이지 이름 설정
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * 페이지 번호<br><br>
	 * @return 페이지 번호
	 */
	public int getNo() {
		return no;
	}

	/**
	 * 페이지 번호<br><br>
	 * @param no 페이지 번호
	 */
	public void setNo(int no) {
		this.no = no;
	}

	/**
	 * 종이 리소스<br><br>
	 * @return 종이 리소스
	 */
	public PaperType getPaperType() {
		return paperType;
	}

	/**
	 * 종이 리소스 설정<br><br>
	 * @param paperType 종이 리소스 설정
	 */
	public void setPaperType(PaperType paperType) {
		this.paperType = paperType;
	}

	/**
	 * 사용자 지정 용지 가로 길이 리턴함<br><br>
	 * @return 사용자 지정 용지 가로 길이
	 */
	public int getPaperWidthForUserDefine() {
		return paperWidthForUserDefine;
	}

	/**
	 * 사용자 지정 용지 가로 길이 설정<br><br>
	 * @param paperWidthForUserDefine 사용자 지정 용지 가로 길이
	 */
	public void setPaperWidthForUserDefine(int paperWidthForUserDefine) {
		this.paperWidthForUserDefine = paperWidthForUserDefine;
	}

	/**
	 * 사용자 지정 용지 세로 길이<br><br>
	 * @return 사용자 지정 용지 세로 길이
	 */
	public int getPaperHeightForUserDefine() {
		return paperHeightForUserDefine;
	}

	/**
	 * 사용자 지정 용지 세로 길이<br><br>
	 * @param paperHeightForUserDefine 사용자 지정 용지 세로 길이
	 */
	public void setPaperHeightForUserDefine(int paperHeightForUserDefine) {
		this.paperHeightForUserDefine = paperHeightForUserDefine;
	}

	/**
	 * 종이 방향<br><br>
	 * @return 종이 방향
	 */
	public PaperOrientation getPaperOrientation() {
		return paperOrientation;
	}

	/**
	 * 종이 방향<br><br>
	 * @param paperOrientation 종이 방향
	 */
	public void setPaperOrientation(PaperOrientation paperOrientation) {
		this.paperOrientation = paperOrientation;
	}

	/**
	 * 왼쪽 여백<br><br>
	 * @return 왼쪽 여백
	 */
	public long getLeftMargin() {
		return leftMargin;
	}

	/**
	 * 왼쪽 여백<br><br>
	 * @param leftMargin 왼쪽 여백
	 */
	public void setLeftMargin(long leftMargin) {
		this.leftMargin = leftMargin;
	}

	/**
	 * 상단 여백<br><br>
	 * @return 상단 여백
	 */
	public long getTopMargin() {
		return topMargin;
	}

	/**
	 * 상단 여백<br><br>
	 * @param topMargin 상단 여백
	 */
	public void setTopMargin(long topMargin) {
		this.topMargin = topMargin;
	}

	/**
	 * 오른쪽 여백<br><br>
	 * @return 오른쪽 여백
	 */
	public long getRightMargin() {
		return rightMargin;
	}

	/**
	 * 오른쪽 여백<br><br>
	 * @param rightMargin 오른쪽 여백 설정
	 */
	public void setRightMargin(long rightMargin) {
		this.rightMargin = rightMargin;
	}

	/**
	 * 하단 여백<br><br>
	 * @return 하단 여백
	 */
	public long getBottomMargin() {
		return bottomMargin;
	}

	/**
	 * 하단 여백<br><br>
	 * @param bottomMargin 하단 여백 설정
	 */
	public void setBottomMargin(long bottomMargin) {
		this.bottomMargin = bottomMargin;
	}

	/**
	 * 컨트롤들의 객체 목록을 반환함<br><br>
	 * @return 컨트롤들에 대한 Iterable 객체 반환
	 */
	public Iterable<Control> getControls() {
		// Returns the internal list itself, not a copy. Adding a control while iterating makes the
		// iterator throw ConcurrentModificationException.
		return controlList;
	}

	/**
	 * 컨트롤 개수를 반환함<br><br>
	 * @return 컨트롤 개수
	 */
	public int getControlCount() {
		return controlList.size();
	}

	/**
	 * 인덱스에 해당하는 페이지의 컨트롤 접근<br><br>
	 * @param index 접근하고자 하는 컨트롤의 인덱스. 0부터 시작 예) 첫번째 ~ 두번째~
	 * @return 인덱스에 해당하는 컨트롤 객체
	 */
	public Control getControl(int index) {
		// An index outside 0 to count-1 throws IndexOutOfBoundsException. This differs from
		// getPicture, which returns null for a too-large index.
		return controlList.get(index);
	}

	/**
	 * 컨트롤 추가<br><br>
	 * @param control 새로운 컨트롤 객체
	 */
	public void addControl(Control control) {
		// There is no null or duplicate check, so the same control may be added twice.
		controlList.add(control);
	}

	/**
	 * 리소스 그래픽 목록<br><br>
	 * @return 리소스 그래픽들에 대한 Iterable 객체 반환
	 */
	public Iterable<Picture> getPictures() {
		return pictureList;
	}

	/**
	 * 리소스 그래픽 추가<br><br>
	 * @param picture 새로운 리소스 그래픽 객체
	 */
	public void addPicture(Picture picture) {
		// Null is accepted. getPictureByID skips null entries, but getPicture returns them as
		// stored.
		pictureList.add(picture);
	}

	/**
	 * 페이지의 사이즈를 반환함<br><br>
	 * @return 차원 객체
	 */
	public Dimension getPaperSize()
	{
		// Sizes are width x height in tenths of a millimetre, as A4's 2100 x 2970 shows for 210 x
		// 297 mm. A paper type with no case below leaves the size at 0 x 0.
		Dimension sizeRet = new Dimension();

		switch (paperType) {
		case A3Transverse :
			sizeRet.setSize(2970, 4200);
			break;
		case A4 :
			sizeRet.setSize(2100, 2970);
			break;
		case A5 :
			sizeRet.setSize(1480, 2100);
			break;
		case B4 :
			sizeRet.setSize(2570, 3640);
			break;
		case B4Envelope :
			sizeRet.setSize(2500, 3530);
			break;
		case B5 :
			sizeRet.setSize(1820, 2570);
			break;
		case B5Envelope :
			sizeRet.setSize(1760, 2500);
			break;
		case B6Envelope :
			sizeRet.setSize(1760, 1250);
			break;
		case C3Envelope :
			sizeRet.setSize(3240, 4580);
			break;
		case C4Envelope :
			sizeRet.setSize(2290, 3240);
			break;
		case C5Envelope :
			sizeRet.setSize(1620, 2290);
			break;
		case C65Envelope :
			sizeRet.setSize(1140, 2290);
			break;
		case C6Envelope :
			sizeRet.setSize(1140, 1620);
			break;
		case CSheet :
			sizeRet.setSize(4318, 5588);
			break;
		case DLEnvelope :
			sizeRet.setSize(1100, 2200);
			break;
		case DSheet :
			sizeRet.setSize(5588, 8636);
			break;
		case ESheet :
			sizeRet.setSize(8636, 11176);
			break;
		case Executive :
			sizeRet.setSize(1905, 2667);
			break;
		case Folio :
			sizeRet.setSize(2159, 3302);
			break;
		case GermanLegalFanFold :
			sizeRet.setSize(2159, 3302);
			break;
		case GermanStandardFanFold :
			sizeRet.setSize(2159, 3048);
			break;
		case ItalyEnvelope :
			sizeRet.setSize(1100, 2300);
			break;
		case Ledger :
			// Ledger, Statement, USStandardFanFold and B6Envelope are listed wider than tall, so
			// Landscape turns them upright.
			sizeRet.setSize(4318, 2794);
			break;
		case Legal :
			sizeRet.setSize(2159, 3556);
			break;
		case LetterSmall :
			sizeRet.setSize(2159, 2794);
			break;
		case MonarchEnvelope :
			sizeRet.setSize(984, 1905);
			break;
		case Note :
			sizeRet.setSize(2159, 2794);
			break;
		case Number10Envelope :
			sizeRet.setSize(1048, 2413);
			break;
		case Number11Envelope :
			sizeRet.setSize(1143, 2630);
			break;
		case Number12Envelope :
			sizeRet.setSize(1143, 2974);
			break;
		case Number14Envelope :
			sizeRet.setSize(1270, 2971);
			break;
		case Number9Envelope :
			sizeRet.setSize(984, 2254);
			break;
		case PersonalEnvelope :
			sizeRet.setSize(920, 1651);
			break;
		case Quarto :
			sizeRet.setSize(2150, 2750);
			break;
		case Standard10X14 :
			sizeRet.setSize(2540, 3556);
			break;
		case Standard11X17 :
			sizeRet.setSize(2794, 4318);
			break;
		case Statement :
			sizeRet.setSize(1397, 2159);
			break;
		case Tabloid :
			sizeRet.setSize(2794, 4318);
			break;
		case USStandardFanFold :
			sizeRet.setSize(3776, 2794);
			break;
		case UserDefine :
			// Uses the two user-defined fields. They default to 0, so an unset UserDefine page is
			// 0 x 0.
			sizeRet.setSize(paperWidthForUserDefine, paperHeightForUserDefine);
			break;
		}

		return sizeRet;
	}

	/**
	 * 종이 방향을 고려한 페이지의 사이즈를 반환함<br><br>
	 * @return 종이 방향을 고려한 차원 객체
	 */
	public Dimension getPaperSizeConsiderOrientation()
	{
		Dimension size = new Dimension(getPaperSize());

		// Landscape swaps width and height, so A4's 2100 x 2970 becomes 2970 x 2100.
		if(getPaperOrientation() == PaperOrientation.Landscape)
		{
			int nTemp = size.width;
			size.width = size.height;
			size.height = nTemp;
		}

		return size;
	}

	/**
	 * 페이지 여백 설정을 전달 인자의 사각형에 적용하여 반환함.<br><br>
	 * @param rectArea 제시영역의 사각형 객체
	 * @return 페이지 여백 설정이 적용된 사각형 객체
	 */
	public Rectangle adjustPageMargin(Rectangle rectArea)
	{
		// Only the left and top margins are passed, and right and bottom are not read here. The
		// long margins are cast to int, so values outside the int range wrap.
		Rect rectRet = new Rect(rectArea);
		rectRet.offset((int)getLeftMargin(), (int)getTopMargin());
		return rectRet.rectangle();
	}

	/**
	 * 페이지의 nIndex에 해당하는 그래픽을 반환함<br><br>
	 * @param nIndex 그래픽 인덱스. 0부터 시작. 예) 첫번째 ~ 두번째~
	 * @return 그래픽을 반환함.
	 */
	public Picture getPicture (int nIndex)
	{
		Picture picture = null;

		// Only the upper bound is checked. An index at or past the count yields null, but a
		// negative index still reaches get and throws.
		if (getPictureCount() > nIndex) {
			picture = pictureList.get(nIndex);
		}

		return picture;
	}

	/**
	 * 페이지에 보유하고 있는 그래픽 개수<br><br>
	 * @return 그래픽 개수
	 */
	public int getPictureCount ( )
	{
		return pictureList.size();
	}

	/**
	 * 그래픽ID로 Picture를 가져온다.<br><br>
	 * @param pictureID 그래픽 ID
	 * @return Picture 객체
	 */
	public Picture getPictureByID(int pictureID) {

		Picture pictureRet = null;

		// This is a linear scan. When IDs repeat, the first match in insertion order wins, and
		// null entries are skipped.
		for(Picture picture :pictureList) {
			if(picture != null && picture.getID() == pictureID) {
				pictureRet = picture;
				break;
			}
		}

		return pictureRet;
	}

	/**
	 * 그래픽ID로 유효한 Picture인지 체크<br><br>
	 * @param nPic 그래픽 ID
	 * @return Picture 객체 유효 여부
	 */
	public boolean isValidPicture(int nPic)
	{
		boolean result = false;

		// -1 is treated as "no picture" and rejected before any lookup.
		if (nPic != -1 && getPictureByID(nPic) != null){
			result = true;
		}

		return result;
	}

	/**
	 * 페이지가 첫번째 페이지인지 여부<br><br>
	 * 페이지 번호(no)가 0인 경우 첫번째 페이지로 판단한다.<br><br>
	 * @return 첫번째 페이지 true false
	 */
	public boolean isFirstPage()
	{
		// Numbering starts at 0. A page whose number was never set keeps -1 and is not first.
		if (no == 0) {
			return true;
		}

		return false;
	}
}
