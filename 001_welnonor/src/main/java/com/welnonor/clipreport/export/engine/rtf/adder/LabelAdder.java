/*
 * Writes report labels and signs into a shared RTF tag buffer as drawing shapes. Each public add
 * call first copies the control's area and styles into instance fields, then emits the shape
 * start, position, z-order, outline and fill, then the shape end, and finally advances the shared
 * z-order counter. Labels also get text margins, anchoring, text flow and a text block, written
 * through a TextAdder that appends to the same buffer. When a control carries an image, the fill
 * is a bitmap built from the background styles and the image, not the inherited fill. The fields
 * describe only the control currently being written, and label images are looked up in the list
 * set by setPageImageList.
 */
package com.welnonor.clipreport.export.engine.rtf.adder;

import com.welnonor.clipreport.common.enums.HorizontalAlignmentMethod;
import com.welnonor.clipreport.common.enums.ImageDrawMethod;
import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.DocumentSign;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackgroundImage;
import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.document.style.style.StyleTextMargin;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.document.text.TextCharacterBatch;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.document.text.TextLine;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.common.ImageMaker;
import com.welnonor.clipreport.export.engine.common.TextFirstFontFinder;
import com.welnonor.clipreport.export.engine.rtf.EngineForRTF;
import com.welnonor.clipreport.export.engine.rtf.ValueConverter;
import com.welnonor.clipreport.export.engine.rtf.filestruct.RTFHeader;
import com.welnonor.clipreport.export.engine.rtf.util.ObjectZOrder;
import com.welnonor.clipreport.export.engine.rtf.util.PictureBlockCreator;
import com.welnonor.clipreport.export.option.RTFOption;

import java.awt.image.BufferedImage;

public class LabelAdder extends ControlAdder {

	private EngineForRTF engine;
	private RTFOption option;
	private ImageList pageImageList;

	private TextInfo textInfo;
	private StyleFont styleFont;
	private StyleTextOption styleTextOption;
	private StyleTextMargin styleTextMargin;

	private boolean includedImage;
	private ImageData imageData;
	private StyleBackgroundImage styleBackgroundImage;
	/**
	 * Built once in the constructor with the Stretch draw method, and reused as the background
	 * image style for every sign image.
	 */
	private StyleBackgroundImage stretchStyleBackgroundImage;

	private TextAdder textAdder;

	public LabelAdder(StringBuffer tags, StyleManager styleManager, ObjectZOrder zorder, RTFOption option,
			EngineForRTF engine, RTFHeader header) {
		super(tags, styleManager, zorder);

		this.option = option;
		this.engine = engine;

		// Shares the tags buffer, so the text it writes lands between the shape properties in call
		// order.
		this.textAdder = new TextAdder(tags, styleManager, zorder, option, header);

		this.stretchStyleBackgroundImage = new StyleBackgroundImage();
		this.stretchStyleBackgroundImage.setImageDrawMethod(ImageDrawMethod.Stretch);
	}

	public void setPageImageList(ImageList pageImageList) {
		this.pageImageList = pageImageList;
	}

	/**
	 * buildPageCount runs before setInformation reads the label's text, and zorder is increased
	 * only after the whole shape is written, so the next control gets the next value.
	 */
	public void add(DocumentLabel label) {
		buildPageCount(label);
		setInformation(label);
		addLabel();

		this.zorder.increase();
	}

	private void buildPageCount(DocumentLabel label) {
		this.engine.buildPageCount(label);
	}

	private void setInformation(DocumentLabel label) {

		// These inherited fields are what addPosition, addOutterLine and the inherited addBackFill
		// read.
		this.area = label.getRectInPage();
		this.styleShape = this.styleManager.forShape().getStyle(label.getShapeStyleKey());
		this.styleLine = this.styleManager.forLine().getStyle(label.getOutterlineStyleKey());
		this.styleBackground = this.styleManager.forBackground().getStyle(label.getBackgroundStyleKey());

		this.textInfo = label.getDetailTextInfo();

		// The first font in the detail text is used as the paragraph font for every paragraph.
		// Option and margin keys come from getTextInfo(), while the text itself comes from
		// getDetailTextInfo().
		this.styleFont = TextFirstFontFinder.find(label.getDetailTextInfo(), this.styleManager);
		this.styleTextOption = this.styleManager.forTextOption().getStyle(label.getTextInfo().getTextOptionStyleKey());
		this.styleTextMargin = this.styleManager.forTextMargin().getStyle(label.getTextInfo().getTextMarginStyleKey());

		// imageData and styleBackgroundImage are reassigned only when an image is present;
		// otherwise they keep the previous control's values, but addBackFill ignores them because
		// it checks includedImage first.
		this.includedImage = ExportChecker.validImage(label, pageImageList);
		if (this.includedImage) {
			this.imageData = this.pageImageList.getImageData(label.getImageInfo().getImageDataKey());
			this.styleBackgroundImage = this.styleManager.forBackgroundImage()
					.getStyle(label.getImageInfo().getBackgroundImageStyleKey());
		}
	}

