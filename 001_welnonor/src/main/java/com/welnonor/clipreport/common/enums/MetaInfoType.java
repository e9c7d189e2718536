package com.welnonor.clipreport.common.enums;

public enum MetaInfoType {

    /**
     * MetaInfo가 존재하지 않는 리포트
     */
    NONE(0),
    /**
     * MetaInfo가 crf파일의 마크업으로 기록되어 있는 리포트
     */
    CRF(1),
    /**
     * MetaInfo가 Option파일로 별도 분리되어 있는 리포트
     */
    OPTION(2);

    private int code;
    MetaInfoType(int code) {
        this.code = code;
    }


    /**
     * Matches names ignoring case. A null or unknown name returns NONE.
     */
    public static MetaInfoType getValue(String name) {
        for(MetaInfoType type : MetaInfoType.values()) {
            if(type.name().equalsIgnoreCase(name)) {
                return type;
            }
        }
        return NONE;
    }

    /**
     * An unknown code also returns NONE, so it cannot be told apart from code 0.
     */
    public static MetaInfoType getValue(int code) {
        for(MetaInfoType type : MetaInfoType.values()) {
            if(type.code == code) {
                return type;
            }
        }
        return NONE;
    }
}
