/*
 * Maps an object ID to a new crosstab object for the shared object-creation mechanism, returning
 * null for any ID not listed.
 */
package com.welnonor.clipreport.base.controls.crosstabs;

import com.welnonor.clipreport.base.IObjectFactory;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.enums.ObjectID;

public class CrosstabObjectFactory implements IObjectFactory {

	@Override
	public RexObject create(int objectID) {
		RexObject obj = null;
		switch(objectID) {
		case ObjectID.OID_CrosstabObjectManager:
			obj = new CrosstabObjectManager(); break;
		// All four matrix IDs build a CrosstabMatrix that keeps the ID it was given, so
		// getObjectID still tells the kinds apart.
		case ObjectID.OID_CrosstabMatrixHeader:
		case ObjectID.OID_CrosstabMatrixRowLabel:
		case ObjectID.OID_CrosstabMatrixColumnLabel:
		case ObjectID.OID_CrosstabMatrixSummarized:
			obj = new CrosstabMatrix(objectID); break;
		// The row, column and cell list IDs each produce a generic list tagged with that same ID.
		case ObjectID.OID_CrosstabRowList:
			obj = new RexObjectList<RexObject>(objectID); break;
		case ObjectID.OID_CrosstabRow:
			obj = new CrosstabRow(); break;
		case ObjectID.OID_CrosstabColumnList:
			obj = new RexObjectList<RexObject>(objectID); break;
		case ObjectID.OID_CrosstabColumn:
			obj = new CrosstabColumn(); break;
		case ObjectID.OID_CrosstabCellList:
			obj = new RexObjectList<RexObject>(objectID); break;
		case ObjectID.OID_CrosstabCellNormal:
			obj = new CrosstabCellNormal(); break;
		case ObjectID.OID_CrosstabCellDummy:
			obj = new CrosstabCellDummy(); break;
		default:
			obj = null;
		}
		return obj;
	}
}
