/*
 * Fills a report text box's TextInfo from a form text definition, choosing a path by the text's
 * kind. Plain text is copied, field values are read from the context, script lines are split into
 * name and token lists, summaries are computed or deferred, and global function calls are run now
 * or saved as script. Values that depend on page numbers are not resolved here: the code flags the
 * TextInfo and adds PageFieldText or SummarizedText entries to the SubSectionKeepBuffer under the
 * control for a later pass. Separately, getHtmlText and getTagValue turn HTML into plain text with
 * inline markup such as <B>, <size.N> and <C.#rrggbb>, recursing through nested elements. Every
 * method is static and works only on the objects passed in.
 */
package com.welnonor.clipreport.engine.builder.setter;

import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.enums.DataType;
import com.welnonor.clipreport.common.util.StringLib;
import com.welnonor.clipreport.document.control.DocumentControlBase;
import com.welnonor.clipreport.document.text.OriginalTextInfo;
import com.welnonor.clipreport.document.text.TextInfo;
import com.welnonor.clipreport.engine.builder.html.HTMLTag;
import com.welnonor.clipreport.engine.builder.html.TagNodeType;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.form.control.text.FormText;
import com.welnonor.clipreport.engine.form.control.text.FormTextField;
import com.welnonor.clipreport.engine.form.control.text.FormTextFunction;
import com.welnonor.clipreport.engine.form.control.text.FormTextSummary;
import com.welnonor.clipreport.engine.form.data.fields.FormFieldType;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.data.function.FormGlobalFunction;
import com.welnonor.clipreport.engine.form.enums.FormSummaryType;
import com.welnonor.clipreport.engine.form.functions.FormLinkParameter;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyleList;
import com.welnonor.org.jsoup.Jsoup;
import com.welnonor.org.jsoup.nodes.Document;
import com.welnonor.org.jsoup.nodes.Element;
import com.welnonor.org.jsoup.nodes.Node;
import com.welnonor.org.jsoup.nodes.TextNode;
import com.welnonor.org.jsoup.select.Elements;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

/**
 * Textbox 구성요소를 빌드하는 클래스입니다. 
 */
public class TextInfoSetter {
	
	
	/**
	 * The Field, Summary and Function branches cast text to the matching subclass, so the kind
	 * reported by getFormTextType must agree with the object's runtime type. Any other kind leaves
	 * textInfo unchanged.
	 */
	public static void setText( Context context,  SubSectionKeepBuffer subSectionBuffer , FormConditionalStyleList conditionalStyleList , DocumentControlBase control , TextInfo textInfo , FormText text, int pageIndex) {
		switch (text.getFormTextType()) {
			case Text :
				setTextToText(textInfo.getOriginalTextInfo(), text);
				break;
			case Field :
				setTextToField(context, subSectionBuffer , control , textInfo , (FormTextField)text, pageIndex);
				break;
			case Script :
				setTextToScript(context, subSectionBuffer , control , textInfo , text, pageIndex);
				break;
			case Summary :
				setTextToSummary(context, subSectionBuffer , control , textInfo.getOriginalTextInfo(), (FormTextSummary)text);
				break;
			case Function :	
				setTextToFunction(context, subSectionBuffer , control , textInfo , (FormTextFunction)text, pageIndex);
				break;
			default:
				break;
		}
	}

	private static void setTextToText( OriginalTextInfo textInfo , FormText text) {
		String sValue = text.getText();
		textInfo.setText(sValue);
	}
	
	/**
	 * Records the field index and a numeric type code, then copies the field's current value
	 * unless the field is one of the page-dependent specials handled by previewPageCheckControl.
	 */
	private static void setTextToField( Context context,  SubSectionKeepBuffer subSectionBuffer,  DocumentControlBase control ,  TextInfo textInfo , FormTextField text, int pageIndex) {
		
		textInfo.setFieldIndex( text.getField().getIndex() );
	
		// Data maps to 0, RunningTotal to 1 and Formula to 2. Any other field type leaves the
		// stored type code unchanged.
		if(text.getField().getType() == FormFieldType.Data) {
			textInfo.setFieldType( 0 );
		}else if(text.getField().getType() == FormFieldType.RunningTotal) {
			textInfo.setFieldType( 1 );
		}else if(text.getField().getType() == FormFieldType.Formula) {
			textInfo.setFieldType( 2 );
		}	
		
		// previewPageCheckControl returns false for GlobalSpecial indexes 0, 1, 2, 8, 9 and 10
		// after registering them, so only other fields are read here.
		if(previewPageCheckControl( context, subSectionBuffer , control , textInfo , text, pageIndex)) {
			String sValue = context.getFieldValue( text.getField() );
			// A null value leaves the existing text in place.
			if(sValue != null) {
				if(sValue.indexOf("@pn@") > -1) {
					// The buffer entry passes the constant 1, not the field's index, as its last
					// argument.
					subSectionBuffer.addTemporaryStorage( control, new PageFieldText(control, pageIndex, null, 1));
				}				
				// Any of these three markers only flags the text as a page formula; no buffer
				// entry is added for them.
				if(sValue.indexOf("@tn@") > -1 || sValue.indexOf("@pc@") > -1 || sValue.indexOf("@tc@") > -1) {
					textInfo.setPageFormula(true);
				}			
				textInfo.getOriginalTextInfo().setText( sValue );
			}			
		}		
	}
	
