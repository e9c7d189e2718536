package com.welnonor.clipreport.document.control.html;

import java.util.ArrayList;

/**
 * 하위 아이템을 가지는 HTML 컨트롤 아이템 클래스
 */
public class DocumentHTMLItemList extends DocumentHTMLItem{
	/**
	 * Child items start as an empty list and are exposed to subclasses under this name.
	 */
	protected ArrayList<DocumentHTMLItem> itmeList = new ArrayList<>();
}
