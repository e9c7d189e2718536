package com.welnonor.clipreport.export.engine.wordx.adder.table;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.FillStyle;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.style.style.StyleTextMargin;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.common.TableCellLineExtractor;
import com.welnonor.clipreport.export.engine.common.TextFirstFontFinder;
import com.welnonor.clipreport.export.engine.wordx.ValueConverter;
import com.welnonor.clipreport.export.engine.wordx.adder.TextAdder;
import com.welnonor.clipreport.export.lib.officex.docx.object.WordXFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.Border;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.Shd;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.tcpr.TcBorders;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.tcpr.TcPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.table.Tc;
import com.welnonor.clipreport.export.option.WordXOption;

/**
 * 표의 한셀에 대한 D.O.M. 객체 생성<br/>
 * <br/>
 * 표의 한셀에 대한 D.O.M. 객체를 생성하여 이 객체를 표 row에 add시프기 위함
 *
 */
public class CellSetter
{
	private StyleManager styleManager;

	private ImageList pageImageList;
	private int tableColumnCount;
	private int tableRowCount;
	private StyleLine tableOutterLineStyle;

	private StyleLine leftLineStyle;
	private StyleLine topLineStyle;
	private StyleLine rightLineStyle;
	private StyleLine bottomLineStyle;
	private StyleLine backDiagonalLineStyle;
	private StyleLine frontDiagonalLineStyle;
	private StyleBackground backgroudStyle;
	private boolean hasImage;

	private TextAdder textAdder;

	public CellSetter(WordXFile wordFile, StyleManager styleManager, WordXOption option)
	{
		this.styleManager = styleManager;
		this.textAdder = new TextAdder(styleManager, option);
	}

	public void setPageImageList(ImageList pageImageList)
	{
		this.pageImageList = pageImageList;
	}

	/**
	 * Must be called before set() or setForDumy(). The outer line style and the row and column
	 * counts decide the right and bottom edges of cells on the table border.
	 */
	public void setTable(DocumentTable table)
	{
		this.tableColumnCount = table.getColumnCount();
		this.tableRowCount = table.getRowCount();
		this.tableOutterLineStyle = styleManager.forLine().getStyle(table.getOutterlineStyleKey());
	}

	/**
	 * setInformation() must run first. The later steps read only the fields it fills, and those
	 * fields hold the values of the most recent cell.
	 */
	public void set(DocumentTableCellNormal normalCell, Tc tc)
	{
		setInformation(normalCell);

		TcPr tcpr = tc.get_tcPr();
		setCellLine(tcpr);
		setBackground(tcpr);
		setText(tc);
	}

	private void setInformation(DocumentTableCellNormal normalCell)
	{
		this.leftLineStyle = TableCellLineExtractor.getLeftLineStyle(normalCell, tableOutterLineStyle, styleManager);
		this.topLineStyle = TableCellLineExtractor.getTopLineStyle(normalCell, tableOutterLineStyle, styleManager);
		this.rightLineStyle = TableCellLineExtractor.getRightLineStyle(normalCell, tableOutterLineStyle, tableColumnCount, styleManager);
		this.bottomLineStyle = TableCellLineExtractor.getBottomLineStyle(normalCell, tableOutterLineStyle, tableRowCount, styleManager);

		this.backDiagonalLineStyle = styleManager.forLine().getStyle(normalCell.getBackDiagonalLineStyleKey());
		this.frontDiagonalLineStyle = styleManager.forLine().getStyle(normalCell.getFrontDiagonalLineStyleKey());
		this.backgroudStyle = styleManager.forBackground().getStyle(normalCell.getBackgroundStyleKey());
		// Relies on setPageImageList() having been called. When this is true, setBackground()
		// writes no shading.
		this.hasImage = ExportChecker.validImage(normalCell, pageImageList);

		TextInfo textInfo = normalCell.getDetailTextInfo();
		StyleFont styleFont = TextFirstFontFinder.find(normalCell.getDetailTextInfo(), styleManager);
		StyleTextOption styleTextOption = styleManager.forTextOption().getStyle(normalCell.getTextInfo().getTextOptionStyleKey());
		StyleTextMargin styleTextMargin = styleManager.forTextMargin().getStyle(normalCell.getTextInfo().getTextMarginStyleKey());
		textAdder.setTextInfo(normalCell.getRect(), textInfo, styleFont, styleTextOption, styleTextMargin);

	}
	/**
	 * 셀 라인 정보 저장<br/>
	 * <br/>
	 * 한 셀에 대한 TcPr 객체에 셀 라인 정보를 set
	 * @param tcpr 한 셀에 대한 TcPr 객체
	 */
	private void setCellLine(TcPr tcpr)
	{
		TcBorders tcb = tcpr.create_tcBorders();
		setCellLine(tcb.create_left(), leftLineStyle);
		setCellLine(tcb.create_top(), topLineStyle);
		setCellLine(tcb.create_right(), rightLineStyle);
		setCellLine(tcb.create_bottom(), bottomLineStyle);
		// tr2bl is the top-right to bottom-left diagonal, which takes the front line. tl2br is the
		// top-left to bottom-right diagonal, which takes the back line.
		setCellLine(tcb.create_tr2bl(), frontDiagonalLineStyle);
		setCellLine(tcb.create_tl2br(), backDiagonalLineStyle);
	}

