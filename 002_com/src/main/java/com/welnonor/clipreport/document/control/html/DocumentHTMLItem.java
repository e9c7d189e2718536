package com.welnonor.clipreport.document.control.html;

/**
 * HTML 컨트롤 아이템 베이스 클래스
 */
public class DocumentHTMLItem {

}
