/*
 * Turns each exportable control on a report page into worksheet content (cell backgrounds,
 * borders, text, images and hyperlinks) by overriding the per-control callbacks of
 * OnePassProcessor and passing the writing to one SheetSetter. Tables and crosstabs go to their
 * own setters, which wrap that same SheetSetter. Input controls are first looked up in the
 * document's instance storage. Their current value is then written into the control's TextInfo
 * before it is rendered as text. processCurrentPage records the page index for page field values
 * and the page image list used by labels, tables and crosstabs, and clear applies and then drops
 * the cell styles collected so far.
 */
package com.welnonor.clipreport.export.engine.excel.core.cellsetter;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.LinkType;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.Document;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.ImageList;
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
import com.welnonor.clipreport.document.control.report.DocumentReportControlSubSection;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.instance.DocumentInstance;
import com.welnonor.clipreport.document.style.style.StyleBackground;
import com.welnonor.clipreport.document.style.style.StyleLine;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.export.engine.common.BarcodeImageMaker;
import com.welnonor.clipreport.export.engine.common.CalendarManager;
import com.welnonor.clipreport.export.engine.common.ChartImageMaker;
import com.welnonor.clipreport.export.engine.common.CheckboxImageMaker;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.common.MarkAnyVoiceMaker;
import com.welnonor.clipreport.export.engine.common.PageFieldValueSetter;
import com.welnonor.clipreport.export.engine.common.SelectBoxManager;
import com.welnonor.clipreport.export.engine.common.VoiceEyeMaker;
import com.welnonor.clipreport.export.engine.excel.file.SheetSetter;
import com.welnonor.clipreport.export.engine.excel.file.SheetSetterCrosstab;
import com.welnonor.clipreport.export.engine.excel.file.SheetSetterTable;
import com.welnonor.clipreport.export.engine.excel.towpass.OnePassProcessor;
import com.welnonor.clipreport.export.engine.excel.towpass.TwoPassEngine;
import com.welnonor.clipreport.export.engine.excel.util.RowColArranger;
import com.welnonor.clipreport.export.lib.xls.ExcelFile;
import com.welnonor.clipreport.export.lib.xls.SubstreamsWorksheet;
import com.welnonor.clipreport.export.option.ExcelOption;
import com.welnonor.org.apache.commons.codec.binary.Base64;
import com.welnonor.org.apache.commons.lang.StringEscapeUtils;
import com.welnonor.org.json.simple.JSONArray;

import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;

import javax.imageio.ImageIO;

public class CellSetter extends OnePassProcessor
{
	/**
	 * Receives every cell write; the table and crosstab setters are built around this same
	 * instance, so all their output lands on the same sheet.
	 */
	protected SheetSetter sheetSetter;
	/**
	 * Image list of the current page, set in processCurrentPage and null before the first page;
	 * read by processImage, processTable and processCrosstab.
	 */
	protected ImageList pageImageList;
	protected SheetSetterTable tableSetter;
	protected SheetSetterCrosstab crosstabSetter;
	/**
	 * Fills page-dependent field values into labels; it needs the document from setDocument and
	 * the page index from processCurrentPage.
	 */
	protected PageFieldValueSetter pageFieldValueSetter;

	/**
	 * sheetSetter is created first because the table and crosstab setters take it as their
	 * constructor argument.
	 */
	public CellSetter(TwoPassEngine engine, ExcelOption option)
	{
		super(engine);
		this.pageFieldValueSetter = new PageFieldValueSetter(engine.getEngineConfig());
		this.sheetSetter = new SheetSetter(option);
		this.tableSetter = new SheetSetterTable(this.sheetSetter);
		this.crosstabSetter = new SheetSetterCrosstab(this.sheetSetter);
	}

	/**
	 * Only sheetSetter and tableSetter are built here, and only when creating is true; otherwise
	 * they stay null.
	 */
	protected CellSetter(TwoPassEngine engine, ExcelOption option, boolean creating)
	{
		super(engine);
		this.pageFieldValueSetter = new PageFieldValueSetter(engine.getEngineConfig());
		if (creating)
		{
			this.sheetSetter = new SheetSetter(option);
			this.tableSetter = new SheetSetterTable(sheetSetter);
		}
	}

	public void setDocument(Document document)
	{
		pageFieldValueSetter.setDocument(document);
	}

