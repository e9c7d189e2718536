/*
 * Reads one crosstab row label record: a property count, a child count, then the property and
 * child records, each led by an id. Property id 12450, the row index, is read here as an int
 * through readPropertyInt. Every other property id and every child id goes to FieldReader with the
 * same obj.
 */
package com.welnonor.clipreport.base14.reader.datas.fields;

import com.welnonor.clipreport.base14.datas.fields.FieldCrosstabRowLabel;
import com.welnonor.clipreport.base14.ios.RexpertFileReader;

import java.io.IOException;

public class FieldCrosstabRowLabelReader {
    
    public static void read(RexpertFileReader rbs,FieldCrosstabRowLabel obj) throws IOException{
        
        int propertyCount =rbs.readShort();
        
        int childCount = rbs.readShort();
        
        // Each id is read right before its record, so readProperty must leave the stream at the
        // next id.
        for (int i = 0 ; i < propertyCount ;i++){
            
            int nPropID = rbs.readUShort();
            
            
            readProperty(rbs,nPropID,obj);
            
        }
        
        
        for (int i = 0 ; i < childCount ;i++){
            
            int nChildID = rbs.readUShort();
            readChild(rbs,nChildID,obj);
            
        }
        
        
        
        
        
    }
    
    
    
    public static void readProperty(RexpertFileReader rbs,int nID,FieldCrosstabRowLabel obj) throws IOException{
        
        switch (nID){
                
                
            // For example, ids 12450 then any other id set the row index from the first record and
            // let FieldReader.readProperty read the second.
            case 12450:{    // row index
                obj.setRowIndex(rbs.readPropertyInt());
                break;
            }
                
                
            default:
                FieldReader.readProperty(rbs,nID, obj);
                break;
        }
        
    }
    
    
    public static void readChild(RexpertFileReader rbs,int nID,FieldCrosstabRowLabel obj) throws IOException{
        // No child id is handled here. FieldReader.readChild reads all of them against this label.
        FieldReader.readChild(rbs,nID,obj);
        
        
        
        
    }
    
    
    
}
