/*
 * Encloses a table in an RTF shape whose text box holds the table rows, so the table is placed as
 * a positioned object. setInformation sets the shape's area from a table or a crosstab.
 * startShapeForWappingTable opens the shape and its text. endShapeForWappingTable closes them once
 * the rows have been written.
 */
package com.welnonor.clipreport.export.engine.rtf.adder.table;

import com.welnonor.clipreport.document.control.crosstab.DocumentCrosstab;
import com.welnonor.clipreport.document.control.table.DocumentTable;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.export.engine.rtf.adder.ControlAdder;
import com.welnonor.clipreport.export.engine.rtf.util.ObjectZOrder;
import com.welnonor.clipreport.export.option.RTFOption;

public class TableWrapperAdder extends ControlAdder {
	private RTFOption option;

	public TableWrapperAdder(StringBuffer tags, StyleManager styleManager,
			ObjectZOrder zorder, RTFOption option) {
		super(tags, styleManager, zorder);
		this.option = option;
	}

	/**
	 * The area is extended downward by the configured bottom gap and shifted by offset(0, -3); the
	 * crosstab overload applies no shift.
	 */
	public void setInformation(DocumentTable table) {
		area = table.getRectInPage();
		area.bottom += option.getTableWrapperBottomGap();
		area.offset(0, -3);
	}

	public void setInformation(DocumentCrosstab crosstab) {
		area = crosstab.getRectInPage();
		area.bottom += option.getTableWrapperBottomGap();
	}
	
	/**
	 * The shape instance, position, z-order, the flags from add_fhdr0_wr3_wrk0_fblwtxt0 and the
	 * properties must come before the shape text. The text opens with \pard for the rows that
	 * follow.
	 */
	public void startShapeForWappingTable() {
		// wapping 설정

		start_shp_shpinst();
		addPosition();
		addZOrder();
		add_fhdr0_wr3_wrk0_fblwtxt0();

		add_shapeType();
		addETCPropertys();

		start_shptext();
		add_pard();
	}

	private void add_pard() {
		tags.append("\\pard");
	}

	private void add_shapeType() {
		addProperty("shapeType", 1);
	}

	private void addETCPropertys() {
		addProperty("fFlipH", 0);
		addProperty("fFlipV", 0);
		addProperty("lTxid", 65536);
		addProperty("fRecolorFillAsPicture", 0);
		addProperty("fUseShapeAnchor", 0);
		addProperty("fLine", 0);
		addProperty("fFilled", 0);
		addProperty("dhgt", 251658240);
		addProperty("fLayoutInCell", 1);

		// margin zero
		addProperty("dxTextLeft", 0);
		addProperty("dyTextTop", 0);
		addProperty("dxTextRight", 0);
		addProperty("dyTextBottom", 0);
	}

	public void endShapeForWappingTable() {
		add_par();
		end_shptxt();
		end_shp_shpinst();
	}

	private void add_par() {
		tags.append("\\par");
	}
}
