package com.welnonor.clipreport.export.lib.officex.pptx.object.slide;

/**
 * One relationship of a slide. If rId is changed after the list has handed it out, callers still
 * hold the old id.
 */
public class UsedLinkInfo{
	
	/**
	 * 이미지 링크 또는 하이퍼 링크에 대한 정보 Enumeration
	 * image link : 0, hyper link : 1
	 */
	private LinkType type;
	
	/**
	 * 관계 파일 생성시 id 값
	 */
	private String rId;
	
	/**
	 * 이미지 링크 또는 하이퍼 링크의 실제 Link 정보
	 */
	private String path;
	
	public UsedLinkInfo(LinkType type, String rId, String path){
		this.type = type;
		this.rId = rId;
		this.path = path;
	}
	
	public LinkType getType() {
		return type;
	}
	public void setType(LinkType type) {
		this.type = type;
	}
	
	public String getrId() {
		return rId;
	}
	public void setrId(String rId) {
		this.rId = rId;
	}
	public String getPath() {
		return path;
	}
	public void setPath(String path) {
		this.path = path;
	}
	
	
	
	
	
}
