/*
 * Rebuilds a Document from its JSON form, which can come from several sources. These are a
 * compressed byte array whose first four bytes are skipped, a compressed file, a plain UTF-8 file
 * named from a folder path plus "document", a string, or a byte range of a file. Each entry point
 * ends in readDocument, which reads keys in a fixed order. Pages go to DocumentPageReaderToJSON,
 * and styles, report info and TOC items go to their own readers. Only read passes a real folder
 * path, so only documents read there get their check and radio image paths rebased onto that
 * folder. read and readString return null when reading or parsing fails, while the other entry
 * points throw.
 */
package com.welnonor.clipreport.document.io.json.read;

import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentStorage;
import com.welnonor.clipreport.document.io.json.read.style.StyleReaderToJSON;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;
import com.welnonor.org.json.simple.parser.ParseException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.zip.DataFormatException;

public class DocumentReaderToJSON {

	/**
	 * The first four bytes are dropped before inflating, so a 10-byte array inflates its last 6
	 * bytes; an array shorter than four bytes makes the copy size negative and throws.
	 */
	static public Document readDRM(byte[] byteDoc) throws DataFormatException, Exception {

		JSONParser parser = new JSONParser();
		byte[] bb1 = new byte[byteDoc.length - 4];
		System.arraycopy(byteDoc, 4, bb1, 0, bb1.length);

		String value = new String(DocumentPageReaderToJSON.decompress(bb1), "UTF-8");

		Object obj = parser.parse(value);
		JSONObject jo = (JSONObject) obj;

		return readDocument(jo, "");

	}

	/**
	 * Unlike the byte-array version, the whole file is inflated with no header skipped, and an
	 * empty folder path is passed on, so image paths are not rebased.
	 */
	static public Document readDRM(String filePath) throws DataFormatException, Exception {
		JSONParser parser = new JSONParser();
		FileInputStream fis = new FileInputStream(filePath);
		try {
		FileChannel fc = fis.getChannel();
		ByteBuffer bb = ByteBuffer.allocate((int) fc.size());
		fc.read(bb);
		String value = new String(DocumentPageReaderToJSON.decompress(bb.array()), "UTF-8");
		Object obj = parser.parse(value);
		JSONObject jo = (JSONObject) obj;
		parser = null;
		bb.clear();
		fc.close();
		fis.close();
		return readDocument(jo, "");
		} finally {
			// The stream was already closed on the normal path; closing a FileInputStream a second
			// time has no effect.
			fis.close();
		}
		
	}

	static public Document read(String filePath) throws DataFormatException, Exception {
		
		// The folder path is used both to find the file and as the prefix for image names, so it
		// must end with a separator: "out/rep/" reads "out/rep/document".
		File file = new File(filePath + "document");
		FileInputStream fis = null;
		FileChannel fc = null;
		ByteBuffer bb = null;
		JSONParser parser = null;
		Object object = null;

		try {
			if (file.canRead()) {
				
				parser = new JSONParser();
				fis = new FileInputStream(file);
				fc = fis.getChannel();
				bb = ByteBuffer.allocate((int) file.length());
				fc.read(bb);
				// This file is plain UTF-8 JSON and is parsed without decompress.
				object = parser.parse(new String(bb.array(),"UTF-8"));

			} else {
				return null;
			}

		} catch (IOException e) {
			return null;

		} catch (Throwable throwable) {
			return null;
			
		} finally {
			if (bb != null) {
				bb.clear();
			}
			if (fc != null) {
				fc.close();
				
			}

			if (fis != null) {
				fis.close();
				
			}
		}
		

		parser = null;
		bb = null;
		

		if (object == null) {
			return null;
		}

		JSONObject jo = (JSONObject) object;

		return readDocument(jo, filePath);
	}

	static public Document readString(String data) throws IOException, ParseException {
		JSONParser parser = new JSONParser();
		Object obj = null;
	
		try {
			obj = parser.parse(data);
		}catch (Throwable throwable) {

			throwable.printStackTrace();
			obj = null;
			return null;
		}
		JSONObject jo = (JSONObject) obj;

		return readDocument(jo, "");
	}

