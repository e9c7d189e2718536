/*
 * Writes one w:font element of a font table into the zip entry stream. write opens the element
 * with its w:name attribute, calls one helper per optional child in a fixed order, and then closes
 * the element. Each helper skips its child when the getter returns null, so a Font with only a
 * name produces an empty start and end tag pair. Everything is appended to the shared ZipFile, so
 * write must run between the parent's start and end tags, as ForFontTable arranges.
 */
package com.welnonor.clipreport.export.lib.officex.docx.writer.fonttable;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyBooleanValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyStringValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.fonttable.Font;
import com.welnonor.clipreport.export.lib.officex.docx.object.fonttable.FontRel;
import com.welnonor.clipreport.export.lib.officex.docx.object.fonttable.Sig;

public class ForFont	{

	/**
	 * The order of these calls decides the order of the child elements in the output, so
	 * reordering the lines reorders the XML.
	 */
	public static void write(Font font, ZipFile xml)	{
		
		ForFont.startFont(font, xml);
		
		ForFont.altName(font.get_altName(), xml);
		ForFont.charset(font.get_charset(), xml);
		ForFont.embedBold(font.get_embedBold(), xml);
		ForFont.embedBoldItalic(font.get_embedBoldItalic(), xml);
		ForFont.embedItalic(font.get_embedItalic(), xml);
		ForFont.embedRegular(font.get_embedRegular(), xml);
		ForFont.family(font.get_family(), xml);
		ForFont.notTrueType(font.get_notTrueType(), xml);
		ForFont.panose1(font.get_panose1(), xml);
		ForFont.pitch(font.get_pitch(), xml);
		ForFont.sig(font.get_sig(), xml);

		ForFont.endFont(xml);
	}

	/**
	 * The start tag is left open after "<w:font " so that the name attribute text from
	 * XMLGen.property lands inside it before ">" closes it.
	 */
	private static void startFont(Font font, ZipFile xml)	{
		
		xml.write("<w:font ");
		
		xml.write(XMLGen.property("w:name", font.getName()));

		xml.write(">");
	}
		
	/**
	 * altName is dropped both when it is absent and when its value is the empty string. The other
	 * string children are written whenever their object exists.
	 */
	private static void altName(OnlyStringValueElement altName, ZipFile xml)	{
		
		if( altName != null )	{
			
			if( altName.getVal().length() > 0 )	{
				xml.write(XMLGen.onlyOneValueElement("w:altName", altName));
			}
		}
	}
	
	private static void charset(OnlyStringValueElement charset, ZipFile xml)	{
		
		if( charset != null )	{
			
			xml.write(XMLGen.onlyOneValueElement("w:charset", charset));
		}
	}
	
	/**
	 * The four embed helpers all delegate to ForFontRel.write and differ only in the tag name they
	 * pass.
	 */
	private static void embedBold(FontRel embedBold, ZipFile xml)	{
		
		 if( embedBold != null )	{
			 
			 ForFontRel.write("w:embedBold", embedBold, xml);
		 }
	}
	
	private static void embedBoldItalic(FontRel embedBoldItalic, ZipFile xml)	{

		if( embedBoldItalic != null )	{
			
			ForFontRel.write("w:embedBoldItalic", embedBoldItalic, xml);			
		}
	}
	
	private static void embedItalic(FontRel embedItalic, ZipFile xml)	{
		
		 if( embedItalic != null )	{
			 
			ForFontRel.write("w:embedItalic", embedItalic, xml);
		 }
	}
	
	private static void embedRegular(FontRel embedRegular, ZipFile xml)	{
		
		 if( embedRegular != null )	{
			 
			ForFontRel.write("w:embedRegular", embedRegular, xml);
		 }
	}
	
	private static void family(OnlyStringValueElement family, ZipFile xml)	{
		
		 if( family != null )	{
			
			xml.write(XMLGen.onlyOneValueElement("w:family", family));
		 }
	}
	
	private static void notTrueType(OnlyBooleanValueElement notTrueType, ZipFile xml)	{
		
		 if( notTrueType != null )	{
			
			xml.write(XMLGen.onlyOneValueElement("w:notTrueType", notTrueType));
		 }
	}
	
	private static void panose1(OnlyStringValueElement panose1, ZipFile xml)	{
		
		 if( panose1 != null )	{
			 xml.write(XMLGen.onlyOneValueElement("w:panose1", panose1));
		 }
	}
	
	private static void pitch(OnlyStringValueElement pitch, ZipFile xml)	{
		 
		 if( pitch != null )	 {
			 
			xml.write(XMLGen.onlyOneValueElement("w:pitch", pitch));
		 }
	}
	
	/**
	 * sig becomes one self-closing element that carries all six attributes together. No attribute
	 * is skipped on its own, so each getter's value goes to XMLGen.property as it is.
	 */
	private static void sig(Sig sig, ZipFile xml)	{
		
		if( sig != null )	{
			
			xml.write("<w:sig ");
			
			xml.write(XMLGen.property("w:csb0", sig.getCsb0()));
			xml.write(XMLGen.property("w:csb1", sig.getCsb1()));
			xml.write(XMLGen.property("w:usb0", sig.getUsb0()));
			xml.write(XMLGen.property("w:usb1", sig.getUsb1()));
			xml.write(XMLGen.property("w:usb2", sig.getUsb2()));
			xml.write(XMLGen.property("w:usb3", sig.getUsb3()));
			
			xml.write("/>");
		}
	}

	private static void endFont(ZipFile xml)	{
		xml.write("</w:font>");
	}
}
