package com.welnonor.clipreport.document.style.style;

/**
 *
 * 보고서 가시성 설정 정보입니다.
 * 출력 형식별 보임과 숨김 여부를 담습니다.
 *
 */
public class StyleVisibleOption extends Style {

	/**
	 * One visibility flag per output target. The no-argument constructor starts every flag at
	 * false.
	 */
	private boolean toView ;
	private boolean toPrint ;
	private boolean toXLS ;
	private boolean toPDF ;
	private boolean toHWP ;
	private boolean toHTM ;
	private boolean toPPT ;
	private boolean toRTF ;
	private boolean toBMP ;
	private boolean toJPG ;
	private boolean toTIF ;
	private boolean toTXT ;

	/**
	 *  StyleVisibleOption 객체를 생성합니다. 모든 항목은 false로 설정됩니다.
	 */
	public StyleVisibleOption() {
		// Java already defaults boolean fields to false. These assignments only make the all-false
		// starting state explicit.
		this.toView = false;
		this.toPrint = false;
		this.toXLS = false;
		this.toPDF = false;
		this.toHWP = false;
		this.toHTM = false;
		this.toPPT = false;
		this.toRTF = false;
		this.toBMP = false;
		this.toJPG = false;
		this.toTIF = false;
		this.toTXT = false;
	}
	/**
	 * StyleVisibleOption 객체를 생성합니다.
	 * @param toView view mode로 출력시 보고서의 보임 여부 항목입니다.
	 * @param toPrint 인쇄 시 보고서의 보임 여부 항목입니다.
	 * @param toXLS excel로 출력 시 보고서의 보임 여부 항목입니다.
	 * @param toPDF pdf로 출력 시 보고서의 보임 여부 항목입니다.
	 * @param toHWP hwp로 출력 시 보고서의 보임 여부 항목입니다.
	 * @param toHTM html로 출력 시 보고서의 보임 여부 항목입니다.
	 * @param toPPT ppt로 출력 시 보고서의 보임 여부 항목입니다.
	 * @param toRTF rtf로 출력 시 보고서의 보임 여부 항목입니다.
	 * @param toBMP bmp로 출력 시 보고서의 보임 여부 항목입니다.
	 * @param toJPG jpg로 출력 시 보고서의 보임 여부 항목입니다.
	 * @param toTIF tif로 출력 시 보고서의 보임 여부 항목입니다.
	 * @param toTXT txt로 출력 시 보고서의 보임 여부 항목입니다.
	 */
	public StyleVisibleOption(boolean toView, boolean toPrint, boolean toXLS, boolean toPDF, boolean toHWP, boolean toHTM, boolean toPPT, boolean toRTF, boolean toBMP
			, boolean toJPG, boolean toTIF, boolean toTXT
			){
		// The twelve flags are positional booleans. Two swapped arguments still compile and
		// silently set the wrong target, so callers must follow the declared order exactly.
		this.toView = toView;
		this.toPrint = toPrint;
		this.toXLS = toXLS;
		this.toPDF = toPDF;
		this.toHWP = toHWP;
		this.toHTM = toHTM;
		this.toPPT = toPPT;
		this.toRTF = toRTF;
		this.toBMP = toBMP;
		this.toJPG = toJPG;
		this.toTIF = toTIF;
		this.toTXT = toTXT;
	}
	/**
	 * Nothing to release here, because the class holds only primitive flags.
	 */
	@Override
	public void deleteMe() {
	}
	@Override
	public StyleType getType() {
		// Identifies this object as the visible-option kind of Style.
		return StyleType.VisibleOption;
	}
	/**
	 * 기존 스타일과 동일한지 체크합니다.
	 * @param toView view mode로 출력시 보고서의 보임 여부 항목입니다.
	 * @param toPrint 인쇄 시 보고서의 보임 여부 항목입니다.
	 * @param toXLS excel로 출력 시 보고서의 보임 여부 항목입니다.
	 * @param toPDF pdf로 출력 시 보고서의 보임 여부 항목입니다.
	 * @param toHWP hwp로 출력 시 보고서의 보임 여부 항목입니다.
	 * @param toHTM html로 출력 시 보고서의 보임 여부 항목입니다.
	 * @param toPPT ppt로 출력 시 보고서의 보임 여부 항목입니다.
	 * @param toRTF rtf로 출력 시 보고서의 보임 여부 항목입니다.
	 * @param toBMP bmp로 출력 시 보고서의 보임 여부 항목입니다.
	 * @param toJPG jpg로 출력 시 보고서의 보임 여부 항목입니다.
	 * @param toTIF tif로 출력 시 보고서의 보임 여부 항목입니다.
	 * @param toTXT txt로 출력 시 보고서의 보임 여부 항목입니다.
	 * @return 기존 스타일과 동일하면, true, 아니면 false를 반환합니다.
	 */
	public boolean isEqual(boolean toView, boolean toPrint, boolean toXLS, boolean toPDF, boolean toHWP, boolean toHTM, boolean toPPT, boolean toRTF, boolean toBMP
			, boolean toJPG, boolean toTIF, boolean toTXT
			) {
		// Two option sets match only when all twelve flags match pairwise. A flag added to the
		// class must also be added here and to the constructor; otherwise options that differ in
		// that flag would still compare equal.
		if (this.toView == toView && this.toPrint == toPrint && this.toXLS == toXLS && this.toPDF == toPDF
				&& this.toHWP == toHWP && this.toHTM == toHTM && this.toPPT == toPPT && this.toRTF == toRTF
				&& this.toBMP == toBMP && this.toJPG == toJPG && this.toTIF == toTIF && this.toTXT == toTXT
				) {
			return true;
		}
		return false;
	}
	/**
	 * view mode로 출력시 보고서의 보임 여부 항목 Get
	 * @return view mode로 출력시 보고서의 보임 여부 항목 Get
	 */
	public boolean isToView() {
		return toView;
	}
	/**
	 * view mode로 출력시 보고서의 보임 여부 설정 합니다.
	 * @param toView view mode로 출력시 보고서의 보임 여부 항목입니다.
	 */
	public void setToView(boolean toView) {
		this.toView = toView;
	}
	/**
	 * 인쇄 시 보고서의 보임 여부 항목 Get
	 * @return 인쇄 시 보고서의 보임 여부 항목 Get
	 */
	public boolean isToPrint() {
		return toPrint;
	}
	/**
	 * 인쇄 시 보고서의 보임 여부 설정
	 * @param toPrint 인쇄 시 보고서의 보임 여부 설정
	 */
	public void setToPrint(boolean toPrint) {
		this.toPrint = toPrint;
	}
	/**
	 * excel로 출력 시 보고서의 보임 여부 항목 Get
	 * @return excel로 출력 시 보고서의 보임 여부 항목입니다.
	 */
	public boolean isToXLS() {
		return toXLS;
	}
	/**
	 * excel로 출력 시 보고서의 보임 여부 설정
	 * @param toXLS excel로 출력 시 보고서의 보임 여부 항목입니다.
	 */
	public void setToXLS(boolean toXLS) {
		this.toXLS = toXLS;
	}
	/**
	 * pdf로 출력 시 보고서의 보임 여부 항목 Get
	 * @return pdf로 출력 시 보고서의 보임 여부 항목입니다.
	 */
	public boolean isToPDF() {
		return toPDF;
	}
	/**
	 * pdf로 출력 시 보고서의 보임 여부 설정
	 * @param toPDF pdf로 출력 시 보고서의 보임 여부 항목입니다.
	 */
	public void setToPDF(boolean toPDF) {
		this.toPDF = toPDF;
	}
	/**
	 * hwp로 출력 시 보고서의 보임 여부 항목 Get
	 * @return hwp로 출력 시 보고서의 보임 여부 항목입니다.
	 */
	public boolean isToHWP() {
		return toHWP;
	}
	/**
	 * hwp로 출력 시 보고서의 보임 여부 설정
	 * @param toHWP hwp로 출력 시 보고서의 보임 여부 항목입니다.
	 */
	public void setToHWP(boolean toHWP) {
		this.toHWP = toHWP;
	}
	/**
	 * html로 출력 시 보고서의 보임 여부 항목 Get
	 * @return html로 출력 시 보고서의 보임 여부 항목입니다.
	 */
	public boolean isToHTM() {
		return toHTM;
	}
	/**
	 * html로 출력 시 보고서의 보임 여부 설정
	 * @param toHTM html로 출력 시 보고서의 보임 여부 항목입니다.
	 */
	public void setToHTM(boolean toHTM) {
		this.toHTM = toHTM;
	}
	/**
	 * ppt로 출력 시 보고서의 보임 여부 항목 Get
	 * @return ppt로 출력 시 보고서의 보임 여부 항목입니다.
	 */
	public boolean isToPPT() {
		return toPPT;
	}
	/**
	 * ppt로 출력 시 보고서의 보임 여부 설정
	 * @param toPPT ppt로 출력 시 보고서의 보임 여부 항목입니다.
	 */
	public void setToPPT(boolean toPPT) {
		this.toPPT = toPPT;
	}
	/**
	 * rtf로 출력 시 보고서의 보임 여부 항목 Get
	 * @return rtf로 출력 시 보고서의 보임 여부 항목입니다.
	 */
	public boolean isToRTF() {
		return toRTF;
	}
	/**
	 * rtf로 출력 시 보고서의 보임 여부 설정
	 * @param toRTF rtf로 출력 시 보고서의 보임 여부 항목입니다.
	 */
	public void setToRTF(boolean toRTF) {
		this.toRTF = toRTF;
	}
	/**
	 * bmp로 출력 시 보고서의 보임 여부 항목 Get
	 * @return bmp로 출력 시 보고서의 보임 여부 항목입니다.
	 */
	public boolean isToBMP() {
		return toBMP;
	}
	/**
	 * bmp로 출력 시 보고서의 보임 여부 설정
	 * @param toBMP bmp로 출력 시 보고서의 보임 여부 항목입니다.
	 */
	public void setToBMP(boolean toBMP) {
		this.toBMP = toBMP;
	}
	/**
	 * jpg로 출력 시 보고서의 보임 여부 항목 Get
	 * @return jpg로 출력 시 보고서의 보임 여부 항목입니다.
	 */
	public boolean isToJPG() {
		return toJPG;
	}
	/**
	 * jpg로 출력 시 보고서의 보임 여부 설정
	 * @param toJPG jpg로 출력 시 보고서의 보임 여부 항목입니다.
	 */
	public void setToJPG(boolean toJPG) {
		this.toJPG = toJPG;
	}
	/**
	 * tif로 출력 시 보고서의 보임 여부 항목 Get
	 * @return tif로 출력 시 보고서의 보임 여부 항목입니다.
	 */
	public boolean isToTIF() {
		return toTIF;
	}
	/**
	 * tif로 출력 시 보고서의 보임 여부 설정
	 * @param toTIF tif로 출력 시 보고서의 보임 여부 항목입니다.
	 */
	public void setToTIF(boolean toTIF) {
		this.toTIF = toTIF;
	}
	/**
	 * txt로 출력 시 보고서의 보임 여부 항목 Get
	 * @return txt로 출력 시 보고서의 보임 여부 항목입니다.
	 */
	public boolean isToTXT() {
		return toTXT;
	}
	/**
	 * txt로 출력 시 보고서의 보임 여부 설정
	 * @param toTXT txt로 출력 시 보고서의 보임 여부 항목입니다.
	 */
	public void setToTXT(boolean toTXT) {
		this.toTXT = toTXT;
	}
}
