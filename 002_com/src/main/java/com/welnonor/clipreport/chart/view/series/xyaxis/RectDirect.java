package com.welnonor.clipreport.chart.view.series.xyaxis;

/** 그리기 시작 위치 */
public enum RectDirect {
	/**
	 * Each constant names the edge drawing starts from and the direction it moves.
	 */
	LeftToRight // 왼쪽에서 오른쪽
	, TopToBottom // 위에서 아래
	, RightToLeft // 오른쪽에서 왼쪽
	, BottomToTop // 아래에서 위
}
