/*
 * Shared base for the Word (.docx) export engines. startDocument builds a WordXFile with default
 * font table, settings and styles, and subclasses fill it page by page. endDocument then writes it
 * to the stream given at construction, or to the option's output file name when there is no
 * stream. When the option carries a user password, the plain file is written to a temporary .docx
 * and handed to OfficeEncryption together with the stream and the output name. startDocument must
 * run before endDocument, because wordFile is created there.
 */
package com.welnonor.clipreport.export.engine.wordx;

import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.export.engine.OnePassEngine;
import com.welnonor.clipreport.export.engine.VisibleOptionType;
import com.welnonor.clipreport.export.engine.common.OfficeEncryption;
import com.welnonor.clipreport.export.lib.officex.docx.object.WordXFile;
import com.welnonor.clipreport.export.lib.officex.docx.writer.FileWriter;
import com.welnonor.clipreport.export.option.WordXOption;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;

public abstract class EngineCommon extends OnePassEngine {

	protected WordXOption option;
	protected OutputStream os;
	protected WordXFile wordFile;

	public EngineCommon() {
		setVisibleOptionType(VisibleOptionType.Word);
		option = new WordXOption();
		os = null;
	}

	public EngineCommon(OutputStream os) {
		this();
		this.os = os;
	}

	@Override
	public void startDocument(Document document) {
		super.startDocument(document);
		createWordXFile();
	}

	private void createWordXFile() {
		// Without an engine config, the WordXFile is given a null report folder path.
		if (this.config != null) {
			wordFile = new WordXFile(this.config.getEngineBaseProperties().getReportFolderPath());
		} else {
			wordFile = new WordXFile(null);
		}
		// 기본 값 설정
		wordFile.getWordDirectory().getFontTable().defaultSetting();
		wordFile.getWordDirectory().getSettings().defaultSetting();
		wordFile.getWordDirectory().getStyles().defaultSetting();
	}

	@Override
	public void endDocument(Document document) {
		String password = option.getUserPassword();

		FileWriter fw = new FileWriter(wordFile);
		if (StringLib.isEmpty(password)) {
			try {
				if (os != null) {
					// 바이트스트림을 생성자로 보냈을 경우
					fw.write(os);
				} else {
					// 스트림 없을 경우 : 출력 파일명으로 Write
					fw.write(option.getOutputFilename());
				}
			} catch (IOException e) {
				// I/O failures are wrapped in a RuntimeException, so callers see an unchecked
				// exception instead of an IOException.
				throw new RuntimeException(e);
			}

		} else {
			// With a password, the plain file is first written to a new temporary .docx under the
			// default path (the system's when config is not set) and then encrypted from there.
			String fileName;
			try {
				File dir = this.config != null ? new File(this.config.getDefaultPath()) : null;
				fileName = File.createTempFile("temp", ".docx", dir).getPath();
				fw.write(fileName);
			} catch (IOException e) {
				throw new RuntimeException(e);
			}
			OfficeEncryption.encryption(password, os, fileName, option.getOutputFilename());
			// The temporary unencrypted file is removed once the encryption call has returned.
			new File(fileName).delete();
		}
	}

	@Override
	protected boolean shouldMergeTabels() {
		// Table merging follows whichever WordXOption is set on this engine at the time of the
		// call.
		return option.isMergeTable();
	}

	public WordXOption getOption() {
		return option;
	}

	public void setOption(WordXOption option) {
		this.option = option;
	}

}
