/*
 * Renders a tree of HTML-like tags as indented text. Callers build the tree with addNewChild,
 * addAttribute, addStyleAttribute, addSelector and setText, then call getHierarchicalText on the
 * root. That call rebuilds the shared strHierarchicalText buffer and fills it in a fixed order:
 * start tag, text, each child rendered recursively one tab deeper, then end tag. Every add* writer
 * appends to that buffer, so they are meant to run only inside getHierarchicalText, after the
 * buffer has been reset.
 */
package com.welnonor.clipreport.export.engine.html;

import com.welnonor.clipreport.common.util.StringLib;

import java.util.ArrayList;
import java.util.Vector;

public class HierarchicalTextNode {
	private String strName = "";
	private String strText = "";
	
	private Selector classSelector = new Selector();
	private Vector<Attribute> attributeList = new Vector<Attribute>();
	private Vector<Attribute> styleAttributeList = new Vector<Attribute>();
	private Vector<HierarchicalTextNode> childList = new Vector<HierarchicalTextNode>();
	/**
	 * Output buffer shared by every add* writer; getHierarchicalText replaces it, and a parent
	 * sets a child's buffer to null once it has copied the child's text.
	 */
	private StringBuffer strHierarchicalText = new StringBuffer();

	public HierarchicalTextNode() {
	}
	
	public HierarchicalTextNode(String strName) {
		this();
		this.strName = strName;
		this.strText = "";
	}
	
	private class Attribute {
		public String strName = "";
		public String strValue = "";
	}
	/**
	 * 태그에서 사용되는 모든 Attribute 삭제
	 */
	void deleteAllAttribute() {
		this.attributeList.clear();
	}
	/**
	 * 태그에서 사용되는 스타일의 모든 Attribute 삭제
	 */
	void deleteAllStyleAttribute() {
		this.styleAttributeList.clear();
	}
	/**
	 * 태그에서 사용되는 모든 Child 삭제
	 */
	void deleteAllChild() {
		this.childList.clear();
	}
	/**
	 * 계층화된 텍스트 추출
	 * @param nTabCount : 계층 단계
	 * @return
	 */
	String getHierarchicalText(int nTabCount) {
		// Resetting the buffer here is what lets this node be rendered again after a parent has
		// nulled its buffer.
		this.strHierarchicalText = new StringBuffer();
		this.addTextForNodeStart(nTabCount);
		
		this.addTextForText();
		// Text and children are both written, so a node with text gets its children appended
		// straight after that text.
		this.addTextForChild(nTabCount);
		this.addTextForNodeEnd(nTabCount);
		return this.strHierarchicalText.toString();
	}
	
	/**
	 * Attribute order in the tag is fixed: class first, then plain attributes in insertion order,
	 * then a single style attribute.
	 */
	void addTextForNodeStart(int nTabCount) {
		this.addTabCharacter(nTabCount);
		this.addStartNodeCharacterForNodeStart();
		this.addName();
		this.addClassSelectors();
		this.addAttributes();
		this.addStyleAttributes();
		this.addEndNodeCharacterForNodeStart();
	}

	void addTabCharacter(int nTabCount) {
		for(int nIndex=0;nIndex<nTabCount;nIndex++) {
			this.strHierarchicalText.append("\t");
		}
	}

	void addStartNodeCharacterForNodeStart() {
		this.strHierarchicalText.append("<");
	}
	void addName() {
		this.strHierarchicalText.append(this.strName);
	}

	void addAttributes() {
		int nCount = this.attributeList.size();
		for(int nIndex=0;nIndex<nCount;nIndex++) {
			Attribute attribute = this.attributeList.get(nIndex);
			this.addAttribute(attribute);
		}
	}
	
	void addAttribute(Attribute attribute) {
		this.strHierarchicalText.append(" ");
		this.strHierarchicalText.append(attribute.strName);
		this.strHierarchicalText.append("=\"");
		this.strHierarchicalText.append(escapeAttributeValue(attribute.strValue));
		this.strHierarchicalText.append("\"");
	}
	
