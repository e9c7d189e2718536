/*
 * Lays out and paints one pie series from its data rows, slice angles and label settings.
 * process() runs in a fixed order: it subtracts label margins from the frame rectangle and builds
 * slice angles and label sizes. It then sizes the pie, shrinks it for slice spacing and 3D depth,
 * and turns each slice into a PiePaintInfo holding points, ellipse and label rectangles. It can
 * then restack overlapping outer labels. paint() only reads piePaintInfoList, so process() must
 * run first; setParam creates the lists and the frame view, which setViewFrame can then replace.
 */
package com.welnonor.clipreport.chart.view.series;

import com.welnonor.clipreport.base.controls.charts.prop.element.IPropBackground;
import com.welnonor.clipreport.base.controls.charts.prop.element.IPropLine;
import com.welnonor.clipreport.base.controls.charts.prop.enums.CoordinateUnit;
import com.welnonor.clipreport.base.controls.charts.prop.enums.SizeRadiusType;
import com.welnonor.clipreport.base.controls.charts.prop.frame.IPropFramePie;
import com.welnonor.clipreport.base.controls.charts.prop.legend.IPropLegendItem;
import com.welnonor.clipreport.base.controls.charts.prop.series.IPropMark;
import com.welnonor.clipreport.chart.prop.element.PropBackground;
import com.welnonor.clipreport.chart.prop.element.PropLine;
import com.welnonor.clipreport.chart.prop.series.data.PropSeriesDataRow;
import com.welnonor.clipreport.chart.view.common.PieRectangle;
import com.welnonor.clipreport.chart.view.common.RectInEllipse;
import com.welnonor.clipreport.chart.view.common.ViewParam;
import com.welnonor.clipreport.chart.view.common.ViewUtil;
import com.welnonor.clipreport.chart.view.common.type.CDoubleSize;
import com.welnonor.clipreport.chart.view.common.type.CPoint;
import com.welnonor.clipreport.chart.view.common.type.CRect;
import com.welnonor.clipreport.chart.view.common.type.CSize;
import com.welnonor.clipreport.chart.view.frame.ViewFramePie;
import com.welnonor.clipreport.chart.view.paint.IPaintChartPie;
import com.welnonor.clipreport.chart.view.paint.ViewPaint;
import com.welnonor.clipreport.chart.view.paint.awt.ViewPaintAWTUtil;
import com.welnonor.clipreport.chart.view.series.pie.PiePaintInfo;
import com.welnonor.clipreport.chart.view.series.pie.PiePaintInfoList;
import com.welnonor.clipreport.chart.view.series.pie.PieSliceInfo;
import com.welnonor.clipreport.chart.view.series.pie.PieSliceInfoList;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.SortedMap;
import java.util.TreeMap;
import java.util.Vector;

public class ViewSeriesPie extends ViewSeries{
	private IPropFramePie propFramePie;
	private ViewFramePie viewFramePie;
	
    /**
     * Slice angles, label texts and label sizes for the current data, rebuilt on each process()
     * call before the pie size is chosen.
     */
    private PieSliceInfoList pieSliceInfoList;
    /**
     * Geometry built by processPiePaintInfoList and read by every paint method, plus the series
     * rectangle, angles and depth used when no slice exists.
     */
    private PiePaintInfoList piePaintInfoList;
    /**
     * Built from propSeries in construct(); its row list is what getDataRows reports to callers.
     */
    private DataFilterPieRadar dataFilterPieRadar = new DataFilterPieRadar();
    
	@Override
	public void setParam(ViewParam param) {
		// The lists and frame view are replaced here, so calling setParam again discards any
		// earlier layout and any frame set through setViewFrame.
		super.setParam(param);
		
		pieSliceInfoList = new PieSliceInfoList();
		piePaintInfoList = new PiePaintInfoList();
		viewFramePie = new ViewFramePie();
		
		propFramePie = param.getProp().getFrame().getPie();
	}
	
	@Override
	public void construct() {
		super.construct();
		// The data filter is built from propSeries only after the base class has set it up.
		dataFilterPieRadar.construct(propSeries);
	}
	
    /**
     * The order matters: sizing needs the slice label sizes, distance and depth shrink the
     * already-sized rectangle, paint info uses the final rectangle, and overlap handling moves the
     * outer label rectangles that paint info just produced.
     */
    public void process() {
        // 레이블 마진이 적용된 사각형 영역을 구함
        CRect rtFrameSpace = new CRect(applyFrameMargin());
        
        // 데이터 정보를 구함
        pieSliceInfoList.init(this);
        pieSliceInfoList.make();

        // The chosen rectangle is copied into a new RectInEllipse, so later in-place shrinking
        // does not touch the object makePieRect returned.
        RectInEllipse pieRect = new RectInEllipse(makePieRect(rtFrameSpace, pieSliceInfoList).getRectangle().getRect());
        // 정사각형
        applySquared(pieRect);
        // 조각 사이의 거리를 적용
        applyDistance(pieRect);

        // 3차원 깊이가 적용된 Pie의 사각형
        applyDepth(pieRect);
        processPiePaintInfoList(pieRect, pieSliceInfoList);

        // 라벨(레이블) 중첩을 방지
        preventMarkOverlap(pieRect, new CRect(rtFrameSpace));
    }

    public void paint() {
		// With no slices, the whole series sweep is drawn as one slice, using the rectangle and
		// angles stored at the end of processPiePaintInfoList.
		if (this.piePaintInfoList.isEmpty()) {
			paintEmptyPie();
		}
		else {
			paintPie();
		}
		// Labels are drawn after the pie so they sit on top of the slices.
		paintMark();
		paintInnerMark();
	}

	public void release() {
		
	}
	
