/*
 * Wraps one TableCellNormal so callers can style and fill a report table cell with plain ints,
 * strings, booleans and Field objects instead of the library's enum types. Most setters turn a
 * numeric code into the matching enum through a switch and write it onto the cell, or onto the
 * TextInfo, LineInfo or WebLinkInfo objects returned by the cell's getters. A code that no case
 * matches leaves that property as it was. The BackImage wrapper is built once in the constructor
 * from the cell's image info and handed out by getBackImage.
 */
package com.welnonor.clipreport.generator;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.controls.Tables.TableCellNormal;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.functions.LineInfo;
import com.welnonor.clipreport.base.functions.TextInfo;
import com.welnonor.clipreport.base.functions.WebLinkInfo;
import com.welnonor.clipreport.base.functions.WebParameter;
import com.welnonor.clipreport.common.enums.AutoFontSizeMethod;
import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.LinkType;
import com.welnonor.clipreport.common.enums.VerticalAlignmentMethod;

public class TableCellControl {
	
	/**
	 * The wrapped cell; every method reads or writes through it, and getBaseCell returns this same
	 * reference.
	 */
	private TableCellNormal cell;
	/**
	 * Created once in the constructor and never replaced, so each getBackImage call returns the
	 * same instance.
	 */
	private BackImage backImage;
	
	/**
	 * The cell must not be null, because getBackImageInfo is called on it right away and would
	 * throw a NullPointerException.
	 */
	public TableCellControl(TableCellNormal cell)
	{
		this.cell = cell;
		backImage = new BackImage(cell.getBackImageInfo());
	}
	
	/**
	 * Makes a literal string the cell's value source; whichever of setText and setField runs last
	 * decides the ApplyValueType.
	 */
	public void setText(String text)
	{
		cell.setApplyValueType(ApplyValueType.Text);
		cell.setApplyValueText(text);
	}
	
	/**
	 * Makes a data field the cell's value source; getValueField reads this field back.
	 */
	public void setField(Field field)
	{
		cell.setApplyValueType(ApplyValueType.Field);
		cell.setApplyValueField(field);
	}
	
	/**
	 * Gives the four edges the same style, width and colour; the two diagonal lines are left alone
	 * and have their own setters.
	 */
	public void setLineProperty(int lineStyle, int lineWidth, int RGB)
	{
		LineInfo info;
		info = cell.getLineInfoLeft();
		setLineProperty(info, lineStyle, lineWidth, RGB);
		info = cell.getLineInfoRight();
		setLineProperty(info, lineStyle, lineWidth, RGB);
		info = cell.getLineInfoTop();
		setLineProperty(info, lineStyle, lineWidth, RGB);
		info = cell.getLineInfoBottom();
		setLineProperty(info, lineStyle, lineWidth, RGB);
	}
	
	public void setLeftLineProperty(int lineStyle, int lineWidth, int RGB)
	{
		LineInfo info;
		info = cell.getLineInfoLeft();
		setLineProperty(info, lineStyle, lineWidth, RGB);
	}

	public void setRightLineProperty(int lineStyle, int lineWidth, int RGB)
	{
		LineInfo info;
		info = cell.getLineInfoRight();
		setLineProperty(info, lineStyle, lineWidth, RGB);
	}
	
	public void setTopLineProperty(int lineStyle, int lineWidth, int RGB)
	{
		LineInfo info;
		info = cell.getLineInfoTop();
		setLineProperty(info, lineStyle, lineWidth, RGB);
	}
	
	public void setBottomLineProperty(int lineStyle, int lineWidth, int RGB)
	{
		LineInfo info;
		info = cell.getLineInfoBottom();
		setLineProperty(info, lineStyle, lineWidth, RGB);
	}
	
	/**
	 * Touches only the cell's FDiagona line, which the four-edge setLineProperty overload never
	 * changes.
	 */
	public void setFDiagonaLineProperty(int lineStyle, int lineWidth, int RGB)
	{
		LineInfo info;
		info = cell.getLineInfoFDiagona();
		setLineProperty(info, lineStyle, lineWidth, RGB);
	}
	
	/**
	 * Touches only the cell's BDiagona line, which the four-edge overload also skips.
	 */
	public void setBDiagonaLineProperty(int lineStyle, int lineWidth, int RGB)
	{
		LineInfo info;
		info = cell.getLineInfoBDiagona();
		setLineProperty(info, lineStyle, lineWidth, RGB);
	}
		
	/**
	 * Shared translator for every line setter. Style codes 0 to 5 map in order from None to
	 * DashDotDot. Width must be one of the exact values 50, 75, 100, 150, 225, 300, 450 or 600:
	 * for example 225 selects W225, while 200 matches no case and keeps the old width.
	 */
	private void setLineProperty(LineInfo info, int lineStyle, int lineWidth, int RGB)
	{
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
		
		// The colour is written even when the style or width code was not recognised, so a bad
		// code still changes the line's colour.
		info.setLineColor(RGB);
	}
	
