package com.welnonor.clipreport.paint;

import com.welnonor.clipreport.common.util.Size;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Java, Html Graphics Master class 
 * 
 */
public class PainterGraphics 
{
	/**
	 * Java Graphics
	 */
	private Graphics g = null;
	/**
	 * The same object as g, cast once so Graphics2D calls need no cast.
	 */
	private Graphics2D g2 = null;
	/**
	 *  Zoom ratio
	 */
	private int zoomRate;
	
	/**
	 * Scale currently applied to the Graphics2D
	 */
	private double scaleRate;
	
	private Size offsetForPageMargin ;
	/**
	 * default constructor
	 */
	public PainterGraphics(){ 
		g = null;
		zoomRate = 100;
		scaleRate = 1;
		offsetForPageMargin = new Size();
		
	}
	/**
	 * default constructor (Java)
	 * 
	 * @param g	Java Graphics
	 */
	public PainterGraphics(Graphics g){ 
		this.g = g; 
		g2 = (Graphics2D)g;
		zoomRate = 100;		
		scaleRate = 1;
		offsetForPageMargin = new Size();
	}		
	
	/**
	 * if Java Painter Graphics return Java , if Html Painter Graphics return Html
	 * @return	Java Gtaphics or Html Graphics
	 */
	public Graphics getGraphics(){ return g; }
	
	/**
	 *  return Java Graphics2D 
	 * @return	Java Graphics2D
	 */
	public Graphics2D getGraphics2D(){return g2;}
	
	/**
	 * Java Graphics setting 
	 * @param g Java Graphics
	 */
	public void setGraphics(Graphics g){ scaleRate = 1;  this.g = g; g2 = (Graphics2D)g; }

	/**
	 * Zoom Rate
	 * 
	 * @param zoomRate Zoom Ratio
	 */
	public void setZoomRate(int zoomRate){
		
		this.zoomRate = zoomRate;
		// Works on g2 directly, so setGraphics must come first.
		adjustZoom();
		
	}	
	
	/**
	 * Recompute the scale from the zoom ratio and apply it (Java)
	 */
	private void adjustZoom(){
		double scale = 1;
		scale = (double)(scale *zoomRate)/ 100;	
		
		// Converts tenths of a millimetre to 96 DPI pixels. Example: zoom 100 gives about 0.378.
		scale = (scale * 96) / 254;
		// undo the previous scale before applying the new one
		g2.scale(1/scaleRate,1/scaleRate);
		scaleRate = scale;
		g2.scale(scale,scale);	
	}		
	
	/**
	 * return Zoom Ratio
	 * @return	Zoom Ratio
	 */
	public int getZoom(){return zoomRate;}
	
	/**
	 * @return scale currently applied to the Graphics2D
	 */
	public double getScaleRate()
	{
		return scaleRate;
	}
	
	public void setJAVADefaultScale()
	{
		// Must be paired with revertRexpertScale, which reapplies the same scaleRate.
		g2.scale(1/scaleRate,1/scaleRate);
		
	}
	
	public void revertRexpertScale()
	{
		g2.scale(scaleRate,scaleRate);
	}
	/**
	 * @param coordinate
	 * @return coordinate multiplied by the scale, rounded
	 */
	public int applyScaleRate(int coordinate){
		
		return Math.round(((float)coordinate * (float)scaleRate));
	}
	
	public int applyBreadthScaleRate(int coordinate){
		
		// Sizes round up so a scaled area is never narrower than its content. Example: 6 at 0.378
		// gives 3, while a coordinate of 6 rounds to 2.
		return (int)Math.ceil((coordinate * scaleRate));
	}
	/**
	 * @param coordinate
	 * @return rectangle with scaled position and size
	 */
	public Rectangle applyScaleRate(Rectangle coordinate){
		Rectangle rect = new Rectangle();
		rect.x = applyScaleRate(coordinate.x);
		rect.y = applyScaleRate(coordinate.y);
		rect.width = applyBreadthScaleRate(coordinate.width);
		rect.height = applyBreadthScaleRate(coordinate.height);
		return rect;

	}
	
	public Size getOffsetForPageMargin()
	{
		return offsetForPageMargin;
	}
	
	public void setOffsetForPageMargin(int cx,int cy)
	{
		// The stored offset is in scaled pixels. The translate uses the raw values because g2
		// already carries the scale. Repeated calls add up their translations.
		offsetForPageMargin.setCX(applyScaleRate(cx));
		offsetForPageMargin.setCY(applyScaleRate(cy));
		
		this.getGraphics2D().translate(cx,cy);
	}
	
}
