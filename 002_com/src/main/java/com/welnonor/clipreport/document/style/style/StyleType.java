/*
 * Lists the style kinds; each style class here returns one from getType.
 */
package com.welnonor.clipreport.document.style.style;

public enum StyleType {
	Page, Background, BackgroundImage, BackgroundImageData, Shape, Line, Font, TextOption, TextMargin, TextTag, VisibleOption
}
