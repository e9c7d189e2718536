/*
 * Serializes a Settings object into the WordprocessingML settings part by writing XML text
 * straight into zipFile as it goes. write emits the XML prolog, opens w:settings with its
 * namespace declarations, calls one private helper per child element in a fixed order, and then
 * closes the root. Each helper writes nothing when its object is null. The compat, rsids, mathPr
 * and shapeDefaults helpers hand off to ForCompat, ForRsids, ForMathPr and ForShapeDefaults, whose
 * output lands at that point inside w:settings. Nothing is buffered, so the order of calls here is
 * the order of elements in the output.
 */
package com.welnonor.clipreport.export.lib.officex.docx.writer.settings;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyBooleanValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyLongValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.commontype.OnlyStringValueElement;
import com.welnonor.clipreport.export.lib.officex.docx.object.settings.ChartTrackingRefBased;
import com.welnonor.clipreport.export.lib.officex.docx.object.settings.ClrSchemeMapping;
import com.welnonor.clipreport.export.lib.officex.docx.object.settings.MathPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.settings.ProofState;
import com.welnonor.clipreport.export.lib.officex.docx.object.settings.Rsids;
import com.welnonor.clipreport.export.lib.officex.docx.object.settings.Settings;
import com.welnonor.clipreport.export.lib.officex.docx.object.settings.ThemeFontLang;
import com.welnonor.clipreport.export.lib.officex.docx.object.settings.Zoom;
import com.welnonor.clipreport.export.lib.officex.docx.object.settings.compatibility.Compat;
import com.welnonor.clipreport.export.lib.officex.docx.object.settings.shapeDefaults.ShapeDefaults;

public class ForSettings {

	/*************************************************************
	XML구조
	<w:settings> 
		<w:zoom>
		<w:bordersDoNotSurroundHeader>
		<w:bordersDoNotSurroundFooter>
		<w:proofState> 
		<w:defaultTabStop>
		<w:characterSpacingControl> 
		<w:compat> 
		<w:rsids> 
		<w:mathPr> 
		<w:themeFontLang>
		<w:clrSchemeMapping> 
		<w:shapeDefaults> 
		<w:decimalSymbol> 
		<w:listSeparator> 
		<w15:chartTrackingRefBased> 
		<w15:docId>
	</w:settings>
	*************************************************************/
	
	public static void write(Settings settings, ZipFile zipFile) {
		
		// The prolog must come before any element, so this write has to stay first.
		zipFile.write(XMLGen.startXML());
		
		startSettings(zipFile);
		
		// These calls fix the order of the children of w:settings. WordprocessingML defines those
		// children as a sequence, so add any new element at its schema position rather than at the
		// end. A null getter result drops only that element, and the rest still follow in order.
		zoom(settings.get_zoom(), zipFile);
		bordersDoNotSurroundHeader(settings.get_bordersDoNotSurroundHeader(), zipFile);
		bordersDoNotSurroundFooter(settings.get_bordersDoNotSurroundFooter(), zipFile);
		proofState(settings.get_proofState(), zipFile);
		defaultTabStop(settings.get_defaultTabStop(), zipFile);
		characterSpacingControl(settings.get_characterSpacingControl(), zipFile);
		compat(settings.get_compat(), zipFile);
		rsids(settings.get_rsids(), zipFile);
		mathPr(settings.get_mathPr(), zipFile);
		themeFontLang(settings.get_themeFontLang(), zipFile);
		clrSchemeMapping(settings.get_clrSchemeMapping(), zipFile);
		shapeDefaults(settings.get_shapeDefaults(), zipFile);
		decimalSymbol(settings.get_decimalSymbol(), zipFile);
		listSeparator(settings.get_listSeparator(), zipFile);
		chartTrackingRefBased(settings.get_chartTrackingRefBased(), zipFile);
		docId(settings.get_docId(), zipFile);
		
		endSettings(zipFile);
	}
	
