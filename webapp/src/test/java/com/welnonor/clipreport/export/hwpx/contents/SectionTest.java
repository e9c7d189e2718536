/*
 * Builds one HWPX section in code, serialises it to XML, parses the text back, and checks the
 * parsed elements. The section has one paragraph with two runs: the first holds the page
 * definition and a Ctrl, and the second holds a one-row table of two cells, each with a paragraph
 * of text. All elements come from one ElementBuilder, which is made over a new DOM document and is
 * passed again to section.create. Because the parser is not namespace-aware, elements are looked
 * up by their prefixed names such as hp:tbl.
 */
package com.welnonor.clipreport.export.hwpx.contents;

import static org.junit.Assert.assertEquals;

import com.welnonor.clipreport.export.hwpx.contents.body.Ctrl;
import com.welnonor.clipreport.export.hwpx.contents.body.PType;
import com.welnonor.clipreport.export.hwpx.contents.body.Run;
import com.welnonor.clipreport.export.hwpx.contents.body.SecPr;
import com.welnonor.clipreport.export.hwpx.contents.body.ShapeObjectType;
import com.welnonor.clipreport.export.hwpx.contents.body.SubList;
import com.welnonor.clipreport.export.hwpx.contents.body.Tbl;
import com.welnonor.clipreport.export.hwpx.contents.body.Tc;
import com.welnonor.clipreport.export.hwpx.utils.ElementBuilder;
import com.welnonor.clipreport.export.hwpx.utils.Utils;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * One HWPX section, built as the exporter builds a page: the first paragraph carries the page
 * definition, the next run a table whose cells hold text. The section XML parses and holds them.
 */
public class SectionTest {

	@Test
	public void sectionHoldsPageDefinitionTableAndCellText() throws Exception {
		// The same builder is used later in section.create, so every element belongs to one DOM
		// document.
		ElementBuilder eb = ElementBuilder.getInstance(Utils.createDocument());
		Section section = new Section(eb);

		PType p = new PType(0);
		Run pageRun = new Run();
		SecPr secPr = new SecPr();
		// The first argument appears as pagePr's width, and one of the 2000 values as the top
		// margin, as checked below.
		secPr.init(59528, 84188, 1000, 1000, 2000, 2000);
		pageRun.addBodyCtrl(secPr);
		// The Ctrl goes into the same run, after the page definition.
		pageRun.addBodyCtrl(new Ctrl());
		p.addRun(pageRun);

		Tbl tbl = new Tbl();
		tbl.setPageBreak("TABLE");
		tbl.setRowCnt(1);
		tbl.setColCnt(2);
		// The table and both cells use the same border fill id.
		tbl.setBorderFillIDRef(3);
		// The number given here becomes the hp:tbl element's id attribute, 7.
		ShapeObjectType shape = new ShapeObjectType(7);
		shape.setNumberingType("TABLE");
		shape.setTextWrap("IN_FRONT_OF_TEXT");
		shape.setTextFlow("BOTH_SIDES");
		shape.setDropcapstyle("None");
		shape.setSZAttributes(20000, "ABSOLUTE", 2000, "ABSOLUTE", true);
		shape.setPosAttributes(false, false, false, true, false, "PAPER", "PAPER", "TOP", "LEFT", 3000, 1000);
		shape.setOutMarginAttributes(0, 0, 0, 0);
		tbl.setShapeObjectType(shape);
		// Exactly one row is added below, which matches the row count of 1 set above.
		List<Tc> row = new ArrayList<Tc>();
		for (int col = 0; col < 2; col++) {
			Tc tc = new Tc();
			tc.setBorderFillIDRef(3);
			// The column given here is read back as the cell's colAddr.
			tc.setAddr(col, 0);
			tc.setSpan(1, 1);
			tc.setSz(10000, 2000);
			SubList subList = new SubList(0, "HORIZONTAL", "BREAK", "CENTER", 0, 0);
			PType cellP = new PType(0);
			Run run = new Run();
			run.setText(0, "셀 " + col);
			cellP.addRun(run);
			subList.addP(cellP);
			tc.setSubList(subList);
			row.add(tc);
		}
		tbl.addTableRow(row);
		Run tableRun = new Run();
		// The table goes into a second run of the first paragraph, not into a paragraph of its
		// own.
		tableRun.addBodyCtrl(tbl);
		p.addRun(tableRun);
		section.addPtype(p);

		String xml = Utils.getPrettyString(section.create(eb));
		// The parser is not namespace-aware, so the prefixed tag names used below match as plain
		// strings.
		Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));

		assertEquals("hs:sec", doc.getDocumentElement().getTagName());
		Element pagePr = (Element) doc.getElementsByTagName("hp:pagePr").item(0);
		assertEquals("59528", pagePr.getAttribute("width"));
		// The margin element is looked up inside pagePr, not across the whole document.
		assertEquals("2000", ((Element) pagePr.getElementsByTagName("hp:margin").item(0)).getAttribute("top"));

		Element table = (Element) doc.getElementsByTagName("hp:tbl").item(0);
		assertEquals("1", table.getAttribute("rowCnt"));
		assertEquals("2", table.getAttribute("colCnt"));
		assertEquals("7", table.getAttribute("id"));
		// getElementsByTagName returns cells in document order, so item(col) is the cell built for
		// that column.
		NodeList cells = table.getElementsByTagName("hp:tc");
		assertEquals(2, cells.getLength());
		for (int col = 0; col < 2; col++) {
			Element cell = (Element) cells.item(col);
			assertEquals(Integer.toString(col), ((Element) cell.getElementsByTagName("hp:cellAddr").item(0)).getAttribute("colAddr"));
			// The cell's text comes out in its first hp:t element.
			assertEquals("셀 " + col, cell.getElementsByTagName("hp:t").item(0).getTextContent());
		}
	}
}
