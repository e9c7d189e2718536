/*
 * Renders a single report page to SVG while building, in parallel, an HTML string of transparent,
 * absolutely positioned overlays (link anchors, textareas, checkboxes, sign buttons). Their
 * handlers call the client script object m_reportHashMap[reportKey]. export sets the current page,
 * then startDocument opens the page and accessibility divs plus an SVG wrapper div, exportPage
 * draws, and endDocument closes the HTML divs. getSVG closes the SVG wrapper and appends the
 * overlay HTML after it, so it belongs after export. Overlays use opacity 0, so the drawn SVG
 * shows through while the browser still receives clicks and typing.
 */
package com.welnonor.clipreport.export.engine.image;

import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LinkType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.DocumentSign;
import com.welnonor.clipreport.document.control.DocumentWebLinkInfo;
import com.welnonor.clipreport.document.control.chart.DocumentChartControl;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.style.StyleBackgroundImage;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.export.engine.VisibleOptionType;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.html.converter.ValueConverterForHTML;
import com.welnonor.clipreport.export.engine.htmlAccessibility.MakerCSSTag;
import com.welnonor.clipreport.export.option.SVGOption;
import com.welnonor.org.apache.batik.svggen.SVGGraphics2D;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class EngineForHTML5View extends EngineForImage {
	/**
	 * Created here with the viewer DPI set on both axes; it also supplies the rotation and
	 * chart-as-image settings.
	 */
	private SVGOption option;
	protected String reportKey;
	/**
	 * Overlay and accessibility markup; getSVG places it after the SVG wrapper.
	 */
	protected StringBuffer strHtml;
	/**
	 * Inserted by endDocument between the closing accessibility div and the closing page div; this
	 * class only reads it.
	 */
	protected StringBuffer strEFormHtml;
	/**
	 * Holds the SVG wrapper div opened in startDocument, the SVG that saveImage passes to the
	 * painter, and, after getSVG, the overlay HTML.
	 */
	private StringBuffer strSvg;
	/**
	 * A sign's guide box turns red only when both this engine-wide flag and the sign's own flag
	 * are set.
	 */
	private boolean isNecessaryCheck;

	public EngineForHTML5View(int dpi, String reportKey,
			boolean isNecessaryCheck) {
		setVisibleOptionType(VisibleOptionType.View);
		option = new SVGOption();
		this.strHtml = new StringBuffer();
		this.strEFormHtml = new StringBuffer();
		this.strSvg = new StringBuffer();
		option.setDpiX(dpi);
		option.setDpiY(dpi);

		this.reportKey = reportKey;
		this.isNecessaryCheck = isNecessaryCheck;

		isViewer = true;
	}

	public SVGOption getOption() {
		return option;
	}

	@Override
	protected void startPage() {
		final StylePage stylePage = getPageStyle(getCurrentPage()
				.getPageStyleKey());

		// An SVG canvas replaces the bitmap that other image engines create. This is why the
		// image-drawing overrides below go to the SVG image painter.
		getImagePainter().createNewSVG(stylePage.getDefaultSize(),
				getImageDPI(), isImageRotate90(), config);
		getImagePainter().getPainter().setOffset(stylePage.getLeftMargin(),
				stylePage.getTopMargin());
		getImagePainter().getPainter().getTextPainter2()
				.setStyleManager(getStyleManager());
	}

	@Override
	protected void endPage() {
		super.endPage();
	}

	@Override
	protected Size getImageDPI() {
		return new Size(option.getDpiX(), option.getDpiY());
	}

	@Override
	protected boolean isImageRotate90() {
		return option.isRotate90();
	}

	@Override
	protected int getImageType() {
		// Always 24-bit; this engine has no black-and-white mode.
		return BufferedImage.TYPE_3BYTE_BGR;
	}

	@Override
	protected void saveImage() {
		getImagePainter().saveSVGString(strSvg);
	}

	@Override
	protected boolean isMultiPage() {
		return false;
	}

	/**
	 * Only Web and Drilling links produce an anchor; any other link type adds nothing. Text values
	 * are passed through escapeScriptString because they sit in a single-quoted script string
	 * inside a double-quoted onclick attribute. For a "window" link of 400 by 300 to url u the
	 * call is webLinkControl('u','window',400,300); a "frame" link adds the quoted frame name
	 * instead. The type is compared case-insensitively.
	 */
	@Override
	protected void setWebLinkInfo(Rect rect, DocumentWebLinkInfo webLinkInfo) {
		if (webLinkInfo.getType() == LinkType.Web) {
			String webLinkType = webLinkInfo.getWebLinkType();
			strHtml.append("<a tabIndex='-1' ");
			strHtml.append("onclick=\"").append("m_reportHashMap['")
					.append(reportKey).append("'].webLinkControl('");
			strHtml.append(escapeScriptString(webLinkInfo.getLinkUrl())).append("','");
			strHtml.append(escapeScriptString(webLinkType)).append("'");
			if ("window".equalsIgnoreCase(webLinkType)) {
				strHtml.append(",");
				strHtml.append(webLinkInfo.getWindowWidth()).append(",");
				strHtml.append(webLinkInfo.getWindowHeight());
			} else if ("frame".equalsIgnoreCase(webLinkType)) {
				strHtml.append(",'");
				strHtml.append(escapeScriptString(webLinkInfo.getFrameName())).append("'");
			}
			strHtml.append(");").append("\"");
			strHtml.append("style='position:absolute");
			strHtml.append(";border:0.75pt solid !important; padding: 0px 0px 0px 0px !important;");
			strHtml.append("filter:alpha(opacity=0); opacity:0;background-color:white;cursor:pointer;");

			MakerCSSTag.createStyleTagSize(strHtml, rect.left, rect.top,
					rect.getWidth(), rect.getHeight());
			strHtml.append("'></a>");
		} else if (webLinkInfo.getType() == LinkType.Drilling) {
			strHtml.append("<a tabIndex='-1' ");
			strHtml.append("onclick=\"")
					.append("m_reportHashMap['")
					.append(reportKey)
					.append("'].drilingControl('")
					.append(escapeScriptString(webLinkInfo.getLinkUrl()))
					.append("');")
					.append("\" ");
			strHtml.append("style='position:absolute");
			strHtml.append(";border:0.75pt solid !important; padding: 0px 0px 0px 0px !important;");
			strHtml.append("filter:alpha(opacity=0); opacity:0;background-color:white;cursor:pointer;");
			MakerCSSTag.createStyleTagSize(strHtml, rect.left, rect.top,
					rect.getWidth(), rect.getHeight());
			strHtml.append("'></a>");
		}
	}

	/**
	 * Walks the children from last to first, takes the last "g" child and recurses into it,
	 * stopping at the first level with no "g" child. With top = [g1, rect, g2] and g2 = [g3],
	 * where g3 has no groups, the result is g3. The result is null when top has no "g" child.
	 */
	protected Element findLastGroup(Element top) {
		Element findItem = null;

		int count = top.getChildNodes().getLength();
		for (int index = count - 1; index >= 0; --index) {
			Node item = top.getChildNodes().item(index);
			if (item.getNodeName().equals("g")) {
				findItem = findLastGroup((Element) item);
				if (findItem == null) {
					findItem = (Element) item;
				}
				break;
			}
		}
		return findItem;
	}

	/**
	 * Each call appends again, so calling it twice duplicates the closing div and the overlay
	 * HTML.
	 */
	public StringBuffer getSVG() {
		strSvg.append("</div>");
		strSvg.append(strHtml);
		return strSvg;
	}

	// Escapes a value placed in a single-quoted script string inside an HTML attribute.
	private static String escapeScriptString(String text) {
		if (text == null)
			return null;
		StringBuilder sb = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			switch (c) {
				case '\\' : sb.append("\\\\"); break;
				case '\'' : sb.append("\\x27"); break;
				case '"' : sb.append("\\x22"); break;
				case '&' : sb.append("\\x26"); break;
				case '<' : sb.append("\\x3c"); break;
				case '>' : sb.append("\\x3e"); break;
				case '\n' : sb.append("\\n"); break;
				case '\r' : sb.append("\\r"); break;
				case '\u2028' : sb.append("\\u2028"); break;
				case '\u2029' : sb.append("\\u2029"); break;
				default : sb.append(c); break;
			}
		}
		return sb.toString();
	}

	// Escapes text placed inside a TEXTAREA so it cannot close the element.
	private static String escapeTextAreaContent(String text) {
		if (text == null)
			return null;
		// Ampersands are replaced first so the entities the later replacements add are not escaped
		// twice; "a<b&c" becomes "a&lt;b&amp;c".
		return text.replace("&", "&amp;").replace("<", "&lt;")
				.replace(">", "&gt;");
	}

	@Override
	protected void exportLabel(DocumentLabel label) {
		super.exportLabel(label);
		if (label.isEditable()) {
			Rect inputRect = label.getRectInPage();

			strHtml.append("<TEXTAREA ");
			strHtml.append("class='mRe_focus' ");
			strHtml.append("type='text' ");
			strHtml.append("controlIndex='").append(label.getEditableIndex())
					.append("' ");
			strHtml.append("onchange=\"").append("m_reportHashMap['")
					.append(reportKey).append("'].editableControl(this);")
					.append("\" ");
			strHtml.append("onkeydown=\"").append("m_reportHashMap['")
					.append(reportKey)
					.append("'].editableKeyEvent(this, event);").append("\" ");
			strHtml.append("style='position:absolute");
			strHtml.append(";border:0.75pt solid !important; padding: 0px 0px 0px 0px !important;");
			strHtml.append("margin-top: 0 !important;margin-bottom: 0 !important;");
			strHtml.append("filter:alpha(opacity=0); opacity:0;resize: none;");
			MakerCSSTag.createStyleTagFont(strHtml, super.styleManager,
					label.getTextInfo());
			MakerCSSTag.createStyleTagSize(strHtml, inputRect.left, inputRect.top,
					inputRect.getWidth(), inputRect.getHeight());
			strHtml.append("'>");
			strHtml.append(escapeTextAreaContent(label.getTextInfo().getText()));
			strHtml.append("</TEXTAREA>");
		}
	}

	@Override
	protected void exportCheckbox(DocumentCheckbox checkbox) {
		super.exportCheckbox(checkbox);
		if (checkbox.isEditable()) {
			Rect inputRect = checkbox.getRectInPage();
			strHtml.append("<input ");
			// The checked attribute reflects the value at export time; the script reads later
			// changes through onclick.
			if (checkbox.isCheckValue())
				strHtml.append("checked ");
			strHtml.append("type='checkbox' ");
			strHtml.append("controlIndex='").append(checkbox.getEditableIndex())
					.append("' ");
			strHtml.append("onclick=\"").append("m_reportHashMap['")
					.append(reportKey).append("'].editableControl(this);")
					.append("\" ");
			strHtml.append("style='position:absolute;");
			strHtml.append("border:0.75pt solid !important; padding: 0px 0px 0px 0px !important;");
			strHtml.append("filter:alpha(opacity=0); opacity:0;");
			MakerCSSTag.createStyleTagSize(strHtml, inputRect.left, inputRect.top,
					inputRect.getWidth(), inputRect.getHeight());
			strHtml.append("'/>");
		}
	}

	@Override
	protected void exportSign(DocumentSign sign) {
		super.exportSign(sign);
		Rect buttonRect = sign.getRectInPage();
		ImageData imgData = sign.getImage();

		if ("".equals(imgData.getRealImagePath())) {
			if (sign.getGuideLineStyle() != LineStyle.None) {
				strHtml.append("<span ");
				strHtml.append("style='position:absolute;box-sizing:border-box;border:");
				// The guide width value is scaled by 0.01 to points, so 75 becomes 0.75pt.
				strHtml.append(sign.getGuideLineWidth().getValue() * 0.01);
				strHtml.append("pt ");

				// Solid, Dash and Dot map to CSS keywords; any other style writes no keyword,
				// leaving the border shorthand with only a width and a color.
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
					default :
						break;
				}

				strHtml.append(ValueConverterForHTML.changeColor(sign
						.getGuideLineColor()));
				strHtml.append(" !important;");
				strHtml.append("color:");
				strHtml.append(ValueConverterForHTML.changeColor(sign
						.getGuideLineColor()));
				strHtml.append(" !important;");

				if (isNecessaryCheck && sign.isNecessaryCheck()) {
					strHtml.append("background-color:red;");
				}

				strHtml.append("text-align:left !important; ");
				strHtml.append(" padding: 0px 0px 0px 0px !important;");
				strHtml.append("font-size:10px !important; ");
				strHtml.append("opacity:");
				strHtml.append(0.6d);
				strHtml.append(";");
				MakerCSSTag.createStyleTagSize(strHtml, buttonRect.left, buttonRect.top,
						buttonRect.getWidth(), buttonRect.getHeight());
				strHtml.append("'>");
				// Fixed caption text shown inside the guide box.
				strHtml.append("\uC11C\uBA85");
				strHtml.append("</span>");

			}
		}
		strHtml.append("<button ");
		strHtml.append("controlIndex='").append(sign.getEditableIndex())
				.append("' ");
		strHtml.append("onclick=\"").append("m_reportHashMap['")
				.append(reportKey).append("'].editableSignControl(this,");
		strHtml.append(buttonRect.getWidth()).append(",")
				.append(buttonRect.getHeight()).append(", ")
				.append(sign.getPenWidth()).append(",'");
		strHtml.append(ValueConverterForHTML.changeColor(sign.getPenColor()))
				.append("');").append("\" ");
		strHtml.append("style='position:absolute");
		strHtml.append(";border:0.75pt solid !important; padding: 0px 0px 0px 0px !important;");
		strHtml.append("filter:alpha(opacity=0); opacity:0;");
		MakerCSSTag.createStyleTagSize(strHtml, buttonRect.left, buttonRect.top,
				buttonRect.getWidth(), buttonRect.getHeight());
		strHtml.append("'></button>");
	}

	/**
	 * Visits cells in row-major order and skips null slots. For each cell it sets the cell
	 * position, draws the background and any valid background image, then draws either a checkbox
	 * or the text. Editable cells get overlays like those in exportLabel and exportCheckbox. The
	 * cell's link anchor is appended last, after the cell's input overlay.
	 */
	@Override
	protected void drawCellsBackgroundText(DocumentTable table) {
		final int rowCount = table.getRowCount();
		final int colCount = table.getColumnCount();

		for (int i = 0; i < rowCount; i++) {
			for (int j = 0; j < colCount; j++) {
				final DocumentTableCellNormal cell = table.getTableCellNormal(i, j);
				if (cell != null) {
					setCellPosition(i, j, cell);

					drawCellBackground(cell);

					if (ExportChecker.validImage(cell, getCurrentPage()
							.getImageList())) {
						drawBackImage(cell.getRectInPage(), cell.getImageInfo(),
								getCurrentPage());
					}

					if (cell.isCheckbox()) {
						// The checkbox position is shifted before exportCheckbox draws it.
						shiftCheckboxPosition(cell);
						exportCheckbox(cell.getDocumentCheckbox());

						if (cell.isEditable()) {
							Rect inputRect = cell.getRectInPage();
							strHtml.append("<input ");
							if (cell.getDocumentCheckbox().isCheckValue())
								strHtml.append("checked ");
							strHtml.append("type='checkbox' ");
							strHtml.append("controlIndex='")
									.append(cell.getEditableIndex()).append("' ");
							strHtml.append("onclick=\"")
									.append("m_reportHashMap['").append(reportKey)
									.append("'].editableControl(this);")
									.append("\" ");
							strHtml.append("style='position:absolute;");
							strHtml.append("border:0.75pt solid !important; padding: 0px 0px 0px 0px !important;");
							strHtml.append("filter:alpha(opacity=0); opacity:0;");
							MakerCSSTag.createStyleTagFont(strHtml, super.styleManager,
									cell.getTextInfo());
							MakerCSSTag.createStyleTagSize(strHtml, inputRect.left,
									inputRect.top, inputRect.getWidth(),
									inputRect.getHeight());
							strHtml.append("'/>");
						}
					} else {
						buildPageCount(cell);

						Rect inputRect = cell.getRectInPage();
						drawText(cell.getRectInPage(), cell.getDetailTextInfo());

						if (cell.isEditable()) {
							strHtml.append("<TEXTAREA ");
							strHtml.append("class='mRe_focus' ");
							strHtml.append("type='text' ");
							strHtml.append("controlIndex='")
									.append(cell.getEditableIndex()).append("' ");
							strHtml.append("onchange=\"")
									.append("m_reportHashMap['").append(reportKey)
									.append("'].editableControl(this);")
									.append("\" ");
							strHtml.append("onkeydown=\"")
									.append("m_reportHashMap['").append(reportKey)
									.append("'].editableKeyEvent(this, event);")
									.append("\" ");
							strHtml.append("style='position:absolute;");
							strHtml.append("border:0.75pt solid !important; padding: 0px 0px 0px 0px !important;");
							strHtml.append("margin-top: 0 !important;margin-bottom: 0 !important;");
							strHtml.append("filter:alpha(opacity=0); opacity:0;resize: none;");
							MakerCSSTag.createStyleTagFont(strHtml, super.styleManager,
									cell.getTextInfo());
							MakerCSSTag.createStyleTagSize(strHtml, inputRect.left,
									inputRect.top, inputRect.getWidth(),
									inputRect.getHeight());
							strHtml.append("'>");
							strHtml.append(escapeTextAreaContent(cell.getTextInfo().getText()));
							strHtml.append("</TEXTAREA>");
						}
					}
					setWebLinkInfo(cell.getRectInPage(), cell.getWebLinkInfo());
				}
			}
		}
	}

	public void export(Document document, DocumentPage page, int pageIndex) {
		// The page must be set before startDocument, which reads the page style through
		// getCurrentPageStyle.
		setCurrentPage(page);
		startDocument(document);
		exportPage(page, pageIndex);
		endDocument(document);
		deleteMe();
	}

	protected void setCurrentPage(DocumentPage currentPage) {
		// Writes the base class field directly.
		this.currentPage = currentPage;
	}

	@Override
	public void startDocument(Document document) {
		super.startDocument(document);
		StylePage pageStyle = getCurrentPageStyle();
		int leftMargin = pageStyle.getLeftMargin();
		int rightMargin = pageStyle.getRightMargin();
		int topMargin = pageStyle.getTopMargin();
		int bottomMargin = pageStyle.getBottomMargin();

		strHtml.append("<div style='position:relative;");
		strHtml.append("background-color:transparent;");
		strHtml.append("display:inline-block;");
		// Page sizes are in hundredths of a centimetre, so a width of 2100 gives 21.0cm.
		strHtml.append("width:").append(pageStyle.getWidth() / (double) 100)
				.append("cm;");
		strHtml.append("height:").append(pageStyle.getHeight() / (double) 100).append(
				"cm;");
		strHtml.append("'>");

		// 접근성의 텍스트 영역을 위한 스트링
		String docTitle = document.getTitle();
		// An empty title gets a fixed default label for screen readers.
		if (docTitle.equals("")) {
			docTitle = "문서 전체영역 입니다.";
		}
		// Quote characters are replaced with fixed words because the label sits inside a
		// single-quoted aria-label attribute.
		String acc_string = docTitle.replaceAll("'", "작은따옴표");
		acc_string = acc_string.replaceAll("\\\""	, "큰따옴표");
		// Strips bare tags from the listed set, so "<b>Sales</b>" becomes "Sales". A tag with
		// attributes such as <font size=2> is left in place, since the pattern needs '>' right
		// after the name.
		acc_string = acc_string
				.replaceAll(
						"\\<\\/?(b|B|i|I|u|U|s|S|c|C|o|O|r|R|p|P|d|D|br|BR|Font|size|SIZE|FONT)\\>",
						"");

		strHtml.append("<div role='text' aria-label='")
				.append(acc_string)
				.append("'  style='position:absolute;");

		// The accessibility div covers the area inside the page margins.
		MakerCSSTag.createStyleTagRect(strHtml, leftMargin, rightMargin, topMargin,
				bottomMargin);
		strHtml.append("'>");

		// Opened here and closed by getSVG; aria-hidden keeps screen readers on the labelled div
		// instead of the drawing.
		strSvg.append("<div aria-hidden='true' style='position:absolute;left:0px;top:0px;width:100%;overflow:visible'>");
	}

	@Override
	public void endDocument(Document document) {
		super.endDocument(document);
		// Closes the accessibility div, then the page div opened in startDocument.
		strHtml.append("</div>");
		strHtml.append(strEFormHtml);
		strHtml.append("</div>");
	}

	protected StylePage getCurrentPageStyle() {
		// Looks the style up through the style manager's page styles using the current page's
		// style key.
		return getStyleManager().forPage().getStyle(
				getCurrentPage().getPageStyleKey());
	}

	/**
	 * The cast depends on the current canvas being the SVG one that startPage creates.
	 */
	private SVGGraphics2D getSvgGraphics() {
		return (SVGGraphics2D) getImagePainter().getPainter().getPainterGraphics()
				.getGraphics();
	}

	@Override
	protected void setImageOption(StyleBackgroundImage sbi) {
		// Background image settings go to the SVG image painter, matching the canvas made in
		// startPage.
		ip.getPainter().getImageSVGPainter().getOption().set(
				sbi.getImageDrawMethod(), sbi.getHorizontalAlignment(),
				sbi.getVerticalAlignment(), sbi.getRate(), sbi.getTransparency());
	}

	@Override
	protected void setImagePosition(float startPosition, float endPosition) {
		ip.getPainter().getImageSVGPainter().getOption()
				.setStartPosition(startPosition);
		ip.getPainter().getImageSVGPainter().getOption()
				.setEndPosition(endPosition);
	}

	@Override
	protected void drawImage(Rect rect, ImageData imageData) {
		ip.getPainter().getImageSVGPainter().drawImage(imageData,
				rect.rectangle());
	}

	/**
	 * Scales the pixel size by the ratio of target to source DPI. Multiplying before dividing
	 * keeps integer precision: a 300-pixel width at 96 DPI with a target of 192 gives 600. A
	 * source DPI of zero throws ArithmeticException.
	 */
	private ImageData resizeImageData(ImageData imageData) {
		int resizeWidth = (imageData.getImageWidth() * option.getImageDPIX())
				/ imageData.getDPIX();
		int resizeHeight = (imageData.getImageHeight() * option.getImageDPIY())
				/ imageData.getDPIY();
		BufferedImage resizedImage = resize(imageData.getImage(), resizeWidth,
				resizeHeight);
		ImageData resizedImageData = new ImageData(resizedImage, resizeWidth,
				resizeHeight, imageData.getFormatType());
		resizedImageData.setDpiX(option.getImageDPIX());
		resizedImageData.setDpiY(option.getImageDPIY());

		return resizedImageData;
	}

	private static BufferedImage resize(BufferedImage image, int width,
			int height) {
		int w = image.getWidth();
		int h = image.getHeight();
		// Type 0 is TYPE_CUSTOM, which the BufferedImage constructor rejects, so ARGB is used
		// instead.
		int type = image.getType() == 0 ? BufferedImage.TYPE_INT_ARGB : image
				.getType();
		BufferedImage resizedImage = new BufferedImage(width, height, type);
		Graphics2D g = resizedImage.createGraphics();
		// Src copies source pixels, alpha included, without blending them into the new image's
		// initial pixels.
		g.setComposite(AlphaComposite.Src);

		g.setRenderingHint(RenderingHints.KEY_RENDERING,
				RenderingHints.VALUE_RENDER_QUALITY);
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING,
				RenderingHints.VALUE_ANTIALIAS_ON);
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION,
				RenderingHints.VALUE_INTERPOLATION_BICUBIC);

		// Scale factors are the target-to-source size ratios; 300 to 600 pixels gives 2.0.
		g.scale(width / (double) w, height / (double) h);
		g.drawRenderedImage(image, null);
		g.dispose();

		return resizedImage;
	}

	@Override
	protected void exportChart(DocumentChartControl chart) {
		// A chart with an empty rectangle is skipped entirely, link anchor included.
		if (chart.getRect().isEmpty() == true)
			return;
		// The chart-to-image option picks the JPG raster path; otherwise the chart is drawn
		// through the screen path.
		if(option.isChartToImage()){
			drawChartImageJPG(chart);
		}else{
			drawChartScreen(chart);
		}
		setWebLinkInfo(chart.getRectInPage(), chart.getWebLinkInfo());	
	}
}
