/*
 * Collects the reference tables of an HWPX document header and serializes them into a DOM tree:
 * font faces, border fills, character, tab and paragraph properties, numberings and styles.
 * Callers fill the seven collections through the add methods and then call createHeader, because
 * each builder reads its collection at the moment it runs. createHeader writes the root element
 * with namespace declarations and a section count, then a fixed beginNum element, then refList.
 * The private builders under refList walk each collection by index and turn each entry into an
 * element, writing booleans as "1"/"0" and some typed values through name(). The lookup methods
 * return the ID that the matching collection reports for an entry.
 */
package com.welnonor.clipreport.export.hwpx.contents;

import com.welnonor.clipreport.export.hwpx.contents.header.borderfill.Border;
import com.welnonor.clipreport.export.hwpx.contents.header.borderfill.BorderFill;
import com.welnonor.clipreport.export.hwpx.contents.header.borderfill.BorderFills;
import com.welnonor.clipreport.export.hwpx.contents.header.borderfill.Slash;
import com.welnonor.clipreport.export.hwpx.contents.header.borderfill.charproperties.CharPr;
import com.welnonor.clipreport.export.hwpx.contents.header.borderfill.charproperties.CharPrSub;
import com.welnonor.clipreport.export.hwpx.contents.header.borderfill.charproperties.CharProperties;
import com.welnonor.clipreport.export.hwpx.contents.header.borderfill.charproperties.OutLine;
import com.welnonor.clipreport.export.hwpx.contents.header.borderfill.charproperties.Shadow;
import com.welnonor.clipreport.export.hwpx.contents.header.borderfill.charproperties.StrikeOut;
import com.welnonor.clipreport.export.hwpx.contents.header.borderfill.charproperties.UnderLine;
import com.welnonor.clipreport.export.hwpx.contents.header.fontface.FontFace;
import com.welnonor.clipreport.export.hwpx.contents.header.fontface.FontFaces;
import com.welnonor.clipreport.export.hwpx.contents.header.fontface.HHFont;
import com.welnonor.clipreport.export.hwpx.contents.header.numbering.Numbering;
import com.welnonor.clipreport.export.hwpx.contents.header.numbering.Numberings;
import com.welnonor.clipreport.export.hwpx.contents.header.numbering.ParaHead;
import com.welnonor.clipreport.export.hwpx.contents.header.paraproperties.ParaPr;
import com.welnonor.clipreport.export.hwpx.contents.header.paraproperties.ParaProperties;
import com.welnonor.clipreport.export.hwpx.contents.header.styles.Style;
import com.welnonor.clipreport.export.hwpx.contents.header.styles.Styles;
import com.welnonor.clipreport.export.hwpx.contents.header.tabproperties.TabPr;
import com.welnonor.clipreport.export.hwpx.contents.header.tabproperties.TabProperties;
import com.welnonor.clipreport.export.hwpx.utils.ElementBuilder;
import com.welnonor.clipreport.export.hwpx.utils.Utils;

import org.w3c.dom.Element;

public class Header {

	/**
	 * Written out as the secCnt attribute of the root element and fixed at construction, so the
	 * section count must be known before any entry is added.
	 */
	private final int pageCount;
	
	/**
	 * Each of the seven collections is created empty in the constructor and is reached only
	 * through this class's add, create and lookup methods, so none of them is null when a builder
	 * reads it.
	 */
	private FontFaces fontFaces;
	
	private BorderFills borderFills;
	
	private CharProperties charProperties;
	
	private TabProperties tabProperties;
	
	private Numberings numberings;
	
	private ParaProperties paraProperties;
	
	private Styles styles;
	
	
	/**
	 * pageCount is stored as given with no check, so a zero or negative value is written verbatim
	 * into secCnt.
	 */
	public Header(int pageCount) {
		this.pageCount = pageCount;
		this.fontFaces = new FontFaces();
		this.borderFills = new BorderFills();
		this.charProperties = new CharProperties();
		this.tabProperties = new TabProperties();
		this.numberings = new Numberings();
		this.paraProperties = new ParaProperties();
		this.styles = new Styles();
	}
	
	/**
	 * Each add method forwards to its collection. The order of the calls becomes the index each
	 * entry is written at, and its id attribute is derived from that index.
	 */
	public void addFontFace(FontFace fontFace) {
		fontFaces.addFontFace(fontFace);	
	}
	
