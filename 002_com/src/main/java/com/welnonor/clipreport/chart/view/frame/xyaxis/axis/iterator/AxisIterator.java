/*
 * Walks an axis tick by tick, keeping each position in two linked forms: a value within the data
 * range and a metric coordinate along the drawn length. The two forms are converted linearly by
 * the ratio of the two range spans. init must come first, because every setter reads both ranges.
 * initIncrement then picks the step and start, and next, prev and isOutOfRange move and test the
 * value position. Each position, width or increment setter derives the other form and saves the
 * earlier pair in the prev fields, so the tick before the current one stays readable.
 */
package com.welnonor.clipreport.chart.view.frame.xyaxis.axis.iterator;

import com.welnonor.clipreport.chart.view.common.type.Range;

public class AxisIterator implements Cloneable{

	private Range valueRange = new Range();//최대, 최소값 범위
	private Range metricRange = new Range(); //가로길이, 세로길이 범위

	//data
	private double startValue = 0d;
	private double labelWidth = 0;//라벨 간격 너비. 축라벨 길이.

	// 증분
	private double valueInc = 0;
	private double metricInc = 0;

	//위치
	private double valuePos = 0;
	private double metricPos = 0;


	// 최소값으로부터의 너비
	private double valueWidth = 0d;
	private double metricWidth = 0d;

	//이전 증분
	private double prevValueInc = 0;
	private double prevMetricInc = 0;

	//이전 위치
	private double prevValuePos = 0;
	private double prevMetricPos = 0;

	//이전 너비
	private double prevValueWidth = 0d;
	private double prevMetricWidth = 0d;

	public void next()
	{
		this.setValuePos(this.valuePos + this.valueInc);
	}

	public void prev()
	{
		this.setValuePos(this.valuePos-this.valueInc);
	}

	public boolean isOutOfRange(){
		return getValueRange().isOutOfRange(this.getValuePos());
	}

	/**
	 * Picks a step that does not crowd labels. biGap is how many labels of labelWidth fit along
	 * the metric span, and mmGap is how many steps of inc fit in the value span. When inc would
	 * give more ticks than fit, the step becomes the smallest of 1, 2, 5 or 10 times a power of
	 * ten that is not below span divided by biGap.
	 */
	public void initIncrement(double inc,double labelWidth)
	{
		double height = getMetricRange().getRange();
		double range = getValueRange().getRange();
		double rangeMin = getValueRange().getMin();

		// 0으로 나누지 않도록 눈금 개수 계산에만 쓰는 증분
		double incBuf = inc;
		// Only mmGap uses this, and a zero inc makes mmGap huge so the rounded-step branch is
		// taken.
		if(incBuf == 0) incBuf = 0.0000000001;

		double biGap = (labelWidth != 0 ? Math.floor(height / labelWidth) : 0);
		double mmGap = Math.floor(range / incBuf);

		// A labelWidth of 0, or one wider than the span, still allows one label.
		if(biGap < 1) biGap = 1;

		if(biGap < mmGap)
		{
			// For example, with value span 100, metric span 400, labelWidth 50 and inc 1: biGap is
			// 8, mmGap 100 and gap 12.5; log10 gives 1.097, plus 0.1 ceils to 2, dd is 10 and c is
			// 1.25, so inc is 20, and 20 values cover 80 metric units.
			double gap = range / biGap;
			// The added 0.1 lifts a gap just under a power of ten, such as 9.5, to the next
			// exponent, where c is 0.95 and the step becomes 10.
			double ggGap = Math.ceil(Math.log(gap)/Math.log(10) + 0.1);
			double dd = Math.pow(10, (ggGap-1));
			double c = gap / dd;

			if(c < 1) inc = 1 * dd;
			else if(c < 2) inc = 2 * dd;
			else if(c < 5) inc = 5 * dd;
			else if(c < 10) inc = 10 * dd;
			else inc = 10 * dd;
		}
		else
		{
			if(inc <= 0) inc = 1;
		}

		// This is the first multiple of inc at or above the range minimum; for example, minimum
		// -35 with inc 20 gives -20.
		double _startValue = inc * Math.ceil(rangeMin / inc);
		// Because -0.0 == 0 holds, a negative zero becomes plain 0; this happens with minimum -5
		// and inc 20, where ceil(-0.25) is -0.0.
		if(_startValue == -0) _startValue = 0;

		this.setStartValue(_startValue);
		this.setValuePos(_startValue);
		this.setValueInc(inc);
		
			
	}

