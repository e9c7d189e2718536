/*
 * Describes a chart control that keeps its width and height plus four chart parts (object manager,
 * x-axis info, series list and web-link info). The constructor creates the parts, and link()
 * passes one linker through them all, so every part resolves its references in the same pass.
 */
package com.welnonor.clipreport.base.controls;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.controls.charts.data.ChartObjectManager;
import com.welnonor.clipreport.base.controls.charts.data.ChartSeriesInfo;
import com.welnonor.clipreport.base.controls.charts.data.ChartXAxisInfo;
import com.welnonor.clipreport.base.enums.ObjectID;
import com.welnonor.clipreport.base.functions.WebLinkInfo;

public class ControlChart extends Control {

	
	protected int width = 0;
	protected int height = 0;
	
	protected ChartObjectManager objectManager;
	protected ChartXAxisInfo xAxisInfo;
	protected RexObjectList<ChartSeriesInfo> seriesInfoList;
	protected WebLinkInfo linkInfo;
	public ControlChart() {
		// Each part is built once here through the inherited createObject, keyed by object ID. The
		// getters return these same instances.
		objectManager = (ChartObjectManager)createObject(ObjectID.OID_ChartObjectManager);
		xAxisInfo = (ChartXAxisInfo)createObject(ObjectID.OID_ChartXAxisInfo);
		seriesInfoList = (RexObjectList<ChartSeriesInfo>)createObject(ObjectID.OID_ChartSeriesInfoList);
		linkInfo = (WebLinkInfo)createObject(ObjectID.OID_WebLinkInfo);
	}
	@Override
	public void link(RefObjectLinker linker) {
		super.link(linker);
		// The linker holds this chart's manager only while the four part link calls run, and
		// releases it once they finish. A link call moved outside this span would run with a
		// different manager in the linker.
		linker.setControlObjectManager(objectManager);
		objectManager.link(linker);
		xAxisInfo.link(linker);
		seriesInfoList.link(linker);
		linkInfo.link(linker);
		linker.releaseControlObjectManager();
		
	}
	/**
	 * <p>설명: 넓이</p>
	 * @return 넓이
	 */
	public int getWidth() {
		return width;
	}
	/**
	 * <p>설명: 넓이</p>
	 * @param value 넓이
	 */
	public void setWidth(int value) {
		this.width = value;
	}
	/**
	 * <p>설명: 높이</p>
	 * @return 높이
	 */
	public int getHeight() {
		return height;
	}
	/**
	 * <p>설명: 높이</p>
	 * @param value 높이
	 */
	public void setHeight(int value) {
		this.height = value;
	}

	public ChartObjectManager getObjectManager() {
		return objectManager;
	}

	public ChartXAxisInfo getXAxisInfo() {
		return xAxisInfo;
	}

	public RexObjectList<ChartSeriesInfo> getSeriesInfoList() {
		return seriesInfoList;
	}

	public WebLinkInfo getWebLinkInfo() {
		return linkInfo;
	}
}
