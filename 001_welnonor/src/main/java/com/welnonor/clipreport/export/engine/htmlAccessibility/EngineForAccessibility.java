/*
 * Builds an accessible HTML rendering of report pages by overriding the one-pass engine's page,
 * section and control callbacks. startDocument creates both buffers, so it must run before any
 * page. startPage clears makeTagBuffer and lets CreatePageTag write page-level markup into
 * totalTagBuffer. Each control callback then appends absolutely positioned tags to makeTagBuffer,
 * and endPage appends a page height followed by that page markup to totalTagBuffer. Label, voice
 * and barcode images are saved under the report folder and referenced by server URLs whose form
 * depends on isOldView, while option decides whether sections of type 6 and 7 are hidden and how
 * page height is chosen.
 */
package com.welnonor.clipreport.export.engine.htmlAccessibility;

import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.util.GeneratorUUIDUtils;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.DocumentLine;
import com.welnonor.clipreport.document.control.DocumentShape;
import com.welnonor.clipreport.document.control.DocumentSign;
import com.welnonor.clipreport.document.control.chart.DocumentChartControl;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.expand.DocumentMarkAnyVoiceEye;
import com.welnonor.clipreport.document.control.expand.DocumentVoiceEye;
import com.welnonor.clipreport.document.control.report.DocumentReportControl;
import com.welnonor.clipreport.document.control.report.DocumentReportControlSubSection;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.style.style.StylePage;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.export.engine.OnePassEngine;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.common.ImageMaker;
import com.welnonor.clipreport.export.engine.common.MarkAnyVoiceMaker;
import com.welnonor.clipreport.export.engine.common.VoiceEyeMaker;
import com.welnonor.clipreport.export.engine.htmlAccessibility.image.ImageMake;
import com.welnonor.clipreport.export.engine.htmlAccessibility.text.CreateTextTag;
import com.welnonor.clipreport.export.engine.htmlAccessibility.weblink.CreateWebLink;
import com.welnonor.clipreport.export.option.HTMLOption;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import javax.imageio.ImageIO;

public class EngineForAccessibility extends OnePassEngine {

	/**
	 * Markup for the page being exported. It is emptied at every startPage and copied into
	 * totalTagBuffer at endPage.
	 */
	protected StringBuffer makeTagBuffer = null;
	/**
	 * Whole HTML result for the document. It stays null until startDocument, so getHTML called
	 * before that throws a NullPointerException.
	 */
	protected StringBuffer totalTagBuffer = null;
	
	/**
	 * Margins from the current page style, added to body subsection areas. topMargin is reloaded
	 * at every startPage, so any reduction from hidden sections lasts only for one page.
	 */
	protected int leftMargin=0;
	protected int topMargin=0;
	/**
	 * Used in image folder paths and image URLs. With temp storage its last four characters pick
	 * the folder, so a key shorter than four characters makes substring throw.
	 */
	protected String reportKey = "";
	private String serverURL = "";
	/**
	 * Picks between the two image URL forms built for labels and voice controls, and is also
	 * passed to the barcode and chart builders.
	 */
	private boolean isOldView = false;
	protected HTMLOption option = null;
	/**
	 * The two-argument form treats the viewer as old view; both constructors start with a default
	 * HTMLOption.
	 */
	public EngineForAccessibility(String reportKey, String serverURL) {
		super();
		this.reportKey = reportKey;
		this.serverURL = serverURL;
		isOldView = true;
		option = new HTMLOption();
	}
	
	public EngineForAccessibility(String reportKey, String serverURL, boolean isOldView) {
		super();
		this.reportKey = reportKey;
		this.serverURL = serverURL;
		this.isOldView = isOldView;
		option = new HTMLOption();
	}
	
	@Override
	public void startDocument(Document document) {
		super.startDocument(document);
		makeTagBuffer = new StringBuffer();
		totalTagBuffer = new StringBuffer();
	}

	@Override
	protected void startPage() {
		StylePage pageStyle = getCurrentPageStyle();
		makeTagBuffer.delete(0, makeTagBuffer.capacity());
		CreatePageTag.newPage(totalTagBuffer, makeTagBuffer, pageStyle,getStyleManager(), this.reportKey);
		
		leftMargin = pageStyle.getLeftMargin();
		topMargin = pageStyle.getTopMargin();
	}
	


	protected StylePage getCurrentPageStyle() {
		return getStyleManager().forPage().getStyle(getCurrentPage().getPageStyleKey());
	}

