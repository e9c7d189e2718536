/*
 * Splits the chart area into a grid of frames: one per pie or donut series, plus one shared axis
 * frame and one shared radar frame. construct sends each visible series to its frame with a
 * resolved color and then constructs every frame. process fits a near-square grid over the
 * legend's frame space and gives each frame its cell before processing it. paint and release walk
 * frameList in insertion order. construct must come before process, and release resets the shared
 * state for a fresh construct.
 */
package com.welnonor.clipreport.chart.view.frame;

import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesType;
import com.welnonor.clipreport.base.controls.charts.prop.panel.IPropPalette;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeriesList;
import com.welnonor.clipreport.chart.view.ViewChart;
import com.welnonor.clipreport.chart.view.common.ViewBase;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.enums.FrameType;
import com.welnonor.clipreport.chart.view.series.ViewSeries;
import com.welnonor.clipreport.chart.view.series.common.ColorSelectBack;

import java.util.ArrayList;

public class ViewFrame extends ViewBase
{
	private ArrayList<ViewFrameBase> frameList = new ArrayList<>();

	private ViewFrameXYAxis xyAxisframe;
	private ViewFrameRadar raderFrame;

	private CRect frameTotalSpace = new CRect();

	private int frameRowCount;
	private int frameColCount;

	private float echoFrameWidth;
	private float echoFrameHeight;

	public void construct()
	{
		addFrameForSeries();
		constructChildFrames();
	}

	private void addFrameForSeries()
	{
		IPropPalette palette = this.getParam().getProp().getPanel().getPalette();
		IPropSeriesList seriesList = this.getParam().getProp().getSeriesList();
		// index also counts hidden series, so palette picks follow a series' place in the full
		// list.
		for (int index = 0; index < seriesList.count(); index++)
		{
			IPropSeries series = seriesList.get(index);
			if (series.getVisible())
			{
				int color = this.getColorFromPalette(palette, series.getColor(), index);
				this.addFrameForSeries(series, color);
			}
		}
	}

	private int getColorFromPalette(IPropPalette palette, int color, int index)
	{
		int ret = color;
		// Only auto colors are replaced: with a 3-color palette, series 5 gets palette.get(2),
		// since 5 % 3 = 2, and an empty palette gives -1.
		if (ColorSelectBack.isAutoColor(color))
		{
			if (palette.count() > 0)
			{
				ret = palette.get(index % palette.count());
			}
			else
			{
				ret = -1;
			}
		}
		return ret;
	}

	private void addFrameForSeries(IPropSeries series, int color)
	{
		ViewFrameBase frame = addNewFrame(series);
		frame.setParam(this.param);
		frame.addSeries(series, color);
	}

	private ViewFrameBase addNewFrame(IPropSeries series)
	{
		// Each pie or donut series gets a new frame, while axis series share one frame and radar
		// series share another, each created on first use.
		switch (getFrameType(series))
		{
		case Axis:
			return getAxisFrame();
		case Area:
			return addNewAreaFrame();
		case Radar:
			return getRaderFrame();
		default:
			return null;
		}
	}

	private FrameType getFrameType(IPropSeries series)
	{
		switch (series.getType())
		{
		case Pie:
		case Donut:
			return FrameType.Area;
		case Radar:
			return FrameType.Radar;
		default:
			return FrameType.Axis;
		}
	}

	private ViewFrameBase addNewAreaFrame()
	{
		ViewFrameBase frame = new ViewFramePie();
		frameList.add(frame);
		return frame;
	}

	private ViewFrameBase getRaderFrame()
	{
		if (raderFrame == null)
		{
			raderFrame = new ViewFrameRadar();
			frameList.add(raderFrame);
		}

		return raderFrame;
	}

	private ViewFrameBase getAxisFrame()
	{
		if (xyAxisframe == null)
		{
			xyAxisframe = new ViewFrameXYAxis();
			frameList.add(xyAxisframe);
		}
		return xyAxisframe;
	}