	private void setCellLine(Border border, StyleLine lineStyle)
	{
		// lineStyle must not be null. LineStyle.None writes "nil", so no border is drawn; any
		// other style writes a style, a color and a width.
		if(lineStyle.getStyle() == LineStyle.None)
		{
			border.setVal("nil");
		}
		else
		{
			border.set(ValueConverter.changeCellLineStyle(lineStyle.getStyle()), ValueConverter.changeColor(lineStyle.getColor()), ValueConverter.changeCellLineWidth(lineStyle.getWidth()));
		}
	}

	/**
	 * 셀 배경색 정보 저장<br/>
	 * <br/>
	 * 한 셀에 대한 TcPr 객체에 셀 배경색 정보를 set
	 * @param tcpr 한 셀에 대한 TcPr 객체
	 */
	private void setBackground(TcPr tcpr)
	{
		// 셀에 이미지가 있는 경우는 배경이 그래픽 이미지로 따로 그려지므로
		// 셀 배경색을 생성하지 않는다.
		if(hasImage || backgroudStyle.getBackStyle() != BackStyleType.Normal)
			return;

		Shd shd = tcpr.create_shd();

		// Without a fill pattern, the cell is shaded solid in the back color. With a pattern, the
		// pattern is drawn in the fill color over the back color, which becomes the fill.
		if(backgroudStyle.getFillStyle() == FillStyle.None)
		{
			shd.setVal("solid");
			shd.setColor(ValueConverter.changeColor(backgroudStyle.getBackColor()));
		}
		else
		{
			shd.setVal(ValueConverter.changeCellFillStyle(backgroudStyle.getFillStyle()));
			shd.setColor(ValueConverter.changeColor(backgroudStyle.getFillColor()));
			shd.setFill(ValueConverter.changeColor(backgroudStyle.getBackColor()));
		}
	}

	/**
	 * 셀 텍스트 정보 저장<br/>
	 * <br/>
	 * 한 셀에 대한 Tc 객체에 셀 텍스트 정보를 set
	 * @param tc 한 셀에 대한 Tc 객체
	 */
	private void setText(Tc tc)
	{
		TcPr tcpr = tc.get_tcPr();
		// The text adder must receive this TcPr before addParagraphs() runs.
		textAdder.setTcPr(tcpr);
		textAdder.addParagraphs(tc);
	}




	/**
	 * 표의 한셀에 대한 D.O.M. 객체 생성<br/>
	 * <br/>
	 * 표의 한셀에 대한 D.O.M. 객체를 생성하여 이 객체를 표 row에 add시프기 위함.<br/>
	 * 병합된 빈 셀에 대한 DOM을 만들때 사용됨.<br/>
	 *
	 * @param normalCell 문서 데이터의 셀에 대한 정보
	 * @param tc 생성될 DOM 객체
	 */
	public void setForDumy(DocumentTableCellNormal normalCell, Tc tc)
	{
		// Cell information is still loaded so the covered cell gets the same borders as its base
		// cell. No background and no text are written.
		setInformation(normalCell);

		setCellLine(tc.get_tcPr());
		// In WordprocessingML every table cell must contain at least one paragraph, so an empty
		// paragraph with one empty run is added.
		setTextForDumy(tc);
	}

	private void setTextForDumy(Tc tc)
	{
		// 빈 텍스트 객체 하나 만들어 주기
		tc.addNew_paragraph().add_TextRun();
	}
}
