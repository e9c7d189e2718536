/*
 * Writes report controls into an HWP document as objects in page paragraphs, giving each control
 * family its own adder. startDocument builds the adders after the superclass has set up its shared
 * state. startPage opens a section and a paragraph and gives the adders that paragraph, the page
 * style and the image list. Most export methods return early unless the export method is Normal,
 * skip empty or non-exportable controls, open a fresh paragraph once the current one holds more
 * than 240 objects, and then delegate. Input controls are first resolved against their runtime
 * instance values, then re-exported through the label, checkbox, sign and shape paths.
 */
package com.welnonor.clipreport.export.engine.hwp;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.HWPExportMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentBarcode;
import com.welnonor.clipreport.document.control.DocumentButton;
import com.welnonor.clipreport.document.control.DocumentCalendar;
import com.welnonor.clipreport.document.control.DocumentCheckbox;
import com.welnonor.clipreport.document.control.DocumentInput;
import com.welnonor.clipreport.document.control.DocumentInputCheckbox;
import com.welnonor.clipreport.document.control.DocumentInputImage;
import com.welnonor.clipreport.document.control.DocumentInputSelectBox;
import com.welnonor.clipreport.document.control.DocumentInputSign;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.DocumentLine;
import com.welnonor.clipreport.document.control.DocumentShape;
import com.welnonor.clipreport.document.control.DocumentSign;
import com.welnonor.clipreport.document.control.DocumentTextBox;
import com.welnonor.clipreport.document.control.chart.DocumentChartControl;
import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.expand.DocumentMarkAnyVoiceEye;
import com.welnonor.clipreport.document.control.expand.DocumentVoiceEye;
import com.welnonor.clipreport.document.control.report.DocumentReportControl;
import com.welnonor.clipreport.document.control.report.DocumentReportControlSubSection;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.instance.DocumentInstance;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.engine.builder.PageTextBuilder;
import com.welnonor.clipreport.export.engine.common.CalendarManager;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.common.SelectBoxManager;
import com.welnonor.clipreport.export.engine.hwp.control.BarcodeAdder;
import com.welnonor.clipreport.export.engine.hwp.control.ChartAdder;
import com.welnonor.clipreport.export.engine.hwp.control.CheckboxAdder;
import com.welnonor.clipreport.export.engine.hwp.control.LabelAdder;
import com.welnonor.clipreport.export.engine.hwp.control.LineAdder;
import com.welnonor.clipreport.export.engine.hwp.control.MarkAnyVoiceAdder;
import com.welnonor.clipreport.export.engine.hwp.control.ShapeAdder;
import com.welnonor.clipreport.export.engine.hwp.control.VoiceEyeAdder;
import com.welnonor.clipreport.export.engine.hwp.control.crosstab.CrosstabAdder;
import com.welnonor.clipreport.export.engine.hwp.control.table.TableAdder;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.apache.commons.lang.StringEscapeUtils;
import com.welnonor.org.json.simple.JSONArray;
import com.welnonor.server.common.utils.NullChecker;

import java.awt.image.BufferedImage;
import java.io.OutputStream;

/**
 * 문서를 HWP 형식의 기본 형식으로 변환하는 엔진.
 */
public class EngineWithNormal extends EngineCommon {

	/**
	 * Only forwards the stream. Every adder stays null until startDocument runs, so startPage or
	 * any export call made before it would fail on a null adder.
	 */
	public EngineWithNormal(OutputStream os) {
		super(os);
	}

	/**
	 * Per-family adders, rebuilt on every startDocument call. They all share option,
	 * objectIDZOrder and the style manager, and they write into whichever page paragraph they were
	 * last given.
	 */
	private LineAdder lineAdder;
	private ShapeAdder shapeAdder;
	private LabelAdder labelAdder;
	private BarcodeAdder barcodeAdder;
	private CheckboxAdder checkboxAdder;
	private TableAdder tableAdder;
	private ChartAdder chartAdder;
	private CrosstabAdder crosstabAdder;
	private VoiceEyeAdder voiceEyeAdder;
	private MarkAnyVoiceAdder markAnyVoiceAdder;