	private static void startSettings(ZipFile zipFile) {
		// The opening tag is built from several writes. Each attribute string ends with a space,
		// and only the last one closes the tag with ">", so a new declaration must go before that
		// last write.
		zipFile.write("<w:settings ");
		// The w14 and w15 prefixes listed in mc:Ignorable are declared below. The w15 prefix is
		// the one used by chartTrackingRefBased and docId near the end of the settings.
		zipFile.write("mc:Ignorable=\"w14 w15\" ");
		zipFile.write("xmlns:sl=\"http://schemas.openxmlformats.org/schemaLibrary/2006/main\" ");
		zipFile.write("xmlns:w15=\"http://schemas.microsoft.com/office/word/2012/wordml\" ");
		zipFile.write("xmlns:w14=\"http://schemas.microsoft.com/office/word/2010/wordml\" ");
		zipFile.write("xmlns:w=\"http://schemas.openxmlformats.org/wordprocessingml/2006/main\" ");
		zipFile.write("xmlns:w10=\"urn:schemas-microsoft-com:office:word\" ");
		zipFile.write("xmlns:v=\"urn:schemas-microsoft-com:vml\" ");
		zipFile.write("xmlns:m=\"http://schemas.openxmlformats.org/officeDocument/2006/math\" ");
		zipFile.write("xmlns:r=\"http://schemas.openxmlformats.org/officeDocument/2006/relationships\" ");
		zipFile.write("xmlns:o=\"urn:schemas-microsoft-com:office:office\" ");
		zipFile.write("xmlns:mc=\"http://schemas.openxmlformats.org/markup-compatibility/2006\">");
	}
	
	private static void zoom(Zoom zoom, ZipFile zipFile) {
		if(zoom != null) {
			zipFile.write("<w:zoom ");		
			// optProperty receives a per-attribute default as its third argument: -1 for the
			// percent attribute and "none" for the val attribute. How that default affects the
			// output is decided inside XMLGen.
			zipFile.write(XMLGen.optProperty("w:percent", zoom.getPercent(), -1));
			zipFile.write(XMLGen.optProperty("w:val", zoom.getVal(), "none"));
			zipFile.write("/>");
		}
	}
	
	private static void bordersDoNotSurroundHeader(OnlyBooleanValueElement bordersDoNotSurroundHeader, ZipFile zipFile) {
		if(bordersDoNotSurroundHeader != null) {
			// onlyOneValueElement builds the whole element from the tag name and the wrapper's
			// single value. The same pattern is used for defaultTabStop, characterSpacingControl,
			// decimalSymbol and listSeparator, with long and string wrappers.
			zipFile.write(XMLGen.onlyOneValueElement("w:bordersDoNotSurroundHeader", bordersDoNotSurroundHeader));
		}
	}
	
	private static void bordersDoNotSurroundFooter(OnlyBooleanValueElement bordersDoNotSurroundFooter, ZipFile zipFile) {
		if(bordersDoNotSurroundFooter != null) {
			zipFile.write(XMLGen.onlyOneValueElement("w:bordersDoNotSurroundFooter", bordersDoNotSurroundFooter));
		}
	}
	
	private static void proofState(ProofState proofState, ZipFile zipFile) {
		if(proofState != null) {
			zipFile.write("<w:proofState ");
			// Grammar and spelling are both given "dirty" as the default passed to optProperty.
			zipFile.write(XMLGen.optProperty("w:grammar", proofState.getGrammar(), "dirty"));
			zipFile.write(XMLGen.optProperty("w:spelling", proofState.getSpelling(), "dirty"));
			zipFile.write("/>");
		}
	}
	
	private static void defaultTabStop(OnlyLongValueElement defaultTabStop, ZipFile zipFile) {
		if(defaultTabStop != null) {
			zipFile.write(XMLGen.onlyOneValueElement("w:defaultTabStop", defaultTabStop));			
		}
	}
	
	private static void characterSpacingControl(OnlyStringValueElement characterSpacingControl, ZipFile zipFile) {
		if(characterSpacingControl != null) {
			zipFile.write(XMLGen.onlyOneValueElement("w:characterSpacingControl", characterSpacingControl));
		}
	}
	
	private static void compat(Compat compat, ZipFile zipFile) {
		if(compat != null) {
			// ForCompat writes its own element, and this call only decides whether that element
			// appears. The same holds for rsids, mathPr and shapeDefaults below.
			ForCompat.write(compat, zipFile);
		}
	}
	
