/*
 * Renders one report page as HTML built from absolutely positioned tags, with every overridden
 * engine hook appending markup to the shared makeTagBuffer. export runs startDocument, exportPage
 * and endDocument in that order. startDocument creates the buffer, startPage clears it, writes the
 * page opening and records the margins, and the section and control hooks then append their tags.
 * Labels with images, voice controls, barcodes and charts produce image markup whose src points at
 * serverURL, in one of two query formats chosen by isOldView. After export, getHTML returns the
 * accumulated text.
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

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;

import javax.imageio.ImageIO;

/**
 * 웹 접근성을 고려한 엔진<BR>
 *
 */
public class EngineForAccessibility extends OnePassEngine {

	// 전체 HTML을 만든다
	protected StringBuffer makeTagBuffer = null;

	// 페이지에서 사용하는 마진값을 따로 계산한다.
	protected int leftMargin = 0;
	/**
	 * Both margins are copied from the page style in startPage, and exportSubSection uses them to
	 * move section areas into page coordinates.
	 */
	protected int topMargin = 0;
	/**
	 * Used as the uid in image URLs and as a folder name for saved images; with temp storage its
	 * last four characters also pick the parent folder.
	 */
	protected String reportKey;

	// 서버 URL
	private String serverURL;

	/**
	 * When true, image URLs use the ClipID=R17 query form; when false, they use
	 * ClipType=exportViewImage with a ClipData object.
	 */
	private boolean isOldView = true;
			
	/**
	 * 생성자
	 */
	public EngineForAccessibility(String key,String serverURL) {

		// This constructor always selects the old URL format.
		this.reportKey = key;
		this.serverURL = serverURL;
		this.isOldView = true;
		
		
		
	}
	/**
	 * 생성자
	 */
	public EngineForAccessibility(String key,String serverURL,boolean isOldView) {

		this.reportKey = key;
		this.serverURL = serverURL;
		
		// The caller chooses the URL format here; it applies to every image URL this engine emits.
		this.isOldView = isOldView;
		
		
		
	}


	/**
	 * 출력 엔진을 시작 한다.
	 * 
	 * @param document 리포트 문서
	 */
	@Override
	public void startDocument(Document document) {
		// The base setup runs first; a fresh buffer then replaces any HTML left from an earlier
		// export.
		super.startDocument(document);

		// 생성 버퍼
		makeTagBuffer = new StringBuffer();
	}


	/**
	 * 페이지를 만든다.
	 */
	@Override
	protected void startPage() {

		// 페이지 스타일
		StylePage pageStyle = getCurrentPageStyle();

		// 버퍼를 클리어한다.
		makeTagBuffer.delete(0, makeTagBuffer.capacity());

		// 페이지 시작
		CreatePageTag.newPage(makeTagBuffer, pageStyle, getStyleManager(), this.reportKey);

		// 마진을 정리한다.
		leftMargin = pageStyle.getLeftMargin();
		// The margins are read after the page opening is written; only exportSubSection applies
		// them, while controls use their own in-page rectangles.
		topMargin = pageStyle.getTopMargin();

	}


	/**
	 * 현재 페이지 스타일을 구한다.
	 * 
	 * @return 페이지 스타일
	 */
	protected StylePage getCurrentPageStyle() {
		// Looks up the style of the page currently being exported by that page's style key, so it
		// is only meaningful while a page is active.
		return getStyleManager().forPage().getStyle(getCurrentPage().getPageStyleKey());
	}


	/**
	 * 섹션 만든다.
	 * 
	 * @param section 섹션
	 */
	@Override
	protected void exportSubSection(DocumentSubSection section) {

		// The section area is shifted by the page margins, e.g. an area at left 10 with leftMargin
		// 20 is written at left 30.
		Rect rc = section.getArea();

		// 실제 위치로 조정한다.
		rc.offset(leftMargin, topMargin);

		// 섹션를 만들지 체크한다.
		if(ExportChecker.canExport(section, getStyleManager())) {

			// The background style is resolved only for exportable sections; otherwise a blank
			// section tag of the same size is written.
			StyleBackground background = getBackgroundStyle(section.getBackgroundStyleKey());

			// 섹션 시작 태그
			CreatePageTag.startSubSection(makeTagBuffer, rc, background);
		}
		else {
			// 빈 태그를 출력한다.
			CreatePageTag.startBlankSubSection(makeTagBuffer, rc);
		}
	}