	public void startDocument(Document document) {
		super.startDocument(document);

		// The adders are built only after super.startDocument returns, so they receive option,
		// objectIDZOrder, commonObjectAdder and paragraphAdder as the superclass has left them.
		lineAdder = new LineAdder(option, objectIDZOrder, getStyleManager(), commonObjectAdder);
		shapeAdder = new ShapeAdder(option, objectIDZOrder, getStyleManager(), commonObjectAdder);
		labelAdder = new LabelAdder(option, objectIDZOrder, getStyleManager(), commonObjectAdder, paragraphAdder, this);
		barcodeAdder = new BarcodeAdder(option, objectIDZOrder, getStyleManager(), commonObjectAdder);
		checkboxAdder = new CheckboxAdder(option, objectIDZOrder, getStyleManager(), commonObjectAdder);
		// tableAdder takes the checkboxAdder built on the line above, so these two constructions
		// must keep this order.
		tableAdder = new TableAdder(option, objectIDZOrder, getStyleManager(), commonObjectAdder, paragraphAdder, checkboxAdder, this);
		chartAdder = new ChartAdder(option, objectIDZOrder, getStyleManager(), commonObjectAdder);
		crosstabAdder = new CrosstabAdder(option, objectIDZOrder, getStyleManager(), paragraphAdder, commonObjectAdder, this);
		voiceEyeAdder = new VoiceEyeAdder(option, objectIDZOrder, getStyleManager(), commonObjectAdder);
		markAnyVoiceAdder = new MarkAnyVoiceAdder(option, objectIDZOrder, getStyleManager(), commonObjectAdder);
	}

	/**
	 * 페이지 시작시 실행되는 명령.
	 */
	protected void startPage() {
		// addPageParagraph below resets this counter too. Resetting here keeps the count at zero
		// even while addSection runs.
		objectCountInPageParagraph = 0;
		// firstPage is passed on so the page adder can treat the opening section differently from
		// later ones.
		pageAdder.addSection(getCurrentPage(), firstPage);
		addPageParagraph();
		setPageStyle();
		setPageImageList();
		// The z-order is restarted for each page, so object order is counted from zero on every
		// page.
		objectIDZOrder.resetZOrder();
	}

	/**
	 * 페이지의 모든 개체가 들어갈 문단을 삽입.
	 */
	private void addPageParagraph() {
		objectCountInPageParagraph = 0;
		// The counter restarts because objects from here on go into the new paragraph.
		pageAdder.addPageParagraph();

		// The adders listed here keep a reference to the current paragraph. Each one must be
		// updated whenever a new paragraph is opened, or its objects would land in the old one.
		lineAdder.setPageParagraph(pageAdder.getPageParagraph());
		shapeAdder.setPageParagraph(pageAdder.getPageParagraph());
		labelAdder.setPageParagraph(pageAdder.getPageParagraph());
		barcodeAdder.setPageParagraph(pageAdder.getPageParagraph());
		checkboxAdder.setPageParagraph(pageAdder.getPageParagraph());
		tableAdder.setPageParagraph(pageAdder.getPageParagraph());
		chartAdder.setPageParagraph(pageAdder.getPageParagraph());
		crosstabAdder.setPageParagraph(pageAdder.getPageParagraph());
		voiceEyeAdder.setPageParagraph(pageAdder.getPageParagraph());
	}

	/**
	 * 페이지 스타일 설정.
	 */
	private void setPageStyle() {
		lineAdder.setPageStyle(getCurrentPage());
		shapeAdder.setPageStyle(getCurrentPage());
		labelAdder.setPageStyle(getCurrentPage());
		barcodeAdder.setPageStyle(getCurrentPage());
		checkboxAdder.setPageStyle(getCurrentPage());
		tableAdder.setPageStyle(getCurrentPage());
		chartAdder.setPageStyle(getCurrentPage());
		crosstabAdder.setPageStyle(getCurrentPage());
		voiceEyeAdder.setPageStyle(getCurrentPage());
	}

