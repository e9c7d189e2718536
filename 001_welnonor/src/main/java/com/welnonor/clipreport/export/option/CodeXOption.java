/*
 * Plain holder of export settings: an area width of 150 pixels, a page separator of "|" and a
 * verify URL that stays empty until it is set.
 */
package com.welnonor.clipreport.export.option;

public class CodeXOption {
    private int width = 150; // 영역 너비(px)
    private String pageSpace = "|"; // 페이지 구분
    private String verifyUrl="";

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public String getPageSpace() {
        return pageSpace;
    }

    public void setPageSpace(String pageSpace) {
        this.pageSpace = pageSpace;
    }

    public String getVerifyUrl() {
        return verifyUrl;
    }

    public void setVerifyUrl(String verifyUrl) {
        this.verifyUrl=verifyUrl;
    }
}
