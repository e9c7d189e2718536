package com.welnonor.clipreport.export.lib.officex.pptx.object.slide;

/**
 * Slide 의 관계 정보 Image 인지 Hyperlink 인지에 대한 정보
 * 
 *
 */
public enum LinkType {
	/**
	 * Declared first, so imageLink has ordinal 0 and hyperLink 1, as the note on UsedLinkInfo.type
	 * states; reordering swaps them.
	 */
	imageLink,
	hyperLink
	}
