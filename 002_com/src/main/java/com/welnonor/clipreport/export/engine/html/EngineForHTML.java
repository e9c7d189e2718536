/*
 * Turns the base engine's document, page and control callbacks into HTML, with each page written
 * as one row of a single table. startDocument builds the stylesheet manager, the node tree, the
 * image manager and the export parameter that ExportControl and ExportSubSection share, and then
 * writes the head. Each page starts a tr/td/div tree, which the control exports reach through that
 * parameter. endPage writes that tree out and drops it, and endDocument closes the table. All
 * output passes through writeHTML to HTMLFile, so a subclass can redirect it by overriding
 * writeHTML and getExportType.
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

public class EngineForHTML extends OnePassEngine {

    /******************************************************************************************
     * Protect Field
     *******************************************************************************************/
    protected HTMLOption htmlOption;
    protected HTMLFile htmlFile;
    protected HTMLPageAdjuster htmlPageAdjuster;
    protected HTMLImageManager htmlImageManager;
    protected StyleSheetManager styleSheetManager;
    /**
     * Read only when styleSheet is true, for the link tag in the head and as the path of the
     * stylesheet file that StyleSheetManager creates.
     */
    protected String cssFileName;//스타일 시트 파일 경로
    protected boolean styleSheet;//스타일 시트 사응 여부
    protected boolean remoteExport; //원격 내보내기 여부

    protected HTMLHierarchicalTextNode htmlHierarchicalTextNode;
    protected ExportControl exportControl;
    protected ExportSubSection exportSubSection;
    /**
     * Raised by 20 each time a page split line is written, which is the height of that separator
     * row.
     */
    protected int pageStartY;
    /**
     * Non-null only after the stream constructor. Then the head declares charset UTF-8, the
     * encoding HTMLFile uses for bytes written to a stream.
     */
    protected OutputStream os;


    /******************************************************************************************
     * Constructor
     *******************************************************************************************/
    public EngineForHTML() {
        // Uses no external stylesheet. The default path under the user's Downloads folder is
        // stored, but this class does not read it, because both uses of cssFileName depend on
        // styleSheet.
        this(
                false,
                System.getProperty("user.home") +
                        File.separator +
                        "Downloads" +
                        File.separator +
                        "style.css");

        // The stream constructor reaches this line through this(). The two-argument constructor
        // does not set the visible option type.
        setVisibleOptionType(VisibleOptionType.HTML);
    }

    public EngineForHTML(boolean styleSheet, String cssFileName) {
        this.htmlOption = new HTMLOption();
        this.htmlFile = new HTMLFile();
        // The page adjuster keeps this HTMLOption instance. A later setOption builds a new
        // adjuster for the new option.
        this.htmlPageAdjuster = new HTMLPageAdjuster(this.htmlOption);
        this.styleSheet = styleSheet;
        this.cssFileName = cssFileName;

        exportControl = new ExportControl();
        exportSubSection = new ExportSubSection();
        pageStartY = 0;
    }

    public EngineForHTML(OutputStream os, boolean remoteExport) {
        this();
        this.os = os;
        this.remoteExport = remoteExport;
        // Replaces the HTMLFile built by this() with one bound to the stream. As a result
        // createHTMLFile returns at once and every write goes to the stream instead of a file.
        htmlFile = new HTMLFile(os);
    }

    @Override
    public void deleteMe() {
    }

    /**
     * File mode opens and closes the output file, clears the stylesheet after each page and may
     * add split lines. EngineForHTMLString returns String to skip these steps and to reset the
     * z-index after each page instead.
     */
    public HTMLExportType getExportType() {
        return HTMLExportType.File;
    }

    public HTMLOption getOption() {
        return this.htmlOption;
    }

    /**
     * A new adjuster is built for the new option. The export parameter made at startDocument keeps
     * the old adjuster, so calling this after startDocument does not reach the exporters through
     * that parameter.
     */
    public void setOption(HTMLOption htmlOption) {
        this.htmlOption = htmlOption;
        this.htmlPageAdjuster = new HTMLPageAdjuster(this.htmlOption);
    }

    /**
     * Maps the option's encoding to a Java charset name: AsUnicode gives UTF-16, AsUTF8 gives
     * UTF-8, and any other value falls back to EUC-KR.
     */
    private String getEncodingType() {
        switch (getOption().getEncodingType()) {
            case AsUnicode:
                return "UTF-16";
            case AsUTF8:
                return "UTF-8";
            default:
                return "EUC-KR";
        }
    }

    /**
     * An empty option name becomes report.html. Any other name is used exactly as given, so "out"
     * is written to a file named out with no extension added.
     */
    private String getOutputFileName() {
        String fileName = "";
        String outputFileName = this.htmlOption.getOutputFilename();
        String HTMLExt = "html";

        if (StringLib.isEmpty(outputFileName)) {
            outputFileName = "report." + HTMLExt;
        }

        fileName = outputFileName;

        return fileName;
    }

    private void setExportControl(HTMLExportParameter htmlExportParameter) {
        this.exportSubSection.setExportSubSection(htmlExportParameter);
        this.exportControl.setExportControl(this.exportSubSection, htmlExportParameter);
    }


    /**
     * Order matters. The node tree needs the stylesheet manager, and the parameter built last
     * takes the node tree, the image manager and the current page adjuster, so each must exist
     * before setExportControl hands them to the exporters.
     */
    private void intializeEngine() {
        this.styleSheetManager = new StyleSheetManager(this.styleSheet, this.htmlOption, this.getStyleManager());
        this.htmlHierarchicalTextNode = new HTMLHierarchicalTextNode(this.styleSheetManager, this.htmlOption);
        this.htmlImageManager = new HTMLImageManager(this.getStyleManager(), this.remoteExport);
        setExportControl(createtHTMLExportParameter());
    }

    private HTMLExportParameter createtHTMLExportParameter() {
        HTMLExportParameter htmlExportParameter = new HTMLExportParameter();
        htmlExportParameter.setDocument(this.getDocument());
        htmlExportParameter.setStyleManager(this.getStyleManager());
        htmlExportParameter.setTextBuilder(this.getTextBuilder());
        htmlExportParameter.setHTMLHierarchicalTextNode(this.htmlHierarchicalTextNode);
        htmlExportParameter.setHTMLImageManager(this.htmlImageManager);
        htmlExportParameter.setHTMLPageAdjuster(this.htmlPageAdjuster);
        return htmlExportParameter;
    }

    private void openHTMLFile() {
        this.htmlFile.createHTMLFile(getOutputFileName(), getEncodingType());
    }

    private void closeHTMLFile() {
        this.htmlFile.closeHTMLFile();
    }

    protected void writeHTML(String strTag) {
        this.htmlFile.writeHTML(strTag);
    }

    /**
     * With a stream the charset is always UTF-8; otherwise it is the option's encoding, so the
     * declared charset matches the bytes HTMLFile writes. The table opened here stays open until
     * writeHTMLCloseTag.
     */
    private void writeHTMLOpenTag() {
        StringBuffer strText = new StringBuffer();
        strText.append("<html>");
        strText.append("	<head>\n");
        strText.append("		<meta http-equiv=\"Content-Type\" content=\"text/html; charset=");
        strText.append(this.os != null ? "UTF-8" : getEncodingType());
        strText.append("\" />\n");
        strText.append("		<meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\" />\n");
        if (this.styleSheet) {
            strText.append("		<link rel=\"stylesheet\" href=\"" + this.cssFileName + "\" >\n");
        }
        strText.append("		<title>");
        strText.append(this.getDocument().getTitle());
        strText.append("</title>\n");
        strText.append("		<style> {\n");
        strText.append("			line-height:0px:\n");
        strText.append("		}\n");
        strText.append("		</style>\n");
        strText.append("	</head>\n");
        strText.append("	<body>\n");
        strText.append("		<table cellspacing=\"0\" cellpadding=\"0\">\n");

        writeHTML(strText.toString());
    }

    private void writeHTMLCloseTag() {
        StringBuffer strTag = new StringBuffer();
        strTag.append("		</table>\n");
        strTag.append("	</body>\n");
        strTag.append("</html>");

        writeHTML(strTag.toString());
    }

    /**
     * Emits a row 20 high that holds a dashed top border. endPage adds the same 20 to pageStartY
     * whenever it writes this row.
     */
    private void writeHTMLForPageSplitLine() {//페이지 사이에 선을 뿌려주는 부분
        StringBuffer strTag = new StringBuffer();

        strTag.append("			<tr height=\"20\">\n");
        strTag.append("				<td width=\"100%\">\n");
        strTag.append("					<div style=\"border-top:1px dashed;border-bottom:none\"></div>\n");
        strTag.append("				</td>\n");
        strTag.append("			</tr>\n");

        writeHTML(strTag.toString());
    }

    protected void writeHTMLTrNodeForPage() {
        writeHTML(this.htmlHierarchicalTextNode.getHierarchicalText());
    }

    private void openStyleSheetFile() {
        if (this.styleSheet) {
            this.styleSheetManager.createStyleSheetFile(this.cssFileName);
            this.styleSheetManager.initializeStylePosition();
        }
    }

    private void writeStyleSheet(DocumentPage currentPage, int pageIndex) {
        this.styleSheetManager.writeStyleSheet(currentPage, pageIndex);
    }

    /**
     * Stylesheet rules are cleared after each page only in File mode; the String engine does not
     * clear them here.
     */
    private void clearStyleSheet() {
        if (getExportType() == HTMLExportType.File)
            this.styleSheetManager.clearStyleSheet();
    }

    protected void deleteTrNodeForPage() {
        this.htmlHierarchicalTextNode.deleteTrNodeForPage();
    }

    /**
     * Reads the size and z-index from the adjuster, so startPage calls it only after
     * setCurrentPage has loaded the page.
     */
    private void createTrNodeForPage() {
        this.htmlHierarchicalTextNode.createTrNodeForPage(
                this.htmlPageAdjuster.getHTMLPageSize(),
                this.htmlPageAdjuster.getZIndexInPage());
    }

    /**
     * super.startDocument runs before intializeEngine, which reads getDocument, getStyleManager
     * and getTextBuilder. The head is written next, then the stylesheet file is opened when
     * styleSheet is set, and last the image folder is made.
     */
    @Override
    public void startDocument(Document document) {
        super.startDocument(document);
        intializeEngine();
        if (getExportType() == HTMLExportType.File)
            openHTMLFile();

        writeHTMLOpenTag();
        openStyleSheetFile();
        this.makeImageFolder();
    }

    /**
     * The close tag is written before the file is closed. In String mode nothing is closed here.
     */
    @Override
    public void endDocument(Document document) {
        super.endDocument(document);
        writeHTMLCloseTag();

        if (getExportType() == HTMLExportType.File)
            closeHTMLFile();
        if (this.styleSheet)
            this.styleSheetManager.getStyleSheetFile().closeStyleSheetFile();
    }

    /**
     * The page text is rebuilt first, and then the adjuster is pointed at the page, which
     * createTrNodeForPage reads for size and z-index. Images are generated for the page only when
     * the option exports images as files.
     */
    @Override
    protected void startPage() {
        boolean useMultiLanguage = getDocument().getUseMultiLanguage();
        PageTextBuilder.update(getCurrentPage(), getStyleManager(), null, useMultiLanguage);


        this.htmlPageAdjuster.setCurrentPage(getCurrentPage(), getStyleManager());
        if (styleSheet)
            writeStyleSheet(getCurrentPage(), this.pageIndex);
        createTrNodeForPage();

        if (getOption().getImageExportMethod() == HTMLImageExportMethod.AsFile)
            this.htmlImageManager.imageGenerate(getCurrentPage(), this.pageIndex);

    }

    /**
     * The page's row is written out in full before its node tree is dropped. Dropping it first
     * would leave getHierarchicalText with no row to render.
     */
    @Override
    protected void endPage() {
        writeHTMLTrNodeForPage();
        deleteTrNodeForPage();
        clearStyleSheet();

        // In File mode, a split line follows the page when the option asks for it and the page
        // style's page count does not exceed the document's. For example, a style with 3 pages in
        // a 5-page document passes.
        if (getExportType() == HTMLExportType.File)//페이지 스타일의 페이지 수가 총 페이지 수 이하라면
            if (getPageStyle(getCurrentPage().getPageStyleKey()).getPageCount() <= getDocument().getPageCount()
                    && getOption().isDisplayPageLine())	//페이지 선을 추가해주는 옵션을 가지고 있다면
            {
                writeHTMLForPageSplitLine();// 해당 페이지 끝에 선을 추가해 준다.
                pageStartY = pageStartY + 20;// y좌표 지저 해주기====
            }

        // In String mode the adjuster's z-index is reset after each page, so the next page's div
        // starts again from the reset value.
        if (getExportType() == HTMLExportType.String) //현재 페이지를 string으로 export할때
            this.htmlPageAdjuster.resetZIndex();
    }

    @Override
    protected void exportSubSection(DocumentSubSection subSection) {
        this.exportSubSection.export(subSection);
    }

    /**
     * Makes two passes over the same subsections: all report-control output first, then the
     * controls inside each subsection from index 0. With two subsections the order is
     * exportReportControl for 0 and 1, then exportControlsInSubSection for 0 and 1.
     */
    @Override
    protected void exportSubReport(DocumentReportControl reportControl) {
        int count = reportControl.getSubSectionCount();

        for (int index = 0; index < count; index++) {
            DocumentReportControlSubSection subSection = reportControl.getSubSection(index);
            this.exportControl.exportReportControl(subSection);
        }

        for (int index = 0; index < count; index++) {
            DocumentReportControlSubSection subSection = reportControl.getSubSection(index);
            this.exportControlsInSubSection(subSection, 0);
        }
    }

    @Override
    protected void exportLine(DocumentLine line) {
        this.exportControl.exportLine(line);
    }

    @Override
    protected void exportShape(DocumentShape shape) {
        this.exportControl.exportShape(shape);
    }

    /**
     * Sign controls produce no HTML output.
     */
    @Override
    protected void exportSign(DocumentSign sign) {
    }

    @Override
    protected void exportLabel(DocumentLabel label) {
        this.exportControl.exportLabel(label);
    }

    @Override
    protected void exportBarcode(DocumentBarcode barcode) {
        this.exportControl.exportBarcode(barcode, config);
    }

    @Override
    protected void exportCheckbox(DocumentCheckbox checkbox) {
        this.exportControl.exportCheckbox(checkbox);
    }

    @Override
    protected void exportTable(DocumentTable table) {
        this.exportControl.exportTable(table);
    }

    @Override
    protected void exportCrosstab(DocumentCrosstab crosstab) {
        this.exportControl.exportCrossTab(crosstab);
    }

    @Override
    protected void exportChart(DocumentChartControl chart) {
        this.exportControl.exportChart(config, chart, this.getStyleManager());
    }

    @Override
    protected void exportVoiceEye(DocumentVoiceEye voiceEye) {
        this.exportControl.exportVoiceEye(voiceEye);
    }

    @Override
    protected void exportMarkAnyVoice(DocumentMarkAnyVoiceEye voiceEye) {
        this.exportControl.exportMarkAnyVoice(voiceEye);
    }

    /******************************************************************************************
     * Private Field
     *******************************************************************************************/

    private void makeImageFolder() {

        // Always the Images folder under the Downloads folder in user.home, for example
        // /home/u/Downloads/Images when user.home is /home/u. It does not depend on cssFileName or
        // on the output file name.
        String folderPath = System.getProperty("user.home") +
                File.separator +
                "Downloads" +
                File.separator +
                "Images";

        this.htmlImageManager.makeFolder(folderPath);
    }

    /**
     * Reads whichever option is current, so a setOption call changes table merging for later
     * calls.
     */
    @Override
    protected boolean shouldMergeTabels() {
        return this.htmlOption.isMergeTable();
    }
}