	/**
	 * 섹션 만든다.
	 * 
	 * @param section 섹션
	 */
	protected void exportSubReportSection(DocumentReportControlSubSection section) {

		// Subreport sections already carry in-page coordinates, so unlike exportSubSection no
		// margin offset is applied.
		Rect rc = section.getControlRectInPage();

		// 섹션를 만들지 체크한다.
		if(ExportChecker.canExport(section, getStyleManager())) {

			StyleBackground background = getBackgroundStyle(section.getBackgroundStyleKey());

			// 섹션 시작 태그
			CreatePageTag.startSubSection(makeTagBuffer, rc, background);
		}
		else {
			// 빈 태그를 출력한다.
			CreatePageTag.startBlankSubSection(makeTagBuffer, rc);
		}
	}

	/**
	 * 섹션을 닫는다.
	 */
	private void exportEndSubSection() {

		// 섹션 끝 태그
		CreatePageTag.endSubSection(makeTagBuffer);
	}


	/**
	 * 메인 섹션 만든다.
	 * 
	 * @param pageIndex 페이지 Index
	 */
	@Override
	protected void exportSubSectionsInPage(int pageIndex) {

		// 페이지배경
		DocumentSubSection background = currentPage.getBackground();

		// 페이지 전경
		DocumentSubSection forground = currentPage.getForeground();

		// 페이지 배경이 있다면
		if(background != null) {
			// The section tag is opened and closed immediately, and its controls are appended
			// after it as siblings rather than nested inside it.
			exportSubSection(background);
			exportEndSubSection();
			exportControlsInSubSection(background, pageIndex);
		}

		// 페이지 섹션 수집
		int subSectionCount = currentPage.getSubSectionCount();

		// 색션 시작
		for(int i = 0; i < subSectionCount; i++) {

			// In the first pass every section box is written, before any section's controls, so
			// all boxes precede all control tags in the buffer.
			DocumentSubSection subSection = currentPage.getSubSection(i);

			// 드릴링 중이 아닌 경우만 처리한다.
			if(subSection.isDrilling() == false) {
				// Sections in drilling state are left out of both passes, so they get neither a
				// box nor controls.
				exportSubSection(subSection);
				exportEndSubSection();
			}
		}

		// 색션내에 컨트롤 시작
		for(int i = 0; i < subSectionCount; i++) {

			DocumentSubSection subSection = currentPage.getSubSection(i);

			// 드릴링 중이 아닌 경우만 처리한다.
			if(subSection.isDrilling() == false) {
				// The second pass writes controls in the same section order as the first pass.
				exportControlsInSubSection(subSection, pageIndex);
			}
		}

		// 페이지 전경이 있다면
		if(forground != null) {
			// The foreground is written last, so its box and controls follow all other page
			// content in the buffer.
			exportSubSection(forground);
			exportEndSubSection();
			exportControlsInSubSection(forground, pageIndex);
		}

	}


	/**
	 * 선을 그린다.
	 * 
	 * @param cLine 선 컨트롤
	 */
	@Override
	protected void exportLine(DocumentLine cLine) {

		// 선 스타일
		StyleLine lineStyle = getLineStyle(cLine.getLineStyleKey());

		// 선 스타일에 따라서 그린다.
		LineStyle style = lineStyle.getStyle();

		// A line whose style is None emits nothing at all.
		if(style != LineStyle.None) {

			// Only pure vertical or horizontal lines are drawn; e.g. left=right=5 with top 0 and
			// bottom 10 is vertical, while diagonal and zero-length lines match neither branch and
			// emit nothing.
			Rect rc = cLine.getRectInPage();

			// 세로선인경우
			if(rc.left == rc.right && rc.top != rc.bottom)
			{
				MakerCSSTag.createStyleLineLeft(makeTagBuffer, rc, lineStyle);
			}
			// 가로선인경우
			else if(rc.top == rc.bottom && rc.left != rc.right)
			{
				MakerCSSTag.createStyleLineTop(makeTagBuffer, rc, lineStyle);
			}
		}
	}