	/**
	 * Converts the direct children of each body element into one string. Text nodes add their
	 * text, most elements go through getTagValue with an empty start value, and line breaks become
	 * CRLF.
	 */
	public static String getHtmlText(String htmlTag) {
		String text = "";
		
		// Removes the o:p open and close tags before Jsoup parses the input. Their inner text
		// stays and is read as normal content.
		htmlTag = htmlTag.replaceAll("<o:p>", "");
		htmlTag = htmlTag.replaceAll("</o:p>", "");
		
		Document doc = Jsoup.parse(htmlTag);
		Elements elements = doc.getElementsByTag("body");
		
		
		for( Element element : elements) {
			List<Node> nodeList = element.childNodes();
			
			for (Node node : nodeList) {
				// Any following sibling counts here, including a whitespace text node, so a P
				// followed only by whitespace still gets a CRLF.
				Node nextNode = node.nextSibling();
				
	
				switch (TagNodeType.getValue(node)) {
					case BR :
						// At top level a BR always adds CRLF, even as the last node. Nested BRs
						// inside getTagValue add one only when a sibling follows.
						text = text + "\r\n";		
						break;
					case STRONG :
					case B :
					case OL :
					case A :
						// Passing "" builds each top-level element's markup on its own before it
						// is appended. getTagValue treats its second argument as the text to
						// append to.
						text = text + TextInfoSetter.getTagValue(node, "");
						break;
					case P :
						text = text + TextInfoSetter.getTagValue(node, "");
						
						// 다음 객체가 없는 경우에는 "\r\n"가 아니라 ""을 붙여야 한다.
						if(nextNode != null) {
							text = text + "\r\n";	
						}												
						break;
					case H1 :
					case H2 :
					case H3 :
					case H4 :
					case H5 :
					case H6 :
					case BLOCKQUOTE :
					case I:
					case U:
					case STRIKE:
					case S:
					case EM: 
					case PRE:
					case ADDRESS:
					case FONT:
					case SUP:
					case SUB:
					case UL:
					case DIV:
						text = text + TextInfoSetter.getTagValue(node, "");	
						break;
					case TEXT :
					{
						TextNode textNode = (TextNode)node;
						text = text + textNode.text();
					}
					break;
					case SPAN :
						text = text + TextInfoSetter.getTagValue(node, "");										
						break;
					// Other top-level node types, such as LI outside a list, add nothing.
					default: 
						break;
				}
			}
		}		
		

		return text;
	}
	
	/**
	 * Maps the HTML font size attribute to a point size: "1" to 8, "2" to 10, "3" to 12, "4" to
	 * 14, "5" to 18 and "6" to 24. Any other value, such as "7" or "+1", gives 36.
	 */
	private static String getFontSize(String size) {
		
		
		String fontSize = "8";
		if(size.equals("1")) {
			fontSize = "8";
		}else if(size.equals("2")) {
			fontSize = "10";
		}else if(size.equals("3")) {
			fontSize = "12";
		}else if(size.equals("4")) {
			fontSize = "14";
		}else if(size.equals("5")) {
			fontSize = "18";
		}else if(size.equals("6")) {
			fontSize = "24";
		}else {
			fontSize = "36";
		}
				
		return fontSize;
	}
		
