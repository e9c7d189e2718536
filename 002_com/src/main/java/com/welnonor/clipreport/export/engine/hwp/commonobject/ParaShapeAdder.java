/*
 * Finds or creates a paragraph shape for a horizontal alignment and line spacing and returns its
 * index in the document's para shape list. The alignment and the line gap both go through
 * ValueConverter, and the line gap also depends on the option's line-space rate, so lookups and
 * new records use the same conversion. New shapes fix every other property, including zero margins
 * and indent, and take their border fill from the shared border fill adder.
 */
package com.welnonor.clipreport.export.engine.hwp.commonobject;

import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.export.engine.hwp.ValueConverter;
import com.welnonor.clipreport.export.lib.hwp.HWPFile;
import com.welnonor.clipreport.export.lib.hwp.objectlist.ObjectList;
import com.welnonor.clipreport.export.lib.hwp.records.RecordParaShape;
import com.welnonor.clipreport.export.option.HWPOption;

public class ParaShapeAdder {
	private HWPOption option;
	private ObjectList paraShapeList;
	private BorderFillAdder borderFillAdder;
	
	public ParaShapeAdder(HWPFile hwpFile, HWPOption option, BorderFillAdder borderFillAdder) {
		this.option = option;
		paraShapeList = hwpFile.getDocInfo().getDocumentObjects().getParaShapeList();	
		this.borderFillAdder = borderFillAdder;
	}

	/**
	 * The ID is a zero-based list index. For example, it is 5 when the list held 5 shapes before
	 * the add.
	 */
	public int getID(HorizontalAlignmentMethod hAlign, float lineSpace, int fontSize) {
		int id = find(hAlign, lineSpace, fontSize);
		if (id == -1) {
			id = add(hAlign, lineSpace, fontSize);
		}
		return id;
	}
	
	private int find(HorizontalAlignmentMethod hAlign, float lineSpace, int fontSize) {
		int paraShapeCount = paraShapeList.getItemCount();
		RecordParaShape ps;
		for (int i = 0; i < paraShapeCount; i++) {
			ps = (RecordParaShape) paraShapeList.getItem(i);

			// The line-space rate is read on every search, so if the rate changes, earlier shapes
			// stop matching.
			if (isEqual(ps, hAlign, lineSpace, fontSize, option.getLineSpaceRate())) {
				return i;
			}
		}
		return -1;
	}
		
	/**
	 * Only the alignment, the converted line gap and the border fill ID are compared. A shape
	 * whose border fill ID is below 3 is never matched, even when the other two values agree.
	 */
	private boolean isEqual(RecordParaShape ps, HorizontalAlignmentMethod hAlign, float lineSpace, int fontSize, int lineSpaceRate) {
		if (ps.getAlign() == ValueConverter.changeHorizontalAlignment(hAlign) 
				&& ps.getLineGap() == ValueConverter.changeLineGap(lineSpace, fontSize, lineSpaceRate) 
				&& ps.getBorderFillID() >= 3) {
			return true;
		}
		return false;
	}

	private int add(HorizontalAlignmentMethod hAlign, float lineSpace, int fontSize) {
		RecordParaShape ps = new RecordParaShape();
		ps.setLineGapSort((short) 0);
		ps.setAlign(ValueConverter.changeHorizontalAlignment(hAlign));
		ps.setLineSplitEnglish((short) 0);
		ps.setLineSplitHangul((short) 1);
		ps.setUseGrid(false);
		ps.setMinimumBlank((short) 0);
		ps.setProtectLoner(false);
		ps.setTogetherNextPara(false);
		ps.setProtectPara(false);
		ps.setSplitPageBeforePara(false);
		ps.setVerticalAlign((short) 0);
		ps.setLineHeightForFont(false);
		ps.setParaHeaderShape((short) 0);
		ps.setParaLevel((short) 0);
		ps.setLinkParaBorder(false);
		ps.setIgnoreParaMargin(false);
		ps.setParaFooterShape((short) 0);
		ps.setLeftMargin(0);
		ps.setRightMargin(0);
		ps.setIndent(0);
		ps.setUpperGap(0);
		ps.setLowerGap(0);
		// Uses the same arguments as isEqual, so a later search with the same inputs compares
		// against exactly this value.
		ps.setLineGap(ValueConverter.changeLineGap(lineSpace, fontSize, option.getLineSpaceRate()));
		ps.setTabDefID(0);
		ps.setNumberingBulletID(0);
		ps.setBorderFillID(borderFillAdder.getIDForEmpty());
		ps.setBorderFillLeftGap((short) 0);
		ps.setBorderFillRightGap((short) 0);
		ps.setBorderFillTopGap((short) 0);
		ps.setBorderFillBottomGap((short) 0);
		ps.setInputOneLine((short) 0);
		ps.setAutoAdjustGapHangulEnglish(false);
		ps.setAutoAdjustGapHangulNumber(false);
		paraShapeList.addItem(ps);
		return paraShapeList.getItemCount()-1;
	}
}
