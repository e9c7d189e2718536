package com.welnonor.clipreport.export.lib.officex.pptx.object;

import com.welnonor.clipreport.export.lib.officex.common.object.mediafile.MediaFileList;
import com.welnonor.clipreport.export.lib.officex.common.object.relationshlip.Relationships;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.HavingIdAndRIdElement;
import com.welnonor.clipreport.export.lib.officex.pptx.object.presentation.Presentation;
import com.welnonor.clipreport.export.lib.officex.pptx.object.slide.Slide;
import com.welnonor.clipreport.export.lib.officex.pptx.object.slide.SlideList;
import com.welnonor.clipreport.export.lib.officex.pptx.object.slideLayout.SlideLayoutList;
import com.welnonor.clipreport.export.lib.officex.pptx.object.slideMaster.SlideMasterList;

/**
 * The parts under ppt/: the presentation and its relationships, the masters, layouts, slides and
 * media. The presentation refers to the master as rId1 and to the theme as rId2; slide n gets
 * rId(n+2) and slide id 255+n.
 */
public class PPTDirectory {
	private static final String REL_BASE = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/";

	private Relationships rels = new Relationships();
	private Presentation presentation = new Presentation();
	private SlideMasterList slideMasterList = new SlideMasterList();
	private SlideLayoutList slideLayoutList = new SlideLayoutList();
	private SlideList slideList = new SlideList();
	private MediaFileList mediaFileList;

	public PPTDirectory(String tempDirectoryPath) {
		mediaFileList = new MediaFileList(tempDirectoryPath);
	}

	/**
	 * Fills the presentation, one master and its eleven layouts with their defaults.
	 */
	public void setDefault() {
		presentation.setDefault();
		slideMasterList.makeDefault();
		slideLayoutList.makeDefault();
		rels.add("rId1", REL_BASE + "slideMaster", "slideMasters/slideMaster1.xml");
		rels.add("rId2", REL_BASE + "theme", "theme/theme1.xml");
	}

	/**
	 * Adds a slide and registers it in the presentation's slide list and relationships.
	 */
	public Slide addNewSlide() {
		Slide slide = slideList.addNew();
		int number = slideList.getCount();
		String rId = "rId" + (number + 2);
		rels.add(rId, REL_BASE + "slide", "slides/slide" + number + ".xml");
		HavingIdAndRIdElement sldId = presentation.getSldIdLst().addNew();
		sldId.setId(Integer.toString(255 + number));
		sldId.setRid(rId);
		return slide;
	}

	public Relationships getRels() {
		return rels;
	}

	public Presentation getPresentation() {
		return presentation;
	}

	public SlideMasterList getSlideMasterList() {
		return slideMasterList;
	}

	public SlideLayoutList getSlideLayoutList() {
		return slideLayoutList;
	}

	public SlideList getSlideList() {
		return slideList;
	}

	public MediaFileList getMediaFileList() {
		return mediaFileList;
	}
}
