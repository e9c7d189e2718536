package com.welnonor.clipreport.base14.enums;

/**
 * Type tags are stored as short. Codes 4, 7 and 13 to 20 are unassigned, so a tag in those ranges
 * matches none of these names.
 */
public class PropertyType {

    public static final short VT_NULL = 0; // null 형
    public static final short VT_SHORT = 1; // short 형
    public static final short VT_INT = 2; // int 형
    public static final short VT_LONG = 3; // long 형
    public static final short VT_FLOAT = 5; // float 형
    public static final short VT_DOUBLE = 6; // Double 형
    public static final short VT_BOOL = 8; // boolean 형
    public static final short VT_STRING = 9; // 텍스트 형
    public static final short VT_REF = 10; // Reference(주소) 형
    public static final short VT_BINARY = 11; // Binary(보통 Image의 내용) 형
    public static final short VT_LONGARRARY = 12; // long 배열 형
    public static final short VT_ENUM = 21; // 열거(Enum) 형
}
