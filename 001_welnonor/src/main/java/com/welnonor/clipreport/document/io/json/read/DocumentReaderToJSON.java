/*
 * Builds a Document from its JSON form, loaded from one of several sources: an uncompressed
 * "document" file under a base directory, a compressed file or byte array, a JSON string, or a
 * byte range of a file. Every loader ends in readDocument, which reads single-letter keys in a
 * fixed order and hands styles, pages, report info and table-of-contents items to other readers.
 * readDocument uses its base path only to rebuild the check and radio image paths. Loaders other
 * than read pass an empty path, so they keep the stored image paths.
 */
package com.welnonor.clipreport.document.io.json.read;

import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentStorage;
import com.welnonor.clipreport.document.io.json.read.style.StyleReaderToJSON;
import com.welnonor.org.apache.commons.codec.binary.Base64;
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
	 * Document 파일을 읽는다.
	 * 
	 * @param byteDoc
	 *            Document 객체를 바이트 배열로 만들어낸 데이터
	 * @return Document 객체
	 * @throws Exception
	 * @throws DataFormatException
	 */

	public static Document readDRM(byte[] byteDoc) throws DataFormatException, Exception {
		JSONParser parser = new JSONParser();
		Object obj = null;

		// 앞의 4바이트를 건너뛰고 압축 해제
		byte[] outputBytes = new byte[byteDoc.length - 4];
		// A byte array shorter than four bytes gives a negative length and throws.
		System.arraycopy(byteDoc, 4, outputBytes, 0, outputBytes.length);

		// The inflated bytes are decoded as UTF-8 before parsing.
		String temp = new String(DocumentPageReaderToJSON.decompress(outputBytes), "UTF-8");

		obj = parser.parse(temp);

		JSONObject docJson = (JSONObject) obj;
		return readDocument(docJson, "");
	}

	/**
	 * Document 파일을 읽는다.
	 * 
	 * @param path
	 *            Document 파일의 경로
	 * @return Document 객체
	 * @throws Exception
	 * @throws DataFormatException
	 */

	public static Document readDRM(String path) throws DataFormatException, Exception {
		JSONParser parser = new JSONParser();
		Object obj = null;

		// Unlike the byte-array form, this inflates the whole file content as it is, with no
		// leading bytes skipped.
		FileInputStream fileInputStream = new FileInputStream(path);
		try {
		FileChannel fileChannel = fileInputStream.getChannel();
		ByteBuffer buffer = ByteBuffer.allocate((int) fileChannel.size());
		fileChannel.read(buffer);
		obj = parser.parse(new String(DocumentPageReaderToJSON.decompress(buffer.array()), "UTF-8"));

		JSONObject docJson = (JSONObject) obj;
		parser = null;
		buffer.clear();
		fileChannel.close();
		fileInputStream.close();
		return readDocument(docJson, "");
		} finally {
			fileInputStream.close();
		}
	}

	/**
	 * Document 파일을 읽는다.
	 * 
	 * @param path
	 *            Document 파일의 경로
	 * @return Document 객체
	 * @throws Exception
	 * @throws DataFormatException
	 */
	public static Document read(String path) throws DataFormatException, Exception {

		// The file name is joined directly to the path, so a directory path must end with its
		// separator.
		File docFile = new File(path + "document");
		Object obj = null;
		JSONParser parser = null;
		ByteBuffer buffer = null;
		FileInputStream fileInputStream = null;
		FileChannel fileChannel = null;
		// An unreadable file returns null before any parsing.
		if (docFile.canRead()) {
			try {
				parser = new JSONParser();
				fileInputStream = new FileInputStream(docFile);
				fileChannel = fileInputStream.getChannel();
				buffer = ByteBuffer.allocate((int) docFile.length());
				fileChannel.read(buffer);
				obj = parser.parse(new String(buffer.array(), "UTF-8"));
			} catch (IOException ioEx) {
				obj = null;
			} catch (Throwable tx) {
				obj = null;
			} finally {
				if (buffer != null) {
					buffer.clear();
				}
				if (fileChannel != null) {
					fileChannel.close();
				}
				if (fileInputStream != null) {
					fileInputStream.close();
				}
			}
			parser = null;
			buffer = null;
		} else {
			return null;
		}
		
		if ( obj == null )
			return null;
			
		JSONObject docJson = (JSONObject) obj;
		return readDocument(docJson, path);
	}

	/**
	 * Document 파일을 읽는다.
	 * 
	 * @param data
	 *            Document 객체를 문자열로 만들어낸 데이터
	 * @return Document 객체
	 * @throws IOException
	 * @throws ParseException
	 */
	public static Document readString(String data) throws IOException, ParseException {
		JSONParser parser = new JSONParser();
		Object obj = null;
		try {
			// Only parse failures are caught and turned into a null result. Errors raised later in
			// readDocument still propagate.
			obj = parser.parse(data);
		}catch(Throwable tx) {
			tx.printStackTrace();
			obj = null;
			
			return null;
		}
		JSONObject docJson = (JSONObject) obj;
		return readDocument(docJson, "");
	}

	/**
	 * 
	 * @param docJson
	 * @param path
	 *            체크/라디오 이미지 경로를 만들 때 사용하는 기준 경로
	 * @throws IOException
	 * @throws ParseException
	 */

	@SuppressWarnings("unchecked")
	private static Document readDocument(JSONObject docJson, String path) throws IOException, ParseException {
		long data = 0;

		// Keys "a" through "l" are read without null checks. "b" must be present because it is
		// URL-decoded, and a missing "h", "i", "j" or "k" throws.
		Document document = new Document();

		// 설계 버전정보
		document.setVersion((String) docJson.get("a"));

		// 문서제목
		document.setTitle(URLDecoder.decode((String) docJson.get("b"), "UTF-8"));

		// 주제
		document.setSubject((String) docJson.get("c"));

		// 작성자
		document.setAuthor((String) docJson.get("d"));

		// 키워드
		document.setKeyword((String) docJson.get("e"));

		// 기타
		document.setEtc((String) docJson.get("f"));

		// 스타일 관리자
		StyleReaderToJSON.read((JSONObject) docJson.get("g"), document.getStyleManager());

		JSONArray countArrayList = (JSONArray) docJson.get("h");
		// An empty "h" array leaves the checked page counts unset instead of setting an empty
		// array.
		if (countArrayList.size() > 0) {
			int[] countList = new int[countArrayList.size()];
			for (int i = 0; i < countList.length; i++) {
				data = ((Long) countArrayList.get(i)).longValue();
				countList[i] = (int) data;
			}

			document.setCheckedPageCount(countList);
		}

		// 총체크 페이지 수
		data = ((Long) docJson.get("i")).longValue();
		document.setCheckedTotalPageCount((int) data);

		// 포지션 체크 리스트
		JSONArray posiotionArrayList = (JSONArray) docJson.get("j");

		if (posiotionArrayList.size() > 0) {
			for (int i = 0; i < posiotionArrayList.size(); i++) {
				data = ((Long) posiotionArrayList.get(i)).longValue();
				document.addXPosition((int) data);
			}
		}

		// 다국어 사용 유무
		document.setUseMultiLanguage(((Boolean) docJson.get("k")).booleanValue());

		// 페이지 정보
		JSONArray pageList = (JSONArray) docJson.get("l");
		// Each page is read with a null path, so page image lists get no base path.
		pageListRead(document, pageList);

		// PDF 사용자 비밀번호
		document.setPdfUserPW((String) docJson.get("m"));

		// PDF 소유자 비밀번호
		document.setPdfOwnerPW((String) docJson.get("n"));

		Object reportInfo = docJson.get("o");
		if (reportInfo != null) {
			reportInfoListRead(document, (JSONArray) reportInfo);
		}

		Object isPageNecessaryCtrl = docJson.get("p");
		if (isPageNecessaryCtrl != null) {
			isPageNecessaryCtrlListRead(document, (JSONArray) isPageNecessaryCtrl);
		}

		// "r3" is read before "r" because the crypto flag decides how the storage entry is parsed.
		Object objDocCrypto = docJson.get("r3");
		if (objDocCrypto != null) {
			document.setUseDocCrypto(((Boolean) objDocCrypto).booleanValue());
		}

		Object objDocStorage = docJson.get("r");
		if (objDocStorage != null) {
			// When the flag is set, "r" holds Base64 text of zlib-compressed UTF-8 JSON. A
			// DataFormatException is printed and leaves the document without storage, while a
			// parse error still propagates.
			if (document.isUseDocCrypto()) {
				String docCryptoData = (String) objDocStorage;
				byte[] byteDocCryptoData = Base64.decodeBase64(docCryptoData);

				try {
					byteDocCryptoData = DocumentPageReaderToJSON.decompress(byteDocCryptoData);
					JSONParser parser = new JSONParser();
					JSONObject jsonDocStorage = (JSONObject) parser.parse(new String(byteDocCryptoData, "UTF-8"));
					DocumentStorage documentStorage = new DocumentStorage();
					documentStorage.setJsonEncodingObject(jsonDocStorage);
					document.setDocStorage(documentStorage);
				} catch (DataFormatException e) {
					e.printStackTrace();
				}
			} else {
				DocumentStorage documentStorage = new DocumentStorage();
				// Otherwise "r" is already a JSON object and is loaded directly.
				documentStorage.setJsonEncodingObject((JSONObject) objDocStorage);
				document.setDocStorage(documentStorage);
			}
		}

		Object objCheckImage = docJson.get("s");
		if (objCheckImage != null) {

			String checkImagePath = URLDecoder.decode((String) objCheckImage, "UTF-8");

			Object objCheckImageName = docJson.get("s1");
			if (objCheckImageName != null) {

				String checkImageName = URLDecoder.decode((String) objCheckImageName, "UTF-8");

				document.setCheckImageName(checkImageName);

				// When a base path is given, the image path becomes the path plus the file name;
				// the comparison ignores case. With an empty path the stored path is kept.
				// Example: path "/doc/", name "check.png" and stored "C:/old/check.png" give
				// "/doc/check.png".
				if (!checkImagePath.equalsIgnoreCase(path + checkImageName) && (path != null && !"".equals(path))) {
					checkImagePath = path + checkImageName;
				}
			}

			document.setCheckImagePath(checkImagePath);
		}

		Object objRadioImage = docJson.get("t");
		if (objRadioImage != null) {
			String radioImagePath = URLDecoder.decode((String) objRadioImage, "UTF-8");

			Object objRadioImageName = docJson.get("t1");
			if (objRadioImageName != null) {

				String radioImageName = URLDecoder.decode((String) objRadioImageName, "UTF-8");

				document.setRadioImageName(radioImageName);

				if (!radioImagePath.equalsIgnoreCase(path + radioImageName) && (path != null && !"".equals(path))) {
					radioImagePath = path + radioImageName;
				}
			}

			document.setRadioImagePath(radioImagePath);
		}

		Object objDynamicScript = docJson.get("u");
		if (objDynamicScript != null) {
			document.setDynamicScript(URLDecoder.decode((String) objDynamicScript, "UTF-8"));
		}

		Object objTOCItemList = docJson.get("v");
		if (objTOCItemList != null) {
			TOCItemListReaderToJSON.itemListRead((JSONArray) objTOCItemList, document);
		}

		Object objUserId = docJson.get("w");
		if (objUserId != null) {
			document.setUserId((String) objUserId);
		}

		Object doodleInfo = docJson.get("x");
		if (doodleInfo != null) {
			document.setDoodleInfo((JSONArray) doodleInfo);
		}

		Object thumbnail = docJson.get("y");
		if (thumbnail != null) {
			document.setThumbnail(((Boolean) thumbnail).booleanValue());
		}

		Object filePageCountList = docJson.get("z");
		if (filePageCountList != null) {
			
			JSONArray pageCountList = (JSONArray) filePageCountList;
			Long pageCount;

			// Each count is appended in array order.
			for (int i = 0; i < pageCountList.size(); i++) {
				pageCount = (Long) pageCountList.get(i);
				document.addFilePageCountList(pageCount.intValue());
			}
		}

		// 메모 정보
		Object objDocMemo = docJson.get("r2");
		// A value under "r2" that is not a JSON array is ignored.
		if (objDocMemo != null && objDocMemo instanceof JSONArray) {
			document.setDocMemo((JSONArray) objDocMemo);
		}

		Object objBrailleCompany = docJson.get("a1");
		if (objBrailleCompany != null) {
			document.setBrailleCompany(URLDecoder.decode((String) objBrailleCompany, "UTF-8"));
		}

		Object objFixedReportKey = docJson.get("a2");
		if (objFixedReportKey != null) {
			document.setFixedReportKey(URLDecoder.decode((String) objFixedReportKey, "UTF-8"));
		}

		Object objFixedReport = docJson.get("a3");
		if (objFixedReport != null) {
			document.setFixedReport(((Boolean) objFixedReport).booleanValue());
		}

		Object objRecordCount = docJson.get("a4");
		if (objRecordCount != null) {
			data = ((Long) objRecordCount).longValue();
			document.setRecordCount((int) data);
		}

		// 데이터 텍스트 저장 구분자, 인코딩
		if (docJson.get("a5") != null) {
			// "a5" gates the whole group. When it is present, "a6", "a7" and "a8" must be present
			// too, since each one is URL-decoded.
			document.setDelimRow(URLDecoder.decode((String) docJson.get("a5"), "UTF-8"));
			document.setDelimCol(URLDecoder.decode((String) docJson.get("a6"), "UTF-8"));
			document.setDelimDataSet(URLDecoder.decode((String) docJson.get("a7"), "UTF-8"));
			document.setSaveTxtEncoding(URLDecoder.decode((String) docJson.get("a8"), "UTF-8"));
		}

		return document;
	}

	/**
	 * Passes each Boolean in the array to setPageNecessaryCtrl in array order.
	 */
	private static void isPageNecessaryCtrlListRead(Document document, JSONArray isPageNecessaryCtrl) {
		int count = isPageNecessaryCtrl.size();
		Boolean json;
		for (int index = 0; index < count; index++) {
			json = (Boolean) isPageNecessaryCtrl.get(index);
			document.setPageNecessaryCtrl(json);
		}

	}

	/**
	 * Each element must be a JSON object. It is converted by DocumentReportInfoReaderToJSON and
	 * added in order.
	 */
	private static void reportInfoListRead(Document document, JSONArray reportInfoList) throws UnsupportedEncodingException {
		int count = reportInfoList.size();
		JSONObject json;
		for (int index = 0; index < count; index++) {
			json = (JSONObject) reportInfoList.get(index);
			document.addReportInfo(DocumentReportInfoReaderToJSON.readDocumentReportInfo(json));
		}
	}

	private static void pageListRead(Document document, JSONArray pageList) throws IOException, ParseException {
		int count = pageList.size();
		JSONObject json;
		for (int index = 0; index < count; index++) {
			json = (JSONObject) pageList.get(index);
			document.addPage(DocumentPageReaderToJSON.readDocumentPage(json, null));
		}
	}

	/**
	 * Reads byteSize bytes starting at byte offset startPos and parses them as uncompressed UTF-8
	 * JSON through readString, so a parse failure gives null.
	 */
	public static Document readToPositonDocument(String path,int startPos,int byteSize) throws Exception {
		Document document = null;

		FileInputStream fileInputStream = new FileInputStream(path);
		try {
		FileChannel fileChannel = fileInputStream.getChannel();
		fileChannel.position(startPos);
		// The buffer is filled by a single read call.
		ByteBuffer buffer = ByteBuffer.allocate(byteSize);
		fileChannel.read(buffer);

		document = readString(new String(buffer.array(), "UTF-8"));

		buffer.clear();
		fileChannel.close();
		fileInputStream.close();
		buffer = null;
		} finally {
			fileInputStream.close();
		}

		return document;
	}
}
