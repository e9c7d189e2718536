/*
 * Renders report pages into SVG through the image painter and collects the markup either in an
 * in-memory buffer or in a caller-supplied stream. Each page gets a fresh SVG canvas sized from
 * the page style, DPI and rotation. At page end, optional memo and doodle layers are drawn before
 * the shared page ending, and saveImage hands over the page's markup. export runs the start, page,
 * end and release sequence for a single page. Background images, image positions and pictures go
 * to the painter's SVG image painter, and charts are drawn either as an embedded image or through
 * the screen path, depending on the option.
 */
package com.welnonor.clipreport.export.engine.image;

import com.welnonor.clipreport.common.enums.LinkType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.control.DocumentWebLinkInfo;
import com.welnonor.clipreport.document.control.chart.DocumentChartControl;
import com.welnonor.clipreport.document.control.expand.DocumentVoiceEye;
import com.welnonor.clipreport.document.style.style.StyleBackgroundImage;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.export.engine.VisibleOptionType;
import com.welnonor.clipreport.export.option.SVGOption;
import com.welnonor.org.apache.batik.svggen.SVGGraphics2D;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.OutputStream;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class EngineForSVGString extends EngineForImage {

	private SVGOption option;
	/**
	 * Receives the markup when no stream was given. Each saved page is appended, so it grows
	 * across pages until it is read with getSVG.
	 */
	private StringBuffer strSvg;
	/**
	 * When not null, page markup is streamed here instead of into the buffer.
	 */
	private OutputStream outputSvg;
	private boolean isExePrint;
	private boolean isPrint;

	/**
	 * Chooses print or view visibility from isPrint and applies one DPI to both axes.
	 */
	public EngineForSVGString(int dpi, boolean isPrint) {

		if (isPrint)
			setVisibleOptionType(VisibleOptionType.Print);
		else
			setVisibleOptionType(VisibleOptionType.View);

		option = new SVGOption();
		strSvg = new StringBuffer();

		option.setDpiX(dpi);
		option.setDpiY(dpi);

		outputSvg = null;
		isExePrint = false;
		this.isPrint=isPrint;
	}
	
	public EngineForSVGString(int dpi) {

		setVisibleOptionType(VisibleOptionType.View);

		option = new SVGOption();
		strSvg = new StringBuffer();

		option.setDpiX(dpi);
		option.setDpiY(dpi);

		outputSvg = null;
		isExePrint = false;
		isPrint=false;
	}

	/**
	 * Only the stream is set, so DPI stays at whatever SVGOption starts with.
	 */
	public EngineForSVGString(OutputStream outputSvg) {
		setVisibleOptionType(VisibleOptionType.View);

		option = new SVGOption();
		strSvg = new StringBuffer();

		this.outputSvg = outputSvg;
		isExePrint = false;
		isPrint=false;
	}
	

	/**
	 * Print mode at 96 DPI on both axes, writing into the buffer.
	 */
	public EngineForSVGString() {
		setVisibleOptionType(VisibleOptionType.Print);

		option = new SVGOption();
		strSvg = new StringBuffer();

		option.setDpiX(96);
		option.setDpiY(96);
		
		outputSvg = null;
		isExePrint = false;
		isPrint=true;
	}

	public SVGOption getOption() {
		return option;
	}

	public void setOption(SVGOption option) {
		this.option = option;
	}

	protected void startPage() {
		StylePage stylePage = getPageStyle(getCurrentPage().getPageStyleKey());
		getImagePainter().createNewSVG(stylePage.getDefaultSize(), getImageDPI(), isImageRotate90(), config);
		getImagePainter().getPainter().setOffset(stylePage.getLeftMargin(), stylePage.getTopMargin());
		getImagePainter().getPainter().getTextPainter2().setStyleManager(getStyleManager());
	}

	protected void endPage() {
		// The overlays are drawn before the base page ending so that they become part of this
		// page's graphics.
		if(option.isMemoExport())	drawMemoExport();
		if(option.isDoodlePen())	drawDoodlePen();
		super.endPage();
	}

	protected Size getImageDPI() {
		return new Size(option.getDpiX(), option.getDpiY());
	}

	protected boolean isImageRotate90() {
		return option.isRotate90();
	}

	protected int getImageType() {
		return BufferedImage.TYPE_3BYTE_BGR;
	}

	protected void saveImage() {
		// Each page goes to one destination only: the stream if one was given, otherwise the
		// buffer.
		if (outputSvg == null)
			getImagePainter().saveSVGString(strSvg);
		else
			getImagePainter().saveSVGString(outputSvg);
	}

	protected boolean isMultiPage() {
		return false;
	}

	protected void setWebLinkInfo(Rect rect, DocumentWebLinkInfo webLinkInfo) {
		if (webLinkInfo.getType() == LinkType.Web) {

		}

	}

	/**
	 * Returns the deepest last group. It scans children from the end, takes the last g child and
	 * descends into it, and stops when a group has no g child of its own. For svg > [g1, g2 >
	 * [g3]] it returns g3; it returns null when top has no g child.
	 */
	protected Element findLastGroup(Element top) {
		Element findItem = null;

		int count = top.getChildNodes().getLength();
		for (int index = (count - 1); index >= 0; index--) {
			Node item = top.getChildNodes().item(index);
			if (item.getNodeName().equals("g")) {
				findItem = findLastGroup((Element) item);
				if (findItem == null)
					findItem = (Element) item;
				break;
			}
		}

		return findItem;
	}

	public StringBuffer getSVG() {
		return strSvg;
	}

	public void export(Document document, DocumentPage page, int index) {
		// The page is made current before the document starts, so setup already sees it; deleteMe
		// runs the engine's release step afterwards.
		setCurrentPage(page);
		startDocument(document);
		exportPage(page, index);
		endDocument(document);
		deleteMe();
	}

	protected void setCurrentPage(DocumentPage currentPage) {
		this.currentPage = currentPage;
	}

	@Override
	protected void setImageOption(StyleBackgroundImage sbi) {

		ip.getPainter()
				.getImageSVGPainter()
				.getOption()
				.set(sbi.getImageDrawMethod(), sbi.getHorizontalAlignment(), sbi.getVerticalAlignment(), sbi.getRate(), sbi.getTransparency());

	}

	@Override
	protected void setImagePosition(float startPosition, float endPosition) {
		ip.getPainter().getImageSVGPainter().getOption().setStartPosition(startPosition);
		ip.getPainter().getImageSVGPainter().getOption().setEndPosition(endPosition);
	}

	@Override
	protected void drawImage(Rect rect, ImageData imageData) {
		ip.getPainter().getImageSVGPainter().drawImage(imageData, rect.rectangle());
	}

	private ImageData resizeImageData(ImageData imageData) {
		// Scales the pixel size by target DPI over source DPI in integer math; for example, 300 px
		// at 72 DPI to 144 DPI gives 600 px. The new data is tagged with the target DPI.
		int resizeWidth = imageData.getImageWidth() * option.getImageDPIX() / imageData.getDPIX();
		int resizeHeight = imageData.getImageHeight() * option.getImageDPIY() / imageData.getDPIY();

		BufferedImage resizedImage = resize(imageData.getImage(), resizeWidth, resizeHeight);

		ImageData resizedImageData = new ImageData(resizedImage, resizeWidth, resizeHeight, imageData.getFormatType());
		resizedImageData.setDpiX(option.getImageDPIX());
		resizedImageData.setDpiY(option.getImageDPIY());

		return resizedImageData;
	}

	private static BufferedImage resize(BufferedImage image, int width, int height) {
		int w = image.getWidth(), h = image.getHeight();
		// Type 0 is TYPE_CUSTOM, which the BufferedImage constructor rejects, so such images are
		// redrawn as ARGB.
		int type = image.getType() == 0 ? BufferedImage.TYPE_INT_ARGB : image.getType();
		BufferedImage resizedImage = new BufferedImage(width, height, type);
		Graphics2D g = resizedImage.createGraphics();
		// Src copies source pixels, alpha included, instead of blending them onto the empty
		// canvas.
		g.setComposite(AlphaComposite.Src);

		g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);

		// Scaling the graphics by target size over source size makes the single draw fill the new
		// bounds; going from 300 to 600 px wide is a factor of 2.0.
		g.scale((double) width / (double) w, (double) height / (double) h);
		g.drawRenderedImage(image, null);
		g.dispose();
		return resizedImage;
	}

	@Override
	protected void exportChart(DocumentChartControl chart) {
		// A chart with an empty rectangle draws nothing.
		if( chart.getRect().isEmpty() ) return;
		
		// With chartToImage set, the chart is embedded as a raster picture; otherwise it is drawn
		// through the screen path.
		if (option.isChartToImage())
			drawChartImageJPG(chart);
		else
			drawChartScreen(chart);
	}

	@Override
	protected void exportVoiceEye(DocumentVoiceEye voiceEye) {
		super.exportVoiceEye(voiceEye);
	}

	private SVGGraphics2D getSvgGraphics() {
		return (SVGGraphics2D) this.getImagePainter().getPainter().getPainterGraphics().getGraphics();
	}

	public boolean isExePrint() {
		return isExePrint;
	}

	public void setExePrint(boolean isExePrint) {
		this.isExePrint = isExePrint;
	}
}
