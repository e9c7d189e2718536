/*
 * Reads a list of field data entries into a RexObjectList. The list's property records go to
 * RexObjectReader and are not kept. Each child with the field data id becomes a new FieldData,
 * which is added to the list and then filled by FieldDataReader. Children with other ids are
 * passed to RexObjectReader.readChild.
 */
package com.welnonor.clipreport.base14.reader.datas.fields;

import com.welnonor.clipreport.base14.RexObjectList;
import com.welnonor.clipreport.base14.datas.fields.FieldData;
import com.welnonor.clipreport.base14.enums.ObjectID;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;
import com.welnonor.clipreport.base14.reader.RexObjectReader;

import java.io.IOException;

public class FieldDataListReader {
    
    
    public static void read(RexpertFileReader rbs,RexObjectList obj) throws IOException{
        
        // Both counts are read in this order; the properties are read past, none is kept.
        int propertyCount = rbs.readShort();
        
        int childCount =rbs.readShort();
        
        for (int i = 0 ; i < propertyCount ; i++){
            int sID = rbs.readUShort();
            RexObjectReader.readProperty(rbs, sID);
        }
        
        
        // A count of zero or less skips this loop, so the list receives no entries.
        for (int i = 0 ; i < childCount ; i++){
            
            
            
            int sID = rbs.readUShort();
            
            readChild(rbs,sID,obj);
            
        }
    }
    
    protected static void readChild(RexpertFileReader rbs,int nID,RexObjectList obj) throws IOException{
        
        
        
        switch (nID) {
            case ObjectID.OID_FieldData:    // field data
            {
                // The entry is added before it is read. If FieldDataReader.read throws, the list
                // keeps a partly filled FieldData. Entries appear in the list in the order of
                // their child records.
                FieldData 		fieldobj = (FieldData) RexObjectReader.createObject(nID, obj);
                obj.add(fieldobj);
                FieldDataReader.read(rbs,fieldobj);
                break;
            }
                
            default:
                RexObjectReader.readChild(rbs,nID);
                break;
        }
    }
    
}