	// Label 소스코드 추가 ---------------------------------------------------------------
	private void addLabel() {
		// sp start
		start_shp_shpinst();

		// sp property
		addPosition();
		addZOrder();
		add_fhdr0_wr3_wrk0_fblwtxt0();
		add_shapeType_adjustValue();
		addOutterLine();
		addBackFill();

		// label text info
		addTextInfo();

		// sp end
		end_shp_shpinst();
	}
	// -----------------------------------------------------------------------------------

	@Override
	protected void addBackFill() {
		if (this.includedImage) {
			addBackFillForImage();
		} else {
			super.addBackFill();
		}
	}

	private void addBackFillForImage() {
		// Picture fill: the fill colour is set to -1 and the blip carries the rendered bitmap.
		addProperty("fillType", 3); // fillType
		addProperty("fillColor", -1); // fillColor
		addProperty("fillBlip", get_pictBlock_forImage()); // fillBlip
	}

	private void addTextInfo() {
		// sp text margin
		addTextMargin();

		// sp text info
		add_anchorText();
		add_fFitShapeToText();
		add_txflTextFlow();
		add_WrapText0();

		// sp text
		addTextBlock();
	}

	private void addTextMargin() {
		// Each side is converted separately by ValueConverter.changeTextMargin from the style's
		// margin value.
		addProperty("dxTextLeft", ValueConverter.changeTextMargin(this.styleTextMargin.getLeft())); // dxTextLeft
		addProperty("dyTextTop", ValueConverter.changeTextMargin(this.styleTextMargin.getTop())); // dyTextTop
		addProperty("dxTextRight", ValueConverter.changeTextMargin(this.styleTextMargin.getRight())); // dxTextRight
		addProperty("dyTextBottom", ValueConverter.changeTextMargin(this.styleTextMargin.getBottom())); // dyTextBottom
	}

	private void add_anchorText() {
		addProperty("anchorText",
				ValueConverter.changeVerticalAlignment(this.styleTextOption.getVerticalAlignment()));

	}

	private void add_fFitShapeToText() {
		// When the option is off the property is not written at all, so the reader's default
		// applies.
		if (this.option.isFitShapeToText()) {
			addProperty("fFitShapeToText", 1); // fFitShapeToText
		}
	}

	private void add_txflTextFlow() {
		// Rotation is read from the original text info, not from the detail text info used for the
		// lines.
		addProperty("txflTextFlow", ValueConverter.changeTextRotation(this.textInfo.getOriginalTextInfo().getTextRotation()));
	}

	private void add_WrapText0() {
		addProperty("WrapText", 0);
	}

	private void addTextBlock() {
		start_shptext();

		// The option chooses between one paragraph per text line and one paragraph for the whole
		// label.
		if (this.option.isSplitTextByLine()) {
			addTextBlockWithMultiParagraph(this.textInfo.usedMultiFont());
		} else {
			addTextBlockWithSingleParagraph(this.textInfo.usedMultiFont());
		}

		end_shptxt();
	}

