/*
 * Serializes an m:mathPr math properties block: the open tag, eleven optional children in a fixed
 * order, and the close tag. Each helper writes its child only when the getter returns non-null,
 * and string, boolean and long valued elements all go through XMLGen.onlyOneValueElement. The m
 * prefix is not declared here, so the caller must place this block inside an element that binds
 * it.
 */
package com.welnonor.clipreport.export.lib.officex.docx.writer.settings;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyBooleanValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyLongValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyStringValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.settings.MathPr;

public class ForMathPr	{

	/**
	 * Reordering these calls reorders the children in the output. mathPr must be non-null because
	 * every getter is called on it.
	 */
	public static void write(MathPr mathPr, ZipFile xml)	{
		
		ForMathPr.startMathPr(xml);
		ForMathPr.mathFont(mathPr.get_mathFont(), xml);	
		ForMathPr.brkBin(mathPr.get_brkBin(), xml);
		ForMathPr.brkBinSub(mathPr.get_brkBinSub(), xml);
		ForMathPr.smallFrac(mathPr.get_smallFrac(), xml);
		ForMathPr.dispDef(mathPr.get_dispDef(), xml);	
		ForMathPr.lMargin(mathPr.get_lMargin(), xml);	
		ForMathPr.rMargin(mathPr.get_rMargin(), xml);	
		ForMathPr.defJc(mathPr.get_defJc(), xml);
		ForMathPr.wrapIndent(mathPr.get_wrapIndent(), xml);	
		ForMathPr.intLim(mathPr.get_intLim(), xml);
		ForMathPr.naryLim(mathPr.get_naryLim(), xml);	
		ForMathPr.endMathPr(xml);
	}
	
	private static void startMathPr(ZipFile xml)	{
		xml.write("<m:mathPr>");
	}
	
	private	static void mathFont(OnlyStringValueElement mathFont, ZipFile xml)	{
		
		if( mathFont != null )	{
			xml.write(XMLGen.onlyOneValueElement("m:mathFont", mathFont));
		}
	}
	
	private	static void brkBin(OnlyStringValueElement brkBin, ZipFile xml)	{
		
		if( brkBin != null )	{
			xml.write(XMLGen.onlyOneValueElement("m:brkBin", brkBin));
		}
	}
	
	private	static void brkBinSub(OnlyStringValueElement brkBinSub, ZipFile xml)	{
		
		if( brkBinSub != null )	{
			xml.write(XMLGen.onlyOneValueElement("m:brkBinSub", brkBinSub));
		}
	}
	
	private	static void smallFrac(OnlyBooleanValueElement smallFrac, ZipFile xml)	{
		
		if( smallFrac != null )	{
			xml.write(XMLGen.onlyOneValueElement("m:smallFrac", smallFrac));
		}
	}
	
	private	static void dispDef(OnlyBooleanValueElement dispDef, ZipFile xml)	{
		
		if( dispDef != null )	{
			xml.write(XMLGen.onlyOneValueElement("m:dispDef", dispDef));
		}
	}
	
	/**
	 * lMargin, rMargin and wrapIndent carry long values, passed as OnlyLongValueElement to the
	 * same XMLGen.onlyOneValueElement call used for strings and booleans.
	 */
	private	static void lMargin(OnlyLongValueElement lMargin, ZipFile xml)	{
		
		if( lMargin != null )	{
			xml.write(XMLGen.onlyOneValueElement("m:lMargin", lMargin));
		}
	}
	
	private	static void rMargin(OnlyLongValueElement rMargin, ZipFile xml)	{
		
		if( rMargin != null )	{
			xml.write(XMLGen.onlyOneValueElement("m:rMargin", rMargin));
		}
	}
	
	private	static void defJc(OnlyStringValueElement defJc, ZipFile xml)	{
		
		if( defJc != null )	{
			xml.write(XMLGen.onlyOneValueElement("m:defJc", defJc));
		}
	}
	
	private	static void wrapIndent(OnlyLongValueElement wrapIndent, ZipFile xml)	{
		
		if( wrapIndent != null )	{
			xml.write(XMLGen.onlyOneValueElement("m:wrapIndent", wrapIndent));
		}
	}
	
	private	static void intLim(OnlyStringValueElement intLim, ZipFile xml)	{
		
		if( intLim != null )	{
			xml.write(XMLGen.onlyOneValueElement("m:intLim", intLim));
		}
	}
	
	private	static void naryLim(OnlyStringValueElement naryLim, ZipFile xml)	{
		
		if( naryLim != null )	{
			xml.write(XMLGen.onlyOneValueElement("m:naryLim", naryLim));
		}
	}

	/**
	 * This tag is written unconditionally, so a MathPr whose fields are all null still produces an
	 * empty m:mathPr pair.
	 */
	private static void endMathPr(ZipFile xml)	{
		xml.write("</m:mathPr>");
	}
}