	/**
	 * 문서 설정 ImageList 에 페이지 이미지 리스트 등록
	 */
	private void setPageImageList() {
		// Only the label, table and crosstab adders receive the page image list.
		labelAdder.setPageImageList(getCurrentPage().getImageList());
		tableAdder.setPageImageList(getCurrentPage().getImageList());
		crosstabAdder.setPageImageList(getCurrentPage().getImageList());
	}

	/**
	 * subSection 내보내기.
	 * 
	 * @param subSection 내보낼 {@link DocumentSubSection}.
	 */
	protected void exportSubSection(DocumentSubSection subSection) {
		// This guard, the canExport check and the paragraph split recur in most export methods
		// below.
		if(option.getExportMethod() != HWPExportMethod.Normal) return;
		if(!ExportChecker.canExport(subSection, getStyleManager())) return;
		
		// A paragraph takes up to 241 objects. When the count is 241, the next call opens a new
		// paragraph, the count drops to 0, and after the add it is 1.
		if(objectCountInPageParagraph > 240) addPageParagraph();
		shapeAdder.addSubSection(subSection);
		objectCountInPageParagraph++;
	}

	/**
	 * 선 개체 내보내기.
	 *
	 * @param line 선 개체 정보 {@link DocumentLine}.
	 */
	protected void exportLine(DocumentLine line) {
		if(option.getExportMethod() != HWPExportMethod.Normal) return;
		if(!ExportChecker.canExport(line, getStyleManager())) return;

		if(objectCountInPageParagraph > 240) addPageParagraph();
		lineAdder.add(line);
		objectCountInPageParagraph++;
	}

	/**
	 * 도형 개체 내보내기.
	 *
	 * @param shape 도형 개체 정보 {@link DocumentShape}.
	 */
	protected void exportShape(DocumentShape shape) {
		if(option.getExportMethod() != HWPExportMethod.Normal) return;
		if(!ExportChecker.canExport(shape, getStyleManager())) return;

		if(objectCountInPageParagraph > 240) addPageParagraph();
		shapeAdder.addShape(shape);
		objectCountInPageParagraph++;
	}

	/**
	 * 라벨 개체 내보내기.
	 *
	 * @param label 라벨 개체 정보 {@link DocumentLabel}.
	 */
	protected void exportLabel(DocumentLabel label) {
		String export = label.getExportOption();
		// Labels whose export option contains "hwp.text" are added as paragraph text into the page
		// paragraph list. They skip the export-method check, canExport and the object counter.
		if(export.indexOf("hwp.text") != -1) {
			labelAdder.addWithParagraph(label, pageAdder.getPageParagraphList());
			return;
		}
		
		if(option.getExportMethod() != HWPExportMethod.Normal) return;
		if(!ExportChecker.canExport(label, getStyleManager())) return;

		if(objectCountInPageParagraph > 240) addPageParagraph();
		labelAdder.add(label);
		objectCountInPageParagraph++;
	}

	/**
	 * 표 개체 내보내기.
	 *
	 * @param table 표 개체 정보 {@link DocumentTable}.
	 */
	protected void exportTable(DocumentTable table) {
		// In merge mode only the merged table is written. A table with no merged table produces
		// nothing, which lets the merged table be written once rather than once per fragment.
		if(option.isMergeTable()) {
			if(table.getMergedTableForExport() == null) return;

			if(objectCountInPageParagraph > 240) addPageParagraph();
			((DocumentTable)table.getMergedTableForExport()).rowEmptyClear();
			tableAdder.add((DocumentTable)table.getMergedTableForExport());
			objectCountInPageParagraph++;
		} else {
			if(objectCountInPageParagraph > 240) addPageParagraph();
			table.rowEmptyClear();
			tableAdder.add(table);
			objectCountInPageParagraph++;
		}
	}

	
	/**
	 * 교차 테이블 내보내기.
	 *
	 * @param crosstab 테이블 개체 정보 {@link DocumentCrosstab}.
	 */
	protected void exportCrosstab(DocumentCrosstab crosstab) {
		if(option.getExportMethod() != HWPExportMethod.Normal) return;
		
		// Merge mode only checks that a merged table exists. The crosstab itself, not the merged
		// table, is still handed to the adder.
		if (option.isMergeTable()) {
			if (objectCountInPageParagraph > 240)
				addPageParagraph();

			if (crosstab.getMergedTableForExport() == null)
				return;
			crosstabAdder.add(crosstab);
			objectCountInPageParagraph++;

		} else {
			if (objectCountInPageParagraph > 240)
				addPageParagraph();

			crosstabAdder.add(crosstab);
			objectCountInPageParagraph++;
		}
	}
	