	/**
	 * 도형을 만든다.
	 * 
	 * @param cShape 도형 컨트롤
	 */
	@Override
	protected void exportShape(DocumentShape cShape) {

		// The shape becomes an empty box holding its background, and its outline is written
		// afterward as a separate rectangle tag.
		Rect rect = cShape.getRectInPage();

		// 시작
		CreateShapeTag.startControl(makeTagBuffer, rect, getBackgroundStyle(cShape.getBackgroundStyleKey()));

		// 종료
		CreateShapeTag.endControl(makeTagBuffer);

		// 선 스타일
		StyleLine lineStyle = getLineStyle(cShape.getOutterlineStyleKey());
		LineStyle style = lineStyle.getStyle();

		if(style != LineStyle.None) {
			MakerCSSTag.createStyleLineRect(makeTagBuffer, rect, lineStyle);
		}
	}



	/**
	 * 레이블을 만든다.
	 * 
	 * @param label 레이블 컨트롤
	 */
	@Override
	protected void exportLabel(DocumentLabel label) {

		// This is called before the export check, so it runs even for labels that produce no
		// markup.
		buildPageCount(label);

		// 내용이 있으면 만들어야 한다.
		if(ExportChecker.canExport(label, getStyleManager())) {

			Rect rect = label.getRectInPage();

			// The font style key is taken from the original text info rather than the detail text
			// info.
			int textStyleKey = label.getDetailTextInfo().getOriginalTextInfo().getFontStyleKey();

			// 시작
			CreateLabelTag.startControl(makeTagBuffer, rect, label, getBackgroundStyle(label.getBackgroundStyleKey()), textStyleKey, getStyleManager(), this.reportKey);

			// 이미지 가있으면 만든다
			if(ExportChecker.validImage(label, getCurrentPage().getImageList())) {

				String savePath = "";

				if(this.config.getEngineBaseProperties().isTempStorage()){

					// Temp storage nests the folder under the last four characters of reportKey,
					// which therefore must be at least four characters long or substring throws.
					savePath = this.config.getEngineBaseProperties().getReportFolderPath(this.reportKey.substring(this.reportKey.length()-4)) + File.separator + this.reportKey;
				}
				else
				{
					savePath = this.config.getEngineBaseProperties().getReportFolderPath() + File.separator + this.reportKey;
				}

				// With eachReport, images go inside the reportKey folder; without it, the file
				// name is joined directly to the key, e.g. "KEY" plus "imgHA" gives a file named
				// "KEYimgHA" beside it.
				if(this.config.getEngineBaseProperties().isEachReport()){
					savePath = savePath + File.separator;
				}

				ImageData image = getCurrentPage().getImageList().getImageData(label.getImageInfo().getImageDataKey());
				// The key is derived from the image's path, so labels sharing one image map to the
				// same file, and the file check below lets them reuse it.
				String createImageKey = image.getFilePath() + "HA";

				//이미지 체크
				File file = new File(savePath + createImageKey);

				boolean imageWritten = true;

				// The image is rendered and written only when the file does not already exist.
				if(file.isFile() == false){
					// 이미지 필드가 있다면 이미지 객체를 만든다.
					BufferedImage labelImage = ImageMaker.create(label, getStyleManager(), getCurrentPage().getImageList());

					try {
						// On a write failure the partial file is removed and the image tag below
						// is not emitted.
						ImageIO.write(labelImage, image.getFormatType(), file);
					} catch (IOException e) {
						imageWritten = false;
						file.delete();
						e.printStackTrace();
					}
				}

				String imageUrl = "";

				// The same createImageKey names both the saved file and the URL parameter, which
				// ties the img tag to the file written above.
				if(this.isOldView){
					imageUrl = this.serverURL + "ClipID=R17&uid=" + this.reportKey + "&imageKey=" + createImageKey + "&imageType=" + image.getFormatType();
				}
				else
				{
					imageUrl = this.serverURL + "ClipType=exportViewImage&ClipData={\"uid\":\""+this.reportKey+"\",\"image\":\"" + createImageKey +"\"}";

				}

				// 이미지 타그를 만든다.
				if(imageWritten) {
					// The img tag is placed inside the label's control tag, ahead of the label
					// text.
					ImageMake.makeURLImage(makeTagBuffer, imageUrl);
				}
			}



			// 텍스트 삽입
			CreateTextTag.makeText(makeTagBuffer, rect, label.getDetailTextInfo(), getStyleManager(), this.reportKey);

			// 종료
			CreateLabelTag.endControl(makeTagBuffer);

			// 웹링크 생성
			CreateWebLink.make(makeTagBuffer, rect, label.getWebLinkInfo(), this.reportKey);

			// 선 스타일
			StyleLine lineStyle = getLineStyle(label.getOutterlineStyleKey());
			// The outline is written after the control and its web link are closed, as a separate
			// rectangle tag over the same area.
			LineStyle style = lineStyle.getStyle();

			if(style != LineStyle.None) {
				MakerCSSTag.createStyleLineRect(makeTagBuffer, rect, lineStyle);
			}
		}
	}


