/*
 * Strips the inline markup tags named by a text's tag style from a string and turns the line-break
 * tag into a newline. convertTagString looks up the style, passes the text through one removal
 * step per tag kind in a fixed order, and returns the input unchanged when the style is not in use
 * or any step throws.
 */
package com.welnonor.clipreport.export.engine.excel.util;

import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleTextTag;
import com.welnonor.clipreport.document.text.TextInfo;

public class StringConverter
{
	public static String convertTagString( String text, TextInfo textInfo, StyleManager styleMgr)
	{
		try
		{
			// Any exception here or in the removal steps, such as a failed lookup, falls to the
			// catch below and yields the input text.
			StyleTextTag textTag = styleMgr.forTextTag().getStyle( textInfo.getOriginalTextInfo().getTextTagStyleKey() );
			if( textTag.isUse() == false )
			{
				return text;
			}
			
			
			String result = replaceTagString( text, textTag.getBold() );
			result = replaceTagString( result, textTag.getItalic() );
			result = replaceTagString( result, textTag.getUnderline() );
			result = replaceTagString( result, textTag.getStrike() );
			result = replaceDotTagString( result, textTag.getColor() );
			result = replaceTagString( result, textTag.getRound() );
			result = replaceTagString( result, textTag.getRectangle() );
			result = replaceNewLineTagString( result, textTag.getLineBreak() );
			result = replaceDotTagString( result, textTag.getFontName() );
			result = replaceDotTagString( result, textTag.getFontSize() );
			
			return result;
			
		} catch (Exception e) {
			// on any failure the original text is kept unchanged
		}
		return text;
	}
	private static boolean checkTagInString(String org, String tagStr)
	{
		String postTag = "</" +tagStr+">";
		if( org.indexOf(postTag) == -1 )
		{
			return false;
		}
		return true;
	}
	
	private static String replaceDotTagString(String org, String tagStr)
	{
		// Tags are removed only when their closing form appears somewhere in the string.
		if( checkTagInString(org,tagStr) == false)
		{
			return org;
		}
		
		String postTag = "</" +tagStr+">";
		String outText = org.replace(postTag, "");			
		while(true)
		{
			int preIdx = outText.indexOf("<" +tagStr);
			if( preIdx == -1)
			{
				break;
			}

			// These opening tags may carry extra text before '>', so the whole span from '<' plus
			// the tag name to '>' is cut, and replace removes every identical copy. A missing '>'
			// makes substring throw, which convertTagString catches.
			int tagLastIdx = outText.indexOf(">", preIdx);
			String preTag = outText.substring(preIdx, tagLastIdx + 1);
			outText = outText.replace(preTag, "");
		}

		return outText;
	}
	
	private static String replaceTagString(String org, String tagStr)
	{
		if( checkTagInString(org,tagStr) == false)
		{
			return org;
		}
		
		String preTag = "<" +tagStr+">";
		String postTag = "</" +tagStr+">";
		
		String outText = org.replace(preTag, "");
		outText = outText.replace(postTag, "");
		
		return outText;
	}
	
	private static String replaceNewLineTagString(String org, String tagStr)
	{
		// No closing-tag check here: every occurrence becomes a newline.
		String lineBreakTag = "<" +tagStr+">";
		return org.replace(lineBreakTag, "\n");
	}
}
