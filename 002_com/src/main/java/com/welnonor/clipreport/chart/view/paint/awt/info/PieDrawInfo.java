package com.welnonor.clipreport.chart.view.paint.awt.info;

import java.awt.geom.GeneralPath;

// PaintPieDraw 클래스에 있는 draw 함수를 이용해 pie을 출력할 때 필요한 정보.
public class PieDrawInfo implements Cloneable {

	private GeneralPath path; // pie 차트를 구성하는 패스
	private GeneralPath javaPath; // Java Shape path
	private PaintFillInfo fillInfo; // pie path의 fillInfo 정보
	private PaintLineInfo lineInfo; // pie path의 lineInfo 정보

	/**
	 * All paths and infos start null. pathDraw needs path, fillInfo and lineInfo set, and the
	 * fill's gradient rectangle non-null.
	 */
	public PieDrawInfo() {
		path = null;
		fillInfo = null;
		lineInfo = null;
	}

	/*
	 * getter, setter
	 */
	public GeneralPath getJavaPath() {
		return javaPath;
	}

	public void setJavaPath(GeneralPath javaPath) {
		this.javaPath = javaPath;
	}

	public GeneralPath getPath() {
		return path;
	}

	public void setPath(GeneralPath path) {
		this.path = path;
	}

	/**
	 * Shallow copy: both GeneralPaths and both infos are shared with the original.
	 */
	@Override
	public PieDrawInfo clone() {
		try {
			return (PieDrawInfo) super.clone();
		} catch (CloneNotSupportedException e) {
			throw new AssertionError();
		}
	}

	public PaintFillInfo getBackground2() {
		return fillInfo;
	}

	public void setBackground2(PaintFillInfo fillInfo) {
		this.fillInfo = fillInfo;
	}

	public PaintLineInfo getLine2() {
		return lineInfo;
	}

	public void setLine2(PaintLineInfo lineInfo) {
		this.lineInfo = lineInfo;
	}
}
