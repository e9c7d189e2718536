package com.welnonor.clipreport.export.lib.hwp.records;

/**
 * Tag IDs written into record headers. Each value is an offset from BEGIN fixed by the file
 * format, so changing one changes the bytes of every file that uses it.
 */
public class RecordTag {
    //Doc info
    public static int UNKNOWN = 0x00;
    /**
     * For example, TAB_DEF is 0x10 + 6 = 0x16 and TABLE is 0x10 + 61 = 0x4D.
     */
    public static int BEGIN = 0x10;
    public static int DOCUMENT_PROPERTIES = BEGIN; //(문서 속성 )
    public static int ID_MAPPINGS = BEGIN + 1; //(아이디 매핑 헤더 – 13개 각각의 개수 정보) 아이디 매핑 헤더의 개수 정보를 기반으로 적합한 레코드들 생성 (전부 생성하는 것이 아니다.)
    public static int BIN_DATA = BEGIN + 2; //(문서 - 바이너리 데이터 – Binary Data 개수만큼)
    public static int FACE_NAME = BEGIN + 3; //(문서 – 한글 글꼴 – 글꼴 개수만큼 FACE_NAME 레코드 생성) 전체 7개 언어에 대해서 레코드 생성 개수는 아이디 매핑 헤더의 개수 정보 참조
    public static int BORDER_FILL = BEGIN + 4; //(문서 – 테두리 / 배경 – Border Fill 개수만큼) (테이블 채우기 정보 스트림)
    public static int CHAR_SHAPE = BEGIN + 5; //(문서 – 글자 모양 – 글자 모양 개수만큼)
    public static int TAB_DEF = BEGIN + 6;
    public static int NUMBERING = BEGIN + 7; //(문서 – 문단 – 번호 문단 개수만큼) (문서 번호 모양 정보)
    public static int BULLET = BEGIN + 8; // (문서 – 문단 – 글머리표 개수만큼) (글머리표 정보)
    public static int PARA_SHAPE = BEGIN + 9;
    public static int STYLE = BEGIN + 10;
    public static int DOC_DATA = BEGIN + 11;
    public static int DISTRIBUTE_DOC_DATA = BEGIN + 12; //(배포용 문서인 경우, MS2 개수(배포용 문서 데이터) – 개수 1개만큼) (암호화 된 문서 배포용 데이터 스트림)
    /**
     * BEGIN + 13 has no constant here.
     */
    public static int COMPATIBLE_DOCUMENT = BEGIN + 14; //(호환 문서)
    public static int LAYOUT_COMPATIBILITY = BEGIN + 15; //(레이아웃 호환성)
    /**
     * This is listed with the DocInfo tags, but its value 0x5E lies among the section tags that
     * start at BEGIN + 50.
     */
    public static int FORBIDDEN_CHAR = BEGIN + 78; //(금칙문자 – 개수 1)
    //Document (Section)
    public static int PARA_HEADER = BEGIN + 50; //(문단)
    public static int PARA_TEXT = BEGIN + 51; //(CcharCount가 1 이상인 경우 PARA_TEXT 개수 1)
    public static int PARA_CHAR_SHAPE = BEGIN + 52; //(PARA_CHAR_SHAPE 1 – 문단의 글자 모양 개수 1)
    public static int PARA_LINE_SEG = BEGIN + 53; //(Lseg 조건 확인 후 PARA_LINE_SEG 1)
    public static int PARA_RANGE_TAG = BEGIN + 54; //(Ltag 조건 확인 후 PARA_RANGE_TAG 1)
    public static int CTRL_HEADER = BEGIN + 55; //(Ctrl Char 조건 확인 후 CTRL_HEADER 1)
    public static int LIST_HEADER = BEGIN + 56; //(List 조건 확인 후 LIST_HEADER개 만큼 생성)
    public static int PAGE_DEF = BEGIN + 57; //(PageDef 조건 확인 후 PAGE_DEF 1)
    public static int FOOTNOTE_SHAPE = BEGIN + 58; //(FootNote 조건 확인 후 FOOTNOTE_SHAPE 2)
    public static int PAGE_BORDER_FILL = BEGIN + 59; //(PageBorderFill 조건 확인 후 PAGE_BORDER_FILL 3)
    public static int SHAPE_COMPONENT = BEGIN + 60;
    public static int TABLE = BEGIN + 61;
    public static int SHAPE_COMPONENT_LINE = BEGIN + 62;
    public static int SHAPE_COMPONENT_RECTANGLE = BEGIN + 63;
    public static int SHAPE_COMPONENT_ELLIPSE = BEGIN + 64;
    public static int SHAPE_COMPONENT_ARC = BEGIN + 65;
    public static int SHAPE_COMPONENT_POLYGON = BEGIN + 66;
    public static int SHAPE_COMPONENT_CURVE = BEGIN + 67;
    public static int SHAPE_COMPONENT_OLE = BEGIN + 68;
    public static int SHAPE_COMPONENT_PICTURE = BEGIN + 69;
    public static int SHAPE_COMPONENT_CONTAINER = BEGIN + 70;
    public static int CTRL_DATA = BEGIN + 71;
    public static int EQEDIT = BEGIN + 72;
    /**
     * BEGIN + 73 has no constant here.
     */
    public static int SHAPE_COMPONENT_TEXTART = BEGIN + 74;
    public static int FORM_OBJECT = BEGIN + 75;
    public static int MEMO_SHAPE = BEGIN + 76;
    public static int MEMO_LIST = BEGIN + 77;
    /**
     * BEGIN + 78 is taken by FORBIDDEN_CHAR, which is why the values jump past MEMO_LIST.
     */
    public static int CHART_DATA = BEGIN + 79;
    public static int SHAPE_COMPONENT_UNKNOWN = BEGIN + 99; //(OLE 조건 확인 후)
}
