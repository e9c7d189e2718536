/*
 * Reads serialized pages from a repository made of a "page" data file and a "pageIndex" file. The
 * index holds one 16-byte record per page: an 8-byte big-endian offset into the page file, then an
 * 8-byte big-endian byte size. readPage looks up a page's record, reads that many bytes and parses
 * them with DocumentPageReaderToJSON. In continuous mode the whole index is cached in filePo on
 * the first call. A recorded size of 10 marks an empty page that is loaded another way, and other
 * small sizes trigger reload-and-retry through readPageRetry.
 */
package com.welnonor.clipreport.document.util;

import com.welnonor.clipreport.common.util.ByteLib;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.io.json.read.DocumentPageReaderToJSON;
import com.welnonor.org.json.simple.parser.ParseException;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.channels.FileChannel;
import java.util.zip.DataFormatException;

public class DocumentFileReader {
	/**
	 * Both files are opened read-only; the channels share the file pointer set by seek on these
	 * objects.
	 */
	private RandomAccessFile fileDocPage = null;
	private RandomAccessFile fileDocPageIndex = null;

	private FileChannel fileDocPageChannel = null;
	private FileChannel fileDocPageIndexChannel = null;

	/**
	 * Cached index records for continuous reads; null until readerFilePoint runs and reset to null
	 * before each retry so the cache is rebuilt.
	 */
	private filePosition[] filePo = null;

	private final int headerSize = 8;

	private String savePath;

	public DocumentFileReader(String repository) {

		try {
			fileDocPage = new RandomAccessFile(repository + "page", "r");
			fileDocPageIndex = new RandomAccessFile(repository + "pageIndex", "r");

			fileDocPageChannel = fileDocPage.getChannel();
			fileDocPageIndexChannel = fileDocPageIndex.getChannel();

			savePath = repository;
		} 
		catch (Exception fileE) {
			fileE.printStackTrace();
		}
	}

	/**
	 * Closes and reopens both files from the stored repository path, so data appended by a writer
	 * after opening becomes visible.
	 */
	public void DocumentFileReLoad() {
		close();

		try {
			fileDocPage = new RandomAccessFile(savePath + "page", "r");
			fileDocPageIndex = new RandomAccessFile(savePath + "pageIndex", "r");

			fileDocPageChannel = fileDocPage.getChannel();
			fileDocPageIndexChannel = fileDocPageIndex.getChannel();
		} 
		catch (Exception fileE) {
			fileE.printStackTrace();
		}
	}

	/**
	 * Example of the direct lookup: index 3 gives startPo 48, the offset is read from bytes 48–55
	 * and the size from bytes 56–63 of pageIndex.
	 */
	public DocumentPage readPage(int index, boolean readContinuePage) {
		DocumentPage dPage = null;
		filePosition filePo = null;
		ByteBuffer fileByte = null;
		try {
			// check : 연속 인쇄영역은 페이지 위치 정보를 메모리에 보관하여 사용
			if (readContinuePage) {
				if (this.filePo == null) {
					readerFilePoint();
				}
				filePo = this.filePo[index];

			} else {
				long startPo = index * 16;
				fileDocPageIndex.seek(startPo);

				fileByte = ByteBuffer.allocate(8);
				fileDocPageIndexChannel.read(fileByte);
				long pagePosition = ByteLib.byteToLong(fileByte.array(), ByteOrder.BIG_ENDIAN);
				fileByte.clear();

				fileDocPageIndex.seek(startPo + 8);

				fileByte = ByteBuffer.allocate(8);
				fileDocPageIndexChannel.read(fileByte);
				long pageSize = ByteLib.byteToLong(fileByte.array(), ByteOrder.BIG_ENDIAN);
				fileByte.clear();

				filePo = new filePosition(pagePosition, pageSize);
			}

			// check : 0 size Exception 체크
			if ((8 + 3) < filePo.getSize()) {
				fileDocPage.seek(filePo.getPo());
				// The buffer is sized to the record, so each page must fit in an int-sized array.
				fileByte = ByteBuffer.allocate((int) filePo.getSize());
				fileDocPageChannel.read(fileByte);
				fileByte.clear();
				dPage = DocumentPageReaderToJSON.readPageData(fileByte.array(), savePath);

			} 
			else {
				// 10 is the marker DocumentFileWriter.setEmptyPage writes, sending the page to the
				// separate reader keyed by index.
				if (10 == filePo.getSize()) {
					dPage = DocumentPageReaderToJSON.read(savePath, index);
				} 
				else {
					// Up to three attempts, each after a 200 ms pause, a file reload and a cleared
					// cache; an interrupt restores the flag and stops retrying.
					for (int fileReaderCount = 0; fileReaderCount < 3; fileReaderCount++) {
						try {
							Thread.sleep(200);
						} 
						catch (InterruptedException e) {
							e.printStackTrace();
							Thread.currentThread().interrupt();
							break;
						}

						DocumentFileReLoad();
						this.filePo = null;
						dPage = readPageRetry(index, readContinuePage);

						if (dPage != null) {
							break;
						}
					}
				}
			}

		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ParseException e) {
			e.printStackTrace();
			try {
				Thread.sleep(100);
			} catch (InterruptedException e1) {
				e1.printStackTrace();
				Thread.currentThread().interrupt();
				return dPage;
			}
			return readPageRetry(index, readContinuePage);
		} catch (DataFormatException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}

		return dPage;
	}

