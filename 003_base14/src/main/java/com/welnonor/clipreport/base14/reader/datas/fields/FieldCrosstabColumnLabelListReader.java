/*
 * Reads a list of crosstab column labels into a RexObjectList. The list's property records go to
 * RexObjectReader and are dropped. Each child record with the column label id is created, filled
 * by FieldCrosstabColumnLabelReader and then added to the list.
 */
package com.welnonor.clipreport.base14.reader.datas.fields;

import com.welnonor.clipreport.base14.RexObjectList;
import com.welnonor.clipreport.base14.datas.fields.FieldCrosstabColumnLabel;
import com.welnonor.clipreport.base14.enums.ObjectID;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;
import com.welnonor.clipreport.base14.reader.RexObjectReader;

import java.io.IOException;

public class FieldCrosstabColumnLabelListReader {
    
    public static void read(RexpertFileReader rbs,RexObjectList obj) throws IOException{
        
        // Both counts are read in order; the properties are read past, none is kept.
        int propertyCount = rbs.readShort();
        
        int childCount =rbs.readShort();
        for (int i = 0 ; i < propertyCount ; i++){
            int sID = rbs.readUShort();
            RexObjectReader.readProperty(rbs, sID);
        }
        
        
        // A count of zero or less makes this loop run no times, and the list is left as it was.
        for (int i = 0 ; i < childCount ; i++){
            int sID = rbs.readUShort();
            readChild(rbs,sID,obj);
        }
        
        
    }
    
    protected static void readChild(RexpertFileReader rbs,int nID,RexObjectList obj) throws IOException{
        
        
        
        switch (nID){
                
            case ObjectID.OID_FieldCrosstabColumnLabel:{    // crosstab column label
                
                // Here the label is read before obj.add, the reverse of the condition and data
                // lists. A read that throws therefore leaves nothing added for that label.
                FieldCrosstabColumnLabel 		fieldObj = (FieldCrosstabColumnLabel) RexObjectReader.createObject(nID, obj);
                FieldCrosstabColumnLabelReader.read(rbs,fieldObj);
                obj.add(fieldObj);
                break;
            }
            default:
                // Children with any other id are handed to RexObjectReader.readChild and add
                // nothing to the list.
                RexObjectReader.readChild(rbs,nID);
                break;
        }
    }
}
