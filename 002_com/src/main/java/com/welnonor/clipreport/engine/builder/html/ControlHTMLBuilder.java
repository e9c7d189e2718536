/*
 * Turns the HTML text held in a form field into report controls: labels for runs of formatted
 * text, two-column tables for lists, document tables for HTML tables, and image labels. buildHTML
 * creates a DefaultValue, then htmlControl walks the children of the parsed body, and buildHTML
 * finally grows the subsection's area to cover every control. getTagValue recursively rewrites an
 * element and its children into the report's inline markup, such as <B>, <Size.N> and <C.#rrggbb>,
 * and the pending text is then handed to HTMLTagLabel. The fields x, y, width, textAlign, display
 * and backGroundColor are shared state: y is a vertical cursor that each emitted control advances,
 * and alignment and background are captured while collecting text and cleared after each label.
 */
package com.welnonor.clipreport.engine.builder.html;

import com.welnonor.clipreport.common.enums.BackStyleType;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.DocumentSubSection;
import com.welnonor.clipreport.document.control.DocumentControlList;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.control.table.DocumentTableCellNormal;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.text.TextInfo;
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

public class ControlHTMLBuilder {
	private Context context;
	private StyleManager styleManager;
	/**
	 * Left edge and vertical cursor for the next control; y is replaced by the value each label,
	 * table or list placement returns or computes.
	 */
	private int x;
	private int y;
	private int width;
	/**
	 * Alignment for the pending label. getTagValue fills it only while it is empty, so the first
	 * alignment found wins; it is cleared after each label is emitted.
	 */
	private String textAlign;
	/**
	 * Set from a non-empty style display value; when it is "none", getTagValue skips the next text
	 * child once and then clears it.
	 */
	private String display;
	/**
	 * Background colour captured by getTagValue and used by the next label or list cell, then
	 * cleared.
	 */
	private String backGroundColor;
	private DefaultValue defaultValue;
	private final static String CONSTANT_NEW_LINE = "\r\n";
	/**
	 * defaultValue stays null until buildHTML runs, so htmlControl and the helpers must not be
	 * called before it.
	 */
	public ControlHTMLBuilder(Context context, StyleManager styleManager) {
		textAlign = "";
		display = "";
		backGroundColor = "";
		defaultValue = null;
		this.context = context;
		this.styleManager = styleManager;
	}

	public void deleteMe() {

	}

	/**
	 * After conversion, the subsection bottom is raised to the lowest bottom among all controls in
	 * the list, for example area bottom 500 and control bottoms 300 and 620 give 620; the bottom
	 * is never lowered.
	 */
	public void buildHTML(SubSectionKeepBuffer subSectionBuffer,
			DocumentControlList documentControlList, FormControlHTML html,
			int pageIndex, ConditionCheckData checkData) {
		int count = 0;
		// A fresh DefaultValue per build; every label, table and list below reads sizes, spacing
		// and style keys from it.
		defaultValue = new DefaultValue(html, context, styleManager);
		htmlControl(html, subSectionBuffer.getDocSubSection(),
				documentControlList);
		count = documentControlList.getControlCount();
		if (count > 0) {
			for (int index = 0; index < count; index++) {
				int bottom = documentControlList.getControl(index).getRect().bottom;
				if (bottom > subSectionBuffer.getDocSubSection().getArea().bottom) {
					subSectionBuffer.getDocSubSection().getArea().setBottom(bottom);
				}
			}
		}
	}

