package com.welnonor.clipreport.chart.view.common;

import com.welnonor.clipreport.chart.view.common.type.CDoubleSize;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.common.util.OutputFormat;

import java.awt.Point;
import java.text.NumberFormat;

public class ViewUtil {

	/**
	 * 해당 수치의 퍼센트를 구한다.
	 * 
	 * @param value
	 *            % 구할 값
	 * @param rate
	 *            퍼센트
	 * @return
	 */
	public static double percentage(double value, double rate) {
		// rate is in percent. For example, percentage(200, 15) returns 30.
		return value * 0.01 * rate;
	}

	public static String adjustOutputFormat(String text, String format) {
		String formedText = OutputFormat.adjustOutputFormat(text, format);
		return formedText;
	}

	public static String adjustOutputFormat(double value, String format) {
		// Uses the default locale, so the decimal separator follows it. The number instance keeps
		// at most three fraction digits by default.
		NumberFormat numberFormat = NumberFormat.getNumberInstance();
		numberFormat.setGroupingUsed(false); // 그룹기호의 출력을 위한 처리
		String text = numberFormat.format(value);
		String formedText = OutputFormat.adjustOutputFormat(text, format);
		return formedText;
	}

	public static CDoubleSize getDiagonalPos(double diagonal3D, double angle) {
		CDoubleSize ret = new CDoubleSize();
		// Floors both components, unlike the three-argument overload, so -0.5 becomes -1.
		ret.cx = Math.floor(diagonal3D * Math.cos(radians(angle)));
		ret.cy = Math.floor(diagonal3D * Math.sin(radians(angle)));

		return ret;
	}

	/**
	 * x, y 반지름과 각도로 타원 위의 중심 기준 좌표를 구한다.
	 * 
	 * @param dRadiusX
	 *            x축 반지름
	 * @param dRadiusY
	 *            y축 반지름
	 * @param dRotation
	 *            각도
	 * @return
	 */
	public static CDoubleSize getDiagonalPos(double dRadiusX, double dRadiusY,
			double dRotation) {
		CDoubleSize szRet = new CDoubleSize();

		// No flooring here. cx scales with the x radius and cy with the y radius.
		szRet.cx = dRadiusX * Math.cos(radians(dRotation));
		szRet.cy = dRadiusY * Math.sin(radians(dRotation));

		return szRet;
	}

	public static double radians(double angle) {
		// The divisor is 180/π, converting degrees to radians. For example, 90 gives about 1.5708.
		return (double) (angle / 57.29577951308232d);
	}

	public static Point centerPointRect(CRect rect) {
		Point ret = new Point(0, 0);
		// Uses truncating integer division. For example, left 0 and right 5 give x 2.
		ret.x = rect.left + ((rect.right - rect.left) / 2);
		ret.y = rect.top + ((rect.bottom - rect.top) / 2);

		return ret;
	}

	public static double diagonialFromAB(double a, double b) {
		return Math.sqrt((a * a + b * b));
	}

	/**
	 * 숫자의 경우 오른쪽 끝에서(11111.11111.) 부터 끝 생성방지가 된다. 이를 제거 해줘야한다.
	 * 
	 * @param value
	 * @return
	 */
	public static String removeEndDot(String value) {
		if (null != value) {
			int dotPos = value.lastIndexOf(".");
			if (-1 != dotPos) {
				// Removes only a trailing dot. For example, "12." becomes "12" and "1.5" is
				// unchanged.
				if (((value.length() - 1) == dotPos)) {
					value = value.substring(0, dotPos);
				}
			}
		}
		return value;
	}

	/**
	 * 이전 회전 각도 값 + 기존 회전 값 / 만약 360도가 넘어가면 45 => 380 => 360-380 근접값 20 이
	 * 리턴 실제 값
	 * 
	 * @param dRotationPrev
	 *            이전 회전율
	 * @param rangePerTotalAngle
	 *            회전각
	 * @return
	 */
	public static float getRotationFromAngle(float dRotationPrev,
			float rangePerTotalAngle) {
		float rotationFromPrev = dRotationPrev + rangePerTotalAngle;

		// Wraps any sum into [0, 360). For example, 350 + 30 gives 20, and -30 gives 330.
		float rotation = (float) (360.0 + rotationFromPrev - Math
				.floor((360.0 + rotationFromPrev) / 360.0) * 360.0);

		return rotation;
	}

