package com.welnonor.clipreport.chart.prop.frame.xyaxis;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropTextAlignment;
import com.welnonor.clipreport.base.controls.charts.prop.enums.AxisLabelType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.TextPivotType;
import com.welnonor.clipreport.base.controls.charts.prop.frame.xyaxis.IPropXYAxisLabel;
import com.welnonor.clipreport.chart.prop.element.PropFont;
import com.welnonor.clipreport.chart.prop.element.PropTextAlignment;

/**
 * Options for the value labels of an axis. By default labels are hidden, use the Text display
 * style, have an empty format and no pivot, and use a divisor of 1, which shows values unchanged.
 */
public class PropXYAxisLabel implements IPropXYAxisLabel
{
	private boolean visible;// 축의 인접 부분에 정의 된 각 값에 대한 레이블을 표시하는지 여부를 결정한다.
	private boolean verticalText;// 감소 더 이상 축의 길이를 수용 할 수 있도록 차트에 회전하도록 축을 참조 레이블을 설정합니다.
	private boolean alternate;// 'true'의 경우 다른 레이블은 상쇄; 반면,'false'의 경우 모든 레이블은 나란히 정렬된다.
	private AxisLabelType axisLabelType;// 차트의 축과 관련된 속성의 일부를 나타낸다.
	/**
	 * Starts as an empty string, not null. setFormat stores whatever it is given, including null.
	 */
	private String outputFormat;
	private int marginFromTick;// 차트의 좌표축과 좌표축의 이름 사이에 얼마나 충분한 공간이 고려되어야 하는지를 정의한다.
	private int marginToTitle;// 차트에서 축의 이름과 좌표축 사이에 얼마나 충분한 공간이 고려되어야 하는지를 정의한다.
	private TextPivotType labelPivotType;// 수직축에 해당 제목을 피봇 할 것인지 여부에 대해 정의한다.
	/**
	 * Worked example: with a divisor of 1000, a value of 2500 shows as 2.5. setDivValue accepts
	 * any double, including 0 and negatives, without a check.
	 */
	private double valueDiv;// 표시되는 값의 나누기 값 예: 1 = 원래의 값이 표시. 2 = 이면 표시되는 것은 원래 숫자의 절반.
	private PropFont font;
	private PropTextAlignment textAlignment;
	
	public PropXYAxisLabel()
	{
		visible = false;
		verticalText = false;
		alternate = false;
		axisLabelType = AxisLabelType.Text;
		outputFormat = "";
		marginFromTick = 0;
		marginToTitle = 0;
		labelPivotType = TextPivotType.PivotNone;
		valueDiv = 1;
		font = new PropFont();
		textAlignment = new PropTextAlignment();
	}
	
	@Override
	public boolean getVisible() {
		return visible;
	}

	@Override
	public void setVisible(boolean value) {
		this.visible = value;
	}

	@Override
	public boolean getVerticalText() {
		return verticalText;
	}

	@Override
	public void setVerticalText(boolean value) {
		this.verticalText = value;
	}

	@Override
	public boolean getAlternate() {
		return alternate;
	}

	@Override
	public void setAlternate(boolean value) {
		this.alternate = value;
	}

	@Override
	public AxisLabelType getDisplayStyle() {
		return axisLabelType;
	}

	@Override
	public void setDisplayStyle(AxisLabelType type) {
		this.axisLabelType = type;
	}

	@Override
	public String getFormat() {
		return outputFormat;
	}

	@Override
	public void setFormat(String format) {
		this.outputFormat = format;
	}

	@Override
	public int getMarginFromTick() {
		return marginFromTick;
	}

	@Override
	public void setMarginFromTick(int margin) {
		this.marginFromTick = margin;
	}

	@Override
	public int getMarginToTitle() {
		return marginToTitle;
	}

	@Override
	public void setMarginToTitle(int margin) {
		this.marginToTitle = margin;
	}

	@Override
	public TextPivotType getPivotType() {
		return labelPivotType;
	}

	@Override
	public void setPivotType(TextPivotType type) {
		this.labelPivotType = type;
	}

	@Override
	public double getDivValue() {
		return valueDiv;
	}

	@Override
	public void setDivValue(double value) {
		this.valueDiv = value;
	}

	/**
	 * The font and the alignment are created once per label and returned as the same instances, so
	 * changes made through them persist.
	 */
	@Override
	public IPropFont getFont() {
		return font;
	}

	@Override
	public IPropTextAlignment getAlignment() {
		return textAlignment;
	}

}