	public void addBorderFill(BorderFill borderFill) {
		borderFills.addBorderFill(borderFill);	
	}
	
	public void addCharProperty(CharPr charPr) {
		charProperties.addCharPr(charPr);
	}
	
	public void addTabPr(TabPr tabPr) {
		tabProperties.addTabPr(tabPr);
	}
	
	public void addNumbering(Numbering numbering) {
		numberings.addNumbering(numbering);
	}
	
	public void addParaPr(ParaPr paraPr) {
		paraProperties.addParaPr(paraPr);
	}
	
	public void addStyle(Style style) {
		styles.addStyle(style);
	}
	
	/**
	 * Builds the whole head tree in one pass from the current contents of the collections, so
	 * entries added afterwards appear only if this is called again. The four namespace URIs are
	 * the same base from Utils with app, paragraph, core or head appended.
	 */
	public Element createHeader(ElementBuilder eb) {
		Element schema = eb.createElement("head",
		        "xmlns:ha" , Utils.getHancomSchemaDTD() + "app",
		        "xmlns:hp", Utils.getHancomSchemaDTD() + "paragraph",
		        "xmlns:hc" , Utils.getHancomSchemaDTD() + "core",
		        "xmlns:hh" , Utils.getHancomSchemaDTD() + "head",
		        "secCnt" , Integer.toString(pageCount)
		        );
		
		// Every start number in beginNum is the constant "1", and no state of this class affects
		// it.
		schema.appendChild(eb.createElement("beginNum",
		    "page", "1",	
		    "footnote", "1",	
		    "endnote", "1",	
		    "pic", "1",	
		    "tbl", "1",	
		    "equation", "1"	
		));
		schema.appendChild(createRefList(eb));
		return schema;
	}
	
	/**
	 * Appends the seven lists in a fixed order: font faces, border fills, character properties,
	 * tab properties, numberings, paragraph properties, then styles. Reordering these calls
	 * reorders refList's children in the output.
	 */
	private Element createRefList(ElementBuilder eb) {
		Element refList = eb.createElement("hh:refList");
		
		refList.appendChild(createFontFaces(eb));
		refList.appendChild(createBorderFills(eb));
		refList.appendChild(createCharProperties(eb));
		refList.appendChild(createTabProperties(eb));
		refList.appendChild(createNumberings(eb));
		refList.appendChild(createParaProperties(eb));
		refList.appendChild(createStyles(eb));
		return refList;
	}
	
	private Element createFontFaces(ElementBuilder eb) {
		// itemCnt comes from getItemCnt, which also bounds the loop, so the attribute matches the
		// number of fontface children as long as the collection does not change in between.
		Element fontFacesElement = eb.createElement("hh:fontfaces",
			"itemCnt", Integer.toString(fontFaces.getItemCnt())
		);
		
		for(int i=0;i<fontFaces.getItemCnt();i++) {
			fontFacesElement.appendChild(createFontFace(eb, fontFaces.getFontFace(i)));
		}
		
		return fontFacesElement;
	}
	
	private Element createFontFace(ElementBuilder eb, FontFace fontFace) {
		Element fontfaceElement = eb.createElement("hh:fontface", 
			"lang", fontFace.getLang(),
			"fontCnt", Integer.toString(fontFace.getFontCnt())
	    );
		
		for(int i=0;i<fontFace.getFontCnt();i++) {
			// Font ids restart at 0 inside each fontface. A face holding three fonts writes ids 0,
			// 1 and 2, whatever the previous face held.
			fontfaceElement.appendChild(createFont(eb, fontFace.getFont(i), i));
		}
		
		return fontfaceElement;
	}
	
	private Element createFont(ElementBuilder eb, HHFont font, int id) {
		Element fontElement = eb.createElement("hh:font", 
				"id", Integer.toString(id),
			    "face", font.getFace(),
			    "type", font.getType(),
			    "isEmbedded", font.isEmbedded()? "1": "0"
			);
		// typeInfo is always added as the only child of font, even when its values are defaults.
		Element typeInfo = eb.createElement("hh:typeInfo", 
		    "familyType", font.getFamilyType(),						    
		    "weight", Integer.toString(font.getWeight()),
		    "proportion", Integer.toString(font.getProportion()),			    
		    "contrast", Integer.toString(font.getContrast()),				  
		    "strokeVariation", Integer.toString(font.getStrokeVariation()),
		    "armStyle", font.isArmStyle()? "1": "0",			    
		    "letterform", font.isLetterform()? "1": "0",
		    "midline", font.isMidline()? "1": "0",
		    "xHeight", Integer.toString(font.getxHeight())
		);
		fontElement.appendChild(typeInfo);
		return fontElement;
	}
	
