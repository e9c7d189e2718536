/*
 * Turns report labels, input fields, signature inputs and signatures into PowerPoint drawing
 * shapes, each added to the current page's shape group. Every public add method first loads the
 * control's state into the protected fields through a setInformation overload. It then builds a
 * container of shape, property and anchor records, plus a text box for text controls. Last, it
 * advances the shared shape ID. Because the fields carry over between calls, the matching
 * setInformation must run before the build steps. Labels with images also need setPageImageList to
 * have been called for their page, since image checks and lookups read pageImageList.
 */
package com.welnonor.clipreport.export.engine.ppt.adder.control;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.enums.ImageDrawMethod;
import com.welnonor.clipreport.common.enums.LineStyle;
import com.welnonor.clipreport.common.enums.LineWidth;
import com.welnonor.clipreport.common.enums.LinkType;
import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.util.Size;
import com.welnonor.clipreport.document.DocumentPage;
import com.welnonor.clipreport.document.ImageList;
import com.welnonor.clipreport.document.control.DocumentInput;
import com.welnonor.clipreport.document.control.DocumentInputSign;
import com.welnonor.clipreport.document.control.DocumentLabel;
import com.welnonor.clipreport.document.control.DocumentSign;
import com.welnonor.clipreport.document.control.DocumentWebLinkInfo;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleBackgroundImage;
import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.document.style.style.StyleTextMargin;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.document.text.TextCharacterBatch;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.document.text.TextLine;
import com.welnonor.clipreport.document.util.ImageData;
import com.welnonor.clipreport.export.engine.common.ExportChecker;
import com.welnonor.clipreport.export.engine.common.TextFirstFontFinder;
import com.welnonor.clipreport.export.engine.ppt.EngineForPPT;
import com.welnonor.clipreport.export.engine.ppt.ValueConverter;
import com.welnonor.clipreport.export.engine.ppt.adder.etc.FillStyleBlipAdder;
import com.welnonor.clipreport.export.engine.ppt.adder.etc.ImageBlipAdder;
import com.welnonor.clipreport.export.lib.ppt.PPTUtil;
import com.welnonor.clipreport.export.lib.ppt.PowerPointerFile;
import com.welnonor.clipreport.export.lib.ppt.atom.AtomFontEntity;
import com.welnonor.clipreport.export.lib.ppt.atom.AtomMouseClickTextInteractiveInfo;
import com.welnonor.clipreport.export.lib.ppt.atom.AtomStyleTextProp;
import com.welnonor.clipreport.export.lib.ppt.atom.AtomTextChars;
import com.welnonor.clipreport.export.lib.ppt.atom.AtomTextHeader;
import com.welnonor.clipreport.export.lib.ppt.atom.officeart.AtomOfficeArtFOPT;
import com.welnonor.clipreport.export.lib.ppt.containers.Container;
import com.welnonor.clipreport.export.lib.ppt.containers.ContainerMouseClickInteractiveInfo;
import com.welnonor.clipreport.export.lib.ppt.struct.TextCFException;
import com.welnonor.clipreport.export.lib.ppt.struct.TextCFRun;
import com.welnonor.clipreport.export.lib.ppt.struct.TextPFException;
import com.welnonor.clipreport.export.lib.ppt.struct.TextPFRun;

import java.awt.image.BufferedImage;

public class LabelAdder extends ShapeAdder {

	protected ImageBlipAdder imageBlipAdder;
	protected EngineForPPT engine;
	protected PowerPointerFile pptFile;
	protected ImageList pageImageList;

	/**
	 * Per-control text state, overwritten by each setInformation overload and read by the build
	 * steps that follow it.
	 */
	protected TextInfo textInfo;
	protected StyleFont styleFont;
	protected StyleTextOption styleTextOption;
	/**
	 * Empty option and margin styles that signatures use, so the inherited text properties still
	 * have values to write.
	 */
	protected StyleTextOption defaultStyleTextOption;
	protected StyleTextMargin styleTextMargin;
	protected StyleTextMargin defaultStyleTextMargin;

	/**
	 * When true, the background is written as an image fill from styleBackgroundImage and
	 * imageData instead of the plain background style. Those two fields are only refreshed when
	 * this flag is set.
	 */
	protected boolean includedImage;
	protected StyleBackgroundImage styleBackgroundImage; 
	/**
	 * Built once in the constructor with the Stretch draw method and shared by every signature
	 * image.
	 */
	protected StyleBackgroundImage stretchStyleBackgroundImage;
	protected ImageData imageData;
	protected DocumentWebLinkInfo webLinkInfo;