	/**
	 * Same lookup as readPage without the special sizes: size 0 returns null, any other size is
	 * read and parsed, and every failure is printed and yields null. It does not retry again
	 * itself.
	 */
	public DocumentPage readPageRetry(int index, boolean readContinuePage) {
		DocumentPage dPage = null;
		filePosition filePo = null;
		ByteBuffer fileByte = null;
		try {

			// check : 연속 인쇄영역은 페이지 위치 정보를 메모리에 보관하여 사용
			if (readContinuePage) {
				if (this.filePo == null) {
					readerFilePoint();
				}
				filePo = this.filePo[index];

			} else {
				long startPo = index * 16;
				fileDocPageIndex.seek(startPo);

				fileByte = ByteBuffer.allocate(8);
				fileDocPageIndexChannel.read(fileByte);
				long pagePosition = ByteLib.byteToLong(fileByte.array(), ByteOrder.BIG_ENDIAN);
				fileByte.clear();

				fileDocPageIndex.seek(startPo + 8);

				fileByte = ByteBuffer.allocate(8);
				fileDocPageIndexChannel.read(fileByte);
				long pageSize = ByteLib.byteToLong(fileByte.array(), ByteOrder.BIG_ENDIAN);
				fileByte.clear();

				filePo = new filePosition(pagePosition, pageSize);
				System.out.println("readPageRetry :" + pagePosition + ", " + pageSize);
			}

			// check : 0 size Exception 체크
			if (0 == filePo.getSize()) {
				return null;
			}

			fileDocPage.seek(filePo.getPo());

			fileByte = ByteBuffer.allocate((int) filePo.getSize());
			fileDocPageChannel.read(fileByte);
			fileByte.clear();

			dPage = DocumentPageReaderToJSON.readPageData(fileByte.array(), savePath);
		} catch (IOException e) {
			System.out.println("readPageRetry IOException");
			e.printStackTrace();
		} catch (ParseException e) {
			System.out.println("readPageRetry ParseException");
			e.printStackTrace();
		} catch (DataFormatException e) {
			System.out.println("readPageRetry DataFormatException");
			e.printStackTrace();
		} catch (Exception e) {
			System.out.println("readPageRetry Exception");
			e.printStackTrace();
		}

		return dPage;
	}

	/**
	 * Loads the whole index in one read and splits it into 16-byte records, the first 8 bytes as
	 * offset and the last 8 as size. A file of 40 bytes gives 2 records; the trailing 8 bytes are
	 * ignored. The index file and channel are closed afterwards.
	 */
	private void readerFilePoint() throws IOException {
		ByteBuffer pageIndexByte = null;
		pageIndexByte = ByteBuffer.allocate((int) fileDocPageIndexChannel.size());
		fileDocPageIndexChannel.read(pageIndexByte, 0);

		byte[] pageIndexArr = pageIndexByte.array();

		int indexCount = pageIndexArr.length / 16;
		filePo = new filePosition[indexCount];

		byte[] poField = null;
		byte[] sizeField = null;

		int startPo;
		long po;
		long size;

		for (int index = 0; index < indexCount; index++) {
			startPo = index * 16;

			poField = new byte[8];
			sizeField = new byte[8];

			for (int pageBytePo = 0; pageBytePo < 16; pageBytePo++) {
				if (pageBytePo < 8) {
					poField[pageBytePo] = pageIndexArr[startPo + pageBytePo];
				} else {
					sizeField[pageBytePo - 8] = pageIndexArr[startPo + pageBytePo];
				}
			}

			po = ByteLib.byteToLong(poField, ByteOrder.BIG_ENDIAN);
			size = ByteLib.byteToLong(sizeField, ByteOrder.BIG_ENDIAN);

			filePo[index] = new filePosition(po, size);
		}

		fileDocPageIndexChannel.close();
		fileDocPageIndex.close();
	}

	/** Same as close; the viewer and export services call it by this name. */
	public void closeFileReader() {
		close();
	}

	/**
	 * Closes channels before their files and nulls each field, so calling close twice is harmless.
	 */
	public void close() {
		try {
			if (null != fileDocPageChannel){
				fileDocPageChannel.close();
				fileDocPageChannel = null;
			}
			if (null != fileDocPageIndexChannel){
				fileDocPageIndexChannel.close();
				fileDocPageIndexChannel = null;
			}
			if (null != fileDocPage){
				fileDocPage.close();
				fileDocPage = null;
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
		if (null != fileDocPageChannel){
			fileDocPageChannel.close();
		}
		if (null != fileDocPageIndexChannel){
			fileDocPageIndexChannel.close();
		}
		if (null != fileDocPage){
			fileDocPage.close();
		}
		if (null != fileDocPageIndex){
			fileDocPageIndex.close();
		}
		
		super.finalize();
	}
}
