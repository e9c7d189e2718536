/*
 * Streams a paged report document out as PowerPoint. It writes either one .pptx straight to the
 * given output stream, or several .pptx chunks, each rendered to a temporary file in the report
 * folder and copied into a zip archive on that stream; the zip is used when a split size is
 * requested and the page range exceeds it. The document and pages come from an in-memory template
 * registered under the uid when one exists, otherwise from files in the folder, and each page read
 * from file has its text rebuilt before export. Every path drives the PPTX engine in one order:
 * set config and option, startDocument, setDocTotalPageCount, exportPage per page, endDocument.
 * When user IDs are enforced, a document owned by another user ends the export with the stream
 * closed and nothing written.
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
import com.welnonor.clipreport.export.engine.pptx.EngineForPPTX;
import com.welnonor.clipreport.export.option.PPTXOption;
import com.welnonor.clipreport.server.service.ExportInfo;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.apache.commons.compress.archivers.zip.ZipArchiveEntry;
import com.welnonor.org.apache.commons.compress.archivers.zip.ZipArchiveOutputStream;
import com.welnonor.org.json.simple.JSONObject;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.UUID;

import javax.servlet.http.HttpServletResponse;

/**
 * Holds only static helpers and no state; each call builds its own engine, reader and streams.
 */
public class SaveExportToPPTX {

