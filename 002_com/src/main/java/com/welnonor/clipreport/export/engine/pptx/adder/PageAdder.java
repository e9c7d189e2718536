/*
 * Creates one slide per document page and keeps the latest one as the active slide. The
 * presentation's slide size is taken only from the first page's style, so later pages with a
 * different page style still share that first size.
 */
package com.welnonor.clipreport.export.engine.pptx.adder;

import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.export.engine.pptx.ValueConverter;
import com.welnonor.clipreport.export.lib.officex.pptx.object.PowerPointXFile;
import com.welnonor.clipreport.export.lib.officex.pptx.object.presentation.Presentation;
import com.welnonor.clipreport.export.lib.officex.pptx.object.slide.Slide;

public class PageAdder {
	private StyleManager styleManager;
	private PowerPointXFile pptxFile;
	private boolean firstPage;
	private Slide activeSlide;
	
	public PageAdder(StyleManager styleManager, PowerPointXFile pptxFile) {
		this.styleManager = styleManager;
		this.pptxFile = pptxFile;
		
		// Cleared after the first call to addNewSlideForPage, which is the only time setPageSize
		// runs.
		firstPage = true;
	}
	
	public Slide addNewSlideForPage(DocumentPage page) {
		if(firstPage) {
			setPageSize(page);
			firstPage = false;
		}
		
		activeSlide = pptxFile.addNewSlide();
		activeSlide.setDefault();
		
		return activeSlide;
	}
	
	public Slide getActiveSlide() {
		return activeSlide;
	}
	
	private void setPageSize(DocumentPage page) {
		Presentation pst = pptxFile.getPPTDirectory().getPresentation();
		Size pageSize = getPageSizeAdjustOrientation(page);
		pst.getSldSz().setCx(ValueConverter.changeCoordinate(pageSize.getCX()));
		pst.getSldSz().setCy(ValueConverter.changeCoordinate(pageSize.getCY()));
	}
	
	private Size getPageSizeAdjustOrientation(DocumentPage page) {
		StylePage sp = styleManager.forPage().getStyle(page.getPageStyleKey());
		// Returns the page style's default size unchanged; no orientation change is made here.
		return sp.getDefaultSize();
	}		
}
