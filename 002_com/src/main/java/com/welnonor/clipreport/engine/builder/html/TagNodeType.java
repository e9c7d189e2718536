package com.welnonor.clipreport.engine.builder.html;

import com.welnonor.org.jsoup.nodes.Node;

/**
 * HTML Tag Node Type
 *
 */
public enum TagNodeType {
	/**
	 * "#text" is the name jsoup gives to text nodes.
	 */
	TEXT("#text"),
	BR("br"),
	TABLE("table"),
	DIV("div"),
	P("p"),
	SPAN("span"),
	STRONG("strong"),
	OL("ol"),
	LI("li"),
	A("a"),
	IMG("img"),

	/**
	 * 유효하지 않은 단어
	 */
	INVALID(""),
	B("b"),
	UL("ul"),
	H1("h1"),
	H2("h2"),
	H3("h3"),
	H4("h4"),
	H5("h5"),
	H6("h6"),
	BLOCKQUOTE("blockquote"),
	I("i"),
	U("u"),
	STRIKE("strike"),
	S("s"),
	EM("em"),
	PRE("pre"),
	ADDRESS("address"),
	FONT("font"),
	SUP("sup"),
	SUB("sub"),
	INPUT("input")
	;
	
	private String name;
	private TagNodeType(String name){
		this.name = name;
	}
	
	/**
	 * 태그명을 반환한다.
	 */
	public String getName() {
		return name;
	}
	
	/**
	 * <br>
	 * 입력된 문자열을 TagNodeType에서 찾아서 해당되는 값을 넘긴다.
	 * <br><br>
	 * 찾지 못했다면 INVALID를 반환한다.
	 * <br>
	 * @param name Tag
	 * @return TagNodeType
	 */
	public static TagNodeType getValue(String name){
		// Lookup is case-insensitive and returns the first match. An empty name matches INVALID
		// itself.
		for(TagNodeType type : values()){
			if(type.getName().equalsIgnoreCase(name)){
				return type;
			}
		}
		return INVALID;
	}
	
	/**
	 * Node의 이름에 해당하는 TagNodeType을 반환한다. Node가 null이면 INVALID를 반환한다.
	 * @param node 찾고자하는 Node
	 * @return 해당하는 TagNodeType
	 */
	public static TagNodeType getValue(Node node){
		if(node == null) return INVALID;
		return getValue(node.nodeName());
	}
}
