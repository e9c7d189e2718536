/*
 * Turns a laid-out report document into one HTML page built around a single outer table, with one
 * table row per exported page. startDocument builds the style sheet manager, the hierarchical text
 * node, the image manager and the control exporters, which share one option object and one page
 * adjuster, and then writes the head and the opening tags. For each page, startPage prepares the
 * adjuster and a fresh row node, the export calls for the page's controls fill that node, and
 * endPage writes the row out and discards it. endDocument closes the table and body, then closes
 * the output file and, when one is used, the external style sheet.
 */
package com.welnonor.clipreport.export.engine.html;

import com.welnonor.clipreport.common.enums.HTMLImageExportMethod;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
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
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.export.engine.OnePassEngine;
import com.welnonor.clipreport.export.engine.VisibleOptionType;
import com.welnonor.clipreport.export.engine.html.enums.HTMLExportType;
import com.welnonor.clipreport.export.engine.html.export.ExportControl;
import com.welnonor.clipreport.export.engine.html.export.ExportSubSection;
import com.welnonor.clipreport.export.engine.html.stylesheet.StyleSheetManager;
import com.welnonor.clipreport.export.option.HTMLOption;

import java.io.File;
import java.io.OutputStream;

public class EngineForHTML extends OnePassEngine 
{

	/**
	 * Replaced by setOption. The page adjuster receives the new option at once, but the style
	 * sheet manager and text node take whichever option is current when startDocument runs, so
	 * options must be set before exporting.
	 */
	protected HTMLOption htmlOption = new HTMLOption();
	protected HTMLFile htmlFile = new HTMLFile();
	/**
	 * Built in the field initializer with the initial option, so it exists before any constructor
	 * body runs.
	 */
	protected HTMLPageAdjuster htmlPageAdjuster = new HTMLPageAdjuster(htmlOption);
	/**
	 * Null until startDocument calls intializeEngine, as are the style sheet manager and the text
	 * node.
	 */
	protected HTMLImageManager htmlImageManager; 
	protected StyleSheetManager styleSheetManager;
	protected String cssFileName;	
	protected boolean styleSheet;	
	protected boolean remoteExport;
	
	/**
	 * Holds the markup for the current page's row; it is filled during a page and emptied in
	 * endPage.
	 */
	protected HTMLHierarchicalTextNode htmlHierarchicalTextNode;
	protected ExportControl exportControl;
	protected ExportSubSection exportSubSection;
	/**
	 * Grows by 20 for each page split line written, the same as the row height that
	 * writeHTMLForPageSplitLine uses.
	 */
	protected int pageStartY;
	
	/**
	 * Null unless the stream constructor was used; writeHTMLOpenTag uses its presence to declare
	 * UTF-8.
	 */
	protected OutputStream os;

	
	public EngineForHTML()
	{
		// Defaults to no external style sheet, with a style.css path in the Downloads folder under
		// the user's home directory.
		this (false, System.getProperty("user.home")+File.separator+"Downloads"+File.separator+"style.css");
		setVisibleOptionType(VisibleOptionType.HTML);
	}

	public EngineForHTML(OutputStream os, boolean remoteExport) 
	{
		// Runs the defaults and sets the visible option type first, then replaces the HTMLFile
		// from the field initializer with one bound to the given stream.
		this();
		this.os = os;
		this.remoteExport = remoteExport;
		this.htmlFile = new HTMLFile(os);
	}	
	
	public EngineForHTML(boolean styleSheet, String cssFileName) 
	{
		// Unlike the no-argument constructor, this one does not set the visible option type.
		this.styleSheet = styleSheet;
		this.cssFileName = cssFileName;
		
		exportControl = new ExportControl();
		exportSubSection = new ExportSubSection();
		pageStartY = 0;	
	}
		
	@Override
	public void deleteMe() {

	}
	
	public HTMLExportType getExportType()
	{
		// Subclasses override this. File mode is what makes the engine open and close the file,
		// clear style sheets and write split lines in endPage.
		return HTMLExportType.File;
	}	
	
	public HTMLOption getOption()
	{
		return htmlOption;
	}
	
	public void setOption(HTMLOption htmlOption)
	{
		this.htmlOption = htmlOption;
		
		if(htmlPageAdjuster != null)
		{
			htmlPageAdjuster.setHtmlOption(htmlOption);
		}
	}
	