	/**
	 * Keys "b", "h", "i", "j" and "l" must be present: a missing one throws while decoding, taking
	 * the size or unboxing. The other keys from "m" onward are optional, apart from the raw casts
	 * of "m" and "n".
	 */
	static private Document readDocument(JSONObject jo, String filePath) throws IOException, ParseException {

		Document document;

		document = new Document();

		// a
		document.setVersion((String) jo.get("a"));
		// b
		document.setTitle(URLDecoder.decode((String) jo.get("b"), "UTF-8"));
		// c
		document.setSubject((String) jo.get("c"));
		// d
		document.setAuthor((String) jo.get("d"));
		// e
		document.setKeyword((String) jo.get("e"));
		// f
		document.setEtc((String) jo.get("f"));
		// g
		StyleReaderToJSON.read((JSONObject) jo.get("g"), document.getStyleManager());

		// h

		JSONArray countArrayList = (JSONArray) jo.get("h");
		// An empty "h" array leaves the checked page counts unset; [3, 5] becomes int[]{3, 5}.
		if (countArrayList.size() > 0) {
			int[] countList = new int[countArrayList.size()];
			long count = 0;
			for (int i = 0; i < countList.length; i++) {
				count = (Long) countArrayList.get(i);
				countList[i] = (int) count;
			}
			document.setCheckedPageCount(countList);
		}

		// i
		long total = (Long) jo.get("i");
		document.setCheckedTotalPageCount((int) total);

		// j
		JSONArray posiotionArrayList = (JSONArray) jo.get("j");

		// Each number in "j" is appended, in order, as one x position.
		if (posiotionArrayList.size() > 0) {

			long checkEachItemPosition;

			for (int i = 0; i < posiotionArrayList.size(); i++) {
				checkEachItemPosition = (Long) posiotionArrayList.get(i);
				document.addXPosition((int) checkEachItemPosition);
			}

		}

		document.setUseMultiLanguage((Boolean) jo.get("k"));

		// l page
		JSONArray pageList = (JSONArray) jo.get("l");

		pageListRead(document, pageList);

		// The two PDF passwords are stored as raw strings, without URL decoding.
		document.setPdfUserPW((String) jo.get("m"));
		document.setPdfOwnerPW((String) jo.get("n"));

		Object reportInfo = (Object) jo.get("o");

		if (reportInfo != null) {

			reportInfoListRead(document, (JSONArray) reportInfo);

		}

		Object isPageNecessaryCtrl = (Object) jo.get("p");

		if (isPageNecessaryCtrl != null) {

			isPageNecessaryCtrlListRead(document, (JSONArray) isPageNecessaryCtrl);

		}

		// The stored document values go through setJsonEncodingObject, so their strings are
		// URL-decoded, except the one under "image".
		Object objDocStorage = (Object) jo.get("r");

		if (objDocStorage != null) {
			DocumentStorage documentStorage = new DocumentStorage();
			documentStorage.setJsonEncodingObject((JSONObject) objDocStorage);
			document.setDocStorage(documentStorage);

		}

		Object objCheckImage = (Object) jo.get("s");

		if (objCheckImage != null) {
			String checkImagePath = URLDecoder.decode((String) objCheckImage, "UTF-8");

			Object objCheckImageName = (Object) jo.get("s1");

			if (objCheckImageName != null) {
				String checkImageName = URLDecoder.decode((String) objCheckImageName, "UTF-8");
				document.setCheckImageName(checkImageName);

				// The path is rebased only when a non-empty folder path is known and the stored
				// path differs, ignoring case, from folder plus name. For example, folder
				// "out/rep/", name "check.png" and stored path "c:/old/check.png" give
				// "out/rep/check.png". Without "s1", the decoded stored path is kept unchanged.
				if (!checkImagePath.equalsIgnoreCase(filePath + checkImageName) && filePath != null && !"".equals(filePath)) {
					checkImagePath = filePath + checkImageName;
				}

			}

			document.setCheckImagePath(checkImagePath);

		}

		Object objRadioImage = (Object) jo.get("t");

		if (objRadioImage != null) {
			String radioImagePath = URLDecoder.decode((String) objRadioImage, "UTF-8");

			Object objRadioImageName = (Object) jo.get("t1");

			if (objRadioImageName != null) {
				String radioImageName = URLDecoder.decode((String) objRadioImageName, "UTF-8");
				document.setRadioImageName(radioImageName);

				// Radio images follow the same rebasing rule as check images, using key "t1" for
				// the name.
				if (!radioImagePath.equalsIgnoreCase(filePath + radioImageName) && filePath != null && !"".equals(filePath)) {
					radioImagePath = filePath + radioImageName;
				}

			}

			document.setRadioImagePath(radioImagePath);

		}

		Object objDynamicScript = (Object) jo.get("u");

		if (objDynamicScript != null) {
			document.setDynamicScript(URLDecoder.decode((String) objDynamicScript, "UTF-8"));
		}

		Object objTOCItemList = (Object) jo.get("v");

		if (objTOCItemList != null) {
			TOCItemListReaderToJSON.itemListRead((JSONArray) objTOCItemList, document);
		}

		Object objUserId = (Object) jo.get("w");

		if (objUserId != null) {
			document.setUserId((String) objUserId);
		}

		Object doodleInfo = (Object) jo.get("x");

		if (doodleInfo != null) {
			document.setDoodleInfo((JSONArray) doodleInfo);
		}

		Object thumbnail = (Object) jo.get("y");

		if (thumbnail != null) {
			document.setThumbnail((Boolean) thumbnail);
		}

		Object filePageCountList = (Object) jo.get("z");

		if (filePageCountList != null) {
			JSONArray pageCountList = (JSONArray) filePageCountList;
			long pageCount = 0;
			// Each number in "z" is appended, in order, to the document's per-file page counts.
			for (int i = 0; i < pageCountList.size(); i++) {
				pageCount = (Long) pageCountList.get(i);
				document.addFilePageCountList((int) pageCount);
			}

		}

		Object objDocMemo = (Object) jo.get("r2");

		if (objDocMemo != null) {
			document.setDocMemo((JSONArray) objDocMemo);
		}
		
		Object objBrailleCompany = (Object) jo.get("a1");

		if (objBrailleCompany != null) {
			document.setBrailleCompany(URLDecoder.decode((String) objBrailleCompany, "UTF-8"));
		}
		
		Object objFixedReportKey = (Object) jo.get("a2");

		if (objFixedReportKey != null) {
			document.setFixedReportKey(URLDecoder.decode((String) objFixedReportKey, "UTF-8"));
		}

		Object objFixedReport = (Object) jo.get("a3");

		if (objFixedReport != null) {
			document.setFixedReport((Boolean) objFixedReport);
		}

		return document;

	}

