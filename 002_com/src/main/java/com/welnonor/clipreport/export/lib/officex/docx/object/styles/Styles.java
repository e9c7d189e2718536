/*
 * Collects the document-wide style data: one DocDefaults, one LatentStyles and an ordered list of
 * Style entries. The two single parts follow the create/get pattern, in which create replaces any
 * earlier instance. Styles are appended with addNew_style and read back by index. defaultSetting
 * fills all three with a fixed baseline: default run and paragraph properties, 35 latent style
 * exceptions, and five concrete styles with ids "a" through "a3".
 */
package com.welnonor.clipreport.export.lib.officex.docx.object.styles;

import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.Border;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.TblWidth;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.ppr.PPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.ppr.Spacing;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.rpr.Fonts;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.rpr.Lang;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.rpr.RPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.tblpr.TblBorders;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.tblpr.TblCellMar;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.tblpr.TblPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.styles.docdefaults.DocDefaults;
import com.welnonor.clipreport.export.lib.officex.docx.object.styles.latentstyles.LatentStyles;
import com.welnonor.clipreport.export.lib.officex.docx.object.styles.latentstyles.LsdException;

import java.util.ArrayList;

public class Styles
{
	private DocDefaults docDefaults = null;
	private LatentStyles latentStyles = null;
	/**
	 * Never null, and read back through get_style in the order of the addNew_style calls.
	 */
	private ArrayList<Style> styleList = new ArrayList<Style>();

	
	public DocDefaults create_docDefaults()
	{
		docDefaults = new DocDefaults();
		return docDefaults;
	}
	
	public DocDefaults get_docDefaults()
	{
		return docDefaults;
	}
	
	
	public LatentStyles create_latentStyles()
	{
		latentStyles = new LatentStyles();
		return latentStyles;
	}
	
	public LatentStyles get_latentStyles()
	{
		return latentStyles;
	}

	
	public Style addNew_style()
	{
		Style s = new Style();
		styleList.add(s);
		return s;
	}
	
	public int getCount_style()
	{
		return styleList.size();
	}
	
