package com.welnonor.clipreport.chart.view.common.type;

import com.welnonor.clipreport.chart.view.common.rect.RectAlignment;
import com.welnonor.clipreport.chart.view.common.rect.RectMargin;
import com.welnonor.clipreport.chart.view.common.rect.RectMove;
import com.welnonor.clipreport.chart.view.common.rect.RectSet;
import com.welnonor.clipreport.chart.view.common.rect.RectState;

import java.awt.Rectangle;

/**
 * Stores edges, not size: width() is right - left and height() is bottom - top. Nothing keeps
 * right >= left, so widths and heights can be negative.
 */
public class CRect {
	/**
	 * Null is a shared mutable CRect at 0,0,0,0 and is told apart only by isNull(). Writing to its
	 * edges changes it for every user.
	 */
	public static final CRectNull Null = new CRectNull();
	
	/** left Point */
	public int left = 0;
	/** top Point */
	public int top = 0;
	/** right Point */
	public int right = 0;
	/** bottom Point */
	public int bottom = 0;
	
	/**
	 * 생성자
	 */
	public CRect() {
		
	}

	/**
	 * 생성자
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 */
	public CRect(final int x, final int y, final int width, final int height) {
		set(x, y, width, height);
	}

	/**
	 * 생성자
	 * @param rect
	 */
	public CRect(final CRect rect) {
		set(rect);
	}

	/**
	 * 생성자
	 * @param rect
	 */
	public CRect(final Rectangle rect) {
		set(rect);
	}

	/**
	 * 생성자
	 * @param point
	 * @param size
	 */
	public CRect(final CPoint point, final CSize size) {
		set(point, size);
	}

    /**
     * 생성자
     */
    public CRect(final CPoint point) {
        // Edges start at 0, so this rect sits at the point with zero width and height.
        this.point(point);
    }	

    /**
     * 생성자
     */
    public CRect(final CSize size) {
        // left and top stay 0, so the rect spans 0..width and 0..height.
        this.size(size);
    }
    
	/**
	 * Set
	 * @param x
	 * @param y
	 * @param width
	 * @param height
	 * @return
	 */
	public CRect set(final int x, final int y, final int width, final int height) {
		this.left = x;
		this.top = y;
		// Far edges are derived. For example, set(10, 20, 30, 40) gives left 10, top 20, right 40,
		// bottom 60. The sums are int and can overflow.
		this.right = x + width;
		this.bottom = y + height;
		return this;
	}
	
	/**
	 * Set
	 * @param rect
	 * @return
	 */
	public CRect set(final CRect rect) {
		// Reading width() before set rewrites this keeps copying correct even when rect is this.
		return set(rect.left, rect.top, rect.width(), rect.height());
	}

	/**
	 * Set
	 * @param rect
	 * @return
	 */
	public CRect set(final Rectangle rect) {
		return set(rect.x, rect.y, rect.width, rect.height);
	}
	
	/**
	 * Set
	 * @param point
	 * @param size
	 * @return
	 */
	private CRect set(final CPoint point, final CSize size) {
		// Private, but reached through the public CRect(CPoint, CSize) constructor.
		return set(point.x, point.y, size.width, size.height);
	}


    /**
     * Move Point
     * @param point
     * @return
     */
    public CRect point(final CPoint point) {
    	x(point.x);
    	y(point.y);
        return this;
    }

    public CRect point(final int x, final int y) {
    	x(x);
    	y(y);
        return this;
    }
	
    /**
     * Size 설정
     * @param size
     * @return
     */
    public CRect size(final CSize size) {
    	width(size.width);
    	height(size.height);
        return this;
    }

    /**
     * Width, Height 설정
     * @param size
     * @return
     */
    public CRect size(final int size) {
    	width(size);
    	height(size);
        return this;
    }
    
    /**
     * Width, Height 설정
     * @param width
     * @param height
     * @return
     */
    public CRect size(final int width, final int height) {
    	width(width);
    	height(height);
        return this;
    }	
    
	/**
	 * X 설정
	 * @param x
	 * @return
	 */
	public CRect x(final int x) {
		// right must be computed before left changes, because width() reads the old left. With
		// left 10 and right 40, x(50) gives right 80 and left 50, so the width stays 30. Swapping
		// the two lines would leave right at 40 and the width at -10.
		this.right = x + this.width();
		this.left = x;
		return this;
	}
	
	/**
	 * Y 설정
	 * @param y
	 * @return
	 */
	public CRect y(final int y) {
		// Same order as in x(): bottom uses the height taken from the old top.
		this.bottom = y + this.height();
		this.top = y;
		return this;
	}

