/*
 * Marks pages as empty in a repository's "pageIndex" file, opened read-write. setEmptyPage writes
 * the long 10 into the size half of a page's 16-byte record and leaves the offset half untouched.
 * DocumentFileReader.readPage treats that size as the signal to load the page through
 * DocumentPageReaderToJSON.read instead of the page file.
 */
package com.welnonor.clipreport.document.util;

import com.welnonor.clipreport.common.util.ByteLib;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;

public class DocumentFileWriter {
	private RandomAccessFile fileDocPageIndex = null;

	private FileChannel fileDocPageIndexChannel = null;

	private final int headerSize = 8;

	public DocumentFileWriter(String repository) {

		try {
			fileDocPageIndex = new RandomAccessFile(repository + "pageIndex", "rw");

			fileDocPageIndexChannel = fileDocPageIndex.getChannel();
		} catch (FileNotFoundException fileE) {
			fileE.printStackTrace();
		}
	}

	/**
	 * Example: pageIndex 2 gives startPo 32, so bytes 40–47 are overwritten with 10 in big-endian
	 * order. The channel writes at the position set by seek on the file.
	 */
	public void setEmptyPage(int pageIndex) {
		long emptyPageCount = 10;
		long startPo = pageIndex * 16;

		ByteBuffer byteBuffer = null;

		try {
			fileDocPageIndex.seek(startPo + 8);
			byteBuffer = ByteBuffer.wrap(ByteLib.longTobyte(emptyPageCount, ByteOrder.BIG_ENDIAN));
			fileDocPageIndexChannel.write(byteBuffer);
			byteBuffer.clear();

		} catch (IOException e) {
			
			e.printStackTrace();

		}
	}

	public void close() {
		try {
			if (null != fileDocPageIndexChannel){
				fileDocPageIndexChannel.close();
				fileDocPageIndexChannel = null;
			}
			if (null != fileDocPageIndex){
				fileDocPageIndex.close();
				fileDocPageIndex = null;
			}
		} catch (IOException fileE) {
			fileE.printStackTrace();
		}
	}

	protected void finalize() throws Throwable {
		if (null != fileDocPageIndexChannel){
			fileDocPageIndexChannel.close();
		}
		
		if (null != fileDocPageIndex){
			fileDocPageIndex.close();
		}

		super.finalize();
	}
}
