/*
 * Maps an object id to a new section, subsection or subsection-list instance with default field
 * values, and returns null for any id not listed.
 */
package com.welnonor.clipreport.base.sections;

import com.welnonor.clipreport.base.IObjectFactory;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.enums.ObjectID;

/**
 * create section element
 *
 */
public class SectionObjectFactory implements IObjectFactory
{
	@Override
	public RexObject create(int objectID)
	{
		RexObject obj = null;

		// Each call builds a fresh object and keeps no state between calls, so asking twice for
		// the same id gives two distinct instances.
		switch (objectID)
		{
			case ObjectID.OID_SectionReportHeader :
				obj = new SectionReportHeader();
				break;
			case ObjectID.OID_SectionReportFooter :
				obj = new SectionReportFooter();
				break;
			case ObjectID.OID_SectionDataHeader :
				obj = new SectionDataHeader();
				break;
			case ObjectID.OID_SectionDataFooter :
				obj = new SectionDataFooter();
				break;
			case ObjectID.OID_SectionGroupHeader :
				obj = new SectionGroupHeader();
				break;
			case ObjectID.OID_SectionGroupFooter :
				obj = new SectionGroupFooter();
				break;
			case ObjectID.OID_SectionPageHeader :
				obj = new SectionPageHeader();
				break;
			case ObjectID.OID_SectionPageFooter :
				obj = new SectionPageFooter();
				break;
			case ObjectID.OID_SectionDetail :
				obj = new SectionDetail();
				break;
			case ObjectID.OID_SectionBackground :
			case ObjectID.OID_SectionFront :
				// both background ids share one class that keeps its id
				obj = new SectionBackground(objectID);
				break;
			case ObjectID.OID_SubSectionList :
				// The subsection list is the only list built here, and it is handed the id that
				// was passed in.
				obj = new RexObjectList<SubSection>(objectID);
				break;

			case ObjectID.OID_SubSectionDefault :
				obj = new SubSectionDefault();
				break;
			case ObjectID.OID_SubSectionSubreport :
				obj = new SubSectionSubreport();
				break;
			case ObjectID.OID_SubSectionFileImport :
				obj = new SubSectionFileImport();
				break;
			// Unknown ids yield null rather than an exception, so callers must check the result
			// before using it.
			default :
				obj = null;
				break;
		}

		return obj;
	}
}
