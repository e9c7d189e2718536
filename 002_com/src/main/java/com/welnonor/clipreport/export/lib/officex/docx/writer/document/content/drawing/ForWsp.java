/*
 * Streams one wps:wsp word-processing shape as XML. It writes, in fixed order, the connector and
 * shape non-visual markers, the shape properties, the style, the text box content and the body
 * properties. Each part is skipped when its object is null. Shape properties go to ForSpPr and
 * body properties to ForBodyPr. Text box content reuses the paragraph and table writers, so
 * paragraphs and tables can sit inside shapes. Every write goes to the same ZipFile, so call order
 * is output order.
 */
package com.welnonor.clipreport.export.lib.officex.docx.writer.document.content.drawing;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.Content;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.ContentType;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.Paragraph;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.content.table.Table;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.BodyPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.CNvCnPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.CNvSpPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.Style;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.Txbx;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.Wsp;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.sppr.SpPr;
import com.welnonor.clipreport.export.lib.officex.docx.writer.document.content.ForParagraph;
import com.welnonor.clipreport.export.lib.officex.docx.writer.document.content.table.ForTable;

public class ForWsp {
	public static void write(Wsp _wsp, ZipFile _zip){
		startWsp(_zip);
		cNvCnPr(_wsp.get_cNvCnPr(), _zip);
		cNvSpPr(_wsp.get_cNvSpPr(), _zip);
		spPr(_wsp.get_spPr(), _zip);
		style(_wsp.get_style(), _zip);
		txbx(_wsp.get_txbx(), _zip);
		bodyPr(_wsp.get_bodyPr(), _zip);
		endWsp(_zip);
	}
	
	private static void startWsp(ZipFile _zip){
		_zip.write("<wps:wsp>");
	}
	
	/**
	 * Only whether the object exists matters: an empty marker element is written. The two
	 * non-visual markers are checked separately, so both are emitted if both objects are set.
	 */
	private static void cNvCnPr(CNvCnPr _cNvCnPr, ZipFile _zip){
		if( _cNvCnPr != null )
		{
			_zip.write("<wps:cNvCnPr/>");
		}
	}
	
	private static void cNvSpPr(CNvSpPr _cNvSpPr, ZipFile _zip){
		if( _cNvSpPr != null )
		{
			_zip.write("<wps:cNvSpPr/>");
		}
	}
	
	private static void spPr(SpPr _spPr, ZipFile _zip){
		if( _spPr != null )
		{			
			ForSpPr.write(_spPr, _zip);
		}
	}
	
	private static void style(Style _style, ZipFile _zip){
		if( _style != null )
		{
			// The block is fixed text. The Style object's fields are never read; only its presence
			// decides whether the block is written.
			_zip.write("<wps:style>");
			
			_zip.write("<a:lnRef idx=\"2\">");
			_zip.write("<a:schemeClr val=\"accent1\">");
			_zip.write("<a:shade val=\"50000\"/>");
			_zip.write("</a:schemeClr>");
			_zip.write("</a:lnRef>");
			
			_zip.write("<a:fillRef idx=\"1\">");
			_zip.write("<a:schemeClr val=\"accent1\"/>");
			_zip.write("</a:fillRef>");
			
			_zip.write("<a:effectRef idx=\"0\">");
			_zip.write("<a:schemeClr val=\"accent1\"/>");
			_zip.write("</a:effectRef>");
			
			_zip.write("<a:fontRef idx=\"minor\">");
			_zip.write("<a:schemeClr val=\"lt1\"/>");
			_zip.write("</a:fontRef>");
			
			_zip.write("</wps:style>");
		}
	}
	
	private static void txbx(Txbx _txbx, ZipFile _zip){
		// If the text box is null or has zero content items, nothing is written, so no empty
		// txbxContent wrapper appears.
		if( _txbx != null && _txbx.getCount_content() > 0 )
		{
			_zip.write("<wps:txbx><w:txbxContent>");
			for(int i = 0; i < _txbx.getCount_content();i++)
			{
				Content c = _txbx.get_content(i);
				// Only paragraphs and tables are written; any other content type is passed over
				// without output.
				if( c.getContentType() == ContentType.Paragraph )
				{
					ForParagraph.write((Paragraph)c, _zip);
				}
				else if( c.getContentType() == ContentType.Table)
				{
					ForTable.write((Table)c, _zip);
				}
			}
			_zip.write("</w:txbxContent></wps:txbx>");
		}		
	}
	
	private static void bodyPr(BodyPr _bodyPr, ZipFile _zip){
		if( _bodyPr != null )
		{
			ForBodyPr.write(_bodyPr, _zip);
		}
	}
	
	private static void endWsp(ZipFile _zip){
		_zip.write("</wps:wsp>");
	}
}
