/*
 * Stores two flags that turn on automatic spacing between Korean text and English words or
 * numbers, and compares two such settings.
 */
package com.welnonor.clipreport.export.hwpx.contents.header.paraproperties;

public class AutoSpacing {
    private boolean eAsianEng; //한글과 영어 간격을 자동 조절 여부
    private boolean eAsianNum; //한글과 숫자 간격을 자동 조절 여부

    public AutoSpacing(boolean eAsianEng, boolean eAsianNum) {
        this.eAsianEng = eAsianEng;
        this.eAsianNum = eAsianNum;
    }

    public boolean iseAsianEng() {
        return eAsianEng;
    }

    public boolean iseAsianNum() {
        return eAsianNum;
    }

    /**
     * Two settings are equal only when both flags match; a null argument throws
     * NullPointerException when its first flag is read.
     */
    public boolean equals(AutoSpacing objAutoSpacing) {
        if(this.eAsianEng != objAutoSpacing.eAsianEng)
            return false;
        else if(this.eAsianNum != objAutoSpacing.eAsianNum)
            return false;

        return true;
    }
}
