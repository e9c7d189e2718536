/*
 * Renders a report page as two HTML layers for an interactive e-form view. strHtml receives the
 * painted look of each control, and strEFormHtml receives the element a user types into, clicks or
 * tabs to, placed over the same page rectangle. startDocument runs first: it writes the shared
 * style block and the full-page memo and doodle layers, then opens the margin-offset container
 * that later e-form elements follow. Each input export method builds ids as reportKey plus the
 * control's primary name plus a suffix, so script can pair a visual part with its input element,
 * and it records the primary name in eFormControlList. getEFormControlList then reports those
 * names as a JSON-style array, in export order.
 */
package com.welnonor.clipreport.export.engine.image;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.LinkType;
import com.welnonor.clipreport.common.enums.SelectArea;
import com.welnonor.clipreport.common.enums.SelectType;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.control.DocumentButton;
import com.welnonor.clipreport.document.control.DocumentCalendar;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.DocumentInput;
import com.welnonor.clipreport.document.control.DocumentInputCheckbox;
import com.welnonor.clipreport.document.control.DocumentInputImage;
import com.welnonor.clipreport.document.control.DocumentInputSelectBox;
import com.welnonor.clipreport.document.control.DocumentInputSign;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.DocumentSign;
import com.welnonor.clipreport.document.control.DocumentVideo;
import com.welnonor.clipreport.document.control.DocumentWebLinkInfo;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.instance.DocumentInstance;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.export.engine.common.CheckboxImageMaker;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.html.converter.ValueConverterForHTML;
import com.welnonor.clipreport.export.engine.htmlAccessibility.MakerCSSTag;
import com.welnonor.clipreport.export.engine.htmlAccessibility.text.CreateTextTag;
import com.welnonor.clipreport.paint.ShapePainterAWT;
import com.welnonor.clipreport.paint.util.ColorCreater;

import java.awt.Color;
import java.util.ArrayList;

/**
 * Overrides the HTML5 view engine's control exporters so that input controls get a focusable
 * element in strEFormHtml next to their painted look in strHtml, and so that web links become
 * anchors in that same interactive layer.
 */
public class EngineForHTML5EFormView extends EngineForHTML5View {
	/**
	 * 컨트롤 리스트
	 */
	protected ArrayList<String> eFormControlList;
	/**
	 * The parent is built at 96 DPI with a false mobile flag. reportKey is passed through and
	 * becomes the prefix of every element id this class writes, which keeps ids apart when several
	 * reports share one page.
	 */
	public EngineForHTML5EFormView(int baseDPI, String reportKey, boolean isMobileOnly) {
		super(96, reportKey, false);
		
		// Each export method for an input control appends to this list, so its order is the order
		// in which the controls were exported.
		eFormControlList = new ArrayList<String>();
	}
	
	@Override
	public void startDocument (Document doc) {
		// The parent's setup runs before anything is appended here, so the style block and layers
		// below follow whatever the parent already wrote to its buffers.
		super.startDocument(doc);
		
		// CSS Style
		StringBuffer styleBuffer = new StringBuffer();
		// The style block goes into strHtml. The r_F_S class is absolutely positioned with border,
		// padding and margin forced to zero, and MakerCSSTag adds the font rules from the style
		// manager's font and font-name tables, keyed by reportKey.
		styleBuffer.append("<style type='text/css'>");
		styleBuffer.append(".r_F_S{");
		styleBuffer.append("position:absolute;");
		styleBuffer.append("border:0px solid black !important;");
		styleBuffer.append("padding:0 0 0 0 !important;");
		styleBuffer.append("margin:0 0 0 0 !important;");
		styleBuffer.append("}");
		MakerCSSTag.createFontCss(styleBuffer, this.styleManager.forFont(), this.styleManager.forFontName(), this.reportKey);
		styleBuffer.append("</style>");
		this.strHtml.append(styleBuffer.toString());
		styleBuffer.setLength(0);
		styleBuffer = null;

		//페이지 여백값 셋팅
		StylePage page = this.getCurrentPageStyle();
		// These margins only position the wrapper opened further down. The memo and doodle layers
		// ignore them and cover the whole page.
		int leftMargin = page.getLeftMargin();
		int rightMargin = page.getRightMargin();
		int topMargin = page.getTopMargin();
		int bottomMargin = page.getBottomMargin();

		// A transparent full-page div with id reportKey+'memo'. Setting left, top, right and
		// bottom all to 0px stretches it to the page's edges, whatever the margins are.
		strEFormHtml.append("<div ");
		strEFormHtml.append("id='").append(reportKey+"memo' ");
		strEFormHtml.append("style='position:absolute;");
		strEFormHtml.append("overflow:hidden;");
		strEFormHtml.append("left:").append("0px;");
		strEFormHtml.append("top:").append("0px;");
		strEFormHtml.append("right:").append("0px;");
		strEFormHtml.append("bottom:").append("0px;");
		strEFormHtml.append("background-color:rgba(255,255,255,0);");
		strEFormHtml.append("'>");
		strEFormHtml.append("</div>");
		
		// A second full-page transparent layer, id reportKey+'doodle', holds an empty SVG sized to
		// 100% of it. It is written after the memo div, so at equal z-index it stacks above it.
		strEFormHtml.append("<div ");
		strEFormHtml.append("id='").append(reportKey+"doodle' ");
		strEFormHtml.append("style='position:absolute;");
		strEFormHtml.append("overflow:hidden;");
		strEFormHtml.append("left:").append("0px;");
		strEFormHtml.append("top:").append("0px;");
		strEFormHtml.append("right:").append("0px;");
		strEFormHtml.append("bottom:").append("0px;");
		strEFormHtml.append("background-color:rgba(255,255,255,0);");
		strEFormHtml.append("'>");
		strEFormHtml.append("<svg focusable=\"false\" height=\"100%\" version=\"1.1\" width=\"100%\" xmlns=\"http://www.w3.org/2000/svg\" xmlns:xlink=\"http://www.w3.org/1999/xlink\" style=\"overflow: hidden; position: relative; shape-rendering: optimizeSpeed;\"></svg>");
		strEFormHtml.append("</div>");

		// The wrapper's opening tag is not closed in this method. Content appended to strEFormHtml
		// after it, including the input elements from the export methods, nests inside it until a
		// matching close is written, and so is offset by the page margins.
		strEFormHtml.append("<div style='position:absolute;");
			MakerCSSTag.createStyleTagRect(strEFormHtml,leftMargin,rightMargin,topMargin,bottomMargin);
		strEFormHtml.append("'>");
		
		// IndexOrder is written empty. IO_in holds two buttons with tabIndex -1, which keeps them
		// out of keyboard tab order so tabbing reaches the form inputs instead.
		strEFormHtml.append("<div ");
		strEFormHtml.append("id='").append(reportKey+"IndexOrder' ");
		strEFormHtml.append("class='eform_IndexOrder'>");
		strEFormHtml.append("</div>");

		strEFormHtml.append("<div ");
		strEFormHtml.append("id='").append(reportKey+"IO_in' ");
		strEFormHtml.append("class='eform_IndexOrder_inner'>");
			strEFormHtml.append("<button tabIndex='-1' class='eform_IndexOrder_left'></button>");
			strEFormHtml.append("<button tabIndex='-1' class='eform_IndexOrder_right'></button>");
		strEFormHtml.append("</div>");
		
	}
	
