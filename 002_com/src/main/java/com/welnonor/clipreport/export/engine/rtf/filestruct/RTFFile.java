package com.welnonor.clipreport.export.engine.rtf.filestruct;

import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.export.engine.rtf.EngineForRTF;
import com.welnonor.clipreport.export.option.RTFOption;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.Charset;

/**
 * An RTF file: header and body, written as one group. Text is escaped by the adders; anything
 * left outside ASCII is written in code page 949, as the header declares.
 */
public class RTFFile {

	private RTFHeader header;
	private RTFBody body;

	public RTFFile(RTFOption option, StyleManager styleManager, EngineForRTF engine) {
		header = new RTFHeader(styleManager);
		body = new RTFBody(option, styleManager, engine, header);
	}

	public RTFHeader getHeader() {
		return header;
	}

	public RTFBody getBody() {
		return body;
	}

	private byte[] toBytes() {
		StringBuffer sb = new StringBuffer();
		header.write(sb);
		body.write(sb);
		sb.append("}");
		return sb.toString().getBytes(Charset.forName("MS949"));
	}

	/** writes to the stream and flushes it; the caller closes it */
	public void write(OutputStream os) {
		try {
			os.write(toBytes());
			os.flush();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void write(String fileName) {
		try (OutputStream os = new FileOutputStream(fileName)) {
			os.write(toBytes());
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
