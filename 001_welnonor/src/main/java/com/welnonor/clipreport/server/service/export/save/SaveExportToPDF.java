/*
 * Streams a stored report document to a client as PDF: either one PDF written straight to the
 * caller's stream, or a ZIP of several PDFs that each hold a fixed number of pages. Pages come
 * from an in-memory template when the big-data manager holds one for the report key, and otherwise
 * from page files in the given folder. Each rendering engine is driven in the same order:
 * setEngineConfig, setOption, startDocument, exportPage for each page, then endDocument. In the
 * split path each part is rendered to a temp file under the report folder, copied into the ZIP by
 * createZipFile, and then deleted. responseNewPDFReport is a separate variant that reads only from
 * the folder and rethrows failures instead of recording an error code.
 */
package com.welnonor.clipreport.server.service.export.save;

import com.welnonor.clipreport.common.logging.Log;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentTemplete;
import com.welnonor.clipreport.document.io.json.read.DocumentReaderToJSON;
import com.welnonor.clipreport.document.util.DocumentFileReader;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.export.engine.pdf.EngineForPDFIText;
import com.welnonor.clipreport.export.option.PDFOption;
import com.welnonor.clipreport.server.service.ExportInfo;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import com.welnonor.org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.server.common.utils.CommonUtils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;

import javax.servlet.http.HttpServletResponse;

public class SaveExportToPDF {