	@Override
	protected void exportLabel(DocumentLabel docLabel) {
		// 사각형이 없을경우 그리지않는다.
		if (docLabel.getRect().isEmpty()) {
			this.setWebLinkInfo(docLabel.getRectInPage(),docLabel.getWebLinkInfo());
			return;
		}
		// Background is drawn first and the back image only when ExportChecker accepts it against
		// the page's image list, so later layers paint over both.
		drawBackground (docLabel.getRectInPage(), this.getBackgroundStyle(docLabel.getBackgroundStyleKey()), this.getShapeStyle(docLabel.getShapeStyleKey()));
		
		if (ExportChecker.validImage(docLabel, this.getCurrentPage().getImageList())) {
			drawBackImage (docLabel.getRectInPage(), docLabel.getImageInfo(), this.getCurrentPage());
		}
		
		// The outline comes after the back image so the border stays visible over it.
		// buildPageCount runs before drawText, the same order drawCellsBackgroundText uses for
		// table cells.
		drawOutterline (docLabel.getRectInPage(), this.getLineStyle(docLabel.getOutterlineStyleKey()), this.getShapeStyle(docLabel.getShapeStyleKey()));
		this.buildPageCount(docLabel);
		drawText (docLabel.getRectInPage(), docLabel.getDetailTextInfo());
		
		// The link anchor goes into strEFormHtml, the interactive layer, so it sits over the
		// painted label rather than inside it.
		this.setWebLinkInfo(docLabel.getRectInPage(),docLabel.getWebLinkInfo());
	}
	
	@Override
	protected void exportCheckbox (DocumentCheckbox docCheckbox) {
		// 사각형이 없을경우 그리지않는다.
		if (docCheckbox.getRect().isEmpty()) {
			return;
		}
		
		drawOutterline (docCheckbox.getRectInPage(), this.getLineStyle(docCheckbox.getOutterlineStyleKey()), this.getShapeStyle(docCheckbox.getShapeStyleKey()));
		// The check mark is drawn through the parent's painter. Because of the cast, that
		// painter's shape painter must be a ShapePainterAWT; any other type throws
		// ClassCastException here.
		CheckboxImageMaker.drawCheckbox((ShapePainterAWT)this.ip.getPainter().getShapePainter(), docCheckbox);
	}

	@Override
	protected void drawCellsBackgroundText(DocumentTable table) {
		// Cells are visited row by row, with y as the row and x as the column. A null slot is
		// skipped entirely, so it gets no background, text or link.
		for (int y = 0; y < table.getRowCount(); y++) {
			for (int x = 0; x < table.getColumnCount(); x++) {
				DocumentTableCellNormal cell = table.getTableCellNormal(y,x);
				
				if (cell == null) continue;
				// setCellPosition is given the row, the column and the cell before anything for
				// that cell is drawn.
				setCellPosition(y, x, cell);

				drawCellBackground (cell);

				if (ExportChecker.validImage(cell, this.getCurrentPage().getImageList()))
					drawBackImage (cell.getRectInPage(), cell.getImageInfo(), this.getCurrentPage());

				// A checkbox cell is shifted and then drawn by this class's exportCheckbox, so it
				// gets an outline and a check image instead of text. Other cells get page-count
				// processing and then text.
				if (cell.isCheckbox()) {
					shiftCheckboxPosition(cell);
					exportCheckbox(cell.getDocumentCheckbox());
				} else {
					this.buildPageCount(cell);
					drawText(cell.getRectInPage(), cell.getDetailTextInfo());
				}
				
				// Every non-null cell passes its link info on, whichever branch drew it.
				this.setWebLinkInfo(cell.getRectInPage(),cell.getWebLinkInfo());
			}
		}


	}

	/**
	 * Emits a checkbox or radio in two parts. strHtml gets a clipping div holding a background div
	 * (suffix DIV), the check image (IMG), a focus div (FOCUS) and optional text. strEFormHtml
	 * gets a button whose id is reportKey plus primaryName.
	 */
	@Override
	protected void exportInputCheckbox(DocumentInputCheckbox checkbox) {
		String primaryName = checkbox.getPrimaryName();
		StyleShape shape = this.getShapeStyle(checkbox.getShapeStyleKey());
		StyleBackground background = this.getBackgroundStyle(checkbox.getBackgroundStyleKey());
		StyleLine outterLine = this.getLineStyle(checkbox.getOutterlineStyleKey());
		DocumentInstance instance = (DocumentInstance)document.getDocStorage().get(primaryName);

		TextInfo textInfo = checkbox.getDetailTextInfo();

		Rect rect = checkbox.getRectInPage();

		int checkSize = checkbox.getCheckSize();
		// The vertical space left after the check box. For example, a height of 500 and a
		// checkSize of 300 give 200, and half of it becomes the image's top offset below.
		float avgSize = rect.getHeight() - checkSize;

		String accMessage = null;
		// The default accessible label depends on the select type: Multi gives "CHECK" and any
		// other type gives "RADIO". A non-null accessibility string on the control replaces either
		// default.
		if(checkbox.getSelectType() == SelectType.Multi){
			accMessage = "CHECK";
		}else{
			accMessage = "RADIO";
		}

		if(checkbox.getAccessibilityString() != null){
			accMessage = checkbox.getAccessibilityString();
		}

		strHtml.append("<div ");
		strHtml.append("style='position:absolute;overflow:hidden;");
		MakerCSSTag.createStyleTagSize(strHtml, rect.left, rect.top, rect.getWidth(), rect.getHeight());
		strHtml.append("'>");
		strHtml.append("<div ");
		strHtml.append("id='").append(this.reportKey+primaryName+"DIV' ");
		// Only a Normal back style writes a background color, using the guide transparency as its
		// alpha. With any other back style the DIV carries just its eF_Rect class.
		if (background.getBackStyle() == BackStyleType.Normal) {
			strHtml.append("style='");
				strHtml.append("background-color:");
				strHtml.append(this.changeRGBAColor(background.getBackColor(), checkbox.getGuideTransparency()));
				strHtml.append(";");
			strHtml.append("' ");
		}
		strHtml.append("class='eF_Rect'></div>");
		//이미지 확인
		strHtml.append("<img tabIndex='-1' ");
		strHtml.append("id='").append(this.reportKey+primaryName+"IMG' ");
		// With text, the image is a fixed square of checkSize/100 cm, vertically centred. Tracing
		// 500 and 300: top is (200/2)/100 = 1.0cm and width and height are 3.0cm. Without text,
		// the image fills the whole control.
		if(checkbox.isUseText() == true){
			strHtml.append("style='position:absolute;");
			strHtml.append("left:").append(0.009+"cm;");
			strHtml.append("top:").append((avgSize/2)/100.0 + "cm;");
			strHtml.append("width:").append(checkSize/100.0+"cm;");
			strHtml.append("height:").append(checkSize/100.0+"cm;");
		}else{
			strHtml.append("style='position:absolute;");
			strHtml.append("left:0cm;");
			strHtml.append("top:0cm;");
			strHtml.append("width:100%;");
			strHtml.append("height:100%;");
		}
		// A checkSize of 0 or less hides the image but keeps it in the markup.
		if(checkSize < 1){
			strHtml.append("visibility:hidden;");
		}
		// An ellipse shape rounds the image fully with a 100% border radius.
		if(shape.getShapeType() == ShapeType.Ellipse){
			strHtml.append("border-radius: ");
			strHtml.append(100+"%;");
		}
		// The border shorthand comes from setLineStyle, which enforces a 0.75pt minimum width and
		// maps every line style to a CSS keyword.
		if (outterLine.getStyle() != LineStyle.None) {
			strHtml.append("border:");
			setLineStyle(strHtml, outterLine);
		}
		// border-box keeps the border inside the given width and height, so a border does not push
		// the image past the clipping div.
		strHtml.append("box-sizing: border-box;");
		strHtml.append("'");
		strHtml.append("/>");

		//포커스 추가
		strHtml.append("<div ");
		strHtml.append("id='").append(this.reportKey+primaryName+"FOCUS' ");
		strHtml.append("class='eF_Rect'></div>");

		//버튼 추가
		strEFormHtml.append("<button tabIndex='"+0+"' class='eForm_hidden_button' ");
		strEFormHtml.append("id='").append(this.reportKey+primaryName+"'");
		strEFormHtml.append(" title='").append(escapeHtml(accMessage)).append("' ");

		strEFormHtml.append("style='position:absolute;overflow:hidden;");
		// With SelectArea.Check and text shown, the button covers only the box plus 5 units, so
		// clicking the text does not toggle. Every other case covers the full control rectangle.
		if(checkbox.getSelectArea() == SelectArea.Check){
			if(checkbox.isUseText()){
				MakerCSSTag.createStyleTagSize(strEFormHtml, rect.left, rect.top, checkSize + 5, rect.getHeight());
			}else{
				MakerCSSTag.createStyleTagSize(strEFormHtml, rect.left, rect.top, rect.getWidth(), rect.getHeight());
			}
		}else{
			MakerCSSTag.createStyleTagSize(strEFormHtml, rect.left, rect.top, rect.getWidth(), rect.getHeight());
		}
		strEFormHtml.append("'>");
		strEFormHtml.append(ValueConverterForHTML.getReplaceHTMLString(accMessage));
		strEFormHtml.append("</button>");


		// The text span starts right of the box: a checkSize of 300 gives a left of 3.0cm. Its
		// class joins s_, reportKey and the original text's font style key.
		if (checkbox.isUseText()) {
			int fontStyleKey = textInfo.getOriginalTextInfo().getFontStyleKey();

			strHtml.append("<span tabIndex='-1' ");
			strHtml.append("class='s_"+this.reportKey+fontStyleKey+" eF_Rect' style='");
				strHtml.append("left:").append((checkSize/100.0+"cm;"));
			strHtml.append("'>");
			CreateTextTag.makeText(strHtml, rect, textInfo, this.getStyleManager(), this.reportKey, null);
			strHtml.append("</span>");
		}

		strHtml.append("</div>");
		
		eFormControlList.add(primaryName);
		
	}

