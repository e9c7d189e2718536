package com.welnonor.clipreport.chart.view.common;

import com.welnonor.clipreport.chart.view.common.type.CDoubleSize;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;

/**
 * Treats the PieRectangle as the bounding box of an ellipse. Half width and half height are the
 * radii, and angles are in degrees.
 */
public class RectInEllipse {
	private PieRectangle pieRectangle = new PieRectangle();

	// PieRectangle + half radius 를 포함 하고 있는 변수

	public RectInEllipse() {
	}

	public RectInEllipse(CRect rect) {
		pieRectangle.setRect(rect);
	}

	public RectInEllipse(RectInEllipse rect) {
		// Shares the other instance's CRect object. Use copy() when an independent rectangle is
		// needed.
		pieRectangle.setRect(rect.getRectangle().getRect());
	}

	public RectInEllipse copy() {
		RectInEllipse ret = new RectInEllipse();
		ret.getRectangle().setRect(this.getRectangle().getLeft(),
				this.getRectangle().getTop(), this.getRectangle().getRight(),
				this.getRectangle().getBottom());
		return ret;
	}

	/**
	 * x축으로 영역을 늘리기 위한 포인트를 반환한다. x축에서 더해져야 하는 length 와 각도
	 * 
	 * 각각의 각도에 대해서 deltaX 가 정해진다., 이를 위한 삼각함수 전개.
	 * 
	 * @param dAngle
	 *            (입력값)
	 * @param dLength
	 * @return
	 */
	public CPoint getInflatePointCX(float dAngle, float dLength) {
		CPoint ptRet = new CPoint(0, 0);

		CPoint ptOrigin = new CPoint(centerPoint());

		// szRate is the centre-relative point on the ellipse edge at dAngle.
		CDoubleSize szRate = new CDoubleSize(getRate(dAngle));// 중심과 원 사이에 가장자리
												// 값을 가져오도록 하는 변수.
												// 각도에 따른 가장자리 지점
		if (szRate.cx < 0) {
			// Flips the length on the left half so the point moves away from the centre, not
			// towards it.
			dLength = dLength * -1.0f;
		}

		// Moves y in the same ratio as x so the point stays on the ray from the centre. At 90 or
		// 270 degrees cx is zero and the ratio becomes infinite or NaN.
		float dCY = (float) ((dLength / szRate.cx) * szRate.cy);// Value :
																// Angle = cx :
																// cy
		ptRet.x = (int) (ptOrigin.x + (szRate.cx + dLength));
		ptRet.y = (int) (ptOrigin.y + (szRate.cy + dCY));

		return ptRet;
	}

	/**
	 * y축으로 영역을 늘리기 위한 포인트를 반환한다. y축에서 더해져야 하는 length 와 각도
	 * 
	 * 각각의 각도에 대해서 deltaY 가 정해진다. 이를 위한 삼각함수 전개.
	 * 
	 * @param dAngle
	 * @param dLength
	 * @return
	 */
	public CPoint getInflatePointCY(float dAngle, float dLength) {
		CPoint ptRet = new CPoint(0, 0);

		CPoint ptOrigin = new CPoint(centerPoint());

		CDoubleSize szRate = new CDoubleSize(getRate(dAngle));// 중심과 원 사이에 가장자리
												// 값을 가져오도록 하는 변수.
												// 각도에 따른 가장자리 지점

		if (szRate.cy < 0) {
			// Flips the length on the upper or lower half so the point moves away from the centre
			// along y.
			dLength = dLength * -1.0f;
		}

		float dCX = (float) ((dLength / szRate.cy) * szRate.cx);// Value : Angle
																// = cx : cy
		ptRet.x = (int) (ptOrigin.x + (szRate.cx + dCX));
		ptRet.y = (int) (ptOrigin.y + (szRate.cy + dLength));

		return ptRet;
	}

	/**
	 * z축으로 영역을 늘리기 위한 포인트를 반환한다. z축에서 더해져야 하는 length 와 각도
	 * 
	 * 각각의 각도에 대해서 deltaY 가 정해진다. 이를 위한 삼각함수 전개.
	 * 
	 * @param dAngle
	 * @param dLength
	 * @return
	 */
	public CPoint getInflatePointCZ(float dAngle, float dLength) {
		CPoint ptRet = new CPoint(0, 0);

		CPoint ptOrigin = new CPoint(centerPoint());

		CDoubleSize szRate = new CDoubleSize(getRate(dAngle));// 중심과 원 사이에 가장자리
												// 값을 가져오도록 하는 변수.
												// 각도에 따른 가장자리 지점

		float dDiagonial = (float) Math.sqrt((szRate.cx * szRate.cx)
				+ (szRate.cy * szRate.cy));

		// Splits dLength along the ray. For a ray 50 long and dLength 10, each component grows by
		// a fifth.
		float dCX = (float) ((dLength / dDiagonial) * szRate.cx);// Value : Angle = cx :
															// cy

		float dCY = (float) ((dLength / dDiagonial) * szRate.cy);

		ptRet.x = (int) (ptOrigin.x + (szRate.cx + dCX));
		ptRet.y = (int) (ptOrigin.y + (szRate.cy + dCY));

		return ptRet;
	}

