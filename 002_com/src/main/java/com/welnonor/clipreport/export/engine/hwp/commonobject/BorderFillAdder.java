/*
 * Deduplicates records in the document's border-fill list. getID first searches the list for a
 * record whose converted border, diagonal and pattern values match a BorderFillInfo, and only when
 * none matches does it build and append a new one. IDs are one-based list positions. isEqual and
 * add convert the info with the same ValueConverter calls and the same diagonal and
 * transparent-background rules, which is what lets a record written by add be found again.
 */
package com.welnonor.clipreport.export.engine.hwp.commonobject;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.export.engine.hwp.ValueConverter;
import com.welnonor.clipreport.export.lib.hwp.HWPFile;
import com.welnonor.clipreport.export.lib.hwp.objectlist.ObjectList;
import com.welnonor.clipreport.export.lib.hwp.records.RecordBorderFill;

public class BorderFillAdder {

	/**
	 * The file's own border-fill list. Records are appended here directly, so every ID handed out
	 * is tied to this list's order.
	 */
	private ObjectList borderFillList;
	
	public BorderFillAdder(HWPFile hwpFile){
		borderFillList = hwpFile.getDocInfo().getDocumentObjects().getBorderFillList();
	}
	
	/**
	 * Returns the ID of a fill with no visible lines, a transparent background and no image. The
	 * first call appends such a record, and later calls find it. Because the background is
	 * transparent, the white back color never reaches the record: the pattern fields become -1, 0
	 * and -1.
	 */
	public int getIDForEmpty(){
		BorderFillInfo bfi = new BorderFillInfo();
		bfi.setLeftLineStyle(LineStyle.None);
		bfi.setLeftLineWidth(LineWidth.W050);
		bfi.setLeftLineColor(0);
		bfi.setTopLineStyle(LineStyle.None);
		bfi.setTopLineWidth(LineWidth.W050);
		bfi.setTopLineColor(0);
		bfi.setRightLineStyle(LineStyle.None);
		bfi.setRightLineWidth(LineWidth.W050);
		bfi.setRightLineColor(0);
		bfi.setBottomLineStyle(LineStyle.None);
		bfi.setBottomLineWidth(LineWidth.W050);
		bfi.setBottomLineColor(0);
		bfi.setFDiagonalLineStyle(LineStyle.None);
		bfi.setFDiagonalLineWidth(LineWidth.W050);
		bfi.setFDiagonalLineColor(0);
		bfi.setBDiagonalLineStyle(LineStyle.None);
		bfi.setBDiagonalLineWidth(LineWidth.W050);
		bfi.setBDiagonalLineColor(0);
		bfi.setBackStyle(BackStyleType.Transparent);
		bfi.setBackColor(0xffffff);
		bfi.setFillStyle(FillStyle.None);
		bfi.setFillColor(0);
		bfi.setImageID(-1);
		
		
		return getID(bfi);
	}
	
	/**
	 * On a match the existing ID is returned; otherwise add appends a record and returns the new
	 * ID, so equal infos share one ID.
	 */
	public int getID(BorderFillInfo bfi){
		int id = -1;
		id = find(bfi);
		if (id == -1)
			id = add(bfi);
		return id;
	}
	
	private int find(BorderFillInfo bfi){
		// Infos with an image skip the search and always get a new record. Records built by add
		// for images set includeImage, and isEqual rejects that flag anyway.
		if (bfi.getImageID() != -1)
			return -1;
		int id = -1;
		int count = borderFillList.getItemCount();
		RecordBorderFill bf;

		for(int index = 0; index < count; index++){
			bf = (RecordBorderFill)borderFillList.getItem(index);
			if (isEqual(bf, bfi)){
				// Turns the zero-based position into a one-based ID. A match at index 2 gives ID
				// 3, the same value add returned when it appended that record as the third.
				id = index + 1;
				break;
			}
		}
		return id;
	}
	