	@Override
	protected void exportInput(DocumentInput input) {
		StyleLine line = this.getLineStyle(input.getOutterlineStyleKey());
		StyleBackground background = this.getBackgroundStyle(input.getBackgroundStyleKey());
		
		String primaryName = input.getPrimaryName();
		DocumentInstance instance = (DocumentInstance) document.getDocStorage().get(primaryName);
		
		StyleFont font = styleManager.forFont().getStyle(input.getTextInfo().getFontStyleKey());
		StyleTextOption textOption = styleManager.forTextOption().getStyle(input.getTextInfo().getTextOptionStyleKey());
		Rect rect = input.getRectInPage();
		
		// A missing accessibility string falls back to "input", so the title attribute and
		// escaping below always receive a non-null value.
		String accMessage = input.getAccessibilityString();
		if(accMessage == null){
			accMessage = "input";
		}
				
		strHtml.append("<div ");
		strHtml.append("style='position:absolute;overflow:hidden;");
		MakerCSSTag.createStyleTagSize(strHtml, rect.left, rect.top, rect.getWidth(), rect.getHeight());
		strHtml.append("'>");
		
		strHtml.append("<div ");
		strHtml.append("id='").append(this.reportKey+primaryName+"SPAN' ");
		strHtml.append("style='");
		// Background alpha comes from the control's transparency rate. For example, a rate of 40
		// gives an alpha of 0.4 in changeRGBAColor.
		if (background.getBackStyle() == BackStyleType.Normal) {
			strHtml.append("background-color:");
			strHtml.append(this.changeRGBAColor(background.getBackColor(), input.getTransparencyRate()));
			strHtml.append(";");
		}
		// The border width is the line width value times 0.01 in points, so 100 gives 1.0pt. There
		// is no minimum here, unlike setLineStyle. Only Solid, Dash and Dot add a style keyword;
		// other line styles add none.
		if (line.getStyle() != LineStyle.None) { 
			strHtml.append("border:");
			strHtml.append(line.getWidth().getValue()*0.01);
			strHtml.append("pt ");
			switch (line.getStyle()) {
			 	case Solid :
			 		strHtml.append("solid ");
			 		break;
			 	case Dash :
			 		strHtml.append("dashed ");
			 		break;
			 	case Dot :
			 		strHtml.append("dotted ");
			 		break;
				default:
					break;
			}
			strHtml.append(ValueConverterForHTML.changeColor(line.getColor())).append(" !important;");
			// The text color is set to the line color as well.
			strHtml.append("color:").append(ValueConverterForHTML.changeColor(line.getColor())).append(" !important;");
		}
		strHtml.append("' ");
		strHtml.append("class='eF_Rect'></div>");
		
		// The display cell is left empty here. It gets the control's alignment, font and spacing
		// so that any text placed in it lines up with the TEXTAREA above.
		strHtml.append("<div ");
		strHtml.append("class='eF_Rect'>");
			strHtml.append("<table class='eform_table' border=0 cellspacing=0 cellpadding=0>");
			strHtml.append("<tr>");
			strHtml.append("<td ");
			strHtml.append("id='").append(this.reportKey+primaryName+"TD' ");
			MakerCSSTag.createAlignmentMethod(strHtml, textOption);
			strHtml.append("style='word-wrap:break-word;");
			strHtml.append("background-color:transparent !important;");
			this.addFontStyle(strHtml, font);
			this.addSpaceStyle(strHtml, font, textOption);
			strHtml.append("'>");
			strHtml.append("</td>");
			strHtml.append("</tr>");
			strHtml.append("</table>");
		strHtml.append("</div>");
	
		strHtml.append("</div>");
		
		// The stored instance must exist and hold a Boolean under "isGuideText". A missing
		// instance or value throws NullPointerException on the cast and unboxing.
		boolean isGuideText = (Boolean) instance.get("isGuideText");
		
		// The guide TEXTAREA is read-only, has tabIndex -1 and uses guideTextColor, stored as a
		// Long and narrowed to int. It is written first, so the real TEXTAREA written next stacks
		// on top with a transparent background and the guide text shows through it.
		if(isGuideText == true){
			long guideTextColor = (Long) instance.get("guideTextColor");
			
			strEFormHtml.append("<TEXTAREA  tabIndex='-1' ");
				strEFormHtml.append("class='eform_guide_textarea mRe_focus' ");
				strEFormHtml.append("type='text' ");
				strEFormHtml.append("id='").append(this.reportKey+primaryName+"GT' ");
				strEFormHtml.append("style='");
				MakerCSSTag.createStyleTagSize(strEFormHtml, rect.left, rect.top, rect.getWidth(), rect.getHeight());
				this.addGuideFontStyle(strEFormHtml, font, (int)guideTextColor);
				MakerCSSTag.createInputAlignmentMethod(strEFormHtml, textOption);
				this.addSpaceStyle(strEFormHtml, font, textOption);
				strEFormHtml.append("' readonly>");
				// String.valueOf turns a missing guide text into the text "null" rather than
				// failing, and escapeHtml then encodes it for the element body.
				strEFormHtml.append(escapeHtml(String.valueOf(instance.getValue("guideText"))));
				strEFormHtml.append("</TEXTAREA>");

			strEFormHtml.append("<TEXTAREA  tabIndex='0' ");
				strEFormHtml.append("class='eform_textarea mRe_focus' ");
				strEFormHtml.append("type='text' ");
				strEFormHtml.append("title='").append(escapeHtml(accMessage)).append("' ");
				strEFormHtml.append("id='").append(this.reportKey+primaryName+"' ");
				strEFormHtml.append("style='");
				MakerCSSTag.createStyleTagSize(strEFormHtml, rect.left, rect.top, rect.getWidth(), rect.getHeight());
				this.addFontStyle(strEFormHtml, font);
				MakerCSSTag.createInputAlignmentMethod(strEFormHtml, textOption);
				this.addSpaceStyle(strEFormHtml, font, textOption);
				strEFormHtml.append("background-color:RGBA(255,255,255,0);'>");
				strEFormHtml.append("</TEXTAREA>");
		}else{
			// Without guide text only the focusable TEXTAREA is written, with no background
			// override.
			strEFormHtml.append("<TEXTAREA  tabIndex='0' ");
				strEFormHtml.append("class='eform_textarea mRe_focus' ");
				strEFormHtml.append("type='text' ");
				strEFormHtml.append("title='").append(escapeHtml(accMessage)).append("' ");
				strEFormHtml.append("id='").append(this.reportKey+primaryName+"' ");
				strEFormHtml.append("style='");
				MakerCSSTag.createStyleTagSize(strEFormHtml, rect.left, rect.top, rect.getWidth(), rect.getHeight());
				this.addFontStyle(strEFormHtml, font);
				MakerCSSTag.createInputAlignmentMethod(strEFormHtml, textOption);
				this.addSpaceStyle(strEFormHtml, font, textOption);
				strEFormHtml.append("'>");
				strEFormHtml.append("</TEXTAREA>");
		}
		
		eFormControlList.add(primaryName);
		
	}
	@Override
	protected void exportInputCalendar(DocumentCalendar calendar) {
		StyleLine line = this.getLineStyle(calendar.getOutterlineStyleKey());
		StyleBackground background = this.getBackgroundStyle(calendar.getBackgroundStyleKey());
		
		String primaryName = calendar.getPrimaryName();
		DocumentInstance instance = (DocumentInstance)document.getDocStorage().get(primaryName);
		
		StyleFont font = styleManager.forFont().getStyle(calendar.getFontStyleKey());
		StyleTextOption textOption = styleManager.forTextOption().getStyle(calendar.getTextOptionStyleKey());
		Rect rect = calendar.getRectInPage();
		
		// A missing accessibility string falls back to "calendar".
		String accMessage = calendar.getAccessibilityString();
		if(accMessage == null){
			accMessage = "calendar";
		}
		
		strHtml.append("<div ");
		strHtml.append("style='position:absolute;");
		strHtml.append("overflow:hidden;");
		MakerCSSTag.createStyleTagSize(strHtml, rect.left, rect.top, rect.getWidth(), rect.getHeight());
		strHtml.append("'>");

		strHtml.append("<div ");
		strHtml.append("id='").append(this.reportKey+primaryName+"SPAN' ");
		strHtml.append("style='");
		if (background.getBackStyle() == BackStyleType.Normal) {
			strHtml.append("background-color:");
			strHtml.append(this.changeRGBAColor(background.getBackColor(), calendar.getTransparencyRate()));
			strHtml.append(";");
		}
		// Same border rule as in exportInput: the width value times 0.01 gives points, and only
		// Solid, Dash and Dot add a style keyword.
		if (line.getStyle() != LineStyle.None) { 
			strHtml.append("border:");
			strHtml.append(line.getWidth().getValue()*0.01); 
			strHtml.append("pt ");
			switch (line.getStyle()) {
			 	case Solid :
			 		strHtml.append("solid ");
			 		break;
			 	case Dash :
			 		strHtml.append("dashed ");
			 		break;
			 	case Dot :
			 		strHtml.append("dotted ");
			 		break;
				default:
					break;
			}
			strHtml.append(ValueConverterForHTML.changeColor(line.getColor())).append(" !important;");
			strHtml.append("color:").append(ValueConverterForHTML.changeColor(line.getColor())).append(" !important;");
		}
		strHtml.append("' ");
		strHtml.append("class='eF_Rect'></div>");
		
		strHtml.append("<div ");
		strHtml.append("class='eF_Rect'>");
			strHtml.append("<table class='eform_table' border=0 cellspacing=0 cellpadding=0>");
			strHtml.append("<tr>");
			strHtml.append("<td ");
			strHtml.append("id='").append(this.reportKey+primaryName+"TD' ");
			MakerCSSTag.createAlignmentMethod(strHtml, textOption);
			strHtml.append("style='word-wrap:break-word;");
			strHtml.append("background-color:transparent !important;");
			this.addFontStyle(strHtml, font);
			strHtml.append("'><nobr></nobr>");
			strHtml.append("</td>");
			strHtml.append("</tr>");
			strHtml.append("</table>");
		strHtml.append("</div>");
		
		strHtml.append("<div ");
		strHtml.append("id='").append(this.reportKey+primaryName+"FOCUS' ");
		strHtml.append("class='eF_Rect'></div> ");
		
		strHtml.append("</div>");
	
		// opacity 0, with the filter form as well, hides the button visually while it still
		// receives clicks, focus and tab order at the control's position.
		strEFormHtml.append("<button  tabIndex='0' ");
			strEFormHtml.append("id='").append(this.reportKey+primaryName+"' ");
			strEFormHtml.append("title='").append(escapeHtml(accMessage)).append("' ");	
			strEFormHtml.append("style='position:absolute;");
			strEFormHtml.append("border:"+0.75+"pt solid !important; ");
			strEFormHtml.append("padding: 0px 0px 0px 0px !important;");
			strEFormHtml.append("filter:alpha(opacity=0); opacity:0;");
			strEFormHtml.append("cursor:pointer;");
			strEFormHtml.append("overflow:hidden;");
			MakerCSSTag.createStyleTagSize(strEFormHtml, rect.left, rect.top, rect.getWidth(), rect.getHeight());
			strEFormHtml.append("'>");
			strEFormHtml.append(ValueConverterForHTML.getReplaceHTMLString(accMessage));
		strEFormHtml.append("</button>");
		
		eFormControlList.add(primaryName);
	}
	@Override
	protected void exportInputSelectBox(DocumentInputSelectBox selectBox) {
		StyleLine line = this.getLineStyle(selectBox.getOutterlineStyleKey());
		StyleBackground background = this.getBackgroundStyle(selectBox.getBackgroundStyleKey());
		
		String primaryName = selectBox.getPrimaryName();
		DocumentInstance instance = (DocumentInstance) document.getDocStorage().get(primaryName);
		
		StyleFont font = styleManager.forFont().getStyle(selectBox.getTextInfo().getFontStyleKey());
		StyleTextOption textOption = styleManager.forTextOption().getStyle(selectBox.getTextInfo().getTextOptionStyleKey());
		Rect rect = selectBox.getRectInPage();
		
		// A missing accessibility string falls back to "selectbox".
		String accMessage = selectBox.getAccessibilityString();
		if(accMessage == null){
			accMessage = "selectbox";
		}
		
		strHtml.append("<div ");
		strHtml.append("style='position:absolute;");
		strHtml.append("overflow:hidden;");
		MakerCSSTag.createStyleTagSize(strHtml, rect.left, rect.top, rect.getWidth(), rect.getHeight());
		strHtml.append("'>");

		strHtml.append("<div ");
		strHtml.append("id='").append(this.reportKey+primaryName+"SPAN' ");
		strHtml.append("style='");
		if (background.getBackStyle() == BackStyleType.Normal) {
			strHtml.append("background-color:");
			strHtml.append(this.changeRGBAColor(background.getBackColor(), selectBox.getTransparencyRate()));
			strHtml.append(";");
		}
		if (line.getStyle() != LineStyle.None) { 
			strHtml.append("border:");
			strHtml.append(line.getWidth().getValue()*0.01); 
			strHtml.append("pt ");
			switch (line.getStyle()) {
			 	case Solid :
			 		strHtml.append("solid ");
			 		break;
			 	case Dash :
			 		strHtml.append("dashed ");
			 		break;
			 	case Dot :
			 		strHtml.append("dotted ");
			 		break;
				default:
					break;
			}
			strHtml.append(ValueConverterForHTML.changeColor(line.getColor())).append(" !important;");
			strHtml.append("color:").append(ValueConverterForHTML.changeColor(line.getColor())).append(" !important;");
		}
		strHtml.append("' ");
		strHtml.append("class='eF_Rect'></div>");
		
		strHtml.append("<div ");
		strHtml.append("class='eF_Rect'>");
			strHtml.append("<table class='eform_table' border=0 cellspacing=0 cellpadding=0>");
			strHtml.append("<tr>");
			strHtml.append("<td ");
			strHtml.append("id='").append(this.reportKey+primaryName+"TD' ");
				MakerCSSTag.createAlignmentMethod(strHtml, textOption);
				strHtml.append("style='word-wrap:break-word;");
				strHtml.append("background-color:transparent !important;");
				this.addFontStyle(strHtml, font);
				strHtml.append("'><nobr></nobr>");
				strHtml.append("</td>");
			// A second cell of the display table draws the down-arrow glyph at 8pt, so the first
			// cell gets what is left of the width.
			strHtml.append("<td width='20px' align='center' valign='middle' style='font-size: 8pt;'>");
				strHtml.append("▼");
			strHtml.append("</td>");
			strHtml.append("</tr>");
			strHtml.append("</table>");
		strHtml.append("</div>");
		
		strHtml.append("<div ");
		strHtml.append("id='").append(this.reportKey+primaryName+"FOCUS' ");
		strHtml.append("class='eF_Rect'></div> ");
		
		strHtml.append("</div>");
	
		// The select is written with no options. Opacity 0 hides it, and it sits over the painted
		// box so clicks open it.
		strEFormHtml.append("<select  tabIndex='0' ");
			strEFormHtml.append("id='").append(this.reportKey+primaryName+"' ");
			strEFormHtml.append("title='").append(escapeHtml(accMessage)).append("' ");
			strEFormHtml.append("style='position:absolute;");
			strEFormHtml.append("border:"+0.75+"pt solid !important; ");
			strEFormHtml.append("padding: 0px 0px 0px 0px !important;");
			strEFormHtml.append("filter:alpha(opacity=0); opacity:0;");
			strEFormHtml.append("cursor:pointer;");
			MakerCSSTag.createStyleTagSize(strEFormHtml, rect.left, rect.top, rect.getWidth(), rect.getHeight());
			strEFormHtml.append("'>");
		strEFormHtml.append("</select>");
		
		eFormControlList.add(primaryName);
		
	}
	@Override
	protected void exportSign(DocumentSign docSign) {
		// A display-only signature is drawn by the parent's exportPaintSign, with no e-form
		// element and no entry in eFormControlList.
		this.exportPaintSign(docSign);
	}
	@Override
	protected void exportInputSign(DocumentInputSign sign) {
		// The outline is painted through the parent's painter first. The rest of the control is
		// HTML: a guide span, a guide cell, a canvas and a focus div in strHtml, and a transparent
		// button in strEFormHtml.
		this.drawOutterline(sign.getRectInPage(), this.getLineStyle(sign.getOutterlineStyleKey()), this.getShapeStyle(sign.getShapeStyleKey()));
		StyleBackground background = this.getBackgroundStyle(sign.getBackgroundStyleKey());
		
		String primaryName = sign.getPrimaryName();
		
		Rect rect = sign.getRectInPage();
		// A missing accessibility string falls back to "sign".
		String accMessage = sign.getAccessibilityString();
		if(accMessage == null){
			accMessage = "sign";
		}

		strHtml.append("<div ");
		strHtml.append("style='position:absolute;");
		strHtml.append("overflow:hidden;");
		MakerCSSTag.createStyleTagSize(strHtml, rect.left, rect.top, rect.getWidth(), rect.getHeight());
		strHtml.append("'>");
		strHtml.append("<span ");
		strHtml.append("id='").append(this.reportKey+primaryName+"Guide' ");
		strHtml.append("class='eF_Rect' ");
		strHtml.append("style='");
		if (background.getBackStyle() == BackStyleType.Normal) {
			strHtml.append("background-color:");
			strHtml.append(this.changeRGBAColor(background.getBackColor(), sign.getTransparencyRate()));
			strHtml.append(";");
		}
		// The guide span's border uses the sign's own guide line width, style and color, not its
		// outline style. The width value times 0.01 gives points, so 50 gives 0.5pt.
		if(sign.getGuideLineStyle() != LineStyle.None){
			strHtml.append("border:");
			strHtml.append(sign.getGuideLineWidth().getValue()*0.01);
			strHtml.append("pt ");
			switch (sign.getGuideLineStyle()) {
			 	case Solid :
			 		strHtml.append("solid ");
			 		break;
			 	case Dash :
			 		strHtml.append("dashed ");
			 		break;
			 	case Dot :
			 		strHtml.append("dotted ");
			 		break;
				default:
					break;
			}
			strHtml.append(ValueConverterForHTML.changeColor(sign.getGuideLineColor())).append(" !important;");
			strHtml.append("color:").append(ValueConverterForHTML.changeColor(sign.getGuideLineColor())).append(" !important;");
		}
		// Text alignment, zero padding and a 10px font size are forced on the guide span with
		// !important.
		strHtml.append("text-align:left !important;");
		strHtml.append("  padding: 0px 0px 0px 0px !important;");
		strHtml.append("font-size:").append(10+"px !important;");
		strHtml.append("'></span>");
		

		// The guide cell's alignment comes from the sign's horizontal and vertical alignment
		// methods rather than a text option style.
		strHtml.append("<div ");
		strHtml.append("id='").append(this.reportKey+primaryName+"GuideInput' ");
		strHtml.append("class='eF_Rect2 eform_sign_paint_guide'>");
			strHtml.append("<table class='eform_table' border=0 cellspacing=0 cellpadding=0>");
			strHtml.append("<tr>");
			strHtml.append("<td ");
			MakerCSSTag.createAlignmentMethod(strHtml, sign.getHorizontalAlignmentMethod(), sign.getVerticalAlignmentMethod());
			strHtml.append("style='word-wrap:break-word;");
			strHtml.append("background-color:transparent !important;");
			strHtml.append("'>");
			strHtml.append("</td>");
			strHtml.append("</tr>");
			strHtml.append("</table>");
		strHtml.append("</div>");

		// The canvas sits above the guide layers in stacking order and shares the eF_Rect2 class
		// with the guide cell.
		strHtml.append("<canvas ");
		strHtml.append("id='").append(this.reportKey+primaryName+"Canvas' ");
		strHtml.append("class='eF_Rect2'></canvas> ");
		
		//포커스 추가
		strHtml.append("<div ");
		strHtml.append("id='").append(this.reportKey+primaryName+"FOCUS' ");
		strHtml.append("class='eF_Rect'></div> ");
		
		strHtml.append("</div>");
		
		

		//버튼 추가
		strEFormHtml.append("<button  tabIndex='0' ");
		strEFormHtml.append("id='").append(this.reportKey+primaryName+"' ");
		strEFormHtml.append("title='").append(escapeHtml(accMessage)).append("' ");
		strEFormHtml.append("style='position:absolute;");
		strEFormHtml.append("border:"+0.75+"pt solid !important; ");
		strEFormHtml.append("padding: 0px 0px 0px 0px !important;");
		strEFormHtml.append("filter:alpha(opacity=0); opacity:0;");
		strEFormHtml.append("overflow:hidden;");
		MakerCSSTag.createStyleTagSize(strEFormHtml, rect.left, rect.top, rect.getWidth(), rect.getHeight());
		strEFormHtml.append("'>");
		strEFormHtml.append(ValueConverterForHTML.getReplaceHTMLString(accMessage));
		strEFormHtml.append("</button>");
		
		eFormControlList.add(primaryName);
	}
	@Override
	protected void exportInputImage(DocumentInputImage inputImage) {
		StyleLine line = this.getLineStyle(inputImage.getOutterlineStyleKey());
		StyleBackground background = this.getBackgroundStyle(inputImage.getBackgroundStyleKey());
		
		String primaryName = inputImage.getPrimaryName();
		
		Rect rect = inputImage.getRectInPage();
		// A missing accessibility string falls back to "image".
		String accMessage = inputImage.getAccessibilityString();
		if(accMessage == null){
			accMessage = "image";
		}
		
		strHtml.append("<div ");
		strHtml.append("style='position:absolute;");
		strHtml.append("overflow:hidden;");
		MakerCSSTag.createStyleTagSize(strHtml, rect.left, rect.top, rect.getWidth(), rect.getHeight());
		strHtml.append("'>");
		strHtml.append("<span ");
		strHtml.append("id='").append(this.reportKey+primaryName+"Guide' ");
		strHtml.append("class='eF_Rect' ");
		strHtml.append("style='");
		if (background.getBackStyle() == BackStyleType.Normal) {
			strHtml.append("background-color:");
			strHtml.append(this.changeRGBAColor(background.getBackColor(), inputImage.getTransparencyRate()));
			strHtml.append(";");
		}
		// Same border rule as the other inputs: the value times 0.01 gives points, and only Solid,
		// Dash and Dot add a style keyword.
		if(line.getStyle() != LineStyle.None){
			strHtml.append("border:");
			strHtml.append(line.getWidth().getValue()*0.01);
			strHtml.append("pt ");
			switch (line.getStyle()) {
			 	case Solid :
			 		strHtml.append("solid ");
			 		break;
			 	case Dash :
			 		strHtml.append("dashed ");
			 		break;
			 	case Dot :
			 		strHtml.append("dotted ");
			 		break;
				default:
					break;
			}
			strHtml.append(ValueConverterForHTML.changeColor(line.getColor())).append(" !important;");
			strHtml.append("color:").append(ValueConverterForHTML.changeColor(line.getColor())).append(" !important;");
		}
		strHtml.append("text-align:left !important;");
		strHtml.append("  padding: 0px 0px 0px 0px !important;");
		strHtml.append("font-size:").append(10+"px !important;");
		strHtml.append("'></span>");
		
		// The img element is written with no source.
		strHtml.append("<img ");
		strHtml.append("id='").append(this.reportKey+primaryName+"Canvas' ");
		strHtml.append("class='eF_Rect2'> ");
		
		//포커스 추가
		strHtml.append("<div ");
		strHtml.append("id='").append(this.reportKey+primaryName+"FOCUS' ");
		strHtml.append("class='eF_Rect'></div> ");
		
		strHtml.append("</div>");
		
		//버튼 추가
		strEFormHtml.append("<button  tabIndex='0' ");
		strEFormHtml.append("id='").append(this.reportKey+primaryName+"' ");
		strEFormHtml.append("title='").append(escapeHtml(accMessage)).append("' ");
		strEFormHtml.append("style='position:absolute;");
		strEFormHtml.append("border:"+0.75+"pt solid !important; ");
		strEFormHtml.append("padding: 0px 0px 0px 0px !important;");
		strEFormHtml.append("filter:alpha(opacity=0); opacity:0;");
		strEFormHtml.append("overflow:hidden;");
		MakerCSSTag.createStyleTagSize(strEFormHtml, rect.left, rect.top, rect.getWidth(), rect.getHeight());
		strEFormHtml.append("'>");
		strEFormHtml.append(ValueConverterForHTML.getReplaceHTMLString(accMessage));
		strEFormHtml.append("</button>");
		
		eFormControlList.add(primaryName);
	}

