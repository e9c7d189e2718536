/*
 * Builds a section element that carries namespace declarations and one child per paragraph object
 * collected through addPtype. Paragraphs are written in the order they were added, each creating
 * its own element from the shared ElementBuilder.
 */
package com.welnonor.clipreport.export.hwpx.contents;

import com.welnonor.clipreport.export.hwpx.contents.body.PType;
import com.welnonor.clipreport.export.hwpx.utils.ElementBuilder;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Element;

public class Section {

	private List<PType> pTypes;


	/**
	 * Built once in the constructor while pTypes is still empty, so it holds only the namespace
	 * declarations. Paragraphs added later appear only in elements returned by a later create
	 * call.
	 */
	private Element node;
	
	public Section(ElementBuilder eb) {
		this.pTypes = new ArrayList<PType>();
		node = create(eb);
	}
	
	public Element create(ElementBuilder eb) {
		Element schema = eb.createElement("hs:sec",
		        "xmlns:ha" , "http://www.hancom.co.kr/hwpml/2011/app",
		        "xmlns:hp", "http://www.hancom.co.kr/hwpml/2011/paragraph",
		        "xmlns:hp10" , "http://www.hancom.co.kr/hwpml/2016/paragraph",
		        "xmlns:hs" , "http://www.hancom.co.kr/hwpml/2011/section",
		        "xmlns:hc" , "http://www.hancom.co.kr/hwpml/2011/core",
		        "xmlns:hh" , "http://www.hancom.co.kr/hwpml/2011/head",
		        "xmlns:hhs" , "http://www.hancom.co.kr/hwpml/2011/history",
		        "xmlns:hm" , "http://www.hancom.co.kr/hwpml/2011/master-page",
		        "xmlns:hpf" , "http://www.hancom.co.kr/schema/2011/hpf",
		        "xmlns:dc" , "http://purl.org/dc/elements/1.1/",
		        "xmlns:opf" , "http://www.idpf.org/2007/opf/",
		        "xmlns:ooxmlchart" , "http://www.hancom.co.kr/hwpml/2016/ooxmlchart",
		        "xmlns:hwpunitchar" , "http://www.hancom.co.kr/hwpml/2016/HwpUnitChar",
		        "xmlns:epub" , "http://www.idpf.org/2007/ops",
		        "xmlns:config" , "urn:oasis:names:tc:opendocument:xmlns:config:1.0"
		        );
		
		// Reads pTypes at call time, so each call includes every paragraph added so far.
		for(PType p : pTypes) {
			schema.appendChild(p.create(eb));
		}

		return schema;
		
	}
	
	public void addPtype(PType p) {
		pTypes.add(p);
	}
	
}