	private CRect applyFrameMargin() {
		// In Coordinate01mm mode the four label spaces are subtracted as absolute lengths; in any
		// other mode they are percentages of the frame size.
		CRect rtThis = new CRect(this.viewFramePie.getRect());
		
        if(propFramePie.getCoordinateUnit() == CoordinateUnit.Coordinate01mm) {
			rtThis.left += propFramePie.getLeftLabelSpace();
			rtThis.top += propFramePie.getTopLabelSpace();
			rtThis.right -= propFramePie.getRightLabelSpace();
			rtThis.bottom -= propFramePie.getBottomLabelSpace();
		}
		else {
			// Percentage 단위 마진
			CRect rtBase = new CRect(rtThis);
			rtThis.left += ViewUtil.percentage(rtThis.getWidth(), propFramePie.getLeftLabelSpace());
			rtThis.top += ViewUtil.percentage(rtThis.getHeight(), propFramePie.getTopLabelSpace());
			// Right and bottom use rtBase, the unshrunk size, because left has already moved; left
			// and top also read the original size, as only the other axis has changed at that
			// point. So equal left and right values remove equal amounts.
			rtThis.right -= ViewUtil.percentage(rtBase.getWidth(), propFramePie.getRightLabelSpace());
			rtThis.bottom -= ViewUtil.percentage(rtBase.getHeight(), propFramePie.getBottomLabelSpace());
		}
		
		return rtThis;
	}
	
    // 중심점이 rtPieSpace의 중심인 사각형 rtAssign을 구함
    private RectInEllipse makePieRect(CRect rtPieSpace, PieSliceInfoList pieSliceInfoList) {
    	RectInEllipse rtAssign = null;
        // 화면에 표시될 Pie 그래프의 사각형을 구함
    	if (propSeries.getRadiusSizeType().getValue() == SizeRadiusType.Auto.getValue()) {
    		// 자동으로 사각형 크기 구함. 레이블까지 영역을 체크해서 안에 들어오는 크기를 자동으로 계산함
    		rtAssign = makeRadiusAuto(rtPieSpace, pieSliceInfoList);
    	}
    	else {
    		// 직접 Pie의 가로, 세로 길이를 설정
    		rtAssign = makeRadiusCustom(rtPieSpace, pieSliceInfoList);
    	}
    	return rtAssign;
    }

    /**
     * Runs after sizing and before the distance shrink, so the spacing is measured on the
     * normalized rectangle.
     */
    private void applySquared(RectInEllipse pieRect) {
    	
        if (propSeries.getSquared()) {
        	pieRect.normalize();
        }
	}
    
    private void applyDistance(RectInEllipse pieRect) {
    	// calcDistanceRect yields a centered rectangle whose size is the distance percentage of
    	// the pie size. The pie is deflated by that rectangle's half radii, which leaves room for
    	// processPiePaintInfoList to push each slice outward by the same rectangle's half width
    	// and height.
    	RectInEllipse rtDistance = new RectInEllipse(calcDistanceRect(pieRect.getRectangle().getRect(), propSeries.getDistanceBetweenPie()));
        pieRect.getRectangle().inflateRect((int)-rtDistance.getHalfRadiusWidth(), (int)-rtDistance.getHalfRadiusHeight());
        
    }
    
    private void applyDepth(RectInEllipse pieRect) {

        // Depth is computed on the rectangle after the distance shrink. The bottom is raised by
        // the depth here, and the paint methods add it back, so the drawn body plus its 3D side
        // fills the original height.
        long nDepth = this.calcDepth(new CRect(pieRect.getRectangle().getRect()));
        pieRect.getRectangle().decBottom((int)nDepth);
        this.piePaintInfoList.setSeriesDepth(nDepth);

	}

	private void preventMarkOverlap(RectInEllipse pieRect, CRect rtFrameSpace) {
    	// The label-margin frame space becomes the boundary that restacked labels must stay
    	// inside.
    	if (propSeries.getPreventMarkOverlap()) {
        	RectInEllipse rtAreaRect = new RectInEllipse(rtFrameSpace);
        	preventMarkOverlap(pieRect, rtAreaRect);
		}
	}

	// Pie의 라벨 영역까지 고려하여 차트 영역 사각형을 설정
    private RectInEllipse makeRadiusAuto(CRect rtFrameSpace, PieSliceInfoList pieSliceInfoList) {
        // Starts from the whole frame space and lets resizeMarkAround shrink the half radii until
        // every outer label fits.
        RectInEllipse pieRect = new RectInEllipse(rtFrameSpace);
        resizeMarkAround(pieRect, pieSliceInfoList);
        return pieRect;
    }
    
    private RectInEllipse makeRadiusCustom(CRect rtFrameSpace, PieSliceInfoList pieSliceInfoList) {
        // The custom size ignores label sizes, so outer labels may extend past the frame.
        CRect rtPieSpace = new CRect(this.calcSquareAssignedWH(rtFrameSpace, this.propSeries.getHorizontalRadius(), this.propSeries.getVerticalRadius(), this.propSeries.getCoordinateUnit()));
        RectInEllipse pieRect = new RectInEllipse(rtPieSpace);
        return pieRect;
    }