	@Override
	protected void processCurrentPage()
	{
		// pageIndex is inherited from the base processor and is handed over so page field values
		// resolve for this page.
		pageFieldValueSetter.setPageIndex(pageIndex);
		pageImageList = engine.getCurrentPage().getImageList();
	}

	@Override
	protected void processSubSection(DocumentSubSection subSection)
	{
		// Sub-sections contribute only a background, and only when canExport accepts them.
		if (ExportChecker.canExport(subSection, engine.getStyleManager()))
		{
			StyleBackground sb = engine.getStyleManager().forBackground().getStyle(subSection.getBackgroundStyleKey());
			sheetSetter.setBackground(subSection.getArea(), sb);
		}
	}

	@Override
	protected void processSubSectionInSubReport(DocumentReportControlSubSection subSection)
	{
		if (ExportChecker.canExport(subSection, engine.getStyleManager()))
		{
			StyleBackground sb =  engine.getStyleManager().forBackground().getStyle(subSection.getBackgroundStyleKey());

			// Sub-sections inside a sub-report are placed by their control rectangle in the page
			// rather than by getArea.
			sheetSetter.setBackground(subSection.getControlRectInPage(), sb);
		}
	}

	@Override
	protected void processLine(DocumentLine line)
	{
		if (ExportChecker.canExport(line, engine.getStyleManager()))
		{
			StyleLine sl = engine.getStyleManager().forLine().getStyle(line.getLineStyleKey());

			// Height 0 gives a horizontal border and width 0 a vertical one, e.g. a 100x0 rect is
			// horizontal. A rect with both sides nonzero writes nothing, and a 0x0 rect is treated
			// as horizontal because height is tested first.
			if (line.getRectInPage().getHeight() == 0){
				sheetSetter.setHorizontalLine(line.getRectInPage(), sl);
			}else if (line.getRectInPage().getWidth() == 0){
				sheetSetter.setVerticalLine(line.getRectInPage(), sl);
			}
		}
	}

	@Override
	protected void processShape(DocumentShape shape)
	{
		if (ExportChecker.canExport(shape, engine.getStyleManager()))
		{
			StyleLine sl = engine.getStyleManager().forLine().getStyle(shape.getOutterlineStyleKey());
			StyleBackground sb = engine.getStyleManager().forBackground().getStyle(shape.getBackgroundStyleKey());

			// Background is written before the outline; shapes carry no text.
			sheetSetter.setBackground(shape.getRectInPage(), sb);
			sheetSetter.setOutterLine(shape.getRectInPage(), sl);
		}
	}

	@Override
	protected void processLabel(DocumentLabel label)
	{
		// Page field values are filled in before the canExport check, so this runs even for labels
		// that are not exported.
		pageFieldValueSetter.set(label);
		
		if (ExportChecker.canExport(label, engine.getStyleManager()))
		{
			StyleLine sl = engine.getStyleManager().forLine().getStyle(label.getOutterlineStyleKey());
			StyleBackground sb = engine.getStyleManager().forBackground().getStyle(label.getBackgroundStyleKey());

			// Order per label is background, border, text (which also receives the background
			// style), then image and hyperlink.
			sheetSetter.setBackground(label.getRectInPage(), sb);
			sheetSetter.setOutterLine(label.getRectInPage(), sl);
			sheetSetter.setText(label.getRectInPage(), label.getDetailTextInfo(), label.getTextInfo(), sb , engine.getStyleManager());
			processImage(label);
			processHyperlink(label);
		}
	}

	@Override
	protected void processInputImage(DocumentInputImage inputImage)
	{
		// The instance is found by the control's primary name; if checkInputInstance rejects it,
		// nothing is written for this control.
		DocumentInstance inputInstance = getDocument().getDocStorage().getInstance(inputImage.getPrimaryName());
		if (!checkInputInstance(inputInstance))
		{
			return;
		}

		if (ExportChecker.canExport(inputImage, engine.getStyleManager()))
		{
			StyleLine sl = engine.getStyleManager().forLine().getStyle(inputImage.getOutterlineStyleKey());
			StyleBackground sb = engine.getStyleManager().forBackground().getStyle(inputImage.getBackgroundStyleKey());
			// The image comes from the control itself, not from the instance; the instance only
			// gates whether it is drawn.
			ImageData id = inputImage.getImage();

			sheetSetter.setBackground(inputImage.getRectInPage(), sb);
			sheetSetter.setOutterLine(inputImage.getRectInPage(), sl);
			sheetSetter.addImage(inputImage.getRectInPage(), id.getImage());
		}
	}

