/*
 * Exports a built report to an EPP eForm file and reads the XML back with the JDK DOM parser to
 * check what each page holds. The first test adds an input label and a check group with one box to
 * the page header before the export, so every page should carry both. It then turns each page's
 * control elements into short strings, chosen by control-type, value, font or colour, and checks
 * that page's list for the expected entries. Data-row item labels are instead collected across all
 * pages, so their count and order can be checked against the whole report. The second test checks
 * only that check groups are not hidden on print.
 */
package com.welnonor.clipreport.export;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.welnonor.clipreport.ExporterEForm;
import com.welnonor.clipreport.TestReports;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.controls.Control;
import com.welnonor.clipreport.base.controls.eform.ControlEFormCheck;
import com.welnonor.clipreport.base.controls.eform.ControlEFormCheckGroup;
import com.welnonor.clipreport.base.controls.eform.ControlEFormInputLabel;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * eForm (EPP) export of the engine-built sales report whose page header also holds an eForm
 * input label and a check group (the generator has no eForm controls, so the form's base
 * controls are put into its sub-section): the form has the paper size and one page element per
 * page, each with the report's controls (locations inside the margins, in 0.1 mm) and the eForm
 * controls.
 */
public class ExportEFormTest {

	/**
	 * A fresh folder for each test holds the built document's files and the exported form.
	 */
	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	@Test
	public void formHasPagesWithTheReportAndItsEFormControls() throws Exception {
		com.welnonor.clipreport.document.Document doc = TestReports.document(tmp.getRoot(), report -> {
			// Controls go into the control list of the first separated page of the page header
			// sub-section found by name, so each exported page should carry one copy.
			RexObjectList<Control> controls = report.findSubSection("페이지 머리글", 0).getSubSection()
					.getControlListForEachSeparatedPageList().get(0).getControlList();
			ControlEFormInputLabel input = new ControlEFormInputLabel();
			input.setName("input");
			input.setX1(1200);
			input.setWidth(200);
			input.setHeight(100);
			input.setValue("typed");
			controls.add(input);
			ControlEFormCheckGroup group = new ControlEFormCheckGroup();
			group.setName("group");
			group.setX1(1200);
			group.setY1(100);
			group.setWidth(200);
			group.setHeight(80);
			// The check box is made by the list's own createObject and must still be added to the
			// list; the cast holds only while that call returns a ControlEFormCheck.
			ControlEFormCheck check = (ControlEFormCheck) group.getCheckList().createObject(4995);
			check.setText("Yes");
			group.getCheckList().add(check);
			controls.add(group);
		});
		File file = new File(tmp.getRoot(), "report.epp");
		ExporterEForm.export(doc, file.getPath());

		Document epp = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file);
		Element form = (Element) epp.getElementsByTagName("form").item(0);
		// Paper size in 0.1 mm: 2100 x 2970 is 210 x 297 mm, A4.
		assertEquals("{width=2100,height=2970}", form.getAttribute("size"));
		NodeList pages = epp.getElementsByTagName("page");
		assertEquals(doc.getPageCount(), pages.getLength());
		// Item labels from every page in page order, checked only after the loop for their total
		// and last entry.
		List<String> items = new ArrayList<String>();
		for (int i = 0; i < pages.getLength(); i++) {
			// Reset for each page, so every page must show each expected control by itself.
			List<String> found = new ArrayList<String>();
			NodeList controls = ((Element) pages.item(i)).getElementsByTagName("control");
			for (int c = 0; c < controls.getLength(); c++) {
				Element control = (Element) controls.item(c);
				String type = control.getAttribute("control-type");
				String value = control.getAttribute("value");
				// The order of these branches matters: item labels are taken first, and a text box
				// counts as the box only when its background is opaque pure green.
				if (type.equals("TextContents") && value.startsWith("item")) {
					items.add(value);
				} else if (type.equals("TextContents") && value.equals(TestReports.TITLE)) {
					found.add("title " + control.getAttribute("font"));
				} else if (type.equals("TextContents") && control.getAttribute("background-color").equals("{a=255,r=0,g=255,b=0}")) {
					found.add("box " + control.getAttribute("location"));
				} else if (type.equals("LineShape")) {
					found.add("line " + control.getAttribute("location"));
				} else if (type.equals("MultilineTextEdit")) {
					found.add("input " + value + " " + control.getAttribute("location") + " " + control.getAttribute("size"));
				} else if (type.equals("CheckSelect")) {
					// The group's first nested control is its check box, whose type and text are
					// added to the group's entry.
					Element box = (Element) control.getElementsByTagName("control").item(0);
					found.add("group " + control.getAttribute("location") + " " + box.getAttribute("control-type") + " " + box.getAttribute("text"));
				} else if (type.equals("ImageBox")) {
					// Images are only checked to be embedded as base64 PNG data URLs.
					assertTrue(value.startsWith("data:image/png;base64,"));
				}
			}
			assertTrue(found.toString(), found.contains("title {name=DejaVu Sans,size=16,style=Bold}"));
			// Locations are measured inside the margins: the box sits 1300 (130 mm) in, the input
			// keeps its x of 1200, and the group keeps its y of 100.
			assertTrue(found.toString(), found.contains("box {x=1300,y=0}"));
			assertTrue(found.toString(), found.contains("line {x=0,y=180}"));
			assertTrue(found.toString(), found.contains("input typed {x=1200,y=0} {width=200,height=100}"));
			assertTrue(found.toString(), found.contains("group {x=1200,y=100} CheckBox Yes"));
		}
		// Every row appears exactly once overall and the last row comes last, so rows keep their
		// order across pages.
		assertEquals(TestReports.ROWS, items.size());
		assertEquals(TestReports.item(TestReports.ROWS), items.get(TestReports.ROWS - 1));
	}

	/** A check group is printed and saved as an image like its check boxes, not hidden. */
	@Test
	public void checkGroupIsNotHiddenOnPrint() throws Exception {
		// Only a check group with no check boxes is added here.
		com.welnonor.clipreport.document.Document doc = TestReports.document(tmp.getRoot(), report -> {
			ControlEFormCheckGroup group = new ControlEFormCheckGroup();
			group.setName("group");
			group.setX1(1200);
			group.setWidth(200);
			group.setHeight(80);
			report.findSubSection("페이지 머리글", 0).getSubSection()
					.getControlListForEachSeparatedPageList().get(0).getControlList().add(group);
		});
		File file = new File(tmp.getRoot(), "group.epp");
		ExporterEForm.export(doc, file.getPath());

		NodeList controls = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file).getElementsByTagName("control");
		int groups = 0;
		for (int c = 0; c < controls.getLength(); c++) {
			Element control = (Element) controls.item(c);
			if (control.getAttribute("control-type").equals("CheckSelect")) {
				groups++;
				// The attribute holds the text False, not a boolean.
				assertEquals("False", control.getAttribute("hide-control-on-print-or-save-image"));
			}
		}
		// One group per page, because the page header carrying it appears on every page.
		assertEquals(doc.getPageCount(), groups);
	}
}
