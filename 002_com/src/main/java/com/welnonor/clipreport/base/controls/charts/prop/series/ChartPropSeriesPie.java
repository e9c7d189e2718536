/*
 * Holds the settings of a pie series. It fixes its object ID as the circle layer, derives its
 * series type from that ID, sets defaults for the inherited pie fields and builds its own inner
 * mark. The getters and setters read and write those fields with no range checks, so any int or
 * enum value is kept as given.
 */
package com.welnonor.clipreport.base.controls.charts.prop.series;

import com.welnonor.clipreport.base.RefObjectLinker;
import com.welnonor.clipreport.base.controls.charts.prop.common.ChartPropObjectID;
import com.welnonor.clipreport.base.controls.charts.prop.enums.CoordinateUnit;
import com.welnonor.clipreport.base.controls.charts.prop.enums.RadiusSizeType;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesMarkAlignment;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesPieRotation;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SeriesType;

public class ChartPropSeriesPie extends ChartPropSeries {
    public ChartPropSeriesPie()
    {
        // The type comes from the overridden getObjectID cast to short, so a pie series starts
        // with the SeriesType matching the CircleLayer ID. This works during construction because
        // the override returns a constant and reads no field.
        type = SeriesType.valueOf((short)getObjectID());

        totalAngle = 360;
        rotation = 90;
        horizontalRadius = 0;
        verticalRadius = 0;
        holeSize = 0;
        distanceBetweenPie = 0;
        coordinateUnit = CoordinateUnit.Coordinate01mm;
        directionOfRotation = SeriesPieRotation.Clockwise;
        outterMarkSpace = 0;
        radiusSizeType = RadiusSizeType.Auto;
        markAlignment = SeriesMarkAlignment.MarkAlignmentAround;
        squared = false;

        // Each pie series gets its inner mark here, before any call to getInnerMark or link can
        // use it. The cast to ChartPropMark relies on createChartObject returning that class for
        // the InnerMark ID.
        innerMark = (ChartPropMark) createChartObject(ChartPropObjectID.InnerMark);
    }

    @Override
    public int getObjectID() {
        return ChartPropObjectID.CircleLayer;
    }

    @Override
    public  void link(RefObjectLinker linker) {
        super.link(linker);
        // Passes the same linker to the inner mark after the base series is linked, so the mark
        // this class owns is linked along with it.
        innerMark.link(linker);
    }

    @Override
    public int getTotalAngle() {
        return totalAngle;
    }

    @Override
    public void setTotalAngle(int totalAngle) {
        this.totalAngle = totalAngle;
    }

    @Override
    public int getRotation() {
        return rotation;
    }

    @Override
    public void setRotation(int rotation) {
        this.rotation = rotation;
    }

    @Override
    public int getHorizontalRadius() {
        return horizontalRadius;
    }

    @Override
    public void setHorizontalRadius(int horizontalRadius) {
        this.horizontalRadius = horizontalRadius;
    }

    @Override
    public int getVerticalRadius() {
        return verticalRadius;
    }

    @Override
    public void setVerticalRadius(int verticalRadius) {
        this.verticalRadius = verticalRadius;
    }

    @Override
    public int getHoleSize() {
        return holeSize;
    }

    @Override
    public void setHoleSize(int holeSize) {
        this.holeSize = holeSize;
    }

    @Override
    public int getDistanceBetweenPie() {
        return distanceBetweenPie;
    }

    @Override
    public void setDistanceBetweenPie(int distanceBetweenPie) {
        this.distanceBetweenPie = distanceBetweenPie;
    }

    @Override
    public CoordinateUnit getCoordinateUnit() {
        return coordinateUnit;
    }

    @Override
    public void setCoordinateUnit(CoordinateUnit coordinateUnit) {
        this.coordinateUnit = coordinateUnit;
    }

    @Override
    public SeriesPieRotation getDirectionOfRotation() {
        return directionOfRotation;
    }

    @Override
    public void setDirectionOfRotation(SeriesPieRotation directionOfRotation) {
        this.directionOfRotation = directionOfRotation;
    }

    @Override
    public int getOuterMarkSpace() {
        return outterMarkSpace;
    }

    /**
     * The getter and setter keep this value in the inherited field outterMarkSpace.
     */
    @Override
    public void setOuterMarkSpace(int outerMarkSpace) {
        this.outterMarkSpace = outerMarkSpace;
    }

    @Override
    public RadiusSizeType getRadiusSizeType() {
        return radiusSizeType;
    }

    @Override
    public void setRadiusSizeType(RadiusSizeType radiusSizeType) {
        this.radiusSizeType = radiusSizeType;
    }

    @Override
    public SeriesMarkAlignment getMarkAlignment() {
        return markAlignment;
    }

    @Override
    public void setMarkAlignment(SeriesMarkAlignment markAlignment) {
        this.markAlignment = markAlignment;
    }

    @Override
    public boolean getSquared() {
        return squared;
    }

    @Override
    public void setSquared(boolean squared) {
        this.squared = squared;
    }

    @Override
    public IPropMark getInnerMark() {
        return innerMark;
    }

    /**
     * Color has no field of its own. It is the back color of the inherited background info, so
     * setColor and any change to that background's back color affect each other.
     */
    public int getColor() {
        return backgroundInfo.getBackColor();
    }

    public void setColor(int color) {
        backgroundInfo.setBackColor(color);
    }

    /**
     * Builds a fresh pie series, whose constructor already sets the defaults and a new inner mark,
     * and hands it to the inherited copy, whose result is returned.
     */
    public IPropSeries copy() {
        return copy(new ChartPropSeriesPie());
    }
}
