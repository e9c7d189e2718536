/*
 * Builds the objects of the functions package from their numeric object IDs. create switches on
 * the ID and returns a new instance. List IDs give a RexObjectList built with that same ID, and
 * Condition and LineInfo receive the ID so one class covers several IDs. The other IDs map to a
 * no-argument constructor. Any ID the switch does not list returns null, so callers must check the
 * result before using it.
 */
package com.welnonor.clipreport.base.functions;

import com.welnonor.clipreport.base.IObjectFactory;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;
import com.welnonor.clipreport.base.enums.ObjectID;

public class FunctionObjectFactory implements IObjectFactory {

	/**
	 * Example: OID_Condition2 falls through to new Condition(OID_Condition2), and that condition's
	 * getObjectID then returns OID_Condition2 rather than OID_Condition.
	 */
	public RexObject create(int objectID) {

		switch ( objectID ) { 
			// Each list ID, here and below, yields a RexObjectList built with that ID; the element
			// type argument has no effect at run time.
			case ObjectID.OID_FieldLinkListForJoin : return new RexObjectList<RexObject>(objectID);
			case ObjectID.OID_VisibleOption : return new VisibleOption();
			case ObjectID.OID_StylePropertySetting: return new StylePropertySetting(); 
			case ObjectID.OID_ConditionalStyleList: return new RexObjectList<RexObject>(objectID);
			case ObjectID.OID_Condition :  
			case ObjectID.OID_Condition2 :  return new Condition(objectID);
			case ObjectID.OID_FieldLinkListForUnion: return new RexObjectList<RexObject>(objectID);
			case ObjectID.OID_ConditionalStyle: return new ConditionalStyle();
			case ObjectID.OID_StylePropertySettingList : return new RexObjectList<RexObject>(objectID);
			case ObjectID.OID_TextInfo : return new TextInfo();		
			case ObjectID.OID_BackImageInfo : return new BackImageInfo();	
			case ObjectID.OID_ReplaceTextInfo : return new ReplaceTextInfo();
			case ObjectID.OID_ReferenceField : return new ReferenceField();
			case ObjectID.OID_Summary : return new Summary();	
			case ObjectID.OID_LinkReport : return new LinkReport();				
			case ObjectID.OID_LinkInfo : return new LinkInfo();				
			case ObjectID.OID_Link : return new Link();	
			case ObjectID.OID_FieldLink : return new FieldLink();	
			case ObjectID.OID_TextInfoEx : return new TextInfoEx();	
			case ObjectID.OID_GradientInfo : return new GradientInfo();
			// All nine line IDs fall through to a single LineInfo constructor that receives the
			// ID.
			case ObjectID.OID_LineInfo :
			case ObjectID.OID_LineInfoLeft :
			case ObjectID.OID_LineInfoRight :
			case ObjectID.OID_LineInfoTop :
			case ObjectID.OID_LineInfoBottom :
			case ObjectID.OID_LineInfoFDiagona :
			case ObjectID.OID_LineInfoBDiagona :
			case ObjectID.OID_LineInfoGuide :
			case ObjectID.OID_LineInfoSplit : return new LineInfo(objectID);			
			case ObjectID.OID_FieldLinkListForSelectFieldFromDataSet1 : return new RexObjectList<RexObject>(objectID);
			case ObjectID.OID_FieldLinkListForSelectFieldFromDataSet2 : return new RexObjectList<RexObject>(objectID);
			case ObjectID.OID_ReplaceTextInfoList : return new RexObjectList<RexObject>(objectID);
			case ObjectID.OID_WebParameterList : return new RexObjectList<RexObject>(objectID);
			case ObjectID.OID_Function : return new Function();
			// Unlike the other lists this one is typed with FunctionParameter, matching the cast
			// in Function's constructor; erasure makes both forms the same object at run time.
			case ObjectID.OID_FunctionParameterList : return new RexObjectList<FunctionParameter>(ObjectID.OID_FunctionParameterList);
			case ObjectID.OID_FunctionParameter : return new FunctionParameter();
			case ObjectID.OID_ConditionList : return new RexObjectList<RexObject>( ObjectID.OID_ConditionList ) ;			
			case ObjectID.OID_MergeReferenceFieldList : return new RexObjectList<RexObject>( ObjectID.OID_MergeReferenceFieldList ) ;
			case ObjectID.OID_FieldLinkListForDataSetParameter : return new RexObjectList<RexObject>( ObjectID.OID_FieldLinkListForDataSetParameter );
			case ObjectID.OID_WebParameter : return new WebParameter();
			case ObjectID.OID_FieldLinkListForSubReportParameter : return new RexObjectList<RexObject>( ObjectID.OID_FieldLinkListForSubReportParameter );
			case ObjectID.OID_WebLinkInfo: return new WebLinkInfo();
			case ObjectID.OID_SuppressReferenceFieldList : return new RexObjectList<RexObject>( ObjectID.OID_SuppressReferenceFieldList );
			case ObjectID.OID_Accessibility : return new Accessibility();
			
		 }
		// Reached only when no case matched, so the null result means this factory does not handle
		// the ID.
		return null;
	}
}