	/**
	 * Request fields come from jsonData: is_ie, 1-based startNum and endNum, name (Base64 text),
	 * and an option object. Rendering failures are not thrown; they set the exportInfo error code
	 * to 1 for FileNotFoundException and to 2 for any other exception. An IOException can still
	 * escape from header encoding or from opening the first split temp file, because both happen
	 * outside the try.
	 */
	protected static void responseLocalPDFReport(HttpServletResponse response,JSONObject jsonData, 
			String folder, String reportKey,EngineConfig config,OutputStream outputStream,ExportInfo exportInfo,String userID) throws IOException {

		// The value is unboxed directly, so a missing is_ie key throws NullPointerException.
		boolean is_ie = (Boolean) jsonData.get("is_ie");
		DocumentTemplete documentTemplete = (DocumentTemplete)config.getBigDataManager().getMemoryDoc(reportKey);

		String reportPath = "";
		if(config.getEngineBaseProperties().isTempStorage()){
			// With temp storage, the folder is chosen by the last four characters of the report
			// key, so a key shorter than four characters throws StringIndexOutOfBoundsException.
			reportPath = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length() - 4));
		}else{
			reportPath = config.getEngineBaseProperties().getReportFolderPath();
		}

		String fontPath = config.getEngineBaseProperties().getFontFolderPath();
		String fileName = "";
		boolean textToImage = false;
		boolean importOriginImage = false;

		// startNum becomes a 0-based inclusive index and endNum stays as an exclusive bound. For
		// example, startNum 1 and endNum 10 make the loops visit indices 0 to 9, which is ten
		// pages.
		int startNum = ((int)(((Long)jsonData.get("startNum")).longValue() -1)); 
		int endNum = ((int)(((Long)jsonData.get("endNum")).longValue() +0)); 

		JSONObject jsonOption = (JSONObject)jsonData.get("option");
		// isSplite must be present; unboxing a missing value throws NullPointerException, unlike
		// the optional flags below, which default to false or an empty password.
		boolean isSplite = (boolean) jsonOption.get("isSplite");

		String userPassword = "";
		Object objUserPW = jsonOption.get("userpw");
		if(objUserPW != null)
			userPassword=(String) objUserPW;

		Object objTextToImage = jsonOption.get("textToImage");
		if(objTextToImage != null){
			textToImage = (Boolean) objTextToImage;
		}

		Object objImportOriginImage = jsonOption.get("importOriginImage");

		if(objImportOriginImage != null){
			importOriginImage = (Boolean) objImportOriginImage;
		}

		boolean removeHyperlink = false;
		Object objRemoveHyperlink = jsonOption.get("removeHyperlink");
		if(objRemoveHyperlink != null){
			removeHyperlink = (Boolean) objRemoveHyperlink;
		}

		PDFOption pdfOption = new PDFOption();
		pdfOption.setUserPassword(userPassword);
		pdfOption.setTextToImage(textToImage);
		pdfOption.setImportOriginImage(importOriginImage);
		pdfOption.setRemoveHyperlink(removeHyperlink);
		String fileDownLoadEnc = config.getEngineBaseProperties().getFileDownLoadEnc();


		if(isSplite){
			boolean isSaveFolder = false;
			// spliteValue is the number of pages per PDF part. A value of 0 makes the modulo in
			// the loop throw ArithmeticException, which the generic catch records as error code 2.
			int split = ((int)(((Long)jsonOption.get("spliteValue")).longValue() +0)); 
			fileName = (String)jsonData.get("name");
			byte[] fileByteName = Base64.decodeBase64(fileName);

			if(response != null){
				if(is_ie){
					fileName = new String(fileByteName,"UTF-8");
					fileName += ".zip";
					// For IE, the name goes through the UTF-8 helper and any '+' in its result
					// becomes %20.
					fileName = SaveExportUtil.getFileNameUTF8(fileName).replaceAll("\\+","%20");
					response.setHeader("Content-Disposition", "attachment; filename=\"" + fileName + "\";");
				}else{
					fileName = new String(fileByteName,"UTF-8");
					fileName += ".zip";
					// For other browsers, the UTF-8 bytes of the name are re-read in the
					// configured download encoding before they are placed in the header.
					fileName = new String(fileName.getBytes("UTF-8"),fileDownLoadEnc);
					response.setHeader("Content-Disposition", "attachment; filename=\"" + fileName +"\"");
				}
			}

			JSONArray fileNames = (JSONArray)jsonOption.get("fileNames");
			// If this per-report subfolder exists or can be created, parts are written inside it.
			// Otherwise MakeFileName places them directly in reportPath and appends the key to
			// each name.
			String saveDocPath = reportPath+File.separator+reportKey;

			ZipArchiveOutputStream zipOutPut = new ZipArchiveOutputStream(new BufferedOutputStream(outputStream));

			// ZIP entry names are written in EUC-KR.
			zipOutPut.setEncoding("EUC-KR");
			File saveFolder = new File(saveDocPath);
			if(saveFolder.isDirectory())
				isSaveFolder = true;
			else{
				if(saveFolder.mkdir()){
					isSaveFolder = true;
				}
			}

			int fileLastName = 0;
			File tempFile= null;


			// The first part is opened before the try, so a FileNotFoundException here leaves the
			// method instead of setting an error code.
			tempFile = new File(MakeFileName(fileLastName,(String)jsonData.get("name"),isSaveFolder,fileNames,reportPath,reportKey,"pdf"));
			FileOutputStream pdfOutput = new FileOutputStream(tempFile);
			EngineForPDFIText export = new EngineForPDFIText(fontPath, pdfOutput);
			export.setEngineConfig(config);

			export.setOption(pdfOption);
			Document doc = null;
			DocumentFileReader docPageFileReader = null;
			try{
				Log log = config.getLogManager().getLog(reportKey);
				if(documentTemplete != null)
				{
					doc = documentTemplete.getDoc();
				}	
				else{
					doc = DocumentReaderToJSON.read(folder);
				}

				// On a user-ID mismatch the ZIP is closed empty and the method returns. The
				// finally block still runs and deletes the unused temp file.
				if(config.getEngineBaseProperties().isUseUserId())
				{
					if(!doc.getUserId().equals(userID)){
						if(log != null){
							log.warning("Not Found User ID Report Connection !!");
						}
						zipOutPut.close();
						return;
					}
				}

				// The document's user password replaces the requested one only when it is
				// non-empty. The owner password is always taken from the document.
				if(!doc.getPdfUserPW().equals(""))
					pdfOption.setUserPassword(doc.getPdfUserPW());
				pdfOption.setOwnerPassword(doc.getPdfOwnerPW());
				export.startDocument(doc);

				DocumentPage page = null;
				docPageFileReader = new DocumentFileReader(folder);
				// Each page is looked up in the template first and read from file only when the
				// template has none. page is reset to null after each export so that the null
				// check applies afresh to the next index.
				for (int index = startNum; index < endNum; index++) {

					if(documentTemplete!=null){
						page= documentTemplete.getPageList(index);
					}

					if(page==null){
						page = docPageFileReader.readPage(index, true);		
					}

					// In this path text is rebuilt for template pages too, whereas the unsplit
					// template path rebuilds only pages read from file.
					PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
					export.exportPage(page, index);
					page = null;

					//split
					if((index - startNum) % split == (split-1) && index != endNum-1){
						export.endDocument(doc);
						pdfOutput.close();

						// The PDF stream must be closed before the copy so the file is complete
						// when it enters the archive.
						createZipFile(tempFile,zipOutPut);
						tempFile.delete();	

						fileLastName++;
						// The next part number selects the next fileNames entry, or the suffix
						// fileLastName+1 when the list runs out.
						tempFile = new File(MakeFileName(fileLastName,(String)jsonData.get("name"),isSaveFolder,fileNames,reportPath,reportKey,"pdf"));

						pdfOutput = new FileOutputStream(tempFile);
						export = new EngineForPDFIText(fontPath, pdfOutput);			
						export.setEngineConfig(config);		
						export.setOption(pdfOption);
						export.startDocument(doc);
					}
				}
				docPageFileReader.close();
				docPageFileReader = null;


				// The part still open after the loop always holds at least one page, because the
				// split test never fires on the last index.
				export.endDocument(doc);
				pdfOutput.close();
				createZipFile(tempFile,zipOutPut);
				tempFile.delete();	
				zipOutPut.close();

				if(config.getEngineBaseProperties().isLogWrite()){
					log = config.getLogManager().getLog(reportKey);

					if(log != null){
						log.info("PDF Export");
					}
				}

			}
			catch(FileNotFoundException e){
				if(config.getEngineBaseProperties().isLogWrite()){
					Log log = config.getLogManager().getLog(reportKey);
					if(log != null){
						log.error("PDF download client forced termination", e);	
					}
				}

				if(exportInfo != null){
					exportInfo.setErrorCode(1);
				}
			}
			catch (Exception e) {
				doc = null;
				outputStream = null;
				if(config.getEngineBaseProperties().isLogWrite()){
					Log log = config.getLogManager().getLog(reportKey);
					if(log != null){
						log.error("PDF download client forced termination", e);
					}
				}

				if(exportInfo != null){
					exportInfo.setErrorCode(2);
				}
			}
			finally {
				// This cleanup runs on success, on the early return and on failure, so the current
				// part's temp file is removed even when rendering stopped partway.
				try {
					if(docPageFileReader != null)
						docPageFileReader.close();
				} catch (Exception ex) {
				}
				CommonUtils.closeObj(pdfOutput);
				tempFile.delete();
				CommonUtils.closeObj(zipOutPut);
			}
		}
		else{

			// The unsplit path uses the same header logic with a .pdf extension, and the engine
			// writes directly to the caller's stream instead of to a temp file.
			fileName = (String)jsonData.get("name");
			byte[] fileByteName = Base64.decodeBase64(fileName);

			if(response != null){
				if(is_ie){
					fileName = new String(fileByteName,"UTF-8");
					fileName += ".pdf";
					fileName = SaveExportUtil.getFileNameUTF8(fileName).replaceAll("\\+","%20");

					response.setHeader("Content-Disposition", "attachment; filename=\"" + fileName + "\";");
				}else{
					fileName = new String(fileByteName,"UTF-8");
					fileName += ".pdf";
					fileName = new String(fileName.getBytes("UTF-8"),fileDownLoadEnc);
					response.setHeader("Content-Disposition", "attachment; filename=\"" + fileName +"\"");
				}	
			}

			EngineForPDFIText export = new EngineForPDFIText(fontPath, outputStream);
			export.setEngineConfig(config);


			export.setOption(pdfOption);
			Document doc = null;
			try {
				Log log = config.getLogManager().getLog(reportKey);
				// With a template, only pages missing from it are read from file, and only those
				// pages get their text rebuilt; template pages are exported as stored.
				if(documentTemplete != null)
				{
					doc = documentTemplete.getDoc();

					if(config.getEngineBaseProperties().isUseUserId())
					{
						if(!doc.getUserId().equals(userID)){
							if(log != null){
								log.warning("Not Found User ID Report Connection !!");
							}
							outputStream.close();
							return;
						}
					}	
					if(!doc.getPdfUserPW().equals(""))
						pdfOption.setUserPassword(doc.getPdfUserPW());
					pdfOption.setOwnerPassword(doc.getPdfOwnerPW());

					export.startDocument(doc);

					DocumentFileReader docPageFileReader = new DocumentFileReader(folder);
					for (int index = startNum; index < endNum; index++) {

						DocumentPage page= documentTemplete.getPageList(index);

						if( page==null)
						{	
							page = docPageFileReader.readPage(index, true);											
							PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());		
						}
						export.exportPage(page, index);
					}

					export.endDocument(doc);
					docPageFileReader.close();

				} 
				else{

					// Without a template, both the document and every page come from the folder.
					doc = DocumentReaderToJSON.read(folder);
					if(config.getEngineBaseProperties().isUseUserId())
					{
						if(!doc.getUserId().equals(userID)){
							if(log != null){
								log.warning("Not Found User ID Report Connection !!");
							}
							outputStream.close();
							return;
						}
					}
					if(!doc.getPdfUserPW().equals(""))
						pdfOption.setUserPassword(doc.getPdfUserPW());
					pdfOption.setOwnerPassword(doc.getPdfOwnerPW());
					export.startDocument(doc);

					DocumentFileReader fileReader = new DocumentFileReader(folder);			
					// The reader is closed even when a page fails, and the exception then reaches
					// the catches below.
					try {
						for (int index = startNum; index < endNum; index++) {
							DocumentPage page = fileReader.readPage(index, true);

							PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());

							export.exportPage(page, index);
						}
						export.endDocument(doc);
					} finally {
						fileReader.close();
					}
				}

				doc = null;
				DocumentPage page = null;
				// On success the caller's stream is closed here, which ends the HTTP body.
				outputStream.close();

				if(config.getEngineBaseProperties().isLogWrite()){
					log = config.getLogManager().getLog(reportKey);

					if(log != null){
						log.info("PDF Export");
					}
				}

			}
			catch (FileNotFoundException e) {
				if(config.getEngineBaseProperties().isLogWrite()){
					Log log = config.getLogManager().getLog(reportKey);
					if(log != null){
						log.error("PDF download client forced termination", e);	
					}
				}

				if(exportInfo != null){
					exportInfo.setErrorCode(1);
				}
			} catch (Exception e) {
				doc = null;
				DocumentPage page = null;
				outputStream = null;
				if(config.getEngineBaseProperties().isLogWrite()){
					Log log = config.getLogManager().getLog(reportKey);
					if(log != null){
						log.error("PDF download client forced termination", e);
					}
				}

				if(exportInfo != null){
					exportInfo.setErrorCode(2);
				}
			}

		}
	}

	// Client-supplied names are reduced to their last path component so the temp file stays inside reportPath
	private static String MakeFileName(int fileLastName,String fileName,boolean isSaveFolder,JSONArray fileNames,String reportPath,String key,String  fileType) throws UnsupportedEncodingException{

		// Builds the path of temp part number fileLastName, counting from 0. As an example, take a
		// base name that decodes to report, key K and part 0 with no fileNames. With the save
		// folder the result is reportPath/K/report1.pdf; without it the result is
		// reportPath/report1_K.pdf. An entry in fileNames at that index replaces the base name and
		// drops the number.
		String pdfFirstFileName = "";
		String pdftempFileName = "";
		if(isSaveFolder)
		{
			pdfFirstFileName = reportPath + File.separator + key + File.separator;
			if(fileNames != null && fileNames.size() > fileLastName)
			{
				// Only the final name component reaches the ZIP, because createZipFile names each
				// entry by tempFile.getName().
				String pdfname = new File(new String (Base64.decodeBase64((String)fileNames.get(fileLastName)),"UTF-8")).getName();
				pdftempFileName = pdfFirstFileName+pdfname+ "."+fileType;
			}
			else
			{
				fileName = new File(new String(Base64.decodeBase64(fileName),"UTF-8")).getName();
				pdftempFileName = pdfFirstFileName +fileName+(fileLastName+1)+ "."+fileType;
			}
		}
		else
		{
			pdfFirstFileName = reportPath + File.separator;

			if(fileNames != null && fileNames.size() > fileLastName)
			{
				String pdfname = new File(new String(Base64.decodeBase64((String)fileNames.get(fileLastName)),"UTF-8")).getName();
				pdftempFileName = pdfFirstFileName+pdfname+"_"+key+"."+ fileType;
			}
			else
			{
				fileName = new File(new String(Base64.decodeBase64(fileName),"UTF-8")).getName();
				pdftempFileName = pdfFirstFileName +fileName+(fileLastName+1)+"_"+key+ "."+ fileType;
			}
		}
		return pdftempFileName;
	}

	/**
	 * Copies one finished file into a new archive entry in 2048-byte chunks. The entry is named
	 * after the file, so names must be unique within the archive.
	 */
	private static void createZipFile(File tempFile, ZipArchiveOutputStream zipOutPut) throws IOException {
		BufferedInputStream origin = null;
		int BUFFER = 2048;
		byte data[] = new byte[BUFFER];

		FileInputStream fi = new FileInputStream(tempFile);
		origin = new BufferedInputStream(fi, BUFFER);

		try {
			// The entry is opened only after the file opened successfully, so a missing file
			// leaves the archive unchanged.
			ZipArchiveEntry entry = new ZipArchiveEntry(tempFile.getName());
			zipOutPut.putArchiveEntry(entry);	

			int count;
			while ( (count = origin.read(data, 0, BUFFER) ) != -1)
			{
				zipOutPut.write(data, 0, count);
			}
		} finally {
			origin.close();
		}
		zipOutPut.closeArchiveEntry();
	}	


	/**
	 * Unlike responseLocalPDFReport, startNum and endNum are used as given, as a 0-based inclusive
	 * start and an exclusive end, and pages always come from the folder. textToImage,
	 * importOriginImage and removeHyperlink are required, userpw may be null, and useCodeX is
	 * optional. Failures are logged and rethrown wrapped in RuntimeException.
	 */
	public static void responseNewPDFReport(FileOutputStream outputStream,EngineConfig config, JSONObject jsonOption, String folder,
			int startNum, int endNum, String userID, Log log) {

		String fontPath = config.getEngineBaseProperties().getFontFolderPath();

		String userPassword=(String) jsonOption.get("userpw");
		boolean textToImage = (Boolean) jsonOption.get("textToImage");
		boolean importOriginImage = (Boolean) jsonOption.get("importOriginImage");
		boolean removeHyperlink = (Boolean) jsonOption.get("removeHyperlink");
		Object objUseCodeX = jsonOption.get("useCodeX");
		PDFOption pdfOption = new PDFOption();
		pdfOption.setUserPassword(userPassword);
		pdfOption.setTextToImage(textToImage);
		pdfOption.setImportOriginImage(importOriginImage);
		pdfOption.setRemoveHyperlink(removeHyperlink);
		if(objUseCodeX != null){
			pdfOption.setUseCodeX((Boolean) objUseCodeX);
		}

		EngineForPDFIText export = new EngineForPDFIText(fontPath, outputStream);
		export.setEngineConfig(config);


		export.setOption(pdfOption);
		Document doc = null;
		try {
			doc = DocumentReaderToJSON.read(folder);
			if(config.getEngineBaseProperties().isUseUserId())
			{
				// On a mismatch the stream is closed and the method returns without output; the
				// finally block then closes the stream again.
				if(!doc.getUserId().equals(userID)){
					if(log != null){
						log.warning("Not Found User ID Report Connection !!");
					}
					outputStream.close();
					return;
				}
			}
			// As in the other paths, a non-empty user password on the document overrides the
			// option, and the owner password always comes from the document.
			if(!doc.getPdfUserPW().equals(""))
				pdfOption.setUserPassword(doc.getPdfUserPW());
			pdfOption.setOwnerPassword(doc.getPdfOwnerPW());
			export.startDocument(doc);

			DocumentFileReader fileReader = new DocumentFileReader(folder);			
			// The reader is closed even if a page fails, before the exception reaches the catches
			// below.
			try {
				for (int index = startNum; index < endNum; index++) {
					DocumentPage page = fileReader.readPage(index, true);
					PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
					export.exportPage(page, index);
				}
				export.endDocument(doc);
			} finally {
				fileReader.close();
			}

			doc = null;
			DocumentPage page = null;
			outputStream.close();

			if(log != null){
				log.info("PDF Export");
			}
		}catch (FileNotFoundException e) {
			if(log != null){
				log.error("PDF download client forced termination", e);
			}
			// FileNotFoundException and other exceptions are logged identically and both leave as
			// RuntimeException, so callers see a single failure type.
			throw new RuntimeException(e);
		} catch (Exception e) {
			doc = null;
			DocumentPage page = null;
			if(log != null){
				log.error("PDF download client forced termination", e);
			}
			throw new RuntimeException(e);
		} finally {
			// The stream is closed whatever the outcome, including after the close that already
			// ran on success.
			CommonUtils.closeObj(outputStream);
		}
	}
}
