/*
 * Turns one serialized page into a DocumentPage. The page can come from a file named by a base
 * path plus "page" plus the index, from a compressed byte array, or from plain JSON text. The
 * first two are inflated by decompress before parsing, and all three end in readDocumentPage. That
 * method reads single-letter keys, hands images and subsections to other readers, sets simple
 * values itself, and passes the base path on only to the image list reader.
 */
package com.welnonor.clipreport.document.io.json.read;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.io.json.read.control.expand.MarkAnyVoiceReaderToJSON;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.org.json.simple.JSONObject;
import com.welnonor.org.json.simple.parser.JSONParser;
import com.welnonor.org.json.simple.parser.ParseException;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

public class DocumentPageReaderToJSON {

	/**
	 * 페이지 파일을 읽는다.
	 * 
	 * @param path
	 *            Document 파일의 경로
	 * @param pageIndex
	 *            페이지 인덱스
	 * @return DocumentPage 객체
	 * @throws Exception
	 */
	public static DocumentPage read(String path, int pageIndex) throws Exception {
		JSONParser parser = new JSONParser();

		Object obj = null;

		// The path is joined directly to "page", so a directory path must end with its separator.
		// For "/doc/" and index 3 the file is "/doc/page3".
		FileInputStream fileInputStream = new FileInputStream(path + "page" + pageIndex);
		FileChannel fileChannel = fileInputStream.getChannel();
		ByteBuffer buffer;
		try {
			// The whole file is read into one buffer sized from the channel, then inflated and
			// decoded with the platform's default charset.
			buffer = ByteBuffer.allocate((int) fileChannel.size());
			fileChannel.read(buffer);
			obj = parser.parse(new String(decompress(buffer.array())));
			buffer.clear();
		} finally {
			fileChannel.close();
			fileInputStream.close();
		}
		parser = null;
		buffer = null;

		return readDocumentPage(obj, path);
	}

	/**
	 * 압축된 페이지 데이터를 읽는다.
	 * 
	 * @param byteDoc
	 *            압축된 페이지 데이터
	 * @return DocumentPage 객체
	 * @throws IOException
	 * @throws ParseException
	 * @throws DataFormatException
	 */
	public static DocumentPage readPageData(byte[] byteDoc, String path) throws IOException, ParseException,DataFormatException {
		JSONParser parser = new JSONParser();

		Object obj = null;

		obj = parser.parse(new String(decompress(byteDoc)));
		parser = null;

		return readDocumentPage(obj, path);
	}

	/**
	 * 문자열로 된 페이지 데이터를 읽는다.
	 * 
	 * @param data
	 *            페이지를 문자열로 만들어낸 데이터
	 * @return DocumentPage 객체
	 * @throws IOException
	 * @throws ParseException
	 */
	public static DocumentPage StringtoRead(String data, String path) throws IOException, ParseException {
		JSONParser parser = new JSONParser();

		Object obj = parser.parse(data);
		parser = null;

		return readDocumentPage(obj, path);
	}

