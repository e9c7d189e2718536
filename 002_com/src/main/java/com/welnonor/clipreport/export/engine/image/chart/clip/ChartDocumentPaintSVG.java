/*
 * Extends the layered chart painter for SVG output by replacing the default mark drawing with
 * hover elements in the SVG DOM. For each item that has marks, an invisible hit rectangle is added
 * whose mouse handlers pass an id built from the series and item positions; each text mark adds a
 * hidden rectangle and a hidden text element whose ids start with that same id. All elements are
 * parsed from markup strings, imported into the SVGGraphics2D DOM and appended inside the deepest
 * last group below the top-level group. Coordinates come from the inherited shape painter,
 * converted to page rectangles.
 */
package com.welnonor.clipreport.export.engine.image.chart.clip;

import com.welnonor.clipreport.chart.view.paint.IPaintChart;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.common.util.XmlLibrary;
import com.welnonor.clipreport.document.control.chart.series.DocumentSeries;
import com.welnonor.clipreport.document.control.chart.series.DocumentSeriesItem;
import com.welnonor.clipreport.document.control.chart.shape.ChartShapeType;
import com.welnonor.clipreport.document.control.chart.shape.DocumentChartShape;
import com.welnonor.clipreport.document.control.chart.shape.DocumentShapeText;
import com.welnonor.clipreport.export.engine.image.chart.clip.svg.ViewPaintSVG;
import com.welnonor.org.apache.batik.svggen.SVGGraphics2D;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class ChartDocumentPaintSVG  extends ChartDocumentPaintAWT
{
	/**
	 * Taken from the ViewPaintSVG passed in, so the constructor requires that concrete type; any
	 * other IPaintChart fails the cast.
	 */
	private SVGGraphics2D graphics;
	/**
	 * Held per instance and starting at 0, so series numbering
	 * restarts at 1 for every new painter.
	 */
	private int seriesIndex = 0;
	public ChartDocumentPaintSVG(IPaintChart paintSVG)
	{
		super(paintSVG);
		graphics = ((ViewPaintSVG)paintSVG).getGraphics();
	}
	@Override
	protected void drawSeriesMark(DocumentSeries series) 
	{
		// The counter rises before the null check, so series without items still use up a number
		// and later ids stay aligned with series order.
		seriesIndex++;
		if(isNull(series.getSeriesItemList())){
			return;
		}
		Element topGroup = getGraphics().getDOMTreeManager().getTopLevelGroup();
		// New mark elements go into the innermost last group so they sit after the chart graphics
		// already drawn.
		Element lastGroup = findLastGroup(topGroup);
		for(int x=0;x<series.getSeriesItemList().size();x++){
			DocumentSeriesItem item = series.getSeriesItemList().get(x);
			if(isNotNull(item.getMarkList())){
				// Shape index is always 0 here, so every mark of one item shares the id; for
				// example series 2, item 3 gives S2I3M0.
				String shapeID = makeShapeID(seriesIndex,x,0);
				addElement(lastGroup, makeMarkAreaSVG(shapeID,item));
				for(int y=0;y<item.getMarkList().size();y++){
					DocumentChartShape shape = item.getMarkList().get(y);
					drawSeriesMarkShape(shapeID,shape,item,lastGroup);
				}
			}
		}
		// Hands the same top-level group back to the DOM tree manager after the mark elements were
		// added inside it.
		getGraphics().getDOMTreeManager().setTopLevelGroup(topGroup);
	}	
	private String makeShapeID(int seriesIndex, int itemIndex, int shapeIndex)
	{
		StringBuffer shapeID = new StringBuffer();
		// Built only from integers and fixed letters, so the id needs no escaping in the attribute
		// values below.
		shapeID.append("S").append(seriesIndex).append("I").append(itemIndex).append("M").append(shapeIndex);
		return shapeID.toString();
	}
//-----------------------------------------------------------------------------
	private void drawSeriesMarkShape(String shapeID, DocumentChartShape shape, DocumentSeriesItem item, Element lastGroup)
	{
		// Only text marks get SVG elements; other mark shape types are passed over.
		if(shape.getType() != ChartShapeType.Text){
			return;
		}
		makeMarkSVG2(shapeID, (DocumentShapeText)shape,item, lastGroup);
	}
	// Deepest last "g" element below top, or null if there is none
	protected Element findLastGroup(Element top) 
	{
		Element findItem = null;
		int count = top.getChildNodes().getLength();
		// Scans children from last to first, takes the first g element found and descends into it.
		// For example, top with children [g A containing g B, rect] returns B; if A had no g
		// children, A itself is returned.
		for(int x = count -1; x >= 0;x--){
			Node item = top.getChildNodes().item(x);
			if(! item.getNodeName().equals("g")){
				continue;
			}
			findItem = findLastGroup((Element)item);
			if(findItem == null){
				findItem = (Element)item;
			}
			break;
		}
		return findItem;
	}
	private void addNode(String markSVG) {
		SVGGraphics2D graphics = getGraphics();
		Node doc = XmlLibrary.loadXmlDocument(markSVG);
		Node importNode = graphics.getDOMFactory().importNode(doc, true);
		graphics.getDOMTreeManager().appendGroup((Element)importNode, null);
	}	
	private void addElement(Element target, String markSVG) {
		SVGGraphics2D graphics = getGraphics();
		// Parses the markup, imports the parsed node with its subtree into the document of the
		// graphics' DOM factory, and appends it to target.
		Node doc = XmlLibrary.loadXmlDocument(markSVG);
		Node importNode = graphics.getDOMFactory().importNode(doc, true);
		target.appendChild((Element)importNode);
	}
	public void makeMarkSVG2(final String shapeID, DocumentShapeText shape, DocumentSeriesItem item, Element lastGroup)
	{
		// The rectangle is appended before the text so the text is drawn on top of its background.
		addElement(lastGroup, makeMarkRectSVG(shapeID, shape));
		addElement(lastGroup, makeMarkTextSVG(shapeID, shape));
	}
//------------------------------------------------------------------------	
	private String makeMarkAreaSVG(String shapeID, DocumentSeriesItem item) 
	{
		// Hit area over the whole item bounds: fully transparent, yet still carrying the mouse
		// handlers. Its id is the same for every item; the per-item link is the shapeID passed to
		// showMark and hideMark.
		Rect itemRect = getRectInPage(item.getRect());
		StringBuffer ret = new StringBuffer();
		ret.append("<rect ");
		ret.append("id='").append("MarkArea").append("' ");
		ret.append("x='").append(itemRect.getLeft()).append("' ");
		ret.append("y='").append(itemRect.getTop()).append("' ");
		ret.append("width='").append(itemRect.getWidth()).append("' ");
		ret.append("height='").append(itemRect.getHeight()).append("' ");
		ret.append("fill='").append("red").append("' ");
		ret.append("opacity='").append("0").append("' ");
		ret.append("onmousemove=\"").append("showMark(evt,").append("'").append(shapeID).append("'").append(");").append("\" ");
		ret.append("onmouseout=\"").append("hideMark(evt,").append("'").append(shapeID).append("'").append(");").append("\" ");
		ret.append("/>");
		return ret.toString();
	}
	private Rect getRectInPage(Rect rect) 
	{
		return shapePaint.getRectInPageRect(rect);
	}
//-----------------------------------------------------------------------------	
	private String makeMarkRectSVG(String shapeID, DocumentShapeText shape)
	{
		// Background box for the mark text, hidden until shown, with the shapeID plus Rect as its
		// id.
		Rect shapeRect = getRectInPage(shape.getRect());
		StringBuffer ret = new StringBuffer();
		ret.append("<rect ");
		ret.append("class='").append("markRect").append("' ");
		ret.append("id='").append(shapeID).append("Rect").append("' ");
		ret.append("x='").append(shapeRect.getLeft()).append("' ");
		ret.append("y='").append(shapeRect.getTop()).append("' ");
		ret.append("visibility='").append("hidden").append("' ");	
		ret.append("width='").append(shapeRect.getWidth()).append("' ");
		ret.append("height='").append(shapeRect.getHeight()).append("' ");
		ret.append("fill='").append("white").append("' ");
		ret.append("stroke-width='").append("3").append("' ");
		ret.append("stroke='").append("#777").append("' ");
		ret.append("/>");
		return ret.toString();
	}
	private String makeMarkTextSVG(String shapeID, DocumentShapeText shape)
	{
		// Text element positioned at the mark rectangle's left and top, hidden at first, with the
		// shapeID plus Rect or Text as its id.
		Rect shapeRect = getRectInPage(shape.getRect());
		StringBuffer ret = new StringBuffer();
		ret.append("<text ");
		ret.append("class='").append("markText").append("' ");
		ret.append("id='").append(shapeID).append("Text").append("' ");
		ret.append("x='").append(shapeRect.getLeft()).append("' ");
		ret.append("y='").append(shapeRect.getTop()).append("' ");
		ret.append("visibility='").append("hidden").append("' ");
		ret.append("font-family='").append("Verdana").append("' ");
		ret.append("font-size='").append("40").append("' ");
		ret.append(">");
		ret.append(escapeText(shape.getText()));
		ret.append("</text>");
		return ret.toString();
	}
	// Escapes markup characters so the text stays character data when parsed
	private String escapeText(String text)
	{
		if(text == null){
			return text;
		}
		// Ampersand is replaced first so the entities added by the later replacements are not
		// escaped again; for example a<b&c becomes a&lt;b&amp;c.
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
	}
//-----------------------------------------------------------------------------
	private SVGGraphics2D getGraphics()
	{
		return graphics;
	}
//-----------------------------------------------------------------------------
}
