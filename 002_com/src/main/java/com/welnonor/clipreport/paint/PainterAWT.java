package com.welnonor.clipreport.paint;

import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.paint.text.TextPainter2;
import com.welnonor.clipreport.paint.text.TextPainterAWT2;
import com.welnonor.clipreport.paint.text.old.TextPainter;
import com.welnonor.clipreport.paint.text.old.TextPainterAWT;

import java.awt.Graphics;

/**
 * This class is a class that draws components of a font element or a document to a base2D-based device.
 * 
 * Of which
 * - Base2D based device is an AWT image.
 * - The necessary elements are Shape, Text, Image.
 *
 */
public class PainterAWT 
{
	/**
	 * PainterGraphics instance
	 */
	private PainterGraphics pg = new PainterGraphics();
	
	/**
	 * ShapePainter instance
	 */
	private ShapePainter sp = null; 
	
	/**
	 * TextPainter instance
	 */
	private TextPainter tp = null;
	
	/**
	 * Newer text painter, built on the shared shape painter. Font substitution and multi-language
	 * settings below reach only tp, not this one.
	 */
	private TextPainter2 tp2 = null;
 
	/**
	 * ImagePainter instance
	 */
	private ImagePainter ip = null;
	
	/**
	 * SVG image painter, returned by getImageSVGPainter.
	 */
	private ImagePainter ip2 = null;
	
	/**
	 * TablePainter  instance
	 */
	private TablePainter tblP = null; 
	
	/**
	 * 바코드 painter 
	 */
	private BarcodePainter bp = null; 	
	
	/**
	 * Painter Contruct
	 */
	public PainterAWT() {	
		// Every painter shares this one PainterGraphics, so setGraphics, setZoomRate and setOffset
		// affect all of them together.
		sp = new ShapePainterAWT(pg, true);
		tp = new TextPainterAWT(pg);
		tp2 = new TextPainterAWT2(pg, sp);
		ip = new ImagePainterAWT(pg);		
		// ip and ip2 draw through the same graphics. ip2 casts it to SVGGraphics2D, so it may be
		// used only after an SVG graphics has been set.
		ip2 = new ImageSVGPainterAWT(pg);	
		tblP = new TablePainterAWT(pg, true);
		bp = new BarcodePainterAWT(pg);	
	}	
	
	
	/**
	 * The no-argument constructor behaves like isViewer true, with no engine config.
	 */
	public PainterAWT(EngineConfig config, boolean isViewer) {	
		sp = new ShapePainterAWT(pg, isViewer);
		tp = new TextPainterAWT(pg);
		tp2 = new TextPainterAWT2(pg, sp, config);
		ip = new ImagePainterAWT(pg);		
		ip2 = new ImageSVGPainterAWT(pg);	
		tblP = new TablePainterAWT(pg, isViewer);
		bp = new BarcodePainterAWT(pg, config);	
	}

	
	/**
	 * Paint Graphics return
	 * @return	Paint Grpahics
	 */
	public PainterGraphics getPainterGraphics(){return pg;}	
	
	/**
	 * ShapePainter Instance return
	 * @return	ShapePainter instance
	 */
	public ShapePainter getShapePainter(){return sp;}	

	/**
	 * TextPainter Instance return
	 * @return	TextPainter instance
	 */
	public TextPainter getTextPainter(){return tp;}
	
	/**
	 * ImagePainter return
	 * @return	ImagePainter instance
	 */
	public ImagePainter getImagePainter(){return ip;}		

	/**
	 * Image SVG Painter return
	 * @return	ImageSVGPainter instance
	 */
	public ImagePainter getImageSVGPainter(){return ip2;}
	
	/**
	 * TablePainter  return
	 * @return	TablePainter  instance
	 */
	public TablePainter getTablePainter(){return tblP;}	

	/**
	 * Barcode Painter return
	 * @return	BarcodePainter  instance
	 */
	public BarcodePainter getBarcodePainter(){return bp;}	
	
	/**
	 * Javav default Graphic ( Image Graphic ) setting  
	 * 
	 * @param g	Graphics instance
	 */
	public void setGraphics(Graphics g){	pg.setGraphics(g);}
	
	/**
	 * Zoom Rate Setting ( 100 = 100% )
	 * 
	 * @param zoomRate Zoom Ratio
	 */
	public void setZoomRate(int zoomRate){pg.setZoomRate(zoomRate);}	

	/**
	 * Applies only for offset whole for general purpose.
	 * 
	 * Mostly used for page margin adaptation.
	 * @param x
	 * @param y
	 */
	public void setOffset( double x, double y)
	{
		
		// Fractions are truncated before the offset is scaled and translated.
		pg.setOffsetForPageMargin((int)x,(int)y);
	}
	
	/**
	 * Replacement Font
	 * 
	 * @param fontName Replacement Font
	 */
	public void addSubstitutaionFont(String fontName){ tp.addSubstitutaionFont(fontName); }
	
	/**
	 * Multi Languge Mode
	 * 
	 * @param enableMultiLanguge if enableMultiLanguge is true then execute Multi Languge Mode
	 */
	public void setEnableMultiLanguge(boolean enableMultiLanguge) {tp.setEnableMultiLanguge(enableMultiLanguge); }


	public TextPainter2 getTextPainter2()
	{
		return tp2;
	}
}
