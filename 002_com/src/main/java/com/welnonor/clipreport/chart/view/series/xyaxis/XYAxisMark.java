/*
 * Lays out value labels (marks) for XY series. init stores the relative-position helper, the text
 * formatter and the painter that the later calls use. processWithArrow formats the text, measures
 * it for the mark's text rotation, and then fills the ShapeMark with three parts: the label
 * rectangle, the arrow anchor point, and a rectangle covering both label and arrow. The label sits
 * one arrow length beyond or before the bar end. processInRect instead centres a label of given
 * size inside a rectangle.
 */
package com.welnonor.clipreport.chart.view.series.xyaxis;

import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesMarkDirect;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesMarkPosition;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropMark;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataRow;
import com.welnonor.clipreport.chart.view.common.relative.RelativeSize;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;
import com.welnonor.clipreport.chart.view.series.common.MarkTextFormat;
import com.welnonor.clipreport.chart.view.series.shape.ShapeMark;

public class XYAxisMark {

	private MarkTextFormat markTextFormat;

	private ViewPaint painter;

	private RelativePosition relativePosition;

	public void init(
			 RelativePosition relativePosition,
			MarkTextFormat markTextFormat,
			ViewPaint painter
			)
	{
		this.relativePosition = relativePosition;
		this.markTextFormat = markTextFormat;
		this.painter = painter;

	}

	/**
	 * 화살표를 갖고 있는 마크 구조체의 정보를 생성한다.
	 */
	public void processWithArrow(
			ShapeMark markRect ,
			IPropMark propMark ,
			PropSeriesDataRow dataRow ,
			ProcessParam param,
			long nBarPos ,
			long nBarTop
			)
	{
		String strValue = processText(propMark, dataRow,param.series.valueTotalY);

		CSize markSize = measureText(propMark , strValue);

		processWithArrow2(markRect,propMark , strValue ,markSize ,param ,nBarPos ,nBarTop);
	}

	private String processText(IPropMark propMark, PropSeriesDataRow dataRow ,double totalYDepth) {

		String strValue = markTextFormat.generateMarkText(
				propMark.getMarkValueFormat(),
				dataRow,
				totalYDepth
				);

		return strValue;
	}

