/*
 * Fills a PowerPoint text body from a laid-out text block, using the block's font, text-option and
 * margin styles. `add` first loads per-call state into fields, then picks one of three paths: an
 * empty-text path, a one-paragraph-per-line path, or a path that keeps wrapped lines together in
 * one paragraph. The helper methods share the active paragraph, run, properties and current line
 * through fields, so they must run in the order the adding methods call them. An instance is
 * reused across calls, and each call overwrites that state.
 */
package com.welnonor.clipreport.export.engine.pptx.adder;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.document.style.style.StyleTextMargin;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.document.text.TextCharacterBatch;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.document.text.TextLine;
import com.welnonor.clipreport.export.engine.common.TextFirstFontFinder;
import com.welnonor.clipreport.export.engine.pptx.ValueConverter;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.textbody.RegularTextRun;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.textbody.TextBody;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.textbody.TextParagraph;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.text.character.TextCharacterProperties;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.text.paragraph.TextParagraphProperties;
import com.welnonor.clipreport.export.option.PPTXOption;
import com.welnonor.clipreport.export.util.OoXmlUtils;

public class TextAdder {
	private StyleManager styleManager;
	private PPTXOption option;
	
	private Rect area;
	
	private TextInfo textInfo;
	private StyleFont styleFont;
	private StyleTextOption styleTextOption;
	private StyleTextMargin styleTextMargin;
	private String hyperLinkRId;
	private int textRotate;
	private TextBody textBody;
	
	/**
	 * Cursor state shared by the helper methods: `addNewParagraph` sets the paragraph and its
	 * properties, `addNewRun` or `createEndParaRPr` sets the character properties, and
	 * `setFont`/`setWordSpace`/`setHyperLink` write into whatever is active at that moment.
	 */
	private TextParagraph activeParagraph;
	private TextParagraphProperties activePPr;
	private RegularTextRun activeRun;
	private TextCharacterProperties activeRPr;
	
	/**
	 * True when the text block has no lines; this sends `add` to the empty-text path, which still
	 * writes one paragraph so the body keeps a font and alignment.
	 */
	private boolean emptyText;
	private int lineIndex;
	private TextLine textLine;
	private TextCharacterBatch textCharacterBatch;
	
	public TextAdder(StyleManager styleManager, PPTXOption option){
		this.styleManager = styleManager;
		this.option = option;
	}
	
	/**
	 * `setInformation` must run first because every later step reads the fields it fills. The
	 * split-by-line option decides whether each painted line becomes its own paragraph.
	 */
	public void add(Rect area, TextInfo textInfo, TextBody textBody, String hyperLinkRId){
		setInformation(area, textInfo, textBody, hyperLinkRId);
		if(!emptyText){
			if(option.isSplitTextByLine())
				addTextBySplitingLine();
			else
				addTextByOrginalLine();
		}else{
			addEmptyText();
		}
	}
	
	private void setInformation(Rect area, TextInfo textInfo, TextBody textBody, String hyperLinkRId) {
		this.area = area;
		this.textInfo = textInfo;
		// Starting font for the block; `setFont` on the empty path uses it, and so does
		// `setLineSpace` for the first paragraph, before `addRuns` replaces it with per-batch
		// fonts.
		styleFont = TextFirstFontFinder.find(textInfo, styleManager);
		
		styleTextOption = styleManager.forTextOption().getStyle(textInfo.getOriginalTextInfo().getTextOptionStyleKey());
		styleTextMargin = styleManager.forTextMargin().getStyle(textInfo.getOriginalTextInfo().getTextMarginStyleKey());
		textRotate = textInfo.getOriginalTextInfo().getTextRotation();
		
		// Zero or a negative count both count as empty.
		emptyText = textInfo.getTextLineCount() <= 0;
		
		this.hyperLinkRId = hyperLinkRId;
		this.textBody = textBody;
	}
	
	private void addTextBySplitingLine(){
		
		// For text rotated by 90 or 270 degrees, the height given to `isPaint` adds the left or
		// right margin. For example, an area 100 high with a left margin of 5 at rotation 90 gives
		// 105. Any other rotation uses the area height unchanged.
		int textHeight = 0;
		if(textRotate == 90){
			textHeight = area.getHeight() + styleTextMargin.getLeft(); 
		}else if(textRotate == 270){
			textHeight = area.getHeight() + styleTextMargin.getRight();
		}else{
			textHeight = area.getHeight();
		}
		
		// These body-level settings are written once per text body, before any paragraph is added.
		setTextRotate();
		setTextMargin();
		setVerticalAlign();
		
		int count = textInfo.getTextLineCount();
		for(lineIndex = 0; lineIndex < count; lineIndex++){
			textLine = textInfo.getTextLine(lineIndex);
			// Lines that `isPaint` rejects for this height and index get no paragraph, so the
			// slide can show fewer lines than the source block.
			if(textLine.isPaint(textHeight, lineIndex )){
				addNewParagraph();
				setHorizontalAlign();
				setLineSpace();
				addRuns();
			}
		}
	}
	
	private void setTextRotate(){
		textBody.getBodyPr().setVert(ValueConverter.changeTextRotate(textInfo.getOriginalTextInfo().getTextRotation()));
	}
	
