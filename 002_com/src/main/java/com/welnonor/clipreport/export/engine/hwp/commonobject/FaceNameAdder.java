/*
 * Returns the index of a font name in the document's face name lists, appending the name when it
 * is absent. The seven lists are grown together so that one index means the same font in each, and
 * lookups read only the Hangul and user lists, relying on that alignment.
 */
package com.welnonor.clipreport.export.engine.hwp.commonobject;

import com.welnonor.clipreport.export.lib.hwp.HWPFile;
import com.welnonor.clipreport.export.lib.hwp.objectlist.ObjectList;
import com.welnonor.clipreport.export.lib.hwp.records.RecordFaceName;

public class FaceNameAdder {
	private ObjectList hangulFaceNameList;
	private ObjectList latinFaceNameList;
	private ObjectList hanjaFaceNameList;
	private ObjectList japaneseFaceNameList;
	private ObjectList otherFaceNameList;
	private ObjectList symbolFaceNameList;
	private ObjectList userFaceNameList;
	
	public FaceNameAdder(HWPFile hwpFile) {
		hangulFaceNameList = hwpFile.getDocInfo().getDocumentObjects().getHangulFaceNameList();
		latinFaceNameList = hwpFile.getDocInfo().getDocumentObjects().getLatinFaceNameList();
		hanjaFaceNameList = hwpFile.getDocInfo().getDocumentObjects().getHanjaFaceNameList();
		japaneseFaceNameList = hwpFile.getDocInfo().getDocumentObjects().getJapaneseFaceNameList();
		otherFaceNameList = hwpFile.getDocInfo().getDocumentObjects().getOtherFaceNameList();
		symbolFaceNameList = hwpFile.getDocInfo().getDocumentObjects().getSymbolFaceNameList();
		userFaceNameList = hwpFile.getDocInfo().getDocumentObjects().getUserFaceNameList();
    }	

	/**
	 * Reuses an existing index or adds one. With 4 fonts already listed, a new name gets index 4,
	 * and a second call with that name returns 4 again.
	 */
	public int getID(String fontName) {
		int id = find(fontName);
		if (id == -1) {
			id = add(fontName);
		}
		return id;
	}
	
	/**
	 * The loop is bounded by the Hangul list's count and reads the user list at the same index. A
	 * null name never matches, so getID(null) appends a fresh set of entries on every call.
	 */
	private int find(String fontName) {
		int faceNameCount = hangulFaceNameList.getItemCount();
		RecordFaceName hfn, ufn;
		for (int i = 0; i < faceNameCount; i++) {
			hfn = (RecordFaceName) hangulFaceNameList.getItem(i);
			ufn = (RecordFaceName) userFaceNameList.getItem(i);

			if (fontName != null && fontName.equals(hfn.getFontName()) && fontName.equals(ufn.getFontName())) {
				return i;
			}
		}
		return -1;
	}
	
	/**
	 * Each list gets its own record instance carrying the same name. The index is read from the
	 * Hangul list after all seven appends.
	 */
	private int add(String fontName) {
		addFaceName(hangulFaceNameList, createDefaultFaceName(fontName));
		addFaceName(latinFaceNameList, createDefaultFaceName(fontName));
		addFaceName(hanjaFaceNameList, createDefaultFaceName(fontName));
		addFaceName(japaneseFaceNameList, createDefaultFaceName(fontName));
		addFaceName(otherFaceNameList, createDefaultFaceName(fontName));
		addFaceName(symbolFaceNameList, createDefaultFaceName(fontName));
		addFaceName(userFaceNameList, createDefaultFaceName(fontName));		
		return hangulFaceNameList.getItemCount()-1;
	}

	private void addFaceName(ObjectList faceNameList, RecordFaceName faceName) {
		faceNameList.addItem(faceName);
	}

	private RecordFaceName createDefaultFaceName(String fontName) {
		RecordFaceName faceName = new RecordFaceName();
		faceName.setIncludeTransferFont(false);
		faceName.setIncludeFontPatternInformation(false);
		faceName.setIncludeDefaultFont(false);
		faceName.setFontName(fontName);
		return faceName;
	}
}