	private void htmlControl(FormControlHTML html,
			DocumentSubSection docmentSubSection,
			DocumentControlList documentControlList) {
		// The cursor restarts at the form control's top-left corner on each build.
		x = html.getX1();
		y = html.getY1();
		width = html.getWidth();
		TextNode textNode;
		// The "<o:p>" and "</o:p>" tags are stripped before parsing, so they never reach the node
		// walk.
		String htmlTag = context.getFieldValue(html.getField());
		htmlTag = htmlTag.replaceAll("<o:p>", "");
		htmlTag = htmlTag.replaceAll("</o:p>", "");
		// Jsoup.parse places the content under html/body, so the body's direct children are the
		// top-level nodes walked here.
		Document doc = Jsoup.parse(htmlTag);
		Elements elements = doc.getElementsByTag("body");
		String text = "";

		for (Element element : elements) {
			for (Node node : element.childNodes()) {
				Node nextNode = node.nextSibling();
				switch (TagNodeType.getValue(node)) {
				case TEXT:
					textNode = (TextNode) node;
					text += textNode.text();
					// A text node is emitted only when the next sibling is neither text nor a span
					// and also not an inline tag; otherwise it stays in text and is prefixed to
					// the next element's output. For example, "Hello <b>world</b>" keeps "Hello ",
					// then the B case appends "<B>world</B>" and emits a single label.
					if (insertControlLabel(node.nextSibling(), text) == true) {
						if (TagNodeType.getValue(nextNode) != TagNodeType.SUB
								&& TagNodeType.getValue(nextNode) != TagNodeType.SUP
								&& TagNodeType.getValue(nextNode) != TagNodeType.A
								&& TagNodeType.getValue(nextNode) != TagNodeType.STRONG
								&& TagNodeType.getValue(nextNode) != TagNodeType.B
								&& TagNodeType.getValue(nextNode) != TagNodeType.EM
								&& TagNodeType.getValue(nextNode) != TagNodeType.I
								&& TagNodeType.getValue(nextNode) != TagNodeType.S
								&& TagNodeType.getValue(nextNode) != TagNodeType.STRIKE
								&& TagNodeType.getValue(nextNode) != TagNodeType.U
								&& TagNodeType.getValue(nextNode) != TagNodeType.BR) {
							defaultValue.setTextAlign(textAlign);
							HTMLTagLabel label = new HTMLTagLabel(context,
									styleManager, defaultValue);
							// htmlTagToLabel returns the y below the new label, which becomes the
							// cursor for the next control.
							y = label.htmlTagToLabel(text, backGroundColor,
									docmentSubSection, documentControlList, x,
									y);
							text = "";

							textAlign = "";
							defaultValue.setTextAlign("");
							backGroundColor = "";
						}
					}
					break;
				case BR:
					// A top-level line break only adds CRLF to the pending text; it appears when
					// that text is next emitted.
					text += CONSTANT_NEW_LINE;
					break;
				case TABLE:
					int index = 0;
					// A caption is recognised only when it is the table's first child node.
					Node childNode  = node.childNode(index);
					String captionNode = childNode.nodeName();
					if(captionNode.equalsIgnoreCase("caption")) {
						String captionText = ((Element) childNode).text();
						// The caption label is centred, and alignment is cleared again before the
						// table body is built.
						defaultValue.setTextAlign("center");
						HTMLTagLabel captionLabel = new HTMLTagLabel(context, styleManager, defaultValue);
						y = captionLabel.htmlTagToLabel(captionText, backGroundColor, docmentSubSection, documentControlList, x, y);
						defaultValue.setTextAlign("");
					}
					
					HTMLTagTable tt = new HTMLTagTable(node, context,
							styleManager, defaultValue);
					DocumentTable table = tt.createTable(docmentSubSection,
							documentControlList, x, y, width);

					// When createTable returns null, the cursor is left unchanged.
					if (table != null) {
						y += table.getRect().getHeight();
						y += defaultValue.getControlSpace();
					}
					break;
				// Block and inline elements append their converted markup to the pending text and
				// emit it at once as one label, whatever follows.
				case H1:
				case H2:
				case H3:
				case H4:
				case H5:
				case H6:
				case A:
				case PRE:
				case ADDRESS:
				case FONT:
				case U:
				case B:
				case S:
				case EM:
				case BLOCKQUOTE:
				case DIV:
				case STRIKE:
				case I:
				case P:
				case STRONG:
				case SUP:
				case SUB:
					text = text + getTagValue(node, "", docmentSubSection, documentControlList);
					defaultValue.setTextAlign(textAlign);
					HTMLTagLabel label = new HTMLTagLabel(context,
							styleManager, defaultValue); 
					y = label.htmlTagToLabel(text, backGroundColor,
							docmentSubSection, documentControlList, x, y);
					

					textAlign = "";
					defaultValue.setTextAlign("");
					text = "";
					backGroundColor = "";
					break;

				// A span is emitted only when the next sibling is not text or another span, so
				// adjacent spans and text merge into one label.
				case SPAN:
					text += getTagValue(node, "", docmentSubSection,
							documentControlList);

					if (insertControlLabel(node.nextSibling(), text) == true) {
						defaultValue.setTextAlign(textAlign);
						HTMLTagLabel spanLabel = new HTMLTagLabel(context,
								styleManager, defaultValue);
						y = spanLabel.htmlTagToLabel(text, backGroundColor,
								docmentSubSection, documentControlList, x, y);
						text = "";

						textAlign = "";
						defaultValue.setTextAlign("");
						backGroundColor = "";
					}
					break;

				case OL:
				// Ordered and unordered lists become a two-column table placed at the cursor.
				case UL:
					htmlOLTagToTable(node, docmentSubSection,
							documentControlList);
					break;
				case IMG:
					// Pending text is not emitted here, so it stays in text and goes into a later
					// label placed below the image.
					String src = node.attr("src");
					HTMLTagLabel imageLabel = new HTMLTagLabel(context,
							styleManager, defaultValue);
					y = imageLabel.htmlIMGTagtoLabel(src, docmentSubSection,
							documentControlList, x, y);
					break;
				default:
					break;
				}
			}
		}
	}