	@Override
	protected void processInput(DocumentInput input)
	{
		DocumentInstance inputInstance = getDocument().getDocStorage().getInstance(input.getPrimaryName());
		if (!checkInputInstance(inputInstance))
		{
			return;
		}

		// A non-empty formatData replaces the raw value, e.g. value "1234" with formatData "1,234"
		// displays "1,234"; an empty or missing formatData keeps the raw value.
		Object formatData = (String) inputInstance.get("formatData");

		String value = inputInstance.getValue("value");

		if (formatData != null && !"".equals((String) formatData))
			value = inputInstance.getValue("formatData");
		// Escape sequences are undone twice: first the JSON-style ones in processReplaceString,
		// then any remaining Java escapes.
		value = processReplaceString(value);
		value = StringEscapeUtils.unescapeJava(value);

		// Both the original and the display text are set so that setText renders the instance
		// value instead of the design-time text.
		input.getTextInfo().setOriginalText(value);
		input.getTextInfo().setText(value);

		// Text of input controls is written over a transparent background (color 0), so the
		// control's own background style is not used.
		int backStyleKey = engine.getStyleManager().forBackground().getStyleKey(BackStyleType.Transparent, 0);
		StyleBackground sb = engine.getStyleManager().forBackground().getStyle(backStyleKey);

		sheetSetter.setText(input.getRectInPage(), input.getDetailTextInfo(), input.getTextInfo(), sb, engine.getStyleManager());
	}
	/**
	 * Replaces, in this order, backslash-slash with slash, double backslash with one backslash,
	 * backslash-quote with quote, and the literal sequences \n or \r\n with the platform line
	 * separator. For example, the characters a \ " b \ n c become a"b, a line break, then c. str
	 * must not be null.
	 */
	private String processReplaceString(String str)
	{
		return str.replaceAll("\\\\/", "\\/").replaceAll("\\\\\\\\", "\\\\").replaceAll("\\\\\"", "\"").replaceAll("\\\\[n]|\\\\[r]\\\\[n]", System.getProperty("line.separator"));
	}

	@Override
	protected void processCalendar(DocumentCalendar calendar)
	{
		DocumentInstance inputInstance = getDocument().getDocStorage().getInstance(calendar.getPrimaryName());
		if (!checkInputInstance(inputInstance))
		{
			return;
		}

		String yearValue = inputInstance.getValue("yearValue");
		String monthValue = inputInstance.getValue("monthValue");
		String dayValue = inputInstance.getValue("dayValue");
		// displayType and formatType are unboxed from Long, so both keys must be present in the
		// instance.
		long displayType = (Long) inputInstance.get("displayType");
		long formatType = (Long) inputInstance.get("formatType");
		String controlID = (String)inputInstance.get("id");
		
		// The three date parts are combined into the display string by CalendarManager using the
		// stored display and format types.
		String value = CalendarManager.calculateDay(controlID, yearValue, monthValue, dayValue, (int) displayType, (int) formatType, true);

		TextInfo textInfo = calendar.getDetailTextInfo();

		// The date string goes into the original text info of the detail text, together with the
		// calendar's margin, option and font style keys, so the rendered text uses the calendar's
		// styling.
		textInfo.getOriginalTextInfo().setOriginalText(value);
		textInfo.getOriginalTextInfo().setText(value);
		textInfo.getOriginalTextInfo().setTextMarginStyleKey(calendar.getTextMarginStyleKey());
		textInfo.getOriginalTextInfo().setTextOptionStyleKey(calendar.getTextOptionStyleKey());
		textInfo.getOriginalTextInfo().setFontStyleKey(calendar.getFontStyleKey());

		int backStyleKey = engine.getStyleManager().forBackground().getStyleKey(BackStyleType.Transparent, 0);
		StyleBackground sb = engine.getStyleManager().forBackground().getStyle(backStyleKey);

		sheetSetter.setText(calendar.getRectInPage(), calendar.getDetailTextInfo(), calendar.getTextInfo(), sb, engine.getStyleManager());
	}