	/**
	 * Appends to value the opening markup for this node's style and tag, then the output for its
	 * children, then closing markup for each tag that was opened. The value is threaded through
	 * the recursive calls, so the result is the whole accumulated string.
	 */
	private static String getTagValue( Node node, String value) {
		String style = node.attr("style");
		boolean href = !StringLib.isEmpty(node.attr("href"));

		
		TagNodeType tagNodeType = TagNodeType.getValue(node);
		
		boolean sup = false;
		// SUP opens <P> and SUB opens <D>. Both are closed last, after every other closing tag.
		if(tagNodeType == TagNodeType.SUP) {
			value = value + "<P>";
			sup = true;
		}
		
		boolean sub = false;
		if(tagNodeType == TagNodeType.SUB) {
			value = value + "<D>";
			sub=true;
		}

		boolean underLine = false;
		String textDecoration = HTMLTag.getStyleTagValue(style , "text-decoration");
		// Underline comes from a text-decoration style containing underline, from an A with a
		// non-empty href, or from a U tag.
		if ((textDecoration.indexOf("underline") != -1) || (tagNodeType==TagNodeType.A && href) || (tagNodeType == TagNodeType.U)) {
			value = value + "<U>";
			underLine = true;
		}
		
		boolean fontSizeTag = false;
		String temp = HTMLTag.getStyleTagValue(style, "font-size");
		// A font-size style takes priority; the size attribute is checked only when no style size
		// exists. The style value goes through HTMLTag.getFontSize with 10 passed and is truncated
		// to an int, so the tag reads like <size.12>.
		if (!StringLib.isEmpty(temp)) {
			Integer fontSize = (int)HTMLTag.getFontSize(temp, (float)10);
			String sizeTag = "<size." + fontSize.toString() + ">";
			value = value + sizeTag;
			fontSizeTag = true;
		}
		
		if (!fontSizeTag) {
			String fontSize = node.attr("size");
			if (!StringLib.isEmpty(fontSize)) {
				// For example, size="3" adds <size.12>.
				value = value + "<size." + getFontSize(fontSize) +">";
				fontSizeTag = true;
			}
		}
		
		
		String fontWeight = HTMLTag.getStyleTagValue(style , "font-weight");
		boolean bTag = false;
		
		// Bold comes from a font-weight of bold, matched case-insensitively, or from a STRONG or B
		// tag.
		if (fontWeight.equalsIgnoreCase("bold") || (tagNodeType== TagNodeType.STRONG) || (tagNodeType== TagNodeType.B)) {
			bTag = true;
			value = value + "<B>";
		}
		
		
		boolean fontNameTag = false;
		String fontName = HTMLTag.getStyleTagValue(style, "font-family");
		// A font-family style takes priority over a face attribute. The name is inserted as
		// written, giving, for example, <Font.Arial>.
		if (!StringLib.isEmpty(fontName)) {
			value = value + "<Font." + fontName + ">";
			fontNameTag = true;
		}
		
		
		if (!fontNameTag) {	
			String fontFace = node.attr("face");
			if (!StringLib.isEmpty(fontFace)) {
				value = value + "<Font." + fontFace +">";
				fontNameTag = true;
			}
		}
		
		boolean color = false;
		
		
		
		// A link with an href opens blue color; a style color below replaces it.
		if ((tagNodeType== TagNodeType.A) && href ) {		
			value = value + "<C.blue>";
			color = true;
		}
		
		
		String colorValue = HTMLTag.getStyleTagValue(style, "color");		
		if (!StringLib.isEmpty(colorValue)) {
			// Spaces are removed first. "rgb(255, 0, 0)" becomes "rgb(255,0,0)", then "(255,0,0)",
			// then "255,0,0". Only the first three parts are used, so the alpha part of rgba is
			// dropped.
			colorValue = colorValue.replaceAll(" ", "");
			
			if (colorValue.indexOf("rgb") != -1) {
				colorValue = colorValue.replace("rgba", "").replace("rgb", "");
				colorValue = colorValue.substring(1, colorValue.length() - 1);
				String[] splitList = colorValue.split(",");
				Color rgbColor = new Color(Integer.parseInt(splitList[0]), Integer.parseInt(splitList[1]), Integer.parseInt(splitList[2]));
				
				// Masking with 0xffffff drops the alpha byte from getRGB. For rgb(0,0,255)
				// toHexString gives "ff", which is padded to "0000ff" and emitted as "#0000ff".
				colorValue = Integer.toHexString(rgbColor.getRGB() & 0xffffff);			
				// 최종 16진수는 최대 6자리 또는 미만
			    while (colorValue.length() < 6) {
			    	colorValue = "0" + colorValue;
			    }
				colorValue = "#" + colorValue;
			}
			// Only values containing '#' are emitted, so a named color such as red adds no tag. If
			// link blue is already open, it is closed first, so only one <C> is ever open and one
			// </C> closes it.
			if (colorValue.indexOf("#") != -1) {
				if (color) value = value + "</C>";
				value = value +"<C." + colorValue+ ">";
				color = true;
			}
		}			
		
		// The size flag from the style or attribute is kept here so a heading size can be opened
		// as well, and both get their own </size>.
		boolean outerFontSizeTag = fontSizeTag;
		fontSizeTag = false;
		// H1 to H6 give sizes 24, 18, 14, 12, 10 and 8.
		if (tagNodeType== TagNodeType.H1) {	
			value = value + "<size.24>";
			fontSizeTag = true;
		}else if (tagNodeType== TagNodeType.H2) {			
			value = value + "<size.18>";
			fontSizeTag = true;
		}else if (tagNodeType== TagNodeType.H3) {	
			value = value + "<size.14>";
			fontSizeTag = true;
		}else if (tagNodeType== TagNodeType.H4) {	
			value = value + "<size.12>";
			fontSizeTag = true;
		}else if (tagNodeType== TagNodeType.H5) {			
			value = value + "<size.10>";
			fontSizeTag = true;
		}else if (tagNodeType== TagNodeType.H6) {	
			value = value + "<size.8>";
			fontSizeTag = true;
		}
		
			
		
		boolean italicTag = false;
		String fontItalic = HTMLTag.getStyleTagValue(style , "font-style");	
		
		if (fontItalic.equalsIgnoreCase("italic") || (tagNodeType== TagNodeType.I) || (tagNodeType== TagNodeType.EM)) {
			value = value + "<I>";
			italicTag = true;
		}
		
		boolean strikeTag = false;
		if (tagNodeType== TagNodeType.STRIKE || (textDecoration.indexOf("line-through") != -1) || (tagNodeType== TagNodeType.S)) {
			value = value + "<S>";
			strikeTag = true;
		}
		
		List<Node> nodeList = node.childNodes();
		
		
		// Each element child recurses with the current value, which returns the string extended by
		// the child's markup. Text children add their text directly.
		for (Node childNode : nodeList) {
	
			TagNodeType childNodeType = TagNodeType.getValue(childNode);
			if (childNodeType == TagNodeType.TEXT) {
				TextNode textNode = (TextNode)childNode;
				value = value + textNode.text();
			}else {
				switch (childNodeType) {
				case BR :
					// A nested BR adds CRLF only when another sibling follows, so a trailing BR
					// adds nothing.
					if(childNode.nextSibling() != null) {
						value = value + "\r\n";
					}					
					break;
				case STRONG :
				case B :
					value = TextInfoSetter.getTagValue(childNode, value);
					break;
				case OL : 
				case P :
				case LI :
					// Block-like children (OL, P, LI) get a CRLF after them unless they are the
					// last child.
					value = TextInfoSetter.getTagValue(childNode, value);
					if(childNode.nextSibling() != null) {
						value = value + "\r\n";
					}
					break;
				case BLOCKQUOTE :
				case U:
				case I:
				case STRIKE:
				case S:	
				case EM: 
				case FONT:
				case A:
				case SUP:
				case SUB:	
				case DIV:
				case SPAN:
						value = TextInfoSetter.getTagValue(childNode , value);
					break;
				// Child types not listed, such as headings, UL or PRE, are skipped together with
				// all their content.
				default: 
					break;
				}
			}		
		}
		
		
		if (strikeTag) {
			value = value + "</S>";
		}
		
		if (italicTag) {
			value = value + "</I>";	
		}
		
		if (color) {
			value = value + "</C>";
		}
		
		if (fontNameTag) {
			value = value + "</Font>";	
		}
		
		if (bTag) {
			value = value + "</B>";	
		}
				
		if (fontSizeTag) {
			value = value + "</size>";
		}
		if (outerFontSizeTag) {
			value = value + "</size>";
		}
		
		if (underLine) {
			value = value + "</U>";
		}
				
		if(sup) {
			value = value + "</P>";
		}
		if(sub) {
			value = value + "</D>";
		}
		
		
		return value;
	}
	
	
	/**
	 * Same as the private overload below, but takes the script text directly. Each CRLF-separated
	 * line of the form name=expression adds a name and a token list to textInfo.
	 */
	public static void setTextToScript( Context context, SubSectionKeepBuffer subSectionBuffer , DocumentControlBase control ,  TextInfo textInfo , String sValue , int pageIndex) {
		ArrayList<String> nameList = new ArrayList<String>();
		ArrayList<ArrayList<String>> valueList  = new ArrayList<ArrayList<String>>();
				
		String[] sValueList = sValue.split("\r\n");
		for(String s : sValueList) {
			sValue = s;
			// 변수명 찾기
			int find = sValue.indexOf('=');
			// Processing stops at the first line without '='. Later lines are ignored, and if the
			// first line lacks '=' nothing is stored at all.
			if(find == -1) break;
			String name = sValue.substring(0 , find).trim();
			// An empty name is not added, while its token list still is, so the two lists can
			// differ in length.
			if(!StringLib.isEmpty(name)) {
				nameList.add(name);
			}
			
			// (format("aaa", "@1");
			sValue = sValue.substring(find, sValue.length());
			ArrayList<String> result = null;
			StringBuffer input = new StringBuffer(sValue);
			// sValue still starts with '=', so characters 1 to 7 are checked. "x=format(A1,
			// \"0\")" takes the format parser, while "x= format(" with a space does not.
			if(sValue.length() > 8 && sValue.substring(1, 8).equalsIgnoreCase("format(")) { // 기존 Script함수 Format만 처리			
				result = TextInfoSetter.split(input);
			}else {
				result = TextInfoSetter.split(context, subSectionBuffer, control, textInfo, input, pageIndex);
			}
			valueList.add(result);
			
			// The same list objects are stored again on each line, so textInfo always holds the
			// lists as they are after the last processed line.
			textInfo.getOriginalTextInfo().setPost(true);		 
			textInfo.getOriginalTextInfo().setNameList( nameList );
			textInfo.getOriginalTextInfo().setResult( valueList );
		}
		
	}
	