	/**
	 * A backStyle of 0 gives Normal and any other value, negative ones included, gives
	 * Transparent. Both colours are written whatever the style codes are.
	 */
	public void setBackgroundProperty(int backStyle, int backColor, int fillStyle, int fillColor)
	{
		if(backStyle == 0)
			cell.setBackStyle(BackStyleType.Normal);
		else
			cell.setBackStyle(BackStyleType.Transparent);
					
		cell.setBackColor(backColor);
		
		// Fill codes 0 to 9 follow the case order; for example 6 selects CrossDiagonalLine, and 10
		// leaves the fill style unchanged.
		switch (fillStyle) {
		case 0:
			cell.setFillStyle(FillStyle.None);
			break;
		case 1:
			cell.setFillStyle(FillStyle.HorizontalLine);
			break;
		case 2:
			cell.setFillStyle(FillStyle.VerticalLine);
			break;
		case 3:
			cell.setFillStyle(FillStyle.CrossLine);
			break;
		case 4:
			cell.setFillStyle(FillStyle.FrontDiagonalLine);
			break;
		case 5: 
			cell.setFillStyle(FillStyle.BackDiagonalLine);
			break;
		case 6:
			cell.setFillStyle(FillStyle.CrossDiagonalLine);
			break;
		case 7:
			cell.setFillStyle(FillStyle.DotDensed);
			break;
		case 8:
			cell.setFillStyle(FillStyle.Dot);
			break;
		case 9:
			cell.setFillStyle(FillStyle.DotRare);
			break;
		}
		
		cell.setFillColor(fillColor);
	}
	/**
	 * Each font attribute is written to the cell's TextInfo, so properties set here and in
	 * setMargin or the alignment setters all end up in that one object.
	 */
	public void setFontProperty(String fontName, int fontSize, int fontColor,
			boolean fontBold, boolean fontItalic, boolean fontUnderline,
			boolean fontStrike) {
		TextInfo textInfo = cell.getTextInfo();
		textInfo.setFontName(fontName);
		// The cast to short wraps values above 32767; for example 40000 is stored as -25536.
		textInfo.setFontSize((short) fontSize);
		textInfo.setForeColor(fontColor);
		textInfo.setFontBold(fontBold);
		textInfo.setFontItalic(fontItalic);
		textInfo.setFontUnderline(fontUnderline);
		textInfo.setFontStrike(fontStrike);
	}
	
	/**
	 * Arguments run left, top, right, bottom and go into TextInfo unchecked, so negative values
	 * are passed on as they are.
	 */
	public void setMargin(int left, int top, int right, int bottom) {
		TextInfo textInfo = cell.getTextInfo();
		textInfo.setLeftMargin(left);
		textInfo.setTopMargin(top);
		textInfo.setRightMargin(right);
		textInfo.setBottomMargin(bottom);
	}
	
	public void setOutputFormat(String format) {
		cell.setOutputFormat(format);
	}

	/**
	 * Codes 0 to 4 map to Left, Middle, Right, Equal and Both; for example 1 selects Middle, and
	 * other codes are ignored.
	 */
	public void setHorizAlign(int horizontalAlignmentType) {
		TextInfo textInfo = cell.getTextInfo();
		
		switch (horizontalAlignmentType) {
		case 0:
			textInfo.setHorizontalAlignment(HorizontalAlignmentMethod.Left);
			break;
		case 1:
			textInfo.setHorizontalAlignment(HorizontalAlignmentMethod.Middle);
			break;
		case 2:
			textInfo.setHorizontalAlignment(HorizontalAlignmentMethod.Right);
			break;
		case 3:
			textInfo.setHorizontalAlignment(HorizontalAlignmentMethod.Equal);
			break;
		case 4:
			textInfo.setHorizontalAlignment(HorizontalAlignmentMethod.Both);
			break;
		}
	}
	
	/**
	 * Only codes 0 to 2 (Top, Center, Bottom) are recognised; other codes keep the current
	 * vertical alignment.
	 */
	public void setVerticalAlign(int verticalAlignmentType) {
		TextInfo textInfo = cell.getTextInfo();
		
		switch(verticalAlignmentType) {
		case 0:
			textInfo.setVerticalAlignment(VerticalAlignmentMethod.Top);
			break;
		case 1:
			textInfo.setVerticalAlignment(VerticalAlignmentMethod.Center);
			break;
		case 2:
			textInfo.setVerticalAlignment(VerticalAlignmentMethod.Bottom);
			break;
		}
	}
	
	public void setCanGrow(boolean isCanGrow) {
		cell.setCanGrow(isCanGrow);
	}
	
	/**
	 * True selects OnlyLess, not LessMore. This method and setDetailAutoFontSize write the same
	 * property, so the one called last wins.
	 */
	public void setAutoFontSize(boolean isAutoFontSize) {
		if(isAutoFontSize) {
			cell.getTextInfo().setAutoFontSize(AutoFontSizeMethod.OnlyLess);
		} else {
			cell.getTextInfo().setAutoFontSize(AutoFontSizeMethod.None);
		}
	}
	