	/**
	 * Text computed at the start of each text box build. Its length sizes the paragraph run, the
	 * single-font character run and the hyperlink text range.
	 */
	protected String pptText;
	
	public LabelAdder(StyleManager styleManager, ShapeID shapeID, FillStyleBlipAdder fillStyleBlipAdder, ImageBlipAdder imageBlipAdder, EngineForPPT engine, PowerPointerFile pptFile) {
		
		super(styleManager, shapeID, fillStyleBlipAdder);
		
		this.imageBlipAdder = imageBlipAdder;
		this.engine = engine;
		this.pptFile = pptFile;
		
		this.stretchStyleBackgroundImage = new StyleBackgroundImage();
		this.stretchStyleBackgroundImage.setImageDrawMethod(ImageDrawMethod.Stretch);

		this.defaultStyleTextMargin = new StyleTextMargin();

		this.defaultStyleTextOption = new StyleTextOption();
	}
	
	/**
	 * Must be called for each page before its labels are added, so label images are checked and
	 * looked up in that page's image list.
	 */
	public void setPageImageList(DocumentPage documentPage) {
		this.pageImageList = documentPage.getImageList();
	}
	
	/**
	 * Only labels run the engine's page-count step before their information is loaded. Advancing
	 * the shape ID afterwards gives the next control a new ID.
	 */
	public void addLabel(DocumentLabel documentLabel) {
		
		buildPageCount(documentLabel);
		setInformation(documentLabel);
		addLabel();
		
		shapeID.increase();
	}
	/**
	 * Inputs reuse the label shape builder, but with fixed styles and no image or hyperlink.
	 */
	public void addInput(DocumentInput documentInput)
	{
		setInformation(documentInput);
		addLabel();				
		shapeID.increase();
		}
	/**
	 * Builds the same record layout as a label, but the background fill comes from the given
	 * image; a null image falls back to the background style.
	 */
	public void addInputSign(DocumentInputSign documentInput,BufferedImage signImg) {
		
		setInformation(documentInput);		
		Container container = new Container(15, 0, 61444);
		addOfficeArtFSPAtom(container);
		addOfficeArtFOPTAtom(container, signImg);
		addOfficeArtClientAnchorAtom(container);
		addOfficeArtClientTextboxContainer(container);
		getOfficeArtSpgrForPage().addChildRecord(container);				
		shapeID.increase();	
	}
	
	private void buildPageCount(DocumentLabel documentLabel) {
		engine.buildPageCount(documentLabel);
	}

	
	/**
	 * The font comes from TextFirstFontFinder over the detail text info, while the option and
	 * margin keys come from the summary text info.
	 */
	private void setInformation(DocumentLabel documentLabel) {
		
		area = documentLabel.getRectInPage();

		styleShape = styleManager.forShape().getStyle(documentLabel.getShapeStyleKey());
		styleLine = styleManager.forLine().getStyle(documentLabel.getOutterlineStyleKey());
		styleBackground = styleManager.forBackground().getStyle(documentLabel.getBackgroundStyleKey());

		textInfo = documentLabel.getDetailTextInfo();
		styleFont = TextFirstFontFinder.find(documentLabel.getDetailTextInfo(), styleManager);
		styleTextOption = styleManager.forTextOption().getStyle(documentLabel.getTextInfo().getTextOptionStyleKey());
		styleTextMargin = styleManager.forTextMargin().getStyle(documentLabel.getTextInfo().getTextMarginStyleKey());

		// The image style and data are only updated when the label has a valid image. Otherwise
		// old values may remain, but they are not read because includedImage is false.
		includedImage = ExportChecker.validImage(documentLabel, pageImageList);
		if (includedImage) {
			styleBackgroundImage = styleManager.forBackgroundImage().getStyle(documentLabel.getImageInfo().getBackgroundImageStyleKey());
			imageData = pageImageList.getImageData(documentLabel.getImageInfo().getImageDataKey());
		}
		
		webLinkInfo = documentLabel.getWebLinkInfo();
	}
	/**
	 * Input fields get a fixed rectangle shape, an outline with style None at W075 width and a
	 * transparent background. These are looked up by key rather than taken from the control.
	 */
	private void setInformation(DocumentInput documentInput)
	{
		
		area = documentInput.getRectInPage();

		int shape = styleManager.forShape().getStyleKey(ShapeType.Rectangle, 0);
		styleShape = styleManager.forShape().getStyle(shape);

		int line = styleManager.forLine().getStyleKey(LineStyle.None, LineWidth.W075, 0);
		styleLine = styleManager.forLine().getStyle(line);


        int BackStyle = engine.getStyleManager().forBackground().getStyleKey(BackStyleType.Transparent, 0);
		styleBackground = styleManager.forBackground().getStyle(BackStyle);

		textInfo = documentInput.getDetailTextInfo();
		styleFont = TextFirstFontFinder.find(documentInput.getDetailTextInfo(), styleManager);
		styleTextOption = styleManager.forTextOption().getStyle(documentInput.getTextInfo().getTextOptionStyleKey());
		styleTextMargin = styleManager.forTextMargin().getStyle(documentInput.getTextInfo().getTextMarginStyleKey());

		includedImage = false;
		webLinkInfo = null;
	}
	/**
	 * Loads only geometry, shape, outline and background; addInputSign supplies the image as an
	 * argument.
	 */
	private void setInformation(DocumentInputSign documentInput)
	{
		
		area = documentInput.getRectInPage();

		styleShape = styleManager.forShape().getStyle(documentInput.getShapeStyleKey());
		styleLine = styleManager.forLine().getStyle(documentInput.getOutterlineStyleKey());
		styleBackground = styleManager.forBackground().getStyle(documentInput.getBackgroundStyleKey());

		webLinkInfo = null;
	}

