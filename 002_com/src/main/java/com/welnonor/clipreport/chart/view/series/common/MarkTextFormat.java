/*
 * Expands a label template for one data row by replacing two-character percent codes with series
 * and row values formatted through TextFormat. parse scans left to right and hands each code
 * letter to translate, which dispatches to a format method. Value codes use the series' output
 * formats and then drop a trailing dot. The viewData list is read only for its size, as the
 * divisor of the average.
 */
package com.welnonor.clipreport.chart.view.series.common;

import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataRow;
import com.welnonor.clipreport.chart.view.common.text.TextFormat;

import java.util.List;

public class MarkTextFormat {

	private IPropSeries propSeries;
	private List<PropSeriesDataRow> viewData;

	public MarkTextFormat(IPropSeries propSeries, List<PropSeriesDataRow> viewData) {
		this.propSeries = propSeries;
		this.viewData = viewData;
	}

	/**
	 * A '%' as the last character has no code after it, so it is copied literally; otherwise the
	 * code letter is consumed as well. Example: "%S: %P%%" gives the series name, a colon and
	 * space, the percent value, then a literal '%'.
	 */
	public String parse(String format, PropSeriesDataRow dataRow, double totalY) {
		StringBuffer sb = new StringBuffer();
		for (int x = 0; x < format.length(); x++) {
			char ch = format.charAt(x);
			int pos = 0;
			if (ch == '%' && (pos = x + 1) < format.length()) {
				char chNext = format.charAt(pos);
				String translate = translate(chNext, dataRow, totalY);
				sb.append(translate);
				// Points at the code letter so the loop increment moves past it.
				x = pos;
			} else {
				sb.append(ch);
			}
		}
		return sb.toString();
	}

	private String translate(char chNext, PropSeriesDataRow dataRow, double totalY) {
		switch (chNext) {
		case 'A':
			return formatA(propSeries, totalY);
		case 'C':
			return formatC();
		case 'L':
			return formatL();
		case 'N':
			return formatN(propSeries, dataRow);
		case 'P':
			return formatP(propSeries, dataRow, totalY);
		case 'R':
			return formatR();
		case 'S':
			return formatS(propSeries);
		case 'T':
			return formatT(propSeries, totalY);
		case 'X':
			return formatX(propSeries, dataRow);
		case 'Y':
			return formatY(propSeries, dataRow);
		case '%':
			return formatPercent();
		default:
			// An unknown code drops the percent sign and keeps the letter, so "%Q" becomes "Q".
			return chNext + "";
		}

	}

	private String formatN(IPropSeries series, PropSeriesDataRow dataRow) {
		// Without a row, the name, X, Y and percent codes all expand to empty text.
		if (dataRow != null) {
			String outputFormat = series.getOutputFormatName();
			return TextFormat.apply(dataRow.name().string(), outputFormat);
		} else {
			return "";
		}
	}

	private String formatX(IPropSeries series, PropSeriesDataRow dataRow) {
		String str = "";
		if (dataRow != null) {
			double value = dataRow.X().number();
			String outputFormat = series.getOutputFormatXValue();
			str = TextFormat.apply(value, outputFormat);
			str = TextFormat.removeEndDot(str);
		}
		return str;
	}

	private String formatY(IPropSeries series, PropSeriesDataRow dataRow) {
		String str = "";

		if (dataRow != null) {
			double value = dataRow.Y().number();
			String outputFormat = series.getOutputFormatYValue();
			str = TextFormat.apply(value, outputFormat);
			str = TextFormat.removeEndDot(str);
		}
		return str;
	}

	/**
	 * Y항목이 전체 값에서 차지하는 백분율을 나타냅니다.
	 */
	private String formatP(IPropSeries series, PropSeriesDataRow dataRow, double totalY) {
		String str = "";
		if (dataRow != null) {
			double value = 0;
			// A zero or negative total yields 0. Example: a Y of -25 with totalY 200 gives
			// abs(-25) / 200 * 100 = 12.5.
			if (totalY > 0) {
				value = Math.abs(dataRow.Y().number()) / totalY * (double) 100;
			}
			String outputFormat = series.getOutputFormatYPercent();
			str = TextFormat.apply(value, outputFormat);
			str = TextFormat.removeEndDot(str);
		}
		return str;

	}

	private String formatS(IPropSeries series) {
		return series.getName();
	}

	private String formatT(IPropSeries series, double totalY) {
		String outputFormat = series.getOutputFormatYValue();
		double value = totalY;
		String str = TextFormat.apply(value, outputFormat);
		str = TextFormat.removeEndDot(str);
		return str;
	}

	private String formatA(IPropSeries series, double totalY) {
		// Mean over the rows in viewData; with an empty list this double division gives NaN or
		// infinity instead of throwing.
		double value = (totalY / viewData.size());
		String outputFormat = series.getOutputFormatYValue();
		String str = TextFormat.apply(value, outputFormat);
		str = TextFormat.removeEndDot(str);
		return str;
	}

	private String formatPercent() {
		return "%";
	}

	private String formatL() {
		// %L and %R are returned unchanged, code and all.
		return ("%L");
	}

	private String formatR() {
		return ("%R");
	}

	private String formatC() {
		// %C becomes a CR LF line break.
		return "\r\n";
	}

}