	private String getEncodingType()
	{
		String encoding = "";
		
		// In file mode the same name is used to open the file and in the meta charset, so the two
		// agree; stream output is always UTF-8. Any encoding type other than these two gives EUC-KR.
		switch (getOption().getEncodingType()) 
		{
			case AsUnicode:
				encoding = "UTF-16";
				break;
				
			case AsUTF8:
				encoding = "UTF-8";
				break;
	
			default:
				// for Korean.
				encoding = "EUC-KR";
				break;
		}
		
		return encoding;
	}
	
	private String getOutputFileName()
	{
		// Falls back to report.html when the option gives an empty name.
		String fileName = "";
		
		String outputFileName = htmlOption.getOutputFilename();
		if(StringLib.isEmpty(outputFileName) )
		{
			outputFileName = "report.html";
		}
		
		fileName = outputFileName;
		
		return fileName;
	}
	
	private void setExportControl(HTMLExportParameter htmlExportParameter)
	{
		// The sub-section exporter is configured first because the control exporter is handed it.
		exportSubSection.setExportSubSection(htmlExportParameter);
		
		
		exportControl.setExportControl(exportSubSection, htmlExportParameter);
	}
	
	private void intializeEngine()
	{
		// Order matters: the text node needs the style sheet manager, and the export parameter
		// needs both the text node and the image manager.
		this.styleSheetManager = new StyleSheetManager(this.styleSheet, htmlOption, getStyleManager());
		
		this.htmlHierarchicalTextNode = new HTMLHierarchicalTextNode(this.styleSheetManager, htmlOption);
		
		htmlImageManager = new HTMLImageManager(getStyleManager(), remoteExport);
		
		setExportControl(createtHTMLExportParameter());
	}
	
	private HTMLExportParameter createtHTMLExportParameter()
	{
		HTMLExportParameter htmlExportParameter = new HTMLExportParameter();
		// getDocument only returns the current document because startDocument calls
		// super.startDocument before building this.
		htmlExportParameter.setDocument(getDocument());
		htmlExportParameter.setStyleManager(getStyleManager());
		htmlExportParameter.setTextBuilder(getTextBuilder());
		htmlExportParameter.setHTMLHierarchicalTextNode(htmlHierarchicalTextNode);
		htmlExportParameter.setHTMLImageManager(htmlImageManager);
		htmlExportParameter.setHTMLPageAdjuster(htmlPageAdjuster);
		
		return htmlExportParameter;		
	}

	/**
	 * open an html file.
	 */
	private void openHTMLFile()
	{	
		htmlFile.createHTMLFile(getOutputFileName(), getEncodingType());
	}
	
	/**
	 * close an html file.
	 */
	private void closeHTMLFile()
	{
		htmlFile.closeHTMLFile();
	}
	
	
	protected void writeHTML(String strTag)
	{
		htmlFile.writeHTML(strTag);
	}
	
	/**
	 * escape characters that have a meaning in HTML markup
	 */
	private static String escapeHTML(String text)
	{
		if (text == null)
			return null;
		
		StringBuilder escaped = new StringBuilder(text.length());
		for (int i = 0; i < text.length(); i++)
		{
			char c = text.charAt(i);
			switch (c)
			{
				case '&':
					escaped.append("&amp;");
					break;
				case '<':
					escaped.append("&lt;");
					break;
				case '>':
					escaped.append("&gt;");
					break;
				case '"':
					escaped.append("&quot;");
					break;
				default:
					escaped.append(c);
					break;
			}
		}
		return escaped.toString();
	}
	
	/**
	 * write open html tag in the head of the file
	 */
	private void writeHTMLOpenTag()
	{
		StringBuffer strText = new StringBuffer();
		
		strText.append("<html>");
		
		strText.append("\t<head>\n");
		strText.append("\t\t<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");
		strText.append(os != null ? "UTF-8" : getEncodingType());
		strText.append("\" />\n");
		strText.append("\t\t<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\" />\n");
		
		// The link is written only when an external style sheet is in use; href is the path given
		// to the constructor.
		if (styleSheet == true)
			strText.append("\t\t<link rel=\"stylesheet\" href=\""+ cssFileName +"\" >\n");

		strText.append("\t\t<title>");
		strText.append(escapeHTML(getDocument().getTitle()));
		strText.append("</title>\n");		
		
		strText.append("\t\t<style> {\n");
		strText.append("\t\t\tline-height:0px:\n");
		strText.append("\t\t}\n");
		strText.append("\t\t</style>\n");

		strText.append("\t</head>\n");
		strText.append("\t<body>\n"); 
		// Each page later adds one row inside this table, and writeHTMLCloseTag closes it.
		strText.append("\t\t<table cellspacing=\"0\" cellpadding=\"0\">\n");
		
		writeHTML(strText.toString());
	}
	