	/**
	 * Reads the script from the form text and parses it line by line in the same way as the public
	 * overload.
	 */
	private static void setTextToScript( Context context, SubSectionKeepBuffer subSectionBuffer , DocumentControlBase control ,  TextInfo textInfo , FormText text, int pageIndex) {
		ArrayList<String> nameList = new ArrayList<String>();
		ArrayList<ArrayList<String>> valueList  = new ArrayList<ArrayList<String>>();
		String sValue = text.getText();
		String[] sValueList = sValue.split("\r\n");

		for(String s : sValueList) {

			sValue = s;
			// 변수명 찾기
			int find = sValue.indexOf('=');
			if(find == -1) break;
			String name = sValue.substring(0 , find).trim();
			if(!StringLib.isEmpty(name)) {
				nameList.add(name);
			}
			
			// (format("aaa", "@1");
			sValue = sValue.substring(find, sValue.length());
			ArrayList<String> result = null;
			StringBuffer input = new StringBuffer(sValue);
			// Only format calls go to the single-argument split; any other expression goes through
			// the formula tokenizer, which reads field values from the context.
			if(sValue.length() > 8 && sValue.substring(1, 8).equalsIgnoreCase("format(")) { // 기존 Script함수 Format만 처리			
				result = TextInfoSetter.split(input);
			}else {
				result = TextInfoSetter.split(context, subSectionBuffer, control, textInfo, input, pageIndex);
			}
			valueList.add(result);
			
			textInfo.getOriginalTextInfo().setPost(true);		 
			textInfo.getOriginalTextInfo().setNameList( nameList );
			textInfo.getOriginalTextInfo().setResult( valueList );
		}
	}
	
