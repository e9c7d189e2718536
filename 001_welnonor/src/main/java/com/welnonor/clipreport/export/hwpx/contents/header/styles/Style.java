package com.welnonor.clipreport.export.hwpx.contents.header.styles;

/**
 * paraPrIDRef is a position in the paragraph shape list, such as a value returned by
 * ParaProperties.getParaPrID.
 */
public class Style {
    private String type; //스타일 종류 {PARA(문단 스타일) CHAR(글자 스타일)}
    private String name; //스타일 한글 이름
    private String engName; //스타일 영문 이름
    private int paraPrIDRef; //문단 모양 ID 값
    private int charPrIDRef; //글자 모양 ID 값
    private int nextStyleIDRef; //다음 스타일 ID 값
    private int langID; //언어 ID 값
    private boolean lockForm; //양식 모드에서 스타일 보호하기 설정 값

    /**
     * Every value is stored as given. No ID reference is checked against the list it points into.
     */
    public Style(String type, String name, String engName, int paraPrIDRef, int charPrIDRef,
                 int nextStyleIDRef, int langID, boolean lockForm) {
        this.type = type;
        this.name = name;
        this.engName = engName;
        this.paraPrIDRef = paraPrIDRef;
        this.charPrIDRef = charPrIDRef;
        this.nextStyleIDRef = nextStyleIDRef;
        this.langID = langID;
        this.lockForm = lockForm;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getEngName() {
        return engName;
    }

    public int getParaPrIDRef() {
        return paraPrIDRef;
    }

    public int getCharPrIDRef() {
        return charPrIDRef;
    }

    public int getNextStyleIDRef() {
        return nextStyleIDRef;
    }

    public int getLangID() {
        return langID;
    }

    public boolean isLockForm() {
        return lockForm;
    }
}