	/**
	 * Returns false for empty text and false when the next node is text or a span, so such content
	 * keeps accumulating; it returns true otherwise, including when there is no next node.
	 */
	private boolean insertControlLabel(Node nextNode, String text) {
		boolean insertControlLabel = true;
		// 다음 노드가 Text 태그가 아닐 경우 (Text 태그 일 경우 텍스트를 모아서 Control에 Insert)
		if (StringLib.isEmpty(text) == true) {
			insertControlLabel = false;
		} else {
			if (nextNode != null) {
				if (TagNodeType.getValue(nextNode) != TagNodeType.TEXT
						&& TagNodeType.getValue(nextNode) != TagNodeType.SPAN) {

				} else {
					insertControlLabel = false;
				}
			}
		}
		return insertControlLabel;

	}

	/**
	 * Fills the marker column. For an OL the number comes from the cell's row index, so row 2
	 * shows "3."; a UL gets a bullet, and any other node type leaves the cell empty.
	 */
	private void setFirstCellText(Node node, DocumentTableCellNormal cell) {
		String text = "";
		if (TagNodeType.getValue(node) == TagNodeType.OL) {
			text = "<Size.12>" + Integer.toString(cell.getRowIndex() + 1) + "."
					+ "</Size>";
		} else if (TagNodeType.getValue(node) == TagNodeType.UL) {
			text = "<Size.12>" + "●" + "</Size>";
		}
		
		cell.getTextInfo().setText(text);
		cell.getTextInfo().setTextOptionStyleKey(defaultValue.getTextOptionKey(textAlign));
	}

	/**
	 * Builds a borderless table with one row per LI or nested OL child, ignoring whitespace text
	 * and other children. Column 0 is 100 wide and column 1 takes the rest, e.g. a control width
	 * of 600 gives 100 and 500.
	 */
	private void htmlOLTagToTable(Node node,
			DocumentSubSection docmentSubSection,
			DocumentControlList documentControlList) {
		Node childeNode;

		int childCount = node.childNodeSize();
		int rowCount = 0;
		for (int index = 0; index < childCount; index++) {
			childeNode = (Node) node.childNodes().get(index);
			TagNodeType type = TagNodeType.getValue(childeNode);
			if (type == TagNodeType.LI) {
				rowCount++;
			} else if (type == TagNodeType.OL) {
				rowCount++;
			}
		}

		DocumentTable docTable = defaultValue.makeDefaultTable(rowCount, 2,
				defaultValue.getLineNoneStyleKey(),
				defaultValue.getControlWidth(), y);
		docTable.setParentSubSection(docmentSubSection);
		docTable.getRowColArranger().setColumnWidth(0, 100);
		docTable.getRowColArranger().setColumnWidth(1, defaultValue.getControlWidth() - 100);
		
		TagNodeType type;
		String text;
		int cellIndex = 0;
		for (int index = 0; index < childCount; index++) {
			childeNode = (Node) node.childNodes().get(index);
			type = TagNodeType.getValue(childeNode);
			if (type == TagNodeType.LI || type == TagNodeType.OL) {
				// The list node itself is passed, so the marker type follows the list while the
				// number follows the row.
				setFirstCellText(node, docTable.getTableCellNormal(cellIndex, 0));

				DocumentTableCellNormal cell = docTable.getTableCellNormal(cellIndex, 1);
				// Converting the item can itself emit labels, images or tables and move y, because
				// getTagValue handles nested P, IMG and TABLE directly.
				text = getTagValue(childeNode, "", docmentSubSection, documentControlList);
				cell.getTextInfo().setText(text);
				cell.getTextInfo().setTextOptionStyleKey(defaultValue.getTextOptionKey(textAlign));
				
				// The background captured from this item applies only to its own text cell and is
				// then cleared so it does not carry into the next row.
				if(StringLib.isEmpty(backGroundColor)==false) {
					int color = HTMLTag.HexToColor(backGroundColor).getRGB();
					int backgroundStyleKey = styleManager.forBackground().getStyleKey(BackStyleType.Normal, color);
					cell.setBackgroundStyleKey(backgroundStyleKey);					
					backGroundColor = "";
				}
				
				// The cell text is laid out first so its height can be measured: the row gets the
				// larger of 50 and the last line's bottom, e.g. 32 gives 50 and 80 gives 80.
				context.getTextBuilder().buildTextTableCell(cell, false);
				
				TextInfo textInfo = cell.getDetailTextInfo();
				if (textInfo.getTextLineCount() > 0) {
					int height = Math.max(50, textInfo.getLastTextLine().getY2());
					
					
					docTable.getRowColArranger().setRowHeight(cellIndex, height);
				}
				cellIndex++;
			}
		}

		// The table is sized from the summed row heights, and the cursor moves below it by that
		// height plus the control spacing.
		int height = docTable.getRowColArranger().getRowTotalHeight();
		docTable.getRect().set(x, y, x + defaultValue.getControlWidth(),
				y + height);
		documentControlList.addControl(docTable);
		y = y + height + defaultValue.getControlSpace();
	}

