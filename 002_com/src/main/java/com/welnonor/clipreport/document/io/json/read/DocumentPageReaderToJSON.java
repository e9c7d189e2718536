/*
 * Rebuilds a DocumentPage from page JSON held in three forms: an Inflater-compressed file named
 * from a base path, "page" and an index; compressed bytes; or already inflated text. Every entry
 * point parses the text and hands the result to readDocumentPage. That method maps single-letter
 * keys to page settings and passes images and sub-sections to their own readers. Optional keys are
 * applied only when present. The shared decompress helper is also used by DocumentReaderToJSON.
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

	public static DocumentPage read(String fileName, int pageIndex) throws Exception {
		DocumentPage page = null;

		JSONParser parser = new JSONParser();
		// The path is a plain concatenation, so fileName "out/" and pageIndex 3 open "out/page3".
		FileInputStream fis = new FileInputStream(fileName + "page"+ pageIndex);
		FileChannel fc = fis.getChannel();
		try {
		ByteBuffer bb = ByteBuffer.allocate((int) fc.size());
		fc.read(bb);

		// The inflated bytes are decoded with the platform default charset, whereas
		// DocumentReaderToJSON decodes its bytes explicitly as UTF-8.
		String strbb = new String(decompress(bb.array()));

		Object obj = parser.parse(strbb);

		bb.clear();
		fc.close();
		fc = null;
		fis.close();
		fis = null;

		bb = null;
		parser = null;

		page = readDocumentPage(obj, fileName);

		return page;
		} finally {
			if (fis != null) {
				fis.close();
			}
		}

	}

	public static DocumentPage readPageData(byte[] bb, String filePath) throws IOException, ParseException, DataFormatException {
		DocumentPage page = null;

		JSONParser parser = new JSONParser();
		String strbb = new String(decompress(bb));
		Object obj = parser.parse(strbb);

		parser = null;
		page = readDocumentPage(obj, filePath);

		return page;

	}
	
	public static DocumentPage StringtoRead(String strbb,String filePath) throws IOException, ParseException {
		DocumentPage page = null;

		JSONParser parser = new JSONParser();
		Object obj = parser.parse(strbb);

		parser = null;
		page = readDocumentPage(obj, filePath);

		return page;

	}

	/**
	 * Keys "a" and "b" must hold numbers, because a missing one makes the Long unboxing throw. The
	 * page's editable-control list is passed to every sub-section reader, so controls from the
	 * section list, the background and the foreground all collect in one list.
	 */
	@SuppressWarnings("unchecked")
	public static DocumentPage readDocumentPage(Object obj, String filePath) throws IOException, ParseException {

		JSONObject jo = (JSONObject) obj;
		DocumentPage page;
		long dataA, dataB;

		page = new DocumentPage();

		dataA = (Long) (jo.get("a"));
		page.setPageStyleKey((int) dataA);
		dataB = (Long) (jo.get("b"));
		page.setPageIndex((int) dataB);

		JSONArray subImageList = (JSONArray) (jo.get("c"));
		ImageListReaderToJSON.imageListRead(subImageList, page.getImageList(), filePath);

		JSONArray subSectionList = (JSONArray) (jo.get("d"));
		DocumentSubSectionReaderToJSON.subSectionListRead(subSectionList, page.getSubSectionList(), page.getEditableControlList());

		JSONObject subSection = (JSONObject) (jo.get("e"));
		if (subSection != null) {
			page.setBackground(DocumentSubSectionReaderToJSON.read(subSection, page.getEditableControlList()));

		}

		subSection = (JSONObject) (jo.get("f"));
		if (subSection != null) {
			page.setForeground(DocumentSubSectionReaderToJSON.read(subSection, page.getEditableControlList()));
		}

		JSONArray expandRectJson = (JSONArray) (jo.get("g"));

		if (expandRectJson != null) {
			// The four entries of "g" are read as longs in array order and passed to the Rect
			// constructor in that order.
			Rect expandRect = new Rect((int) ((Long) expandRectJson.get(0) + 0),
										(int) ((Long) expandRectJson.get(1) + 0),
										(int) ((Long) expandRectJson.get(2) + 0),
										(int) ((Long) expandRectJson.get(3) + 0));
			page.setExpandRect(expandRect);
		}

		Object editabledObject = (Object) (jo.get("h"));

		if (editabledObject != null) {
			long isEditabled = (Long) editabledObject;
			// Only the value 1 makes the page editable; any other number, such as 0 or 2, clears
			// the flag.
			if (isEditabled == 1) {
				page.setEditabled(true);
			} else {
				page.setEditabled(false);
			}

		}

		Object objDrilingList = (Object) (jo.get("i"));

		if (objDrilingList != null) {
			drilingListReader(page, (JSONArray) objDrilingList);
		}

		Object objIsMarkAnyControl = (Object) (jo.get("j"));

		if (objIsMarkAnyControl != null) {
			page.setMarkAnyControl((Boolean) objIsMarkAnyControl);
		}

		Object objIsMarkAnyVoiceControl = (Object) (jo.get("k"));

		if (objIsMarkAnyVoiceControl != null) {
			page.setMarkAnyVoiceControl((Boolean) objIsMarkAnyVoiceControl);
		}

		Object objMarkAnyVoiceEye = (Object) (jo.get("l"));

		if (objMarkAnyVoiceEye != null) {
			page.setDocumentMarkAnyVoiceEye(MarkAnyVoiceReaderToJSON.read((JSONObject) objMarkAnyVoiceEye));
		}

		Object objVerifyBarcodeValue = (Object) (jo.get("m"));

		if (objVerifyBarcodeValue != null) {
			// The barcode value is stored URL-decoded, so "12%2B3" becomes "12+3".
			page.setVerifyBarcodeValue(URLDecoder.decode((String) objVerifyBarcodeValue, "UTF-8"));
		}

		subSection = null;
		obj = null;
		jo = null;

		return page;

	}

	/**
	 * Inflates the data in 4096-byte chunks into a buffer that starts at the compressed size and
	 * grows as needed. The loop stops when the stream reports it is finished or when no input is
	 * left. Input that ends before the stream finishes returns whatever was inflated up to that
	 * point. The Inflater is ended before returning to release its native memory.
	 */
	public static byte[] decompress(byte[] compressData) throws IOException, DataFormatException {
		Inflater decompresser = new Inflater();
		decompresser.setInput(compressData);
		ByteArrayOutputStream bos = new ByteArrayOutputStream(compressData.length);
		byte[] buf = new byte[4096];
		while (!decompresser.finished()) {
			if (decompresser.getRemaining() != 0) {
				int inflatedLength = decompresser.inflate(buf);
				bos.write(buf, 0, inflatedLength);
			} else {
				break;
			}

		}

		bos.close();

		byte[] decompressedData = bos.toByteArray();
		decompresser.end();
		decompresser = null;
		buf = null;
		bos = null;
		return decompressedData;

	}

	/**
	 * Copies each entry into a new list, casting it to String. An empty array sets an empty list
	 * on the page, while a null array leaves the page's list untouched.
	 */
	private static void drilingListReader(DocumentPage documentPage, JSONArray jsonDirilingList) throws IOException {

		ArrayList<String> drilingList = new ArrayList<String>();

		if (jsonDirilingList != null) {
			String jsonName;
			int size = jsonDirilingList.size();
			for (int i = 0; i < size; i++) {
				jsonName = (String) jsonDirilingList.get(i);
				drilingList.add(jsonName);

			}

			documentPage.setDrilingList(drilingList);

		}

	}

}