    private void resizeMarkAround(RectInEllipse pieRect, PieSliceInfoList pieSliceInfoList) {
        // With outer labels hidden the full frame space is kept; outterMarkFirstDistance is then
        // not set here for any slice.
        if (propSeries.getMark().getVisible() == false) {
            return;
        }

        long nOutterMarkArrow = propSeries.getMark().getArrowLineLength();
        float dHalfRadiusWidth = (float)pieRect.getHalfRadiusWidth();
        float dHalfRadiusHeight = (float)pieRect.getHalfRadiusHeight();
        float dPrevHalfRadiusWidth = dHalfRadiusWidth;
        float dPrevHalfRadiusHeight = dHalfRadiusHeight;

        Vector<PieSliceInfo> vtRotation = pieSliceInfoList.getSliceInfoList();
        for (int x = 0; x < vtRotation.size(); x++) {
            PieSliceInfo rOutterMarkInfo = vtRotation.get(x);
            // Stored per slice so processPiePaintInfoList can place the arrow's outer point this
            // far beyond the ellipse edge.
            rOutterMarkInfo.outterMarkFirstDistance = nOutterMarkArrow;

            double dRotationHalf = vtRotation.get(x).middleAngle;
            double dRadians = ViewUtil.radians(dRotationHalf);
            double dHorzKey = Math.cos(dRadians);
            double dVertKey = Math.sin(dRadians);

            // Each label's footprint is its size plus the arrow's offset at the slice's middle
            // angle. Only its share along the axis (by |cos| horizontally and |sin| vertically) is
            // taken off the half radius. For example, at 0° a 60-wide label with a 10 arrow offset
            // turns a half width of 200 into 130, and the height limit stays unchanged.
            CDoubleSize szOutterMarkArrow = ViewUtil.getDiagonalPos(nOutterMarkArrow, dRotationHalf);
            long nMarkWidth = (long)(rOutterMarkInfo.outterMarkSize.cx + szOutterMarkArrow.cx);
            long nMarkHeight = (long)(rOutterMarkInfo.outterMarkSize.cy + szOutterMarkArrow.cy);

            float dCX = (float)(dHalfRadiusWidth - (Math.abs(dHorzKey) * nMarkWidth));
            float dCY = (float)(dHalfRadiusHeight - (Math.abs(dVertKey) * nMarkHeight));

            // A label that cannot fit at all clamps that half radius to 1 and ends the scan, so
            // later slices are not examined; the other axis keeps the smallest value found so far.
            if (dCX < 0) {
                dPrevHalfRadiusWidth = 1;
                break;
            }

            if (dCY < 0) {
                dPrevHalfRadiusHeight = 1;
                break;
            }

            // The smallest candidate over all slices wins, so the widest label at each side sets
            // the final radius.
            if (dCX < dPrevHalfRadiusWidth) {
                dPrevHalfRadiusWidth = dCX;
            }
            if (dCY < dPrevHalfRadiusHeight) {
                dPrevHalfRadiusHeight = dCY;
            }
        }

        pieRect.resizeHalfRadius(dPrevHalfRadiusWidth, dPrevHalfRadiusHeight);
    }

    /**
     * Returns 0 unless 3D is enabled; otherwise the depth is the given percentage of the rectangle
     * height, truncated, e.g. a height of 400 with 10 gives 40.
     */
    private long calcDepth(CRect rt) {

        long nDiagonal3D = propFramePie.getDimention3D();
        long nDepth = 0;

        if(propFramePie.getEnable3D()) {
            nDepth = (long) ((rt.bottom - rt.top) * (nDiagonal3D / 100.0));
        }

        return nDepth;
    }
    
    // PiePaintInfo의 vector를 구한다
    private void processPiePaintInfoList(RectInEllipse pieRect, PieSliceInfoList pieSliceInfoList) {
        Vector<PieSliceInfo> vtRotation = pieSliceInfoList.getSliceInfoList();
        PieSliceInfo rRotationRecord;

        this.piePaintInfoList.clear();
        this.piePaintInfoList.ensureCapacity(vtRotation.size());

        CRect pieRectBuf = new CRect(pieRect.getRectangle().getRect());
        // The distance rectangle is computed once from the final pie rectangle and shared by all
        // slices; each slice differs only by its middle angle.
        CRect rtDistance = new CRect(this.calcDistanceRect(pieRectBuf, propSeries.getDistanceBetweenPie()));
        
        for (int x = 0; x < vtRotation.size(); x++) {
            rRotationRecord = vtRotation.get(x);
            // Each slice's ellipse is the whole pie rectangle shifted outward along its middle
            // angle, which separates the slices by the configured distance.
            CRect rtOffset = new CRect(this.calcOffsetDistanceRect(pieRectBuf, rRotationRecord.middleAngle, rtDistance));
            RectInEllipse rtAssignDistance = new RectInEllipse(rtOffset);

            PiePaintInfo piePaintInfo = new PiePaintInfo();
            
            // The origin stays at the center of the unshifted pie even though the slice points
            // come from the shifted ellipse.
            piePaintInfo.ptOrigin = new CPoint(pieRect.centerPoint());
            // 각각의 조각의 시작, 중심, 끝 각도에 해당하는 좌표를 구한다
            piePaintInfo.ptRadiusStart = new CPoint(rtAssignDistance.getAnglePos(rRotationRecord.startAngle));
            piePaintInfo.ptRadiusMid = new CPoint(rtAssignDistance.getAnglePos(rRotationRecord.middleAngle));
            piePaintInfo.ptRadiusEnd = new CPoint(rtAssignDistance.getAnglePos(rRotationRecord.endAngle));
            // The arrow starts at the slice's outer middle point and bends at a point pushed out
            // by outterMarkFirstDistance; its end equals that bend, and overlap handling may later
            // move the bend.
            piePaintInfo.ptMarkArrowStart = new CPoint( piePaintInfo.ptRadiusMid );
            piePaintInfo.ptMarkArrowMid = new CPoint( rtAssignDistance.getInflatePointCZ(rRotationRecord.middleAngle, rRotationRecord.outterMarkFirstDistance) );
            piePaintInfo.ptMarkArrowEnd = new CPoint( piePaintInfo.ptMarkArrowMid );

            // 차트 레이블들의 사각형. 차트조각의 중심점을 기준으로 레이블이 놓일 사각형을 구한다
            CRect rtOutterMark = new CRect(0, 0, 0, 0);
            CRect rtInnerMark = new CRect(0, 0, 0, 0);

            // The outer label is placed around the arrow end according to the middle angle, and
            // the inner label is placed inside the unshifted pie between the hole and the rim.
            rtOutterMark = new CRect(ViewUtil.getAnglePosFromRectArround(rRotationRecord.middleAngle, piePaintInfo.ptMarkArrowEnd, rRotationRecord.outterMarkSize));
            rtInnerMark = new CRect(this.calcInnerMarkRect(pieRect, rRotationRecord.middleAngle, rRotationRecord.innerMarkDistance, rRotationRecord.innerMarkSize));
            
            piePaintInfo.rtOutterMark = new CRect(rtOutterMark);
            piePaintInfo.rtInnerMark = new CRect(rtInnerMark);

            piePaintInfo.sOutterMark = new String(rRotationRecord.outterMarkText);
            piePaintInfo.sInnerMark = new String(rRotationRecord.innerMarkText);

            piePaintInfo.rgbColor = this.getSeriesColor();
            // 조각이 속한 타원 정보
            piePaintInfo.rtEllipse = new CRect(rtAssignDistance.getRectangle().getRect());
            // 조각의 시작, 끝, 각 각도
            piePaintInfo.dStartAngle = rRotationRecord.startAngle;
            piePaintInfo.dEndAngle = rRotationRecord.endAngle;
            piePaintInfo.dSweepAngle = rRotationRecord.sweepAngle;
            // 조각의 방향
            piePaintInfo.nDirection = rRotationRecord.direct;
            piePaintInfo.propDataRow = rRotationRecord.propDataRow;

            piePaintInfo.nIndex = x;

            piePaintInfoList.add(piePaintInfo);
        }
        
        // Pie의 중심정보
        piePaintInfoList.setSeriesRect( new CRect(pieRect.getRectangle().getRect()) );
        piePaintInfoList.setSeriesStartAngle( pieSliceInfoList.getSeriesStartAngle()  );
        piePaintInfoList.setSeriesEndAngle( pieSliceInfoList.getSeriesEndAngle()  );
        piePaintInfoList.setSeriesSweepAngle( pieSliceInfoList.getSeriesSweepAngle()  );
    }
    