	/**
	 * write close html tag for document closing
	 */
	private void writeHTMLCloseTag()
	{
		StringBuffer strTag = new StringBuffer();
		
		strTag.append("\t\t</table>\n");
		strTag.append("\t</body>\n");
		strTag.append("</html>");
		
		writeHTML(strTag.toString());
	}	
	
	/**
	 * write one line for page splitting
	 */
	protected void writeHTMLForPageSplitLine()
	{
		StringBuffer strTag = new StringBuffer();
		// Its height of 20 matches the amount endPage adds to pageStartY.
		strTag.append("\t\t\t<tr height=\"20\">\n");
		strTag.append("\t\t\t\t<td width=\"100%\">\n");
		strTag.append("\t\t\t\t\t<div style=\"border-top:1px dashed;border-bottom:none\"></div>\n");
		strTag.append("\t\t\t\t</td>\n");
		strTag.append("\t\t\t</tr>\n");
		
		writeHTML(strTag.toString());
	}
	
	protected void writeHTMLTrNodeForPage()
	{
		// Must run before deleteTrNodeForPage, which discards this text.
		writeHTML(htmlHierarchicalTextNode.getHierarchicalText());
	}
	
	
	private void openStyleSheetFile()
	{
		// Without an external sheet the manager still exists, but no file is created.
		if (styleSheet)
		{		
			styleSheetManager.createStyleSheetFile(cssFileName);
			styleSheetManager.initializeStylePosition();
		}
	}
	
	private void writeStyleSheet(DocumentPage currentPage, int pageIndex)
	{
		styleSheetManager.writeStyleSheet(currentPage, pageIndex);	
	}
	
	protected void clearStyleSheet()
	{
		// In string mode the style sheet data is kept across pages.
		if (getExportType() == HTMLExportType.File)
			styleSheetManager.clearStyleSheet();
	}
	
	protected void deleteTrNodeForPage()
	{
		htmlHierarchicalTextNode.deleteTrNodeForPage();
	}
	
	private void createTrNodeForPage()
	{
		// Sizes the row from the adjuster, so it must come after setCurrentPage in startPage.
		htmlHierarchicalTextNode.createTrNodeForPage(htmlPageAdjuster.getHTMLPageSize(), htmlPageAdjuster.getZIndexInPage());
	}
		
	@Override
	public void startDocument(Document document) 
	{
		// Must run first, so that the document is known when intializeEngine builds the export
		// parameter.
		super.startDocument(document);
		
		intializeEngine();
		
		// create an html file.	
		if (getExportType() == HTMLExportType.File)
			openHTMLFile();
		
		// write the opening tags up to '<head>' and '<body>'
		writeHTMLOpenTag();
		
		// create a stylesheet
		openStyleSheetFile();
		
		// The image folder is a fixed path under the user's home directory and does not depend on
		// where the HTML is written.
		makeImageFolder();
	}
	
	@Override
	public void endDocument(Document document) 
	{
		super.endDocument(document);
		
		// write the closing tags
		writeHTMLCloseTag();
		
		// close an html fill.
		if (getExportType() == HTMLExportType.File)
			closeHTMLFile();
		
		// close the stylesheet openStyleSheetFile created.
		if (styleSheet)
			styleSheetManager.getStyleSheetFile().closeStyleSheetFile();
	}	
	
	@Override
	protected void startPage() 
	{
		// update a page data.
		boolean useMultiLanguage = getDocument().getUseMultiLanguage();			   		
		// Page text is updated before the adjuster reads the page, so sizes and z-indexes come
		// from the updated layout.
		PageTextBuilder.update(getCurrentPage(), getStyleManager(), null, useMultiLanguage);
		
		htmlPageAdjuster.setCurrentPage(getCurrentPage(), getStyleManager());
		
		// make a stylesheet.
		if (styleSheet) 
			writeStyleSheet(getCurrentPage(), horizontalPageIndex); 
		
		// create table node for a page.
		createTrNodeForPage();
		
		// Images are generated per page only when they are exported as files.
		if (getOption().getImageExportMethod() == HTMLImageExportMethod.AsFile)
		{
			htmlImageManager.imageGenerate(getCurrentPage(), horizontalPageIndex);
		}
			
	}	
	