	@SuppressWarnings("unchecked")
	public static DocumentPage readDocumentPage(Object obj, String path) throws IOException, ParseException {
		JSONObject pageJson = (JSONObject) obj;
		long tempLong = 0;
		DocumentPage page = new DocumentPage();

		// Keys "a" and "b" are required numbers, and a missing one fails on unboxing. JSON numbers
		// arrive as Long and are narrowed to int.
		tempLong = (long) ((Long) pageJson.get("a"));
		page.setPageStyleKey((int) tempLong);

		tempLong = (long) ((Long) pageJson.get("b"));
		page.setPageIndex((int) tempLong);

		ImageListReaderToJSON.imageListRead((JSONArray) pageJson.get("c"), page.getImageList(), path);

		// The page's editable-control list is passed alike to the subsection list, background and
		// foreground reads.
		DocumentSubSectionReaderToJSON.subSectionListRead((JSONArray) pageJson.get("d"), page.getSubSectionList(),
				page.getEditableControlList());

		JSONObject tempSubSection = (JSONObject) pageJson.get("e");

		if (tempSubSection != null) {
			page.setBackground(DocumentSubSectionReaderToJSON.read(tempSubSection, page.getEditableControlList()));
		}

		tempSubSection = (JSONObject) pageJson.get("f");

		if (tempSubSection != null) {
			page.setForeground(DocumentSubSectionReaderToJSON.read(tempSubSection, page.getEditableControlList()));
		}

		JSONArray expandRectJson = (JSONArray) pageJson.get("g");

		if (expandRectJson != null) {
			// Key "g" must hold four integers, which are passed to Rect in array order.
			Rect expandRect = new Rect((int) ((long) ((Long) expandRectJson.get(0))), (int) ((long) ((Long) expandRectJson.get(1))),
					(int) ((long) ((Long) expandRectJson.get(2))), (int) ((long) ((Long) expandRectJson.get(3))));
			page.setExpandRect(expandRect);
		}

		Object objisEditabled = pageJson.get("h");

		if (objisEditabled != null) {
			long isEditabled = (long) ((Long) objisEditabled);
			// Only the value 1 makes the page editable; any other number sets it not editable.
			page.setEditabled((isEditabled == 1) ? true : false);
		}
		
		Object objDrilingList = pageJson.get("i");

		if (objDrilingList != null) {
			drilingListReader(page, (JSONArray)objDrilingList);
		}

		Object objIsMarkAnyControl = pageJson.get("j");
		if (objIsMarkAnyControl != null) {
			page.setMarkAnyControl(((Boolean) objIsMarkAnyControl).booleanValue());
		}

		Object objIsMarkAnyVoiceControl = pageJson.get("k");
		if (objIsMarkAnyVoiceControl != null) {
			page.setMarkAnyVoiceControl(((Boolean) objIsMarkAnyVoiceControl).booleanValue());
		}

		Object objMarkAnyVoiceEye = pageJson.get("l");
		if (objMarkAnyVoiceEye != null) {
			page.setDocumentMarkAnyVoiceEye(MarkAnyVoiceReaderToJSON.read((JSONObject) objMarkAnyVoiceEye));
		}

		Object objVerifyBarcodeValue = pageJson.get("m");
		if (objVerifyBarcodeValue != null) {
			// The barcode value is stored URL-decoded as UTF-8.
			page.setVerifyBarcodeValue(URLDecoder.decode((String) objVerifyBarcodeValue, "UTF-8"));
		}
		
		Object objNewPage = pageJson.get("n");
		if (objNewPage != null) {
			page.setNewPage(((Boolean) objNewPage).booleanValue());
		}
		tempSubSection = null;
		obj = null;
		pageJson = null;

		return page;
	}

	/**
	 * Inflates zlib-compressed data and returns all the bytes produced. Output is written in
	 * chunks of up to 4096 bytes into a stream whose initial capacity equals the input length.
	 * Corrupt data makes inflate throw DataFormatException.
	 */
	public static byte[] decompress(byte[] data) throws IOException, DataFormatException {
		Inflater inflater = new Inflater();
		inflater.setInput(data);
		ByteArrayOutputStream output = new ByteArrayOutputStream(data.length);
		byte[] buffer = new byte[4096];
		// The loop ends when the stream reports its end or the inflater can make no more progress
		// with the input given.
		while (!inflater.finished()) {
			int count = inflater.inflate(buffer);
			// With truncated input, or a stream that needs a preset dictionary, the bytes inflated
			// so far are returned instead of an error.
			if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
				break;
			}
			output.write(buffer, 0, count);
		}
		output.close();
		byte[] result = output.toByteArray();
		// end releases the inflater's native resources, so it must run after the last inflate.
		inflater.end();
		inflater = null;
		output = null;
		return result;
	}

	/**
	 * Copies the array's entries into a new list and sets it on the page, even when the array is
	 * empty. The entries must be strings.
	 */
	private static void drilingListReader(DocumentPage page, JSONArray drilingList) throws IOException {
		
		ArrayList<String> strDrilingList = new ArrayList<String>();
		String name = null;
		int count = 0;
		if (drilingList != null) {
			count = drilingList.size();
			for (int index = 0; index < count; index++) {
				name = (String) drilingList.get(index);
				strDrilingList.add(name);
			}

			page.setDrilingList(strDrilingList);
		}
	}

}
