package com.welnonor.clipreport.export.option;

import com.welnonor.server.common.crypto.CryptoType;

/**
 * Settings for PDF export, including encryption, passwords and viewer behaviour.
 */
public class PDFOption extends Option {

	/**
	 * AES128 is the default. It is also the value kept when the String setter finds no matching
	 * name.
	 */
	private CryptoType cryptoType = CryptoType.AES128;
	private String userPassword = "";
	private String ownerPassword = "";
	/**
	 * The default is one copy. The setter accepts any int without checking it.
	 */
	private int numCopies = 1;
	private boolean textToImage = false;
	private boolean importOriginImage = false;
	private boolean drawDashedLineDirectly = false;
	/**
	 * For these is-prefixed fields the bean property names drop the prefix (chromeFitToPage,
	 * notAllowCopy, printPop, markAnyView, editable and so on). Anything mapping options by
	 * property name must use those names, not the field names.
	 */
	private boolean isChromeFitToPage = false;
	private boolean isNotAllowCopy = false;
	private boolean isPrintPop = false;
	private boolean removeHyperlink = false;
	private boolean isMarkAnyView = false;
	/**
	 * This is the only flag in the class that defaults to true.
	 */
	private boolean isEditable = true;
	private boolean isChartPaintAWT = false;
	private boolean isBarcodePaintAWT = false;

	/**
	 * 암호화 알고리즘
	 * @return
	 */
	public CryptoType getCryptoType() {
		return cryptoType;
	}

	/**
	 * 암호화 알고리즘
	 * @param cryptoType
	 */
	public void setCryptoType(CryptoType cryptoType) {
		this.cryptoType = cryptoType;
	}

	/**
	 * 암호화 알고리즘
	 * @param cryptoTypeName
	 */
	public void setCryptoType(String cryptoTypeName) {

		// Only types returned by CryptoType.getPdfExportValues() are accepted, matched
		// case-insensitively by enum name, and the first match wins. A null or unknown name
		// matches nothing, so the current type is kept.
		for(CryptoType cryptoType : CryptoType.getPdfExportValues()) {
			if(cryptoType.name().equalsIgnoreCase(cryptoTypeName)) {
				this.cryptoType = cryptoType;
				break;
			}
		}
	}

	/**
	 * 문서열기 비밀번호
	 * @return
	 */
	public String getUserPassword() {
		return userPassword;
	}

	/**
	 * 문서열기 비밀번호
	 * @param userPassword
	 */
	public void setUserPassword(String userPassword) {
		this.userPassword = userPassword;
	}

	/**
	 * 권한설정 비밀번호
	 * @return
	 */
	public String getOwnerPassword() {
		return ownerPassword;
	}

	/**
	 * 권한설정 비밀번호
	 * @param ownerPassword
	 */
	public void setOwnerPassword(String ownerPassword) {
		this.ownerPassword = ownerPassword;
	}

	/**
	 * 파일 인쇄 부수
	 * @return
	 */
	public int getNumCopies() {
		return numCopies;
	}

	/**
	 * 파일 인쇄 부수
	 * @param numCopies
	 */
	public void setNumCopies(int numCopies) {
		this.numCopies = numCopies;
	}

	/**
	 * 이미지 텍스트로 내보내기
	 * @return
	 */
	public boolean isTextToImage() {
		return textToImage;
	}

	/**
	 * 이미지 텍스트로 내보내기
	 * @param textToImage
	 */
	public void setTextToImage(boolean textToImage) {
		this.textToImage = textToImage;
	}

	/**
	 * 원본 이미지 사용여부
	 * @return
	 */
	public boolean isImportOriginImage() {
		return importOriginImage;
	}

	/**
	 * 원본 이미지 사용여부
	 * @param importOriginImage
	 */
	public void setImportOriginImage(boolean importOriginImage) {
		this.importOriginImage = importOriginImage;
	}

