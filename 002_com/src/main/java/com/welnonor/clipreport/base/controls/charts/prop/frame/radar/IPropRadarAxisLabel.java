package com.welnonor.clipreport.base.controls.charts.prop.frame.radar;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropFont;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropTextAlignment;

/**
 * Contract for one radar axis label. In ChartPropRadarAxisLabel, getFont and getTextAlignment
 * return the same object.
 */
public interface IPropRadarAxisLabel {
	// 보이기 여부
	public boolean			getVisible();
	// 보이기 설정함
	public void				setVisible(boolean visible);
	// 포멧
	public String getFormat();
	// 포멧 설정함
	public void				setFormat(String format);
	// Font(폰트) 객체 얻기
	public IPropFont getFont();
	// 글자 적용 정보 얻기
	public IPropTextAlignment getTextAlignment();
	// 라벨 여백 얻기
	public int			getMargin();
	// 라벨 여백 설정
	public void				setMargin(int margin);
}
