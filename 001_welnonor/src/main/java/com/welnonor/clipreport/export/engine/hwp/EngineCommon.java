/*
 * Provides the shared base for one-pass HWP export engines. It holds the options, the optional
 * output stream, the HWPFile being built and the adders that fill it. startDocument creates the
 * file and the adders, so they stay null until then. endDocument writes the finished file either
 * to the supplied stream or to the option's output file name. firstPage is true from startDocument
 * until the first endPage call.
 */
package com.welnonor.clipreport.export.engine.hwp;

import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.export.engine.OnePassEngine;
import com.welnonor.clipreport.export.engine.VisibleOptionType;
import com.welnonor.clipreport.export.engine.hwp.commonobject.CommonObjectAdder;
import com.welnonor.clipreport.export.engine.hwp.control.ObjectIDZOrder;
import com.welnonor.clipreport.export.engine.hwp.page.PageAdder;
import com.welnonor.clipreport.export.engine.hwp.text.ParagraphAdder;
import com.welnonor.clipreport.export.lib.hwp.HWPFile;
import com.welnonor.clipreport.export.option.HWPOption;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

public abstract class EngineCommon extends OnePassEngine {
	/**
	 * The adders capture this option in startDocument, so a replacement has to be set before then.
	 */
	protected HWPOption option;
	protected OutputStream os = null;
	protected HWPFile hwpFile;

	protected boolean firstPage;

	protected ObjectIDZOrder objectIDZOrder;

	protected int objectCountInPageParagraph;
	protected CommonObjectAdder commonObjectAdder;
	protected ParagraphAdder paragraphAdder;
	protected PageAdder pageAdder;

	/**
	 * Each engine starts as an HWP visible-option type with a default HWPOption.
	 */
	public EngineCommon()
	{
		super();
		setVisibleOptionType(VisibleOptionType.HWP);

		this.option = new HWPOption();
	}

	public EngineCommon(OutputStream os)
	{
		this();
		this.os = os;
	}

	@Override
	protected boolean shouldMergeTabels() {
		// Table merging is decided purely by the HWP option.
		return option.isMergeTable();
	}

	public HWPOption getOption() {
		return option;
	}

	/**
	 * HWPOption option를 설정함
	 * 
	 * @param option
	 *            HWPOption
	 */
	public void setOption(HWPOption option) {
		// Call this before startDocument; the adders built there keep whichever option is current
		// at that moment.
		this.option = option;
	}

	@Override
	public void startDocument(final Document document) {
		super.startDocument(document);

		createHWPFile();

		firstPage = true;

		objectIDZOrder = new ObjectIDZOrder();

		// The order matters: hwpFile must exist before the adders that take it, and
		// commonObjectAdder must exist before the paragraph and page adders that receive it.
		commonObjectAdder = new CommonObjectAdder(hwpFile, option);
		paragraphAdder = new ParagraphAdder(getStyleManager(), commonObjectAdder, option, config);
		pageAdder = new PageAdder(hwpFile, option, getStyleManager(), commonObjectAdder);
	}

	private void createHWPFile()
	{
		if(config != null)
		{
			hwpFile = new HWPFile(config.getEngineBaseProperties().getReportFolderPath());
		}
		else
		{
			// Without a config there is no report folder path, so the file is built with null.
			hwpFile = new HWPFile(null);
		}
	}

	@Override
	public void endDocument(final Document document)
	{
		// The superclass finishes its document handling before the file is written.
		super.endDocument(document);

		// With a stream supplied, the file is written to it.
		if(os != null)
		{
			hwpFile.write(os);
		}
		else
		{
			// Without a stream, the output goes to the option's file name. A missing path is
			// rethrown as an unchecked exception.
			try (FileOutputStream fos = new FileOutputStream(option.getOutputFilename())) {
				hwpFile.write(fos);
			} catch (IOException e) {
				throw new UncheckedIOException(e);
			}
		}
	}

	@Override
	protected void endPage() {
		// After any page ends, later pages are no longer treated as the first.
		firstPage = false;
	}
}
