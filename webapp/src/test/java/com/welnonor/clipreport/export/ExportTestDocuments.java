package com.welnonor.clipreport.export;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.MultiColumnDirection;
import com.welnonor.clipreport.common.enums.PaperOrientation;
import com.welnonor.clipreport.common.enums.PaperType;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentLine;
import com.welnonor.clipreport.document.control.DocumentShape;
import com.welnonor.clipreport.document.style.StyleManager;

/**
 * Paged documents for the export tests: A4 portrait pages (2100 x 2970, 1 cm margins), each with
 * a filled box and a line in one section.
 */
public class ExportTestDocuments {

	/** colour of the box fill, as the document stores it (0x00BBGGRR) */
	public static final int BOX_COLOR = 0x0000FF00;

	public static Document boxesAndLines(int pageCount) {
		Document doc = new Document();
		doc.setTitle("");
		StyleManager sm = doc.getStyleManager();
		int pageKey = sm.forPage().getStyleKey(PaperType.A4, 2100, 2970, PaperOrientation.Potrait, 100, 100, 100, 100, 1,
				MultiColumnDirection.DownAcross, 0);
		int lineKey = sm.forLine().getStyleKey(LineStyle.Solid, LineWidth.W100, 0x000000FF);
		int boxBack = sm.forBackground().getStyleKey(BackStyleType.Normal, BOX_COLOR);
		int sectionBack = sm.forBackground().getStyleKey(BackStyleType.Transparent, 0x00FFFFFF);
		int rectangle = sm.forShape().getStyleKey(ShapeType.Rectangle, 0);

		for (int p = 0; p < pageCount; p++) {
			DocumentPage page = new DocumentPage();
			page.setPageStyleKey(pageKey);
			DocumentSubSection section = new DocumentSubSection();
			section.addControlList();
			section.setBackgroundStyleKey(sectionBack);
			section.getArea().set(0, 0, 1900, 1000);

			DocumentShape box = new DocumentShape();
			box.setRect(new Rect(100, 100, 800, 500));
			box.setShapeStyleKey(rectangle);
			box.setBackgroundStyleKey(boxBack);
			box.setOutterlineStyleKey(lineKey);
			box.setParentSubSection(section);
			section.getControlList(0).addControl(box);

			DocumentLine line = new DocumentLine();
			line.setRect(new Rect(100, 800, 1800, 800));
			line.setLineStyleKey(lineKey);
			line.setParentSubSection(section);
			section.getControlList(0).addControl(line);

			page.addSubSection(section);
			doc.addPage(page);
		}
		doc.setCheckedTotalPageCount(pageCount);
		return doc;
	}
}
