/*
 * Bundles the link settings of an item: a link type defaulting to None, a drilling sub-section
 * name, and two owned sub-objects, a plain hyperlink and a report link. Both sub-objects are
 * created in the constructor and have no setters. link() forwards the linker to each of them, so
 * their field references are resolved together.
 */
package com.welnonor.clipreport.base.functions;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.common.enums.LinkType;

/**
 * 링크 정보 객체
 * 
 */
public class LinkInfo extends RexObject {

	@Override
	public int getObjectID() {
		return ObjectID.OID_LinkInfo;
	}

	protected LinkType linkType = LinkType.None;
	protected String drillingSubSectionName = "";
	protected Link hyperLink;
	protected LinkReport reportLink;
	
	public LinkInfo() {
		hyperLink = (Link) createObject(ObjectID.OID_Link);		
		reportLink = (LinkReport) createObject(ObjectID.OID_LinkReport);
	}
	
	/**
	 * Both children are linked whatever value linkType holds.
	 */
	@Override
	public void link(RefObjectLinker linker) {
		hyperLink.link(linker);
		reportLink.link(linker);
	}

	public LinkType getLinkType() {
		return linkType;
	}
	public void setLinkType(LinkType linkType) {
		this.linkType = linkType;
	}
	public String getDrillingSubSectionName() {
		return drillingSubSectionName;
	}
	public void setDrillingSubSectionName(String drillingSubSectionName) {
		this.drillingSubSectionName = drillingSubSectionName;
	}
	public Link getHyperLink() {
		return hyperLink;
	}
	public LinkReport getReportLink() {
		return reportLink;
	}
}
