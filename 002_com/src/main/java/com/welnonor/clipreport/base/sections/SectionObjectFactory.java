package com.welnonor.clipreport.base.sections;

import com.welnonor.clipreport.base.IObjectFactory;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;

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

		// Each id here must match the getObjectID of the class it builds, or objects will not map
		// back to their ids.
		switch (objectID)
		{
			case 3650 :
				obj = new SectionReportHeader();
				break;
			case 3700 :
				obj = new SectionReportFooter();
				break;
			case 3750 :
				obj = new SectionDataHeader();
				break;
			case 3800 :
				obj = new SectionDataFooter();
				break;
			case 3850 :
				obj = new SectionGroupHeader();
				break;
			case 3900 :
				obj = new SectionGroupFooter();
				break;
			case 3950 :
				obj = new SectionPageHeader();
				break;
			case 4000 :
				obj = new SectionPageFooter();
				break;
			case 4050 :
				obj = new SectionDetail();
				break;
			case 4100 :
			case 4110 :
				// both background ids share one class that keeps its id
				obj = new SectionBackground(objectID);
				break;
			// Section casts this result to a list of SubSection; the cast is unchecked, so a wrong
			// element type only fails on use.
			case 4150 :
				obj = new RexObjectList<SubSection>(objectID);
				break;

			case 4200 :
				obj = new SubSectionDefault();
				break;
			case 4250 :
				obj = new SubSectionSubreport();
				break;
			case 4260 :
				obj = new SubSectionFileImport();
				break;
			// Unknown ids return null rather than throwing, so callers casting the result must
			// expect null.
			default :
				obj = null;
				break;
		}

		return obj;
	}
}
