/*
 * Reads page dimensions from a repository's "pageSize" file, which holds one 16-byte record per
 * page: an 8-byte big-endian width followed by an 8-byte big-endian height. readPageSize seeks to
 * the first requested record and walks forward one record per page, returning each page as a
 * two-element JSON array. DocumentFileReLoad reopens the file so that records appended since
 * opening can be read.
 */
package com.welnonor.clipreport.document.util;

import com.welnonor.clipreport.common.util.ByteLib;
import com.welnonor.org.json.simple.JSONArray;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;

public class DocumentPageSizeReader {
	private RandomAccessFile filePageSize = null;

	private FileChannel filePageSizeChannel = null;

	private final int headerSize = 8;

	private String savePath;

	public DocumentPageSizeReader(String repository) {

		try {
			filePageSize = new RandomAccessFile(repository + "pageSize", "r");

			filePageSizeChannel = filePageSize.getChannel();
			savePath = repository;
		} catch (FileNotFoundException fileE) {
			fileE.printStackTrace();
		}
	}

	public void DocumentFileReLoad() {
		close();

		try {
			filePageSize = new RandomAccessFile(savePath + "pageSize", "r");

			filePageSizeChannel = filePageSize.getChannel();
		} catch (FileNotFoundException fileE) {
			fileE.printStackTrace();
		}
	}

	/**
	 * Returns [[width, height], ...] for indices from startPosition inclusive to endPosition
	 * exclusive. Example: 2 to 4 reads bytes 32–47 and 48–63 and yields two pairs. An empty range
	 * gives an empty array, and an IOException returns the pairs read so far.
	 */
	public JSONArray readPageSize(long startPosition, long endPosition) {

		ByteBuffer fileByte = null;
		JSONArray arrResult = new JSONArray();
		try {
			long startPo = startPosition * 16;
			filePageSize.seek(startPo);

			for (long index = startPosition; index < endPosition; index++) {
				JSONArray arrPageSize = new JSONArray();

				fileByte = ByteBuffer.allocate(8);
				filePageSizeChannel.read(fileByte);
				long pageWidth = ByteLib.byteToLong(fileByte.array(), ByteOrder.BIG_ENDIAN);
				arrPageSize.add(pageWidth);
				fileByte.clear();

				// The channel reads from the file pointer, so the pointer is moved past each
				// 8-byte field before the next read.
				startPo += 8;
				filePageSize.seek(startPo);

				fileByte = ByteBuffer.allocate(8);
				filePageSizeChannel.read(fileByte);
				long pageHeight = ByteLib.byteToLong(fileByte.array(), ByteOrder.BIG_ENDIAN);
				arrPageSize.add(pageHeight);
				fileByte.clear();

				startPo += 8;
				filePageSize.seek(startPo);

				arrResult.add(arrPageSize);
			}

		} catch (IOException e) {

			e.printStackTrace();
		}

		return arrResult;
	}

	public void close() {
		try {
			if (null != filePageSizeChannel){
				filePageSizeChannel.close();
				filePageSizeChannel = null;
			}

			if (null != filePageSize){
				filePageSize.close();
				filePageSize = null;
			}
		} catch (IOException fileE) {
			fileE.printStackTrace();
		}
	}

	protected void finalize() throws Throwable {
		if (null != filePageSizeChannel){
			filePageSizeChannel.close();
		}

		if (null != filePageSize){
			filePageSize.close();
		}

		super.finalize();
	}
}