	/**
	 * Escapes each character on its own, so an existing "&amp;" becomes "&amp;amp;". For example
	 * a"b<c becomes a&quot;b&lt;c. Null stays null, which StringBuffer.append writes as "null".
	 */
	private static String escapeAttributeValue(String strValue) {
		if( strValue == null ) {
			return null;
		}
		StringBuilder sb = new StringBuilder(strValue.length());
		for(int nIndex=0;nIndex<strValue.length();nIndex++) {
			char c = strValue.charAt(nIndex);
			switch(c) {
			case '&': sb.append("&amp;"); break;
			case '"': sb.append("&quot;"); break;
			case '<': sb.append("&lt;"); break;
			case '>': sb.append("&gt;"); break;
			default: sb.append(c);
			}
		}
		return sb.toString();
	}
	
	void addStyleAttributes() {
		if( this.hasStyleAttribute() ) {
			this.addStyleAttributeStart();
			int nCount = this.styleAttributeList.size();
			for(int nIndex=0;nIndex<nCount;nIndex++) {
				Attribute styleAttribute = this.styleAttributeList.get(nIndex);
				this.addStyleAttribute(styleAttribute);
			}
			this.addStyleAttributeEnd();
		}
	}
	boolean hasStyleAttribute() {
		return this.styleAttributeList.size()>0;
	}
	void addStyleAttributeStart() {
		this.strHierarchicalText.append(" style=\"");
	}
	void addStyleAttribute(Attribute styleAttribute) {
		this.strHierarchicalText.append(styleAttribute.strName);
		this.strHierarchicalText.append(":");
		this.strHierarchicalText.append(escapeAttributeValue(styleAttribute.strValue));
		this.strHierarchicalText.append(";");
	}
	void addStyleAttributeEnd() {
		this.strHierarchicalText.append("\""); 
	}
			
	/**
	 * With children the newline moves them onto their own lines. Without children the end tag
	 * follows the text on the same line.
	 */
	void addEndNodeCharacterForNodeStart() {
		if(this.hasChild()==true) {
			this.strHierarchicalText.append(">\n");
		}
		else {
			this.strHierarchicalText.append(">");
		}
	}
	
	boolean hasChild() {
		return this.childList.size()>0;
	}
	
	boolean hasText() {
		return !StringLib.isEmpty(this.strText);
	}

	void addTextForText() {
		this.strHierarchicalText.append(this.strText);
	}
	
	void addTextForChild(int nTabCount) {
		int nCount = this.childList.size();
		for(int nIndex=0;nIndex<nCount;nIndex++) {
			HierarchicalTextNode child = this.childList.get(nIndex);
			// The recursive call nests the child one tab deeper than this node. Grandchildren
			// therefore end up at nTabCount+2, and so on down the tree.
			this.strHierarchicalText.append(child.getHierarchicalText(nTabCount+1));
			child.strHierarchicalText = null;
		}
	}
	
	void addTextForNodeEnd(int nTabCount) {

		if(this.hasChild()==true) {
			// The closing tag is indented only when children pushed it onto its own line.
			this.addTabCharacter(nTabCount);
		}
		this.addStartNodeCharacterForNodeEnd();
		this.addName();
		this.addEndNodeCharacterForNodeEnd();
	}
	
	void addStartNodeCharacterForNodeEnd() {
		this.strHierarchicalText.append("</");
	}
	void addEndNodeCharacterForNodeEnd() {
		this.strHierarchicalText.append(">\n");
	}
	
