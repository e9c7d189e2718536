package com.welnonor.clipreport.export.lib;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

/**
 * Holds bytes in a temp file, then copies them into a ZipFile or Writer. Call store (or
 * open/write/close) before moveTo. The file is not removed until delete is called.
 */
public class TempFile {
	private String tempDirectoryPath;
	private String filepath;
	private FileOutputStream fos;
	private FileInputStream fis;
	private FileChannel fc;
	private ByteBuffer buffer;
	
	public TempFile(String tempDirectoryPath) {
		this.tempDirectoryPath = tempDirectoryPath;
		this.filepath = null;
		this.fos = null;
	}
	
	public void store(byte[] binary) {
		openForWriting();
		write(binary);
		closeForWriting();
	}
	//파일에 임시 저장하기 위한 준비 작업
	public void openForWriting() {
		try {
			//임시파일 생성
			if (tempDirectoryPath != null) {
				// A null directory uses the platform's default temp directory.
				this.filepath = File.createTempFile("export.tempfile.", ".tmp", new File(tempDirectoryPath)).getPath();
			} else {
				this.filepath = File.createTempFile("export.tempfile.", ".tmp").getPath();
			}

			
			//파일 기록을 위해 stream 생성
			this.fos = new FileOutputStream(this.filepath, true);
			this.fc = fos.getChannel();	
		} catch (IOException e) {
			this.filepath = null;
			this.fos = null;
			this.fc = null;
			throw new UncheckedIOException(e);
		}
	}
	//파일에 임시 저장하기 위한 쓰기 작업
	public void write(byte[] binary) {
		try {
			if(fc != null) {
				buffer = ByteBuffer.wrap(binary);//binary to ByteBuffer
				fc.write(buffer);
			}
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
	//파일에 임시 저장하기 위한 쓰기 작업 마무리
	public void closeForWriting() {
		try {
			if(fos != null && fc != null) {
				fc.close();
				fos.close();
			} 
		} catch (IOException e) {
			e.printStackTrace();
		}
		//파일 저장 및 자원(fos) 회수
	}
	//임시파일의 내용을 최종 파일에 쓰기
	public void moveTo(ZipFile zip) {
		openForReading();
		moveToZipfile(zip);
		closeForReading();
		
	}
	//파일에 임시 저장 파일의 내용을 읽기위해 준비작업
	private void openForReading() {
		try {
			fis = new FileInputStream(filepath);
			fc = fis.getChannel();
			// The buffer and the binary array are both 8096 bytes, so readSize always fits in
			// binary.
			buffer = ByteBuffer.allocate(8096);
		} catch (FileNotFoundException e) {
			throw new UncheckedIOException(e);
		}
		
	}
	//최종 파일에 쓰기 위한 작업
	private void moveToZipfile(ZipFile zip) {
		int readSize = 0;
		try {
			byte[] binary = new byte[8096];
			//Read
			while ((readSize = fc.read(this.buffer)) > 0) {//buffer -> binary
				// flip exposes the bytes the channel just wrote. clear afterwards lets the next
				// read fill the buffer from position 0.
				buffer.flip();
				buffer.get(binary, 0, readSize);
				zip.write(binary, 0, readSize);//byte[] -> Zipfile
				buffer.clear();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	//최종 파일에 쓰기 작업이 끝나면 임시파일 읽기 작업 마무리 -> 자원 회수
	private void closeForReading() {
		try {
			if(fis != null && fc != null) {
				fc.close();
				fis.close();
				buffer = null;
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	public void moveTo(Writer writer) {
		openForReading();
		moveToWriter(writer);
		closeForReading();
	}
	private void moveToWriter(Writer writer) {
		int readSize = 0;
		try {
			byte[] binary = new byte[8096];
			//Read
			while ((readSize = fc.read(this.buffer)) > 0) {//buffer -> binary
				buffer.flip();
				buffer.get(binary, 0, readSize);
				writer.writeBin(binary, 0, readSize);//byte[] -> Writer
				buffer.clear();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
	/**
	 * Call this only after moveTo, because the move reopens the file by filepath.
	 */
	public void delete() {
		if(filepath != null) {
			File f = new File(filepath);
			f.delete();
		}
	}
}