	/**
	 * 테이블을 만든다.
	 * 
	 * @param cTable 테이블 컨트롤
	 */
	@Override
	protected void exportTable(DocumentTable cTable) {

		// The engine itself is passed in, so table output can call back into this engine and
		// append to the same buffer.
		CreateTableTag.make(makeTagBuffer, this, cTable, getCurrentPage(), getStyleManager(), this.reportKey);
	}


	/**
	 * 바코드를 만든다.
	 * 
	 * @param cBarCode 바코드 컨트롤
	 */
	@Override
	protected void exportBarcode(DocumentBarcode cBarCode) {

		// Emptiness is checked on the control's own rectangle, while the in-page rectangle below
		// is used for placement.
		if(cBarCode.getRect().isEmpty() == false) {

			Rect rc = cBarCode.getRectInPage();

			// 시작
			CreateBarcodeTag.startControl(makeTagBuffer, rc, cBarCode, getBackgroundStyle(cBarCode.getBackgroundStyleKey()));

			// Barcode image creation receives config, serverURL, reportKey and isOldView, the same
			// inputs used elsewhere to build image save paths and URLs.
			CreateBarcodeTag.makeBarcodeImage(makeTagBuffer, cBarCode,this.config,this.serverURL,this.reportKey, this.isOldView);

			// 종료
			CreateBarcodeTag.endControl(makeTagBuffer);
		}
	}

	/**
	 * 체크박스를 만든다.
	 * 
	 * @param cCheckbox 체크박스 컨트롤
	 */
	protected void exportCheckbox(DocumentCheckbox cCheckbox){



		Rect rc = cCheckbox.getRectInPage();

		// Checkboxes with an empty in-page rectangle are skipped.
		if(rc.isEmpty() == false) {

			CreateCheckboxTag.make(makeTagBuffer, cCheckbox, rc, getStyleManager(), this.reportKey, false);
		}
	}

