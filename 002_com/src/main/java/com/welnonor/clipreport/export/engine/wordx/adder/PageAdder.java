/*
 * Writes the page structure of a DOCX body, adding paragraphs, page breaks and section properties
 * as each page starts and ends. Callers call startPage and then endPage for each page, in order.
 * previousStyle holds the page style of the last finished page, so a change of paper size,
 * orientation or any margin closes the earlier section with a sectPr paragraph. The last page's
 * settings go into the body's final section properties. As a ParagraphAdder it also replaces the
 * current paragraph and run when asked.
 */
package com.welnonor.clipreport.export.engine.wordx.adder;

import com.welnonor.clipreport.common.enums.PaperOrientation;
import com.welnonor.clipreport.common.enums.PaperType;
import com.welnonor.clipreport.common.enums.WordXExportMethod;
import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.export.engine.wordx.ValueConverter;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.sectpr.PageMar;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.sectpr.PageSz;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.sectpr.SectPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.Body;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.Paragraph;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.TextRun;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.ParagraphAdder;

public class PageAdder implements ParagraphAdder {
	// Attributes
	private Body body;
	private StyleManager styleManger;
	private Paragraph currentParagraph;
	private TextRun currentRun;

	private StylePage previousStyle = null;

	public PageAdder(Body body, StyleManager styleManager) {
		this.body = body;
		this.styleManger = styleManager;
	}

	public void startPage(DocumentPage page, WordXExportMethod exportMethod) {
		// On the first page previousStyle is still null, so there is nothing to compare and no
		// section is closed.
		if (previousStyle != null) {
			if (!isEqualPageStyle(page)) {
				// 페이지 설정이 다르면
				addSectPrParagraphForPrevious();
			}
		}
		// Only the Normal export method opens a paragraph and run for the page; other methods
		// leave the current ones as they are.
		if (exportMethod == WordXExportMethod.Normal) {
			currentParagraph = body.addNew_paragraph();
			currentRun = currentParagraph.add_TextRun();
		}
	}

	private boolean isEqualPageStyle(DocumentPage page) {
		StylePage currentStyle = styleManger.forPage().getStyle(page.getPageStyleKey());
		// Any difference in paper size, orientation or any of the four margins counts as a new
		// page setup.
		if (!currentStyle.getPaperSize().isEqual(previousStyle.getPaperSize()) || currentStyle.getOrientation() != previousStyle.getOrientation() || currentStyle.getLeftMargin() != previousStyle.getLeftMargin()
				|| currentStyle.getTopMargin() != previousStyle.getTopMargin() || currentStyle.getRightMargin() != previousStyle.getRightMargin() || currentStyle.getBottomMargin() != previousStyle.getBottomMargin()) {
			return false;
		}
		return true;
	}

	private void addSectPrParagraphForPrevious() {
		// A sectPr inside a paragraph's properties ends the section made up of the paragraphs
		// before it, so the earlier pages keep their own setup.
		Paragraph p = body.addNew_paragraph();
		setSectPr(p.create_pPr().create_sectPr(), previousStyle);
	}

	private void setSectPr(SectPr sectPr, StylePage pageStyle) {
		sectPr.setRsidR("00AE1CFE");
		// A continuous section type adds no page break of its own; page breaks come only from
		// addPageBreak.
		sectPr.create_type().setVal("continuous");

		Size pageSize = pageStyle.getPaperSize();

		PageSz ps = sectPr.create_pgSz();

		// 가로 방향의 정해진 용지는 폭과 높이를 바꾼다
		if (pageStyle.getOrientation() == PaperOrientation.Potrait || pageStyle.getPaperType() == PaperType.UserDefine) {
			ps.setW(ValueConverter.changeRex(pageSize.getCX()));
			ps.setH(ValueConverter.changeRex(pageSize.getCY()));
		} else {
			ps.setW(ValueConverter.changeRex(pageSize.getCY()));
			ps.setH(ValueConverter.changeRex(pageSize.getCX()));
		}

		PageMar pm = sectPr.create_pgMar();
		pm.setGutter(0);
		pm.setFooter(0);
		pm.setHeader(0);
		pm.setLeft(ValueConverter.changeRex(pageStyle.getLeftMargin()));
		pm.setBottom(ValueConverter.changeRex(pageStyle.getBottomMargin()));
		pm.setRight(ValueConverter.changeRex(pageStyle.getRightMargin()));
		pm.setTop(ValueConverter.changeRex(pageStyle.getTopMargin()));

		sectPr.create_cols().setSpace(425);
		sectPr.create_docGrid().setLinePitch(360);
	}

	public void endPage(DocumentPage page, boolean lastPage, WordXExportMethod exportMethod) {
		// No page break follows the last page; its setup goes into the body-level section
		// properties instead.
		if (!lastPage) {
			if (exportMethod == WordXExportMethod.Normal) {
				addPageBreak();
			}
		} else {
			setLastSectPr(page);
		}
		// Recorded after every page, including the last, so the next startPage compares against
		// it.
		setPreviousStyle(page);
	}

	private void addPageBreak() {
		Paragraph p = body.addNew_paragraph();

		p.add_TextRun().add_br().setType("page");
	}

	private void setLastSectPr(DocumentPage page) {
		setSectPr(body.create_LastSectionProperties(), styleManger.forPage().getStyle(page.getPageStyleKey()));
	}

	/**
	 * 이전 페이지 스타일을 다음 처리할 수 있도록 기록 해둔다.
	 * 
	 * @param page
	 */
	private void setPreviousStyle(DocumentPage page) {
		previousStyle = styleManger.forPage().getStyle(page.getPageStyleKey());
	}

	public Paragraph getCurrentParagraph() {
		return currentParagraph;
	}

	public TextRun getCurrentRun() {
		return currentRun;
	}

	@Override
	public Paragraph addNew_paragraph() {
		// The run is replaced together with the paragraph, so getCurrentRun always points into
		// getCurrentParagraph.
		currentParagraph = body.addNew_paragraph();
		currentRun = currentParagraph.add_TextRun();
		return currentParagraph;
	}
}
