/*
 * Turns an HTML string read from a report field into report controls placed one below another.
 * Text runs become labels made by HTMLTagLabel, tables become DocumentTable controls made by
 * HTMLTagTable, and OL/UL lists become pairs of marker and text labels. buildHTML parses the field
 * with jsoup and walks the direct children of body, and getTagValue turns each tag and its inline
 * CSS into markup such as <B>, <Size.n> and <C.#rrggbb>. Pending text builds up across siblings
 * and becomes a label only when the next sibling does not continue the run. Fields x, y, width,
 * textAlign, backGroundColor and display carry state between these methods, and y moves down with
 * every control placed.
 */
package com.welnonor.clipreport.engine.builder.html;

import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.data.ConditionCheckData;
import com.welnonor.clipreport.engine.form.control.FormControlHTML;
import com.welnonor.org.jsoup.Jsoup;
import com.welnonor.org.jsoup.nodes.Document;
import com.welnonor.org.jsoup.nodes.Element;
import com.welnonor.org.jsoup.nodes.Node;
import com.welnonor.org.jsoup.nodes.TextNode;
import com.welnonor.org.jsoup.select.Elements;

import java.awt.Color;

public class ControlHTMLBuilder 
{
	/**
	 * Alignment taken by getTagValue from the first node of a run that has one; it is applied to
	 * the next label and then cleared to "" so the next run can set its own.
	 */
	private String textAlign=""; 
	/**
	 * Last non-empty CSS display value seen; "none" makes getTagValue skip the next text child,
	 * after which it is reset to "".
	 */
	private String display="";
	/**
	 * Last non-empty background-color seen; it is passed to each label and cleared after most
	 * flushes.
	 */
	private String backGroundColor="";
	/**
	 * Made anew by each buildHTML call and shared with every HTMLTagLabel and HTMLTagTable, so
	 * alignment set on it here reaches the controls they build.
	 */
	private DefaultValue defaultValue = null;
	private static final String CONSTANT_NEW_LINE = "\r\n";
	private Context context = null;
	private StyleManager styleManager = null;
	
	/**
	 * Layout cursor: x and width come from the HTML control, and y moves down as controls are
	 * placed, since htmlTagToLabel returns the next free y.
	 */
	private int x = 0;
	private int y = 0;
	private int width = 0;

	public ControlHTMLBuilder(Context context, StyleManager styleManager)
	{
		this.context = context;
		this.styleManager = styleManager;
	}
	
	public void deleteMe() 
	{		
		
	}
	
	/**
	 * Lays out the controls, then grows the subsection so it covers every control in the list. For
	 * example, an area bottom of 300 and a control bottom of 420 give an area bottom of 420.
	 */
	public void buildHTML(SubSectionKeepBuffer subSectionBuffer, DocumentControlList documentControlList, FormControlHTML html, int pageIndex,ConditionCheckData checkData) 
	{
		defaultValue = new DefaultValue(html, context,styleManager);
		
		htmlControl(html, subSectionBuffer.getDocSubSection(),documentControlList);
		
		
		int count = documentControlList.getControlCount();
		if(count > 0)
		{
			for(int i = 0; i < count; i++)
			{
				int bottom = documentControlList.getControl(i).getRect().bottom;
				if(bottom > subSectionBuffer.getDocSubSection().getArea().bottom)
				{					
					subSectionBuffer.getDocSubSection().getArea().setBottom(bottom);
				}
			}
		}
	}
	