	/**
	 * Child records are added in shape, property, anchor, text box order, and the finished
	 * container is added to the page's shape group.
	 */
	private void addLabel() {
		
		Container container = new Container(15, 0, 61444);
		addOfficeArtFSPAtom(container);
		addOfficeArtFOPTAtom(container);
		addOfficeArtClientAnchorAtom(container);
		addOfficeArtClientTextboxContainer(container);
		getOfficeArtSpgrForPage().addChildRecord(container);				
	}

	/**
	 * Properties are added in text, background, outline order.
	 */
	private void addOfficeArtFOPTAtom(Container container) {
		
		AtomOfficeArtFOPT officeArtFOPT = new AtomOfficeArtFOPT();
		
		addFOPTEForText(officeArtFOPT);
		addFOPTEForBackground(officeArtFOPT);
		addFOPTEForOutterline(officeArtFOPT);
		
		container.addChildRecord(officeArtFOPT);
	}

	/**
	 * Same as the image-less variant, except that the background is chosen from the given image.
	 */
	private void addOfficeArtFOPTAtom(Container container , BufferedImage img) {
		
		AtomOfficeArtFOPT officeArtFOPT = new AtomOfficeArtFOPT();
		
		addFOPTEForText(officeArtFOPT);
		addFOPTEForBackground(officeArtFOPT, img);
		addFOPTEForOutterline(officeArtFOPT);
		
		container.addChildRecord(officeArtFOPT);
	}

	
	/**
	 * Writes the four text margins, each converted by ValueConverter, and then the vertical
	 * alignment from the text option style.
	 */
	protected void addFOPTEForText(AtomOfficeArtFOPT officeArtFOPT) {
		officeArtFOPT.addFOPTE(129, ValueConverter.changeTextMargin(styleTextMargin.getLeft()));
		officeArtFOPT.addFOPTE(130, ValueConverter.changeTextMargin(styleTextMargin.getTop()));
		officeArtFOPT.addFOPTE(131, ValueConverter.changeTextMargin(styleTextMargin.getRight()));
		officeArtFOPT.addFOPTE(132, ValueConverter.changeTextMargin(styleTextMargin.getBottom()));

		officeArtFOPT.addFOPTE(135, ValueConverter.changeVerticalAlignment(styleTextOption.getVerticalAlignment()));

	}
	
	
	/**
	 * Replaces the inherited background properties with an image fill when includedImage is set.
	 */
	@Override
	protected void addFOPTEForBackground(AtomOfficeArtFOPT officeArtFOPT) {
		if (includedImage == false) {
			super.addFOPTEForBackground(officeArtFOPT);
		} else {
			addFOPTEForBackgroundImage(officeArtFOPT);
		}
	}
	
