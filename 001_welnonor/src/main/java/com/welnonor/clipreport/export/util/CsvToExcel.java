/*
 * Converts a delimited text file into one or more .xlsx workbooks and streams them as entries of a
 * zip archive written to the caller's output stream. Rows are read with a Scanner split on the row
 * delimiter, and each row is split into string cells on the column delimiter. Each workbook holds
 * at most MAX_ROW_COUNT rows. When a workbook fills, saveZipFile writes it to a temporary .xlsx
 * file, createZipFile copies that file into a "resultN.xlsx" entry, and the temporary file is
 * deleted before a fresh workbook starts.
 */
package com.welnonor.clipreport.export.util;

import com.welnonor.clipreport.common.logging.log.ServiceLogger;
import com.welnonor.org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import com.welnonor.org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;
import com.welnonor.server.common.utils.CommonUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Scanner;
import java.util.regex.PatternSyntaxException;

import org.apache.poi.xssf.usermodel.XSSFRow;
import org.apache.poi.xssf.usermodel.XSSFSheet;
import org.apache.poi.xssf.usermodel.XSSFWorkbook;

public class CsvToExcel {
	/**
	 * Row cap per workbook: rows 0 to 999,999 go into one workbook, and the next row starts a new
	 * one.
	 */
	private static final int MAX_ROW_COUNT = 1000000;

	/**
	 * csv파일을 xlsx파일로 변환한다. (csv파일과 엔진이 실행된 시스템의 encoding이 다를 경우 깨질 수 있음.)
	 *
	 * @param fileOutput 출력정보
	 * @param tmpDir     임시파일 경로
	 * @throws IOException 파일 입출력시 발생하는 오류
	 */
	public static void convertCsvToExcel(OutputStream fileOutput, String tmpDir, String sourceEncoding, String rowDelimiter, String colDelimiter) throws IOException {

		ZipArchiveOutputStream zipOutPut = null;
		FileInputStream fis = null;

		try {
			zipOutPut = new ZipArchiveOutputStream(new BufferedOutputStream(fileOutput));
			// Sets the character encoding used for zip entry names, taken from the source text's
			// encoding.
			zipOutPut.setEncoding(sourceEncoding);
			File tempFile = null;
			int fileCount = 1;

			// tmpDir is used as a path prefix, not a directory: backslashes become slashes,
			// doubled slashes are collapsed, and "txt" is appended directly, so "C:\work\job."
			// reads "C:/work/job.txt".
			String surceFilePath = tmpDir.replace("\\", "/").replace("//", "/") + "txt";

			fis = new FileInputStream(CommonUtils.newFile(surceFilePath));

			Scanner scanner = new Scanner(fis, sourceEncoding);
			// Both delimiters are regular expressions, which checkSplitDelim can validate
			// beforehand.
			scanner.useDelimiter(rowDelimiter);

			boolean isFirstSheet = true;
			int rowNum = 0;

			XSSFWorkbook workBook = new XSSFWorkbook();
			XSSFSheet sheet = workBook.createSheet("Sheet");

			while (scanner.hasNext()) {
				String row = scanner.next();

				// The first row (rowNum 0) only clears isFirstSheet. After 1,000,000 rows, rowNum
				// is 1,000,000, the full workbook is flushed as result1.xlsx, and rowNum restarts
				// at 0 for the next workbook.
				if (rowNum % MAX_ROW_COUNT == 0) {
					if (!isFirstSheet) {
						saveZipFile(tempFile, zipOutPut, workBook, fileCount++, tmpDir);
						workBook = new XSSFWorkbook();
						sheet = workBook.createSheet("Sheet");
						rowNum = 0;
					}
					isFirstSheet = false;
				}

				processLine(sheet, rowNum++, colDelimiter, row);
			}

			// The last workbook is always written, so empty input still produces result1.xlsx with
			// one empty sheet.
			saveZipFile(tempFile, zipOutPut, workBook, fileCount, tmpDir);

		} catch (IOException e) {
			// Logged and rethrown; the finally block still closes the zip stream and the source
			// stream.
			ServiceLogger.getInstance().error(e);
			throw e;
		} finally {
			CommonUtils.closeObj(zipOutPut);
			CommonUtils.closeObj(fis);
		}

	}

	/**
	 * Writes the workbook to tmpDir + fileCount + ".xlsx", copies it into the zip, then closes and
	 * deletes the temporary file in finally, even when writing fails. The tempFile argument is
	 * only reassigned locally.
	 */
	private static void saveZipFile(File tempFile, ZipArchiveOutputStream zipOutPut, XSSFWorkbook workBook, int fileCount, String tmpDir) throws IOException {
		tempFile = CommonUtils.newFile(tmpDir + fileCount + ".xlsx");
		FileOutputStream fio = null;
		try {
			fio = new FileOutputStream(tempFile);
			workBook.write(fio);
			createZipFile(tempFile, zipOutPut, "result" + fileCount + ".xlsx");
		} finally {
			CommonUtils.closeObj(fio);
			CommonUtils.deleteFile(tempFile);
		}
	}

	private static void processLine(XSSFSheet sheet, int rowNum, String colDelimiter, String row) {
		XSSFRow currentRow = sheet.createRow(rowNum);
		// String.split drops trailing empty strings, so "a,b,," with "," gives two cells. Every
		// cell is stored as text.
		String[] rowData = row.split(colDelimiter);
		for (int i = 0; i < rowData.length; i++) {
			processLineCell(currentRow, i, rowData[i]);
		}
	}

	private static void processLineCell(XSSFRow currentRow, int index, String cellValue) {
		currentRow.createCell(index).setCellValue(cellValue);
	}

	/**
	 * Returns false as soon as any delimiter fails to compile as a regular expression, so callers
	 * can reject bad delimiters before converting.
	 */
	public static boolean checkSplitDelim(String... delims) {

		try {
			for (String delim : delims) {
				"test".split(delim);
			}

			return true;
		} catch (PatternSyntaxException e) {
			return false;
		}

	}

	private static void createZipFile(File tempFile, ZipArchiveOutputStream zipOutPut, String fileName) throws IOException {
		BufferedInputStream origin = null;
		int BUFFER = 2048;
		byte data[] = new byte[BUFFER];
		FileInputStream fi = null;

		try {
			fi = new FileInputStream(tempFile);
			origin = new BufferedInputStream(fi, BUFFER);

			// One entry per workbook; the entry stays open while the temporary file's bytes are
			// copied into it.
			ZipArchiveEntry entry = new ZipArchiveEntry(fileName);
			zipOutPut.putArchiveEntry(entry);

			int count;
			// Copies in 2048-byte chunks, writing only the count actually read.
			while ((count = origin.read(data, 0, BUFFER)) != -1) {
				zipOutPut.write(data, 0, count);
			}
		} finally {
			CommonUtils.closeObj(fi);
			CommonUtils.closeObj(origin);
			// The entry is closed in finally so the archive can take the next entry even after a
			// failed copy.
			zipOutPut.closeArchiveEntry();
		}
	}

}
