/*
 * Writes RTF paragraph and character control words, plus encoded text, into the shared tags buffer
 * for one block of text. Callers first set the paragraph format with addParagraphInfo or
 * addParagraphInfoWithoutLineSpace. They then add a blank and the text, or font-scoped runs
 * through addTextRun. Those methods store the text option and font in fields that the private
 * writers read, so the spacing and font writers depend on one of them having run first. Font and
 * color numbers are indexes into the header's font and color tables.
 */
package com.welnonor.clipreport.export.engine.rtf.adder;

import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.common.util.StringUtil;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.document.style.style.StyleTextMargin;
import com.welnonor.clipreport.document.style.style.StyleTextOption;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.export.engine.rtf.ValueConverter;
import com.welnonor.clipreport.export.engine.rtf.filestruct.RTFHeader;
import com.welnonor.clipreport.export.engine.rtf.util.ObjectZOrder;
import com.welnonor.clipreport.export.option.RTFOption;

public class TextAdder extends Adder {
	
	private RTFOption option;
	
	private RTFHeader header;
	
	private StyleTextOption styleTextOption;
	
	private StyleFont styleFont;
	
	public TextAdder(StringBuffer tags, StyleManager styleManager, ObjectZOrder zorder, RTFOption option, RTFHeader header){
		super(tags, styleManager, zorder);
		this.option = option;
		this.header = header;
	}	
	
	/**
	 * Decides whether a cell gets real content. With rotation 90 or 270 the text runs sideways, so
	 * the area's width serves as the available height: a 200x50 area rotated 90 gives 200. In
	 * split-by-line mode only the first line's isPaint result at that height counts. Otherwise any
	 * non-empty original text counts.
	 */
	public boolean includedPrintableText(TextInfo textInfo, Rect area){
		int textAreaHeight = 0;
		if(textInfo.getOriginalTextInfo().getTextRotation() == 90 || textInfo.getOriginalTextInfo().getTextRotation() == 270){
			textAreaHeight = area.getWidth();
		}else{
			textAreaHeight = area.getHeight();
		}		
		if(option.isSplitTextByLine()){
			if(textInfo.getTextLineCount() > 0 && textInfo.getTextLine(0).isPaint(textAreaHeight, 0))
				return true;
		}else{
			if(textInfo.getOriginalTextInfo().getText().length() > 0)
				return true;
		}		
		return false;		
	}
	
	public void add_pard(){
		tags.append("\\pard");
	}
	
	public void add_par(){
		tags.append("\\par");
	}
	
	public void addParagraphInfo(StyleTextOption styleTextOption, StyleFont styleFont){
		setInfomation(styleTextOption, styleFont);
		addHorizontalAlignment();
		addWordSpace();
		addLineSpace();
		// \slmult0 makes the preceding \sl value an absolute spacing rather than a multiple of
		// single line spacing.
		add_slmult0();
		addFont();
	}	
	
	private void setInfomation(StyleTextOption styleTextOption, StyleFont styleFont){
		this.styleTextOption = styleTextOption;
		this.styleFont = styleFont;
	}
	
	private void addHorizontalAlignment(){		
		tags.append(ValueConverter.changeHorizontalAlignment(styleTextOption.getHorizontalAlignment()));
	}
	
	private void addWordSpace(){
		int wordSpace = ValueConverter.changeWordSpace(styleTextOption.getWordSpace(), option.getDefaultCharSpace());
		// \expndtw takes twips and \expnd takes quarter points, so dividing by 5 converts between
		// them. For example, 40 gives \expnd8\expndtw40, and integer division drops any remainder.
		tags.append("\\expnd").append(wordSpace / 5);
		tags.append("\\expndtw").append(wordSpace);
	}
	
	private void addLineSpace(){
		tags.append("\\sl").append(ValueConverter.changeLineSpace(styleTextOption.getLineSpace(), styleFont.getSize()));
	}
	
	private void add_slmult0(){
		tags.append("\\slmult0");
	}
	
	private void addFont(){
		addFontName();
		addFontSize();
		addFontBold();
		addFontItalic();
		addFontUnderline();
		addFontStrike();
		addFontColor();
	}
	
	private void addFontName(){
		tags.append("\\f").append(header.getFontList().getIndex(styleFont.getName()));
	}
	
