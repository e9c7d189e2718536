/*
 * Writes a tab-stop list as a w:tabs element with one w:tab per entry, with entries read from Tabs
 * by index.
 */
package com.welnonor.clipreport.export.lib.officex.docx.writer.commontype.ppr;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.ppr.Tab;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.ppr.Tabs;

public class ForTabs {
	public static void write(Tabs tabs,ZipFile zipFile){
		startTabs(zipFile);
		tabs(tabs, zipFile);
		endTabs(zipFile);
	}
	private static void startTabs(ZipFile zipFile){
		zipFile.write("<w:tabs>");
	}
	private static void tabs(Tabs tabs,ZipFile zipFile){
		// Indices run from 0 to getCount_Tab()-1. A count of 0 leaves "<w:tabs></w:tabs>". With 3
		// stops, get_Tab(0), get_Tab(1) and get_Tab(2) are written in that order.
		int count=tabs.getCount_Tab();
		for(int i=0;i<count;i++){
			tab(tabs.get_Tab(i),zipFile);
		}
	}
	private static void tab(Tab tab,ZipFile zipFile){
		zipFile.write("<w:tab ");
			// leader goes through optProperty, while pos and val are passed to property instead.
			zipFile.write(XMLGen.optProperty("w:leader", tab.getLeader()));
			zipFile.write(XMLGen.property("w:pos", tab.getPos()));
			zipFile.write(XMLGen.property("w:val", tab.getVal()));
		zipFile.write("/>");
	}
	private static void endTabs(ZipFile zipFile){
		zipFile.write("</w:tabs>");
	}
}