	@Override	
	protected void exportSubSection(DocumentSubSection subSection) {
		
		int type = subSection.getSectionType();

		// a hidden section of type 6 shifts the following content up
		if(type == 6 && option.isPageSectionHidden())
		{
			this.topMargin -= subSection.getHeight();
		}
		
		// Hidden sections open no tag; exportEndSubSection applies the same test, so open and
		// close calls stay paired.
		if((type == 6 || type == 7) && option.isPageSectionHidden())
			return;
		
		
		Rect rect = subSection.getArea();
		rect.offset(leftMargin, topMargin);
		
		// A section that may not be exported still gets a blank frame at its position, just
		// without its background style.
		if(ExportChecker.canExport(subSection, getStyleManager()))
		{
			StyleBackground backgroundStyle = getBackgroundStyle(subSection.getBackgroundStyleKey());
			CreatePageTag.startSubSection(makeTagBuffer, rect, backgroundStyle);
		}
		else
		{
			CreatePageTag.startBlankSubSection(makeTagBuffer, rect);
		}
		
	}
	

	
/**
 * Uses the control's own rectangle in the page, so no page margin is added and no hidden-section
 * test applies here.
 */
protected void exportSubReportSection(DocumentReportControlSubSection subSection) {
		
	
		Rect rect = subSection.getControlRectInPage();
	
		
		if(ExportChecker.canExport(subSection, getStyleManager()))
		{
			StyleBackground backgroundStyle = getBackgroundStyle(subSection.getBackgroundStyleKey());
			CreatePageTag.startSubSection(makeTagBuffer, rect, backgroundStyle);
		}
		else
		{
			CreatePageTag.startBlankSubSection(makeTagBuffer, rect);
		}
		
	}

	/**
	 * Closes the frame opened by exportSubSection or exportSubReportSection, skipping exactly the
	 * hidden types those methods skip.
	 */
	private void exportEndSubSection(DocumentSubSection subSection)
	{
		int type = subSection.getSectionType();

		if((type == 6 || type == 7) && option.isPageSectionHidden())
		{
			return;
		}
		CreatePageTag.endSubSection(makeTagBuffer);
	}

	@Override	
	protected void exportSubSectionsInPage(int horizontalPageIndex) {
		DocumentSubSection bgSubSection = currentPage.getBackground();
		DocumentSubSection fgSubSection = currentPage.getForeground();
		
		
		if(bgSubSection != null)
		{
			exportSubSection(bgSubSection);
			exportEndSubSection(bgSubSection);
			exportControlsInSubSection(bgSubSection, horizontalPageIndex);
		}
		
		final int subSectionCount = currentPage.getSubSectionCount();
		DocumentSubSection subSection = null;
		
		
		for (int i = 0; i < subSectionCount; i++)
		{
			subSection = currentPage.getSubSection(i);
			
			// Drilling sections are skipped in both loops, so they produce neither a frame nor
			// controls.
			if(subSection.isDrilling()) continue;
			
			exportSubSection(subSection);
			exportEndSubSection(subSection);
		}
		
		// controls of sections of type 7 are exported last, ordered by their top position
		
		ArrayList<DocumentSubSection> tempSubSectionList = new ArrayList<DocumentSubSection>();
	
		for(int i = 0; i < subSectionCount; i++)
		{
			subSection = currentPage.getSubSection(i);
			
			if(subSection.isDrilling()) continue;
			
			if(subSection.getSectionType() != 7)
			{
				exportControlsInSubSection(subSection, horizontalPageIndex);
				continue;
			}
			
			tempSubSectionList.add(subSection);
			
			
		}
		
		
		// Sorts ascending by top edge. Collections.sort is stable, so type-7 sections with equal
		// tops keep their page order.
		Collections.sort(tempSubSectionList, new Comparator<DocumentSubSection>() {

			@Override
			public int compare(DocumentSubSection first, DocumentSubSection second) {
				
				if(first.getArea().top > second.getArea().top)
				{
					return 1;
				}
				else if(first.getArea().top < second.getArea().top)
				{
					return -1;
				}
				
				return 0;
			}
		});
		
		for(int i = 0; i < tempSubSectionList.size(); i++)
		{
			exportControlsInSubSection(tempSubSectionList.get(i), horizontalPageIndex);
		}
	
		if(fgSubSection != null)
		{
			exportSubSection(fgSubSection);
			exportEndSubSection(fgSubSection);
			exportControlsInSubSection(fgSubSection, horizontalPageIndex);
		}
		
	}
	