	/**
	 * Parses one name(arg, "format") group after a leading '='. For =format(A1, "#,##0") the result
	 * is [format, A1, #,##0]. The name loses its spaces, the argument keeps them, and a backslash
	 * in the format keeps the next character. Input lacking '(', ',' or the quotes runs past the
	 * end, and charAt throws StringIndexOutOfBoundsException.
	 */
	private static ArrayList<String> split( StringBuffer input ) {
		String text = "";
		ArrayList<String> result = new ArrayList<String>(); 
		
		
		if(!(input.length() > 0 && input.charAt(0) == '=')) return result;
		
		// = ~ ( 사이 값이 함수의 명
		input.deleteCharAt(0);
		if(input.length() > 0) {
			char c = input.charAt(0);
			
			while(c != '(') {
				if(c != ' ') text = text + c;
				input.deleteCharAt(0);
				c = input.charAt(0);
			}
			result.add(text);
			
			
			// ( 없애고
			input.deleteCharAt(0);
			c = input.charAt(0);
			text = "";
			

			// 여기는 첫번째, 결과를 위해 필요한 값이 나옴
			while( c != ',') {
				text += c;
				input.deleteCharAt(0);
				c = input.charAt(0);
			}
			result.add(text);

			// , 없애고
			input.deleteCharAt(0);
			// 여기는 두번째, 포맷용 값
			while( c !=  '"') {

				// The character is read before it is deleted, so when the loop ends the opening
				// quote has already been removed.
				c = input.charAt(0);
				input.deleteCharAt(0);
			}
			
			c = input.charAt(0);
			text = "";			
			
			while(c != '"') {
				if(c == '\\') {
					input.deleteCharAt(0);
					c = input.charAt(0);
				}
				
				text += c;
				input.deleteCharAt(0);
				c = input.charAt(0);
			}
			result.add(text);
			
			// ' " ' 없애고
			input.deleteCharAt(0);
			// ' ) ' 없애고
			input.deleteCharAt(0);
		}

		
		return result;
	}