	@Override
	protected void processInputSelectBox(DocumentInputSelectBox inputSelectBox)
	{

		DocumentInstance inputInstance = getDocument().getDocStorage().getInstance(inputSelectBox.getPrimaryName());
		if (!checkInputInstance(inputInstance))
		{
			return;
		}

		String outStr = "";

		String value = inputInstance.getValue("value");

		JSONArray options = (JSONArray) inputInstance.get("options");

		// A label stored in the instance wins; otherwise the label is looked up from the selected
		// value among the options. Unlike processInput, no Java unescaping follows.
		Object objLabel  = inputInstance.get("label");
		if(objLabel != null){
			outStr = (String) objLabel;
		}else{
			outStr = SelectBoxManager.getLabel(value, options);; 
		}

		outStr = processReplaceString(outStr);

		inputSelectBox.getTextInfo().setOriginalText(outStr);
		inputSelectBox.getTextInfo().setText(outStr);

		int backStyleKey = engine.getStyleManager().forBackground().getStyleKey(BackStyleType.Transparent, 0);
		StyleBackground sb = engine.getStyleManager().forBackground().getStyle(backStyleKey);

		sheetSetter.setText(inputSelectBox.getRectInPage(), inputSelectBox.getDetailTextInfo(), inputSelectBox.getTextInfo(), sb, engine.getStyleManager());
	}

	@Override
	protected void processButton(DocumentButton inputButton)
	{
		DocumentInstance inputInstance = getDocument().getDocStorage().getInstance(inputButton.getPrimaryName());
		if (!checkInputInstance(inputInstance))
		{
			return;
		}

		// A button shows the label stored in its instance, after the same escape replacement as
		// the other inputs.
		String outStr = inputInstance.getValue("label");

		outStr = processReplaceString(outStr);

		inputButton.getTextInfo().setOriginalText(outStr);
		inputButton.getTextInfo().setText(outStr);

		int backStyleKey = engine.getStyleManager().forBackground().getStyleKey(BackStyleType.Transparent, 0);
		StyleBackground sb = engine.getStyleManager().forBackground().getStyle(backStyleKey);

		sheetSetter.setText(inputButton.getRectInPage(), inputButton.getDetailTextInfo(), inputButton.getTextInfo(), sb, engine.getStyleManager());
	}

	@Override
	protected void processInputCheckbox(DocumentInputCheckbox inputCheckbox)
	{
		DocumentInstance inputInstance = getDocument().getDocStorage().getInstance(inputCheckbox.getPrimaryName());
		// The check mark is drawn only when the instance passes the check, but the label text is
		// copied whenever isUseText is true.
		if (checkInputInstance(inputInstance))
		{
			drawVisibleInputCheckbox(inputInstance, inputCheckbox);
		}
		
		if(inputCheckbox.isUseText()){
			copyInputCheckBoxLabel(inputCheckbox);
		}
	}

	/**
	 * Builds a temporary label and sends it through processLabel, so the checkbox text gets the
	 * full label treatment. The text area runs from the check rect's right edge to the control's
	 * right edge, e.g. control (0,0,100,20) with check rect (0,0,20,20) gives (20,0,100,20), so
	 * the text does not overlap the check mark.
	 */
	private void copyInputCheckBoxLabel(DocumentInputCheckbox inputCheckbox)
	{
		DocumentLabel label = new DocumentLabel();
		
		label.setParentSubSection(inputCheckbox.getParentSubSection());
		
		//check와 텍스트 경계선이 겹쳐서 표현 시 간격을 고려
		Rect checkRect = inputCheckbox.getCheckRect();
		Rect inputLabelRect = inputCheckbox.getRect();
		
		Rect textRect = new Rect(checkRect.right, inputLabelRect.top, inputLabelRect.right, inputLabelRect.bottom); 
		
		label.setRect(textRect);
		// Detail text info is carried over only when the checkbox is also a DocumentTextBox.
		if(inputCheckbox instanceof DocumentTextBox){
			label.setDetailTextInfo(inputCheckbox.getDetailTextInfo());
		}
		// No outline and a transparent background, so only the text of this label appears.
		label.setOutterlineStyleKey(getNoneutterlineKey());
		label.setBackgroundStyleKey(getTransparentBackgroundKey());
		
		processLabel(label);
	}

	private int getNoneutterlineKey()
	{
		return engine.getStyleManager().forLine().getStyleKey(LineStyle.None, LineWidth.None, 0);
	}
	
