/*
 * Ordered list of sheet models that passes the shared media list and temp path to every SheetInfo
 * it creates, so callers supply only the id. Iteration follows insertion order, which ExcelXFile
 * relies on for content-type overrides.
 */
package com.welnonor.clipreport.export.lib.officex.xlsx.object.common;

import com.welnonor.clipreport.export.lib.officex.common.object.mediafile.MediaFileList;

import java.util.ArrayList;
import java.util.Iterator;

public class SheetInfoList implements Iterable<SheetInfo> {
	private ArrayList<SheetInfo> sheetInfoList;
	private MediaFileList mediaFileList;
	private String tempDirectoryPath;

	public SheetInfoList(MediaFileList mediaFileList, String tempDirectoryPath) {
		sheetInfoList = new ArrayList<SheetInfo>();
		this.mediaFileList = mediaFileList;
		this.tempDirectoryPath = tempDirectoryPath;
	}

	public int count() {
		return sheetInfoList.size();
	}

	public Iterator<SheetInfo> iterator() {
		return sheetInfoList.iterator();
	}

	/**
	 * Looks up by list position, not by sheet id; through ExcelXFile.addSheet, position 0 holds id
	 * 1.
	 */
	public SheetInfo get(int index) {
		return sheetInfoList.get(index);
	}

	public SheetInfo addNew(int sheetId) {
		SheetInfo si = new SheetInfo(sheetId, mediaFileList, tempDirectoryPath);
		sheetInfoList.add(si);
		return si;
	}

	public void postSetting() {
		for (SheetInfo si : sheetInfoList) {
			si.postSetting();
		}
	}

}