	private void addTextBlockWithMultiParagraph(boolean usedMultiFont) {

		this.textAdder.add_pard();

		// text rotation
		int textAreaHeight = 0;
		// At 90 or 270 degrees the lines run along the shape's width, so the width becomes the
		// height available for lines; e.g. a 200 x 50 area rotated 90 gives textAreaHeight 200 for
		// isPaint.
		if (this.textInfo.getOriginalTextInfo().getTextRotation() == 90
				|| this.textInfo.getOriginalTextInfo().getTextRotation() == 270) {
			textAreaHeight = this.area.getWidth();
		} else {
			textAreaHeight = this.area.getHeight();
		}

		int count = this.textInfo.getTextLineCount();
		for (int index = 0; index < count; index++) {

			// Paragraph properties are written only at index 0, index 1 and the last index; the
			// lines in between inherit them. For 4 lines, index 0 gets no line space and Equal in
			// place of Both, index 1 gets Equal, and index 3 gets the original alignment. The last
			// line always keeps the original alignment, and a single line gets no line space.
			if (index == 0) {
				StyleTextOption sto2 = this.styleTextOption.clone();
				if (this.styleTextOption.getHorizontalAlignment() == HorizontalAlignmentMethod.Both && count > 1) {
					sto2.setHorizontalAlignment(HorizontalAlignmentMethod.Equal);
				}

				this.textAdder.addParagraphInfoWithoutLineSpace(sto2, this.styleFont);
			} else if (index == 1 && index != count - 1) {
				StyleTextOption sto2 = this.styleTextOption.clone();
				if (this.styleTextOption.getHorizontalAlignment() == HorizontalAlignmentMethod.Both) {
					sto2.setHorizontalAlignment(HorizontalAlignmentMethod.Equal);
				}

				this.textAdder.addParagraphInfo(sto2, this.styleFont);
			} else if (index == count - 1) {
				this.textAdder.addParagraphInfo(this.styleTextOption, this.styleFont);
			}

			this.textAdder.addBlank();

			TextLine tl = this.textInfo.getTextLine(index);
			// Lines for which isPaint is false are skipped entirely. A \par is written after a
			// painted line only when the next line is painted too, and the single add_par after
			// the loop closes the last paragraph.
			if (tl.isPaint(textAreaHeight, index)) {

				// charterbacth
				if (usedMultiFont) {
					addTextLine(tl);
				} else {
					this.textAdder.addText(tl.getText());
				}

				if ((index < count - 1) && this.textInfo.getTextLine(index + 1).isPaint(textAreaHeight, index + 1)) {
					this.textAdder.add_par();
				}

			}// end of [tl.isPaint()]

		}
		this.textAdder.add_par();
	}

	/**
	 * Each character batch becomes its own run, with its font looked up by the batch's font key.
	 */
	private void addTextLine(TextLine tl) {
		int count = tl.getCharacterBatchCount();
		for (int index = 0; index < count; index++) {
			TextCharacterBatch tcb = tl.getCharacterBatch(index);
			StyleFont sf = this.styleManager.forFont().getStyle(tcb.getFontStyleKey());
			this.textAdder.addTextRun(tcb.getText(), sf);
		}
	}

	private void addTextBlockWithSingleParagraph(boolean usedMultiFont) {

		this.textAdder.add_pard();

		this.textAdder.addParagraphInfo(this.styleTextOption, this.styleFont);

		this.textAdder.addBlank();

		// With several fonts, the batches of all lines are written back to back with no break
		// between lines; otherwise the plain text is written as a single run.
		if (usedMultiFont) {

			// charterbatch
			int count = this.textInfo.getTextLineCount();
			for (int index = 0; index < count; index++) {
				TextLine tl = this.textInfo.getTextLine(index);
				addTextLine(tl);
			}
		} else {
			this.textAdder.addText(this.textInfo.getText());
		}
		this.textAdder.add_par();
	}

	private StringBuffer get_pictBlock_forImage() {
		// fill image

		BufferedImage bi = ImageMaker.createImage(
				new Size(this.area.getWidth(), this.area.getHeight()), 
				this.styleShape, 
				this.styleBackground, 
				this.styleBackgroundImage, 
				this.imageData
				);
		return PictureBlockCreator.create(bi, this.area);		
	}

	// Sign 소스코드 추가 ---------------------------------------------------------------
	public void add(DocumentSign sign) {

		setInformation(sign);
		addSign();

		this.zorder.increase();
	}

	private void setInformation(DocumentSign sign) {

		this.area = sign.getRectInPage();
		this.styleShape = this.styleManager.forShape().getStyle(sign.getShapeStyleKey());
		this.styleLine = this.styleManager.forLine().getStyle(sign.getOutterlineStyleKey());
		this.styleBackground = this.styleManager.forBackground().getStyle(sign.getBackgroundStyleKey());

		// Signs have no text, so the text fields are cleared; addSign never calls addTextInfo.
		this.textInfo = null;
		this.styleFont = null;
		this.styleTextOption = null;
		this.styleTextMargin = null;

		// A sign has an image when its real image path is non-null and non-empty; the sign's image
		// object itself serves as the image data.
		this.includedImage = sign.getImage().getRealImagePath() != null && sign.getImage().getRealImagePath().length() > 0;
		if (this.includedImage) {
			this.imageData = sign.getImage();
			this.styleBackgroundImage = this.stretchStyleBackgroundImage;
		}
	}

	/**
	 * Writes the same shape properties as addLabel but no text block.
	 */
	private void addSign() {
		// sp start
		start_shp_shpinst();

		// sp property
		addPosition();
		addZOrder();
		add_fhdr0_wr3_wrk0_fblwtxt0();
		add_shapeType_adjustValue();
		addOutterLine();
		addBackFill();
		
		// sp end
		end_shp_shpinst();
	}
	// -----------------------------------------------------------------------------------
}
