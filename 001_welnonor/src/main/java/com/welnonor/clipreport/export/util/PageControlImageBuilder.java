/*
 * Rebuilds the render data of one document page's controls in place, then blanks the server image
 * paths recorded on the page. The public update call stores the document, page, config, page index
 * and report key in fields, and the private steps read those fields instead of taking parameters.
 * Traversal goes from page to sub-sections to control lists to controls, recursing into sub-report
 * controls. Each control is dispatched by type to a builder that writes matrix text, Base64 image
 * data or SVG strings back onto the control. The verify-barcode path also splits a compressed
 * payload across several QR codes and prepares per-report folders and a per-page hash file on
 * disk.
 */
package com.welnonor.clipreport.export.util;

import com.welnonor.clipreport.common.enums.BarcodeSymbology;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.server.properties.BarcodeProperties;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.common.util.barcode.BarcodeEvent;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.chart.DocumentChartControl;
import com.welnonor.clipreport.document.control.expand.DocumentMarkAnyVoiceEye;
import com.welnonor.clipreport.document.control.expand.DocumentVerifyBarcode;
import com.welnonor.clipreport.document.control.expand.DocumentVoiceEye;
import com.welnonor.clipreport.document.control.report.DocumentReportControl;
import com.welnonor.clipreport.document.io.json.write.DocumentPageWriterToJSON;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.export.engine.common.ChartImageMaker;
import com.welnonor.clipreport.export.engine.common.MarkAnyVoiceMaker;
import com.welnonor.clipreport.export.engine.common.VoiceEyeMaker;
import com.welnonor.org.apache.batik.svggen.SVGGraphics2D;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.google.zxing.clip.BarcodeFormat;
import com.google.zxing.clip.EncodeHintType;
import com.google.zxing.clip.common.BitMatrix;
import com.google.zxing.clip.datamatrix.DataMatrixWriter;
import com.google.zxing.clip.datamatrix.encoder.SymbolShapeHint;
import com.google.zxing.clip.pdf417.PDF417Writer;
import com.google.zxing.clip.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.clip.qrcode.encoder.ByteMatrix;
import com.google.zxing.clip.qrcode.encoder.Encoder;
import com.google.zxing.clip.qrcode.encoder.QRCode;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import javax.imageio.ImageIO;

public class PageControlImageBuilder {
	private Document document;
	private DocumentPage page;
	private EngineConfig config;
	/**
	 * Zero-based; verify barcodes and the hash file name use pageIndex + 1.
	 */
	private int pageIndex;
	/**
	 * Names the report's barcode folder and the report folder copied into it, and goes into every
	 * verify-barcode chunk header.
	 */
	private String reportKey;
	
	
	/**
	 * Controls are rebuilt first, then image paths are cleared; both steps act on the page given
	 * here.
	 */
	public void update(Document document, DocumentPage page, EngineConfig config, int pageIndex, String reportKey){
		this.document = document;
		this.page = page;
		this.config = config;
		this.pageIndex = pageIndex;
		this.reportKey = reportKey;
		updateForContents(); // 컨트롤 이미지 재작성
		deleteServerImagePathInfo();
	}

	/**
	 * Sets the real path of every image entry on the page to an empty string, so the page data no
	 * longer carries server-side file locations.
	 */
	private void deleteServerImagePathInfo() {
		ImageList imageList = page.getImageList();
		ArrayList<ImageData> imageDataList = imageList.list();
		for(int i = 0; i <imageDataList.size(); i++){
			imageDataList.get(i).setRealImagePath("");
		}
	}

	private void updateForContents() {
		int subSectionCount = page.getSubSectionCount();
		for (int subSectionIndex = 0; subSectionIndex < subSectionCount; subSectionIndex++) {
			DocumentSubSection subSection = page.getSubSection(subSectionIndex);
			update(subSection);
		}
	}

	/**
	 * Iterates control lists using getPageCount as the bound, one list per index.
	 */
	private void update(DocumentSubSection subSection) {
		int controlListCount = subSection.getPageCount();
		for (int controlListIndex = 0; controlListIndex < controlListCount; controlListIndex++) {
			update(subSection.getControlList(controlListIndex));
		}
	}