	@Override
	protected void exportInputButton(DocumentButton inputButton) {
		Rect rect = inputButton.getRectInPage();
		StyleLine line = this.getLineStyle(inputButton.getOutterlineStyleKey());
		StyleBackground background = this.getBackgroundStyle(inputButton.getBackgroundStyleKey());

		String primaryName = inputButton.getPrimaryName();
		DocumentInstance instance = (DocumentInstance) document.getDocStorage().get(primaryName);

		StyleFont font = styleManager.forFont().getStyle(inputButton.getTextInfo().getFontStyleKey());
		StyleTextOption textOption = styleManager.forTextOption().getStyle(inputButton.getTextInfo().getTextOptionStyleKey());
		Rect docTextRect = inputButton.getRectInPage();

		// A missing accessibility string falls back to "button".
		String accMessage = inputButton.getAccessibilityString();
		if(accMessage == null){
			accMessage = "button";
		}

		strHtml.append("<div ");
		strHtml.append("style='position:absolute;");
		strHtml.append("overflow:hidden;");
		MakerCSSTag.createStyleTagSize(strHtml, docTextRect.left, docTextRect.top, docTextRect.getWidth(), docTextRect.getHeight());
		strHtml.append("'>");
		strHtml.append("<div ");
		strHtml.append("id='").append(this.reportKey+primaryName+"SPAN' ");
		strHtml.append("style='");
		if (background.getBackStyle() == BackStyleType.Normal) {
			strHtml.append("background-color:");
			strHtml.append(this.changeRGBAColor(background.getBackColor(), inputButton.getTransparencyRate()));
			strHtml.append(";");
		}
		// Same border rule as the other inputs: the value times 0.01 gives points, and only Solid,
		// Dash and Dot add a style keyword.
		if (line.getStyle() != LineStyle.None) {
			strHtml.append("border:");
			strHtml.append(line.getWidth().getValue()*0.01);
			strHtml.append("pt ");
			switch (line.getStyle()) {
				case Solid :
					strHtml.append("solid ");
					break;
				case Dash :
					strHtml.append("dashed ");
					break;
				case Dot :
					strHtml.append("dotted ");
					break;
				default:
					break;
			}
			strHtml.append(ValueConverterForHTML.changeColor(line.getColor())).append(" !important;");
			strHtml.append("color:").append(ValueConverterForHTML.changeColor(line.getColor())).append(" !important;");
		}
		strHtml.append("' ");
		strHtml.append("class='eF_Rect'></div>");

		strHtml.append("<div ");
		strHtml.append("class='eF_Rect'>");
		strHtml.append("<table class='eform_table' border=0 cellspacing=0 cellpadding=0>");
		strHtml.append("<tr>");
		strHtml.append("<td ");
		strHtml.append("id='").append(this.reportKey+primaryName+"TD' ");
		MakerCSSTag.createAlignmentMethod(strHtml, textOption);
		strHtml.append("style='word-wrap:break-word;");
		strHtml.append("background-color:transparent !important;");
		this.addFontStyle(strHtml, font);
		strHtml.append("'><nobr></nobr>");
		strHtml.append("</td>");
		strHtml.append("</tr>");
		strHtml.append("</table>");
		strHtml.append("</div>");

		strHtml.append("<div ");
		strHtml.append("id='").append(this.reportKey+primaryName+"FOCUS' ");
		strHtml.append("class='eF_Rect'></div> ");

		strHtml.append("</div>");

		//버튼 추가
		strEFormHtml.append("<button  tabIndex='0' ");
		strEFormHtml.append("id='").append(this.reportKey+primaryName+"' ");
		strEFormHtml.append("title='").append(escapeHtml(accMessage)).append("' ");
		strEFormHtml.append("style='position:absolute;");
		strEFormHtml.append("border:"+0.75+"pt solid !important; ");
		strEFormHtml.append("padding: 0px 0px 0px 0px !important;");
		strEFormHtml.append("filter:alpha(opacity=0); opacity:0;");
		strEFormHtml.append("cursor:pointer;");
		strEFormHtml.append("overflow:hidden;");
		MakerCSSTag.createStyleTagSize(strEFormHtml, rect.left, rect.top, rect.getWidth(), rect.getHeight());
		strEFormHtml.append("'>");
		strEFormHtml.append(ValueConverterForHTML.getReplaceHTMLString(accMessage));
		strEFormHtml.append("</button>");

		eFormControlList.add(primaryName);

	}

