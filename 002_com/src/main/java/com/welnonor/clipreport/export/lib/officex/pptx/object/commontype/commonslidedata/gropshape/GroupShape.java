/*
 * Models a group of drawing items. The group is itself a GroupShapeItem and keeps an ordered list
 * of child items, which may include further GroupShape instances, so groups can nest to any depth.
 * The non-visual and visual property holders are created with the group and never replaced.
 * Children are added only through the addNew methods, each of which builds a fresh item, appends
 * it at the end and returns it for the caller to fill in.
 */
package com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.gropshape;

import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.connector.Connector;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.graphicalobjectframe.GraphicalObjectFrame;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.picture.Picture;
import com.welnonor.clipreport.export.lib.officex.pptx.object.commontype.commonslidedata.shape.Shape;

import java.util.ArrayList;

public class GroupShape extends GroupShapeItem {
	
	private GroupShapeNonVisual nvGrpSpPr = new GroupShapeNonVisual();
	private GroupShapeProperties grpSpPr = new GroupShapeProperties();
	
	/**
	 * Insertion order is kept, so getItem(0) is the first item added. getType on each element
	 * tells the kinds apart.
	 */
	private ArrayList<GroupShapeItem> itemList = new ArrayList<GroupShapeItem>();

	@Override
	public GroupShapeItemType getType() {
		return GroupShapeItemType.groupShape;
	}


	public GroupShapeNonVisual getNvGrpSpPr() {
		return nvGrpSpPr;
	}

	
	public GroupShapeProperties getGrpSpPr() {
		return grpSpPr;
	}

	public int getItemCount() {
		return itemList.size();
	}

	/**
	 * Throws IndexOutOfBoundsException when idx is negative or not below getItemCount.
	 */
	public GroupShapeItem getItem(int idx) {
		return itemList.get(idx);
	}

	public Shape addNewShape() {
		Shape obj = new Shape();
		itemList.add(obj);
		return obj;
	}

	/**
	 * The new child group starts with its own empty item list and its own property holders,
	 * separate from this group's.
	 */
	public GroupShape addNewGroupShape() {
		GroupShape obj = new GroupShape();
		itemList.add(obj);
		return obj;
	}

	public GraphicalObjectFrame addNewGraphicalObjectFrame() {
		GraphicalObjectFrame obj = new GraphicalObjectFrame();
		itemList.add(obj);
		return obj;
	}

	public Connector addNewConnector() {
		Connector obj = new Connector();
		itemList.add(obj);
		return obj;
	}

	public Picture addNewPicture() {
		Picture obj = new Picture();
		itemList.add(obj);
		return obj;
	}

}