	/**
	 * 로컬 PPTX파일 생성 클라이언트 다운로드
	 * @param response
	 * @param jsonData
	 * @param folder
	 * @param uid
	 * @param config
	 * @param out
	 * @param exportInfo
	 * @param userID
	 */
	protected static void responseLocalPPTXReport(final HttpServletResponse response,
			final  JSONObject jsonData,
			final  String folder, 
			final  String uid,
			final EngineConfig config, 
			OutputStream out,
			final ExportInfo exportInfo,
			final String userID
			) throws IOException {

		// A template held in memory may already hold built pages; when it is null, the whole
		// document is read back from the folder instead.
		DocumentTemplete documentTemplete = (DocumentTemplete) config.getBigDataManager().getMemoryDoc(uid); 

		JSONObject jsonOption = (JSONObject) jsonData.get("option");
		// json-simple yields integers as Long, hence the cast to long before narrowing. The
		// 1-based start becomes a 0-based index, and the end is kept as an exclusive bound: start
		// 1 and end 5 export indexes 0 to 4, five pages.
		int startNum = (int) ((long) jsonData.get("startNum") - 1);
		int endNum = (int) ((long)jsonData.get("endNum") + 0);

		int splitPage = 0;
		Object objSplitPage = jsonOption.get("splitPage");
		if(objSplitPage != null) {
			int tempSplitPage = (int) ((long) objSplitPage + 0);
			// Splitting is chosen only when the range is strictly larger than the split size: for
			// pages 1 to 10, a split size of 4 gives 10 > 4 and a zip, while 10 or 0 leave
			// splitPage at 0 and one file.
			if(endNum - startNum > tempSplitPage) {
				splitPage = tempSplitPage;
			} else {
				splitPage = 0;
			}
		}

		if(splitPage > 0) {
			responseLocalZipPPTXReport(response, jsonData, folder, uid, config, out, exportInfo, userID, splitPage);
			return;
		}

		boolean is_ie = (boolean) jsonData.get("is_ie");
		String fileName =(String) jsonData.get("name");
		String fileDownLoadEnc = config.getEngineBaseProperties().getFileDownLoadEnc();

		// The requested name arrives Base64 encoded and is decoded as UTF-8 below before the
		// extension is added.
		byte[] fileByteName = Base64.decodeBase64(fileName);


		if(response != null) {
			// On the is_ie branch the name goes through SaveExportUtil.getFileNameUTF8, and any
			// '+' in its result becomes %20. Otherwise the UTF-8 bytes are reinterpreted under the
			// configured download encoding so the header carries them unchanged.
			if (is_ie) {
				fileName = new String(fileByteName, "UTF-8") + ".pptx";
				fileName = SaveExportUtil.getFileNameUTF8(fileName).replaceAll("\\+", "%20");
				response.setHeader("Content-Disposition", "attachment; filename=\"" + fileName + "\";");
			} else {
				fileName = new String(fileByteName, "UTF-8") + ".pptx";
				fileName = new String(fileName.getBytes("UTF-8"), fileDownLoadEnc);
				response.setHeader("Content-Disposition", "attachment; filename=\"" + fileName + "\"");
			}
		}



		PPTXOption exportOption = createPPTXOption(jsonOption);
		EngineForPPTX export = new EngineForPPTX(out);
		export.setEngineConfig(config);
		export.setOption(exportOption);


		DocumentFileReader docPageFileReader = null;
		try {
			DocumentPage page = null;
			
			
			Log log = config.getLogManager().getLog(uid);
			docPageFileReader = new DocumentFileReader(folder);

			Document doc;

			if(documentTemplete != null)
			{
				doc = documentTemplete.getDoc();
				// On an owner mismatch the headers are already set, but the stream is closed with
				// no body, and no error code is recorded.
				if(config.getEngineBaseProperties().isUseUserId() && !doc.getUserId().equals(userID))
				{
					if(log != null)
					{
						log.warning("Not Found User ID Report Connection !!");
					}
					out.close();
					return;
				}
				else
				{
					export.startDocument(doc);
					// The page total is the size of the requested range, not the document's full
					// page count.
					export.setDocTotalPageCount(endNum - startNum);

					for(int index = startNum; index < endNum; index ++)
					{
						// Pages missing from the template are loaded from the folder and need
						// their text rebuilt with the document's styles before export; pages taken
						// from memory are exported as they are.
						page = documentTemplete.getPageList(index);

						if(page == null)
						{
							page = docPageFileReader.readPage(index,true);
							PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
						}

						export.exportPage(page, index);
					}
					// endDocument must follow the last exportPage so the presentation is complete
					// before the stream is closed below.
					export.endDocument(doc);
				}
			}
			else
			{
				doc = DocumentReaderToJSON.read(folder);

				if(config.getEngineBaseProperties().isUseUserId() && !doc.getUserId().equals(userID))
				{
					if(log != null)
					{
						log.warning("Not Found User ID Report Connection !!");
					}
					out.close();
					return;
				}
				else
				{
					export.startDocument(doc);
					export.setDocTotalPageCount(endNum - startNum);

					for(int index = startNum; index < endNum; index ++)
					{
						page = docPageFileReader.readPage(index,true);
						PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
						export.exportPage(page, index);
					}	

					export.endDocument(doc);
				}
			}

			docPageFileReader.close();

			if(config.getEngineBaseProperties().isLogWrite())
			{
				log  = config.getLogManager().getLog(uid);
				if(log != null) log.info("PPTX Export");
			}

			doc = null;
			page = null;
			out.close();
		}catch(FileNotFoundException e2) {
			if(config.getEngineBaseProperties().isLogWrite())
			{
				Log log  = config.getLogManager().getLog(uid);
				if(log != null) log.error("PPTX download client forced termination", e2);
			}

			if(exportInfo!=null) exportInfo.setErrorCode(1);
		}	catch(Exception e) {
			Document doc = null;
			DocumentPage page = null;
			export = null;
			out = null;
			if(config.getEngineBaseProperties().isLogWrite())
			{
				Log log  = config.getLogManager().getLog(uid);
				if(log != null) log.error("PPTX download client forced termination", e);
			}

			if(exportInfo!=null) exportInfo.setErrorCode(2);
		} finally {
			// The reader is closed here on every exit, including the early return after a user ID
			// mismatch.
			if(docPageFileReader != null) docPageFileReader.close();
		}
	}


