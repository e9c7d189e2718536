package com.welnonor.clipreport.export.hwpx.enums;

/**
 * Same ten styles, in the same order, as the first ten entries of NumberType2.
 */
public enum NumberType1 {
    DIGIT, //1, 2, 3
    CIRCLED_DIGIT, //①, ②, ③
    ROMAN_CAPITAL, //I, II, III, IV, ...
    ROMAN_SMALL, //i, ii, iii, iv, ...
    LATIN_CAPITAL, //A, B, C
    LATIN_SMALL, //a, b, c
    CIRCLED_LATIN_CAPITAL, //Ⓐ, Ⓑ, Ⓒ
    CIRCLED_LATIN_SMALL, //ⓐ, ⓑ, ⓒ
    HANGUL_SYLLABLE, //가, 나, 다, 라
    CIRCLED_HANGUL_SYLLABEL; // ㉮, ㉯, ㉰, ㉱
}
