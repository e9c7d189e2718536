package com.welnonor.clipreport.export.option;

/**
 * SVG를 내보내기 위한 옵션 클래스
 *
 */
public class SVGOption extends JPGOption
{
	/**
	 * 이미지 DPI X 값
	 */
	private int imageDPIX = 96;

	/**
	 * 이미지 DPI Y 값
	 */
	private int imageDPIY = 96;

	/**
	 * 원본 이미지를 이용할지 여부<br>
	 * (기본값 false = 그래픽 객체로 변환하는 것을 우선함)
	 */
	private boolean importOriginImage = false;

	/**
	 * 차트 객체를 이미지화 할 지 여부
	 */
	private boolean isChartToImage = false;

	/**
	 * 이미지 DPI X 값<br><br>
	 * @return 이미지 DPI X 값
	 */
	public int getImageDPIX() {
		return imageDPIX;
	}

	/**
	 * 이미지 DPI X 값<br><br>
	 * @param imageDPIX 이미지 DPI X 값 설정
	 */
	public void setImageDPIX(int imageDPIX) {
		// This DPI is held apart from the DpiX that setJPGOption copies, and nothing in this class
		// keeps the two in step.
		this.imageDPIX = imageDPIX;
	}

	/**
	 * 이미지 DPI Y 값<br><br>
	 * @return 이미지 DPI Y 값
	 */
	public int getImageDPIY() {
		return imageDPIY;
	}

	/**
	 * 이미지 DPI Y 값<br><br>
	 * @param imageDPIY 이미지 DPI Y 값 설정
	 */
	public void setImageDPIY(int imageDPIY) {
		this.imageDPIY = imageDPIY;
	}

	/**
	 * 원본 이미지 포함 여부<br><br>
	 * @return 원본 이미지 포함 여부
	 */
	public boolean isImportOriginImage() {
		return importOriginImage;
	}

	/**
	 * 원본 이미지 포함 여부<br><br>
	 * @param importOriginImage 원본 이미지 포함 여부 저장
	 */
	public void setImportOriginImage(boolean importOriginImage) {
		this.importOriginImage = importOriginImage;
	}

	/**
	 * 차트 객체의 이미지화 여부<br><br>
	 * @return 차트 객체의 이미지화 여부<br><br>
	 *    true: 차트 객체를 이미지화한다.<br><br>
	 *    false: 차트 객체를 SVG 그래픽을 이용해 변환한다.<br><br>
	 */
	public boolean isChartToImage() {
		return isChartToImage;
	}

	/**
	 * 차트 객체의 이미지화 여부 설정<br><br>
	 * @param isChartToImage 차트 객체의 처리 설정<br><br>
	 *    true: 차트 객체를 이미지화한다.<br><br>
	 *    false: 차트 객체를 SVG 그래픽을 이용해 변환한다.<br><br>
	 */
	public void setChartToImage(boolean isChartToImage) {
		this.isChartToImage = isChartToImage;
	}

	/**
	 * JPG Option 복제<br><br>
	 * @param jpgOption  JPG Option 객체
	 */
	public void setJPGOption(JPGOption jpgOption)
	{
		// jpgOption must be non-null. Only these five settings are copied. imageDPIX, imageDPIY,
		// importOriginImage and the chart setting of this object stay as they were.
		setBlackWhite(jpgOption.isBlackWhite());
		setRotate90(jpgOption.isRotate90());
		setDpiX(jpgOption.getDpiX());
		setDpiY(jpgOption.getDpiY());
		setQuality(jpgOption.getQuality());
	}

}
