/*
 * Base for the HWP export engines that holds the option set, the HWPFile being built and the
 * helpers that add common objects, paragraphs and pages to it. startDocument must run before any
 * page work, because it creates the file and the adders and hands them the style manager and the
 * current option object. A later setOption only replaces this engine's field. endDocument writes
 * the file to the supplied stream, or to the option's output file name when no stream was given.
 * firstPage stays true until the first endPage call.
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

public abstract class EngineCommon extends OnePassEngine {
	
	protected HWPOption option;
	protected HWPFile hwpFile;
	
	protected OutputStream os;
	
	protected boolean 				firstPage;
	protected ObjectIDZOrder 		objectIDZOrder;
	protected int					objectCountInPageParagraph;
	
	protected CommonObjectAdder 	commonObjectAdder;
	protected ParagraphAdder 		paragraphAdder;
	protected PageAdder				pageAdder;

	public EngineCommon(){
		super();
		this.setVisibleOptionType(VisibleOptionType.HWP);
		
		option 	= new HWPOption();
		os		= null;
	}
	
	/**
	 * Runs the no-argument constructor first, so the HWP visible-option type and the default
	 * option are set before the stream is stored.
	 */
	public EngineCommon(OutputStream os){
		this();
		this.os = os;
	}	
	
	@Override
	protected boolean shouldMergeTabels() {
		return option.isMergeTable();
	}
	
	public HWPOption getOption() {
		return option;
	}
	
	public void setOption(HWPOption option) {
		this.option = option;
	}

	@Override
	public void startDocument(Document document) {
		super.startDocument(document);
		
		createHWPFile();
		
		firstPage 					= true;
		objectIDZOrder				= new ObjectIDZOrder();
		commonObjectAdder 			= new CommonObjectAdder(hwpFile, option);
		paragraphAdder 				= new ParagraphAdder(this.getStyleManager(), commonObjectAdder, option);
		pageAdder 					= new PageAdder(hwpFile, option, this.getStyleManager(), commonObjectAdder);
	}
	
	private void createHWPFile() {
		// Without an engine config, the file is created with a null report folder path.
		if (this.config != null) {
			this.hwpFile = new HWPFile(this.config.getEngineBaseProperties().getReportFolderPath());		
		}	
		else {
			this.hwpFile = new HWPFile(null);
		}
		
	}	
	
	@Override
	public void endDocument(Document document) {
		super.endDocument(document);
		
		// When a stream was supplied but there is no config, nothing is written.
		if(this.os != null) {
			if (this.config != null) {
				this.hwpFile.write(this.os);
			}
		}
		else {
			// try-with-resources closes the file even if write fails. An IOException is only
			// printed and not rethrown, so the caller sees no failure.
			try (FileOutputStream fos = new FileOutputStream(option.getOutputFilename())) {
				this.hwpFile.write(fos);
			} 
			catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * After the first page ends, subclasses see firstPage as false in startPage.
	 */
	@Override
	protected void endPage() {
		firstPage = false;
	}
}