	/**
	 * Reads the field through the context, drops <o:p> and </o:p> tags, and parses the rest. Only
	 * direct children of body are visited here; deeper nodes are reached through getTagValue, the
	 * table builder or the list method.
	 */
	private void htmlControl(FormControlHTML html, DocumentSubSection docmentSubSection,DocumentControlList documentControlList) 
	{
		x = html.getX1();
		y = html.getY1();
		width = html.getWidth();

		String htmlTag = context.getFieldValue( html.getField());
		htmlTag = htmlTag.replaceAll("<o:p>", "");
		htmlTag = htmlTag.replaceAll("</o:p>", "");
		
		// Jsoup.parse wraps a bare fragment in html and body elements, so the body lookup below
		// finds the content even when the field holds no body tag.
		Document doc = Jsoup.parse(htmlTag);		
		
		Elements elements = doc.getElementsByTag("body");
		
		String text = "";
		for(Element element :elements)
		{
			
			for(Node node : element.childNodes())
			{				
				// The following sibling decides whether the text gathered so far ends here or runs
				// on into an inline tag.
				Node nextNode = node.nextSibling();
				switch(TagNodeType.getValue(node))
				{
					case TEXT:
					{
						TextNode textNode = (TextNode)node;					
						text += textNode.text();
						
						// Flushes only when insertControlLabel agrees (text is non-empty and the
						// next sibling is neither text nor span) and the next sibling is not an
						// inline formatting tag or BR. For example, "Hello <b>world</b>" stays one
						// label with the bold part inside it.
						if (insertControlLabel(node.nextSibling(), text) == true && TagNodeType.getValue(nextNode) != TagNodeType.SUB && TagNodeType.getValue(nextNode) != TagNodeType.SUP &&
								TagNodeType.getValue(nextNode) != TagNodeType.A && TagNodeType.getValue(nextNode) != TagNodeType.STRONG && TagNodeType.getValue(nextNode) != TagNodeType.B && TagNodeType.getValue(nextNode) != TagNodeType.EM &&
								TagNodeType.getValue(nextNode) != TagNodeType.I && TagNodeType.getValue(nextNode) != TagNodeType.S && TagNodeType.getValue(nextNode) != TagNodeType.STRIKE &&
								TagNodeType.getValue(nextNode) != TagNodeType.U && TagNodeType.getValue(nextNode) != TagNodeType.BR)
						{

							defaultValue.setTextAlign(textAlign);
							HTMLTagLabel label = new HTMLTagLabel(context, styleManager, defaultValue);
							
							y = label.htmlTagToLabel(text,backGroundColor, docmentSubSection, documentControlList, x, y);							
							
							text ="";
							textAlign = "";
							defaultValue.setTextAlign("");	
							backGroundColor = "";
						} 

						break;
					}
					// Flushes pending text with a trailing line break. A <br> with nothing pending
					// adds nothing.
					case BR:
					{
						if(!StringLib.isEmpty(text)) 
						{
							text += CONSTANT_NEW_LINE;
							
							defaultValue.setTextAlign(textAlign);
							HTMLTagLabel label = new HTMLTagLabel(context, styleManager, defaultValue);
							
							y = label.htmlTagToLabel(text,backGroundColor, docmentSubSection, documentControlList, x, y);
							
							textAlign = "";
							defaultValue.setTextAlign("");
							text = "";
							backGroundColor = "";
						}
						
						break;
					}
					// A leading caption child becomes a centred label above the table. The table
					// is then placed at the current y, and y moves down by its height plus the
					// control spacing.
					case TABLE:
					{						
						if(node.childNodeSize() > 0 && node.childNode(0).nodeName().equalsIgnoreCase("caption")) 
						{	
							Element captionElement = (Element) node.childNode(0);
							
							defaultValue.setTextAlign("center");
							HTMLTagLabel captionLabel = new HTMLTagLabel(context, styleManager, defaultValue);							
							y = captionLabel.htmlTagToLabel(captionElement.text(),backGroundColor, docmentSubSection, documentControlList, x, y);							
							defaultValue.setTextAlign("");
						}						
				
						HTMLTagTable tt = new HTMLTagTable(node, context, styleManager,defaultValue);
						DocumentTable table = tt.createTable(docmentSubSection, documentControlList, x, y, width);
						
						if(table != null)
						{
							y += table.getRect().getHeight();
							y += defaultValue.getControlSpace();
						}
						
						break;
					}
					// The image is placed at once, and its alt text joins the pending text, which
					// appears with the next flushed label.
					case IMG:
					{
						HTMLTagLabel imageLabel = new HTMLTagLabel(context, styleManager, defaultValue);
						y = imageLabel.htmlIMGTagtoLabel(node,docmentSubSection, documentControlList, x, y);
						text+= node.attr("alt");
						break;
					}
					// Uses only insertControlLabel, so a span followed by an inline tag such as
					// <b> does flush, unlike the text and block cases.
					case SPAN:
					{
						text += getTagValue(node,"",docmentSubSection, documentControlList);
						if (insertControlLabel(node.nextSibling(), text) == true)
						{
							defaultValue.setTextAlign(textAlign);
							HTMLTagLabel label = new HTMLTagLabel(context, styleManager, defaultValue);
							y = label.htmlTagToLabel(text,backGroundColor,docmentSubSection, documentControlList, x, y);
							
							text ="";
							textAlign = "";
							defaultValue.setTextAlign("");
							backGroundColor = "";
						}
						break;
					}
					case H1:
					case H2:
					case H3:
					case H4:
					case H5:
					case H6:	
					case FONT:
					case A:
					case I:
					case B:
					case BLOCKQUOTE:
					case U:
					case STRIKE:
					case S:
					case SUP:
					case SUB:
					case STRONG:
					case EM:
					case P:
					case ADDRESS:
					case PRE:
					case DIV:
					{					
						// The tag and its whole subtree become marked-up text, and the same flush
						// rule as for plain text then applies.
						text += getTagValue(node,"",docmentSubSection, documentControlList);							
						if (insertControlLabel(node.nextSibling(), text) == true && TagNodeType.getValue(nextNode) != TagNodeType.SUB && TagNodeType.getValue(nextNode) != TagNodeType.SUP &&
								TagNodeType.getValue(nextNode) != TagNodeType.A && TagNodeType.getValue(nextNode) != TagNodeType.STRONG && TagNodeType.getValue(nextNode) != TagNodeType.B && TagNodeType.getValue(nextNode) != TagNodeType.EM &&
								TagNodeType.getValue(nextNode) != TagNodeType.I && TagNodeType.getValue(nextNode) != TagNodeType.S && TagNodeType.getValue(nextNode) != TagNodeType.STRIKE &&
								TagNodeType.getValue(nextNode) != TagNodeType.U && TagNodeType.getValue(nextNode) != TagNodeType.BR)
						{
							defaultValue.setTextAlign(textAlign);
							HTMLTagLabel label = new HTMLTagLabel(context, styleManager, defaultValue);
							y = label.htmlTagToLabel(text,backGroundColor,docmentSubSection, documentControlList, x, y);
							
							textAlign = "";
							defaultValue.setTextAlign("");
							text ="";
							backGroundColor = "";
						}									
						break;
					}
					// Lists are laid out at once, starting at indent 0.
					case OL:
					case UL:
					{
						htmlOLTagToTable(node, docmentSubSection, documentControlList,0);
																		
						break;
					}
					default:
						break;
				}
			}
		}
	}
	
