/*
 * Wraps a ControlLine, either newly created and named or adopted from a section, and gives it
 * endpoint setters and getters plus integer-coded style, width and color settings.
 */
package com.welnonor.clipreport.generator;

import com.welnonor.clipreport.base.controls.ControlLine;
import com.welnonor.clipreport.base.functions.LineInfo;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;

public class LineControl {
	private ControlLine line;
	public LineControl(String name) {
		line = new ControlLine();
		line.setName(name);
	}
	
	/**
	 * SubSection's line lookup wraps the found control here, so edits change the control already
	 * stored in the section.
	 */
	protected LineControl(ControlLine line) {
		this.line = line;
	}
	
	public ControlLine getLine() {
		return line;
	}
	
	public void setPosition(int x1,int y1,int x2,int y2) {
		line.setX1(x1);
		line.setY1(y1);
		line.setX2(x2);
		line.setY2(y2);
	}
	
	/**
	 * Style codes 0–5 and the listed widths map to enum values; any other code leaves that setting
	 * unchanged while the color is still set, e.g. (1, 120, c) gives Solid and color c but keeps
	 * the old width.
	 */
	public void setLineProperty(int lineStyle,int lineWidth,int RGB) {
		LineInfo info = line.getLineInfo();
		switch (lineStyle) {
		case 0:
			info.setLineStyle(LineStyle.None);
			break;
		case 1:
			info.setLineStyle(LineStyle.Solid);
			break;
		case 2:
			info.setLineStyle(LineStyle.Dash);
			break;
		case 3:
			info.setLineStyle(LineStyle.Dot);
			break;
		case 4:
			info.setLineStyle(LineStyle.DashDot);
			break;
		case 5:
			info.setLineStyle(LineStyle.DashDotDot);
			break;
		}
		
		switch (lineWidth) {
		case 50:
			info.setLineWidth(LineWidth.W050);
			break;
		case 75:
			info.setLineWidth(LineWidth.W075);
			break;
		case 100:
			info.setLineWidth(LineWidth.W100);
			break;
		case 150:
			info.setLineWidth(LineWidth.W150);
			break;
		case 225:
			info.setLineWidth(LineWidth.W225);
			break;
		case 300:
			info.setLineWidth(LineWidth.W300);
			break;
		case 450:
			info.setLineWidth(LineWidth.W450);
			break;
		case 600:
			info.setLineWidth(LineWidth.W600);
			break;
		}
		info.setLineColor(RGB);
	}
	
	/**
	 * getX and getY report the first endpoint, x1 and y1.
	 */
	public int getX() {
		return line.getX1();
	}
	
	public int getY() {
		return line.getY1();
	}
	
	public int getX2() {
		return line.getX2();
	}
	
	public int getY2() {
		return line.getY2();
	}
}
