/*
 * Serializes a w:compat block: a fixed open tag, seven optional boolean flag children that are
 * each skipped when null, every CompatSetting entry, and then the close tag. All helpers append to
 * the same ZipFile in the order write calls them, so the flag children come before the
 * compatSetting entries in the output.
 */
package com.welnonor.clipreport.export.lib.officex.docx.writer.settings;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyBooleanValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.settings.compatibility.Compat;
import com.welnonor.clipreport.export.lib.officex.docx.object.settings.compatibility.CompatSetting;

public class ForCompat	{

	/**
	 * Every getter is called on compat itself, so callers must pass a non-null object; only its
	 * individual fields may be null.
	 */
	public static void write(Compat compat, ZipFile xml)	{

		ForCompat.startCompat(xml);
		ForCompat.spaceForU(compat.get_spaceForUL(), xml);
		ForCompat.balanceSingleByteDoubleByteWidth(compat.get_balanceSingleByteDoubleByteWidth(), xml);
		ForCompat.doNotLeaveBackslashAlone(compat.get_doNotLeaveBackslashAlone(), xml);
		ForCompat.ulTrailSpace(compat.get_ulTrailSpace(), xml);
		ForCompat.doNotExpandShiftReturn(compat.get_doNotExpandShiftReturn(), xml);
		ForCompat.adjustLineHeightInTable(compat.get_adjustLineHeightInTable(), xml);
		ForCompat.useFELayout(compat.get_useFELayout(), xml);
		ForCompat.compatSettings(compat, xml);
		ForCompat.endCompat(xml);
	}
	
	private static void startCompat(ZipFile xml)	{
		xml.write("<w:compat>");
	}
	
	private static void spaceForU(OnlyBooleanValueElement spaceForUL, ZipFile xml)	{
		
		// A null flag leaves the element out entirely, which is different output from writing the
		// element with a false value.
		if( spaceForUL != null )	{
			xml.write(XMLGen.onlyOneValueElement("w:spaceForUL", spaceForUL));
		}
	}
	
	private static void balanceSingleByteDoubleByteWidth(OnlyBooleanValueElement balanceSingleByteDoubleByteWidth, ZipFile xml)	{
		
		if( balanceSingleByteDoubleByteWidth != null )	{
			xml.write(XMLGen.onlyOneValueElement("w:balanceSingleByteDoubleByteWidth", balanceSingleByteDoubleByteWidth));
		}
	}

	private static void doNotLeaveBackslashAlone(OnlyBooleanValueElement doNotLeaveBackslashAlone, ZipFile xml)	{

		if( doNotLeaveBackslashAlone != null )	{
			xml.write(XMLGen.onlyOneValueElement("w:doNotLeaveBackslashAlone", doNotLeaveBackslashAlone));
		}
	}
	
	private static void ulTrailSpace(OnlyBooleanValueElement ulTrailSpace, ZipFile xml)	{
		
		if( ulTrailSpace != null )	{
			xml.write(XMLGen.onlyOneValueElement("w:ulTrailSpace", ulTrailSpace));
		}
	}
	
	private static void doNotExpandShiftReturn(OnlyBooleanValueElement doNotExpandShiftReturn, ZipFile xml)	{
		
		if( doNotExpandShiftReturn != null )	{
			xml.write(XMLGen.onlyOneValueElement("w:doNotExpandShiftReturn", doNotExpandShiftReturn));
		}
	}
	
	private static void adjustLineHeightInTable(OnlyBooleanValueElement adjustLineHeightInTable, ZipFile xml )	{

		if( adjustLineHeightInTable != null )	{
			xml.write(XMLGen.onlyOneValueElement("w:adjustLineHeightInTable", adjustLineHeightInTable));
		}
	}
	
	private static void useFELayout(OnlyBooleanValueElement useFELayout, ZipFile xml)	{
		
		if( useFELayout != null )	{
			xml.write(XMLGen.onlyOneValueElement("w:useFELayout", useFELayout));
		}
	}
	
	/**
	 * Loops by index up to getCount_compatSetting, so entries keep their stored order. A count of
	 * 0 writes nothing between the flags and the close tag, and two entries yield two self-closing
	 * w:compatSetting elements.
	 */
	private static void compatSettings(Compat compat, ZipFile xml)	 {
	
		int size = compat.getCount_compatSetting();
		for( int i = 0; i < size; i++ )	{

			CompatSetting compatSetting = compat.get_compatSetting(i);
			competSetting(compatSetting, xml);
		}
	}
	
	/**
	 * Each entry gets val, uri and name attributes through XMLGen.property. The entry object
	 * itself is not null-checked, so every index below the count must hold an object.
	 */
	private static void competSetting(CompatSetting compatSetting, ZipFile xml)	{
	
		xml.write("<w:compatSetting ");
			xml.write(XMLGen.property("w:val", compatSetting.getVal()));
			xml.write(XMLGen.property("w:uri", compatSetting.getUri()));
			xml.write(XMLGen.property("w:name", compatSetting.getName()));
		xml.write("/>");
	}

	private static void endCompat(ZipFile xml)	{
		xml.write("</w:compat>");
	}
}