	protected void addFOPTEForBackgroundImage(AtomOfficeArtFOPT officeArtFOPT) {
		// The blip number depends on the area's width and height, the shape, background and image
		// styles, and the image data.
		int blipNo = imageBlipAdder.getBlipNo(new Size(area.getWidth(), area.getHeight()), styleShape, styleBackground, styleBackgroundImage, imageData);
		officeArtFOPT.addFOPTE(384, 3);
		officeArtFOPT.addFOPTE(390, blipNo, true);
	}
	protected void addFOPTEForBackground(AtomOfficeArtFOPT officeArtFOPT , BufferedImage img) {
		if (img== null) 
		{
			super.addFOPTEForBackground(officeArtFOPT);
		} else 
		{
			addFOPTEForBackgroundImage(officeArtFOPT,img);
		}
	}
	protected void addFOPTEForBackgroundImage(AtomOfficeArtFOPT officeArtFOPT,BufferedImage img) {
		// Here the blip number comes from the given image alone, with no size or style input.
		int blipNo = imageBlipAdder.getBlipNo(img);
		officeArtFOPT.addFOPTE(384, 3);
		officeArtFOPT.addFOPTE(390, blipNo, true);
	}
	


	protected void addOfficeArtClientTextboxContainer(Container container) {
		
		// pptText must be set first, because the character, style and hyperlink records all read
		// it.
		pptText = getPPTText();

		Container officeArtClientTextbox = new Container(15, 0, 0xF00D);
		
		addTextHeaderAtom(officeArtClientTextbox);
		addTextCharsAtom(officeArtClientTextbox);
		addStyleTextPropAtom(officeArtClientTextbox);
		processHyperlink(officeArtClientTextbox);
		
		container.addChildRecord(officeArtClientTextbox);
	}

	/**
	 * Joins the text of the lines that paint within the paint height, with no separator after the
	 * last one. Example: lines "A" and "B" that both paint give "A\rB"; with no lines the result
	 * is empty.
	 */
	private String getPPTText() {
		
		int textHeight = getPaintHeight();
		
		StringBuffer sb = new StringBuffer();
		int count = textInfo.getTextLineCount();
		for (int index = 0; index < count; index++) {

			TextLine tl = textInfo.getTextLine(index);
			if (tl.isPaint(textHeight, index)) {
				
				sb.append(tl.getText());
				// Looks ahead so the separator is added only when the next line also paints.
				if (index < count - 1 && textInfo.getTextLine(index + 1).isPaint(textHeight, index + 1)) {
					sb.append("\r");
				}
			}
		}

		return sb.toString();
	}

	private void addTextHeaderAtom(Container officeArtClientTextbox) {
		
		AtomTextHeader textHeader = new AtomTextHeader();
		textHeader.setTextType(4L);
		officeArtClientTextbox.addChildRecord(textHeader);
	}

	private void addTextCharsAtom(Container officeArtClientTextbox) {

		AtomTextChars textChars = new AtomTextChars();
		textChars.setTextChars(pptText);
	
		officeArtClientTextbox.addChildRecord(textChars);
	}

	/**
	 * One paragraph run covers the whole text. The character runs are either one per painted font
	 * batch or one run for the first font. Each run set counts one more character than pptText,
	 * e.g. "AB\rC" (length 4) gives a count of 5.
	 */
	private void addStyleTextPropAtom(Container officeArtClientTextbox) {
		AtomStyleTextProp styleTextProp = new AtomStyleTextProp();
		addTextPFRun(styleTextProp);
		if (textInfo.usedMultiFont()) 	{
			addTextCFRunsForMultiFont(styleTextProp);

		} else {
			addTextCFRun(styleTextProp, pptText.length() + 1, styleFont);
		}
		officeArtClientTextbox.addChildRecord(styleTextProp);
	}

	/**
	 * Each paragraph setter below writes a value together with its mask flag, so that value is
	 * stored in the run.
	 */
	private void addTextPFRun(AtomStyleTextProp styleTextProp) {

		TextPFRun textPFRun = new TextPFRun();
		textPFRun.setCount(pptText.length() + 1);
		textPFRun.setIndentLevel(0);

		styleTextProp.addItemRgTextPFRun(textPFRun);

		setHorizonalAlignment(textPFRun.getPf());
		setLineSpacing(textPFRun.getPf());
		setCharWrap_WordWrap_Overflow(textPFRun.getPf());
		setFontAlign(textPFRun.getPf());
	}

	private void setHorizonalAlignment(TextPFException pf) {
		
		pf.setTextAlignment(ValueConverter.changeTextAlignment(styleTextOption.getHorizontalAlignment()));
		pf.getMasks().setAlign(true);
	}