	@Override
	protected void exportInputVideo(DocumentVideo inputVideo) {
		Rect rect = inputVideo.getRectInPage();
		StyleLine line = this.getLineStyle(inputVideo.getOutterlineStyleKey());
		StyleBackground background = this.getBackgroundStyle(inputVideo.getBackgroundStyleKey());

		String primaryName = inputVideo.getPrimaryName();
		DocumentInstance instance = (DocumentInstance) document.getDocStorage().get(primaryName);

		Rect docTextRect = inputVideo.getRectInPage();

		// A missing accessibility string falls back to "video".
		String accMessage = inputVideo.getAccessibilityString();
		if(accMessage == null){
			accMessage = "video";
		}

		strHtml.append("<div ");
		strHtml.append("style='position:absolute;");
		strHtml.append("overflow:hidden;");
		MakerCSSTag.createStyleTagSize(strHtml, docTextRect.left, docTextRect.top, docTextRect.getWidth(), docTextRect.getHeight());
		strHtml.append("'>");

		strHtml.append("<div ");
		strHtml.append("id='").append(this.reportKey+primaryName+"SPAN' ");
		strHtml.append("style='");
		if (background.getBackStyle() == BackStyleType.Normal) {
			strHtml.append("background-color:");
			strHtml.append(this.changeRGBAColor(background.getBackColor(), inputVideo.getTransparencyRate()));
			strHtml.append(";");
		}
		if (line.getStyle() != LineStyle.None) {
			strHtml.append("border:");
			strHtml.append(line.getWidth().getValue()*0.01);
			strHtml.append("pt ");
			switch (line.getStyle()) {
				case Solid :
					strHtml.append("solid ");
					break;
				case Dash :
					strHtml.append("dashed ");
					break;
				case Dot :
					strHtml.append("dotted ");
					break;
				default:
					break;
			}
			strHtml.append(ValueConverterForHTML.changeColor(line.getColor())).append(" !important;");
			strHtml.append("color:").append(ValueConverterForHTML.changeColor(line.getColor())).append(" !important;");
		}
		strHtml.append("' ");
		strHtml.append("class='eF_Rect'></div>");

		strHtml.append("<div ");
		strHtml.append("id='").append(this.reportKey+primaryName+"FOCUS' ");
		strHtml.append("class='eF_Rect'></div> ");

		strHtml.append("</div>");

		// Unlike the other inputs, the video element stays visible. It has a zero border and the
		// browser's controls attribute, and it is written with no source.
		strEFormHtml.append("<video  tabIndex='0' ");
		strEFormHtml.append("id='").append(this.reportKey+primaryName+"' ");
		strEFormHtml.append("title='").append(escapeHtml(accMessage)).append("' ");
		strEFormHtml.append("style='position:absolute;");
		strEFormHtml.append("border:0 solid !important; ");
		strEFormHtml.append("padding: 0px 0px 0px 0px !important;");
		strEFormHtml.append("cursor:pointer;");
		strEFormHtml.append("overflow:hidden;");
		MakerCSSTag.createStyleTagSize(strEFormHtml, rect.left, rect.top, rect.getWidth(), rect.getHeight());
		strEFormHtml.append("' controls>");
		strEFormHtml.append("</video>");

		eFormControlList.add(primaryName);

	}
	
	
	/**
	 * Joins the recorded primary names into a bracketed, comma-separated list of double-quoted
	 * strings. Names a and b give ["a","b"], and an empty list gives []. Names are written as they
	 * are, without escaping.
	 */
	public String getEFormControlList(){
		StringBuffer buffer = new StringBuffer();
		
		buffer.append("[");
		
		for (int i=0; i<eFormControlList.size(); i++) {
			String key = eFormControlList.get(i);
			
			if (i != 0) buffer.append(",");
			buffer.append("\"").append(key).append("\"");
		}

		buffer.append("]");
		
		return buffer.toString();
	}
	
