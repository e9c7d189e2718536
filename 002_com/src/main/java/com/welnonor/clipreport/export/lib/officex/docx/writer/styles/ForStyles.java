/*
 * Serialises the Styles model of a docx into word/styles.xml, writing straight into the zip entry
 * that is open. write emits the XML declaration and the root element with the relationships and
 * wordprocessingml namespaces. It then writes the optional docDefaults and latentStyles, and then
 * every style in list order. style writes each style's attributes and simple children, and hands
 * the shared property blocks to the paragraph, run, table, row and cell writers. Parts left null
 * in the model produce no output.
 */
package com.welnonor.clipreport.export.lib.officex.docx.writer.styles;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyBooleanValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyStringValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.styles.Style;
import com.welnonor.clipreport.export.lib.officex.docx.object.styles.Styles;
import com.welnonor.clipreport.export.lib.officex.docx.writer.commontype.ppr.ForPPr;
import com.welnonor.clipreport.export.lib.officex.docx.writer.commontype.rpr.ForRPr;
import com.welnonor.clipreport.export.lib.officex.docx.writer.commontype.tblpr.ForTblPr;
import com.welnonor.clipreport.export.lib.officex.docx.writer.commontype.tcpr.ForTcPr;
import com.welnonor.clipreport.export.lib.officex.docx.writer.commontype.trpr.ForTrPr;

/**
 * Writes word/styles.xml: docDefaults, latentStyles, then each style with its children in the
 * schema's order.
 */
public class ForStyles {

	public static void write(Styles styles, ZipFile zip) {
		zip.write(XMLGen.startXML());
		zip.write("<w:styles ");
		zip.write(XMLGen.property("xmlns:r", "http://schemas.openxmlformats.org/officeDocument/2006/relationships"));
		zip.write(XMLGen.property("xmlns:w", "http://schemas.openxmlformats.org/wordprocessingml/2006/main"));
		zip.write(">");
		// docDefaults and latentStyles come before the styles, and either one may be absent.
		if (styles.get_docDefaults() != null)
			ForDocDefaults.write(styles.get_docDefaults(), zip);
		if (styles.get_latentStyles() != null)
			ForLatentStyles.write(styles.get_latentStyles(), zip);
		// Styles are written in index order, so the order in which they were added is the order in
		// the file.
		for (int i = 0; i < styles.getCount_style(); i++)
			style(styles.get_style(i), zip);
		zip.write("</w:styles>");
	}

	private static void style(Style st, ZipFile zip) {
		zip.write("<w:style ");
		zip.write(XMLGen.optProperty("w:type", st.getType()));
		zip.write(XMLGen.optProperty("w:default", st.isDefault()));
		zip.write(XMLGen.optProperty("w:customStyle", st.isCustomStyle()));
		zip.write(XMLGen.optProperty("w:styleId", st.getStyleId()));
		zip.write(">");
		// Each helper writes nothing for a null element, so only the properties that were set
		// appear. The sequence of calls fixes the order of the children in the file, and moving a
		// call moves its element.
		str("w:name", st.get_name(), zip);
		str("w:aliases", st.get_aliases(), zip);
		str("w:basedOn", st.get_basedOn(), zip);
		str("w:next", st.get_next(), zip);
		str("w:link", st.get_link(), zip);
		bool("w:autoRedefine", st.get_autoRedefine(), zip);
		bool("w:hidden", st.get_hidden(), zip);
		str("w:uiPriority", st.get_uiPriority(), zip);
		bool("w:semiHidden", st.get_semiHidden(), zip);
		bool("w:unhideWhenUsed", st.get_unhideWhenUsed(), zip);
		bool("w:qFormat", st.get_qFormat(), zip);
		bool("w:locked", st.get_locked(), zip);
		bool("w:personal", st.get_personal(), zip);
		bool("w:personalCompose", st.get_personalCompose(), zip);
		bool("w:personalReply", st.get_personalReply(), zip);
		str("w:rsid", st.get_rsid(), zip);
		// The property blocks follow all the simple children. A style may carry any combination of
		// them; for example, a table style with only tblPr and tcPr writes just those two.
		if (st.get_pPr() != null)
			ForPPr.write(st.get_pPr(), zip);
		if (st.get_rPr() != null)
			ForRPr.write(st.get_rPr(), zip);
		if (st.get_tblPr() != null)
			ForTblPr.write(st.get_tblPr(), zip);
		if (st.get_trPr() != null)
			ForTrPr.write(st.get_trPr(), zip);
		if (st.get_tcPr() != null)
			ForTcPr.write(st.get_tcPr(), zip);
		zip.write("</w:style>");
	}

	/**
	 * Writes a one-value element such as w:name only when the style holds one; a null element
	 * means the property is unset.
	 */
	private static void str(String name, OnlyStringValueElement e, ZipFile zip) {
		if (e != null)
			zip.write(XMLGen.onlyOneValueElement(name, e));
	}

	/**
	 * Same as str for boolean elements such as w:hidden: a null element writes nothing.
	 */
	private static void bool(String name, OnlyBooleanValueElement e, ZipFile zip) {
		if (e != null)
			zip.write(XMLGen.onlyOneValueElement(name, e));
	}
}