	/**
	 * ArrayList.get is used directly, so an index outside 0 to getCount_style() minus one throws
	 * IndexOutOfBoundsException.
	 */
	public Style get_style(int index)
	{
		return styleList.get(index);
	}
	
	
	
	
	
	
	/**
	 * Each call replaces docDefaults and latentStyles with fresh objects but appends its five
	 * styles to the existing list. A second call therefore leaves ten styles, and any styles added
	 * earlier through addNew_style stay ahead of these.
	 */
	public void defaultSetting()
	{
		// These theme names are shared by the font settings below; both the ascii and hAnsi slots
		// use minorHAnsi.
		String minorBidi = "minorBidi";
		String minorHAnsi = "minorHAnsi";
		String minorEastAsia = "minorEastAsia";
		
		DocDefaults dd = create_docDefaults();
		
		RPr rpr = dd.create_rPrDefault().create_rPr();
		Fonts f = rpr.create_rFonts();
		f.setCsTheme(minorBidi);
		f.sethAnsiTheme(minorHAnsi);
		f.setEastAsiaTheme(minorEastAsia);
		f.setAsciiTheme(minorHAnsi);
		rpr.create_kern().setVal(2);
		rpr.create_szCs().setVal(22);
		Lang l = rpr.create_lang();
		l.setVal("en-US");
		l.setBidi("ar-SA");
		l.setEastAsia("ko-KR");
		
		
		PPr ppr = dd.create_pPrDefault().create_pPr();
		Spacing s = ppr.create_spacing();	
		s.setLineRule("auto");
		s.setLine(259);
		s.setAfter(160);
		ppr.create_jc().setVal("both");
		
		// Exceptions are added in a fixed order: Normal, nine headings, nine index entries, nine
		// toc entries, six single entries, then caption, giving 1 + 9 + 9 + 9 + 6 + 1 = 35.
		LatentStyles ls = create_latentStyles();
		LsdException le = ls.addNew_lsdException();
		le.setqFormat(true);
		le.setUiPriority(0);
		le.setName("Normal");
		
		// heading 1 differs from headings 2 to 9 only in not being flagged unhideWhenUsed and
		// semiHidden.
		LsdException le1 = ls.addNew_lsdException();
		le1.setqFormat(true);
		le1.setUiPriority(9);
		le1.setName("heading 1");
		
		LsdException le2 = null;
		// The loop starts at 2 because heading 1 is added above, so i from 2 to 9 gives eight
		// entries, "heading 2" through "heading 9".
		for(int i=2;i<=9;i++)
		{
			le2 = ls.addNew_lsdException();
			le2.setqFormat(true);
			le2.setUiPriority(9);
			le2.setName("heading "+i);
			le2.setUnhideWhenUsed(true);
			le2.setSemiHidden(true);
		}

		
		// Index entries set neither qFormat nor a uiPriority, so both keep whatever LsdException
		// starts with.
		for(int i=1;i<=9;i++)
		{
			le2 = ls.addNew_lsdException();
			le2.setName("index "+i);
			le2.setUnhideWhenUsed(true);
			le2.setSemiHidden(true);
		}
		
		// toc entries take uiPriority 39 but, unlike the headings, no qFormat.
		for(int i=1;i<=9;i++)
		{
			le2 = ls.addNew_lsdException();
			le2.setUiPriority(39);
			le2.setName("toc "+i);
			le2.setUnhideWhenUsed(true);
			le2.setSemiHidden(true);
		}
		
		
		// The six entries from here through "index heading" share one pattern: a name plus
		// unhideWhenUsed and semiHidden, and nothing else.
		le2 = ls.addNew_lsdException();
		le2.setName("Normal Indent");
		le2.setUnhideWhenUsed(true);
		le2.setSemiHidden(true);
		

		le2 = ls.addNew_lsdException();
		le2.setName("footnote text");
		le2.setUnhideWhenUsed(true);
		le2.setSemiHidden(true);

		
		le2 = ls.addNew_lsdException();
		le2.setName("annotation text");
		le2.setUnhideWhenUsed(true);
		le2.setSemiHidden(true);

		
		le2 = ls.addNew_lsdException();
		le2.setName("header");
		le2.setUnhideWhenUsed(true);
		le2.setSemiHidden(true);

		
		le2 = ls.addNew_lsdException();
		le2.setName("footer");
		le2.setUnhideWhenUsed(true);
		le2.setSemiHidden(true);
		
		
		le2 = ls.addNew_lsdException();
		le2.setName("index heading");
		le2.setUnhideWhenUsed(true);
		le2.setSemiHidden(true);

		
		// caption is the only entry after the headings that sets both qFormat and a uiPriority.
		le2 = ls.addNew_lsdException();
		le2.setqFormat(true);
		le2.setUiPriority(35);
		le2.setName("caption");
		le2.setUnhideWhenUsed(true);
		le2.setSemiHidden(true);
		
		
		
		// For style "a", create_qFormat is called without setVal because the element is built with
		// true.
		Style st = addNew_style();
		st.setStyleId("a");
		st.setDefault(true);
		st.setType("paragraph");
		st.create_name().setVal("Normal");
		st.create_qFormat();
		PPr ppr2 = st.create_pPr();
		ppr2.create_widowControl().setVal(false);
		ppr2.create_wordWrap().setVal(false);
		ppr2.create_autoSpaceDE().setVal(false);
		ppr2.create_autoSpaceDN().setVal(false);
			

		// Likewise, semiHidden and unhideWhenUsed are switched on just by creating them.
		st = addNew_style();
		st.setStyleId("a0");
		st.setDefault(true);
		st.setType("character");
		st.create_name().setVal("Default Paragraph Font");
		st.create_uiPriority().setVal("1");
		st.create_semiHidden();
		st.create_unhideWhenUsed();	
			
		
		st = addNew_style();
		st.setStyleId("a1");
		st.setDefault(true);
		st.setType("table");
		st.create_name().setVal("Normal Table");
		st.create_uiPriority().setVal("99");
		st.create_semiHidden();
		st.create_unhideWhenUsed();
		
		// One TblWidth variable is reused for the indent and each of the four margins; each gets
		// type "dxa", with 0 for indent, top and bottom and 108 for left and right.
		TblPr tpr = st.create_tblPr();
		TblWidth tInd = tpr.create_tblInd();
		tInd.setW(0l);
		tInd.setType("dxa");
		
		TblCellMar cm = tpr.create_tblCellMar();
		tInd = cm.create_top();
		tInd.setW(0l);
		tInd.setType("dxa");
		
		tInd = cm.create_left();
		tInd.setW(108l);
		tInd.setType("dxa");
		
		tInd = cm.create_bottom();
		tInd.setW(0l);
		tInd.setType("dxa");
		
		tInd = cm.create_right();
		tInd.setW(108l);
		tInd.setType("dxa");
		
		
		st = addNew_style();
		st.setStyleId("a2");
		st.setDefault(true);
		st.setType("numbering");
		st.create_name().setVal("No List");
		st.create_uiPriority().setVal("99");
		st.create_semiHidden();
		st.create_unhideWhenUsed();
		
	
		// Table Grid is the only one of the five styles not marked default. Its basedOn value "a1"
		// must match the Normal Table id above, so the two must change together.
		st = addNew_style();
		st.setStyleId("a3");
		st.setType("table");
		st.create_name().setVal("Table Grid");
		st.create_basedOn().setVal("a1");
		st.create_uiPriority().setVal("39");
		st.create_rsid().setVal("0004597D");
		// create_pPr and create_tblPr each run once on this style; another create call would
		// discard the spacing or the borders set here.
		Spacing spc = st.create_pPr().create_spacing();
		spc.setLineRule("auto");
		spc.setLine(240L);
		spc.setAfter(0);
		
		// All six border edges, outer and inside, get identical settings: "single", colour "auto",
		// space 0 and size 4.
		TblBorders tb = st.create_tblPr().create_tblBorders();
		Border b = tb.create_top();
		b.setVal("single");
		b.setColor("auto");
		b.setSpace(0);
		b.setSz(4);
		
		b = tb.create_left();
		b.setVal("single");
		b.setColor("auto");
		b.setSpace(0);
		b.setSz(4);
		
		b = tb.create_bottom();
		b.setVal("single");
		b.setColor("auto");
		b.setSpace(0);
		b.setSz(4);
		
		b = tb.create_right();
		b.setVal("single");
		b.setColor("auto");
		b.setSpace(0);
		b.setSz(4);
		
		b = tb.create_insideH();
		b.setVal("single");
		b.setColor("auto");
		b.setSpace(0);
		b.setSz(4);
		
		b = tb.create_insideV();
		b.setVal("single");
		b.setColor("auto");
		b.setSpace(0);
		b.setSz(4);
	}


}
