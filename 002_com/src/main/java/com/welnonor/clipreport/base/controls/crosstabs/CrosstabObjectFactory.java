package com.welnonor.clipreport.base.controls.crosstabs;

import com.welnonor.clipreport.base.IObjectFactory;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;

public class CrosstabObjectFactory implements IObjectFactory {

	@Override
	public RexObject create(int objectID) {
		RexObject obj = null;
		switch(objectID) {
		case 6950:
			obj = new CrosstabObjectManager(); break;
		case 7860:
		case 7870:
		case 7880:
		case 7890:
			obj = new CrosstabMatrix(objectID); break;
		case 8000:
			obj = new RexObjectList<RexObject>(objectID); break;
		case 8050:
			obj = new CrosstabRow(); break;
		case 8100:
			obj = new RexObjectList<RexObject>(objectID); break;
		case 8150:
			obj = new CrosstabColumn(); break;
		case 8200:
			obj = new RexObjectList<RexObject>(objectID); break;
		case 8250:
			obj = new CrosstabCellNormal(); break;
		case 8300:
			obj = new CrosstabCellDummy(); break;
		default:
			obj = null;
		}
		return obj;
	}
}
