/*
 * Keeps the ordered list of Font entries. addNew_font appends an empty Font and returns it for the
 * caller to populate. get_font reads entries by position and throws IndexOutOfBoundsException
 * outside 0 to getCount_font()-1.
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.fonttable;

import java.util.ArrayList;

/**
 * 문서에서 사용되는 폰트를 저장한다.
 */
public class Fonts {
    public Fonts() {
    }

    public Font addNew_font() {
        Font newFont = new Font();
        fontList.add(newFont);
        return newFont;
    }

    public int getCount_font() {
        return fontList.size();
    }

    public Font get_font(int index) {
        return fontList.get(index);
    }

    /**
     * Each call appends one more preset font entry rather than replacing anything, so calling it
     * twice leaves two identical entries. The preset values are stored as given strings, and all
     * six signature fields are filled.
     */
    public void defaultSetting() {
        Font tmpFont = null;
        tmpFont = addNew_font();
        tmpFont.setName("맑은 고딕");
        tmpFont.create_panose1().setVal("020B0503020000020004");
        tmpFont.create_charset().setVal("81");
        tmpFont.create_family().setVal("modern");
        tmpFont.create_pitch().setVal("variable");
        Sig sig = tmpFont.create_sig();
        sig.setCsb1("00000000");
        sig.setCsb0("00080001");
        sig.setUsb3("00000000");
        sig.setUsb2("00000012");
        sig.setUsb1("29D77CFB");
        sig.setUsb0("9000002F");
    }

    private ArrayList<Font> fontList = new ArrayList<Font>();
}