	/**
	 * 보이스아이를 만든다.
	 * 
	 * @param voiceeye 보이스아이 컨트롤
	 */
	protected void exportVoiceEye(DocumentVoiceEye voiceeye){

		// The control is wrapped in a span with tabIndex 0, which puts it in the keyboard focus
		// order.
		Rect rect = voiceeye.getRectInPage();

		makeTagBuffer.append("<span tabIndex='0' " );
		makeTagBuffer.append("style='position:absolute;");

		MakerCSSTag.createStyleTagSize(makeTagBuffer, rect.left, rect.top, rect.getWidth(), rect.getHeight());
		makeTagBuffer.append("'>");

		//이미지 생성
		String savePath = "";

		if(this.config.getEngineBaseProperties().isTempStorage()){
			savePath = this.config.getEngineBaseProperties().getReportFolderPath(this.reportKey.substring(this.reportKey.length()-4)) + File.separator + this.reportKey;
		}
		else
		{
			savePath = this.config.getEngineBaseProperties().getReportFolderPath() + File.separator + this.reportKey;
		}

		if(this.config.getEngineBaseProperties().isEachReport()){
			savePath = savePath + File.separator;
		}

		// A new random key is used on every call, so unlike label images nothing is reused and
		// each call writes its own file.
		String createImageKey = GeneratorUUIDUtils.toStringUUID();
		savePath = savePath + createImageKey;

		//URL

		String url = "";

		if(this.isOldView){
			url = this.serverURL +"ClipID=R17&uid=" + this.reportKey + "&imageKey=" + createImageKey + "&imageType=jpg";
		}
		else
		{
			url = this.serverURL + "ClipType=exportViewImage&ClipData={\"uid\":\""+this.reportKey+"\",\"image\":\"" + createImageKey +"\"}";

		}

		// The img tag fills the span at offset zero and is appended before the image file is
		// written.
		makeTagBuffer.append("<img style='position:absolute;left:" + "0cm" +";top:" + "0cm" +";' width='100%' height='100%' ");
		makeTagBuffer.append("src='" + url + "'></img>");

		try{
			// The voice image is always written as jpg, which matches the imageType=jpg in the
			// old-format URL.
			BufferedImage image = VoiceEyeMaker.createVoiceEyeImage(voiceeye, 1, 1);
			// 이미지 생성
			ImageIO.write(image, "jpg", new File(savePath));

		}
		catch(NoClassDefFoundError ndfe)
		{
			ndfe.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Both catch blocks only print the error, so the closing span is appended on every path.
		makeTagBuffer.append("</span>");
	}

	/**
	 * 마크애니보이스를 만든다.
	 * 
	 * @param voiceeye 보이스아이 컨트롤
	 */
	protected void exportMarkAnyVoice(DocumentMarkAnyVoiceEye voiceeye){


		// Follows the same steps as exportVoiceEye, except that the image comes from
		// MarkAnyVoiceMaker.
		Rect rect = voiceeye.getRectInPage();

		makeTagBuffer.append("<span tabIndex='0' " );
		makeTagBuffer.append("style='position:absolute;");

		MakerCSSTag.createStyleTagSize(makeTagBuffer, rect.left, rect.top, rect.getWidth(), rect.getHeight());
		makeTagBuffer.append("'>");

		//이미지 생성
		String savePath = "";

		if(this.config.getEngineBaseProperties().isTempStorage()){
			savePath = this.config.getEngineBaseProperties().getReportFolderPath(this.reportKey.substring(this.reportKey.length()-4)) + File.separator + this.reportKey;
		}
		else
		{
			savePath = this.config.getEngineBaseProperties().getReportFolderPath() + File.separator + this.reportKey;
		}

		if(this.config.getEngineBaseProperties().isEachReport()){
			savePath = savePath + File.separator;
		}

		String createImageKey = GeneratorUUIDUtils.toStringUUID();
		savePath = savePath + createImageKey;

		//URL

		String url = "";

		if(this.isOldView){
			url = this.serverURL +"ClipID=R17&uid=" + this.reportKey + "&imageKey=" + createImageKey + "&imageType=jpg";
		}
		else
		{
			url = this.serverURL + "ClipType=exportViewImage&ClipData={\"uid\":\""+this.reportKey+"\",\"image\":\"" + createImageKey +"\"}";

		}

		makeTagBuffer.append("<img style='position:absolute;left:" + "0cm" +";top:" + "0cm" +";' width='100%' height='100%' ");
		makeTagBuffer.append("src='" + url + "'></img>");

		try{
			// The image is written under the same random key placed in the URL above.
			BufferedImage image = MarkAnyVoiceMaker.createVoiceImage(voiceeye);

			// 이미지 생성
			ImageIO.write(image, "jpg", new File(savePath));

		}
		catch(NoClassDefFoundError ndfe)
		{
			ndfe.printStackTrace();
		}
		catch (IOException e) {
			e.printStackTrace();
		}

		makeTagBuffer.append("</span>");
	}

	@Override
	protected boolean shouldMergeTabels() {
		// Returns false to the inherited hook that asks whether tables should be merged.
		return false;
	}

	/**
	 * Uses the same two passes as the page: first every subreport section box, then every
	 * section's controls.
	 */
	@Override
	protected void exportSubReport(DocumentReportControl control){

		// 페이지 섹션 수집
		int subSectionCount = control.getSubSectionCount();


		// 섹션 시작
		for(int i = 0; i < subSectionCount; i++) {

			DocumentReportControlSubSection subSection = control.getSubSection(i);

			exportSubReportSection(subSection);
			exportEndSubSection();
		}

		// 섹션내에 컨트롤 시작
		for(int i = 0; i < subSectionCount; i++) {

			DocumentReportControlSubSection subSection = control.getSubSection(i);
			// Controls inside subreport sections are exported with page index 0 rather than the
			// current page index.
			exportControlsInSubSection(subSection, 0);
		}
	}

	/**
	 * 차트를 만든다.
	 * 
	 * @param cChart 차트 컨트롤
	 */
	protected void exportChart(DocumentChartControl cChart){

		if(cChart.getRect().isEmpty() == false) {



			// Chart output is skipped when the control's own rectangle is empty.
			CreateChartTag.makeChartImage(makeTagBuffer, cChart, this.config, getStyleManager(), this.serverURL, this.reportKey, this.isOldView);
		}
	}
	/**
	 * 크로스탭을 만든다.
	 * 
	 * @param cCrosstab 크로스탭 컨트롤
	 */
	protected void exportCrosstab(DocumentCrosstab cCrosstab){

		// Like tables, crosstab output receives the engine so it can call back and append to the
		// same buffer.
		CreateCrossTabTag.make(makeTagBuffer, this, cCrosstab, getStyleManager(), this.reportKey);

	}

	/**
	 * 페이지를 종료한다.
	 *  
	 */
	@Override
	protected void endPage() {
		// 페이지 끝냄
		CreatePageTag.endPage(makeTagBuffer);
	}


	/**
	 * 한 페이지를 출력한다.
	 * 
	 * @param document 리포트 문서
	 * @param page 페이지
	 * @param index 페이지 Index
	 */
	public void export(Document document, DocumentPage page, int index) {
		// 시작
		startDocument(document);

		// 페이지 출력
		exportPage(page, index);

		// 종료
		endDocument(document);
	}

	/**
	 * 만들어진 HTML
	 * 
	 * @return 만들어진 HTML
	 */
	public String getHTML(){

		// Returns null before startDocument; because startPage clears the buffer, it otherwise
		// holds only the most recently started page.
		return makeTagBuffer.toString();
	}

	public String getServerURL() {
		return this.serverURL;
	}


	/**
	 * 싸인 컨트롤을 만든다.
	 * 
	 * @param cSign 싸인 컨트롤
	 */
	@Override
	protected void exportSign(DocumentSign cSign) {

		Rect rect = cSign.getRectInPage();

		// 시작
		CreateShapeTag.startControl(makeTagBuffer, rect, getBackgroundStyle(cSign.getBackgroundStyleKey()));

		// 종료
		CreateShapeTag.endControl(makeTagBuffer);

		// 선 스타일
		StyleLine lineStyle = getLineStyle(cSign.getOutterlineStyleKey());
		LineStyle style = lineStyle.getStyle();

		if(style != LineStyle.None) {
			MakerCSSTag.createStyleLineRect(makeTagBuffer, rect, lineStyle);
		}
	}

	public String getReportKey() {
		return reportKey;
	}

	/**
	 * Exposes the URL format choice so helpers given this engine can build matching image URLs.
	 */
	public boolean isOldView() {
		return isOldView;
	}
}
