/*
 * Describes a web link: a link type, a URL and a linked report title, each given either as text or
 * as a field reference, plus target and popup settings and a list of WebParameter entries. Field
 * references are not set when values are stored but resolved later by link. That method looks them
 * up through a RefObjectLinker using entries in the object's RefInfomationStorage, then links the
 * parameter list with the same linker.
 */
package com.welnonor.clipreport.base.functions;

import com.welnonor.clipreport.base.RefInfomationStorage;
import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.common.enums.LinkType;

public class WebLinkInfo extends RexObject {
	////////////// Fields //////////////
	
	protected LinkType linkType = LinkType.None;
	/**
	 * urlType, urlText and urlField form one group, and the three linkReportTitle fields form
	 * another. Both types start as Text, the texts start empty, and the fields stay null until
	 * link or a setter assigns them.
	 */
	protected ApplyValueType urlType = ApplyValueType.Text;
	protected String urlText = "";
	protected Field urlField = null;
	
	protected ApplyValueType linkReportTitleType = ApplyValueType.Text;
	protected String linkReportTitleText = "";
	protected Field linkReportTitleField = null;
	
	protected String urlTargetType = "blank";
	protected int popupHeight = 0;
	protected int popupWidth = 0;
	protected String frameName = ""; // 프레임 지정용
		
	protected RexObjectList<WebParameter> webParameterList;
	
	//////////////////////////////////////////////////////////////
	
	// 참조객체
	private RefInfomationStorage refStorage;
	
	public WebLinkInfo() {
		// The list comes from createObject by identifier and is cast unchecked to
		// RexObjectList<WebParameter>. It is created once here and has no setter, so
		// getWebParameterList always returns this same instance.
		webParameterList  = (RexObjectList<WebParameter>)createObject( ObjectID.OID_WebParameterList );
		refStorage = new RefInfomationStorage();
	}
	
	@Override
	public int getObjectID() {
		return ObjectID.OID_WebLinkInfo;
	}
	
	//////////////////////////////////////////////////////////////
	
	
	@Override
	public void link(RefObjectLinker refObjectList)     {
		// 참조할 객체가 있으면 reference 객체를 link 함
		urlField = (Field)refObjectList.getRefObject( refStorage.getRefInfomation(48110) );
		linkReportTitleField = (Field)refObjectList.getRefObject( refStorage.getRefInfomation(48170) );
		// 메모리 정리
		refStorage.clear();
		//////////////////////////////////////////////////////////////
    	// 컬렉션 link
    	webParameterList.link(refObjectList);
	}
	
	//////////////////////////////////////////////////////////////
    // getter & setter
    public LinkType getLinkType() {
		return linkType;
	}
	public void setLinkType(LinkType linkType) {
		this.linkType = linkType;
    }
    
	public ApplyValueType getUrlType() {
		return urlType;
	}
	public void setUrlType(ApplyValueType urlType) {
		 this.urlType = urlType;
	}

	public String getUrlText() {
		return urlText;
	}
	public void setUrlText(String urlText) {
		 this.urlText = urlText;
	}
	
	public Field getUrlField() {
		return urlField;
	}
	/**
	 * Any field set here is overwritten when link runs, because link assigns urlField from the
	 * lookup unconditionally.
	 */
	public void setUrlField(Field urlField) {
		 this.urlField = urlField;
	}

	public ApplyValueType getLinkReportTitleType() {
		return linkReportTitleType;
	}
	public void setLinkReportTitleType(ApplyValueType linkReportTitleType) {
		 this.linkReportTitleType = linkReportTitleType;
	}

	public String getLinkReportTitleText() {
		return linkReportTitleText;
	}
	public void setLinkReportTitleText(String linkReportTitleText) {
		 this.linkReportTitleText = linkReportTitleText;
	}
	
	public Field getLinkReportTitleField() {
		return linkReportTitleField;
	}
	public void setLinkReportTitleField(Field linkReportTitleField) {
		 this.linkReportTitleField = linkReportTitleField;
	}
	
	public String getURLTargetType() {
		return urlTargetType;
	}
	public void setURLTargetType(String urlTargetType) {
		 this.urlTargetType = urlTargetType;
	}
	
	public int getPopupHeight() {
		return popupHeight;
	}
	public void setPopupHeight(int popupHeight) {
		 this.popupHeight = popupHeight;
	}

	public int getPopupWidth() {
		return popupWidth;
	}
	public void setPopupWidth(int popupWidth) {
		 this.popupWidth = popupWidth;
	}
	
	public String getFrameName() {
		return frameName;
	}
	public void setFrameName(String frameName) {
		this.frameName = frameName;
	}
	
	public RexObjectList<WebParameter> getWebParameterList() {
		return webParameterList;
	}
	
	//////////////////////////////////////////////////////////////
	
	// 참조객체 정보 getter
	public RefInfomationStorage getRefStorage() { 
		// Returns the storage itself, so entries placed into it are what link reads, until link
		// clears it.
		return refStorage;
	}
	
	
}