	/**
	 * Clears every position, increment and width before taking the new ranges, so nothing from an
	 * earlier axis carries over.
	 */
	public void init(Range value,Range metric)
	{
		this.startValue = 0;
		this.labelWidth = 0;

		this.valueInc = 0;
		this.metricInc = 0;

		this.valuePos = 0;
		this.metricPos = 0;

		this.valueWidth = 0;
		this.metricWidth = 0;

		this.prevValueInc = 0;
		this.prevMetricInc = 0;

		this.prevValuePos = 0;
		this.prevMetricPos = 0;

		this.prevValueWidth = 0;
		this.prevMetricWidth = 0;

		this.setValueRange(value);
		this.setMetricRange(metric);
	}

	public void begin()
	{
		double startValue = this.getStartValue();
		this.setValuePos(startValue);
	}

	public void setValuePos(double valuePos)
	{
		// Width is the distance from the value minimum. When the metric minimum lies above its
		// maximum, the position is measured downward from that minimum, so reversed metric ranges
		// still place ticks correctly.
		double valueWidth = Math.abs(getValueRange().getMin()-valuePos);
		double metricWidth = this.convertByRange(valueWidth, getValueRange(), getMetricRange());

		double metricMin = getMetricRange().getMin();
		double metricMax = getMetricRange().getMax();
		double metricPos = metricMin < metricMax ? metricMin+metricWidth : metricMin-metricWidth;

		prevValuePos = this.valuePos;
		prevMetricPos = this.metricPos;
		prevValueWidth = this.valueWidth;
		prevMetricWidth = this.metricWidth;

		this.valuePos = valuePos;
		this.metricPos = metricPos;
		this.valueWidth = valueWidth;
		this.metricWidth = metricWidth;
	}

	public void setValueWidth(double valueWidth)
	{
		double metricWidth = this.convertByRange(valueWidth, getValueRange(), getMetricRange());
		double valuePos = getValueRange().getMin()+valueWidth;

		double metricMin = getMetricRange().getMin();
		double metricMax = getMetricRange().getMax();
		double metricPos = metricMin < metricMax ? metricMin+metricWidth : metricMin-metricWidth;

		this.prevValuePos = this.valuePos;
		this.prevMetricPos = this.metricPos;

		this.prevValueWidth = this.valueWidth;
		this.prevMetricWidth = this.metricWidth;

		this.valuePos = valuePos;
		this.metricPos = metricPos;

		this.valueWidth = valueWidth;
		this.metricWidth = metricWidth;
	}

	public void setValueInc(double valueInc)
	{
		double metricInc = convertByRange(valueInc, getValueRange(), getMetricRange());

		prevMetricInc = this.metricInc;
		prevValueInc = this.valueInc;

		this.metricInc = metricInc;
		this.valueInc = valueInc;
	}

	public void setMetricPos(double metricPos)
	{
		double metricWidth = Math.abs(getMetricRange().getMin()-metricPos);
		double valueWidth = this.convertByRange(metricWidth, getMetricRange(), getValueRange());
		double valuePos = getValueRange().getMin()+valueWidth;

		prevValuePos = this.valuePos;
		prevMetricPos = this.metricPos;
		prevValueWidth = this.valueWidth;
		prevMetricWidth = this.metricWidth;

		this.valuePos = valuePos;
		this.metricPos = metricPos;
		this.valueWidth = valueWidth;
		this.metricWidth = metricWidth;
	}