    // rt의 중심을 기준으로 지정된 너비/높이(mm 또는 Percentage)의 사각형을 구한다
    private CRect calcSquareAssignedWH(CRect rt, long nWidth, long nHeight, CoordinateUnit eCoordinateUnit) {
        CPoint ptOrigin = new CPoint(ViewUtil.centerPointRect(rt));
        long nTargetWidth = rt.right - rt.left;
        long nTargetHeight= rt.bottom - rt.top;

        long nRetWidth  = 0;
        long nRetHeight = 0;

        if(eCoordinateUnit == CoordinateUnit.Coordinate01mm) {
            nRetWidth = nWidth;
            nRetHeight = nHeight;
        }
        else {
            nRetWidth = (long)(ViewUtil.percentage(nTargetWidth, nWidth));
            nRetHeight = (long)(ViewUtil.percentage(nTargetHeight, nHeight));
        }
        

        // Sizes below 1 or larger than rt fall back to rt's full size, e.g. a request of 500 in a
        // 300-wide space gives 300.
        if (nRetWidth < 1 || nTargetWidth < nRetWidth) {
            nRetWidth = nTargetWidth;
        }
        if (nRetHeight < 1 || nTargetHeight < nRetHeight) {
            nRetHeight = nTargetHeight;
        }

        CRect rtRet = new CRect(0, 0, 0, 0);

        // Integer halving drops one unit from odd sizes: a width of 101 becomes center−50 to
        // center+50, i.e. 100.
        rtRet.left = (int)(ptOrigin.x - nRetWidth / 2);
        rtRet.top = (int)(ptOrigin.y - nRetHeight / 2);
        rtRet.right = (int)(ptOrigin.x + nRetWidth / 2);
        rtRet.bottom = (int)(ptOrigin.y + nRetHeight / 2);

        return rtRet;
    }
    
    // 타원의 반지름을 기준으로 타원조각의 너비 정보로 사용될 사각형 정보를 구함
    private CRect calcDistanceRect(CRect rtEllipse, int nDistance) {
        long nEllipseWidth = rtEllipse.right - rtEllipse.left;
        long nEllipseHeight = rtEllipse.bottom - rtEllipse.top;

        long nInflateX = (long)( (nEllipseWidth - ViewUtil.percentage(nEllipseWidth, nDistance)) / 2.0);
        long nInflateY = (long)( (nEllipseHeight - ViewUtil.percentage(nEllipseHeight, nDistance)) / 2.0);

        CRect rtRet = new CRect(rtEllipse);
        rtRet.inflateRect((int)(-nInflateX), (int)(-nInflateY));
        return rtRet;
    }

    // 타원 중심에서 부터 타원조각의 너비정보로 사용될 사각형이 offset 더 이동될 사각형을 구한다
    private CRect calcOffsetDistanceRect(CRect rtEllipse, float dRotationHalf, CRect rtDistatance) {
        // The distance rectangle's half width and height act as the radii of the offset, and
        // getDiagonalPos turns them into an x/y shift for the slice's middle angle.
        float dHalfRadiusX = (rtDistatance.right - rtDistatance.left) / 2;
        float dHalfRadiusY = (rtDistatance.bottom - rtDistatance.top) / 2;
        CDoubleSize szOffset = new CDoubleSize(ViewUtil.getDiagonalPos(dHalfRadiusX, dHalfRadiusY, dRotationHalf));
        CRect rtOffset = new CRect(rtEllipse);
        // The offset is truncated to whole units before the ellipse is moved.
        rtOffset.offset((int)szOffset.cx, (int)szOffset.cy);
        return rtOffset;
    }

