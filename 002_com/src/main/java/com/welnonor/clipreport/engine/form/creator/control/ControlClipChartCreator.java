/*
 * Converts a design-time clip chart control into a form-layer chart control and appends it to a
 * form control list. addNew is the entry point. It first builds the chart data and chart
 * properties and constructs the form control from them, then copies common attributes, a
 * visibility style key, size, web link, accessibility and braille settings onto it. Chart data is
 * built by walking the x-axis info and the series list, mapping each design enum onto its form
 * enum and copying referenced fields through ReferenceFieldCreator. The caller's group level is
 * passed to the chart data and to the x-axis grouping summary.
 */
package com.welnonor.clipreport.engine.form.creator.control;

import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.controls.Control;
import com.welnonor.clipreport.base.controls.ControlClipChart;
import com.welnonor.clipreport.base.controls.charts.data.ChartSeriesInfo;
import com.welnonor.clipreport.base.controls.charts.data.ChartSeriesValue;
import com.welnonor.clipreport.base.controls.charts.data.ChartSeriesValueItem;
import com.welnonor.clipreport.base.controls.charts.data.ChartXAxisGrouping;
import com.welnonor.clipreport.base.controls.charts.data.ChartXAxisIndex;
import com.welnonor.clipreport.base.controls.charts.data.ChartXAxisInfo;
import com.welnonor.clipreport.base.controls.charts.data.ChartXAxisValue;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesType;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeriesList;
import com.welnonor.clipreport.base.datas.fields.Field;
import com.welnonor.clipreport.base.enums.ApplyValueType;
import com.welnonor.clipreport.base.enums.ChartDataType;
import com.welnonor.clipreport.base.enums.SeriesGroupingType;
import com.welnonor.clipreport.base.functions.VisibleOption;
import com.welnonor.clipreport.base.sections.Section;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.form.control.FormControl;
import com.welnonor.clipreport.engine.form.control.FormControlClipChart;
import com.welnonor.clipreport.engine.form.control.FormControlList;
import com.welnonor.clipreport.engine.form.control.chart.FormChartData;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataSeries;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataSeriesList;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataSeriesValueItem;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataSeriesValueItemList;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataSeriesValueList;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataXAxis;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataXAxisGroup;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataXAxisIndex;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataXAxisValue;
import com.welnonor.clipreport.engine.form.control.chart.FormChartDataXAxisValueItem;
import com.welnonor.clipreport.engine.form.control.chart.FormChartProp;
import com.welnonor.clipreport.engine.form.control.chart.enums.FormNameApplyType;
import com.welnonor.clipreport.engine.form.control.chart.enums.FormSeriesGroupType;
import com.welnonor.clipreport.engine.form.control.chart.enums.FormSeriesType;
import com.welnonor.clipreport.engine.form.control.chart.enums.FormXAxisType;
import com.welnonor.clipreport.engine.form.creator.fields.ReferenceFieldCreator;
import com.welnonor.clipreport.engine.form.creator.function.FormAccessibilityCreator;
import com.welnonor.clipreport.engine.form.creator.function.FormSummaryCreator;
import com.welnonor.clipreport.engine.form.creator.function.FormWebLinkInfoCreator;
import com.welnonor.clipreport.engine.form.creator.group.FormGroupCreator;
import com.welnonor.clipreport.engine.form.data.fields.FormReferenceField;
import com.welnonor.clipreport.engine.form.section.FormSubSectionDefault;

public class ControlClipChartCreator
{
	/**
	 * The form control is appended to formControlList inside addNewForm, before any of the
	 * following steps run. The list therefore holds the object while it is still being filled, and
	 * every later step writes into that same instance.
	 */
	public static void addNew(ControlClipChart controlClipChart, FormControlList formControlList, FormSubSectionDefault fssd, StyleManager styleManager, Section section, int groupLevel)
	{
		FormControlClipChart formClipChart = addNewForm(formControlList, controlClipChart, groupLevel);
		initCommon(formClipChart, controlClipChart, styleManager);
		initStyle(formClipChart, controlClipChart, styleManager);
		initInfo(formClipChart, controlClipChart);
		FormWebLinkInfoCreator.set(formClipChart.getWebLinkInfo(), controlClipChart.getWebLinkInfo());
		
		FormAccessibilityCreator.set(formClipChart.getAccessibility(), controlClipChart.getAccessibility());
		
		formClipChart.setBrailleType(controlClipChart.getBrailleType());
		formClipChart.setBrailleDescriptionType(controlClipChart.getBrailleDescriptionType());
		formClipChart.setBrailleDescriptionText(controlClipChart.getBrailleDescriptionText());
		// The braille description field is resolved against the control's own
		// reference-information storage, with the constant 16013 handed through to
		// ReferenceFieldCreator unchanged.
		ReferenceFieldCreator.set(formClipChart.getBrailleDescriptionField(), controlClipChart.getBrailleDescriptionField(), controlClipChart.getRefInfomationStorage(), 16013);
	}
	