	/**
	 * Rect(Label,DataMark..)를 가지고 각도에 따른 사각형 위치를 반환 하도록 한다. RectArround
	 * 
	 * @param angle
	 *            (각도를 그리기 위해서 PI/180 값을 곱함)
	 * @param posPoint
	 *            (Point 값)
	 * @param labelSize
	 *            (label size)
	 * @return
	 */
	public static CRect getAnglePosFromRectArround(float angle,
			CPoint posPoint, CSize labelSize) {

		CRect retRect = new CRect();

		double cos = Math.cos(ViewUtil.radians((double) angle)); // 방향 값
		double sin = Math.sin(ViewUtil.radians((double) angle));

		// Zero counts as positive, so the rect extends right or down from posPoint.
		int horzDirection = (cos < 0) ? -1 : 1;
		int vertDirection = (sin < 0) ? -1 : 1;

		int outterMarkWidth = ((int) labelSize.cx * horzDirection);
		int outterMarkHeight = ((int) labelSize.cy * vertDirection);

		if (vertDirection > 0) {
			retRect.top = posPoint.y;
			retRect.bottom = posPoint.y + (int) labelSize.cy;
		} else {
			retRect.top = posPoint.y - (int) labelSize.cy;
			retRect.bottom = posPoint.y;
		}

		if (horzDirection > 0) {
			retRect.left = posPoint.x;
			retRect.right = posPoint.x + (int) outterMarkWidth;
		} else {
			retRect.left = posPoint.x + (int) outterMarkWidth;
			retRect.right = posPoint.x;
		}

		// Exact axis angles centre the rect on posPoint along the other axis, replacing the corner
		// placement above. This works only when cos or sin is exactly 1 or -1.
		if (Math.abs(cos) == 1) { // 수평축
			retRect.top = posPoint.y - (int) labelSize.cy / 2;
			retRect.bottom = retRect.top + (int) labelSize.cy;
		}

		if (Math.abs(sin) == 1) {
			retRect.left = posPoint.x - (int) labelSize.cx / 2;
			retRect.right = retRect.left + (int) labelSize.cx;
		}
		return retRect;
	}

	/**
	 * Rect(Label,DataMark..)를 가지고 각도에 따른 사각형 위치를 반환 하도록 한다. 수직 중간 값. 만약 수직축에
	 * 있다면 벽의 위치에 따라서 그 중간 값 => 이것은 RectArround 에서 적용되지 않는 값이다. RectArround
	 * 에서는 특정 지점 하나로 모이기 때문이다.
	 * 
	 * @param angle
	 * @param posPoint
	 * @param labelSize
	 * @return
	 */
	public static CRect getAnglePosFromRectVertMiddle(float angle,
			CPoint posPoint, CSize labelSize) {

		CRect retRect = new CRect();

		double cos = Math.cos(ViewUtil.radians((double) angle));
		double sin = Math.sin(ViewUtil.radians((double) angle));

		int horzDirection = (cos < 0) ? -1 : 1;
		int vertDirection = (sin < 0) ? -1 : 1;

		int outterMarkWidth = (int) (labelSize.cx) * horzDirection;
		int outterMarkHeight = (int) (labelSize.cy * vertDirection);

		// Always centred vertically. An odd height loses a unit, so 11 spans 5 above and 5 below.
		retRect.top = posPoint.y - (int) labelSize.cy / 2;
		retRect.bottom = posPoint.y + (int) labelSize.cy / 2;

		if (horzDirection > 0) {
			retRect.left = posPoint.x;
			retRect.right = posPoint.x + outterMarkWidth;
		} else {
			retRect.left = posPoint.x + outterMarkWidth;
			retRect.right = posPoint.x;
		}

		return retRect;
	}

	/**
	 * 타원 왜곡을 계산 하는 부분. 타원의 경우 x축과 y축의 변수 값이
	 * 있기때문에 각도가 똑같아도 결과에서 차이가 난다. 이를 방정식으로 계산해서 타원일 경우 피벗각도가 조정된 것을 도출한다.
	 * 
	 * @param angle
	 *            기존 타원의 피벗각도
	 * @param width
	 *            가상의 원의 가로
	 * @param height
	 *            가상의 원의 세로
	 * @return
	 */
	public static double transformAngle(double angle, double width, double height) {
		// Ellipse.
		double x = width * Math.cos(angle * Math.PI / 180.0);
		double y = height * Math.sin(angle * Math.PI / 180.0);

		// Converts the stretched point back to an angle. For example, width 2 and height 1 at 45
		// degrees give about 26.57.
		double result = ((Math.atan2(y, x) * 180.0) / Math.PI); // -180도부터
																// 180도 까지

		if (result < 0) {
			return result + 360.0f;
		}

		return result;
	}

	/**
	 * total 값에 대한 virtual 값의 비중
	 * 
	 * @param virtual
	 *            비중 값
	 * @param total
	 *            총 값
	 * @return virtual 에 대한 total 의 비중(%)
	 */
	public static double protage(double virtual, double total) {
		// Returns a percent share. For example, protage(25, 200) returns 12.5. A zero total gives
		// infinity or NaN, not an exception.
		return ((double)virtual / (double)total) * 100;
	}
}