    // 타원 중심점을 기준으로 hole의 사각형을 구하고, hole과 바깥 타원 사이에 놓일 내부 레이블의 사각형을 구한다
    private CRect calcInnerMarkRect(RectInEllipse rtEllipse, double dAngle, long nInnerMarkDistance, CSize szInnerMark) {
        CRect rtRet = new CRect(0, 0, 0, 0);
        // The hole width is a percentage of the ellipse width, and its height is scaled by the
        // ellipse's height-to-width radius ratio, so the hole keeps the pie's shape.
        int nHoleWidth = (int) this.calcHoleWidth(rtEllipse.getRectangle().getRect());
        CPoint ptCenter = new CPoint(rtEllipse.centerPoint());
        double nHoleHeight = (float)nHoleWidth / (float)rtEllipse.getRadiusWidth() * (float)rtEllipse.getRadiusHeight();

        long nHoleWidthHalf = (long) (nHoleWidth / 2.0);
        long nHoleHeightHalf = (long)(nHoleHeight / 2.0);

        CRect rtHole = new CRect(0, 0, 0, 0);
        rtHole.left = (int)(ptCenter.x - nHoleWidthHalf);
        rtHole.top = (int)(ptCenter.y - nHoleHeightHalf);
        rtHole.right = rtHole.left + nHoleWidth;
        rtHole.bottom = (int)(rtHole.top + nHoleHeight);

        RectInEllipse rectHole = new RectInEllipse(rtHole);

        float dHoleCZ = rectHole.getAngleCZ((float)dAngle); // Hole 타원 회전좌표의 길이
        // The label center sits halfway between the hole edge and the rim along the angle, e.g.
        // rim 200 and hole 100 give 50 inward from the rim.
        float dInnerMarkCZ = (float)((rtEllipse.getAngleCZ((float)dAngle) - dHoleCZ) / 2.0); // Hole 타원 회전좌표와 바깥쪽 타원의 가운데 거리

        // A larger innerMarkDistance reduces the inward length, moving the label toward the rim;
        // the negative length passed below pulls the point inside the ellipse.
        dInnerMarkCZ -= (float) nInnerMarkDistance;

        CPoint ptInnerMark = new CPoint(rtEllipse.getInflatePointCZ((float)dAngle, -dInnerMarkCZ));
        // The label rectangle is centered on that point using its measured size.
        rtRet.left = (int)(ptInnerMark.x - szInnerMark.cx / 2.0);
        rtRet.top = (int)(ptInnerMark.y - szInnerMark.cy / 2.0);
        rtRet.right = rtRet.left + szInnerMark.cx;
        rtRet.bottom = rtRet.top + szInnerMark.cy;

        return rtRet;
    }

    // 전체 타원 너비의 hole 사이즈 퍼센트
    private long calcHoleWidth(CRect rt) {
        // For example, a width of 400 with hole size 50 gives a hole 200 wide; a hole size of 0
        // gives 0.
        long nHoleWidth = (long)((rt.right - rt.left) * (propSeries.getHoleSize() / 100.0));
        return nHoleWidth;
    }

    // 라벨들(레이블)의 중첩을 방지
    private void preventMarkOverlap(RectInEllipse rtEllipse, RectInEllipse rtFrameSpace) {
        // Overlap handling only runs when outer labels are visible, and only for the outer labels.
        if(propSeries.getMark().getVisible() == false) {
            return;
        }
        // 이웃하는 Pie Mark들의 Vector 집합
        Vector<SortedMap<Long, HashSet<PiePaintInfo>>> vtMarkSet = makeOverlappedMarkMap();
        
        // 이웃하는 PiePaintInfo Maps에 대해 Mark Rect를 조정한다
        adjustMarkRect(vtMarkSet, rtEllipse, rtFrameSpace);
        
        return;
    }
    