	@Override	
	protected void exportLine(DocumentLine line) {
		
		StyleLine lineStyle = getLineStyle(line.getLineStyleKey());
		LineStyle borderStyle = lineStyle.getStyle();
		if(borderStyle == LineStyle.None) return;
		
		Rect rect = line.getRectInPage();
		if(rect.left == rect.right && rect.top != rect.bottom )
		{
			MakerCSSTag.createStyleLineLeft(makeTagBuffer, rect, lineStyle);
		}
		else if(rect.top == rect.bottom && rect.left != rect.right)
		{
			MakerCSSTag.createStyleLineTop(makeTagBuffer, rect, lineStyle);
		}
	}
	
	@Override	
	protected void exportShape(DocumentShape shape) {
		
		Rect rect = shape.getRectInPage();
		
		
		CreateShapeTag.startControl(makeTagBuffer, rect, getBackgroundStyle(shape.getBackgroundStyleKey()));
		CreateShapeTag.endControl(makeTagBuffer);
		
		StyleLine lineStyle = getLineStyle(shape.getOutterlineStyleKey());
		LineStyle borderStyle = lineStyle.getStyle();
		if(borderStyle == LineStyle.None) return;
		
		MakerCSSTag.createStyleLineRect(makeTagBuffer, rect, lineStyle);
	}
	
	@Override	
	protected void exportLabel(DocumentLabel label) {
	
		buildPageCount(label);
		if(ExportChecker.canExport(label, getStyleManager()))
		{
			Rect rect = label.getRectInPage();
			int fontStyleKey = label.getDetailTextInfo().getOriginalTextInfo().getFontStyleKey();
			
			CreateLabelTag.startControl(makeTagBuffer, rect, label, getBackgroundStyle(label.getBackgroundStyleKey()), fontStyleKey, getStyleManager(), reportKey);
			
			//Paint Image
			if(ExportChecker.validImage(label, getCurrentPage().getImageList()))
			{
				String imagesavepath = null;
				
				if(config.getEngineBaseProperties().isTempStorage())
				{
					// Example: with temp storage and key "R0001abcd", the folder comes from
					// getReportFolderPath("abcd"), and the path then ends with the separator and
					// the full key.
					imagesavepath = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)) + File.separator + reportKey;
				}
				else
				{
					imagesavepath = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
				}
				
				// Without isEachReport no separator is added, so the image key is appended
				// directly to the report key to form the file name.
				if(config.getEngineBaseProperties().isEachReport())
				{
					imagesavepath = imagesavepath + File.separator;
				}
				
				
				
				ImageData id = getCurrentPage().getImageList().getImageData(label.getImageInfo().getImageDataKey());
				
				// The file name depends only on the image's file path, so labels sharing image
				// data reuse one written file.
				String imagekey = id.getFilePath()+"HA";
				
				File imageFile = new File(imagesavepath + imagekey);
				// An existing file is reused as is; the image is rendered only when the file is
				// missing.
				if(!imageFile.isFile())
				{
					BufferedImage image = ImageMaker.create(label, getStyleManager(), getCurrentPage().getImageList());
					try {
						// A failed write leaves no file, and the image is then embedded instead.
						ImageIO.write(image, id.getFormatType(), imageFile);
					} catch (IOException e) {
						e.printStackTrace();
						imageFile.delete();
					}
				}
				String imageServerUrl = "";
				if(isOldView)
				{
					imageServerUrl = serverURL + "ClipID=R17&uid="+reportKey+"&imageKey="+imagekey+"&imageType="+id.getFormatType();
				}
				else
				{
					imageServerUrl = serverURL + "ClipType=exportViewImage&ClipData={\"uid\":\""+ reportKey +"\",\"image\":\""+ imagekey +"\"}";
				}
				
				// If the write failed and the file was deleted, the image is rendered again here
				// and embedded inline as base64 instead of by URL.
				if(imageFile.isFile())
				{
					ImageMake.makeURLImage(makeTagBuffer, imageServerUrl);
				}
				else
				{
					ImageMake.makeBase64Image(makeTagBuffer, ImageMaker.create(label, getStyleManager(), getCurrentPage().getImageList()), id.getFormatType());
				}
				
			}
			
			
			

			// Text follows the image inside the label element; the web link is added after the
			// element is closed, and the border last.
			CreateTextTag.makeText(makeTagBuffer, rect, label.getDetailTextInfo(), getStyleManager(), reportKey, option);
			CreateLabelTag.endControl(makeTagBuffer);
			CreateWebLink.make(makeTagBuffer, rect, label.getWebLinkInfo(), reportKey);
			
			StyleLine lineStyle = getLineStyle(label.getOutterlineStyleKey());
			LineStyle borderStyle = lineStyle.getStyle();
			// Returning here only skips the border; all other label markup has already been
			// written.
			if(borderStyle == LineStyle.None) return;
			
