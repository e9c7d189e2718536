/*
 * Reads a list of data set parameters into a RexObjectList. The list's own property records go to
 * RexObjectReader and are dropped. Each child with the data set parameter id becomes a new
 * FieldDataSetParameter, which is added to the list and then filled by
 * FieldDataSetParameterReader.
 */
package com.welnonor.clipreport.base14.reader.datas.fields;

import com.welnonor.clipreport.base14.RexObjectList;
import com.welnonor.clipreport.base14.datas.fields.FieldDataSetParameter;
import com.welnonor.clipreport.base14.enums.ObjectID;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;
import com.welnonor.clipreport.base14.reader.RexObjectReader;

import java.io.IOException;

public class FieldDataSetParameterListReader {
    
    public static void read(RexpertFileReader rbs,RexObjectList obj) throws IOException{
        
        // Both counts are read in order; the properties are read past, none is kept.
        int propertyCount = rbs.readShort();
        
        int childCount =rbs.readShort();
        for (int i = 0 ; i < propertyCount ; i++){
            int sID = rbs.readUShort();
            RexObjectReader.readProperty(rbs, sID);
        }
        
        
        
        
        // The children are read one after another in stream order, and that order is the order of
        // the parameters in the list.
        for (int i = 0 ; i < childCount ; i++){
            int sID = rbs.readUShort();
            
            readChild(rbs,sID,obj);
        }
        
        
    }
    
    protected static void readChild(RexpertFileReader rbs,int nID,RexObjectList obj) throws IOException{
        
        
        
        switch (nID){
                
            case ObjectID.OID_FieldDataSetParameter:{    // data set parameter
                
                // The parameter is added before it is read. If FieldDataSetParameterReader.read
                // throws, the list still holds the parameter in a partly filled state.
                FieldDataSetParameter 		fieldObj = (FieldDataSetParameter) RexObjectReader.createObject(nID, obj);
                obj.add(fieldObj);
                FieldDataSetParameterReader.read(rbs,fieldObj);
                break;
            }
            default:
                // Any other child id is read by RexObjectReader.readChild, and nothing is added to
                // the list for it.
                RexObjectReader.readChild(rbs,nID);
                break;
        }
    }
    
}
