/*
 * Reads a list of crosstab row labels into a RexObjectList. The list's property records go to
 * RexObjectReader and are not stored. Each child with the row label id is created, filled by
 * FieldCrosstabRowLabelReader and only then added to the list.
 */
package com.welnonor.clipreport.base14.reader.datas.fields;

import com.welnonor.clipreport.base14.RexObjectList;
import com.welnonor.clipreport.base14.datas.fields.FieldCrosstabRowLabel;
import com.welnonor.clipreport.base14.enums.ObjectID;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;
import com.welnonor.clipreport.base14.reader.RexObjectReader;

import java.io.IOException;

public class FieldCrosstabRowLabelListReader {
    
    public static void read(RexpertFileReader rbs,RexObjectList obj) throws IOException{
        
        // Both counts are read in order; the properties are read past, none is kept.
        int propertyCount = rbs.readShort();
        
        int childCount =rbs.readShort();
        for (int i = 0 ; i < propertyCount ; i++){
            int sID = rbs.readUShort();
            RexObjectReader.readProperty(rbs, sID);
        }
        
        
        // The children are read in stream order, so the labels are appended to the list in the
        // order their records appear.
        for (int i = 0 ; i < childCount ; i++){
            int sID = rbs.readUShort();
            readChild(rbs,sID,obj);
        }
        
        
    }
    
    protected static void readChild(RexpertFileReader rbs,int nID,RexObjectList obj) throws IOException{
        
        
        
        switch (nID){
                
            case ObjectID.OID_FieldCrosstabRowLabel:{    // crosstab row label
                
                // Reading comes before obj.add. If FieldCrosstabRowLabelReader.read throws, this
                // label is never added to the list.
                FieldCrosstabRowLabel 		fieldObj = (FieldCrosstabRowLabel) RexObjectReader.createObject(nID, obj);
                FieldCrosstabRowLabelReader.read(rbs,fieldObj);
                obj.add(fieldObj);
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
