/*
 * Builds one adder for each kind of shared document object on a single HWP file and hands them out
 * through accessors. The face name and border fill adders are created first because the char shape
 * and para shape adders receive those same instances, so the IDs they register land in the same
 * lists.
 */
package com.welnonor.clipreport.export.engine.hwp.commonobject;

import com.welnonor.clipreport.export.lib.hwp.HWPFile;
import com.welnonor.clipreport.export.option.HWPOption;

public class CommonObjectAdder {
	private ImageAdder imageAdder;
	private BorderFillAdder borderFillAdder;
	private FaceNameAdder faceNameAdder;
	private CharShapeAdder charShapeAdder;
	private ParaShapeAdder paraShapeAdder;
	
	public CommonObjectAdder(HWPFile hwpFile, HWPOption option) {
		imageAdder = new ImageAdder(hwpFile);
		borderFillAdder = new BorderFillAdder(hwpFile);
		faceNameAdder = new FaceNameAdder(hwpFile);
		charShapeAdder = new CharShapeAdder(hwpFile, option, faceNameAdder, borderFillAdder);
		paraShapeAdder = new ParaShapeAdder(hwpFile, option, borderFillAdder);
	}

	public ImageAdder forImage() {
		return imageAdder;
	}

	public BorderFillAdder forBorderFill() {
		return borderFillAdder;
	}

	public FaceNameAdder forFaceName() {
		return faceNameAdder;
	}

	public CharShapeAdder forCharShape() {
		return charShapeAdder;
	}

	public ParaShapeAdder forParaShape() {
		return paraShapeAdder;
	}
}