	private static void rsids(Rsids rsids, ZipFile zipFile) {
		if(rsids != null) {
			ForRsids.write(rsids, zipFile);
		}
	}
	
	private static void mathPr(MathPr mathPr, ZipFile zipFile) {
		if(mathPr != null) {
			ForMathPr.write(mathPr, zipFile);
		}
	}
	
	private static void themeFontLang(ThemeFontLang themeFontLang, ZipFile zipFile) {
		if(themeFontLang != null) {
			zipFile.write("<w:themeFontLang ");
			// Unlike zoom and proofState, these three attributes go through optProperty without a
			// default argument.
			zipFile.write(XMLGen.optProperty("w:bidi", themeFontLang.getBidi()));
			zipFile.write(XMLGen.optProperty("w:eastAsia", themeFontLang.getEastAsia()));
			zipFile.write(XMLGen.optProperty("w:val", themeFontLang.getVal()));
			zipFile.write("/>");
		}
	}
	
	private static void clrSchemeMapping(ClrSchemeMapping clrSchemeMapping, ZipFile zipFile) {
		if(clrSchemeMapping != null) {
			zipFile.write("<w:clrSchemeMapping ");
			// All twelve colour mapping attributes use property, not optProperty. They are written
			// in a fixed order that does not depend on which getters return values.
			zipFile.write(XMLGen.property("w:accent1", clrSchemeMapping.getAccent1()));
			zipFile.write(XMLGen.property("w:accent2", clrSchemeMapping.getAccent2()));
			zipFile.write(XMLGen.property("w:accent3", clrSchemeMapping.getAccent3()));
			zipFile.write(XMLGen.property("w:accent4", clrSchemeMapping.getAccent4()));
			zipFile.write(XMLGen.property("w:accent5", clrSchemeMapping.getAccent5()));
			zipFile.write(XMLGen.property("w:accent6", clrSchemeMapping.getAccent6()));
			zipFile.write(XMLGen.property("w:bg1", clrSchemeMapping.getBg1()));
			zipFile.write(XMLGen.property("w:bg2", clrSchemeMapping.getBg2()));
			zipFile.write(XMLGen.property("w:followedHyperlink", clrSchemeMapping.getFollowedHyperlink()));
			zipFile.write(XMLGen.property("w:hyperlink", clrSchemeMapping.getHyperlink()));
			zipFile.write(XMLGen.property("w:t1", clrSchemeMapping.getT1()));
			zipFile.write(XMLGen.property("w:t2", clrSchemeMapping.getT2()));
			zipFile.write("/>");
		}
	}
	
	private static void shapeDefaults(ShapeDefaults shapeDefaults, ZipFile zipFile) {
		if(shapeDefaults != null) {
			ForShapeDefaults.write(shapeDefaults, zipFile);
		}
	}
	
	private static void decimalSymbol(OnlyStringValueElement decimalSymbol, ZipFile zipFile) {
		if(decimalSymbol != null) {
			zipFile.write(XMLGen.onlyOneValueElement("w:decimalSymbol", decimalSymbol));	
		}
		
	}
	
	private static void listSeparator(OnlyStringValueElement listSeparator, ZipFile zipFile) {
		if(listSeparator != null) {
			zipFile.write(XMLGen.onlyOneValueElement("w:listSeparator", listSeparator));
		}
	}
	
	private static void chartTrackingRefBased(ChartTrackingRefBased chartTrackingRefBased, ZipFile zipFile) {
		if(chartTrackingRefBased != null) {
			// Only the presence of the object matters here. None of its fields are read, and the
			// element is always written empty.
			zipFile.write("<w15:chartTrackingRefBased/>");
		}
	}
	
	private static void docId(OnlyStringValueElement docId, ZipFile zipFile) {
		if(docId != null) {
			// docId is written only when both the wrapper and its value are non-null. A wrapper
			// holding a null value produces no element at all.
			if(docId.getVal() != null) {
				zipFile.write("<w15:docId ");
				zipFile.write(XMLGen.property("w15:val", docId.getVal()));
				zipFile.write("/>");
			}
		}
	}
	
	private static void endSettings(ZipFile zipFile) {
		// This closes the root opened in startSettings, so it must remain the last write in write.
		zipFile.write("</w:settings>");
	}
	
}