	/**
	 * The info is converted exactly as add would convert it before comparing. effect3D and the
	 * shadow flag are not compared; add always writes both as false.
	 */
	private boolean isEqual(RecordBorderFill bf, BorderFillInfo bfi){
		short diagonalSort = 0;
		short diagonalThickness = 0;
		int diagonalColor = 0;
		int patternBackColor = 0, patternColor= 0, patternSort = 0;
		
		// The record holds one diagonal sort, thickness and color. They come from the F diagonal
		// when its style is not None, and from the B diagonal otherwise.
		if (bfi.getFDiagonalLineStyle() != LineStyle.None){
			diagonalSort = ValueConverter.changeLineStyle(bfi.getFDiagonalLineStyle());
			diagonalThickness = ValueConverter.changeLineWidth(bfi.getFDiagonalLineWidth(), bfi.getFDiagonalLineStyle());
			diagonalColor = bfi.getFDiagonalLineColor();
		}else{
			diagonalSort = ValueConverter.changeLineStyle(bfi.getBDiagonalLineStyle());
			diagonalThickness = ValueConverter.changeLineWidth(bfi.getBDiagonalLineWidth(), bfi.getBDiagonalLineStyle());
			diagonalColor = bfi.getBDiagonalLineColor();
		}
		// With a transparent background, the record's pattern back color, pattern color and
		// pattern sort are -1, 0 and -1, whatever colors the info holds.
		if (bfi.getBackStyle() != BackStyleType.Transparent){
			patternBackColor = bfi.getBackColor();
			patternColor = bfi.getFillColor();
			patternSort = ValueConverter.changeFillStyle(bfi.getFillStyle());
		}else{
			patternBackColor = -1;
			patternColor = 0;
			patternSort = -1;
		}
		
		// Every side, both diagonal shapes, the shared diagonal and the pattern fields must match.
		// The record must also be a pattern-only fill, with no image or gradient.
		if (
				(bf.getDiagonalLineShape() == ValueConverter.changeDiagonalLineStyle(bfi.getFDiagonalLineStyle())) &&
				(bf.getBackDiagonalLineShape() == ValueConverter.changeDiagonalLineStyle(bfi.getBDiagonalLineStyle())) &&
				
				(bf.getBorderSortLeft() == ValueConverter.changeLineStyle(bfi.getLeftLineStyle())) &&
				(bf.getBorderThicknessLeft() == ValueConverter.changeLineWidth(bfi.getLeftLineWidth(), bfi.getLeftLineStyle())) &&
				(bf.getBorderColorLeft() == bfi.getLeftLineColor()) &&
				
				(bf.getBorderSortRight() == ValueConverter.changeLineStyle(bfi.getRightLineStyle())) &&
				(bf.getBorderThicknessRight() == ValueConverter.changeLineWidth(bfi.getRightLineWidth(), bfi.getRightLineStyle())) &&
				(bf.getBorderColorRight() == bfi.getRightLineColor()) &&
				
				(bf.getBorderSortTop() == ValueConverter.changeLineStyle(bfi.getTopLineStyle())) &&
				(bf.getBorderThicknessTop() == ValueConverter.changeLineWidth(bfi.getTopLineWidth(), bfi.getTopLineStyle())) &&
				(bf.getBorderColorTop() == bfi.getTopLineColor()) &&
				
				(bf.getBorderSortBottom() == ValueConverter.changeLineStyle(bfi.getBottomLineStyle())) &&
				(bf.getBorderThicknessBottom() == ValueConverter.changeLineWidth(bfi.getBottomLineWidth(), bfi.getBottomLineStyle())) &&
				(bf.getBorderColorBottom() == bfi.getBottomLineColor()) &&
				
				(bf.getDiagonalSort() == diagonalSort) &&
				(bf.getDiagonalThickness() == diagonalThickness) &&
				(bf.getDiagonalColor() == diagonalColor) &&
				
				(bf.getFillInfo().getIncludePattern() == true) &&
				(bf.getFillInfo().getIncludeImage() == false) &&
				(bf.getFillInfo().getIncludeGradient() == false) &&
				(bf.getFillInfo().getPatternBackColor() == patternBackColor) &&
				(bf.getFillInfo().getPatternColor() == patternColor) &&
				(bf.getFillInfo().getPatternSort() == patternSort) 
			){
			return true;
			
		}else{
			return false;
		}
	}
	
