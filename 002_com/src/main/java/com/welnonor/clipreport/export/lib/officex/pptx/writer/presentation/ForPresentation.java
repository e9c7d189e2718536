/*
 * Serializes a Presentation model into presentation.xml through an XMLStringBuffer, then writes
 * the finished text to the zip once. The root tag gets fixed namespace declarations and its
 * attributes from the model's getters. Each list is written only when it exists and has children,
 * and each single optional element only when it is non-null. A few children are passed to helper
 * writers without a check, leaving any decision about absent values to those helpers. The block
 * order is fixed by the schema, so a new element must go in at its schema position.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.writer.presentation;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLStringBuffer;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.HavingIdAndRIdElement;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.HavingRIdElement;
import com.welnonor.clipreport.export.lib.officex.pptx.object.presentation.CustomShow;
import com.welnonor.clipreport.export.lib.officex.pptx.object.presentation.EmbeddedFont;
import com.welnonor.clipreport.export.lib.officex.pptx.object.presentation.Kinsoku;
import com.welnonor.clipreport.export.lib.officex.pptx.object.presentation.PhotoAlbum;
import com.welnonor.clipreport.export.lib.officex.pptx.object.presentation.Presentation;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.ForHavingIdAndRIdElement;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.ForHavingRIdElement;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.ForCustomerDataList;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.groupshape.ForPositiveSize2D;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.commonslidedata.shape.textbody.ForTextListStyle;
import com.welnonor.clipreport.export.lib.officex.pptx.writer.commontype.text.paragraph.ForTextFont;

/**
 * Writes ppt/presentation.xml. Children go out in the order the PresentationML schema requires;
 * parts that were never created are left out.
 */