	/**
	 * 바코드 개체 내보내기.
	 *
	 * @param barcode 바코드 개체 정보 {@link DocumentBarcode}.
	 */
	protected void exportBarcode(DocumentBarcode barcode) {
		if(option.getExportMethod() != HWPExportMethod.Normal) return;
		// Barcodes, checkboxes, charts and VoiceEye objects are filtered only by an empty
		// rectangle, not by ExportChecker.
		if(barcode.getRect().isEmpty()) return;

		if(objectCountInPageParagraph > 240) addPageParagraph();
		barcodeAdder.add(barcode, config);
		objectCountInPageParagraph++;
	}

	/**
	 * 체크박스 개체 내보내기.
	 *
	 * @param checkbox 체크박스 개체 정보 {@link DocumentCheckbox}.
	 */
	protected void exportCheckbox(DocumentCheckbox checkbox) {
		if(option.getExportMethod() != HWPExportMethod.Normal) return;
		if(checkbox.getRect().isEmpty()) return;

		if(objectCountInPageParagraph > 240) addPageParagraph();
		checkboxAdder.add(checkbox);
		objectCountInPageParagraph++;
	}

	/**
	 * 차트 개체 내보내기.
	 *
	 * @param chart 차트 개체 정보 {@link DocumentChartControl}.
	 */
	@Override
	protected void exportChart(DocumentChartControl chart) {
		if(option.getExportMethod() != HWPExportMethod.Normal) return;
		if(chart.getRect().isEmpty()) return;

		if(objectCountInPageParagraph > 240) addPageParagraph();
		chartAdder.add(config, chart);
		objectCountInPageParagraph++;
	}

	@Override
	protected void exportSubReport(DocumentReportControl reportControl) {
		// Two passes: the first adds every subsection frame, the second adds the controls in each
		// subsection. All frames therefore enter the paragraph before any control; merging the
		// loops would interleave frames and controls.
		int count = reportControl.getSubSectionCount();

		for(int i = 0; i < count; i++) {
			DocumentReportControlSubSection subSection = reportControl.getSubSection(i);
			exportSubReportSection(subSection);
		}

		for(int i = 0; i < count; i++) {
			DocumentReportControlSubSection subSection = reportControl.getSubSection(i);
			exportControlsInSubSection(subSection, 0);
		}
	}

	private void exportSubReportSection(DocumentReportControlSubSection subSection) {
		if(option.getExportMethod() != HWPExportMethod.Normal) return;
		if(!ExportChecker.canExport(subSection, getStyleManager())) return;

		if(objectCountInPageParagraph > 240) addPageParagraph();
		// Placed with the subsection's control rectangle in page coordinates, not with the
		// subsection's own rectangle.
		shapeAdder.addSubSection(subSection, subSection.getControlRectInPage());
		objectCountInPageParagraph++;
	}

	/**
	 * 사인 개체 내보내기.
	 *
	 * @param sign 사인 개체 정보 {@link DocumentSign}.
	 */
	protected void exportSign(DocumentSign sign) {
		if(option.getExportMethod() != HWPExportMethod.Normal) return;
		if(!ExportChecker.canExport(sign, getStyleManager())) return;

		if(objectCountInPageParagraph > 240) addPageParagraph();
		// Signs go through the shape adder, just like plain shapes.
		shapeAdder.addShape(sign);
		objectCountInPageParagraph++;
	}