    // 이웃하는 PiePaintInfo Maps에 대해 Mark Rect를 조정한다
    private void adjustMarkRect(Vector<SortedMap<Long, HashSet<PiePaintInfo>>> vtMarkSet, RectInEllipse rtEllipse, RectInEllipse rtFrameSpace) {
        // Only the frame's top and bottom are enforced; horizontal positions are recomputed from
        // the ellipse instead.
        PieRectangle rtAreaRect = rtFrameSpace.getRectangle();
        CPoint ptCenter = new CPoint(rtEllipse.centerPoint());
        double dHalfRadiusHeight = (double)rtEllipse.getHalfRadiusHeight();
        double dHalfRadiusWidth = (double)rtEllipse.getHalfRadiusWidth();

        double dArrowLineLength = propSeries.getMark().getArrowLineLength();
        
        for (int x = 0; x < vtMarkSet.size(); x++) {
            SortedMap<Long, HashSet<PiePaintInfo>> mMark = vtMarkSet.get(x);
            int nMarkCount = countMarks(mMark);
            // A group with one label has nothing to restack.
            if (nMarkCount < 2) {
                continue;
            }

            // 순서상 가장 위의 아이템과 가장 아래 아이템을 가져옴
            HashSet<PiePaintInfo> hashsetTopInfo = mMark.get(mMark.firstKey());
            HashSet<PiePaintInfo> hashsetBottomInfo = mMark.get(mMark.lastKey());

            Iterator<PiePaintInfo> pTopIter = hashsetTopInfo.iterator();
            Iterator<PiePaintInfo> pBottomIter = hashsetBottomInfo.iterator();

            // Only one label of the first and last top positions is read, so the span runs from
            // the smallest top to the bottom of one label at the largest top.
            PiePaintInfo pTopInfo = pTopIter.next();
            PiePaintInfo pBottomInfo = pBottomIter.next();
            PieRectangle rtMarkset = new PieRectangle();

            rtMarkset.setTop(pTopInfo.rtOutterMark.top);
            rtMarkset.setBottom(pBottomInfo.rtOutterMark.bottom);

            // Mark가 Map저장 순서대로 쌓였을때의 전체 높이
            long nMarkHeight = nMarkCount * (pTopInfo.rtOutterMark.bottom - pTopInfo.rtOutterMark.top);
            // 이웃하는 Mark들의 Overlay된 전체 영역의 높이
            long nOffsetHeight = (nMarkHeight - rtMarkset.getHeight()) / 2;

            // Mark가 Map저장 순서대로 쌓였을때의 전체높이와 Overlay된 Mark크기를 비교해서
            // 전체 영역에 알맞게 배치될 수 있도록 사각형을 조정한다.
            rtMarkset.decTop((int)nOffsetHeight);
            rtMarkset.incBottom((int)nOffsetHeight);

            // 배치될 Mark영역이 Frame을 벗어나지 않도록 위치를 조정한다
            if (rtMarkset.getTop() < rtAreaRect.getTop()) {
                rtMarkset.offsetRect(0, (int)(rtAreaRect.getTop() - rtMarkset.getTop()));
            }
            if (rtAreaRect.getBottom() < rtMarkset.getBottom()) {
                rtMarkset.offsetRect(0, (int)(rtAreaRect.getBottom() - rtMarkset.getBottom()));
            }
            
            long nPrevMarkTop = rtMarkset.getTop();
            Iterator<HashSet<PiePaintInfo>> pHashSetIter = mMark.values().iterator();
            // Labels are restacked in ascending top order; labels sharing a top follow HashSet
            // iteration order, and each label starts where the previous one ended.
            while (pHashSetIter.hasNext() == true) {
                HashSet<PiePaintInfo> hashSet = pHashSetIter.next();
                Iterator<PiePaintInfo> pIter = hashSet.iterator();
                while (pIter.hasNext() == true) {
                    PiePaintInfo pInfoB = pIter.next();

                    long nHeight = pInfoB.rtOutterMark.getHeight();
                    long nWidth = pInfoB.rtOutterMark.getWidth();

                    pInfoB.rtOutterMark.top = (int)nPrevMarkTop;
                    pInfoB.rtOutterMark.bottom = (int)(nPrevMarkTop + nHeight);

                    nPrevMarkTop = pInfoB.rtOutterMark.bottom;
                    
                    int nSin = 0;
                    // The arrow bend moves to the label edge facing the pie's horizontal center
                    // line; a label that straddles the center line uses its top.
                    if (pInfoB.rtOutterMark.bottom < ptCenter.y) {
                        nSin = ptCenter.y - pInfoB.rtOutterMark.bottom;
                        pInfoB.ptMarkArrowMid.y = pInfoB.rtOutterMark.bottom;
                    }
                    else if (ptCenter.y < pInfoB.rtOutterMark.top) {
                        nSin = pInfoB.rtOutterMark.top - ptCenter.y;
                        pInfoB.ptMarkArrowMid.y = pInfoB.rtOutterMark.top;
                    }
                    else {
                        pInfoB.ptMarkArrowMid.y = pInfoB.rtOutterMark.top;
                    }
                    
                    // nSin is a non-negative vertical distance, so dSin lies in [0, 1] after
                    // clamping; a label beyond the half radius height is treated as lying at the
                    // top or bottom of the ellipse.
                    double dSin = (1.0 / dHalfRadiusHeight) * nSin;
                    // sin의 범위 [-1 ~ 1]
                    if (1.0 < Math.abs(dSin)) {
                        if (0.0 < dSin) {
                            dSin = 1.0;
                        }
                        else {
                            dSin = -1.0;
                        }
                    }

                    double dArcSin = Math.asin(dSin);
                    double dCos = 0.0;

                    // The cosine's sign picks the side: labels wholly right of center get a
                    // positive value, wholly left a negative one, and labels straddling the center
                    // x keep 0, giving 90°.
                    if (ptCenter.x < pInfoB.rtOutterMark.left) {
                        dCos = Math.cos(dArcSin);
                    }
                    if (pInfoB.rtOutterMark.right < ptCenter.x) {
                        dCos = -Math.cos(dArcSin);
                    }

                    // For example, a label 50 above center on a pie with half height 100 gives sin
                    // 0.5, about 30° on the right side or 150° on the left.
                    double dAngle = Math.atan2(dSin, dCos) * ( 180.0 / Math.PI );
                    // The label's inner edge is moved to the ellipse point at that angle pushed
                    // out by the arrow length, keeping the label's width, and the arrow bend
                    // follows that edge.
                    CPoint ptCz = new CPoint(rtEllipse.getInflatePointCZ((float)dAngle, (float)dArrowLineLength));
                    if (ptCenter.x < pInfoB.rtOutterMark.left) {
                        pInfoB.rtOutterMark.left = ptCz.x;
                        pInfoB.rtOutterMark.right = (int)(ptCz.x + nWidth);

                        pInfoB.ptMarkArrowMid.x = pInfoB.rtOutterMark.left;
                    }
                    else {
                        pInfoB.rtOutterMark.right = ptCz.x;
                        pInfoB.rtOutterMark.left = (int)(ptCz.x - nWidth);

                        pInfoB.ptMarkArrowMid.x = pInfoB.rtOutterMark.right;
                    }
                }
            }
        }
    }