	/**
	 * Recursively appends the opening markup for this node's tag and style to value, then its
	 * children's content, then the matching closing markup, and returns the whole string. The
	 * incoming value is a prefix that is kept. It also updates display, backGroundColor and
	 * textAlign, and can emit labels, images and tables directly, advancing y.
	 */
	String getTagValue(Node node, String value,
			DocumentSubSection docmentSubSection,
			DocumentControlList documentControlList) {
		String style="";
		TextNode textNode;
		boolean href;
		boolean sup = false;
		boolean sub = false;
		boolean underLine = false;
		boolean fontSizeTag = false;
		boolean bTag = false;
		boolean fontNameTag = false;
		boolean italicTag = false;
		boolean color = false;
		boolean strikeTag = false;
		
		String temp;
		String attrValue;
		String colorValue;
		String align;
		String dir;
		String display;
		// These locals shadow the fields; only non-empty values are copied into the fields.
		String backGroundColor;
		String[] splitList;
		
		style = node.attr("style");
		display = HTMLTag.getStyleTagValue(style, "display");
		if (StringLib.isEmpty(display) == false) {
			this.display = display;
		}
		backGroundColor = HTMLTag.getStyleTagValue(style, "background-color");
		if (StringLib.isEmpty(backGroundColor) == false) {
			this.backGroundColor = backGroundColor;
		}
		// Alignment is looked up in order: style text-align, the align attribute, then dir="rtl"
		// as right.
		if (StringLib.isEmpty(textAlign)) {
			textAlign = HTMLTag.getStyleTagValue(style, "text-align");
			if (StringLib.isEmpty(textAlign)) {
				textAlign = node.attr("align");
			}
			if (StringLib.isEmpty(textAlign)) {
				dir = node.attr("dir");
				if (dir.equals("rtl")) {
					textAlign = "right";
				}
			}
		}
		
		if (StringLib.isEmpty(node.attr("href")) == true) {
			href = false;
		} else {
			href = true;
		}

		// Superscript and subscript open with <P> and <D> and are closed at the end of the method.
		if (TagNodeType.getValue(node) == TagNodeType.SUP) {
			value += "<P>";
			sup = true;
		}

		if (TagNodeType.getValue(node) == TagNodeType.SUB) {
			value = value + "<D>";
			sub = true;
		}		
		
		underLine = false;
		String textDecoration = HTMLTag.getStyleTagValue(style, "text-decoration");
		// Underline comes from a text-decoration containing "underline", from a link that has an
		// href, or from a U tag.
		if (textDecoration.indexOf("underline") != -1
				|| (TagNodeType.getValue(node) == TagNodeType.A && href == true)
				|| TagNodeType.getValue(node) == TagNodeType.U) {
			value += "<U>";
			underLine = true;
		}

		fontSizeTag = false;
		// A style font-size takes precedence; the size attribute is read only when no style size
		// was found.
		temp = HTMLTag.getStyleTagValue(style, "font-size");
		
		if (StringLib.isEmpty(temp) == false) {
			Integer fontSize = (int) HTMLTag.getFontSize(temp, defaultValue.getDefaultFontSize());

			String sizeTag = "<Size." + fontSize.toString() + ">";
			value = value + sizeTag;
			fontSizeTag = true;
		}

		if (fontSizeTag == false) {
			String fontSize = node.attr("size");
			if (StringLib.isEmpty(fontSize) == false) {
				value = value + "<Size." + getFontSize(fontSize) + ">";
				fontSizeTag = true;
			}
		}

		bTag = false;
		String fontWeight = HTMLTag.getStyleTagValue(style, "font-weight");
		if (fontWeight.equalsIgnoreCase("bold")
				|| TagNodeType.getValue(node) == TagNodeType.STRONG
				|| TagNodeType.getValue(node) == TagNodeType.B) {
			bTag = true;
			value += "<B>";
		}

		fontNameTag = false;
		String fontName = HTMLTag.getStyleTagValue(style, "font-family");
		if (StringLib.isEmpty(fontName) == false) {
			value = value + "<Font." + fontName + ">";
			fontNameTag = true;
		}
		if (fontNameTag == false) {
			String fontFace = node.attr("face");
			if (StringLib.isEmpty(fontFace) == false) {
				value = value + "<Font." + fontFace + ">";
				fontNameTag = true;
			}
		}

		color = false;
		// Links with an href are drawn blue; a style color on the same node replaces it.
		if (TagNodeType.getValue(node) == TagNodeType.A && href == true) {
			value += "<C.blue>";
			color = true;
		}
		colorValue = HTMLTag.getStyleTagValue(style, "color");
		if (StringLib.isEmpty(colorValue) == false) {

			// An rgb() colour is turned into hex: "rgb(0, 128, 255)" becomes "(0,128,255)", then
			// "0,128,255", then 0x0080ff, hex "80ff", padded to "0080ff", and finally "#0080ff".
			colorValue = colorValue.replaceAll(" ", "");

			if (colorValue.indexOf("rgb") != -1) {
				colorValue = colorValue.replace("rgb", "");
				colorValue = colorValue.substring(1, colorValue.length() - 1);
				Color rgbColor;

				splitList = colorValue.split(",");

				rgbColor = new Color(Integer.parseInt(splitList[0]),
						Integer.parseInt(splitList[1]),
						Integer.parseInt(splitList[2]));
				colorValue = Integer.toHexString(rgbColor.getRGB() & 0xffffff);
  
				while (colorValue.length() < 6) { 
					colorValue = "0" + colorValue;
				} 
				colorValue = "#" + colorValue; 
			} 
			// Only values containing "#" are used, so named colours such as "red" produce no
			// colour tag. An open link colour is closed first, so only one colour is in effect.
			if (colorValue.indexOf("#") != -1) { 
				if (color == true) {
					value += "</C>";
				}
				value = value + "<C." + colorValue + ">";
				color = true; 
			} 
		} 
		
		// <h> tag
		if(TagNodeType.getValue(node) == TagNodeType.H1) {
			value += "<Size.24>";
			fontSizeTag = true;
		} else if(TagNodeType.getValue(node) == TagNodeType.H2) {
			value += "<Size.18>";
			fontSizeTag = true;
		} else if(TagNodeType.getValue(node) == TagNodeType.H3) {
			value += "<Size.14>";
			fontSizeTag = true;
		} else if(TagNodeType.getValue(node) == TagNodeType.H4) {
			value += "<Size.12>";
			fontSizeTag = true;
		} else if(TagNodeType.getValue(node) == TagNodeType.H5) {
			value += "<Size.10>";
			fontSizeTag = true;
		} else if(TagNodeType.getValue(node) == TagNodeType.H6) {
			value += "<Size.8>";
			fontSizeTag = true;
		} 

		italicTag = false;
		String fontItalic = HTMLTag.getStyleTagValue(style, "font-style");
		if (fontItalic.equalsIgnoreCase("italic")
				|| TagNodeType.getValue(node) == TagNodeType.I
				|| TagNodeType.getValue(node) == TagNodeType.EM) {
			value = value + "<I>";
			italicTag = true;
		}
		
		strikeTag = false;
		if(TagNodeType.getValue(node) == TagNodeType.STRIKE
				|| TagNodeType.getValue(node) == TagNodeType.S) {
			value = value + "<S>";
			strikeTag = true;
		}

		// The children are handled in source order, and the text, labels and tables they produce
		// follow that order.
		for (Node childNode : node.childNodes()) {
			TagNodeType type = TagNodeType.getValue(childNode);
			switch (type) {
			case TEXT:
				// The continue moves on to the next child node, so only the first text child after
				// a display:none is dropped.
				if (this.display.equalsIgnoreCase("none")) {
					this.display = "";
					continue;
				} else {
					textNode = (TextNode) childNode;
					value += textNode.text();
				}

				break;

			case BR:
				// A line break that is the last child adds nothing, so trailing breaks do not
				// create empty lines.
				if (childNode.nextSibling() != null) {
					value += CONSTANT_NEW_LINE;
				}
				break;

			case P:
				// The paragraph's markup is appended to what has already been collected, not
				// started separately.
				value = getTagValue(childNode, value, docmentSubSection,
						documentControlList);
				// a paragraph followed by more content is emitted as its own label
				if(childNode.nextSibling()!=null) {
					defaultValue.setTextAlign(textAlign);
					HTMLTagLabel label = new HTMLTagLabel(context, styleManager, defaultValue);
					y = label.htmlTagToLabel(value, backGroundColor, docmentSubSection, documentControlList, x, y);
					textAlign = "";
					defaultValue.setTextAlign("");
					value = "";
				}
				
				break;

			case IMG:
				// Images inside an element are placed at once at the cursor, ahead of the label
				// that will hold the surrounding text.
				String src = childNode.attr("src");
				HTMLTagLabel imageLabel = new HTMLTagLabel(context,
						styleManager, defaultValue);
				y = imageLabel.htmlIMGTagtoLabel(src, docmentSubSection,
						documentControlList, x, y);
				break;

			case INPUT:
				// An input shows only its value attribute, at size 10.
				value = value + "<Size.10>";
				attrValue = childNode.attr("value");
				value += attrValue;
				value = value + "</Size>";
				break;
			case TABLE:
				HTMLTagTable tt = new HTMLTagTable(childNode, context,
						styleManager, defaultValue);
				// Nested tables start at the control's x, like top-level tables, and span the full
				// control width.
				DocumentTable table = tt.createTable(docmentSubSection,
						documentControlList, x, y, defaultValue.getControlWidth());

				if (table != null) {
					// Centring is decided by the align attribute of the table's parent element.
					align = childNode.parent().attr("align");
					if(align.equalsIgnoreCase("center")) {
						// Centers the table inside the control width, e.g. width 600 and table 400
						// give left x + 100.
						int left = (defaultValue.getControlWidth()-table.getRect().getWidth()) / 2;
						table.getRect().setLeft(x + left);
					}
					y += table.getRect().getHeight();
					y += defaultValue.getControlSpace();
				}

				break;
			case A:
			case FONT:
			case U:
			case B:
			case S:
			case EM:
			case BLOCKQUOTE:
			case DIV:
			case STRIKE:
			case I:
			case SPAN:
			case STRONG:
			case SUP:
			case SUB:
				// Inline children recurse with the current value as prefix, so their markup nests
				// inside this node's open tags.
				value = getTagValue(childNode, value, docmentSubSection,documentControlList);
				break;
			default:
				break;
			}
		}

		// Each opened tag is closed exactly once, based on the flags set above, with strike,
		// italic, colour, font, bold and size closed first and sup and sub last.
		if (strikeTag == true) {
			value += "</S>";
		}
		
		if (italicTag == true) {
			value += "</I>";
		}

		if (color == true) {
			value += "</C>";
		}

		if (fontNameTag == true) {
			value = value + "</Font>";
		}

		if (bTag == true) {
			value = value + "</B>";
		}

		if (fontSizeTag == true) {
			value = value + "</Size>";
		}

		if (underLine == true) {
			value += "</U>";
		}

		if (sup == true) {
			value += "</P>";
		}

		if (sub == true) {
			value += "</D>";
		}
		return value;
	}

	/**
	 * Maps the HTML size attribute 1 to 6 onto point sizes, e.g. "3" gives 12; any other value,
	 * such as "7" or "+1", gives 36.
	 */
	String getFontSize(String size) {
		String fontSize = "8";
		if (size.equals("1")) {
			fontSize = "8";
		} else if (size.equals("2")) {
			fontSize = "10";
		} else if (size.equals("3")) {
			fontSize = "12";
		} else if (size.equals("4")) {
			fontSize = "14";
		} else if (size.equals("5")) {
			fontSize = "18";
		} else if (size.equals("6")) {
			fontSize = "24";
		} else {
			fontSize = "36";
		}
		return fontSize;
	}
}