	/**
	 * Shared control attributes are delegated to ControlCommonCreator so that every control type
	 * gets them the same way.
	 */
	private static void initCommon(FormControl formControl, Control control, StyleManager styleManager)
	{
		ControlCommonCreator.init(formControl, control, styleManager);
	}
	
	/**
	 * The only style applied here is the output-visibility style key; other styling comes from
	 * initCommon.
	 */
	private static void initStyle(FormControlClipChart formClipChart, ControlClipChart controlClipChart, StyleManager styleManager)
	{
		setVisibleOptionStyleKey(formClipChart, controlClipChart.getVisibleOption(), styleManager);
	}
	
	private static void initInfo(FormControlClipChart formClipChart, ControlClipChart controlClipChart)
	{
		formClipChart.setWidth(controlClipChart.getWidth());
		formClipChart.setHeight(controlClipChart.getHeight());
	}
	
	/**
	 * Data and properties must exist before construction because FormControlClipChart takes both
	 * in its constructor. The appended instance is returned so addNew can keep filling it.
	 */
	private static FormControlClipChart addNewForm(FormControlList formControlList, ControlClipChart controlClipChart, int groupLevel)
	{
		FormChartProp chartProp = newChartProp(controlClipChart);
		FormChartData chartData = newChartData(controlClipChart, groupLevel);
		FormControlClipChart formClipChart = new FormControlClipChart(chartData, chartProp);
		formControlList.add(formClipChart);
		return formClipChart;
	}

	/**
	 * The FormChartData is created with the group level first, and its x-axis and series
	 * containers are then filled in place.
	 */
	private static FormChartData newChartData(ControlClipChart base, int groupLevel)
	{
		FormChartData data = new FormChartData(groupLevel);
			setXAxis(data.getXAxis(), base.getXAxisInfo(), groupLevel);
			// Series data and series properties come from two separate lists on the control, and
			// setSeries pairs them by position.
			setSeries(data.getSeriesList(), base.getSeriesInfoList(), base.getProp().getSeriesList(), groupLevel);
		return data;
	}
	
	/**
	 * All three x-axis structures (index, grouping, value) are filled whatever the data type is.
	 * The type set first only records which of them applies.
	 */
	private static void setXAxis(FormChartDataXAxis form, ChartXAxisInfo base, int groupLevel)
	{
		setXAxisType(form, base);
		setXAxisIndex(form.getxAxisIndex(), base.getChartXAxisIndex());
		setXAxisGroup(form.getxAxisGrouping(), base.getChartXAxisGrouping(), groupLevel);
		setXAxisValue(form.getxAxisValue(), base.getChartXAxisValueList());
	}
	
	private static void setXAxisIndex(FormChartDataXAxisIndex form, ChartXAxisIndex base)
	{
		form.setUseValueField(base.getUseValueField());
		setField(form.getLabel(), base.getLabelField());
		setField(form.getValue(), base.getValueField());
	}
	
	/**
	 * The grouping's value field feeds both the grouping value and, further down, the summary
	 * field.
	 */
	private static void setXAxisGroup(FormChartDataXAxisGroup form, ChartXAxisGrouping base, int groupLevel)
	{
		form.setUseValueField(base.getUseValueField());
		setField(form.getValue(), base.getValueField());
		FormGroupCreator.set(form.getGroup(), base.getXAxisGroup());
		FormSummaryCreator.set(form.getSummary(), base.getSummary());
		// This runs after FormSummaryCreator.set, so the caller's group level is the last value
		// written to the summary's group level.
		form.getSummary().setGroupLevel(groupLevel);
		// The summary field is built from the grouping value field, not from a separate summary
		// field, using the summary's reference storage and the constant 7880. Series value items
		// make the same call.
		ReferenceFieldCreator.set(form.getSummary().getSummaryField(), base.getValueField(), base.getSummary().getRefStorage(), 7880);
	}
	
