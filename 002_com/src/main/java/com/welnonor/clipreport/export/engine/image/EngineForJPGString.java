/*
 * Writes a single page as a JPEG string to a caller-supplied stream. export runs startDocument,
 * exportPage and endDocument for that one page, then deleteMe. Each endPage draws the optional
 * memo and doodle layers before saving.
 */
package com.welnonor.clipreport.export.engine.image;

import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;

import java.io.OutputStream;

/**
 * JPEG 문자열 Export Engine
 */
public class EngineForJPGString extends EngineForJPG {
	private OutputStream outputPng;

	public EngineForJPGString(int dpi, OutputStream outputStream) {
		this.outputPng = outputStream;
		this.option.setDpiX(dpi);
		this.option.setDpiY(dpi);
	}

	public EngineForJPGString(OutputStream outputStream) {
		this.outputPng = outputStream;
	}

	@Override
	public void saveImage() {
		getImagePainter().saveJPGString(outputPng);
	}

	@Override
	protected void endPage() {
		if (option.isMemoExport()) {
			drawMemoExport();
		}

		// 입력하신 글씨 Export
		if (option.isDoodlePen()) {
			drawDoodlePen();
		}

		saveImage();
		// Freed only after saveImage has written it, so the stream gets the finished page.
		ip.deleteImage();
	}

	public void export(Document document, DocumentPage page, int pageIndex){
		// 1. startDocument
		// 2. exportPage
		// 3. endDocument
		startDocument(document);
		exportPage(page, pageIndex);
		endDocument(document);
		deleteMe();
	}
}
