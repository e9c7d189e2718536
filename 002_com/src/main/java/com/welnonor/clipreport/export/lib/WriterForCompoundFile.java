/*
 * Builds an in-memory POI compound file of storages (directories) and streams (documents), then
 * serializes it to the caller's output. The bytes of each stream first go to a temp file through
 * streamOS. closeStream copies that file into a document in the current storage and deletes the
 * file. Order of calls: openFile, then openStorage or openStream, writes, closeStream, and
 * closeFile last. Multi-byte numbers are little-endian, except in writeChar.
 */
package com.welnonor.clipreport.export.lib;

import com.welnonor.org.apache.poi.poifs.filesystem.DirectoryEntry;
import com.welnonor.org.apache.poi.poifs.filesystem.POIFSFileSystem;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class WriterForCompoundFile implements Writer {
	private String tempDirectoryPath;
	
	private POIFSFileSystem fs;
	private DirectoryEntry root;
	/**
	 * New storages and streams are created here. openStorage moves into the new storage, and only
	 * gotoRootStorage moves back, because closeStorage does nothing.
	 */
	private DirectoryEntry current;
	
	private File streamFile;
	private FileOutputStream streamOS;
	private String streamName;
	private OutputStream output;
	
	public WriterForCompoundFile(String tempDirectoryPath) {
		this.tempDirectoryPath = tempDirectoryPath;
	}
	public void openFile(OutputStream output) {
		fs = new POIFSFileSystem();
		this.root = this.current = this.fs.getRoot();
		this.output = output;
	}
	public void closeFile() throws IOException {
		closeOutputStream();
	}
	public void closeOutputStream() throws IOException {
		// Writes out the whole filesystem. A stream that is still open is not included, because
		// its document is created only in closeStream.
		this.fs.writeFilesystem(output);
		output.close();
	}
	public void openStorage(String title) throws IOException {
		this.current = this.current.createDirectory(title);
	}
	public void closeStorage() {
	}
	
	/**
	 * Only one stream can be open at a time, since the file, stream and name fields are
	 * overwritten. The temp file goes in tempDirectoryPath when it is set, otherwise in the system
	 * default temp directory.
	 */
	public void openStream(String title) {
		try {
			if (this.tempDirectoryPath != null) { 
				this.streamFile = File.createTempFile("export.poi.", "tmp", new File(tempDirectoryPath));
			} else {
				this.streamFile = File.createTempFile("export.poi.", "tmp");
			}
			this.streamOS = new FileOutputStream(streamFile);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
		this.streamName = title;
	}
	public void closeStream() throws IOException {
		this.streamOS.close();
		FileInputStream is = new FileInputStream(this.streamFile);
		try {
			// The finally block closes the input and deletes the temp file even when
			// createDocument throws.
			this.current.createDocument(this.streamName, is);
		} finally {
			is.close();
			this.streamFile.delete();
		}
	}
	public void gotoRootStorage() {
		this.current = this.root;
	}

	@Override
	public int writeBin(byte[] binary) throws IOException {
		this.streamOS.write(binary);
		return binary.length;
	}

	@Override
	public int writeBin(byte[] binary, int off, int len) throws IOException {
		this.streamOS.write(binary, off, len);
		return len;
	}

	@Override
	public int writeChar(char c) throws IOException {
		// ByteBuffer's default order is big-endian, so a char is written high byte first, unlike
		// the other numeric writers here.
		byte[] bytes = ByteBuffer.allocate(2).putChar(c).array();
		this.streamOS.write(bytes);
		return 2;
	}

	@Override
	public int writeBoolean(boolean b) throws IOException {
		if (b) {
			this.streamOS.write(1);
		} else {
			this.streamOS.write(0);
		}
		return 1;
	}

	@Override
	public int writeByte1(byte b) throws IOException {
		byte[] temp = new byte[1];
		temp[0] = b;
		this.streamOS.write(temp);
		return 1;
	}

	@Override
	public int writeByte2(short s) throws IOException {
		byte[] bytes = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort(s).array();
		this.streamOS.write(bytes);
		return 2;
	}

	@Override
	public int writeByte4(int i) throws IOException {
		byte[] bytes = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(i).array();
		this.streamOS.write(bytes);
		return 4;
	}

	@Override
	public int writeUnsignedByte1(short s) throws IOException {
		// Writes the first byte of the little-endian encoding, which is the low 8 bits. For
		// example, 200 becomes 0xC8.
		byte[] bytes = ByteBuffer.allocate(2).order(ByteOrder.LITTLE_ENDIAN).putShort(s).array();
		this.streamOS.write(bytes, 0, 1);
		return 1;
	}

	@Override
	public int writeUnsignedByte2(int i) throws IOException {
		// Keeps the low 16 bits. For example, 0x12345 is written as 45 23.
		byte[] bytes = ByteBuffer.allocate(4).order(ByteOrder.LITTLE_ENDIAN).putInt(i).array();
		this.streamOS.write(bytes, 0, 2); 
		return 2;
	}

	@Override
	public int writeUnsignedByte4(long l) throws IOException {
		// Keeps the low 32 bits of the long. This lets writeRecordHeader emit its header, built in
		// a long, as 4 bytes.
		byte[] bytes = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putLong(l).array();
		this.streamOS.write(bytes, 0, 4);
		return 4;
	}

	@Override
	public int writeRecordHeader(int tagID, int level, int size) throws IOException {
		// The layout is bits 0–9 tag, 10–19 level and 20–31 size. Tag and level keep their low 10
		// bits. For example, tag 16, level 1, size 30 gives 0x01E00410, written as 10 04 E0 01.
		// A size of 4095 or more is written as 0xFFF followed by the size in 4 more bytes.
		long header = 0;
		header = BinaryUtil.setBitValue(header, 0, 9, tagID);
		header = BinaryUtil.setBitValue(header, 10, 19, level);
		header = BinaryUtil.setBitValue(header, 20, 31, Math.min(size, 0xfff));
		if (size >= 0xfff) {
			return writeUnsignedByte4(header) + writeUnsignedByte4(size);
		}
		return writeUnsignedByte4(header);
	}
	@Override
	public int writeDouble(double d) throws IOException {
		byte[] bytes = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN).putDouble(d).array();
		this.streamOS.write(bytes, 0, 8);
		return 8;
	}

	@Override
	public int writeStringForHWP(String value) throws IOException {
		int size = 0;
		// The two-byte prefix is String.length(), which counts UTF-16 code units. Each unit is
		// then written as 2 bytes: "AB" gives 02 00 41 00 42 00 and returns 6. An empty string
		// writes only 00 00.
		size += writeUnsignedByte2(value.length());
		if (value.length() > 0) {
			size += writeBin(value.getBytes("UTF-16LE"));
		}
		return size;
	}

	@Override
	public int writeZero(int length) throws IOException {
		// A length of 0 writes nothing and returns 0. A negative length throws
		// NegativeArraySizeException.
		byte[] zero = new byte[length];
		return writeBin(zero);
	}
	// Empty placeholder; does nothing.
	public void aa() {
	}
}
