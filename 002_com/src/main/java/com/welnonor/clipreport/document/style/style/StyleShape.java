/*
 * Holds a shape kind and a rounding amount, and setRoundRate ties the allowed amount to the kind.
 */
package com.welnonor.clipreport.document.style.style;

import com.welnonor.clipreport.common.enums.ShapeType;

public class StyleShape extends Style {
	private ShapeType shapeType;
	private int roundRate;

	public StyleShape() {
		shapeType = ShapeType.Rectangle;
		roundRate = 0;
	}

	/**
	 * shapeType must be assigned before setRoundRate runs, because that method reads it; for
	 * Rectangle the rate stays at the field default of 0.
	 */
	public StyleShape(ShapeType shapeType, int roundRate) {
		this.shapeType = shapeType;
		setRoundRate(roundRate);
	}

	@Override
	public void deleteMe() {
	}

	@Override
	public StyleType getType() {
		return StyleType.Shape;
	}

	public boolean isEqual(StyleShape styleShape) {
		return isEqual(styleShape.getShapeType(), styleShape.getRoundRate());
	}

	public boolean isEqual(ShapeType shapeType, int roundRate) {
		if ((this.shapeType == shapeType) && (this.roundRate == roundRate))
			return true;
		return false;
	}

	public ShapeType getShapeType() {
		return shapeType;
	}

	public void setShapeType(ShapeType shapeType) {
		this.shapeType = shapeType;
	}

	public int getRoundRate() {
		return roundRate;
	}

	/**
	 * Rectangle ignores the call, Ellipse always stores 100, and any other kind stores the
	 * argument; setShapeType never revisits a rate already stored.
	 */
	public void setRoundRate(int roundRate) {
		if (this.shapeType != ShapeType.Rectangle) {
			if (this.shapeType == ShapeType.Ellipse)
				roundRate = 100;
			this.roundRate = roundRate;
		}
	}
}