	/**
	 * x축으로 영역을 늘리기 위한 사각형을 반환한다. x축에서 더해져야 하는 length 와 각도
	 * 
	 * @param dAngle
	 * @param dLength
	 * @return
	 */
	public CRect getInflateRectCX(float dAngle, float dLength) {
		PieRectangle rtRet = new PieRectangle(new CRect(getRectangle().getRect()));

		CDoubleSize szRate = new CDoubleSize(getRate(dAngle));// 중심과 원 사이에 가장자리
												// 값을 가져오도록 하는 변수.
												// 각도에 따른 가장자리 지점

		float dHalfRadiusWidth = (float) (((dLength + Math.abs(szRate.cx)) / Math
				.abs(szRate.cx)) * getHalfRadiusWidth());

		// Height grows by the same factor as width, keeping the ellipse's aspect. For example,
		// half width 100, cx 50 and dLength 25 give factor 1.5, so the half width becomes 150.
		float dHalfRadiusHeight = (float) ((dHalfRadiusWidth / getHalfRadiusWidth()) * getHalfRadiusHeight());

		int nInflateW = (int) (dHalfRadiusWidth - getHalfRadiusWidth());
		int nInflateH = (int) (dHalfRadiusHeight - getHalfRadiusHeight());
		int nOriginRadiusWidth = (int) getHalfRadiusWidth();
		int nOriginRadiusHeight = (int) getHalfRadiusHeight();

		// A negative dLength can shrink past zero. In that case the rect deflates by the full half
		// radii instead of the overshooting amount.
		if ((nOriginRadiusWidth + nInflateW) > 0) {
			rtRet.inflateRect(nInflateW, nInflateH);
		} else {
			rtRet.inflateRect(-nOriginRadiusWidth, -nOriginRadiusHeight);
		}

		return rtRet.getRect();
	}

	/**
	 * y축으로 영역을 늘리기 위한 사각형을 반환한다. y축에서 더해져야 하는 length 와 각도
	 * 
	 * @param dAngle
	 * @param dLength
	 * @return
	 */
	public CRect getInflateRectCY(float dAngle, float dLength) {
		PieRectangle rtRet = new PieRectangle(new CRect(getRectangle().getRect()));

		CDoubleSize szRate = new CDoubleSize(getRate(dAngle));// 중심과 원 사이에 가장자리
												// 값을 가져오도록 하는 변수.
												// 각도에 따른 가장자리 지점

		float dHalfRadiusHeight = (float) (((dLength + Math.abs(szRate.cy)) / Math
				.abs(szRate.cy)) * getHalfRadiusHeight());

		float dHalfRadiusWidth = (float) ((dHalfRadiusHeight / getHalfRadiusHeight()) * getHalfRadiusWidth());

		int nInflateW = (int) (dHalfRadiusWidth - getHalfRadiusWidth());
		int nInflateH = (int) (dHalfRadiusHeight - getHalfRadiusHeight());
		int nOriginRadiusWidth = (int) getHalfRadiusWidth();
		int nOriginRadiusHeight = (int) getHalfRadiusHeight();

		// Unlike the CX variant, this guard tests the height.
		if ((nOriginRadiusHeight + nInflateH) > 0) {
			rtRet.inflateRect(nInflateW, nInflateH);
		} else {
			rtRet.inflateRect(-nOriginRadiusWidth, -nOriginRadiusHeight);
		}

		return rtRet.getRect();
	}

	/**
	 * z축으로 영역을 늘리기 위한 사각형을 반환한다. z축에서 더해져야 하는 length 와 각도
	 * 
	 * @param dAngle
	 * @param dLength
	 * @return
	 */
	public CRect getInflateRectCZ(float dAngle, float dLength) {
		PieRectangle rtRet = new PieRectangle(new CRect(getRectangle().getRect()));

		CDoubleSize szRate = new CDoubleSize(getRate(dAngle));// 중심과 원 사이에 가장자리
												// 값을 가져오도록 하는 변수.
												// 각도에 따른 가장자리 지점

		float dRateCX = (float) Math.abs(szRate.cx);
		float dRateCY = (float) Math.abs(szRate.cy);
		// Both components are taken as absolute values, so a positive dLength always enlarges both
		// radii.
		float dDiagonial = (float) ViewUtil.diagonialFromAB(dRateCX, dRateCY);

		float dCX = ((dLength / dDiagonial) * dRateCX);// Value : Angle = cx :
														// cy

		float dCY = ((dLength / dDiagonial) * dRateCY);

		float dHalfRadiusHeight = (float) (((dCY + Math.abs(szRate.cy)) / Math
				.abs(szRate.cy)) * getHalfRadiusHeight());

		float dHalfRadiusWidth = (float) (((dCX + Math.abs(szRate.cx)) / Math
				.abs(szRate.cx)) * getHalfRadiusWidth());

		int nInflateW = (int) (dHalfRadiusWidth - getHalfRadiusWidth());
		int nInflateH = (int) (dHalfRadiusHeight - getHalfRadiusHeight());
		int nOriginRadiusWidth = (int) getHalfRadiusWidth();
		int nOriginRadiusHeight = (int) getHalfRadiusHeight();

		// Only the height is tested here. A width that shrinks past zero is not caught.
		if ((nOriginRadiusHeight + nInflateH) > 0) {
			rtRet.inflateRect(nInflateW, nInflateH);
		} else {
			rtRet.inflateRect(-nOriginRadiusWidth, -nOriginRadiusHeight);
		}

		return rtRet.getRect();
	}