	/**
	 * Splits an expression that starts with '=' into tokens: operators, numbers, field values and
	 * string literals. Field references are resolved right away through the record set view
	 * manager. For example "={qty}*2" gives the qty value, "*" and "2".
	 */
	private static ArrayList<String> split(Context context, SubSectionKeepBuffer subSectionBuffer , DocumentControlBase control , TextInfo textInfo , StringBuffer input, int pageIndex) {
		String text = "";
		ArrayList<String> result = new ArrayList<String>(); 
		

		// The formula-field flag is set before the '=' check, so it stays set even when an empty
		// list is returned.
		context.getRecordSetViewManager().setFormulaField( true );
		
		// The input must not be empty, because charAt(0) is read before any length check.
		if(!(input.charAt(0) == '=')) return result;
		
		input.deleteCharAt(0);
		boolean operator = false;
		while(input.length() > 0) {
			char c = input.charAt(0);
	
			// 연산자 바로 뒤의 '-'는 부호로 처리
			boolean isMinusOperator = true;
			// operator is true right after + - * / or (, so a '-' there is kept as a sign and read
			// with the operand that follows.
			if(operator && c ==  '-') {
				isMinusOperator=false;
			}
			
			if(isMinusOperator && (c == '+' || c ==  '-' || c == '*' || c == '/' || c == '(' || c ==  ')')) {
				// A ')' ends an operand group, so a '-' after it is treated as subtraction again.
				operator = c != ')';
				result.add( c + "" );
				input.deleteCharAt(0);	
				continue;
			}else if(c ==  '"') {
				input.deleteCharAt(0);	
				c = input.charAt(0);
				// A quoted field such as "{ name }" drops spaces and braces until the closing
				// quote, giving the name "name".
				if(c == '{') { // FIELD
					
					input.deleteCharAt(0);
					c = input.charAt(0);
					text = "";
					
					while(c != '"') {
						if(c != ' ' && c != '}') text = text + c;
						input.deleteCharAt(0);	
						c = input.charAt(0);
					}
					input.deleteCharAt(0);	
					
					FormReferenceField fieldRef = new FormReferenceField();
					
					context.getRecordSetViewManager().setReferenceFieldForFormula( fieldRef , text );
		
					text = context.getRecordSetViewManager().getFieldValue( fieldRef );
					setPost(subSectionBuffer , control , textInfo , fieldRef, pageIndex);
					// The field value is given a leading quote mark, unlike a bare {field} below,
					// which adds the raw value.
					text = "\"" + text;
					result.add(text);
					operator = false;
					continue;
				}else {
					text = "";
					while(c != '"') {				

						// A backslash keeps the next character literally, so \" adds a quote.
						// Before n or r the backslash is kept, so the escape can be found below.
						if(c == '\\' && input.charAt(1) != 'n' && input.charAt(1) != 'r') {						
							input.deleteCharAt(0);
							c = input.charAt(0);
	
						}
						
						text = text + c;
						input.deleteCharAt(0);	
						c = input.charAt(0);
					}
					input.deleteCharAt(0);
					
					// A literal that contains a \r or \n escape becomes a single CRLF token and
					// loses any other text. Other literals keep a leading quote mark.
					if(text.indexOf("\\r") != -1 || text.indexOf("\\n") != -1) {
						text = "\r\n";
					}else {
						text = "\"" + text;
					}
					result.add(text);
					operator = false;
					continue;
				}	
			}else if(c == '{') {// FIELD
				// A bare field drops spaces up to the closing brace; its value is added without a
				// quote prefix.
				input.deleteCharAt(0);
				c = input.charAt(0);
				text = "";
				while(c != '}') {
					if(c != ' ')  text = text + c;
					input.deleteCharAt(0);	
					c = input.charAt(0);
				}
				input.deleteCharAt(0);	
				
				FormReferenceField fieldRef = new FormReferenceField();
				context.getRecordSetViewManager().setReferenceFieldForFormula( fieldRef , text );
				text = context.getRecordSetViewManager().getFieldValue( fieldRef );
				setPost(subSectionBuffer , control , textInfo , fieldRef, pageIndex);
				
				result.add(text);
				operator = false;
				continue;
			}else if(c == ' ') {
				input.deleteCharAt(0);	
				continue;
			}
			
			
			// numberfield 색션
			text = "";
			 
			// Reads a plain operand up to the next + - * / ), keeping a leading sign '-' as part of
			// it. Neither '(' nor spaces end it, so "=2 +3" yields "2 " with its trailing space,
			// and "=2*-3" yields "2", "*", "-3".
			while( !(c ==  '+' || c ==  ('-')  && isMinusOperator || c ==  '*' || c ==  '/' || c ==  ')')) {
				text += c;
				input.deleteCharAt(0);	
				isMinusOperator = true;
				// The operand may run to the end of the input, and this check stops the loop
				// there.
				if(input.length() <= 0) break;
				c = input.charAt(0);
			}

			
			result.add(text);
			operator = false;
		}

		return result;
	}
	
