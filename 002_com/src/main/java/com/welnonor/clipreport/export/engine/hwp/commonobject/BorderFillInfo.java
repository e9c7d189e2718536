/*
 * Mutable holder for one border-and-fill description: a style, width and color for four sides and
 * two diagonals, plus a background style with back color, fill style, fill color and image ID.
 * BorderFillAdder reads it to find or create a matching border-fill record; nothing is validated
 * or converted here.
 */
package com.welnonor.clipreport.export.engine.hwp.commonobject;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;

public class BorderFillInfo {

	/**
	 * The F and B diagonal styles each set their own diagonal shape in the record. Only one of
	 * them supplies the record's shared diagonal sort, thickness and color.
	 */
	private LineStyle leftLineStyle,
	topLineStyle,
	rightLineStyle,
	bottomLineStyle,
	fdiagonalLineStyle,
	bdiagonalLineStyle;

	/**
	 * BorderFillAdder converts each width together with the style of the same line, never on its
	 * own.
	 */
	private LineWidth leftLineWidth,
	topLineWidth,
	rightLineWidth,
	bottomLineWidth,
	fdiagonalLineWidth,
	bdiagonalLineWidth;

	/**
	 * Colors go into the record unconverted and are compared as plain ints.
	 */
	private int leftLineColor,
	topLineColor,
	rightLineColor,
	bottomLineColor,
	fdiagonalLineColor,
	bdiagonalLineColor;

	/**
	 * When this is Transparent, BorderFillAdder ignores backColor, fillStyle and fillColor and
	 * writes fixed pattern values instead.
	 */
	private BackStyleType backStyle;
	private int backColor;
	private FillStyle fillStyle;
	private int fillColor;

	/**
	 * -1 means no image. The field starts at 0 like any int, so callers must set -1 explicitly.
	 * Any other value makes BorderFillAdder skip reuse and write an image fill with this value as
	 * its bin data ID.
	 */
	private int imageID;

	public LineStyle getLeftLineStyle() {
		return leftLineStyle;
	}
	public void setLeftLineStyle(LineStyle leftLineStyle) {
		this.leftLineStyle = leftLineStyle;
	}
	public LineWidth getLeftLineWidth() {
		return leftLineWidth;
	}
	public void setLeftLineWidth(LineWidth leftLineWidth) {
		this.leftLineWidth = leftLineWidth;
	}
	public int getLeftLineColor() {
		return leftLineColor;
	}
	public void setLeftLineColor(int leftLineColor) {
		this.leftLineColor = leftLineColor;
	}
	public LineStyle getTopLineStyle() {
		return topLineStyle;
	}
	public void setTopLineStyle(LineStyle topLineStyle) {
		this.topLineStyle = topLineStyle;
	}
	public LineWidth getTopLineWidth() {
		return topLineWidth;
	}
	public void setTopLineWidth(LineWidth topLineWidth) {
		this.topLineWidth = topLineWidth;
	}
	public int getTopLineColor() {
		return topLineColor;
	}
	public void setTopLineColor(int topLineColor) {
		this.topLineColor = topLineColor;
	}
	public LineStyle getRightLineStyle() {
		return rightLineStyle;
	}
	public void setRightLineStyle(LineStyle rightLineStyle) {
		this.rightLineStyle = rightLineStyle;
	}
	public LineWidth getRightLineWidth() {
		return rightLineWidth;
	}
	public void setRightLineWidth(LineWidth rightLineWidth) {
		this.rightLineWidth = rightLineWidth;
	}
	public int getRightLineColor() {
		return rightLineColor;
	}
	public void setRightLineColor(int rightLineColor) {
		this.rightLineColor = rightLineColor;
	}
	public LineStyle getBottomLineStyle() {
		return bottomLineStyle;
	}
	public void setBottomLineStyle(LineStyle bottomLineStyle) {
		this.bottomLineStyle = bottomLineStyle;
	}
	public LineWidth getBottomLineWidth() {
		return bottomLineWidth;
	}
	public void setBottomLineWidth(LineWidth bottomLineWidth) {
		this.bottomLineWidth = bottomLineWidth;
	}
	public int getBottomLineColor() {
		return bottomLineColor;
	}
	public void setBottomLineColor(int bottomLineColor) {
		this.bottomLineColor = bottomLineColor;
	}
	/**
	 * Any style other than None makes the F diagonal supply the shared diagonal fields in
	 * BorderFillAdder; None hands them to the B diagonal.
	 */
	public LineStyle getFDiagonalLineStyle() {
		return fdiagonalLineStyle;
	}
	public void setFDiagonalLineStyle(LineStyle diagonalLineStyle) {
		this.fdiagonalLineStyle = diagonalLineStyle;
	}
	public LineWidth getFDiagonalLineWidth() {
		return fdiagonalLineWidth;
	}
	public void setFDiagonalLineWidth(LineWidth diagonalLineWidth) {
		this.fdiagonalLineWidth = diagonalLineWidth;
	}
	public int getFDiagonalLineColor() {
		return fdiagonalLineColor;
	}
	public void setFDiagonalLineColor(int diagonalLineColor) {
		this.fdiagonalLineColor = diagonalLineColor;
	}
	public LineStyle getBDiagonalLineStyle() {
		return bdiagonalLineStyle;
	}
	public void setBDiagonalLineStyle(LineStyle diagonalLineStyle) {
		this.bdiagonalLineStyle = diagonalLineStyle;
	}
	public LineWidth getBDiagonalLineWidth() {
		return bdiagonalLineWidth;
	}
	public void setBDiagonalLineWidth(LineWidth diagonalLineWidth) {
		this.bdiagonalLineWidth = diagonalLineWidth;
	}
	public int getBDiagonalLineColor() {
		return bdiagonalLineColor;
	}
	public void setBDiagonalLineColor(int diagonalLineColor) {
		this.bdiagonalLineColor = diagonalLineColor;
	}
	public BackStyleType getBackStyle() {
		return backStyle;
	}
	public void setBackStyle(BackStyleType backStyle) {
		this.backStyle = backStyle;
	}
	public int getBackColor() {
		return backColor;
	}
	public void setBackColor(int backColor) {
		this.backColor = backColor;
	}
	public FillStyle getFillStyle() {
		return fillStyle;
	}
	public void setFillStyle(FillStyle fillStyle) {
		this.fillStyle = fillStyle;
	}
	public int getFillColor() {
		return fillColor;
	}
	public void setFillColor(int fillColor) {
		this.fillColor = fillColor;
	}
	public int getImageID() {
		return imageID;
	}
	public void setImageID(int imageID) {
		this.imageID = imageID;
	}
}
