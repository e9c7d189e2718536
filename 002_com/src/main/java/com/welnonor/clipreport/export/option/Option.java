package com.welnonor.clipreport.export.option;

/**
 * Base class for every export option class. It holds the output naming settings and the doodle and
 * memo flags shared by all formats.
 */
public class Option {
	private String outputFilename = "";
	/**
	 * The default is "%d". The pattern is stored as given, with no check that it is a usable
	 * format string.
	 */
	private String outputFileCountFormat = "%d";
	private boolean doodlePen = false;
	private boolean memoExport = false;

	/**
	 * 출력 파일명지정
	 * @return
	 */
	public String getOutputFilename() {
		return outputFilename;
	}
	/**
	 * 출력 파일명지정
	 * @param filename
	 */
	public void setOutputFilename(String filename) {
		this.outputFilename = filename;
	}
	/**
	 * 낙서장그리기 여부
	 */
	public boolean isDoodlePen() {
		return doodlePen;
	}
	/**
	 * 낙서장그리기 여부
	 */
	public void setDoodlePen(boolean doodlePen) {
		this.doodlePen = doodlePen;
	}
	/**
	 * 메모 박스그리기 여부
	 */
	public boolean isMemoExport() {
		return memoExport;
	}
	/**
	 * 메모 박스그리기 여부
	 */
	public void setMemoExport(boolean memoExport) {
		this.memoExport = memoExport;
	}

	/**
	 * 파일명의 카운팅 포맷
	 */
	public String getOutputFileCountFormat() {
		return outputFileCountFormat;
	}

	/**
	 * 파일명의 카운팅 포맷
	 */
	public void setOutputFileCountFormat(String outputFileCountFormat) {
		this.outputFileCountFormat = outputFileCountFormat;
	}
}