	/**
	 * VoiceEye 개체 내보내기.
	 *
	 * @param voiceEye VoiceEye 개체 정보 {@link DocumentVoiceEye}.
	 */
	protected void exportVoiceEye(DocumentVoiceEye voiceEye) {
		if(option.getExportMethod() != HWPExportMethod.Normal) return;
		if(voiceEye.getRect().isEmpty()) return;

		if(objectCountInPageParagraph > 240) addPageParagraph();
		voiceEyeAdder.add(voiceEye);
		objectCountInPageParagraph++;
	}

	/**
	 * MarkAny VoiceEye 개체 내보내기.
	 *
	 * @param voiceEye VoiceEye 개체 정보 {@link DocumentMarkAnyVoiceEye}.
	 */
	protected void exportMarkAnyVoice(DocumentMarkAnyVoiceEye voiceEye) {
		if(option.getExportMethod() != HWPExportMethod.Normal) return;
		if(voiceEye.getRect().isEmpty()) return;

		if(objectCountInPageParagraph > 240) addPageParagraph();
		markAnyVoiceAdder.add(voiceEye);
		objectCountInPageParagraph++;
	}


	/**
	 * A missing instance counts as hidden, so callers can treat false as "export nothing".
	 */
	private boolean checkInputInstance(DocumentInstance inputInstance) {
		if(inputInstance == null) return false; 
		return inputInstance.checkVisible();
	}
	/**
	 * 입력 컨트롤 개체 내보내기.
	 *
	 * @param input 입력 컨트롤 개체 정보 {@link DocumentInput}.
	 */
	protected void exportInput(DocumentInput input) {
		// The runtime instance supplies the entered value. The control only gives position and
		// style.
		DocumentInstance inputInstance = DocumentInstance.getInputInstance(document, input);
		
		if(!checkInputInstance(inputInstance)) return;
		// Passed as the auto-size flag to PageTextBuilder.update, so text layout can depend on it.
		Object objAutoSizeFont = inputInstance.get("autoSizeFont");
		
		String value = inputInstance.getValue("value");
		// Escape sequences in the stored value are resolved before the text is laid out.
		value = processReplaceString(value);

		input.getTextInfo().setText(value);
		PageTextBuilder.update(input, styleManager, config, false, NullChecker.checkBooleanObject(objAutoSizeFont));

		// The input itself is not drawn. Only a borderless, transparent label built from its
		// rectangle and text reaches the page.
		copyAndExportLabel(input);
	}

	/**
	 * 입력 체크박스 개체 내보내기.
	 *
	 * @param inputCheckbox 체크박스 개체 정보 {@link DocumentInputCheckbox}.
	 */
	protected void exportInputCheckbox(DocumentInputCheckbox inputCheckbox) {
		DocumentInstance inputInstance = DocumentInstance.getInputInstance(document, inputCheckbox);
		// Only a missing instance is skipped here. Visibility is read from the "visible" value
		// below instead of checkVisible.
		if(inputInstance == null) return;
		
		if(NullChecker.checkBooleanObject(inputInstance.get("visible"))) {
			drawVisibleInputCheckbox(inputInstance, inputCheckbox);
		} else {
			if(inputCheckbox.isUseText()) {
				// The += also writes into the Rect returned by getRectInPage. With no box drawn,
				// the text still starts where it would next to a box: for left 100 and check size
				// 12, the text starts at 112.
				inputCheckbox.getRect().setLeft(inputCheckbox.getRectInPage().left += (inputCheckbox.getCheckSize()));
			}
		}
		// The text is exported whether or not the box is visible.
		if(inputCheckbox.isUseText()) {
			copyAndExportLabel(inputCheckbox);
		}
	}

