/*
 * Builds the rendered chart control for a report from a form chart definition. build first has
 * chartDocument create the control: it gets a fresh UUID image path, its parent subsection,
 * visibility style key, accessibility string and web link, and a rectangle whose position
 * conditional styles may override. make then builds the chart data, applies axis guidelines and
 * paints the control from the form. Last, the braille settings are copied. make briefly swaps the
 * form's series list: DataBuilder replaces it, painting reads the built list, and the original
 * reference is put back afterward so a later build starts from the definition list.
 */
package com.welnonor.clipreport.engine.builder.chart;

import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeriesList;
import com.welnonor.clipreport.common.util.GeneratorUUIDUtils;
import com.welnonor.clipreport.common.util.Rect;
import com.welnonor.clipreport.document.control.DocumentControl;
import com.welnonor.clipreport.document.control.chart.DocumentChartControl;
import com.welnonor.clipreport.document.style.StyleManager;
import com.welnonor.clipreport.engine.builder.chart.data.DataBuilder;
import com.welnonor.clipreport.engine.builder.chart.data.extra.AxisGuideline;
import com.welnonor.clipreport.engine.builder.chart.paint.PaintDocument;
import com.welnonor.clipreport.engine.builder.manager.SubSectionKeepBuffer;
import com.welnonor.clipreport.engine.builder.setter.AccessibilityInfoSetter;
import com.welnonor.clipreport.engine.builder.setter.WebLinkInfoSetter;
import com.welnonor.clipreport.engine.builder.style.ConditionStyleRun;
import com.welnonor.clipreport.engine.context.Context;
import com.welnonor.clipreport.engine.data.ConditionCheckData;
import com.welnonor.clipreport.engine.form.control.FormControlClipChart;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyle;
import com.welnonor.clipreport.engine.form.functions.condtionalstyle.FormConditionalStyleList;

public class ControlClipChartBuilder
{

	private Context context;
	private StyleManager styleManager;

	public ControlClipChartBuilder(Context context, StyleManager styleManager)
	{
		this.context = context;
		this.styleManager = styleManager;
	}

	public DocumentControl build(SubSectionKeepBuffer subSection, FormControlClipChart form, int pageIndex, ConditionCheckData checkData)
	{
		DocumentChartControl document = chartDocument(form, subSection, checkData);

		make(document, form, subSection);

		document.getBrailleControl().setBrailleType(form.getBrailleType());

		// Text copies the fixed description text and Field looks up the named field's value in the
		// context. Any other description type leaves the braille alternative text unset.
		switch (form.getBrailleDescriptionType())
		{
			case Text:
				document.getBrailleControl().setBrailleAlternativeText(form.getBrailleDescriptionText());
				break;

			case Field:
				String descriptionValue = context.getFieldValue(form.getBrailleDescriptionField());
				document.getBrailleControl().setBrailleAlternativeText(descriptionValue);
				break;

		}

		return document;
	}

	private DocumentChartControl chartDocument(FormControlClipChart form, SubSectionKeepBuffer subSection, ConditionCheckData checkData)
	{
		DocumentChartControl document = new DocumentChartControl();

		// A new UUID string is generated on every build, so each chart control gets its own image
		// path.
		document.setImageFilePath(GeneratorUUIDUtils.toStringUUID());

		setupParentSubSection(document, subSection);
		setupVisibleOptionStyleKey(document, form);
		setupAccessibility(document, form);

		setupWebLink(document, form, subSection);

		setupControlRect(document, form, checkData);

		return document;
	}

	private void setupParentSubSection(DocumentChartControl document, SubSectionKeepBuffer subSection)
	{
		document.setParentSubSection(subSection.getDocSubSection());
	}

	private void setupVisibleOptionStyleKey(DocumentChartControl document, FormControlClipChart form)
	{
		document.setVisibleOptionStyleKey(form.getVisibleOptionStyleKey());
	}

	private void setupAccessibility(DocumentChartControl document, FormControlClipChart formChart)
	{
		document.setAccessibilityString(AccessibilityInfoSetter.getAccessibilityInfo(context, formChart.getAccessibility(), ""));
	}

	private void setupWebLink(DocumentChartControl document, FormControlClipChart form, SubSectionKeepBuffer subSection)
	{
		WebLinkInfoSetter.setWebLinkInfo(context, form.getWebLinkInfo(), document.getWebLinkInfo(), subSection);
	}

	private void setupControlRect(DocumentChartControl document, FormControlClipChart form, ConditionCheckData checkData)
	{
		Rect rect = controlRect(form, checkData);
		document.setRect(rect);
	}

	private Rect controlRect(FormControlClipChart form, ConditionCheckData checkData)
	{
		int x1 = conditionStyleX1(form, checkData);
		int y1 = conditionStyleY1(form, checkData);
		int width = form.getWidth();
		int height = form.getHeight();

		// Rect takes two corners, so the right and bottom edges are derived from the size.
		// Example: a conditional x of 120 with width 200 gives x2 = 320. Conditional styles move
		// the chart but never resize it.
		return new Rect(x1, y1, x1 + width, y1 + height);
	}

	// 5850: property id of the x position in the conditional style list
	private int conditionStyleX1(FormControlClipChart form, ConditionCheckData checkData)
	{
		return conditionStyle(5850, form.getX1(), form.getConditionalStyleList(), checkData);
	}

	// 5900: property id of the y position in the conditional style list
	private int conditionStyleY1(FormControlClipChart form, ConditionCheckData checkData)
	{
		return conditionStyle(5900, form.getY1(), form.getConditionalStyleList(), checkData);
	}

	private int conditionStyle(int pid, int value, FormConditionalStyleList conditionalStyleList, ConditionCheckData checkData)
	{

		// The entry for the property id is evaluated against checkData. A non-null result replaces
		// the form value: a form x1 of 40 with a result of "120" yields 120. A null result keeps
		// the form value. A result that is not an integer makes Integer.parseInt throw
		// NumberFormatException.
		FormConditionalStyle conditionalStyle = conditionalStyleList.find(pid);
		String pidValue = ConditionStyleRun.run(conditionalStyle, checkData);

		if (pidValue != null) return Integer.parseInt(pidValue);

		return value;
	}

	// The series list is replaced while building and restored after painting.
	private void make(DocumentChartControl document, FormControlClipChart form, SubSectionKeepBuffer subSection)
	{
		// The reference must be taken before buildData, because DataBuilder.build calls
		// setSeriesList on the same prop.
		IPropSeriesList seriesList = backupSeriesList(form);

		buildData(form, subSection);
		// Guidelines are applied after data building and before painting, so they work on the form
		// with its built series list in place.
		applyExtraFields(form);

		paint(form, document);

		// Putting the original list back undoes the replacement made by DataBuilder, so the next
		// build again reads the definition series.
		restoreSeriesList(form, seriesList);
	}

	private void applyExtraFields(FormControlClipChart form)
	{
		applyGuideLineField(form);
	}

	private IPropSeriesList backupSeriesList(FormControlClipChart form)
	{
		return form.getProp().getSeriesList();
	}

	private void buildData(FormControlClipChart form, SubSectionKeepBuffer subSection)
	{
		new DataBuilder(context, form, subSection).build();
	}

	private void applyGuideLineField(FormControlClipChart form)
	{
		new AxisGuideline(context).apply(form);
	}

	private void paint(FormControlClipChart form, DocumentChartControl document)
	{
		new PaintDocument(context, styleManager).paint(form, document);
	}

	private void restoreSeriesList(FormControlClipChart form, IPropSeriesList seriesList)
	{
		form.getProp().setSeriesList(seriesList);
	}

}
