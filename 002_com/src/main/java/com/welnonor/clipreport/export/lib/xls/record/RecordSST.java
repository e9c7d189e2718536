package com.welnonor.clipreport.export.lib.xls.record;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.structs.XLUnicodeRichExtendedString;

import java.io.IOException;
import java.util.Vector;

/**
 * Specifies a list of all the string values in the workbook, with each string being assigned a zero-based integer
 * 워크북상의 모든 스트링 값에 대한 목록이 지정된다. 스트링은 0 시작 정수 번호로 할당된다. 
 */
public class RecordSST extends Record
{
	// Number of strings in this record
	private int cstTotal;
	
	private Vector<XLUnicodeRichExtendedString> rgbList; //XLUnicodeRichExtendedString
	
	private Vector<XLUnicodeRichExtendedStringInfo> rgbInfoList;
	
	/**
	 * size of all rgb items
	 */
	private long rgbTotalSize;
	
	public RecordSST()
	{
		cstTotal = 0;
		rgbList = new Vector<XLUnicodeRichExtendedString>();
		rgbInfoList = new Vector<XLUnicodeRichExtendedStringInfo>();
		rgbTotalSize = 0;
	}
 
	// 문자열 개수를 기록한 뒤 rgbList 를 쓴다.
	protected long writeBody(Writer channel) throws IOException {
		long wrote = 0;
		
		// The count always comes from the info list and replaces any value set through
		// setCSTTotal. It is written twice, signed then unsigned, which is the 8 bytes getSize
		// counts.
		cstTotal = rgbInfoList.size();
		wrote += channel.writeByte4(cstTotal);
		wrote += channel.writeUnsignedByte4(cstTotal);
			
		for (XLUnicodeRichExtendedString xlUnicodeRichExtendedString : rgbList) {
			wrote += xlUnicodeRichExtendedString.write(channel);
		}
		
		return wrote;
	}
	
	public long getSize() {
		long size = 0;
		size += 8; 
		size += rgbTotalSize;
		
		size += 4; // record header
		
		return size;
	}

	public int getType() {
		return 252;
	}

	public int getItemCountRGBSize() 
	{
		return rgbInfoList.size();
	}
	
	private boolean splitedState;

	/**
	 * 
	 * @param defaultSplitPosition 기본 분할 위치
	 * @return 분할하는 지점을 반환한다. 문자열 중간에서 분할되면 splitedState 가 true 가 된다.
	 */
	public long getSplitTableBlockSize(long defaultSplitPosition)
	{
		
		// Returns a body offset, header excluded, at which the first block ends. Example: for a
		// non-rich string starting at 100 and a position of 110, 7 character bytes would be odd,
		// so 109 is returned and splitedState is true.
		long ret=-1;
		splitedState=true;
		long itemSizeSum=0;
		if (defaultSplitPosition < getSize() - RecordHeaderSize)//레코드 헤더 4byte 를 뺀 크기와 비교한다.
		{
			itemSizeSum += 8;//cstTotal 과 cstUnique
			XLUnicodeRichExtendedStringInfo rgbInfo =null;
			int i = 0;
			int count = getItemCountRGBSize();
			for (i = 0; i < count; i++)//하나하나 범위 확인하면서 분할지점을 찾는다.
			{
				rgbInfo = rgbInfoList.get(i);
				
				// Stops at the first string that would cross the split position. itemSizeSum then
				// holds its start offset.
				if (itemSizeSum + rgbInfo.getSize() > defaultSplitPosition)//분할 위치를 넘는 문자열에서 멈춘다.
					break;

				itemSizeSum += rgbInfo.getSize();
			}


			// Bytes before the character data: 5 for rich text, 3 otherwise.
			int beforeRGBSize =rgbInfo.isRichText() ? 5: 3;
			// Split in front of the string when it is under 8223 bytes and is either the last one
			// or leaves too little room for its leading bytes.
			if (rgbInfo.getSize()<8223&&(i==count-1||defaultSplitPosition-itemSizeSum<beforeRGBSize)){

				ret = itemSizeSum;//문자열 앞에서 분할한다.
				splitedState=false;
			}else{
				//문자 데이터는 2byte 단위로만 분할한다.
				long restBissize=(defaultSplitPosition-itemSizeSum);
				// Character data is counted as two bytes per character.
				long utilRGBSize=beforeRGBSize+rgbInfo.getStringLength() * 2L ;
				if (restBissize<utilRGBSize ){
					if ((restBissize-beforeRGBSize)/2*2==restBissize-beforeRGBSize ){
					
						ret =  defaultSplitPosition ;						
					}else{						 
						 ret =  defaultSplitPosition-1 ; 
					}
					splitedState=true;
				}else{
					// The leading bytes and characters fit, so the split falls right after them.
					ret = itemSizeSum + utilRGBSize;
					splitedState=false;
				}
				
			}
		}else{
			ret = getSize() - RecordHeaderSize;//레코드 헤더 4byte 를 뺀 크기 전체
			splitedState=false;
		}
		return ret;
	}
	public boolean getSplitedState() {
		return splitedState;
	}

	public int getCSTTotal() {
		return cstTotal;
	}

	public void setCSTTotal(int cstTotal) {
		this.cstTotal = cstTotal;
	}

	public long getRGBTotalSize() {
		return rgbTotalSize;
	}

	public int getRGBCount() {
		return rgbList.size(); 
	}

	public XLUnicodeRichExtendedString getRGB(int index) {
		return rgbList.get(index);
	}

	public void addRGB(XLUnicodeRichExtendedString newItem) {
		// Size, rich-text flag and length are captured now, so rgbTotalSize and split positions do
		// not follow later changes to newItem.
		XLUnicodeRichExtendedStringInfo rgbInfo = new XLUnicodeRichExtendedStringInfo();
		rgbInfo.setSize(newItem.getSize());
		rgbInfo.setRichText(newItem.getRichSt());
		rgbInfo.setStringLength(newItem.getString().length());
		rgbInfoList.add(rgbInfo);
		
		rgbTotalSize += rgbInfo.getSize();
		
		rgbList.add(newItem); 
	}

	/**
	 * Drops the buffered strings once they are stored in the temp file. Their sizes stay, since
	 * the SST and CONTINUE records are laid out from them when the table is written.
	 */
	public void deleteAllRGB() {
		rgbList.clear();
	}
}