	/**
	 * Builds a plain DocumentCheckbox from the input's rectangle and instance values and sends it
	 * through exportCheckbox, so that method's Normal and empty-rect checks apply to it.
	 */
	private void drawVisibleInputCheckbox(DocumentInstance inputInstance, DocumentInputCheckbox inputCheckbox) {
		Rect area = inputCheckbox.getRectInPage();
		
		int checkSize = inputCheckbox.getCheckSize();
		Rect checkRect = null;
		
		if(inputCheckbox.isUseText()) {
			checkRect = new Rect(0,0,checkSize,checkSize);
			
			// Centres the box vertically. For an area with top 50 and height 30 and a check size
			// of 12, top = 50 + (30 - 12) / 2 = 59.
			float top = area.top + ((area.getHeight() - checkSize) / 2.0F);
			// The box is placed at area.left before the text area is moved right below. Reversing
			// these steps would put the box inside the text area.
			checkRect.offset(area.left, (int) top);
			// 텍스트 영역을 체크 크기만큼 오른쪽으로 옮김.
			inputCheckbox.getRectInPage().setLeft(inputCheckbox.getRectInPage().left+= inputCheckbox.getCheckSize());
			inputCheckbox.getRect().setLeft(area.left += inputCheckbox.getCheckSize());
		} else {
			// Without text the box uses the whole area, and checkRect is the same Rect object as
			// the one in the page.
			checkRect = area; 
		}
		
		// The input's own outline is switched off, so only the generated checkbox and label show.
		inputCheckbox.setOutterlineStyleKey(getNoneutterlineKey());

		String checked = inputInstance.getValue("checked");
		String imageType = inputInstance.getValue("imageType");
		String imagePath = "";
		
		// The image path stays empty unless the value is exactly "true".
		if("true".equals(checked)) {
			imagePath = getCheckedImagePath(imageType);
		}

		DocumentCheckbox checkbox = new DocumentCheckbox();
		checkbox.setImageFilePath(imagePath);
		checkbox.setRect(checkRect);
		checkbox.setCheckValue(checked.contentEquals("true"));
		exportCheckbox(checkbox);
	}	
	
	/**
	 * Only imageType "check" picks the check image. Any other value, null included, falls to the
	 * radio image. Loaded image data is preferred over the stored path.
	 */
	private String getCheckedImagePath(String imageType) {
		if("check".equals(imageType)) {
			if(document.getCheckImageData() != null) {
				return document.getCheckImageData().getRealImagePath();
			} else {
				return document.getCheckImagePath();
			}
		} else {
			if(document.getRadioImageData() != null) {
				return document.getRadioImageData().getRealImagePath();
			} else {
				return document.getRadioImagePath();
			}
		}
	}
	