	private void constructChildFrames()
	{
		for (ViewFrameBase frame : frameList)
		{
			frame.construct();
		}
	}

	public void process()
	{
		calcFrameRowColCount();
		getFrameTotalSpace();
		calcEchoFrameSize();
		setEchoFrameSpace();
	}

	private void calcFrameRowColCount()
	{
		// Five frames give ceil(sqrt 5) = 3 columns and ceil(5/3) = 2 rows. With no frames, cols
		// becomes 0 and rows keep their old value.
		frameColCount = (int) Math.ceil(Math.sqrt(frameList.size()));
		if (!isEmptyColCount())
		{
			frameRowCount = (int) Math.ceil((double) frameList.size() / frameColCount);
		}
	}

	private boolean isEmptyColCount()
	{
		return frameColCount <= 0;
	}

	private boolean isEmptyRowCount()
	{
		return frameRowCount <= 0;
	}

	private void getFrameTotalSpace()
	{
		ViewChart view = this.getParam().getView();
		frameTotalSpace = new CRect(view.getLegend().getFrameSpace());
	}

	private void calcEchoFrameSize()
	{
		// When a count is zero the division is skipped and the previous cell size stays.
		if (!isEmptyColCount())
		{
			echoFrameWidth = (float) frameTotalSpace.getWidth() / (float) frameColCount;
		}
		if (!isEmptyRowCount())
		{
			echoFrameHeight = (float) frameTotalSpace.getHeight() / (float) frameRowCount;
		}
	}

	private void setEchoFrameSpace()
	{
		for (int index = 0; index < frameList.size(); index++)
		{
			ViewFrameBase frame = frameList.get(index);
			frame.setRect(calcFrameRect(index));
			frame.process();
		}
	}

	private CRect calcFrameRect(int frameIndex)
	{
		CRect rtRet = new CRect(frameTotalSpace);
		CPoint framePositionInMatrix = calcFramePositionInMatrix(frameIndex);

		// Offsets are truncated to int, and right and bottom are measured from the shifted left
		// and top. A 300-wide space with 3 columns gives 100-wide cells, so index 4 spans left+100
		// to left+200.
		rtRet.left = (int) (rtRet.left + (framePositionInMatrix.x * (float) echoFrameWidth));
		rtRet.top = (int) (rtRet.top + (framePositionInMatrix.y * (float) echoFrameHeight));
		rtRet.right = (int) ((float) rtRet.left + (float) echoFrameWidth);
		rtRet.bottom = (int) ((float) rtRet.top + (float) echoFrameHeight);

		return rtRet;
	}

	private CPoint calcFramePositionInMatrix(int frameIndex)
	{
		// The int division already floors: index 4 with 3 columns is row 1, column 1.
		int posRow = (int) Math.floor(frameIndex / frameColCount);
		int posCol = frameIndex % frameColCount;

		return new CPoint(posCol, posRow);
	}

	public void paint()
	{
		for (ViewFrameBase frame : frameList)
		{
			frame.paint();
		}
	}

	public void release()
	{
		for (ViewFrameBase frame : frameList)
		{
			frame.release();
		}
		frameList.clear();

		// Nulling these makes the next construct create new shared frames rather than reuse
		// released ones.
		xyAxisframe = null;
		raderFrame = null;
	}

	public ArrayList<ViewSeries> getSeriesList()
	{
		// Series come frame by frame, in the order the frames were created.
		ArrayList<ViewSeries> viewSeriesList = new ArrayList<>();
		for (ViewFrameBase frame : frameList)
		{
			viewSeriesList.addAll(frame.getSeriesList());
		}

		return viewSeriesList;
	}

	public ViewFrameXYAxis getFrameXYAxis()
	{
		return xyAxisframe;
	}

	public ViewFrameRadar getFrameRader()
	{
		return raderFrame;
	}
}