	private Element createBorderFills(ElementBuilder eb) {
		Element borderFillsElement = eb.createElement("hh:borderFills", 
	    	"itemCnt", Integer.toString(borderFills.getItemCnt())			
		);
		for(int i=0;i<borderFills.getItemCnt(); i++) {
			// Border fill ids start at 1, unlike the zero-based ids of character, tab, paragraph
			// and style entries. Three border fills are written as ids 1, 2 and 3. References such
			// as a charPr's borderFillIDRef are written as stored and are not matched against this
			// numbering here.
			borderFillsElement.appendChild(createBorderFill(eb, borderFills.getBorderFill(i), i+1));
		}

		return borderFillsElement;
	}
	
	private Element createBorderFill(ElementBuilder eb, BorderFill borderFill, int id){
		Element borderFillElement = eb.createElement("hh:borderFill", 
			"id", Integer.toString(id),
			"threeD", borderFill.isThreeD()? "1": "0",
			"shadow", borderFill.isShadow()? "1": "0",
			"centerLine", borderFill.getCenterLine(),
			"breakCellSeparateLine", borderFill.isBreakCellSeparateLine()? "1": "0"
		);
		// slash, backSlash and the four edge borders are always written, and each getter's result
		// is dereferenced, so a null one throws a NullPointerException. Only diagonal and
		// fillBrush are optional and are skipped when null.
		borderFillElement.appendChild(createSlash(eb, "slash", borderFill.getSlash()));
		borderFillElement.appendChild(createSlash(eb, "backSlash", borderFill.getBackSlash()));
		borderFillElement.appendChild(createBorder(eb, "leftBorder", borderFill.getLeftBorder()));
		borderFillElement.appendChild(createBorder(eb, "rightBorder", borderFill.getRightBorder()));
		borderFillElement.appendChild(createBorder(eb, "topBorder", borderFill.getTopBorder()));
		borderFillElement.appendChild(createBorder(eb, "bottomBorder", borderFill.getBottomBorder()));
		if(borderFill.getDiagonal() != null){
			Element diagonal = createBorder(eb, "diagonal", borderFill.getDiagonal());
			borderFillElement.appendChild(diagonal);
		}
		if(borderFill.getFillBrush() != null) {
			// The fill brush builds its own element with the same ElementBuilder, so it lands in
			// the same document as its parent.
			borderFillElement.appendChild(borderFill.getFillBrush().create(eb));
		}
		return borderFillElement;
	}
	
	private Element createSlash(ElementBuilder eb, String name, Slash slash) {
		// name picks the element, hh:slash or hh:backSlash. The attribute key is spelled Crooked
		// with a capital C, exactly as written here.
		return eb.createElement("hh:" + name, 
			"type", slash.getType(),
			"Crooked", slash.isCrooked()? "1":"0",
			"isCounter", slash.isCounter()? "1":"0"
		);
	}
	
	private Element createBorder(ElementBuilder eb, String name, Border border) {
		// type is written with name(), which gives the constant's identifier, while width is
		// written through getValue().
		return eb.createElement("hh:" + name, 
				"type", border.getType().name(),
				"width", border.getWidth().getValue(),
				"color", border.getColor()
				);
	}
	
	private Element createCharProperties(ElementBuilder eb) {
		Element charPropertiesElement = eb.createElement("hh:charProperties", 
			"itemCnt", Integer.toString(charProperties.getItemCnt())		
		);
		for(int i=0; i<charProperties.getItemCnt(); i++) {
			// Character property ids are the zero-based list positions, so the third charPr added
			// is written with id 2.
			charPropertiesElement.appendChild(createCharPr(eb, charProperties.getCharPr(i), i));
		}
		return charPropertiesElement;
	}
	
