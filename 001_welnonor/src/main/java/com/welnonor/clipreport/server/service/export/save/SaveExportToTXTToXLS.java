/*
 * Converts the delimited text export stored under the report folder into an Excel workbook written
 * to the given stream. The text file must be readable and the document's delimiters must pass
 * CsvToExcel.checkSplitDelim; otherwise the stream is closed empty and an error is logged.
 */
package com.welnonor.clipreport.server.service.export.save;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.export.util.CsvToExcel;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.server.common.utils.CommonUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SaveExportToTXTToXLS {
	public static void responseNewXLSReport(FileOutputStream outputStream,
			EngineConfig config, JSONObject jsonOption, String folder, int startNum, int endNum,
			String fileName, String userID, Log log) throws Exception {

		// The text file path appends "txt" directly to the folder string.
		File downloadFile = CommonUtils.newFile(folder + "txt");
		if (downloadFile.canRead() == false) {
			failExport(outputStream, log, "Not Found export CSVtoXLS File!!");
			return;
		}
		Document doc = DocumentReaderToJSON.read(folder);
		// A null document leaves the stream open with nothing written and nothing logged.
		if (doc != null) {
			if (!CsvToExcel.checkSplitDelim(doc.getDelimDataSet(), doc.getDelimRow(), doc.getDelimCol())) {
				failExport(outputStream, log, "Invalid delimiter!! DataSet:" + doc.getDelimDataSet() + "  Row:" + doc.getDelimRow() + "  Col:" + doc.getDelimCol());
				return;
			}
			// The text file is read with the document's own encoding and split by its row and
			// column delimiters.
			CsvToExcel.convertCsvToExcel(outputStream, folder, doc.getSaveTxtEncoding(), doc.getDelimRow(), doc.getDelimCol());
			outputStream.close();
			if (log != null) {
				log.info("CSVtoXLS Export");
			}
		}
	}

	/**
	 * Closes the stream before logging, so the caller receives an empty output rather than an
	 * exception.
	 */
	private static void failExport(FileOutputStream outputStream, Log log, String errMsg) throws IOException {
		outputStream.close();
		if (log != null) {
			log.error(errMsg);
		}
	}

}