	void setName(String strName) {
		this.strName = strName;
	}
	void addAttribute(String strName, String strValue) {
		Attribute attribute = new Attribute();
		attribute.strName = strName;
		attribute.strValue = strValue;
		this.attributeList.add(attribute);
	}
	void addAttribute(String strName, int nValue) {
		String strValue = String.valueOf(nValue);
		this.addAttribute(strName, strValue);
	}
	void addAttribute(String strName, long lValue) {
		String strValue = String.valueOf(lValue);
		this.addAttribute(strName, strValue);
	}
	void addStyleAttribute(String strName, String strValue) {
		Attribute styleAttribute = new Attribute();
		// new String throws on a null name or value, unlike addAttribute, which stores a null
		// value as given.
		styleAttribute.strName = new String(strName);
		styleAttribute.strValue = new String(strValue);
		this.styleAttributeList.add(styleAttribute);
	}
	void addStyleAttribute(String strName, int nValue) {
		String strValue = String.valueOf(nValue);
		this.addStyleAttribute(strName, strValue);
	}
	void addStyleAttribute(String strName, long lValue) {
		String strValue = String.valueOf(lValue);
		this.addStyleAttribute(strName, strValue);
	}
	/**
	 * Appends the unit with no space, e.g. 12 becomes "12px".
	 */
	void addStyleAttributepx(String strName, long lValue) {
		String strValue = String.valueOf(lValue)+"px";
		this.addStyleAttribute(strName, strValue);
	}
	/**
	 * radiusPx is appended directly after "px" without a separator. For example, 5 with " 10px"
	 * gives "5px 10px".
	 */
	void addStyleAttributeRadiuspx(String strName, long lValue,String radiusPx) {
		String strValue = String.valueOf(lValue)+"px" + radiusPx;
		this.addStyleAttribute(strName, strValue);
	}
	
	public HierarchicalTextNode addNewChild(String strName) {
		HierarchicalTextNode newChild = new HierarchicalTextNode();
		newChild.setName(strName);
		this.childList.add(newChild);

		return newChild;
	}
	
	public HierarchicalTextNode addNewChild(String strName, String svg) {
		HierarchicalTextNode newChild = addNewChild(strName);
		newChild.setText(svg);

		return newChild;
	}
	
	/**
	 * String.valueOf on a float always keeps a decimal part, so 2f becomes "2.0pt" and 1.5f
	 * becomes "1.5pt".
	 */
	void addStyleAttributept(String strName, float fValue) {
		String strValue = String.valueOf(fValue)+"pt";
		this.addStyleAttribute(strName, strValue);
	}
	
	/**
	 * A non-empty text drops every child added so far. Children added after this call are kept and
	 * are written after the text.
	 */
	public void setText(String strText) {
		if( !StringLib.isEmpty(strText) ) {
			this.deleteAllChild();
		}
		this.strText = strText;
	}
	
	private class Selector {
		/**
		 * Render-time flag that separates the first class name, which opens the class attribute,
		 * from later names, which are joined with a space.
		 */
		public boolean isSelector = false;
		public ArrayList<String> classSelectorList = new ArrayList<String>();
		
		public boolean isHasSelector() {
			if( classSelectorList.size() != 0 ) {
				return true;
			}
			return false;
		}
		public void addSelector(String selector) {
			classSelectorList.add(selector);
		}
	}
	
	void addSelector(String selector) {
		classSelector.addSelector(selector);
	}
	/**
	 * The key is concatenated onto the name, e.g. "s" and 3 give "s3".
	 */
	void addSelector(String selector, int styleKey) {
		classSelector.addSelector(selector + styleKey);
	}
	
	void addClassSelectors() {
		if( classSelector.isHasSelector() ) {
			// The flag is cleared before each render, so a second render opens the class attribute
			// again instead of starting with a space. Class names are written without escaping.
			classSelector.isSelector = false;
			int nCount = classSelector.classSelectorList.size();
			for(int nIndex=0;nIndex<nCount;nIndex++) {
				String str = classSelector.classSelectorList.get(nIndex);
				this.addClassSelector(str);
			}
			this.strHierarchicalText.append("\"");
		}
	}
	void addClassSelector(String selector) {
		if( classSelector.isSelector == false ) {
			this.strHierarchicalText.append(" class=\"");
			classSelector.isSelector = true;
		}
		else {
			this.strHierarchicalText.append(" ");
		}
		this.strHierarchicalText.append(selector);
	}
}
