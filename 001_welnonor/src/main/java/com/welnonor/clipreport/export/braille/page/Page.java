/*
 * Turns one report page into braille bytes. The constructor collects the page's text, table and
 * crosstab controls from every sub-section. It orders them top to bottom, then left to right, and
 * wraps each one as a LabelCell or Table, dropping any whose construction fails with IGNORE_DATA.
 * buildBytes then writes the page-number tag, the optional org-mission tag and each control's
 * bytes in that order, or returns null when no control was kept.
 */
package com.welnonor.clipreport.export.braille.page;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.BrailleTextControlIF;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.export.braille.BrailleControlObject;
import com.welnonor.clipreport.export.braille.labelcell.LabelCell;
import com.welnonor.clipreport.export.braille.table.Table;
import com.welnonor.server.common.exception.ClipServerException;
import com.welnonor.server.common.exception.ClipServerResult;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

/**
 * <pre>
 *
 * 점자 Page 클래스
 * </pre>
 *
 */
public class Page {

	private ArrayList<BrailleControlObject> controlList;
	private PageNumber pg;
	private OrgMission om;

	public Page(DocumentPage page, PageNumber pg, OrgMission om) throws Exception {
		this.controlList = new ArrayList<BrailleControlObject>();
		this.pg = pg;
		ArrayList<DocumentControl> list = getPageControlList(page);
		sortDocumentControl(list);

		if (om != null)
			this.om = om;
		else
			this.om = null;

		for (DocumentControl control : list) {
			if (control instanceof BrailleTextControlIF) {
				try {
					controlList.add(new LabelCell(control));
				} catch (ClipServerException cse) {
					// Only IGNORE_DATA drops the control; any other server error aborts building
					// the whole page.
					if (cse.getError().equals(ClipServerResult.IGNORE_DATA)) {
						continue;
					} else {
						throw cse;
					}
				}
				continue;
			}
			
			if (control instanceof DocumentTable || control instanceof DocumentCrosstab) {
				try {
					controlList.add(new Table(control));
				} catch (ClipServerException cse) {
					if (cse.getError().equals(ClipServerResult.IGNORE_DATA)) {
						continue;
					} else {
						throw cse;
					}
				}
				
				continue;
			}
		}
	}

	public byte[] buildBytes() throws Exception {

		// A page with no kept controls yields null rather than just its page-number tag, so
		// callers must check for null.
		if (controlList.size() == 0) {
			return null;
		}

		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		try {
			stream.write(buildContentBytes());

			return stream.toByteArray();
		} finally {
			stream.close();
		}
	}

	private void sortDocumentControl(ArrayList<DocumentControl> list) {
		for (int i = 0; i < list.size() - 1; i++) {
			for (int j = i + 1; j < list.size(); j++) {
				Rect r1 = list.get(i).getRectInPage();
				Rect r2 = list.get(j).getRectInPage();
				// Moves list[j] to slot i when it lies higher, or at the same height further left;
				// e.g. (top,left) A(20,0), B(10,50), C(10,5) becomes B,A,C and then C,B,A.
				if (r1.top >= r2.top) {
					if (r1.top == r2.top && r1.left > r2.left) {
						// Inserting at i shifts the old j entry to j+1, which is then removed, so
						// the element moves without being duplicated.
						list.add(i, list.get(j));
						list.remove(j + 1);
					} else if (r1.top != r2.top) {
						list.add(i, list.get(j));
						list.remove(j + 1);
					}
				}
			}
		}
	}

	private ArrayList<DocumentControl> getPageControlList(DocumentPage documentPage) {

		ArrayList<DocumentControl> controlList = new ArrayList<DocumentControl>();

		ArrayList<DocumentSubSection> sectionList = documentPage.getSubSectionList();
		for (DocumentSubSection section : sectionList) {
			// Controls from every page index of each sub-section are merged into one list.
			for (int i = 0; i < section.getPageCount(); i++) {
				DocumentControlList documnetControlList = section.getControlList(i);
				for (int j = 0; j < documnetControlList.getControlCount(); j++) {
					DocumentControl control = documnetControlList.getControl(j);
					// Controls of any other kind are not collected and so produce no braille
					// output.
					if (control instanceof BrailleTextControlIF) {
						controlList.add(control);
					} else if (control instanceof DocumentTable) {
						controlList.add(control);
					} else if (control instanceof DocumentCrosstab) {
						controlList.add(control);
					}
				}
			}
		}
		return controlList;
	}

	private byte[] buildContentBytes() throws Exception {
		ByteArrayOutputStream stream = new ByteArrayOutputStream();
		try {
			stream.write(pg.buildByteArray());

			if (om != null)
				stream.write(om.buildByteArray());

			for (BrailleControlObject object : controlList) {
				stream.write(object.buildBytes());
			}
			return stream.toByteArray();
		} finally {
			stream.close();
		}
	}


}
