/*
 * Writes a w:rsids block: the rsidRoot child first, then one w:rsid child per stored entry. Both
 * sit between open and close tags, and all of it is written to the same ZipFile stream.
 */
package com.welnonor.clipreport.export.lib.officex.docx.writer.settings;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyStringValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.settings.Rsids;

public class ForRsids	{

	public static void write(Rsids rsids, ZipFile xml)	{
		
		ForRsids.startRsids(xml);
		ForRsids.rsidRoot(rsids.get_rsidRoot(), xml);
		ForRsids.rsids(rsids, xml);
		ForRsids.endRsids(xml);
	}
	
	private static void startRsids(ZipFile xml)	{
		xml.write("<w:rsids>");
	}
	
	/**
	 * Unlike the optional children in the other writers, rsidRoot has no null check here and is
	 * passed to XMLGen.onlyOneValueElement on every call.
	 */
	private static void rsidRoot(OnlyStringValueElement rsidRoot, ZipFile xml)	{
		xml.write(XMLGen.onlyOneValueElement("w:rsidRoot", rsidRoot));
	}
	
	/**
	 * For example, a count of 3 writes w:rsid for indices 0, 1 and 2 in that order after the root
	 * entry, and a count of 0 leaves only rsidRoot.
	 */
	private static void rsids(Rsids rsids, ZipFile xml)	{
		
		int size = rsids.getCount_rsid();
		
		for( int i = 0; i < size; i++ )	{
			
			OnlyStringValueElement rsid = rsids.get_rsid(i);
			xml.write(XMLGen.onlyOneValueElement("w:rsid", rsid));
		}
	}
	
	private static void endRsids(ZipFile xml)	{
		xml.write("</w:rsids>");
	}
}
