/*
 * Lists chart series kinds, each tied to a short code. The codes run without gaps from 0 for
 * SeriesLine to 47 for SeriesHorizHistogram, so each code equals the constant's ordinal. valueOf
 * turns a stored code back into its series kind.
 */
package com.welnonor.clipreport.common.enums;

public enum SeriesType
{
	SeriesLine((short) 0),
	SeriesBar((short) 1),
	SeriesHorizBar((short) 2),
	SeriesArea((short) 3),
	SeriesPoint((short) 4),
	SeriesPie((short) 5),
	SeriesFastLine((short) 6),
	SeriesShape((short) 7),
	SeriesGantt((short) 8),
	SeriesBubble((short) 9),
	SeriesArrow((short) 10),
	SeriesCandle((short) 11),
	SeriesPolar((short) 12),
	SeriesSurface((short) 13),
	SeriesVolume((short) 14),
	SeriesErrorBar((short) 15),
	SeriesBezier((short) 16),
	SeriesContour((short) 17),
	SeriesError((short) 18),
	SeriesPoint3D((short) 19),
	SeriesRadar((short) 20),
	SeriesClock((short) 21),
	SeriesWindRose((short) 22),
	SeriesBar3D((short) 23),
	SeriesImageBar((short) 24),
	SeriesDonut((short) 25),
	SeriesTriSurface((short) 26),
	SeriesBox((short) 27),
	SeriesHorizBox((short) 28),
	SeriesHistogram((short) 29),
	SeriesColorGrid((short) 30),
	SeriesBarJoin((short) 31),
	SeriesHighLow((short) 32),
	SeriesWaterfall((short) 33),
	SeriesSmith((short) 34),
	SeriesPyramid((short) 35),
	SeriesMap((short) 36),
	SeriesHorizLine((short) 37),
	SeriesFunnel((short) 38),
	SeriesCalendar((short) 39),
	SeriesHorizArea((short) 40),
	SeriesPointFigure((short) 41),
	SeriesGauge((short) 42),
	SeriesVector3D((short) 43),
	SeriesTower((short) 44),
	SeriesPolarBar((short) 45),
	SeriesBubble3D((short) 46),
	SeriesHorizHistogram((short) 47);

	/**
	 * Set once by the constructor and never changed afterwards.
	 */
	private short value;

	private SeriesType(short value) {
		this.value = value;
	}

	public short getValue() {
		return value;
	}

	/**
	 * Scans all 48 constants for an exact match. Any code outside 0 to 47 gives SeriesBar, code 1,
	 * so the result for an unknown code looks the same as a real bar series. New constants need a
	 * unique code, or the scan returns whichever comes first.
	 */
	public static SeriesType valueOf(short value)
	{
		for(SeriesType ls : values())
		{
			if (ls .value == value) return ls ;
		}
		return SeriesType.SeriesBar;
	}
}