	@Override
	protected void endPage() 
	{
		// output html text for one page.
		writeHTMLTrNodeForPage();
		// delete html text for one page. 
		deleteTrNodeForPage();
		
		clearStyleSheet();
		
		// In file mode, a dashed split row follows the page when the page style's page count is no
		// more than the document's page count and the option asks for page lines.
		if (getExportType() == HTMLExportType.File && getPageStyle(getCurrentPage().getPageStyleKey()).getPageCount() <= getDocument().getPageCount())
		{				
			if (getOption().isDisplayPageLine())
			{
				writeHTMLForPageSplitLine();
				
				pageStartY += 20;
			}
		}
		// In string mode the z-index count restarts for each page.
		if (getExportType() == HTMLExportType.String)
		{
			htmlPageAdjuster.resetZIndex();
		}		
	}	
	
	@Override
	protected void exportSubSection(DocumentSubSection subSection) 
	{
		int type = subSection.getSectionType();
		
		// Section types 6 and 7 are skipped when page sections are hidden; the height of type 6 is
		// stored in the option before it is skipped.
		if (type == 6 && getOption().isPageSectionHidden())
		{
			getOption().setPageSectionHeight(subSection.getHeight());
		}
		
		if ((type == 6 || type == 7) && getOption().isPageSectionHidden())
		{
			return;
		}
		
		exportSubSection.export(subSection);
	}
	
	@Override
	protected void exportSubReport(DocumentReportControl reportControl) 
	{
		// Two passes: every sub-section's report-control output is emitted first, and only then
		// are the controls inside each sub-section exported.
		int count = reportControl.getSubSectionCount();
		
		for (int index = 0; index < count; index++)
		{
			DocumentReportControlSubSection subSection = reportControl.getSubSection(index);
			exportControl.exportReportControl(subSection);
		}
		
		for (int index = 0; index < count; index++)
		{
			DocumentReportControlSubSection subSection = reportControl.getSubSection(index);
			exportControlsInSubSection(subSection, 0);
		}
	}	
	
	@Override
	protected void exportLine(DocumentLine line) 
	{
		exportControl.exportLine(line);
	}

	@Override
	protected void exportShape(DocumentShape shape) 
	{
		exportControl.exportShape(shape);
	}

	@Override
	protected void exportSign(DocumentSign sign) 
	{
		
	}	

	@Override
	protected void exportLabel(DocumentLabel label) 
	{
		exportControl.exportLabel(label);
	}
	
	@Override
	protected void exportBarcode(DocumentBarcode barcode) 
	{		
		exportControl.exportBarcode(barcode, config);
	}

	@Override
	protected void exportCheckbox(DocumentCheckbox checkbox) 
	{
		exportControl.exportCheckbox(checkbox);
	}
	
	@Override
	protected void exportTable(DocumentTable table) 
	{
		// The style adder's table cell line state is reset before each table, so each table starts
		// from the reset state.
		htmlHierarchicalTextNode.getNodeStyleAttributeAdder().ReSetTableCellLine();
		
		exportControl.exportTable(table);
	}

	@Override
	protected void exportCrosstab(DocumentCrosstab crosstab)
	{
		exportControl.exportCrossTab(crosstab);
	}
	
	@Override
	protected void exportChart(DocumentChartControl chart) 
	{
		exportControl.exportChart(config, chart, getStyleManager());		
	}

	@Override
	protected void exportVoiceEye(DocumentVoiceEye voiceEye) 
	{
		exportControl.exportVoiceEye(voiceEye);	
	}


	@Override
	protected void exportMarkAnyVoice(DocumentMarkAnyVoiceEye voiceEye) 
	{
		exportControl.exportMarkAnyVoice(voiceEye);
	}

		
	private void makeImageFolder()
	{
		String folderPath = System.getProperty("user.home")+File.separator+"Downloads"+File.separator+"Images";
		
		htmlImageManager.makeFolder(folderPath);		
	}
	
	@Override
	protected boolean shouldMergeTabels()
	{
		// The base engine asks this to decide whether to merge tables; here the answer comes from
		// the option.
		return htmlOption.isMergeTable();
	}	
}