	/**
	 * Returns false for empty text, or when the next sibling is a text node or span that will
	 * extend the run. Otherwise it returns true, including when there is no next sibling at the
	 * end of body.
	 */
	private boolean insertControlLabel(Node nextNode, String text) 
	{
		boolean insertControlLabel = true;
		
		if (StringLib.isEmpty(text)) 
			insertControlLabel = false;
		else if (nextNode != null) 
		{
			if (TagNodeType.getValue(nextNode) == TagNodeType.TEXT || TagNodeType.getValue(nextNode) == TagNodeType.SPAN)
				insertControlLabel = false;
		}					

		return insertControlLabel;
	}

	@SuppressWarnings("unused")
	private void setFirstCellText(Node node, DocumentTableCellNormal cell)
	{		
		String text = "";
		
		if(TagNodeType.getValue(node) == TagNodeType.OL) 
			text = "<Size.12>" + Integer.toString(cell.getRowIndex() + 1) + ".</Size>";		
		else if(TagNodeType.getValue(node) == TagNodeType.UL) 
			text = "<Size.12>●</Size>";		
		
		cell.getTextInfo().setText(text);
		cell.getTextInfo().setTextOptionStyleKey(defaultValue.getTextOptionKey(textAlign));	
	}

	/**
	 * Each LI child gets a marker label at x + indent and a text label 40 units to its right at
	 * the same y. Non-LI children, such as whitespace text, are skipped and do not advance the
	 * counters.
	 */
	private void htmlOLTagToTable(Node node,DocumentSubSection docmentSubSection,DocumentControlList documentControlList, int indent) 
	{		
		String value = "";
		Integer valueIndex = 1;
		char valueChar = 'A';
		Node textNode;
		TagNodeType type;
		
		String style = node.attr("style");
		String listStyle = HTMLTag.getStyleTagValue(style, "list-style-type");
				
		int count = node.childNodeSize();
				
		for(int index = 0; index < count; index++) 
		{
			Node childeNode = node.childNodes().get(index);			
			String text = "";
		
			type = TagNodeType.getValue(childeNode);
			
			if(type == TagNodeType.LI) 
			{
				text = getTagValue(childeNode,"",docmentSubSection, documentControlList);
							
				// An empty item still gets a space as its text.
				if(StringLib.isEmpty(text))
					text = " ";
				
				// The marker is chosen from the list's own style. With upper-alpha, items read "A.
				// ", "B. " and so on; a UL gets a bullet; anything else is numbered "1. ", "2. ".
				if(listStyle.equals("upper-alpha"))
					value = Character.toString(valueChar) + ". ";
				else if(TagNodeType.getValue(node) == TagNodeType.UL)
					value = "●";				
				else
					value = valueIndex.toString() + ". ";				
				
				HTMLTagLabel label = new HTMLTagLabel(context, styleManager, defaultValue);
				// This label's returned y is ignored, so the marker and the item text share one
				// row.
				label.htmlTagToLabel(value,backGroundColor, docmentSubSection, documentControlList, x + indent, y);			
				
				label = new HTMLTagLabel(context, styleManager, defaultValue);
				
				// y moves down from the text label, which may span several lines, plus a 10-unit
				// gap between items.
				y = label.htmlTagToLabel(text,backGroundColor, docmentSubSection, documentControlList, x + indent + 40, y) + 10;
				
				text = "";				
				textAlign = "";
				defaultValue.setTextAlign("");
				backGroundColor = "";
				valueIndex++;
				valueChar++;			
													
				// nested ordered lists are drawn with an extra indent
				int cCount = childeNode.childNodeSize();	
				// Only OL children are recursed here. getTagValue's switch has no OL or UL case,
				// so nested list text does not join the item text.
				for(int cIndex = 0; cIndex < cCount; cIndex++) 
				{
					textNode = childeNode.childNodes().get(cIndex);
					type = TagNodeType.getValue(textNode);
					
					if(type == TagNodeType.OL)
					{
						htmlOLTagToTable(textNode, docmentSubSection, documentControlList, indent + 40);
					}		
				}			
			}
		}
	}

