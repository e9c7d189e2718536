/*
 * Maps each of the nine horizontal and vertical alignment pairs to a code from 1 to 9, with NONE
 * as 0 and null for both directions. Lookups by pair or by code scan all constants and fall back
 * to NONE. fixTypeFromImageSize moves the alignment to the top or left edge when an image is
 * larger than its field along that axis.
 */
package com.welnonor.clipreport.common.enums;

@SuppressWarnings("deprecation")
public enum AlignmentType {

	LEFT_TOP(1, HorizontalAlignmentMethod.Left, VerticalAlignmentMethod.Top),
	MIDDLE_TOP(2, HorizontalAlignmentMethod.Middle, VerticalAlignmentMethod.Top),
	RIGHT_TOP(3, HorizontalAlignmentMethod.Right, VerticalAlignmentMethod.Top),

	LEFT_CENTER(4, HorizontalAlignmentMethod.Left, VerticalAlignmentMethod.Center),
	MIDDLE_CENTER(5, HorizontalAlignmentMethod.Middle, VerticalAlignmentMethod.Center),
	RIGHT_CENTER(6, HorizontalAlignmentMethod.Right, VerticalAlignmentMethod.Center),

	LEFT_BOTTOM(7, HorizontalAlignmentMethod.Left, VerticalAlignmentMethod.Bottom),
	MIDDLE_BOTTOM(8, HorizontalAlignmentMethod.Middle, VerticalAlignmentMethod.Bottom),
	RIGHT_BOTTOM(9, HorizontalAlignmentMethod.Right, VerticalAlignmentMethod.Bottom),

	NONE(0, null, null);

	private int value;
	private HorizontalAlignmentMethod hori;
	private VerticalAlignmentMethod verti;

	private AlignmentType(int value, HorizontalAlignmentMethod hori, VerticalAlignmentMethod verti) {
		this.value = value;
		this.hori = hori;
		this.verti = verti;
	}

	public int getValue() {
		return value;
	}

	public HorizontalAlignmentMethod getHorizontal() {
		return hori;
	}

	public VerticalAlignmentMethod getVertical() {
		return verti;
	}

	/**
	 * Since NONE holds null for both, (null, null) finds NONE in the loop, while a mixed pair such
	 * as (Left, null) matches nothing and reaches the fallback.
	 */
	public static AlignmentType valueOf(HorizontalAlignmentMethod hori, VerticalAlignmentMethod verti) {
		for (AlignmentType type : values()) {
			if (type.hori == hori && type.verti == verti) {
				return type;
			}
		}
		return NONE;
	}

	/**
	 * A code outside 0 to 9, such as 12, returns NONE.
	 */
	public static AlignmentType valueOf(int value) {
		for (AlignmentType type : values()) {
			if (type.value == value) {
				return type;
			}
		}
		return NONE;
	}

	public AlignmentType fixTypeFromImageSize(float YRate, float XRate) {
		// 현상황은 Image의 크기가 Field 보다 작음
		if (YRate <= 1f && XRate <= 1f)
			return this;

		// Image의 크기가 Field 보다 클 경우 그림을 위 왼쪽에 맞춘다
		if (YRate > 1f && XRate > 1f) {
			return AlignmentType.LEFT_TOP;
		}

		if (YRate > 1f) {
			// For example MIDDLE_CENTER with YRate 1.5 and XRate 0.8 becomes valueOf(Middle, Top),
			// which is MIDDLE_TOP; NONE stays NONE because (null, Top) matches nothing.
			return valueOf(this.getHorizontal(), VerticalAlignmentMethod.Top);
		} else if (XRate > 1f) {
			return valueOf(HorizontalAlignmentMethod.Left, this.getVertical());
		} else {
			// Only a NaN rate reaches here, since every other pair is caught by one of the checks
			// above.
			return NONE;
		}
	}

}