	/**
	 * Line spacing is the font size plus the option's extra line space, unless the engine option
	 * ignores it. The sum is converted by PPTUtil.pTToPPT, negated and cast to short. Example: a
	 * 10 pt font with 2 pt line space stores -pTToPPT(12).
	 */
	private void setLineSpacing(TextPFException pf) {

		float lineSpacing  = styleFont.getSize();
		
		if(engine.getOption().isIgnoreLineSpace() == false)
		{
			lineSpacing  += styleTextOption.getLineSpace();
		}
		pf.setLineSpacing((short) (-1 * PPTUtil.pTToPPT(lineSpacing)));
		pf.getMasks().setLineSpacing(true);
	}

	/**
	 * Character wrap is turned on and word wrap and overflow off. All three masks are set, so the
	 * off values are written as well.
	 */
	private void setCharWrap_WordWrap_Overflow(TextPFException pf) {
		
		pf.getWrapFlags().setCharWrap(true);
		pf.getWrapFlags().setWordWrap(false);
		pf.getWrapFlags().setOverflow(false);
		pf.getMasks().setCharWrap(true);
		pf.getMasks().setWordWrap(true);
		pf.getMasks().setOverflow(true);
	}

	private void setFontAlign(TextPFException pf) {

		pf.setFontAlign(2);
		pf.getMasks().setFontAlign(true);
	}

	/**
	 * Uses the same paint test as getPPTText, so the run lengths line up with pptText. The last
	 * batch of each painted line gets one extra character, covering the separator or the final
	 * extra count. Example: painted lines with batches of 3+2 and 4 give runs 3, 3, 5, totalling
	 * 11 against a 10-character text.
	 */
	private void addTextCFRunsForMultiFont(AtomStyleTextProp styleTextProp) {
		
		int tlCount = textInfo.getTextLineCount();
		for (int tlIndex = 0; tlIndex < tlCount; tlIndex++) {

			TextLine tl = textInfo.getTextLine(tlIndex);
			if (tl.isPaint(getPaintHeight(), tlIndex)) {

				int cbCount = tl.getCharacterBatchCount();
				for (int cbIndex = 0; cbIndex < cbCount; cbIndex++) {

					TextCharacterBatch cb = tl.getCharacterBatch(cbIndex);

					int textLength = cb.getCharacterCount();
					// This local font shadows the field, so each batch uses its own font rather
					// than the first font.
					StyleFont styleFont = styleManager.forFont().getStyle(cb.getFontStyleKey());

					if (cbIndex == cbCount - 1) {
						textLength += 1;
					}
					addTextCFRun(styleTextProp, textLength, styleFont);
				}
			}
		}
	}

	/**
	 * The height available for painting lines depends on the original rotation: 90 adds the left
	 * margin to the area height, 270 uses the area width, and any other value uses the height.
	 */
	private int getPaintHeight() {
		int textRotate = textInfo.getOriginalTextInfo().getTextRotation();
		if (textRotate == 90) {
			return area.getHeight() + styleTextMargin.getLeft();
		} else if (textRotate == 270) {
			return area.getWidth();
		}
		return area.getHeight();
	}

	private void addTextCFRun(AtomStyleTextProp styleTextProp, int textLength, StyleFont styleFont) {
				
		TextCFRun textCFRun = new TextCFRun();
		textCFRun.setCount(textLength);
	
		setTextCF(textCFRun.getCf(), styleFont);
		
		styleTextProp.addItemRgTextCFRun(textCFRun);
	}

	private void setTextCF(TextCFException cf, StyleFont styleFont) {

		setFontRef_OldEAFontRef_AnsiFontRef(cf, styleFont);
		setFontSize(cf, styleFont);
		setFontColor(cf, styleFont);
		setFontBold(cf, styleFont);
		setFontItalic(cf, styleFont);
		setFontUnderline(cf, styleFont);
	}

	/**
	 * Looks up the font by name in the file's font list and uses its record instance for all three
	 * font references, so the font is expected to be in that list before text is written.
	 */
	private void setFontRef_OldEAFontRef_AnsiFontRef(TextCFException cf, StyleFont styleFont) {

		AtomFontEntity fontEntity = pptFile.getRecordFontList().findFontEntityAtom(styleFont.getName());
		cf.setFontRef(fontEntity.getHeader().getRecInstance());
		cf.setOldEAFontRef(fontEntity.getHeader().getRecInstance());
		cf.setAnsiFontRef(fontEntity.getHeader().getRecInstance());
		
		cf.getMasks().setTypeface(true);
		cf.getMasks().setOldEATypeface(true);
		cf.getMasks().setAnsiTypeface(true);
	}

	private void setFontSize(TextCFException cf, StyleFont styleFont) {
		
		cf.setFontSize(styleFont.getSize());
		cf.getMasks().setMaskSize(true);
	}