	public CRect getOffsetRect(float dAngle, float dDistance) {
		long nHalfRadiusWidth = (long) getHalfRadiusWidth();
		long nHalfRadiusHeight = (long) getHalfRadiusHeight();

		// dDistance is a percentage of each half radius. For example, half width 100 and dDistance
		// 20 give an x offset of 20.
		long nOffsetX = (long) ViewUtil.percentage(nHalfRadiusWidth, dDistance);
		long nOffsetY = (long) ViewUtil.percentage(nHalfRadiusHeight, dDistance);

		CDoubleSize szOffset = new CDoubleSize(ViewUtil.getDiagonalPos(nOffsetX,
				nOffsetY, dAngle));

		PieRectangle rtRet = new PieRectangle(new CRect(getRectangle().getRect()));

		// Unlike getAnglePos, the y offset is negated here, so a positive sine moves the rect up
		// in screen coordinates.
		rtRet.offsetRect((int) szOffset.cx, (int) -szOffset.cy);

		return rtRet.getRect();
	}

	public CRect getTopRect(long nDepth) {

		CRect rt = new CRect(pieRectangle.getRect());

		// Removes nDepth from the bottom only. Left, top and right are unchanged.
		CRect rtRet = new CRect(rt.left, rt.top, rt.right, (int) (rt.bottom - nDepth));

		return rtRet;
	}

	public CDoubleSize getRate(float dAngle) {
		return ViewUtil.getDiagonalPos(getHalfRadiusWidth(),
				getHalfRadiusHeight(), dAngle);
	}

	public CPoint centerPoint() {
		return pieRectangle.centerPoint();
	}

	public double getHalfRadiusWidth() {
		return pieRectangle.getHalfWidth();
	}

	public double getHalfRadiusHeight() {
		return pieRectangle.getHalfHeight();
	}

	public double getRadiusWidth() {
		return pieRectangle.getWidth();
	}

	public double getRadiusHeight() {
		return pieRectangle.getHeight();
	}

	public void normalize() {
		getRectangle().normalize();
	}

	public CPoint getAnglePos(float dAngle) {
		float dHalfRadiusX = (float) getHalfRadiusWidth();
		float dHalfRadiusY = (float) getHalfRadiusHeight();

		CDoubleSize szAnglePos = new CDoubleSize(ViewUtil.getDiagonalPos(
				dHalfRadiusX, dHalfRadiusY, dAngle));

		CPoint ptRet = new CPoint(centerPoint());
		ptRet.x += szAnglePos.cx;
		ptRet.y += szAnglePos.cy;

		return ptRet;
	}

	/**
	 * Returns the centre-to-edge distance at dAngle, not an angle. For example, radii 100 and 50
	 * at 0 degrees give 100.
	 */
	public float getAngleCZ(float dAngle) {
		CDoubleSize szRate = new CDoubleSize(getRate(dAngle));// 중심과 원 사이에 가장자리
												// 값을 가져오도록 하는 변수.
												// 각도에 따른 가장자리 지점

		float dDiagonial = (float) Math.sqrt((szRate.cx * szRate.cx)
				+ (szRate.cy * szRate.cy));

		return dDiagonial;
	}

	public void resizeHalfRadius(float dHalfRadiusWidth,
			float dHalfRadiusHeight) {
		// The differences are truncated to int before the rect is inflated by their negation. For
		// example, half width 100 resized to 80 gives nInflateWidth 20.
		int nInflateWidth = (int) (getHalfRadiusWidth() - dHalfRadiusWidth);
		int nInflateHeight = (int) (getHalfRadiusHeight() - dHalfRadiusHeight);

		getRectangle().inflateRect(-nInflateWidth, -nInflateHeight);
	}

	public void resizeHalfRadiusHeight(double dHalfRadiusHeight) {
		double dInflateHeight = getHalfRadiusHeight() - dHalfRadiusHeight;

		// inflateHeight also scales the width, so the aspect ratio is kept.
		getRectangle().inflateHeight((int) -dInflateHeight);
	}

	public void resizeHalfRadiusWidth(double dHalfRadiusWidth) {
		double dInflateWidth = getHalfRadiusWidth() - dHalfRadiusWidth;

		// inflateWidth also scales the height, so the aspect ratio is kept.
		getRectangle().inflateWidth((int) -dInflateWidth);
	}

	public PieRectangle getRectangle() {
		return pieRectangle;
	}

	public void setRectangle(PieRectangle pieRectangle) {
		this.pieRectangle = pieRectangle;
	}

}
