/*
 * Builds the OPF package element that lists the document's parts. It declares the Hancom, Dublin
 * Core and OPF namespaces, then adds a manifest holding one header item, one section item per page
 * and one embedded JPG item per image. The counts are fixed in the constructor and the tree is
 * built there once, so getNode always returns the same element.
 */
package com.welnonor.clipreport.export.hwpx.contents;

import com.welnonor.clipreport.export.hwpx.utils.ElementBuilder;

import org.w3c.dom.Element;

public class Content {

	private final Element node;
	private final int pageCount;
	private final int imageCount;

	public Content(ElementBuilder eb, int pageCount, int imageCount) {
		this.pageCount = pageCount;
		this.imageCount = imageCount;

		// pageCount and imageCount must be assigned before this call, because createManifest reads
		// them.
		node = createContent(eb);
	}

	public Element getNode() {
		return node;
	}

	private Element createContent(ElementBuilder eb) {
		Element schema = eb
				.createElement("opf:package", "xmlns:ha", "http://www.hancom.co.kr/hwpml/2011/app", "xmlns:hp",
						"http://www.hancom.co.kr/hwpml/2011/paragraph", "xmlns:hp10",
						"http://www.hancom.co.kr/hwpml/2016/paragraph", "xmlns:hs",
						"http://www.hancom.co.kr/hwpml/2011/section", "xmlns:hc", "http://www.hancom.co.kr/hwpml/2011/core",
						"xmlns:hh", "http://www.hancom.co.kr/hwpml/2011/head", "xmlns:hhs",
						"http://www.hancom.co.kr/hwpml/2011/history", "xmlns:hm",
						"http://www.hancom.co.kr/hwpml/2011/master-page", "xmlns:hpf",
						"http://www.hancom.co.kr/schema/2011/hpf", "xmlns:dc", "http://purl.org/dc/elements/1.1/",
						"xmlns:opf", "http://www.idpf.org/2007/opf/", "xmlns:ooxmlchart",
						"http://www.hancom.co.kr/hwpml/2016/ooxmlchart", "xmlns:hwpunitchar",
						"http://www.hancom.co.kr/hwpml/2016/HwpUnitChar", "xmlns:epub", "http://www.idpf.org/2007/ops",
						"xmlns:config", "urn:oasis:names:tc:opendocument:xmlns:config:1.0", "version", "",
						"unique-identifier", "", "id", "");

		schema.appendChild(createManifest(eb));

		return schema;
	}

	private Element createManifest(ElementBuilder eb) {
		Element schema = eb.createElement("opf:manifest");

		// The header item always comes first, ahead of any sections or images, whatever the
		// counts.
		schema.appendChild(createItem(eb, "header", "Contents/header.xml", "application/xml"));

		// Sections are numbered from zero: a pageCount of 2 gives section0 and section1; a zero or
		// negative count adds no sections.
		for (int i = 0; i < pageCount; i++) {
			schema.appendChild(
					createItem(eb, "section" + Integer.toString(i), "Contents/section" + Integer.toString(i) + ".xml", "application/xml"));
		}

		// Images are numbered from one, unlike sections: an imageCount of 2 gives image1.JPG and
		// image2.JPG, each with isEmbeded set to 1.
		for (int i = 0; i < imageCount; i++) {
			schema.appendChild(createItem(eb, "image" + Integer.toString(i + 1), "BinData/image" + Integer.toString(i + 1) + ".JPG", "image/jpg", "1"));
		}

		return schema;
	}

	/**
	 * Within this class, this overload is used only for image items.
	 */
	private Element createItem(ElementBuilder eb, String id, String href, String mediaType, String isEmbeded) {
		return eb.createElement("opf:item", "id", id, "href", href, "media-type", mediaType, "isEmbeded", isEmbeded);
	}

	/**
	 * Header and section items use this overload and carry no isEmbeded attribute.
	 */
	private Element createItem(ElementBuilder eb, String id, String href, String mediaType) {
		return eb.createElement("opf:item", "id", id, "href", href, "media-type", mediaType);
	}

}