	private void setFontColor(TextCFException cf, StyleFont styleFont) {

		cf.setColor(PPTUtil.colorToColorIndexStruct(styleFont.getColor(), (short) 0xFE));
		cf.getMasks().setColor(true);
	}

	/**
	 * Bold, italic and underline are only written when set; a false flag leaves both the style bit
	 * and the mask unset.
	 */
	private void setFontBold(TextCFException cf, StyleFont styleFont) {

		if (styleFont.getBold()) {
			cf.getFontStyle().setBold(true);
			cf.getMasks().setBold(true);
		}
	}

	private void setFontItalic(TextCFException cf, StyleFont styleFont) {
		
		if (styleFont.getItalic()) {
			cf.getFontStyle().setItalic(true);
			cf.getMasks().setItalic(true);
		}
	}

	private void setFontUnderline(TextCFException cf, StyleFont styleFont) {

		if (styleFont.getUnderline()) {
			cf.getFontStyle().setUnderline(true);
			cf.getMasks().setUnderline(true);
		}
	}

	/**
	 * A hyperlink is written only when the engine option keeps links, a link exists, its type is
	 * Web and its URL is non-empty.
	 */
	private void processHyperlink(Container officeArtClientTextbox) {
		
		if (engine.getOption().isRemoveHyperlink()) {
			// 하이퍼링크 삭제설정
			return;
		}
		
		if (webLinkInfo == null) {
			return;
		}
		if (webLinkInfo.getType() != LinkType.Web) {
			return;
		}
		if (webLinkInfo.getLinkUrl().length() <= 0) {
			return;
		}
		
		// The external hyperlink is registered with the label text as its name. Its ID is then
		// written into the click info, and the text range follows.
		int hyperlinkId = pptFile.getExObjList().addExternalHyperlink(pptText, webLinkInfo.getLinkUrl());
		addInteractiveInfo(officeArtClientTextbox, hyperlinkId);
		addTextInteractiveInfo(officeArtClientTextbox, pptText);
	}

	private void addTextInteractiveInfo(Container officeArtClientTextbox, String pptText) {
		
		AtomMouseClickTextInteractiveInfo textInteractiveInfo = new AtomMouseClickTextInteractiveInfo();
		// The range runs from 0 to the text length, so the whole label text is clickable.
		textInteractiveInfo.setTextRange(0, pptText.length());
		
		officeArtClientTextbox.addChildRecord(textInteractiveInfo);
	}

	private void addInteractiveInfo(Container officeArtClientTextbox, int hyperlinkId) {
		
		ContainerMouseClickInteractiveInfo interactiveInfo = new ContainerMouseClickInteractiveInfo();
		interactiveInfo.generate(hyperlinkId);
		
		officeArtClientTextbox.addChildRecord(interactiveInfo);
	}

	/**
	 * Signatures get no text box; only the shape, property and anchor records are built.
	 */
	public void addSign(DocumentSign documentSign) {
		
		setInformation(documentSign);
		addSign();
		
		shapeID.increase();
	}

	/**
	 * The signature shape is always a plain rectangle. The text info and font are cleared, and the
	 * default option and margin styles supply the inherited text properties.
	 */
	private void setInformation(DocumentSign documentSign) {
		
		area = documentSign.getRectInPage();
		
		styleShape = new StyleShape(ShapeType.Rectangle, 0);
		styleLine = this.styleManager.forLine().getStyle(documentSign.getOutterlineStyleKey());
		styleBackground = this.styleManager.forBackground().getStyle(documentSign.getBackgroundStyleKey());
		
		textInfo = null;
		styleFont = null;
		styleTextOption = defaultStyleTextOption;
		styleTextMargin = defaultStyleTextMargin;
		
		// An image counts as present only when its real path is non-null and non-empty; it is then
		// drawn with the shared stretch style.
		includedImage = (documentSign.getImage().getRealImagePath() != null && documentSign.getImage().getRealImagePath().length() > 0);
		if (includedImage) {
			this.styleBackgroundImage = stretchStyleBackgroundImage;
			this.imageData = documentSign.getImage();
		}
		
		webLinkInfo = null;
	}

	private void addSign() {
		
		Container container = new Container(15, 0, 61444);
		addOfficeArtFSPAtom(container);
		addOfficeArtFOPTAtom(container);
		addOfficeArtClientAnchorAtom(container);
		getOfficeArtSpgrForPage().addChildRecord(container);				
	}
}
