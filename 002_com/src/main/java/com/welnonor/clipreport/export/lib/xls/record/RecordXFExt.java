/*
 * Collects extended formatting properties for the cell format numbered by ixfe, each ExtProp
 * tagged with an extType. The color setters find the first property of a type or append one, then
 * unpack a 0xBBGGRR int into a LongRGBA marked with color type 2. The getters pack it back the
 * same way. writeBody emits the FrtHeader, an unused field, ixfe, another unused field, the
 * property count and then each property in list order.
 */
package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.structs.ExtProp;
import com.welnonor.clipreport.export.lib.xls.structs.FrtHeader;
import com.welnonor.clipreport.export.lib.xls.structs.LongRGBA;

import java.io.IOException;
import java.util.ArrayList;

/**
 * back color 정보를 설정하기 위해 사용한다.
 * 8자리 . 16진수 전체 해상도의 색상정보를 추가로 쓰기 위해 사용한다.
 * 여러개의 정보를 가진다. 정보는 extType에 따라 구분한다.
 * 4,5는 각각 전경색상,백그라운드 색상 정보이다.
 * 7,8,9,10,11 테두리 정보이다.
 * 13은 텍스트 색상 정보이다.
 */
public class RecordXFExt extends Record
{

	private FrtHeader	frtHeader	= new FrtHeader();
	private int			ixfe;
	private ArrayList<ExtProp> extPropList;
	public RecordXFExt()
	{
		// 2173 equals 0x87D, the value getType returns, so the header and the record type agree.
		frtHeader.setRt(2173);
		extPropList = new ArrayList<ExtProp>();
	}

	@Override
	public long writeBody(Writer outputStream) throws IOException
	{
		long nSize = 0;
		nSize += frtHeader.write(outputStream);
		int nUnused = 0;
		nSize += outputStream.writeUnsignedByte2(nUnused);
		nSize += outputStream.writeUnsignedByte2(this.ixfe);
		nSize += outputStream.writeUnsignedByte2(nUnused); // 3. unused3
		// The count is written before the properties and must match how many follow; both come
		// from the same list size.
		int nCountExtProp = getItemCountExtProp();
		nSize += outputStream.writeUnsignedByte2(nCountExtProp); // 4. cexts

		// 5. rgExt
		for (int index = 0, count = nCountExtProp; index < count; index++)
		{
			ExtProp item = getItemExtProp(index);
			nSize += item.write(outputStream);
		}

		return nSize;
	}

	@Override
	public long getSize()
	{
		long nSize = 0;
		nSize += 20; // frtHeader 와 2바이트 필드 4개
		// Each property's getSize must match what its write emits, or this total drifts from what
		// writeBody produces.
		for (int index = 0, count = getItemCountExtProp(); index < count; index++)
		{
			ExtProp item = getItemExtProp(index);
			nSize += item.getSize();
		}
		return nSize + 4;
	}

	@Override
	public int getType()
	{
		return 0x87D;
	}

	public int getItemCountExtProp()
	{
		return this.extPropList.size();
	}

	public ExtProp getItemExtProp(final int nIndex)
	{
		return this.extPropList.get(nIndex);
	}

	public ExtProp addNewItemExtProp()
	{
		ExtProp xlsxDOCPROPEXTPROP = new ExtProp();
		this.extPropList.add(xlsxDOCPROPEXTPROP);
		return xlsxDOCPROPEXTPROP;
	}

	public void deleteAllItemExtProp()
	{
		this.extPropList.clear();
	}

	private ExtProp getExtProp(int extType)
	{
		ExtProp ret = null;
		// Returns the first property whose extType matches, stopping the scan once one is found,
		// or null when none does; if addNewItemExtProp added duplicates of a type, the later ones
		// are never seen here.
		for (int index = 0, count = getItemCountExtProp(); index < count && ret == null; index++)
		{
			ExtProp extProp = getItemExtProp(index);
			if (extProp.getExtType() == extType)
			{
				ret = extProp;
			}
		}

		return ret;
	}

	private int getFullColor(int extType)
	{
		// 0x01000000 is returned unchanged when the type is missing or its color is not type 2,
		// and it sits above the 24 bits any stored color can produce.
		long rgbColor = 0x01000000;
		ExtProp extProp = getExtProp(extType);
		if (extProp != null && extProp.getFullColorExt().getClrType() == 2)
		{
			LongRGBA longRGBA = extProp.getFullColorExt().getValueLongRGBA();
			// Packs red into the low byte, green into the next and blue into the third: red 0x12,
			// green 0x34, blue 0x56 give 0x563412.
			rgbColor = (longRGBA.getRed() & 0xFF) + ((longRGBA.getGreen() & 0xFF) * 0x0100) + ((longRGBA.getBlue() & 0xFF) * 0x00010000);
		}

		return (int) rgbColor;
	}

	private void setFullColor(int rgb, int extType)
	{
		ExtProp extProp = getExtProp(extType);
		// Find-or-create, so repeated calls for one type overwrite the same property instead of
		// adding another.
		if (extProp == null)
		{
			extProp = addNewItemExtProp();
			extProp.setExtType(extType);
		}

		// Only the low 24 bits are used: 0x563412 yields red 0x12, green 0x34 and blue 0x56, and a
		// top byte such as the 0x01 of getFullColor's default is dropped.
		int red = (rgb & 0xFF);
		int green = ((rgb >> 8) & 0xFF);
		int blue = ((rgb >> 16) & 0xFF);

		extProp.getFullColorExt().setClrType(2);
		extProp.getFullColorExt().getValueLongRGBA().setRed((short) red);
		extProp.getFullColorExt().getValueLongRGBA().setGreen((short) green);
		extProp.getFullColorExt().getValueLongRGBA().setBlue((short) blue);
		extProp.getFullColorExt().getValueLongRGBA().setAlpha((short) 0);

	}

	public int getFullColorFore()
	{

		// 4 is fore color
		return getFullColor(4);

	}

	public void setFullColorFore(int rgbFore)
	{
		setFullColor(rgbFore, 4);
	}

	public int getFullColorBack()
	{
		// 5 is back color
		return getFullColor(5);

	}

	public void setFullColorBack(int rgbBack)
	{

		setFullColor(rgbBack, 5);
	}

	public int getFullColorTopBorder()
	{
		return getFullColor(7);

	}

	public void setFullColorTopBorder(int rgbTopBorder)
	{
		setFullColor(rgbTopBorder, 7);
	}

	public int getFullColorBottomBorder()
	{
		return getFullColor(8);

	}

	public void setFullColorBottomBorder(int rgbBottomBorder)
	{
		setFullColor(rgbBottomBorder, 8);
	}

	public int getFullColorLeftBorder()
	{
		return getFullColor(9);
	}

	public void setFullColorLeftBorder(int rgbLeftBorder)
	{
		setFullColor(rgbLeftBorder, 9);
	}

	public int getFullColorRightBorder()
	{
		return getFullColor(10);
	}

	public void setFullColorRightBorder(int rgbRightBorder)
	{
		setFullColor(rgbRightBorder, 10);
	}

	public int getFullColorDiagBorder()
	{
		return getFullColor(11);
	}

	public void setFullColorDiagBorder(int rgbDiagBorder)
	{
		setFullColor(rgbDiagBorder, 11);
	}

	public int getFullColorText()
	{
		return getFullColor(13);
	}

	public void setFullColorText(int rgbText)
	{
		setFullColor(rgbText, 13);
	}


	public int getIxfe(){
		return this.ixfe;
	}

	public void setIxfe(int ixfe){
		this.ixfe = ixfe;
	}


}