	private void setTextMargin(){
		textBody.getBodyPr().setlIns(ValueConverter.changeTextMargin(styleTextMargin.getLeft()));
		textBody.getBodyPr().settIns(ValueConverter.changeTextMargin(styleTextMargin.getTop()));
		textBody.getBodyPr().setrIns(ValueConverter.changeTextMargin(styleTextMargin.getRight()));
		textBody.getBodyPr().setbIns(ValueConverter.changeTextMargin(styleTextMargin.getBottom()));
	}
	
	private void setVerticalAlign(){
		textBody.getBodyPr().setAnchor(ValueConverter.changeVertialAlgin(styleTextOption.getVerticalAlignment()));
	}
	
	
	private void addNewParagraph() {
		activeParagraph = textBody.addNewParagraph();
		activePPr = activeParagraph.createpPr();
	}
	
	private void setHorizontalAlign(){
		activePPr.setAlgn(ValueConverter.changeHorizontalAlign(styleTextOption.getHorizontalAlignment()));
	}
	
	private void setLineSpace(){
		// Point spacing comes from the current `styleFont` size. After the first line, `addRuns`
		// has set this to the font of the previous line's last batch.
		activePPr.createLnSpc().createSpcPts().setVal(ValueConverter.changeLineSpace(styleFont.getSize(), styleTextOption.getLineSpace(), option.getLineSpaceRate()));
	}
	
	/**
	 * Each character batch becomes one run with its own font, and `styleFont` is replaced per
	 * batch. That replacement is the value later paragraphs use for line spacing.
	 */
	private void addRuns(){
		int count = textLine.getCharacterBatchCount();
		for(int index = 0; index < count; index++){
			textCharacterBatch = textLine.getCharacterBatch(index);
			styleFont = styleManager.forFont().getStyle(textCharacterBatch.getFontStyleKey());
			addNewRun();
			setFont();
			setWordSpace();
			setHyperLink();
			setText();
		}
	}
	
	private void addNewRun(){
		activeRun = activeParagraph.addNewRun();
		activeRPr = activeRun.createrPr();
	}
	
	private void setFont(){
		// The same typeface name is written for both the Latin and East Asian script slots.
		activeRPr.createLatin().setTypeface(styleFont.getName());
		activeRPr.createEa().setTypeface(styleFont.getName());
		activeRPr.setSz(ValueConverter.changeFontSize(styleFont.getSize()));
		activeRPr.setB(ValueConverter.changeBooleanValue(styleFont.getBold()));
		activeRPr.setI(ValueConverter.changeBooleanValue(styleFont.getItalic()));
		activeRPr.setU(ValueConverter.changeFontUnderline(styleFont.getUnderline()));
		activeRPr.setStrike(ValueConverter.changeFontStrike(styleFont.getStrike()));
		activeRPr.createSolidFill().createSrgbClr().setVal(ValueConverter.changeColor(styleFont.getColor()));
	}
	
	private void setWordSpace() {
		activeRPr.setSpc(ValueConverter.changeWordSpace(styleTextOption.getWordSpace(), option.getDefaultCharGap()));
	}
	
	private void setHyperLink(){
		// A null id means no link; otherwise every run in the body carries the same click link.
		if(hyperLinkRId != null)
			activeRPr.createHlinkClick().setRid(hyperLinkRId);
	}
	
	private void setText(){
		// The batch text is encoded by `OoXmlUtils` before it is stored, so characters that are
		// special in XML don't break the slide markup.
		activeRun.setT_text(OoXmlUtils.encode(textCharacterBatch.getText()));
	}
	
	/**
	 * Lines are joined into paragraphs while `isContinuesLine` is true. For example, painted lines
	 * A (continues), B (does not) and C give two paragraphs: A and B as runs of the first, and C
	 * alone in the second. Skipped lines leave `newParagraph` unchanged.
	 */
	private void addTextByOrginalLine() {
		int textHeight = 0;
		if(textRotate == 90){
			textHeight = area.getHeight() + styleTextMargin.getLeft(); 
		}else if(textRotate == 270){
			textHeight = area.getHeight() + styleTextMargin.getRight();
		}else{
			textHeight = area.getHeight();
		}
		
		setTextRotate();
		setTextMargin();
		setVerticalAlign();
		
		boolean newParagraph = true;
		int count = textInfo.getTextLineCount();
		for(lineIndex = 0; lineIndex < count; lineIndex++){
			textLine = textInfo.getTextLine(lineIndex);
			if(textLine.isPaint(textHeight, lineIndex)){
				if(newParagraph){
					addNewParagraph();
					setHorizontalAlign();
					setLineSpace();
				}
				addRuns();
				newParagraph = !textLine.isContinuesLine();
			}
		}
	}
	
	/**
	 * Rotation is not written on this path. Font and word spacing go into the paragraph's end
	 * properties, because there is no run to hold them.
	 */
	private void addEmptyText(){
		setTextMargin();
		setVerticalAlign();
		addNewParagraph();
		setHorizontalAlign();
		setLineSpace();
		createEndParaRPr();
		setFont();
		setWordSpace();
	}
	
	private void createEndParaRPr(){
		activeRPr = activeParagraph.createEndParaRPr();
	}

	/**
	 * Used for merged-away table cells, which still need a text body: an empty list style, and one
	 * paragraph whose end properties carry Korean and English language tags.
	 */
	public void setDefaultTextBody(TextBody txBody) {
		txBody.createLstStyle();
		
		TextParagraph p = txBody.addNewParagraph();
		p.createpPr().setLatinLnBrk("1");
		p.createEndParaRPr().setLang("ko-KR");
		p.getEndParaRPr().setAltLang("en-US");
	}
}
