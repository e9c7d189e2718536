/*
 * Streams a shape's wps:spPr element as XML text into the shared ZipFile. It writes the transform,
 * the preset geometry, the fill and the outline in that order, which is the child order the
 * DrawingML schema requires. Each helper writes straight to the same output, so the order of calls
 * in write is the order of elements in the file. A null transform, geometry or fill is skipped,
 * but the outline is always written. The fill is picked by switching on its FillType and casting
 * it to the matching subclass.
 */
package com.welnonor.clipreport.export.lib.officex.docx.writer.document.content.drawing;

import com.welnonor.clipreport.export.lib.officex.common.writer.util.XMLGen;
import com.welnonor.clipreport.export.lib.officex.common.writer.util.ZipFile;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.sppr.BlipFill;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.sppr.Fill;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.sppr.FillType;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.sppr.Ln;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.sppr.PattFill;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.sppr.PrstGeom;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.sppr.SolidFill;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.sppr.SpPr;
import com.welnonor.clipreport.export.lib.officex.docx.object.document.runcontent.drawing.graphic.sppr.Xfrm;

public class ForSpPr {
	/**
	 * The caller must already have opened the enclosing shape element. This method writes the
	 * opening and closing spPr tags itself, so its output is a complete, balanced element.
	 */
	public static void write(SpPr _spPr, ZipFile _zip){
		 startSpPr(_zip);
		 xfrm(_spPr.get_xfrm(), _zip);
		 prstGeom(_spPr.get_prstGeom(), _zip);
		 fill(_spPr.get_fill(), _zip);
		 ln(_spPr.get_ln(), _zip);
		 endSpPr(_zip);
	}
	
	private static void startSpPr(ZipFile _zip){
		_zip.write("<wps:spPr>");
	}
	
	private static void xfrm(Xfrm _xfrm, ZipFile _zip){
		if( _xfrm != null )
		{
			// flipV goes through optProperty, while the offset and extent below use property. The
			// extent is written whenever a transform exists.
			_zip.write(new StringBuilder("<a:xfrm ").append(XMLGen.optProperty("flipV", _xfrm.isFlipV()) ).append(">").toString());
		    
			_zip.write(new StringBuilder("<a:off ").append(XMLGen.property("x", _xfrm.getX() )).append(XMLGen.property("y", _xfrm.getY() )).append("/>").toString());		    
			_zip.write(new StringBuilder("<a:ext ").append(XMLGen.property("cx", _xfrm.getCx() )).append(XMLGen.property("cy", _xfrm.getCy() )).append("/>").toString());
		    _zip.write("</a:xfrm>");
		}
	}
	
	private static void prstGeom(PrstGeom _prstGeom, ZipFile _zip){
		if( _prstGeom != null )
		{
			_zip.write(new StringBuilder("<a:prstGeom ").append( XMLGen.property("prst", _prstGeom.getPrst() )).append(">").toString());
			// The avLst wrapper appears only when the adjust string is non-empty. It then holds a
			// single guide named adj, with the string used unchanged as its formula.
			if( _prstGeom.getAdj().length() > 0 )
			{
				_zip.write("<a:avLst>");
				_zip.write(new StringBuilder("<a:gd name=\"adj\" ").append( XMLGen.property("fmla", _prstGeom.getAdj() )).append("/>").toString());
				_zip.write("</a:avLst>");
			}		    
			_zip.write("</a:prstGeom>");
		}
	}
	
	private static void fill(Fill _fill, ZipFile _zip){
		if( _fill != null )
		{
			// A fill type with no case here writes nothing. Each cast relies on getFillType
			// agreeing with the object's runtime class; for example, SolidFill must really be a
			// SolidFill instance.
			switch( _fill.getFillType() ){
				case NoFill:
					noFill( _zip );
					break;
				case SolidFill:
					solidFill( (SolidFill)_fill, _zip );
					break;
				case PattFill:
					pattFiil((PattFill)_fill , _zip );
					break;
				case BlipFill:
					blipFill((BlipFill)_fill , _zip );
					break;
			}			
		}
	}
	
	private static void noFill(ZipFile _zip)
	{
		_zip.write("<a:noFill/>");
	}
	
	private static void solidFill(SolidFill _solidFill, ZipFile _zip)
	{
		_zip.write("<a:solidFill>");
		_zip.write(new StringBuilder("<a:srgbClr ").append(XMLGen.property("val", _solidFill.getSrgbColor() )).append("/>").toString());
		_zip.write("</a:solidFill>");
	}
	
	private static void pattFiil(PattFill _pattFill ,ZipFile _zip){
		// The pattern preset goes on the opening tag. The foreground colour is written before the
		// background colour, each wrapped in its own srgbClr.
		_zip.write(new StringBuilder("<a:pattFill ").append(XMLGen.property("prst", _pattFill.getPrst() )).append(">").toString());
		_zip.write("<a:fgClr>");
		_zip.write(new StringBuilder("<a:srgbClr ").append(XMLGen.property("val", _pattFill.getFgColor() )).append("/>").toString());
		_zip.write("</a:fgClr>");
		_zip.write("<a:bgClr>");
		_zip.write(new StringBuilder("<a:srgbClr ").append(XMLGen.property("val", _pattFill.getBgColor() )).append("/>").toString());
		_zip.write("</a:bgClr>");
		_zip.write("</a:pattFill>");	
	}
	
	private static void blipFill(BlipFill _blipFill, ZipFile _zip)
	{
		_zip.write("<a:blipFill>");
		// r:embed points to a relationship of the part, so the value from getBlip has to be an id
		// registered there. The stretch with fillRect that follows makes the image fill the
		// shape's bounds.
		_zip.write(new StringBuilder("<a:blip ").append(XMLGen.property("r:embed", _blipFill.getBlip() )).append("/>").toString());
		_zip.write("<a:stretch><a:fillRect/></a:stretch>");
		_zip.write("</a:blipFill>");
	}
	
	private static void ln(Ln _ln, ZipFile _zip){
		// There are two forms of outline. One is an empty ln holding only noFill. The other
		// carries a width, an optional compound type, a solid RGB colour and an optional dash
		// preset.
		if( _ln.isNoFill() )
		{		
			_zip.write("<a:ln><a:noFill/></a:ln>");
		}
		else
		{
			_zip.write("<a:ln ");
			_zip.write(XMLGen.property("w", _ln.getW() ));
			_zip.write(XMLGen.optProperty("cmpd", _ln.getCmpd() ));
			_zip.write(">");
		    _zip.write("<a:solidFill>");
		    _zip.write(new StringBuilder("<a:srgbClr ").append(XMLGen.property("val", _ln.getSrgbColor() )).append("/>").toString());
		    _zip.write("</a:solidFill>");
		    
		    // The dash preset is added only when its string is non-empty. It is written after
		    // solidFill so the ln children stay in schema order.
		    if( _ln.getPrstDash().length() > 0 ){
		    	_zip.write(new StringBuilder("<a:prstDash ").append(XMLGen.property("val", _ln.getPrstDash() )).append("/>").toString());
		    }
		    
		    _zip.write("</a:ln>");
		}
	}	
	
	private static void endSpPr(ZipFile _zip){
		_zip.write("</wps:spPr>");
	}
}