			MakerCSSTag.createStyleLineRect(makeTagBuffer, rect, lineStyle);
		}
	}
	
	@Override
	protected void exportTable(DocumentTable table) {
		
		// The engine itself is passed in so the table builder can read its state while writing
		// markup.
		CreateTableTag.make(makeTagBuffer, this, table, getCurrentPage(), getStyleManager(), reportKey, option);
	}
	
	@Override
	protected void exportBarcode(DocumentBarcode barcode) {
		
		// The emptiness test uses the barcode's own rectangle, not its rectangle in the page.
		if(barcode.getRect().isEmpty())
		{
			return;
		}
		
		Rect rect = barcode.getRectInPage();
		
		CreateBarcodeTag.startControl(makeTagBuffer, rect, barcode, getBackgroundStyle(barcode.getBackgroundStyleKey()));
		
		CreateBarcodeTag.makeBarcodeImage(makeTagBuffer, barcode, config, serverURL, reportKey, isOldView);
		
		CreateBarcodeTag.endControl(makeTagBuffer);

	}
	@Override
	protected void exportCheckbox(DocumentCheckbox checkbox) {
		
		Rect rect = checkbox.getRectInPage();
		
		if(rect.isEmpty())
		{
			return;
		}
		CreateCheckboxTag.make(makeTagBuffer, checkbox, rect, getStyleManager(), reportKey, false);
		
	}
	
	
	
	@Override
	protected void exportVoiceEye(DocumentVoiceEye voice) {
		
		Rect rect = voice.getRectInPage();
		
		makeTagBuffer.append("<span tabIndex='0' ");
		makeTagBuffer.append("style='position:absolute;");
		MakerCSSTag.createStyleTagSize(makeTagBuffer, rect.left, rect.top, rect.getWidth(), rect.getHeight());
		
		makeTagBuffer.append("'>");
		
		
		String imagesavepath = null;
		
		if(config.getEngineBaseProperties().isTempStorage())
		{
			imagesavepath = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)) + File.separator + reportKey;
		}
		else
		{
			imagesavepath = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		
		if(config.getEngineBaseProperties().isEachReport())
		{
			imagesavepath = imagesavepath + File.separator;
		}
		String imagekey = GeneratorUUIDUtils.toStringUUID();
		imagesavepath = imagesavepath + imagekey;
		String imageServerUrl = "";
		if(isOldView)
		{
			imageServerUrl = serverURL + "ClipID=R17&uid="+reportKey+"&imageKey="+imagekey+"&imageType="+"jpg";
		}
		else
		{
			imageServerUrl = serverURL + "ClipType=exportViewImage&ClipData={\"uid\":\""+ reportKey +"\",\"image\":\""+ imagekey +"\"}";
		}
		makeTagBuffer.append("<img style='position:absolute;left:0cm;top:0cm;' width='100%' height='100%' ");
		makeTagBuffer.append("src='"+imageServerUrl+"'></img>");
		// NoClassDefFoundError is caught along with IOException, so a missing image library or
		// failed write leaves the markup in place and lets the export continue.
		try {
			BufferedImage image = VoiceEyeMaker.createVoiceEyeImage(voice, 1, 1);
			ImageIO.write(image, "jpg", new File(imagesavepath));
		}catch (NoClassDefFoundError e) {
			e.printStackTrace();
		}catch (IOException e) {
			e.printStackTrace();
		}
		makeTagBuffer.append("</span>");
		
	}
	
	@Override
	protected void exportMarkAnyVoice(DocumentMarkAnyVoiceEye voice) {
		
		Rect rect = voice.getRectInPage();
		
		makeTagBuffer.append("<span tabIndex='0' ");
		makeTagBuffer.append("style='position:absolute;");
		MakerCSSTag.createStyleTagSize(makeTagBuffer, rect.left, rect.top, rect.getWidth(), rect.getHeight());
		
		makeTagBuffer.append("'>");
		
		
		String imagesavepath = null;
		
		if(config.getEngineBaseProperties().isTempStorage())
		{
			imagesavepath = config.getEngineBaseProperties().getReportFolderPath(reportKey.substring(reportKey.length()-4)) + File.separator + reportKey;
		}
		else
		{
			imagesavepath = config.getEngineBaseProperties().getReportFolderPath() + File.separator + reportKey;
		}
		
		if(config.getEngineBaseProperties().isEachReport())
		{
			imagesavepath = imagesavepath + File.separator;
		}
		String imagekey = GeneratorUUIDUtils.toStringUUID();
		imagesavepath = imagesavepath + imagekey;
		String imageServerUrl = "";
		if(isOldView)
		{
			imageServerUrl = serverURL + "ClipID=R17&uid="+reportKey+"&imageKey="+imagekey+"&imageType="+"jpg";
		}
		else
		{
			imageServerUrl = serverURL + "ClipType=exportViewImage&ClipData={\"uid\":\""+ reportKey +"\",\"image\":\""+ imagekey +"\"}";
		}
		makeTagBuffer.append("<img style='position:absolute;left:0cm;top:0cm;' width='100%' height='100%' ");
		makeTagBuffer.append("src='"+imageServerUrl+"'></img>");
		try {
			BufferedImage image = MarkAnyVoiceMaker.createVoiceImage(voice);
			ImageIO.write(image, "jpg", new File(imagesavepath));
		}catch (NoClassDefFoundError e) {
			e.printStackTrace();
		}catch (IOException e) {
			e.printStackTrace();
		}
		makeTagBuffer.append("</span>");
		
	}
	
	@Override
	protected void exportSubReport(DocumentReportControl subReportControl) {
		
		int sectionCount = subReportControl.getSubSectionCount();
		
		for(int i = 0; i < sectionCount; i++)
		{
			
			DocumentReportControlSubSection subSection = subReportControl.getSubSection(i);
			
			exportSubReportSection(subSection);
			exportEndSubSection(subSection);
			
			
		}
		
		for(int i = 0; i < sectionCount; i++)
		{
			DocumentReportControlSubSection subSection = subReportControl.getSubSection(i);
			
			exportControlsInSubSection(subSection, 0);
			
			
		}
		
		
	}
	@Override
	protected void exportChart(DocumentChartControl chart) {
		
		if(chart.getRect().isEmpty())
		{
			return;
		}
		
		CreateChartTag.makeChartImage(makeTagBuffer, chart, config, getStyleManager(), serverURL, reportKey, isOldView);
		
	}
	
	@Override
	 protected void exportCrosstab(DocumentCrosstab crosstab) {
		
		
		
	    CreateCrossTabTag.make(makeTagBuffer, this, crosstab, getStyleManager(), reportKey, option);
	    
	}
	
	@Override
	protected void endPage() {
		
		StylePage pageStyle = getCurrentPageStyle();
		if(option.isKeepPageHeight())
		{
			totalTagBuffer.append(pageStyle.getHeight()/100.0);
		}
		else 
		{
			// When page height is not kept, the lowest control bottom is used, so trailing empty
			// space is cut off.
			int height = getMaxBottomInPage();
			totalTagBuffer.append(height/100.0);
		}
		
		// The closing div is added to the page markup before that markup is copied into the
		// document buffer.
		makeTagBuffer.append("</div>");
		totalTagBuffer.append(makeTagBuffer);
		
		
	}
	
	public void export(Document document, DocumentPage page, int startRow)
 	{
		startDocument(document);
		exportPage(page, startRow);
		endDocument(document);
 	}
	
	public String getHTML()
	{
		return totalTagBuffer.toString();
	}
	
	
	public String getServerURL() {
		return serverURL;
	}
	
	@Override
	protected void exportSign(DocumentSign sign) {
		
		Rect rect = sign.getRectInPage();
		
		
		CreateShapeTag.startControl(makeTagBuffer, rect, getBackgroundStyle(sign.getBackgroundStyleKey()));
		CreateShapeTag.endControl(makeTagBuffer);
		
		StyleLine lineStyle = getLineStyle(sign.getOutterlineStyleKey());
		LineStyle borderStyle = lineStyle.getStyle();
		if(borderStyle == LineStyle.None) return;
		
		MakerCSSTag.createStyleLineRect(makeTagBuffer, rect, lineStyle);
	}

	@Override
	protected boolean shouldMergeTabels()  {
		return false;
	}

	public String getReportKey() {
		return reportKey;
	}

	public boolean isOldView() {
		return isOldView;
	}
	public HTMLOption getOption() {
		return option;
	}
	public void setOption(HTMLOption option) {
		this.option = option;
	}
	
	private int getMaxBottomInPage() {
		
		int bottom = 0;	
		
		int subSectionCount = currentPage.getSubSectionCount();
		
		for (int i = 0; i < subSectionCount; i++) {
			
			DocumentSubSection subSection = currentPage.getSubSection(i);
			
			
			int controlCount = subSection.getControlList(currentPage.getPageIndex()).getControlCount();
			DocumentControlList controlList = subSection.getControlList(currentPage.getPageIndex());
			
			for (int j=0; j<controlCount; j++)
			{
				DocumentControl control = controlList.getControl(j);
				bottom = Math.max(bottom, control.getRectInPage().getBottom());
			}
		}
		
		return bottom;
		
		
	}
	
	
}
