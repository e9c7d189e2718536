/*
 * Holds the screen coordinates worked out for one tick position on a chart axis: grid line ends,
 * tick marks, label box and anchor, band rectangle, wall band ends, label text and the minor ticks
 * between bands. Point and rectangle fields are read and written through new objects built from
 * the stored or passed value. The label text and the minor tick list are handed over as the same
 * objects.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.axis.position;

import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;

import java.util.ArrayList;

public class AbsoluteCoordinates {

	/**
	 * 그리드 시작점
	 */
	private CPoint gridLineFrom;
	/**
	 * 그리드 종료점
	 */
	private CPoint gridLineTo;
	/**
	 * 축 틱위치
	 */
	private CPoint axisTickPos;
	
	/**
	 * 틱 그리드 위치
	 */
	private CPoint gridTickPos;
	
	/**
	 * 틱 라인 시작점
	 */
	private CPoint tickLineFrom;
	/**
	 * 틱 라인 끝점
	 */
	private CPoint tickLineTo;
	/**
	 * 레이블 사각영역
	 */
	private CRect rectLabel;
	/**
	 * 레이블 위치
	 */
	private CPoint pointLabel;
	/**
	 * 밴드 영역
	 */
	private CRect band;
	
	/**
	 * 벽면 밴드 시작점
	 */
	private CPoint wallBandFrom;
	/**
	 * 벽면 밴드 끝점
	 */
	private CPoint wallBandTo;
	/**
	 * 레이블 값
	 */
	private String value;
	/**
	 * 
	 * 밴드사이 작은틱 좌표 정보
	 * 
	 */
	private ArrayList<AbsoluteMinorTickCoordinates> minorTickInfo;

	/**
	 * Starts every field as an empty point, empty rectangle, empty string or empty list, so each
	 * getter returns a usable object before any setter runs and the copy constructors never
	 * receive a null field.
	 */
	public AbsoluteCoordinates() {
		this.gridLineFrom = new CPoint();
		this.gridLineTo = new CPoint();
		
		this.axisTickPos = new CPoint();
		this.gridTickPos = new CPoint();
		
		this.tickLineFrom = new CPoint();
		this.tickLineTo = new CPoint();
		
		this.rectLabel = new CRect();
		this.pointLabel = new CPoint();
		
		this.band = new CRect();
		
		this.wallBandFrom = new CPoint();
		this.wallBandTo = new CPoint();
		
		this.value = "";
		
		this.minorTickInfo = new ArrayList<AbsoluteMinorTickCoordinates>();
	}

	/**
	 * Returns a new CPoint built from the stored one rather than the field itself; every other
	 * point and rectangle getter below follows the same pattern.
	 */
	public CPoint getGridLineFrom() {
		return new CPoint(this.gridLineFrom);
	}

	/**
	 * Stores a new CPoint made from the argument, so the caller's object is not kept as the field;
	 * the matching setters below do the same.
	 */
	public void setGridLineFrom(CPoint gridLineFrom) {
		this.gridLineFrom = new CPoint(gridLineFrom);
	}

	public CPoint getGridLineTo() {
		return new CPoint(gridLineTo);
	}

	public void setGridLineTo(CPoint gridLineTo) {
		this.gridLineTo = new CPoint(gridLineTo);
	}

	public CPoint getAxisTickPos() {
		return new CPoint(axisTickPos);
	}

	public void setAxisTickPos(CPoint aTickPos) {
		this.axisTickPos = new CPoint(aTickPos);
	}

	public CPoint getGridTickPos() {
		return new CPoint(gridTickPos);
	}

	public void setGridTickPos(CPoint gridTickPos) {
		this.gridTickPos = new CPoint(gridTickPos);
	}

	public CPoint getTickLineFrom() {
		return new CPoint(tickLineFrom);
	}

	public void setTickLineFrom(CPoint tickLineFrom) {
		this.tickLineFrom = new CPoint(tickLineFrom);
	}

	public CPoint getTickLineTo() {
		return new CPoint(tickLineTo);
	}

	public void setTickLineTo(CPoint tickLineTo) {
		this.tickLineTo = new CPoint(tickLineTo);
	}

	public CRect getRectLabel() {
		return new CRect(rectLabel);
	}

	public void setRectLabel(CRect rectLabel) {
		this.rectLabel = new CRect(rectLabel);
	}

	public CPoint getPointLabel() {
		return new CPoint(pointLabel);
	}

	public void setPointLabel(CPoint pointLabel) {
		this.pointLabel = new CPoint(pointLabel);
	}

	public CRect getBand() {
		return new CRect(band);
	}

	public void setBand(CRect band) {
		this.band = new CRect(band);
	}

	public CPoint getWallBandFrom() {
		return new CPoint(wallBandFrom);
	}

	public void setWallBandFrom(CPoint wallBandFrom) {
		this.wallBandFrom = new CPoint(wallBandFrom);
	}

	public CPoint getWallBandTo() {
		return new CPoint(wallBandTo);
	}

	public void setWallBandTo(CPoint wallBandTo) {
		this.wallBandTo = new CPoint(wallBandTo);
	}

	public String getValue() {
		return value;
	}

	public void setValue(String value) {
		this.value = value;
	}

	/**
	 * Returns the stored list itself, not a copy, so entries added through the result appear in
	 * this object.
	 */
	public ArrayList<AbsoluteMinorTickCoordinates> getMinorTickInfo() {
		return minorTickInfo;
	}

	/**
	 * Keeps the given list object as is, with nothing copied as the point setters do; a null here
	 * replaces the empty list set by the constructor.
	 */
	public void setMinorTickInfo(
			ArrayList<AbsoluteMinorTickCoordinates> minorTickInfo) {
		this.minorTickInfo = minorTickInfo;
	}
	
	

}
