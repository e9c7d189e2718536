/*
 * Exports a chart as a rectangle shape whose look comes from an image the common image adder
 * builds from the chart. The chart has no outline or background style, so it gets a fixed
 * rectangle shape style with 0 as its second value. As with the other adders, the fields are set
 * first, then addRectangleControl runs, then the shared z-order and ID counters are advanced.
 */
package com.welnonor.clipreport.export.engine.hwp.control;

import com.welnonor.clipreport.common.enums.ShapeType;
import com.welnonor.clipreport.common.server.EngineConfig;
import com.welnonor.clipreport.document.control.DocumentControlType;
import com.welnonor.clipreport.document.control.chart.DocumentChartControl;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.document.style.style.StyleShape;
import com.welnonor.clipreport.export.engine.hwp.commonobject.CommonObjectAdder;
import com.welnonor.clipreport.export.option.HWPOption;

public class ChartAdder extends ShapeAdder {

	public ChartAdder(HWPOption option, ObjectIDZOrder objectIDZOrder, StyleManager styleManager, CommonObjectAdder commonObjectAdder) {
		super(option, objectIDZOrder, styleManager, commonObjectAdder);
	}

	public void add(EngineConfig config, DocumentChartControl chartControl) {
		setInfomation(config, chartControl);

		addRectangleControl();

		objectIDZOrder.increaseZOrder();
		objectIDZOrder.increaseID();
	}

	private void setInfomation(EngineConfig config, DocumentChartControl chartControl) {
		area = chartControl.getRectInPage();
        controlType = DocumentControlType.Chart;
        styleShape = new StyleShape(ShapeType.Rectangle, 0);
        // With styleLine null, setShapeComponentOfLine writes an outline of style None, width W025
        // and black color. With styleBackground null, the fill is the image when the ID is not -1
        // and empty otherwise.
        styleLine = null;
        styleBackground = null;
        backImageID = getImageID(config, chartControl);
        includedText = false;
	}

	private int getImageID(EngineConfig config, DocumentChartControl chartControl) {
		return commonObjectAdder.forImage().addImage(config, chartControl, styleManager);
	}
}