    /**
     * Width 설정
     * @param width
     * @return
     */
    public CRect width(final int width) {
        // Keeps left fixed and moves right. A negative width puts right to the left of left.
        this.right = this.left + width;
        return this;
    }

    /**
     * Height 설정
     * @param height
     * @return
     */
    public CRect height(final int height) {
        this.bottom = this.top + height;
        return this;
    }	
	
    /**
     * @return X를 가져옴
     */
    public int x() {
        return this.left;
    }

    /**
     * @return Y를 가져옴
     */
    public int y() {
		return this.top;
    }	
    
	/**
	 * @return Rect의 Width
	 */
	public int width() {
		return this.right-this.left;
	}
	
	/**
	 * @return Rect의 Height
	 */
	public int height() {
		return this.bottom-this.top;
	}

	public int left() {
		return this.left;
	}

	public int top() {
		return this.top;
	}

	public int right() {
		return this.right;
	}

	public int bottom() {
		return this.bottom;
	}

	/**
	 * Signed width from left: a negative width spans to the left of it, so left stays <= right.
	 */
	public CRect width2(final int width) {
		final int x = this.left;
		this.left = x + Math.min(width, 0);
		this.right = x + Math.max(width, 0);
		return this;
	}

	/**
	 * Signed height from top: a negative height spans above it, so top stays <= bottom.
	 */
	public CRect height2(final int height) {
		final int y = this.top;
		this.top = y + Math.min(height, 0);
		this.bottom = y + Math.max(height, 0);
		return this;
	}

	public double radiusWidth() {
		return ((double) width()) / 2.0d;
	}

	public double radiusHeight() {
		return ((double) height()) / 2.0d;
	}

	/**
	 * @return a new size holding radiusWidth and radiusHeight
	 */
	public CDoubleSize radius() {
		return new CDoubleSize(radiusWidth(), radiusHeight());
	}

	/**
	 * @return Point를 가져옴
	 */
	public CPoint point() {
		// Returns a new point, so changing it does not move the rect.
		return new CPoint(this.left ,this.top);
	}
	
	/**
	 * @return Size를 가져옴
	 */
	public CSize size() {
		// Returns a new size built from the current edges. Changing it does not resize the rect.
		return new CSize(this.width() ,this.height());
	}
	
    /**
     * 좌표 이동
     * 
     * @param moveX
     * @param moveY
     * @return
     */
    public CRect move(final int moveX, final int moveY) {
        return RectMove.xy(this, moveX, moveY);
    }

    /**
     * X 좌표 이동
     * 
     * @param moveX
     * @return
     */
    public CRect moveX(final int moveX) {
        return RectMove.x(this, moveX);
    }

    /**
     * Y 좌표 이동
     * 
     * @param moveY
     * @return
     */
    public CRect moveY(final int moveY) {
        return RectMove.y(this, moveY);
    }	
    
	/**
	 * Align-center
	 * @param src
	 * @return
	 */
	public CRect alignCenter(final CPoint src) {
		return RectAlignment.center(this, src);
	}

	/**
	 * Align-mid
	 * @param src
	 * @return
	 */
	public CRect alignMid(final CPoint src) {
		return RectAlignment.mid(this, src);
	}

	/**
	 * Align-left
	 * @param src
	 * @return
	 */
	public CRect alignLeft(final CPoint src) {
		return RectAlignment.left(this, src);
	}

	/**
	 * Align-top
	 * @param src
	 * @return
	 */
	public CRect alignTop(final CPoint src) {
		return RectAlignment.top(this, src);
	}

	/**
	 * Align-right
	 * @param src
	 * @return
	 */
	public CRect alignRight(final CPoint src) {
		return RectAlignment.right(this, src);
	}

	/**
	 * Align-bottom
	 * @param src
	 * @return
	 */
	public CRect alignBottom(final CPoint src) {
		return RectAlignment.bottom(this, src);
	}

	/**
	 * Union
	 * @param rect
	 * @return
	 */
	public CRect union(final CRect rect) {
		return RectSet.union(this, rect);
	}
	
	/**
	 * Intersection
	 * @param rect
	 * @return
	 */
	public CRect intersection(final CRect rect) {
		return RectSet.intersection(this, rect);
	}

	/**
	 * Equal
	 * 
	 * @param target
	 *           Target Rect
	 * @return True:같음 False:같지 않음
	 */
	public boolean isEqual(final CRect target) {
		return RectState.isEqual(this, target);
	}

	/**
	 * Center-point
	 * 
	 * @return Rect의 Center-point
	 */
	public CPoint centerPoint() {
		return RectState.centerPoint(this);
	}