	/**
	 * Appends to value the opening markup for this node's tag and inline CSS, then the content of
	 * its children, then the matching closing markup, and returns the longer string. Callers pass
	 * in what has built up so far. Nested tables, images and paragraphs are placed directly as
	 * they are met, and they move y.
	 */
	String getTagValue(Node node,String value,DocumentSubSection docmentSubSection, DocumentControlList documentControlList) 
	{
		Node textNode;
		TagNodeType type;
		
		String style = node.attr("style");	
		String display = HTMLTag.getStyleTagValue(style, "display");
		// These fields change only when the style has a value, so a value set on an outer node
		// stays in force for its children.
		if(!StringLib.isEmpty(display)) this.display = display;
		

		String backGroundColor = HTMLTag.getStyleTagValue(style, "background-color");
		if(!StringLib.isEmpty(backGroundColor)) this.backGroundColor = backGroundColor;
		
		// Alignment is set once per run: text-align style first, then the align attribute, then
		// dir="rtl" read as right. Nested nodes cannot change it until a flush clears textAlign.
		if(StringLib.isEmpty(textAlign))
		{
			textAlign = HTMLTag.getStyleTagValue(style, "text-align");			
			
			if(StringLib.isEmpty(textAlign))
				textAlign = node.attr("align");
			
			if(StringLib.isEmpty(textAlign))
			{
				String dir = node.attr("dir");
				
				if(dir.equals("rtl"))
					textAlign = "right";
			}
		}

		// A link with an href is underlined and coloured blue further down.
		boolean bTagHref = !StringLib.isEmpty(node.attr("href"));					

		boolean bsupTag = false;
		if(TagNodeType.getValue(node) == TagNodeType.SUP)
		{	
			// <P> and <D> are the markup used here for superscript and subscript.
			value += "<P>";		
			bsupTag = true;
		}
		
		boolean bsubTag = false;
		if(TagNodeType.getValue(node) == TagNodeType.SUB)
		{
			value += "<D>";				
			bsubTag = true;
		}
			
		boolean bUTag = false;		
		String tagUValue = HTMLTag.getStyleTagValue(style, "text-decoration");				
		if(	tagUValue.indexOf("underline") != -1 ||
				TagNodeType.getValue(node) == TagNodeType.A && bTagHref ||
				TagNodeType.getValue(node) == TagNodeType.U )
		{
			value +="<U>";
			bUTag = true;
		}
		
		boolean bSizeTag = false;
		// A CSS font-size is converted by HTMLTag.getFontSize against the default size. Only
		// without one is the legacy size attribute used, mapped by getFontSize.
		String tagFontSize = HTMLTag.getStyleTagValue(style, "font-size");
		if(!StringLib.isEmpty(tagFontSize)) 
		{
			Integer fontSize = (int)HTMLTag.getFontSize(tagFontSize,defaultValue.getDefaultFontSize());
			String size = "<Size."+fontSize.toString()+">";
			value += size;
			bSizeTag = true;
		} 		

		if(bSizeTag == false) 
		{		
			String tagSFontSize = node.attr("size");				
			if(!StringLib.isEmpty(tagSFontSize))
			{
				value +="<Size."+getFontSize(tagSFontSize)+">";
				bSizeTag = true;
			}
		}			
		
		// bOuterSizeTag remembers whether an explicit size was opened, and bSizeTag is then reused
		// for the heading size, so both close on their own. For example, <h1
		// style="font-size:10pt"> yields <Size.n><Size.24>…</Size></Size>.
		boolean bOuterSizeTag = bSizeTag;
		bSizeTag = false;
		boolean bTag = false;
		String tagB = HTMLTag.getStyleTagValue(style, "font-weight");			
		if(tagB.equalsIgnoreCase("bold") || 
				 TagNodeType.getValue(node) == TagNodeType.STRONG || TagNodeType.getValue(node) == TagNodeType.B)
		{			
			bTag = true;
			value +="<B>";			
		}
		
		boolean bFontTag = false;
		String tagFStyle = HTMLTag.getStyleTagValue(style, "font-family");
		if(!StringLib.isEmpty(tagFStyle))
		{
			value +="<Font."+tagFStyle+">";
			bFontTag = true;
		}
		
		if(bFontTag == false)
		{
			String tagSFStyle = node.attr("face");
			if(!StringLib.isEmpty(tagSFStyle))
			{
				value +="<Font."+tagSFStyle+">";
				bFontTag = true;
			}
		}	
		
		boolean bColorTag = false;
		boolean bLinkColorTag = false;
		
		if(TagNodeType.getValue(node) == TagNodeType.A && bTagHref)
		{			
			value += "<C.blue>";				
			bLinkColorTag = true;			
		}
			
		// Spaces are removed first. An rgb() value is turned into hex. Only a value containing '#'
		// emits a colour tag, so a named colour such as "red" adds none.
		String tagColor = HTMLTag.getStyleTagValue(style, "color");
		if(!StringLib.isEmpty(tagColor))
		{
			tagColor = tagColor.replaceAll(" ", "");
			
			// rgb(r,g,b) is converted to #rrggbb
			if(tagColor.indexOf("rgb") != -1) 
			{
				tagColor = tagColor.replace("rgb", "");
				// Takes the values between the parentheses left after removing "rgb" and spaces,
				// e.g. "(0,128,255)" to "0,128,255".
				tagColor = tagColor.substring(tagColor.indexOf("(") + 1, tagColor.lastIndexOf(")"));
				String[] splitList = tagColor.split(",");
				
			    // Color throws IllegalArgumentException for a component outside 0–255, and
			    // parseInt throws NumberFormatException for values such as "50%".
			    Color color = new Color(Integer.parseInt(splitList[0]) , Integer.parseInt(splitList[1]), Integer.parseInt(splitList[2]));				    
				// getRGB puts alpha in the top byte, so it is masked off and the hex string is
				// left-padded to 6 digits. For example, rgb(0,128,255) gives "80ff", then
				// "0080ff", then "#0080ff".
				tagColor =Integer.toHexString(color.getRGB() & 0xffffff);
				while(tagColor.length() < 6){
					tagColor = "0" + tagColor;
				}
				tagColor = "#" + tagColor;
			}
			
			if(tagColor.indexOf("#") != -1)
			{
				value +="<C."+tagColor+">";
				bColorTag = true;
			}
		}

		// Heading sizes are fixed: h1 24, h2 18, h3 14, h4 12, h5 10, h6 8.
		if(TagNodeType.getValue(node) == TagNodeType.H1) 
		{
			value +="<Size.24>";
			bSizeTag = true;
		}
		else if(TagNodeType.getValue(node) == TagNodeType.H2) 
		{
			value +="<Size.18>";
			bSizeTag = true;
		}
		else if(TagNodeType.getValue(node) == TagNodeType.H3) 
		{
			value +="<Size.14>";
			bSizeTag = true;
		}
		else if(TagNodeType.getValue(node) == TagNodeType.H4) 
		{
			value +="<Size.12>";
			bSizeTag = true;
		}
		else if(TagNodeType.getValue(node) == TagNodeType.H5) 
		{
			value +="<Size.10>";
			bSizeTag = true;
		}
		else if(TagNodeType.getValue(node) == TagNodeType.H6) 
		{
			value +="<Size.8>";
			bSizeTag = true;
		}
		
		boolean bItalicTag = false;
		String tagIStyle = HTMLTag.getStyleTagValue(style, "font-style");			
		if(tagIStyle.equalsIgnoreCase("italic") || TagNodeType.getValue(node) == TagNodeType.I || TagNodeType.getValue(node) == TagNodeType.EM)
		{
			value +="<I>";
			bItalicTag = true;
		}
		
		boolean bStrikeTag = false;
		// Strike-through comes from the STRIKE or S tag or from line-through in text-decoration.
		if(TagNodeType.getValue(node) == TagNodeType.STRIKE || tagUValue.indexOf("line-through") != -1 || TagNodeType.getValue(node) == TagNodeType.S)
		{				
			value +="<S>";	
			bStrikeTag = true;
		}
		
		for(Node childNode : node.childNodes())
		{
			type = TagNodeType.getValue(childNode);
			switch(type) 
			{
			case INPUT:			
				// An input field shows its value attribute at size 10.
				value +="<Size.10>";	
				value += childNode.attr("value");
				value +="</Size>";					
				break;
			case TEXT:
				// Only the first text child after a display:none value is hidden, because the
				// reset below re-enables display for later text.
				if(!this.display.equalsIgnoreCase("none"))
				{
					textNode = (TextNode)childNode;						
					value += ((TextNode)textNode).text();
				}
				else
					this.display = "";
				
				break;	
			// A nested table is placed at the current y, using the control width rather than the
			// HTML control's width, before any text pending in value is drawn.
			case TABLE:						
				DocumentTable table;
				HTMLTagTable tt = new HTMLTagTable(childNode, context, styleManager,defaultValue);
				table = tt.createTable(docmentSubSection, documentControlList,x, y, defaultValue.getControlWidth());

									
				if(table != null)
				{
					String align = childNode.parent().attr("align");
					
					if(align.equalsIgnoreCase("center"))
					{						 
						// Centres within the control width, e.g. width 500 and table 300 give left
						// x + 100.
						int left = (defaultValue.getControlWidth() - table.getRect().getWidth()) / 2;
						table.getRect().setLeft(x + left);
					}
					y += table.getRect().getHeight();
					y += defaultValue.getControlSpace();
				}					

				break;
			case BR:
				// A <br> inside content becomes a line break, but a trailing <br> becomes a single
				// space.
				if(childNode.nextSibling() != null) 				
					value += CONSTANT_NEW_LINE;		
				else 
					value += " ";	
				
				break;
			case DIV:
			case A:
			case B:
			case U:
			case S:
			case BLOCKQUOTE:
			case I:
			case STRIKE:
			case EM:
			case STRONG:
			case FONT:
			case SPAN:
			case SUP:
			case SUB:
				// Inline children recurse with the running value, so their markup nests inside the
				// tags this node has already opened.
				value = getTagValue(childNode,value,docmentSubSection, documentControlList);		
				break;
			case P:
				// A paragraph with a following sibling is flushed as its own label, and value
				// starts over. The last paragraph's text is returned to the caller instead.
				value = getTagValue(childNode,value,docmentSubSection, documentControlList);						
				if(childNode.nextSibling()!= null)
				{							
					defaultValue.setTextAlign(textAlign);
					
					HTMLTagLabel label = new HTMLTagLabel(context, styleManager,defaultValue);
					y = label.htmlTagToLabel(value,backGroundColor, docmentSubSection, documentControlList, x, y);								
					textAlign = "";
					defaultValue.setTextAlign("");
					
					value = "";
				} 
				break;
			case IMG:
			{
				HTMLTagLabel label = new HTMLTagLabel(context, styleManager, defaultValue);
				// Unlike the top-level image case, the alt text is not added to value here.
				y = label.htmlIMGTagtoLabel(childNode,docmentSubSection, documentControlList, x, y);
				break;
			}
			default:
				break;
			}	
		}
				

		// Closing markup is appended once for each tag opened above.
		if(bStrikeTag) value +="</S>";
		if(bItalicTag) value +="</I>";
		if(bColorTag) value += "</C>";
		if(bLinkColorTag) value += "</C>";
		if(bFontTag) value +="</Font>";
		if(bTag)  value +="</B>";
		if(bSizeTag)  value +="</Size>";
		if(bOuterSizeTag)  value +="</Size>";
		if(bUTag) value +="</U>";
		if(bsupTag) value +="</P>";
		if(bsubTag) value +="</D>"; 			
					
		
		return value;
	}
	
	/**
	 * Maps the HTML font size attribute to points: 1→8, 2→10, 3→12, 4→14, 5→18, 6→24. Any other
	 * string, including "7", "+1" or "", gives 36.
	 */
	String getFontSize(String size)
	{		
		String fontSize = "8";
		
		if(size.equals("1")) 	
			fontSize = "8";
		else if(size.equals("2")) 	
			fontSize = "10";
		else if(size.equals("3")) 	
			fontSize = "12" ;
		else if(size.equals("4")) 	
			fontSize = "14" ;		
		else if(size.equals("5")) 	
			fontSize = "18" ;
		else if(size.equals("6")) 	
			fontSize = "24" ;
		else 
			fontSize = "36" ;
		
		return  fontSize;
	}
}