	/**
	 * 점선 형식 파일하려는 경우
	 * @return
	 */
	public boolean isDrawDashedLineDirectly() {
		return drawDashedLineDirectly;
	}

	/**
	 * 점선 형식 파일하려는 경우
	 * @param drawDashedLineDirectly
	 */
	public void setDrawDashedLineDirectly(boolean drawDashedLineDirectly) {
		this.drawDashedLineDirectly = drawDashedLineDirectly;
	}

	/**
	 * 인쇄페이지 사이즈를 용지에 맞춰 조절
	 * @return true (용지크기에 맞춤)
	 */
	public boolean isChromeFitToPage() {
		return isChromeFitToPage;
	}

	/**
	 * 인쇄페이지 사이즈를 용지에 맞춰 조절
	 * @param isFitToPage true(용지크기에 맞춤)
	 */
	public void setChromeFitToPage(boolean isFitToPage) {
		this.isChromeFitToPage = isFitToPage;
	}

	/**
	 * 클립리포트 미리보기에서 복사허용안함
	 * @return
	 */
	public boolean isNotAllowCopy() {
		return isNotAllowCopy;
	}

	/**
	 * 클립리포트 미리보기에서 복사허용안함
	 * @param isNotAllowCopy
	 */
	public void setNotAllowCopy(boolean isNotAllowCopy) {
		this.isNotAllowCopy = isNotAllowCopy;
	}

	/**
	 * PDF 보안설정 시 즉시 인쇄팝업
	 * @return
	 */
	public boolean isPrintPop() {
		return isPrintPop;
	}

	/**
	 * PDF 보안설정 시 즉시 인쇄팝업
	 * @param isPrintPop
	 */
	public void setPrintPop(boolean isPrintPop) {
		this.isPrintPop = isPrintPop;
	}

	/**
	 * PDF 옵션: 하이퍼링크 제거 여부
	 * @param isRemoveHyperlink
	 */
	public void setRemoveHyperlink(boolean isRemoveHyperlink) {
		this.removeHyperlink = isRemoveHyperlink;
	}


	/**
	 * PDF 옵션: 하이퍼링크 제거 여부
	 * @return
	 */
	public boolean isRemoveHyperlink() {
		return this.removeHyperlink;
	}

	/**
	 * Chrome 미리보기에서 AnyView열기
	 * @return
	 */
	public boolean isMarkAnyView() {
		return isMarkAnyView;
	}

	/**
	 * Chrome 미리보기에서 AnyView열기
	 * @param isMarkAnyView
	 */
	public void setMarkAnyView(boolean isMarkAnyView) {
		this.isMarkAnyView = isMarkAnyView;
	}

	/**
	 * PDF파일 편집기능 사용
	 * true(편집기능 가능), false(편집기능 비활성화)
	 * @return
	 */
	public boolean isEditable() {
		return isEditable;
	}

	/**
	 * PDF파일 편집기능 사용
	 * true(편집기능 가능), false(편집기능 비활성화)
	 * @param isEditable
	 */
	public void setEditable(boolean isEditable) {
		this.isEditable = isEditable;
	}

	/**
	 * PDF Export시 차트 AWT Painter로 출력
	 * @return
	 */
	public boolean isChartPaintAWT() {
		return isChartPaintAWT;
	}

	/**
	 * PDF Export시 차트 AWT Painter로 출력
	 * @param isChartPaintAWT
	 */
	public void setChartPaintAWT(boolean isChartPaintAWT) {
		this.isChartPaintAWT = isChartPaintAWT;
	}

	/**
	 * PDF Export시 바코드 AWT Painter로 출력
	 * @return
	 */
	public boolean isBarcodePaintAWT() {
		return isBarcodePaintAWT;
	}

	/**
	 * PDF Export시 바코드 AWT Painter로 출력
	 * @param isBarcodePaintAWT
	 */
	public void setBarcodePaintAWT(boolean isBarcodePaintAWT) {
		this.isBarcodePaintAWT = isBarcodePaintAWT;
	}

}