	/**
	 * Left-top
	 * 
	 * @return Rect의 Left-top Point
	 */
	public CPoint leftTop() {
		return RectState.leftTop(this);
	}

	/**
	 * Center-top
	 * 
	 * @return Rect의 Center-top Point
	 */
	public CPoint centerTop() {
		return RectState.centerTop(this);
	}

	/**
	 * Right-top
	 * 
	 * @return Rect의 Right-Top Point
	 */
	public CPoint rightTop() {
		return RectState.rightTop(this);
	}

	/**
	 * Right-mid
	 * 
	 * @return Rect의 Right-Mid Point
	 */
	public CPoint rightMid() {
		return RectState.rightMid(this);
	}

	/**
	 * Right-bottom
	 * 
	 * @return Rect의 Right-Bottom Point
	 */
	public CPoint rightBottom() {
		return RectState.rightBottom(this);
	}

	/**
	 * Center-bottom
	 * 
	 * @return Rect의 Center-bottom Point
	 */
	public CPoint centerBottom() {
		return RectState.centerBottom(this);
	}

	/**
	 * Left-bottom
	 * 
	 * @return Rect의 Left-bottom Point
	 */
	public CPoint leftBottom() {
		return RectState.leftBottom(this);
	}

	/**
	 * Left-mid
	 * 
	 * @return Rect의 Left-mid Point
	 */
	public CPoint leftMid() {
		return RectState.leftMid(this);
	}

	/**
	 * center X의 좌표
	 * 
	 * @return
	 */
	public int center() {
		return RectState.center(this);
	}

	/**
	 * mid center Y의 좌표
	 * 
	 * @return
	 */
	public int mid() {
		return RectState.mid(this);
	}
	
	public CRect deflate(final int margin) {
		return RectMargin.deflate(this, margin);
	}

	public CRect deflate(final int marginX, final int marginY) {
		return RectMargin.deflate(this, marginX, marginY);
	}

	public CRect deflate(final int marginLeft, final int marginTop, final int marginRight, final int marginBottom) {
		return RectMargin.deflate(this, marginLeft, marginTop, marginRight, marginBottom);
	}

	public CRect deflateLeft(final int margin) {
		return RectMargin.deflateLeft(this, margin);
	}
	
	public CRect deflateTop(final int margin) {
		return RectMargin.deflateTop(this, margin);
	}
	
	public CRect deflateRight(final int margin) {
		return RectMargin.deflateRight(this, margin);
	}
	
	public CRect deflateBottom(final int margin) {
		return RectMargin.deflateBottom(this, margin);
	}

	public CRect inflate(final int margin) {
		return RectMargin.inflate(this, margin);
	}

	public CRect inflate(final int marginX, final int marginY) {
		return RectMargin.inflate(this, marginX, marginY);
	}

	public CRect inflateLeft(final int margin) {
		return RectMargin.inflateLeft(this, margin);
	}
	
	public CRect inflateTop(final int margin) {
		return RectMargin.inflateTop(this, margin);
	}
	
	public CRect inflateRight(final int margin) {
		return RectMargin.inflateRight(this, margin);
	}
	
	public CRect inflateBottom(final int margin) {
		return RectMargin.inflateBottom(this, margin);
	}
	
	/**
	 * Java Rectangle 변환
	 * @return
	 */
	public java.awt.Rectangle rectangle() {
		// Converts edges back to x, y, width, height. A negative width or height gives a Rectangle
		// that isEmpty() reports as empty.
		return new Rectangle(left ,top ,width() ,height());
	}
	
	/**
	 * Copy
	 * 
	 * @return Source Rect
	 */
	public CRect copy() {
		// The copy goes through set(CRect) and is a plain CRect, so copying Null gives a rect
		// whose isNull() returns false.
		return new CRect(this);
	}

	/**
	 * Empty
	 */
	public void empty() {
		// Zeroes the edges only; isNull() still returns false.
		this.left = 0;
		this.top = 0;
		this.right = 0;
		this.bottom = 0;
	}


	@Override
	public String toString() {
		// Prints edges, not size: set(10, 20, 30, 40) prints "10,20,40,60".
		StringBuilder sb = new StringBuilder();

		sb.append(left);
		sb.append(",");

		sb.append(top);
		sb.append(",");

		sb.append(right);
		sb.append(",");

		sb.append(bottom);

		return sb.toString();
	}

	public boolean isNull() {
		return false;
	}

    /**
     * Private, so Null is the only CRect whose isNull() returns true.
     */
    private static class CRectNull extends CRect {
        @Override
        public boolean isNull() {
            return true;
        }
    }
}
