/*
 * Collects the RTF body text in one shared buffer. The constructor gives the same buffer to every
 * adder, and the same z-order counter to all of them except the page adder, so whatever each adder
 * writes lands in call order. A page is written by calling startPage, then the add methods for its
 * controls, then endPage; after the last page, endPageSection closes it and write copies the
 * buffer into the file's output. startPage also resets the z-order and hands the adders the new
 * page's margins and images, so controls added before it would use the previous page's values.
 */
package com.welnonor.clipreport.export.engine.rtf.filestruct;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.DocumentLine;
import com.welnonor.clipreport.document.control.DocumentShape;
import com.welnonor.clipreport.document.control.DocumentSign;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.report.DocumentReportControlSubSection;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.export.engine.rtf.EngineForRTF;
import com.welnonor.clipreport.export.engine.rtf.adder.CheckboxAdder;
import com.welnonor.clipreport.export.engine.rtf.adder.ImageAdder;
import com.welnonor.clipreport.export.engine.rtf.adder.LabelAdder;
import com.welnonor.clipreport.export.engine.rtf.adder.LineAdder;
import com.welnonor.clipreport.export.engine.rtf.adder.PageAdder;
import com.welnonor.clipreport.export.engine.rtf.adder.ShapeAdder;
import com.welnonor.clipreport.export.engine.rtf.adder.crosstab.CrosstabAdder;
import com.welnonor.clipreport.export.engine.rtf.adder.table.TableAdder;
import com.welnonor.clipreport.export.engine.rtf.util.ObjectZOrder;
import com.welnonor.clipreport.export.option.RTFOption;

import java.awt.image.BufferedImage;

/**
 * The body of an RTF file: one section per page, holding the page's controls as the adders
 * write them (shapes, text boxes, table rows, pictures).
 */
public class RTFBody {

	/**
	 * Owned here but filled by the adders, which hold this same instance; write appends it as it
	 * stands.
	 */
	private StringBuffer tags = new StringBuffer();
	/**
	 * Shared by the shape, line, label, image, checkbox, table and crosstab adders, so they share
	 * one counter per page.
	 */
	private ObjectZOrder zorder = new ObjectZOrder();
	/**
	 * Keeps a section break from being written before the first page.
	 */
	private boolean firstPage = true;

	private PageAdder pageAdder;
	private ShapeAdder shapeAdder;
	private LineAdder lineAdder;
	private LabelAdder labelAdder;
	private ImageAdder imageAdder;
	private CheckboxAdder checkboxAdder;
	private TableAdder tableAdder;
	private CrosstabAdder crosstabAdder;

	public RTFBody(RTFOption option, StyleManager styleManager, EngineForRTF engine, RTFHeader header) {
		pageAdder = new PageAdder(tags, styleManager);
		shapeAdder = new ShapeAdder(tags, styleManager, zorder);
		lineAdder = new LineAdder(tags, styleManager, zorder);
		labelAdder = new LabelAdder(tags, styleManager, zorder, option, engine, header);
		imageAdder = new ImageAdder(tags, styleManager, zorder);
		checkboxAdder = new CheckboxAdder(tags, styleManager, zorder);
		// Built after the checkbox adder, since it takes that instance as an argument.
		tableAdder = new TableAdder(tags, styleManager, zorder, option, engine, header, checkboxAdder);
		crosstabAdder = new CrosstabAdder(tags, styleManager, zorder, option, engine, header);
	}

	/**
	 * Opens the page's section (a new section, so a new page, after the first) and hands the
	 * page's margins and images to the adders.
	 */
	public void startPage(DocumentPage page) {
		// From the second page on, a section break comes before the new section's defaults, so
		// each page starts a new section.
		if (!firstPage) {
			pageAdder.add_sect();
		}
		firstPage = false;
		pageAdder.add_sectd();
		pageAdder.addPageProperty(page);
		pageAdder.addBookmark(page);
		// Reset before any control of the page is added, so z-order numbering restarts on each
		// page.
		zorder.reset();

		shapeAdder.setPageLeftTopMargin(page);
		lineAdder.setPageLeftTopMargin(page);
		labelAdder.setPageLeftTopMargin(page);
		// Labels, tables and crosstabs also get the page's image list; the other adders take only
		// the margins.
		labelAdder.setPageImageList(page.getImageList());
		imageAdder.setPageLeftTopMargin(page);
		checkboxAdder.setPageLeftTopMargin(page);
		tableAdder.setPageLeftTopMargin(page);
		tableAdder.setPageImageList(page.getImageList());
		crosstabAdder.setPageLeftTopMargin(page);
		crosstabAdder.setPageImageList(page.getImageList());
		// shapes are anchored to the page's first paragraph
		tags.append("\\pard\\plain ");
	}

	/** closes the paragraph that anchors the page's shapes */
	public void endPage() {
		tags.append("\\par");
	}

	/** ends the last page's section */
	public void endPageSection() {
		tags.append("\\pard");
	}

	public void addShape(DocumentSubSection subSection) {
		shapeAdder.add(subSection);
	}

	/**
	 * Subreport sections go through the same shape adder as ordinary subsections.
	 */
	public void addShapeForSubReportControl(DocumentReportControlSubSection subSection) {
		shapeAdder.add(subSection);
	}

	public void addShape(DocumentShape shape) {
		shapeAdder.add(shape);
	}

	public void addLine(DocumentLine line) {
		lineAdder.add(line);
	}

	public void addLabel(DocumentLabel label) {
		labelAdder.add(label);
	}

	public void addSign(DocumentSign sign) {
		// Signs are written by the label adder, like labels.
		labelAdder.add(sign);
	}

	public void addTable(DocumentTable table) {
		tableAdder.add(table);
	}

	public void addCrosstab(DocumentCrosstab crosstab) {
		crosstabAdder.add(crosstab);
	}

	public void addImage(BufferedImage image, Rect area) {
		// A null image is skipped, so no empty picture is written.
		if (image != null) {
			imageAdder.add(image, area);
		}
	}

	public void addCheckbox(DocumentCheckbox checkbox) {
		checkboxAdder.add(checkbox);
	}

	/**
	 * Appends the buffer as it is at call time, so anything added after this call is not in that
	 * output.
	 */
	public void write(StringBuffer sb) {
		sb.append(tags);
	}
}