	/**
	 * Marks the text as post-processed when a formula refers to certain page-dependent
	 * GlobalSpecial fields. Indexes 0 and 1 also add a PageFieldText carrying that index; 2, 8, 9
	 * and 10 only set the flag.
	 */
	private static void setPost( SubSectionKeepBuffer subSectionBuffer , DocumentControlBase control , TextInfo textInfo , FormReferenceField fieldRef , int pageIndex) {
		if(fieldRef.getType() == FormFieldType.GlobalSpecial)  {
			
			switch(fieldRef.getIndex()) {
					case 0: 
					case 1:
						textInfo.getOriginalTextInfo().setPost( true );
						subSectionBuffer.addTemporaryStorage( control, new PageFieldText(control, pageIndex, null, fieldRef.getIndex()) );
					break;
					case 2: 
					case 8:
					case 9:
					case 10: 
						textInfo.getOriginalTextInfo().setPost( true );
					break;
					default:
					break;
			}
		}
	}
	
	
	/**
	 * Page summaries cannot be computed while building, so a SummarizedText is added to the buffer
	 * and the text is left unset. Every other summary type is computed from the record set now.
	 */
	private static void setTextToSummary(Context context, SubSectionKeepBuffer subSectionBuffer , DocumentControlBase control , OriginalTextInfo textInfo , FormTextSummary text) {
		
		if(FormSummaryType.Page != text.getSummary().getType()) {
			textInfo.setText( context.getRecordSetViewManager().getSummaryValue(text.getSummary()) );
		}else {
			subSectionBuffer.addTemporaryStorage( control, new SummarizedText(control , text) );
		}
	}
	