	/**
	 * Line height is the font size plus the text option's line space, in points, so a size of 10
	 * and a line space of 2 give 12pt. Letter spacing is the word space value in points.
	 */
	public void addSpaceStyle(StringBuffer strBuffer, StyleFont font, StyleTextOption textOption){
		strBuffer.append("line-height:").append(font.getSize() + textOption.getLineSpace()).append("pt;");
		strBuffer.append("letter-spacing:").append(textOption.getWordSpace()).append("pt;");
	}
	
	/**
	 * The font family lists the English name first and the local name second, so the browser falls
	 * back to the second. Bold and italic are written only when set; otherwise the element
	 * inherits them.
	 */
	public void addFontStyle(StringBuffer strBuffer, StyleFont font){
		strBuffer.append("font-size:").append(font.getSize()).append("pt;");
		strBuffer.append("font-family:").append(font.getNameEng()).append(",").append(font.getName()).append(";");
		strBuffer.append("color:").append(ValueConverterForHTML.changeColor(font.getColor())).append(";");
		
		if (font.getBold())
			strBuffer.append("font-weight:bold;");
		
		if (font.getItalic())
			strBuffer.append("font-style:italic;");
	}
	
	/**
	 * Identical to addFontStyle except that the color comes from the argument instead of the font,
	 * which lets the guide text use its own color.
	 */
	public void addGuideFontStyle(StringBuffer strBuffer, StyleFont font, int color){
		strBuffer.append("font-size:").append(font.getSize()).append("pt;");
		strBuffer.append("font-family:").append(font.getNameEng()).append(",").append(font.getName()).append(";");
		strBuffer.append("color:").append(ValueConverterForHTML.changeColor(color)).append(";");
		if (font.getBold())
			strBuffer.append("font-weight:bold;");
		
		if (font.getItalic())
			strBuffer.append("font-style:italic;");
	}

