package com.welnonor.clipreport.base.connection;

import com.welnonor.clipreport.base.binary.BinaryReader;
import com.welnonor.clipreport.base.globe.TheReportFile;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Entry point that hands every read and write straight to BinaryReader, so any IOException reaches
 * the caller unchanged.
 */
public class ConnectionReport {
	/**
	 * 리버스 파일을 읽어 객체들을 메모리에 올린다.
	 * 
	 * @param readReport 파일객체
	 * @param filePath 파일의 상대경로나 절대경로를 입력한다. 
	 */
	public static void read(TheReportFile readReport, String filePath) throws IOException {
		// Fills the given readReport in place; nothing is returned.
		BinaryReader.readFromPath(readReport, filePath);
	}

	/**
	 * 리버스 파일을 읽어 객체들을 메모리에 올린다.
	 * 
	 * @param readReport 파일객체
	 * @param inputStream 파일의 인풋스트림
	 */
	public static void read(TheReportFile readReport, InputStream inputStream) throws IOException {
		BinaryReader.readFromStream(readReport, inputStream);
	}

    /**
     * 리버스 파일을 쓴다.
	 * 
     * @param readReport 파일객체
     * @param filePath 파일의 상대경로나 절대경로를 입력한다. 
     */
	public static void write(TheReportFile readReport, String filePath) throws IOException {
		BinaryReader.writeToPath(readReport, filePath);
	}

    /**
     * 파일객체의 모든 내용들을 writer 이용해 쓴다.
     * 
     * @param readReport 파일객체
     * @param outputStream 파일의 아웃풋스트림
     * 
     */
	public static void write(TheReportFile readReport, OutputStream outputStream) throws IOException {
		// The stream is passed on as it is; this method does not open it.
		BinaryReader.writeToStream(readReport, outputStream);
	}
}