	/**
	 * Builds a call string name(arg1, arg2); from the linked parameters. If no parameter depends
	 * on page numbers it runs the call now; otherwise it saves the full script for a later pass.
	 */
	private static void setTextToFunction(Context context, SubSectionKeepBuffer subSectionBuffer , DocumentControlBase control ,  TextInfo textInfo , FormTextFunction text, int pageIndex) {
		ArrayList<FormGlobalFunction> functionList = context.getRecordSetViewManager().getDataInfo().getGlobalFunctionList();		
		
		int count = functionList.size();
		
		// Nothing happens when the list of global functions is empty or the function index is
		// negative.
		if(count > 0 && text.getFunctionIndex() > -1) {
			FormGlobalFunction globalFunction = functionList.get( text.getFunctionIndex() );
			if(globalFunction != null ) {
				String callFunc = globalFunction.getName();
				
				boolean postScript = false;

				
				callFunc = callFunc + "(";
				int paramCount = text.getParameterList().size();
				
				
				for(int i = 0 ; i < paramCount ; i++) {
					String val = "";
					FormLinkParameter param = text.getParameterList().get(i);
					// String parameters are wrapped in double quotes. For example, a function f
					// with a String field value a"b and a literal 3 gives f("a\"b", 3);
					if(param.getDataType() == DataType.String) val = val + "\"";
					if(param.getValueType() == ApplyValueType.Field) {
						
						// GlobalSpecial index 0 adds "@pn@/@pc@", index 1 adds "@pn@" and index 2
						// adds "@pc@". All three set postScript, but only 0 and 1 add a
						// PageFieldText.
						if(param.getValueField().getType() == FormFieldType.GlobalSpecial && param.getValueField().getIndex() == 0) { //Page@1/@TotalPageCount
							val = val + "@pn@" + "/" + "@pc@";
							postScript = true;
							subSectionBuffer.addTemporaryStorage( control, new PageFieldText(control, pageIndex, null, 1));	
						}else if(param.getValueField().getType() == FormFieldType.GlobalSpecial && param.getValueField().getIndex() == 1) {	 //PageIndex	
							val = val + "@pn@";
							postScript = true;
							subSectionBuffer.addTemporaryStorage( control, new PageFieldText(control, pageIndex, null, 1));	
						}else if(param.getValueField().getType() == FormFieldType.GlobalSpecial && param.getValueField().getIndex() == 2) { //TotalPageCount	
							val = val + "@pc@";
							postScript = true;
						}else {
							String fieldValue = context.getFieldValue( param.getValueField() );
							// Backslashes are doubled before quotes are escaped, so the
							// backslashes added for quotes are not doubled again.
							if(param.getDataType() == DataType.String && fieldValue != null) fieldValue = fieldValue.replace("\\", "\\\\").replace("\"", "\\\"");
							val = val + fieldValue;
						}
						
						
					}else {
						val = val + param.getValueText();
					}
					if(param.getDataType() == DataType.String) val = val + "\"";
					// Each CRLF, lone CR or lone LF becomes the four characters \r\n. Replacing
					// CRLF first stops a single break from becoming two.
					val = val.replaceAll("\r\n", "\\\\r\\\\n");
					val = val.replaceAll("\r", "\\\\r\\\\n");
					val = val.replaceAll("\n", "\\\\r\\\\n");
					callFunc = callFunc + val;
					
					if(i < paramCount - 1) callFunc = callFunc + ", ";					
				}
				
				callFunc = callFunc + ");";
			
				// With no page field the call is run now through the formula calculator, and its
				// result becomes the text.
				if(!postScript) {
					// 페이지 필드가 없는 경우 바로 계산
					String value = context.getRecordSetViewManager().getFormulaCalculater().runFunction(functionList, callFunc);
						
					textInfo.getOriginalTextInfo().setText( value );		

				}else {
					// 페이지 필드가 있는 경우 스크립트를 저장해 나중에 계산
					String scriptString = "";
					
					// The saved script is every global function's script text, followed by the
					// call and an extra ';', so it ends with ");;". The text is flagged as a page
					// formula for the later pass.
					if(functionList != null) {
						int funcCount = functionList.size();
						for(int idx = 0 ; idx < funcCount ; idx++) {
							FormGlobalFunction function = functionList.get(idx);
							scriptString = scriptString + function.getScriptString();
						}				
					}

					scriptString = scriptString + callFunc;
					scriptString = scriptString + ';';
					
					
					textInfo.setScriptString( scriptString );
					
					textInfo.setPageFormula( true );
				}
			}
		}		
	}
	
	/**
	 * Returns false when the field is a page-dependent GlobalSpecial, after recording what it
	 * needs. Index 0 sets page count and adds a buffer entry; 1 and 9 add only a buffer entry; 2
	 * sets only page count; 8 sets total page count and adds an entry; 10 sets only total page
	 * count. All other fields return true.
	 */
	private static boolean previewPageCheckControl(Context context,  SubSectionKeepBuffer subSectionBuffer , DocumentControlBase control , TextInfo textInfo , FormTextField text, int pageIndex) {
		
		
		FormReferenceField refField = text.getField();
		
		if(refField.getType() == FormFieldType.GlobalSpecial) {
			switch(refField.getIndex()) {
				case 0:
					textInfo.setPageCount( true );
					subSectionBuffer.addTemporaryStorage( control, new PageFieldText(control, pageIndex, null, refField.getIndex()) );
					return false;
				case 1:
				case 9:
					subSectionBuffer.addTemporaryStorage( control, new PageFieldText(control, pageIndex, null, refField.getIndex()) );
					return false;
				case 2:
					textInfo.setPageCount( true );
					return false;
				case 8:
					textInfo.setTotalPageCount( true );
					subSectionBuffer.addTemporaryStorage( control, new PageFieldText(control, pageIndex, null, refField.getIndex()) );
					return false;
				case 10:
					textInfo.setTotalPageCount( true );
					return false;
				default:
					break;
			}
		}
		
		return true;
	}
	
	
	
}
