/*
 * Writes an invisible, absolutely positioned HTML anchor over a report rectangle, so that a click
 * calls a script method on the viewer object stored under the given key. Web links call
 * webLinkControl with the URL and the link type, and add the window size or the frame name for
 * those two types. Drill-down links call drilingControl with the URL only. Text values pass
 * through escapeScriptString before they go into the onclick attribute, and link types other than
 * Web and Drilling append nothing.
 */
package com.welnonor.clipreport.export.engine.htmlAccessibility.weblink;

import com.welnonor.clipreport.common.enums.LinkType;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentWebLinkInfo;
import com.welnonor.clipreport.export.engine.htmlAccessibility.MakerCSSTag;

public class CreateWebLink {

	/**
	 * Appends to makeTagBuffer in place. webLinkInfo must be non-null because its type is read
	 * first, and rect supplies the left, top, width and height for the size style.
	 */
	public static void make(StringBuffer makeTagBuffer, Rect rect,
			DocumentWebLinkInfo webLinkInfo, String viewManagerHashKey) {

		if (webLinkInfo.getType() == LinkType.Web) {
			String webLinkType = webLinkInfo.getWebLinkType();
			makeTagBuffer.append("<a tabIndex='-1' ");
			makeTagBuffer.append("onclick=\"").append("m_reportHashMap['")
					.append(viewManagerHashKey).append("'].webLinkControl('");

			makeTagBuffer.append(escapeScriptString(webLinkInfo.getLinkUrl())).append("','");
			makeTagBuffer.append(escapeScriptString(webLinkType)).append("'");

			// The comparison ignores case. Example: type "window" with width 400 and height 300
			// ends the call as 'url','window',400,300); and any other type passes only the URL and
			// the type.
			if ("window".equalsIgnoreCase(webLinkType)) {
				makeTagBuffer.append(",");
				makeTagBuffer.append(webLinkInfo.getWindowWidth()).append(",");
				makeTagBuffer.append(webLinkInfo.getWindowHeight());
			} else if ("frame".equalsIgnoreCase(webLinkType)) {
				makeTagBuffer.append(",'");
				makeTagBuffer.append(escapeScriptString(webLinkInfo.getFrameName())).append("'");
			}
			// Closes both the script call and the onclick attribute before the style attribute
			// opens.
			makeTagBuffer.append(");").append("\" ");

			// Opacity zero hides the anchor but it still catches clicks. The style attribute is
			// left open so createStyleTagSize can add position and size before "'></a>" closes it.
			makeTagBuffer
					.append("style='position:absolute;border:0.75pt solid !important; padding: 0px 0px 0px 0px !important;filter:alpha(opacity=0);background-color:white; opacity:0;cursor:pointer;");

			MakerCSSTag.createStyleTagSize(makeTagBuffer, rect.left, rect.top,
					rect.getWidth(), rect.getHeight());
			makeTagBuffer.append("'></a>");
		} else if (webLinkInfo.getType() == LinkType.Drilling) {

			makeTagBuffer.append("<a tabIndex='-1' ");
			makeTagBuffer.append("onclick=\"").append("m_reportHashMap['")
					.append(viewManagerHashKey)
					.append("'].drilingControl('")
					.append(escapeScriptString(webLinkInfo.getLinkUrl())).append("');")
					.append("\" ");

			makeTagBuffer
					.append("style='position:absolute;filter: alpha(opacity=0);opacity: 0;background-color:white;cursor:pointer;");

			MakerCSSTag.createStyleTagSize(makeTagBuffer, rect.left, rect.top,
					rect.getWidth(), rect.getHeight());
			makeTagBuffer.append("'></a>");

		}
	}

	// Keeps a value inside a single-quoted script string within a double-quoted HTML attribute.
	private static String escapeScriptString(String value) {
		// A null value passes through, and StringBuffer.append writes it as the text "null".
		if (value == null) {
			return null;
		}
		// Backslashes go first so the ones added for quotes are not doubled. The ampersand goes
		// before the double quote so "&quot;" does not become "&amp;quot;". Example: a'b&"c
		// becomes a\'b&amp;&quot;c.
		return value.replace("\\", "\\\\")
				.replace("'", "\\'")
				.replace("&", "&amp;")
				.replace("\"", "&quot;");
	}
}
