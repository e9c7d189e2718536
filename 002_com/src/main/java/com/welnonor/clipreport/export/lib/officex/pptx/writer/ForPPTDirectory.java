/*
 * Writes every part under ppt/ into a zip that the caller has already opened. The static write
 * builds a one-use writer holding the directory model and the zip. It calls the part writers in a
 * fixed order: presentation relationships, presentation.xml, one theme, then the slide layouts,
 * slide masters and slides, and last the media files. Layouts, masters and slides are numbered
 * from 1 in list order. Each numbered part gets an XML entry followed by a matching .rels entry,
 * so part names follow list positions. The caller owns the zip, and the methods here only open and
 * close entries inside it.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer;

import com.welnonor.clipreport.export.lib.officex.common.object.mediafile.MediaFile;
import com.welnonor.clipreport.export.lib.officex.common.object.relationshlip.Relationships;
import com.welnonor.clipreport.export.lib.officex.common.writer.relationship.ForRelationships;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.pptx.object.PPTDirectory;
import com.welnonor.clipreport.export.lib.officex.pptx.object.presentation.Presentation;
import com.welnonor.clipreport.export.lib.officex.pptx.object.slide.Slide;
import com.welnonor.clipreport.export.lib.officex.pptx.object.slideLayout.SlideLayout;
import com.welnonor.clipreport.export.lib.officex.pptx.object.slideMaster.SlideMaster;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.presentation.ForPresentation;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.slide.ForSlide;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.slide.ForSlide_rels;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.slidelayout.ForSlideLayout;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.slidelayout.ForSlideLayout_rels;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.slidemaster.ForSlideMaster;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.slidemaster.ForSlideMaster_rels;

import java.io.IOException;

public class ForPPTDirectory {
	private PPTDirectory pptDir;
	private ZipFile zip;

	public static void write(PPTDirectory pptDir, ZipFile zip) throws IOException {
		ForPPTDirectory writer = new ForPPTDirectory(pptDir, zip);
		writer.rels();
		writer.presentation();
		writer.theme();
		writer.slideLayouts();
		writer.slideMasters();
		writer.slides();
		writer.mediaFiles();
	}
	
	private ForPPTDirectory(PPTDirectory pptDir, ZipFile zip) {
		this.pptDir = pptDir;
		this.zip = zip;
	}

	private void rels() throws IOException {
		Relationships rels = pptDir.getRels();

		zip.openEntry("ppt/_rels/presentation.xml.rels");
		ForRelationships.write(rels, zip);
		zip.closeEntry();

	}

	private void presentation() throws IOException {
		Presentation p = pptDir.getPresentation();

		zip.openEntry("ppt/presentation.xml");
		ForPresentation.write(p, zip);
		zip.closeEntry();

	}

	private void theme() throws IOException {
		// Exactly one theme is written, from content that does not depend on the model, however
		// many masters the list holds.
		zip.openEntry("ppt/theme/theme1.xml");
		ForTheme_xml.write(zip);
		zip.closeEntry();
	}

	private void slideLayouts() throws IOException {
		// The index is incremented before use, so numbering starts at 1. For example, the third
		// layout goes to slideLayouts/slideLayout3.xml, with its relationships at
		// slideLayouts/_rels/slideLayout3.xml.rels. Reordering the list renames the parts.
		int index = 0;
		for(SlideLayout sl : pptDir.getSlideLayoutList()) {
			index++;
			
			zip.openEntry("ppt/slideLayouts/slideLayout" + index + ".xml");
			ForSlideLayout.write(sl, zip);
			zip.closeEntry();

			zip.openEntry("ppt/slideLayouts/_rels/slideLayout" + index + ".xml.rels");
			ForSlideLayout_rels.write(sl, zip);
			zip.closeEntry();
		}
	}

	private void slideMasters() throws IOException {
		int index = 0;
		// Masters are numbered separately from layouts, also starting at 1, so the first master is
		// slideMaster1.xml even when layouts come before it.
		for(SlideMaster sm : pptDir.getSlideMasterList()) {
			index++;

			zip.openEntry("ppt/slideMasters/slideMaster" + index + ".xml");
			ForSlideMaster.write(sm, zip);
			zip.closeEntry();

			zip.openEntry("ppt/slideMasters/_rels/slideMaster" + index + ".xml.rels");
			ForSlideMaster_rels.write(sm, zip);
			zip.closeEntry();
		}

	}
	
	private void slides() throws IOException {
		int index = 0;
		// The same numbering applies to slides: the slide at list position 0 is written as
		// slide1.xml, with rels at slides/_rels/slide1.xml.rels.
		for(Slide s : pptDir.getSlideList()) {
			index++;
			
			zip.openEntry("ppt/slides/slide" + index + ".xml");
			ForSlide.write(s, zip);
			zip.closeEntry();

			zip.openEntry("ppt/slides/_rels/slide" + index + ".xml.rels");
			ForSlide_rels.write(s, zip);
			zip.closeEntry();
		}
	}
	
	private void mediaFiles() throws IOException {
		for(MediaFile mf : pptDir.getMediaFileList()) {
			// Media entries take each file's own name rather than a running number, so the names
			// set on the MediaFile objects decide the paths.
			zip.openEntry("ppt/media/" + mf.getName());
			// The content comes from the MediaFile's temporary file. Delete is called on that file
			// once its content has been moved into the open entry, before the entry is closed.
			mf.getTempFile().moveTo(zip);
			mf.getTempFile().delete();
			zip.closeEntry();
		}
	}
}