    /**
     * Counts every label in the group, since one top key can hold several labels with equal tops.
     */
    private int countMarks(SortedMap<Long, HashSet<PiePaintInfo>> mMark) {
        int nCount = 0;
        for (HashSet<PiePaintInfo> hashSet : mMark.values()) {
            nCount += hashSet.size();
        }
        return nCount;
    }

    // 서로 겹치는 Mark들을 묶은 Map의 Vector를 구한다
    private Vector<SortedMap<Long, HashSet<PiePaintInfo>>> makeOverlappedMarkMap() {
        Vector<SortedMap<Long, HashSet<PiePaintInfo>>> vtMarkSet = new Vector<SortedMap<Long,HashSet<PiePaintInfo>>>();
        for (int x = 0; x < piePaintInfoList.size(); x++) {
            PiePaintInfo pInfoA = piePaintInfoList.get(x);
            boolean bIntersect = false;
            HashSet<PiePaintInfo> pInfoAHashSet = new HashSet<PiePaintInfo>();
            pInfoAHashSet.add(pInfoA);
            for (int y = 0; y < vtMarkSet.size(); y++) {
                SortedMap<Long, HashSet<PiePaintInfo>> mMark = vtMarkSet.get(y);
                
                // 순서상 가장 위의 아이템 정보
                HashSet<PiePaintInfo> hashMark = mMark.get(mMark.firstKey());
                Iterator<PiePaintInfo> itMark = hashMark.iterator();
                
                while (itMark.hasNext()) {
                    PiePaintInfo pInfoB = itMark.next();
                    CRect rtTemp = null;
                    // An intersection counts only when a rectangle comes back, and a missing one
                    // is handled by the catch below; the break in finally leaves the scan of this
                    // group.
                    try {
                        rtTemp = new CRect(pInfoA.rtOutterMark.intersection(pInfoB.rtOutterMark));
                    }
                    // 교차영역이 없으면 NullPointerException 발생
                    catch (NullPointerException e) {
                        rtTemp = null;
                    }
                    finally {
                        if (rtTemp != null) {
                            bIntersect = true;
                            break;
                        }
                    }
                }
                
                if (bIntersect == true) {
                    // Labels whose tops are equal share one set, so the group keeps every label
                    // even when the key repeats.
                    HashSet<PiePaintInfo> hashSameTop = mMark.get((long)pInfoA.rtOutterMark.top);
                    if (hashSameTop != null) {
                        hashSameTop.add(pInfoA);
                    }
                    else {
                        mMark.put((long)pInfoA.rtOutterMark.top, pInfoAHashSet);
                    }
                    break;
                }
            }
            
            if (bIntersect == false) {
                SortedMap<Long, HashSet<PiePaintInfo>> mMark = new TreeMap<Long, HashSet<PiePaintInfo>>();
                mMark.put((long)pInfoA.rtOutterMark.top, pInfoAHashSet);
                vtMarkSet.add(mMark);
            }
        }
        return vtMarkSet;
    }

    private void paintPie() {
        // These two objects are built once and recolored for every slice before it is added.
        IPropBackground pieBackground = paintSeriesMakeBackground();
        IPropLine pieLine = paintSeriesMakeLine();
        
        // Resets the inherited color selection before the loop; adjustColorSelect depends on it.
        this.initColorSelect();
        
    	ViewPaint viewPaint = param.getPainter();
    	IPaintChartPie paintPie = viewPaint.createPie();

    	for (int x = 0; x < this.piePaintInfoList.size(); x++) {
            PiePaintInfo rPiePaintInfo = this.piePaintInfoList.get(x);
    	
            // 2D사각형에 depth를 적용
            CRect rtEllipse = new CRect(rPiePaintInfo.rtEllipse);
            
            // The hole width comes from each slice's own shifted ellipse, which has the same width
            // as the pie.
            int holeWidth = (int) this.calcHoleWidth(rtEllipse);
            long depth = this.piePaintInfoList.getSeriesDepth();
            // Adds back the depth that applyDepth removed, so the painter receives the full extent
            // of the slice including its 3D side.
            rtEllipse.bottom = (int)(rtEllipse.bottom + depth);
            
        	// PieSlice 색상 적용
    		int pieColor = this.selectColorByDataIndex(rPiePaintInfo.nIndex, rPiePaintInfo.rgbColor);
    		// PieSlice 색상 적용에 따른 배경/라인 선택
    		this.adjustColorSelect(pieColor, pieBackground, pieLine);
    		// PieSlice 테두리와 채우기 영역 사이의 경계 구분 Lightness 적용
    		this.adjustEdgeLightness(pieLine);
    		
        	// Slices are only collected here; all of them are drawn together by paint() and then
        	// the painter is released.
        	paintPie.addSlice(rtEllipse, rPiePaintInfo.dStartAngle, rPiePaintInfo.dSweepAngle, (int)depth, pieBackground, pieLine, holeWidth, propSeries.getSideLightness());
    	}
    	
    	paintPie.paint();
    	paintPie.release();
	}

