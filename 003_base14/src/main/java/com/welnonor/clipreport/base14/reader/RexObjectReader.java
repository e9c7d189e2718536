/*
 * Provides the shared fallbacks the type-specific readers rely on: consuming unhandled entries and
 * creating child objects with their parent linked.
 */
package com.welnonor.clipreport.base14.reader;

import com.welnonor.clipreport.base14.ObjectFactory;
import com.welnonor.clipreport.base14.RexObject;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;

import java.io.IOException;

public final class RexObjectReader {

	private RexObjectReader() {
	}
	
	/**
	 * PropID is not used; the default routine consumes the property's payload so the next id can
	 * be read.
	 */
	public static void readProperty(RexpertFileReader rexReader, int PropID) throws IOException{
		rexReader.readDefaultProperty();
	}
	
	public static void readChild(RexpertFileReader rexReader, int childID) throws IOException{
		rexReader.readDefaultObject();
	}
	
	
	/**
	 * Returns null when the factory yields null; the parent is set only on a real object.
	 */
	public static RexObject createObject(int objectId, RexObject parentObject){
		RexObject object = ObjectFactory.createS(objectId);
		if(object != null){
			object.setParent(parentObject);
		}
		
		return object;
	}

	
}