	private Element createCharPr(ElementBuilder eb, CharPr charpr, int id) {
		// Children follow a fixed sequence: the five per-script groups, then bold and italic only
		// when set, then underline, strikeout, outline and shadow, which are always written.
		Element charPrElement = eb.createElement("hh:charPr",
				"id", Integer.toString(id),
				"height", Integer.toString(charpr.getHeight()),
				"textColor", charpr.getTextColor(),
				"shadeColor", charpr.getShadeColor(),
				"useFontSpace", charpr.isUseFontSpace()? "1": "0",
				"useKerning", charpr.isUseKerning()? "1": "0",
				"symMark", charpr.getSymMark(),
				"borderFillIDRef", Integer.toString(charpr.getBorderFillIDRef())
				);
		
		// Each CharPrSub getter's result is dereferenced in createCharPrSub, so none of the five
		// groups may be null.
		charPrElement.appendChild(createCharPrSub(eb,"fontRef", charpr.getFontRef()));
		charPrElement.appendChild(createCharPrSub(eb,"ratio", charpr.getRatio()));
		charPrElement.appendChild(createCharPrSub(eb,"spacing", charpr.getSpacing()));
		charPrElement.appendChild(createCharPrSub(eb,"relSz", charpr.getRelSz()));
		charPrElement.appendChild(createCharPrSub(eb,"offset", charpr.getOffset()));
		
		// Bold and italic are marker elements with no attributes. When the flag is false the
		// element is left out entirely rather than written with a value.
		if(charpr.isBold()) {
			charPrElement.appendChild(eb.createElement("hh:bold"));
		}
		if(charpr.isItalic()) {
			charPrElement.appendChild(eb.createElement("hh:italic"));
		}
		
		charPrElement.appendChild(createUnderLine(eb, charpr.getUnderLine()));
		charPrElement.appendChild(createStrikeOut(eb, charpr.getStrikeOut()));
		charPrElement.appendChild(createOutLine(eb, charpr.getOutLine()));
		charPrElement.appendChild(createShadow(eb, charpr.getShadow()));
		return charPrElement;
	}
	
	/**
	 * Writes one attribute for each of seven script groups, taking each value from charPrSub as it
	 * stands.
	 */
	private Element createCharPrSub(ElementBuilder eb, String name, CharPrSub charPrSub) {
		return eb.createElement("hh:" + name,
				"hangul", charPrSub.getHangul(),
				"latin", charPrSub.getLatin(),
				"hanja", charPrSub.getHanja(),
				"japanese", charPrSub.getJapanese(),
				"other", charPrSub.getOther(),
				"symbol", charPrSub.getSymbol(),
				"user", charPrSub.getUser()
				);
	}
	
	private Element createUnderLine(ElementBuilder eb, UnderLine underLine) {
		// type is passed through directly while shape goes through name(), so the two attributes
		// are formatted differently.
		return eb.createElement("hh:underline",
				"type", underLine.getType(),
				"shape", underLine.getShape().name(),
				"color", underLine.getColor()
				);
	}
	
	private Element createStrikeOut(ElementBuilder eb, StrikeOut strikeOut) {
		return eb.createElement("hh:strikeout",
				"shape", strikeOut.getShape().name(),
				"color", strikeOut.getColor()
				);
	}
	
	private Element createOutLine(ElementBuilder eb, OutLine outLine) {
		return eb.createElement("hh:outline",
				"type", outLine.getType().name()
				);
	}
	
	private Element createShadow(ElementBuilder eb, Shadow shadow) {
		return eb.createElement("hh:shadow",
				"type", shadow.getType(),
				"color", shadow.getColor(),
				"offsetX", Integer.toString(shadow.getOffsetX()),
				"offsetY", Integer.toString(shadow.getOffsetY())
				);
	}
	
	private Element createTabProperties(ElementBuilder eb) {
		Element tabPropertiesElement = eb.createElement("hh:tabProperties", 
			"itemCnt", Integer.toString(tabProperties.getItemCnt())		
		);
		for(int i=0; i<tabProperties.getItemCnt(); i++) {
			// Tab property ids are zero-based positions, and only the two auto-tab flags are
			// written for each entry.
			tabPropertiesElement.appendChild(createTabPr(eb, tabProperties.getTabPr(i), i));
		}	
		return tabPropertiesElement;
	}
	
	private Element createTabPr(ElementBuilder eb, TabPr tabPr, int id) {
		return eb.createElement("hh:tabPr", 
	        "id", Integer.toString(id),
	        "autoTabLeft", tabPr.isAutoTabLeft()? "1": "0",
	        "autoTabRight", tabPr.isAutoTabRight()? "1": "0"
		);
	}
	