	/**
	 * 입력 사인 개체 내보내기.
	 *
	 * @param inputSign 입력 사인 개체 정보 {@link DocumentInputSign}.
	 */
	protected void exportInputSign(DocumentInputSign inputSign) {
		DocumentInstance signInstance = DocumentInstance.getInputInstance(document, inputSign);
		if(!checkInputInstance(signInstance)) return;
		
		// An image already held as a BufferedImage in the instance is used directly. Otherwise the
		// base64 "image" value is decoded.
		Object imageObject = signInstance.get("bufferedimage");
		if (imageObject != null) {
			Object isVisible = signInstance.get("visible");
			// A false or absent "visible" value stops the export even after checkVisible has
			// passed.
			if(!NullChecker.checkBooleanObject(isVisible)) return;
			ImageData data = new ImageData();
			data.setImage((BufferedImage) imageObject);
			inputSign.setImage(data);
			exportSign(inputSign);
		} else {
			String base64IamgeData = null;
			
			if(signInstance != null) {
				base64IamgeData = signInstance.getValue("image");
			}

			Object isVisible = signInstance.get("visible");
			if(!NullChecker.checkBooleanObject(isVisible)) return;
			
			// An empty string skips decoding, but the sign is still exported with its existing
			// image and a transparent background.
			if(!"".equals(base64IamgeData)) {
				byte[] imageByte = Base64.decodeBase64(base64IamgeData);
				try{
					ImageData data = new ImageData();
					data.readFromBinary(imageByte, null);
					inputSign.setImage(data);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			
			// The transparent background is set only on this base64 branch, not on the
			// BufferedImage branch above.
			inputSign.setBackgroundStyleKey(getTransparentBackgroundKey());
			exportSign(inputSign);
		}	
	}

	/**
	 * 입력 이미지 개체 내보내기.
	 *
	 * @param inputImage 입력 이미지 개체 정보 {@link DocumentInputImage}.
	 */
	protected void exportInputImage(DocumentInputImage inputImage) {
		DocumentInstance inputInstance = DocumentInstance.getInputInstance(document, inputImage);
		
		if(!checkInputInstance(inputInstance)) return;
	
		String base64IamgeData = null;
		
		if(inputInstance != null) 
			base64IamgeData = inputInstance.getValue("image");

		Object isVisible = inputInstance.get("visible");
		if(!NullChecker.checkBooleanObject(isVisible)) return;
		
		// Unlike the sign, an image input with an empty value produces nothing at all.
		if("".equals(base64IamgeData)) return;
		
		byte[] imageByte = Base64.decodeBase64(base64IamgeData);
		try{
			ImageData data = new ImageData();
			data.readFromBinary(imageByte, null);
			inputImage.setImage(data);
			inputImage.setBackgroundStyleKey(getTransparentBackgroundKey());
			// The export sits inside the try, so an image that fails to decode is never exported.
			exportShape(inputImage);
		}catch(Exception e){
			e.printStackTrace();
		}
	}

	/**
	 * 입력 달력 개체 내보내기.
	 *
	 * @param inputCalender 달력 개체 정보 {@link DocumentCalendar}.
	 */
	protected void exportInputCalendar(DocumentCalendar inputCalender) {
		DocumentInstance inputInstance = DocumentInstance.getInputInstance(document, inputCalender);
		
		if(!checkInputInstance(inputInstance)) return;
		
		String yearValue = inputInstance.getValue("yearValue");
		String monthValue = inputInstance.getValue("monthValue");
		String dayValue = inputInstance.getValue("dayValue");
		
		// The types are read from the instance as Long values and narrowed to int for
		// CalendarManager.
		long displayType = (Long)inputInstance.get("displayType");
		long formatType = (Long)inputInstance.get("formatType");
		String controlID = (String)inputInstance.get("id");
		// The displayed date string is built from the separate year, month and day values plus the
		// display and format types.
		String value = CalendarManager.calculateDay(controlID, yearValue, monthValue, dayValue, (int)displayType, (int)formatType, true);

		TextInfo textInfo = inputCalender.getDetailTextInfo();
		// The date goes into the original text info together with the calendar's margin, option
		// and font style keys, so the layout rebuilt below uses the control's styling.
		textInfo.getOriginalTextInfo().setOriginalText(value);
		textInfo.getOriginalTextInfo().setText(value);
		textInfo.getOriginalTextInfo().setTextMarginStyleKey(inputCalender.getTextMarginStyleKey());
		textInfo.getOriginalTextInfo().setTextOptionStyleKey(inputCalender.getTextOptionStyleKey());
		textInfo.getOriginalTextInfo().setFontStyleKey(inputCalender.getFontStyleKey());
		
		PageTextBuilder.update(inputCalender, textInfo, styleManager, config, false);
		// The rebuilt text info is stored back, so copyAndExportLabel can copy it when the control
		// is a DocumentTextBox.
		inputCalender.setDetailTextInfo(textInfo);

		copyAndExportLabel(inputCalender);
	}

	/**
	 * 입력 셀렉트 박스 개체 내보내기.
	 *
	 * @param inputSelectbox 셀렉트 박스 개체 정보 {@link DocumentInputSelectBox}.
	 */
	protected void exportInputSelectBox(DocumentInputSelectBox inputSelectbox) {
		DocumentInstance inputInstance = DocumentInstance.getInputInstance(document, inputSelectbox);

		if(!checkInputInstance(inputInstance)) return;
		
		String label = "";
		String value = inputInstance.getValue("value");
		value = processReplaceString(value);
		JSONArray options = (JSONArray)inputInstance.get("options");

		Object objLabel = inputInstance.get("label");
		if(objLabel != null) {
			label = (String)objLabel;
		} else {
			// A label stored in the instance wins. Otherwise the label is looked up from the
			// already unescaped value among the options.
			label = SelectBoxManager.getLabel(value, options);
		}
		
		// Escapes are resolved again on the final label, whichever source it came from.
		label = processReplaceString(label);
		
		inputSelectbox.getTextInfo().setOriginalText(label);
		inputSelectbox.getTextInfo().setText(label);
		PageTextBuilder.update(inputSelectbox, styleManager, config, false);

		copyAndExportLabel(inputSelectbox);
	}

	/**
	 * 입력 버튼 개체 내보내기.
	 *
	 * @param inputButton 버튼 개체 정보 {@link DocumentButton}.
	 */
	protected void exportInputButton(DocumentButton inputButton) {
		DocumentInstance inputInstance = DocumentInstance.getInputInstance(document, inputButton);
		
		if(!checkInputInstance(inputInstance)) return;

		// The button's caption comes from the instance's "label" value, not from the control's own
		// text.
		String label = inputInstance.getValue("label");
		
		label = processReplaceString(label);
		
		inputButton.getTextInfo().setOriginalText(label);
		inputButton.getTextInfo().setText(label);
		
		PageTextBuilder.update(inputButton, styleManager, config, false);

		copyAndExportLabel(inputButton);
	}

	/**
	 * Style key for a line with no style and no width. Used to suppress borders on generated
	 * labels and checkboxes.
	 */
	private int getNoneutterlineKey() {
		return styleManager.forLine().getStyleKey(LineStyle.None, LineWidth.None, 0);
	}

	private int getTransparentBackgroundKey() {
		// Looked up on each call from the style manager, with the Transparent background type and
		// the colour value 16777215.
		return styleManager.forBackground().getStyleKey(BackStyleType.Transparent, 16777215);
	}

	/**
	 * DocumentShape 개체를 라벨 개체로 변환 후 내보냄.
	 *
	 * @param documentShape {@link DocumentShape}.
	 */
	private void copyAndExportLabel(DocumentShape documentShape) {
		// The label reuses the control's parent subsection and rectangle. Only a DocumentTextBox
		// contributes its detail text info.
		DocumentLabel label = new DocumentLabel();
		label.setParentSubSection(documentShape.getParentSubSection());
		label.setRect(documentShape.getRect());
		if (documentShape instanceof DocumentTextBox) {
			label.setDetailTextInfo(((DocumentTextBox)documentShape).getDetailTextInfo());
		}
		label.setOutterlineStyleKey(getNoneutterlineKey());
		label.setBackgroundStyleKey(getTransparentBackgroundKey());
		// Sent through exportLabel, so the usual Normal, canExport and paragraph-split rules apply
		// to the copy.
		exportLabel(label);
	}

	/**
	 * <p>변경할 문자열 대체.</p>
	 * <ul>
	 * <li>\/ => /</li>
	 * <li>\\ => \</li>
	 * <li>\" => "</li>
	 * <li>\n => 개행</li>
	 * </ul>
	 * @param text 변경할 문자열
	 * @return 변경된 문자열.
	 */
	private String processReplaceString(String text) {
		// The replacements run in order before unescapeJava. For example, the characters
		// a\/b\"c\nd become a/b"c, a line separator, then d. Because \\ is collapsed first, the
		// sequence \\n also ends up as a line separator.
		String result = text.replaceAll("\\\\/", "\\/")
							.replaceAll("\\\\\\\\", "\\\\")
							.replaceAll("\\\\\"", "\"")
							.replaceAll("\\\\[n]|\\\\[r]\\\\[n]", System.getProperty("line.separator"));

		// Any escapes left after the regex steps, such as \t, are resolved here.
		return StringEscapeUtils.unescapeJava(result);
	}

	protected void endPage() {
		// The page's closing empty paragraph and the paragraph level are set before super.endPage
		// finishes the page.
		pageAdder.addEmptyParagraphForPage();
		pageAdder.getPageParagraph().setLevel(0);
		super.endPage();
	}
}