	private int getTransparentBackgroundKey()
	{
		// This transparent key uses the color 0xFFFFFF, while the input handlers above request
		// Transparent with color 0.
		return engine.getStyleManager().forBackground().getStyleKey(BackStyleType.Transparent, 0xFFFFFF);
	}
	
	private void drawVisibleInputCheckbox(DocumentInstance inputInstance, DocumentInputCheckbox inputCheckbox)
	{
		// 체크 영역 Rect - 아웃라인 제거.
		Rect checkRect = inputCheckbox.getCheckRect();
		// The outline style of the input checkbox itself is replaced with none before drawing,
		// which changes the control object.
		inputCheckbox.setOutterlineStyleKey(engine.getStyleManager().forLine().getStyleKey(LineStyle.None, LineWidth.None, 0));
		
		String checked = inputInstance.getValue("checked");
		String imageType = inputInstance.getValue("imageType");
		
		// An unchecked box keeps an empty image path; only the exact string "true" counts as
		// checked.
		String imagePath = "";
		
		if ("true".equals(checked)){
			imagePath = getCheckedImagePath(imageType);
		}
		
		DocumentCheckbox checkbox = new DocumentCheckbox();
		checkbox.setImageFilePath(imagePath);
		checkbox.setRect(checkRect);
		// checked must be non-null here, since contentEquals is called on it.
		checkbox.setCheckValue(checked.contentEquals("true"));

		// The check mark is rendered as an image through the same path as a plain checkbox.
		processCheckbox(checkbox);
		
	}
	
	/**
	 * Type "check" selects the checkbox image and any other type the radio image; in both cases
	 * the document's image data path is preferred over its configured path.
	 */
	private String getCheckedImagePath(String imageType)
	{
		if ("check".equals(imageType)){
			if (getDocument().getCheckImageData() != null){
				return getDocument().getCheckImageData().getRealImagePath();
			}else{
				return getDocument().getCheckImagePath();
			}
		}else{
			if (getDocument().getRadioImageData() != null){
				return getDocument().getRadioImageData().getRealImagePath();
			}else{
				return getDocument().getRadioImagePath();
			}
		}
	}

	@Override
	protected void processInputSign(DocumentInputSign inputSign)
	{
		DocumentInstance signInstance = getDocument().getDocStorage().getInstance(inputSign.getPrimaryName());
		if (!checkInputInstance(signInstance))
		{
			return;
		}
		
		// A BufferedImage already stored in the instance is used directly; otherwise the base64
		// "image" value is decoded.
		Object bufferedImageValue = signInstance.get("bufferedimage");
		BufferedImage signImg = null;
		if (bufferedImageValue != null)
		{
			signImg = (BufferedImage) bufferedImageValue;
		}
		else
		{
			String base64IamgeData = null;
			if (signInstance != null)
				base64IamgeData = signInstance.getValue("image");

			// An empty string skips decoding; a decoding failure is printed and leaves signImg
			// null, so no image is added.
			if (!"".equals(base64IamgeData))
			{
				byte[] imageByte = Base64.decodeBase64(base64IamgeData);
				try
				{
					signImg = ImageIO.read(new ByteArrayInputStream(imageByte));
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}

			}
		}
		
		if (signImg != null)
		{
			sheetSetter.addImage(inputSign.getRectInPage(), signImg);
		}
	}

	private void processImage(DocumentLabel label)
	{
		// The image is added only when validImage accepts the label against this page's image
		// list.
		if (ExportChecker.validImage(label, pageImageList))
		{
			sheetSetter.addImage(engine.getDocument(), label, pageImageList, label.getRectInPage());
		}
	}

	private void processHyperlink(DocumentLabel label)
	{
		// Only links of type Web become hyperlinks; the cell shows the label's current text.
		if (label.getWebLinkInfo().getType() == LinkType.Web)
		{
			sheetSetter.setHyperlink(label.getRectInPage(), label.getTextInfo().getText(), label.getWebLinkInfo().getLinkUrl());
		}
	}

	@Override
	protected void processTable(DocumentTable table)
	{
		// Table cells also receive page field values and the page image list.
		tableSetter.set(engine.getDocument(), table, engine.getStyleManager(), pageImageList, pageFieldValueSetter, 0, true);
	}

