package com.welnonor.clipreport.paint;

import com.welnonor.clipreport.common.util.Size;

import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Graphics와 화면의 축소/확대 비율, 정보를 가지는 객체입니다.
 * <br>
 * 이 객체를 통해 값에 적용될 확대/축소 비율을 계산할 수 있습니다.
 *
 */
public class PainterGraphics {

    private Graphics g = null;
    private Graphics2D g2 = null;

    /** 화면 축소/확대 비율 */
    private double zoomRate;
    /** Graphics2D로 확대/축소 시킬 비율 */
    private double scaleRate;

    /**
     * 레포트가 출력되는 위치 Graphics2D translate()를 할때 오프셋을 이용 합니다.
     */
    private Size offsetForPageMargin;

    /**
     * This form leaves g and g2 null. setGraphics must be called before any zoom or scale call.
     */
    public PainterGraphics() {
        this.g = null;
        this.zoomRate = 100;
        this.scaleRate = 1;
        this.offsetForPageMargin = new Size();
    }

    public PainterGraphics(Graphics g) {
        this.g = g;
        this.g2 = (Graphics2D)g;
        this.zoomRate = 100;
        this.scaleRate = 1;
        this.offsetForPageMargin = new Size();
    }

    public Graphics getGraphics() {
        return g;
    }

    public Graphics2D getGraphics2D() {
        return g2;
    }

    /**
     * Resets scaleRate to 1 but keeps zoomRate, treating the new Graphics as unscaled.
     * getScaleRate returns 1 until setZoomRate is called again.
     */
    public void setGraphics(Graphics g) {
        this.scaleRate = 1;
        this.g = g;
        this.g2 = (Graphics2D)g;
    }

    /**
     * 화면 축소/확대 상태가 변경될 때 축소/확대 정보를 변경할 설정
     *
     * @param zoomRate    화면 축소/확대 비율(100%)
     */
    public void setZoomRate(int zoomRate) {
        this.zoomRate = zoomRate;
        adjustZoom();
    }

    /**
     * 화면 축소/확대 상태가 변경될 때 축소/확대 정보를 설정
     *
     * @param zoomRate    double형으로 설정
     */
    public void setZoomRate(double zoomRate) {
        this.zoomRate = zoomRate;
        adjustZoom();
    }

    /**
     * Undoes the previous scale before applying the new one, so repeated zoom changes do not
     * compound. Example: zoom 100 gives 96/254 ≈ 0.378; zoom 200 gives ≈ 0.756.
     */
    private void adjustZoom() {
        double scaleRate = 1;

        scaleRate = scaleRate * zoomRate / 100;
        scaleRate = scaleRate * 96 / (254);

        g2.scale(1/this.scaleRate, 1/this.scaleRate);
        this.scaleRate = scaleRate;
        g2.scale(scaleRate, scaleRate);

    }

    public int getZoom() {
        return (int)this.zoomRate;
    }

    /**
     * Scaled Rate를 반환합니다.
     *
     * @return double    Scaled Rate
     */
    public double getScaleRate() {
        return scaleRate;
    }

    /**
     * JAVA 기본 스케일로 변경 함수
     */
    public void setJAVADefaultScale() {
        // Must be paired with revertRexpertScale. Between the two calls, drawing is in device
        // units and values must go through applyScaleRate.
        g2.scale(1/this.scaleRate, 1/this.scaleRate);
    }

    /**
     * Rexpert 스케일로 되돌리는 함수
     */
    public void revertRexpertScale() {
        g2.scale(this.scaleRate, this.scaleRate);
    }

    /**
     * 인자로 받아오는 좌표값에 Scaled Rate를 적용하여 반환하는 함수 object의 좌/상 좌표값에 사용
     *
     * @param coordinate    적용할 좌표값
     */
    public int applyScaleRate(int coordinate) {
        // Positions are rounded, but lengths are rounded up. At a rate of about 0.378, 11 maps to
        // 4 here and to 5 in applyBreadthScaleRate, so a length never comes out below its scaled
        // value.
        return Math.round((float)coordinate * (float)this.scaleRate);
    }

    /**
     * 인자로 받아오는 길이값에 scaled Rate를 적용하여 반환하는 함수 길이보전을 위해 scaled rate를 적용한 값을 반환하기 전에
     * 올림 한다.
     *
     * @param coordinate    적용할 값
     */
    public int applyBreadthScaleRate(int coordinate) {

        return (int)Math.ceil(coordinate * this.scaleRate);
    }

    /**
     * 인자로 받아온 코디네이션에 Scaled Rate를 적용하여 반환하는 함수
     *
     * @param coordinate
     * @return 장방형 좌표
     */
    public Rectangle applyScaleRate(Rectangle coordinate) {
        Rectangle rect = new Rectangle();

        rect.x      = applyScaleRate(coordinate.x);
        rect.y      = applyScaleRate(coordinate.y);

        rect.width = applyBreadthScaleRate(coordinate.width);
        rect.height= applyBreadthScaleRate(coordinate.height);

        return rect;
    }

    public Size getOffsetForPageMargin() {
        return offsetForPageMargin;
    }

    /**
     * 스케일이 적용된 오프셋을 저장하고 Graphics2D를 이동합니다.
     *
     * @param cx
     * @param cy
     */
    public void setOffsetForPageMargin(int cx, int cy) {
        // The stored offset is in scaled units for brushes. translate takes the unscaled values
        // because it already goes through the scale on g2.
        this.offsetForPageMargin.setCX(applyScaleRate(cx));
        this.offsetForPageMargin.setCY(applyScaleRate(cy));

        getGraphics2D().translate(cx, cy);
    }
}
