package com.welnonor.clipreport.export.hwpx.enums;

/**
 * 목록 번호 종류
 **/
public enum NumberType2 {
	/**
	 * The first ten entries repeat NumberType1 in order; the rest extend it.
	 */
	DIGIT,    		        	//1, 2, 3
	CIRCLED_DIGIT,				//①, ②, ③
	ROMAN_CAPITAL,      		//I, II, III, IV, ...
	ROMAN_SMALL,       			//i, ii, iii, iv, ...
	LATIN_CAPITAL,     			//A, B, C
	LATIN_SMALL,        		//a, b, c
	CIRCLED_LATIN_CAPITAL,		//Ⓐ, Ⓑ, Ⓒ
	CIRCLED_LATIN_SMALL,		//ⓐ, ⓑ, ⓒ
	HANGUL_SYLLABLE,    		//가, 나, 다, 라
	CIRCLED_HANGUL_SYLLABEL,	//㉮, ㉯, ㉰, ㉱
	HANGUL_JAMO,	 			//ㄱ, ㄴ, ㄷ, ㄹ
	CIRCLED_HANGUL_JAMO,		//㉠, ㉡, ㉢, ㉣
	HANGUL_PHONETIC,
	IDEOGRAPH,
	CIRCLED_IDEOGRAPH,
	DECAGON_CIRCLE,
	DECAGON_CIRCLE_HANJA,
	SYMBOL,
	USER_CHAR;
}