	/**
	 * 로컬 Zip PPTX파일 생성 클라이언트 다운로드 로컬 저장 후 Zip로 압축
	 * @param response
	 * @param jsonData
	 * @param folder
	 * @param uid
	 * @param config
	 * @param out
	 * @param exportInfo
	 * @param userID
	 * @param splitPage
	 * @throws IOException
	 */
	protected static void responseLocalZipPPTXReport(final HttpServletResponse response,
			final  JSONObject jsonData,
			final  String folder, 
			final  String uid,
			final EngineConfig config, 
			OutputStream out,
			final ExportInfo exportInfo,
			final String userID,
			final int splitPage
			) throws IOException {

		JSONObject jsonOption = (JSONObject) jsonData.get("option");

		// Unlike the single-file path, the decoded base name is kept without extension so that
		// numbered chunk names can be built from it.
		boolean is_ie = (boolean) jsonData.get("is_ie");

		String fileName =(String) jsonData.get("name");
		String fileDownLoadEnc = config.getEngineBaseProperties().getFileDownLoadEnc();
		byte[] fileByteName = Base64.decodeBase64(fileName);
		fileName = new String(fileByteName, "UTF-8");

		if(response != null) {
			if (is_ie) {
				String headFileName = fileName + ".zip";
				headFileName = SaveExportUtil.getFileNameUTF8(headFileName).replaceAll("\\+", "%20");
				// The header names the archive, decoded name plus ".zip"; the entries inside it
				// get their own numbered .pptx names.
				response.setHeader("Content-Disposition", "attachment; filename=" + headFileName + ";");
			} else {
				String headFileName = fileName + ".zip";
				headFileName = new String(headFileName.getBytes("UTF-8"), fileDownLoadEnc);
				response.setHeader("Content-Disposition", "attachment; filename=\"" + headFileName + "\"");
			}	
		}

		int startNum = (int) ((long) jsonData.get("startNum") - 1);
		int endNum = (int) ((long)jsonData.get("endNum") + 0);


		PPTXOption pptOption = createPPTXOption(jsonOption);
		EngineForPPTX export = new EngineForPPTX(out);
		export.setEngineConfig(config);

		ZipArchiveOutputStream zipOutPut = null;
		FileOutputStream pptOutput = null;
		File tempFile = null;
		DocumentFileReader docPageFileReader = null;

		try {
			Log log  = config.getLogManager().getLog(uid);

			int zipFileNum =1;
			// Closing this zip stream at the end writes the archive's central directory and closes
			// out.
			zipOutPut = new ZipArchiveOutputStream(new BufferedOutputStream(out));
			// Entry names inside the archive are encoded as EUC-KR.
			zipOutPut.setEncoding("EUC-KR");
			{
				// Temporary chunk files are written inside the report folder. The path is plain
				// concatenation; the random part keeps concurrent exports apart.
				String tempName = folder + "report" + UUID.randomUUID() + "_";
				tempFile = new File(tempName + zipFileNum + ".pptx");								//임시파일
				pptOutput =  new FileOutputStream(tempFile);
				export = new EngineForPPTX(pptOutput);
				export.setEngineConfig(config);
				export.setOption(pptOption);


				Document doc = DocumentReaderToJSON.read(folder);

				if(config.getEngineBaseProperties().isUseUserId() && !doc.getUserId().equals(userID))
				{
					if(log != null)
					{
						log.warning("Not Found User ID Report Connection !!");
					}
					out.close();
					return;
				}

				export.startDocument(doc);
				// Reaching this path means the range is larger than splitPage, so the first chunk
				// always holds a full splitPage pages.
				export.setDocTotalPageCount(splitPage);

				DocumentPage page = null;
				docPageFileReader = new DocumentFileReader(folder);
				// Counts pages across the whole range, starting at 1, so every multiple of
				// splitPage marks the end of a chunk.
				int tempPageCnt = 1;

				for(int index = startNum; index < endNum; index ++)
				{
					page = docPageFileReader.readPage(index,true);
					PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
					export.exportPage(page, index);

					// The index+1 != endNum check skips a cut after the range's last page;
					// otherwise an empty trailing chunk would be started. Example: start 0, end
					// 10, split 4 cuts after indexes 3 and 7, giving chunks of 4, 4 and 2 pages.
					if(tempPageCnt % splitPage == 0 && index+1 != endNum){	//횟수가 넘을때마다 임시파일을 다 사용한 뒤 zip파일로 압축한다.


						export.endDocument(doc);
						// The chunk's file stream is closed before copying, so the whole
						// presentation is on disk when it is zipped.
						pptOutput.close();

						// Entries are numbered from 1, e.g. name1.pptx, name2.pptx, in page order.
						createZipFile(tempFile, zipOutPut, fileName + zipFileNum + ".pptx");
						tempFile.delete();
						zipFileNum ++;

						tempFile = new File(tempName + zipFileNum + ".pptx");		//다음 생성될 임시파일
						pptOutput =  new FileOutputStream(tempFile);
					
						export = new EngineForPPTX(pptOutput);
						export.setEngineConfig(config);
						export.setOption(pptOption);

						// The same Document is started again on each new engine, so every chunk
						// carries the document-level settings.
						export.startDocument(doc);

						//맨 마지막 장의 자리가 경계에 있을경우를 처리함.
						if(endNum - index > splitPage) export.setDocTotalPageCount(splitPage);
						else export.setDocTotalPageCount(endNum - index - 1);
					}

					tempPageCnt ++;
				}

				// Ends the last chunk, which holds the pages since the final cut, or the whole
				// range when no cut happened.
				export.endDocument(doc);
				
				pptOutput.close();

				createZipFile(tempFile, zipOutPut, fileName + zipFileNum + ".pptx");

				tempFile.delete();

				zipOutPut.close();
				docPageFileReader.close();

				if(config.getEngineBaseProperties().isLogWrite())
				{
					log  = config.getLogManager().getLog(uid);
					if(log != null)log.info("PPTX Export");
				}

				doc = null;
				page = null;
				out.close();
			}
		}catch(FileNotFoundException e2) {
			if(config.getEngineBaseProperties().isLogWrite())
			{
				Log log  = config.getLogManager().getLog(uid);
				if(log != null) log.error("PPTX download client forced termination", e2);
			}

			if(exportInfo!=null) exportInfo.setErrorCode(1);
		}catch(Exception e) {
			Document doc = null;
			DocumentPage page = null;
			export = null;
			out = null;
			if(config.getEngineBaseProperties().isLogWrite())
			{
				Log log  = config.getLogManager().getLog(uid);
				if(log != null) log.error("PPTX download client forced termination", e);
			}

			if(exportInfo!=null) exportInfo.setErrorCode(2);
		}	finally {
			try {
				pptOutput.close();
			}catch(Exception e) {

			}
			try {
				zipOutPut.close();
			}catch(Exception e) {

			}
			if(docPageFileReader != null) docPageFileReader.close();
			if(tempFile != null) tempFile.delete();

			pptOutput = null;
			zipOutPut = null;
		}
	}