	private void addFontSize(){
		// RTF font sizes are in half points, so a 10-point font becomes \fs20.
		tags.append("\\fs").append(styleFont.getSize() * 2);
	}
	
	private void addFontBold(){
		if(styleFont.getBold())
			tags.append("\\b1");
		else
			tags.append("\\b0");
	}
	
	private void addFontItalic(){
		if(styleFont.getItalic())
			tags.append("\\i1");
		else
			tags.append("\\i0");
	}	
	
	private void addFontUnderline(){
		if(styleFont.getUnderline())
			tags.append("\\ul1");
		else
			tags.append("\\ul0");
	}
	
	private void addFontStrike(){
		if(styleFont.getStrike())
			tags.append("\\strike1");
		else
			tags.append("\\strike0");
	}
	
	private void addFontColor(){
		tags.append("\\cf").append(header.getColorList().getIndex(styleFont.getColor()));
	}
	
	/**
	 * The space ends the preceding control word, so text that starts with a digit is not read as
	 * its parameter. Without it, \fs20 followed by 5 would become \fs205.
	 */
	public void addBlank(){
		tags.append(" ");
	}
	
	public void addText(String text){
		// Windows line breaks are reduced to a single CR first. Each piece from splitWithTab is
		// encoded as PCDATA or Unicode according to the option, with \tab between neighbours but
		// none after the last piece. A null piece writes nothing but still keeps its separating
		// \tab.
		text = text.replace("\r\n", "\r");
		String[] splitWithTab = StringUtil.splitWithTab(text);		
		for(int i=0; i<splitWithTab.length; i++){
			if(splitWithTab[i] != null){
				if(!option.isProcessAsUnicode())
					tags.append(ValueConverter.changeTextToPCDATA(splitWithTab[i]));
				else
					tags.append(ValueConverter.changeTextToUnicode(splitWithTab[i]));
			}
			if(i != splitWithTab.length - 1)
				tags.append("\\tab");	
		}
	}
	
	/**
	 * Paragraph format for a cell without printable text: Arial at \fs8, which is 4 points, so the
	 * empty paragraph takes little height.
	 */
	public void addDefaultParagraphInfo(){		
		tags.append("\\f").append(header.getFontList().getIndex("Arial"));
		tags.append("\\fs8");		
	}

	/**
	 * Same sequence as addParagraphInfo, except that the line spacing is computed from 0.0 and the
	 * font size instead of from the style's line space.
	 */
	public void addParagraphInfoWithoutLineSpace(StyleTextOption styleTextOption, StyleFont styleFont){
		setInfomation(styleTextOption, styleFont);
		addHorizontalAlignment();
		addWordSpace();
		addLineSpaceWithZero();
		add_slmult0();
		addFont();		
	}
	
	private void addLineSpaceWithZero(){
		tags.append("\\sl").append(ValueConverter.changeLineSpace(0.0F, styleFont.getSize()));
	}

    /**
     * Left and right indents are written only when positive. Space before uses the top margin only
     * on the first line, and space after uses the bottom margin only on the last line. This keeps
     * the inner paragraphs of a split block tight; a single-line block passes true for both.
     */
    public void addParagraphMargin(StyleTextMargin stm, boolean firstLine, boolean lastLine) {
        if(stm.getLeft() > 0) tags.append("\\li").append(ValueConverter.changeTextMarginForTable(stm.getLeft()));
        if(stm.getRight() > 0) tags.append("\\ri").append(ValueConverter.changeTextMarginForTable(stm.getRight()));
        if(firstLine) {
            tags.append("\\sb").append(ValueConverter.changeTextMarginForTable(stm.getTop()));
        }else {
            tags.append("\\sb0"); //sb : 문단 앞 간격, sa : 문단 뒤 간격
        }
        if(lastLine) {
            tags.append("\\sa").append(ValueConverter.changeTextMarginForTable(stm.getBottom()));
        }else {
            tags.append("\\sa0");
        }
    }
    
    /**
     * The braces form an RTF group, so this run's font, bold, size and color end with the run and
     * do not carry into the next one. The stored text option is kept and only the font is
     * replaced.
     */
    public void addTextRun(String text, StyleFont sf) {
        setInfomation(styleTextOption, sf);
        tags.append("{");
        addFont();
        addBlank();
        addText(text);
        tags.append("}");
    }
    
}
