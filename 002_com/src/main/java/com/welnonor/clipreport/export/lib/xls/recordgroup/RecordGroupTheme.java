package com.welnonor.clipreport.export.lib.xls.recordgroup;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.WriterMemory;
import com.welnonor.clipreport.export.lib.xls.record.RecordTheme;
import com.welnonor.clipreport.export.lib.xls.structs.FrtHeader;

import java.io.IOException;

/**
 * <p>[MS-XLS] 명세서 2.4.330 THEME 참조</p>
 */
public class RecordGroupTheme extends RecordGroup {
	
	private RecordTheme theme;

	/**
	 * @see com.welnonor.clipreport.export.lib.xls.recordgroup.RecordGroup#write(com.welnonor.clipreport.export.lib.Writer)
	 */
	@Override
	public long write(Writer writer) throws IOException {
		long writtenSize = 0;
		
		// [MS-XLS] 내 RecordTheme 8224 bytes 초과분은 ContinueFrt12로 기록해야 함
		// [MS-XLS] 명세서 7.2 ContinueFrt12 참조
		if(this.theme.getSize() > 8224){
			// The first record carries up to 8224 bytes of theme body and each continuation
			// carries 8212. getSize reserves 12 bytes of every continuation for the FrtHeader, and
			// 8212 + 12 = 8224.
			int bodySize = 8224;
			int maxContinueBodySize = 8212;
			
			// 일단 파일 기록 없이 메모리에 저장
			WriterMemory memoryWriter = new WriterMemory(bodySize, maxContinueBodySize);
			this.theme.writeBody(memoryWriter);

			// Block 0 is the first record's body. Blocks 1 to count-1 each go into their own
			// continuation record.
			int count = memoryWriter.getBlockCount();

			// 블럭별로 파일 기록 시작
			
			// 1. RecordTheme 첫번째 레코드 기록 : RecordData의 개별 블록은 block index 0
			writtenSize += writer.writeUnsignedByte2(2198);
			// The 2-byte record type goes just before this length of block 0, and the block itself
			// follows.
			writtenSize += memoryWriter.saveBlockSize(writer, 0);

			// RecordTheme 첫번째 레코드 상세 본문 저장 index : 0
			writtenSize += memoryWriter.saveBlock(writer, 0);
			

			// 이어지는 레코드들이 공통으로 쓰는 FrtHeader
			FrtHeader frt = new FrtHeader();
			// One header instance is reused for every continuation record.
			frt.setRt(2175);

			// 2. ContinueFrt 레코드 반복해서 기록 : RecordData의 개별 블록은 block index 1부터
			for(int blockIndex = 1; blockIndex < count; ++blockIndex){
				// Each continuation is written as record type, block length, FrtHeader, then the
				// block data, in that order.
				writtenSize += writer.writeUnsignedByte2(2175);
				writtenSize += memoryWriter.saveBlockSize(writer, blockIndex);

				// FrtHeader 공통 저장
				writtenSize += frt.write(writer);

				// ContinueFrt 상세 본문 저장
				writtenSize += memoryWriter.saveBlock(writer, blockIndex);
			}
		}else{
			writtenSize += this.theme.write(writer);
		}
		
		return writtenSize;
	}

	/**
	 * @see com.welnonor.clipreport.export.lib.xls.recordgroup.RecordGroup#getSize()
	 */
	@Override
	public long getSize() {
		long size = 0;

		// [MS-XLS] 내 RecordTheme 8224 bytes 초과분은 ContinueFrt12로 기록해야 함
		// [MS-XLS] 명세서 7.2 ContinueFrt12 참조
		long themeBodySize = this.theme.getSize();
		// theme.getSize() includes the 4-byte header (rt, lenRecord), so it is removed here to
		// compare the body alone.
		themeBodySize -= 4;	// 일단 공통 헤더크기 제외
		
		if(themeBodySize > 8224){
			size += 4; // 첫 RecordTheme 공통헤더크기 (rt, lenRecord)
			size += 8224; // 첫 RecordTheme body
			
			// Example: a 20000-byte body gives 4+8224, then 4+12+8212 with 3564 left, then
			// 4+12+3564, which is 20036 in all.
			themeBodySize -= 8224;
			
			// body 가 8212 이하로 나올때까지 반복
			while(themeBodySize > 8212){
				size += 4;	// 공통 header : RecordType(2bytes) + lenRecord(2bytes)
				size += 12;	// FrtHeader body
				size += 8212;	// ConituneRecord body
				themeBodySize -= 8212;
			}

			// 나머지 Continue 레코드 계산
			if(themeBodySize > 0){
				// Only a non-zero remainder gets here. A remainder of exactly 8212 leaves the loop
				// and is counted here as the last record.
				size += 4;	// 공통 header : RecordType(2bytes) + lenRecord(2bytes)
				size += 12;	// FrtHeader body
				size += themeBodySize;	// ConituneRecord body
			}
		}else{
			size += 4;	// 공통 header : RecordType(2bytes) + lenRecord(2bytes)
			size += themeBodySize;
		}

		return size;
	}

	public RecordGroupTheme() {
		super();
		this.theme = new RecordTheme();
	}

	public RecordTheme getTheme() {
		return theme;
	}
}