	private void paintEmptyPie() {
		// Uses the series rectangle and angles stored by processPiePaintInfoList, since there is
		// no slice to read them from.
		int holeWidth = (int) this.calcHoleWidth(this.piePaintInfoList.getSeriesRect());
		
        IPropBackground pieBackground = paintSeriesMakeBackground();
        IPropLine pieLine = paintSeriesMakeLine();

    	// PieSlice 색상 적용
		this.initColorSelect();
		int pieColor = this.getSeriesColor();
		// PieSlice 색상 적용에 따른 배경/라인 선택
		this.adjustColorSelect(pieColor, pieBackground, pieLine);
		// PieSlice 테두리와 채우기 영역 사이의 경계 구분 Lightness 적용
		this.adjustEdgeLightness(pieLine);
		
		ViewPaint viewPaint = param.getPainter();
		// The painter is told a series item is being drawn before the single full-sweep slice is
		// added.
		param.getPainter().seriesItem();

    	IPaintChartPie paintPie = viewPaint.createPie();
		CRect rtSeries = new CRect(this.piePaintInfoList.getSeriesRect());
		// As in paintPie, the depth removed during layout is added back to the bottom.
		rtSeries.bottom = (int)(rtSeries.bottom + this.piePaintInfoList.getSeriesDepth());
		paintPie.addSlice(rtSeries, this.piePaintInfoList.getSeriesStartAngle(), this.piePaintInfoList.getSeriesSweepAngle(), (int)this.piePaintInfoList.getSeriesDepth(), pieBackground, pieLine, holeWidth, propSeries.getSideLightness());
    	paintPie.paint();
    	paintPie.release();
	}

	private void paintMark() {
		ViewPaint viewPaint = param.getPainter();
        IPropMark pOutterMarkInfo = propSeries.getMark();
        // Hidden outer labels skip everything, including the arrow lines.
        if (pOutterMarkInfo.getVisible() == false) return;
        for (int x = 0; x < piePaintInfoList.size(); x++) {
        	// Each label is announced to the painter with its slice index before it is drawn.
        	param.getPainter().seriesItemMark(x);
            PiePaintInfo rDrawInfo = (PiePaintInfo) piePaintInfoList.get(x);
            // Drawn in layers: the arrow line, then the label fill, the text, and the border on
            // top.
            viewPaint.drawLine(pOutterMarkInfo.getArrowLine(), rDrawInfo.ptMarkArrowStart, rDrawInfo.ptMarkArrowMid);
            viewPaint.drawFillRect(pOutterMarkInfo.getBackground(), rDrawInfo.rtOutterMark);
            viewPaint.drawText(pOutterMarkInfo.getFont(), pOutterMarkInfo.getAlignment(), rDrawInfo.sOutterMark, rDrawInfo.rtOutterMark);
            viewPaint.drawFrameRect(pOutterMarkInfo.getOutterline(), rDrawInfo.rtOutterMark);
        }
	}

	private void paintInnerMark() {
		ViewPaint viewPaint = param.getPainter();
		
        IPropMark pInnerMarkInfo = propSeries.getInnerMark();
        // Inner labels have no arrow, so only the fill, text and border are drawn, in that order.
        if (pInnerMarkInfo.getVisible() == false) return;
        for (int x = 0; x < piePaintInfoList.size(); x++) {
        	param.getPainter().seriesItemMark(x);

            PiePaintInfo rDrawInfo = (PiePaintInfo) piePaintInfoList.get(x);
            viewPaint.drawFillRect(pInnerMarkInfo.getBackground(), rDrawInfo.rtInnerMark);
            viewPaint.drawText(pInnerMarkInfo.getFont(), pInnerMarkInfo.getAlignment(), rDrawInfo.sInnerMark, rDrawInfo.rtInnerMark);
            viewPaint.drawFrameRect(pInnerMarkInfo.getOutterline(), rDrawInfo.rtInnerMark);
        }
	}

	@Override
	public void paintLegendItemSymbol(IPropLegendItem legendItem, CRect rt, int rgbColor, CSize szText) {
		// The legend shows a plain filled rectangle for pie series.
		this.paintLegendItemSymbolOnlyRect(legendItem, rt, rgbColor, szText);
	}
	
	/**
	 * Must be called after setParam, which otherwise replaces this frame; process reads its
	 * rectangle for the label margins.
	 */
	public void setViewFrame(ViewFramePie pViewFramePie) {
		viewFramePie = pViewFramePie;
	}

	@Override
	public ArrayList<PropSeriesDataRow> getDataRows() {
		// Returns the rows of the filter built in construct, so construct must run first.
		return dataFilterPieRadar.getRowList();
	}
	
	protected IPropBackground paintSeriesMakeBackground() {
		// A new PropBackground is built on every call from the series background, and the returned
		// object is the one that paintPie and paintEmptyPie recolor.
		PropBackground barBackground = new PropBackground(propSeries.getBackground(), true);
		return barBackground;
	}
	
	protected IPropLine paintSeriesMakeLine() {
		// Likewise, a new line from the series outline on every call, so per-slice color changes
		// apply to this returned object.
		PropLine barLine = new PropLine(propSeries.getOutterline());
		return barLine;
	}
	
	private void initColorSelect() {
		// Prepares the inherited selector from the series background, outline and edge color type;
		// adjustColorSelect relies on this having run.
		copyColorSelect.init(propSeries.getBackground(), propSeries.getOutterline(), propSeries.getEdgeColorType());
	}
	
	private void adjustColorSelect(int defaultColor, IPropBackground targetBackground, IPropLine targetLine) {
		// Applies the selected color to the given background and line for one slice.
		copyColorSelect.adjust(defaultColor, targetBackground, targetLine);
	}
	
	// 선(edge) 색상에 Edge Lightness 보정값을 적용
	private void adjustEdgeLightness(IPropLine targetLine) {
		// An edge lightness of 0 leaves the line color as selected; any other value replaces it
		// with a lightness-corrected color.
		if (this.propSeries.getEdgeLightness() != 0.0) {
			int adjustColor = ViewPaintAWTUtil.createColorWithCorrectedLightness(targetLine.getColor(), this.propSeries.getEdgeLightness());
			targetLine.setColor(adjustColor);
		}
	}
}