	private Element createNumberings(ElementBuilder eb) {
		Element numberingsElement = eb.createElement("hh:numberings", 
			"itemCnt", Integer.toString(numberings.getItemCnt())		
		);
		
		for(int i=0; i<numberings.getItemCnt(); i++) {
			// Numbering ids are one-based like border fills, so the first numbering is written
			// with id 1.
			numberingsElement.appendChild(createNumbering(eb, numberings.getNumbering(i),i+1));
		}
		return numberingsElement;
	}
	
	private Element createNumbering(ElementBuilder eb, Numbering numbering, int i) {
		Element numberingElement = eb.createElement("hh:numbering", 
			"id", Integer.toString(i),
		    "start", Integer.toString(numbering.getStart())					    
		);
		
		// Each paraHead becomes a child in stored order. A numbering with no paraHead entries
		// yields an element with no children.
		for(int j=0; j<numbering.getParaHeadCnt(); j++) {
			numberingElement.appendChild(createParaHead(eb, numbering.getParaHead(j)));
		}
		
		return numberingElement;
	}
	
	private Element createParaHead(ElementBuilder eb, ParaHead paraHead) {
		Element result = eb.createElement("hh:paraHead", 
				"start", Integer.toString(paraHead.getStart()),
				"level", Integer.toString(paraHead.getLevel()),
				"align", paraHead.getAlign(),
				"useInstWidth", paraHead.isUseInstWidth()? "1": "0",
				"autoIndent", paraHead.isAutoIndent()? "1": "0",
				"widthAdjust", Integer.toString(paraHead.getWidthAdjust()),
				"textOffsetType", paraHead.getTextOffsetType(),
				"textOffset", Integer.toString(paraHead.getTextOffset()),
				"numFormat", paraHead.getNumFormat().name(),
				"charPrIDRef", paraHead.getCharPrIDRef()					    
		    );
		
		// Code text is set only when it is present and non-empty. Both null and an empty string
		// leave the element without text content.
		if(paraHead.getCode() != null && !paraHead.getCode().equals("")){
			result.setTextContent(paraHead.getCode());
		}

		return result;
	}
	
	private Element createParaProperties(ElementBuilder eb) {
		Element paraPropertiesElement = eb.createElement("hh:paraProperties", 
			"itemCnt", Integer.toString(paraProperties.getItemCnt())	
		);
		
		for(int i=0; i<paraProperties.getItemCnt(); i++) {
			// Paragraph property ids are zero-based positions. tabPrIDRef is written as stored,
			// and the tab ids it can name are the zero-based positions produced by
			// createTabProperties.
			paraPropertiesElement.appendChild(createParaPr(eb, paraProperties.getParaPr(i), i));
		}
		
		return paraPropertiesElement;
	}
	