	/**
	 * Converts the integer color with ColorCreater and writes a CSS rgba value whose alpha is
	 * tranCy divided by 100. Red with tranCy 50 gives rgba(255,0,0,0.5), and a tranCy of 0 makes
	 * it fully transparent.
	 */
	public String changeRGBAColor (int rgbColor, int tranCy) {
		Color color= ColorCreater.toRGB(rgbColor);
		StringBuffer strRet = new StringBuffer();
		strRet.append("rgba(");
		
		strRet.append(color.getRed());
		strRet.append(",");
		strRet.append(color.getGreen());
		strRet.append(",");
		strRet.append(color.getBlue());
		strRet.append(",");
		strRet.append(tranCy/100.0);
		
		strRet.append(")");
		
		return strRet.toString();
	}

	/**
	 * Writes the value after "border:" as width, style and color. It is used only for the checkbox
	 * image border.
	 */
	private void setLineStyle (StringBuffer lineStyleBuffer, StyleLine line) {
		LineStyle borderStyle = line.getStyle();
		LineWidth width = line.getWidth();
		int color = line.getColor();
		
		short widthValue = width.getValue();
		// Widths below 75 are raised to 75, so the border is at least 0.75pt. A value of 50 gives
		// 0.75pt and a value of 150 gives 1.5pt.
		widthValue = widthValue > 75 ? widthValue : 75;
		
		// border width
		lineStyleBuffer.append(widthValue / 100.0).append("pt ");
		
		// border style
		switch (borderStyle) {
    	// The three dashed variants collapse to CSS dashed, and DoubleLine becomes double. Every
    	// other style, including Solid, falls to solid.
    	case Dash:
    	case DashDot:
    	case DashDotDot:
    		lineStyleBuffer.append("dashed ");
    		break;
    	case Dot:
    		lineStyleBuffer.append("dotted ");
    		break;
    	case DoubleLine:
    		lineStyleBuffer.append("double ");
    		break;
    	default:
    		lineStyleBuffer.append("solid ");
    	}
		
		// border color
		lineStyleBuffer.append(ValueConverterForHTML.changeColor(color)).append(";");
	}
	