	private CSize measureText(
			IPropMark propMark,
			String strValue
			) {
		CSize markSize = new CSize();
		// Each rotation has its own measurement. Any other pivot type keeps the freshly created
		// CSize.
		switch(propMark.getTextPivotType())
		{
		case PivotNone:
			markSize = painter.measureTextNormal(propMark.getFont(), propMark.getAlignment(), strValue);
			break;
		case Pivot90:
			markSize = painter.measureTextPivot(propMark.getFont(), propMark.getAlignment(), strValue, 90.0);
			break;
		case Pivot270:
			markSize = painter.measureTextPivot(propMark.getFont(), propMark.getAlignment(), strValue, 270.0);
			break;
		default:
			break;
		}


		return markSize;
	}
	private void processWithArrow2(
			ShapeMark markRect ,
			IPropMark propMark ,
			String strValue ,
			CSize markSize ,
			ProcessParam param,
			long nBarPos ,
			long nBarTop
			)
	{
		// The measured size goes through the relative-position size object, and its relativeWidth
		// and relativeHeight drive the layout below.
		RelativeSize relativeMarkSize = relativePosition.size();

		relativeMarkSize.absolute(markSize.width , markSize.height);

		long markLeft = 0, markTop= 0, markRight= 0, markBottom= 0, markWithArrowLeft= 0, markWithArrowTop= 0, markWithArrowRight= 0, markWithArrowBottom= 0, arrowLeft= 0, arrowTop= 0;


		// In Vertical position the label stacks along Y from nBarTop and is centred on nBarPos.
		// The other branch stacks along X from nBarPos and is centred on nBarTop.
		if(propMark.getMarkPosition() == SeriesMarkPosition.Vertical)
		{

			if(propMark.getMarkDirection() == SeriesMarkDirect.Forward)//전경
			{
				//화살표(전경) 1
				markBottom = nBarTop + (propMark.getArrowLineLength() * param.axis.lineDirectY);
				// For example, nBarTop 200, arrow length 10, label height 20 and lineDirectY -1
				// give markBottom 190 and markTop 170, with the arrow running from 200 to 190.
				markTop = markBottom + (relativeMarkSize.relativeHeight() * param.axis.lineDirectY);

				arrowTop = markBottom;//바닥위치와 동일하게
				markWithArrowBottom = nBarTop;//기둥위치와 동일하게
				markWithArrowTop = markTop;
			}
			else// 후방위치.
			{
				// This mirrors the forward case by subtracting, which puts the label on the other
				// side of nBarTop.
				markTop = nBarTop - (propMark.getArrowLineLength() * param.axis.lineDirectY);
				markBottom = markTop - (relativeMarkSize.relativeHeight() * param.axis.lineDirectY);

				arrowTop = markTop;
				markWithArrowTop = nBarTop;
				markWithArrowBottom = markBottom;
			}

			// Centres the label on nBarPos. A width of 40 with direction 1 gives left nBarPos-20
			// and right nBarPos+20.
			markLeft = (nBarPos - (long)((relativeMarkSize.relativeWidth()  / 2.0D) * param.axis.lineDirectX));
			markRight = markLeft + (relativeMarkSize.relativeWidth() * param.axis.lineDirectX);

			arrowLeft = nBarPos;

			// Coordinates are narrowed from long to int when stored.
			relativePosition.setRect(markRect.markRect, (int)markLeft,(int)markTop,(int)markRight,(int)markBottom);
			relativePosition.setPoint(markRect.markBottom, (int)arrowLeft, (int)arrowTop);
			relativePosition.setRect(markRect.markWithArrow, (int)markLeft,(int)markWithArrowTop,(int)markRight,(int)markWithArrowBottom);
			markRect.text = strValue;

		}
		else//가로형 처리 .
		{

			if(propMark.getMarkDirection() == SeriesMarkDirect.Forward)
			{


				// Forward places the label one arrow length past nBarPos in the X direction. The
				// combined rectangle starts at the bar end itself.
				markLeft = nBarPos + (propMark.getArrowLineLength() * param.axis.lineDirectX);
				markRight = markLeft + (relativeMarkSize.relativeWidth() * param.axis.lineDirectX);
				markWithArrowLeft = nBarPos ;//기둥위치와 동일하게
				markWithArrowRight = markRight;
				arrowLeft= markLeft;
			}
			else// 후방위치.
			{

				markRight = nBarPos - (propMark.getArrowLineLength() * param.axis.lineDirectX);
				markLeft = markRight - (relativeMarkSize.relativeWidth() * param.axis.lineDirectX);
				markWithArrowRight = nBarPos;
				markWithArrowLeft = markLeft;
				arrowLeft = markRight;

			}


			// Centres the label on nBarTop across the Y direction, the same way the vertical case
			// centres on nBarPos.
			markTop = nBarTop + (long)((relativeMarkSize.relativeHeight()  / 2.0D) * param.axis.lineDirectY);
			markBottom = markTop - (relativeMarkSize.relativeHeight() * param.axis.lineDirectY);
			arrowTop = nBarTop;

			relativePosition.setRect(markRect.markRect, (int)markLeft,(int)markTop,(int)markRight,(int)markBottom);
			relativePosition.setPoint(markRect.markBottom, (int)arrowLeft, (int)arrowTop);
			relativePosition.setRect(markRect.markWithArrow, (int)markWithArrowLeft,(int)markTop,(int)markWithArrowRight,(int)markBottom);
			markRect.text = strValue;

		}
	}

	/**
	 * 막대 중앙에 출력하는 내부 마크를 처리합니다.
	 */

	public void processInRect(
			ShapeMark seriesShapeInfo,
			IPropMark propInnerMark,
			String strValue,
			CSize markSize,
			ProcessParam param,
			long nBarPos,
			CRect rc)
	{

		int nMarkCenterX = rc.left + ((rc.width()) / 2);
		int nMarkCenterY = rc.top + ((rc.height()) / 2);

		// Integer halving drops the odd pixel, so a width of 41 gives rcW 20 and a rectangle 40
		// wide.
		int rcW = markSize.width / 2;
		int rcH = markSize.height / 2;

		seriesShapeInfo.markRect.left = nMarkCenterX - rcW;
		seriesShapeInfo.markRect.top = nMarkCenterY - rcH;
		seriesShapeInfo.markRect.right = nMarkCenterX +  rcW;
		seriesShapeInfo.markRect.bottom = nMarkCenterY +  rcH;
		seriesShapeInfo.text = strValue;
	}

}