	/**
	 * One form item is added per base entry, in the same order. An empty base list leaves the form
	 * value list untouched.
	 */
	private static void setXAxisValue(FormChartDataXAxisValue form, RexObjectList<ChartXAxisValue> base)
	{
		for(int x = 0; x < base.size(); x++)
		{
			ChartXAxisValue baseItem = base.get(x);
			FormChartDataXAxisValueItem formItem = form.addNew();
			setXAxisValueItem(formItem, baseItem);
		}
	}
	
	private static void setXAxisValueItem(FormChartDataXAxisValueItem form, ChartXAxisValue base)
	{
		setXAxisNameApplyType(form, base);
		setField(form.getField(), base.getXAxisValueField());
		form.setText(base.getXAxisValueText());
	}
	
	/**
	 * Apply types other than Text and Field leave the item's name apply type as it was when the
	 * item was created. A null apply type makes the enum switch throw NullPointerException.
	 */
	private static void setXAxisNameApplyType(FormChartDataXAxisValueItem form, ChartXAxisValue base)
	{
		switch (base.getXAxisApplyValueType()) {
		case Text:
			form.setNameApplyType(FormNameApplyType.Text);
			break;
		case Field:
			form.setNameApplyType(FormNameApplyType.Field);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Grouping maps to Group and the other two names carry over. Any other data type leaves the
	 * form axis type unchanged.
	 */
	private static void setXAxisType(FormChartDataXAxis form, ChartXAxisInfo base)
	{
		switch (base.getChartDataType()) {
		case Index:
			form.setxAxisType(FormXAxisType.Index);
			break;
		case Grouping:
			form.setxAxisType(FormXAxisType.Group);
			break;
		case Value:
			form.setxAxisType(FormXAxisType.Value);
			break;
		default:
			break;
		}
	}
	
	/**
	 * Prop entries are fetched by the same index as data entries, so the prop series list needs an
	 * entry for every index of base. For example, three data series read prop entries 0, 1 and 2.
	 */
	private static void setSeries(FormChartDataSeriesList form, RexObjectList<ChartSeriesInfo> base, IPropSeriesList propSeriesList, int groupLevel)
	{
		for(int x = 0; x < base.size(); x++)
		{
			ChartSeriesInfo baseDataItem = base.get(x);
			IPropSeries basePropItem = propSeriesList.get(x);
			FormChartDataSeries formItem = form.addNew();
			setSeriesItem(formItem, baseDataItem, basePropItem, groupLevel);
		}
	}
	
	/**
	 * The series type comes from the prop entry, while grouping, name mode, group, name and values
	 * come from the data entry.
	 */
	private static void setSeriesItem(FormChartDataSeries form, ChartSeriesInfo baseData, IPropSeries baseProp, int groupLevel)
	{
		setSeriesType(form, baseData, baseProp);
		setSeriesGroupType(form, baseData);
		setSeriesNameApplyType(form, baseData);
		
		FormGroupCreator.set(form.getGroup(), baseData.getSeriesGroup());
		
		// Both the name text and the name field are copied regardless of the apply type, and the
		// apply type decides which one the form uses.
		form.setNameText(baseData.getSeriesNameValueText());
		setField(form.getNameField(), baseData.getSeriesNameValueField());
		setSeriesValue(form.getSeriesValueList(), baseData.getChartSeriesValueList(), groupLevel);
	}
	
	/**
	 * Values are nested two levels deep, and each ChartSeriesValue becomes one form value entry
	 * whose item list mirrors its items. For example, two base values holding 3 and 1 items give
	 * two form entries holding 3 and 1 items.
	 */
	private static void setSeriesValue(FormChartDataSeriesValueList form, RexObjectList<ChartSeriesValue> base, int groupLevel)
	{
		for(int x = 0; x < base.size(); x++)
		{
			RexObjectList<ChartSeriesValueItem> baseItem = base.get(x).getChartSeriesValueItemList();
			FormChartDataSeriesValueItemList formItem = form.addNew().getItemList();
			for(int y = 0; y < baseItem.size(); y++)
			{
				ChartSeriesValueItem baseValueItem = baseItem.get(y);
				FormChartDataSeriesValueItem formValueItem = formItem.addNew();
				setSeriesValueItem(formValueItem, baseValueItem, groupLevel);
			}
		}
	}
	
	/**
	 * The summary field is derived from the value field with the constant 7880, just as in the
	 * x-axis grouping. groupLevel is accepted here but not applied to this summary.
	 */
	private static void setSeriesValueItem(FormChartDataSeriesValueItem form, ChartSeriesValueItem base, int groupLevel)
	{
		setField(form.getValue(), base.getValueField());
		
		FormSummaryCreator.set(form.getSummary(), base.getSummary());
		ReferenceFieldCreator.set(form.getSummary().getSummaryField(), base.getValueField(), base.getSummary().getRefStorage(), 7880);
	}
	
	/**
	 * The series type is read from the property side, not from baseData.
	 */
	private static void setSeriesType(FormChartDataSeries form, ChartSeriesInfo baseData, IPropSeries baseProp)
	{
		switch (baseProp.getType())
		{
		case Bar:
			form.setType(FormSeriesType.Bar);
			break;
		case Line:
			form.setType(FormSeriesType.Line);
			break;
		case Area:
			form.setType(FormSeriesType.Area);
			break;
		case Pie:
			form.setType(FormSeriesType.Pie);
			break;
		case Point:
			form.setType(FormSeriesType.Point);
			break;
		case Bubble:
			form.setType(FormSeriesType.Bubble);
			break;
		case Radar:
			form.setType(FormSeriesType.Radar);
			break;
		case Donut:
			form.setType(FormSeriesType.Donut);
			break;
		// Curve has no form type of its own and is rendered as Line. All other types map one to
		// one, and unlisted ones leave the form type unchanged.
		case Curve:
			form.setType(FormSeriesType.Line);
			break;
		case Candle:
			form.setType(FormSeriesType.Candle);
			break;
		default:
			break;
		}
	}
	
	/**
	 * OneSeriesForTotal becomes a single series and MultiSeriesForEachGroup becomes one series per
	 * group. Any other value leaves the group type unchanged.
	 */
	private static void setSeriesGroupType(FormChartDataSeries form, ChartSeriesInfo base)
	{
		switch (base.getSeriesGroupingType()) {
		case OneSeriesForTotal:
			form.setGroupType(FormSeriesGroupType.Single);
			break;
		case MultiSeriesForEachGroup:
			form.setGroupType(FormSeriesGroupType.Multi);
			break;
		default:
			break;
		}
	}
	
	/**
	 * This uses the same Text/Field mapping as the x-axis value items, and other values leave the
	 * name apply type unchanged.
	 */
	private static void setSeriesNameApplyType(FormChartDataSeries form, ChartSeriesInfo base)
	{
		switch (base.getSeriesNameApplyValueType()) {
		case Text:
			form.setNameApplyType(FormNameApplyType.Text);
			break;
		case Field:
			form.setNameApplyType(FormNameApplyType.Field);
			break;
		default:
			break;
		}
	}

	/**
	 * A thin wrapper, so every plain field copy in this class goes through the two-argument
	 * ReferenceFieldCreator.set.
	 */
	private static void setField(FormReferenceField form, Field base)
	{
		ReferenceFieldCreator.set(form, base);
	}
	
	/**
	 * The form properties are built directly from the control's property object, and the series
	 * types read later come from this same property source.
	 */
	private static FormChartProp newChartProp(ControlClipChart controlClipChart)
	{
		return new FormChartProp(controlClipChart.getProp());
	}
	
	/**
	 * The twelve per-output visibility flags are collapsed into one style key held by the style
	 * manager, and only that key is stored on the form control.
	 */
	private static void setVisibleOptionStyleKey(FormControlClipChart formClipChart, VisibleOption visibleOption, StyleManager styleManager)
	{
		// The arguments are positional, viewer and printer first and then the export formats, so
		// their order must match the parameter order of getStyleKey.
		int styleKey = styleManager.forOuputOption().getStyleKey(
											   visibleOption.getVisibleViewer(), 
			                                   visibleOption.getVisiblePrinter(),
			                                   visibleOption.getVisibleXLS(),
			                                   visibleOption.getVisiblePDF(),
			                                   visibleOption.getVisibleHWP(),
			                                   visibleOption.getVisibleHTM(),
			                                   visibleOption.getVisiblePPT(),
			                                   visibleOption.getVisibleRTF(),
			                                   visibleOption.getVisibleBMP(), 
			                                   visibleOption.getVisibleJPG(), 
			                                   visibleOption.getVisibleTIF(), 
			                                   visibleOption.getVisibleTXT());
		formClipChart.setVisibleOptionStyleKey(styleKey);
	}
}
