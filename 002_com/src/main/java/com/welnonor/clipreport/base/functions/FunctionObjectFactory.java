package com.welnonor.clipreport.base.functions;

import com.welnonor.clipreport.base.IObjectFactory;
import com.welnonor.clipreport.base.RexObject;
import com.welnonor.clipreport.base.RexObjectList;

public class FunctionObjectFactory implements IObjectFactory {

	/**
	 * Maps an object id to a new default instance; unlisted ids return null rather than throwing,
	 * so callers that cast the result must handle null.
	 */
	public RexObject create(int objectID) {

		switch ( objectID ) { 
			// Many ids build a bare RexObjectList tagged with that id; the id alone tells these
			// lists apart.
			case 660 : return new RexObjectList<RexObject>(objectID);
			case 5110 : return new VisibleOption();
			case 5090: return new StylePropertySetting(); 
			case 5000: return new RexObjectList<RexObject>(objectID);
			// 3151 and 3201 both build a Condition that keeps the requested id, so getObjectID
			// later reports which one was asked for.
			case 3151 :  
			case 3201 :  return new Condition(objectID);
			case 725: return new RexObjectList<RexObject>(objectID);
			case 5050: return new ConditionalStyle();
			case 5070 : return new RexObjectList<RexObject>(objectID);
			case 5150 : return new TextInfo();		
			case 5100 : return new BackImageInfo();	
			case 5300 : return new ReplaceTextInfo();
			case 5400 : return new ReferenceField();
			case 3410 : return new Summary();	
			case 1221 : return new LinkReport();				
			case 1225 : return new LinkInfo();				
			case 1220 : return new Link();	
			case 1250 : return new FieldLink();	
			case 5160 : return new TextInfoEx();	
			case 5410 : return new GradientInfo();
			// Nine ids share LineInfo, which receives the id itself.
			case 5420 :
			case 5421 :
			case 5422 :
			case 5423 :
			case 5424 :
			case 5425 :
			case 5426 :
			case 5430 :
			case 5431 : return new LineInfo(objectID);			
			case 670 : return new RexObjectList<RexObject>(objectID);
			case 680 : return new RexObjectList<RexObject>(objectID);
			case 5250 : return new RexObjectList<RexObject>(objectID);
			case 400 : return new RexObjectList<RexObject>(objectID);
			case 3430 : return new Function();
			// This list type is the one Function creates for its parameter list.
			case 3434 : return new RexObjectList<FunctionParameter>(3434);
			case 3435 : return new FunctionParameter();
			case 3205 : return new RexObjectList<RexObject>( 3205 ) ;			
			case 5360 : return new RexObjectList<RexObject>( 5360 ) ;
			case 5500 : return new RexObjectList<RexObject>( 5500 );
			case 450 : return new WebParameter();
			case 5450 : return new RexObjectList<RexObject>( 5450 );
			case 375: return new WebLinkInfo();
			case 5350 : return new RexObjectList<RexObject>( 5350 );
			case 43400 : return new Accessibility();
			
		 }
		return null;
	}
}
