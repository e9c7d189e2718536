package com.welnonor.clipreport.export.engine.hwp.commonobject;

import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.export.engine.hwp.ValueConverter;
import com.welnonor.clipreport.export.lib.hwp.HWPFile;
import com.welnonor.clipreport.export.lib.hwp.objectlist.ObjectList;
import com.welnonor.clipreport.export.lib.hwp.records.RecordParaShape;
import com.welnonor.clipreport.export.option.HWPOption;

/**
 * Hands out paragraph shape IDs, reusing an identical shape already in the document list before
 * appending a new one.
 */
public class ParaShapeAdder
{
	private HWPOption option;
	private ObjectList paraShapeList;
	private BorderFillAdder borderFillAdder;

	public ParaShapeAdder (HWPFile hwpFile, HWPOption option, BorderFillAdder borderFillAdder)
	{
		this.option = option;
		paraShapeList = hwpFile.getDocInfo().getDocumentObjects().getParaShapeList();
		this.borderFillAdder = borderFillAdder;
	}

	public int getID(HorizontalAlignmentMethod hAlign, float lineSpace, int fontSize, boolean isWordwrap)
	{
		return getID(hAlign, lineSpace, fontSize, 0, 0, isWordwrap);
	}
	
	public int getID(HorizontalAlignmentMethod hAlign, float lineSpace, int fontSize, int indent, int leftMargin, boolean isWordwrap)
	{
		// IDs are 0-based indexes into paraShapeList; the first matching entry wins.
		int id = find(hAlign, lineSpace, fontSize, indent, leftMargin, isWordwrap);

		if(id == -1)
		{
			id = add(hAlign, lineSpace, fontSize, indent, leftMargin, isWordwrap);
		}

		return id;
	}

	private int find(HorizontalAlignmentMethod hAlign, float lineSpace, int fontSize, int indent, int leftMargin, boolean isWordwrap)
	{
		int count = paraShapeList.getItemCount();
		RecordParaShape ps;

		for(int index = 0; index < count; index++)
		{
			ps = (RecordParaShape)paraShapeList.getItem(index);

			// The line gap is compared after conversion with the option's line space rate, the
			// same rate add() uses. A shape added here is therefore found again for the same
			// arguments.
			if(isEqual(ps, hAlign, lineSpace, fontSize, option.getLineSpaceRate(), indent, leftMargin, isWordwrap))
			{
				return index;
			}
		}

		return -1;
	}

	/**
	 * Shapes with a border fill ID below 3 never match, so such entries are never reused.
	 */
	private boolean isEqual(RecordParaShape ps, HorizontalAlignmentMethod hAlign, float lineSpace, int fontSize, int lineSpaceRate, int indent, int leftMargin, boolean isWordwrap)
	{
		// the stored left margin is scaled by 20 in add()
		if(
			ps.getAlign() == ValueConverter.changeHorizontalAlignment(hAlign) &&
			ps.getLineGap() == ValueConverter.changeLineGap(lineSpace, fontSize, lineSpaceRate) &&
			ps.getBorderFillID() >= 3 &&
			ps.getIndent() == indent &&
			ps.getLeftMargin() == leftMargin * 20 &&
			(ps.getInputOneLine() == 0) == isWordwrap
		)
		{
			return true;
		}

		return false;
	}

	private int add(HorizontalAlignmentMethod hAlign, float lineSpace, int fontSize, int indent, int leftMargin, boolean isWordwrap)
	{
		RecordParaShape ps = new RecordParaShape();

		ps.setLineGapSort((short) 0);
		ps.setAlign(ValueConverter.changeHorizontalAlignment(hAlign));
		ps.setLineSplitEnglish((short) 0);
		ps.setLineSplitHangul((short) 0);
		ps.setUseGrid(false);
		ps.setMinimumBlank((short) 50);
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

		// Example: a left margin of 5 is stored as 100.
		ps.setLeftMargin(leftMargin * 20);
		ps.setRightMargin(0);
		ps.setIndent(indent);
		ps.setUpperGap(0);
		ps.setLowerGap(0);

		ps.setLineGap(ValueConverter.changeLineGap(lineSpace, fontSize, option.getLineSpaceRate()));
		ps.setTabDefID(0);
		ps.setNumberingBulletID(0);
		ps.setBorderFillID(borderFillAdder.getIDForEmpty());
		ps.setBorderFillLeftGap((short) 0);
		ps.setBorderFillRightGap((short) 0);
		ps.setBorderFillTopGap((short) 0);
		ps.setBorderFillBottomGap((short) 0);
		
		// Word wrap maps to InputOneLine 0 and no wrap to 1; isEqual tests the same mapping.
		if(isWordwrap)
		{
			ps.setInputOneLine((short) 0);
		}
		else
		{
			ps.setInputOneLine((short) 1);
		}
		ps.setAutoAdjustGapHangulEnglish(false);
		ps.setAutoAdjustGapHangulNumber(false);
		
		

		paraShapeList.addItem(ps);

		// The new item is last, so its index is the count minus one, matching the indexes find()
		// returns.
		return paraShapeList.getItemCount() - 1;
	}
}
