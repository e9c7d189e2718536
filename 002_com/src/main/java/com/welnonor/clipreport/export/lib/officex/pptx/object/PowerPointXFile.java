/*
 * Builds the package-level bookkeeping of a pptx, a content-types list and the package
 * relationships, next to a ppt directory model rooted at the given temp path. setDefault first
 * lets the directory fill in its own defaults, then registers the three root relationships,
 * default types for rels, xml, png and jpeg parts, fixed overrides, and one override per slide
 * master and slide layout, sized by the counts the directory holds at that moment. addNewSlide
 * hands slide creation to the directory and records a matching override. Writers read all three
 * objects back through the getters.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object;

import com.welnonor.clipreport.export.lib.officex.common.object.contenttypes.ContentTypes;
import com.welnonor.clipreport.export.lib.officex.common.object.relationshlip.Relationships;
import com.welnonor.clipreport.export.lib.officex.pptx.object.slide.Slide;

/**
 * A pptx package: its content types, the package relationships and the ppt/ directory. Call
 * setDefault once before adding slides.
 */
public class PowerPointXFile {
	/**
	 * Shared prefix of the PresentationML content types; a suffix such as "slide+xml" is appended
	 * to it.
	 */
	private static final String CT_BASE = "application/vnd.openxmlformats-officedocument.presentationml.";

	private ContentTypes contentTypes = new ContentTypes();
	private Relationships rels = new Relationships();
	private PPTDirectory pptDirectory;

	public PowerPointXFile(String tempDirectoryPath) {
		pptDirectory = new PPTDirectory(tempDirectoryPath);
	}

	public void setDefault() {
		// Must run before the loops below, which take the master and layout counts from the
		// directory after it has set its defaults.
		pptDirectory.setDefault();

		rels.add("rId1", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/officeDocument", "ppt/presentation.xml");
		rels.add("rId2", "http://schemas.openxmlformats.org/package/2006/relationships/metadata/core-properties", "docProps/core.xml");
		rels.add("rId3", "http://schemas.openxmlformats.org/officeDocument/2006/relationships/extended-properties", "docProps/app.xml");

		contentTypes.addDefault("application/vnd.openxmlformats-package.relationships+xml", "rels");
		contentTypes.addDefault("application/xml", "xml");
		contentTypes.addDefault("image/png", "png");
		contentTypes.addDefault("image/jpeg", "jpeg");
		contentTypes.addOverride(CT_BASE + "presentation.main+xml", "/ppt/presentation.xml");
		contentTypes.addOverride("application/vnd.openxmlformats-officedocument.theme+xml", "/ppt/theme/theme1.xml");
		contentTypes.addOverride("application/vnd.openxmlformats-package.core-properties+xml", "/docProps/core.xml");
		contentTypes.addOverride("application/vnd.openxmlformats-officedocument.extended-properties+xml", "/docProps/app.xml");
		// Numbers run from 1 to the count inclusive, so a count of 2 yields overrides for
		// slideMaster1.xml and slideMaster2.xml.
		for (int i = 1; i <= pptDirectory.getSlideMasterList().getCount(); i++) {
			contentTypes.addOverride(CT_BASE + "slideMaster+xml", "/ppt/slideMasters/slideMaster" + i + ".xml");
		}
		for (int i = 1; i <= pptDirectory.getSlideLayoutList().getCount(); i++) {
			contentTypes.addOverride(CT_BASE + "slideLayout+xml", "/ppt/slideLayouts/slideLayout" + i + ".xml");
		}
	}

	public Slide addNewSlide() {
		Slide slide = pptDirectory.addNewSlide();
		// The number comes from the slide count after the add, so the first slide becomes
		// /ppt/slides/slide1.xml and the third becomes slide3.xml.
		contentTypes.addOverride(CT_BASE + "slide+xml", "/ppt/slides/slide" + pptDirectory.getSlideList().getCount() + ".xml");
		return slide;
	}

	public ContentTypes getContentTypes() {
		return contentTypes;
	}

	public Relationships getRels() {
		return rels;
	}

	public PPTDirectory getPPTDirectory() {
		return pptDirectory;
	}
}
