/*
 * Collects relationships and hands out ids rId1, rId2, and so on from one counter shared by image,
 * hyperlink and generic adds. Iteration yields them in insertion order.
 */
package com.welnonor.clipreport.export.lib.officex.common.object.relationshlip;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.StringUtil;

import java.util.ArrayList;
import java.util.Iterator;

public class Relationships implements Iterable<Relationship>{

	private ArrayList<Relationship> relationshipList = new ArrayList<Relationship>();
	/**
	 * Holds the last number handed out. nextImageId increments before use, so the first id is
	 * rId1.
	 */
	private int id = 0;
	public Relationships()
	{

	}

	/**
	 * 이미지 관계를 추가하고 정해진 id를 반환한다.
	 * @param imageFileName
	 */
	public String addRelForImage(String imageFileName) {
		String id = nextImageId();
		String type = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/image";
		add(id,type,imageFileName);	
		return id;
	}


	public String findHyperlink(String target)
	{
		for(Relationship info : relationshipList)
		{
			// Compares case-insensitively against the escaped, scheme-prefixed target, across
			// every stored relationship of any type. The first match wins.
			if(info.getTarget().equalsIgnoreCase(StringUtil.toHyperlink(target)))
			{
				return info.getId();
			}
		}

		// On a miss, adds an External hyperlink, so later calls with the same target reuse that
		// id.
		return addRelForHyperlink(target);
	}

	
	/**
	 * 하이퍼링크 관계를 추가하고 정해진 id를 반환한다.
	 * @param target
	 */
	public String addRelForHyperlink(String target) {
		String id = nextImageId();
		String type = "http://schemas.openxmlformats.org/officeDocument/2006/relationships/hyperlink";
		relationshipList.add(new Relationship(id,type, StringUtil.toHyperlink(target),"External"));
		return id;
	}
	private String nextImageId()
	{
		id++;
		return "rId"+id;
	}
	/**
	 * 관계를 추가하고 정해진 id를 반환한다. 
	 * @param type
	 * @param target
	 */
	public String add(String type, String target)
	{
		String id = nextImageId();
		add(id,type,target);
		return id;
	}

	/**
	 * An explicit id is stored as given and does not advance the counter.
	 */
	public void add(String id, String type, String target) {		
		relationshipList.add(new Relationship(id, type, target));
	}

	@Override
	public Iterator<Relationship> iterator() {
		return this.relationshipList.iterator();
	}

	public void add(String id, String type, String target, String targetMode) {
		relationshipList.add(new Relationship(id, type, target, targetMode));
	}


}
