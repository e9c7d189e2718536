/*
 * Collects shared strings and writes them as one string table split across records. Added strings
 * are buffered in the SST record and flushed to a temp file every 500 strings. The first call to
 * write or getSize flushes the rest and closes the file for writing. write then reads the file
 * back, emits a first record of type 0x00FC and following records of type 0x003C, and deletes the
 * file. getSize repeats the same splitting arithmetic without reading the file. All strings must
 * be added before either method runs, because once the file is closed saveSST is never called
 * again from addSST.
 */
package com.welnonor.clipreport.export.lib.xls.recordgroup;

import com.welnonor.clipreport.export.lib.Writer;
import com.welnonor.clipreport.export.lib.xls.WriterTempFile;
import com.welnonor.clipreport.export.lib.xls.basetypes.MultiFontInfo;
import com.welnonor.clipreport.export.lib.xls.basetypes.TempFileState;
import com.welnonor.clipreport.export.lib.xls.record.RecordSST;
import com.welnonor.clipreport.export.lib.xls.structs.FormatRun;
import com.welnonor.clipreport.export.lib.xls.structs.XLUnicodeRichExtendedString;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;

/**
 * 참조 [MS-XLS]
 * Shared Strings Block
 *
 */
public class RecordGroupSharedStrings extends RecordGroup {
	/**
	 * This acts as both a buffer of strings not yet flushed and the source of the split sizes and
	 * total counts used when writing.
	 */
	private RecordSST sst = new RecordSST();
	/**
	 * The next index handed out by the add methods. It counts every string ever added, including
	 * those already flushed.
	 */
	private int sstIndex=0;
	private WriterTempFile writerTempFile  = new WriterTempFile();
	
	/**
	 * The temp file is opened at construction, so every instance holds an open file until write
	 * deletes it.
	 */
	public RecordGroupSharedStrings(String tempDirectoryPath)  throws IOException {
			writerTempFile.openFileForWriting(tempDirectoryPath);
	}
	
	protected WriterTempFile getWriterTempFile(){
		return writerTempFile;
	}

	@Override
	public long write(Writer writer) throws IOException {
		// Pending strings are flushed before reading, since the read-back only sees what is in the
		// temp file.
		if(getWriterTempFile().getState() == TempFileState.OpenedForWriting)
		{
			saveSST();
			getWriterTempFile().closeFileForWriting();
		}
		long wrote = 0;
		int continueCount=0;
		// This is the table's byte length without its 4-byte head. The loop runs until that many
		// bytes have been accounted for.
		long total=sst.getSize()-4;
		long wroteForSplit=0;
		int recordType=0;
		int recordSize=0;
		boolean splited=false;
		boolean oldSplited=false;
		if(getWriterTempFile().openFileForReading())
		{
			byte[] readingBuffer;

			while(total-wroteForSplit > 0)
			{
				if(continueCount ==0)
				{
					recordType = 0x00FC;
					wrote += writer.writeUnsignedByte2(recordType);
					// The split sizes are end offsets into the table body. The first block ends at
					// most 8224 bytes in, and that figure includes the 8 bytes of the two counts
					// written next.
					recordSize = (int)sst.getSplitTableBlockSize(8224);
					splited = sst.getSplitedState();
					wrote += writer.writeUnsignedByte2(recordSize);
				
					long cstotal = getSST().getItemCountRGBSize();
					// The same count value is written twice, as two 4-byte fields.
					wrote += writer.writeUnsignedByte4(cstotal);
					wrote += writer.writeUnsignedByte4(cstotal);
				
					// The counts were already written, so only the rest of the block comes from
					// the temp file. The progress counter still moves by the full block, counts
					// included.
					recordSize-=8;
					readingBuffer = getWriterTempFile().readBin(recordSize);
					if(readingBuffer.length == recordSize)
					{
						wrote += writer.writeBin(readingBuffer);
						wroteForSplit+=recordSize+8;
					}				
				}
				else{
					recordType = 0x003C;
					// When the previous block ended with a split, this record starts with an extra
					// 0x01 byte. That byte is counted in the length field but not in the file
					// data, so the limit drops to 8223 to keep the record within 8224. For
					// example, at offset 8000 a returned end of 16100 gives 8100 data bytes and a
					// length field of 8101.
					if(oldSplited)
					{
						recordSize = (int)(sst.getSplitTableBlockSize(wroteForSplit+8223)-wroteForSplit);
						splited = sst.getSplitedState();
						wrote += writer.writeUnsignedByte2(recordType);
						recordSize++;
						wrote += writer.writeUnsignedByte2(recordSize);
						recordSize--;
						short temp = 0x01;
						wrote += writer.writeUnsignedByte1(temp);
						readingBuffer = getWriterTempFile().readBin(recordSize);
						if(readingBuffer.length == recordSize)
						{
							wrote += writer.writeBin(readingBuffer);
							wroteForSplit+=recordSize;
						}
						else
						{
							System.out.println("not size1");
						}
					}
					else
					{
						// Without a split, the record simply carries the next block of up to 8224
						// bytes, measured as a new end offset minus the bytes already written.
						recordSize = (int)(sst.getSplitTableBlockSize(wroteForSplit+8224)- wroteForSplit);
						splited = sst.getSplitedState();
						wrote += writer.writeUnsignedByte2(recordType);
						wrote += writer.writeUnsignedByte2(recordSize);
						readingBuffer = getWriterTempFile().readBin(recordSize);
						if(readingBuffer.length == recordSize)
						{
							wrote += writer.writeBin(readingBuffer);
							wroteForSplit+=recordSize;
						}
						else
						{	
							System.out.println("not size2");
						}						
					}
				}
				continueCount++;
				oldSplited = splited;
			}
			// After a successful read-back the temp file is deleted, so write can emit the strings
			// only once.
			getWriterTempFile().closeFileForReading();
			getWriterTempFile().deleteFile();
		}
		return wrote;
	}

