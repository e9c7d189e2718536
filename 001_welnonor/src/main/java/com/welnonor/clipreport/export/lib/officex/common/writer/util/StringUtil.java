/*
 * Formats values for Office XML: colors, A1-style cell references and escaped hyperlink targets.
 */
package com.welnonor.clipreport.export.lib.officex.common.writer.util;

public class StringUtil {

	/**
	 * BGR 순서의 정수 색상을 불투명(FF) ARGB 16진 문자열로 변환한다.
	 * @param rgb
	 */
	public static String toRGBString(int rgb) {
		String hex = String.format("%08X", rgb);
		hex = hex.toUpperCase();
		// Reverses the low three bytes and drops the top byte: 0x00332211 returns FF112233.
		return "FF"+hex.substring(6,8) +hex.substring(4,6) +hex.substring(2,4);
	}

	public static String toRef(int fromColumn, int fromRow, int toColumn,int toRow) {

		if(fromColumn==toColumn && fromRow == toRow)
		{
			return getColName(fromColumn)+fromRow;
		}

		return getColName(fromColumn)+fromRow+":"+getColName(toColumn)+toRow;
	}

	/**
	 * A,B ... Z 
	 * @param colNum 1부터 시작
	 */
	public static String getColName(int colNum) {
		String res = "";
		int quot = colNum;
		int rem;

		while (quot > 0) 
		{
			// Counts columns in bijective base 26, so 28 gives AB. Zero or a negative number gives
			// an empty string.
			quot--;
			rem = quot % 26;
			quot = quot / 26;
			res = (char) (rem + 'A') + res;
		}
		return res;
	}

	/**
	 * 외부하이퍼링크 타입 URL
	 * @param target
	 */
	public static String toHyperlink(String target)
	{
		// & is replaced first so that the entities added later are not escaped again.
		String replaced = target.replace("&","&amp;").replace("\"","&quot;").replace("<","&lt;").replace(">","&gt;");
		if(!replaced.startsWith("http://") && !replaced.startsWith("https://"))
		{
			return "http://" + replaced;
		}
		else
		{
			return replaced;
		}

	}

}
