/*
 * Renders report pages as SVG, using settings from the SVGOption held here rather than from the
 * base engine. startPage opens a fresh SVG canvas sized, scaled and offset from the current page
 * style. The drawing hooks then send images and web-link areas into that canvas. endPage adds the
 * optional memo and doodle layers before the base class finishes the page. saveImage writes the
 * canvas to a path built from the output filename plus a running counter, then advances the
 * counter, so saved files are numbered 1, 2, 3 in save order.
 */
package com.welnonor.clipreport.export.engine.image;

import com.welnonor.clipreport.common.enums.LinkType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.common.util.XmlLibrary;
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

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class EngineForSVG extends EngineForImage
{
	private SVGOption option;
	private int fileCount;

	public EngineForSVG()
	{
		setVisibleOptionType(VisibleOptionType.View);
		this.option = new SVGOption();
		// Starts at 1, so the first saved file gets the suffix 1.
		this.fileCount = 1;
	}

	public SVGOption getOption()
	{
		return this.option;
	}

	@Override
	protected void startPage()
	{
		StylePage stylePage = getPageStyle(getCurrentPage().getPageStyleKey());
		getImagePainter().createNewSVG(stylePage.getDefaultSize(), getImageDPI(), this.isImageRotate90(), config);
		// Shifts drawing so control coordinates land inside the page margins.
		getImagePainter().getPainter().setOffset(stylePage.getLeftMargin(), stylePage.getTopMargin());
		getImagePainter().getPainter().getTextPainter2().setStyleManager(getStyleManager());
	}

	@Override
	protected void endPage()
	{
		if (option.isMemoExport()) {
			drawMemoExport();
		}

		// 입력하신 글씨 Export
		if (option.isDoodlePen()) {
			drawDoodlePen();
		}

		// The overlays are drawn first, so they are part of the page the base class finishes.
		super.endPage();
	}

	@Override
	protected Size getImageDPI()
	{
		return new Size(this.option.getDpiX(), this.option.getDpiY());
	}

	@Override
	protected boolean isImageRotate90()
	{
		return this.option.isRotate90();
	}

	@Override
	protected int getImageType()
	{
		return 5;
	}

	@Override
	protected void saveImage()
	{
		getImagePainter().saveSVG(getOutputFilepath());
		// Advanced only after writing, so the next save gets the next number.
		fileCount++;
	}

	@Override
	protected boolean isMultiPage()
	{
		return false;
	}

	private String getOutputFilepath()
	{
		String outputFileName = this.option.getOutputFilename();
		// Example: "out/report.svg" has its dot at 10 and slash at 3, giving "out/report1.svg".
		// For "my.dir/report" the dot comes before the slash, so the whole name is kept:
		// "my.dir/report1.svg".
		int lastPosition = outputFileName.lastIndexOf('.');
		if (lastPosition < Math.max(outputFileName.lastIndexOf('/'), outputFileName.lastIndexOf('\\')))
			lastPosition = outputFileName.length();
		String fileName = outputFileName.substring(0, lastPosition);
		fileName += "" + fileCount;
		fileName += ".svg";

		return fileName;
	}

	@Override
	protected void setImageOption(StyleBackgroundImage sbi)
	{
		ip.getPainter().getImageSVGPainter().getOption().set(sbi.getImageDrawMethod(), sbi.getHorizontalAlignment(), sbi.getVerticalAlignment(), sbi.getRate(), sbi.getTransparency());
	}

	@Override
	protected void setImagePosition(float startPosition, float endPosition)
	{
		ip.getPainter().getImageSVGPainter().getOption().setStartPosition(startPosition);
		ip.getPainter().getImageSVGPainter().getOption().setEndPosition(endPosition);
	}

	@Override
	protected void drawImage(Rect rect, ImageData imageData)
	{
		ip.getPainter().getImageSVGPainter().drawImage(imageData, rect.rectangle());
	}

	private ImageData resizeImageData(ImageData imageData)
	{
		// Scales pixel size by the ratio of target to source DPI, with integer truncation.
		// Example: 400 px at 96 dpi with an image DPI of 192 gives 800 px.
		int resizeWidth = (imageData.getImageWidth() * this.option.getImageDPIX()) / imageData.getDPIX();
		int resizeHeight = (imageData.getImageHeight() * this.option.getImageDPIY()) / imageData.getDPIY();

		// bicubic : resize
		BufferedImage resizedImage = resize(imageData.getImage(), resizeWidth, resizeHeight);

		ImageData resizedImageData = new ImageData(resizedImage, resizeWidth, resizeHeight, imageData.getFormatType());
		resizedImageData.setDpiX(this.option.getImageDPIX());
		resizedImageData.setDpiY(this.option.getImageDPIY());

		return resizedImageData;
	}
	
	@SuppressWarnings("unused")
	private static BufferedImage resize(BufferedImage image, int width, int height) {
		int w = image.getWidth();
		int h = image.getHeight();

		// BufferedImage cannot be constructed with TYPE_CUSTOM, so ARGB is used in its place.
		int type = image.getType() == BufferedImage.TYPE_CUSTOM ? BufferedImage.TYPE_INT_ARGB : image.getType();

		BufferedImage resizedImage = new BufferedImage(width, height, type);
		Graphics2D g = resizedImage.createGraphics();

		// Src copies source pixels, alpha included, instead of blending them onto the blank
		// target.
		g.setComposite(AlphaComposite.Src);
		g.setRenderingHint(RenderingHints.KEY_RENDERING, RenderingHints.VALUE_RENDER_QUALITY);
		g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
		g.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BICUBIC);

		// Maps the source onto the target size. Example: 400x300 to 800x600 scales by 2.0 on both
		// axes.
		g.scale((double)width / w, (double)height / h);
		
		g.drawRenderedImage(image, null);
		g.dispose();
		
		return resizedImage;
	}

	@Override
	protected void setWebLinkInfo(Rect rect, DocumentWebLinkInfo webLinkInfo)
	{
		// Only Web links become SVG anchors; other link types add nothing.
		if (webLinkInfo.getType() == LinkType.Web)
		{
			// Builds an anchor around a fully transparent rectangle over the control's area, so
			// the region is clickable without showing anything.
			String url = "<?xml version='1.0' encoding='utf-8' ?>";
			url += "<a xlink:href='";
			// The href is single-quoted, so quotes and markup in the URL must be escaped to keep
			// the fragment well-formed.
			url += escapeXmlAttribute(webLinkInfo.getLinkUrl());
			url += "' target='_blank'>";

			url += "<rect ";
			url += "x='" + rect.getLeft() + "' ";
			url += "y='" + rect.getTop() + "' ";
			url += "width='" + rect.getWidth() + "' ";
			url += "height='" + rect.getHeight() + "' ";
			url += "style='fill:white; stroke-width:0;fill-opacity:0.0;stroke-opacity:0.0' />";
			url += "</a>";

			Node e = XmlLibrary.loadXmlDocument(url);
			SVGGraphics2D svgGraphics = getSvgGraphics();
			// The parsed node belongs to another DOM document, so it is imported before it can be
			// appended here.
			Node importNode = svgGraphics.getDOMFactory().importNode(e, true);
			Element topLevel = svgGraphics.getDOMTreeManager().getTopLevelGroup();
			
			// Appending to the innermost last group places the link inside the group holding the
			// most recent drawing.
			Element lastGroup = findLastGroup(topLevel);
			lastGroup.appendChild((Element)importNode);
			
			svgGraphics.getDOMTreeManager().setTopLevelGroup(topLevel);
		}
	}

	// Escapes a value placed inside a single-quoted XML attribute
	private static String escapeXmlAttribute(String value)
	{
		if (value == null)
		{
			return null;
		}
		// Ampersand is replaced first so the entities added afterwards are not escaped again.
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("'", "&apos;").replace("\"", "&quot;");
	}

	/**
	 * Walks children from last to first and takes the last "g" child, then recurses into it. It
	 * returns the deepest group on that chain, or null if top has no group child. Example: top
	 * [g1, rect, g2] with g2 [g3, path] yields g3.
	 */
	protected Element findLastGroup(Element top){
		Element findItem = null;
		
		int count = top.getChildNodes().getLength();
		
		for(int i = count - 1; i >= 0; i--){
			Node item = top.getChildNodes().item(i);
			if(item.getNodeName().equals("g")){
				findItem = findLastGroup((Element)item);
				if(findItem == null){
					findItem = (Element)item;
				}
				break;
			}
		}
		
		return findItem;
	}
	
	private SVGGraphics2D getSvgGraphics()
	{
		// The cast relies on startPage having created an SVG canvas for the current page.
		return (SVGGraphics2D)getImagePainter().getPainter().getPainterGraphics().getGraphics();
	}

	@Override
	protected void exportChart(DocumentChartControl chart)
	{
		// A chart with an empty rectangle produces no output.
		if (chart.getRect().isEmpty())
		{
			return;
		}

		// chartToImage embeds the chart as a JPG image; otherwise drawChartScreenAWT draws it onto
		// the SVG canvas.
		if (this.option.isChartToImage())
		{
			drawChartImageJPG(chart);
		}
		else
		{
			drawChartScreenAWT(chart);
		}
	}

	@Override
	protected void exportVoiceEye(DocumentVoiceEye voiceEye)
	{
		super.exportVoiceEye(voiceEye);
	}
}