	@SuppressWarnings("unchecked")
	private static void isPageNecessaryCtrlListRead(Document document,
			JSONArray jsonIsPageNecessaryCtrl) {

		boolean isPageNecessary;

		int size = jsonIsPageNecessaryCtrl.size();
		// Every flag is passed to setPageNecessaryCtrl in array order.
		for (int i = 0; i < size; i++) {
			isPageNecessary = (Boolean) jsonIsPageNecessaryCtrl.get(i);
			document.setPageNecessaryCtrl(isPageNecessary);
		}

	}

	private static void reportInfoListRead(Document document, JSONArray jsonReportInfoList) throws UnsupportedEncodingException {

		int size = jsonReportInfoList.size();

		JSONObject jsonDocumentReportInfo;
		for (int i = 0; i < size; i++) {
			jsonDocumentReportInfo = (JSONObject) jsonReportInfoList.get(i);
			document.addReportInfo(DocumentReportInfoReaderToJSON.readDocumentReportInfo(jsonDocumentReportInfo));
		}

	}

	/**
	 * Each page is read with a null file path, unlike pages loaded from their own files by
	 * DocumentPageReaderToJSON.read.
	 */
	private static void pageListRead(Document document, JSONArray jsonPageList) throws IOException, ParseException {

		JSONObject jo;
		int size = jsonPageList.size();
		for (int i = 0; i < size; i++) {

			jo = (JSONObject) jsonPageList.get(i);

			document.addPage(DocumentPageReaderToJSON.readDocumentPage(jo, null));
		}

	}

	/**
	 * Reads allLength bytes starting at the byte offset position, decodes them as UTF-8 and parses
	 * them through readString, so text that fails to parse yields null instead of an exception.
	 */
	public static Document readToPositonDocument(String filePath, int position, int allLength) throws Exception {
		FileInputStream fis = new FileInputStream(filePath);
		try {
		FileChannel fc = fis.getChannel();
		fc.position(position);
		ByteBuffer bb = ByteBuffer.allocate(allLength);
		fc.read(bb);

		Document documet = DocumentReaderToJSON.readString(new String(bb.array(), "UTF-8"));

		bb.clear();
		fc.close();
		fc = null;
		fis.close();
		fis = null;
		bb = null;

		return documet;
		} finally {
			if (fis != null) {
				fis.close();
			}
		}

	}
}
