package com.welnonor.clipreport.export.lib.hwp.struct;

import com.welnonor.clipreport.export.lib.BinaryUtil;

/**
 * The tag flags of a line segment: bit 17 first segment at the line, bit 18 last segment at the
 * line.
 */
public class LineSegTag {
	private boolean firstSegmentAtLine;
	private boolean lastSegmentAtLine;

	long calculateMask() {
		long mask = 0;
		mask = BinaryUtil.setBitFlag(mask, 17, firstSegmentAtLine);
		mask = BinaryUtil.setBitFlag(mask, 18, lastSegmentAtLine);
		return mask;
	}

	public void setFirstSegmentAtLine(boolean firstSegmentAtLine) {
		this.firstSegmentAtLine = firstSegmentAtLine;
	}

	public void setLastSegmentAtLine(boolean lastSegmentAtLine) {
		this.lastSegmentAtLine = lastSegmentAtLine;
	}
}