	@Override
	protected void processCrosstab(DocumentCrosstab crosstab)
	{
		crosstabSetter.set(crosstab, engine.getStyleManager(), pageImageList, 0);
	}

	@Override
	protected void processBarcode(DocumentBarcode barcode)
	{
		// Barcodes with an empty design rect are skipped; otherwise the rendered image is placed
		// at the control's position in the page.
		if (barcode.getRect().isEmpty() == false)
		{
			BufferedImage image = BarcodeImageMaker.createBarCodeImage(barcode, engine.getEngineConfig());
			sheetSetter.addImage(barcode.getRectInPage(), image);
		}
	}

	@Override
	protected void processChart(EngineConfig config, DocumentChartControl chart)
	{
		if (chart.getRect().isEmpty() == false)
		{
			// The chart is rendered to an image with the current styles and the passed engine
			// config.
			BufferedImage image = ChartImageMaker.createPNG(chart, engine.getStyleManager(), config);
			
			sheetSetter.addImage(chart.getRectInPage(), image);
		}
	}

	@Override
	protected void processCheckbox(DocumentCheckbox checkbox)
	{
		if (checkbox.getRect().isEmpty() == false)
		{
			// The checkbox image includes its outline, drawn using the style manager.
			BufferedImage image = CheckboxImageMaker.createCheckboxImageWithOutterLine(checkbox, engine.getStyleManager());
			sheetSetter.addImage(checkbox.getRectInPage(), image);
		}
	}

	@Override
	protected void processVoiceEye(DocumentVoiceEye voiceEye)
	{
		if (voiceEye.getRect().isEmpty() == false)
		{
			BufferedImage image  = null;
			
			try
			{
				// NoClassDefFoundError is caught so that a missing image library does not stop the
				// export; the image may then be null and is still passed to addImage.
				image = VoiceEyeMaker.createVoiceEyeImage(voiceEye, 1, 1);
			}
			catch(NoClassDefFoundError e)
			{
				e.printStackTrace();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			
			sheetSetter.addImage(voiceEye.getRectInPage(), image);
		}
	}

	@Override
	protected void processMarkAnyVoice(DocumentMarkAnyVoiceEye voiceEye)
	{
		if (voiceEye.getRect().isEmpty() == false)
		{
			BufferedImage image  = null;
			
			try
			{
				// Same handling as processVoiceEye: errors are printed and a null image is still
				// passed on.
				image = MarkAnyVoiceMaker.createVoiceImage(voiceEye);
			}
			catch(NoClassDefFoundError e)
			{
				e.printStackTrace();
			}
			catch(Exception e)
			{
				e.printStackTrace();
			}
			
			sheetSetter.addImage(voiceEye.getRectInPage(), image);
		}
	}

	@Override
	protected void processSign(DocumentSign sign)
	{
		// Same as processInputImage but for a static sign: background, outline, then the control's
		// own image.
		if (ExportChecker.canExport(sign, engine.getStyleManager()))
		{
			StyleLine sl = engine.getStyleManager().forLine().getStyle(sign.getOutterlineStyleKey());
			StyleBackground sb = engine.getStyleManager().forBackground().getStyle(sign.getBackgroundStyleKey());

			ImageData id = sign.getImage();
			sheetSetter.setBackground(sign.getRectInPage(), sb);
			sheetSetter.setOutterLine(sign.getRectInPage(), sl);
			sheetSetter.addImage(sign.getRectInPage(), id.getImage());
		}
	}

	@Override
	public void clear()
	{
		// Collected cell styles are applied to the sheet before the collection is cleared.
		this.sheetSetter.applyCellStyle();
		this.sheetSetter.clearCellStyle();
	}
	
	/**
	 * Sets the workbook that the SheetSetter, and through it the table and crosstab setters,
	 * writes into.
	 */
	public void setExcelFile(ExcelFile excelFile)
	{
		this.sheetSetter.setExcelFile(excelFile);
	}

	public void setCurrentSheet(SubstreamsWorksheet sheet)
	{
		// Switches all later cell writes to the given worksheet.
		this.sheetSetter.setSheet(sheet);
	}

	public void setRowColArranger(RowColArranger rowcolArranger)
	{
		// Passes the row/column layout that the SheetSetter uses when placing content.
		this.sheetSetter.setRowcolArranger(rowcolArranger);
	}
}