	/**
	 * 신규 PPTX파일 생성
	 * @param outputStream
	 * @param config
	 * @param jsonOption
	 * @param folder
	 * @param startNum
	 * @param endNum
	 * @param userID
	 * @param log 
	 */
	public static void responseNewPPTXReport(final FileOutputStream outputStream, 
			final EngineConfig config,
			final JSONObject jsonOption,
			final String folder, 
			final int startNum, 
			final int endNum,
			final String userID,
			final Log log
			) {

		// startNum and endNum are used as loop bounds unchanged, so callers pass a 0-based start
		// and an exclusive end. Failures are logged and rethrown; no error code is set.
		PPTXOption pptOption = createPPTXOption(jsonOption);
		EngineForPPTX export = new EngineForPPTX(outputStream);
		export.setEngineConfig(config);
		export.setOption(pptOption);

		DocumentFileReader docPageFileReader = null;
		try {

			docPageFileReader = new DocumentFileReader(folder);
			Document doc = DocumentReaderToJSON.read(folder);


			if(config.getEngineBaseProperties().isUseUserId() && !doc.getUserId().equals(userID))
			{
				if(log != null)
				{
					log.warning("Not Found User ID Report Connection !!");
				}
				// On an owner mismatch the caller's stream is closed and the method returns
				// normally without exporting anything.
				outputStream.close();
				return;
			}


			export.startDocument(doc);
			export.setDocTotalPageCount(endNum - startNum);

			DocumentPage page;

			for(int index = startNum; index < endNum; index ++)
			{
				page = docPageFileReader.readPage(index,true);
				PageTextBuilder.update(page, doc.getStyleManager(), config, doc.getUseMultiLanguage());
				export.exportPage(page, index);
			}	

			export.endDocument(doc);
			docPageFileReader.close();

			if(log != null)
			{
				log.info("PPTX Export");
			}

			doc = null;
			page = null;
			outputStream.close();

		}catch(FileNotFoundException e2) { 
			if(log != null) log.error("PPTX download client forced termination", e2);
			// Failures are wrapped as unchecked because the method declares no checked exceptions.
			throw new RuntimeException(e2);
		}catch(Exception e) {
			Document doc = null;
			DocumentPage page = null;
			export = null;
			if(log != null) log.error("PPTX download client forced termination", e);
			throw new RuntimeException(e);
		} finally {
			if(docPageFileReader != null) docPageFileReader.close();
		}
	}