	public void setMetricWidth(double metricWidth)
	{
		double valueWidth = this.convertByRange(metricWidth, getMetricRange(), getValueRange());
		double valuePos = getValueRange().getMin()+valueWidth;

		double metricMin = getMetricRange().getMin();
		double metricMax = getMetricRange().getMax();
		double metricPos = metricMin < metricMax ? metricMin+metricWidth : metricMin-metricWidth;

		prevValuePos = this.valuePos;
		prevMetricPos = this.metricPos;
		prevValueWidth = this.valueWidth;
		prevMetricWidth = this.metricWidth;

		this.valuePos = valuePos;
		this.metricPos = metricPos;
		this.valueWidth = valueWidth;
		this.metricWidth = metricWidth;
	}

	public void setMetricInc(double metricInc)
	{
		double valueInc = convertByRange(metricInc, getMetricRange(), getValueRange());

		prevMetricInc = this.metricInc;
		prevValueInc = this.valueInc;

		this.metricInc = metricInc;
		this.valueInc = valueInc;
	}

	public double getMetricWidthByMinToPos()
	{
		return Math.abs(this.getMetricPos()-getMetricRange().getMin());
	}



	/**
	 * Scales a length from range A's span to range B's span; for example, 25 in a value span of
	 * 100 becomes 100 in a metric span of 400. A zero span for A returns 0 instead of dividing by
	 * zero.
	 */
	public double convertByRange(double dA,Range rA,Range rB)
	{
		double dRangeB = rB.getRange();
		double dRangeA = rA.getRange();
		if(dRangeA == 0) return dRangeA;

		double dB = (dRangeB/dRangeA)*dA;
		return dB;
	}

	public Range getValueRange() {
		return valueRange;
	}

	public void setValueRange(Range valueRange) {
		this.valueRange = valueRange;
	}

	public Range getMetricRange() {
		return metricRange;
	}

	public void setMetricRange(Range metricRange) {
		this.metricRange = metricRange;
	}

	public double getStartValue() {
		return startValue;
	}

	public void setStartValue(double startValue) {
		this.startValue = startValue;
	}

	public double getLabelWidth() {
		return labelWidth;
	}

	public void setLabelWidth(double labelWidth) {
		this.labelWidth = labelWidth;
	}

	public double getValueInc() {
		return valueInc;
	}


	public double getMetricInc() {
		return metricInc;
	}

	public double getValuePos() {
		return valuePos;
	}

	public double getMetricPos() {
		return metricPos;
	}

	public double getValueWidth() {
		return valueWidth;
	}

	public double getMetricWidth() {
		return metricWidth;
	}

	public double getPrevValueInc() {
		return prevValueInc;
	}

	public void setPrevValueInc(double prevValueInc) {
		this.prevValueInc = prevValueInc;
	}

	public double getPrevMetricInc() {
		return prevMetricInc;
	}

	public void setPrevMetricInc(double prevMetricInc) {
		this.prevMetricInc = prevMetricInc;
	}

	public double getPrevValuePos() {
		return prevValuePos;
	}

	public void setPrevValuePos(double prevValuePos) {
		this.prevValuePos = prevValuePos;
	}

	public double getPrevMetricPos() {
		return prevMetricPos;
	}

	public void setPrevMetricPos(double prevMetricPos) {
		this.prevMetricPos = prevMetricPos;
	}

	public double getPrevValueWidth() {
		return prevValueWidth;
	}

	public void setPrevValueWidth(double prevValueWidth) {
		this.prevValueWidth = prevValueWidth;
	}

	public double getPrevMetricWidth() {
		return prevMetricWidth;
	}

	public void setPrevMetricWidth(double prevMetricWidth) {
		this.prevMetricWidth = prevMetricWidth;
	}

	/**
	 * Object.clone copies fields, so the clone and the original share the same two Range objects.
	 */
	@Override
	public AxisIterator clone() {
		try {
			AxisIterator clone = (AxisIterator) super.clone();
			return clone;
		} catch (CloneNotSupportedException e) {
			throw new AssertionError();
		}
	}

}
