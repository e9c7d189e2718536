/*
 * Web link settings for a label: a link type, a URL, a target type, a frame name and a window
 * size.
 */
package com.welnonor.clipreport.document.control;

import com.welnonor.clipreport.common.enums.LinkType;

public class DocumentWebLinkInfo {
    private LinkType type;
    private String linkUrl;
    private String webLinkType;
    private String frameName;
    private int windowWidth;
    private int windowHeight;

    /**
     * Defaults are no link type, an empty URL and frame name, target type "blank", and a 750 by
     * 600 window.
     */
    public DocumentWebLinkInfo(){
        this.type = LinkType.None;
        linkUrl = "";
        webLinkType = "blank";
        frameName = "";
        windowWidth = 750;
        windowHeight = 600;
    }

    public LinkType getType() {
        return type;
    }

    public void setType(LinkType type) {
        this.type = type;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public void setLinkUrl(String url) {
        this.linkUrl = url;
    }

    public String getWebLinkType() {
        return webLinkType;
    }

    public void setWebLinkType(String webLinkType) {
        this.webLinkType = webLinkType;
    }

    public String getFrameName() {
        return frameName;
    }

    public void setFrameName(String frameName) {
        this.frameName = frameName;
    }

    /**
     * The window size is stored as given; nothing here checks for zero or negative values.
     */
    public int getWindowWidth() {
        return windowWidth;
    }

    public void setWindowWidth(int windowWidth) {
        this.windowWidth = windowWidth;
    }

    public int getWindowHeight() {
        return windowHeight;
    }

    public void setWindowHeight(int windowHeight) {
        this.windowHeight = windowHeight;
    }

}