	/**
	 * Appends a record built from the info and returns the list size, which is the new record's
	 * one-based ID.
	 */
	private int add(BorderFillInfo bfi){
		
		RecordBorderFill bf = new RecordBorderFill();
		
		bf.setEffect3D(false);
		bf.setShadowEffect(false);

		bf.setDiagonalLineShape(ValueConverter.changeDiagonalLineStyle(bfi.getFDiagonalLineStyle()));
		bf.setBackDiagonalLineShape(ValueConverter.changeDiagonalLineStyle(bfi.getBDiagonalLineStyle()));
		
		bf.setBorderSortLeft(ValueConverter.changeLineStyle(bfi.getLeftLineStyle()));
		bf.setBorderThicknessLeft(ValueConverter.changeLineWidth(bfi.getLeftLineWidth(), bfi.getLeftLineStyle()));
		bf.setBorderColorLeft(bfi.getLeftLineColor());

		bf.setBorderSortRight(ValueConverter.changeLineStyle(bfi.getRightLineStyle()));
		bf.setBorderThicknessRight(ValueConverter.changeLineWidth(bfi.getRightLineWidth(), bfi.getRightLineStyle()));
		bf.setBorderColorRight(bfi.getRightLineColor());

		bf.setBorderSortTop(ValueConverter.changeLineStyle(bfi.getTopLineStyle()));
		bf.setBorderThicknessTop(ValueConverter.changeLineWidth(bfi.getTopLineWidth(), bfi.getTopLineStyle()));
		bf.setBorderColorTop(bfi.getTopLineColor());

		bf.setBorderSortBottom(ValueConverter.changeLineStyle(bfi.getBottomLineStyle()));
		bf.setBorderThicknessBottom(ValueConverter.changeLineWidth(bfi.getBottomLineWidth(), bfi.getBottomLineStyle()));
		bf.setBorderColorBottom(bfi.getBottomLineColor());
		bf.getFillInfo().setIncludePattern(true);

		// An image fill stores the info's image ID as its bin data ID, and the other image fields
		// get fixed values.
		if (bfi.getImageID() != -1){
			bf.getFillInfo().setIncludeImage(true);
			bf.getFillInfo().setImageFillType((short)5);
			bf.getFillInfo().setImageBright((short)0);
			bf.getFillInfo().setImageContract((short)0);
			bf.getFillInfo().setImageEffect((short)0);
			bf.getFillInfo().setImageBinDataID(bfi.getImageID());
			bf.getFillInfo().setGradientAddition(0);
		}else{
			bf.getFillInfo().setIncludeImage(false);
		}						
		bf.getFillInfo().setIncludeGradient(false);
		
		if (bfi.getFDiagonalLineStyle() != LineStyle.None){
			bf.setDiagonalSort(ValueConverter.changeLineStyle(bfi.getFDiagonalLineStyle()));
			bf.setDiagonalThickness(ValueConverter.changeLineWidth(bfi.getFDiagonalLineWidth(), bfi.getFDiagonalLineStyle()));
			bf.setDiagonalColor(bfi.getFDiagonalLineColor());
		}else{
			bf.setDiagonalSort(ValueConverter.changeLineStyle(bfi.getBDiagonalLineStyle()));
			bf.setDiagonalThickness(ValueConverter.changeLineWidth(bfi.getBDiagonalLineWidth(), bfi.getBDiagonalLineStyle()));
			bf.setDiagonalColor(bfi.getBDiagonalLineColor());
		}

		if (bfi.getBackStyle() != BackStyleType.Transparent){
			bf.getFillInfo().setPatternBackColor(bfi.getBackColor());
			bf.getFillInfo().setPatternColor(bfi.getFillColor());
			bf.getFillInfo().setPatternSort(ValueConverter.changeFillStyle(bfi.getFillStyle()));
		}else{
			bf.getFillInfo().setPatternBackColor(-1);
			bf.getFillInfo().setPatternColor(0);
			bf.getFillInfo().setPatternSort(-1);
		}
		

		borderFillList.addItem(bf);
		
		return borderFillList.getItemCount();
	}
}