	private Element createParaPr(ElementBuilder eb, ParaPr paraPr, int i) {
		// Child elements are built first and appended afterwards. Document order comes from the
		// appendChild calls, not from the order of building, so margin lands before lineSpacing
		// and border even though it is built after them.
		Element paraPrElement = eb.createElement("hh:paraPr",
			"id", Integer.toString(i), 
			"tabPrIDRef", Integer.toString(paraPr.getTabPrIDRef()),				    
			"condense", Integer.toString(paraPr.getCondense()),
			"fontLineHeight", paraPr.isFontLineHeight()? "1": "0",
			"snapToGrid", paraPr.isSnapToGrid()? "1": "0",
			"suppressLineNumbers", paraPr.isSuppressLineNumbers()? "1": "0",
			"checked", paraPr.isChecked()? "1": "0"
		);
		// Align, heading, breakSetting, autoSpacing, lineSpacing and border each dereference a
		// sub-object of paraPr, so every one of them must be present.
		Element align = eb.createElement("hh:align", "horizontal", paraPr.getAlign().getHorizontal(), "vertical", paraPr.getAlign().getVertical());
		Element heading = eb.createElement("hh:heading", "type", paraPr.getHeading().getType(), "idRef", Integer.toString(paraPr.getHeading().getIdRef()), "level", Integer.toString(paraPr.getHeading().getLevel()));
		Element breakSetting = eb.createElement("hh:breakSetting", 
			"breakLatinWord", paraPr.getBreakSetting().getBreakLatinWord(), 
			"breakNonLatinWord", paraPr.getBreakSetting().getBreakNonLatinWord(), 
			"widowOrphan", paraPr.getBreakSetting().isWidowOrphan()? "1": "0", 
			"keepWithNext", paraPr.getBreakSetting().isKeepWithNext()? "1": "0", 
			"keepLines", paraPr.getBreakSetting().isKeepLines()? "1": "0", 
			"pageBreakBefore", paraPr.getBreakSetting().isPageBreakBefore()? "1": "0", 
			"lineWrap", paraPr.getBreakSetting().getLineWrap()
		);
		Element autoSpacing = eb.createElement("hh:autoSpacing", 
			"eAsianEng", paraPr.getAutoSpacing().iseAsianEng()? "1": "0", 
			"eAsianNum", paraPr.getAutoSpacing().iseAsianNum()? "1": "0");
		Element lineSpacing = eb.createElement("hh:lineSpacing", "type", paraPr.getLineSpacing().getType(), 
				"value", Integer.toString(paraPr.getLineSpacing().getValue()), "unit", paraPr.getLineSpacing().getUnit());
		Element border = eb.createElement("hh:border",
			"borderFillIDRef", Integer.toString(paraPr.getBorder().getBorderFillIDRef()),
			"offsetLeft", Integer.toString(paraPr.getBorder().getOffsetLeft()),
			"offsetRight", Integer.toString(paraPr.getBorder().getOffsetRight()),
			"offsetTop", Integer.toString(paraPr.getBorder().getOffsetTop()),
			"offsetBottom", Integer.toString(paraPr.getBorder().getOffsetBottom()),
			"connect", paraPr.getBorder().isConnect()? "1": "0",
			"ignoreMargin", paraPr.getBorder().isIgnoreMargin()? "1": "0"
		);
		
		// margin gets five children, in the order intent, left, right, prev, next, each built
		// through createMargin.
		Element margin = eb.createElement("hh:margin");
		margin.appendChild(createMargin(eb, "intent", paraPr.getMargin().getIntent()));
		margin.appendChild(createMargin(eb, "left", paraPr.getMargin().getLeft()));
		margin.appendChild(createMargin(eb, "right", paraPr.getMargin().getRight()));
		margin.appendChild(createMargin(eb, "prev", paraPr.getMargin().getPrev()));
		margin.appendChild(createMargin(eb, "next", paraPr.getMargin().getNext()));
		
		paraPrElement.appendChild(align);
		paraPrElement.appendChild(heading);
		paraPrElement.appendChild(breakSetting);
		paraPrElement.appendChild(autoSpacing);
		paraPrElement.appendChild(margin);
		paraPrElement.appendChild(lineSpacing);
		paraPrElement.appendChild(border);
		
		return paraPrElement;
	}
	
	private Element createMargin(ElementBuilder eb, String name, int value) {
		// The unit is always HWPUNIT, and only the value varies between the five children.
		return eb.createElement("hh:" + name, "value", Integer.toString(value), "unit", "HWPUNIT");
	}
	
	private Element createStyles(ElementBuilder eb) {
		Element stylesElement = eb.createElement("hh:styles", 
			"itemCnt", Integer.toString(styles.getItemCnt())
		);
		
		for(int i=0;i<styles.getItemCnt();i++) {
			// Style ids are zero-based positions, so the first style added is written with id 0.
			stylesElement.appendChild(createStyle(eb, styles.getStyle(i), i));
		}
		
		return stylesElement;
	}
	
	private Element createStyle(ElementBuilder eb, Style style, int id) {
		// paraPrIDRef, charPrIDRef and nextStyleIDRef are written as stored integers. Nothing here
		// checks that the referenced entries exist.
		return eb.createElement("hh:style",
			"id", Integer.toString(id),
			"type", style.getType(),
			"name", style.getName(),
			"engName", style.getEngName(),
			"paraPrIDRef", Integer.toString(style.getParaPrIDRef()),
			"charPrIDRef", Integer.toString(style.getCharPrIDRef()),
			"nextStyleIDRef", Integer.toString(style.getNextStyleIDRef()),
			"langID", Integer.toString(style.getLangID()),
			"lockForm", style.isLockForm()? "1": "0"				    
		);
	}
	
	/**
	 * Each lookup returns whatever its collection reports, and this class adds no offset, even
	 * though border fills are written with ids starting at 1.
	 */
	public int getBorderFillID(BorderFill borderFill) {
		return borderFills.getBorderFillID(borderFill);
	}
	
	public int getCharPrID(CharPr charPr) {
		return charProperties.getCharPrID(charPr);
	}
	
	public int getPrarPrID(ParaPr paraPr) {
		return paraProperties.getParaPrID(paraPr);
	}
	
}
