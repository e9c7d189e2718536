package com.welnonor.clipreport.chart.view.series;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesType;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropPoint;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropSeries;
import com.welnonor.clipreport.chart.prop.element.PropBackground;
import com.welnonor.clipreport.chart.prop.element.PropLine;
import com.welnonor.clipreport.chart.prop.series.FormPropSeries;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataRow;
import com.welnonor.clipreport.chart.view.common.param.ViewBase;
import com.welnonor.clipreport.chart.view.common.param.ViewParam;
import com.welnonor.clipreport.chart.view.series.common.MarkTextFormat;
import com.welnonor.clipreport.chart.view.series.common.SeriesColor;
import com.welnonor.clipreport.chart.view.series.condition.ApplyConditionStyle;
import com.welnonor.clipreport.chart.view.series.condition.ExtractConditionStyle;
import com.welnonor.clipreport.chart.view.series.condition.StyleStore;
import com.welnonor.clipreport.chart.view.series.data.SeriesData;

import java.util.ArrayList;

// 시리즈 객체정보
public abstract class ViewSeries extends ViewBase {
    // 시리즈 객체
    private IPropSeries propSeries;
    // 시리즈 데이터
    private SeriesData seriesData = new SeriesData();
    // 계열색상
    private SeriesColor seriesColor = new SeriesColor();
    // 마크텍스트
    private MarkTextFormat markTextFormat;
    // 조건스타일정보 적용
    private ApplyConditionStyle applyConditionStyle = new ApplyConditionStyle();
    // 조건스타일정보 추출
    private ExtractConditionStyle extractConditionStyle = new ExtractConditionStyle();

    public IPropSeries propSeries() {
        return propSeries;
    }

    public void propSeries(IPropSeries propSeries) {
        this.propSeries = propSeries;
    }

    /**
     * propSeries must be set first. This method and isLineAreaPoint dereference it without a
     * check.
     */
    public IPropPoint propPoint() {
        return propSeries.getPoint();
    }

    public int color() {
        return seriesColor.color();
    }

    public void color(int color) {
        this.seriesColor.color(color);
    }

    @Override
    public void param(ViewParam param) {
        super.param(param);
    }

    /**
     * param and propSeries must be set and the data rows loaded before this is called. Mark text
     * is built from the rows present at this moment.
     */
    public void construct() {
        initializeColor();
        initializeMarkText();
    }

    /**
     * 계열에 대한 조건스타일 정보를 추출하여 반환한다.
     *
     * @param itemIndex
     * @return
     */
    public StyleStore extractConditionStyleSeries(int itemIndex) {
        // The cast requires propSeries to be a FormPropSeries; any other IPropSeries
        // implementation throws ClassCastException. The point, mark and inner-mark variants below
        // behave the same way.
        StyleStore styleStore = ((FormPropSeries) propSeries()).getConditionStyleStore();
        return extractConditionStyle.series(styleStore, itemIndex);
    }

    /**
     * 데이터포인트에 대한 조건스타일 정보를 추출하여 반환한다.
     *
     * @param itemIndex
     * @return
     */
    public StyleStore extractConditionStylePoint(int itemIndex) {
        StyleStore styleStore = ((FormPropSeries) propSeries()).getConditionStyleStore();
        return extractConditionStyle.point(styleStore, itemIndex);
    }

    /**
     * 계열마크에 대한 조건스타일 정보를 추출하여 반환한다.
     *
     * @param itemIndex
     * @return
     */
    public StyleStore extractConditionStyleMark(int itemIndex) {
        StyleStore styleStore = ((FormPropSeries) propSeries()).getConditionStyleStore();
        return extractConditionStyle.mark(styleStore, itemIndex);
    }

    /**
     * 내부마크에 대한 조건스타일 정보를 추출하여 반환한다.
     *
     * @param itemIndex
     * @return
     */
    public StyleStore extractConditionStyleInnerMark(int itemIndex) {
        StyleStore styleStore = ((FormPropSeries) propSeries()).getConditionStyleStore();
        return extractConditionStyle.innerMark(styleStore, itemIndex);
    }