	/**
	 * Control types without a case here are left unchanged; Chart and Chart2 share one handler.
	 */
	private void update(DocumentControlList controlList) {
		int controlCount = controlList.getControlCount();
		for (int controlIndex = 0; controlIndex < controlCount; controlIndex++) {
			DocumentControl control = controlList.getControl(controlIndex);
			switch (control.getType()) {
			case Barcode:
				update((DocumentBarcode) control);
				break;
			case Chart:
			case Chart2:
				update((DocumentChartControl) control);
				break;
			case SubReport:
				update((DocumentReportControl) control);
				break;
			case VoiceEye:
				update((DocumentVoiceEye) control);
				break;
			case MarkAnyVoiceEye:
				update((DocumentMarkAnyVoiceEye) control);
				break;
			case VerifyBarcode:
				update((DocumentVerifyBarcode) control);
				break;
			default:
				break;
			}
		}
	}
	

	/**
	 * A sub-report holds its own sub-sections, so the sub-section walk is reused; nested
	 * sub-reports recurse the same way to any depth.
	 */
	private void update(DocumentReportControl control) {
		int subSectionCount = control.getSubSectionCount();
		for (int subSectionIndex = 0; subSectionIndex < subSectionCount; subSectionIndex++) {
			update(control.getSubSection(subSectionIndex));
		}
	}
	
	
	/**
	 * Nothing is done when the control rectangle is empty, the page's verify value is empty or the
	 * control URL is empty. Otherwise the text becomes a JSON-style array of QR matrices and, on
	 * first use for a report, barcode folders are set up and a hash file for the page is written.
	 */
	private void update(DocumentVerifyBarcode verifyBarcode) {
		if(verifyBarcode.getRect().isEmpty()) {
			// 바코드 크기가 0 일경우... 사용안하도록 처리
			return;
		}
	
		
		// 1. 페이지에서 바코드 벨류값 체크
		// 2. 바코드 벨류값이 없으면 사용안함. 
		String barcodeValue = page.getVerifyBarcodeValue();
		
		if(StringLib.isEmpty(barcodeValue)) {
			return;
		}
		
		
		
		String url = verifyBarcode.getUrl();
		
		if(StringLib.isEmpty(url)) {
			return;
		}
		
		
		BarcodeProperties barcodeConfig = config.getBarcodeProperties();

		int barcodeHeight = verifyBarcode.getRect().getHeight();
		int pageNum = pageIndex + 1;
		String reportKey = this.reportKey;
		
		// Payload format is "url^" + URL + "|" + page value; this uncompressed string is also what
		// gets hashed later.
		barcodeValue = "url^" + url + "|" + barcodeValue;

				
		String compressBarcodeValue = barcodeValue;
		// The payload is UTF-8 encoded, compressed and Base64 encoded; if either step throws, the
		// stack trace is printed and the uncompressed text is split instead.
		try {
			byte[] arrValue = compressBarcodeValue.getBytes("UTF-8");
			compressBarcodeValue = Base64.encodeBase64String(DocumentPageWriterToJSON.compress(arrValue));

		} catch (UnsupportedEncodingException e1) {
			e1.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		String barcodeReportKey = reportKey;
		// For fixed reports with a non-empty fixed key, chunk headers carry reportKey^fixedKey
		// instead of the bare key.
		if(document.isFixedReport() && !"".equals(document.getFixedReportKey())) {
			// 고정보고서일 경우 고정보고서키 추가
			barcodeReportKey += "^" + document.getFixedReportKey();
		}
		
		// Smallest chunk length grows with the square of the height: a height of 100 gives 1 × 1 ×
		// 20 = 20 characters, a height of 200 gives 80.
		int minDivLength = (int) ( (barcodeHeight/100.0) * (barcodeHeight/100.0) *20);  // 다이나믹 바코드 가변...

		int barcodMaxLength = verifyBarcode.getRect().getWidth() ;
		// Each QR slot takes the height plus 50 of width: width 600 and height 100 fit 600 / 150 =
		// 4 codes. At least one code is produced.
		int barcodCnt = barcodMaxLength / (barcodeHeight+50);
		
		if(barcodCnt * (barcodeHeight+50) > barcodMaxLength ) {
			// 짤림이 발생할 경우 1개 줄임.
			barcodCnt --;
		}
		if(barcodCnt < 1) {
			barcodCnt = 1;
		}
		
		// Chunk length is payload length over code count plus one, raised to minDivLength: 1000
		// characters over 4 codes gives 251.
		int borcodSize = (compressBarcodeValue.length() / barcodCnt);
		borcodSize += 1 ;

		if(borcodSize < minDivLength) {
			borcodSize = minDivLength;
		}
		String[] barcodeValueList = divideBarcodeString(borcodSize , compressBarcodeValue, barcodeReportKey, pageNum, barcodeConfig.getInstallUrl());
		
		// Built as "[" + matrix + "," + matrix ... + "]", one nested 0/1 array per chunk in chunk
		// order.
		StringBuffer barcodeArr = new StringBuffer();
		barcodeArr.append("[");
		
		for(int i=0, len=barcodeValueList.length; i < len; i ++){
			try{
				// Re-reading the UTF-8 bytes as ISO-8859-1 keeps each byte as one char, so a
				// Latin-1 byte encoding reproduces the original UTF-8 bytes. Level L gives the
				// lowest error correction and the most capacity per code.
				String value = new String(barcodeValueList[i].getBytes("UTF-8"), "ISO-8859-1");
				QRCode qrcode = new QRCode();
				ErrorCorrectionLevel ecl = ErrorCorrectionLevel.L;
				qrcode = Encoder.encode( value, ecl);//공통 Encode
				
				ByteMatrix codeByteMatrix = qrcode.getMatrix();
				if(i!=0) barcodeArr.append(",");
				barcodeArr.append(changeBarcodeByteMatrix(codeByteMatrix));
				
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		barcodeArr.append("]");
		
		verifyBarcode.setText(barcodeArr.toString());
		
		
		String folder = "";
		
		// Per-report barcode folder under the configured barcode path; its existence decides
		// whether the setup below runs for this report.
		folder = barcodeConfig.getPath() + File.separator + reportKey;

		File barcodeTemp = new File(folder);
		if (!barcodeTemp.exists()) {
			
			String targetFolder = "";
			// In temp-storage mode the report folder is chosen by the last four characters of
			// reportKey, so the key needs at least four characters or substring throws.
			if(config.getEngineBaseProperties().isTempStorage()){
				// 임시 저장모드일때 만들어지는 Path
				String fileKey = reportKey.substring(reportKey.length() - 4);
				targetFolder = config.getEngineBaseProperties().getReportFolderPath(fileKey)+ File.separator + reportKey;
			}else {
				// 임시 저장모드가 아닐때 만들어지는 Path
				targetFolder = config.getEngineBaseProperties().getReportFolderPath()+ File.separator + reportKey;
			}
			
			File objTargetFolder = new File(targetFolder);
			// 인터날 바코드 폴더 생성...

			barcodeTemp.mkdir();
			
			// A fixed report shares one folder named by its fixed key: first use copies the report
			// folder into it and runs the barcode event; later uses only refresh its modification
			// time.
			if(document.isFixedReport() && !"".equals(document.getFixedReportKey())) {
				// 고정보고서일 경우
				String fixedFolder = barcodeConfig.getPath() + File.separator + document.getFixedReportKey();
				File fixedTemp = new File(fixedFolder);
				// 고정보고서 폴더가 없으면 오픈된 폴더를 복사 / 있으면 수정 시간만 갱신.
				if(!fixedTemp.exists()) {
					fixedTemp.mkdir();
					
					FolderCopy(objTargetFolder, fixedTemp);
					
					BarcodeEvent event = new BarcodeEvent(barcodeConfig, fixedTemp.getAbsolutePath(), config.getLogManager().getLog(reportKey));
					event.run();	
				}else{
					Long currentTime = System.currentTimeMillis();
					fixedTemp.setLastModified(currentTime);
				}
			}else {
				// 연동보고서일 경우
				FolderCopy(objTargetFolder, barcodeTemp);
				
				// run() is called directly, so the event completes on this thread before the hash
				// file is written.
				BarcodeEvent event = new BarcodeEvent(barcodeConfig, barcodeTemp.getAbsolutePath(), config.getLogManager().getLog(reportKey));
				event.run();			
			}
		}
		// Hash file path is <barcode path>/<reportKey>/barcode<pageNum>, e.g. barcode3 for
		// pageIndex 2.
		folder += File.separator + "barcode" + pageNum;
		
		
		File barcodeHash = new File(folder);
		
		// Written only when absent, so an existing hash for this page is kept. Content is the
		// lowercase hex SHA-256 of the uncompressed payload, UTF-8 encoded.
		if (!barcodeHash.exists()) {
			RandomAccessFile writer = null;
			FileChannel writerChannel = null;
			boolean writeFailed = false;
			try {
				
				writer = new RandomAccessFile( barcodeHash, "rw" );
				writerChannel = writer.getChannel();
				
				
				writerChannel.write(ByteBuffer.wrap(createSHA256Hash(barcodeValue).getBytes("UTF-8")));
			} catch (Exception e) {
				e.printStackTrace();
				writeFailed = true;
			} finally {
				try{
					writerChannel.close();
					writer.close();
				}catch (Exception e) {
				}
			}
			// A failed write removes the partial file so a later call writes it again rather than
			// keeping a bad hash.
			if (writeFailed) {
				barcodeHash.delete();
			}

		}
	}
	
	
	/**
	 * A null result from the maker leaves a single space as the SVG string instead of encoded
	 * data.
	 */
	private void update(DocumentMarkAnyVoiceEye control) {
		byte[] data = MarkAnyVoiceMaker.createVoiceImageByteArr(control); // 바코드 이미지 재작성
		if (data != null) {
			control.setSvgString(Base64.encodeBase64String(data));
		} else {
			control.setSvgString(" ");
		}
	}

	private void update(DocumentVoiceEye control) {
		// Passes 1 and the document's checked total page count to the maker; null data is stored
		// as a single space.
		byte[] data = VoiceEyeMaker.createVoiceEyeByteArray(control, 1, document.getCheckedTotalPageCount());
		if (data != null) {
			control.setSvgString(Base64.encodeBase64String(data));
		} else {
			control.setSvgString(" ");
		}
	}

	/**
	 * Replaces the barcode text with its module matrix as nested 0/1 arrays and clears the image
	 * file path. Symbologies other than QR, Data Matrix and PDF417 only get the path cleared; an
	 * exception is printed and leaves the text as it stood.
	 */
	private void update(DocumentBarcode barcode) {
		try {
			barcode.setImageFilePath("");
			// QR코드
			if (barcode.getBarcodeSymbology() == BarcodeSymbology.QRCode) {
				Map<EncodeHintType, Object> hintMap = new EnumMap<EncodeHintType, Object>(
						EncodeHintType.class);

				// The barcode's own encoding goes to the encoder as the character set hint.
				hintMap.put(EncodeHintType.CHARACTER_SET,
						barcode.getEncoding());
	            	QRCode qrcode = new QRCode();
            		ErrorCorrectionLevel ecl = ErrorCorrectionLevel.L;
					// Level codes 0 to 3 map to L, M, Q and H; any other value keeps L.
					switch(barcode.getQRCodeErrorCorrectionLevel()){
					case 0:ecl = ErrorCorrectionLevel.L;break;// L 
					case 1:ecl = ErrorCorrectionLevel.M;break;// M
					case 2:ecl = ErrorCorrectionLevel.Q;break;// Q
					case 3:ecl = ErrorCorrectionLevel.H;break;// H
					}
				qrcode = Encoder.encode( barcode.getText(), ecl, hintMap);// 공통 Encode
				
				ByteMatrix codeByteMatrix = qrcode.getMatrix();	
	            
				barcode.setText(changeBarcodeByteMatrix(codeByteMatrix));	            
                
				// Data Matrix
			} else if (barcode.getBarcodeSymbology() == BarcodeSymbology.DataMatrix) {
				// Same byte-preserving conversion as the verify path; empty text skips encoding
				// and leaves the text unchanged.
				String value = new String(barcode.getText().getBytes("UTF-8"), "ISO-8859-1");
				
				if(!"".equals(value)){
					DataMatrixWriter dmw = new DataMatrixWriter();

					int matrixWidth = barcode.getRect().getWidth();
					int matrixHeight = barcode.getRect().getHeight();
					Map<EncodeHintType, Object> hints = new HashMap<EncodeHintType, Object>();
					// Forces a square Data Matrix symbol; the control rectangle size is passed as
					// the requested output width and height.
					hints.put(EncodeHintType.DATA_MATRIX_SHAPE, SymbolShapeHint.FORCE_SQUARE);

					BitMatrix bm = dmw.encode(value,
							BarcodeFormat.DATA_MATRIX, matrixWidth,
							matrixHeight, hints);
					barcode.setText(changeBarcodeBitMatrix(bm));
				}
			} else if (barcode.getBarcodeSymbology() == BarcodeSymbology.PDF417) {
				String value = new String(barcode.getText().getBytes("UTF-8"), "ISO-8859-1");
				if(!"".equals(value)){
					PDF417Writer pdf417Writer = new PDF417Writer();

					int matrixWidth = barcode.getRect().getWidth();
					int matrixHeight = barcode.getRect().getHeight();

					// PDF417 gets no hints; the control rectangle sets the requested size, and
					// empty text is skipped as for Data Matrix.
					BitMatrix bm = pdf417Writer.encode(value, BarcodeFormat.PDF_417, matrixWidth,matrixHeight);
					barcode.setText(changeBarcodeBitMatrix(bm));
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void update(DocumentChartControl chart) {
		chart.setDataType("doc");
		
		// Data type "svg" routes to updateChartSVG and "png" to updateChartImagePNG; any other
		// value leaves the chart data as it is.
		if (chart.getDataType().equals("svg")) {
			updateChartSVG(chart);
		} else if (chart.getDataType().equals("png")) {
			updateChartImagePNG(chart);
		}
	}

	private void updateChartSVG(DocumentChartControl chart) {
		// The SVG DOM is serialized to text, UTF-8 encoded and Base64 encoded before it is stored
		// on the chart.
		SVGGraphics2D svg = ChartImageMaker.createSVG(chart, document.getStyleManager(), config); // 차트 이미지 재작성
		
		try {
			chart.setSvgData(Base64.encodeBase64String(ExportUtils.nodeToString(svg).getBytes("UTF-8")));
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
	}

	private void updateChartImagePNG(DocumentChartControl chart) {
		BufferedImage image = ChartImageMaker.createPNG(chart, document.getStyleManager(), config);
		
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			// The image is written as PNG into memory and stored Base64 encoded; on an IOException
			// nothing is stored.
			ImageIO.write(image, "png", out);
			chart.setImagePNGData(Base64.encodeBase64String(out.toByteArray()));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	


	/**
	 * Row-major serialization: each y gives one bracketed row of x values, 1 for a set module. A
	 * 2×2 matrix with only the diagonal set gives "[[1,0],[0,1]]".
	 */
	private String changeBarcodeBitMatrix(BitMatrix bm) {
	    int height = bm.getHeight();
	    int width = bm.getWidth();
	    StringBuffer result = new StringBuffer();
	    
	    result.append("[");
        for(int y = 0; y < height; y++) {
            result.append(y ==0?"[":",[");
            for(int x = 0; x < width; x++) {
                if(x != 0) result.append(",");
                result.append(bm.get(x, y) ? "1" : "0");
			}
            result.append("]");
		}
        result.append("]");
        
        return result.toString();
	}
	
	private String changeBarcodeByteMatrix(ByteMatrix bm) {
		int width = bm.getWidth();
		// QR matrices are square, so height is taken from the width; any non-zero cell counts as a
		// dark module.
		int height = width;

	    StringBuffer result = new StringBuffer();
	    
	    result.append("[");
        for(int y = 0; y < height; y++) {
            result.append(y ==0?"[":",[");
            for(int x = 0; x < width; x++) {
                if(x != 0) result.append(",");
                result.append(bm.get(x, y) != 0 ? "1" : "0");
			}
            result.append("]");
		}
        result.append("]");
        
        return result.toString();
	}
	
	
	

	/**
	 * Splits the payload into chunks, each prefixed with install URL, type, key, page and an "i/n"
	 * part header; the requested length is capped at 1200.
	 */
	private static String[] divideBarcodeString(int divideLength,
			String imageString, String reportKey, int pageNum, String installUrl) {

		if ((divideLength) > 1200) {
			divideLength = 1200;
		}
		
		int divideCount = (imageString.length() / divideLength);

		if ((imageString.length() % divideLength) > 0) {
			divideCount += 1;
		}
		// Recomputed so chunks are about even: 1000 characters with length 251 gives count 4
		// (three full slices plus a remainder of 247), then (1000 + 4) / 4 = 251, yielding slices
		// 0–251, 251–502, 502–753 and 753–1000.
		divideLength = ((imageString.length() + divideCount) / divideCount);
		String[] barCodeStringArray = new String[divideCount];
		String keyPage = "install^" + installUrl + "|type^1|key^" + reportKey + "|" + "page^" + pageNum + "|";
		for (int i = 0; i < divideCount; i++) {
			String divideString;
			// The last chunk runs to the end of the string, taking whatever remains after the
			// earlier slices.
			if (i == divideCount - 1) {
				divideString = keyPage + (i + 1) + "/"
						+ divideCount
						+ "|"
						+ imageString.substring(divideLength * i,
								divideLength * i + imageString.length()
										- divideLength * i);
			} else {
				divideString = keyPage + (i + 1) + "/" + divideCount + "|"
						+ imageString.substring(divideLength * i, divideLength
								* i + divideLength);
			}
			barCodeStringArray[i] = divideString;
		}

		return barCodeStringArray;
	}
	
	
	/**
	 * Returns the lowercase hex SHA-256 digest of the UTF-8 bytes of data, or null if SHA-256 is
	 * unavailable.
	 */
	public String createSHA256Hash(String data) {

		String hexHash = "";
		try {
			  MessageDigest digest = MessageDigest.getInstance("SHA-256");

			  try {
				  digest.update(data.getBytes("UTF-8"));
			  } catch (UnsupportedEncodingException e1) {
				  e1.printStackTrace();
			  }

			  byte[] byteData = digest.digest();

			  StringBuffer sb = new StringBuffer();
			  for ( int i = 0 ; i < byteData.length ; i ++ ) {
				  // Adding 0x100 forces three hex digits and substring(1) drops the leading 1,
				  // zero-padding each byte: 0x0a gives "10a" then "0a".
				  sb.append(Integer.toString((byteData[i] & 0xff) + 0x100, 16).substring(1));

			  }
			  hexHash = sb.toString();

			} catch (NoSuchAlgorithmException e) {
			  e.printStackTrace();
			  hexHash = null;
			}
	    return hexHash;
	}
	
	/**
	 * Recursively copies the contents of sourceF into targetF, creating subfolders and overwriting
	 * same-named files. sourceF must be an existing directory, since listFiles returns null
	 * otherwise and the loop throws.
	 */
	public static void FolderCopy(File sourceF, File targetF) {

		File[] target_file = sourceF.listFiles();

		for(File file : target_file){
			
			File temp = new File(targetF.getAbsolutePath() + File.separator + file.getName());

		    if (file.isDirectory()) {
		        temp.mkdir();
		        FolderCopy(file, temp);

		    }else {
		    	FileInputStream fis = null;
		    	FileOutputStream fos = null;
		    	
		    	try{
		        fis = new FileInputStream(file);
		        fos = new FileOutputStream(temp) ;
		        // Copies in 4096-byte blocks; a file that fails is printed and copying moves on to
		        // the next entry.
		        byte[] b = new byte[4096];
		        int cnt = 0;
		        while((cnt=fis.read(b)) != -1){
		            fos.write(b, 0, cnt);
		        }
		    	}catch(Exception e){
		    		e.printStackTrace();
		    	}finally{
		    		try {
		    			if (fis != null) fis.close();
		    			if (fos != null) fos.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
		    	}

		    }
		} 
	}
}
