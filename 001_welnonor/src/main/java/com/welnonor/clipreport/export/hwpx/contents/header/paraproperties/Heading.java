/*
 * Holds a paragraph's heading kind, the ID of its numbering or bullet definition, and its level,
 * and compares two headings.
 */
package com.welnonor.clipreport.export.hwpx.contents.header.paraproperties;

public class Heading {
    /**
     * Stored as given, so spelling matters: equals is case-sensitive, and "None" differs from
     * "NONE".
     */
    private String type; //문단 모양 종류 None(개요없음) OUTLINE(개요번호) NUMBER(문단번호) BULLET(글머리표)
    private int idRef; //문단 번호 또는 글머리표의 ID 값
    private int level; //문단 수준(1 ~ 7)

    public Heading(String type, int idRef, int level) {
        this.type = type;
        this.idRef = idRef;
        this.level = level;
    }

    public String getType() {
        return type;
    }

    public int getIdRef() {
        return idRef;
    }

    public int getLevel() {
        return level;
    }

    /**
     * Compares type first, which must be non-null on this object; idRef and level must then match
     * exactly.
     */
    public boolean equals(Heading objHeading) {
        if(!this.type.equals(objHeading.type))
            return false;
        else if(this.idRef != objHeading.idRef)
            return false;
        else if(this.level != objHeading.level)
            return false;

        return true;
    }
}