    /**
     * 마크 포맷을 초기화 한다.
     */
    private void initializeMarkText() {
        this.markTextFormat = new MarkTextFormat(propSeries, dataRows());
    }

    /**
     * 계열 색상을 초기화 한다.
     */
    private void initializeColor() {
        // Uses param from ViewBase, so param() must be called first. The current color() is passed
        // in, so a color set earlier through color(int) reaches the palette setup.
        seriesColor.palette(propSeries, param.prop().getPanel().getPalette(), color());
        seriesColor.autoColor(propSeries);
    }

    /**
     * 시리즈 데이터를 반환한다.
     *
     * @return
     */
    protected SeriesData seriesData() {
        return seriesData;
    }

    /**
     * 합계Y값을 반환한다.
     *
     * @return
     */
    public double totalY() {
        return seriesData.totalY();
    }

    /**
     * 합계X값을 반환한다.
     *
     * @return
     */
    public double totalX() {
        return seriesData.totalX();
    }

    /**
     * 데이터Row정보를 반환한다.
     *
     * @return
     */
    public ArrayList<PropSeriesDataRow> dataRows() {
        return seriesData.rowList();
    }

    /**
     * 시리즈색상을 반환한다.
     *
     * @return
     */
    protected SeriesColor seriesColor() {
        return seriesColor;
    }

    /**
     * 자동색상을 색상에 따라 배경과 외곽선 정보에 적용한다.
     *
     * @param color
     */
    public void applyAutoColor(int color, IPropBackground propBackground, IPropLine propOuterLineInfo) {
        // Uses the auto color that initializeColor prepares, so construct() has to run first.
        seriesColor().autoColor().apply(color, propBackground, propOuterLineInfo);
    }

    /**
     * 시리즈 인덱스에 따른 색상을 선택하여 반환한다.
     *
     * @param index
     * @return
     */
    public int colorByIndex(int index) {
        // Reads the palette set up in initializeColor, so construct() has to run first.
        return seriesColor().palette().pick(index);
    }

    /**
     * 시리즈 배경정보 복제본을 만든다.
     *
     * @return
     */
    protected IPropBackground copySeriesBackground() {
        return new PropBackground(propSeries.getBackground(), true);
    }

    /**
     * 시리즈 외곽선 정보 복제본을 만든다.
     *
     * @return
     */
    protected IPropLine copySeriesOuterLine() {
        return new PropLine(propSeries.getOuterLine());
    }

    /**
     * 마크텍스트 정보를 반환한다.
     *
     * @return
     */
    protected MarkTextFormat markText() {
        return markTextFormat;
    }

    /**
     * 마크 텍스트를 결과로 반환한다. 치환변수의 데이터를 계산할 때 사용한다.
     *
     * @param text
     * @return
     */
    public String markText(String text, PropSeriesDataRow dataRow, double currentSeriesTotalY) {
        // Throws NullPointerException until construct() has built markTextFormat.
        return markTextFormat.parse(text, dataRow, currentSeriesTotalY);
    }

    /**
     * 조건스타일을 외곽선과 배경에 적용한다.
     *
     * @param conditionStyleStore
     * @param propBackground
     * @param propOuterLineInfo
     */
    public boolean applyConditionStyle(StyleStore conditionStyleStore, IPropBackground propBackground, IPropLine propOuterLineInfo) {
        // Only the background and outline are passed; the last exec argument is always null here.
        // exec's result is returned as is.
        return applyConditionStyle.exec(conditionStyleStore, propBackground, propOuterLineInfo, null);
    }

    public boolean isLineAreaPoint() {
        // Curve counts together with Line, Area and Point. The legend draws all of these as a line
        // with a point marker instead of a rectangle.
        return (propSeries.getType() == SeriesType.Line || propSeries.getType() == SeriesType.Area || propSeries.getType() == SeriesType.Point || propSeries.getType() == SeriesType.Curve);
    }
}