	@Override
	public long getSize() {
		long size=0;
		int continueCount=0;
		// getSize also flushes and closes the file for writing, so calling it first ends the
		// collecting phase just as write does.
		if(getWriterTempFile().getState() == TempFileState.OpenedForWriting)
		{
			saveSST();
			try {
				getWriterTempFile().closeFileForWriting();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
		
		long total=sst.getSize()-4;
		long wrote2=0;
		int recordSize=0;
		boolean splited=false;
		boolean oldSplited=false;
		while(total-wrote2 > 0)
		{

			// Each record adds a 4-byte head to its body. A record following a split also adds 1
			// byte, matching the extra byte that write emits.
			if (continueCount == 0) {
				recordSize = (int) sst.getSplitTableBlockSize(8224);
				splited = sst.getSplitedState();
				size += 4;
				size += recordSize;
				wrote2 += recordSize;
			} else {
				if (oldSplited) {
					recordSize = (int) (sst.getSplitTableBlockSize(wrote2 + 8223) - wrote2);
					splited = sst.getSplitedState();
					size += 4;
					size += 1;
					size += recordSize;
					wrote2 += recordSize;
				} else {
					recordSize = (int) (sst.getSplitTableBlockSize(wrote2 + 8224) - wrote2);
					splited = sst.getSplitedState();
					size += 4;
					size += recordSize;
					wrote2 += recordSize;
				}
			}
			continueCount++;
			oldSplited = splited;
		}
		return size;
	}
	
	public RecordSST getSST() {
		return sst;
	}


	/**
	 * Adds a plain string and returns its index, counting from 0 in order of addition. The same
	 * text added twice gets two separate indexes.
	 */
	public int addSST(String text) throws IOException  {
		int ret = 0;

		XLUnicodeRichExtendedString xLUnicodeRichExtendedString = new XLUnicodeRichExtendedString();
		xLUnicodeRichExtendedString.setHighByte(true);
		xLUnicodeRichExtendedString.setExtSt(false);
		xLUnicodeRichExtendedString.setRichSt(false);
		xLUnicodeRichExtendedString.setString(text);
		getSST().addRGB(xLUnicodeRichExtendedString);
		// Spilling once 500 strings are buffered keeps the buffer small. This only happens while
		// the file is still open for writing.
		if(getWriterTempFile().getState() == TempFileState.OpenedForWriting && sst.getRGBCount() >= 500)
		{
			saveSST();
		}
		ret = sstIndex;
		sstIndex++;
		return ret;
	}
	/**
	 * Same as addSST, but the string is marked rich and given one format run for each entry, in
	 * list order. Each run holds that entry's character position and font index.
	 */
	public int addSSTUsingMulitFont(String text, ArrayList<MultiFontInfo> multiFontInfoList) throws IOException  {
		int ret = 0;

		XLUnicodeRichExtendedString xLUnicodeRichExtendedString = new XLUnicodeRichExtendedString();
		xLUnicodeRichExtendedString.setHighByte(true);
		xLUnicodeRichExtendedString.setExtSt(false);
		xLUnicodeRichExtendedString.setRichSt(true);
		xLUnicodeRichExtendedString.setString(text);
		for(MultiFontInfo mfi: multiFontInfoList)
		{
			FormatRun fr = xLUnicodeRichExtendedString.addNewRun();
			fr.setCh(mfi.getCharPosition());
			fr.setFnt(mfi.getFontIndex());
		}
		
		getSST().addRGB(xLUnicodeRichExtendedString);
		if(getWriterTempFile().getState() == TempFileState.OpenedForWriting && sst.getRGBCount() >= 500)
		{
			saveSST();
		}		
		ret = sstIndex;
		sstIndex++;
		return ret;
	}
	
	/**
	 * Writes the buffered strings to the temp file in order, then empties the buffer. IO errors
	 * are rethrown as UncheckedIOException.
	 */
	protected void saveSST(){
		// The count is read before the loop because the buffer is emptied only after every string
		// has been written, which keeps the order in the file the same as the order of addition.
		int count = getSST().getRGBCount();
		
		for(int index=0;index<count;index++)
		{
			XLUnicodeRichExtendedString xLUnicodeRichExtendedString = getSST().getRGB(index);
			try {
				xLUnicodeRichExtendedString.write(getWriterTempFile());
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
		getSST().deleteAllRGB();		
	}
}