	/**
	 * Builds the engine option from the request. The six flag and number keys are unboxed
	 * directly, so a missing key throws a NullPointerException; only userPassword is optional.
	 * lineSpaceRate is narrowed from long to int.
	 */
	private static PPTXOption createPPTXOption(JSONObject jsonOption) {
		PPTXOption pptxOption = new PPTXOption();
		boolean mergeTable = (boolean)jsonOption.get("mergeTable");
		boolean removeHyperlink = (boolean)jsonOption.get("removeHyperlink");			
		boolean splitTextByLine = (boolean)jsonOption.get("splitTextByLine");
		long defaultCharGap = (long)jsonOption.get("defaultCharGap");
		long lineSpaceRate = (long)jsonOption.get("lineSpaceRate");
		boolean putCheckboxIntoCell = (boolean)jsonOption.get("putCheckboxIntoCell");

		pptxOption.setMergeTable(mergeTable);
		pptxOption.setRemoveHyperlink(removeHyperlink);
		pptxOption.setSplitTextByLine(splitTextByLine);
		pptxOption.setDefaultCharGap(defaultCharGap);
		pptxOption.setLineSpaceRate((int)lineSpaceRate);
		pptxOption.setPutCheckboxIntoCell(putCheckboxIntoCell);
		
		Object userPassword = jsonOption.get("userPassword");
		if(userPassword != null) pptxOption.setUserPassword((String)userPassword);

		return pptxOption;
	}

	/**
	 * zip파일 생성 임시파일을 압축하는 메소드 
	 * @param tempFile
	 * @param zipOutPut
	 * @param zipFileName
	 * @throws IOException
	 */
	private static void createZipFile(File tempFile, ZipArchiveOutputStream zipOutPut, String zipFileName) throws IOException{

		BufferedInputStream origin = null;
		int BUFFER = 2048;
		byte data[] = new byte[BUFFER]; 
		// The temporary file is opened before the try, so if it cannot be opened the exception
		// leaves before any archive entry is started.
		FileInputStream fi = new FileInputStream(tempFile);
		origin = new BufferedInputStream(fi, BUFFER);

		try {
			ZipArchiveEntry entry = new ZipArchiveEntry(zipFileName);
			// Each chunk becomes one entry, and it must be closed before the next putArchiveEntry
			// on the same stream.
			zipOutPut.putArchiveEntry(entry);
			int count;
			// Copies the temporary file into the open entry in blocks of up to 2048 bytes until
			// read returns -1.
			while((count = origin.read(data, 0, BUFFER)) != -1) {
				zipOutPut.write(data, 0 ,count);
			}
		} finally {
			origin.close();
		}
		// Finishes the entry after the source is closed, so the archive is ready for the next
		// chunk or for closing.
		zipOutPut.closeArchiveEntry();
	}

}
