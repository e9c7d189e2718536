package com.welnonor.clipreport.paint.barcodes;

import com.welnonor.clipreport.common.enums.BarcodeAngle;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.Rectangle2D;

/**
 * 심볼 추상 클래스 입니다. 
 */
abstract public class Symbology implements BarcodeSymbologyPainter {

	/**
	 * 그래프 객체 입니다. 
	 */
	protected Graphics g;

	/**
	 * 사각형 객체 입니다. 
	 */
	protected Rectangle rect;

	/**
	 * 스케일 비율 입니다. 
	 */
	protected double scaleRate;

	/**
	 * 바코드 옵션 객체 입니다.
	 */
	protected BarcodeOption option;

	/**
	 * 에러 코드 입니다. 
	 */
	protected int errorCode;

	/**
	 * 에러 메시지 입니다. 
	 */
	protected String errorMsg;

	public Graphics getGraphics() {
		return g;
	}

	public BarcodeOption getOption() {
		return option;
	}

	public void setOption(BarcodeOption option) {
		this.option = option;
	}

	public void setScaleRate(double scaleRate) {
		this.scaleRate = scaleRate;
	}

	/**
	 * 배율 수식 입니다. 
	 * @param i 지정 값 입니다. 
	 * @return 배율 값 입니다. 
	 */
	protected int fx(int i) {
		// Rounds half up, so with scaleRate 1.5, fx(3) gives 4.5 and returns 5.
		return (int) Math.round(i * scaleRate);
	}

	/**
	 * 에러메시지 출력합니다. 
	 */
	protected void drawErrorMsg() {

	}

	/**
	 * 바코드의 가로 길이 입니다. 
	 * @return 길이 입니다. 
	 */
	protected double getBarcodeWidth() {
		double d = 0.0D;
		// At 90 and 270 degrees the bars run along the height, so the height is used as the width.
		// An angle not listed here returns 0.
		switch (getOption().getAngle()) {
		case Angle0:
		case Angle180:
			d = rect.width;
			break;
		case Angle90:
		case Angle270:
			d = rect.height;
			break;
		}
		return d;
	}
	/**
	 * 블랙 반을 출력한다.(회전각도 0도)
	 * @param x x 좌표 위치입니다. 
	 * @param y 바의 너비입니다. 
	 */
	protected void drawBarAngle0(double x, double y) {
		// The graphics object must be a Graphics2D, or this cast throws.
		Graphics2D g2 = (Graphics2D) getGraphics();
		Rectangle2D.Double dRect  = new Rectangle2D.Double(x, rect.y, y, rect.height);
		g2.fill(dRect);
	}

	/**
	 * 블랙 반을 출력한다.(회전각도 90도)
	 * @param x 바의 끝 위치입니다. 
	 * @param y 바의 너비입니다. 
	 */
	protected void drawBarAngle90(double x, double y) {
		Graphics2D g2 = (Graphics2D) getGraphics();
		// x is the bar's end, so the bar covers x-y to x. With x=50 and y=3 it fills 47 to 50
		// across the full rect width.
		Rectangle2D.Double dRect  = new Rectangle2D.Double(rect.x, x-y, rect.width, y);
		g2.fill(dRect);
	}

	/**
	 * 블랙 반을 출력한다.(회전각도 180도)
	 * @param x 바의 끝 위치입니다. 
	 * @param y 바의 너비입니다. 
	 */
	protected void drawBarAngle180(double x, double y) {
		Graphics2D g2 = (Graphics2D) getGraphics();
		// At 180 degrees x is also the end, so the bar covers x-y to x horizontally.
		Rectangle2D.Double dRect  = new Rectangle2D.Double(x-y, rect.y, y, rect.height);
		g2.fill(dRect);
	}

	/**
	 * 블랙 반을 출력한다.(회전각도 270도)
	 * @param x 바의 시작 위치입니다. 
	 * @param y 바의 너비입니다. 
	 */
	protected void drawBarAngle270(double x, double y) {
		Graphics2D g2 = (Graphics2D) getGraphics();
		// At 270 degrees x is the start, so the bar covers x to x+y.
		Rectangle2D.Double dRect  = new Rectangle2D.Double(rect.x, x, rect.width, y);
		g2.fill(dRect);
	}
}