	/**
	 * 0 None, 1 OnlyLess, 2 OnlyMore, 3 LessMore; code 1 gives the same result as
	 * setAutoFontSize(true).
	 */
	public void setDetailAutoFontSize(int selectFontStyle) {
		switch(selectFontStyle) {
		case 0:
			cell.getTextInfo().setAutoFontSize(AutoFontSizeMethod.None);
			break;
		case 1:
			cell.getTextInfo().setAutoFontSize(AutoFontSizeMethod.OnlyLess);
			break;
		case 2:
			cell.getTextInfo().setAutoFontSize(AutoFontSizeMethod.OnlyMore);
			break;
		case 3:
			cell.getTextInfo().setAutoFontSize(AutoFontSizeMethod.LessMore);
			break;
		}
	}
	
	
	/**
	 * Sets the link type to Web and takes the URL from a literal string; the overload below takes
	 * it from a field instead.
	 */
	public void setHyperLinkOption(String url) {
		WebLinkInfo linkInfo = cell.getWebLinkInfo();
		linkInfo.setLinkType(LinkType.Web);
		linkInfo.setUrlType(ApplyValueType.Text);
		linkInfo.setUrlText(url);
	}
	
	/**
	 * Same link setup, but the URL comes from a data field, which the URL type marks as Field.
	 */
	public void setHyperLinkOption(Field urlField) {
		WebLinkInfo linkInfo = cell.getWebLinkInfo();
		linkInfo.setLinkType(LinkType.Web);
		linkInfo.setUrlType(ApplyValueType.Field);
		linkInfo.setUrlField(urlField);
	}
	
	/**
	 * Appends a new parameter on each call without checking for duplicates, so adding the same
	 * name twice gives two entries in call order.
	 */
	public void addLinkParameterValue(String parameter, String Value) {
		RexObjectList<WebParameter> list = cell.getWebLinkInfo().getWebParameterList();
		WebParameter param = new WebParameter();
		param.setName(parameter);
		param.setValueText(Value);
		param.setValueType(ApplyValueType.Text);
		list.add(param);
	}
	
	/**
	 * Field-valued counterpart of addLinkParameterValue; entries of both kinds share one list in
	 * the order they were added.
	 */
	public void addLinkParameterField(String parameter, Field field) {
		RexObjectList<WebParameter> list = cell.getWebLinkInfo().getWebParameterList();
		WebParameter param = new WebParameter();
		param.setName(parameter);
		param.setValueField(field);
		param.setValueType(ApplyValueType.Field);
		list.add(param);
	}
	
	public void setWordWrap(boolean isWordWrap) {
		cell.getTextInfo().setWordWrap(isWordWrap);
	}
	
	/**
	 * The cell-merge getters and setters below pass straight through to the cell and store nothing
	 * here.
	 */
	public boolean getCellMergeRowDataDuplication()
	{
		return cell.getCellMergeRowDataDuplication();
	}
	
	public void setCellMergeRowDataDuplication(boolean cellMergeRowDataDuplication)
	{
		cell.setCellMergeRowDataDuplication(cellMergeRowDataDuplication);
	}
	
	public boolean getCellMergeColumnDataDuplication()
	{
		return cell.getCellMergeColumnDataDuplication();
	}
	
	public void setCellMergeColumnDataDuplication(boolean cellMergeColumnDataDuplication)
	{
		cell.setCellMergeColumnDataDuplication(cellMergeColumnDataDuplication);
	}
	
	public boolean getCellMergeNextDataIfSpace()
	{
		return cell.getCellMergeNextDataIfSpace();
	}
	
	public void setCellMergeNextDataIfSpace(boolean cellMergeNextDataIfSpace)
	{
		cell.setCellMergeNextDataIfSpace(cellMergeNextDataIfSpace);
	}
	
	public boolean getCellMergeColumnNextDataIfSpace()
	{
		return cell.getCellMergeColumnNextDataIfSpace();
	}
	
	public void setCellMergeColumnNextDataIfSpace(boolean cellMergeColumnNextDataIfSpace)
	{
		cell.setCellMergeColumnNextDataIfSpace(cellMergeColumnNextDataIfSpace);
	}
	
	public boolean getCellMergeExceptSpaceData()
	{
		return cell.getCellMergeExceptSpaceData();
	}
	
	public void setCellMergeExceptSpaceData(boolean cellMergeExceptSpaceData)
	{
		cell.setCellMergeExceptSpaceData(cellMergeExceptSpaceData);
	}
	
	/**
	 * Gives access to cell properties that have no wrapper here; changes made through it and
	 * through this class hit the same object.
	 */
	public TableCellNormal getBaseCell() {
		return cell;
	}
	
	/**
	 * Reads the field from the cell without checking ApplyValueType, so after setText it returns
	 * whatever field the cell still holds.
	 */
	public Field getValueField() {
		return cell.getApplyValueField();
	}
	
	public BackImage getBackImage() {return backImage;}
}
