/*
 * Static helpers that copy values from ShapeObjectType, DrawingObjectType and SubList onto DOM
 * elements for shape controls such as Line and RectRun. Most setters get a flat name/value list
 * from the model and pass it to setListAttribute. That method writes each pair as an attribute and
 * returns the same element, so the calls can be nested inside appendChild.
 * setDrawingObjectTypeSubElement and setShapeObjectTypeSubElement append fixed sequences of child
 * elements to the caller's element, and the caller decides where each group falls in the child
 * order. createSubListElement builds a subList element and hands each paragraph to that
 * paragraph's own create method.
 */
package com.welnonor.clipreport.export.hwpx.contents.body;

import com.welnonor.clipreport.export.hwpx.utils.ElementBuilder;

import java.util.List;

import org.w3c.dom.Element;

public class BodyObjectTypeUtil {
	/**
	 * Writes the common shape attributes onto the given element and returns it. Booleans become
	 * "1" or "0" and ints are written in decimal, so zOrder 3 becomes "3".
	 */
	public static Element setAttribute(Element element, ShapeObjectType shapeObjectType){
		element.setAttribute("id", Integer.toString(shapeObjectType.getId()));
		element.setAttribute("zOrder", Integer.toString(shapeObjectType.getzOrder()));
		element.setAttribute("numberingType", shapeObjectType.getNumberingType());
		element.setAttribute("textWrap", shapeObjectType.getTextWrap());
		element.setAttribute("textFlow", shapeObjectType.getTextFlow());
		element.setAttribute("lock", shapeObjectType.isLock()?"1":"0");
		element.setAttribute("dropcapstyle", shapeObjectType.getDropcapstyle());
		return element;
	}
	
	/**
	 * Adds the three drawing-object identity attributes; Line and RectRun call both setAttribute
	 * overloads on the same element so it carries the full attribute set.
	 */
	public static Element setAttribute(Element element, DrawingObjectType drawingObjectType){
		element.setAttribute("href", drawingObjectType.getHref());
		element.setAttribute("groupLevel", Integer.toString(drawingObjectType.getGroupLevel()));
		element.setAttribute("instid", Integer.toString(drawingObjectType.getInstid()));
		return element;
	}
	
	/**
	 * Each wrapper from here to setDrawTextMarginAttribute differs only in which model list it
	 * reads; the caller chooses the target element's name.
	 */
	public static Element setSZAttribute(Element element, ShapeObjectType shapeObjectType){
		List<String> list = shapeObjectType.getSZList();
		return setListAttribute(element, list);
	}
	
	public static Element setPosAttribute(Element element, ShapeObjectType shapeObjectType){
		List<String> list = shapeObjectType.getPosList();
		return setListAttribute(element, list);
	}
	
	public static Element setOutMarginAttribute(Element element, ShapeObjectType shapeObjectType){
		List<String> list = shapeObjectType.getOutMarginList();
		return setListAttribute(element, list);
	}
	
	public static Element setOffsetAttribute(Element element, DrawingObjectType drawingObjectType){
		List<String> list = drawingObjectType.getOffsetList();
		return setListAttribute(element, list);
	}
	
	public static Element setOrgSzAttribute(Element element, DrawingObjectType drawingObjectType){
		List<String> list = drawingObjectType.getOrgSzList();
		return setListAttribute(element, list);
	}
	
	public static Element setCurSzAttribute(Element element, DrawingObjectType drawingObjectType){
		List<String> list = drawingObjectType.getCurSzList();
		return setListAttribute(element, list);
	}
	
	public static Element setFlipAttribute(Element element, DrawingObjectType drawingObjectType){
		List<String> list = drawingObjectType.getFlipList();
		return setListAttribute(element, list);
	}
	
	public static Element setRotationInfoAttribute(Element element, DrawingObjectType drawingObjectType){
		List<String> list = drawingObjectType.getRotationInfoList();
		return setListAttribute(element, list);
	}
	
	public static Element setRenderingInfoAttribute(Element element, DrawingObjectType drawingObjectType){
		List<String> list = drawingObjectType.getRenderingInfoList();
		return setListAttribute(element, list);
	}
	
	public static Element setLineShapeAttribute(Element element, DrawingObjectType drawingObjectType){
		List<String> list = drawingObjectType.getLineShapeList();
		return setListAttribute(element, list);
	}
	