	@Override
	protected void setWebLinkInfo(Rect rect, DocumentWebLinkInfo info) {
		// Only web links produce markup, so any other link type leaves both buffers unchanged.
		if(info.getType() == LinkType.Web){
			
			String webLinkType = info.getWebLinkType();
			
			strEFormHtml.append("<a tabIndex='-1' ");
			// The onclick calls webLinkControl on the report object stored under reportKey in
			// m_reportHashMap. It passes the URL and link type as script strings, each run through
			// escapeScriptString so they stay inside their quotes.
			strEFormHtml.append("onclick=\"").append("m_reportHashMap['"+reportKey+"'].webLinkControl('");
			strEFormHtml.append(escapeScriptString(info.getLinkUrl())+"','");
			strEFormHtml.append(escapeScriptString(webLinkType)+"'");
			// The link type is compared without regard to case. A window link adds numeric width
			// and height arguments, a frame link adds a quoted frame name, and any other type
			// passes only the URL and type.
			if("window".equalsIgnoreCase(webLinkType)){
				strEFormHtml.append(",");
				strEFormHtml.append(info.getWindowWidth()+",");
				strEFormHtml.append(info.getWindowHeight());
			}else if("frame".equalsIgnoreCase(webLinkType)){
				strEFormHtml.append(",'");
				strEFormHtml.append(escapeScriptString(info.getFrameName())+"'");
			}
			strEFormHtml.append(");").append("\"");
			// The anchor is a transparent overlay with opacity 0 and a pointer cursor, sized to
			// the linked rectangle. tabIndex -1 keeps it out of tab order.
			strEFormHtml.append("style='position:absolute;");
			strEFormHtml.append("border:"+0.75+"pt solid !important; ");
			strEFormHtml.append("padding: 0px 0px 0px 0px !important;");
			strEFormHtml.append("filter:alpha(opacity=0); opacity:0;");
			strEFormHtml.append("background-color:white;");
			strEFormHtml.append("cursor:pointer;");
			MakerCSSTag.createStyleTagSize(strEFormHtml, rect.left, rect.top, rect.getWidth(), rect.getHeight());
			strEFormHtml.append("'>");
			strEFormHtml.append("</a>");
		}
	}

	/**
	 * Replaces the five characters that are special in HTML text and quoted attributes with
	 * entities. For example, a<b becomes a&lt;b. A null input returns null.
	 */
	private static String escapeHtml(String value) {
		if (value == null) return null;
		StringBuilder sb = new StringBuilder(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			switch (c) {
			case '&': sb.append("&amp;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			case '"': sb.append("&quot;"); break;
			case '\'': sb.append("&#39;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}

	private static String escapeScriptString(String value) {
		String text = String.valueOf(value);
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if ((c >= 'a' && c <= 'z') || (c >= 'A' && c <= 'Z') || (c >= '0' && c <= '9')
					|| c == ' ' || c == '.' || c == ',' || c == '-' || c == '_' || c == '/'
					|| c == ':' || c == '?' || c == '=' || c == '#' || c == '%' || c == '+') {
				sb.append(c);
			} else {
				// Each char is escaped on its own, so a character outside the Basic Multilingual
				// Plane becomes two escapes, one for each surrogate.
				sb.append(String.format("\\u%04x", (int) c));
			}
		}
		return sb.toString();
	}
}