public class ForPresentation {
	public static void write(Presentation p, ZipFile zip) {
		XMLStringBuffer xsb = new XMLStringBuffer();
		xsb.startXML();

		// endTag(true) leaves an element open for children, which a later endElement closes, while
		// endTag(false) closes it at once; this root stays open until the end.
		xsb.startTag("p:presentation")
			.property("xmlns:a", "http://schemas.openxmlformats.org/drawingml/2006/main")
			.property("xmlns:r", "http://schemas.openxmlformats.org/officeDocument/2006/relationships")
			.property("xmlns:p", "http://schemas.openxmlformats.org/presentationml/2006/main")
			.property("serverZoom", p.getServerZoom())
			.property("firstSlideNum", p.getFirstSlideNum())
			.property("showSpecialPlsOnTitleSld", p.getShowSpecialPlsOnTitleSld())
			.property("rtl", p.getRtl())
			.property("removePersonalInfoOnSave", p.getRemovePersonalInfoOnSave())
			.property("compatMode", p.getCompatMode())
			.property("strictFirstAndLastChars", p.getStrictFirstAndLastChars())
			.property("embedTrueTypeFonts", p.getEmbedTrueTypeFonts())
			.property("saveSubsetFonts", p.getSaveSubsetFonts())
			.property("autoCompressPictures", p.getAutoCompressPictures())
			.property("bookmarkIdSeed", p.getBookmarkIdSeed())
			.endTag(true);

		// Both the null check and hasChild are needed: a list object with no entries writes no
		// wrapper element at all.
		if (p.getSldMasterIdLst() != null && p.getSldMasterIdLst().hasChild()) {
			xsb.startTag("p:sldMasterIdLst").endTag(true);
			for (HavingIdAndRIdElement e : p.getSldMasterIdLst()) {
				ForHavingIdAndRIdElement.write("p:sldMasterId", e, xsb);
			}
			xsb.endElement("p:sldMasterIdLst");
		}
		if (p.getNotesMasterIdLst() != null && p.getNotesMasterIdLst().hasChild()) {
			xsb.startTag("p:notesMasterIdLst").endTag(true);
			for (HavingRIdElement e : p.getNotesMasterIdLst()) {
				ForHavingRIdElement.write("p:notesMasterId", e, xsb);
			}
			xsb.endElement("p:notesMasterIdLst");
		}
		if (p.getHandoutMasterIdLst() != null && p.getHandoutMasterIdLst().hasChild()) {
			xsb.startTag("p:handoutMasterIdLst").endTag(true);
			for (HavingRIdElement e : p.getHandoutMasterIdLst()) {
				ForHavingRIdElement.write("p:handoutMasterId", e, xsb);
			}
			xsb.endElement("p:handoutMasterIdLst");
		}
		if (p.getSldIdLst() != null && p.getSldIdLst().hasChild()) {
			xsb.startTag("p:sldIdLst").endTag(true);
			for (HavingIdAndRIdElement e : p.getSldIdLst()) {
				ForHavingIdAndRIdElement.write("p:sldId", e, xsb);
			}
			xsb.endElement("p:sldIdLst");
		}
		// Slide size is written inline. Notes size and smart tags, just below, go to helpers with
		// no null check here.
		if (p.getSldSz() != null) {
			xsb.startTag("p:sldSz")
				.property("cx", p.getSldSz().getCx())
				.property("cy", p.getSldSz().getCy())
				.endTag(false);
		}
		ForPositiveSize2D.write("p:notesSz", p.getNotesSz(), xsb);
		ForHavingRIdElement.write("p:smartTags", p.getSmartTags(), xsb);
		if (p.getEmbeddedFontLst() != null && p.getEmbeddedFontLst().hasChild()) {
			xsb.startTag("p:embeddedFontLst").endTag(true);
			for (EmbeddedFont ef : p.getEmbeddedFontLst()) {
				// Each embedded font opens its own element, writes its font description, then the
				// four style references in the fixed order regular, bold, italic, boldItalic, and
				// closes the element.
				xsb.startTag("p:embeddedFont").endTag(true);
				ForTextFont.write("p:font", ef.getFont(), xsb);
				ForHavingRIdElement.write("p:regular", ef.getRegular(), xsb);
				ForHavingRIdElement.write("p:bold", ef.getBold(), xsb);
				ForHavingRIdElement.write("p:italic", ef.getItalic(), xsb);
				ForHavingRIdElement.write("p:boldItalic", ef.getBoldItalic(), xsb);
				xsb.endElement("p:embeddedFont");
			}
			xsb.endElement("p:embeddedFontLst");
		}
		if (p.getCustShowLst() != null && p.getCustShowLst().hasChild()) {
			xsb.startTag("p:custShowLst").endTag(true);
			for (CustomShow cs : p.getCustShowLst()) {
				// Each custom show writes its name and id, followed by a p:sldLst element.
				xsb.startTag("p:custShow").property("name", cs.getName()).property("id", cs.getId()).endTag(true);
				xsb.singleElement("p:sldLst");
				xsb.endElement("p:custShow");
			}
			xsb.endElement("p:custShowLst");
		}
		// Photo album and kinsoku are read once into locals, then written as self-closing elements
		// with attributes only.
		PhotoAlbum album = p.getPhotoAlbum();
		if (album != null) {
			xsb.startTag("p:photoAlbum")
				.property("bw", album.getBw())
				.property("showCaptions", album.getShowCaptions())
				.property("layout", album.getLayout())
				.property("frame", album.getFrame())
				.endTag(false);
		}
		ForCustomerDataList.write("p:custDataLst", p.getCustDataLst(), xsb);
		Kinsoku kinsoku = p.getKinsoku();
		if (kinsoku != null) {
			xsb.startTag("p:kinsoku")
				.property("lang", kinsoku.getLang())
				.property("invalStChars", kinsoku.getInvalStChars())
				.property("invalEndChars", kinsoku.getInvalEndChars())
				.endTag(false);
		}
		if (p.getDefaultTextStyle() != null) {
			ForTextListStyle.write("p:defaultTextStyle", p.getDefaultTextStyle(), xsb);
		}
		// Only whether a verifier is present is checked; the element goes out with no attributes.
		if (p.getModifyVerifier() != null) {
			xsb.singleElement("p:modifyVerifier");
		}

		// Closing the root last completes the document before the whole buffer is handed to the
		// zip.
		xsb.endElement("p:presentation");
		zip.write(xsb.toString());
	}
}