	public static Element setShadowAttribute(Element element, DrawingObjectType drawingObjectType){
		List<String> list = drawingObjectType.getShadowList();
		return setListAttribute(element, list);
	}
	
	public static Element setDrawTextAttribute(Element element, DrawingObjectType drawingObjectType){
		List<String> list = drawingObjectType.getDrawTextList();
		return setListAttribute(element, list);
	}
	
	public static Element setDrawTextMarginAttribute(Element element, DrawingObjectType drawingObjectType){
		List<String> list = drawingObjectType.getDrawTextMarginList();
		return setListAttribute(element, list);
	}
	
	/**
	 * Reads the list as alternating name and value entries: ["width","100","height","50"] sets
	 * width=100, then height=50. The list must have even length, or list.get(i+1) throws
	 * IndexOutOfBoundsException on the last name. An empty list leaves the element unchanged, and
	 * a repeated name overwrites the earlier value.
	 */
	public static Element setListAttribute(Element element, List<String> list){
		for (int i = 0; i < list.size(); i+=2) {
			element.setAttribute(list.get(i), list.get(i+1));
		}
		return element;
	}
	
	/**
	 * Appends children in a fixed order: offset, orgSz, curSz, flip, rotationInfo, renderingInfo,
	 * lineShape, shadow. Because getLineShapeList calls style.name(), setLineShape must be called
	 * on the model before this runs.
	 */
	public static Element setDrawingObjectTypeSubElement(ElementBuilder eb, Element schema, DrawingObjectType drawingObjectType){
		schema.appendChild(setOffsetAttribute(eb.createElement("hp:offset"), drawingObjectType));
		schema.appendChild(setOrgSzAttribute(eb.createElement("hp:orgSz"), drawingObjectType));
		schema.appendChild(setCurSzAttribute(eb.createElement("hp:curSz"), drawingObjectType));
		schema.appendChild(setFlipAttribute(eb.createElement("hp:flip"), drawingObjectType));
		schema.appendChild(setRotationInfoAttribute(eb.createElement("hp:rotationInfo"), drawingObjectType));
		
		Element renderingInfo = eb.createElement("hp:renderingInfo");
		// All three matrices get identical e1..e6 attributes, because each call reads the same
		// getRenderingInfoList result.
		renderingInfo.appendChild(setRenderingInfoAttribute(eb.createElement("hc:transMatrix"), drawingObjectType));
		renderingInfo.appendChild(setRenderingInfoAttribute(eb.createElement("hc:scaMatrix"), drawingObjectType));
		renderingInfo.appendChild(setRenderingInfoAttribute(eb.createElement("hc:rotMatrix"), drawingObjectType));
		schema.appendChild(renderingInfo);
		
		schema.appendChild(setLineShapeAttribute(eb.createElement("hp:lineShape"), drawingObjectType));
		schema.appendChild(setShadowAttribute(eb.createElement("hp:shadow"), drawingObjectType));
		return schema;
	}
	
	/**
	 * Appends sz, pos and outMargin in that order; Line and RectRun place this group after their
	 * point children.
	 */
	public static Element setShapeObjectTypeSubElement(ElementBuilder eb, Element schema, ShapeObjectType shapeObjectType){
		schema.appendChild(setSZAttribute(eb.createElement("hp:sz"), shapeObjectType));
		schema.appendChild(setPosAttribute(eb.createElement("hp:pos"), shapeObjectType));
		schema.appendChild(setOutMarginAttribute(eb.createElement("hp:outMargin"), shapeObjectType));
		return schema;
	}
	
	/**
	 * Requires a non-null SubList. Paragraphs are appended in index order 0..getPListSize()-1,
	 * each built by its own create with the same builder.
	 */
	public static Element createSubListElement(ElementBuilder eb, SubList subList){
		Element subListElement = eb.createElement("hp:subList",
				"id", Integer.toString(subList.getId()),
				"textDirection", subList.getTextDirection(),
				"lineWrap", subList.getLineWrap(),
				"vertAlign", subList.getVertAlign(),
				"linkListIDRef", Integer.toString(subList.getLinkListIDRef()),
				"linkListNextIDRef", Integer.toString(subList.getLinkListNextIDRef()));
		
		for (int i = 0; i < subList.getPListSize(); i++) {
			subListElement.appendChild(subList.getP(i).create(eb));
		}
		
		return subListElement;
	}
}
