package com.welnonor.clipreport.export.engine.html.stylesheet;

import com.welnonor.clipreport.document.style.style.StyleFont;
import com.welnonor.clipreport.export.option.HTMLOption;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * 스타일 시트 폰트 리스트 스타일 시트로 만들어지는 폰트 정보를 저장해 두고 HTML Export 과정에서 재사용 한다.
 */
public class StyleSheetFontList {
    protected HTMLOption htmlOption;
    private HashMap<Integer, StyleSheetFont> styleSheetFontMap;

    /**
     * 생성자, 스타일 시트로 만든 폰트 리스트 가지고 있는 클래스 생성하고, 폰트 스타일 리스트 멤버 초기화한다.
     * @param htmlOption HTML Export 옵션
     */
    public StyleSheetFontList(HTMLOption htmlOption) {
        this.htmlOption = htmlOption;
        this.styleSheetFontMap = new HashMap<Integer, StyleSheetFont>();
    }

    /**
     * 인스턴스 해제 멤버 인스턴트 해제한다.
     */
    public void deleteMe() {
        //폰트 리스트 메모리 해제
        deleteAllFont();
    }

    /**
     * 폰트 리스트 메모리 해제 스타일 시트 폰트 리스트 초기화 한다.
     */
    private void deleteAllFont() {
        //폰트 맵도 메모리 해제
        for ( StyleSheetFont styleFont : styleSheetFontMap.values() ) {
            // Each font is released before the map is cleared, because clear drops the references.
            styleFont.deleteMe();
        }
        //리스트 초기화한다.
        styleSheetFontMap.clear();
    }

    /**
     * 폰트 맵 리턴
     * (public String findStyleSheetFont( StyleFont styleFont, int styleFontKey ) 참조
     * @return 폰트 맵
     */
    public HashMap<Integer, StyleSheetFont> getStyleFontMap() {
        return styleSheetFontMap;
    }

    /**
     * 스타일 시트 폰트인지 여부
     * @param styleFont 폰트 스타일
     * @return 맵의 키, -1일 경우 폰트가 발견되지 않았다고 판단한다.

     */
    public int isStyleSheetFont(StyleFont styleFont) {
        // Linear scan comparing each stored font with isEqual, so cost grows with the number of
        // distinct fonts. Returns the first matching key and -1 when none matches, so -1 must
        // never be used as a real key.
        Set<Map.Entry<Integer, StyleSheetFont>> entrySet = styleSheetFontMap.entrySet();
        for (Iterator<Map.Entry<Integer, StyleSheetFont>> iterator = entrySet.iterator(); iterator.hasNext();) {

            Map.Entry<Integer, StyleSheetFont> keyAndStyleSheetFont = iterator.next();

            if (keyAndStyleSheetFont.getValue().isEqual(styleFont)) {
                return keyAndStyleSheetFont.getKey();
            }
        }

        return -1;
    }

    /**
     * Font 스타일을 생성하여 styleSheetFontMap 에 추가
     * ( public String findStyleSheetFont( StyleFont styleFont, int styleFontKey ) 내부에서 호출됨
     * @param styleFont 폰트 스타일
     * @param styleFontKey 폰트 스타일 키
     * @return 생성된 스타일 폰트 셀렉터
     */
    public String createStyleFontSelector(StyleFont styleFont, int styleFontKey) {
        StyleSheetFont styleSheetFont = new StyleSheetFont(styleFont);
        // An entry already stored under the same key is replaced.
        styleSheetFontMap.put(styleFontKey, styleSheetFont);

        return styleSheetFont.createStyleFont(styleFontKey);
    }

    /**
     * 스타일 시트 폰트 검색
     * @param styleFont 폰트 스타일
     * @param styleFontKey 폰트 스타일 키
     * @return 스타일 셀렉터

     */
    public String findStyleSheetFont(StyleFont styleFont, int styleFontKey) {
        String styleFontSelector = "";
        // The selector is built only the first time an equal font is seen. Later calls return an
        // empty string and ignore styleFontKey, so callers read the existing key through
        // findStyleSheetFontKey.
        if ( isStyleSheetFont( styleFont ) == -1 ) {
            styleFontSelector = createStyleFontSelector( styleFont, styleFontKey );
        }

        return styleFontSelector;
    }

    /**
     * 스타일 시트 폰트 검색 키
     * @param styleFont 폰트 스타일
     * @return int 타입의 키

     */
    public int findStyleSheetFontKey(StyleFont styleFont) {
        return isStyleSheetFont(styleFont);
    }
}
